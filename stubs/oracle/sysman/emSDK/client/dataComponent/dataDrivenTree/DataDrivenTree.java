/* Stand-in for the outside application container's data-driven tree (oracle.sysman.emSDK), an oracle.ewt DTree. */
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.awt.Component;
import java.util.Vector;

import oracle.ewt.dTree.DTree;
import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.ewt.dTree.DTreeSelectionListener;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenu;
import oracle.sysman.emSDK.client.appComponent.TreeDetailAppComponent;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.client.guiComponent.selection.Selection;

/**
 * A tree filled from TreeDataSources: the root source gives the top rows, each TreeParentNode's source its
 * children. A selected node's id becomes the app component's selection and its proxy, if a
 * TreeNodeSelectionListener, is told; a right click shows the command items of a PopupMenuSource proxy.
 */
public class DataDrivenTree extends DTree
{
    private final Object appComponent;

    public DataDrivenTree(Object appComponent)
    {
        this.appComponent = appComponent;
        addSelectionListener(new DTreeSelectionListener() {
            public void selectionChanging(DTreeSelectionEvent event)
            {
                TreeProxy proxy = proxyOf(event.getItem());
                if (proxy instanceof TreeNodeSelectionListener)
                    ((TreeNodeSelectionListener) proxy).treeSelectionChanging(event, (TreeItem) event.getItem());
            }

            public void selectionChanged(DTreeSelectionEvent event)
            {
                DTreeItem item = event.getItem();
                if (DataDrivenTree.this.appComponent instanceof TreeDetailAppComponent) {
                    String id = idOf(item);
                    Selection[] selections = id == null ? new Selection[0] : new Selection[] {new Selection(id)};
                    ((TreeDetailAppComponent) DataDrivenTree.this.appComponent).getSelectionManager()
                        .setSelections(selections);
                }
                TreeProxy proxy = proxyOf(item);
                if (proxy instanceof TreeNodeSelectionListener)
                    ((TreeNodeSelectionListener) proxy).treeSelectionChanged(event, (TreeItem) item);
            }
        });
    }

    /** The application component the tree belongs to. */
    public Object getAppComponent()
    {
        return appComponent;
    }

    /** Shows the rows of source as the top level of the tree. */
    public void setRootDataSource(final TreeDataSource source)
    {
        setRoot(new DTreeDeferringParent() {
            protected void createChildren()
            {
                source.fillNode(this);
            }
        });
    }

    protected void showItemPopup(DTreeItem item, Component invoker, int x, int y)
    {
        TreeProxy proxy = proxyOf(item);
        if (!(proxy instanceof PopupMenuSource))
            return;
        Vector commandItems = ((PopupMenuSource) proxy).getRMenuCommandItems((TreeItem) item);
        if (commandItems == null || commandItems.isEmpty())
            return;
        LWPopupMenu popup = new LWPopupMenu();
        for (Object commandItem : commandItems)
            popup.add((Component) commandItem);
        popup.show(invoker, x, y);
    }

    private static TreeProxy proxyOf(DTreeItem item)
    {
        if (item instanceof TreeChildNode)
            return ((TreeChildNode) item).proxy;
        if (item instanceof TreeParentNode)
            return ((TreeParentNode) item).proxy;
        return null;
    }

    private static String idOf(DTreeItem item)
    {
        if (item instanceof TreeChildNode)
            return ((TreeChildNode) item).nodeId;
        if (item instanceof TreeParentNode)
            return ((TreeParentNode) item).nodeId;
        return null;
    }
}
