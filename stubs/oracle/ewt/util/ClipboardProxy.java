/* Stand-in for the outside UI toolkit's clipboard access (oracle.ewt), built on the AWT system clipboard. */
package oracle.ewt.util;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.Transferable;

/**
 * Wraps the system clipboard.
 */
public class ClipboardProxy
{
    private final Clipboard clipboard;

    private ClipboardProxy(Clipboard clipboard)
    {
        this.clipboard = clipboard;
    }

    public static ClipboardProxy getSystemClipboard()
    {
        return new ClipboardProxy(Toolkit.getDefaultToolkit().getSystemClipboard());
    }

    /** The clipboard's contents, or null when it is empty. */
    public Transferable getContents(Object requestor)
    {
        return clipboard.getContents(requestor);
    }
}
