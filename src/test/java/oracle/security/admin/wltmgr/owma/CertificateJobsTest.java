/*
 * Exercises the wallet manager's certificate operations end to end through AppDriver: each test
 * makes a wallet through the New dialog, often with a first request, then clicks menu or popup
 * items and answers the alerts and dialogs it opens. Checks look at the tree rows, the status
 * line, the detail pane, files written to the per-test folder, or a copy saved there and read back
 * with a separate client. One driver and one test CA are shared by the whole class. They are set
 * up in startProgram, and after each test closeTheWallet leaves no wallet open. Expected texts are
 * built from message keys, so they follow the program's own catalogue.
 */
package oracle.security.admin.wltmgr.owma;

import static oracle.security.admin.wltmgr.owma.AppDriver.message;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.crypto.spec.SecretKeySpec;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;
import javax.security.auth.x500.X500Principal;

import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.security.admin.wltmgr.owmo.OwmoClient;
import oracle.security.wallet.TestCertificateAuthority;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;
import org.bouncycastle.openssl.jcajce.JceOpenSSLPKCS8DecryptorProviderBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.pkcs.PKCS8EncryptedPrivateKeyInfo;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Operations menu's certificate jobs, the tree's views and its popup menus, on wallets made
 * through the program; the requests are answered by a CA the test makes.
 */
class CertificateJobsTest
{
    /**
     * Password for every wallet made here, for reading saved copies back, for the PKCS12 store and
     * its secret entries, and for decrypting the exported key.
     */
    static final String PASSWORD = "welcome123";
    /**
     * Key pair row labels of the form "<message 1551>:[<state message>]", filled in startProgram;
     * tests use REQUESTED after a request is added, READY after a user certificate is imported and
     * EMPTY when no request was made.
     */
    static String REQUESTED, READY, EMPTY;

    @TempDir
    static File home;
    static AppDriver driver;
    static TestCertificateAuthority ca;

    /**
     * Fresh folder for each test: saved wallets, exported files and certificate files to import go
     * here.
     */
    @TempDir
    File dir;

    @BeforeAll
    static void startProgram() throws Exception
    {
        // the default wallet folder is <user.dir>/owm/wallets/<user>
        System.setProperty("user.dir", home.getPath());
        // Each test certificate is issued by this one CA, and its certificate is the one imported
        // as trusted.
        ca = new TestCertificateAuthority("CN=Test CA,O=Example,C=US");
        // Started once; every test then drives this single running program.
        driver = AppDriver.start();
        REQUESTED = message("1551") + ":[" + message("1557") + "]";
        READY = message("1551") + ":[" + message("1558") + "]";
        EMPTY = message("1551") + ":[" + message("1556") + "]";
    }

    @AfterEach
    void closeTheWallet()
    {
        // Does nothing when the close item is disabled; otherwise answers No to the save question
        // for an unsaved wallet.
        driver.closeWalletWithoutSaving();
    }

