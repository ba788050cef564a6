/* Stand-in for the outside UI toolkit's one-line text field (oracle.ewt), built on Swing's JPasswordField. */
package oracle.ewt.lwAWT.lwText;

import java.awt.AWTEventMulticaster;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import javax.swing.JPasswordField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A one-line text field. Every edit fires a text event with the field as source.
 * It is built on JPasswordField with no echo character (plain text shown, copy and cut allowed),
 * so that the masked LWPasswordField can be a subclass of it.
 */
public class LWTextField extends JPasswordField
{
    private TextListener textListeners;

    public LWTextField()
    {
        setEchoChar((char) 0);
        putClientProperty("JPasswordField.cutCopyAllowed", Boolean.TRUE);
        getDocument().addDocumentListener(new DocumentListener()
        {
            public void insertUpdate(DocumentEvent e)
            {
                fireTextChanged();
            }

            public void removeUpdate(DocumentEvent e)
            {
                fireTextChanged();
            }

            public void changedUpdate(DocumentEvent e)
            {
            }
        });
    }

    /** The text, never null. */
    @SuppressWarnings("deprecation")
    public String getText()
    {
        return new String(getPassword());
    }

    public void addTextListener(TextListener listener)
    {
        textListeners = AWTEventMulticaster.add(textListeners, listener);
    }

    private void fireTextChanged()
    {
        if (textListeners != null)
            textListeners.textValueChanged(new TextEvent(this, TextEvent.TEXT_VALUE_CHANGED));
    }
}
