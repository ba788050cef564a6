/* Stand-in for the Windows registry key that holds wallets, kept as folders on disk. */
package oracle.security.wallet;

import java.io.File;
import java.util.Arrays;
import java.util.Vector;

/**
 * Each key is a folder under a root folder, each value a file in that folder. The root is the
 * system property owm.registry.root, by default "owm-registry" under java.io.tmpdir.
 */
public class WinRegistry
{
    private final File keyFolder;

    /** The wallets key itself (the root). */
    public WinRegistry()
    {
        keyFolder = getRoot();
    }

    /** A key under the wallets key. */
    public WinRegistry(String key)
    {
        keyFolder = new File(getRoot(), key);
    }

    static File getRoot()
    {
        return new File(System.getProperty("owm.registry.root",
            new File(System.getProperty("java.io.tmpdir"), "owm-registry").getPath()));
    }

    /** Names of the keys under this one, sorted; null when there are none. */
    public Vector listKeys()
    {
        String[] names = keyFolder.list((dir, name) -> new File(dir, name).isDirectory());
        if (names == null || names.length == 0)
        {
            return null;
        }
        Arrays.sort(names);
        return new Vector(Arrays.asList(names));
    }

    /**
     * Opens the key: true when it exists, false when it is missing (the callers read false as
     * "no such key" and then make it with deleteKey).
     */
    public boolean createKey()
    {
        return keyFolder.isDirectory();
    }

    /**
     * Makes the key afresh: deletes it with its values, then creates it empty; true when the
     * empty key exists afterwards. The callers use it to make a missing key.
     */
    public boolean deleteKey()
    {
        File[] values = keyFolder.listFiles();
        if (values != null)
        {
            for (File value : values)
            {
                value.delete();
            }
        }
        keyFolder.delete();
        return keyFolder.mkdirs();
    }

    public boolean valueExists(String name)
    {
        return valueFile(name).isFile();
    }

    public boolean deleteValue(String name)
    {
        return valueFile(name).delete();
    }

    /** The file that holds a value of this key. */
    File valueFile(String name)
    {
        return new File(keyFolder, name);
    }
}
