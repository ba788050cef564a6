/*
 * Exercises the Wallet menu in folder mode: New, Open, Save, Save As, Save in System Default,
 * Close and Change Password. It also covers Auto Login, Delete, the provider checkbox and commands
 * with no menu item. One program, started once, is shared by all tests. user.dir points at a
 * class-wide temporary folder so the default wallet folder lands there. Each test gets its own dir
 * for wallets, and AfterEach closes any wallet without saving. Runs needing a fresh JVM, the FIPS
 * start and leaving by Exit or the close box, go through ProgramRun in a child process whose exit
 * value names the check that failed.
 */
package oracle.security.admin.wltmgr.owma;

import static oracle.security.admin.wltmgr.owma.AppDriver.message;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JOptionPane;
import javax.swing.text.JTextComponent;

import oracle.ewt.toolBar.ToolBar;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ToolBarCommandButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The Wallet menu's jobs, driven from the program's start on wallets made through the program. */
class WalletMenuTest
{
    static final String PASSWORD = "welcome123";
    /**
     * Differs from PASSWORD, so the old password being refused proves the change.
     */
    static final String NEW_PASSWORD = "changed456";
    /**
     * The items enabled with no wallet open, while WALLET_ITEMS is the whole Wallet menu that
     * assertMenus walks.
     */
    static final List<String> NO_WALLET_ITEMS = Arrays.asList("WALLET_NEW", "WALLET_OPEN", "WALLET_DOWNLOAD",
                                                              "WALLET_JSAFE", "WALLET_EXIT");
    static final List<String> WALLET_ITEMS = Arrays.asList("WALLET_NEW", "WALLET_OPEN", "WALLET_CLOSE",
        "WALLET_UPLOAD", "WALLET_DOWNLOAD", "WALLET_SAVE", "WALLET_SAVE_AS", "WALLET_SAVE_SYS", "WALLET_DEL",
        "WALLET_PASS", "WALLET_EXP_SSO", "WALLET_JSAFE", "WALLET_EXIT");

    /**
     * Static and shared by all tests, unlike dir, which is a fresh folder for each test.
     */
    @TempDir
    static File home;
    static AppDriver driver;

    @TempDir
    File dir;

    @BeforeAll
    static void startProgram() throws Exception
    {
        // the default wallet folder is <user.dir>/owm/wallets/<user>; it exists except where a test removes it
        System.setProperty("user.dir", home.getPath());
        driver = AppDriver.start();
        // mkdirs must return true, so the folder is made here, after start; tests rely on it
        // existing.
        assertTrue(new File(driver.client().getDefaultDirectory()).mkdirs());
    }

    @AfterEach
    void closeTheWallet()
    {
        driver.closeWalletWithoutSaving();
    }

    @Test
    void newMakesTheDefaultFolderChecksThePasswordAndEmptyWalletsCannotBeSavedOrAutoLogin() throws Exception
    {
        File defaultDir = new File(driver.client().getDefaultDirectory());
        // delete succeeds only on an empty folder, which is why tests that write there remove
        // their files.
        assertTrue(defaultDir.delete());
        driver.click("WALLET_NEW");
        assertEquals(message("1591"), driver.answerAlert("Yes"));
        driver.fillAndOk(message("1595"), "PassField", "short1", "ConfirmPassField", "short1");
        // The short password is refused and Yes brings the dialog back for another try.
        assertEquals(message("1415") + message("1011"), driver.answerAlert("Yes"));
        driver.fillAndOk(message("1595"), "PassField", PASSWORD, "ConfirmPassField", PASSWORD + "x");
        assertEquals(message("1597") + message("1011"), driver.answerAlert("Yes"));
        // Only the confirm field is refilled; the password field keeps PASSWORD from the previous
        // try.
        driver.fillAndOk(message("1595"), "ConfirmPassField", PASSWORD);
        // No to the request leaves the wallet empty, shown by status 1556 in the tree.
        assertEquals(message("1599"), driver.answerAlert("No"));
        driver.finish();
        assertTrue(defaultDir.isDirectory());
        assertEquals(Arrays.asList(certificateRow("1556"), message("1552")), driver.treeRows());
        // With a wallet open, New, Open and the provider item are disabled, both in the menu and
        // on the toolbar.
        assertMenus("WALLET_CLOSE", "WALLET_UPLOAD", "WALLET_DOWNLOAD", "WALLET_SAVE", "WALLET_SAVE_AS",
                    "WALLET_SAVE_SYS", "WALLET_DEL", "WALLET_PASS", "WALLET_EXP_SSO", "WALLET_EXIT");
        assertFalse(autoLoginTicked());

        // Each save refuses an empty wallet with alert 1608 and writes nothing, as the empty
        // folder check below confirms.
        for (String save : Arrays.asList("WALLET_SAVE", "WALLET_SAVE_AS", "WALLET_SAVE_SYS"))
        {
            driver.click(save);
            assertEquals(message("1608"), driver.answerAlert("OK"));
            driver.finish();
        }
        // Auto-login is refused for an empty wallet and stays unticked.
        driver.click("WALLET_EXP_SSO");
        assertEquals(message("1698"), driver.answerAlert("OK"));
        driver.finish();
        assertFalse(autoLoginTicked());
        assertEquals(0, defaultDir.list().length);

        // Closing an unchanged empty wallet asks nothing and returns to the no-wallet menus and an
        // empty tree.
        driver.click("WALLET_CLOSE");
        driver.finish();
        assertEquals(message("1606"), driver.status());
        assertEquals(Arrays.asList(), driver.treeRows());
        assertMenus(NO_WALLET_ITEMS.toArray(new String[0]));
    }

