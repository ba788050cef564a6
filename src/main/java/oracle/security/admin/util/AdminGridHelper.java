/*
 * Builds and drives EWT grids for editing attribute rows, toggling check columns or picking one
 * list item, and reports user actions to a GridCallback. A caller first calls createGrid with a
 * data source and a grid type constant, which stores the grid and its type in fields. It then
 * calls buildContainer, which places a fixed header and the grid in a scroll box and sizes the
 * columns from the stored grid. The helper listens to each grid for resizes and cell selections,
 * and to the input handler's text field for typed text. Selections record the last event and
 * forward edit starts, toggles and typed values to the callback by column and row.
 */
package oracle.security.admin.util;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.border.FrameBorder;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.graphics.frame.LoweredFramePainter;
import oracle.ewt.grid.BooleanInputHandler;
import oracle.ewt.grid.CheckPainter;
import oracle.ewt.grid.ComplexAppearanceManager;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridCellSelectListener;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.GridSelection;
import oracle.ewt.grid.TextFieldInputHandler;
import oracle.ewt.header.Header;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.painter.FixedAlignmentPainter;
import oracle.ewt.painter.ImagePainter;
import oracle.ewt.scrolling.scrollBox.ScrollBox;

//* AdminGridHelper
public class AdminGridHelper implements ComponentListener, TextListener, GridCellSelectListener
{
  /**
   * The input handlers come from the library's getCellInputHandler factories, and each create
   * method reassigns them, so they belong to the most recently created grid.
   */
  private TextFieldInputHandler textHandler = null;
  private BooleanInputHandler   booleanHandler = null;

  /**
   * This is the text field behind textHandler; textValueChanged reacts only to text events whose
   * source is this field.
   */
  private LWTextField textField = null;

  /**
   * This is the last cell selection seen by the edit grid types, and handleTextChanged and
   * notifyCellToggled take the column and row from it. The list grid never sets it.
   */
  private GridEvent lastEvent = null;
  /**
   * Holds a one-element array with the list grid's last chosen item, or null until an item with
   * data is picked.
   */
  private String[] selection = null;
  
  /**
   * Holds the grid from the latest createGrid call; the event handlers ignore events from any
   * other source, and updateColumnWidths sizes this grid.
   */
  private Grid grid = null;
  /**
   * Holds one of the grid type constants, set only when createGrid recognises the type;
   * cellSelected dispatches on it.
   */
  private int gridType = 0;

  /**
   * Holds the number of header items, set in createHeader; updateColumnWidths sizes header items
   * only for counts 1 to 4.
   */
  private int headerItemCount = 0;
  private Header header = null;
  /**
   * This is the pixel width of column 0, which holds the image painter; the other widths are
   * derived from the space that remains.
   */
  private int firstColumnWidth = 22;

  /**
   * The callback supplies the header data source and receives the edit-start, value-change and
   * toggle notifications.
   */
  private GridCallback callback = null;

  //--------------------------------------------------------------------
  // Grid types..
  //--------------------------------------------------------------------
  public static int twoColEditGridType   = 0;
  /**
   * The type codes are mutable statics compared with ==, so createGrid and cellSelected match
   * whatever values they hold at call time.
   */
  public static int multiColEditGridType = 1;
  public static int oneColListGridType   = 2;
  public static int threeColCheckGridType = 3;
  public static int fourColCheckGridType = 4;

  /**
   * The callback is used without a null check in createHeader and on edit-start selections, so
   * those paths need it to be non-null.
   */
  public AdminGridHelper(GridCallback cb)
    {
      callback = cb;
    }

