/* Stand-in for the outside UI toolkit's scroll box for a SpreadTable (oracle.ewt), a Swing container. */
package oracle.ewt.table;

import java.awt.BorderLayout;
import javax.swing.JPanel;

/**
 * Holds a SpreadTable, which itself scrolls its cells under its fixed column header, showing each
 * scroll bar as needed (the only policy, 0, the code passes for both).
 */
public class TableScrollBox extends JPanel
{
    public TableScrollBox(SpreadTable table, int verticalPolicy, int horizontalPolicy)
    {
        super(new BorderLayout());
        add(table, BorderLayout.CENTER);
    }
}
