/* Stand-in for the outside UI toolkit's multi-line text area (oracle.ewt), built on Swing's JTextArea. */
package oracle.ewt.lwAWT.lwText;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.DefaultEditorKit;

import oracle.ewt.util.ClipboardProxy;

/**
 * A multi-line editable text area. Every edit fires a text event with the area as source, and
 * processEvent hands text events to the text listeners. The paste key and menu action call the
 * overridable paste(), which pastes the clipboard's text when isOKToPaste accepts it.
 */
public class LWTextArea extends JTextArea
{
    private TextListener textListeners;

    public LWTextArea()
    {
        this(null, 0, 0);
    }

    public LWTextArea(String text)
    {
        this(text, 0, 0);
    }

    public LWTextArea(String text, int rows, int columns)
    {
        super(text, rows, columns);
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
        getActionMap().put(DefaultEditorKit.pasteAction, new AbstractAction(DefaultEditorKit.pasteAction)
        {
            public void actionPerformed(ActionEvent e)
            {
                paste();
            }
        });
    }

    /** Whether the transferable holds text this area can take. */
    public boolean isOKToPaste(Transferable transferable)
    {
        return isEditable() && isEnabled() && transferable.isDataFlavorSupported(DataFlavor.stringFlavor);
    }

    /** Replaces the selection with the clipboard's text. */
    public void paste()
    {
        Transferable transferable = ClipboardProxy.getSystemClipboard().getContents(this);
        if (transferable != null && isOKToPaste(transferable))
        {
            try
            {
                replaceSelection((String) transferable.getTransferData(DataFlavor.stringFlavor));
            }
            catch (UnsupportedFlavorException | IOException e)
            {
                getToolkit().beep();
            }
        }
    }

    public void addTextListener(TextListener listener)
    {
        textListeners = AWTEventMulticaster.add(textListeners, listener);
    }

    public void removeTextListener(TextListener listener)
    {
        textListeners = AWTEventMulticaster.remove(textListeners, listener);
    }

    protected void processEvent(AWTEvent event)
    {
        if (event instanceof TextEvent)
        {
            if (textListeners != null)
                textListeners.textValueChanged((TextEvent) event);
        }
        else
        {
            super.processEvent(event);
        }
    }

    private void fireTextChanged()
    {
        processEvent(new TextEvent(this, TextEvent.TEXT_VALUE_CHANGED));
    }
}
