/*
 * Presents the wallet's enterprise trusted certificates as tree nodes, one node per index that the
 * client reports. The constructor reads the count once and builds a placeholder name for each
 * index. populateData then hands those names to the tree as item data, all with the same icon.
 * When the tree asks for the node at an index, createItem wraps a proxy that carries that index. A
 * certificate added to or removed from the client later only shows up after a new source is built.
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

public class EntTrustedCertTreeSource extends TreeDataSource
{
  private String prefix;
  private String[] itemNames;
  private BundleImageCache images;
  private OwmoClient client;
  private Image icon;

  public EntTrustedCertTreeSource(OwmoClient client, DataDrivenTree tree, String prefix)
  {
    super(tree);
    int n;

    this.client = client;
    this.prefix = prefix;

    images = new BundleImageCache("Owm");
    // Every item shares this one image, loaded once when the source is built.
    icon = images.getImage("1016");

    // Get trusted cert count
    n = this.client.getEntTrustedCertCount();

    // Load item names into array
    itemNames = new String[n];
    // The generated names follow the pattern prefix "__" index. With prefix "certs" and a count of
    // 2 this gives "certs__0" and "certs__1". A count of 0 leaves the array empty, so populateData
    // adds nothing.
    for(int i = 0; i < n; i++)
      itemNames[i] = this.prefix + "__" + i;
  }

  protected void populateData()
  {
    // Create tree items from item names
    for(int i = 0; i < itemNames.length; i++)
      addData(new TreeItemData(itemNames[i], itemNames[i], itemNames[i], icon));
  }

  public DTreeItem createItem(DTreeDeferringParent dtreedeferringparent, int index)
  {
    AdminWindows.setCursor(Cursor.WAIT_CURSOR, getTree());
    TrustedCertNodeProxy proxy = new TrustedCertNodeProxy(getTree(), index);
    
    AdminWindows.setCursor(Cursor.DEFAULT_CURSOR, getTree());
    // This label joins prefix and index with ":" rather than "__", so it does not match the item
    // names built in the constructor.
    return new TreeChildNode(proxy, prefix + ":" + index);
  }
}
