/* Stand-in for the outside UI toolkit's check-box grid handler (oracle.ewt). */
package oracle.ewt.grid;

import java.awt.event.MouseEvent;

/**
 * A column of Boolean cells drawn by a CheckPainter. Each click on a cell fires the cell events
 * (the clicked cell is deselected first, so every click selects it anew); the cell listener turns
 * the click into the new value in its data source, since TwoDDataSource is read-only. One shared instance.
 */
public class BooleanInputHandler extends CellInputHandler
{
    private static final BooleanInputHandler SHARED = new BooleanInputHandler();

    public BooleanInputHandler()
    {
    }

    public static CellInputHandler getCellInputHandler()
    {
        return SHARED;
    }

    public void mouseClicked(MouseEvent event, Grid grid, int column, int row)
    {
        GridSelection selection = grid.getGridSelection();
        if (selection != null)
            selection.setCellSelected(column, row, false);
        super.mouseClicked(event, grid, column, row);
        grid.repaint(grid.getCellRect(row, column, false));
    }
}
