/* Stand-in for the outside UI toolkit's single-row grid selection (oracle.ewt). */
package oracle.ewt.grid;

import java.awt.event.MouseEvent;

/** At most one selected row: selecting a row deselects the others. A click selects the clicked row. */
public class SingleRowSelection extends GridSelection
{
    public SingleRowSelection()
    {
    }

    public void setRowSelected(int row, boolean selected)
    {
        if (selected) {
            int[] others = getSelectedRows();
            if (others != null)
                for (int other : others)
                    if (other != row)
                        super.setRowSelected(other, false);
        }
        super.setRowSelected(row, selected);
    }

    void clickSelect(MouseEvent event, int column, int row)
    {
        setRowSelected(row, true);
    }
}
