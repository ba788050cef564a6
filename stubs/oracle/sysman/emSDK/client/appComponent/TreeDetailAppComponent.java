/* Stand-in for the outside application container's tree-and-detail application component (oracle.sysman.emSDK), on Swing. */
package oracle.sysman.emSDK.client.appComponent;

import java.awt.BorderLayout;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

import oracle.ewt.splitter.Splitter;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandAdapter;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandEvent;
import oracle.sysman.emSDK.client.guiComponent.selection.SelectionManager;

/**
 * An application component with a data-driven tree on the left and a detail pane on the right, in a
 * Splitter. The container runs the initClient hook when the component is added, and showAboutBox from its
 * Help menu. Commands reach the listeners added with addCommandListener: a command whose string is a
 * registered numeric id goes to that id's listeners with that id, any other to the listeners of id -1
 * (those a CommandAdapter adds in registerWith) with id -1.
 */
public class TreeDetailAppComponent
{
    private final WebApplication container;
    private final TreeMaster treeMaster;
    private final TreeDetail treeDetail;
    private final Splitter splitter;
    private final SelectionManager selectionManager = new SelectionManager();
    private final Map<Integer, List<CommandAdapter>> commandListeners = new HashMap<Integer, List<CommandAdapter>>();
    private Class helpAnchor;
    private String helpRoot;
    private String helpPath;
    private String helpTitle;
    private JDialog helpWindow;
    private JEditorPane helpPage;

    public TreeDetailAppComponent(WebApplication container)
    {
        this.container = container;
        treeMaster = new TreeMaster(new DataDrivenTree(this));
        treeDetail = new TreeDetail(container);
        splitter = new Splitter(treeMaster.getTree(), treeDetail, false);
    }

    /** Hook: sets up the component; called by the container in addApplicationComponent. */
    protected void initClient()
    {
    }

    /** Hook: shows the About box; called from the container's Help menu. */
    protected void showAboutBox()
    {
    }

    /** Hook: whether the application may exit now (asked when the window is closed). */
    public boolean isExitAllowed()
    {
        return true;
    }

    /** Called by the container when it adds this component: runs initClient. */
    public void addedToContainer()
    {
        initClient();
    }

    /** Called by the container's Help > About item: runs showAboutBox. */
    public void aboutBoxRequested()
    {
        showAboutBox();
    }

    public WebApplication getContainer()
    {
        return container;
    }

    /** The splitter holding the tree (left) and the detail pane (right); the container shows it. */
    public Splitter getSplitter()
    {
        return splitter;
    }

    public TreeMaster getTreeMaster()
    {
        return treeMaster;
    }

    public DataDrivenTree getTree()
    {
        return treeMaster.getTree();
    }

    public TreeDetail getTreeDetail()
    {
        return treeDetail;
    }

    /** What is selected in the tree now: one Selection per selected node, typed by the node's id. */
    public SelectionManager getSelectionManager()
    {
        return selectionManager;
    }

    /** listener.commandIssued hears the commands with this id (-1: commands named by their string). */
    public void addCommandListener(CommandAdapter listener, int commandId)
    {
        List<CommandAdapter> listeners = commandListeners.get(commandId);
        if (listeners == null) {
            listeners = new ArrayList<CommandAdapter>();
            commandListeners.put(commandId, listeners);
        }
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    /** Issues command from commandItem to the listeners (see the class comment). */
    public void issueCommand(Object commandItem, String command)
    {
        int commandId = -1;
        try {
            int number = Integer.parseInt(command.trim());
            if (commandListeners.containsKey(number))
                commandId = number;
        } catch (NumberFormatException e) {
            // a command named by its string
        }
        List<CommandAdapter> listeners = commandListeners.get(commandId);
        if (listeners == null)
            return;
        for (CommandAdapter listener : new ArrayList<CommandAdapter>(listeners))
            listener.commandIssued(new CommandEvent(commandItem, command, commandId));
    }

    /**
     * Registers the help book: the class path folder path + root, resolved relative to anchor (as
     * Class.getResource does), whose contents page is index.html; title names its window.
     */
    public void addHelpBook(Class anchor, String root, String path, String title)
    {
        helpAnchor = anchor;
        helpRoot = root;
        helpPath = path;
        helpTitle = title;
        helpWindow = null;
    }

    /** Shows the contents page of the help book in a window. */
    public void showHelpContents()
    {
        if (helpAnchor == null)
            return;
        String name = helpPath + helpRoot + "index.html";
        URL contents = helpAnchor.getResource(name);
        if (contents == null) {
            container.showStatus("Help not found: " + name);
            return;
        }
        if (helpWindow == null) {
            helpPage = new JEditorPane();
            helpPage.setEditable(false);
            helpWindow = new JDialog(container.getFrame(), helpTitle, false);
            helpWindow.getContentPane().add(new JScrollPane(helpPage), BorderLayout.CENTER);
            helpWindow.setSize(640, 480);
            helpWindow.setLocationRelativeTo(container.getFrame());
        }
        showPage(contents);
        helpWindow.setVisible(true);
        helpWindow.toFront();
    }

    private void showPage(URL url)
    {
        try {
            helpPage.setPage(url);
        } catch (IOException e) {
            container.showStatus("Help not found: " + url);
        }
    }
}
