package oracle.security.admin.wltmgr.gui;

import java.awt.Image;
import java.util.Vector;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;

/**
 * Table data for the detail-pane tables (secret store aliases, trusted certificates, user names):
 * four columns, of which column 0 holds the row image and columns 1 to 3 the row's texts. The same
 * object also supplies the column header labels.
 */
public class SecretStoreTableModel implements TwoDDataSource, OneDDataSource
{
    private static final int COLUMN_COUNT = 4;

    private Image rowImage;
    /**
     * One label for each of the COLUMN_COUNT columns; a column outside 0 to 3 throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[] columnNames = {"", "", "", ""};
    /** One Object[COLUMN_COUNT] per row. */
    private Vector rows = new Vector();

    public SecretStoreTableModel()
    {
    }

    /**
     * @param image - the image shown in column 0 of every row
     */
    public SecretStoreTableModel(Image image)
    {
        rowImage = image;
    }

    /** Sets the header label of a column. */
    public void setColumnName(int column, String name)
    {
        columnNames[column] = name;
    }

    /** Sets the header label of a column; the same as setColumnName. */
    public void setValue(int column, String name)
    {
        setColumnName(column, name);
    }

    /**
     * Fills row 'row' (the table grows to hold it): element k of values goes to column k+1.
     */
    public void setRow(int row, String[] values)
    {
        Object[] cells = getRowCells(row);
        // Only three values fit: with five values, values 0 to 2 go to columns 1 to 3 and the rest
        // are dropped. Fewer values leave the other cells as they were.
        for (int k = 0; k < values.length && k + 1 < COLUMN_COUNT; k++)
            cells[k + 1] = values[k];
    }

    /** Sets the name (column 1) of row 'row'; the table grows to hold it. */
    public void setRowName(int row, String name)
    {
        getRowCells(row)[1] = name;
    }

    /** Returns the name (column 1) of row 'row'. */
    public String getRowName(int row)
    {
        // Does not grow the table; a row that does not exist yet throws.
        return (String)((Object[])rows.elementAt(row))[1];
    }

    private Object[] getRowCells(int row)
    {
        // Missing rows are added blank; for example setRowName(5, n) on an empty table adds rows 0
        // to 5, and rows 0 to 4 keep "".
        while (rows.size() <= row)
        {
            // rowImage is null when the no-argument constructor was used.
            Object[] cells = {rowImage, "", "", ""};
            rows.addElement(cells);
        }
        return (Object[])rows.elementAt(row);
    }

    // TwoDDataSource: the table cells

    public int getRowCount()
    {
        return rows.size();
    }

    public int getColumnCount()
    {
        return COLUMN_COUNT;
    }

    public Object getData(int column, int row)
    {
        // Note the argument order: column first, then row.
        return ((Object[])rows.elementAt(row))[column];
    }

    // OneDDataSource: the column header labels

    public int getItemCount()
    {
        return COLUMN_COUNT;
    }

    public Object getData(int column)
    {
        return columnNames[column];
    }
}
