/* Stand-in for the outside PKI library's PEM certificate reader (oracle.security.pki.internal). */
package oracle.security.pki.internal;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.security.crypto.cert.PKCS7;
import oracle.security.crypto.cert.X509;

/**
 * Reads base64 text between "-----BEGIN ...-----" and "-----END ...-----" markers. Text outside
 * the markers (comment lines of exported files) is skipped.
 */
public class OraclePKIX509CertHelper
{
    private static final Pattern PEM_BLOCK =
        Pattern.compile("-----BEGIN [^-]+-----(.*?)-----END [^-]+-----", Pattern.DOTALL);

    /** Every block as an X.509 certificate; IOException unless each block is one. */
    public static Collection readB64X509CertsFrom(Reader reader) throws IOException
    {
        List<X509> certs = new ArrayList<X509>();
        for (byte[] der : readBlocks(reader))
        {
            certs.add(new X509(der));
        }
        return certs;
    }

    /** The certificates of every block read as a PKCS#7 bundle; IOException unless each block is one. */
    public static Vector readB64X509PKCS7From(Reader reader) throws IOException
    {
        Vector certs = new Vector();
        for (byte[] der : readBlocks(reader))
        {
            certs.addAll(new PKCS7(new java.io.ByteArrayInputStream(der)).getCertificates());
        }
        return certs;
    }

    private static List<byte[]> readBlocks(Reader reader) throws IOException
    {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[4096];
        for (int n; (n = reader.read(buffer)) > 0;)
        {
            text.append(buffer, 0, n);
        }
        List<byte[]> blocks = new ArrayList<byte[]>();
        Matcher m = PEM_BLOCK.matcher(text);
        while (m.find())
        {
            try
            {
                blocks.add(Base64.getMimeDecoder().decode(m.group(1).trim()));
            }
            catch (IllegalArgumentException e)
            {
                throw new IOException("Bad base64 in PEM block", e);
            }
        }
        if (blocks.isEmpty())
        {
            throw new IOException("No PEM block found");
        }
        return blocks;
    }
}
