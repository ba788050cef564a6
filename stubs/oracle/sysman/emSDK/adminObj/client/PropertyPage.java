/* Stand-in for the outside application container's property page (oracle.sysman.emSDK), a Swing panel. */
package oracle.sysman.emSDK.adminObj.client;

import java.awt.Image;

import javax.swing.JPanel;

/** One titled page of a PropertySheet. Its content is built by onCreatePage when the sheet adds it. */
public class PropertyPage extends JPanel
{
    private final String title;
    private boolean created;

    public PropertyPage(String title)
    {
        this.title = title;
    }

    /** Hook: builds the page's content; called once. */
    protected void onCreatePage()
    {
    }

    /** Hook: fills the page with its values; called once, after onCreatePage. */
    protected void initializePage()
    {
    }

    /** Hook: the tab icon, or null. */
    protected Image getIcon()
    {
        return null;
    }

    String getTitle()
    {
        return title;
    }

    void createPage()
    {
        if (created)
            return;
        created = true;
        onCreatePage();
        initializePage();
    }
}
