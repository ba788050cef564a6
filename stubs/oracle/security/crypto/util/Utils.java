/* Stand-in for the outside crypto library's utilities (oracle.security.crypto.util), base64 only. */
package oracle.security.crypto.util;

import java.util.Base64;

public class Utils
{
    /**
     * Base64 in lines of 64 characters, ending with a newline so that a PEM end marker appended
     * after it starts on its own line.
     */
    public static String toBase64(byte[] data)
    {
        return Base64.getMimeEncoder(64, new byte[] {'\n'}).encodeToString(data) + "\n";
    }
}
