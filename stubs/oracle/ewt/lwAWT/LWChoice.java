/* Stand-in for the outside UI toolkit's drop-down choice (oracle.ewt), built on Swing's JComboBox. */
package oracle.ewt.lwAWT;

import java.awt.Component;
import java.awt.event.ItemEvent;

import javax.swing.JComboBox;

/**
 * A drop-down list of strings with the java.awt.Choice calls. Item events carry the choice as source
 * and, as with java.awt.Choice, come only from the user, not from the program's own calls.
 */
public class LWChoice extends JComboBox<String>
{
    private boolean changedByProgram;

    public LWChoice()
    {
    }

    /** Selects the item at index; a bad index throws IllegalArgumentException. */
    public void select(int index)
    {
        if (index < 0 || index >= getItemCount())
            throw new IllegalArgumentException("No item at index " + index);
        changedByProgram = true;
        try { setSelectedIndex(index); } finally { changedByProgram = false; }
    }

    public void addItem(String item)
    {
        changedByProgram = true;
        try { super.addItem(item); } finally { changedByProgram = false; }
    }

    protected void fireItemStateChanged(ItemEvent event)
    {
        if (!changedByProgram)
            super.fireItemStateChanged(event);
    }

    public String getSelectedItem()
    {
        return (String) super.getSelectedItem();
    }

    /** Removes the item at index (as java.awt.Choice does), not a child component. */
    public void remove(int index)
    {
        changedByProgram = true;
        try { removeItemAt(index); } finally { changedByProgram = false; }
    }

    // Container.remove(Component) goes through remove(int), which now removes items, so child
    // components (the arrow button, the editor) are removed by their own index here.
    public void remove(Component child)
    {
        Component[] children = getComponents();
        for (int index = 0; index < children.length; index++)
        {
            if (children[index] == child)
            {
                super.remove(index);
                return;
            }
        }
    }
}
