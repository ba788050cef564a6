/*
 * Drives OwmoClient through whole wallet jobs: making a wallet with a certificate request, saving
 * and reloading it, having the shared test CA sign the request, installing the answer, and
 * checking statuses, exports, secret-store aliases, PKCS#11 wallets and the fixed-folder drivers.
 * Most tests start from walletWithRequest, which leaves one key pair at index 0. Many of them save
 * to the per-test temporary folder dir and then load it into a fresh client. The CA is built once
 * for the class, while each test gets its own dir.
 */
package oracle.security.admin.wltmgr.owmo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;

import javax.crypto.spec.SecretKeySpec;

import oracle.security.wallet.TestCertificateAuthority;

import org.bouncycastle.asn1.x9.ECNamedCurveTable;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;
import org.bouncycastle.openssl.jcajce.JceOpenSSLPKCS8DecryptorProviderBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.pkcs.PKCS8EncryptedPrivateKeyInfo;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequest;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** The wallet jobs of the GUI, through OwmoClient as WalletCommands calls it. */
class OwmoClientTest
{
    /**
     * Every wallet here is made, loaded and decrypted with this password, including the exported
     * private key.
     */
    private static final String PASSWORD = "welcome1";
    /**
     * Built once in makeCa and shared by every test, so certificates from different tests all
     * chain to the same issuer.
     */
    private static TestCertificateAuthority ca;

    @TempDir
    Path dir;

    @BeforeAll
    static void makeCa() throws Exception
    {
        ca = new TestCertificateAuthority("CN=Test CA,O=Example,C=US");
    }

    /**
     * Makes an empty wallet holding one certificate request at index 0 and asserts that the
     * request succeeded.
     */
    private static OwmoClient walletWithRequest(String key) throws Exception
    {
        OwmoClient client = new OwmoClient();
        client.createNewEmptyWallet(PASSWORD);
        String subject = "C=US, O=Example, CN=" + key;
        // All-digit keys take the int overload as an RSA size, so "1024" becomes
        // createCertificateRequest(subject, 1024), while curve names such as "secp256r1" take the
        // String overload.
        assertTrue(key.matches("\\d+") ? client.createCertificateRequest(subject, Integer.parseInt(key))
            : client.createCertificateRequest(subject, key));
        return client;
    }

    private static X509Certificate certificate(String pem) throws Exception
    {
        return (X509Certificate) CertificateFactory.getInstance("X.509")
            .generateCertificate(new ByteArrayInputStream(pem.getBytes()));
    }

    @Test
    void everyOfferedKeyTypeMakesARequestForThatKey() throws Exception
    {
        // Numbers are RSA modulus sizes and the rest are named curves, so every size and curve in
        // the list is checked.
        for (String key : new String[] {"512", "768", "1024", "2048", "3072", "4096",
            "secp192r1", "secp224r1", "secp256r1", "secp384r1", "secp521r1",
            "sect163r2", "sect233r1", "sect283r1", "sect409r1", "sect571r1",
            "sect163k1", "sect233k1", "sect283k1", "sect409k1", "sect571k1"})
        {
            // The regex strips the PEM armour lines, and the MIME decoder skips the line breaks
            // left in the Base64 body.
            PKCS10CertificationRequest request = new PKCS10CertificationRequest(
                Base64.getMimeDecoder().decode(walletWithRequest(key).getB64CertReq(0)
                    .replaceAll("-----[A-Z ]+-----", "")));
            // Holds the curve OID for EC keys and is read only in the EC branch.
            Object parameters = request.getSubjectPublicKeyInfo().getAlgorithm().getParameters();
            // An RSA request must carry a modulus of exactly the asked size, e.g. 2048 bits for
            // "2048".
            if (key.matches("\\d+"))
                assertEquals(Integer.parseInt(key), ((RSAPublicKey) new JcaPKCS10CertificationRequest(request)
                    .getPublicKey()).getModulus().bitLength(), key);
            else
                assertEquals(ECNamedCurveTable.getOID(key), parameters, key);
        }
    }

