/* Stand-in for the outside application container's selection entry (oracle.sysman.emSDK). */
package oracle.sysman.emSDK.client.guiComponent.selection;

/** One selected object; its type is the id of the selected tree node, e.g. "CERT3" or "TC:2". */
public class Selection
{
    private final String type;

    public Selection(String type)
    {
        this.type = type;
    }

    public String getType()
    {
        return type;
    }
}
