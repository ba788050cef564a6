/*
 * Acts as a tree node proxy for trusted certificates that supplies context menus and shows detail
 * views on selection. A node whose label equals rootLabel counts as the root: selecting it builds
 * a table of all trusted certificates from the client, while selecting any other node shows a
 * one-page property panel for the certificate at index. The table built for the root is kept in
 * the table field, and because the node registers itself as a listener on that table's grid, later
 * resize and show events use the field to set column widths.
 */
package oracle.security.admin.wltmgr.gui;

import java.awt.Cursor;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.Vector;

import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.ewt.grid.ComplexAppearanceManager;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.NullInputHandler;
import oracle.ewt.grid.SingleRowSelection;
import oracle.ewt.painter.FixedAlignmentPainter;
import oracle.ewt.painter.ImagePainter;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableScrollBox;
import oracle.security.admin.util.AdminWindows;
import oracle.security.admin.util.Trace;
import oracle.security.admin.wltmgr.common.OwmoTreeAppComponent;
import oracle.security.admin.wltmgr.owma.WalletCommands;
import oracle.security.admin.wltmgr.owmo.OwmoClient;
import oracle.sysman.emSDK.adminObj.client.ClientObject;
import oracle.sysman.emSDK.client.appComponent.TreeDetailAppComponent;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeNodeSelectionListener;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;

