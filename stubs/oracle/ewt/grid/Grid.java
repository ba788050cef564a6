/* Stand-in for the outside UI toolkit's editable cell grid (oracle.ewt), a Swing JTable over a TwoDDataSource. */
package oracle.ewt.grid;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.painter.Painter;

/**
 * A grid of cells read live from a TwoDDataSource. Per column: a Painter (else the value's text),
 * a CellInputHandler that gets the mouse events on the column's cells (default: click selects, no
 * editing) and a width (0 hides the column). What is selected is kept by the GridSelection, which
 * fires the row and cell listeners with this grid as source. The grid always fills the width of
 * the viewport it is shown in, so it is resized with it; rows scroll vertically.
 */
public class Grid extends JTable
{
    private final TwoDDataSource dataSource;
    private final Map<Integer, CellInputHandler> inputHandlers = new HashMap<Integer, CellInputHandler>();
    private final Map<Integer, Painter> painters = new HashMap<Integer, Painter>();
    private final CellInputHandler defaultInputHandler = new CellInputHandler();
    private final List<GridCellSelectListener> cellListeners = new ArrayList<GridCellSelectListener>();
    private final List<GridRowSelectListener> rowListeners = new ArrayList<GridRowSelectListener>();
    private GridSelection gridSelection;
    private ComplexAppearanceManager appearanceManager;
    private boolean drawFocusCellHighlite = true;

    public Grid(TwoDDataSource dataSource)
    {
        super(new DataSourceModel(dataSource));
        this.dataSource = dataSource;
        setAutoResizeMode(AUTO_RESIZE_OFF);
        setSurrendersFocusOnKeystroke(true);
        putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        for (int column = 0; column < getColumnCount(); column++)
            getColumnModel().getColumn(column).setMinWidth(0);
        setDefaultRenderer(Object.class, new CellRenderer());
        setGridSelection(new GridSelection());
        MouseAdapter forwarder = new MouseAdapter() {
            public void mouseClicked(MouseEvent e)
            {
                forward(e);
            }

            public void mouseDragged(MouseEvent e)
            {
                forward(e);
            }

            public void mouseReleased(MouseEvent e)
            {
                forward(e);
            }
        };
        addMouseListener(forwarder);
        addMouseMotionListener(forwarder);
    }

    public TwoDDataSource getDataSource()
    {
        return dataSource;
    }

    /** The visible area: the viewport's size when the grid is scrolled, else the grid's own size. */
    public Dimension getInnerSize()
    {
        if (getParent() instanceof JViewport)
            return ((JViewport) getParent()).getExtentSize();
        return getSize();
    }

    public void setDefaultRowHeight(int height)
    {
        setRowHeight(height);
    }

    public void setDrawFocusCellHighlite(boolean draw)
    {
        drawFocusCellHighlite = draw;
        repaint();
    }

    public void setHorizontalSeparatorsVisible(boolean visible)
    {
        setShowHorizontalLines(visible);
    }

    public void setVerticalSeparatorsVisible(boolean visible)
    {
        setShowVerticalLines(visible);
    }

    public void setColumnWidth(int column, int width)
    {
        TableColumn tableColumn = getColumnModel().getColumn(column);
        tableColumn.setPreferredWidth(width);
        tableColumn.setWidth(width);
    }

    public void setColumnCellInputHandler(int column, CellInputHandler handler)
    {
        inputHandlers.put(column, handler);
    }

    public void setColumnPainter(int column, Painter painter)
    {
        painters.put(column, painter);
        repaint();
    }

    public void setAppearanceManager(ComplexAppearanceManager manager)
    {
        appearanceManager = manager;
        repaint();
    }

    public GridSelection getGridSelection()
    {
        return gridSelection;
    }

    public void setGridSelection(GridSelection selection)
    {
        if (gridSelection != null)
            gridSelection.setGrid(null);
        gridSelection = selection;
        selection.setGrid(this);
        repaint();
    }

    public void addCellSelectListener(GridCellSelectListener listener)
    {
        cellListeners.add(listener);
    }

    public void addRowSelectListener(GridRowSelectListener listener)
    {
        rowListeners.add(listener);
    }

    /** Highlighting follows the GridSelection, not JTable's own selection. */
    public boolean isCellSelected(int row, int column)
    {
        int sourceColumn = convertColumnIndexToModel(column);
        return gridSelection != null
               && (gridSelection.isRowSelected(row) || gridSelection.isCellSelected(sourceColumn, row));
    }

    public boolean isCellEditable(int row, int column)
    {
        return handlerFor(convertColumnIndexToModel(column)).getEditor() != null;
    }

