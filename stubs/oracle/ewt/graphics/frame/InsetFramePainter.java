/* Stand-in for the outside UI toolkit's etched-line frame painter (oracle.ewt), built on Swing's EtchedBorder. */
package oracle.ewt.graphics.frame;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.border.EtchedBorder;

/**
 * Paints an etched (inset) line, as used around group boxes. One shared instance.
 */
public class InsetFramePainter extends FramePainter
{
    private static final InsetFramePainter sharedPainter = new InsetFramePainter();

    private final EtchedBorder etchedLine = new EtchedBorder(EtchedBorder.LOWERED);

    public static FramePainter getFramePainter()
    {
        return sharedPainter;
    }

    public void paintFrame(Component component, Graphics g, int x, int y, int width, int height)
    {
        etchedLine.paintBorder(component, g, x, y, width, height);
    }
}
