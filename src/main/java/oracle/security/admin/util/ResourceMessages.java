package oracle.security.admin.util;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/*
 * This class implements property based caching model  of resources.
 */
public class ResourceMessages  {

  /* The resources are stored in the .properties file locally*/
  private ResourceBundle bundle;
  private Locale         locale;
  /* the prefix part of the file name (<prefix>Msg.properties)*/
  private String         prefix;
  /* The base bundle name */
  private String         bundleBase;

  public ResourceMessages(String app) {
    this(app,Locale.getDefault());
  }

  /**
   * This method sets the name of the application
   * whose message we are going to fish out
   * and the Locale for the same.
   */
  public ResourceMessages(String app,Locale l) {
    // Starts from the default locale so that a null argument leaves it at the default, and bundles
    // are looked up under this base package.
    locale = Locale.getDefault();
    bundleBase = "oracle.security.resources";

    if (l != null)
      locale = l;
    prefix = app;
  }

  public ResourceMessages(Locale l, String app) {
    this(app, l);
  }

  /**
   * This method returns the key's corresponding message if preface is
   * false and only the actual message is returned. If preface is true the
   * message id used by the technical support is also prefixed on the
   * actual massage seperated by ':'. So it is of the form <mid> : message
   *  <mid> is of the form PREFIX-key
   *
   * @arg key The key to use to fetch the corresponding value from the
   *        properties file
   * @arg preface The flag indicating whether to fetch the message id
   *        of the key in question also
   * @returns String The value corresponding to the key in the property file
  */
  public String getMessage(String key,boolean preface)  {
    // getString throws MissingResourceException when the key is absent, so an unknown key never
    // yields null here.
    String message = null;

    message = getBundle().getString(key);
    if(!preface)
      return message;

    // mid + ":" + message

    return new String(prefix.toUpperCase() + "-" + key + " : " + message);
  }

  /**
   * The message, including any "PREFIX-key : " preface, is passed through MessageFormat, so the
   * preface text itself is formatted as well.
   */
  public String getFormattedMessage(String key, boolean preface,Object[] args) {
    String message = null;

    message = getMessage(key,preface);
    return MessageFormat.format(message, args);
  }

  /**
   * @return The property bundle file 'base name', i.e. the package part
   *         that is put before <prefix>Msg.
   **/
  public synchronized String getBundleBase() {
    return bundleBase;
  }

  /**
   * Set the 'base name' of the (locale specific) property file to load
   * and reload the bundle.
   *
   * @param name Base name of property file.
   *
   * @exception java.util.MissingResourceException Thrown if the bundle
   *                                               cannot be found.
   **/
  public synchronized void setBundleBase(String name) throws MissingResourceException {
    bundleBase = name;
    // Forces a reload so that the new base name applies at once; if the bundle cannot be found,
    // bundleBase still keeps the new name.
    loadBundle(true);
  }

  /**
   * The bundle name is "<base>.<prefix>Msg". With the default base and prefix "owm" this gives
   * "oracle.security.resources.owmMsg".
   */
  private void loadBundle(boolean forceReload) {
    if (bundle == null || forceReload)
      bundle = ResourceBundle.getBundle(bundleBase + "." + getPrefix() + "Msg", getLocale());
  }

  private String getPrefix() {
    return prefix;
  }

  private Locale getLocale() {
    return locale;
  }

  /**
   * The bundle is loaded lazily on first use and cached until setBundleBase forces a reload.
   */
  private synchronized ResourceBundle getBundle() {
    loadBundle(false);
    return bundle;
  }

}
