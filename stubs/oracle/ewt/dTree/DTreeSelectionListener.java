/* Stand-in for the outside UI toolkit's tree selection listener (oracle.ewt), used by the DTree stand-in. */
package oracle.ewt.dTree;

import java.util.EventListener;

/** selectionChanging is called first (the old selection is still current), then selectionChanged. */
public interface DTreeSelectionListener extends EventListener
{
    void selectionChanging(DTreeSelectionEvent event);

    void selectionChanged(DTreeSelectionEvent event);
}
