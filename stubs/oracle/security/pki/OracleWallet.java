/* Stand-in for the outside PKI library's wallet (oracle.security.pki): a PKCS12 key store in ewallet.p12, auto-login copy in cwallet.sso. */
package oracle.security.pki;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.crypto.spec.SecretKeySpec;

/**
 * A wallet of one persona. It is stored as a JDK PKCS12 key store: ewallet.p12 under the wallet
 * password, and cwallet.sso, the same content under an empty password, for auto-login. A
 * location is "file:" followed by the wallet folder.
 */
public class OracleWallet
{
    private static final String ENCRYPTED_FILE = "ewallet.p12";
    private static final String AUTO_LOGIN_FILE = "cwallet.sso";
    /** Secret entry holding the PKCS#11 library, token label and PIN, one a line. */
    private static final String PKCS11_ALIAS = "owm.pkcs11";

    private char[] password;
    private String location;
    private int rioType = 21;
    private OracleWalletPersona persona;
    private String[] pkcs11Info = new String[3];

    /** A new empty wallet under password. */
    public void create(char[] password) throws IOException
    {
        this.password = password.clone();
        persona = new OracleWalletPersona(this);
    }

    /** Opens ewallet.p12 of a "file:" location; a wrong password or a missing file is an IOException. */
    public void open(String wrl, char[] password) throws IOException
    {
        try (InputStream in = new FileInputStream(new File(directory(wrl), ENCRYPTED_FILE)))
        {
            setWalletArray(in, password);
        }
        location = wrl;
    }

    /** Reads an encrypted wallet from bytes. */
    public void setWalletArray(InputStream in, char[] password) throws IOException
    {
        try
        {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, password);
            OracleWalletPersona loaded = new OracleWalletPersona(this);
            loaded.load(store, password, PKCS11_ALIAS);
            String[] info = new String[3];
            if (store.containsAlias(PKCS11_ALIAS))
            {
                KeyStore.SecretKeyEntry entry = (KeyStore.SecretKeyEntry) store.getEntry(PKCS11_ALIAS,
                    new KeyStore.PasswordProtection(password));
                info = new String(entry.getSecretKey().getEncoded(), StandardCharsets.UTF_8).split("\n", 3);
                for (int i = 0; i < info.length; i++)
                {
                    info[i] = info[i].isEmpty() ? null : info[i];
                }
            }
            persona = loaded;
            pkcs11Info = info;
            this.password = password.clone();
        }
        catch (GeneralSecurityException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }

    /** The wallet as bytes: encrypted (ewallet.p12) or, with sso, auto-login (cwallet.sso). */
    public InputStream getWalletArray(boolean sso) throws IOException
    {
        return new ByteArrayInputStream(toBytes(sso ? new char[0] : password));
    }

    /** Writes ewallet.p12 into the location's folder, creating the folder when needed. */
    public void save() throws IOException
    {
        write(ENCRYPTED_FILE, toBytes(password));
    }

    /** Writes cwallet.sso into the location's folder, creating the folder when needed. */
    public void saveSSO() throws IOException
    {
        write(AUTO_LOGIN_FILE, toBytes(new char[0]));
    }

    public void setLocation(String wrl)
    {
        location = wrl;
    }

    /** Records where the wallet is kept: 21 file, 24 registry. */
    public void setWalletRioType(int rioType)
    {
        this.rioType = rioType;
    }

    /** The new password applies from the next save on. */
    public void changePassword(char[] password) throws IOException
    {
        this.password = password.clone();
    }

    public Enumeration getWalletPersonas()
    {
        Vector personas = new Vector();
        personas.addElement(persona);
        return personas.elements();
    }

    public void addP11Lib(String library)
    {
        pkcs11Info[0] = library;
    }

    public void addP11TokenLabel(String label)
    {
        pkcs11Info[1] = label;
    }

    public void addP11TokenPwd(String pin)
    {
        pkcs11Info[2] = pin;
    }

    public boolean containsPkcs11Info()
    {
        return pkcs11Info[0] != null;
    }

    /** Library path, token label and token PIN. */
    public String[] getPkcs11Info()
    {
        return pkcs11Info.clone();
    }

    /** The first user certificate of the wallet that may serve SSL, or null. */
    public X509Certificate getSSLCert(boolean useFirst)
    {
        String alias = getSSLCertAlias(useFirst);
        return alias == null ? null : persona.getUserCertificate(Integer.parseInt(alias.substring(2)));
    }

    /** The key-pair alias of the first user certificate that may serve SSL, or null. */
    public String getSSLCertAlias(boolean useFirst)
    {
        for (int id : persona.getKeyPairIds())
        {
            X509Certificate certificate = persona.getUserCertificate(id);
            if (certificate != null && isSslCertificate(certificate))
            {
                return "kp" + id;
            }
        }
        return null;
    }

    /**
     * Read as the certificate page reads "SSL": no key usage, or digital signature, key
     * encipherment or key agreement; and no extended key usage, or any, server or client
     * authentication.
     */
    private static boolean isSslCertificate(X509Certificate certificate)
    {
        boolean[] keyUsage = certificate.getKeyUsage();
        List<String> extended;
        try
        {
            extended = certificate.getExtendedKeyUsage();
        }
        catch (CertificateParsingException e)
        {
            extended = null;
        }
        return (keyUsage == null || keyUsage[0] || keyUsage[2] || keyUsage[4])
            && (extended == null || extended.contains("2.5.29.37.0")
                || extended.contains("1.3.6.1.5.5.7.3.1") || extended.contains("1.3.6.1.5.5.7.3.2"));
    }

    /** The unencrypted PKCS#8 private key of a key-pair alias of the (only) persona. */
    public byte[] getPPvtBytesUnEnc(int personaIndex, String alias)
    {
        return persona.getPrivateKey(Integer.parseInt(alias.substring(2))).getEncoded();
    }

    /** Drops the private key of a key-pair alias whose key went onto a PKCS#11 token. */
    public void removePrivateKey(String alias)
    {
        persona.removePrivateKey(Integer.parseInt(alias.substring(2)));
    }

    private byte[] toBytes(char[] storePassword) throws IOException
    {
        try
        {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
            persona.store(store, storePassword);
            if (containsPkcs11Info())
            {
                String info = pkcs11Info[0] + "\n" + (pkcs11Info[1] == null ? "" : pkcs11Info[1])
                    + "\n" + (pkcs11Info[2] == null ? "" : pkcs11Info[2]);
                store.setEntry(PKCS11_ALIAS, new KeyStore.SecretKeyEntry(
                    new SecretKeySpec(info.getBytes(StandardCharsets.UTF_8), "HmacSHA256")),
                    new KeyStore.PasswordProtection(storePassword));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            store.store(out, storePassword);
            return out.toByteArray();
        }
        catch (GeneralSecurityException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }

    private void write(String fileName, byte[] bytes) throws IOException
    {
        if (location == null)
        {
            throw new IOException("Wallet location not set");
        }
        File folder = new File(directory(location));
        folder.mkdirs();
        Files.write(new File(folder, fileName).toPath(), bytes);
    }

    private static String directory(String wrl)
    {
        return wrl.startsWith("file:") ? wrl.substring(5) : wrl;
    }
}
