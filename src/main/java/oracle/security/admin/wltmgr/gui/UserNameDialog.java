/*
 * Builds a dialog where the user picks a name either from a tree or from a grid of user rows, and
 * shows the choice in a read-only location field at the top. buildContent lays out an info label,
 * that field and a splitter with the tree on one side and a filter field plus grid on the other.
 * createTree and createFilterPanel fill the tree, userGrid and userModel fields that the listener
 * callbacks read later. A tree selection writes its label and path into the field and a grid
 * selection writes the row's name, so the last selection wins.
 */
package oracle.security.admin.wltmgr.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.border.FrameBorder;
import oracle.ewt.button.PushButton;
import oracle.ewt.graphics.frame.LoweredFramePainter;
import oracle.ewt.grid.ComplexAppearanceManager;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.GridRowSelectListener;
import oracle.ewt.grid.GridSelection;
import oracle.ewt.grid.NullInputHandler;
import oracle.ewt.grid.SingleRowSelection;
import oracle.ewt.hTree.HTreeEvent;
import oracle.ewt.hTree.HTreeItem;
import oracle.ewt.hTree.HTreeSelectionListener;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.painter.FixedAlignmentPainter;
import oracle.ewt.painter.ImagePainter;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.splitter.Splitter;
import oracle.security.admin.util.Trace;

/**
 * The dialog registers itself as the tree's selection listener and as the grid's component and
 * row-select listener, so the callbacks below are driven by those two widgets.
 */
