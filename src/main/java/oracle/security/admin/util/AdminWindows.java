package oracle.security.admin.util;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Window;

/**
 * Window helpers for components that sit somewhere inside a frame.
 */
public class AdminWindows
{
    /**
     * Sets the cursor (a java.awt.Cursor type such as Cursor.WAIT_CURSOR or DEFAULT_CURSOR) on
     * the window that holds the component, or on the component when it is in no window.
     */
    public static void setCursor(int cursorType, Component component)
    {
        // Walks up the parents to the first Window; a component that is in no window gets the
        // cursor itself. component must not be null.
        Component target = component;
        while (target != null && !(target instanceof Window))
            target = target.getParent();
        if (target == null)
            target = component;
        target.setCursor(Cursor.getPredefinedCursor(cursorType));
    }

    /**
     * The frame that holds the component, or null when it is in no frame.
     */
    public static Frame getFrame(Component component)
    {
        // A null component gives null.
        Component parent = component;
        while (parent != null && !(parent instanceof Frame))
            parent = parent.getParent();
        return (Frame) parent;
    }
}
