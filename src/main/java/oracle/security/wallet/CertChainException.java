package oracle.security.wallet;

/**
 * A user certificate could not be installed because its CA chain is not in the wallet.
 */
public class CertChainException extends NZException
{
    public CertChainException()
    {
        // No error code is set, so getExceptionId gives 0.
        super("Certificate chain incomplete: import the CA certificate first");
    }
}