    @Test
    void addCertificateRequestFromTheFieldsAndFromATypedDn() throws Exception
    {
        // Answering Yes leaves the job running with the request dialog open, so it is filled here
        // and finish comes later.
        newWallet(true);
        Dialog request = driver.dialog(message("1637"));
        driver.type(request, "CNField", "Alice");
        driver.type(request, "OrgUnitField", "Security");
        driver.type(request, "OrgField", "Example");
        driver.type(request, "LocalityField", "Ottawa");
        driver.type(request, "StateField", "Ontario");
        driver.choose(request, "CountryChoice", "Canada");
        driver.choose(request, "KeyChoice", "ECC secp256r1");
        driver.press(request, "OK");
        // answerAlert gives the alert's text, which is checked against the message before the job
        // is allowed to finish.
        assertEquals(message("1081"), driver.answerAlert("OK"));
        driver.finish();
        // One requested slot, and message 1552's row always last; trustedNode relies on that
        // position.
        assertEquals(List.of(REQUESTED, message("1552")), driver.treeRows());

        // the next request opens with the first one's name; only the CN is changed
        driver.click("CERT_REQ_ADD");
        driver.fillAndOk(message("1637"), "CNField", "Carol");
        assertEquals(message("1081"), driver.answerAlert("OK"));
        driver.finish();

        // Advanced: the DN typed by hand, here with an RSA key
        driver.click("CERT_REQ_ADD");
        request = driver.dialog(message("1637"));
        driver.choose(request, "KeyChoice", "RSA 2048");
        // Advanced closes the fields dialog and the same job opens the typed-DN dialog, titled by
        // message 1638.
        driver.press(request, "ADVANCED");
        driver.fillAndOk(message("1638"), "DNField", "CN=Bob,O=Example,C=US");
        assertEquals(message("1081"), driver.answerAlert("OK"));
        driver.finish();
        // Three requests now, still followed by the 1552 row.
        assertEquals(List.of(REQUESTED, REQUESTED, REQUESTED, message("1552")), driver.treeRows());

        OwmoClient saved = saveAndReload();
        // X500Principal equality compares canonical forms, so the field order written here has to
        // match the DN the program built; spacing does not matter.
        assertEquals(new X500Principal("CN=Alice,OU=Security,O=Example,L=Ottawa,ST=Ontario,C=CA"),
                     subjectOf(saved.getB64CertReq(0)));
        assertEquals(new X500Principal("CN=Carol,OU=Security,O=Example,L=Ottawa,ST=Ontario,C=CA"),
                     subjectOf(saved.getB64CertReq(1)));
        assertEquals(new X500Principal("CN=Bob,O=Example,C=US"), subjectOf(saved.getB64CertReq(2)));
        // Only the third request used RSA 2048, so its key size shows the key choice reached it.
        assertEquals(2048, saved.getUserCertReq(2).getKeySize());
    }

    @Test
    void aRequestNeedsACnAndAnAdvancedDnMustNotBeEmpty()
    {
        newWallet(false);
        driver.click("CERT_REQ_ADD");
        Dialog request = driver.dialog(message("1637"));
        driver.type(request, "OrgField", "Example");
        driver.press(request, "OK");
        // Missing CN: the alert text is messages 1640 and 1011 joined, and Yes returns to the
        // request dialog, which is found again below.
        assertEquals(message("1640") + message("1011"), driver.answerAlert("Yes"));
        driver.press(driver.dialog(message("1637")), "ADVANCED");
        // An empty typed DN is refused with message 1639 and leads back to the fields dialog.
        driver.fillAndOk(message("1638"), "DNField", "");
        assertEquals(message("1639"), driver.answerAlert("OK"));
        driver.press(driver.dialog(message("1637")), "OK");
        // Answering No here ends the job without a request, so the slot row shows EMPTY.
        assertEquals(message("1640") + message("1011"), driver.answerAlert("No"));
        driver.finish();
        assertEquals(List.of(EMPTY, message("1552")), driver.treeRows());
    }

    @Test
    void importUserCertificateAloneInAPemChainAndInPkcs7FromAFileAndPasted() throws Exception
    {
        newWalletWithRequest("Carol");
        // The request goes out through Export Certificate Request and is signed by the test CA.
        X509Certificate issued = ca.sign(exportRequest());

        // First through a file; then the chain is pasted, which also adds the CA to the trusted
        // rows, labelled by its CN.
        importUserCertificate(TestCertificateAuthority.pem(issued).getBytes(), false);
        assertEquals(List.of(READY, message("1552")), driver.treeRows());
        assertEquals(issued, certificate(driver.client().getB64UserCert(0)));

        removeUserCertificate();
        assertEquals(List.of(REQUESTED, message("1552")), driver.treeRows());
        importUserCertificate(TestCertificateAuthority.pem(issued, ca.getCertificate()).getBytes(), true);
        assertEquals(List.of(READY, message("1552")), driver.treeRows());
        assertEquals(List.of("Test CA"), trustedRows());

        removeUserCertificate();
        // The PKCS#7 bytes go through the file dialog, not pasted as text.
        importUserCertificate(TestCertificateAuthority.pkcs7(issued, ca.getCertificate()), false);
        assertEquals(List.of(READY, message("1552")), driver.treeRows());
        // The certificate survives a save and a reload.
        assertEquals(issued, certificate(saveAndReload().getB64UserCert(0)));
    }

