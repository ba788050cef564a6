/* Stand-in for the outside UI toolkit's scroll box (oracle.ewt), a Swing JScrollPane. */
package oracle.ewt.scrolling.scrollBox;

import java.awt.Component;
import javax.swing.JScrollPane;

/**
 * Scrolls one view component, showing each scroll bar as needed (the only policy, 0, the code
 * passes for both). setBorder takes the toolkit's borders, which are Swing borders.
 */
public class ScrollBox extends JScrollPane
{
    public ScrollBox(Component view, int verticalPolicy, int horizontalPolicy)
    {
        super(view);
    }
}
