/*
 * Builds a property page with an icon, a wrapped message and one push button. Pressing the button
 * runs a dialog loop that asks for a library and a password and calls convertToPKCS11 on the
 * client it gets from the main component's detail component. onCreatePage places the button panel
 * above a filler that takes the spare height. actionPerformed sends only this page's button to
 * promptAndConvert. The MessageBundle is static, so each constructor call resets the package on
 * that one shared instance. After a successful conversion the main component's wallet tree is
 * expanded.
 */
package oracle.security.admin.wltmgr.gui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.security.admin.util.BundleImageCache;
import oracle.security.admin.wltmgr.owma.MainComponent;
import oracle.security.admin.wltmgr.owmo.OwmoClient;
import oracle.security.admin.wltmgr.owma.WalletCommands;
import oracle.security.wallet.NZException;
import oracle.sysman.emSDK.adminObj.client.PropertyPage;
import oracle.sysman.emSDK.common.nls.MessageBundle;

public class ConvertPropertyPage extends PropertyPage implements ActionListener
{
    /**
     * Holds the message text fetched last. createButtonPanel uses it first for the label and then
     * for the button caption, so once the panel is built it holds the caption.
     */
    protected String messageText;
    private BundleImageCache imageResources;
    protected static MessageBundle messages = new MessageBundle("Owm");

    /**
     * Kept from the constructor, but the conversion goes through the detail component's client,
     * not through this field.
     */
    OwmoClient client = null;

    private MultiLineLabel label;
    private PushButton button;
	/**
	 * Supplies the frame that owns the dialog, the command object used for errors and conversion,
	 * and the wallet tree that is expanded after a success.
	 */
	private MainComponent context;


    public ConvertPropertyPage(String s, OwmoClient c, MainComponent m)
    {
        super(s);
        imageResources = new BundleImageCache("Owm");
        messages.setPackage("oracle.security.resources");
        client = c;
		context = m;
    }


    protected void initializePage()
    {
    }


    protected Image loadImage(String name)
    {
        return (imageResources.getImage(name));
    }


    protected Image getIcon()
    {
        return null;
    }


    /**
     * The parent must already use a GridBagLayout, or the cast throws ClassCastException. The
     * image goes in its own row at the top left, with 22 pixels of internal padding each way.
     */
    protected void addImage(EwtContainer parent, String name)
    {
        GridBagLayout layout = (GridBagLayout)parent.getLayout();
        Image image = imageResources.getImage(name);
        ImageCanvas ic = new ImageCanvas(image);

        GridBagConstraints constraints = new GridBagConstraints();
        constraints.anchor    = GridBagConstraints.NORTHWEST;
        constraints.fill      = GridBagConstraints.NONE;
        constraints.insets    = new Insets(20,20,0,5);
        constraints.ipadx     = 22;
        constraints.ipady     = 22;
        constraints.weightx   = 0.0;
        constraints.weighty   = 0.8;
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        layout.setConstraints(ic, constraints);
        parent.add(ic);
    }


    /**
     * The button panel keeps only its preferred height (weighty 0). The filler below it has
     * weighty 1 and fill BOTH, so it takes all remaining space and keeps the panel at the top of
     * the page.
     */
    protected void onCreatePage()
    {
        this.setLayout(new GridBagLayout());

        EwtContainer content = createButtonPanel();
        GridBagConstraints c = new GridBagConstraints();
        c.anchor    = GridBagConstraints.NORTHWEST;
        c.fill      = GridBagConstraints.HORIZONTAL;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.weightx   = 1.0;
        c.weighty   = 0.0;
        c.insets    = new Insets(10, 5, 5, 5);
        ((GridBagLayout)this.getLayout()).setConstraints(content, c);
        this.add(content);

        EwtContainer filler = new EwtContainer();

        c = new GridBagConstraints();
        c.anchor    = GridBagConstraints.NORTHWEST;
        c.fill      = GridBagConstraints.BOTH;
        c.weightx   = 1.0;
        c.weighty   = 1.0;
        c.insets    = new Insets(5, 5, 5, 5);
        ((GridBagLayout)this.getLayout()).setConstraints(filler, c);
        this.add(filler);
    }


