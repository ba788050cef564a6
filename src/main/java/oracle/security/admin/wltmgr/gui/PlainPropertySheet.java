/*
 * Property sheet whose addButtons adds nothing, so the sheet shows no buttons of its own.
 */
package oracle.security.admin.wltmgr.gui;

import oracle.sysman.emSDK.adminObj.client.PropertySheet;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;

public class PlainPropertySheet extends PropertySheet
{
    PlainPropertySheet(ImageLoader loader)
    {
        super(loader);
    }


    protected void addButtons()
    {
    }

}
