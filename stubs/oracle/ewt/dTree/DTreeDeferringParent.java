/* Stand-in for the outside UI toolkit's lazily filled tree node (oracle.ewt), part of the DTree stand-in. */
package oracle.ewt.dTree;

import java.awt.Image;

/**
 * A tree item whose children are made only when they are first needed: when it expands, or when
 * getChildCount()/getItem(int) is called. Subclasses override {@link #createChildren()} and add the
 * children there with addItem(DTreeItem). {@link #invalidateChildren()} drops them so that they are
 * made again on next use.
 */
public class DTreeDeferringParent extends DTreeItem
{
    private boolean childrenCreated;
    private boolean creatingChildren;

    public DTreeDeferringParent()
    {
        super();
    }

    public DTreeDeferringParent(String label, Image icon)
    {
        super(label, icon);
    }

    /** Hook: adds this item's children with addItem. Called once until invalidateChildren(). */
    protected void createChildren()
    {
    }

    /** Removes the children; they are created again the next time they are needed. */
    public void invalidateChildren()
    {
        childrenCreated = false;
        removeAllItems();
        if (isExpanded())
            setExpanded(true);
    }

    void createDeferredChildren()
    {
        if (childrenCreated || creatingChildren)
            return;
        creatingChildren = true;
        try {
            createChildren();
        } finally {
            creatingChildren = false;
            childrenCreated = true;
        }
    }

    boolean isCreatingChildren()
    {
        return creatingChildren;
    }

    boolean isLeafItem()
    {
        return childrenCreated && super.isLeafItem();
    }
}
