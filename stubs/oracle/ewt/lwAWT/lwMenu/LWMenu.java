/* Stand-in for the outside UI toolkit's menu (oracle.ewt), built on Swing's JMenu. */
package oracle.ewt.lwAWT.lwMenu;

import javax.swing.JMenu;

/**
 * A menu on a menu bar. Clicking it opens its drop-down, which getSubMenu gives; JMenu's own add
 * methods fill the same drop-down.
 */
public class LWMenu extends JMenu
{
    private final LWPopupMenu subMenu = new LWPopupMenu(getPopupMenu());

    public LWMenu()
    {
    }

    public LWMenu(String label)
    {
        super(label);
    }

    public LWPopupMenu getSubMenu()
    {
        return subMenu;
    }
}
