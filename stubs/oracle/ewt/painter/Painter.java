/* Stand-in for the outside UI toolkit's cell painter type (oracle.ewt): draws one value into a rectangle. */
package oracle.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Draws a data value (e.g. a grid cell's value) into bounds. horizontalJustify is the column's
 * justification as set on its grid ColumnAppearance (1 left, 2 right, 3 centre, 0 unset).
 */
public interface Painter
{
    Dimension getPreferredSize(Object data);

    void paint(Graphics graphics, Object data, Rectangle bounds, int horizontalJustify);
}
