/*
 * Runs the NZWallet command line against a wallet that OwmoClient saved to the temporary folder
 * and then reloads the result with a fresh client to check it. The certificate file is written in
 * each supported format, so a user certificate, a chain or a lone trusted certificate goes in. The
 * last test checks that three arguments print the usage line and that a wrong password throws
 * NZException.
 */
package oracle.security.wallet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.cert.X509Certificate;

import oracle.security.admin.wltmgr.owmo.OwmoClient;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** The command line: java oracle.security.wallet.NZWallet pwd file:dir certfile type. */
class NZWalletTest
{
    private static final String PASSWORD = "welcome1";

    @TempDir
    Path dir;

    @ParameterizedTest
    @ValueSource(strings = {"DER", "PEM", "PEM chain", "PKCS7", "trusted"})
    void installsCertificateFileIntoStoredWallet(String format) throws Exception
    {
        OwmoClient client = new OwmoClient();
        client.createNewEmptyWallet(PASSWORD);
        client.createCertificateRequest("CN=server,C=US", 1024);
        assertTrue(client.storeAsWallet(dir.toString()));
        // A fresh CA per run, so its certificate is the only one that can appear among the trusted
        // ones.
        TestCertificateAuthority ca = new TestCertificateAuthority("CN=CLI CA,C=US");
        X509Certificate caCert = ca.getCertificate();
        X509Certificate user = ca.sign(client.getB64CertReq(0));

        // Picks the file bytes by format; "PEM chain" and "PKCS7" also carry the CA certificate,
        // and "trusted" carries only that certificate.
        byte[] file = format.equals("DER") ? user.getEncoded()
            : format.equals("PEM") ? TestCertificateAuthority.pem(user).getBytes()
            : format.equals("PEM chain") ? TestCertificateAuthority.pem(caCert, user).getBytes()
            : format.equals("PKCS7") ? TestCertificateAuthority.pkcs7(user, caCert)
            : TestCertificateAuthority.pem(caCert).getBytes();
        Path certFile = Files.write(dir.resolve("cert"), file);
        // The last argument is the certificate type: the trusted case installs the CA certificate
        // with NZDST_CLEAR_PTP, all the others install the user certificate with
        // NZDST_CERTIFICATE.
        NZWallet.main(new String[] {PASSWORD, "file:" + dir, certFile.toString(),
            format.equals("trusted") ? "NZDST_CLEAR_PTP" : "NZDST_CERTIFICATE"});

        OwmoClient reader = new OwmoClient();
        assertTrue(reader.loadWallet(dir.toString(), PASSWORD));
        // Only the formats that include the CA certificate should add a trusted certificate.
        boolean chain = format.equals("PEM chain") || format.equals("PKCS7") || format.equals("trusted");
        assertEquals(chain ? 1 : 0, reader.getTrustedCertCount());
        // In the trusted case no user certificate is installed, so the key pair stays at status 1
        // rather than 2.
        assertEquals(format.equals("trusted") ? 1 : 2, reader.getCertStatus(0));
    }

    @Test
    void usageLineAndWrongPassword() throws Exception
    {
        // Standard output is swapped for a buffer so the usage text can be checked, and it is
        // restored in finally even if main throws.
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        try
        {
            // With only three arguments and no type, main prints the usage line instead of
            // installing anything.
            NZWallet.main(new String[] {PASSWORD, "file:" + dir, "cert"});
        }
        finally
        {
            System.setOut(console);
        }
        assertTrue(out.toString().startsWith("java oracle.security.wallet.NZWallet <wltp> file:"));

        OwmoClient client = new OwmoClient();
        client.createNewEmptyWallet(PASSWORD);
        client.createCertificateRequest("CN=server,C=US", 512);
        client.storeAsWallet(dir.toString());
        // A stored wallet must exist first, so that the wrong password, not a missing wallet, is
        // what makes main throw.
        assertThrows(NZException.class, () -> NZWallet.main(
            new String[] {"wrong123", "file:" + dir, "cert", "NZDST_CERTIFICATE"}));
    }
}