    @Test
    void saveWritesTheWalletWhereTheUserChoseAndOpenReadsItBack()
    {
        newWalletWithRequest();
        assertEquals(Arrays.asList(certificateRow("1557"), message("1552")), driver.treeRows());
        // A wallet never saved has no folder yet, so Save from the toolbar opens the folder
        // chooser.
        clickToolBar("WALLET_SAVE");
        driver.chooseDirectory(dir);
        driver.finish();
        assertEquals(message("1613") + dir.getPath(), driver.status());
        assertTrue(new File(dir, "ewallet.p12").isFile());
        // No auto-login copy is written while auto-login is off.
        assertFalse(new File(dir, "cwallet.sso").exists());
        driver.click("WALLET_CLOSE");
        driver.finish();
        assertEquals(message("1606"), driver.status());

        open(dir, PASSWORD);
        assertEquals(message("1605"), driver.status());
        assertEquals(Arrays.asList(certificateRow("1557"), message("1552")), driver.treeRows());
        // Compared with after New, Upload is not enabled after Open.
        assertMenus("WALLET_CLOSE", "WALLET_DOWNLOAD", "WALLET_SAVE", "WALLET_SAVE_AS", "WALLET_SAVE_SYS",
                    "WALLET_DEL", "WALLET_PASS", "WALLET_EXP_SSO", "WALLET_EXIT");
        assertFalse(autoLoginTicked());
    }

    @Test
    void openRefusesAFolderWithoutAWalletAndGivesThreeTriesAtThePassword() throws Exception
    {
        File walletDir = savedWallet("wallet");
        clickToolBar("WALLET_OPEN");
        // dir holds only the wallet subfolder, so it has no ewallet.p12 and Open refuses it with
        // 1602.
        driver.chooseDirectory(dir);
        assertEquals(message("1602"), driver.answerAlert("OK"));
        driver.finish();

        driver.click("WALLET_OPEN");
        driver.chooseDirectory(walletDir);
        // Two wrong passwords each get a retry alert answered Yes, and the dialog returns with the
        // password field cleared; the third try succeeds.
        for (int attempt = 1; attempt <= 2; attempt++)
        {
            driver.fillAndOk(message("1601"), "PassField", "wrong" + attempt + "pass");
            assertEquals(message("1604") + message("1011"), driver.answerAlert("Yes"));
            Dialog again = driver.dialog(message("1601"));
            assertEquals("", AppDriver.onEdt(() -> ((JTextComponent) AppDriver.named(again, "PassField")).getText()));
        }
        driver.fillAndOk(message("1601"), "PassField", PASSWORD);
        driver.finish();
        assertEquals(message("1605"), driver.status());
        driver.click("WALLET_CLOSE");
        driver.finish();

        driver.click("WALLET_OPEN");
        driver.chooseDirectory(walletDir);
        driver.fillAndOk(message("1601"), "PassField", "wrong1pass");
        driver.answerAlert("Yes");
        driver.fillAndOk(message("1601"), "PassField", "wrong2pass");
        driver.answerAlert("Yes");
        driver.fillAndOk(message("1601"), "PassField", "wrong3pass");
        // A third wrong password ends the open with 1692 and no wallet, so three tries are allowed
        // in all.
        assertEquals(message("1692"), driver.answerAlert("OK"));
        driver.finish();
        assertMenus(NO_WALLET_ITEMS.toArray(new String[0]));
    }

