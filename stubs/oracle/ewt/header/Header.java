/* Stand-in for the outside UI toolkit's column header strip (oracle.ewt), a Swing JTableHeader. */
package oracle.ewt.header;

import javax.swing.JTable;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import oracle.ewt.dataSource.OneDDataSource;

/**
 * A row of header items, one per label of the data source, each with its own width. Items can be
 * dragged wider (when resizable) and moved (while every item is movable).
 */
public class Header extends JTableHeader
{
    private final boolean[] movable;

    /** horizontal: the items run left to right (the only layout the code asks for). */
    public Header(OneDDataSource labels, boolean horizontal)
    {
        super(createColumns(labels));
        movable = new boolean[labels.getItemCount()];
        java.util.Arrays.fill(movable, true);
        JTable headerTable = new JTable(new DefaultTableModel(0, labels.getItemCount()), getColumnModel());
        headerTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        setTable(headerTable);
    }

    public void setItemMovable(int index, boolean canMove)
    {
        movable[index] = canMove;
        boolean allMovable = true;
        for (boolean each : movable)
            allMovable &= each;
        setReorderingAllowed(allMovable);
    }

    public void setItemResizable(int index, boolean canResize)
    {
        getColumnModel().getColumn(index).setResizable(canResize);
    }

    public void setItemSize(int index, int width)
    {
        TableColumn column = getColumnModel().getColumn(index);
        column.setPreferredWidth(width);
        column.setWidth(width);
        revalidate();
        repaint();
    }

    private static TableColumnModel createColumns(OneDDataSource labels)
    {
        TableColumnModel columns = new DefaultTableColumnModel();
        for (int index = 0; index < labels.getItemCount(); index++) {
            TableColumn column = new TableColumn(index);
            column.setMinWidth(0);
            column.setHeaderValue(labels.getData(index));
            columns.addColumn(column);
        }
        return columns;
    }
}
