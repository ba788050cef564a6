package oracle.security.admin.wltmgr.owmo;

/**
 * A new wallet password, checked against the password rule (message 1016) and its confirmation.
 */
public class WalletCredentials
{
    private final String password;

    public WalletCredentials(String password)
    {
        this.password = password;
    }

    /**
     * At least 8 characters, with alphabetic characters and at least one number or special
     * (non-alphabetic) character.
     */
    public boolean isStrongPassword()
    {
        // Examples: "password" fails (letters only), "12345678" fails (no letter), "passw0rd"
        // passes. Spaces and punctuation count as the non-alphabetic character. Length is counted
        // in UTF-16 chars.
        if (password == null || password.length() < 8)
        {
            return false;
        }
        boolean alphabetic = false;
        boolean other = false;
        for (char c : password.toCharArray())
        {
            if (Character.isLetter(c))
            {
                alphabetic = true;
            }
            else
            {
                other = true;
            }
        }
        return alphabetic && other;
    }

    /** Whether the confirmation equals the password. */
    public boolean matches(String confirmation)
    {
        // Exact, case-sensitive comparison with no trimming. A null password or a null
        // confirmation never matches.
        return password != null && password.equals(confirmation);
    }

    public String getPassword()
    {
        return password;
    }
}
