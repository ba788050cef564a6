package oracle.security.admin.wltmgr.owma;

import java.awt.Image;
import java.text.MessageFormat;
import java.util.Vector;

import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.security.admin.util.BundleImageCache;
import oracle.security.admin.wltmgr.common.OwmoTreeAppComponent;
import oracle.security.admin.wltmgr.gui.Pkcs11WalletPanel;
import oracle.security.admin.wltmgr.gui.WalletPropertyObject;
import oracle.security.admin.wltmgr.owmo.OwmoClient;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeNodeSelectionListener;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * Tree proxy for the wallet root: supplies the popup menu and shows the detail panel matching the
 * wallet state.
 */
public class OwmaTreeProxy extends TreeProxy
  implements TreeNodeSelectionListener, PopupMenuSource
{
  // Message bundle used for translation 
  protected static MessageBundle messages = new MessageBundle("Owm");
  
  // Used to cache images from the resource bundle
  private BundleImageCache imageLoader;
  
  /**Constructor for the Proxy.
     @param tree - The tree that this proxy is for.
  */
  public OwmaTreeProxy(DataDrivenTree tree)
  {
    super(tree);
    messages.setPackage("oracle.security.resources");
    imageLoader = new BundleImageCache("Owm");
  }
  
  /**
   * This constructor leaves imageLoader null, so a banner request made through such an instance
   * would fail.
   */
  public OwmaTreeProxy()
  {
    super();
  }
  
  /**Returns the popup menu items of the tree's application component.
      @param item - The item that this menu is for
      @return Vector - the popup menu items.
      */
  public Vector getRMenuCommandItems(TreeItem item)
  {
    // Outside an OwmoTreeAppComponent the menu is empty rather than null.
    Object appComp = getTree().getAppComponent();
    if(appComp instanceof OwmoTreeAppComponent)
    {  
      return ((OwmoTreeAppComponent)appComp).getTreeMenu().getCommandItems();
    } 
    return new Vector();
  }
  
  /**Called when the tree selection is being changed.
     @param event - The event that describes more about the tree selection.
     @param node - The node that is selected.
     */
  public void treeSelectionChanging(DTreeSelectionEvent event, TreeItem node)
  {
  }
  
  /**Called when the tree selection changes.
     @param event - The event that describes more about the tree selection.
     @param item - The item that is selected.
     */
  public void treeSelectionChanged(DTreeSelectionEvent event, TreeItem item)
  { 
    Object appComp = getTree().getAppComponent();
    if(appComp instanceof MainComponent)
    {
      MainComponent mainComp = ((MainComponent)appComp);
      // The client is cast without a type check and is assumed non-null.
      OwmoClient client = (OwmoClient) mainComp.getClient();
      
      //Show the wallet's property panel, or the banner if no wallet exists
      if(client.isWalletExists() && client.isPKCS11Wallet())
      {
        Pkcs11WalletPanel p = new Pkcs11WalletPanel(client, mainComp);
        
        mainComp.getTreeDetail().showPropertyPanel(p);
      }
      else if (client.isWalletExists() && !client.isPKCS11Wallet())
      {
        WalletPropertyObject p = new WalletPropertyObject(client, mainComp);
        
        mainComp.getTreeDetail().showPropertyPanel(p);
      } 
      else
      {
        //Set up Banner here
        Image image = imageLoader.getImage("1001"); //Banner
            
        //Format the description
        MessageFormat mf = new MessageFormat(messages.getMessage("1582", false));
        // These three values fill the placeholders of message 1582 in order.
        Object[] objs = {"23.0.0.0.0", "1997", "2021"};
        String description = mf.format(objs);
          
        mainComp.getTreeDetail().showBannerPanel(image, description);
      }
    }
    
  }
}
