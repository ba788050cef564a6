package oracle.security.admin.wltmgr.owma;

import java.net.InetAddress;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

/**
 * A directory for the Upload and Download jobs: an in-memory LDAP server under dc=example,dc=com,
 * on 127.0.0.1 only, filled from an LDIF file. Its main runs one until the process is ended:
 * LocalDirectory &lt;port&gt; &lt;ldif file&gt;.
 */
public class LocalDirectory
{
    /**
     * Entries in the LDIF must sit under dc=example,dc=com, the only base DN the server accepts.
     */
    public static InMemoryDirectoryServer start(int port, String ldifFile) throws Exception
    {
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=example,dc=com");
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap",
            InetAddress.getByName("127.0.0.1"), port, null));
        InMemoryDirectoryServer server = new InMemoryDirectoryServer(config);
        // true clears the server before the import, so only the file's entries are present.
        server.importFromLDIF(true, ldifFile);
        server.startListening();
        return server;
    }

    public static void main(String[] args) throws Exception
    {
        InMemoryDirectoryServer server = start(Integer.parseInt(args[0]), args[1]);
        // The bound port is printed because it differs from args[0] when that is 0.
        System.out.println("Directory listening on 127.0.0.1:" + server.getListenPort());
        // Joining its own thread never returns, which keeps the server up.
        Thread.currentThread().join();
    }
}