  //--------------------------------------------------------------------
  // buildContainer
  //--------------------------------------------------------------------
  public EwtContainer buildContainer(GridBagLayout gridBag,
                                     Grid grid,
                                     String title,
                                     String[] headItems)
    {
      //----------------------------------------------------------------
      // Create and configure panel..
      //----------------------------------------------------------------
      EwtContainer container = new EwtContainer();
      container.setLayout(gridBag);
      container.setBorderPainter(UIManager.createGroupBoxPainter(title));

      //----------------------------------------------------------------
      // Create Header..
      // set up gridbag constraints..
      //----------------------------------------------------------------
      header = createHeader(headItems);
      // This reads the grid field, not the grid parameter, so createGrid must have run first; the
      // header sizes depend on the headerItemCount set just above.
      updateColumnWidths();

      GridBagConstraints gbc  = new GridBagConstraints();

      // The header row stretches horizontally and takes the whole row, and it does not grow
      // vertically because weighty is still 0.
      gbc.weightx = 1.0;
      gbc.anchor = java.awt.GridBagConstraints.NORTHWEST;
      gbc.fill = java.awt.GridBagConstraints.HORIZONTAL;
      gbc.gridwidth = java.awt.GridBagConstraints.REMAINDER;
      gbc.insets = new Insets(0,0,0,0);

      //----------------------------------------------------------------
      // set column header
      //----------------------------------------------------------------
      ((GridBagLayout)container.getLayout()).setConstraints(header, gbc);
      container.add(header);

      //----------------------------------------------------------------
      // Create grid within a scrollbox..
      //----------------------------------------------------------------
      ScrollBox scrollBox = new ScrollBox(grid, 0, 0);
      scrollBox.setBorder(new FrameBorder(2,
                                          LoweredFramePainter.getFramePainter()));

      // Reusing gbc keeps gridwidth REMAINDER, so the scroll box sits on its own row below the
      // header; weighty 1 and fill BOTH give it all the extra height.
      gbc.weightx = 1.0;
      gbc.weighty = 1.0;
      gbc.anchor = java.awt.GridBagConstraints.NORTHWEST;
      gbc.fill = java.awt.GridBagConstraints.BOTH;
      gbc.insets = new Insets(1,1,1,1); 

      ((GridBagLayout)container.getLayout()).setConstraints(scrollBox, gbc);
      container.add(scrollBox);

      return(container);
    }

  //--------------------------------------------------------------------
  // createHeader
  //--------------------------------------------------------------------
  private Header createHeader(String[] headItems)
    {
      // The callback builds the header data source from the labels, and the item count comes from
      // that source, not from headItems.length.
      OneDDataSource headerDs = callback.createHeaderDataSource(headItems);

      Header header = new Header(headerDs, true);
      int count = headerDs.getItemCount();

      headerItemCount = count;

      for(int i = 0; i < count; i++)
        {
          // Items are fixed in place and size because updateColumnWidths sets their sizes from the
          // grid width.
          header.setItemMovable(i, false);
          header.setItemResizable(i, false);
        }
      return(header);
    }

  //--------------------------------------------------------------------
  // Attribute grid..
  //--------------------------------------------------------------------
  private Grid createTwoColEditGrid(TwoDDataSource ds) throws Exception
    {
      Grid grid = new Grid(ds);

      grid.setDefaultRowHeight(20);
      logMessage("createAttributeGrid: new grid set..");

      // Resize events recompute the column widths, and cell selections are routed through
      // cellSelected.
      grid.addComponentListener(this);
      grid.addCellSelectListener(this);

      grid.setDrawFocusCellHighlite(false);
      grid.setHorizontalSeparatorsVisible(true);
      grid.setVerticalSeparatorsVisible(true);

      // Only column 2, the value column, gets the text input handler, and selectTwoColEditCell
      // keeps only that column selected.
      textHandler = (TextFieldInputHandler) TextFieldInputHandler.getCellInputHandler();
      textField = textHandler.getLWTextField();
      textField.addTextListener(this);

      grid.setColumnCellInputHandler(2, textHandler);

      // Column 0 is drawn with an image painter and is sized to firstColumnWidth.
      grid.setColumnPainter(0,
                             new FixedAlignmentPainter (new ImagePainter(null,0)));

      ComplexAppearanceManager columnManager = new ComplexAppearanceManager();
      grid.setAppearanceManager(columnManager);

      columnManager.getColumnAppearance(0).setHorizontalJustify(3);
      columnManager.getColumnAppearance(2).setHorizontalJustify(1);

      return(grid);
    }

  //--------------------------------------------------------------------
  // createMultiColEditGrid
  //--------------------------------------------------------------------
  private Grid createMultiColEditGrid(TwoDDataSource ds) throws Exception
    {
      Grid grid = new Grid(ds);

      grid.setDefaultRowHeight(20);
      logMessage("createAttributeGrid: new grid set..");

      grid.addComponentListener(this);
      grid.addCellSelectListener(this);

      grid.setDrawFocusCellHighlite(false);
      grid.setHorizontalSeparatorsVisible(true);
      grid.setVerticalSeparatorsVisible(true);

      textHandler = (TextFieldInputHandler) TextFieldInputHandler.getCellInputHandler();
      textField = textHandler.getLWTextField();
      textField.addTextListener(this);

      // Columns 1 and 2 both accept text, matching the cells that selectMultiColEditCell keeps
      // selected and reports through cellEditStarted.
      grid.setColumnCellInputHandler(1, textHandler);
      grid.setColumnCellInputHandler(2, textHandler);

      grid.setColumnPainter(0,
                             new FixedAlignmentPainter (new ImagePainter(null,0)));

      ComplexAppearanceManager columnManager = new ComplexAppearanceManager();
      grid.setAppearanceManager(columnManager);

      columnManager.getColumnAppearance(0).setHorizontalJustify(3);
      columnManager.getColumnAppearance(2).setHorizontalJustify(1);

      return(grid);
    }

