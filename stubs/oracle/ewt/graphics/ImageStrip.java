/* Stand-in for the outside UI toolkit's image strip (oracle.ewt), built on AWT images. */
package oracle.ewt.graphics;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * One image cut into cells of equal width laid side by side (e.g. the states of a button image).
 */
public class ImageStrip
{
    private final Image image;
    private final int cellWidth;

    public ImageStrip(Image image, int cellWidth)
    {
        // ImageIcon waits until the image is fully loaded, so its size is known. A missing (null)
        // image makes an empty strip.
        this.image = image == null ? null : new ImageIcon(image).getImage();
        this.cellWidth = cellWidth;
    }

    /** The cell at index (0 is the leftmost); null for an empty strip. */
    public Image getImage(int index)
    {
        if (image == null)
            return null;
        int height = Math.max(1, image.getHeight(null));
        BufferedImage cell = new BufferedImage(cellWidth, height, BufferedImage.TYPE_INT_ARGB);
        Graphics g = cell.getGraphics();
        g.drawImage(image, -index * cellWidth, 0, null);
        g.dispose();
        return cell;
    }
}
