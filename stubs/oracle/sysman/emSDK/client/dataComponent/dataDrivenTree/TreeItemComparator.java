/* Stand-in for the outside application container's tree row order (oracle.sysman.emSDK). */
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

/** Orders the rows of a tree level; this one by id. Rows that compare equal keep the order they were added in. */
public class TreeItemComparator
{
    public TreeItemComparator()
    {
    }

    /** -1, 0 or 1 as a comes before, with or after b. */
    public int compare(TreeItemData a, TreeItemData b)
    {
        return Integer.signum(a.id.compareTo(b.id));
    }
}
