/* Stand-in for the outside UI toolkit's list data source (oracle.ewt): e.g. the labels of a Header. */
package oracle.ewt.dataSource;

/** A list of items, e.g. column header labels. */
public interface OneDDataSource
{
    int getItemCount();

    Object getData(int index);
}
