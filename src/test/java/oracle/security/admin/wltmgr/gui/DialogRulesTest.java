/*
 * Tests two rules of the certificate request dialog without the rest of the program: how the
 * distinguished name is built from its fields or split back into them, and that its Advanced
 * button ends the modal wait without cancelling. Dialogs are built and filled on the event thread
 * through onEdt. show runs the blocking dialog on a thread of its own, and press clicks a named
 * button and waits for that thread to end, so press must always follow a show.
 */
package oracle.security.admin.wltmgr.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import oracle.ewt.lwAWT.BufferedFrame;
import org.junit.jupiter.api.Test;

/**
 * The dialog rules the wallet jobs rest on, driven as a user would: a modal dialog is shown from
 * its own thread, found by its title among the showing windows, filled by field name and closed
 * with its named buttons.
 */
class DialogRulesTest {

    /**
     * Owner frame for every dialog the tests build; it is never made visible.
     */
    private final BufferedFrame frame = new BufferedFrame("DialogRulesTest");
    /**
     * Thread blocked inside the modal show call; set by show and joined by press.
     */
    private Thread showing;

    @Test
    void certificateRequestDnFollowsFieldsAndCountry() throws Exception {
        CertCreateDialog dialog = onEdt(() -> new CertCreateDialog(frame, "Create Certificate Request"));
        onEdt(() -> {
            ((JTextComponent) find(dialog, "CNField")).setText("Pat Sample");
            ((JTextComponent) find(dialog, "OrgField")).setText("Example");
            ((JComboBox<?>) find(dialog, "CountryChoice")).setSelectedItem("Germany");
            return null;
        });
        // The name is read on the test thread after the fields were set on the event thread; the
        // country's name becomes its two-letter code, so Germany gives C=DE.
        assertEquals("CN=Pat Sample, O=Example, C=DE", dialog.getDistinguishedName());

        // Advanced closes the dialog without cancelling it, so the caller goes on to the DN dialog.
        press(show(dialog, "Create Certificate Request"), "ADVANCED");
        assertTrue(dialog.isDone());
        assertFalse(dialog.isCancelled());
    }

    @Test
    void certificateRequestFieldsComeFromAGivenDn() throws Exception {
        // The DN passed to the constructor is split into the fields, so OU lands in OrgUnitField,
        // and the same DN comes back unchanged.
        CertCreateDialog dialog = onEdt(() -> new CertCreateDialog(frame, "Request", "CN=Lee, OU=security, C=FR"));
        assertEquals("security", onEdt(() -> ((JTextComponent) find(dialog, "OrgUnitField")).getText()));
        assertEquals("CN=Lee, OU=security, C=FR", dialog.getDistinguishedName());
    }

    /**
     * The dialog's show blocks until it closes, so it runs on its own thread while this one polls
     * the window list. There are up to 200 polls of 50 ms, about 10 seconds, matched on the
     * window's component name rather than its title.
     */
    private Window show(BaseDialog dialog, String title) throws Exception {
        showing = new Thread(dialog::show);
        showing.start();
        for (int tries = 0; tries < 200; tries++) {
            for (Window window : Window.getWindows()) {
                if (window.isShowing() && title.equals(window.getName())) {
                    return window;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no showing window named " + title);
    }

    /**
     * The click runs on the event thread; joining for up to 10 seconds and then checking isAlive
     * shows whether the button really released the blocked show call.
     */
    private void press(Window window, String buttonName) throws Exception {
        onEdt(() -> {
            ((AbstractButton) find(window, buttonName)).doClick();
            return null;
        });
        showing.join(10000);
        assertFalse(showing.isAlive(), "the dialog still blocks after " + buttonName);
    }

    /**
     * Depth-first search in component order that returns the first match or null; callers cast and
     * use the result straight away.
     */
    private static Component find(Container container, String name) {
        for (Component child : container.getComponents()) {
            if (name.equals(child.getName())) {
                return child;
            }
            if (child instanceof Container) {
                Component found = find((Container) child, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs the task with invokeAndWait and hands back its result. A checked exception thrown
     * inside is caught there and thrown again on the calling test thread, so assertions and
     * failures surface in the test.
     */
    private static <T> T onEdt(Callable<T> task) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(task.call());
            } catch (Exception e) {
                failure.set(e);
            }
        });
        if (failure.get() != null) {
            throw failure.get();
        }
        return result.get();
    }
}
