/* Stand-in for the outside UI toolkit's tree selection event (oracle.ewt), fired by the DTree stand-in. */
package oracle.ewt.dTree;

import java.util.EventObject;

/** Source: the DTree. getItem(): the item selected now (null for none). */
public class DTreeSelectionEvent extends EventObject
{
    private final DTreeItem item;

    public DTreeSelectionEvent(DTree source, DTreeItem item)
    {
        super(source);
        this.item = item;
    }

    public DTreeItem getItem()
    {
        return item;
    }
}
