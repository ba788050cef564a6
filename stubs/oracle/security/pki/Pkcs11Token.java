/* Stand-in helper, no type of the outside PKI library: the PKCS#11 token access that the PKI stand-in and the NZNative stand-in share, through the JDK's SunPKCS11 provider. */
package oracle.security.pki;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.security.AuthProvider;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Security;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.security.auth.login.LoginException;

/**
 * The tokens a PKCS#11 library serves, each reached through a SunPKCS11 provider of its slot.
 * A library that does not load gives the provider's RuntimeException.
 */
public final class Pkcs11Token
{
    /** What SunPKCS11's showInfo prints of the token in the slot it serves. */
    private static final Pattern TOKEN_INFO =
        Pattern.compile("Token info for token in slot (\\d+):\\s*label: ([^\\n]*)");

    /**
     * The labels of the library's initialized tokens, each with its slot id, in slot order: the
     * provider of each slot prints its token's label when configured with showInfo.
     */
    public static Map<String, String> tokenSlots(String library)
    {
        Map<String, String> slots = new LinkedHashMap<String, String>();
        for (int index = 0; ; index++)
        {
            ByteArrayOutputStream info = new ByteArrayOutputStream();
            PrintStream console = System.out;
            System.setOut(new PrintStream(info, true));
            try
            {
                provider(library, "slotListIndex=" + index + "\nshowInfo=true");
            }
            catch (RuntimeException e)
            {
                // past the last slot; at the first, the library does not load
                if (index == 0)
                {
                    throw e;
                }
                return slots;
            }
            finally
            {
                System.setOut(console);
            }
            Matcher token = TOKEN_INFO.matcher(info.toString());
            if (token.find() && !token.group(2).trim().isEmpty())
            {
                slots.put(token.group(2).trim(), token.group(1));
            }
        }
    }

    /** The provider of the token of that label, with further settings; null when the library serves no such token. */
    public static AuthProvider provider(String library, String tokenLabel, String settings)
    {
        String slot = tokenSlots(library).get(tokenLabel);
        return slot == null ? null : provider(library, "slot=" + slot + "\n" + settings);
    }

    /** The token's key store, logged in with the PIN. */
    public static KeyStore login(AuthProvider token, String pin) throws IOException, GeneralSecurityException
    {
        KeyStore keys = KeyStore.getInstance("PKCS11", token);
        keys.load(null, pin.toCharArray());
        return keys;
    }

    /** Ends the login, so that the next call logs in with its own PIN. */
    public static void logout(AuthProvider token)
    {
        try
        {
            token.logout();
        }
        catch (LoginException e)
        {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    private static AuthProvider provider(String library, String settings)
    {
        return (AuthProvider) Security.getProvider("SunPKCS11")
            .configure("--name=wallet\nlibrary=" + library + "\n" + settings);
    }
}
