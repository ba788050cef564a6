/*
 * Turns mouse events on a grid into row selection. A click goes to selectRow: Ctrl toggles the
 * clicked row, Shift adds a range, and a plain click leaves only the clicked row selected. A drag
 * records its first row in rangeStart, and the release then selects every row between that row and
 * the release row. The dragging flag is what links the drag and release events.
 */
package oracle.security.admin.util;

import java.awt.event.MouseEvent;

import oracle.ewt.grid.CellInputHandler;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridSelection;
import oracle.ewt.grid.MultipleRowSelection;

public class RowSelectionHandler extends CellInputHandler  {

  /**
   * Set by the first mouseDragged and cleared at the end of a handled mouseReleased, so a release
   * with no drag before it is ignored.
   */
  private boolean dragging = false;
  /**
   * rangeStart and rangeEnd are shared by the Shift-click and drag paths, and each path swaps them
   * so that rangeStart is never above rangeEnd.
   */
  private int rangeStart = 0;
  private int rangeEnd   = 0;

  public RowSelectionHandler() {
    super();
  }

  private void selectRow( MouseEvent     e,
                          Grid           g,
                          int            row ) {
    GridSelection sm = null;

    if( g == null )
      return;

    sm = g.getGridSelection();

    if( e.isControlDown() ) {
      if( sm.isRowSelected( row ) ) {
        sm.setRowSelected( row,
                           false );
      } else {
        sm.setRowSelected( row,
                           true );
      }
    } else if( e.isShiftDown() ) {
      if( sm instanceof MultipleRowSelection ) {
        int[] rows = null;

        rangeEnd   = row;
        // The anchor is the first entry of getSelectedRows, or row 0 when nothing is selected. For
        // example, with row 7 selected, a Shift-click on row 3 swaps the bounds to select rows 3
        // to 7.
        rangeStart = 0;

        rows = sm.getSelectedRows();

        if( rows == null || rows.length == 0 )
          rangeStart = 0;
        else
          rangeStart = rows[0];

        if( rangeStart > row ) {
          rangeEnd   = rangeStart;
          rangeStart = row;
        }

        // Rows are only added here, so an earlier selection outside the range stays selected.
        for( int i = rangeStart; i <= rangeEnd; i++ )
          sm.setRowSelected( i,
                             true );
      }

    } else {
      if( sm instanceof MultipleRowSelection ) {
        int[] rows = sm.getSelectedRows();
        if( rows != null ) {
            // A plain click on the only selected row returns early and changes nothing.
            if( rows.length == 1 &&
                sm.isRowSelected( row ) ) {
                //just ignore the event
                return;
            } else {
                sm.deselectAll();
            }
        }
      }

      if( ! sm.isRowSelected( row ) ) {
        sm.setRowSelected( row,
                           true );
      }
    }
  } // selectRow


  public void mouseClicked( MouseEvent     e,
                            Grid           g,
                            int            column,
                            int            row ) {
    selectRow( e,
               g,
               row );
  }

  public void mouseDragged( MouseEvent     e,
                            Grid           g,
                            int            column,
                            int            row ) {
    // Only the first drag event sets rangeStart, so the range runs from the row where the drag
    // began to the row where the mouse is released.
    if( ! dragging )
      rangeStart = row;

    dragging = true;
  }


  public void mouseReleased( MouseEvent     e,
                             Grid           g,
                             int            column,
                             int            row ) {
    if( ! dragging ||
        g == null )
      return;

    GridSelection sm = g.getGridSelection();

    // Without multiple-row support, the release is handled as a single click on the release row.
    if( sm instanceof MultipleRowSelection ) {
      rangeEnd = row;

      if( rangeStart > row ) {
        rangeEnd   = rangeStart;
        rangeStart = row;
      }

      for( int i = rangeStart; i <= rangeEnd; i++ )
        sm.setRowSelected( i,
                           true );
    } else
      selectRow( e,
                 g,
                 row );

    dragging = false;
  }

} // RowSelectionHandler
