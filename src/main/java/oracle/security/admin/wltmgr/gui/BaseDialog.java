package oracle.security.admin.wltmgr.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.dialog.directory.DirectoryDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.security.admin.util.ResourceMessages;

/**
 * Modal base of the wallet manager's dialogs. The constructor builds the body through
 * getContentPanel() (by default buildContent()), then a message line and the OK and Cancel
 * buttons, so a subclass's widgets exist as soon as super() returns. show() and setVisible(true)
 * block until OK, Cancel or the close box hides the dialog; isCancelled() tells how the last
 * show ended.
 */
public class BaseDialog extends JDialog implements ActionListener, WindowListener, KeyListener
{
    // Scratch strings the subclasses fill with label texts.
    protected String text;
    /**
     * Nothing in the base reads these.
     */
    protected String message;
    protected String messageText;

    // The "Owm" message bundle, under both names the subclasses use.
    protected ResourceMessages messages = new ResourceMessages("Owm");
    protected ResourceMessages resources = messages;

    protected PushButton okButton;
    protected PushButton cancelButton;
    // Holds the content, the message line and the buttons; added straight to the dialog.
    protected EwtContainer mainPanel;

    private LWLabel messageLabel;
    private BufferedFrame ownerFrame;
    // A dialog never shown counts as cancelled; each show starts it at false.
    private boolean cancelled = true;

    // Key events go to the focused widget, so they are passed on to this dialog's KeyListener
    // methods while it shows.
    private final KeyEventDispatcher keyForwarder = new KeyEventDispatcher()
    {
        // Returns false in every case, so the event still reaches the focused widget as usual.
        public boolean dispatchKeyEvent(KeyEvent event)
        {
            // isDescendingFrom keeps out key events of other windows, the owner frame included.
            if (event.getComponent() != null &&
                SwingUtilities.isDescendingFrom(event.getComponent(), BaseDialog.this))
            {
                if (event.getID() == KeyEvent.KEY_PRESSED)
                    keyPressed(event);
                else if (event.getID() == KeyEvent.KEY_RELEASED)
                    keyReleased(event);
                else if (event.getID() == KeyEvent.KEY_TYPED)
                    keyTyped(event);
            }
            return false;
        }
    };

    public BaseDialog(BufferedFrame owner, String title)
    {
        super(owner, title, true);
        ownerFrame = owner;
        setName(title);

        okButton = new PushButton(messages.getMessage("1001", false));
        okButton.setName("OK");
        okButton.setDefault(true);
        okButton.setLeftmost(true);
        okButton.addActionListener(this);

        cancelButton = new PushButton(messages.getMessage("1002", false));
        cancelButton.setName("Cancel");
        cancelButton.setRightmost(true);
        cancelButton.addActionListener(this);

        messageLabel = new LWLabel("");
        messageLabel.setName("Message");

        mainPanel = new EwtContainer();
        mainPanel.setLayout(new BorderLayout());
        // getContentPanel and createEggPanel are called from this constructor, before a subclass's
        // field initialisers run. Overrides may set fields that have no initialiser, but must not
        // read initialised ones.
        EwtContainer content = getContentPanel();
        if (content != mainPanel)
            mainPanel.add(content, "Center");

        EwtContainer buttonPanel = new EwtContainer();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);

        EwtContainer messagePanel = new EwtContainer();
        messagePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        messagePanel.add(messageLabel);

        EwtContainer bottomPanel = new EwtContainer();
        bottomPanel.setLayout(new BorderLayout());
        bottomPanel.add(messagePanel, "North");
        bottomPanel.add(buttonPanel, "South");
        mainPanel.add(bottomPanel, "South");

        // JDialog passes setLayout and add to its content pane, which is why addFilling reads the
        // content pane's layout.
        setLayout(new GridBagLayout());
        addFilling(mainPanel);
        // The extra panel goes on a row under mainPanel; both rows have weight 1 and share the
        // spare height.
        EwtContainer eggPanel = createEggPanel();
        if (eggPanel != null)
            addFilling(eggPanel);