public class UserNameDialog
  extends BaseDialog
  implements ActionListener, ComponentListener,
             GridRowSelectListener,
             HTreeSelectionListener
{
  private LWLabel label;
  /**
   * Shared by both selection paths: hTreeSelectionChanged and rowSelected each replace its whole
   * text.
   */
  private LWTextField treeLocField;
  private LWLabel filterLabel;
  private LWTextField filterField;
  private PushButton button;
  private Grid userGrid;
  /**
   * Assigned in createUserModel and read by rowSelected to turn a selected row index back into a
   * name.
   */
  private SecretStoreTableModel userModel;
  private TreeView tree;

  /**
   * Width kept for column 0 by resizeColumns; column 1 gets the rest of the grid's inner width.
   */
  private static int FIRST_COLUMN_WIDTH = 15;

  public UserNameDialog(BufferedFrame frame, String title)
  {
    super(frame,title);
  }

  @Override
  protected EwtContainer buildContent()
  {
    // The size is set before any child is added, so GridBagLayout shares this 450 by 300 area
    // among the rows built below.
    setSize(450,300);
    EwtContainer container = new EwtContainer();

    container.setLayout(new GridBagLayout());

    String txt = messages.getMessage("1561",false);
    LWLabel infoLabel = new LWLabel(txt, 1);
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.anchor = GridBagConstraints.NORTHWEST;
    // The label and the location field each end their row with REMAINDER, so the splitter added
    // last lands on a third row beneath them.
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.fill = GridBagConstraints.NONE;
    gbc.insets = new Insets(5, 10, 5, 5);
    ((GridBagLayout) container.getLayout()).setConstraints(infoLabel, gbc);
    container.add(infoLabel);

    treeLocField = new LWTextField();
    treeLocField.setName("REL_TREE_LOC");
    treeLocField.setEditable(false);

    GridBagConstraints locationConstraints = new GridBagConstraints();
    locationConstraints.weightx = 1.0;
    locationConstraints.gridwidth = GridBagConstraints.REMAINDER;
    locationConstraints.fill = GridBagConstraints.HORIZONTAL;
    locationConstraints.insets = new Insets(0, 10, 5, 10);
    ((GridBagLayout) container.getLayout()).setConstraints(treeLocField, locationConstraints);
    container.add(treeLocField);

    ScrollBox treeBox = createTree();
    EwtContainer filterPanel = createFilterPanel();
    Splitter splitter = new Splitter(treeBox,filterPanel,false);

    GridBagConstraints splitterConstraints = new GridBagConstraints();
    splitterConstraints.weightx = 1.0;
    // Only the splitter has vertical weight, so extra height from resizing goes to the tree and
    // grid, not to the label or field.
    splitterConstraints.weighty = 1.0;
    splitterConstraints.anchor = GridBagConstraints.NORTHWEST;
    splitterConstraints.fill = GridBagConstraints.BOTH;
    splitterConstraints.insets = new Insets(10, 10, 10, 10);
    ((GridBagLayout) container.getLayout()).setConstraints(splitter, splitterConstraints);
    container.add(splitter);

    // okButton is not declared in this class, so it comes from BaseDialog; its label is replaced
    // with a localized string here.
    okButton.setLabel(messages.getMessage("1005", false));
    return container;
  }

    /**
     * Creates the tree component and puts it in a ScrollBox
     */
    private ScrollBox createTree() {

        // If building the tree throws, the message is printed and the stack trace only when Trace
        // has debug enabled; execution still goes on to wrap whatever the tree field holds in a
        // ScrollBox.
        try {
            tree = new TreeView(this);
            tree.setBackground(Color.white);
            // This registration routes tree clicks into hTreeSelectionChanged.
            tree.addSelectionListener(this);
            tree.addRootNode("Root");

        } catch(Exception e) {
            System.out.println(e.getLocalizedMessage());
            if (Trace.isDebugEnabled()) {
                e.printStackTrace();
            }
        }

        final ScrollBox treeBox = new ScrollBox(tree, 0, 0);
        treeBox.setBorder(new FrameBorder(2, LoweredFramePainter.getFramePainter()));
        return treeBox;

    }

    /**
     * Nothing is done before a tree selection changes; only the finished change is handled below.
     */
    public void hTreeSelectionChanging(HTreeEvent e) {

    }

    /**
     * Shows the label and path of the selected tree item in the location field.
     */
    public void hTreeSelectionChanged(HTreeEvent treeEvent) {

        // Only the first selected item is shown, and the cast assumes every item in this tree is a
        // TreeViewItem; an empty selection leaves the field unchanged.
        HTreeItem[] items = tree.getSelectedItems();
        if (items.length > 0) {
            TreeViewItem treeItem = (TreeViewItem)items[0];
           String selectedItem = treeItem.getLabel();
           String userPath = treeItem.getPath();
           treeLocField.setText(selectedItem+":"+userPath);
        }
    }

  private EwtContainer createFilterPanel()
  {
    EwtContainer comp = new EwtContainer();

    comp.setLayout(new GridBagLayout());
    String txt = messages.getMessage("1562", false);
    // The label is held in a local variable; this method does not set the filterLabel field.
    LWLabel filterLabel = new LWLabel(txt, 1);

    GridBagConstraints filterLabelConstraints = new GridBagConstraints();
    filterLabelConstraints.anchor = GridBagConstraints.NORTHWEST;
    filterLabelConstraints.fill = GridBagConstraints.NONE;
    filterLabelConstraints.insets = new Insets(5, 2, 0, 5);
    ((GridBagLayout) comp.getLayout()).setConstraints(filterLabel, filterLabelConstraints);
    comp.add(filterLabel);

    filterField = new LWTextField();
    filterField.setName("FilterField");

    GridBagConstraints filterFieldConstraints = new GridBagConstraints();
    filterFieldConstraints.weightx = 1.0;
    filterFieldConstraints.anchor = GridBagConstraints.NORTHWEST;
    filterFieldConstraints.gridwidth = GridBagConstraints.REMAINDER;
    filterFieldConstraints.fill = GridBagConstraints.HORIZONTAL;
    filterFieldConstraints.insets = new Insets(5, 0, 0, 2);
    ((GridBagLayout) comp.getLayout()).setConstraints(filterField, filterFieldConstraints);
    comp.add(filterField);

    // createUserModel also stores the model in userModel, which rowSelected needs, so it runs
    // before the grid can report any selection.
    SecretStoreTableModel model = createUserModel();
    userGrid = createUserGrid(model);

    ScrollBox gridBox = new ScrollBox(userGrid, 0, 0);
    gridBox.setBorder(new FrameBorder(2, LoweredFramePainter.getFramePainter()));

    GridBagConstraints gridBoxConstraints = new GridBagConstraints();
    gridBoxConstraints.weightx = 1.0;
    gridBoxConstraints.weighty = 1.0;
    gridBoxConstraints.anchor = GridBagConstraints.NORTHWEST;
    gridBoxConstraints.gridwidth = GridBagConstraints.REMAINDER;
    gridBoxConstraints.fill = GridBagConstraints.BOTH;
    // Like the splitter in the outer layout, this ScrollBox is the only child of the panel with
    // vertical weight, so it takes all extra height below the filter row.
    gridBoxConstraints.insets = new Insets(5, 2, 1, 2);
    ((GridBagLayout) comp.getLayout()).setConstraints(gridBox, gridBoxConstraints);
    comp.add(gridBox);

    return comp;

  }

  private SecretStoreTableModel createUserModel()
  {
    // Rows 0 to 4 are named User_0 through User_4; setRowName is keyed by row index, the same
    // index rowSelected later passes to getRowName.
    userModel = new SecretStoreTableModel();

    for(int i=0; i<5; ++i)
    {
      String name = "User_"+i;
      userModel.setRowName(i,name);
    }

    return userModel;

  }

  public void onClose()
  {

  }

    protected Grid createUserGrid(SecretStoreTableModel model)
    {
        Grid grid = new Grid(model);
        grid.setDefaultRowHeight(20);
        // Listening to the grid's own resize events makes resizeColumns run whenever the grid
        // changes size.
        grid.addComponentListener(this);
        grid.addRowSelectListener(this);

        // With single-row selection set, rowSelected reads only the first entry of the selected
        // rows.
        SingleRowSelection singleRowSelection = new SingleRowSelection();
        grid.setGridSelection(singleRowSelection);

        // Column 0 gets a null input handler, a painter around an ImagePainter with no image, and
        // justification value 3 below; column 1 keeps the grid defaults.
        grid.setColumnCellInputHandler(0, NullInputHandler.getCellInputHandler());
        grid.setDrawFocusCellHighlite(false);

        grid.setHorizontalSeparatorsVisible(false);
        grid.setVerticalSeparatorsVisible(false);

        FixedAlignmentPainter imagePainter = new FixedAlignmentPainter(new ImagePainter(null, 0));

        grid.setColumnPainter(0, imagePainter);

        ComplexAppearanceManager appearanceManager = new ComplexAppearanceManager();
        grid.setAppearanceManager(appearanceManager);

        appearanceManager.getColumnAppearance(0).setHorizontalJustify(3);

        return grid;
    }

    public void componentResized(ComponentEvent e) {
        resizeColumns();
    }

    public void componentMoved(ComponentEvent e) {}
    public void componentShown(ComponentEvent e) {}
    public void componentHidden(ComponentEvent e) {}


    public void rowDeselected(GridEvent event) {}
    public void rowDeselecting(GridEvent event) {}
    public void rowSelected(GridEvent event) {
    // Only events from userGrid re-mark their row as selected; the lookup below runs for any
    // source and always reads userGrid's selection.
    if(event.getSource() == this.userGrid) {
      this.userGrid.getGridSelection().setRowSelected(event.getRow(), true);
    }
    GridSelection gridSelection = userGrid.getGridSelection();
    if(gridSelection != null) {
      final int[] selectedRows = gridSelection.getSelectedRows();
      if(selectedRows != null) {

        // The first selected index is mapped to a name through userModel: selecting row 2 puts
        // User_2 into the location field, replacing any label and path a tree selection wrote.
        String userName = userModel.getRowName(selectedRows[0]);
        treeLocField.setText(userName);

      }
    }
  }
    public void rowSelecting(GridEvent event) {

    }

    protected void resizeColumns() {
        // The null check skips resizing while userGrid is still unassigned.
        if(userGrid != null) {
            // Column 0 is reset on every resize, then column 1 gets the remainder: an inner width
            // of 300 gives column 1 a width of 285, and an inner width of 15 or less leaves column
            // 1 at its previous width.
            userGrid.setColumnWidth(0, FIRST_COLUMN_WIDTH);

            final Dimension innerSize = userGrid.getInnerSize();
            int remSize = innerSize.width - FIRST_COLUMN_WIDTH;
            if(remSize > 0) {
                userGrid.setColumnWidth(1, remSize);
            }
        }
    }

  /**
   * Helps in logging messages appropriately.
   * @param s The string containing the message to be logged.
   */
    public void logMessage(String s) {
    // Every message gets this fixed prefix before going to Trace.
    Trace.trace("OwmtGetUserNameDialog:"+s);
    }
}
