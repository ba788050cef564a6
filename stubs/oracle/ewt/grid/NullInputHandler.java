/* Stand-in for the outside UI toolkit's no-input grid handler (oracle.ewt). */
package oracle.ewt.grid;

/** A column whose cells are selected by clicks but never edited. One shared instance. */
public class NullInputHandler extends CellInputHandler
{
    private static final NullInputHandler SHARED = new NullInputHandler();

    public NullInputHandler()
    {
    }

    public static CellInputHandler getCellInputHandler()
    {
        return SHARED;
    }
}
