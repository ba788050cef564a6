/* Stand-in for the outside UI toolkit's text-editing grid handler (oracle.ewt), editing in a Swing cell editor. */
package oracle.ewt.grid;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;
import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import oracle.ewt.lwAWT.lwText.LWTextField;

/**
 * A column whose cells are edited in one shared text field (getLWTextField()). A click selects the
 * cell (firing the cell events) and then opens the field on it with the cell's text; the field's text
 * listeners see each edit. TwoDDataSource is read-only, so a text listener stores the typed value.
 * One shared instance.
 */
public class TextFieldInputHandler extends CellInputHandler
{
    private static final TextFieldInputHandler SHARED = new TextFieldInputHandler();

    private final LWTextField textField = new LWTextField();
    private final TableCellEditor editor = new TextFieldEditor();

    public TextFieldInputHandler()
    {
    }

    public static CellInputHandler getCellInputHandler()
    {
        return SHARED;
    }

    /** The in-cell editor field. */
    public LWTextField getLWTextField()
    {
        return textField;
    }

    public void mouseClicked(MouseEvent event, Grid grid, int column, int row)
    {
        super.mouseClicked(event, grid, column, row);
        if (grid.editCellAt(row, column))
            textField.requestFocusInWindow();
    }

    TableCellEditor getEditor()
    {
        return editor;
    }

    /** Shows the field over the edited cell; editing starts only from mouseClicked, after the selection. */
    private class TextFieldEditor extends AbstractCellEditor implements TableCellEditor
    {
        public Component getTableCellEditorComponent(JTable table, Object value, boolean selected, int row, int column)
        {
            textField.setText(value == null ? "" : value.toString());
            return textField;
        }

        public Object getCellEditorValue()
        {
            return textField.getText();
        }

        public boolean isCellEditable(EventObject event)
        {
            // only Grid.editCellAt(row, column) from mouseClicked, never a raw mouse or key event
            return event == null;
        }
    }
}
