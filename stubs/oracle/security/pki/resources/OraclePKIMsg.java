/* Stand-in for the outside PKI library's message bundle (oracle.security.pki.resources). */
package oracle.security.pki.resources;

import java.util.ListResourceBundle;

/**
 * Texts the wallet stand-ins throw and NZWallet compares exception messages with. Each text must
 * be distinct, because callers tell the errors apart by text alone.
 */
public class OraclePKIMsg extends ListResourceBundle
{
    private static final Object[][] contents = {
        {"PKI-02002", "Unable to open the wallet. Check the password and the wallet location."},
        {"PKI-04003", "The trusted certificate could not be stored in the wallet."},
        {"PKI-04004", "The wallet holds no certificate request awaiting a certificate."},
        {"PKI-04006", "The certificate is already in the wallet or answers none of its certificate requests."},
        {"PKI-04012", "The certificate chain is incomplete: import the issuing CA certificate first."},
    };

    protected Object[][] getContents()
    {
        return contents;
    }
}
