/* Stand-in for the outside application container's selection manager (oracle.sysman.emSDK); the data-driven tree keeps it current. */
package oracle.sysman.emSDK.client.guiComponent.selection;

/** Holds what is selected now in an application component. */
public class SelectionManager
{
    private Selection[] selections = new Selection[0];

    public Selection[] getAllSelections()
    {
        return selections.clone();
    }

    public void setSelections(Selection[] selections)
    {
        this.selections = selections.clone();
    }
}
