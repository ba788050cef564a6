/*
 * Acts as a small certificate authority for tests. The constructor makes an RSA key and a
 * self-signed CA certificate. sign and issueForNewKey then issue end-entity certificates signed
 * with that same key, either for the subject and public key in a PEM request or for a newly
 * generated key. builder and build share the key and a running serial number, and every
 * certificate they make is valid for one day from its creation. The static helpers turn any chain
 * of certificates into PEM text or PKCS#7 bytes.
 */
package oracle.security.wallet;

import java.io.StringReader;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;

/** A CA for tests: signs the wallet's certificate requests. */
public class TestCertificateAuthority
{
    /**
     * 2048-bit RSA pair whose private half signs every certificate made here, including the CA's
     * own.
     */
    private final KeyPair key;
    private final X509Certificate certificate;
    /**
     * Next serial number; the CA certificate takes 100, so the first issued certificate gets 101,
     * the next 102.
     */
    private long serial = 100;

    public TestCertificateAuthority(String name) throws Exception
    {
        key = rsaKey();
        X509v3CertificateBuilder builder = builder(new X500Name(name),
            SubjectPublicKeyInfo.getInstance(key.getPublic().getEncoded()));
        // A critical basic-constraints extension with the CA flag set lets verifiers accept this
        // certificate as an issuer.
        builder.addExtension(Extension.basicConstraints, true, new BasicConstraints(true));
        certificate = build(builder);
    }

    public X509Certificate getCertificate()
    {
        return certificate;
    }

    /** A certificate answering a PEM certificate request, limited to the extended key usages given. */
    public X509Certificate sign(String pemRequest, KeyPurposeId... usages) throws Exception
    {
        // A PEM holding anything other than a certification request fails at the cast; empty text
        // makes readObject return null and fails on the next line.
        PKCS10CertificationRequest request =
            (PKCS10CertificationRequest) new PEMParser(new StringReader(pemRequest)).readObject();
        X509v3CertificateBuilder builder = builder(request.getSubject(), request.getSubjectPublicKeyInfo());
        // With no usages given, the extension is left out, so the certificate carries no
        // extended-key-usage limit at all.
        if (usages.length > 0)
        {
            builder.addExtension(Extension.extendedKeyUsage, false, new ExtendedKeyUsage(usages));
        }
        return build(builder);
    }

    /** A certificate for a key no wallet holds. */
    public X509Certificate issueForNewKey(String subject) throws Exception
    {
        // The new private key is dropped, so no holder can prove possession of the certified key.
        return build(builder(new X500Name(subject),
            SubjectPublicKeyInfo.getInstance(rsaKey().getPublic().getEncoded())));
    }

    public static String pem(X509Certificate... certificates) throws Exception
    {
        StringBuilder text = new StringBuilder();
        for (X509Certificate c : certificates)
        {
            // The MIME encoder splits the Base64 text into 76-character lines.
            text.append("-----BEGIN CERTIFICATE-----\n")
                .append(Base64.getMimeEncoder().encodeToString(c.getEncoded()))
                .append("\n-----END CERTIFICATE-----\n");
        }
        return text.toString();
    }

    public static byte[] pkcs7(X509Certificate... certificates) throws Exception
    {
        // The chain is encoded in the order given, so callers pass the leaf first when they need a
        // leaf-to-root path.
        return CertificateFactory.getInstance("X.509").generateCertPath(Arrays.asList(certificates))
            .getEncoded("PKCS7");
    }

    private X509v3CertificateBuilder builder(X500Name subject, SubjectPublicKeyInfo publicKey)
    {
        Date now = new Date();
        // certificate is still null only while the constructor runs, so the CA certificate names
        // itself as issuer; later certificates name the CA's subject.
        X500Name issuer = certificate == null ? subject
            : X500Name.getInstance(certificate.getSubjectX500Principal().getEncoded());
        // 86400000 ms is 24 hours; serial++ hands out the current number and advances it.
        return new X509v3CertificateBuilder(issuer, BigInteger.valueOf(serial++), now,
            new Date(now.getTime() + 86400000L), subject, publicKey);
    }

    private X509Certificate build(X509v3CertificateBuilder builder) throws Exception
    {
        return new JcaX509CertificateConverter().getCertificate(
            builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(key.getPrivate())));
    }

    private static KeyPair rsaKey() throws Exception
    {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        return generator.generateKeyPair();
    }
}
