/* Stand-in for the outside UI toolkit's two-pane splitter (oracle.ewt), built on Swing's JSplitPane. */
package oracle.ewt.splitter;

import java.awt.Component;

import javax.swing.JSplitPane;

/**
 * Two panes with a movable divider between them.
 */
public class Splitter extends JSplitPane
{
    /** vertical false puts first on the left and second on the right; true puts first above second. */
    public Splitter(Component first, Component second, boolean vertical)
    {
        super(vertical ? VERTICAL_SPLIT : HORIZONTAL_SPLIT, true, first, second);
    }

    /** Gives the first pane this share (0.0 to 1.0) of the space, now and when resized. */
    public void setSizeRatio(double ratio)
    {
        setResizeWeight(ratio);
        setDividerLocation(ratio);
    }
}
