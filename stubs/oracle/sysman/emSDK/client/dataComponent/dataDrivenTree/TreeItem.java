/* Stand-in for the outside application container's tree node view (oracle.sysman.emSDK), as handed to tree proxies. */
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

/** A node of a data-driven tree; TreeChildNode and TreeParentNode are the ones the tree makes. */
public interface TreeItem
{
    String getLabel();
}