    @Test
    void saveAsAndSaveAskBeforeOverwritingAndSaveInSystemDefaultWritesTheDefaultFolder()
    {
        File first = new File(dir, "first");
        File second = new File(dir, "second");
        assertTrue(first.mkdir() && second.mkdir());
        newWalletWithRequest();
        driver.click("WALLET_SAVE_AS");
        driver.chooseDirectory(first);
        driver.finish();
        assertTrue(new File(first, "ewallet.p12").isFile());

        driver.click("WALLET_SAVE_AS");
        driver.chooseDirectory(first);
        // first now holds a wallet, so Save As asks before overwriting; No returns to the chooser,
        // and the empty second needs no question.
        assertEquals(message("1615"), driver.answerAlert("No"));
        driver.chooseDirectory(second);
        driver.finish();
        assertEquals(message("1613") + second.getPath(), driver.status());
        assertTrue(new File(second, "ewallet.p12").isFile());
        driver.click("WALLET_SAVE_AS");
        driver.chooseDirectory(second);
        // Yes overwrites, and the status names the folder as before.
        assertEquals(message("1615"), driver.answerAlert("Yes"));
        driver.finish();
        assertEquals(message("1613") + second.getPath(), driver.status());

        File system = new File(driver.client().getDefaultDirectory(), "ewallet.p12");
        // Removed first so the file found afterward was written by this save.
        system.delete();
        driver.click("WALLET_SAVE_SYS");
        driver.finish();
        assertEquals(message("1609"), driver.status());
        assertTrue(system.isFile());
        // auto-login is off, so no SSO copy goes beside it
        assertFalse(new File(system.getParent(), "cwallet.sso").exists());
        // Deleted so the default folder is empty again for the test that deletes that folder.
        assertTrue(system.delete());
        driver.click("WALLET_CLOSE");
        driver.finish();

        // Save of a wallet with no folder yet asks before overwriting what is there
        File third = new File(dir, "third");
        assertTrue(third.mkdir());
        newWalletWithRequest();
        driver.click("WALLET_SAVE");
        driver.chooseDirectory(first);
        // Save of a wallet with no folder yet asks with 1607, not the 1615 of Save As; No returns
        // to the chooser.
        assertEquals(message("1607"), driver.answerAlert("No"));
        driver.chooseDirectory(third);
        driver.finish();
        assertEquals(message("1613") + third.getPath(), driver.status());
        assertTrue(new File(third, "ewallet.p12").isFile());
    }

    @Test
    void closeAsksToSaveAnUnsavedWallet()
    {
        newWalletWithRequest();
        driver.click("WALLET_CLOSE");
        // An unsaved wallet makes Close ask to save; Yes leads to the folder chooser.
        assertEquals(message("1635"), driver.answerAlert("Yes"));
        driver.chooseDirectory(dir);
        driver.finish();
        assertEquals(message("1606"), driver.status());
        assertTrue(new File(dir, "ewallet.p12").isFile());

        // the wallet root's popup closes too; over an existing wallet it asks before overwriting
        open(dir, PASSWORD);
        // The changed password marks the wallet as changed, so the popup's Close asks to save it
        // and then whether to overwrite the wallet in dir.
        changePassword(PASSWORD, NEW_PASSWORD);
        driver.clickPopup(driver.walletRoot(), "9501");
        assertEquals(message("1635"), driver.answerAlert("Yes"));
        assertEquals(message("1636"), driver.answerAlert("Yes"));
        driver.finish();
        assertEquals(message("1606"), driver.status());
        assertMenus(NO_WALLET_ITEMS.toArray(new String[0]));
        // Opening with NEW_PASSWORD proves that the overwrite saved the changed wallet.
        open(dir, NEW_PASSWORD);
        assertEquals(message("1605"), driver.status());
    }

