package oracle.security.admin.util;

import oracle.ewt.dataSource.OneDDataSource;

/**
 * What an AdminGridHelper asks of the code that owns its grid: the header labels and the edits
 * made in the grid's cells.
 */
public interface GridCallback
{
    /** The header data for the given column labels. */
    OneDDataSource createHeaderDataSource(String[] headItems);

    /** An editable cell was selected and its edit starts. */
    void cellEditStarted(int col, int row);

    /** The text of an edited cell changed; data holds the new value. */
    void cellValueChanged(int col, int row, String[] data);

    /** A check-box cell was toggled. */
    void cellToggled(int col, int row);
}
