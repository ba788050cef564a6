/*
 * Represents one tree node with a fixed display name that supplies a single preference page when
 * its property sheet is built. Callers ask for the page count and then for pages by index.
 * createPageAt returns a fresh WalletPreferencePage, titled from message 1111 and handed the same
 * wallet manager.
 */
package oracle.security.admin.wltmgr.gui;

import oracle.security.admin.wltmgr.common.OwmoTreeAppComponent;
import oracle.security.admin.wltmgr.owmo.OwmoClient;
import oracle.sysman.emSDK.adminObj.client.GuiObject;
import oracle.sysman.emSDK.adminObj.client.PropertyPage;
import oracle.sysman.emSDK.adminObj.client.PropertySheet;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * An object in the tree that can make its own property page.
 */

public class WalletObject extends GuiObject
{

    private String displayName = "";

    protected String pageTitle;
    
    /**
     * Static, so all instances share one bundle, and each constructor call points it at the same
     * resource package again.
     */
    protected static MessageBundle messages = new MessageBundle("Owm");

    private OwmoTreeAppComponent walletManager;
    
  public WalletObject(
      OwmoClient owmoClient,
      String displayName,
      OwmoTreeAppComponent walletManager)
  {
    super(owmoClient);
    this.displayName = displayName;
    this.walletManager = walletManager;
    
    messages.setPackage("oracle.security.resources");
    
  }

  public PropertySheet createPropertySheet(ImageLoader loader)
  {
    return new PlainPropertySheet(loader);
  }
  
  public String getDisplayName()
  {
    return displayName;
  }

  public int getNumPages()
  {
    return 1;
  }

  /**
   * Ignores index because getNumPages reports exactly one page, and builds a new page object on
   * every call.
   */
  public PropertyPage createPageAt(int index)
  {
    pageTitle = messages.getMessage("1111", false);
    return new WalletPreferencePage(pageTitle, walletManager);
  }


}