  //--------------------------------------------------------------------
  // createThreeColCheckGrid
  //--------------------------------------------------------------------
  private Grid createThreeColCheckGrid(TwoDDataSource ds) throws Exception
    {
      Grid grid = new Grid(ds);

      grid.setDefaultRowHeight(20);
      logMessage("createAttributeGrid: new grid set..");

      grid.addComponentListener(this);
      grid.addCellSelectListener(this);

      grid.setDrawFocusCellHighlite(false);
      grid.setHorizontalSeparatorsVisible(true);
      grid.setVerticalSeparatorsVisible(true);

      textHandler = (TextFieldInputHandler) TextFieldInputHandler.getCellInputHandler();
      textField = textHandler.getLWTextField();
      // A boolean input handler and a check painter serve column 3; a selection there is reported
      // as a toggle and is not kept selected.
      booleanHandler = (BooleanInputHandler) BooleanInputHandler.getCellInputHandler();
      textField.addTextListener(this);

      grid.setColumnCellInputHandler(1, textHandler);
      grid.setColumnCellInputHandler(2, textHandler);
      grid.setColumnCellInputHandler(3, booleanHandler);

      grid.setColumnPainter(0,
                             new FixedAlignmentPainter (new ImagePainter(null,0)));

      CheckPainter checkPainter = (CheckPainter) CheckPainter.getPainter();
      grid.setColumnPainter(3, new FixedAlignmentPainter(checkPainter));

      ComplexAppearanceManager columnManager = new ComplexAppearanceManager();
      grid.setAppearanceManager(columnManager);

      columnManager.getColumnAppearance(0).setHorizontalJustify(3);
      columnManager.getColumnAppearance(2).setHorizontalJustify(1);

      return(grid);
    }

  //--------------------------------------------------------------------
  // createFourColCheckGrid
  //--------------------------------------------------------------------
  private Grid createFourColCheckGrid(TwoDDataSource ds) throws Exception
    {
      Grid grid = new Grid(ds);

      grid.setDefaultRowHeight(20);
      logMessage("createAttributeGrid: new grid set..");

      grid.addComponentListener(this);
      grid.addCellSelectListener(this);

      grid.setDrawFocusCellHighlite(false);
      grid.setHorizontalSeparatorsVisible(true);
      grid.setVerticalSeparatorsVisible(true);

      textHandler = (TextFieldInputHandler) TextFieldInputHandler.getCellInputHandler();
      textField = textHandler.getLWTextField();
      booleanHandler = (BooleanInputHandler) BooleanInputHandler.getCellInputHandler();
      textField.addTextListener(this);

      grid.setColumnCellInputHandler(1, textHandler);
      grid.setColumnCellInputHandler(2, textHandler);
      grid.setColumnCellInputHandler(3, booleanHandler);
      // Columns 3 and 4 are both check columns, and each gets its own FixedAlignmentPainter
      // wrapper.
      grid.setColumnCellInputHandler(4, booleanHandler);

      grid.setColumnPainter(0,
                             new FixedAlignmentPainter (new ImagePainter(null,0)));

      CheckPainter checkPainter1 = (CheckPainter) CheckPainter.getPainter();
      grid.setColumnPainter(3, new FixedAlignmentPainter(checkPainter1));
      CheckPainter checkPainter2 = (CheckPainter) CheckPainter.getPainter();
      grid.setColumnPainter(4, new FixedAlignmentPainter(checkPainter2));

      ComplexAppearanceManager columnManager = new ComplexAppearanceManager();
      grid.setAppearanceManager(columnManager);

      columnManager.getColumnAppearance(0).setHorizontalJustify(3);
      columnManager.getColumnAppearance(2).setHorizontalJustify(1);

      return(grid);
    }

