/* Stand-in for the outside UI toolkit's per-column grid look (oracle.ewt), read by the Grid stand-in's renderer. */
package oracle.ewt.grid;

/** The look of one grid column: its horizontal justification (1 left, 2 right, 3 centre; 0 unset). */
public class ColumnAppearance
{
    private int horizontalJustify;

    public int getHorizontalJustify()
    {
        return horizontalJustify;
    }

    public void setHorizontalJustify(int horizontalJustify)
    {
        this.horizontalJustify = horizontalJustify;
    }
}
