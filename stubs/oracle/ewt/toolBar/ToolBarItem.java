/* Stand-in for the outside UI toolkit's toolbar item (oracle.ewt), built on Swing's JButton. */
package oracle.ewt.toolBar;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import oracle.ewt.graphics.ImageStrip;

/**
 * A toolbar button. With an image strip it shows the strip's first cell as its icon
 * (Swing greys it out when disabled).
 */
public class ToolBarItem extends JButton
{
    public ToolBarItem()
    {
        setFocusable(false);
    }

    public ToolBarItem(ImageStrip imageStrip)
    {
        Image firstCell = imageStrip.getImage(0);
        if (firstCell != null)
            setIcon(new ImageIcon(firstCell));
        setFocusable(false);
    }
}