    @Test
    void changePasswordChecksTheOldAndTheNewPasswordAndTheWalletOpensWithTheNewOneAfterSave()
    {
        File walletDir = savedWallet("wallet");
        open(walletDir, PASSWORD);
        String title = message("1626");
        driver.click("WALLET_PASS");
        driver.fillAndOk(title, "OldPassField", "wrong1pass", "NewPassField", NEW_PASSWORD,
                         "ConfirmPassField", NEW_PASSWORD);
        // A wrong old password is refused; Yes returns to the dialog, whose fields keep their
        // values, so later tries refill only what changes.
        assertEquals(message("1627") + message("1011"), driver.answerAlert("Yes"));
        driver.fillAndOk(title, "OldPassField", PASSWORD, "NewPassField", "weak", "ConfirmPassField", "weak");
        assertEquals(message("1415") + message("1011"), driver.answerAlert("Yes"));
        driver.fillAndOk(title, "NewPassField", NEW_PASSWORD, "ConfirmPassField", NEW_PASSWORD + "x");
        assertEquals(message("1597") + message("1011"), driver.answerAlert("Yes"));
        driver.fillAndOk(title, "NewPassField", PASSWORD, "ConfirmPassField", PASSWORD);
        // A new password equal to the old one is refused with 1699.
        assertEquals(message("1699") + message("1011"), driver.answerAlert("Yes"));
        driver.fillAndOk(title, "NewPassField", NEW_PASSWORD, "ConfirmPassField", NEW_PASSWORD);
        driver.finish();
        // The password change shows on the status line, but the file keeps the old password until
        // Save.
        assertEquals(message("1628"), driver.status());

        // An opened wallet already has a folder, so Save writes back to it with no chooser.
        driver.click("WALLET_SAVE");
        driver.finish();
        assertEquals(message("1613") + walletDir.getPath(), driver.status());
        driver.click("WALLET_CLOSE");
        driver.finish();
        driver.click("WALLET_OPEN");
        driver.chooseDirectory(walletDir);
        driver.fillAndOk(message("1601"), "PassField", PASSWORD);
        // The old password is refused after the save; No abandons the open.
        assertEquals(message("1604") + message("1011"), driver.answerAlert("No"));
        driver.finish();
        open(walletDir, NEW_PASSWORD);
        assertEquals(message("1605"), driver.status());
    }

    @Test
    void autoLoginWritesAndRemovesTheSsoFileAndOpenTicksIt() throws Exception
    {
        File walletDir = savedWallet("wallet");
        open(walletDir, PASSWORD);
        driver.click("WALLET_EXP_SSO");
        driver.finish();
        assertEquals(message("1616"), driver.status());
        // the auto-login copy opens without a password
        try (InputStream in = new FileInputStream(new File(walletDir, "cwallet.sso")))
        {
            // An empty password must load the copy; load throws otherwise, failing the test.
            KeyStore.getInstance("PKCS12").load(in, new char[0]);
        }
        driver.click("WALLET_CLOSE");
        driver.finish();

        open(walletDir, PASSWORD);
        // Open ticks auto-login when it finds cwallet.sso beside the wallet.
        assertTrue(autoLoginTicked());
        driver.click("WALLET_EXP_SSO");
        driver.finish();
        assertEquals(message("1617"), driver.status());
        assertFalse(autoLoginTicked());
        assertFalse(new File(walletDir, "cwallet.sso").exists());
        assertTrue(new File(walletDir, "ewallet.p12").isFile());
    }

    @Test
    void deleteAsksForThePasswordThenRemovesTheFilesAndEmptiesTheTree()
    {
        File walletDir = savedWallet("wallet");
        open(walletDir, PASSWORD);
        driver.click("WALLET_EXP_SSO");
        driver.finish();
        assertTrue(new File(walletDir, "cwallet.sso").isFile());

        clickToolBar("WALLET_DEL");
        Dialog delete = driver.dialog(message("1622"));
        // The delete dialog names the wallet's folder in its Wallet_Loc field.
        assertEquals(walletDir.getPath(),
                     AppDriver.onEdt(() -> ((JTextComponent) AppDriver.named(delete, "Wallet_Loc")).getText()));
        driver.fillAndOk(message("1622"), "PassField", "wrong1pass");
        assertEquals(message("1623") + message("1011"), driver.answerAlert("Yes"));
        driver.fillAndOk(message("1622"), "PassField", PASSWORD);
        assertEquals(message("1624"), driver.answerAlert("OK"));
        driver.finish();
        assertFalse(new File(walletDir, "ewallet.p12").exists());
        assertFalse(new File(walletDir, "cwallet.sso").exists());
        assertEquals(Arrays.asList(), driver.treeRows());
        assertMenus(NO_WALLET_ITEMS.toArray(new String[0]));
    }

