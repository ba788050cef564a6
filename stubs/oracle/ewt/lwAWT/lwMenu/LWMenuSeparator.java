/* Stand-in for the outside UI toolkit's menu separator (oracle.ewt), built on Swing's popup-menu separator. */
package oracle.ewt.lwAWT.lwMenu;

import javax.swing.JPopupMenu;

/**
 * A separator line between menu items.
 */
public class LWMenuSeparator extends JPopupMenu.Separator
{
    public LWMenuSeparator()
    {
    }
}
