/* Stand-in for the outside UI toolkit's image component (oracle.ewt), built on Swing's JLabel. */
package oracle.ewt.imageCanvas;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Shows one image at its own size (nothing for a null image).
 */
public class ImageCanvas extends JLabel
{
    public ImageCanvas(Image image)
    {
        super(image == null ? null : new ImageIcon(image));
    }
}
