/* Stand-in for the outside UI toolkit's hierarchical-tree node (oracle.ewt). */
package oracle.ewt.hTree;

/** A node of a tree view; subclasses carry the node's label and data. */
public class HTreeItem
{
    public HTreeItem()
    {
    }
}
