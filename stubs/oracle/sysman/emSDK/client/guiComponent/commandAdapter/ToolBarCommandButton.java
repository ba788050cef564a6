/* Stand-in for the outside application container's command toolbar button (oracle.sysman.emSDK), an oracle.ewt ToolBarItem. */
package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ewt.graphics.ImageStrip;
import oracle.ewt.toolBar.ToolBarItem;
import oracle.sysman.emSDK.client.appComponent.TreeDetailAppComponent;

/** A toolbar button showing an image strip; pressing it issues its command like a MenuCommandItem. */
public class ToolBarCommandButton extends ToolBarItem
{
    private final String command;
    TreeDetailAppComponent appComponent;

    public ToolBarCommandButton(String command, ImageStrip imageStrip)
    {
        super(imageStrip);
        this.command = command;
        addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                CommandAdapter.issueCommand(ToolBarCommandButton.this, appComponent, ToolBarCommandButton.this.command);
            }
        });
    }

    /** The tooltip. */
    public void setHelpText(String text)
    {
        setToolTipText(text);
    }

    /** The very String given to the constructor. */
    public String getCommand()
    {
        return command;
    }
}
