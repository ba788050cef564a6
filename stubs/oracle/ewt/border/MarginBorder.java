/* Stand-in for the outside UI toolkit's empty margin border (oracle.ewt), built on a Swing border. */
package oracle.ewt.border;

import java.awt.Component;
import java.awt.Insets;

/**
 * An empty border that only adds space: top, left, bottom, right (the order of java.awt.Insets).
 */
public class MarginBorder extends Border
{
    private final int top;
    private final int left;
    private final int bottom;
    private final int right;

    public MarginBorder(int top, int left, int bottom, int right)
    {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }

    public Insets getBorderInsets(Component component, Insets insets)
    {
        insets.set(top, left, bottom, right);
        return insets;
    }
}
