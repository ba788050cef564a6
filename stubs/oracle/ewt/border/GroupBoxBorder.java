/* Stand-in for the outside UI toolkit's titled group-box border (oracle.ewt), built on Swing's TitledBorder. */
package oracle.ewt.border;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;

import oracle.ewt.graphics.frame.FramePainter;

/**
 * A group box: a frame with the title set into its top edge, and an inner border (usually a margin)
 * between the frame and the content.
 */
public class GroupBoxBorder extends Border
{
    private final javax.swing.border.Border groupBox;

    public GroupBoxBorder(String title, FramePainter framePainter, int frameWidth, Border innerBorder)
    {
        groupBox = new CompoundBorder(new TitledBorder(new FrameBorder(frameWidth, framePainter), title),
                                      innerBorder);
    }

    public void paintBorder(Component component, Graphics g, int x, int y, int width, int height)
    {
        groupBox.paintBorder(component, g, x, y, width, height);
    }

    public Insets getBorderInsets(Component component, Insets insets)
    {
        Insets groupInsets = groupBox.getBorderInsets(component);
        insets.set(groupInsets.top, groupInsets.left, groupInsets.bottom, groupInsets.right);
        return insets;
    }
}
