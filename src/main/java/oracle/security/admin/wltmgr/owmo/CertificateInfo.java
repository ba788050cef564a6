/*
 * Immutable holder of ten certificate details, all passed to the constructor and read through one
 * getter each. Values are kept as passed, with no parsing or checks. TrustedCertsPage reads the
 * subject name and the expiry date from it.
 */
package oracle.security.admin.wltmgr.owmo;

/**
 * What the GUI shows of a user or trusted certificate.
 */
public class CertificateInfo
{
    private final String subjectName;
    private final String issuerName;
    private final int version;
    private final String serialNumber;
    /**
     * Kept as display text, not as a date; TrustedCertsPage shows it unchanged.
     */
    private final String expiryDate;
    private final int keySize;
    private final String keyType;
    private final String keyUsage;
    /**
     * Both digests are kept as strings in whatever form the constructor receives them.
     */
    private final String md5Digest;
    private final String sha1Digest;

    /**
     * The arguments are positional and eight of them are strings, so swapping two strings, or
     * version and keySize, still compiles without error.
     */
    public CertificateInfo(String subjectName, String issuerName, int version, String serialNumber,
                           String expiryDate, int keySize, String keyType, String keyUsage,
                           String md5Digest, String sha1Digest)
    {
        this.subjectName = subjectName;
        this.issuerName = issuerName;
        this.version = version;
        this.serialNumber = serialNumber;
        this.expiryDate = expiryDate;
        this.keySize = keySize;
        this.keyType = keyType;
        this.keyUsage = keyUsage;
        this.md5Digest = md5Digest;
        this.sha1Digest = sha1Digest;
    }

    public String getSubjectName()
    {
        return subjectName;
    }

    public String getIssuerName()
    {
        return issuerName;
    }

    public int getVersion()
    {
        return version;
    }

    /** Hexadecimal. */
    public String getSerialNumber()
    {
        return serialNumber;
    }

    public String getExpiryDate()
    {
        return expiryDate;
    }

    public int getKeySize()
    {
        return keySize;
    }

    public String getKeyType()
    {
        return keyType;
    }

    /** Uses such as "SSL, S/MIME, CA". */
    public String getKeyUsage()
    {
        return keyUsage;
    }

    public String getMD5Digest()
    {
        return md5Digest;
    }

    public String getSHA1Digest()
    {
        return sha1Digest;
    }
}
