/* Stand-in for the outside UI toolkit's multiple-row grid selection (oracle.ewt). */
package oracle.ewt.grid;

import java.awt.event.MouseEvent;

/**
 * Any number of selected rows. A click selects only the clicked row; with Ctrl it toggles the
 * clicked row; with Shift it adds the rows from the first selected one to the clicked one.
 */
public class MultipleRowSelection extends GridSelection
{
    public MultipleRowSelection()
    {
    }

    void clickSelect(MouseEvent event, int column, int row)
    {
        if (event.isControlDown()) {
            setRowSelected(row, !isRowSelected(row));
        } else if (event.isShiftDown()) {
            int[] selected = getSelectedRows();
            int anchor = selected == null ? row : selected[0];
            for (int index = Math.min(anchor, row); index <= Math.max(anchor, row); index++)
                setRowSelected(index, true);
        } else {
            int[] selected = getSelectedRows();
            if (selected != null)
                for (int other : selected)
                    if (other != row)
                        setRowSelected(other, false);
            setRowSelected(row, true);
        }
    }
}
