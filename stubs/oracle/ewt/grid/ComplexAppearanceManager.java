/* Stand-in for the outside UI toolkit's per-column grid appearance manager (oracle.ewt). */
package oracle.ewt.grid;

import java.util.HashMap;
import java.util.Map;

/** Holds one ColumnAppearance per column, made on first request. */
public class ComplexAppearanceManager
{
    private final Map<Integer, ColumnAppearance> columns = new HashMap<Integer, ColumnAppearance>();

    public ComplexAppearanceManager()
    {
    }

    public ColumnAppearance getColumnAppearance(int column)
    {
        ColumnAppearance appearance = columns.get(column);
        if (appearance == null) {
            appearance = new ColumnAppearance();
            columns.put(column, appearance);
        }
        return appearance;
    }
}
