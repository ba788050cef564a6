/* Stand-in for the outside PKI library's wallet persona (oracle.security.pki): the keys, requests and certificates of a wallet. */
package oracle.security.pki;

import java.io.IOException;
import java.io.StringWriter;
import java.math.BigInteger;
import java.security.AuthProvider;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.PKCS12Attribute;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.RSAKeyGenParameterSpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HexFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeMap;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openssl.PKCS8Generator;
import org.bouncycastle.openssl.jcajce.JcaPEMWriter;
import org.bouncycastle.openssl.jcajce.JcaPKCS8Generator;
import org.bouncycastle.openssl.jcajce.JceOpenSSLPKCS8EncryptorBuilder;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;

/**
 * The one persona of a wallet, kept as the entries of a PKCS12 key store:
 * <ul>
 * <li>key pair "kp&lt;id&gt;": a private-key entry whose attributes hold its state (1 requested,
 * 2 certified) and its PKCS#10 request (base64 DER).
 * While requested, the entry's certificate is a self-signed placeholder (a key entry needs one);
 * once certified, it is the user certificate. A key pair whose private key is on a PKCS#11 token
 * is a trusted-certificate entry of that name, with the same attributes. In a wallet that holds
 * PKCS#11 information a new key pair is made on the token, where it stands with the placeholder
 * and later the user certificate, named by the hex SHA-1 of its public key.</li>
 * <li>trusted certificate "tp&lt;n&gt;": a trusted-certificate entry.</li>
 * <li>secret store: every other secret-key entry, listed by its alias.</li>
 * </ul>
 * Ids only grow, so a key pair keeps its id when others are deleted. Errors callers tell apart
 * carry the texts of the OraclePKIMsg bundle.
 */
public class OracleWalletPersona
{
    public static final int STATE_REQUESTED = 1;
    public static final int STATE_CERTIFIED = 2;

    private static final String ATTRIBUTE_BASE = "2.25.173322012437023106613866887440284564521";
    private static final String STATE = ATTRIBUTE_BASE + ".1";
    private static final String REQUEST = ATTRIBUTE_BASE + ".2";

    /** Generates and signs with the curves the JDK lacks. */
    private static final Provider BC = new BouncyCastleProvider();
    /** Makes the key pairs generated on a token token objects, so that they stay there. */
    private static final String GENERATE_ON_TOKEN = "attributes(generate, *, *) = {\n CKA_TOKEN = true\n}";

    private static final ResourceBundle messages =
        ResourceBundle.getBundle("oracle.security.pki.resources.OraclePKIMsg");

    private final TreeMap<Integer, KeyStore.Entry> keyPairs = new TreeMap<Integer, KeyStore.Entry>();
    private final TreeMap<Integer, X509Certificate> trusted = new TreeMap<Integer, X509Certificate>();
    private final TreeMap<String, KeyStore.Entry> secrets = new TreeMap<String, KeyStore.Entry>();
    /** The wallet whose PKCS#11 information says where new keys go. */
    private final OracleWallet wallet;

    OracleWalletPersona(OracleWallet wallet)
    {
        this.wallet = wallet;
    }

    /** Takes the entries of a key store; entries of other names and kinds (except secrets) are skipped. */
    void load(KeyStore store, char[] password, String skipAlias) throws GeneralSecurityException
    {
        KeyStore.PasswordProtection protection = new KeyStore.PasswordProtection(password);
        for (String alias : Collections.list(store.aliases()))
        {
            if (alias.equals(skipAlias))
            {
                continue;
            }
            if (store.isCertificateEntry(alias))
            {
                if (alias.matches("tp\\d+"))
                {
                    trusted.put(Integer.valueOf(alias.substring(2)),
                        (X509Certificate) store.getCertificate(alias));
                }
                else if (alias.matches("kp\\d+"))
                {
                    keyPairs.put(Integer.valueOf(alias.substring(2)), store.getEntry(alias, null));
                }
                continue;
            }
            KeyStore.Entry entry = store.getEntry(alias, protection);
            if (entry instanceof KeyStore.PrivateKeyEntry && alias.matches("kp\\d+"))
            {
                keyPairs.put(Integer.valueOf(alias.substring(2)), entry);
            }
            else if (entry instanceof KeyStore.SecretKeyEntry)
            {
                secrets.put(alias, entry);
            }
        }
    }