    @ParameterizedTest
    @ValueSource(strings = {"1024", "secp256r1"})
    void requestAnsweredByCaMakesKeyPairReady(String key) throws Exception
    {
        // The wallet is saved and then reloaded, so the request signed below is the one read back
        // from disk.
        walletWithRequest(key).storeAsWallet(dir.toString());
        OwmoClient client = new OwmoClient();
        assertTrue(client.loadWallet(dir.toString(), PASSWORD));

        X509Certificate issued = ca.sign(client.getB64CertReq(0));
        assertEquals(0, client.installB64Cert("NZDST_CERTIFICATE", TestCertificateAuthority.pem(issued)));
        // Status is read only after this refresh, so the test expects 2 once a user certificate is
        // installed on the reloaded wallet.
        client.updateStatusKpcount();
        assertEquals(2, client.getCertStatus(0));
        assertEquals("CN=" + key + ",O=Example,C=US", client.getUserCert(0).getSubjectName());
        // The exported user certificate must decode to the very certificate the CA issued.
        assertEquals(issued, certificate(client.getB64UserCert(0)));

        // the exported private key opens with the wallet password and signs for the certificate
        Object pem = new PEMParser(new StringReader(client.getB64EncPrivateKey(0))).readObject();
        // One provider instance serves the PKCS#8 decryption, the signing and the verifying.
        BouncyCastleProvider bc = new BouncyCastleProvider();
        PrivateKey privateKey = new JcaPEMKeyConverter().setProvider(bc).getPrivateKey(
            ((PKCS8EncryptedPrivateKeyInfo) pem).decryptPrivateKeyInfo(
                new JceOpenSSLPKCS8DecryptorProviderBuilder().setProvider(bc).build(PASSWORD.toCharArray())));
        // The signature algorithm follows the key type: RSA for digit keys and ECDSA for curve
        // names.
        String algorithm = key.matches("\\d+") ? "SHA256withRSA" : "SHA256withECDSA";
        Signature signer = Signature.getInstance(algorithm, bc);
        signer.initSign(privateKey);
        // Any bytes will do as the message; the temporary path is simply a handy string.
        signer.update(dir.toString().getBytes());
        byte[] signature = signer.sign();
        Signature verifier = Signature.getInstance(algorithm, bc);
        verifier.initVerify(issued.getPublicKey());
        verifier.update(dir.toString().getBytes());
        // A valid signature proves that the private key matches the public key in the issued
        // certificate.
        assertTrue(verifier.verify(signature));
    }

    @Test
    void installAndRemoveKeepKeyPairStatusesCurrent() throws Exception
    {
        // Nothing is saved here, so the install works on the wallet that is still in memory.
        OwmoClient client = walletWithRequest("512");
        X509Certificate issued = ca.sign(client.getB64CertReq(0));
        assertEquals(0, client.installB64Cert("NZDST_CERTIFICATE", TestCertificateAuthority.pem(issued)));
        // No status refresh is called, so install itself must move the key pair to status 2.
        assertEquals(2, client.getCertStatus(0));
        assertEquals("CN=512,O=Example,C=US", client.getUserCert(0).getSubjectName());

        assertTrue(client.deleteUserCert(0));
        // Removing only the user certificate drops the status back to 1, with the request kept.
        assertEquals(1, client.getCertStatus(0));
        assertTrue(client.deleteCertificateReq(0));
        // Deleting the request as well leaves no key pairs at all.
        assertEquals(0, client.getKpCount());
    }

    @Test
    void failedLoadLeavesNoWalletLoaded() throws Exception
    {
        walletWithRequest("512").storeAsWallet(dir.toString());
        OwmoClient client = new OwmoClient();
        assertTrue(client.loadWallet(dir.toString(), PASSWORD));
        // A wrong password after a good load must clear the earlier wallet, not leave it in place.
        assertFalse(client.loadWallet(dir.toString(), "wrong123"));
        assertFalse(client.isWalletExists());
        assertEquals(0, client.getKpCount());
        assertFalse(client.isPKCS11Wallet());
    }

    @Test
    void newWalletKeepsNoKeyPairsOfTheWalletBefore() throws Exception
    {
        OwmoClient client = walletWithRequest("512");
        // Re-creating over a wallet that has a request must start from zero key pairs.
        client.createNewEmptyWallet(PASSWORD);
        assertEquals(0, client.getKpCount());

        assertTrue(client.createCertificateRequest("CN=next,C=US", 512));
        // softhsmLibrary runs first as an argument, so the token exists before the PKCS#11 wallet
        // is made with its PIN.
        client.createNewPKCS11Wallet(PASSWORD, softhsmLibrary(), "PKCS11_PIN");
        assertEquals(0, client.getKpCount());
    }

    @Test
    void writingAFailedRequestExportFails() throws Exception
    {
        OwmoClient client = walletWithRequest("512");
        // Only index 0 holds a request, so exporting from index 1 must return -1 and write no
        // file.
        assertEquals(-1, client.writeB64Identity(client.getB64CertReq(1), dir.toString(), "creq.txt"));
        assertFalse(Files.exists(dir.resolve("creq.txt")));
    }

