/* Stand-in for the outside UI toolkit's aligning painter wrapper (oracle.ewt), drawn with java.awt.Graphics. */
package oracle.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Paints the inner painter at its preferred size instead of stretched over the bounds: placed by the
 * column's justification (1 left, 2 right, otherwise centred) and centred vertically.
 */
public class FixedAlignmentPainter implements Painter
{
    private final Painter inner;

    public FixedAlignmentPainter(Painter inner)
    {
        this.inner = inner;
    }

    public Dimension getPreferredSize(Object data)
    {
        return inner.getPreferredSize(data);
    }

    public void paint(Graphics graphics, Object data, Rectangle bounds, int horizontalJustify)
    {
        Dimension size = inner.getPreferredSize(data);
        int width = Math.min(size.width, bounds.width);
        int height = Math.min(size.height, bounds.height);
        int x;
        if (horizontalJustify == 1)
            x = bounds.x;
        else if (horizontalJustify == 2)
            x = bounds.x + bounds.width - width;
        else
            x = bounds.x + (bounds.width - width) / 2;
        int y = bounds.y + (bounds.height - height) / 2;
        inner.paint(graphics, data, new Rectangle(x, y, width, height), horizontalJustify);
    }
}
