/* Stand-in for the outside UI toolkit's one-line label (oracle.ewt), built on Swing's JLabel. */
package oracle.ewt.lwAWT;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * A one-line label. setLabelFor, getText and setText come from JLabel.
 */
public class LWLabel extends JLabel
{
    public LWLabel(String text)
    {
        super(text);
    }

    /** alignment: the toolkit's 1 = left, 2 = right, 3 = centre. */
    public LWLabel(String text, int alignment)
    {
        super(text, alignment == 3 ? SwingConstants.CENTER
                    : alignment == 2 ? SwingConstants.RIGHT : SwingConstants.LEFT);
    }
}
