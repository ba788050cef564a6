/*
 * Starts the wallet manager window; init must run before start. init sizes and centers the frame,
 * shows the splash screen kept in the static splashScreen field, picks the main component from
 * isWindows, sets images and name, and removes two menu entries. start keeps the splash for five
 * seconds, closes it, starts the base application, then may launch an automation class, registers
 * the JsafeJCE provider when the FIPS property is true, and ends by creating a hidden dialog and
 * sending an Enter key press.
 */
package oracle.security.admin.wltmgr.owma;

import com.rsa.jsafe.provider.JsafeJCE;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.lang.reflect.Constructor;
import java.security.AccessController;
import java.security.Security;
import java.text.MessageFormat;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.lwMenu.LWMenuBar;
import oracle.security.admin.util.BundleImageCache;
import oracle.security.admin.util.SplashManager;
import oracle.security.admin.wltmgr.gui.HiddenDialog;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.common.nls.MessageBundle;

public class OwmaApp extends WebApplication
{
    protected static MessageBundle messages = new MessageBundle("Owm");

    private BundleImageCache imageLoader;

    MainComponent component;
    private static SplashManager splashScreen = null;
    public static boolean isWindows = false;

    /**
     * Runs once at class load; a missing os.name falls back to DEFAULT, which leaves isWindows
     * false.
     */
    static 
    {
       // Get the system name
       String sysName = System.getProperty("os.name","DEFAULT");
       if (sysName.startsWith("Windows"))
       {
          isWindows = true;
       }
    }

    public void init()
    {
        super.init();
        setFrameSize(750, 600);
        centerWindow(getFrame());
        messages.setPackage("oracle.security.resources");
        imageLoader = new BundleImageCache("Owm");
        showSplash();
        if (isWindows)
        {
           component = new OwmaWinDetailComponent(this);
        }
        else
        {
          component = new MainComponent(this);
        }
        Image bannerImage = imageLoader.getImage("1003");
        if (bannerImage!=null)
        {
          getFrame().setIconImage(bannerImage);
        }
        Image orclImage = imageLoader.getImage("1002");
        if (orclImage!=null)
        {
          addTitleAreaImage(orclImage);
        }
        setApplicationName(messages.getMessage("1586",false));
        this.showStatus(messages.getMessage("1587",false));
        this.addApplicationComponent(component);

        LWMenuBar menuBar = this.getMenuBar();
        // Both removals go by position, the first menu of the bar and the third entry of the help
        // submenu, so reordering those menus changes what is removed.
        menuBar.getContent().remove(0);
        this.getHelpMenu().getSubMenu().getContent().remove(2);

    }

    @Override
    public void start()
    {

       // splashScreen is set only by showSplash during init; calling start before init would fail
       // here on a null field.
       splashScreen.bringToFront();
       try
       {
          Thread.currentThread().sleep(5000);
       }
       catch( Exception e)
       { }
       hideSplash();
       super.start();

       // Automation runs only when this system property holds one exact value; the DEFAULT
       // fallback skips it when the property is unset.
       if (System.getProperty("enable_autotestss_jfcunitsfdkj9787863459086","DEFAULT").equals("true6787866falsefdghfhgtrue"))
       {
          runAutomation();
       }

       String fipsMode = null;
       try
       {
        // Any exception from the privileged action leaves fipsMode null, and Boolean.valueOf(null)
        // is false, so only a property value of true, in any letter case, enables the provider.
        fipsMode = (String)AccessController.doPrivileged(new FipsModeAction(this));
       }
       catch(Exception e) { }

       if ( Boolean.valueOf(fipsMode).booleanValue())
       {
          // insert the JsafeJCE Provider if it is not already inserted.
          if (Security.getProvider("JsafeJCE") == null)
          {
              // Position 1 makes JsafeJCE the most preferred provider for later lookups; the null
              // check skips insertion when a provider of that name is already registered.
              Security.insertProviderAt(new JsafeJCE(),1);
          }
       }
      
       new HiddenDialog(new BufferedFrame("HiddenFrame"), "HiddenDialog");
       try 
       {
          // Creating a Robot throws in a headless environment; that and any other exception here
          // is swallowed so start still returns normally.
          Robot rt = new Robot();
          rt.keyPress(KeyEvent.VK_ENTER);
          rt.keyRelease(KeyEvent.VK_ENTER);
       }
       catch(Exception e) { }


    }

    public LWMenuBar fetchMenuBar ()
    {
       return getMenuBar();
    }

  public void centerWindow(Window window)
  {
     Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

     // For a 1920 by 1080 screen and a 750 by 600 frame, x = 960 - 375 = 585 and y = 540 - 300 =
     // 240.
     final int windowsXPos = screenSize.width / 2 - window.getSize().width / 2;
     final int windowsYPos = screenSize.height / 2 - window.getSize().height / 2;
     window.setBounds(windowsXPos, windowsYPos, window.getSize().width, window.getSize().height);
     window.setLocation(new Point(windowsXPos, windowsYPos));
  }

  private void showSplash()
  {
    splashScreen = new SplashManager( getFrame() );
    Image bannerImage = imageLoader.getImage("1001");
    Image circleImage = imageLoader.getImage("1025");
    Object args[] = { "1997","2021"};
    MessageFormat messageFormat = new MessageFormat( messages.getMessage("1670", false));
    String copyMessage = messageFormat.format(args);
    splashScreen.showWithTimeout(bannerImage,circleImage,messages.getMessage("1586", false), messages.getMessage("1669", false), copyMessage, 100);
   }


  private void hideSplash()
  {
    splashScreen.closeWindow();
  }

  private void runAutomation()
  {
    try
    {
       Object[] initArgs = new Object[1];
       Thread.currentThread().sleep(3000);
       System.out.println("inside the automation block");
       // The class is loaded by its simple name and built through its one-String constructor with
       // the T_WORK property; if T_WORK is unset, new String(null) throws NullPointerException,
       // which is swallowed like a failed lookup.
       Class ami = Class.forName("JFCUnitOWM");
       Class []args ;
       args = new Class[1];
       args[0] = String.class;
       Constructor c = ami.getConstructor(args);
       initArgs[0] = new String(System.getProperty("T_WORK"));
       c.newInstance(initArgs);
                              
    }
    catch(Exception e )
    {
    }

   }

}
