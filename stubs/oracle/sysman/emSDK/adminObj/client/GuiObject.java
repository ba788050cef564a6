/* Stand-in for the outside application container's property-sheet object (oracle.sysman.emSDK). */
package oracle.sysman.emSDK.adminObj.client;

import java.awt.Dimension;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;

/**
 * An object shown in the detail pane as a property sheet of pages. The detail pane calls
 * buildPropertySheet, which uses the hooks below.
 */
public abstract class GuiObject
{
    private PropertySheet propertySheet;

    public GuiObject(ClientObject clientObject)
    {
    }

    public abstract int getNumPages();

    public abstract PropertyPage createPageAt(int index);

    /** Hook: the sheet that holds the pages. */
    public PropertySheet createPropertySheet(ImageLoader imageLoader)
    {
        return new PropertySheet(imageLoader);
    }

    /** Hook: whether pages may grow beyond getPreferredPageSize to fill the sheet. */
    protected boolean arePagesResizable()
    {
        return false;
    }

    /** Hook: the size of each page, or null for the page's own preferred size. */
    public Dimension getPreferredPageSize()
    {
        return null;
    }

    /** Hook: whether the pages are enabled for changes. */
    protected boolean isModifiable()
    {
        return true;
    }

    public void setPropertySheet(PropertySheet propertySheet)
    {
        this.propertySheet = propertySheet;
    }

    /** Makes the sheet with all pages built, then lets it add its buttons. */
    public PropertySheet buildPropertySheet(ImageLoader imageLoader)
    {
        setPropertySheet(createPropertySheet(imageLoader));
        propertySheet.pagesResizable = arePagesResizable();
        Dimension pageSize = getPreferredPageSize();
        for (int i = 0; i < getNumPages(); i++) {
            PropertyPage page = createPageAt(i);
            if (pageSize != null)
                page.setPreferredSize(pageSize);
            propertySheet.addPage(page);
            page.setEnabled(isModifiable());
        }
        propertySheet.addButtons();
        return propertySheet;
    }
}
