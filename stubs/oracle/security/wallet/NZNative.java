/* Stand-in for the Java face of the native wallet library (oracle.security.wallet.NZNative), which cannot be had. */
package oracle.security.wallet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.security.AuthProvider;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.security.auth.login.LoginException;

/**
 * Nothing native is loaded. The registry members work on the WinRegistry stand-in; the PKCS#11
 * members work on the token through the JDK's SunPKCS11 provider and the library named; the
 * members for the byte-form wallet report error 43000 (module not available).
 */
public class NZNative
{
    private static final int PKCS11_UNAVAILABLE = 43000;
    /** The token is not found or refuses the login. */
    private static final int PKCS11_TOKEN_LOGIN = 43001;
    /** The token's objects cannot be read or written. */
    private static final int PKCS11_OBJECT_ACCESS = 43002;
    /** What SunPKCS11's showInfo prints of the token in the slot it serves. */
    private static final Pattern TOKEN_INFO =
        Pattern.compile("Token info for token in slot (\\d+):\\s*label: ([^\\n]*)");

    public NZNative()
    {
    }

    /** "reg:" followed by the default key, named after the user. */
    public static String getDefaultWRL()
    {
        return "reg:" + System.getProperty("user.name").toUpperCase();
    }

    /** The encrypted wallet stored under the key of a "reg:KEY" location, or null. */
    public static byte[] readRegistryWallet(String wrl, String password) throws IOException
    {
        WinRegistry key = new WinRegistry(wrl.substring(4));
        if (!key.valueExists("ewallet.p12"))
        {
            return null;
        }
        return Files.readAllBytes(key.valueFile("ewallet.p12").toPath());
    }

    /**
     * Stores wallet bytes under the key of a "reg:KEY" location: as the encrypted wallet when a
     * password is given, as the auto-login wallet when it is null. The key must exist.
     */
    public static boolean writeRegistryWallet(byte[] wallet, String wrl, String password)
        throws IOException
    {
        WinRegistry key = new WinRegistry(wrl.substring(4));
        Files.write(key.valueFile(password != null ? "ewallet.p12" : "cwallet.sso").toPath(), wallet);
        return true;
    }

    /** The label of the first initialized token the library serves. */
    public static String fetchPkcs11TokenLabel(String library) throws NZException
    {
        Map<String, String> tokens = tokenSlots(library);
        if (tokens.isEmpty())
        {
            throw new NZException("No initialized token in " + library, PKCS11_TOKEN_LOGIN);
        }
        return tokens.keySet().iterator().next();
    }

    /**
     * Stores the private key (PKCS#8) with its certificate (DER) on the token, named by the
     * certificate's subject; 43002 when the token refuses the PIN or the key.
     */
    public static void InsertPkcs11PvtKey(String library, String tokenLabel, String pin,
                                          byte[] certificate, byte[] privateKey) throws NZException
    {
        AuthProvider token = tokenProvider(library, tokenLabel);
        try
        {
            KeyStore keys = login(token, pin, PKCS11_OBJECT_ACCESS);
            X509Certificate userCertificate = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(certificate));
            keys.setKeyEntry(userCertificate.getSubjectX500Principal().getName(),
                KeyFactory.getInstance(userCertificate.getPublicKey().getAlgorithm())
                    .generatePrivate(new PKCS8EncodedKeySpec(privateKey)),
                null, new Certificate[] {userCertificate});
        }
        catch (GeneralSecurityException e)
        {
            throw new NZException("Cannot store the key on token " + tokenLabel + ": " + e.getMessage(),
                PKCS11_OBJECT_ACCESS);
        }
        finally
        {
            logout(token);
        }
    }

    /** Logs in to the token with the PIN and lists its objects. */
    public static boolean testPKCS11Login(String library, String tokenLabel, String pin)
        throws NZException
    {
        AuthProvider token = tokenProvider(library, tokenLabel);
        try
        {
            login(token, pin, PKCS11_TOKEN_LOGIN).aliases();
            return true;
        }
        catch (KeyStoreException e)
        {
            throw new NZException("Cannot read token " + tokenLabel + ": " + e.getMessage(),
                PKCS11_OBJECT_ACCESS);
        }
        finally
        {
            logout(token);
        }
    }

    public static void loadNative() throws NZException
    {
        throw unavailable("native library");
    }

    public static byte[] readWalletBytes(String wrl, String password) throws NZException
    {
        throw unavailable("native library");
    }

    public static WalletCache getWalletCache(byte[] wallet) throws NZException
    {
        throw unavailable("native library");
    }

    public static Enumeration getPersonaEntries(byte[] wallet) throws NZException
    {
        throw unavailable("native library");
    }

    public static void addPkcs11Info(byte[] wallet, String library, String tokenLabel,
                                     String pin, String keyLabel) throws NZException
    {
        throw unavailable(library);
    }

    public static void verifyPkcs11Credentials(byte[] wallet) throws NZException
    {
        throw unavailable("native library");
    }

    /** Byte-form wallets need the native library: always false. */
    public static boolean setWalletLocation(byte[] wallet, String wrl)
    {
        return false;
    }

    /** Byte-form wallets need the native library: always false. */
    public static boolean setWalletPassword(byte[] wallet, String password)
    {
        return false;
    }

    /** The provider of the token of that label; 43001 when the library serves no such token. */
    private static AuthProvider tokenProvider(String library, String tokenLabel) throws NZException
    {
        String slot = tokenSlots(library).get(tokenLabel);
        if (slot == null)
        {
            throw new NZException("No token " + tokenLabel + " in " + library, PKCS11_TOKEN_LOGIN);
        }
        return provider(library, "slot=" + slot);
    }

    /**
     * The labels of the library's initialized tokens, each with its slot id, in slot order: the
     * provider of each slot prints its token's label when configured with showInfo.
     */
    private static Map<String, String> tokenSlots(String library) throws NZException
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
            catch (NZException e)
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

    /** A SunPKCS11 provider for the library, with further settings; 43000 when it fails. */
    private static AuthProvider provider(String library, String settings) throws NZException
    {
        try
        {
            return (AuthProvider) Security.getProvider("SunPKCS11")
                .configure("--name=wallet\nlibrary=" + library + "\n" + settings);
        }
        catch (RuntimeException e)
        {
            throw new NZException("Cannot load " + library + ": " + e.getMessage(), PKCS11_UNAVAILABLE);
        }
    }

    /** The token's key store, logged in with the PIN; refusedError when the token refuses it. */
    private static KeyStore login(AuthProvider token, String pin, int refusedError)
        throws NZException, KeyStoreException
    {
        KeyStore keys = KeyStore.getInstance("PKCS11", token);
        try
        {
            keys.load(null, pin.toCharArray());
        }
        catch (IOException | GeneralSecurityException e)
        {
            throw new NZException("Login to the token refused: " + e.getMessage(), refusedError);
        }
        return keys;
    }

    /** Ends the login, so that the next call logs in with its own PIN. */
    private static void logout(AuthProvider token)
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

    private static NZException unavailable(String what)
    {
        return new NZException("Cannot load " + what + ": no native PKCS#11 support",
            PKCS11_UNAVAILABLE);
    }
}
