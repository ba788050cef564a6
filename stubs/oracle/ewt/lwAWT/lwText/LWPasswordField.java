/* Stand-in for the outside UI toolkit's masked text field (oracle.ewt), built on Swing's JPasswordField. */
package oracle.ewt.lwAWT.lwText;

/**
 * A text field that shows '*' for each character and does not allow copying or cutting its text.
 */
public class LWPasswordField extends LWTextField
{
    public LWPasswordField()
    {
        setEchoChar('*');
        putClientProperty("JPasswordField.cutCopyAllowed", null);
    }
}
