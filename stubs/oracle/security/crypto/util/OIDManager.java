/* Stand-in for the outside crypto library's OID registry (oracle.security.crypto.util), built on BouncyCastle. */
package oracle.security.crypto.util;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x500.style.BCStyle;

/**
 * Maps the short names of distinguished-name attributes (C, ST, L, O, OU, CN...) to their types.
 */
public class OIDManager
{
    private static final OIDManager instance = new OIDManager();

    public static OIDManager getOIDManager()
    {
        return instance;
    }

    /** The attribute type of a short name such as "CN"; null when the name is unknown. */
    public ASN1ObjectIdentifier getAttributeType(String shortName)
    {
        try
        {
            return BCStyle.INSTANCE.attrNameToOID(shortName);
        }
        catch (IllegalArgumentException unknown)
        {
            return null;
        }
    }
}
