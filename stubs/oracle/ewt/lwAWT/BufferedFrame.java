/* Stand-in for the outside UI toolkit's top-level frame (oracle.ewt), built on Swing's JFrame. */
package oracle.ewt.lwAWT;

import javax.swing.JFrame;

/**
 * The application's top-level window and the parent of its dialogs.
 */
public class BufferedFrame extends JFrame
{
    public BufferedFrame()
    {
    }

    public BufferedFrame(String title)
    {
        super(title);
    }
}
