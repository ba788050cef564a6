/* Stand-in for the outside UI toolkit's frame painter type (oracle.ewt), built on Swing borders. */
package oracle.ewt.graphics.frame;

import java.awt.Component;
import java.awt.Graphics;

/**
 * Draws a frame (a bevel or an etched line) around a rectangle. The frame borders use it.
 */
public abstract class FramePainter
{
    /** Paints the frame inside the given rectangle of the component. */
    public abstract void paintFrame(Component component, Graphics g, int x, int y, int width, int height);
}
