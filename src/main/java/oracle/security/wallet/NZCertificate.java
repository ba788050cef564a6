/*
 * Presents one X509Certificate as the text the wallet screens show: names, hex serial, expiry, key
 * type and size, a usage summary, PEM and colon-separated digests. The usage summary combines the
 * key usage bits with the extended key usage list. Key size parses the encoded public key with
 * Bouncy Castle's PublicKeyFactory through a static helper that NZCertReq also calls. Every field
 * is final and set by the package-private constructor, so no value changes after creation.
 */
package oracle.security.wallet;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import oracle.security.crypto.util.Utils;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.ECKeyParameters;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.crypto.util.PublicKeyFactory;

/**
 * A certificate of a persona: a user certificate (NZDST_CERTIFICATE, tied to its key pair) or a
 * trusted one (NZDST_CLEAR_PTP). Names are RFC 2253 text without spaces, e.g. "CN=x,O=y,C=US".
 */
public class NZCertificate
{
    /**
     * Extended key usage OIDs in the dotted form getExtendedKeyUsage returns; the last one is
     * anyExtendedKeyUsage.
     */
    private static final String SERVER_AUTH = "1.3.6.1.5.5.7.3.1";
    private static final String CLIENT_AUTH = "1.3.6.1.5.5.7.3.2";
    private static final String CODE_SIGNING = "1.3.6.1.5.5.7.3.3";
    private static final String EMAIL_PROTECTION = "1.3.6.1.5.5.7.3.4";
    private static final String ANY_USAGE = "2.5.29.37.0";

    private final X509Certificate certificate;
    private final String identityType;
    private final int keyPairCount;

    /**
     * NZPersona passes "NZDST_CERTIFICATE" with the key pair id for user certificates,
     * "NZDST_CLEAR_PTP" with 0 for trusted ones, and null when it only needs the PEM text.
     */
    NZCertificate(X509Certificate certificate, String identityType, int keyPairCount)
    {
        this.certificate = certificate;
        this.identityType = identityType;
        this.keyPairCount = keyPairCount;
    }

    public String getIdentityType()
    {
        return identityType;
    }

    /** The PEM text, as ASCII bytes. */
    public byte[] getCertBytes()
    {
        return toB64Format().getBytes(StandardCharsets.US_ASCII);
    }

    /** The id of the owning key pair (user certificates). */
    public int getKeyPairCount()
    {
        return keyPairCount;
    }

    public String getSubName()
    {
        return certificate.getSubjectX500Principal().getName();
    }

    public String getIssuerName()
    {
        return certificate.getIssuerX500Principal().getName();
    }

    public int getVersion()
    {
        return certificate.getVersion();
    }

    /** Serial number in hexadecimal. */
    public String getSerialNumber()
    {
        // No leading zeros: a serial of 255 gives "FF".
        return certificate.getSerialNumber().toString(16).toUpperCase();
    }

    public String getExpiryDate()
    {
        return certificate.getNotAfter().toString();
    }

    /** Modulus bits for RSA, field bits for EC; 0 for other key types. */
    public int getKeySize()
    {
        try
        {
            // Re-encodes the JCA key as SubjectPublicKeyInfo so the same keySize serves both
            // certificates and requests.
            return keySize(SubjectPublicKeyInfo.getInstance(certificate.getPublicKey().getEncoded()));
        }
        catch (IOException unknownKeyType)
        {
            return 0;
        }
    }

    public String getKeyType()
    {
        return certificate.getPublicKey().getAlgorithm();
    }

    /**
     * What the certificate may be used for, e.g. "SSL, S/MIME, CA". A certificate without usage
     * extensions may be used for anything.
     */
    public String getKeyUsage()
    {
        // Index 0 is digitalSignature, 1 nonRepudiation, 2 keyEncipherment, 4 keyAgreement and 5
        // keyCertSign; the array is null when the extension is absent, which the tests below read
        // as allowing every use.
        boolean[] keyUsage = certificate.getKeyUsage();
        List<String> extended;
        try
        {
            extended = certificate.getExtendedKeyUsage();
        }
        catch (CertificateException e)
        {
            // An unparsable extended key usage extension is handled like an absent one, so it
            // restricts nothing.
            extended = null;
        }
        boolean anyExtended = extended == null || extended.contains(ANY_USAGE);
        List<String> uses = new ArrayList<String>();
        // Example: key usage digitalSignature with extended usage serverAuth only passes here,
        // fails S/MIME for lack of emailProtection, and the result is "SSL".
        if ((keyUsage == null || keyUsage[0] || keyUsage[2] || keyUsage[4])
            && (anyExtended || extended.contains(SERVER_AUTH) || extended.contains(CLIENT_AUTH)))
        {
            uses.add("SSL");
        }
        if ((keyUsage == null || keyUsage[0] || keyUsage[1] || keyUsage[2])
            && (anyExtended || extended.contains(EMAIL_PROTECTION)))
        {
            uses.add("S/MIME");
        }
        // Code signing needs the explicit OID; anyExtendedKeyUsage or a missing extension does not
        // add it.
        if (extended != null && extended.contains(CODE_SIGNING))
        {
            uses.add("Code signing");
        }
        // getBasicConstraints is -1 for a non-CA and the path length limit otherwise, so any CA
        // flag, or the keyCertSign bit, marks it CA.
        if (certificate.getBasicConstraints() >= 0 || (keyUsage != null && keyUsage[5]))
        {
            uses.add("CA");
        }
        return uses.isEmpty() ? "None" : String.join(", ", uses);
    }

    public String getMD5Digest()
    {
        return fingerprint("MD5");
    }

    public String getSHA1Digest()
    {
        return fingerprint("SHA-1");
    }

    /** PEM: BEGIN CERTIFICATE line, base64 lines, END CERTIFICATE line, each ending in a newline. */
    public String toB64Format()
    {
        try
        {
            return "-----BEGIN CERTIFICATE-----\n" + Utils.toBase64(certificate.getEncoded())
                + "-----END CERTIFICATE-----\n";
        }
        catch (CertificateException e)
        {
            throw new IllegalStateException(e);
        }
    }

    static int keySize(SubjectPublicKeyInfo publicKey) throws IOException
    {
        AsymmetricKeyParameter key = PublicKeyFactory.createKey(publicKey);
        if (key instanceof RSAKeyParameters)
        {
            // A 2048-bit RSA modulus gives 2048; an EC key on secp256r1 gives the curve's field
            // size, 256.
            return ((RSAKeyParameters) key).getModulus().bitLength();
        }
        if (key instanceof ECKeyParameters)
        {
            return ((ECKeyParameters) key).getParameters().getCurve().getFieldSize();
        }
        return 0;
    }

    private String fingerprint(String algorithm)
    {
        try
        {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(certificate.getEncoded());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest)
            {
                // Masking with 0xff keeps each byte in 0 to 255 so it prints as exactly two hex
                // digits; bytes 0x0A and 0xFF give "0A:FF".
                hex.append(hex.length() == 0 ? "" : ":").append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        }
        catch (Exception e)
        {
            throw new IllegalStateException(e);
        }
    }
}
