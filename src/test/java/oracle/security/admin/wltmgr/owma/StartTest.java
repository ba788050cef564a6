/*
 * Checks the program's start through AppDriver: the frame title, menu bar and enabled Wallet and
 * certificate items, plus the wallet tree root. It also checks that commands arrive by name and by
 * numeric popup id, and it exercises the Help and About dialogs. One program started in BeforeAll
 * is shared by all tests. The status line is captured right after start, before any test changes
 * it. Exit runs in a child JVM, since ending the program would end the test JVM too.
 */
package oracle.security.admin.wltmgr.owma;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JEditorPane;
import javax.swing.JMenuBar;

import oracle.security.admin.util.ScrollingTextCanvas;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The start through the container: the window, its menus, tree and status line, help and about. */
class StartTest
{
    static AppDriver driver;
    static String statusAtStart;

    @BeforeAll
    static void startProgram() throws Exception
    {
        driver = AppDriver.start();
        // Captured at once because later tests, in any order, rewrite the status line.
        statusAtStart = driver.status();
    }

    @Test
    void startShowsTheWindowWithNoWalletCommandsEnabled()
    {
        assertTrue(driver.frame().isShowing());
        assertEquals(AppDriver.message("1586"), driver.frame().getTitle());
        assertEquals(AppDriver.message("1587"), statusAtStart);
        JMenuBar bar = driver.frame().getJMenuBar();
        assertEquals("WALLET", bar.getMenu(0).getName());
        assertEquals("OPERATIONS", bar.getMenu(1).getName());
        // Three menus, of which only the first two names are checked.
        assertEquals(3, bar.getMenuCount());

        // The five items enabled with no wallet open; the loop below checks all 23 items, each
        // enabled exactly when listed, with the item's name as the failure message.
        List<String> enabled = Arrays.asList("WALLET_NEW", "WALLET_OPEN", "WALLET_DOWNLOAD", "WALLET_JSAFE",
                                             "WALLET_EXIT");
        for (String item : Arrays.asList("WALLET_NEW", "WALLET_OPEN", "WALLET_CLOSE", "WALLET_UPLOAD",
                                         "WALLET_DOWNLOAD", "WALLET_SAVE", "WALLET_SAVE_AS", "WALLET_SAVE_SYS",
                                         "WALLET_DEL", "WALLET_PASS", "WALLET_EXP_SSO", "WALLET_JSAFE",
                                         "WALLET_EXIT", "CERT_REQ_ADD", "IMPORT_USER_CERT", "IMPORT_TRUST_CERT",
                                         "CERT_REM_CR", "CERT_REM_USERCERT", "CERT_REM_TC", "CERT_EXP_UC",
                                         "CERT_EXP_CR", "CERT_EXP_TC", "CERT_EXP_TC_ALL"))
            assertEquals(enabled.contains(item), driver.isEnabled(item), item);

        assertNotNull(driver.walletRoot());
        assertEquals(AppDriver.message("1581"), driver.walletRoot().getLabel());
    }

    @Test
    void aCommandArrivesByItsStringAndByItsNumericId()
    {
        // Both routes must show the same dialog title, which proves the popup id 9513 reaches the
        // same download command as the menu string.
        String title = AppDriver.message("1631");
        driver.click("WALLET_DOWNLOAD");
        driver.press(driver.dialog(title), "Cancel");
        driver.finish();

        driver.clickPopup(driver.walletRoot(), "9513");
        driver.press(driver.dialog(title), "Cancel");
        driver.finish();
    }

    @Test
    void helpContentsShowTheHelpBook()
    {
        driver.click("Help Contents");
        driver.finish();
        // Found as the window holding a JEditorPane, since the help dialog has no known title to
        // search by.
        Window help = driver.dialogWith(JEditorPane.class);
        assertEquals(AppDriver.message("1666"), ((Dialog) help).getTitle());
        String page = AppDriver.onEdt(() -> ((JEditorPane) AppDriver.findType(help, JEditorPane.class)).getText());
        assertTrue(page.contains("Wallet"), page);
        // Disposed on the event thread so later tests do not find the help window.
        AppDriver.onEdt(() -> { help.dispose(); return null; });
    }

    @Test
    void aboutShowsTheAboutBoxAndItsKeySequenceTheCredits()
    {
        driver.click("About");
        Dialog about = driver.dialog(AppDriver.message("1586"));
        AppDriver.pause(300);
        // Control, plus, 1, 2, 3, each paired by index with its character; Control has none, so
        // CHAR_UNDEFINED.
        int[] codes = { KeyEvent.VK_CONTROL, KeyEvent.VK_PLUS, KeyEvent.VK_1, KeyEvent.VK_2, KeyEvent.VK_3 };
        char[] chars = { KeyEvent.CHAR_UNDEFINED, '+', '1', '2', '3' };
        for (int index = 0; index < codes.length; index++)
        {
            KeyEvent key = new KeyEvent(about, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
                                        codes[index], chars[index]);
            // Sent straight to the dialog's keyPressed, which needs the dialog itself to be a
            // KeyListener, or the cast fails.
            AppDriver.onEdt(() -> { ((KeyListener) about).keyPressed(key); return null; });
        }
        // The credits canvas present after the sequence shows that the keys were taken.
        assertNotNull(AppDriver.onEdt(() -> AppDriver.findType(about, ScrollingTextCanvas.class)));
        // the credits take the place of the OK button: the close box ends the box
        AppDriver.onEdt(() -> { about.dispatchEvent(new WindowEvent(about, WindowEvent.WINDOW_CLOSING)); return null; });
        driver.finish();
        assertFalse(about.isShowing());
    }

    @Test
    void exitEndsTheProgram() throws Exception
    {
        // Same java binary and class path as the test JVM, running ExitRun; inheritIO shows the
        // child's output here.
        Process program = new ProcessBuilder(
            new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
            System.getProperty("java.class.path"), ExitRun.class.getName())
            .inheritIO().start();
        // An exit value of 0 can only come from the program's own exit, since ExitRun's fallback
        // gives 3.
        assertTrue(program.waitFor(60, TimeUnit.SECONDS), "the program did not end");
        assertEquals(0, program.exitValue());
    }

    /** Starts the program in a process of its own and chooses Wallet > Exit there. */
    static class ExitRun
    {
        public static void main(String[] args) throws Exception
        {
            AppDriver.start().click("WALLET_EXIT");
            // Reached only if Exit leaves the JVM running; the exit value 3 then fails the
            // parent's check.
            Thread.sleep(60000);
            System.exit(3);
        }
    }
}
