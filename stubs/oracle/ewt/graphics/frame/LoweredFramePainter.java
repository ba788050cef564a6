/* Stand-in for the outside UI toolkit's sunken-bevel frame painter (oracle.ewt), built on Swing's BevelBorder. */
package oracle.ewt.graphics.frame;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.border.BevelBorder;

/**
 * Paints a lowered (sunken) bevel. One shared instance.
 */
public class LoweredFramePainter extends FramePainter
{
    private static final LoweredFramePainter sharedPainter = new LoweredFramePainter();

    private final BevelBorder bevel = new BevelBorder(BevelBorder.LOWERED);

    public static FramePainter getFramePainter()
    {
        return sharedPainter;
    }

    public void paintFrame(Component component, Graphics g, int x, int y, int width, int height)
    {
        bevel.paintBorder(component, g, x, y, width, height);
    }
}
