/* Stand-in for the outside UI toolkit's image painter (oracle.ewt), drawn with java.awt.Graphics. */
package oracle.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import javax.swing.ImageIcon;

/** Paints its own image, or when that is null the painted value itself if it is an Image. */
public class ImagePainter implements Painter
{
    private final Image image;
    private final int gap;

    /** gap: blank pixels kept around the image. */
    public ImagePainter(Image image, int gap)
    {
        this.image = image;
        this.gap = gap;
    }

    public Dimension getPreferredSize(Object data)
    {
        Image shown = imageFor(data);
        if (shown == null)
            return new Dimension(2 * gap, 2 * gap);
        int width = shown.getWidth(null);
        int height = shown.getHeight(null);
        if (width < 0 || height < 0) {
            // not loaded yet: wait for it
            ImageIcon loaded = new ImageIcon(shown);
            width = loaded.getIconWidth();
            height = loaded.getIconHeight();
        }
        return new Dimension(width + 2 * gap, height + 2 * gap);
    }

    public void paint(Graphics graphics, Object data, Rectangle bounds, int horizontalJustify)
    {
        Image shown = imageFor(data);
        if (shown != null)
            graphics.drawImage(shown, bounds.x + gap, bounds.y + gap, null);
    }

    private Image imageFor(Object data)
    {
        if (image != null)
            return image;
        return data instanceof Image ? (Image) data : null;
    }
}
