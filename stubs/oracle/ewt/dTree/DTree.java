/* Stand-in for the outside UI toolkit's tree widget (oracle.ewt), a Swing JTree over DTreeItems. */
package oracle.ewt.dTree;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * A scrolling tree of {@link DTreeItem}s with a hidden root item: the root's children are the top rows.
 * <p>API for users and subclasses:
 * <ul>
 * <li>{@code DTree()}, {@code DTree(DTreeItem root)}, {@code setRoot(DTreeItem)}, {@code getRoot()}</li>
 * <li>{@code addSelectionListener(DTreeSelectionListener)}</li>
 * <li>hook {@code protected void itemExpansionChanged(DTreeItem)}: after the user or code expands/collapses an item</li>
 * <li>hook {@code protected void showItemPopup(DTreeItem, Component invoker, int x, int y)}: on a popup click
 *     (the clicked item is selected first; x, y are in the invoker's coordinates)</li>
 * </ul>
 */
public class DTree extends JPanel
{
    /**
     * Never null once the constructor has run, since setRoot dereferences it. setRoot(null)
     * throws.
     */
    private DTreeItem root;
    private final JTree swingTree;
    private final ItemModel model = new ItemModel();
    private final List<DTreeSelectionListener> selectionListeners = new ArrayList<DTreeSelectionListener>();
    /**
     * Reuses one ImageIcon for each item image across repaints.
     */
    private final Map<Image, ImageIcon> icons = new WeakHashMap<Image, ImageIcon>();

    public DTree()
    {
        this(new DTreeItem());
    }

    public DTree(DTreeItem root)
    {
        super(new BorderLayout());
        swingTree = new JTree(model);
        // The root is hidden, so root handles are needed to give the top rows their expand
        // controls.
        swingTree.setRootVisible(false);
        swingTree.setShowsRootHandles(true);
        // With single selection, the new lead path is the whole selection.
        swingTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        swingTree.setCellRenderer(new ItemRenderer());
        swingTree.addTreeSelectionListener(new TreeSelectionListener() {
            public void valueChanged(TreeSelectionEvent e)
            {
                // The lead path is null when the selection is cleared, so listeners then get a
                // null item.
                fireSelection(itemOf(e.getNewLeadSelectionPath()));
            }
        });
        swingTree.addTreeExpansionListener(new TreeExpansionListener() {
            public void treeExpanded(TreeExpansionEvent e)
            {
                DTreeItem item = itemOf(e.getPath());
                // The state is kept on the item so restoreExpansion can reapply it after a
                // structure change.
                item.setExpandedState(true);
                itemExpansionChanged(item);
            }

            public void treeCollapsed(TreeExpansionEvent e)
            {
                DTreeItem item = itemOf(e.getPath());
                item.setExpandedState(false);
                itemExpansionChanged(item);
            }
        });
        // Platforms raise the popup trigger on either press or release, so both are checked.
        swingTree.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e)
            {
                popup(e);
            }

            public void mouseReleased(MouseEvent e)
            {
                popup(e);
            }
        });
        add(new JScrollPane(swingTree), BorderLayout.CENTER);
        setRoot(root);
    }

    public DTreeItem getRoot()
    {
        return root;
    }

    public void setRoot(DTreeItem newRoot)
    {
        if (root != null)
            root.attach(null);
        root = newRoot;
        root.attach(this);
        // Once the structure is announced, the hidden root is expanded; a collapsed hidden root
        // would show no rows.
        model.fireChanged(new TreePath(root));
        root.setExpanded(true);
    }

    public void addSelectionListener(DTreeSelectionListener listener)
    {
        selectionListeners.add(listener);
    }

    /** Hook: called after an item was expanded or collapsed. */
    protected void itemExpansionChanged(DTreeItem item)
    {
    }

    /** Hook: a popup (right) click on item; show a menu on invoker at x, y. */
    protected void showItemPopup(DTreeItem item, Component invoker, int x, int y)
    {
    }

    private void fireSelection(DTreeItem item)
    {
        DTreeSelectionEvent event = new DTreeSelectionEvent(this, item);
        // Both loops use copies, so listeners may add or remove listeners while being told. All
        // listeners get selectionChanging before any gets selectionChanged.
        for (DTreeSelectionListener listener : new ArrayList<DTreeSelectionListener>(selectionListeners))
            listener.selectionChanging(event);
        for (DTreeSelectionListener listener : new ArrayList<DTreeSelectionListener>(selectionListeners))
            listener.selectionChanged(event);
    }

    private void popup(MouseEvent e)
    {
        if (!e.isPopupTrigger())
            return;
        TreePath path = swingTree.getPathForLocation(e.getX(), e.getY());
        if (path == null)
            return;
        // The clicked row is selected first, so selection listeners see the item before the popup
        // hook runs.
        swingTree.setSelectionPath(path);
        showItemPopup(itemOf(path), swingTree, e.getX(), e.getY());
    }

    void itemChanged(DTreeItem item)
    {
        // An item that is not under this tree's current root gives no path and is ignored.
        TreePath path = pathOf(item);
        if (path == null)
            return;
        DTreeItem parent = item.getParent();
        // A node without a parent path is reported with null indexes and children, which marks the
        // node itself as changed.
        if (parent == null || path.getParentPath() == null)
            model.fireNodeChanged(path, null, null);
        else
            model.fireNodeChanged(path.getParentPath(), new int[] {parent.createdChildren().indexOf(item)},
                                  new Object[] {item});
    }

    void itemChildrenChanged(DTreeItem item)
    {
        TreePath path = pathOf(item);
        if (path == null)
            return;
        // treeStructureChanged collapses everything below path in the JTree, so each item's stored
        // expansion is reapplied.
        model.fireChanged(path);
        restoreExpansion(item);
    }

    void applyExpansion(DTreeItem item)
    {
        TreePath path = pathOf(item);
        if (path == null)
            return;
        // The root is never collapsed in the view, since its children are the only visible rows.
        if (item.isExpanded())
            swingTree.expandPath(path);
        else if (item != root)
            swingTree.collapsePath(path);
    }

    /**
     * Only expanded items are descended, so children of a collapsed item stay collapsed in the
     * view.
     */
    private void restoreExpansion(DTreeItem item)
    {
        if (!item.isExpanded())
            return;
        applyExpansion(item);
        // Re-expanding fires treeExpanded and the itemExpansionChanged hook. The copy lets that
        // hook change the children without breaking this loop.
        for (DTreeItem child : new ArrayList<DTreeItem>(item.createdChildren()))
            restoreExpansion(child);
    }

    private TreePath pathOf(DTreeItem item)
    {
        List<DTreeItem> items = new ArrayList<DTreeItem>();
        for (DTreeItem step = item; step != null; step = step.getParent())
            items.add(0, step);
        // The path must start at this tree's root. Items of another tree or a detached branch give
        // null.
        if (items.get(0) != root)
            return null;
        return new TreePath(items.toArray());
    }

    private static DTreeItem itemOf(TreePath path)
    {
        return path == null ? null : (DTreeItem) path.getLastPathComponent();
    }

    /** Swing model over the DTreeItems. */
    private class ItemModel implements TreeModel
    {
        private final List<TreeModelListener> listeners = new ArrayList<TreeModelListener>();

        public Object getRoot()
        {
            return root;
        }

        public Object getChild(Object parent, int index)
        {
            return ((DTreeItem) parent).getItem(index);
        }

        public int getChildCount(Object parent)
        {
            return ((DTreeItem) parent).getChildCount();
        }

        public boolean isLeaf(Object node)
        {
            // The item decides whether it is a leaf, whatever its current child count.
            return ((DTreeItem) node).isLeafItem();
        }

        /**
         * Editing is not offered, so nothing is stored.
         */
        public void valueForPathChanged(TreePath path, Object newValue)
        {
        }

        public int getIndexOfChild(Object parent, Object child)
        {
            return ((DTreeItem) parent).createdChildren().indexOf(child);
        }

        public void addTreeModelListener(TreeModelListener listener)
        {
            listeners.add(listener);
        }

        public void removeTreeModelListener(TreeModelListener listener)
        {
            listeners.remove(listener);
        }

        void fireChanged(TreePath path)
        {
            TreeModelEvent event = new TreeModelEvent(this, path);
            for (TreeModelListener listener : new ArrayList<TreeModelListener>(listeners))
                listener.treeStructureChanged(event);
        }

        void fireNodeChanged(TreePath path, int[] indexes, Object[] children)
        {
            TreeModelEvent event = new TreeModelEvent(this, path, indexes, children);
            for (TreeModelListener listener : new ArrayList<TreeModelListener>(listeners))
                listener.treeNodesChanged(event);
        }
    }

    /** Draws each item with its own label and icon. */
    private class ItemRenderer extends DefaultTreeCellRenderer
    {
        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
                                                      boolean expanded, boolean leaf, int row, boolean focused)
        {
            // The superclass sets the text and the default icon. That icon is replaced only when
            // the item has an image.
            super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, focused);
            Image image = value instanceof DTreeItem ? ((DTreeItem) value).getIcon() : null;
            if (image != null) {
                ImageIcon icon = icons.get(image);
                if (icon == null) {
                    icon = new ImageIcon(image);
                    icons.put(image, icon);
                }
                setIcon(icon);
            }
            return this;
        }
    }
}
