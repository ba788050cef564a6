/* Stand-in for the outside UI toolkit's grid cell selection listener (oracle.ewt). */
package oracle.ewt.grid;

import java.util.EventListener;

/** Told before and after a cell of the grid's GridSelection changes state. */
public interface GridCellSelectListener extends EventListener
{
    void cellSelecting(GridEvent event);

    void cellSelected(GridEvent event);

    void cellDeselecting(GridEvent event);

    void cellDeselected(GridEvent event);
}
