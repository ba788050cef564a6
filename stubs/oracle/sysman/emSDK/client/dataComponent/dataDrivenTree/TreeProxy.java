/* Stand-in for the outside application container's per-node behaviour object (oracle.sysman.emSDK). */
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

/**
 * The behaviour of a tree node. A subclass that implements TreeNodeSelectionListener hears selections of its
 * node; one that implements PopupMenuSource gives the node's right-click menu.
 */
public class TreeProxy
{
    private DataDrivenTree tree;

    public TreeProxy()
    {
    }

    public TreeProxy(DataDrivenTree tree)
    {
        this.tree = tree;
    }

    public DataDrivenTree getTree()
    {
        return tree;
    }
}