    /** Puts the entries into an empty key store, keys protected by password. */
    void store(KeyStore store, char[] password) throws KeyStoreException
    {
        KeyStore.PasswordProtection protection = new KeyStore.PasswordProtection(password);
        for (Map.Entry<Integer, KeyStore.Entry> e : keyPairs.entrySet())
        {
            store.setEntry("kp" + e.getKey(), e.getValue(),
                e.getValue() instanceof KeyStore.PrivateKeyEntry ? protection : null);
        }
        for (Map.Entry<Integer, X509Certificate> e : trusted.entrySet())
        {
            store.setCertificateEntry("tp" + e.getKey(), e.getValue());
        }
        for (Map.Entry<String, KeyStore.Entry> e : secrets.entrySet())
        {
            store.setEntry(e.getKey(), e.getValue(), protection);
        }
    }

    /** Ids of the key pairs, ascending. */
    public int[] getKeyPairIds()
    {
        int[] ids = new int[keyPairs.size()];
        int i = 0;
        for (Integer id : keyPairs.keySet())
        {
            ids[i++] = id.intValue();
        }
        return ids;
    }

    public int getKeyPairState(int id)
    {
        return Integer.parseInt(attribute(keyPairs.get(id), STATE));
    }

    /** The user certificate of a certified key pair; null while only requested. */
    public X509Certificate getUserCertificate(int id)
    {
        return getKeyPairState(id) == STATE_CERTIFIED ? certificate(keyPairs.get(id)) : null;
    }

    /** DER of the PKCS#10 request of a key pair. */
    public byte[] getCertRequest(int id)
    {
        return Base64.getDecoder().decode(attribute(keyPairs.get(id), REQUEST));
    }

    public PrivateKey getPrivateKey(int id)
    {
        return ((KeyStore.PrivateKeyEntry) keyPairs.get(id)).getPrivateKey();
    }

    /** Drops the private key of a certified key pair (it went onto a PKCS#11 token); its certificate stays. */
    public void removePrivateKey(int id)
    {
        keyPairs.put(id, new KeyStore.TrustedCertificateEntry(getUserCertificate(id),
            keyPairs.get(id).getAttributes()));
    }

    public List<X509Certificate> getTrustedCertificates()
    {
        return new ArrayList<X509Certificate>(trusted.values());
    }

    public String[] getSecretAliases()
    {
        return secrets.keySet().toArray(new String[0]);
    }

    /** A new RSA key pair of the given size with its request; returns its id. */
    public int addRsaCertRequest(String subject, int bits) throws GeneralSecurityException, IOException
    {
        return addCertRequest(subject, "RSA", new RSAKeyGenParameterSpec(bits, RSAKeyGenParameterSpec.F4));
    }

    /** A new EC key pair on a named curve (secp256r1, sect163k1...) with its request; returns its id. */
    public int addEcCertRequest(String subject, String curve) throws GeneralSecurityException, IOException
    {
        return addCertRequest(subject, "EC", new ECGenParameterSpec(curve));
    }

    /** Makes the key pair on the wallet's token when it names one, else here. */
    private int addCertRequest(String subject, String algorithm, AlgorithmParameterSpec parameters)
        throws GeneralSecurityException, IOException
    {
        String[] token = wallet.getPkcs11Info();
        AuthProvider onToken = wallet.containsPkcs11Info() ? tokenProvider(token, GENERATE_ON_TOKEN) : null;
        Provider provider = onToken == null ? BC : onToken;
        try
        {
            KeyStore tokenKeys = onToken == null ? null : Pkcs11Token.login(onToken, token[2]);
            KeyPairGenerator generator = KeyPairGenerator.getInstance(algorithm, provider);
            generator.initialize(parameters);
            KeyPair keyPair = generator.generateKeyPair();
            PKCS10CertificationRequest request = new JcaPKCS10CertificationRequestBuilder(
                new X500Name(subject), keyPair.getPublic()).build(signer(keyPair.getPrivate(), provider));
            KeyStore.PrivateKeyEntry entry =
                requestedEntry(keyPair.getPrivate(), request.getEncoded(), provider);
            int id = keyPairs.isEmpty() ? 1 : keyPairs.lastKey().intValue() + 1;
            if (tokenKeys == null)
            {
                keyPairs.put(id, entry);
                return id;
            }
            tokenKeys.setKeyEntry(tokenAlias(entry.getCertificate()), keyPair.getPrivate(), null,
                entry.getCertificateChain());
            keyPairs.put(id, new KeyStore.TrustedCertificateEntry(entry.getCertificate(), entry.getAttributes()));
            return id;
        }
        finally
        {
            if (onToken != null)
            {
                Pkcs11Token.logout(onToken);
            }
        }
    }

