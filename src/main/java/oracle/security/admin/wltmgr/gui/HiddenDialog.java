package oracle.security.admin.wltmgr.gui;

import java.awt.Dialog;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import oracle.ewt.lwAWT.BufferedFrame;

/**
 * A throw-away dialog the application shows once at start, off screen and without blocking, so
 * that the first real dialog gets the keyboard focus. It closes itself, and its frame, when it
 * receives the Enter key.
 */
public class HiddenDialog extends Dialog
{
    public HiddenDialog(BufferedFrame owner, String title)
    {
        // Modeless, so the constructor returns while the dialog is shown.
        super(owner, title, false);
        setName(title);
        setUndecorated(true);
        // One pixel in size and placed off screen, so it is never seen.
        setBounds(-100, -100, 1, 1);
        addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                {
                    dispose();
                    // The owner frame passed in is closed too.
                    getOwner().dispose();
                }
            }
        });
        setVisible(true);
    }
}
