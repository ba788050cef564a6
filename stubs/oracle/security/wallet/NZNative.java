/* Stand-in for the Java face of the native wallet library (oracle.security.wallet.NZNative), which cannot be had. */
package oracle.security.wallet;

import java.io.IOException;
import java.nio.file.Files;
import java.util.Enumeration;

/**
 * Nothing native is loaded. The registry members work on the WinRegistry stand-in; the members
 * for the byte-form wallet and for PKCS#11 tokens report error 43000 (module not available).
 */
public class NZNative
{
    private static final int PKCS11_UNAVAILABLE = 43000;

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
     * password is given, as the auto-login wallet when it is null.
     */
    public static boolean writeRegistryWallet(byte[] wallet, String wrl, String password)
        throws IOException
    {
        WinRegistry key = new WinRegistry(wrl.substring(4));
        key.createKey();
        Files.write(key.valueFile(password != null ? "ewallet.p12" : "cwallet.sso").toPath(), wallet);
        return true;
    }

    public static String fetchPkcs11TokenLabel(String library) throws NZException
    {
        throw unavailable(library);
    }

    public static void InsertPkcs11PvtKey(String library, String tokenLabel, String pin,
                                          byte[] certificate, byte[] privateKey) throws NZException
    {
        throw unavailable(library);
    }

    public static boolean testPKCS11Login(String library, String tokenLabel, String pin)
        throws NZException
    {
        throw unavailable(library);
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

    private static NZException unavailable(String what)
    {
        return new NZException("Cannot load " + what + ": no native PKCS#11 support",
            PKCS11_UNAVAILABLE);
    }
}
