/* Stand-in for the outside UI toolkit's check box (oracle.ewt), built on Swing's JCheckBox. */
package oracle.ewt.lwAWT;

import javax.swing.JCheckBox;

/**
 * A check box. With a group it acts as a radio button of that group.
 * Item events carry the check box as source.
 */
public class LWCheckbox extends JCheckBox
{
    public LWCheckbox(String label, LWCheckboxGroup group, boolean state)
    {
        super(label, state);
        if (group != null)
        {
            group.add(this);
        }
    }
}
