package oracle.security.wallet;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import oracle.security.crypto.util.Utils;

import org.bouncycastle.asn1.pkcs.CertificationRequest;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

/**
 * The PKCS#10 certificate request of a key pair.
 */
public class NZCertReq
{
    private final byte[] request;
    private final String subject;

    NZCertReq(byte[] request, String subject)
    {
        this.request = request;
        this.subject = subject;
    }

    /** The PEM text, as ASCII bytes. */
    public byte[] getCertReqBytes()
    {
        return toB64Format().getBytes(StandardCharsets.US_ASCII);
    }

    /** The subject as it was given when the request was made. */
    public String getSubName()
    {
        return subject;
    }

    /** Modulus bits for RSA, field bits for EC. */
    public int getKeySize() throws NZException
    {
        try
        {
            return NZCertificate.keySize(publicKey());
        }
        catch (IOException e)
        {
            throw new NZException("Unreadable certificate request key: " + e.getMessage());
        }
    }

    /** "RSA" or "EC". */
    public String getKeyType()
    {
        String oid = publicKey().getAlgorithm().getAlgorithm().getId();
        return oid.equals("1.2.840.113549.1.1.1") ? "RSA" : oid.equals("1.2.840.10045.2.1") ? "EC" : oid;
    }

    /** PEM with NEW CERTIFICATE REQUEST markers, each line ending in a newline. */
    public String toB64Format()
    {
        return "-----BEGIN NEW CERTIFICATE REQUEST-----\n" + Utils.toBase64(request)
            + "-----END NEW CERTIFICATE REQUEST-----\n";
    }

    private SubjectPublicKeyInfo publicKey()
    {
        return CertificationRequest.getInstance(request).getCertificationRequestInfo()
            .getSubjectPublicKeyInfo();
    }
}
