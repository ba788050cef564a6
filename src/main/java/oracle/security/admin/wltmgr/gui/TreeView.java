package oracle.security.admin.wltmgr.gui;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.event.EventListenerList;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import oracle.ewt.hTree.HTreeEvent;
import oracle.ewt.hTree.HTreeItem;
import oracle.ewt.hTree.HTreeSelectionListener;

/**
 * A tree of TreeViewItem nodes with any number of top nodes. Selection changes are told to the
 * HTreeSelectionListeners with the tree as the event source.
 */
public class TreeView extends JTree
{
    /**
     * Hidden root; the top nodes are its children.
     */
    private DefaultMutableTreeNode top = new DefaultMutableTreeNode();
    private EventListenerList selectionListeners = new EventListenerList();

    /**
     * @param owner the component the tree is shown in
     */
    public TreeView(Component owner)
    {
        setModel(new DefaultTreeModel(top));
        setRootVisible(false);
        // With the root hidden, root handles are needed so the top nodes can be expanded.
        setShowsRootHandles(true);
        addTreeSelectionListener(new TreeSelectionListener()
        {
            public void valueChanged(TreeSelectionEvent e)
            {
                // The event's source is the tree, not the Swing event, so listeners read the
                // selection from getSelectedItems.
                HTreeEvent event = new HTreeEvent(TreeView.this);
                for (HTreeSelectionListener listener :
                         selectionListeners.getListeners(HTreeSelectionListener.class))
                    listener.hTreeSelectionChanged(event);
            }
        });
    }

    public void addSelectionListener(HTreeSelectionListener listener)
    {
        selectionListeners.add(HTreeSelectionListener.class, listener);
    }

    /**
     * Adds a top node with the given label.
     */
    public void addRootNode(String label)
    {
        // insertNodeInto appends at the end and notifies the model, so the tree shows the new node
        // at once.
        TreeViewItem item = new TreeViewItem(label, label);
        ((DefaultTreeModel) getModel()).insertNodeInto(
            new DefaultMutableTreeNode(item), top, top.getChildCount());
    }

    /**
     * The selected items, an empty array when none is selected.
     */
    public HTreeItem[] getSelectedItems()
    {
        TreePath[] paths = getSelectionPaths();
        // getSelectionPaths gives null, not an empty array, when nothing is selected.
        if (paths == null)
            return new HTreeItem[0];
        // Every selected node's user object must be an HTreeItem, or the cast below throws; nodes
        // from addRootNode hold a TreeViewItem.
        HTreeItem[] items = new HTreeItem[paths.length];
        for (int i = 0; i < paths.length; i++)
            items[i] = (HTreeItem)
                ((DefaultMutableTreeNode) paths[i].getLastPathComponent()).getUserObject();
        return items;
    }
}
