/* Stand-in for the outside UI toolkit's multi-line text area (oracle.ewt), built on Swing's JTextArea. */
package oracle.ewt.lwAWT.lwText;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.JTextArea;
import javax.swing.text.DefaultEditorKit;

import oracle.ewt.util.ClipboardProxy;

/**
 * A multi-line editable text area. The paste key and menu action call the overridable paste(),
 * which pastes the clipboard's text when isOKToPaste accepts it.
 */
public class LWTextArea extends JTextArea
{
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
}
