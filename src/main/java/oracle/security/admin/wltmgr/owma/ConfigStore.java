package oracle.security.admin.wltmgr.owma;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

/**
 * Utility class for working with the file "OWM_HOME/owm.ora"
 */
class ConfigStore
{
    /**
     * When OWM_HOME is unset the parent is null, and the file resolves as "owm.ora" relative to
     * the working directory.
     */
    private static File settingsFile =
        new File(System.getProperty("OWM_HOME"), "owm.ora");
    private static Properties settings = new Properties();

    // static initializer.  Exceptions are ignored: the file may
    // not exist yet.
    static
    {
        // A missing or unreadable file leaves settings empty, so getSetting returns null for every
        // key.
        try
        {
            // load settings
            FileInputStream in = new FileInputStream(settingsFile);
            settings.load(in);
            in.close();
        }
        catch (Exception e) {}
    }

    // read a setting
    public static String getSetting(String key) {
        return settings.getProperty(key);
    }

    // read a setting while providing default value
    public static String getSettingOrDefault(String key, String defaultValue) {
        // The default is returned only when the key is absent; a stored empty value is returned as
        // is.
        return settings.getProperty(key, defaultValue);
    }

    // write a setting.  Note that this just places it in a properties object.
    // You must call saveSettings() to write the file to the disk.
    public static void setSetting(String key, String value) {
        // The value lives only in memory until saveSettings writes the whole file.
        settings.put(key, value);
    }

    // write properties to disk
    public static void saveSettings()
    {
        // Rewrites the file with every current setting. A failure is ignored and not reported to
        // the caller.
        try
        {
            // save settings
            FileOutputStream out = new FileOutputStream(settingsFile);
            settings.save(out, "OWM Settings");
            out.close();
        }
        catch (Exception e) {}
    }
}
