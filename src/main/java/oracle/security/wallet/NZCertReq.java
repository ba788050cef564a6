package oracle.security.wallet;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.security.auth.x500.X500Principal;

import oracle.security.crypto.util.Utils;

import org.bouncycastle.asn1.pkcs.CertificationRequest;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

/**
 * The PKCS#10 certificate request of a key pair.
 */
public class NZCertReq
{
    private final byte[] request;

    NZCertReq(byte[] request)
    {
        // The array is stored, not copied, so later changes to it show through.
        this.request = request;
    }

    /** The PEM text, as ASCII bytes. */
    public byte[] getCertReqBytes()
    {
        return toB64Format().getBytes(StandardCharsets.US_ASCII);
    }

    /** The request's subject in the form NZCertificate.getSubName gives (RFC 2253). */
    public String getSubName()
    {
        try
        {
            // X500Principal.getName gives RFC 2253, so a request's subject compares equal to its
            // certificate's getSubName. An unparsable subject throws IllegalStateException.
            return new X500Principal(CertificationRequest.getInstance(request)
                .getCertificationRequestInfo().getSubject().getEncoded()).getName();
        }
        catch (IOException e)
        {
            throw new IllegalStateException("Unreadable certificate request subject", e);
        }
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
        // Any other algorithm comes back as its raw OID text rather than a name.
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
        // The request is parsed again on every call; nothing is cached.
        return CertificationRequest.getInstance(request).getCertificationRequestInfo()
            .getSubjectPublicKeyInfo();
    }
}
