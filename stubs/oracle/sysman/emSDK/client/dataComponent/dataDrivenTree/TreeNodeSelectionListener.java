/* Stand-in for the outside application container's tree selection listener (oracle.sysman.emSDK). */
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import oracle.ewt.dTree.DTreeSelectionEvent;

/** Implemented by a tree proxy that wants to hear when its node is selected. */
public interface TreeNodeSelectionListener
{
    void treeSelectionChanging(DTreeSelectionEvent event, TreeItem item);

    void treeSelectionChanged(DTreeSelectionEvent event, TreeItem item);
}
