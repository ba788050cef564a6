/*
 * Describes one trusted certificate as a property object with a single page, which shows the
 * certificate at index through the client. createPageAt builds a TrustedCertPage titled from
 * message key 1113, and createPropertySheet returns a PlainPropertySheet.
 */
package oracle.security.admin.wltmgr.gui;

import oracle.security.admin.wltmgr.owmo.OwmoClient;
import oracle.sysman.emSDK.adminObj.client.GuiObject;
import oracle.sysman.emSDK.adminObj.client.PropertyPage;
import oracle.sysman.emSDK.adminObj.client.PropertySheet;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.common.nls.MessageBundle;

public class TrustedCertProperty extends GuiObject {

    private String displayName = "";
    private OwmoClient client;
    private int index;
    protected String pageTitle;
    /**
     * Shared by all instances; each constructor call sets its package again.
     */
    protected static MessageBundle messages = new MessageBundle("Owm");

    public TrustedCertProperty(OwmoClient client, String name, int index) {
	super(client);
	this.index = index;
	this.client = client;
	displayName = name;
	messages.setPackage("oracle.security.resources");
    }

    public String getDisplayName() {
        return displayName;
    }  

    public int getNumPages() {
	return 1;
    } 

    public PropertyPage createPageAt(int pageNo) {
	// pageNo is not checked, since getNumPages reports one page; the title is kept in pageTitle as
	// well.
	pageTitle = messages.getMessage("1113", false);
        return new TrustedCertPage(client, pageTitle, index);
    } 

    public PropertySheet createPropertySheet(ImageLoader imgLdr) 
    {
        return new PlainPropertySheet(imgLdr);
    } 
}
