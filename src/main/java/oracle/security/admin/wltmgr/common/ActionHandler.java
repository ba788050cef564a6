package oracle.security.admin.wltmgr.common;

/**
 * Keeps the command keys that were disabled last on the wallet and operations menus. The main
 * component hands it both lists every time it disables menu items.
 */
public class ActionHandler
{
    /**
     * Empty until the first registerCommands, so isDisabled gives false for every key before that.
     */
    private String[] walletCommands = new String[0];
    private String[] certCommands = new String[0];

    public ActionHandler()
    {
    }

    /**
     * Records the disabled wallet and certificate command keys, replacing the lists recorded
     * before.
     */
    public void registerCommands(String[] walletOps, String[] certOps)
    {
        // Copies, so later changes to the caller's arrays leave the recorded lists alone. Null
        // arrays throw here, and null entries throw in isDisabled.
        walletCommands = walletOps.clone();
        certCommands = certOps.clone();
    }

    /** Whether the command key is in one of the lists recorded last. */
    public boolean isDisabled(String command)
    {
        for (int i = 0; i < walletCommands.length; i++)
        {
            if (walletCommands[i].equals(command))
                return true;
        }
        for (int i = 0; i < certCommands.length; i++)
        {
            if (certCommands[i].equals(command))
                return true;
        }
        return false;
    }
}
