package oracle.security.admin.wltmgr.gui;

import oracle.security.admin.util.ResourceMessages;

/**
 * Static access to the "Owm" message bundle for the dialogs.
 */
public class Messages
{
    /**
     * One bundle for the whole program, loaded when the class is first used.
     */
    private static ResourceMessages bundle = new ResourceMessages("Owm");

    /**
     * The message for key; with preface true it is prefixed by its message id ("OWM-key : ").
     */
    public static String getMessage(String key, boolean preface)
    {
        return bundle.getMessage(key, preface);
    }
}
