/* Stand-in for the outside UI toolkit's grid selection model (oracle.ewt); the Grid stand-in draws from it. */
package oracle.ewt.grid;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Selected rows and selected cells of one Grid. Each change fires the grid's row or cell listeners
 * (…ing before, …ed after); setting a state that is already set fires nothing. This base type
 * selects single cells on a click; SingleRowSelection and MultipleRowSelection select rows.
 */
public class GridSelection
{
    private final TreeSet<Integer> rows = new TreeSet<Integer>();
    private final List<Point> cells = new ArrayList<Point>();
    private Grid grid;

    public GridSelection()
    {
    }

    public boolean isCellSelected(int column, int row)
    {
        return cells.contains(new Point(column, row));
    }

    public void setCellSelected(int column, int row, boolean selected)
    {
        if (isCellSelected(column, row) == selected)
            return;
        if (grid != null)
            grid.fireCellEvent(column, row, selected, true);
        if (selected)
            cells.add(new Point(column, row));
        else
            cells.remove(new Point(column, row));
        if (grid != null) {
            grid.repaint();
            grid.fireCellEvent(column, row, selected, false);
        }
    }

    public boolean isRowSelected(int row)
    {
        return rows.contains(row);
    }

    public void setRowSelected(int row, boolean selected)
    {
        if (isRowSelected(row) == selected)
            return;
        if (grid != null)
            grid.fireRowEvent(row, selected, true);
        if (selected)
            rows.add(row);
        else
            rows.remove(row);
        if (grid != null) {
            grid.repaint();
            grid.fireRowEvent(row, selected, false);
        }
    }

    /** The selected rows in ascending order, or null when none is selected. */
    public int[] getSelectedRows()
    {
        if (rows.isEmpty())
            return null;
        int[] selected = new int[rows.size()];
        int index = 0;
        for (Integer row : rows)
            selected[index++] = row;
        return selected;
    }

    /** Deselects every row and every cell. */
    public void deselectAll()
    {
        for (Integer row : new ArrayList<Integer>(rows))
            setRowSelected(row, false);
        for (Point cell : new ArrayList<Point>(cells))
            setCellSelected(cell.x, cell.y, false);
    }

    /** What a plain click on a cell does: this base type makes it the only selected cell. */
    void clickSelect(MouseEvent event, int column, int row)
    {
        for (Point cell : new ArrayList<Point>(cells))
            if (cell.x != column || cell.y != row)
                setCellSelected(cell.x, cell.y, false);
        setCellSelected(column, row, true);
    }

    void setGrid(Grid grid)
    {
        this.grid = grid;
    }
}
