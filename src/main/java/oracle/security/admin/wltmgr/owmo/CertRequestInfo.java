/*
 * Immutable holder of a certificate request's subject name, key size, key type and request text.
 * All four are set once in the constructor and read through one getter each.
 */
package oracle.security.admin.wltmgr.owmo;

/**
 * What the GUI shows of a certificate request.
 */
public class CertRequestInfo
{
    private final String subjectName;
    /**
     * Stored as given; no unit or range is checked here.
     */
    private final int keySize;
    private final String keyType;
    private final String b64Request;

    public CertRequestInfo(String subjectName, int keySize, String keyType, String b64Request)
    {
        this.subjectName = subjectName;
        this.keySize = keySize;
        this.keyType = keyType;
        this.b64Request = b64Request;
    }

    public String getSubjectName()
    {
        return subjectName;
    }

    public int getKeySize()
    {
        return keySize;
    }

    public String getKeyType()
    {
        return keyType;
    }

    /** The request as PEM text. */
    public String getB64Request()
    {
        return b64Request;
    }
}
