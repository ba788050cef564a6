/* Stand-in for the outside UI toolkit's modal message box (oracle.ewt), built on Swing's JOptionPane. */
package oracle.ewt.alert;

import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * A modal message box. kind: 0 information, 1 question, 2 warning. buttons: 3 Yes and No, any
 * other value OK only. runAlert shows it (a JDialog named "Alert" with JButtons) and returns
 * 1 for Yes or OK, 2 for No, 0 when the box is closed without a button.
 */
public class Alert
{
    private final Frame parent;
    private final String message;
    private final int kind;
    private final int buttons;
    private String title;

    public Alert(Frame parent, String message, int kind, int buttons)
    {
        this.parent = parent;
        this.message = message;
        this.kind = kind;
        this.buttons = buttons;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public int runAlert()
    {
        int messageType = kind == 1 ? JOptionPane.QUESTION_MESSAGE
                        : kind == 2 ? JOptionPane.WARNING_MESSAGE : JOptionPane.INFORMATION_MESSAGE;
        int optionType = buttons == 3 ? JOptionPane.YES_NO_OPTION : JOptionPane.DEFAULT_OPTION;
        JOptionPane pane = new JOptionPane(message, messageType, optionType)
        {
            // Long messages are wrapped at this many characters a line.
            public int getMaxCharactersPerLineCount()
            {
                return 80;
            }
        };
        JDialog dialog = pane.createDialog(parent, title);
        dialog.setName("Alert");
        dialog.setVisible(true);
        dialog.dispose();

        Object answer = pane.getValue();
        if (!(answer instanceof Integer))
            return 0;
        int option = (Integer) answer;
        if (option == JOptionPane.YES_OPTION)
            return 1;
        return option == JOptionPane.NO_OPTION ? 2 : 0;
    }
}
