package oracle.security.admin.wltmgr.owmo;

import java.util.Vector;

/**
 * A list of trusted certificates: the details of one, and a name and date per entry.
 */
public class TrustedCertListInfo
{
    private final String name;
    private final String issuer;
    private final int serialNumber;
    private final String validFrom;
    private final String validTo;
    private final String fingerprint;
    private final Vector entries = new Vector();

    public TrustedCertListInfo(String name, String issuer, int serialNumber, String validFrom,
                               String validTo, String fingerprint)
    {
        this.name = name;
        this.issuer = issuer;
        // An int here, unlike the hexadecimal serial text of CertificateInfo.
        this.serialNumber = serialNumber;
        this.validFrom = validFrom;
        this.validTo = validTo;
        this.fingerprint = fingerprint;
    }

    /** Adds an entry {name, date}. */
    public void addEntry(String entryName, String date)
    {
        // Each entry is a two-element array, [0] the name and [1] the date. Entries keep their
        // insertion order, and duplicates are kept.
        entries.addElement(new String[] {entryName, date});
    }
}
