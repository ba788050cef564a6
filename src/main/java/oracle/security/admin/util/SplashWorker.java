/*
 * Creates the splash window from the images and strings given to the constructor, makes it
 * visible, and only then passes it to SplashManager.setWindow.
 */
package oracle.security.admin.util;

import java.awt.Frame;
import java.awt.Image;

/**
 * Builds and shows the splash window on its own thread, then hands it to SplashManager.
 */
public class SplashWorker extends Thread
{
    private Frame parent;
    private Image image;
    private Image sideImage;
    private String buildName;
    private String prodName;
    private String copyright;

    public SplashWorker(Frame parent, Image image, Image sideImage,
                        String buildName, String prodName, String copyright)
    {
        super("SplashWorker");
        this.parent = parent;
        this.image = image;
        this.sideImage = sideImage;
        this.buildName = buildName;
        this.prodName = prodName;
        this.copyright = copyright;
    }

    @Override
    public void run()
    {
        // When start() runs this, the window is built and shown on this worker thread; calling
        // run() directly does the same work on the caller's thread.
        SplashWindow window = new SplashWindow(parent, image, sideImage,
                                               buildName, prodName, copyright);
        window.setVisible(true);
        SplashManager.setWindow(window);
    }
}