    @Test
    void jsafeCheckboxPutsItsProviderFirstWhileTheWalletWorksAndTakesItOut()
    {
        driver.click("WALLET_JSAFE");
        driver.finish();
        // Ticking the item with no wallet open inserts the provider at the first position.
        assertEquals("JsafeJCE", Security.getProviders()[0].getName());
        File walletDir = savedWallet("wallet");
        open(walletDir, PASSWORD);
        // The item cannot be changed while a wallet is open.
        assertFalse(driver.isEnabled("WALLET_JSAFE"));
        driver.click("WALLET_CLOSE");
        driver.finish();
        driver.click("WALLET_JSAFE");
        driver.finish();
        assertEquals(null, Security.getProvider("JsafeJCE"));
    }

    @Test
    void theFipsStartPutsTheProviderFirstAndTheWalletWorksThroughIt() throws Exception
    {
        // The FIPS property must be present at start, so the run needs its own JVM; 0 means every
        // check in ProgramRun passed.
        assertEquals(0, runProgram("fips", "-DFIPS_140_2_MODE=true"));
    }

    @Test
    void exitAndTheCloseBoxAskBeforeLeavingAnUnsavedWallet() throws Exception
    {
        // Each way of leaving ends the JVM, so each runs in a child of its own.
        assertEquals(0, runProgram("menu"));
        assertEquals(0, runProgram("window"));
    }

    @Test
    void commandsNoMenuSendsDoWhatTheirCodeSays()
    {
        // issueCommand sends a command string that no menu item carries.
        driver.runJob(() -> driver.main.issueCommand(null, "WALLET_LOGIN"));
        driver.press(driver.dialog(message("1037")), "BUTTON_OK");
        driver.finish();
        driver.runJob(() -> driver.main.issueCommand(null, "WALLET_LOGOUT"));
        assertEquals(message("1633"), driver.answerAlert("Yes"));
        driver.finish();
        // Popup id 9502 and the WALLET_REF string both lead to alert 1663.
        driver.clickPopup(driver.walletRoot(), "9502");
        assertEquals(message("1663"), driver.answerAlert("OK"));
        driver.finish();
        driver.runJob(() -> driver.main.issueCommand(null, "WALLET_REF"));
        assertEquals(message("1663"), driver.answerAlert("OK"));
        driver.finish();

        File walletDir = savedWallet("wallet");
        open(walletDir, PASSWORD);
        driver.runJob(() -> driver.main.issueCommand(null, "WALLET_PREF"));
        driver.finish();
        // WALLET_PREF shows its panel in the main frame, found by the KEY1024 component.
        assertTrue(AppDriver.named(driver.frame(), "KEY1024").isShowing());
        // Browse puts the folder of the file chosen into the location field
        driver.press(driver.frame(), "BUTTON_BROWSE");
        driver.chooseFile(new File(walletDir, "ewallet.p12"));
        driver.idle();
        // The location field holds the chosen file's folder, not the file itself.
        assertEquals(walletDir.getPath(), AppDriver.onEdt(
            () -> ((JTextComponent) AppDriver.named(driver.frame(), "LocField")).getText()));
    }

    // ---- helpers

    static String certificateRow(String statusKey)
    {
        // For 1557 this gives message 1551, a colon and message 1557 in square brackets, the shape
        // of a certificate row in the tree.
        return message("1551") + ":[" + message(statusKey) + "]";
    }

    static boolean autoLoginTicked()
    {
        return AppDriver.onEdt(() -> ((JCheckBoxMenuItem) driver.menuItem("WALLET_EXP_SSO")).isSelected());
    }

