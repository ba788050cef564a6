/* Stand-in for the outside application container's detail pane (oracle.sysman.emSDK) of a tree-and-detail component, on Swing. */
package oracle.sysman.emSDK.client.appComponent;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import oracle.sysman.emSDK.adminObj.client.GuiObject;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;

/** The right-hand side of a TreeDetailAppComponent: shows one thing at a time. */
public class TreeDetail extends JPanel
{
    private final ImageLoader imageLoader;

    public TreeDetail(ImageLoader imageLoader)
    {
        super(new BorderLayout());
        this.imageLoader = imageLoader;
    }

    /** Shows component in place of what was shown. */
    public void showComponent(Component component)
    {
        removeAll();
        add(component, BorderLayout.CENTER);
        revalidate();
        repaint();
    }

    /** Shows the property sheet of guiObject with its pages. */
    public void showPropertyPanel(GuiObject guiObject)
    {
        showComponent(guiObject.buildPropertySheet(imageLoader));
    }

    /** Shows image above text (lines split at '\n'), centred on a white page. */
    public void showBannerPanel(Image image, String text)
    {
        JPanel banner = new JPanel(new GridBagLayout());
        banner.setBackground(Color.WHITE);
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.insets = new Insets(10, 10, 10, 10);
        if (image != null)
            banner.add(new JLabel(new ImageIcon(image)), constraints);
        JTextArea textArea = new JTextArea(text);
        textArea.setEditable(false);
        textArea.setOpaque(false);
        banner.add(textArea, constraints);
        showComponent(banner);
    }
}
