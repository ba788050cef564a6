/*
 * Builds the top level of a wallet tree from an OwmoClient. populateData adds one data entry per
 * certificate key pair, or a single placeholder when there are none, then an optional secret store
 * entry and a trusted certificate entry. createItem maps each row index back to the matching node.
 * The constructor resolves the translated labels, the client and the icon table once. Both later
 * methods read the client and icons without null checks, and populateData adds nothing when no
 * wallet exists.
 */
package oracle.security.admin.wltmgr.owma;

import java.awt.Cursor;
import java.awt.Image;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.security.admin.util.AdminWindows;
import oracle.security.admin.util.BundleImageCache;
import oracle.security.admin.util.Trace;
import oracle.security.admin.wltmgr.common.OwmoTreeAppComponent;
import oracle.security.admin.wltmgr.gui.CertTreeProxy;
import oracle.security.admin.wltmgr.gui.SecretStoreTreeProxy;
import oracle.security.admin.wltmgr.gui.TrustedCertNodeProxy;
import oracle.security.admin.wltmgr.gui.TrustedCertTreeItem;
import oracle.security.admin.wltmgr.gui.TrustedCertTreeSource;
import oracle.security.admin.wltmgr.gui.EntTrustedCertTreeSource;
import oracle.security.admin.wltmgr.owmo.OwmoClient;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeChildNode;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItemComparator;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItemData;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeParentNode;
import oracle.sysman.emSDK.common.nls.MessageBundle;

public class OwmaRootDataSource extends TreeDataSource
{
    private int initialDepth = 3;
 
    private int defaultDepth = 2; 
   
    protected String label;
   
    // Message bundle used for translation 
    protected static MessageBundle messages = new MessageBundle("Owm");
    
    // Loads images from the resource bundle
    private BundleImageCache imageLoader;

    private String certLabel;
    private String tcLabel;
    private String extraLabel;
    /**
     * Scratch text rebuilt by updateCertStatus or setUnknownStatus just before each certificate
     * entry is added; its value only matters right after one of those calls.
     */
    private String certStatusText = new String();
    private String secretDescription;
    /**
     * These names serve as the TreeItemData type and, with the row index appended, as the child
     * node key, e.g. "CERT0".
     */
    private String certName = "CERT";
    private String secretName = "SECRET";
    private String tcName = "TC";
    private String etcName = "ETC";
    /**
     * Seven slots, all filled by loadIcons in the constructor; index 3 is used for status 4 and
     * index 6 for the secret store.
     */
    private Image[] icons = new Image[7];
    
    private OwmoClient client;
    private TreeItemComparator comparator;

    public OwmaRootDataSource(DataDrivenTree tree)
    {
      super(tree);   
      messages.setPackage("oracle.security.resources");
      imageLoader = new BundleImageCache("Owm");     
      certLabel = messages.getMessage("1551", false);       
      tcLabel = messages.getMessage("1552", false);
      extraLabel = messages.getMessage("1553", false);
      secretDescription = messages.getMessage("1814", false);
      
      // client is set only when the tree's app component is an OwmoTreeAppComponent whose client
      // is an OwmoClient; otherwise it stays null, and the later methods dereference it directly.
      Object appComp = getTree().getAppComponent();
      if(appComp instanceof OwmoTreeAppComponent)
      {
        OwmoTreeAppComponent treeAppComponent =  (OwmoTreeAppComponent)appComp;
        if (treeAppComponent.getClient() instanceof OwmoClient)
        {
          client = (OwmoClient)treeAppComponent.getClient(); 
        }
      }       
     
      // Must run before populateData, which reads icons[0], icons[4] and icons[6] directly.
      loadIcons();
      
      comparator = new TreeItemComparator();
      
      setComparator(comparator);
    }    
   
    /**
     * Result has the form certLabel + ":[" + status + "]"; status codes 0, 1, 2 and 4 each get
     * their own message, and every other code, including 3, falls to the default message.
     */
    private void updateCertStatus(int i) {
      String status;
      switch (client.getCertStatus(i)) 
      {
        case 0:
	  status = messages.getMessage("1556", false);
	  break;
        case 1:
	  status = messages.getMessage("1557", false);
	  break;
        case 2:
	  status = messages.getMessage("1558", false);
	  break;
	case 4:
	  status = messages.getMessage("1559", false);
	  break;
        default:
	  status = messages.getMessage("1560", false);
          break;
      }
      certStatusText = certLabel + ":[" + status + "]";
    }
   
    /**
     * Uses the same message as status 0, for the placeholder shown when the wallet has no key
     * pairs.
     */
    private void setUnknownStatus() {
      String status = messages.getMessage("1556", false);
      certStatusText = certLabel + ":[" + status + "]";
    }
    
