/* Stand-in for the outside crypto library's distinguished name (oracle.security.crypto.cert), built on BouncyCastle. */
package oracle.security.crypto.cert;

import java.util.Vector;

import org.bouncycastle.asn1.x500.AttributeTypeAndValue;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x500.style.IETFUtils;

/**
 * A distinguished name kept as a list of X500RDN in the order of its text. getComponents hands out
 * the list itself, which callers edit in place.
 */
public class X500Name
{
    private final Vector components = new Vector();

    public X500Name()
    {
    }

    /** Parses text such as "CN=a, OU=b, O=c, L=d, ST=e, C=US". */
    public X500Name(String distinguishedName)
    {
        RDN[] rdns = BCStyle.INSTANCE.fromString(distinguishedName);
        for (int i = 0; i < rdns.length; i++)
        {
            AttributeTypeAndValue first = rdns[i].getFirst();
            components.addElement(new X500RDN(first.getType(),
                IETFUtils.valueToString(first.getValue())));
        }
    }

    public Vector getComponents()
    {
        return components;
    }

    /** The component held in the list for a short name such as "CN", or null. */
    public X500RDN getAttribute(String shortName)
    {
        for (int i = 0; i < components.size(); i++)
        {
            X500RDN rdn = (X500RDN) components.elementAt(i);
            if (rdn.getShortName().equalsIgnoreCase(shortName))
            {
                return rdn;
            }
        }
        return null;
    }
}
