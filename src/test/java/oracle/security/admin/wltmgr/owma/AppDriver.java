package oracle.security.admin.wltmgr.owma;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.swing.tree.TreePath;

import oracle.ewt.dTree.DTreeItem;
import oracle.security.admin.wltmgr.owmo.OwmoClient;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MenuCommandItem;

/**
 * Test helper: starts the wallet manager as the container's main does (the application class by
 * name, then init and start) and drives it as a user would. A menu item is clicked on the event
 * thread while the test goes on; the modal dialogs the job opens are found by their title, their
 * named fields filled and their buttons pressed; {@link #finish()} waits until the job is over.
 */
public class AppDriver
{
    /**
     * Every wait in the driver gives up after 20 seconds and fails, listing the dialogs still
     * showing.
     */
    static final long TIMEOUT_MS = 20000;

    public final OwmaApp app;
    public final MainComponent main;
    /**
     * Set on the test thread, cleared on the event thread and polled by finish, so it must be
     * volatile.
     */
    private volatile boolean jobRunning;

    private AppDriver(OwmaApp app)
    {
        this.app = app;
        this.main = app.component;
    }

    /** Starts the program once per test class (each class runs in a JVM of its own). */
    public static AppDriver start() throws Exception
    {
        WebApplication application = (WebApplication)
            Class.forName(OwmaApp.class.getName()).getDeclaredConstructor().newInstance();
        application.init();
        application.start();
        // The constructor reads app.component, so init and start must both have run first.
        AppDriver driver = new AppDriver((OwmaApp) application);
        // the start's own hidden dialog and its Enter key press are over before the tests drive it
        Thread.sleep(500);
        driver.idle();
        return driver;
    }

    public static String message(String key)
    {
        return OwmaApp.messages.getMessage(key, false);
    }

    public JFrame frame()
    {
        return (JFrame) app.getFrame();
    }

    // ---- menus and commands

    /** The Wallet or Operations menu item (or any other) of that component name. */
    public JMenuItem menuItem(String name)
    {
        return onEdt(() -> {
            // Top menus are searched in order, and the first matching item wins.
            for (int index = 0; index < frame().getJMenuBar().getMenuCount(); index++)
            {
                JMenuItem found = findItem(frame().getJMenuBar().getMenu(index), name);
                if (found != null)
                    return found;
            }
            // Off the event thread, onEdt delivers this Error wrapped in a RuntimeException, since
            // invokeAndWait wraps it.
            throw new AssertionError("no menu item " + name);
        });
    }

