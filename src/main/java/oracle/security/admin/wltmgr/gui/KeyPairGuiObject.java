package oracle.security.admin.wltmgr.gui;

import oracle.security.admin.wltmgr.owmo.OwmoClient;
import oracle.sysman.emSDK.adminObj.client.GuiObject;
import oracle.sysman.emSDK.adminObj.client.PropertyPage;
import oracle.sysman.emSDK.adminObj.client.PropertySheet;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * Property object of a key pair node: one page with the user certificate (certificate status 2)
 * or else with the certificate request.
 */
public class KeyPairGuiObject extends GuiObject
{
    /** Certificate status of a key pair with an installed user certificate. */
    static final int STATUS_CERT = 2;

    protected static MessageBundle messages = new MessageBundle("Owm");

    private OwmoClient client;
    private String displayName;
    private int index;

    /**
     * @param client - the wallet client
     * @param name - the node's label
     * @param index - the key pair's index in the client
     */
    public KeyPairGuiObject(OwmoClient client, String name, int index)
    {
        super(client);
        this.client = client;
        this.index = index;
        displayName = name;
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

    public PropertyPage createPageAt(int pageIndex)
    {
        // The status is read each time the page is created, so the page follows the key pair's
        // current state.
        if (client.getCertStatus(index) == STATUS_CERT)
        {
            CertificatePage page =
                new CertificatePage(client, messages.getMessage("1113", false), index);
            // Filled here, before the page is built; CertificatePage's own initializePage is
            // empty, so nothing overwrites these values.
            page.showCertificate(client.getUserCert(index));
            return page;
        }
        // Any status other than STATUS_CERT, including unknown ones, gets the request page.
        return new CertRequestPage(client, messages.getMessage("1112", false), index);
    }

    public PropertySheet createPropertySheet(ImageLoader loader)
    {
        return new PlainPropertySheet(loader);
    }
}
