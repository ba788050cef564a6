/* Stand-in for the outside UI toolkit's frame border (oracle.ewt), built on a Swing border. */
package oracle.ewt.border;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import oracle.ewt.graphics.frame.FramePainter;

/**
 * A border drawn by a frame painter, taking frameWidth pixels on each side.
 */
public class FrameBorder extends Border
{
    private final int frameWidth;
    private final FramePainter framePainter;

    public FrameBorder(int frameWidth, FramePainter framePainter)
    {
        this.frameWidth = frameWidth;
        this.framePainter = framePainter;
    }

    public void paintBorder(Component component, Graphics g, int x, int y, int width, int height)
    {
        framePainter.paintFrame(component, g, x, y, width, height);
    }

    public Insets getBorderInsets(Component component, Insets insets)
    {
        insets.set(frameWidth, frameWidth, frameWidth, frameWidth);
        return insets;
    }
}
