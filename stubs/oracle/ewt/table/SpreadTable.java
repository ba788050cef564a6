/* Stand-in for the outside UI toolkit's spreadsheet table (oracle.ewt): a Grid with fixed headers in a Swing JScrollPane. */
package oracle.ewt.table;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import javax.swing.JList;
import javax.swing.JScrollPane;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.grid.Grid;

/**
 * A Grid over the data with a column header (labels from columnHeader) that stays in place while
 * the cells scroll, and a row header when rowHeader is not null.
 */
public class SpreadTable extends JScrollPane
{
    private final Grid grid;

    public SpreadTable(TwoDDataSource data, OneDDataSource columnHeader, OneDDataSource rowHeader)
    {
        grid = new Grid(data);
        for (int column = 0; column < grid.getColumnCount() && column < columnHeader.getItemCount(); column++)
            grid.getColumnModel().getColumn(column).setHeaderValue(columnHeader.getData(column));
        setViewportView(grid);
        setColumnHeaderView(grid.getTableHeader());
        if (rowHeader != null) {
            Object[] labels = new Object[rowHeader.getItemCount()];
            for (int index = 0; index < labels.length; index++)
                labels[index] = rowHeader.getData(index);
            final JList<Object> rowLabels = new JList<Object>(labels);
            rowLabels.setFixedCellHeight(grid.getRowHeight());
            rowLabels.setEnabled(false);
            grid.addPropertyChangeListener("rowHeight", new PropertyChangeListener() {
                public void propertyChange(PropertyChangeEvent e)
                {
                    rowLabels.setFixedCellHeight(grid.getRowHeight());
                }
            });
            setRowHeaderView(rowLabels);
        }
    }

    public Grid getGrid()
    {
        return grid;
    }

    /** Width 0 hides the column. */
    public void setColumnWidth(int column, int width)
    {
        grid.setColumnWidth(column, width);
    }
}