  //--------------------------------------------------------------------
  //  createListGrid
  //--------------------------------------------------------------------
  private Grid createListGrid(TwoDDataSource ds) throws Exception
    {
      // No input handlers or text listener are installed and separators are hidden, so this grid
      // only reports selections.
      Grid grid = new Grid(ds);

      grid.setDefaultRowHeight(20);
      logMessage("createListGrid: new grid set..");

      grid.addComponentListener(this);
      grid.addCellSelectListener(this);

      grid.setDrawFocusCellHighlite(false);
      grid.setHorizontalSeparatorsVisible(false);
      grid.setVerticalSeparatorsVisible(false);

      grid.setColumnPainter(0, new FixedAlignmentPainter (new ImagePainter(null,0)));

      ComplexAppearanceManager columnManager = new ComplexAppearanceManager();
      grid.setAppearanceManager(columnManager);
      columnManager.getColumnAppearance(0).setHorizontalJustify(3);

      return(grid);
    }

  //-----------------------------------------------------------------
  // createGrid()
  //-----------------------------------------------------------------
  public Grid createGrid(TwoDDataSource ds, int type) throws Exception
    {
      // For example, type 2 builds a list grid and stores gridType 2, so cellSelected later calls
      // selectOneColListCell.
      if(type == twoColEditGridType)
        {
          grid = createTwoColEditGrid(ds);
          gridType = twoColEditGridType;
        }
      else if(type == multiColEditGridType)
        {
          grid = createMultiColEditGrid(ds);
          gridType = multiColEditGridType;
        }
      else if(type == threeColCheckGridType)
        {
          grid = createThreeColCheckGrid(ds);
          gridType = threeColCheckGridType;
        }
      else if(type == fourColCheckGridType)
        {
          grid = createFourColCheckGrid(ds);
          gridType = fourColCheckGridType;
        }
      else if(type == oneColListGridType)
        {
          grid = createListGrid(ds);
          gridType = oneColListGridType;
        }
      else
        grid = null;

      // An unknown type clears the grid field and returns null, while gridType keeps its previous
      // value.
      return(grid);
    }

  //--------------------------------------------------------------------
  //  getEnteredValues()
  //--------------------------------------------------------------------
  public String[][] getEnteredValues(Grid grid)
    {
      String[][] enteredValues = null;

      // This reads the grid passed in, not the grid field; column 1 holds each row's name and
      // column 2 its value, and both are cast to String.
      TwoDDataSource ds = grid.getDataSource();
      int rowCount = ds.getRowCount();

      Vector v = new Vector();

      for(int i = 0; i < rowCount; i++)
        {
          String attrName = (String) ds.getData(1, i);
          String attrValue = (String) ds.getData(2, i);

          // Rows with a null or empty value are skipped; for rows (a, "x"), (b, ""), (c, null) the
          // result is {{"a", "x"}}.
          if(attrValue != null && attrValue.length() != 0)
            {
              String[] newValue = new String[2];
              newValue[0] = attrName;
              newValue[1] = attrValue;
              v.addElement(newValue);
            }
        }

      int itemCount = v.size();
      // Returns null rather than an empty array when no row has a value.
      if(itemCount > 0)
        {
          enteredValues = new String[itemCount][2];
          v.copyInto(enteredValues);
        }

      return(enteredValues);
    }

