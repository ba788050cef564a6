/* Stand-in for the outside UI toolkit's image loading helpers (oracle.ewt), built on ImageIO. */
package oracle.ewt.graphics;

import java.awt.Image;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

/**
 * Loads images from the class path.
 */
public class ImageUtils
{
    /**
     * Loads the resource at resourcePath, resolved as Class.getResource does (relative to the
     * anchor's package, or absolute with a leading '/'), fully into memory.
     * Returns null when the resource is missing or is not a readable image.
     */
    public static Image getImageResource(Class<?> anchor, String resourcePath)
    {
        URL url = anchor.getResource(resourcePath);
        if (url == null)
            return null;
        try
        {
            return ImageIO.read(url);
        }
        catch (IOException e)
        {
            return null;
        }
    }
}
