/* Stand-in for the outside UI toolkit's menu bar (oracle.ewt), built on Swing's JMenuBar. */
package oracle.ewt.lwAWT.lwMenu;

import java.awt.Container;

import javax.swing.JMenuBar;

/**
 * A menu bar: a row of LWMenus in add order.
 */
public class LWMenuBar extends JMenuBar
{
    public LWMenuBar()
    {
    }

    /** The container that holds the menus, in add order. */
    public Container getContent()
    {
        return this;
    }
}
