/*
 * Property object with exactly one page, a ConvertPropertyPage created on first request and reused
 * after that, shown in a ConvertPropertySheet. The display name comes from the shared message
 * bundle and serves as both the object's name and the page title.
 */
package oracle.security.admin.wltmgr.gui;

import java.awt.Dimension;

import oracle.security.admin.wltmgr.owma.MainComponent;
import oracle.security.admin.wltmgr.owmo.OwmoClient;
import oracle.sysman.emSDK.adminObj.client.GuiObject;
import oracle.sysman.emSDK.adminObj.client.PropertyPage;
import oracle.sysman.emSDK.adminObj.client.PropertySheet;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.common.nls.MessageBundle;

public class WalletPropertyObject extends GuiObject
{
    protected static MessageBundle messages = new MessageBundle("Owm");

    private OwmoClient client;
	private PropertySheet sheet;
    private PropertyPage page = null;

    private String displayName;
	private MainComponent context = null;

    public WalletPropertyObject(OwmoClient c, MainComponent m)
    {
        super(c);

        client = c;
        messages.setPackage("oracle.security.resources");
        displayName = messages.getMessage("1835");
		context = m;
    }


    public int getNumPages()
    {
        return 1;
    }


    protected boolean arePagesResizable()
    {
        return true;
    }


    public PropertyPage createPageAt(int index)
    {
        // Every index returns the same page, since getNumPages reports one.
        if (page == null)
        {
            page = new ConvertPropertyPage(displayName, client, context);
        }
        return page;
    }


    public Dimension getPreferredPageSize()
    {
        return new Dimension(350, 400);
    }


    public PropertySheet createPropertySheet(ImageLoader imageLoader)
    {
        // Registers the new sheet with the base object before returning it.
        ConvertPropertySheet propSheet = new ConvertPropertySheet(imageLoader);
        setPropertySheet(propSheet);
        return propSheet;
    }


    public String getDisplayName()
    {
        return displayName;
    }


    protected boolean isModifiable()
    {
        return true;
    }
   
}
