package oracle.security.admin.wltmgr.owma;

import java.awt.Image;
import java.text.MessageFormat;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.security.admin.util.BundleImageCache;
import oracle.security.admin.wltmgr.owmo.OwmoClient;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItemData;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeParentNode;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * Defines the data to be displayed in the root panel of the tree hierarchy.
 * This class also implements the createItem method to return the next sub-
 * level class in the tree's organization.
 */
public class WalletTreeDataSource extends TreeDataSource
{
    /** The item id for the wallet node */
    private static String walletItemId = "oracle_security_wallet";

    /** item id*/
    private String [] itemIds;

    /** Message Bundle  */
    protected static MessageBundle messages =
        new MessageBundle("Owm");

    /** image loader for tree and banner images */
    private BundleImageCache imageLoader;

    /**
     * Creates a new WalletTreeDataSource instance.
     *
     * @param parentTree The associated DataDrivenTree.
     */
    public WalletTreeDataSource(DataDrivenTree parentTree)
    {
        super(parentTree);
        messages.setPackage("oracle.security.resources");
        imageLoader = new BundleImageCache("Owm");
    }

    /**
     * Adds the TreeItemData object for the wallet root node.
     */
    protected void populateData()
    {
        Image image = null;
        // create the TreeItemData object for the wallet root node

        // check the wallet type and feed this information to client
        // for determining the image for the root node
		OwmoClient walletClient = (OwmoClient) ((MainComponent)getTree().getAppComponent()).getClientObject();
        // The alternate root icon is used only when a wallet exists and is PKCS11; otherwise,
        // including when no wallet exists, the default icon is used.
        boolean isPkcs11Wallet = walletClient.isWalletExists() && walletClient.isPKCS11Wallet();
		image = isPkcs11Wallet?imageLoader.getImage("1039"):imageLoader.getImage("1008");

        String label = messages.getMessage("1581", false);
        TreeItemData toAdd =
            new TreeItemData(walletItemId,  // node id
                             label,  // displayed label
                             label, // node description
                             image // image for node
                            );
        // populateData adds exactly this one root item. MainComponent.expandWalletTree reads it as
        // item 0 of the tree root.
        addData(toAdd);
    }


    /**
     * Creates the DTreeItem object to be added to the DTree object, and
     * shows the version banner unless a PKCS11 wallet is open.
     *
     * @param parent the parent tree under which this new item will reside
     * @param index the index of this element in the parent tree
     *
     * @return The item.
     */
    public DTreeItem createItem(DTreeDeferringParent parent, int index)
    {
    	// Unlike populateData, this checks the component type before casting. For any other type
    	// it builds the node without a banner.
    	Object o = getTree().getAppComponent();
    	if (o instanceof MainComponent) {

        	MainComponent mainComp = (MainComponent)o;
        	OwmoClient owmoClient = (OwmoClient)mainComp.getClientObject();
        	// The banner is shown unless an existing PKCS11 wallet is open, and it is shown again
        	// on each createItem call.
        	if (!owmoClient.isWalletExists() || !owmoClient.isPKCS11Wallet()){

				Image img = imageLoader.getImage("1001");

				MessageFormat msgFormat = new MessageFormat(
				               		        messages.getMessage("1582", false));
				// These three values fill placeholders {0}, {1} and {2} of message 1582 in this
				// order.
				Object [] arguments =
				{"23.0.0.0.0", "1997", "2021"};
                            
				String completeVersionString = msgFormat.format(arguments);

				mainComp.getTreeDetail().showBannerPanel(img, completeVersionString);
			}
		}

        TreeItemData itemData = (TreeItemData)getData(index);
	OwmaTreeProxy rootProxy = new OwmaTreeProxy(getTree());
        return new TreeParentNode(new OwmaRootDataSource(getTree()), rootProxy, itemData);
    }

    /**
     * Clears the current tree, and repopulates the tree based on any previous
     * changes to the file such as adding or deleting certificates.
     */
    public void reloadData()
    {
	// Clearing must come first; clearing after the refresh would leave the tree without its root
	// data.
	clearData();
	refreshData();

	// ask the VM to reclaim the discarded tree items
	System.gc();
    }
}
