package oracle.security.admin.wltmgr.gui;

import oracle.ewt.hTree.HTreeItem;

/**
 * A TreeView node: its label and its path, the labels from the top node down to it joined by
 * "/".
 */
public class TreeViewItem extends HTreeItem
{
    private String label;
    private String path;

    public TreeViewItem(String label, String path)
    {
        this.label = label;
        // The path is stored as given, with no check; the caller builds it, e.g. "A/B" for node B
        // under top node A.
        this.path = path;
    }

    public String getLabel()
    {
        return label;
    }

    public String getPath()
    {
        return path;
    }

    /** The tree draws a node by this text. */
    @Override
    public String toString()
    {
        return label;
    }
}
