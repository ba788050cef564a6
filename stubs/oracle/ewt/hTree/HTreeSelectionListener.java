/* Stand-in for the outside UI toolkit's hierarchical-tree selection listener (oracle.ewt). */
package oracle.ewt.hTree;

import java.util.EventListener;

/** Told after a tree view's selection changes. */
public interface HTreeSelectionListener extends EventListener
{
    void hTreeSelectionChanged(HTreeEvent event);
}
