/*
 * Tree proxy that, when its node is selected, builds a four-column table from the client's secret
 * store alias info and shows it in the tree's detail area. treeSelectionChanged builds the model
 * with buildTableModel and wraps it with createSpreadTable. That step registers this object as the
 * grid's component listener, so resizing or showing the grid calls resizeColumns. resizeColumns
 * gives width only to the icon column and the title column and sets the last two to zero. The wait
 * cursor stays on while the table is rebuilt.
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
import oracle.security.admin.util.BundleImageCache;
import oracle.security.admin.util.Trace;
import oracle.security.admin.wltmgr.common.OwmoTreeAppComponent;
import oracle.security.admin.wltmgr.owmo.OwmoClient;
import oracle.sysman.emSDK.adminObj.client.ClientObject;
import oracle.sysman.emSDK.client.appComponent.TreeDetailAppComponent;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeNodeSelectionListener;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.emSDK.common.nls.MessageBundle;

public class SecretStoreTreeProxy
    extends    TreeProxy
    implements ComponentListener, TreeNodeSelectionListener
{

    private int index;
    private SpreadTable table;
    private String title = "";
    private static MessageBundle messages = new MessageBundle("Owm");
    private static BundleImageCache imageResources =
        new BundleImageCache("Owm");

    public SecretStoreTreeProxy(DataDrivenTree tree, int ssindex)
    {
        super(tree);
        index = ssindex;
        messages.setPackage("oracle.security.resources");
        title = messages.getMessage("1815", false);
    }


    /**
     * Leaves index at 0 and title as the empty string, and does not set the message package.
     */
    public SecretStoreTreeProxy() {}


    private void logMessage(String message)
    {
        Trace.trace("SS Proxy: " + message);
    }


    public void treeSelectionChanging(
        DTreeSelectionEvent e, TreeItem childitem)
    {
    }


    public void treeSelectionChanged(
        DTreeSelectionEvent e, TreeItem selectedItem)
    {
        // The table is built only when the app component is a TreeDetailAppComponent whose client
        // object is an OwmoClient; otherwise only the cursor changes.
        Object o = getTree().getAppComponent();
        AdminWindows.setCursor(Cursor.WAIT_CURSOR, getTree());
        if (o instanceof TreeDetailAppComponent)
        {
            OwmoTreeAppComponent ac = (OwmoTreeAppComponent)o;
            if (ac.getClientObject() instanceof OwmoClient)
            {
                table = createSpreadTable(
                            buildTableModel(ac.getClientObject()));
                TableScrollBox tablebox = new TableScrollBox(table, 0, 0);
                ac.getTreeDetail().showComponent(tablebox);
            }
        }
        AdminWindows.setCursor(Cursor.DEFAULT_CURSOR, getTree());
    }


    /**
     * The header of column 1 carries the title, and the other three headers are empty strings.
     * Entries 1 and 2 of each row array from the client are blanked before the row is stored,
     * which changes the arrays held by the returned vector.
     */
    SecretStoreTableModel buildTableModel(ClientObject client)
    {
        SecretStoreTableModel model =
            new SecretStoreTableModel(imageResources.getImage("1035"));
        // The client passed in must be an OwmoClient, or this cast throws ClassCastException.
        Vector v = ((OwmoClient)client).getSecretStoreAliasTableInfo();
         
        model.setValue(0, new String());
        model.setValue(1, title);
        model.setValue(2, new String());
        model.setValue(3, new String());
        for (int i=0; i<v.size(); i++)
        {
			String [] sa = (String [])v.elementAt(i);

            sa[1] = "";
            sa[2] = "";
            model.setRow(i, sa);
        }

        return model;
    }


    private SpreadTable createSpreadTable(SecretStoreTableModel model)
    {
        // Column 0 gets a null input handler and an image painter, so it shows the model's image
        // without accepting input. Single-row selection limits the choice to one row at a time.
        SpreadTable t = new SpreadTable(model, model, null);
        Grid g = t.getGrid();
        g.setDefaultRowHeight(20);
        g.addComponentListener(this);
        g.setGridSelection(new SingleRowSelection());
        g.setColumnCellInputHandler(
            0, NullInputHandler.getCellInputHandler());
        g.setDrawFocusCellHighlite(false);
        g.setHorizontalSeparatorsVisible(false);
        g.setVerticalSeparatorsVisible(false);

        g.setColumnPainter(
            0, new FixedAlignmentPainter(new ImagePainter(null, 0)));
        ComplexAppearanceManager gam = new ComplexAppearanceManager();
        g.setAppearanceManager(gam);
        gam.getColumnAppearance(0).setHorizontalJustify(3);

        return t;
    }


    /**
     * Example: an inner width of 300 gives column 1 280 pixels beside the 20-pixel column 0, and
     * any inner width under 70 sets column 1 to 50. Columns 2 and 3 get width 0. Before the first
     * table exists the method returns at once.
     */
    private void resizeColumns()
    {
        if (table == null)
            return;
        int w = table.getGrid().getInnerSize().width - 20;
        if (w < 50)
            w = 50;
        table.setColumnWidth(0, 20);
        table.setColumnWidth(1, w);
        table.setColumnWidth(2, 0);
        table.setColumnWidth(3, 0);
    }


    public void componentResized(ComponentEvent ev)
    {
        resizeColumns();
    }


    public void componentMoved(ComponentEvent ev)
    {
    }


    public void componentShown(ComponentEvent ev)
    {
        resizeColumns();
    }


    public void componentHidden(ComponentEvent ev)
    {
    }
}