    /**
     * This loop reaches only the page's direct children, the button panel and the filler; whether
     * their own children change depends on those containers.
     */
    public void setEnabled(boolean enable)
    {
        super.setEnabled(enable);
        for (int i=0; i < this.getComponentCount(); i++)
            this.getComponent(i).setEnabled(enable);
    }


    /**
     * Every widget uses gridwidth REMAINDER, so the image, label and button stack as three rows.
     * The label stretches across the width, while the button keeps its size and sits on the right.
     * initializePage runs last, once all three widgets exist.
     */
    protected EwtContainer createButtonPanel()
    {
        EwtContainer panel = new EwtContainer();
        panel.setLayout(new GridBagLayout());

		Image image = loadImage("1038");
		ImageCanvas ic = new ImageCanvas(image);

		GridBagConstraints constraints = new GridBagConstraints();
        constraints.anchor    = GridBagConstraints.NORTHWEST;
        constraints.fill      = GridBagConstraints.NONE;
        constraints.insets    = new Insets(0,20,0,5);
        constraints.weightx   = 0.0;
        constraints.weighty   = 0.8;
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        ((GridBagLayout)panel.getLayout()).setConstraints(ic, constraints);
        panel.add(ic);

        messageText = messages.getMessage("1836", false);
        label = new MultiLineLabel(WordWrapper.getTextWrapper(), messageText);
        GridBagConstraints c = new GridBagConstraints();
        c.anchor    = GridBagConstraints.NORTHWEST;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.weightx   = 1.0;
        c.fill      = GridBagConstraints.HORIZONTAL;
        c.insets    = new Insets(5, 20, 0, 5);
        ((GridBagLayout)panel.getLayout()).setConstraints(label, c);
        panel.add(label);

        button = new PushButton();
        button.setLeftmost(true);
        button.setRightmost(true);
        messageText = messages.getMessage("1834", false);
        button.setLabel(messageText);
        button.addActionListener(this);
        c = new GridBagConstraints();
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.NORTHEAST;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(4, 5, 0, 14);
        ((GridBagLayout)panel.getLayout()).setConstraints(button, c);
        panel.add(button);

        initializePage();

        return(panel);
    }


    /**
     * Events from any other source are ignored.
     */
    public void actionPerformed(ActionEvent event)
    {
		if (event.getSource() == button)
		{
			promptAndConvert();
		}
	}

	/**
	 * Repeats until one of four things happens: a conversion succeeds, the user cancels, an error
	 * code other than 43002 or 43000 occurs, or three 43002 failures have built up. For example,
	 * two 43002 failures followed by a 43000 leave count at 2 and prompt again; a third 43002
	 * brings count to 3 and the loop ends after showing its error.
	 */
	public void promptAndConvert()
	{
        String message = messages.getMessage("1822", false);
        Pkcs11InfoDialog passDialog = new Pkcs11InfoDialog(context.getBufferedFrame(), message);
        int count = 0;
        WalletCommands cmds = context.getDetailComponent();
        do
        {
            passDialog.show();
            // Shows the same dialog again each time it is confirmed with an empty password,
            // reporting an error each time; cancelling ends this inner loop.
            while ((!passDialog.isCancelled()) &&
                   (passDialog.getPassword().equals("")))
            {
                if ((!passDialog.isCancelled()) &&
                    (passDialog.getPassword().equals("")))
                {
                    message = messages.getMessage("1596", false);
                    cmds.showError(message);
                }
                passDialog.show();
            }
            if (passDialog.isCancelled())
            {
                return;
            }

            try
            {
                // On success the tree is expanded and the method returns at once, without touching
                // count.
                cmds.getClient().convertToPKCS11(
                       passDialog.getLibrary(), passDialog.getPassword());
				context.expandWalletTree();
                return;
            }
            catch (NZException nze)
            {
                // only error 43002 counts towards the three allowed attempts
                if (43002 == nze.error)
                {
                    message = messages.getMessage("1823", false);
                    ++count;
                }
                else if (nze.error == 43000)
                {
                    // Error 43000 shows its message and prompts again without raising count, so on
                    // its own it never ends the loop.
                    message = messages.getMessage("1824", false);
                }
                else
                {
                    // Any other error code is reported and ends the method immediately.
                    message = messages.getMessage("1833", false);
                    cmds.showError(message);
                    return;
                }
                cmds.showError(message);
            }
        } while (count < 3);
        return;
    }


}