public class TrustedCertTreeItem extends TreeProxy
implements ComponentListener, TreeNodeSelectionListener,
	PopupMenuSource {

    /**
     * Read from message key 1573 in the main constructor and compared with node labels to tell the
     * root from certificate nodes; the no-argument constructor leaves it null, so then no label
     * matches and every node is treated as a certificate.
     */
    private String rootLabel;
    /**
     * Null until the root node is first selected, and replaced by a new table on each root
     * selection.
     */
    private SpreadTable table;
    protected static MessageBundle messages = new MessageBundle("Owm");
    /**
     * Passed unchanged into TrustedCertProperty, which hands it to the page that reads that
     * certificate from the client.
     */
    private int index;

    public TrustedCertTreeItem(DataDrivenTree ddtree, int index) {
	super(ddtree);
	this.index = index;
	messages.setPackage("oracle.security.resources");
	rootLabel = messages.getMessage("1573",
		    false);
    }

    public TrustedCertTreeItem() {}

    /** PopupMenuSource Interface overrides */
    public Vector getRMenuCommandItems(TreeItem treeItem){
	// Stays empty when the tree's app component is not an OwmoTreeAppComponent, so no menu items
	// are offered then.
	Vector items = new Vector();
	Object appComponent = getTree().getAppComponent();
	if (appComponent instanceof OwmoTreeAppComponent){
	    WalletCommands commands =
		((OwmoTreeAppComponent)appComponent).getWalletCommands();
	    if (treeItem.getLabel().equals(rootLabel))
		// this is the root node.
		items = commands.getRootMenuItems();
	    else
	    {
		items = commands.getCertMenuItems();
	    }
	}
	return items;
    }

    /** TreeNodeSelectionListener interface methods */
    public void treeSelectionChanging(DTreeSelectionEvent event,
				      TreeItem treeItem) {
	// do nothing here
    }

    /* Refresh the table data and display the table */
    public void treeSelectionChanged(DTreeSelectionEvent event,
				     TreeItem treeItem) {
	Object appComponent = getTree().getAppComponent();
	// The wait cursor is set before the detail view is built and reset to the default cursor
	// afterwards, whichever branch runs.
	AdminWindows.setCursor(Cursor.WAIT_CURSOR, getTree());
	if (appComponent instanceof TreeDetailAppComponent){
	    OwmoTreeAppComponent tmoAppComponent = (OwmoTreeAppComponent)appComponent;
	    ClientObject clientObject = tmoAppComponent.getClientObject();
	    if (clientObject instanceof OwmoClient){
		if (!treeItem.getLabel().equals(rootLabel)) {
		    TrustedCertProperty ps = new TrustedCertProperty((OwmoClient)clientObject,
							 treeItem.getLabel(),
							 index);
		    tmoAppComponent.getTreeDetail().showPropertyPanel(ps);
		} else {
		    /* Root node: show the table of all trusted certificates. */
		    table = createTable(createTableModel(clientObject));
		    TableScrollBox scroller = new TableScrollBox(table,
				    0,
				    0);
		    tmoAppComponent.getTreeDetail().showComponent(scroller);
		}
	    }
	}
	AdminWindows.setCursor(Cursor.DEFAULT_CURSOR, getTree());
    }

    private SecretStoreTableModel createTableModel(ClientObject clientObject){
	SecretStoreTableModel ssModel = new SecretStoreTableModel();
	// Each element must be a String array holding one row; element i becomes row i, and an empty
	// vector gives a table with headers only.
	Vector chainVector = ((OwmoClient)clientObject).getTrustedCertTableInfo();
        int nChains = chainVector.size();
        // Column 0 has an empty header; createTable sets it up as the image column.
        ssModel.setColumnName(0, new String());
        ssModel.setColumnName(1, messages.getMessage("1571",
			    false));
        ssModel.setColumnName(2, messages.getMessage("1667",
			    false));
        ssModel.setColumnName(3, messages.getMessage("1668",
			    false));
        for (int i = 0; i < nChains; i++) {
            ssModel.setRow(i, (String[])chainVector.elementAt(i));
        }
	return ssModel;
    }

    private SpreadTable createTable(SecretStoreTableModel model){
 	SpreadTable table = new SpreadTable(model, model, null);
	// configure the table
	Grid grid = table.getGrid();
	grid.setDefaultRowHeight(20);
        // This registration is what makes componentResized and componentShown call resizeColumns.
        grid.addComponentListener(this);
	grid.setGridSelection(new SingleRowSelection());
	// Column 0 gets a null input handler here and, below, an image painter given no image.
	grid.setColumnCellInputHandler(0, NullInputHandler.getCellInputHandler());
	grid.setDrawFocusCellHighlite(false);
	grid.setHorizontalSeparatorsVisible(false);
	grid.setVerticalSeparatorsVisible(false);

	//
	// adjust the look'n'feel
	//
	grid.setColumnPainter(0,
	   new FixedAlignmentPainter(new ImagePainter(null, 0)));
	ComplexAppearanceManager am = new ComplexAppearanceManager();
	grid.setAppearanceManager(am);
	am.getColumnAppearance(0).setHorizontalJustify(3);
	return table;
    }

    private void resizeColumns() {
	if (table == null)
	    return;
        // Example: an inner width of 380 gives (380 - 20) / 7 = 51, so the widths 20, 204, 51 and
        // 102 sum to 377 and the integer division leaves 3 pixels unused.
        int gridWidth = table.getGrid().getInnerSize().width;

        // column 0 is fixed at 20; the rest is split in sevenths, 4:1:2 over columns 1 to 3
        int tmpWidth = (gridWidth - 20)/7;
        // Below an inner width of 370 the share is held at 50, so the columns total 370 and exceed
        // the grid; a width of 300 gives 280 / 7 = 40, raised to 50.
        if (tmpWidth < 50)
            tmpWidth = 50;

        if (tmpWidth > 0) {
            table.setColumnWidth( 0, 20);
            table.setColumnWidth( 1, 4 * tmpWidth);
            table.setColumnWidth( 2, tmpWidth);
            table.setColumnWidth( 3, 2 * tmpWidth);
        }
    }


    // Component Listener methods.
    public void componentHidden(ComponentEvent event) {}

    public void componentMoved(ComponentEvent event) {}

    public void componentResized(ComponentEvent event) {
	resizeColumns();
    }

    public void componentShown(ComponentEvent event) {
	resizeColumns();
    }

    /**
     * Prefixes the message with "TC PROXY:" and passes it to Trace.trace.
     */
    private void logMessage(String msg){
	Trace.trace("TC PROXY:"+msg);
    }
}