    @Test
    void importRefusesTextThatIsNoCertificateAndACertificateAnsweringNoRequest() throws Exception
    {
        newWalletWithRequest("Dave");
        // Each text is refused: plain text, an empty string, and a certificate for a fresh key
        // whose DN matches the request but whose key does not.
        for (String text : new String[] {"no certificate here", "",
                 TestCertificateAuthority.pem(ca.issueForNewKey("CN=Dave,C=US"))})
        {
            driver.click("IMPORT_USER_CERT");
            // OK on the first dialog takes the paste path; the text dialog that follows has the
            // same title.
            driver.press(driver.dialog(message("1643")), "OK");
            driver.fillAndOk(message("1643"), "CertText", text);
            assertEquals(message("1645"), driver.answerAlert("OK"));
            driver.finish();
        }
        // After three refusals the slot still holds only the request.
        assertEquals(List.of(REQUESTED, message("1552")), driver.treeRows());
    }

    @Test
    void removeAndExportRefuseNothingOrTheWrongRowSelected() throws Exception
    {
        newWalletWithRequest("Erin");
        // With no row selected, and then with the wrong kind of row, each command is enabled but
        // ends in an alert.
        driver.select(null);
        expectAlert("CERT_REM_CR", "1408");
        expectAlert("CERT_REM_USERCERT", "1409");
        expectAlert("CERT_EXP_CR", "1408");
        driver.select(trustedNode());
        expectAlert("CERT_REM_CR", "1408");
        expectAlert("CERT_EXP_UC", "1409");
        // A key pair holding only a request has no user certificate to remove or export.
        driver.select(keyPair(0));
        expectAlert("CERT_REM_USERCERT", "1409");
        expectAlert("CERT_EXP_UC", "1409");

        // Once the certificate is in, removing the request is refused with a different message and
        // the row stays READY.
        importUserCertificate(TestCertificateAuthority.pem(ca.sign(driver.client().getB64CertReq(0))).getBytes(), true);
        driver.select(keyPair(0));
        expectAlert("CERT_REM_CR", "1414");
        assertEquals(List.of(READY, message("1552")), driver.treeRows());
    }

    @Test
    void removeCertificateRequestEmptiesTheRow()
    {
        newWalletWithRequest("Frank");
        driver.select(keyPair(0));
        driver.click("CERT_REM_CR");
        assertEquals(message("1410"), driver.answerAlert("Yes"));
        driver.finish();
        assertEquals(List.of(EMPTY, message("1552")), driver.treeRows());
        // The slot row remains, showing EMPTY, while the client holds no key pair at all.
        assertEquals(0, driver.client().getKpCount());
    }

    @Test
    void exportUserCertificateAndRequestWriteWhatTheWalletHolds() throws Exception
    {
        newWalletWithRequest("Grace");
        String request = exportRequest();
        // The exported file is exactly the base64 request the client holds.
        assertEquals(driver.client().getB64CertReq(0), request);
        X509Certificate issued = ca.sign(request);
        importUserCertificate(TestCertificateAuthority.pem(issued).getBytes(), true);

        driver.select(keyPair(0));
        File exported = new File(dir, "user.txt");
        driver.click("CERT_EXP_UC");
        driver.chooseFile(exported);
        driver.finish();
        // Status is message 1655 followed by the full path of the written file.
        assertEquals(message("1655") + dir.getPath() + File.separator + "user.txt", driver.status());
        assertEquals(issued, certificate(Files.readString(exported.toPath())));
    }

