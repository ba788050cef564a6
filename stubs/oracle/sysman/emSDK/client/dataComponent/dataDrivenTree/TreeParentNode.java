/* Stand-in for the outside application container's expandable tree node (oracle.sysman.emSDK), a DTreeItem. */
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import oracle.ewt.dTree.DTreeDeferringParent;

/** An expandable node whose children are made from its own data source when it is first expanded. */
public class TreeParentNode extends DTreeDeferringParent implements TreeItem
{
    final TreeDataSource children;
    final TreeProxy proxy;
    final String nodeId;

    public TreeParentNode(TreeDataSource children, TreeProxy proxy, TreeItemData data)
    {
        super(data.label, data.image);
        this.children = children;
        this.proxy = proxy;
        this.nodeId = data.id;
    }

    protected void createChildren()
    {
        children.fillNode(this);
    }
}
