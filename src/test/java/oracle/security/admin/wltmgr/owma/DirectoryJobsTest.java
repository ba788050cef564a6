/*
 * Drives the wallet manager's GUI through AppDriver against an in-memory LDAP directory started
 * once for the class, covering upload of a wallet to a directory entry and download back from it.
 * All tests share static state: the directory and its port, the temp folder used as OWM_HOME and
 * user.dir, and one driver. Each ordered test therefore builds on what the previous ones left
 * behind, such as the uploaded wallet and the server and port written to owm.ora. Helpers build
 * signed wallets with OwmoClient, a CA and NZWallet, then read back owm.ora and the entry's
 * userPKCS12 attribute to compare with what the GUI did.
 */
package oracle.security.admin.wltmgr.owma;

import static oracle.security.admin.wltmgr.owma.AppDriver.message;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dialog;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPairGenerator;
import java.util.Arrays;
import java.util.Date;
import java.util.Properties;

import javax.swing.text.JTextComponent;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;

import oracle.security.admin.wltmgr.owmo.OwmoClient;
import oracle.security.wallet.NZWallet;
import oracle.security.wallet.TestCertificateAuthority;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * Wallet > Upload to Directory and Download from Directory against a directory on 127.0.0.1
 * (the README's LDIF: cn=alice,dc=example,dc=com with the password welcome1). The tests run in
 * order, as one user's session.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class DirectoryJobsTest
{
    /**
     * DN of the entry that uploads write to and downloads read from; storedWallet reads the wallet
     * bytes from this entry.
     */
    static final String USER = "cn=alice,dc=example,dc=com";
    /**
     * Test 5 also uses this as the wallet password, so that download can open the wallet without
     * asking for another password.
     */
    static final String DIRECTORY_PASSWORD = "welcome1";
    static final String WALLET_PASSWORD = "wallet123";

    /**
     * Being static, one folder serves the whole class, so files written by one test are still
     * there for the next.
     */
    @TempDir
    static Path temp;
    static InMemoryDirectoryServer directory;
    static String port;
    static AppDriver driver;

    @BeforeAll
    static void startDirectoryAndProgram() throws Exception
    {
        // Port 0 lets the server take any free port; the real port is read back and typed into the
        // dialogs as text.
        directory = LocalDirectory.start(0,
            Path.of(DirectoryJobsTest.class.getResource("/directory.ldif").toURI()).toString());
        port = String.valueOf(directory.getListenPort());
        // Both properties are set before AppDriver.start, so the program keeps owm.ora and its
        // wallets under temp, where settings() reads owm.ora.
        System.setProperty("OWM_HOME", temp.toString());
        System.setProperty("user.dir", temp.toString());
        // The per-user wallets folder under temp is made before the program starts.
        Files.createDirectories(temp.resolve("owm/wallets").resolve(System.getProperty("user.name")));
        driver = AppDriver.start();
    }

    @AfterAll
    static void stopDirectory()
    {
        // The true argument also closes client connections that are still open.
        directory.shutDown(true);
    }

    @Test
    @Order(1)
    void uploadWithoutSslCertificateSavesFirstThenAsksTheDirectoryPassword() throws Exception
    {
        // This wallet has an S/MIME-only certificate and a password different from the directory
        // password, which test 3 relies on.
        Path saved = walletWithCertificate("smime", WALLET_PASSWORD, true);
        openWallet(saved, WALLET_PASSWORD);
        // a second request leaves the wallet unsaved
        driver.click("CERT_REQ_ADD");
        driver.fillOkAndWait(message("1637"), "CNField", "bob");
        driver.answerAlert("OK");
        driver.finish();

        driver.click("WALLET_UPLOAD");
        // Answering Yes lets the unsaved wallet be saved before the directory dialog; the later
        // byte comparison with the saved ewallet.p12 depends on that save.
        assertEquals(message("1403"), driver.answerAlert("Yes"));
        // the wallet password is tried first; the directory refuses it and the passphrase is asked
        driver.fillOkAndWait(message("1418"), "UserField", USER, "ServerField", "localhost", "PortField", port);
        // The same dialog comes back, and this time only the passphrase is filled.
        driver.fillOkAndWait(message("1418"), "PassField", DIRECTORY_PASSWORD);
        driver.finish();

        assertEquals(message("1401"), driver.status());
        OwmoClient reader = new OwmoClient();
        assertTrue(reader.loadWallet(saved.toString(), WALLET_PASSWORD));
        // Two key pairs: the certificate's and the added request's, which proves the save included
        // the second request.
        assertEquals(2, reader.getKpCount());
        // The entry holds exactly the bytes of the saved file.
        assertArrayEquals(Files.readAllBytes(saved.resolve("ewallet.p12")), storedWallet());
        assertEquals("localhost", settings().getProperty("LDAPServer"));
        // With an S/MIME-only certificate the port is stored under LDAPsmimePort; test 5 checks
        // LDAPsslPort instead.
        assertEquals(port, settings().getProperty("LDAPsmimePort"));
    }

    @Test
    @Order(2)
    void uploadRefusesAnEmptyUserAPortThatIsNoNumberAndAWrongPassphrase()
    {
        driver.click("WALLET_UPLOAD");
        Dialog smime = driver.dialog(message("1418"));
        // The dialog comes up pre-filled from what test 1 wrote to owm.ora.
        assertEquals("localhost", text(smime, "ServerField"));
        assertEquals(port, text(smime, "PortField"));
        driver.fillOkAndWait(message("1418"), "UserField", "");
        // An empty user is refused; Yes brings the dialog back for the next fill.
        assertEquals(message("1404") + message("1011"), driver.answerAlert("Yes"));
        driver.fillOkAndWait(message("1418"), "UserField", USER, "PortField", "abc");
        // The alert carries the NumberFormatException text for "abc".
        assertEquals("Invalid port For input string: \"abc\"", driver.answerAlert("OK"));
        driver.finish();

        driver.click("WALLET_UPLOAD");
        driver.fillOkAndWait(message("1418"), "UserField", USER);
        driver.fillOkAndWait(message("1418"), "PassField", "wrong123");
        // Only the start of the alert is fixed; whatever follows the newline is not checked.
        assertTrue(driver.answerAlert("OK").startsWith(message("1402") + "\n"));
        driver.finish();
    }

    @Test
    @Order(3)
    void downloadAsksTheWalletPasswordWhenTheDirectoryPasswordDoesNotOpenIt()
    {
        driver.click("WALLET_DOWNLOAD");
        driver.fillOkAndWait(message("1631"), "UserField", USER, "PassField", DIRECTORY_PASSWORD);
        // The directory password does not open this wallet, because it was saved under
        // WALLET_PASSWORD; Yes leads on to the wallet-password dialog.
        assertEquals(message("1407"), driver.answerAlert("Yes"));
        driver.fillOkAndWait(message("1601"), "PassField", "wrong123");
        // A wrong wallet password is refused, and Yes asks for it again.
        assertEquals(message("1604") + message("1011"), driver.answerAlert("Yes"));
        driver.fillOkAndWait(message("1601"), "PassField", WALLET_PASSWORD);
        driver.finish();

        assertEquals(message("1405"), driver.status());
        // The ready certificate and the request saved in test 1 both came back from the directory.
        assertEquals(Arrays.asList("Certificate:[Ready]", "Certificate:[Requested]", "Trusted Certificates"),
                     driver.treeRows());
        // the downloaded wallet is only in memory: closing it asks to save it
        driver.click("WALLET_CLOSE");
        // No declines saving, so nothing is written to disk.
        assertEquals(message("1635"), driver.answerAlert("No"));
        driver.finish();
    }

    @Test
    @Order(4)
    void downloadFromAServerThatDoesNotAnswerOrWithTheWrongPassword()
    {
        // Two failures that must give the same alert: port 1, where nothing listens, and the right
        // port with a wrong password.
        for (String[] attempt : new String[][] {{"1", DIRECTORY_PASSWORD}, {port, "wrong123"}})
        {
            driver.click("WALLET_DOWNLOAD");
            driver.fillOkAndWait(message("1631"), "UserField", USER, "PassField", attempt[1], "PortField", attempt[0]);
            assertEquals(message("1421"), driver.answerAlert("OK"));
            driver.finish();
        }
    }

    @Test
    @Order(5)
    void uploadWithUserCertificateAsksServerAndPortThenDownloadOpensWithTheDirectoryPassword() throws Exception
    {
        // a wallet with a user certificate for the entry's name, under the entry's password
        Path sslWallet = walletWithCertificate("ssl", DIRECTORY_PASSWORD, false);
        openWallet(sslWallet, DIRECTORY_PASSWORD);

        driver.click("WALLET_UPLOAD");
        // A wallet whose certificate allows SSL gets the server-and-port dialog instead; here the
        // empty server is refused first.
        driver.fillOkAndWait(message("1417"), "Server", "", "Port", port);
        assertEquals(message("1404") + message("1011"), driver.answerAlert("Yes"));
        driver.fillOkAndWait(message("1417"), "Server", "localhost");
        driver.finish();
        assertEquals(message("1401"), driver.status());
        assertArrayEquals(Files.readAllBytes(sslWallet.resolve("ewallet.p12")), storedWallet());
        // This time the port is stored under LDAPsslPort.
        assertEquals(port, settings().getProperty("LDAPsslPort"));

        driver.click("WALLET_DOWNLOAD");
        driver.fillOkAndWait(message("1631"), "UserField", USER, "PassField", DIRECTORY_PASSWORD);
        // Unlike test 3, no wallet-password dialog follows, since the wallet password equals the
        // directory password.
        assertEquals(message("1407"), driver.answerAlert("Yes"));
        driver.finish();
        assertEquals(message("1405"), driver.status());
        // A single certificate row and no request, matching the wallet built here.
        assertEquals(Arrays.asList("Certificate:[Ready]", "Trusted Certificates"), driver.treeRows());
    }

    /**
     * A saved wallet in temp/name with a user certificate for the entry's name, signed by a CA of
     * the test; emailOnly limits it to S/MIME (no SSL usage).
     */
    private static Path walletWithCertificate(String name, String password, boolean emailOnly) throws Exception
    {
        // Fails with an exception if the name was already used, since createDirectories refuses an
        // existing non-directory; each name is used once.
        Path dir = Files.createDirectories(temp.resolve(name));
        OwmoClient client = new OwmoClient();
        client.createNewEmptyWallet(password);
        // the request takes the name root first, as the request dialog hands it on
        client.createCertificateRequest("DC=com,DC=example,CN=alice", 1024);
        client.storeAsWallet(dir.toString());
        String request = client.getB64CertReq(0);
        // With emailOnly the certificate is built here with only the email-protection usage;
        // otherwise the test CA signs the request.
        byte[] certificate = emailOnly ? emailCertificate(request)
            : new TestCertificateAuthority("CN=Directory CA").sign(request).getEncoded();
        Path file = Files.write(temp.resolve(name + ".der"), certificate);
        // NZWallet.main puts the DER certificate into the stored wallet in dir, opened with the
        // given password, as type NZDST_CERTIFICATE.
        NZWallet.main(new String[] {password, "file:" + dir, file.toString(), "NZDST_CERTIFICATE"});
        return dir;
    }

    private static byte[] emailCertificate(String pemRequest) throws Exception
    {
        PKCS10CertificationRequest request =
            (PKCS10CertificationRequest) new PEMParser(new StringReader(pemRequest)).readObject();
        // A new RSA key made only to sign this certificate; "CN=Mail CA" is just the issuer name
        // and has no certificate of its own.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        Date now = new Date();
        // Serial 1, valid from now for 86400000 ms, that is 24 hours; subject and public key come
        // from the request, so the certificate matches the wallet's key.
        X509v3CertificateBuilder builder = new X509v3CertificateBuilder(new X500Name("CN=Mail CA"),
            BigInteger.ONE, now, new Date(now.getTime() + 86400000L), request.getSubject(),
            request.getSubjectPublicKeyInfo());
        // A non-critical extended key usage listing only email protection, so the certificate has
        // no SSL usage.
        builder.addExtension(Extension.extendedKeyUsage, false,
            new ExtendedKeyUsage(KeyPurposeId.id_kp_emailProtection));
        return builder.build(new JcaContentSignerBuilder("SHA256withRSA")
            .build(generator.generateKeyPair().getPrivate())).getEncoded();
    }

    /** Wallet > Open of the wallet in dir. */
    private static void openWallet(Path dir, String password)
    {
        driver.click("WALLET_OPEN");
        driver.chooseDirectory(dir.toFile());
        driver.fillOkAndWait(message("1601"), "PassField", password);
        driver.finish();
        // Fails the test unless the status bar shows the open-success message.
        assertEquals(message("1605"), driver.status());
    }

    private static String text(Dialog dialog, String fieldName)
    {
        // Swing components are read on the event thread, and the field is found by its component
        // name.
        return AppDriver.onEdt(() -> ((JTextComponent) AppDriver.named(dialog, fieldName)).getText());
    }

    /** owm.ora under OWM_HOME. */
    private static Properties settings() throws Exception
    {
        // Read afresh on every call, so it reflects the latest time the program wrote owm.ora.
        Properties settings = new Properties();
        try (InputStream in = new FileInputStream(temp.resolve("owm.ora").toFile()))
        {
            settings.load(in);
        }
        return settings;
    }

    private static byte[] storedWallet() throws Exception
    {
        // If the entry has no userPKCS12 attribute, getAttribute returns null and this throws
        // NullPointerException.
        return directory.getEntry(USER).getAttribute("userPKCS12").getValueByteArray();
    }
}
