/* Stand-in for the outside application container's leaf tree node (oracle.sysman.emSDK), a DTreeItem. */
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import oracle.ewt.dTree.DTreeItem;

/** A leaf node. Its label and icon come from its row in the data source; its id is what a Selection reports. */
public class TreeChildNode extends DTreeItem implements TreeItem
{
    final TreeProxy proxy;
    final String nodeId;

    public TreeChildNode(TreeProxy proxy, String nodeId)
    {
        this.proxy = proxy;
        this.nodeId = nodeId;
    }
}
