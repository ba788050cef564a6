/* Stand-in for the outside PKI library's wallet upload and download to LDAP (oracle.security.pki), built on JNDI. */
package oracle.security.pki;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;

import oracle.security.pki.ldap.ConnectionUtil;

/**
 * Keeps a wallet in the userPKCS12 attribute of the user's own entry.
 */
public class OracleLDAP
{
    /**
     * Binds as userDN and stores the saved encrypted wallet (ewallet.p12 at wrl, a "file:"
     * location) in the entry's userPKCS12 attribute. The wallet is stored as saved, already
     * encrypted under its password.
     */
    public static boolean uploadWallet(String host, String port, String userDN, char[] userPassword,
                                       String wrl, char[] walletPassword)
        throws NamingException, IOException
    {
        String dir = wrl.startsWith("file:") ? wrl.substring(5) : wrl;
        byte[] wallet = Files.readAllBytes(new File(dir, "ewallet.p12").toPath());
        DirContext ctx = ConnectionUtil.getDefaultDirCtx(host, port, userDN, new String(userPassword));
        try
        {
            ctx.modifyAttributes(userDN, new ModificationItem[] {
                new ModificationItem(DirContext.REPLACE_ATTRIBUTE, new BasicAttribute("userPKCS12", wallet))});
            return true;
        }
        finally
        {
            ctx.close();
        }
    }

    /** Binds as userDN and returns the wallet bytes held in its entry, or null when none. */
    public static byte[] downloadWallet(String host, String port, String userDN, char[] userPassword)
        throws NamingException
    {
        DirContext ctx = ConnectionUtil.getDefaultDirCtx(host, port, userDN, new String(userPassword));
        try
        {
            Attribute wallet = ctx.getAttributes(userDN, new String[] {"userPKCS12"}).get("userPKCS12");
            return wallet == null ? null : (byte[]) wallet.get();
        }
        finally
        {
            ctx.close();
        }
    }
}
