package oracle.security.admin.wltmgr.gui;

import java.util.Vector;

/**
 * Lines of scrolling text: the same index in the three vectors gives a line's text, its type
 * ("HEAD" or "TEXT") and its colour.
 */
public class MessageHolder
{
    /**
     * Add to all three vectors together, or their indexes fall out of step.
     */
    public Vector lines = new Vector();
    public Vector types = new Vector();
    public Vector colors = new Vector();
}
