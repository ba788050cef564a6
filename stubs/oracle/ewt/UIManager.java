/* Stand-in for the outside UI toolkit's look factory (oracle.ewt), built on Swing borders. */
package oracle.ewt;

import oracle.ewt.border.GroupBoxBorder;
import oracle.ewt.border.MarginBorder;
import oracle.ewt.graphics.frame.InsetFramePainter;
import oracle.ewt.painter.BorderPainter;

/**
 * Creates the toolkit's standard looks.
 */
public class UIManager
{
    /** A titled group box: an etched frame with the title in its top edge and a 5-pixel margin. */
    public static BorderPainter createGroupBoxPainter(String title)
    {
        return new BorderPainter(new GroupBoxBorder(title, InsetFramePainter.getFramePainter(), 2,
                                                    new MarginBorder(5, 5, 5, 5)));
    }
}
