/* Stand-in for the outside application container's property sheet (oracle.sysman.emSDK), on Swing. */
package oracle.sysman.emSDK.adminObj.client;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;

/** The pages of a GuiObject, one tab each (title and icon from the page). */
public class PropertySheet extends JPanel
{
    private final JTabbedPane tabs = new JTabbedPane();
    boolean pagesResizable = true;

    public PropertySheet(ImageLoader imageLoader)
    {
        super(new BorderLayout());
        add(tabs, BorderLayout.CENTER);
    }

    /** Builds page (onCreatePage, then initializePage) and adds it as a tab. */
    protected void addPage(PropertyPage page)
    {
        page.createPage();
        Component tab = page;
        if (!pagesResizable) {
            JPanel holder = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
            holder.add(page);
            tab = holder;
        }
        Image icon = page.getIcon();
        tabs.addTab(page.getTitle(), icon == null ? null : new ImageIcon(icon), tab);
    }

    /** Hook: adds the sheet's buttons after the pages; this sheet has none. */
    protected void addButtons()
    {
    }
}
