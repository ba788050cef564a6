/* Stand-in for the outside application container's message lookup (oracle.sysman.emSDK), over java.util.ResourceBundle. */
package oracle.sysman.emSDK.common.nls;

import java.util.ResourceBundle;

/**
 * Reads messages from the ResourceBundle {@code <package>.<prefix>Msg} for the default locale, where the
 * package is the one last given to {@link #setPackage(String)} (shared by every bundle).
 */
public class MessageBundle
{
    private static String packageName;

    private final String prefix;

    public MessageBundle(String prefix)
    {
        this.prefix = prefix;
    }

    public static void setPackage(String name)
    {
        packageName = name;
    }

    public String getMessage(String key)
    {
        return getMessage(key, false);
    }

    /**
     * The message for key. With preface true it is given the support id first: {@code PREFIX-key : message}.
     * An unknown key throws MissingResourceException.
     */
    public String getMessage(String key, boolean preface)
    {
        String bundleName = (packageName == null ? "" : packageName + ".") + prefix + "Msg";
        String message = ResourceBundle.getBundle(bundleName).getString(key);
        if (!preface)
            return message;
        return prefix.toUpperCase() + "-" + key + " : " + message;
    }
}
