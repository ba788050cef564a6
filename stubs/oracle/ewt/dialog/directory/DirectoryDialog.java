/* Stand-in for the outside UI toolkit's directory chooser (oracle.ewt), built on Swing's JFileChooser. */
package oracle.ewt.dialog.directory;

import java.awt.Frame;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.UIManager;

/**
 * A modal dialog that picks a directory. The user may make a new folder in it only when
 * setCreateAllowed(true) was called.
 */
public class DirectoryDialog
{
    private final Frame parent;
    private final String title;
    private boolean createAllowed;

    public DirectoryDialog(Frame parent, String title)
    {
        this.parent = parent;
        this.title = title;
    }

    public void setCreateAllowed(boolean createAllowed)
    {
        this.createAllowed = createAllowed;
    }

    /** Shows the dialog, starting in initialDir; returns the chosen directory, or null on cancel. */
    public File runDialog(File initialDir)
    {
        // Swing reads "FileChooser.readOnly" when the chooser's look is installed: read-only hides
        // and disables the new-folder action.
        Object previousReadOnly = UIManager.get("FileChooser.readOnly");
        UIManager.put("FileChooser.readOnly", Boolean.valueOf(!createAllowed));
        JFileChooser chooser;
        try
        {
            chooser = new JFileChooser(initialDir);
        }
        finally
        {
            UIManager.put("FileChooser.readOnly", previousReadOnly);
        }
        chooser.setName("DirectoryDialog");
        chooser.setDialogTitle(title);
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        chooser.setAcceptAllFileFilterUsed(false);
        if (chooser.showDialog(parent, null) != JFileChooser.APPROVE_OPTION)
            return null;
        return chooser.getSelectedFile();
    }
}
