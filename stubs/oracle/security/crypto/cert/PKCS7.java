/* Stand-in for the outside crypto library's PKCS#7 certificate bundle (oracle.security.crypto.cert), built on the JDK and BouncyCastle. */
package oracle.security.crypto.cert;

import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.cms.SignedData;

/**
 * A certificates-only PKCS#7 SignedData: read from DER, or built and encoded.
 */
public class PKCS7
{
    private final Vector certificates = new Vector();

    public PKCS7()
    {
    }

    /**
     * Reads a DER PKCS#7 SignedData. Anything else, PEM text included, gives an IOException.
     */
    public PKCS7(InputStream in) throws IOException
    {
        try
        {
            ContentInfo info = ContentInfo.getInstance(ASN1Primitive.fromByteArray(in.readAllBytes()));
            if (info == null || !ContentInfo.signedData.equals(info.getContentType()))
            {
                throw new IOException("Not a PKCS#7 SignedData");
            }
            ASN1Set certs = SignedData.getInstance(info.getContent()).getCertificates();
            if (certs != null)
            {
                for (Enumeration e = certs.getObjects(); e.hasMoreElements();)
                {
                    certificates.addElement(new X509(((ASN1Encodable) e.nextElement())
                        .toASN1Primitive().getEncoded("DER")));
                }
            }
        }
        catch (IOException e)
        {
            throw e;
        }
        catch (RuntimeException e)
        {
            throw new IOException("Not a PKCS#7 SignedData: " + e.getMessage(), e);
        }
    }

    /** The certificates, as X509 objects. */
    public Vector getCertificates()
    {
        return certificates;
    }

    public void addCertificate(X509 certificate)
    {
        certificates.addElement(certificate);
    }

    /** DER of a SignedData holding the certificates and no signature. */
    public byte[] getEncoded()
    {
        List<X509Certificate> list = new ArrayList<X509Certificate>();
        for (int i = 0; i < certificates.size(); i++)
        {
            list.add(((X509) certificates.elementAt(i)).getCertificate());
        }
        try
        {
            return CertificateFactory.getInstance("X.509").generateCertPath(list).getEncoded("PKCS7");
        }
        catch (CertificateException e)
        {
            throw new IllegalStateException("Cannot encode PKCS#7: " + e.getMessage(), e);
        }
    }
}
