/* Stand-in for the outside application container's checkable command menu item (oracle.sysman.emSDK), built on Swing's JCheckBoxMenuItem. */
package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;

import oracle.sysman.emSDK.client.appComponent.TreeDetailAppComponent;

/**
 * A check box menu item bound to a command string. Choosing it flips its state (getState/setState) and then
 * issues the command, so the command sees the new state. Labels as in MenuCommandItem.
 */
public class CheckboxMenuCommandItem extends JCheckBoxMenuItem
{
    private final String command;
    TreeDetailAppComponent appComponent;

    public CheckboxMenuCommandItem(String command, String label)
    {
        this.command = command;
        MenuCommandItem.setLabelText(this, label);
        addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                CommandAdapter.issueCommand(CheckboxMenuCommandItem.this, appComponent,
                                            CheckboxMenuCommandItem.this.command);
            }
        });
    }

    /** The very String given to the constructor. */
    public String getCommand()
    {
        return command;
    }
}
