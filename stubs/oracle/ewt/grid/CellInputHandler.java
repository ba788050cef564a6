/* Stand-in for the outside UI toolkit's grid cell input handler (oracle.ewt). */
package oracle.ewt.grid;

import java.awt.event.MouseEvent;
import javax.swing.table.TableCellEditor;

/**
 * Mouse and editing behaviour of one grid column (Grid.setColumnCellInputHandler). The Grid calls
 * the mouse hooks for mouse events on the column's cells. This base handler does not edit: a click
 * selects through the grid's GridSelection. Subclasses that override mouseClicked replace that.
 */
public class CellInputHandler
{
    public CellInputHandler()
    {
    }

    public void mouseClicked(MouseEvent event, Grid grid, int column, int row)
    {
        GridSelection selection = grid.getGridSelection();
        if (selection != null)
            selection.clickSelect(event, column, row);
    }

    public void mouseDragged(MouseEvent event, Grid grid, int column, int row)
    {
    }

    public void mouseReleased(MouseEvent event, Grid grid, int column, int row)
    {
    }

    /** The Swing editor of the column's cells, or null when they are not edited. */
    TableCellEditor getEditor()
    {
        return null;
    }
}