    private void loadIcons()
    {
      icons[0] = imageLoader.getImage("1009"); //trusted
      icons[1] = imageLoader.getImage("1010"); //request
      icons[2] = imageLoader.getImage("1012"); //rejected
      icons[3] = imageLoader.getImage("1011"); //requestnexists
      icons[4] = imageLoader.getImage("1013"); //trusted CA
      icons[5] = imageLoader.getImage("1015"); //uncommited
      icons[6] = imageLoader.getImage("1036"); //Secret Store
    }
    
    /**
     * Status 4 maps to icons[3] rather than icons[4]; unlisted statuses return null, so that entry
     * gets no icon.
     */
    private Image getCertIcon(int i) 
    {
      switch (client.getCertStatus(i)) 
       {
         case 0:
           return icons[0];
	 case 1:
           return icons[1];
	 case 2:
           return icons[2];
         case 4:
           return icons[3];
     	 default:
           return null;
       }
    }
    
    protected void populateData()
    {
      if (client.isWalletExists()) 
      {
        // With no key pairs a single placeholder certificate entry takes row 0, so the following
        // rows start at 1 even though kpCount is 0.
        if (client.getKpCount() == 0) 
        {
          setUnknownStatus();
          addData(new TreeItemData(certName, certStatusText, certStatusText, icons[0]));
          if (client.secretCount() > 0)
          {
            addData(new TreeItemData(secretName, secretDescription, secretDescription, icons[6]));
          }
          addData(new TreeItemData(tcName,  tcLabel, tcLabel, icons[4]));
        } 
        else
        {
          for (int i = 0; i < client.getKpCount(); i++) 
          {
            Image certIcon = getCertIcon(i);
          
            // Must precede addData, since the new entry takes the current certStatusText.
            updateCertStatus(i);
            
            addData(new TreeItemData(certName, certStatusText, certStatusText, certIcon));
            
            logMessage("Adding the Cert with state " + certStatusText);
          }
          if(client.secretCount() > 0)
          {
            addData(new TreeItemData(secretName, secretDescription, secretDescription, icons[6]));
          }
          addData(new TreeItemData(tcName,  tcLabel, tcLabel, icons[4]));
          
        }
      }
    }

    public DTreeItem createItem(DTreeDeferringParent node, int index)
    {
      TreeItemData data = null;
      
      // Wait cursor while the node is built, default cursor afterwards
      AdminWindows.setCursor(Cursor.WAIT_CURSOR, getTree());
      // Row layout, traced through these conditions: with kpCount 2 and secretCount 1, rows 0 and
      // 1 are certificates, row 2 the secret store and row 3 trusted certificates; with kpCount 0
      // and secretCount 1, row 0 is the placeholder certificate, row 1 the secret store and row 2
      // trusted certificates.
      if((client.getKpCount() == 0 && index == 0) || (client.getKpCount() != 0 && index < client.getKpCount()))
      {
        CertTreeProxy certStore = new CertTreeProxy(getTree(), index);
        AdminWindows.setCursor(Cursor.DEFAULT_CURSOR, getTree());
        return new TreeChildNode(certStore, certName + index);
      }
      else if((client.getKpCount() == 0 && index == client.secretCount()) || (client.getKpCount() != 0 && index == (client.getKpCount() - 1 + client.secretCount())))
      {
        SecretStoreTreeProxy secretStore = new SecretStoreTreeProxy(getTree(), index);
        AdminWindows.setCursor(Cursor.DEFAULT_CURSOR, getTree());
        return new TreeChildNode(secretStore, secretName + index);
      }
      else if((client.getKpCount() == 0 && index == (1 + client.secretCount())) || (client.getKpCount() != 0 && index == (client.getKpCount() + client.secretCount())))
      {
        // The stored TreeItemData supplies the type passed to the source and the data of the
        // parent node, so this row must have been added by populateData.
        data = (TreeItemData)getData(index);
        TrustedCertTreeItem tcItem = new TrustedCertTreeItem(getTree(), index);
        TrustedCertTreeSource tcSource = new TrustedCertTreeSource(client, getTree(), data.type);
        AdminWindows.setCursor(Cursor.DEFAULT_CURSOR, getTree());
        return new TreeParentNode(tcSource, tcItem, data);
      }
      else if((client.getKpCount() == 0 && index == (2 + client.secretCount())) || (client.getKpCount() != 0 && index == (client.getKpCount() + 1 + client.secretCount())))
      {
        data = (TreeItemData)getData(index);
        TrustedCertNodeProxy etcItem = new TrustedCertNodeProxy(getTree(), index);
        EntTrustedCertTreeSource etcSource = new EntTrustedCertTreeSource(client, getTree(), data.type);
        AdminWindows.setCursor(Cursor.DEFAULT_CURSOR, getTree());
        return new TreeParentNode(etcSource, etcItem, data);
      }
      
      // Reached for indexes past every branch; the default cursor is still restored before
      // returning null.
      AdminWindows.setCursor(Cursor.DEFAULT_CURSOR, getTree());
      return null;
    }
    private void logMessage(String msg)
    {
      Trace.trace("OwmaRootDataSource: " + msg);
    }

}
