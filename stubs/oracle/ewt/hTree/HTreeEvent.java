/* Stand-in for the outside UI toolkit's hierarchical-tree event (oracle.ewt). */
package oracle.ewt.hTree;

import java.util.EventObject;

/** A selection change in a tree view; the source is the tree. */
public class HTreeEvent extends EventObject
{
    public HTreeEvent(Object source)
    {
        super(source);
    }
}
