/*
 * Handles one key pair node of the wallet tree. Selecting it asks the wallet client for the pair's
 * certificate status and fills the detail pane with either the key pair's property panel or a hint
 * message. Right-clicking it offers the key pair items of the wallet command handler. The node's
 * index goes unchanged to the client and to KeyPairGuiObject.
 */
package oracle.security.admin.wltmgr.gui;

import java.awt.Cursor;
import java.util.Vector;

import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.security.admin.util.AdminWindows;
import oracle.security.admin.wltmgr.common.OwmoTreeAppComponent;
import oracle.security.admin.wltmgr.owmo.OwmoClient;
import oracle.sysman.emSDK.client.appComponent.TreeDetailAppComponent;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeNodeSelectionListener;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * Tree proxy of a key pair node ("CERT" + index): on selection it shows the user certificate or
 * the certificate request of the key pair, and its popup menu offers the key pair commands.
 */
public class CertTreeProxy extends TreeProxy
        implements TreeNodeSelectionListener, PopupMenuSource
{
    /** Certificate status of a key pair with only a certificate request. */
    private static final int STATUS_CERT_REQ = 1;

    protected static MessageBundle messages = new MessageBundle("Owm");
    private int index;

    public CertTreeProxy(DataDrivenTree tree, int index)
    {
        super(tree);
        this.index = index;
        // The message bundle is static and shared, so its package is set again on each
        // construction.
        messages.setPackage("oracle.security.resources");
    }

    public Vector getRMenuCommandItems(TreeItem treeItem)
    {
        Object app = getTree().getAppComponent();
        if (app instanceof OwmoTreeAppComponent)
            return ((OwmoTreeAppComponent)app).getWalletCommands().getKeyPairMenuItems();
        // Any other app component gives an empty vector, so the popup has no items.
        return new Vector();
    }

    /**
     * Empty, so this proxy does nothing while the selection is changing.
     */
    public void treeSelectionChanging(DTreeSelectionEvent event, TreeItem treeItem)
    {
    }

    public void treeSelectionChanged(DTreeSelectionEvent event, TreeItem treeItem)
    {
        Object app = getTree().getAppComponent();

        // The wait cursor goes on the window holding the tree while the status is read and the
        // detail built, and is set back to the default at the end.
        AdminWindows.setCursor(Cursor.WAIT_CURSOR, getTree());
        if (app instanceof TreeDetailAppComponent)
        {
            OwmoTreeAppComponent owmoApp = (OwmoTreeAppComponent)app;
            if (owmoApp.getClient() instanceof OwmoClient)
            {
                OwmoClient client = (OwmoClient)owmoApp.getClient();
                // Status KeyPairGuiObject.STATUS_CERT or 1 opens a KeyPairGuiObject for this
                // index, labelled with the tree item's label; every other value shows the hint
                // message.
                int status = client.getCertStatus(index);
                if (status == KeyPairGuiObject.STATUS_CERT || status == STATUS_CERT_REQ)
                {
                    owmoApp.getTreeDetail().showPropertyPanel(
                        new KeyPairGuiObject(client, treeItem.getLabel(), index));
                }
                else
                {
                    // An empty key pair slot: say how to make a certificate request.
                    owmoApp.getTreeDetail().showComponent(
                        new MultiLineLabel(messages.getMessage("1086", false)));
                }
            }
        }
        AdminWindows.setCursor(Cursor.DEFAULT_CURSOR, getTree());
    }
}
