package oracle.security.wallet;

import java.io.IOException;
import java.io.StringReader;
import java.security.KeyStoreException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.security.crypto.cert.X509;
import oracle.security.pki.OracleWalletPersona;
import oracle.security.pki.internal.OraclePKIX509CertHelper;

/**
 * The persona of a wallet: its key pairs (each with a certificate request and, once installed,
 * a user certificate), trusted certificates and secret-store aliases. It is a live view of the
 * wallet's persona, so a request added here counts at once. Key pairs are indexed in id order;
 * a key pair keeps its request after its certificate is installed.
 */
public class NZPersona
{
    private final OracleWalletPersona persona;

    public NZPersona(OracleWalletPersona persona) throws NZException
    {
        this.persona = persona;
    }

    /** A persona in the native byte form, which needs the native library. */
    public NZPersona(byte[] personaBytes) throws NZException
    {
        // Always throws; a persona can only be built from an OracleWalletPersona.
        throw new NZException("A persona in native form cannot be read without the native library");
    }

    /** The subject of the first certificate request, or null when there is none. */
    public String getName()
    {
        int[] ids = persona.getKeyPairIds();
        // Takes the first id that getKeyPairIds returns.
        return ids.length == 0 ? null : request(ids[0]).getSubName();
    }

    /**
     * Installs the certificates of a PEM text (X.509 or PKCS#7 inside the markers): as trusted
     * certificates, or as the user certificate of the request it answers. The wallet's own error
     * texts pass through unchanged.
     */
    public void importCertB64(String pem, boolean trusted) throws IOException, KeyStoreException
    {
        // Stops at the first failing certificate. Certificates installed before it stay in the
        // wallet, since the persona is live.
        for (X509Certificate certificate : readCertificates(pem))
        {
            if (trusted)
            {
                persona.addTrustedCertificate(certificate);
            }
            else
            {
                persona.installUserCertificate(certificate);
            }
        }
    }

    /** Takes off the user certificate with this PEM text; its key pair goes back to requested. */
    public void deleteCert(String pem) throws NZException
    {
        for (int id : persona.getKeyPairIds())
        {
            X509Certificate certificate = persona.getUserCertificate(id);
            // The match is by exact PEM text, so any difference in line breaks or whitespace gives
            // "not found". The null identity type is used only for this comparison.
            if (certificate != null && new NZCertificate(certificate, null, id).toB64Format().equals(pem))
            {
                try
                {
                    persona.removeUserCertificate(id);
                    return;
                }
                catch (Exception e)
                {
                    throw new NZException("Cannot remove user certificate: " + e.getMessage());
                }
            }
        }
        throw new NZException("User certificate not found");
    }

    /** Removes the trusted certificate with this PEM text. */
    public void deleteTP(String pem) throws NZException
    {
        try
        {
            // A PEM text with no certificates removes nothing and raises no error.
            for (X509Certificate certificate : readCertificates(pem))
            {
                persona.removeTrustedCertificate(certificate);
            }
        }
        catch (IOException e)
        {
            throw new NZException("Cannot remove trusted certificate: " + e.getMessage());
        }
    }

    /** Removes the key pair, with its key and any certificate, whose request has this PEM text. */
    public void deleteCertRequest(String pem) throws NZException
    {
        for (int id : persona.getKeyPairIds())
        {
            // Exact PEM text match against the form toB64Format produces.
            if (request(id).toB64Format().equals(pem))
            {
                persona.removeKeyPair(id);
                return;
            }
        }
        throw new NZException("Certificate request not found");
    }

    /** The request of the key pair at an index. */
    public NZCertReq getCertRequest(int keyPairIndex)
    {
        // keyPairIndex is a position in getKeyPairIds, not an id; an index out of range throws
        // ArrayIndexOutOfBoundsException.
        return request(persona.getKeyPairIds()[keyPairIndex]);
    }

    /** Number of user certificates. */
    public int getCertificateCount()
    {
        // The list is rebuilt on every call.
        return userCertificates().size();
    }

    public NZCertificate getCertificate(int index)
    {
        // index counts only key pairs that have a certificate, so it is not the key pair index
        // used by getPersonaPvt. E.g. with pairs [requested, certified], certificate 0 belongs to
        // key pair 1.
        return userCertificates().get(index);
    }

    /** User trust points: this wallet keeps none. */
    public int getUTPCount()
    {
        return 0;
    }