    public TableCellEditor getCellEditor(int row, int column)
    {
        TableCellEditor editor = handlerFor(convertColumnIndexToModel(column)).getEditor();
        return editor != null ? editor : super.getCellEditor(row, column);
    }

    /** Fill the viewport's width, so the grid is resized (and its listeners told) with it. */
    public boolean getScrollableTracksViewportWidth()
    {
        // Swing's JTable returns true here only when its auto-resize mode is not AUTO_RESIZE_OFF.
        // This override returns true even though the constructor sets AUTO_RESIZE_OFF, so the grid
        // is always stretched to the viewport's width.
        return true;
    }

    /** A grid shows no column header of its own; SpreadTable adds one. */
    protected void configureEnclosingScrollPane()
    {
    }

    void fireCellEvent(int column, int row, boolean selected, boolean before)
    {
        GridEvent event = new GridEvent(this, column, row);
        for (GridCellSelectListener listener : new ArrayList<GridCellSelectListener>(cellListeners)) {
            if (selected && before)
                listener.cellSelecting(event);
            else if (selected)
                listener.cellSelected(event);
            else if (before)
                listener.cellDeselecting(event);
            else
                listener.cellDeselected(event);
        }
    }

    void fireRowEvent(int row, boolean selected, boolean before)
    {
        GridEvent event = new GridEvent(this, -1, row);
        for (GridRowSelectListener listener : new ArrayList<GridRowSelectListener>(rowListeners)) {
            if (selected && before)
                listener.rowSelecting(event);
            else if (selected)
                listener.rowSelected(event);
            else if (before)
                listener.rowDeselecting(event);
            else
                listener.rowDeselected(event);
        }
    }

    private CellInputHandler handlerFor(int column)
    {
        CellInputHandler handler = inputHandlers.get(column);
        return handler != null ? handler : defaultInputHandler;
    }

    private void forward(MouseEvent e)
    {
        int row = rowAtPoint(e.getPoint());
        int viewColumn = columnAtPoint(e.getPoint());
        if (row < 0 || viewColumn < 0)
            return;
        int column = convertColumnIndexToModel(viewColumn);
        CellInputHandler handler = handlerFor(column);
        if (e.getID() == MouseEvent.MOUSE_CLICKED)
            handler.mouseClicked(e, this, column, row);
        else if (e.getID() == MouseEvent.MOUSE_DRAGGED)
            handler.mouseDragged(e, this, column, row);
        else if (e.getID() == MouseEvent.MOUSE_RELEASED)
            handler.mouseReleased(e, this, column, row);
    }

    private int justifyOf(int column)
    {
        return appearanceManager == null ? 0 : appearanceManager.getColumnAppearance(column).getHorizontalJustify();
    }

    /** The data source seen as a Swing table model; edits go through the input handlers' listeners. */
    private static class DataSourceModel extends AbstractTableModel
    {
        private final TwoDDataSource source;

        DataSourceModel(TwoDDataSource source)
        {
            this.source = source;
        }

        public int getRowCount()
        {
            return source.getRowCount();
        }

        public int getColumnCount()
        {
            return source.getColumnCount();
        }

        public Object getValueAt(int row, int column)
        {
            return source.getData(column, row);
        }
    }

    /** Text cells as labels justified per column; painter columns drawn by their Painter. */
    private class CellRenderer extends DefaultTableCellRenderer
    {
        private Painter painter;
        private Object value;
        private int justify;

        public Component getTableCellRendererComponent(JTable table, Object cellValue, boolean selected,
                                                       boolean focused, int row, int viewColumn)
        {
            int column = convertColumnIndexToModel(viewColumn);
            painter = painters.get(column);
            value = cellValue;
            justify = justifyOf(column);
            super.getTableCellRendererComponent(table, painter == null ? cellValue : null, selected,
                                                focused && drawFocusCellHighlite, row, viewColumn);
            if (justify == 1)
                setHorizontalAlignment(SwingConstants.LEFT);
            else if (justify == 2)
                setHorizontalAlignment(SwingConstants.RIGHT);
            else if (justify == 3)
                setHorizontalAlignment(SwingConstants.CENTER);
            else
                setHorizontalAlignment(SwingConstants.LEADING);
            return this;
        }

        protected void paintComponent(Graphics graphics)
        {
            super.paintComponent(graphics);
            if (painter != null) {
                Insets insets = getInsets();
                painter.paint(graphics, value, new Rectangle(insets.left, insets.top,
                              getWidth() - insets.left - insets.right, getHeight() - insets.top - insets.bottom),
                              justify);
            }
        }
    }
}