  //--------------------------------------------------------------------
  //  updateColumnWidths
  //--------------------------------------------------------------------
  private void updateColumnWidths()
    {
      // The width left after column 0, plus 5, is split into thirds. For example, an inner width
      // of 322 gives 322 - 22 + 5 = 305 and, by integer division, a columnWidth of 101.
      int trueGridWidth = (grid.getInnerSize()).width - firstColumnWidth + 5;
      int columnWidth = trueGridWidth/3;

      // The first header item spans column 0 and the next grid column, so it adds firstColumnWidth
      // to its share; with one item it takes all three shares, 303.
      if(header == null)
        logMessage("setColumnsWidth: bad gridHeader!");
      else if(headerItemCount == 1)
        {
          header.setItemSize(0, (columnWidth*3));
        }
      else if(headerItemCount == 2)
        {
          header.setItemSize(0, (columnWidth + firstColumnWidth));
          header.setItemSize(1, (columnWidth*2));
        }
      else if(headerItemCount == 3)
        {
          header.setItemSize(0, (columnWidth + firstColumnWidth));
          header.setItemSize(1, columnWidth);
          header.setItemSize(2, columnWidth);
        }
      else if(headerItemCount == 4)
        {
          // With four items the last two share one third, giving 123, 101, 50 and 50 for a
          // columnWidth of 101.
          int smallWidth = columnWidth/2;
          header.setItemSize(0, (columnWidth + firstColumnWidth));
          header.setItemSize(1, columnWidth);
          header.setItemSize(2, smallWidth);
          header.setItemSize(3, smallWidth);
        }

      // Grid widths follow the grid's own column count, which is checked separately from the
      // header item count.
      int colCount = grid.getColumnCount();
      logMessage("setColumnsWidth: grid has ["+colCount+"] columns");

      if(grid == null)
        logMessage("setColumnsWidth: no grid!");
      else if(colCount == 5)
        {
          // Five columns, as in the four-column check grid, get 22, 96, 101, 50 and 50 for a
          // columnWidth of 101; column 1 gives up 5 pixels.
          grid.setColumnWidth(0, firstColumnWidth);
          int smallWidth = columnWidth/2;
          grid.setColumnWidth(1, columnWidth - 5);
          grid.setColumnWidth(2, columnWidth);
          grid.setColumnWidth(3, smallWidth);
          grid.setColumnWidth(4, smallWidth);
        }
      else if(colCount == 4)
        {
          // Four columns give column 2 one and a half shares, so a columnWidth of 101 yields 22,
          // 96, 151 and 50.
          grid.setColumnWidth(0, firstColumnWidth);
          int smallWidth = columnWidth/2;
          grid.setColumnWidth(1, columnWidth - 5);
          grid.setColumnWidth(2, (columnWidth + smallWidth));
          grid.setColumnWidth(3, smallWidth);
        }
      else if(colCount == 3)
        {
          // Three columns get 22, 96 and 202 for a columnWidth of 101.
          grid.setColumnWidth(0, firstColumnWidth);
          grid.setColumnWidth(1, columnWidth - 5);
          grid.setColumnWidth(2, columnWidth*2);
        }
      else if(colCount == 2)
        {
          // Two columns get 22 and 303 for a columnWidth of 101.
          grid.setColumnWidth(0, firstColumnWidth);
          grid.setColumnWidth(1, columnWidth*3);
        }
      else
        logMessage("setColumnsWidth: bad column count!");
    }

  //--------------------------------------------------------------------
  // ComponentListener interface
  //--------------------------------------------------------------------
  public void componentResized(ComponentEvent e)
    {
      // Each grid has this helper as its component listener, so any grid resize recomputes the
      // header and column widths.
      updateColumnWidths();
    }

  public void componentMoved(ComponentEvent e){}
  public void componentShown(ComponentEvent e){}
  public void componentHidden(ComponentEvent e){}

  //--------------------------------------------------------------------
  // GridCellSelectListener interface
  //--------------------------------------------------------------------
  public void cellSelecting(GridEvent e)
    {
    }

  public void cellDeselected(GridEvent e)
    {
      // Only events from the current grid are handled, and the cell is cleared from that grid's
      // selection.
      if(e.getSource() == grid)
        {
          GridSelection gs = grid.getGridSelection();
          gs.setCellSelected(e.getColumn(), e.getRow(), false);
        }
    }

  public void cellDeselecting(GridEvent e)
    {
    }

  public void cellSelected(GridEvent e)
    {
      // The three- and four-column check grids share the multi-column handler, which treats
      // columns 3 and 4 as toggles.
      if(e.getSource() == grid)
        {
          logMessage("cellSelected! ["+e.getColumn()+"]..");
          if(gridType == twoColEditGridType)
            selectTwoColEditCell(e);
          else if(gridType == multiColEditGridType)
            selectMultiColEditCell(e);
          else if(gridType == threeColCheckGridType)
            selectMultiColEditCell(e);
          else if(gridType == fourColCheckGridType)
            selectMultiColEditCell(e);
          else if(gridType == oneColListGridType)
            selectOneColListCell(e);
        }
    }

  //--------------------------------------------------------------------
  // selectTwoColEditCell()
  //
  // Remembers the event and keeps only cells of the value column
  // (column 2) selected.
  //--------------------------------------------------------------------
  private void selectTwoColEditCell(GridEvent e)
    {
      GridSelection gs = grid.getGridSelection();
      int col = e.getColumn();
      int row = e.getRow();

      // The event is stored before the column test, so typed text is reported for the last clicked
      // cell even when it is not in column 2.
      lastEvent = e;

      logMessage("onTwoColEditGridCellSelected: row ["+row+"] col ["+col+"]..");

      if(col == 2)
        {
          logMessage("onAttributeGridColSelected: select cell @ column 2..");
          gs.setCellSelected(col, row, true);
        }
      else
        gs.setCellSelected(col, row, false);
    }

