/*
 * Looks up image and string keys in a resource bundle named from a base name and the instance's
 * bundle name, and keeps loaded images in a static two-level table shared by all instances. The
 * outer table is keyed by bundle name, and the inner key joins base name, locale and key. getImage
 * checks that table first, then loads the bundle lazily, reads the image path and loads the image
 * relative to this class. setBaseName reloads the bundle at once.
 */
package oracle.security.admin.util;

import java.awt.Image;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.ewt.graphics.ImageUtils;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;

public class BundleImageCacheAlt
{
  private static int maxCacheSize = 100;
  /**
   * This table is static, so every instance with the same bundle name shares one inner table.
   */
  private static Hashtable imageCache = new Hashtable();

  private ResourceBundle bundle;
  private ImageLoader imageLoader;
  private String baseName = "oracle.security.resources";
  private Locale locale =  Locale.getDefault();
  private String bundleName;


  public BundleImageCacheAlt(String name)
  {
    this(Locale.getDefault(), name);
  }

  public BundleImageCacheAlt(ImageLoader imageLoader, String name)
  {
    this(imageLoader, Locale.getDefault(), name);
  }

  /**
   * A null locale keeps the default locale set in the field initializer.
   */
  public BundleImageCacheAlt(Locale loc, String name)
  {
    //  If the locale is specified
    if (loc != null)
      locale = loc;

    bundleName =  name ;
  }


  public BundleImageCacheAlt(ImageLoader imageLoader, Locale loc, String name)
  {
    this.imageLoader = imageLoader;

    //  If the locale is specified
    if (loc != null)
      locale = loc;

    bundleName =  name ;
  }

  public BundleImageCacheAlt(ImageLoader imageLoader, Locale loc, String name,  String baseName)
  {
    this(imageLoader, loc, name);
    // The base name is applied after the shared constructor, and the bundle is loaded eagerly, so
    // a missing bundle fails here.
    setBaseName(baseName);
  }

  /**
   * For example, base name oracle.security.resources, locale en_US and key logo give the inner key
   * oracle.security.resources.en_US.logo.
   */
  private Image getCachedImage(String key)
  {
    Image image = null;

    Hashtable t = (Hashtable) imageCache.get(bundleName);
    if (t != null)
      image = (Image) t.get(baseName + "." + locale + "." + key);

    return image;
  }

  private void cacheImage(String key, Image image)
  {
    Hashtable t = (Hashtable) imageCache.get(bundleName);

    if (t == null)
      {
        t = new Hashtable();
        imageCache.put(bundleName, t );
      }

    t.put(baseName + "." + locale + "." + key, image);
    return;
  }

  public Image getImage(String key)
  {
    Image  image  = null;
    String imgStr = null;

    image = getCachedImage(key);

    if (image != null)
      return image;

    try
      {
        loadBundle(false);
        // A missing bundle or key returns null, and nothing is cached, so later calls retry the
        // lookup.
        imgStr = bundle.getString(key);
      }
    catch( MissingResourceException e )
    {
      return null;
    }

    image = loadImageResource(imgStr);
    // Only non-null images are cached, so an image path that fails to load is retried on each
    // call.
    if ( image != null )
      cacheImage( key, image );

    return image;
  }

  public Image loadImageResource(String imgResource)
  {
    Image image = null;
    image = ImageUtils.getImageResource( this.getClass(),imgResource );
    return image;
  }

  public String getString(String key)
  {
    String s = null;
    try
      {
        loadBundle(false);
        s = bundle.getString(key);
      }
    catch( MissingResourceException e )
      {
        return null;
      }

    return s;
  }

  public synchronized String getBaseName()
  {
    return baseName;
  }

  /**
 * @exception java.util.MissingResourceException
   */
  public synchronized void setBaseName(String b) throws MissingResourceException
  {
    baseName = b;
    // Passing true forces a new getBundle even when a bundle is loaded, and that call throws
    // MissingResourceException when no bundle matches.
    loadBundle(true);
  }

  // Loads the "<baseName>.<bundleName>Img" bundle if not loaded yet or if forced
  private void loadBundle(boolean onErrorThrowException)
  {
    if ( bundle == null || onErrorThrowException )
      bundle = ResourceBundle.getBundle( baseName + "." + bundleName + "Img", locale);
  }
}
