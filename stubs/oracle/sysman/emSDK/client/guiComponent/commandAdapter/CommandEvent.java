/* Stand-in for the outside application container's command event (oracle.sysman.emSDK). */
package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

/**
 * A command issued by a menu item, toolbar button or popup item. The id is -1 for a command named by its
 * string, or the numeric id a listener registered with TreeDetailAppComponent.addCommandListener.
 */
public class CommandEvent
{
    private final Object commandItem;
    private final String command;
    private final int commandId;

    public CommandEvent(Object commandItem, String command, int commandId)
    {
        this.commandItem = commandItem;
        this.command = command;
        this.commandId = commandId;
    }

    /** The item that issued the command (its state is already the new one). */
    public Object getCommandItem()
    {
        return commandItem;
    }

    public String getCommand()
    {
        return command;
    }

    public int getCommandId()
    {
        return commandId;
    }
}
