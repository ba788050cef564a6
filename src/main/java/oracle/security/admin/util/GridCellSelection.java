package oracle.security.admin.util;

import oracle.ewt.grid.MultipleRowSelection;

/**
 * Only row selection is kept. The cell-level calls do nothing, and isCellSelected always reports
 * false.
 */
public class GridCellSelection extends MultipleRowSelection {

  public void setCellSelected(int i, int j, boolean flag) {
  }

  public boolean isCellSelected(int i, int j) {
      return false;
  }

  public void selectCellRange(int i, int j, int k, int l) {
  }

  public void addCellToSelection(int i, int j) {
  }

  public void removeCellFromSelection(int i, int j) {
  }

}