    /** A softhsm2 token in the configuration SOFTHSM2_CONF names (pom.xml sets it); returns its library. */
    private String softhsmLibrary() throws Exception
    {
        // Token files go under the temporary folder, so each run starts with a fresh token store.
        Path tokens = Files.createDirectories(dir.resolve("tokens"));
        // Overwrites the configuration file the variable names; if the variable is unset, Path.of
        // gets null and throws.
        Files.write(Path.of(System.getenv("SOFTHSM2_CONF")),
            ("directories.tokendir = " + tokens + "\nobjectstore.backend = file\nlog.level = ERROR\n").getBytes());
        // The label and PINs here must match the ones createNewPKCS11Wallet is given in the test
        // above.
        Process init = new ProcessBuilder("softhsm2-util", "--init-token", "--free", "--label", "partition_1",
            "--pin", "PKCS11_PIN", "--so-pin", "SO_PKCS11_PIN").redirectErrorStream(true).start();
        // Reading all output before waitFor keeps the child from blocking on a full pipe, and the
        // text becomes the failure message.
        String output = new String(init.getInputStream().readAllBytes());
        assertEquals(0, init.waitFor(), output);
        return "/usr/lib/softhsm/libsofthsm2.so";
    }

    @Test
    void listsSecretStoreAliases() throws Exception
    {
        walletWithRequest("1024").storeAsWallet(dir.toString());
        // secret-store entries come from other tools: add one with the key store API
        File file = dir.resolve("ewallet.p12").toFile();
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(new FileInputStream(file), PASSWORD.toCharArray());
        // A secret-key entry of the kind other tools add, guarded by the same password.
        store.setEntry("app.alpha",
            new KeyStore.SecretKeyEntry(new SecretKeySpec("db1".getBytes(), "HmacSHA256")),
            new KeyStore.PasswordProtection(PASSWORD.toCharArray()));
        store.store(new FileOutputStream(file), PASSWORD.toCharArray());

        OwmoClient client = new OwmoClient();
        assertTrue(client.loadWallet(dir.toString(), PASSWORD));
        // Saving and reloading checks that OwmoClient writes back entries it does not itself
        // manage.
        assertTrue(client.storeWallet(dir.toString()));   // kept across a save
        assertTrue(client.loadWallet(dir.toString(), PASSWORD));
        // Exactly one secret is expected: the entry added above, with the key pair not counted.
        assertEquals(1, client.secretCount());
        assertEquals("app.alpha",
            ((String[]) client.getSecretStoreAliasTableInfo().elementAt(0))[0]);
    }

    /** main3, main4, main2 and main on their fixed folders, made first, as the README says (needs root). */
    @Test
    void fixedPathDriversMakeInstallAndPrintTheirWallets() throws Exception
    {
        // The drivers use this fixed folder, so it has to exist first; without write access here
        // the test is skipped.
        Path wall = Path.of("/scratch/testuser/project/eleven/owman/jni_removal/wall");
        try
        {
            Files.createDirectories(wall.resolve("serv/test_wall"));
            Files.createDirectories(wall.resolve("clntp11"));
        }
        catch (IOException e)
        {
            // assumeTrue(false) marks the test as skipped instead of failed when the folders can't
            // be made.
            assumeTrue(false, "the fixed folders can't be made here: " + e);
        }
        // main3 must leave a certificate request in creq.txt before main4 runs.
        OwmoClient.main3(new String[0]);
        assertTrue(Files.readString(wall.resolve("serv/test_wall/creq.txt")).contains("CERTIFICATE REQUEST"));
        OwmoClient.main4(new String[0]);
        OwmoClient client = new OwmoClient();
        assertTrue(client.loadWallet(wall.resolve("serv/test_wall").toString(), "WALLET_PASSWORD"));
        // After main4 the wallet is expected to hold one key pair and one trusted certificate.
        assertEquals(1, client.getKpCount());
        assertEquals(1, client.getTrustedCertCount());

        // main2 and main read their own copies, so the wallet from main4 is copied into both
        // folders first, replacing older copies.
        Files.copy(wall.resolve("serv/test_wall/ewallet.p12"), wall.resolve("serv/ewallet.p12"),
                   StandardCopyOption.REPLACE_EXISTING);
        Files.copy(wall.resolve("serv/test_wall/ewallet.p12"), wall.resolve("clntp11/ewallet.p12"),
                   StandardCopyOption.REPLACE_EXISTING);
        OwmoClient.main2(new String[0]);
        OwmoClient.main(new String[0]);
        // The same client is reused, so this load replaces the wallet it loaded before.
        assertTrue(client.loadWallet(wall.resolve("clntp11").toString(), "WALLET_PASSWORD"));
        assertEquals(1, client.getTrustedCertCount());
    }
}