    private static JMenuItem findItem(JMenu menu, String name)
    {
        for (Component child : menu.getMenuComponents())
        {
            // Matches on component name or on visible text.
            if (child instanceof JMenuItem && (name.equals(child.getName())
                                               || name.equals(((JMenuItem) child).getText())))
                return (JMenuItem) child;
            if (child instanceof JMenu)
            {
                JMenuItem found = findItem((JMenu) child, name);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    public boolean isEnabled(String itemName)
    {
        // Already on the event thread here, so menuItem's own onEdt runs inline.
        return onEdt(() -> menuItem(itemName).isEnabled());
    }

    /** Clicks the menu item as a user does; the job runs on while the test answers its dialogs. */
    public void click(String itemName)
    {
        JMenuItem item = menuItem(itemName);
        // Queued rather than run here, so click returns before any modal dialog of the job blocks.
        runJob(() -> item.doClick(0));
    }

    /** Runs an action on the event thread as a job of the program (a click, a popup item...). */
    public void runJob(Runnable action)
    {
        // Set before queueing, so a finish called at once cannot see the job as already over. Only
        // one job is tracked, and any job ending clears the flag.
        jobRunning = true;
        SwingUtilities.invokeLater(() -> {
            try
            {
                action.run();
            }
            finally
            {
                // A job that throws still counts as over, so finish does not wait out the timeout.
                jobRunning = false;
            }
        });
    }

    /** Waits until the job started last is over and no dialog is left showing. */
    public void finish()
    {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        // The flag clears only when action.run returns. That comes after any modal dialog the job
        // opened has closed.
        while (jobRunning)
        {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("the job did not end; showing: " + showingDialogs());
            pause(50);
        }
        idle();
    }

    // ---- dialogs

    /** Waits for the showing dialog whose title or name is titleOrName. */
    public Dialog dialog(String titleOrName)
    {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (System.currentTimeMillis() < end)
        {
            for (Window window : Window.getWindows())
            {
                // Tried by title, then by component name. The first showing match in
                // Window.getWindows order wins.
                if (window instanceof Dialog && window.isShowing()
                    && (titleOrName.equals(((Dialog) window).getTitle())
                        || titleOrName.equals(window.getName())))
                    return (Dialog) window;
            }
            pause(50);
        }
        throw new AssertionError("no dialog " + titleOrName + "; showing: " + showingDialogs());
    }

    public List<String> showingDialogs()
    {
        List<String> titles = new ArrayList<String>();
        for (Window window : Window.getWindows())
        {
            if (window instanceof Dialog && window.isShowing())
                titles.add(((Dialog) window).getTitle() + "/" + window.getName());
        }
        return titles;
    }

    /** Types text into the named text field of the window. */
    public void type(Window window, String fieldName, String text)
    {
        onEdt(() -> {
            ((JTextComponent) named(window, fieldName)).setText(text);
            return null;
        });
    }

    /** Selects the item with that label in the named choice of the window. */
    public void choose(Window window, String choiceName, String itemLabel)
    {
        onEdt(() -> {
            ((JComboBox<?>) named(window, choiceName)).setSelectedItem(itemLabel);
            return null;
        });
    }

    /** Presses the button (by component name or label) as a user does. */
    public void press(Window window, String buttonNameOrLabel)
    {
        AbstractButton button = onEdt(() -> (AbstractButton) find(window, buttonNameOrLabel));
        // Queued, not run through onEdt. A button that opens a modal dialog would otherwise block
        // this thread inside invokeAndWait.
        SwingUtilities.invokeLater(() -> button.doClick(0));
        // Gives the click time to start. Callers that need the dialog gone use waitGone.
        pause(100);
    }

    /** Fills fields (name, text pairs) and presses OK. */
    public void fillAndOk(String title, String... namesAndTexts)
    {
        Dialog dialog = dialog(title);
        for (int index = 0; index < namesAndTexts.length; index += 2)
            type(dialog, namesAndTexts[index], namesAndTexts[index + 1]);
        press(dialog, "OK");
    }

    /** Fills fields (name, text pairs), presses OK and waits until the dialog has closed. */
    public void fillOkAndWait(String title, String... namesAndTexts)
    {
        // Found before filling, so it is this window that is awaited even if another of that title
        // shows next.
        Dialog dialog = dialog(title);
        fillAndOk(title, namesAndTexts);
        waitGone(dialog);
    }

    /** Answers the showing alert with the button of that label ("Yes", "No", "OK"); gives its text. */
    public String answerAlert(String buttonLabel)
    {
        Dialog alert = dialog("Alert");
        String text = onEdt(() -> {
            // The message is read before pressing, while the pane is still in the dialog.
            JOptionPane pane = (JOptionPane) findType(alert, JOptionPane.class);
            return String.valueOf(pane.getMessage());
        });
        press(alert, buttonLabel);
        waitGone(alert);
        return text;
    }

    /** Picks dir in the showing directory chooser. */
    public void chooseDirectory(File dir)
    {
        Dialog dialog = dialogWith(JFileChooser.class);
        onEdt(() -> {
            JFileChooser chooser = (JFileChooser) findType(dialog, JFileChooser.class);
            chooser.setSelectedFile(dir);
            chooser.approveSelection();
            return null;
        });
        waitGone(dialog);
    }

    /** Waits for the showing dialog that holds a component of that type. */
    public Dialog dialogWith(Class<?> type)
    {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (System.currentTimeMillis() < end)
        {
            for (Window window : Window.getWindows())
            {
                if (window instanceof Dialog && window.isShowing() && findType(window, type) != null)
                    return (Dialog) window;
            }
            pause(50);
        }
        throw new AssertionError("no dialog with a " + type.getSimpleName() + "; showing: " + showingDialogs());
    }

    /** Answers the showing file dialog with file (null: cancel). */
    public void chooseFile(File file)
    {
        FileDialog dialog = null;
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (dialog == null && System.currentTimeMillis() < end)
        {
            for (Window window : Window.getWindows())
            {
                if (window instanceof FileDialog && window.isShowing())
                    dialog = (FileDialog) window;
            }
            pause(50);
        }
        if (dialog == null)
            throw new AssertionError("no file dialog; showing: " + showingDialogs());
        FileDialog chooser = dialog;
        // A pause before answering, so the dialog has finished opening.
        pause(300);
        SwingUtilities.invokeLater(() -> {
            if (file != null)
            {
                // The directory is given with a trailing separator and the file by bare name. For
                // example, /tmp/w/ewallet.p12 gives /tmp/w/ and ewallet.p12.
                chooser.setDirectory(file.getParent() + File.separator);
                chooser.setFile(file.getName());
            }
            else
            {
                // A null file in a hidden FileDialog is what a cancel leaves.
                chooser.setFile(null);
            }
            // Hiding the dialog ends its modal show, and the job then reads the file set above.
            chooser.setVisible(false);
        });
        waitGone(dialog);
    }

    public void waitGone(Window window)
    {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (window.isShowing())
        {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("still showing: " + window.getName());
            pause(50);
        }
        // A short settle for events the close queued.
        pause(100);
    }

    // ---- what the main window shows

    /** The wallet client the program works on. */
    public OwmoClient client()
    {
        return main.getWalletCommands().getClient();
    }

    /** Closes an open wallet as a user does, not saving it: a test's clean-up. */
    public void closeWalletWithoutSaving()
    {
        if (isEnabled("WALLET_CLOSE"))
        {
            // Read before the click. The save question comes only for a saveable wallet not yet
            // saved, and it must be answered No.
            boolean unsaved = client().isSaveable() && !client().isSaved();
            click("WALLET_CLOSE");
            if (unsaved)
                answerAlert("No");
            finish();
        }
    }

    public String status()
    {
        return onEdt(() -> {
            Container content = frame().getContentPane();
            // The status is the JLabel in the content pane's SOUTH slot. A different layout or
            // component there makes the casts fail.
            Component south = ((BorderLayout) content.getLayout()).getLayoutComponent(BorderLayout.SOUTH);
            return ((JLabel) south).getText();
        });
    }

    /** The labels of the wallet root's children, as the tree shows them. */
    public List<String> treeRows()
    {
        return onEdt(() -> {
            List<String> rows = new ArrayList<String>();
            DTreeItem root = walletRoot();
            for (int index = 0; root != null && index < root.getChildCount(); index++)
                rows.add(root.getItem(index).getLabel());
            return rows;
        });
    }

    public DTreeItem walletRoot()
    {
        DTreeItem top = main.getTree().getRoot();
        // The top item holds the wallet as its first child. This is null when no wallet is in the
        // tree.
        return top == null || top.getChildCount() == 0 ? null : top.getItem(0);
    }

    /** Selects the tree row as a user's click does (the detail pane then shows it). */
    public void select(DTreeItem item)
    {
        onEdt(() -> selectRow(item));
        idle();
    }

    /** Selects the row (null: none) in the Swing tree inside the program's tree; gives that tree. */
    private JTree selectRow(DTreeItem item)
    {
        JTree swingTree = (JTree) findType(main.getTree(), JTree.class);
        List<Object> path = new ArrayList<Object>();
        // The path from the top down to item, built by prepending each parent. With a null item it
        // stays empty.
        for (DTreeItem step = item; step != null; step = step.getParent())
            path.add(0, step);
        if (item == null)
            swingTree.clearSelection();
        else
            swingTree.setSelectionPath(new TreePath(path.toArray()));
        return swingTree;
    }

    /** Right-clicks the tree row and clicks the popup item that sends command. */
    public void clickPopup(DTreeItem item, String command)
    {
        JMenuItem popupItem = onEdt(() -> {
            JTree swingTree = selectRow(item);
            // The click lands five pixels inside the selected row's corner.
            Rectangle bounds = swingTree.getRowBounds(swingTree.getSelectionRows()[0]);
            swingTree.dispatchEvent(new MouseEvent(swingTree, MouseEvent.MOUSE_PRESSED,
                System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK, bounds.x + 5, bounds.y + 5,
                1, true, MouseEvent.BUTTON3));
            MenuElement[] open = MenuSelectionManager.defaultManager().getSelectedPath();
            // An open popup is first on the menu selection path. Otherwise it is searched for
            // among the windows.
            JPopupMenu popup = open.length > 0 ? (JPopupMenu) open[0]
                : (JPopupMenu) findShowingPopup();
            for (Component child : popup.getComponents())
            {
                if (child instanceof MenuCommandItem && command.equals(((MenuCommandItem) child).getCommand()))
                    return (JMenuItem) child;
            }
            throw new AssertionError("no popup item " + command);
        });
        runJob(() -> popupItem.doClick(0));
    }

    private Component findShowingPopup()
    {
        for (Window window : Window.getWindows())
        {
            Component popup = window.isShowing() ? findType(window, JPopupMenu.class) : null;
            if (popup != null && popup.isShowing())
                return popup;
        }
        // A lightweight popup sits in the frame's layered pane, not in a window of its own.
        return findType(frame().getLayeredPane(), JPopupMenu.class);
    }

    // ---- plumbing

    public static Component named(Container container, String name)
    {
        Component found = find(container, name);
        if (found == null)
            throw new AssertionError("no component " + name + " in " + container.getName());
        return found;
    }

    private static Component find(Container container, String nameOrLabel)
    {
        for (Component child : container.getComponents())
        {
            if (nameOrLabel.equals(child.getName())
                || (child instanceof AbstractButton && nameOrLabel.equals(((AbstractButton) child).getText())))
                return child;
            if (child instanceof Container)
            {
                Component found = find((Container) child, nameOrLabel);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    public static Component findType(Container container, Class<?> type)
    {
        // The container itself counts. The search is depth first and the first match wins.
        if (type.isInstance(container))
            return container;
        for (Component child : container.getComponents())
        {
            Component found = child instanceof Container ? findType((Container) child, type)
                : type.isInstance(child) ? child : null;
            if (found != null)
                return found;
        }
        return null;
    }

    /** Waits until the event thread has handled what is queued. */
    public void idle()
    {
        // An empty task through invokeAndWait returns only after every event queued before it has
        // run.
        onEdt(() -> null);
        pause(100);
    }

    public static <T> T onEdt(Callable<T> action)
    {
        // On the event thread the action runs inline, because invokeAndWait would throw there.
        if (SwingUtilities.isEventDispatchThread())
        {
            try
            {
                return action.call();
            }
            catch (Exception e)
            {
                throw new RuntimeException(e);
            }
        }
        AtomicReference<T> result = new AtomicReference<T>();
        AtomicReference<Exception> failure = new AtomicReference<Exception>();
        try
        {
            SwingUtilities.invokeAndWait(() -> {
                try
                {
                    result.set(action.call());
                }
                catch (Exception e)
                {
                    failure.set(e);
                }
            });
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
        // Runtime failures pass through unchanged, while checked ones are wrapped.
        if (failure.get() instanceof RuntimeException)
            throw (RuntimeException) failure.get();
        if (failure.get() != null)
            throw new RuntimeException(failure.get());
        return result.get();
    }

    static void pause(long millis)
    {
        try
        {
            Thread.sleep(millis);
        }
        catch (InterruptedException e)
        {
            // The interrupt status is kept, and the pause just ends early.
            Thread.currentThread().interrupt();
        }
    }
}
