/* Stand-in for the outside application container's command adapter (oracle.sysman.emSDK). */
package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.lwAWT.lwMenu.LWMenuBar;
import oracle.ewt.toolBar.ToolBar;
import oracle.sysman.emSDK.client.appComponent.TreeDetailAppComponent;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;

/**
 * Receives commands in commandIssued. It owns the menus and toolbars given to addMenu and addToolBar;
 * registerWith puts them into the container (menus before Help) and makes their command items issue to
 * the application component, whose commands named by a string then come here.
 */
public class CommandAdapter
{
    private final WebApplication application;
    private final List<LWMenu> menus = new ArrayList<LWMenu>();
    private final List<ToolBar> toolBars = new ArrayList<ToolBar>();

    public CommandAdapter(WebApplication application)
    {
        this.application = application;
    }

    /** Hook: called with every command this adapter listens to. */
    public void commandIssued(CommandEvent event)
    {
    }

    public void addMenu(LWMenu menu)
    {
        menus.add(menu);
    }

    public void addToolBar(ToolBar toolBar)
    {
        toolBars.add(toolBar);
    }

    /** Listens to component's string commands and shows the menus and toolbars in its container. */
    public void registerWith(TreeDetailAppComponent component)
    {
        component.addCommandListener(this, -1);
        LWMenuBar menuBar = application.getMenuBar();
        for (LWMenu menu : menus) {
            Container items = menu.getSubMenu().getContent();
            for (int i = 0; i < items.getComponentCount(); i++)
                bind(items.getComponent(i), component);
            menuBar.getContent().add(menu, menuBar.getContent().getComponentCount() - 1);
        }
        for (ToolBar toolBar : toolBars) {
            for (int i = 0; i < toolBar.getItemCount(); i++)
                bind(toolBar.getItem(i), component);
            application.addToolBar(toolBar);
        }
        menuBar.revalidate();
    }

    private static void bind(Component item, TreeDetailAppComponent component)
    {
        if (item instanceof MenuCommandItem)
            ((MenuCommandItem) item).appComponent = component;
        else if (item instanceof CheckboxMenuCommandItem)
            ((CheckboxMenuCommandItem) item).appComponent = component;
        else if (item instanceof ToolBarCommandButton)
            ((ToolBarCommandButton) item).appComponent = component;
    }

    /**
     * Issues command from item to its application component: the one it was registered with, or for an
     * item in a tree's popup menu, the tree's.
     */
    static void issueCommand(Component item, TreeDetailAppComponent component, String command)
    {
        if (component == null && item.getParent() instanceof JPopupMenu) {
            Component invoker = ((JPopupMenu) item.getParent()).getInvoker();
            Object tree = invoker instanceof DataDrivenTree ? invoker
                : SwingUtilities.getAncestorOfClass(DataDrivenTree.class, invoker);
            if (tree != null && ((DataDrivenTree) tree).getAppComponent() instanceof TreeDetailAppComponent)
                component = (TreeDetailAppComponent) ((DataDrivenTree) tree).getAppComponent();
        }
        if (component != null)
            component.issueCommand(item, command);
    }
}
