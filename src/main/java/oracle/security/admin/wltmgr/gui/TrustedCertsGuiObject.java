/*
 * Property object for the whole list of trusted certificates. It reports one page, builds that
 * page from the client with the display name as its title, asks for resizable pages with a
 * preferred size of 350 by 400, and uses a plain property sheet.
 */
package oracle.security.admin.wltmgr.gui;

import java.awt.Dimension;

import oracle.security.admin.wltmgr.owmo.OwmoClient;
import oracle.sysman.emSDK.adminObj.client.GuiObject;
import oracle.sysman.emSDK.adminObj.client.PropertyPage;
import oracle.sysman.emSDK.adminObj.client.PropertySheet;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;

public class TrustedCertsGuiObject extends GuiObject
{
  private int index;
  private OwmoClient client;
  private String displayName = "";

  public TrustedCertsGuiObject(OwmoClient client, String item, int index)
  {
    super(client);
    this.index = index;
    this.client = client;
    displayName = item;
  }

  public String getDisplayName()
  {
    return displayName;
  }

  public int getNumPages()
  {
    return 1;
  }

  public PropertyPage createPageAt(int pageIndex)
  {
    // pageIndex is ignored since there is one page. Each call builds a new page, and the stored
    // index is not passed on.
    return (new TrustedCertsPage(this.client, displayName));
  }

    /**
     * true allows the page to grow with the panel instead of staying at a fixed size.
     */
    protected boolean arePagesResizable()
    {
        return true;
    }

  public Dimension getPreferredPageSize()
  {
    // Width 350 and height 400 are the starting size for the page before any resizing.
    return new Dimension(350, 400);
  }

  public PropertySheet createPropertySheet(ImageLoader loader)
  {
    return (new PlainPropertySheet(loader));
  }
}
