/* Stand-in for the outside application container's command menu item (oracle.sysman.emSDK), built on Swing's JMenuItem. */
package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import oracle.sysman.emSDK.client.appComponent.TreeDetailAppComponent;

/**
 * A menu item bound to a command string; choosing it issues the command to the application component it
 * belongs to (see CommandAdapter). A numeric command string reaches the listeners added for that id.
 * The label may mark its mnemonic with '&' and end with a tab and a shortcut, e.g. "&New...\tCtrl+N".
 */
public class MenuCommandItem extends JMenuItem
{
    private final String command;
    TreeDetailAppComponent appComponent;

    public MenuCommandItem(String command, String label)
    {
        this.command = command;
        setLabelText(this, label);
        addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                CommandAdapter.issueCommand(MenuCommandItem.this, appComponent, MenuCommandItem.this.command);
            }
        });
    }

    /** The very String given to the constructor. */
    public String getCommand()
    {
        return command;
    }

    /** Sets text, mnemonic ('&' before a letter) and shortcut (after a tab, e.g. "Ctrl+N" or "Alt+F4"). */
    static void setLabelText(JMenuItem item, String label)
    {
        String text = label;
        int tab = text.indexOf('\t');
        if (tab >= 0) {
            String shortcut = text.substring(tab + 1).trim();
            text = text.substring(0, tab);
            int plus = shortcut.lastIndexOf('+');
            if (plus > 0) {
                String modifiers = shortcut.substring(0, plus).replace('+', ' ').toLowerCase().replace("ctrl", "control");
                item.setAccelerator(KeyStroke.getKeyStroke(modifiers + " " + shortcut.substring(plus + 1).toUpperCase()));
            }
        }
        int amp = text.indexOf('&');
        if (amp >= 0 && amp + 1 < text.length()) {
            text = text.substring(0, amp) + text.substring(amp + 1);
            item.setText(text);
            item.setMnemonic(Character.toUpperCase(text.charAt(amp)));
            item.setDisplayedMnemonicIndex(amp);
        } else {
            item.setText(text);
        }
    }
}
