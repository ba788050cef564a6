/* Stand-in for the outside crypto library's relative distinguished name (oracle.security.crypto.cert). */
package oracle.security.crypto.cert;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x500.style.BCStyle;

/**
 * One attribute of a distinguished name, such as CN=Pat. The value may be empty.
 */
public class X500RDN
{
    private final ASN1ObjectIdentifier type;
    private final String value;

    public X500RDN(ASN1ObjectIdentifier type, String value)
    {
        this.type = type;
        this.value = value;
    }

    /** The short name of the type ("CN"), or the dotted OID when it has none. */
    String getShortName()
    {
        String name = BCStyle.INSTANCE.oidToDisplayName(type);
        return name != null ? name : type.getId();
    }

    /** "SHORT=value", for example "CN=Pat" or "CN=". */
    public String toString()
    {
        return getShortName() + "=" + value;
    }
}
