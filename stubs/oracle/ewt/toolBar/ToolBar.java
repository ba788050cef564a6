/* Stand-in for the outside UI toolkit's toolbar (oracle.ewt), built on Swing's JToolBar. */
package oracle.ewt.toolBar;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JToolBar;

/**
 * A row of toolbar items, counted and indexed in add order.
 */
public class ToolBar extends JToolBar
{
    private final List<ToolBarItem> items = new ArrayList<>();

    public ToolBar()
    {
        setFloatable(false);
    }

    public void addItem(ToolBarItem item)
    {
        items.add(item);
        add(item);
    }

    public int getItemCount()
    {
        return items.size();
    }

    public ToolBarItem getItem(int index)
    {
        return items.get(index);
    }
}
