/* Stand-in for the outside application container's tree level source (oracle.sysman.emSDK). */
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;

/**
 * The rows of one tree level. A subclass adds them in populateData (with addData) and makes the node for row
 * i in createItem. The rows are filled the first time the owning node expands, and again on refreshData,
 * which also rebuilds the node's children. Nodes without a label of their own take the row's label and icon.
 */
public class TreeDataSource
{
    private final DataDrivenTree tree;
    private final List<TreeItemData> rows = new ArrayList<TreeItemData>();
    private TreeItemComparator comparator;
    private boolean populated;
    private DTreeDeferringParent ownerNode;

    public TreeDataSource(DataDrivenTree tree)
    {
        this.tree = tree;
    }

    public DataDrivenTree getTree()
    {
        return tree;
    }

    /** Rows are kept in this order (rows that compare equal keep their add order). */
    public void setComparator(TreeItemComparator comparator)
    {
        this.comparator = comparator;
    }

    public void addData(TreeItemData data)
    {
        rows.add(data);
    }

    /** The TreeItemData at index. */
    public Object getData(int index)
    {
        return rows.get(index);
    }

    public void clearData()
    {
        rows.clear();
        populated = false;
    }

    /** Fills the rows again from populateData and rebuilds the children of the node they are shown under. */
    public void refreshData()
    {
        populate();
        if (ownerNode != null)
            ownerNode.invalidateChildren();
    }

    /** Hook: adds this level's rows with addData. */
    protected void populateData()
    {
    }

    /** Hook: the node for row index under parent, or null for none. */
    public DTreeItem createItem(DTreeDeferringParent parent, int index)
    {
        return null;
    }

    private void populate()
    {
        rows.clear();
        populateData();
        if (comparator != null) {
            rows.sort(new Comparator<TreeItemData>() {
                public int compare(TreeItemData a, TreeItemData b)
                {
                    return comparator.compare(a, b);
                }
            });
        }
        populated = true;
    }

    /** Adds the nodes of this level to parent. */
    void fillNode(DTreeDeferringParent parent)
    {
        ownerNode = parent;
        if (!populated)
            populate();
        for (int i = 0; i < rows.size(); i++) {
            DTreeItem item = createItem(parent, i);
            if (item == null)
                continue;
            TreeItemData row = rows.get(i);
            if (item.getLabel() == null)
                item.setLabel(row.label);
            if (item.getIcon() == null)
                item.setIcon(row.image);
            parent.addItem(item);
        }
    }
}
