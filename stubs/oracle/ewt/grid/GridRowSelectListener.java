/* Stand-in for the outside UI toolkit's grid row selection listener (oracle.ewt). */
package oracle.ewt.grid;

import java.util.EventListener;

/** Told before and after a row of the grid's GridSelection changes state. */
public interface GridRowSelectListener extends EventListener
{
    void rowSelecting(GridEvent event);

    void rowSelected(GridEvent event);

    void rowDeselecting(GridEvent event);

    void rowDeselected(GridEvent event);
}
