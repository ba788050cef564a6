/* Stand-in for the outside UI toolkit's radio group (oracle.ewt), built on Swing's ButtonGroup. */
package oracle.ewt.lwAWT;

import javax.swing.ButtonGroup;

/**
 * Groups check boxes so that at most one of them is on.
 */
public class LWCheckboxGroup extends ButtonGroup
{
    public LWCheckboxGroup()
    {
    }
}