    @Test
    void trustedCertificatesAreImportedExportedAndRemoved() throws Exception
    {
        TestCertificateAuthority second = new TestCertificateAuthority("CN=Second CA,O=Example,C=US");
        newWallet(false);
        // One trusted certificate is imported from a file and one pasted; the rows keep the import
        // order.
        importTrusted(TestCertificateAuthority.pem(ca.getCertificate()).getBytes(), false);
        importTrusted(TestCertificateAuthority.pem(second.getCertificate()).getBytes(), true);
        assertEquals(List.of("Test CA", "Second CA"), trustedRows());

        driver.select(null);
        // With nothing selected, and with the trusted node itself selected, the certificate
        // commands give message 1649.
        expectAlert("CERT_REM_TC", "1649");
        expectAlert("CERT_EXP_TC", "1649");
        driver.select(trustedNode());
        expectAlert("CERT_REM_TC", "1649");

        // Item 1 is the second CA, imported last.
        driver.select(trustedNode().getItem(1));
        File one = new File(dir, "one.txt");
        driver.click("CERT_EXP_TC");
        driver.chooseFile(one);
        driver.finish();
        assertEquals(message("1661") + dir.getPath() + File.separator + "one.txt", driver.status());
        assertEquals(second.getCertificate(), certificate(Files.readString(one.toPath())));

        File all = new File(dir, "all.txt");
        driver.click("CERT_EXP_TC_ALL");
        driver.chooseFile(all);
        driver.finish();
        assertEquals(message("1690") + dir.getPath() + File.separator + "all.txt", driver.status());
        // Export All writes the certificates in tree order, headed by a "# " line naming the first
        // one.
        assertEquals(List.of(ca.getCertificate(), second.getCertificate()), certificates(all));
        assertTrue(Files.readString(all.toPath()).startsWith("# " + message("1067") + caName() + "\n"));

        driver.select(trustedNode().getItem(1));
        driver.click("CERT_REM_TC");
        assertEquals(message("1652"), driver.answerAlert("Yes"));
        driver.finish();
        assertEquals(List.of("Test CA"), trustedRows());
        // The removal holds after saving: the reloaded wallet has one trusted certificate.
        assertEquals(1, saveAndReload().getTrustedCertCount());
    }

    @Test
    void exportWalletWritesTheUserCertificateItsKeyAndTheTrustedCertificates() throws Exception
    {
        newWalletWithRequest("Heidi");
        // The command is sent straight to the main component; before a user certificate exists it
        // ends in message 1412.
        expectAlert(() -> driver.main.issueCommand(null, "CERT_EXP_WALLET"), "1412");
        X509Certificate issued = ca.sign(driver.client().getB64CertReq(0));
        importUserCertificate(TestCertificateAuthority.pem(issued, ca.getCertificate()).getBytes(), true);

        File exported = new File(dir, "wallet.txt");
        // runJob marks the job busy, so finish waits until the export is over.
        driver.runJob(() -> driver.main.issueCommand(null, "CERT_EXP_WALLET"));
        driver.chooseFile(exported);
        driver.finish();
        assertEquals(message("1695"), driver.status());
        // The file holds the user certificate and then the CA certificate; certificates drops the
        // key block before parsing.
        assertEquals(List.of(issued, ca.getCertificate()), certificates(exported));

        // the key in the file opens with the wallet password and is the certificate's key
        BouncyCastleProvider bc = new BouncyCastleProvider();
        PEMParser parser = new PEMParser(new StringReader(Files.readString(exported.toPath())));
        Object entry;
        // PEM objects are read until the encrypted key; readObject gives null at the end of the
        // file, which fails assertNotNull instead of looping.
        while (!((entry = parser.readObject()) instanceof PKCS8EncryptedPrivateKeyInfo))
            assertNotNull(entry, "no encrypted key in the file");
        RSAPrivateCrtKey key = (RSAPrivateCrtKey) new JcaPEMKeyConverter().setProvider(bc).getPrivateKey(
            ((PKCS8EncryptedPrivateKeyInfo) entry).decryptPrivateKeyInfo(
                new JceOpenSSLPKCS8DecryptorProviderBuilder().setProvider(bc).build(PASSWORD.toCharArray())));
        // Equal moduli show the decrypted private key belongs to the issued certificate.
        assertEquals(((RSAPublicKey) issued.getPublicKey()).getModulus(), key.getModulus());
    }

