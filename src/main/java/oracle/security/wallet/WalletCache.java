package oracle.security.wallet;

/**
 * Wallet-wide settings read from a wallet in native byte form.
 */
public class WalletCache
{
    /**
     * Nothing here sets these fields, so they stay null and zero until filled.
     */
    public String myLdapDN;
    public int mySecurePolicy;
    public int myOpenPolicy;
}
