/* Stand-in for the outside UI toolkit's tree selection event (oracle.ewt), fired by the DTree stand-in. */
package oracle.ewt.dTree;

import java.util.EventObject;

/** Source: the DTree. getItem(): the item selected now (null for none); getOldItem(): the one before. */
public class DTreeSelectionEvent extends EventObject
{
    private final DTreeItem item;
    private final DTreeItem oldItem;

    public DTreeSelectionEvent(DTree source, DTreeItem item, DTreeItem oldItem)
    {
        super(source);
        this.item = item;
        this.oldItem = oldItem;
    }

    public DTreeItem getItem()
    {
        return item;
    }

    public DTreeItem getOldItem()
    {
        return oldItem;
    }
}