    @Test
    void selectedNodesShowTheirDetails() throws Exception
    {
        newWalletWithRequest("Ivan");
        importUserCertificate(TestCertificateAuthority.pem(ca.sign(driver.client().getB64CertReq(0)),
                                                           ca.getCertificate()).getBytes(), true);
        driver.click("CERT_REQ_ADD");
        driver.fillAndOk(message("1637"), "CNField", "Judy");
        driver.answerAlert("OK");
        driver.finish();
        // A second request makes a new slot after the ready one.
        assertEquals(List.of(READY, REQUESTED, message("1552")), driver.treeRows());

        driver.select(keyPair(0));
        List<String> certificatePage = detailTexts();
        assertTrue(certificatePage.contains(message("1113")), certificatePage.toString());
        assertTrue(certificatePage.contains(driver.client().getUserCert(0).getSubjectName()), certificatePage.toString());
        assertTrue(certificatePage.contains(caName()), certificatePage.toString());

        driver.select(keyPair(1));
        List<String> requestPage = detailTexts();
        assertTrue(requestPage.contains(message("1112")), requestPage.toString());
        assertTrue(requestPage.contains(driver.client().getUserCertReq(1).getSubjectName()), requestPage.toString());

        driver.select(trustedNode());
        List<String> table = detailTexts();
        // The trusted node's table is checked through its headers and cell values.
        assertTrue(table.contains(message("1571")) && table.contains("Test CA"), table.toString());

        driver.select(trustedNode().getItem(0));
        List<String> trustedPage = detailTexts();
        assertTrue(trustedPage.contains("Test CA") && trustedPage.contains(caName()),
                   trustedPage.toString());

        driver.select(driver.walletRoot());
        // The texts are collected a second time only to build the failure message.
        assertTrue(detailTexts().contains(message("1835")), detailTexts().toString());

        // a wallet whose key pair slot is empty says how to make a request
        closeTheWallet();
        newWallet(false);
        driver.select(keyPair(0));
        // An empty slot shows a MultiLineLabel in the detail pane.
        assertNotNull(AppDriver.onEdt(() -> AppDriver.findType(driver.main.getTreeDetail(), MultiLineLabel.class)));
    }

    @Test
    void theSecretStoreNodeListsTheAliasesOfAWalletThatHasThem() throws Exception
    {
        newWalletWithRequest("Karl");
        // Save As writes ewallet.p12 into dir, the file the key store below opens.
        saveAndReload();
        // The wallet is closed before its file is rewritten and opened again.
        closeTheWallet();
        // secret-store entries come from other tools: add two with the key store API
        File file = new File(dir, "ewallet.p12");
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(file))
        {
            store.load(in, PASSWORD.toCharArray());
        }
        // Each alias's own bytes serve as the HMAC key, each entry protected by the wallet
        // password.
        for (String alias : new String[] {"app.alpha", "app.beta"})
            store.setEntry(alias, new KeyStore.SecretKeyEntry(new SecretKeySpec(alias.getBytes(), "HmacSHA256")),
                           new KeyStore.PasswordProtection(PASSWORD.toCharArray()));
        try (FileOutputStream out = new FileOutputStream(file))
        {
            store.store(out, PASSWORD.toCharArray());
        }

