/* Stand-in for the outside UI toolkit's check-mark cell painter (oracle.ewt), drawn with java.awt.Graphics. */
package oracle.ewt.grid;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import oracle.ewt.painter.Painter;

/** Draws a Boolean value as a 13-pixel check box, ticked for Boolean.TRUE. One shared instance. */
public class CheckPainter implements Painter
{
    private static final int BOX_SIZE = 13;
    private static final CheckPainter SHARED = new CheckPainter();

    public static Painter getPainter()
    {
        return SHARED;
    }

    public Dimension getPreferredSize(Object data)
    {
        return new Dimension(BOX_SIZE, BOX_SIZE);
    }

    public void paint(Graphics graphics, Object data, Rectangle bounds, int horizontalJustify)
    {
        int x = bounds.x;
        int y = bounds.y;
        graphics.setColor(Color.white);
        graphics.fillRect(x, y, BOX_SIZE - 1, BOX_SIZE - 1);
        graphics.setColor(Color.darkGray);
        graphics.drawRect(x, y, BOX_SIZE - 1, BOX_SIZE - 1);
        if (Boolean.TRUE.equals(data)) {
            graphics.setColor(Color.black);
            for (int offset = 0; offset < 2; offset++) {
                graphics.drawLine(x + 3, y + 6 + offset, x + 5, y + 8 + offset);
                graphics.drawLine(x + 5, y + 8 + offset, x + 9, y + 3 + offset);
            }
        }
    }
}