  //--------------------------------------------------------------------
  // selectMultiColEditCell()
  //--------------------------------------------------------------------
  private void selectMultiColEditCell(GridEvent e)
    {
      GridSelection gs = grid.getGridSelection();
      int col = e.getColumn();
      int row = e.getRow();

      // lastEvent is set first because notifyCellToggled below reads the column and row from it.
      lastEvent = e;

      logMessage("onMultiColEditGridCellSelected: row ["+row+"] col ["+col+"]..");

      if(col == 1 ||
        col == 2)
        {
          gs.setCellSelected(col, row, true);
          // Columns 1 and 2 stay selected, and the callback is told that an edit began on that
          // cell.
          callback.cellEditStarted(col,row);
        }
      else if(col == 3 ||
        col == 4)
        {
          // A check cell is deselected at once and reported as toggled, so each selection event
          // there counts as one toggle.
          gs.setCellSelected(col, row, false);
          notifyCellToggled();
        }
      else
        gs.setCellSelected(col, row, false);
    }

  //--------------------------------------------------------------------
  // selectOneColListCell()
  //--------------------------------------------------------------------
  private void selectOneColListCell(GridEvent e)
    {
      GridSelection gs = grid.getGridSelection();
      TwoDDataSource ds = grid.getDataSource();

      int col = e.getColumn();
      int row = e.getRow();

      // Only column 1 holds selectable items; a click elsewhere is deselected and leaves selection
      // unchanged.
      if(col == 1)
        {
          gs.setCellSelected(col, row, true);

          // A null cell keeps the previous selection, and a non-null value must be a String or the
          // cast fails.
          Object ob = ds.getData(col, row);
          if(ob != null)
            {
              String selItem = (String)ob;
              logMessage("onOneColListGridCellSelected: ["+selItem+"]");

              String[] tmpSelection = new String[1];
              tmpSelection[0] = selItem;
              // A fresh array replaces the old one, so arrays that getSelection returned earlier
              // are not changed.
              selection = tmpSelection;
            }
          else
            logMessage("onSelectionGridCellSelected: null data!");
        }
      else
        gs.setCellSelected(col, row, false);
    }

  //--------------------------------------------------------------------
  // getSelection()
  //--------------------------------------------------------------------
  public String[] getSelection()
    {
      logMessage("getSelection: enter..");
      // Returns the field itself, so the caller shares the array; it is null until a list item
      // with data has been chosen.
      return(selection);
    }

  //--------------------------------------------------------------------
  // TextListener
  //--------------------------------------------------------------------
  public void textValueChanged(TextEvent e)
    {
      if(e.getSource() == textField)
        handleTextChanged();
    }

  //--------------------------------------------------------------------
  // handleTextChanged()
  //
  // Passes the text of the cell input field to the callback, for the
  // cell of the last selection event.
  //--------------------------------------------------------------------
  private void handleTextChanged()
    {
      String newValue = textField.getText();
      logMessage("onChangedColumnInputField ["+newValue+"]..");

      // With no recorded selection, the change is only logged and is not forwarded.
      if(lastEvent == null)
        logMessage("onChangedColumnInputField: last grid select lost!");
      else
        {
          int row = lastEvent.getRow();
          int col = lastEvent.getColumn();

          logMessage("value ["+newValue+"] @ ["+col+"]["+row+"]");
          if(callback != null)
            {
              // The typed text reaches the callback as a one-element array, together with the
              // column and row of the last selection.
              String[] data = new String[1];
              data[0] = newValue;
              callback.cellValueChanged(col, row, data);
            }
        }
    }

  //--------------------------------------------------------------------
  // notifyCellToggled()
  //--------------------------------------------------------------------
  private void notifyCellToggled()
    {
      // This is called right after selectMultiColEditCell sets lastEvent, so the cell reported is
      // the one just clicked.
      if(lastEvent == null)
        logMessage("onChangedColumnInputField: last grid select lost!");
      else
        {
          int row = lastEvent.getRow();
          int col = lastEvent.getColumn();

          if(callback != null)
            callback.cellToggled(col,row);
        }
    }

  //-----------------------------------------------------------------
  // logMessage()
  //-----------------------------------------------------------------
  private void logMessage(String message)
    {
      // Every message goes through Trace with a class-name prefix.
      Trace.trace("AdminGridHelper: " + message);
    }
}
