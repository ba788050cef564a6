/*
 * Property sheet that adds no buttons of its own and keeps the page added to it, cast to
 * ConvertPropertyPage.
 */
package oracle.security.admin.wltmgr.gui;

import oracle.sysman.emSDK.adminObj.client.PropertyPage;
import oracle.sysman.emSDK.adminObj.client.PropertySheet;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;

public class ConvertPropertySheet extends PropertySheet
{

	ConvertPropertyPage page = null;

    ConvertPropertySheet(ImageLoader loader)
    {
        super(loader);
    }


    protected void addButtons()
    {
    }


	protected void addPage(PropertyPage pg)
	{
		super.addPage(pg);
		// Every page passed here must be a ConvertPropertyPage; any other page type makes this
		// cast throw ClassCastException.
		page = (ConvertPropertyPage) pg;
	}

}
