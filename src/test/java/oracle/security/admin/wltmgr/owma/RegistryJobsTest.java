/*
 * Tests the Windows-registry mode of the wallet program by driving it through AppDriver. Registry
 * keys are folders under a temporary root, and wallet values are files inside them. Setup points
 * the registry root at that folder, moves user.dir so the folder-mode default wallet folder is
 * missing, sets OwmaApp.isWindows and ticks Use Windows Registry once. All tests then share the
 * one running program and driver. Each test ends with its wallet closed unsaved, but keys saved by
 * earlier tests stay on disk. The helpers newWallet and saveTo script the dialog sequences, while
 * key, value and deleteKey map key names to files.
 */
package oracle.security.admin.wltmgr.owma;

import static oracle.security.admin.wltmgr.owma.AppDriver.message;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dialog;
import java.io.File;
import java.io.FileInputStream;
import java.security.KeyStore;
import java.util.List;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JList;
import javax.swing.text.JTextComponent;


import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Windows variant (OwmaApp.isWindows): with Use Windows Registry ticked the wallets are kept
 * in registry keys, here the registry stand-in's folders under a temporary root.
 */
class RegistryJobsTest
{
    static final String PASSWORD = "welcome123";
    /**
     * The default key is the user name upper-cased, as the key dialog upper-cases typed names; a
     * user name abc gives the key ABC.
     */
    static final String DEFAULT_KEY = System.getProperty("user.name").toUpperCase();

    /**
     * Static, so one folder serves every test in the class and exists before the BeforeAll method
     * runs.
     */
    @TempDir
    static File root;
    static AppDriver driver;

    @BeforeAll
    static void startTheWindowsVariant() throws Exception
    {
        // Set before the program starts below, so its keys resolve under root.
        System.setProperty("owm.registry.root", root.getPath());
        // the folder mode's default wallet folder, <user.dir>/owm/wallets/<user>, does not exist
        System.setProperty("user.dir", root.getPath() + "-home");
        // Set before start, since the tests need the WALLET_USE_WINDOWS_REGISTRY item this variant
        // offers.
        OwmaApp.isWindows = true;
        driver = AppDriver.start();
        // Ticked once for all tests; the test that unticks it ticks it again before it ends.
        driver.click("WALLET_USE_WINDOWS_REGISTRY");
        driver.finish();
    }

    @AfterEach
    void closeTheWallet()
    {
        // Runs after every test, so the next one starts with no wallet open.
        driver.closeWalletWithoutSaving();
    }

    @Test
    void useWindowsRegistrySaysSoOnTheStatusLine()
    {
        driver.click("WALLET_USE_WINDOWS_REGISTRY");
        driver.finish();
        assertEquals(message("1806"), driver.status());
        // folder mode again: Open asks about the default folder, not the default key
        driver.click("WALLET_OPEN");
        // Answering No leaves folder mode without a wallet, and nothing else is expected before
        // finish.
        assertEquals(message("1600"), driver.answerAlert("No"));
        driver.finish();
        // Ticking again restores registry mode for the other tests, and the item must read as
        // selected.
        driver.click("WALLET_USE_WINDOWS_REGISTRY");
        driver.finish();
        assertEquals(message("1805"), driver.status());
        assertTrue(((JCheckBoxMenuItem) driver.menuItem("WALLET_USE_WINDOWS_REGISTRY")).isSelected());
    }

    @Test
    void newOffersToMakeTheMissingDefaultKey()
    {
        // With the default key gone, New must ask to make it, and newWallet answers Yes because it
        // checks for the key first.
        deleteKey(DEFAULT_KEY);
        newWallet();
        assertTrue(key(DEFAULT_KEY).isDirectory());
        // One certificate row, message 1551 followed by the bracketed status 1557, then the 1552
        // row.
        assertEquals(List.of(message("1551") + ":[" + message("1557") + "]", message("1552")), driver.treeRows());
    }

