/* Stand-in for the outside UI toolkit's push button (oracle.ewt), built on Swing's JButton. */
package oracle.ewt.button;

import javax.swing.JButton;
import javax.swing.JRootPane;

/**
 * A push button. setLabel comes from AbstractButton; the action events carry the button as source.
 */
public class PushButton extends JButton
{
    private boolean leftmost;
    private boolean rightmost;
    private boolean defaultButton;

    public PushButton()
    {
    }

    public PushButton(String label)
    {
        super(label);
    }

    /** Marks the button as the left end of a button group (look only). */
    public void setLeftmost(boolean leftmost)
    {
        this.leftmost = leftmost;
        updateSegmentPosition();
    }

    /** Marks the button as the right end of a button group (look only). */
    public void setRightmost(boolean rightmost)
    {
        this.rightmost = rightmost;
        updateSegmentPosition();
    }

    // Swing's segmented-button hint, which looks that support it draw as a joined button row.
    private void updateSegmentPosition()
    {
        String position = leftmost ? (rightmost ? "only" : "first") : (rightmost ? "last" : "middle");
        putClientProperty("JButton.segmentPosition", position);
    }

    /** Makes this the button that Enter presses in its window. */
    public void setDefault(boolean defaultButton)
    {
        this.defaultButton = defaultButton;
        updateRootDefault();
    }

    public void addNotify()
    {
        super.addNotify();
        updateRootDefault();
    }

    private void updateRootDefault()
    {
        JRootPane rootPane = getRootPane();
        if (rootPane == null)
            return;
        if (defaultButton)
            rootPane.setDefaultButton(this);
        else if (rootPane.getDefaultButton() == this)
            rootPane.setDefaultButton(null);
    }
}
