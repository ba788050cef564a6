/*
 * Handles one node of the trusted certificate tree. It supplies that node's right-click commands
 * and, on selection, shows the matching property panel. Whether a node is the root is decided only
 * by comparing its label with a localized root label. The root gets the list view and any other
 * node gets the single certificate view for this proxy's index. Both paths go through the tree's
 * app component and its client.
 */
package oracle.security.admin.wltmgr.gui;

import java.awt.Cursor;
import java.util.Vector;

import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.security.admin.util.AdminWindows;
import oracle.security.admin.wltmgr.common.OwmoTreeAppComponent;
import oracle.security.admin.wltmgr.owma.WalletCommands;
import oracle.security.admin.wltmgr.owmo.OwmoClient;
import oracle.sysman.emSDK.client.appComponent.TreeDetailAppComponent;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeNodeSelectionListener;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;

public class TrustedCertNodeProxy extends TreeProxy
        implements TreeNodeSelectionListener, PopupMenuSource
{
    private int index;
    protected static MessageBundle messages = new MessageBundle("Owm");
    private String rootLabel;

    public TrustedCertNodeProxy(DataDrivenTree tree, int id)
    {
        super(tree);
        // The index passed in by the tree source is kept so the certificate view shows the
        // certificate at this position.
        index = id;
        messages.setPackage("oracle.security.resources");
        rootLabel = messages.getMessage("1572", false);
    }

    /**
     * Leaves index at 0 and rootLabel null. With a null rootLabel, equals always returns false, so
     * every item is treated as a non-root node.
     */
    public TrustedCertNodeProxy()
    {
    }

    public Vector getRMenuCommandItems(TreeItem treeitem)
    {
        Object app = getTree().getAppComponent();

        // Any other kind of app component gets an empty vector, so no commands appear.
        if(app instanceof OwmoTreeAppComponent)
        {
            WalletCommands cmds = ((OwmoTreeAppComponent)app).getWalletCommands();
            // An exact, case-sensitive match on the label picks the root commands; any other label
            // gets the item commands.
            if (treeitem.getLabel().equals(rootLabel))
                return cmds.getRootCommandItems();
            else
                return cmds.getItemCommandItems();
        }
        else
            return new Vector();
    }

    /**
     * Nothing has to happen before the selection changes.
     */
    public void treeSelectionChanging(DTreeSelectionEvent dtreeselectionevent, TreeItem treeitem)
    { }

    public void treeSelectionChanged(DTreeSelectionEvent dtreeselectionevent, TreeItem treeitem)
    {
        Object app = getTree().getAppComponent();

        // The wait cursor is set before the panel switch and the default one put back at the end,
        // including when nothing is shown.
        AdminWindows.setCursor(Cursor.WAIT_CURSOR, getTree());
        if (app instanceof TreeDetailAppComponent)
        {
            OwmoTreeAppComponent owmoApp = (OwmoTreeAppComponent)app;

            // If the client is not an OwmoClient, no panel is shown, but the cursor is still reset
            // below.
            if (owmoApp.getClient() instanceof OwmoClient)
            {
                if (!treeitem.getLabel().equals(rootLabel))
                {
                    // The item's own label becomes the display name of the single certificate
                    // object.
                    TrustedCertGuiObject guiObject =
                            new TrustedCertGuiObject((OwmoClient) owmoApp.getClient(), treeitem.getLabel(), index);

                    owmoApp.getTreeDetail().showPropertyPanel(guiObject);
                }
                else
                {
                    // The root shows the list object, titled with the root label.
                    TrustedCertsGuiObject guiObject =
                            new TrustedCertsGuiObject((OwmoClient) owmoApp.getClient(), rootLabel, index);

                    owmoApp.getTreeDetail().showPropertyPanel(guiObject);
                }
            }
        }
        AdminWindows.setCursor(Cursor.DEFAULT_CURSOR, getTree());
    }
}
