/* Stand-in for the outside UI toolkit's drop-down menu body (oracle.ewt), built on Swing's JPopupMenu. */
package oracle.ewt.lwAWT.lwMenu;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JPopupMenu;

/**
 * A menu body: a list of items in add order. It is either the drop-down of an LWMenu or a
 * stand-alone popup (shown with show).
 */
public class LWPopupMenu
{
    private final JPopupMenu popup;

    /** A stand-alone popup menu. */
    public LWPopupMenu()
    {
        this(new JPopupMenu());
    }

    LWPopupMenu(JPopupMenu popup)
    {
        this.popup = popup;
    }

    /** Adds an item (a menu item or a separator) at the end. */
    public Component add(Component item)
    {
        return popup.add(item);
    }

    /** The container that holds the items, in add order. */
    public Container getContent()
    {
        return popup;
    }

    /** Shows the menu at x, y relative to the invoker. */
    public void show(Component invoker, int x, int y)
    {
        popup.show(invoker, x, y);
    }
}
