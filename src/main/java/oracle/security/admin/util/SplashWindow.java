package oracle.security.admin.util;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Window;

/**
 * The splash screen: the main image across the top, the side image below it on the left, the
 * three annotation strings beside the side image and a status line at the bottom.
 */
public class SplashWindow extends Window
{
    private Image image;
    private Image sideImage;
    private String buildName;
    private String prodName;
    private String copyright;
    /**
     * Starts empty rather than null, because drawString throws on a null string; the three
     * annotation strings must not be null either.
     */
    private String status = "";

    public SplashWindow(Frame parent, Image image, Image sideImage,
                        String buildName, String prodName, String copyright)
    {
        super(parent);
        this.image = image;
        this.sideImage = sideImage;
        this.buildName = buildName;
        this.prodName = prodName;
        this.copyright = copyright;
        setName("SplashWindow");
        setBackground(Color.white);
        setSize(480, 280);
        // A null argument centres the window on the screen.
        setLocationRelativeTo(null);
    }

    public void setStatus(String line)
    {
        status = line;
        repaint();
    }

    public void refresh()
    {
        repaint();
    }

    @Override
    public void paint(Graphics g)
    {
        // Images still loading report a size of -1; the window repaints once they arrive.
        int top = 10;
        if (image != null)
        {
            g.drawImage(image, 0, 0, this);
            // Everything below starts 10 under the main image. A 200-high image puts the side
            // image at y 210, and a 100-wide side image starts the text at x 120.
            top = Math.max(top, image.getHeight(this) + 10);
        }
        int left = 20;
        if (sideImage != null)
        {
            g.drawImage(sideImage, 10, top, this);
            left = Math.max(left, sideImage.getWidth(this) + 20);
        }
        g.setColor(Color.black);
        g.setFont(new Font("Dialog", Font.BOLD, 16));
        g.drawString(buildName, left, top + 20);
        g.setFont(new Font("Dialog", Font.PLAIN, 12));
        g.drawString(prodName, left, top + 45);
        g.setFont(new Font("Dialog", Font.PLAIN, 10));
        g.drawString(copyright, 10, getHeight() - 30);
        g.drawString(status, 10, getHeight() - 12);
        g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
    }
}