    /**
     * Installs a user certificate on the requested key pair whose public key it carries.
     * PKI-04006 when it is already installed or answers no request, PKI-04004 when the wallet
     * has no request awaiting a certificate.
     */
    public void installUserCertificate(X509Certificate certificate) throws IOException
    {
        byte[] publicKey = certificate.getPublicKey().getEncoded();
        boolean awaiting = false;
        for (Map.Entry<Integer, KeyStore.Entry> e : keyPairs.entrySet())
        {
            KeyStore.Entry entry = e.getValue();
            if (getKeyPairState(e.getKey()) == STATE_CERTIFIED)
            {
                if (certificate(entry).equals(certificate))
                {
                    throw new IOException(messages.getString("PKI-04006"));
                }
                continue;
            }
            awaiting = true;
            PKCS10CertificationRequest request = new PKCS10CertificationRequest(getCertRequest(e.getKey()));
            if (Arrays.equals(publicKey, request.getSubjectPublicKeyInfo().getEncoded()))
            {
                e.setValue(entry instanceof KeyStore.PrivateKeyEntry
                    ? certifiedEntry(getPrivateKey(e.getKey()), certificate, entry)
                    : putOnToken(e.getKey(), certificate));
                return;
            }
        }
        throw new IOException(messages.getString(awaiting ? "PKI-04006" : "PKI-04004"));
    }

    /** Takes the user certificate off a key pair, which keeps its key and request. */
    public void removeUserCertificate(int id) throws GeneralSecurityException, IOException
    {
        keyPairs.put(id, keyPairs.get(id) instanceof KeyStore.PrivateKeyEntry
            ? requestedEntry(getPrivateKey(id), getCertRequest(id), BC) : putOnToken(id, null));
    }

    /** Removes a key pair with its request and any certificate. */
    public void removeKeyPair(int id)
    {
        keyPairs.remove(id);
    }

    /**
     * Adds a trusted certificate. PKI-04006 when it is already there, a KeyStoreException with
     * PKI-04003 when it cannot be encoded for storing.
     */
    public void addTrustedCertificate(X509Certificate certificate) throws IOException, KeyStoreException
    {
        if (trusted.containsValue(certificate))
        {
            throw new IOException(messages.getString("PKI-04006"));
        }
        try
        {
            certificate.getEncoded();
        }
        catch (CertificateEncodingException e)
        {
            throw new KeyStoreException(messages.getString("PKI-04003"), e);
        }
        trusted.put(trusted.isEmpty() ? 1 : trusted.lastKey().intValue() + 1, certificate);
    }

    public void removeTrustedCertificate(X509Certificate certificate) throws IOException
    {
        if (!trusted.values().remove(certificate))
        {
            throw new IOException("Trusted certificate not found");
        }
    }

    /** The private key of a key pair as PEM "ENCRYPTED PRIVATE KEY" (PKCS#8, AES-256 under password). */
    public String getEncryptedPrivateKey(int id, char[] password) throws GeneralSecurityException, IOException
    {
        try
        {
            JcaPKCS8Generator generator = new JcaPKCS8Generator(getPrivateKey(id),
                new JceOpenSSLPKCS8EncryptorBuilder(PKCS8Generator.AES_256_CBC).setProvider(BC)
                    .setPassword(password).build());
            StringWriter text = new StringWriter();
            JcaPEMWriter writer = new JcaPEMWriter(text);
            writer.writeObject(generator);
            writer.close();
            return text.toString();
        }
        catch (OperatorCreationException e)
        {
            throw new GeneralSecurityException(e.getMessage(), e);
        }
    }