        // Open takes the folder from a directory chooser, then asks for the password.
        driver.click("WALLET_OPEN");
        driver.chooseDirectory(dir);
        driver.fillAndOk(message("1601"), "PassField", PASSWORD);
        driver.finish();
        // The secret-store row sits between the key pair and the last row, at index 1.
        assertEquals(List.of(REQUESTED, message("1814"), message("1552")), driver.treeRows());
        driver.select(driver.walletRoot().getItem(1));
        List<String> table = detailTexts();
        assertTrue(table.contains(message("1815")), table.toString());
        assertTrue(table.contains("app.alpha"), table.toString());
        assertTrue(table.contains("app.beta"), table.toString());
    }

    @Test
    void popupMenusSendTheirNumericCommands() throws Exception
    {
        newWalletWithRequest("Lena");
        importTrusted(TestCertificateAuthority.pem(ca.getCertificate()).getBytes(), true);

        // wallet root: Change Password
        driver.clickPopup(driver.walletRoot(), "9514");
        driver.press(driver.dialog(message("1626")), "Cancel");
        driver.finish();
        // key pair: Export Certificate Request and Remove Certificate Request
        driver.clickPopup(keyPair(0), "9522");
        driver.chooseFile(new File(dir, "request.txt"));
        driver.finish();
        assertEquals(driver.client().getB64CertReq(0), Files.readString(new File(dir, "request.txt").toPath()));
        driver.clickPopup(keyPair(0), "9526");
        // No keeps the request, so the trusted steps below still run on the same slot.
        assertEquals(message("1410"), driver.answerAlert("No"));
        driver.finish();
        // key pair: Import User Certificate
        driver.clickPopup(keyPair(0), "9523");
        driver.press(driver.dialog(message("1643")), "Cancel");
        driver.finish();
        // Trusted Certificates: Import Trusted Certificate
        driver.clickPopup(trustedNode(), "9531");
        driver.press(driver.dialog(message("1646")), "Cancel");
        driver.finish();
        // a trusted certificate: Export, Remove
        driver.clickPopup(trustedNode().getItem(0), "9542");
        driver.chooseFile(new File(dir, "trusted.txt"));
        driver.finish();
        assertEquals(ca.getCertificate(), certificate(Files.readString(new File(dir, "trusted.txt").toPath())));
        driver.clickPopup(trustedNode().getItem(0), "9543");
        assertEquals(message("1652"), driver.answerAlert("Yes"));
        driver.finish();
        // The only trusted certificate is gone.
        assertEquals(List.of(), trustedRows());
        // wallet root: Close
        driver.clickPopup(driver.walletRoot(), "9501");
        // The wallet holds unsaved changes, so closing asks about saving first.
        driver.answerAlert("No");
        driver.finish();
        // With no wallet open, walletRoot is null and treeRows is empty.
        assertEquals(List.of(), driver.treeRows());
    }

    // ---- helpers

    /** New (agreeing to make the default folder when asked); request: answer Yes to "make a request now?". */
    private static void newWallet(boolean request)
    {
        // The folder is checked before clicking because the question about making it is asked only
        // while it is missing; after the first New in this class it exists.
        boolean defaultMissing = !new File(driver.client().getDefaultDirectory()).isDirectory();
        driver.click("WALLET_NEW");
        if (defaultMissing)
            assertEquals(message("1591"), driver.answerAlert("Yes"));
        driver.fillAndOk(message("1595"), "PassField", PASSWORD, "ConfirmPassField", PASSWORD);
        // With Yes the job goes on into the request dialog, so the caller must fill it and call
        // finish.
        assertEquals(message("1599"), driver.answerAlert(request ? "Yes" : "No"));
        if (!request)
            driver.finish();
    }

    private static void newWalletWithRequest(String commonName)
    {
        newWallet(true);
        // The request lands in key pair slot 0 with the given CN and O=Example.
        driver.fillAndOk(message("1637"), "CNField", commonName, "OrgField", "Example");
        assertEquals(message("1081"), driver.answerAlert("OK"));
        driver.finish();
    }

    /** Saves the wallet into dir through Save As and reads it back from there. */
    private OwmoClient saveAndReload()
    {
        driver.click("WALLET_SAVE_AS");
        driver.chooseDirectory(dir);
        driver.finish();
        // Status is message 1613 followed by the folder path.
        assertEquals(message("1613") + dir.getPath(), driver.status());
        // A separate client reads what is on disk, apart from the program's own state.
        OwmoClient reader = new OwmoClient();
        assertTrue(reader.loadWallet(dir.getPath(), PASSWORD));
        return reader;
    }

    /** Export Certificate Request of the first key pair into a file; gives the file's text. */
    private String exportRequest() throws Exception
    {
        // Exporting a request needs the key pair row selected.
        driver.select(keyPair(0));
        File file = new File(dir, "request.txt");
        driver.click("CERT_EXP_CR");
        driver.chooseFile(file);
        driver.finish();
        assertEquals(message("1658") + dir.getPath() + File.separator + "request.txt", driver.status());
        return Files.readString(file.toPath());
    }

    private void importUserCertificate(byte[] certificate, boolean pasted) throws Exception
    {
        driver.click("IMPORT_USER_CERT");
        pickCertificate(message("1643"), certificate, pasted);
        driver.finish();
        // Status shows message 1644 once the import succeeded.
        assertEquals(message("1644"), driver.status());
    }

    private void importTrusted(byte[] certificate, boolean pasted) throws Exception
    {
        driver.click("IMPORT_TRUST_CERT");
        pickCertificate(message("1646"), certificate, pasted);
        driver.finish();
        assertEquals(message("1648"), driver.status());
    }

    /** Answers the paste-or-file question and then the text or the file dialog. */
    private void pickCertificate(String title, byte[] certificate, boolean pasted) throws Exception
    {
        // The first dialog chooses between pasting and a file; OK alone takes the paste path.
        Dialog choice = driver.dialog(title);
        if (pasted)
        {
            driver.press(choice, "OK");
            driver.fillAndOk(title, "CertText", new String(certificate));
            return;
        }
        // FileChoice selects the file option before OK.
        driver.press(choice, "FileChoice");
        driver.press(choice, "OK");
        File file = new File(dir, "certificate.bin");
        // The file is written before the file dialog is answered with it.
        Files.write(file.toPath(), certificate);
        driver.chooseFile(file);
    }

    private static void removeUserCertificate()
    {
        driver.select(keyPair(0));
        driver.click("CERT_REM_USERCERT");
        assertEquals(message("1650"), driver.answerAlert("Yes"));
        driver.finish();
    }

    private static void expectAlert(String menuItem, String key)
    {
        JMenuItem item = driver.menuItem(menuItem);
        // The item is checked as enabled, so the alert comes from the command's own check.
        assertTrue(driver.isEnabled(menuItem), menuItem);
        expectAlert(() -> item.doClick(0), key);
    }

    /**
     * Runs the job, checks the alert text against the key's message, answers OK and waits for the
     * end.
     */
    private static void expectAlert(Runnable job, String key)
    {
        driver.runJob(job);
        assertEquals(message(key), driver.answerAlert("OK"));
        driver.finish();
    }

    private static DTreeItem keyPair(int index)
    {
        return driver.walletRoot().getItem(index);
    }

    private static DTreeItem trustedNode()
    {
        DTreeItem root = driver.walletRoot();
        // The last child of the wallet root, so a secret-store row before it does not shift it.
        return root.getItem(root.getChildCount() - 1);
    }

    private static List<String> trustedRows()
    {
        // Read on the event thread like the rest of the tree.
        return AppDriver.onEdt(() -> {
            List<String> rows = new ArrayList<String>();
            for (int index = 0; index < trustedNode().getChildCount(); index++)
                rows.add(trustedNode().getItem(index).getLabel());
            return rows;
        });
    }

    /** The texts the detail pane shows: labels, text fields, tab titles and table cells and headers. */
    private static List<String> detailTexts()
    {
        return AppDriver.onEdt(() -> {
            List<String> texts = new ArrayList<String>();
            collectTexts(driver.main.getTreeDetail(), texts);
            return texts;
        });
    }

    /**
     * Depth-first over the detail pane; for a table, each column adds its header and then every
     * cell in that column, and each child that is itself a container is searched too.
     */
    private static void collectTexts(Container container, List<String> texts)
    {
        for (Component child : container.getComponents())
        {
            if (child instanceof JLabel)
                texts.add(((JLabel) child).getText());
            else if (child instanceof JTextComponent)
                texts.add(((JTextComponent) child).getText());
            else if (child instanceof JTabbedPane)
                for (int index = 0; index < ((JTabbedPane) child).getTabCount(); index++)
                    texts.add(((JTabbedPane) child).getTitleAt(index));
            else if (child instanceof JTable)
            {
                JTable table = (JTable) child;
                for (int column = 0; column < table.getColumnCount(); column++)
                {
                    texts.add(String.valueOf(table.getColumnModel().getColumn(column).getHeaderValue()));
                    for (int row = 0; row < table.getRowCount(); row++)
                        texts.add(String.valueOf(table.getValueAt(row, column)));
                }
            }
            if (child instanceof Container)
                collectTexts((Container) child, texts);
        }
    }

    private static X500Principal subjectOf(String pemRequest) throws Exception
    {
        // The subject is parsed from the PEM request and turned into an X500Principal, so it
        // compares with the principals in the tests.
        return new X500Principal(((PKCS10CertificationRequest) new PEMParser(new StringReader(pemRequest))
            .readObject()).getSubject().getEncoded());
    }

    private static String caName()
    {
        // The CA's subject in its RFC 2253 form, the way the detail pane and the export header
        // show it.
        return ca.getCertificate().getSubjectX500Principal().getName();
    }

    private static X509Certificate certificate(String pem) throws Exception
    {
        // Parses a single certificate from the PEM text.
        return (X509Certificate) CertificateFactory.getInstance("X.509")
            .generateCertificate(new ByteArrayInputStream(pem.getBytes()));
    }

    @SuppressWarnings("unchecked")
    private static List<X509Certificate> certificates(File file) throws Exception
    {
        // the "# ..." header lines are skipped by the certificate reader, the key block is not
        String text = Files.readString(file.toPath()).replaceAll("(?s)-----BEGIN ENCRYPTED.*?-----END[^\n]*", "");
        return new ArrayList<X509Certificate>((Collection<X509Certificate>) CertificateFactory.getInstance("X.509")
            .generateCertificates(new ByteArrayInputStream(text.getBytes())));
    }
}
