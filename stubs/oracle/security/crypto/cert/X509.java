/* Stand-in for the outside crypto library's X.509 certificate (oracle.security.crypto.cert), built on the JDK and BouncyCastle. */
package oracle.security.crypto.cert;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.x509.Certificate;

/**
 * One X.509 certificate decoded from DER.
 */
public class X509
{
    private final X509Certificate certificate;

    /**
     * Accepts exactly one DER-encoded certificate and nothing else: PEM text, a PKCS#7 bundle or
     * trailing bytes give an IOException.
     */
    public X509(byte[] der) throws IOException
    {
        try
        {
            // fromByteArray refuses trailing data; getInstance refuses any other structure.
            Certificate.getInstance(ASN1Primitive.fromByteArray(der));
            certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(der));
        }
        catch (IOException e)
        {
            throw e;
        }
        catch (CertificateException | RuntimeException e)
        {
            throw new IOException("Not a DER X.509 certificate: " + e.getMessage(), e);
        }
    }

    /** The decoded certificate. */
    public X509Certificate getCertificate()
    {
        return certificate;
    }
}
