/* Stand-in for the outside UI toolkit's single-select list (oracle.ewt), built on Swing's JList. */
package oracle.ewt.lwAWT;

import java.awt.AWTEventMulticaster;
import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;

/**
 * A single-select list of strings with the java.awt.List calls. Selecting an item fires an item
 * event; a double-click or Enter fires an action event. Both carry the list as source.
 */
public class LWList extends JList<String> implements ItemSelectable
{
    private final DefaultListModel<String> items = new DefaultListModel<>();
    private ActionListener actionListeners;
    private ItemListener itemListeners;
    // As with AWT's List, select(int) fires no item event; only the user's choice does.
    private boolean selectingByCall;

    public LWList(int rows)
    {
        setModel(items);
        setVisibleRowCount(rows);
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        addListSelectionListener(e -> {
            if (!e.getValueIsAdjusting() && getSelectedIndex() >= 0 && itemListeners != null && !selectingByCall)
                itemListeners.itemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED,
                                                             getSelectedValue(), ItemEvent.SELECTED));
        });
        addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                if (e.getClickCount() == 2 && getSelectedIndex() >= 0)
                    fireAction();
            }
        });
        addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                if (e.getKeyCode() == KeyEvent.VK_ENTER && getSelectedIndex() >= 0)
                    fireAction();
            }
        });
    }

    public void addItem(String item)
    {
        items.addElement(item);
    }

    public void select(int index)
    {
        selectingByCall = true;
        setSelectedIndex(index);
        selectingByCall = false;
        ensureIndexIsVisible(index);
    }

    /** The selected item, or null when nothing is selected. */
    public String getSelectedItem()
    {
        return getSelectedValue();
    }

    public Object[] getSelectedObjects()
    {
        return getSelectedValuesList().toArray();
    }

    public void addActionListener(ActionListener listener)
    {
        actionListeners = AWTEventMulticaster.add(actionListeners, listener);
    }

    public void addItemListener(ItemListener listener)
    {
        itemListeners = AWTEventMulticaster.add(itemListeners, listener);
    }

    public void removeItemListener(ItemListener listener)
    {
        itemListeners = AWTEventMulticaster.remove(itemListeners, listener);
    }

    private void fireAction()
    {
        if (actionListeners != null)
            actionListeners.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED,
                                                            getSelectedValue()));
    }
}
