/*
 * Drives the wallet manager's GUI against a SoftHSM token that is initialised once, when the class
 * starts, in a folder under temp. The tests share that token, a symlink to the library, the temp
 * folder and one driver. Test 1 saves the p11 wallet that test 3 opens after deleting the symlink,
 * so the order matters. Results are checked outside the GUI in two ways: tokenCertificateWithKey
 * looks on the token through SunPKCS11 for the certificate beside a given public key, and
 * privateKeyCertificates lists the key entries that stayed in a saved ewallet.p12. Small recursive
 * searches find labels and buttons by their text.
 */
package oracle.security.admin.wltmgr.owma;

import static oracle.security.admin.wltmgr.owma.AppDriver.message;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.file.AccessDeniedException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.AuthProvider;
import java.security.KeyStore;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

import oracle.security.admin.wltmgr.owmo.OwmoClient;
import oracle.security.wallet.NZWallet;
import oracle.security.wallet.TestCertificateAuthority;

import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * PKCS#11 wallets against a softhsm2 token made here, in the token folder of the configuration
 * SOFTHSM2_CONF names (pom.xml sets it for the tests). The tests run in order, as one session.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class Pkcs11JobsTest
{
    /**
     * The real library path; it is used wherever a library that loads is needed, and by
     * tokenCertificateWithKey.
     */
    static final String SOFTHSM_LIBRARY = "/usr/lib/softhsm/libsofthsm2.so";
    // the token label and PIN OwmoClient.main5 names
    static final String TOKEN = "partition_1";
    static final String PIN = "PKCS11_PIN";
    static final String WALLET_PASSWORD = "wallet123";

    @TempDir
    static Path temp;
    /**
     * The symlink created in setup; test 1 records it as the wallet's library and test 3 deletes
     * it.
     */
    static Path library;
    static AppDriver driver;

    @BeforeAll
    static void makeTokenAndStart() throws Exception
    {
        String configuration = System.getenv("SOFTHSM2_CONF");
        assertNotNull(configuration, "SOFTHSM2_CONF is not set (pom.xml sets it for the tests)");
        Path tokens = Files.createDirectories(temp.resolve("tokens"));
        // The configuration's folder is made first, because Files.write fails when the parent is
        // missing.
        Files.createDirectories(Paths.get(configuration).getParent());
        // The configuration is written before softhsm2-util runs, so the new token lands in
        // temp/tokens with the file backend.
        Files.write(Paths.get(configuration),
            ("directories.tokendir = " + tokens + "\nobjectstore.backend = file\nlog.level = ERROR\n").getBytes());
        // --free takes the first free slot; the security-officer PIN is just the user PIN with
        // "SO_" in front, and stderr is merged so failures print everything.
        Process init = new ProcessBuilder("softhsm2-util", "--init-token", "--free", "--label", TOKEN,
            "--pin", PIN, "--so-pin", "SO_" + PIN).redirectErrorStream(true).start();
        String output = new String(init.getInputStream().readAllBytes());
        // The tool must exit with 0; if it does not, its output becomes the failure message.
        assertEquals(0, init.waitFor(), output);
        // the library under a name of its own, which the open test takes away
        library = Files.createSymbolicLink(temp.resolve("libtoken.so"), Paths.get(SOFTHSM_LIBRARY));
        // Unlike DirectoryJobsTest, OWM_HOME is not set here; only user.dir is pointed at temp.
        System.setProperty("user.dir", temp.toString());
        Files.createDirectories(temp.resolve("owm/wallets").resolve(System.getProperty("user.name")));
        driver = AppDriver.start();
    }

    @Test
    @Order(1)
    void newPkcs11WalletAsksLibraryAndPasswordAndShowsTheToken() throws Exception
    {
        newWallet(message("1818"));
        // First an empty token password, which is refused; OK brings the information dialog back
        // for the PIN.
        pkcs11Information(library.toString(), "");
        assertEquals(message("1596"), driver.answerAlert("OK"));
        pkcs11Information(library.toString(), PIN);
        // After the PIN is accepted, a Yes leads on to the certificate-request dialog.
        assertEquals(message("1599"), driver.answerAlert("Yes"));
        driver.fillOkAndWait(message("1637"), "CNField", "bob");
        driver.answerAlert("OK");
        driver.finish();
        // The recorded library is the symlink path, not its target, which is what lets test 3
        // break it.
        assertEquals(library.toString(), rootDetail("1819"));
        assertEquals(TOKEN, rootDetail("1829"));

        // the request's key is on the token, and its certificate goes in beside it
        TestCertificateAuthority ca = new TestCertificateAuthority("CN=Token CA");
        // Signs request 0 of the driver's in-memory wallet, whose key pair was made on the token.
        X509Certificate certificate = ca.sign(driver.client().getB64CertReq(0));
        // The PEM holds the user certificate followed by the CA certificate.
        importUserCertificate(TestCertificateAuthority.pem(certificate, ca.getCertificate()));
        assertEquals(certificate, tokenCertificateWithKey(certificate.getPublicKey().getEncoded()));

        // removing it puts a placeholder signed on the token back beside the key; it imports again
        driver.select(driver.walletRoot().getItem(0));
        driver.click("CERT_REM_USERCERT");
        assertEquals(message("1650"), driver.answerAlert("Yes"));
        driver.finish();
        assertEquals(message("1551") + ":[" + message("1557") + "]", driver.treeRows().get(0));
        X509Certificate placeholder = (X509Certificate)
            tokenCertificateWithKey(certificate.getPublicKey().getEncoded());
        // verify throws unless the placeholder was signed with the key matching this public key,
        // that is the token's private key.
        placeholder.verify(certificate.getPublicKey());
        // This time only the user certificate is imported, with no CA certificate.
        importUserCertificate(TestCertificateAuthority.pem(certificate));
        assertEquals(message("1551") + ":[" + message("1558") + "]", driver.treeRows().get(0));
        assertEquals(certificate, tokenCertificateWithKey(certificate.getPublicKey().getEncoded()));

        driver.click("WALLET_SAVE_AS");
        driver.chooseDirectory(temp.resolve("p11").toFile());
        driver.finish();
        // After saving, the file holds no private-key entries, because the key lives only on the
        // token.
        assertEquals(List.of(), privateKeyCertificates(temp.resolve("p11")));
        driver.click("WALLET_CLOSE");
        driver.finish();
    }

    @Test
    @Order(2)
    void newPkcs11WalletRefusesALibraryThatDoesNotLoadAndAWrongPin()
    {
        newWallet(message("1818"));
        pkcs11Information(temp.resolve("nolib.so").toString(), PIN);
        // A library that does not exist gives the alert prefixed 43000.
        assertEquals("43000. " + message("1598"), driver.answerAlert("OK"));
        driver.finish();

        newWallet(message("1818"));
        pkcs11Information(SOFTHSM_LIBRARY, "wrong-pin");
        // With a wrong PIN the alert names the token; answering No gives up and closes the wallet.
        assertEquals("43001. " + message("1825") + TOKEN + message("1011"), driver.answerAlert("No"));
        driver.finish();
        // the wallet is closed again: no wallet commands
        assertTrue(driver.isEnabled("WALLET_NEW"));
        assertFalse(driver.isEnabled("WALLET_CLOSE"));
    }

    @Test
    @Order(3)
    void openChecksTheTokenAndAsksTheLibraryAgainWhenItDoesNotLoad() throws Exception
    {
        // With the symlink gone, the library path saved in the p11 wallet no longer loads.
        Files.delete(library);
        openWallet(temp.resolve("p11"));
        assertEquals("43000. " + message("1824"), driver.answerAlert("OK"));
        // The real library is given, and test 3 then checks that the wallet now records it.
        pkcs11Information(SOFTHSM_LIBRARY, PIN);
        driver.finish();
        assertEquals(message("1605"), driver.status());
        assertEquals(message("1551") + ":[" + message("1558") + "]", driver.treeRows().get(0));
        assertEquals(SOFTHSM_LIBRARY, rootDetail("1819"));
        driver.click("WALLET_CLOSE");
        driver.finish();
    }

    @Test
    @Order(4)
    void convertPutsTheSslKeyOnTheTokenAndMakesAPkcs11Wallet() throws Exception
    {
        Path standard = Files.createDirectories(temp.resolve("standard"));
        OwmoClient client = new OwmoClient();
        client.createNewEmptyWallet(WALLET_PASSWORD);
        // Two requests: index 0 gets the S/MIME certificate and index 1 the SSL one.
        client.createCertificateRequest("CN=mail,O=Example", 2048);
        client.createCertificateRequest("CN=carol,O=Example", 2048);
        client.storeAsWallet(standard.toString());
        // an S/MIME certificate first, the SSL one second
        TestCertificateAuthority ca = new TestCertificateAuthority("CN=Token CA");
        X509Certificate mail = ca.sign(client.getB64CertReq(0), KeyPurposeId.id_kp_emailProtection);
        X509Certificate certificate = ca.sign(client.getB64CertReq(1), KeyPurposeId.id_kp_serverAuth);
        for (X509Certificate userCertificate : List.of(mail, certificate))
        {
            // The same user.pem is overwritten on each pass, which is fine because each is
            // imported before the next is written.
            Path pem = Files.write(temp.resolve("user.pem"), TestCertificateAuthority.pem(userCertificate).getBytes());
            NZWallet.main(new String[] {WALLET_PASSWORD, "file:" + standard, pem.toString(), "NZDST_CERTIFICATE"});
        }

        openWallet(standard);
        driver.finish();
        driver.select(driver.walletRoot());
        // The convert command is found by its caption in the frame, on the event thread, and then
        // clicked as a driver job.
        AbstractButton convert = AppDriver.onEdt(() -> (AbstractButton) button(driver.frame(), message("1834")));
        driver.runJob(() -> convert.doClick(0));
        pkcs11Information(SOFTHSM_LIBRARY, PIN);
        driver.finish();
        assertEquals(SOFTHSM_LIBRARY, rootDetail("1819"));
        assertEquals(TOKEN, rootDetail("1829"));

        // Only the SSL key was moved: its certificate now sits on the token, and the mail key is
        // not there.
        assertEquals(certificate, tokenCertificateWithKey(certificate.getPublicKey().getEncoded()));
        assertNull(tokenCertificateWithKey(mail.getPublicKey().getEncoded()));

        driver.click("WALLET_SAVE");
        driver.finish();
        // The saved file keeps only the S/MIME key entry, since the SSL key went to the token.
        assertEquals(List.of(mail), privateKeyCertificates(standard));
        driver.click("WALLET_CLOSE");
        driver.finish();
    }

    @Test
    @Order(5)
    void main5MakesAPkcs11WalletOnItsFixedLibraryAndFolders() throws Exception
    {
        Path lunaLibrary = Paths.get("/usr/lunasa/lib/libCryptoki2.so");
        Path folder = Paths.get("/scratch/testuser/project/eleven/owman/jni_removal/wall/clntp11");
        try
        {
            // NOFOLLOW_LINKS makes an existing link count as present even if it is broken, so an
            // earlier run's link is reused rather than recreated.
            if (!Files.exists(lunaLibrary, LinkOption.NOFOLLOW_LINKS))
                Files.createSymbolicLink(Files.createDirectories(lunaLibrary.getParent()).resolve(
                    lunaLibrary.getFileName()), Paths.get(SOFTHSM_LIBRARY));
            Files.createDirectories(folder);
            // An old creq.txt is removed, so the check below sees the file that main5 writes in
            // this run.
            Files.deleteIfExists(folder.resolve("creq.txt"));
        }
        catch (AccessDeniedException e)
        {
            // Abort marks the test as skipped rather than failed when the fixed folders cannot be
            // written.
            Assumptions.abort("main5's fixed paths need root, as the README says: " + e.getMessage());
        }
        OwmoClient.main5(new String[0]);

        assertTrue(new String(Files.readAllBytes(folder.resolve("creq.txt"))).contains("CERTIFICATE REQUEST"));
        OwmoClient client = new OwmoClient();
        // The password is the literal text "WALLET_PASSWORD", not this class's constant.
        assertTrue(client.loadWallet(folder.toString(), "WALLET_PASSWORD"));
        assertEquals(TOKEN, client.getPKCS11Token());
        assertEquals(lunaLibrary.toString(), client.getPKCS11Library());
        // the request's key stays on the token
        PKCS10CertificationRequest request = (PKCS10CertificationRequest)
            new PEMParser(new StringReader(client.getB64CertReq(0))).readObject();
        // A non-null result means a key entry on the token has the request's public key.
        assertNotNull(tokenCertificateWithKey(request.getSubjectPublicKeyInfo().getEncoded()));
    }

    /** The certificate the token keeps beside the private key of that public key (DER), or null. */
    private static Certificate tokenCertificateWithKey(byte[] publicKey) throws Exception
    {
        // Text that begins with "--" is read by SunPKCS11 as the configuration itself;
        // slotListIndex=0 picks the first slot, where setup made the token.
        AuthProvider token = (AuthProvider) Security.getProvider("SunPKCS11")
            .configure("--name=check\nlibrary=" + SOFTHSM_LIBRARY + "\nslotListIndex=0");
        KeyStore tokenKeys = KeyStore.getInstance("PKCS11", token);
        // Loading with the PIN logs in to the token.
        tokenKeys.load(null, PIN.toCharArray());
        try
        {
            // Public keys are compared by their DER encoding, and the first key entry that matches
            // wins.
            for (String alias : Collections.list(tokenKeys.aliases()))
                if (tokenKeys.isKeyEntry(alias)
                    && Arrays.equals(publicKey, tokenKeys.getCertificate(alias).getPublicKey().getEncoded()))
                    return tokenKeys.getCertificate(alias);
            return null;
        }
        finally
        {
            // Logs out even after an early return, so each call starts from a fresh login.
            token.logout();
        }
    }

    /** The certificates of the private-key entries of the ewallet.p12 in dir. */
    private static List<Certificate> privateKeyCertificates(Path dir) throws Exception
    {
        KeyStore saved = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(dir.resolve("ewallet.p12").toFile()))
        {
            // Every wallet saved in these tests uses WALLET_PASSWORD.
            saved.load(in, WALLET_PASSWORD.toCharArray());
        }
        List<Certificate> certificates = new ArrayList<Certificate>();
        // Only private-key entries are kept; trusted-certificate entries are skipped.
        for (String entry : Collections.list(saved.aliases()))
            if (saved.entryInstanceOf(entry, KeyStore.PrivateKeyEntry.class))
                certificates.add(saved.getCertificate(entry));
        return certificates;
    }

    /** Operations > Import User Certificate of pasted PEM text; the status tells it is in. */
    private static void importUserCertificate(String pem)
    {
        driver.click("IMPORT_USER_CERT");
        // The dialog is first answered OK, and then the PEM is pasted into the CertText field of
        // the dialog with the same title.
        driver.press(driver.dialog(message("1643")), "OK");
        driver.fillAndOk(message("1643"), "CertText", pem);
        driver.finish();
        assertEquals(message("1644"), driver.status());
    }

    /** Wallet > New of that type, with the wallet password. */
    private static void newWallet(String type)
    {
        driver.click("WALLET_NEW");
        // The wallet type is picked by its visible text in WalletTypeChoice before the password
        // fields are filled.
        driver.choose(driver.dialog(message("1595")), "WalletTypeChoice", type);
        driver.fillOkAndWait(message("1595"), "PassField", WALLET_PASSWORD, "ConfirmPassField", WALLET_PASSWORD);
    }

    /** Wallet > Open of the wallet in dir, with the wallet password. */
    private static void openWallet(Path dir)
    {
        driver.click("WALLET_OPEN");
        driver.chooseDirectory(dir.toFile());
        driver.fillOkAndWait(message("1601"), "PassField", WALLET_PASSWORD);
    }

    /** Answers the PKCS11 Information dialog: vendor Other, the library and the token password. */
    private static void pkcs11Information(String libraryPath, String password)
    {
        Dialog information = driver.dialog(message("1822"));
        // The vendor is set before the fields are filled, so the library path is typed in by hand.
        driver.choose(information, "VendorChoice", message("1831"));
        driver.fillOkAndWait(message("1822"), "LibraryField", libraryPath, "PassField", password);
    }

    /** The value the wallet root's detail shows beside the caption of that message key. */
    private static String rootDetail(String captionKey)
    {
        // Selecting the root makes the detail panel show the root's fields.
        driver.select(driver.walletRoot());
        return AppDriver.onEdt(() -> {
            JLabel caption = (JLabel) labelled(driver.frame(), message(captionKey));
            assertNotNull(caption, "no " + message(captionKey) + " in the detail");
            // The caption's labelFor is the label that shows the value, and it is cast to JLabel.
            return ((JLabel) caption.getLabelFor()).getText();
        });
    }

    /**
     * Searches depth-first and returns the first showing label with exactly this text; labels
     * hidden in other panels are passed over.
     */
    private static Component labelled(Container container, String text)
    {
        for (Component child : container.getComponents())
        {
            if (child instanceof JLabel && text.equals(((JLabel) child).getText()) && child.isShowing())
                return child;
            Component found = child instanceof Container ? labelled((Container) child, text) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    /**
     * Searches depth-first and returns the first button with exactly this text, whether or not it
     * is showing; it returns null when there is none.
     */
    private static Component button(Container container, String label)
    {
        for (Component child : container.getComponents())
        {
            if (child instanceof AbstractButton && label.equals(((AbstractButton) child).getText()))
                return child;
            Component found = child instanceof Container ? button((Container) child, label) : null;
            if (found != null)
                return found;
        }
        return null;
    }
}
