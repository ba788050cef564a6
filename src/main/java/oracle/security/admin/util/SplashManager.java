package oracle.security.admin.util;

import java.awt.Frame;
import java.awt.Image;

import oracle.ewt.timer.Timer;

/**
 * This class is responsible to bring up the SplashWindow.
 * 1. If the Splash window already exists, then it brings
 *    it to the top, considering apps might pass annotations
 *    during the course of up & running.
 * 2. It also brings down the Splash window.
 * 3. It can apply a timeout in seconds on the SplashWindow.
 **/
public class SplashManager implements Runnable
{
    /**
     * The state is static, so all SplashManager instances share a single splash window and worker.
     */
    private static SplashWindow window = null;
    private static SplashWorker worker = null;
    private static Integer lock = new Integer(1);
    private Timer timer;
    private Frame parentFrame;

    /**
     * The constructor
     **/
    public SplashManager(Frame parent)
    {
       this.parentFrame = parent;
    }

    /**
     * This method displays the splash screen without timeout.
     * @param image is the main image.
     * @param sideImage is the side image.
     * @param buildName is annotation text
     * @param prodName is annotation text
     * @param copyright is annotation text
     **/
    public void show(Image image, Image sideImage,
                           String buildName, String prodName,
                           String copyright)
    {
        showWithTimeout(image, sideImage, buildName, prodName,
                                       copyright, 0);
    }

    /**
     * This method displays the splash screen with timeout in seconds.
     * @param image is the main image.
     * @param sideImage is the side image.
     * @param buildName is annotation text
     * @param prodName is annotation text
     * @param copyright is annotation text
     * @param timeout is the timeout in seconds, 0 for none.
     **/
    public void showWithTimeout(
        Image image,
        Image sideImage,
        String buildName,
        String prodName,
        String copyright,
        int timeout)
    {
        synchronized(lock)
        {
            // A second call is ignored while a splash is being built or shown. The timeout of that
            // later call is not applied either.
            if (worker == null && window == null)
            {
               worker = new SplashWorker(parentFrame, image,
                                         sideImage, buildName, prodName,
                                         copyright);
               // A daemon thread, so a splash that is still up does not keep the JVM alive.
               worker.setDaemon(true);
               worker.start();
               // The timeout is in seconds. For example, 5 becomes 5000 ms, after which the timer
               // calls run, which closes the window.
               if (timeout != 0)
                   timer = new Timer(this, timeout * 1000);
             }
        }
    }

    protected static void setWindow(SplashWindow win)
    {
        window = win;
    }

    /**
     * Sets the status in the splash window
     * as supplied by the callers.
     * @param line is the text to be set for status
     **/
    public static void setStatus(String line)
    {
        synchronized(lock)
        {
          if (window != null)
          {
              window.setStatus(line);
              bringToFront();
          }
        }
    }

    /**
     * Brings the splash window to the front.
     **/
    public static void bringToFront()
    {
        synchronized(lock)
        {
            if (window != null)
            {
                window.toFront();
                window.requestFocus();
                window.refresh();
            }
        }
    }

    public static void setWindowVisible(boolean f)
    {
        synchronized(lock)
        {
            if (window != null)
                window.setVisible(f);
        }

    }

    /**
     * Executes the timer thread.  The window disappears
     * once the timeout elapses.
     **/
    public void run()
    {
        // Runs when the timer fires. Exceptions are swallowed so that the timer never fails on a
        // window that is already closed.
        try
        {
            closeWindow();
        }
        catch (Exception e)
        {
        }
    }


    /**
     * This method does a controlled closing of the splash window.
     * It disappears the window before it destroys it.
     **/
    public static void closeWindow()
    {
        synchronized(lock)
        {
            // The worker is interrupted, not stopped, and the field is reset so that the next
            // show can start a new worker.
            if (worker != null)
                worker.interrupt();
            worker = null;
            if (window != null)
            {
               // Hidden before it is disposed. window is set to null so that the next show can
               // create a new window.
               window.setVisible(false);
               window.dispose();
               window = null;
            }
        }
    }
}