    public NZCertificate getUTPCertificate(int index)
    {
        // Always throws, since getUTPCount is 0.
        throw new ArrayIndexOutOfBoundsException(index);
    }

    public int getPTPCount()
    {
        return persona.getTrustedCertificates().size();
    }

    public NZCertificate getPTPCertificate(int index)
    {
        // Trusted certificates have no key pair, so the key pair count is 0.
        return new NZCertificate(persona.getTrustedCertificates().get(index), "NZDST_CLEAR_PTP", 0);
    }

    /** Enterprise trust points: this wallet keeps none. */
    public int getETPCount()
    {
        return 0;
    }

    public NZCertificate getETPCertificate(int index)
    {
        throw new ArrayIndexOutOfBoundsException(index);
    }

    /** Number of key pairs, requested or certified. */
    public int getPvtKeyCount()
    {
        return persona.getKeyPairIds().length;
    }

    public PersonaPrivateKey getPersonaPvt(int index)
    {
        int id = persona.getKeyPairIds()[index];
        return new PersonaPrivateKey(persona.getKeyPairState(id), id);
    }

    /** Adds an RSA key pair of keySize bits with its request for subject. */
    public boolean addCertRequest2(String subject, int keySize, String walletPassword) throws NZException
    {
        try
        {
            // Returns true or throws, never false; any failure becomes an NZException with the
            // cause's message.
            persona.addRsaCertRequest(subject, keySize);
            return true;
        }
        catch (Exception e)
        {
            throw new NZException("Cannot create certificate request: " + e.getMessage());
        }
    }

    /** Adds an EC key pair on a named curve (secp256r1, sect163k1...) with its request for subject. */
    public boolean addCertRequest2(String subject, String curve, String walletPassword) throws NZException
    {
        try
        {
            persona.addEcCertRequest(subject, curve);
            return true;
        }
        catch (Exception e)
        {
            throw new NZException("Cannot create certificate request: " + e.getMessage());
        }
    }

    /** The private key of the key pair at an index, as encrypted PKCS#8 PEM under walletPassword. */
    public String getB64PrivateKeyData(String walletPassword, int keyPairIndex) throws NZException
    {
        try
        {
            // A null walletPassword throws inside the try and comes back as an NZException.
            return persona.getEncryptedPrivateKey(persona.getKeyPairIds()[keyPairIndex],
                walletPassword.toCharArray());
        }
        catch (Exception e)
        {
            throw new NZException("Cannot encrypt private key: " + e.getMessage());
        }
    }

    public String[] getSecretStoreAliasA()
    {
        return persona.getSecretAliases();
    }

    public String toString()
    {
        // The text ends with a newline.
        return "Persona: " + getPvtKeyCount() + " key pairs, " + getCertificateCount()
            + " user certificates, " + getPTPCount() + " trusted certificates, "
            + getSecretStoreAliasA().length + " secret-store entries\n";
    }

    private NZCertReq request(int id)
    {
        return new NZCertReq(persona.getCertRequest(id));
    }

    private List<NZCertificate> userCertificates()
    {
        List<NZCertificate> certificates = new ArrayList<NZCertificate>();
        for (int id : persona.getKeyPairIds())
        {
            X509Certificate certificate = persona.getUserCertificate(id);
            if (certificate != null)
            {
                certificates.add(new NZCertificate(certificate, "NZDST_CERTIFICATE", id));
            }
        }
        return certificates;
    }

    private static List<X509Certificate> readCertificates(String pem) throws IOException
    {
        StringReader reader = new StringReader(pem);
        Collection certificates;
        try
        {
            // Tries plain X.509 PEM first, then PKCS#7.
            certificates = OraclePKIX509CertHelper.readB64X509CertsFrom(reader);
        }
        catch (IOException notX509)
        {
            // With no mark set, StringReader.reset goes back to the start, so the PKCS#7 reader
            // sees the whole text.
            reader.reset();
            certificates = OraclePKIX509CertHelper.readB64X509PKCS7From(reader);
        }
        List<X509Certificate> list = new ArrayList<X509Certificate>();
        for (Object certificate : certificates)
        {
            // Each element must be an X509 wrapper; anything else fails the cast with
            // ClassCastException.
            list.add(((X509) certificate).getCertificate());
        }
        return list;
    }
}
