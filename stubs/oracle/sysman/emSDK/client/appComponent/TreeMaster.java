/* Stand-in for the outside application container's tree pane (oracle.sysman.emSDK) of a tree-and-detail component. */
package oracle.sysman.emSDK.client.appComponent;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;

/** The left-hand side of a TreeDetailAppComponent: its data-driven tree. */
public class TreeMaster
{
    private final DataDrivenTree tree;

    public TreeMaster(DataDrivenTree tree)
    {
        this.tree = tree;
    }

    public DataDrivenTree getTree()
    {
        return tree;
    }

    /** Fills the tree from source, whose rows become the top level. */
    public void setTreeRoot(TreeDataSource source)
    {
        tree.setRootDataSource(source);
    }
}