    /** The Wallet menu items enabled are exactly these; the toolbar's buttons follow their items. */
    static void assertMenus(String... enabled)
    {
        // Each Wallet item must be enabled exactly when it is listed; the four toolbar buttons
        // follow the same list.
        for (String item : WALLET_ITEMS)
            assertEquals(Arrays.asList(enabled).contains(item), driver.isEnabled(item), item);
        for (String command : Arrays.asList("WALLET_NEW", "WALLET_OPEN", "WALLET_SAVE", "WALLET_DEL"))
            assertEquals(Arrays.asList(enabled).contains(command), toolBarButton(command).isEnabled(), command);
    }

    static ToolBarCommandButton toolBarButton(String command)
    {
        return AppDriver.onEdt(() -> {
            // Scans the frame's first ToolBar for a command button whose command matches, and
            // fails with AssertionError when there is none.
            for (Component item : ((Container) AppDriver.findType(driver.frame(), ToolBar.class)).getComponents())
            {
                if (item instanceof ToolBarCommandButton && command.equals(((ToolBarCommandButton) item).getCommand()))
                    return (ToolBarCommandButton) item;
            }
            throw new AssertionError("no toolbar button " + command);
        });
    }

    /** Presses the toolbar button that sends command, as a user does. */
    static void clickToolBar(String command)
    {
        ToolBarCommandButton button = toolBarButton(command);
        // doClick(0) presses with no hold time, run as a job like the menu clicks.
        driver.runJob(() -> button.doClick(0));
    }

    static void newWalletWithRequest()
    {
        // Assumes the default folder exists, so no folder question is answered.
        newWalletWithRequest(false);
    }

    /** New with PASSWORD (yes to making the default folder), then yes to "make a certificate request now?". */
    static void newWalletWithRequest(boolean askedForDefaultFolder)
    {
        clickToolBar("WALLET_NEW");
        // Only when the default folder is missing does New ask to make it.
        if (askedForDefaultFolder)
            assertEquals(message("1591"), driver.answerAlert("Yes"));
        driver.fillAndOk(message("1595"), "PassField", PASSWORD, "ConfirmPassField", PASSWORD);
        assertEquals(message("1599"), driver.answerAlert("Yes"));
        driver.fillAndOk(message("1637"), "CNField", "Pat Sample", "OrgField", "Example");
        assertEquals(message("1081"), driver.answerAlert("OK"));
        driver.finish();
    }

    static void open(File walletDir, String password)
    {
        driver.click("WALLET_OPEN");
        driver.chooseDirectory(walletDir);
        driver.fillAndOk(message("1601"), "PassField", password);
        driver.finish();
    }

    /** Change Password from the wallet root's popup menu. */
    static void changePassword(String oldPassword, String newPassword)
    {
        driver.clickPopup(driver.walletRoot(), "9514");
        driver.fillAndOk(message("1626"), "OldPassField", oldPassword, "NewPassField", newPassword,
                         "ConfirmPassField", newPassword);
        driver.finish();
    }

    /** A wallet with one request made through New and Save As into a new folder of dir, then closed. */
    File savedWallet(String name)
    {
        File walletDir = new File(dir, name);
        // mkdir must succeed, so each name may be used once per test.
        assertTrue(walletDir.mkdir());
        newWalletWithRequest();
        driver.click("WALLET_SAVE_AS");
        driver.chooseDirectory(walletDir);
        driver.finish();
        assertTrue(new File(walletDir, "ewallet.p12").isFile());
        driver.click("WALLET_CLOSE");
        driver.finish();
        return walletDir;
    }

    /** Runs ProgramRun in a JVM of its own; gives its exit value. */
    int runProgram(String mode, String... options) throws Exception
    {
        // java binary, then JVM options such as -D settings, which must come before the main
        // class, then -cp, ProgramRun, the mode and this test's dir.
        List<String> command = new ArrayList<String>();
        command.add(new File(System.getProperty("java.home"), "bin/java").getPath());
        command.addAll(Arrays.asList(options));
        command.addAll(Arrays.asList("-cp", System.getProperty("java.class.path"), ProgramRun.class.getName(),
                                     mode, dir.getPath()));
        ProcessBuilder builder = new ProcessBuilder(command).inheritIO();
        // Cleared so the child does not inherit it; only fips sets it, to a dir/home folder that
        // does not exist yet.
        builder.environment().remove("ORACLE_HOME");
        if (mode.equals("fips"))
            builder.environment().put("ORACLE_HOME", new File(dir, "home").getPath());
        Process program = builder.start();
        // Waits 90 s, longer than the child's 60 s fallback sleep, so a fallback exit 3 is still
        // seen.
        assertTrue(program.waitFor(90, TimeUnit.SECONDS), "the program did not end");
        return program.exitValue();
    }

