/*
 * Extends the grid's multiple-row selection with cell methods whose bodies are empty, so
 * isCellSelected always returns false and cell calls change nothing.
 */
package oracle.security.admin.util;

import oracle.ewt.grid.MultipleRowSelection;

public class GridCellSelection extends MultipleRowSelection {

  public void setCellSelected(int column, int row, boolean selected) {
  }

  public boolean isCellSelected(int column, int row) {
      return false;
  }

  public void selectCellRange(int i, int j, int k, int l) {
  }

  public void addCellToSelection(int column, int row) {
  }

  public void removeCellFromSelection(int column, int row) {
  }

}
