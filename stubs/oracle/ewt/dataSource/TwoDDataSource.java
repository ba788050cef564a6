/* Stand-in for the outside UI toolkit's table data source (oracle.ewt): the cells a Grid shows. */
package oracle.ewt.dataSource;

/** Cells addressed column first. The Grid reads them live, so a repaint shows changed values. */
public interface TwoDDataSource
{
    int getRowCount();

    int getColumnCount();

    Object getData(int column, int row);
}
