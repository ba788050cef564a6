/* Stand-in for the outside UI toolkit's tree node (oracle.ewt), shown by the Swing tree inside DTree. */
package oracle.ewt.dTree;

import java.awt.Image;
import java.util.ArrayList;
import java.util.List;

/**
 * One node of a {@link DTree}: a label, an icon and an ordered list of child items.
 * <p>API for users and subclasses:
 * <ul>
 * <li>{@code DTreeItem()}, {@code DTreeItem(String label, Image icon)}</li>
 * <li>{@code getLabel()}, {@code setLabel(String)}, {@code getIcon()}, {@code setIcon(Image)}</li>
 * <li>{@code getParent()}</li>
 * <li>{@code getChildCount()}, {@code getItem(int)}, {@code addItem(DTreeItem)}, {@code removeAllItems()}</li>
 * <li>{@code isExpanded()}, {@code setExpanded(boolean)}</li>
 * </ul>
 * Children of a {@link DTreeDeferringParent} are created on first use (expansion or getChildCount/getItem).
 */
public class DTreeItem
{
    private String label;
    private Image icon;
    private DTreeItem parent;
    private DTree tree;
    private final List<DTreeItem> children = new ArrayList<DTreeItem>();
    private boolean expanded;

    public DTreeItem()
    {
        this(null, null);
    }

    public DTreeItem(String label, Image icon)
    {
        this.label = label;
        this.icon = icon;
    }

    public String getLabel()
    {
        return label;
    }

    public void setLabel(String label)
    {
        this.label = label;
        if (tree != null)
            tree.itemChanged(this);
    }

    public Image getIcon()
    {
        return icon;
    }

    public void setIcon(Image icon)
    {
        this.icon = icon;
        if (tree != null)
            tree.itemChanged(this);
    }

    public DTreeItem getParent()
    {
        return parent;
    }

    public int getChildCount()
    {
        createDeferredChildren();
        return children.size();
    }

    public DTreeItem getItem(int index)
    {
        createDeferredChildren();
        return children.get(index);
    }

    public void addItem(DTreeItem child)
    {
        child.parent = this;
        child.attach(tree);
        children.add(child);
        if (tree != null && !isCreatingChildren())
            tree.itemChildrenChanged(this);
    }

    public void removeAllItems()
    {
        for (DTreeItem child : children) {
            child.parent = null;
            child.attach(null);
        }
        children.clear();
        if (tree != null && !isCreatingChildren())
            tree.itemChildrenChanged(this);
    }

    public boolean isExpanded()
    {
        return expanded;
    }

    public void setExpanded(boolean expanded)
    {
        if (expanded)
            createDeferredChildren();
        this.expanded = expanded;
        if (tree != null)
            tree.applyExpansion(this);
    }

    public String toString()
    {
        return label == null ? "" : label;
    }

    /** Records expansion done by the user in the Swing tree. */
    void setExpandedState(boolean expanded)
    {
        this.expanded = expanded;
    }

    /** Whether the Swing tree may draw this item without an expand handle. */
    boolean isLeafItem()
    {
        return children.isEmpty();
    }

    /** Overridden by DTreeDeferringParent, which makes its children here on first use. */
    void createDeferredChildren()
    {
    }

    boolean isCreatingChildren()
    {
        return false;
    }

    /** Existing children, without making deferred ones. */
    List<DTreeItem> createdChildren()
    {
        return children;
    }

    void attach(DTree newTree)
    {
        tree = newTree;
        for (DTreeItem child : children)
            child.attach(newTree);
    }
}