    @Test
    void saveStoresTheWalletInAKeyItOffersToMake() throws Exception
    {
        newWallet();
        // saveTo types team and the dialog upper-cases it, so the status and the folder both use
        // TEAM.
        saveTo("team");
        assertEquals(message("1613R") + "TEAM", driver.status());
        // Loading the saved value as PKCS12 with PASSWORD proves it holds a keystore under that
        // password; load throws otherwise, failing the test.
        KeyStore stored = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(value("TEAM", "ewallet.p12")))
        {
            stored.load(in, PASSWORD.toCharArray());
        }
    }

    @Test
    void openReadsTheWalletFromTheChosenKey()
    {
        newWallet();
        saveTo("OPENME");
        // Calls the AfterEach method directly so Open starts with no wallet; it runs again
        // harmlessly after the test.
        closeTheWallet();
        driver.click("WALLET_OPEN");
        // The default key exists here, made by newWallet, so Open goes straight to the key list
        // without the 1600R question.
        Dialog keys = driver.dialog(message("1665R"));
        // the user picks the key in the list of keys
        AppDriver.onEdt(() -> {
            ((JList<?>) AppDriver.findType(keys, JList.class)).setSelectedValue("OPENME", true);
            return null;
        });
        assertEquals("OPENME", selectedKey(keys));
        driver.press(keys, "OK");
        driver.fillAndOk(message("1601"), "PassField", PASSWORD);
        driver.finish();
        assertEquals(message("1605"), driver.status());
        assertEquals(List.of(message("1551") + ":[" + message("1557") + "]", message("1552")), driver.treeRows());
    }

    @Test
    void saveInSystemDefaultStoresTheWalletInTheDefaultKey()
    {
        newWallet();
        // Save in System Default writes into DEFAULT_KEY with no key dialog.
        driver.click("WALLET_SAVE_SYS");
        driver.finish();
        assertEquals(message("1609R"), driver.status());
        assertTrue(value(DEFAULT_KEY, "ewallet.p12").isFile());
    }

    @Test
    void autoLoginWritesAndRemovesTheSsoValue()
    {
        newWallet();
        saveTo("AUTO");
        // The first click ticks auto-login and writes cwallet.sso; the second unticks it and
        // removes only that value.
        driver.click("WALLET_EXP_SSO");
        driver.finish();
        assertEquals(message("1616"), driver.status());
        assertTrue(value("AUTO", "cwallet.sso").isFile());
        driver.click("WALLET_EXP_SSO");
        driver.finish();
        assertEquals(message("1617"), driver.status());
        assertFalse(value("AUTO", "cwallet.sso").exists());
        assertTrue(value("AUTO", "ewallet.p12").isFile());
    }

    @Test
    void deleteRemovesTheWalletValuesFromTheKey()
    {
        newWallet();
        saveTo("GONE");
        // Auto-login first, so Delete must remove both values.
        driver.click("WALLET_EXP_SSO");
        driver.finish();
        assertTrue(value("GONE", "cwallet.sso").isFile());
        driver.click("WALLET_DEL");
        driver.fillAndOk(message("1622"), "PassField", PASSWORD);
        assertEquals(message("1624"), driver.answerAlert("OK"));
        driver.finish();
        assertFalse(value("GONE", "ewallet.p12").exists());
        assertFalse(value("GONE", "cwallet.sso").exists());
        // Close is disabled once Delete has left no wallet open.
        assertFalse(driver.isEnabled("WALLET_CLOSE"));
    }

    @Test
    void aMissingKeyIsRefusedWhereTheFlowNeedsOneAndMadeOnlyWhenTheUserAgrees() throws Exception
    {
        // Empties root so every key is missing, DEFAULT_KEY included. A stray file gives null from
        // listFiles in deleteKey and is simply deleted.
        for (String name : root.list())
            deleteKey(name);
        // Open: the default key is missing, the dialog offers it; a missing key is refused
        driver.click("WALLET_OPEN");
        // The missing default key triggers the 1600R question; Yes opens the key dialog with
        // DEFAULT_KEY preselected.
        assertEquals(message("1600R"), driver.answerAlert("Yes"));
        Dialog keys = driver.dialog(message("1665R"));
        assertEquals(DEFAULT_KEY, selectedKey(keys));
        // Typed lower-case, reported as NOWHERE. Open refuses a missing key with an alert, keeps
        // the dialog up and makes no key.
        driver.type(keys, "SelectedKey", "nowhere");
        driver.press(keys, "OK");
        assertEquals(message("1807") + "NOWHERE" + message("1811"), driver.answerAlert("OK"));
        assertTrue(keys.isShowing());
        driver.press(keys, "Cancel");
        driver.finish();
        assertFalse(key("NOWHERE").exists());

        // Save: declining to make the key leaves no key behind
        newWallet();
        driver.click("WALLET_SAVE");
        Dialog saveKeys = driver.dialog(message("1665R"));
        driver.type(saveKeys, "SelectedKey", "declined");
        driver.press(saveKeys, "OK");
        // No to making DECLINED returns to the same dialog, which is reused below.
        assertEquals(message("1807") + "DECLINED" + message("1808"), driver.answerAlert("No"));
        // a key that cannot be made (its parent is a value) is reported
        new File(root, "TAKEN").createNewFile();
        driver.type(saveKeys, "SelectedKey", "taken/sub");
        driver.press(saveKeys, "OK");
        // Yes to making it brings a second alert reporting the failure; the dialog stays open
        // until Cancel.
        assertEquals(message("1807") + "TAKEN/SUB" + message("1808"), driver.answerAlert("Yes"));
        assertEquals(message("1809") + "TAKEN/SUB" + message("1810"), driver.answerAlert("OK"));
        driver.press(saveKeys, "Cancel");
        driver.finish();
        assertFalse(key("DECLINED").exists());
    }

    // ---- helpers

    /** New with a certificate request (an empty wallet cannot be saved), making the default key when asked. */
    private static void newWallet()
    {
        // Checked before the click, since New asks to make the default key only when it is
        // missing.
        boolean defaultMissing = !key(DEFAULT_KEY).isDirectory();
        driver.click("WALLET_NEW");
        if (defaultMissing)
            assertEquals(message("1591R"), driver.answerAlert("Yes"));
        // Password dialog, Yes to the request question, the request form, then OK to its
        // confirmation.
        driver.fillAndOk(message("1595"), "PassField", PASSWORD, "ConfirmPassField", PASSWORD);
        assertEquals(message("1599"), driver.answerAlert("Yes"));
        driver.fillAndOk(message("1637"), "CNField", "Pat Sample", "OrgField", "Example");
        assertEquals(message("1081"), driver.answerAlert("OK"));
        driver.finish();
    }

    /** Save into the missing key typed (the dialog upper-cases it), agreeing to make it. */
    private static void saveTo(String typedKey)
    {
        // Mirrors the dialog's upper-casing so the expected alert and value path match; team
        // becomes TEAM.
        String keyName = typedKey.toUpperCase();
        driver.click("WALLET_SAVE");
        Dialog keys = driver.dialog(message("1665R"));
        driver.type(keys, "SelectedKey", typedKey);
        driver.press(keys, "OK");
        // The key is always new in these tests, so the make-key question always appears and is
        // answered Yes.
        assertEquals(message("1807") + keyName + message("1808"), driver.answerAlert("Yes"));
        driver.finish();
        assertTrue(value(keyName, "ewallet.p12").isFile());
    }

    private static String selectedKey(Dialog keys)
    {
        return AppDriver.onEdt(() -> ((JTextComponent) AppDriver.named(keys, "SelectedKey")).getText());
    }

    private static File key(String name)
    {
        // A key is the folder of that name under root, and value(k, v) is the file v inside it.
        return new File(root, name);
    }

    private static File value(String keyName, String valueName)
    {
        return new File(key(keyName), valueName);
    }

    private static void deleteKey(String name)
    {
        // listFiles gives null for a missing key or a plain file, which the loop condition turns
        // into no work. The values go first because a folder that is not empty cannot be deleted.
        File[] values = key(name).listFiles();
        for (int index = 0; values != null && index < values.length; index++)
            values[index].delete();
        key(name).delete();
    }
}
