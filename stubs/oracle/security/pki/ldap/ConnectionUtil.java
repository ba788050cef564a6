/* Stand-in for the outside PKI library's LDAP connection helper (oracle.security.pki.ldap), built on JNDI. */
package oracle.security.pki.ldap;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

public class ConnectionUtil
{
    /**
     * A directory context bound (simple authentication) as user with password on
     * ldap://host:port. A refused bind is a javax.naming.AuthenticationException.
     */
    public static DirContext getDefaultDirCtx(String host, String port, String user, String password)
        throws NamingException
    {
        Hashtable<String, Object> env = new Hashtable<String, Object>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
        env.put(Context.PROVIDER_URL, "ldap://" + host + ":" + port);
        env.put(Context.SECURITY_AUTHENTICATION, "simple");
        env.put(Context.SECURITY_PRINCIPAL, user);
        env.put(Context.SECURITY_CREDENTIALS, password);
        // userPKCS12 holds the wallet as binary data.
        env.put("java.naming.ldap.attributes.binary", "userPKCS12");
        return new InitialDirContext(env);
    }
}
