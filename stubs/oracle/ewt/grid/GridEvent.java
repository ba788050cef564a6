/* Stand-in for the outside UI toolkit's grid cell/row event (oracle.ewt), fired by the Grid stand-in. */
package oracle.ewt.grid;

import java.util.EventObject;

/** Source: the Grid. For row events getColumn() is -1. */
public class GridEvent extends EventObject
{
    private final int column;
    private final int row;

    public GridEvent(Grid source, int column, int row)
    {
        super(source);
        this.column = column;
        this.row = row;
    }

    public int getColumn()
    {
        return column;
    }

    public int getRow()
    {
        return row;
    }
}
