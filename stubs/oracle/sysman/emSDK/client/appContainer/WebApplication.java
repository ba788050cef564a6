/* Stand-in for the outside application container (oracle.sysman.emSDK), on Swing: frame, menus, toolbar, status line. */
package oracle.sysman.emSDK.client.appContainer;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.lwAWT.lwMenu.LWMenuBar;
import oracle.ewt.lwAWT.lwMenu.LWMenuSeparator;
import oracle.ewt.toolBar.ToolBar;
import oracle.sysman.emSDK.client.appComponent.TreeDetailAppComponent;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MenuCommandItem;

/**
 * The application shell. A subclass sets itself up in init and is shown by start; main does both for the
 * class named by its argument. The frame holds, top to bottom: title-area images, toolbars, the
 * application components and the status line. The menu bar starts with the container's File menu and ends
 * with Help (Help Contents issues command "3016" to the components; the third item shows the Java version;
 * About runs the component's showAboutBox).
 */
public class WebApplication implements ImageLoader
{
    private final BufferedFrame frame = new BufferedFrame();
    private final LWMenuBar menuBar = new LWMenuBar();
    private final LWMenu helpMenu = new LWMenu("Help");
    private final JPanel titleArea = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
    private final JPanel toolBarArea = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
    private final JPanel componentArea = new JPanel(new BorderLayout());
    private final JLabel statusLine = new JLabel(" ");
    private final List<TreeDetailAppComponent> components = new ArrayList<TreeDetailAppComponent>();

    public WebApplication()
    {
        LWMenu fileMenu = new LWMenu("File");
        fileMenu.getSubMenu().add(menuItem("Exit", new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                exitIfAllowed();
            }
        }));
        menuBar.add(fileMenu);

        final MenuCommandItem contents = new MenuCommandItem("3016", "Help Contents");
        contents.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                for (TreeDetailAppComponent component : components)
                    component.issueCommand(contents, contents.getCommand());
            }
        });
        helpMenu.getSubMenu().add(contents);
        helpMenu.getSubMenu().add(new LWMenuSeparator());
        helpMenu.getSubMenu().add(menuItem("Java Version", new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                JOptionPane.showMessageDialog(frame, "Java " + System.getProperty("java.version") + " ("
                                              + System.getProperty("java.vendor") + ")");
            }
        }));
        helpMenu.getSubMenu().add(menuItem("About", new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                for (TreeDetailAppComponent component : components)
                    component.aboutBoxRequested();
            }
        }));
        menuBar.add(helpMenu);
        frame.setJMenuBar(menuBar);

        JPanel top = new JPanel(new BorderLayout());
        top.add(titleArea, BorderLayout.NORTH);
        top.add(toolBarArea, BorderLayout.SOUTH);
        statusLine.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
        frame.getContentPane().add(top, BorderLayout.NORTH);
        frame.getContentPane().add(componentArea, BorderLayout.CENTER);
        frame.getContentPane().add(statusLine, BorderLayout.SOUTH);
        frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e)
            {
                exitIfAllowed();
            }
        });
    }

    /** Creates the application class named by args[0], then calls its init and start. */
    public static void main(String[] args) throws Exception
    {
        WebApplication application =
            (WebApplication) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        application.init();
        application.start();
    }

    /** Hook: sets the application up before it is shown. */
    public void init()
    {
    }

    /** Hook: shows the frame. */
    public void start()
    {
        frame.validate();
        frame.setVisible(true);
    }

    /** The top-level frame, a BufferedFrame. */
    public Frame getFrame()
    {
        return frame;
    }

    public void setFrameSize(int width, int height)
    {
        frame.setSize(width, height);
    }

    /** Shows the name in the frame's title. */
    public void setApplicationName(String name)
    {
        frame.setTitle(name);
    }

    public void addTitleAreaImage(Image image)
    {
        titleArea.add(new JLabel(new ImageIcon(image)));
    }

    public void showStatus(String text)
    {
        statusLine.setText(text);
    }

    public LWMenuBar getMenuBar()
    {
        return menuBar;
    }

    public LWMenu getHelpMenu()
    {
        return helpMenu;
    }

    /** Shows toolBar below the title area. */
    public void addToolBar(ToolBar toolBar)
    {
        toolBarArea.add(toolBar);
        toolBarArea.revalidate();
    }

    /** Adds the component: its initClient runs now, then its tree and detail pane fill the frame. */
    public void addApplicationComponent(TreeDetailAppComponent component)
    {
        components.add(component);
        component.addedToContainer();
        componentArea.add(component.getSplitter(), BorderLayout.CENTER);
        componentArea.revalidate();
    }

    /** Closes the frame and ends the program. */
    public void exit()
    {
        frame.dispose();
        System.exit(0);
    }

    private void exitIfAllowed()
    {
        for (TreeDetailAppComponent component : components) {
            if (!component.isExitAllowed())
                return;
        }
        exit();
    }

    private static JMenuItem menuItem(String label, ActionListener action)
    {
        JMenuItem item = new JMenuItem(label);
        item.addActionListener(action);
        return item;
    }
}
