package oracle.security.admin.wltmgr.gui;

import java.awt.Dimension;

import oracle.security.admin.wltmgr.owma.MainComponent;
import oracle.security.admin.wltmgr.owmo.OwmoClient;
import oracle.sysman.emSDK.adminObj.client.GuiObject;
import oracle.sysman.emSDK.adminObj.client.PropertyPage;
import oracle.sysman.emSDK.adminObj.client.PropertySheet;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * The property object of a PKCS11 wallet's root node: one resizable page with the wallet's PKCS11
 * library and token label.
 */
public class Pkcs11WalletPanel extends GuiObject
{
    protected static MessageBundle messages = new MessageBundle("Owm");

    private OwmoClient client;
    private String displayName;

    /**
     * @param c - the client holding the PKCS11 wallet
     * @param m - the main component; the page offers no commands, so it is not kept
     */
    public Pkcs11WalletPanel(OwmoClient c, MainComponent m)
    {
        super(c);

        client = c;
        messages.setPackage("oracle.security.resources");
        // The same text is the node label and the page title.
        displayName = messages.getMessage("1822", false);
    }


    public int getNumPages()
    {
        return 1;
    }


    protected boolean arePagesResizable()
    {
        // Lets the page follow the size of the sheet.
        return true;
    }


    /**
     * The index is ignored, since there is a single page; every call builds a new page.
     */
    public PropertyPage createPageAt(int index)
    {
        return new Pkcs11InfoPage(displayName, client);
    }


    public Dimension getPreferredPageSize()
    {
        // Width 350, height 400.
        return new Dimension(350, 400);
    }


    public PropertySheet createPropertySheet(ImageLoader imageLoader)
    {
        return new PlainPropertySheet(imageLoader);
    }


    public String getDisplayName()
    {
        return displayName;
    }
}