    /**
     * Puts the user certificate, or with none a new placeholder signed there, beside the key pair's
     * key on the wallet's token: the token entry whose certificate carries the key pair's public
     * key, whatever its name. Gives the key pair's new entry, which keeps no key.
     */
    private KeyStore.Entry putOnToken(int id, X509Certificate userCertificate) throws IOException
    {
        String[] token = wallet.getPkcs11Info();
        AuthProvider provider = tokenProvider(token, "");
        KeyStore.Entry keyPair = keyPairs.get(id);
        try
        {
            KeyStore tokenKeys = Pkcs11Token.login(provider, token[2]);
            byte[] publicKey = certificate(keyPair).getPublicKey().getEncoded();
            for (String alias : Collections.list(tokenKeys.aliases()))
            {
                Certificate tokenCertificate = tokenKeys.getCertificate(alias);
                if (tokenKeys.isKeyEntry(alias) && tokenCertificate != null
                    && Arrays.equals(publicKey, tokenCertificate.getPublicKey().getEncoded()))
                {
                    PrivateKey key = (PrivateKey) tokenKeys.getKey(alias, null);
                    KeyStore.PrivateKeyEntry entry = userCertificate == null
                        ? requestedEntry(key, getCertRequest(id), provider)
                        : certifiedEntry(key, userCertificate, keyPair);
                    tokenKeys.setKeyEntry(alias, key, null, entry.getCertificateChain());
                    return new KeyStore.TrustedCertificateEntry(entry.getCertificate(), entry.getAttributes());
                }
            }
            throw new KeyStoreException("no key of the key pair");
        }
        catch (GeneralSecurityException e)
        {
            throw new IOException("Cannot put the certificate on token " + token[1] + ": " + e.getMessage(), e);
        }
        finally
        {
            Pkcs11Token.logout(provider);
        }
    }

    /** The provider of the token of the wallet's PKCS#11 information (library, label, PIN). */
    private static AuthProvider tokenProvider(String[] token, String settings) throws IOException
    {
        AuthProvider provider = Pkcs11Token.provider(token[0], token[1], settings);
        if (provider == null)
        {
            throw new IOException("No token " + token[1] + " in " + token[0]);
        }
        return provider;
    }

    /** The name of a key pair on a token: the hex SHA-1 of its public key. */
    private static String tokenAlias(Certificate certificate) throws GeneralSecurityException
    {
        return HexFormat.of().formatHex(
            MessageDigest.getInstance("SHA-1").digest(certificate.getPublicKey().getEncoded()));
    }

    /** A requested key-pair entry, with a self-signed placeholder made from the request and signed through provider. */
    private static KeyStore.PrivateKeyEntry requestedEntry(PrivateKey key, byte[] requestDer, Provider provider)
        throws GeneralSecurityException, IOException
    {
        PKCS10CertificationRequest request = new PKCS10CertificationRequest(requestDer);
        Date now = new Date();
        X509Certificate placeholder = new JcaX509CertificateConverter().getCertificate(
            new X509v3CertificateBuilder(request.getSubject(), BigInteger.valueOf(now.getTime()), now,
                new Date(now.getTime() + 86400000L), request.getSubject(),
                request.getSubjectPublicKeyInfo()).build(signer(key, provider)));
        return new KeyStore.PrivateKeyEntry(key, new Certificate[] {placeholder},
            attributes(STATE_REQUESTED, Base64.getEncoder().encodeToString(requestDer)));
    }

    /** A certified key-pair entry of the key with the user certificate, keeping the request of the entry it replaces. */
    private static KeyStore.PrivateKeyEntry certifiedEntry(PrivateKey key, X509Certificate certificate,
        KeyStore.Entry requested)
    {
        return new KeyStore.PrivateKeyEntry(key, new Certificate[] {certificate},
            attributes(STATE_CERTIFIED, attribute(requested, REQUEST)));
    }

    private static ContentSigner signer(PrivateKey key, Provider provider) throws GeneralSecurityException
    {
        try
        {
            return new JcaContentSignerBuilder(
                key.getAlgorithm().equals("RSA") ? "SHA256withRSA" : "SHA256withECDSA")
                .setProvider(provider).build(key);
        }
        catch (OperatorCreationException e)
        {
            throw new GeneralSecurityException(e.getMessage(), e);
        }
    }

    private static Set<KeyStore.Entry.Attribute> attributes(int state, String request)
    {
        Set<KeyStore.Entry.Attribute> set = new HashSet<KeyStore.Entry.Attribute>();
        set.add(new PKCS12Attribute(STATE, String.valueOf(state)));
        set.add(new PKCS12Attribute(REQUEST, request));
        return set;
    }

    /** The certificate of a key pair: the user certificate or, while requested, the placeholder. */
    private static X509Certificate certificate(KeyStore.Entry entry)
    {
        return (X509Certificate) (entry instanceof KeyStore.PrivateKeyEntry
            ? ((KeyStore.PrivateKeyEntry) entry).getCertificate()
            : ((KeyStore.TrustedCertificateEntry) entry).getTrustedCertificate());
    }

    private static String attribute(KeyStore.Entry entry, String name)
    {
        for (KeyStore.Entry.Attribute a : entry.getAttributes())
        {
            if (a.getName().equals(name))
            {
                return a.getValue();
            }
        }
        return null;
    }
}