        addWindowListener(this);
    }

    private void addFilling(EwtContainer panel)
    {
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets(5, 5, 5, 5);
        ((GridBagLayout) getContentPane().getLayout()).setConstraints(panel, gbc);
        add(panel);
    }

    /**
     * Puts a label and its field on one row of a GridBagLayout panel; the field takes the spare
     * width and ends the row.
     */
    protected void addLabelledField(EwtContainer panel, LWLabel label, Component field)
    {
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 20, 0, 0);
        ((GridBagLayout) panel.getLayout()).setConstraints(label, gbc);
        panel.add(label);

        gbc = new GridBagConstraints();
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(0, 5, 5, 20);
        ((GridBagLayout) panel.getLayout()).setConstraints(field, gbc);
        panel.add(field);
        label.setLabelFor(field);
    }

    /**
     * Puts a component on a row of its own across a GridBagLayout panel.
     */
    protected void addFullRow(EwtContainer panel, Component component)
    {
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(5, 20, 5, 20);
        ((GridBagLayout) panel.getLayout()).setConstraints(component, gbc);
        panel.add(component);
    }

    /**
     * The dialog's own widgets; subclasses build them here. The base adds an empty body.
     */
    protected EwtContainer buildContent()
    {
        return new EwtContainer();
    }

    /**
     * The body put above the message line. Returning mainPanel itself adds no body.
     */
    protected EwtContainer getContentPanel()
    {
        return buildContent();
    }

    /**
     * An extra panel laid out below mainPanel, or null for none.
     */
    protected EwtContainer createEggPanel()
    {
        return null;
    }

    /**
     * Modal: blocks until the dialog is hidden again. On a dialog that already shows it only
     * brings it to the front.
     */
    @Override
    @SuppressWarnings("deprecation")
    public void show()
    {
        // Reset before the modal wait, so a dialog hidden by any means other than cancel() counts
        // as OK.
        cancelled = false;
        KeyboardFocusManager focusManager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        // Removed first, so a second show() on a dialog that already shows does not register the
        // forwarder twice.
        focusManager.removeKeyEventDispatcher(keyForwarder);
        focusManager.addKeyEventDispatcher(keyForwarder);
        // Only a hidden dialog is centred on its owner; one already showing keeps its place.
        if (!isVisible())
            setLocationRelativeTo(getOwner());
        super.show();
        // super.show() returns here once the modal dialog is hidden. While the dialog still shows,
        // as when show() was called on an open dialog, the forwarder stays.
        if (!isVisible())
            focusManager.removeKeyEventDispatcher(keyForwarder);
    }

    public boolean isCancelled()
    {
        return cancelled;
    }

    /** Closes the dialog as OK. */
    protected void accept()
    {
        cancelled = false;
        // cancelled is set first, so it already holds the outcome when hiding ends the modal wait
        // in show().
        setVisible(false);
    }

    /** Closes the dialog as Cancel. */
    protected void cancel()
    {
        cancelled = true;
        setVisible(false);
    }

    /** Called when the close box is used, before the dialog closes as Cancel. */
    public void onClose()
    {
    }

    // The message line below the content.
    public void setMessage(String value)
    {
        messageLabel.setText(value);
    }

    public void setMessageText(String value)
    {
        setMessage(value);
    }

    public void showStatus(String value)
    {
        setMessage(value);
    }

    protected PushButton createButton()
    {
        return new PushButton();
    }

    protected PushButton createBrowseButton()
    {
        PushButton browseButton = new PushButton(messages.getMessage("1003", false));
        browseButton.setName("Browse");
        return browseButton;
    }

    /**
     * Lets the user pick a directory, starting from the one in the field, and puts its path into
     * the field. A cancelled choice leaves the field as it is.
     */
    protected void browse(LWTextField field)
    {
        DirectoryDialog directoryDialog =
            new DirectoryDialog(ownerFrame, messages.getMessage("1665", false));
        File directory = directoryDialog.runDialog(new File(field.getText().trim()));
        if (directory != null)
            field.setText(directory.getPath());
    }

    public void actionPerformed(ActionEvent event)
    {
        // Compared with the current button fields, so a subclass that puts a new button into
        // okButton gets OK behaviour from it. Events from other sources do nothing.
        if (event.getSource() == okButton)
            accept();
        else if (event.getSource() == cancelButton)
            cancel();
    }

    public void windowClosing(WindowEvent event)
    {
        // onClose runs first, while the dialog still shows; then the close ends as Cancel.
        onClose();
        cancel();
    }

    public void windowOpened(WindowEvent event) {}
    public void windowClosed(WindowEvent event) {}
    public void windowIconified(WindowEvent event) {}
    public void windowDeiconified(WindowEvent event) {}
    public void windowActivated(WindowEvent event) {}
    public void windowDeactivated(WindowEvent event) {}

    /**
     * keyForwarder calls these for keys typed inside the dialog, so overrides get them from any
     * widget in it.
     */
    public void keyPressed(KeyEvent event) {}
    public void keyReleased(KeyEvent event) {}
    public void keyTyped(KeyEvent event) {}
}
