/*
 * Tree data source that fetches the client's trusted certificate list once, in the constructor,
 * and turns each entry into a tree item with a shared icon. populateData and createItem both build
 * ids as prefix:index, so the two stay matched. Entries are ordered by a TrustedCertComparator.
 */
package oracle.security.admin.wltmgr.gui;

import java.awt.Cursor;
import java.awt.Image;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.security.admin.util.AdminWindows;
import oracle.security.admin.util.BundleImageCache;
import oracle.security.admin.wltmgr.owmo.OwmoClient;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeChildNode;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItemData;

public class TrustedCertTreeSource extends TreeDataSource
{

    private String prefix;
	private String [] trustedCerts;
    private BundleImageCache imageResources;
	private OwmoClient client;
	private Image icon;
	private TrustedCertComparator comparator;

    public TrustedCertTreeSource(OwmoClient c, DataDrivenTree tree,
			 String pfx)
    {
        super(tree);
		client = c;
		prefix = pfx;
        imageResources = new BundleImageCache("Owm");
		icon = imageResources.getImage("1014"); 
		trustedCerts = client.getTrustedCertListInfo();
		comparator = new TrustedCertComparator();
		setComparator(comparator);
    }


	protected void populateData()
	{
		// Example: with prefix "tc" and three entries, the ids are tc:0, tc:1 and tc:2 and the
		// names are TC0 to TC2. Later changes to the client's list are not seen, since the array
		// is read only in the constructor.
		for (int i = 0; i < trustedCerts.length; i++)
		{
			String id = prefix + ":" + i;
			String name = "TC" + i;
			addData(new TreeItemData(id, name, trustedCerts[i], icon));
		}
    }


    public DTreeItem createItem(DTreeDeferringParent deferringParent, int i)
    {
		TrustedCertTreeItem item = null;

		// The wait cursor covers only the building of the item.
		AdminWindows.setCursor(Cursor.WAIT_CURSOR, getTree());
		item = new TrustedCertTreeItem(getTree(), i);
		AdminWindows.setCursor(Cursor.DEFAULT_CURSOR, getTree());
        return new TreeChildNode(item, prefix + ":" + i);
    }

}