    /**
     * The program in a process of its own. fips: started with -DFIPS_140_2_MODE=true and ORACLE_HOME
     * set, a wallet is made, saved and opened again with JsafeJCE first. menu / window: Wallet > Exit or the close
     * box with an unsaved wallet; the exit value 0 comes from the program's own exit.
     */
    static class ProgramRun
    {
        /**
         * Volatile because the shutdown hook reads it on another thread than the one that sets it.
         */
        static volatile boolean asked;

        public static void main(String[] args)
        {
            try
            {
                run(args);
            }
            catch (Throwable failure)
            {
                failure.printStackTrace();
                // halt skips the shutdown hooks, so exit value 1 is not replaced by the hook's 12.
                Runtime.getRuntime().halt(1);
            }
        }

        static void run(String[] args) throws Exception
        {
            System.setProperty("user.dir", args[1]);
            // Assigns the outer class's static driver, so the shared helpers work in this JVM.
            driver = AppDriver.start();
            if (args[0].equals("fips"))
            {
                // Each failed check halts with its own number, so the parent's exit value shows
                // which step failed.
                check("JsafeJCE".equals(Security.getProviders()[0].getName()), 4);
                // New makes the default folder under $ORACLE_HOME on request
                newWalletWithRequest(true);
                // New's Yes made the default folder at owm/wallets/<user> under the home folder
                // given by the environment.
                check(new File(System.getenv("ORACLE_HOME"), "owm/wallets/" + System.getProperty("user.name"))
                      .isDirectory(), 14);
                File walletDir = new File(args[1], "fips");
                driver.click("WALLET_SAVE_AS");
                driver.chooseDirectory(walletDir);
                driver.finish();
                driver.click("WALLET_CLOSE");
                driver.finish();
                open(walletDir, PASSWORD);
                check(message("1605").equals(driver.status()), 6);
                driver.click("WALLET_CLOSE");
                driver.finish();
                // the box starts unticked: ticked it leaves the provider in, unticked it takes it out
                driver.click("WALLET_JSAFE");
                driver.finish();
                check(Security.getProviders()[0].getName().equals("JsafeJCE"), 7);
                driver.click("WALLET_JSAFE");
                driver.finish();
                check(Security.getProvider("JsafeJCE") == null, 8);
                // The fips run ends here with 0 once every check has passed.
                System.exit(0);
            }
            // Made beforehand so New asks no folder question, matching newWalletWithRequest()
            // without the Yes.
            new File(driver.client().getDefaultDirectory()).mkdirs();
            // the program ends on the last answer; an exit before the save question gives 12
            Runtime.getRuntime().addShutdownHook(new Thread(() -> {
                if (!asked)
                    Runtime.getRuntime().halt(12);
            }));
            newWalletWithRequest();
            if (args[0].equals("menu"))
            {
                driver.click("WALLET_EXIT");
            }
            else
            {
                Frame frame = driver.frame();
                driver.runJob(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
                // The close box first asks 1688; No keeps the frame showing, and the second close
                // with Yes goes on to the save question.
                check(message("1688").equals(driver.answerAlert("No")), 9);
                driver.finish();
                check(frame.isShowing(), 10);
                driver.runJob(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
                check(message("1688").equals(driver.answerAlert("Yes")), 11);
            }
            Dialog alert = driver.dialog("Alert");
            check(message("1635").equals(AppDriver.onEdt(
                () -> ((JOptionPane) AppDriver.findType(alert, JOptionPane.class)).getMessage())), 13);
            // Set before answering, since answering ends the program and runs the hook at once.
            asked = true;
            driver.answerAlert("No");
            // Reached only if the program did not end; exit value 3 then fails the parent's check.
            Thread.sleep(60000);
            System.exit(3);
        }

        static void check(boolean condition, int exitValue)
        {
            // halt, not exit, so the shutdown hook cannot overwrite the value.
            if (!condition)
                Runtime.getRuntime().halt(exitValue);
        }
    }
}
