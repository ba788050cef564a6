/* Stand-in for the Java face of the native wallet library (oracle.security.wallet.NZNative), which cannot be had. */
package oracle.security.wallet;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.security.AuthProvider;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Enumeration;
import java.util.Map;

import oracle.security.pki.Pkcs11Token;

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
        Map<String, String> tokens;
        try
        {
            tokens = Pkcs11Token.tokenSlots(library);
        }
        catch (RuntimeException e)
        {
            throw new NZException("Cannot load " + library + ": " + e.getMessage(), PKCS11_UNAVAILABLE);
        }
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
            Pkcs11Token.logout(token);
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
            Pkcs11Token.logout(token);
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

    /** The provider of the token of that label; 43000 when the library does not load, 43001 when it serves no such token. */
    private static AuthProvider tokenProvider(String library, String tokenLabel) throws NZException
    {
        try
        {
            AuthProvider token = Pkcs11Token.provider(library, tokenLabel, "");
            if (token != null)
            {
                return token;
            }
        }
        catch (RuntimeException e)
        {
            throw new NZException("Cannot load " + library + ": " + e.getMessage(), PKCS11_UNAVAILABLE);
        }
        throw new NZException("No token " + tokenLabel + " in " + library, PKCS11_TOKEN_LOGIN);
    }

    /** The token's key store, logged in with the PIN; refusedError when the token refuses it. */
    private static KeyStore login(AuthProvider token, String pin, int refusedError) throws NZException
    {
        try
        {
            return Pkcs11Token.login(token, pin);
        }
        catch (IOException | GeneralSecurityException e)
        {
            throw new NZException("Login to the token refused: " + e.getMessage(), refusedError);
        }
    }

    private static NZException unavailable(String what)
    {
        return new NZException("Cannot load " + what + ": no native PKCS#11 support",
            PKCS11_UNAVAILABLE);
    }
}
