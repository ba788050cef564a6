/*
 * Property object for one trusted certificate. It shows the caller's label as its display name and
 * offers a single page that displays the certificate at the stored index, inside a plain property
 * sheet.
 */
package oracle.security.admin.wltmgr.gui;

import oracle.security.admin.wltmgr.owmo.OwmoClient;
import oracle.sysman.emSDK.adminObj.client.GuiObject;
import oracle.sysman.emSDK.adminObj.client.PropertyPage;
import oracle.sysman.emSDK.adminObj.client.PropertySheet;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.common.nls.MessageBundle;

public class TrustedCertGuiObject extends GuiObject
{
  private int index;
  private OwmoClient client;
  private String displayName = "";
  protected String pageTitle;
  /**
   * The bundle is static and shared by every instance, and each constructor sets its package again
   * before use.
   */
  protected static  MessageBundle messages = new MessageBundle("Owm");

  public TrustedCertGuiObject(OwmoClient client, String item, int index)
  {
    super(client);
    this.index = index;
    this.client = client;
    displayName = item;
    messages.setPackage("oracle.security.resources");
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
   * pageIndex is ignored because there is only one page. Each call builds a new page and
   * overwrites pageTitle with the message text.
   */
  public PropertyPage createPageAt(int pageIndex)
  {
    pageTitle = messages.getMessage("1113", false);

    return (new EntTrustedCertPage(this.client, pageTitle, index));
  }

  public PropertySheet createPropertySheet(ImageLoader loader)
  {
    return (new PlainPropertySheet(loader));
  }
}
