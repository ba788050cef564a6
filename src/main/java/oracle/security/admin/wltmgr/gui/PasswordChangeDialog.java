/*
 * Shows a read-only wallet location and a password field above a message area, built on
 * BaseDialog, which supplies the shared dialog behaviour and message handling. Callers fill the
 * location with setWalletLocation, show the dialog, and read the trimmed password back with
 * getPassword.
 */
package oracle.security.admin.wltmgr.gui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;

public class PasswordChangeDialog extends BaseDialog {

    private LWLabel walletLocLabel;
    private MultiLineLabel messageLabel;
    private EwtContainer innerPanel;
    private LWTextField walletLocField;
    private PushButton browseButton;
    private LWLabel passwordLabel;
    private LWPasswordField passwordField;
    private LWLabel userLabel;
    private LWTextField userField;
    private BufferedFrame parentFrame;

    /** Create dialog */
    public PasswordChangeDialog( BufferedFrame parentFrame, String title ) {
        super(parentFrame, title);
	this.parentFrame = parentFrame;
    }


    protected EwtContainer buildContent() {
        setSize(450, 200);

        EwtContainer panel = new EwtContainer();

	GridBagLayout gbl = new GridBagLayout();
	panel.setLayout( gbl );

        innerPanel = new EwtContainer();

	// One GridBagLayout instance serves both panel and innerPanel; this works because
	// GridBagLayout keeps its constraints per component, and each component is registered through
	// the layout of the container it is added to.
	innerPanel.setLayout( gbl );

	GridBagConstraints gbc = new GridBagConstraints();
	// gridwidth REMAINDER, so innerPanel ends its row and sits above the message.
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	gbc.weightx = 1.0;
	gbc.anchor = gbc.NORTH;
	gbc.fill = gbc.HORIZONTAL;
	gbc.insets = new Insets(5,0,5,0);
	((GridBagLayout) panel.getLayout()).setConstraints(innerPanel, gbc);
	panel.add(innerPanel);

	text = Messages.getMessage("1014", false);
	walletLocLabel = new LWLabel(text);
	gbc = new GridBagConstraints();
	gbc.fill=gbc.NONE;
	gbc.insets = new Insets(5,20,5,5);
	((GridBagLayout) innerPanel.getLayout()).setConstraints(walletLocLabel, gbc);
	innerPanel.add(walletLocLabel);

	walletLocField = new LWTextField();
	walletLocField.setName("Wallet_Loc");
	//walletLocation is not editable
	walletLocField.setEditable(false);
	gbc = new GridBagConstraints();
	gbc.weightx = 1.0;
	gbc.fill = GridBagConstraints.HORIZONTAL;
	gbc.gridwidth = gbc.REMAINDER;
	gbc.insets = new Insets(5,0,0,20);
	((GridBagLayout)innerPanel.getLayout()).setConstraints(walletLocField, gbc);
	innerPanel.add(walletLocField);
	walletLocLabel.setLabelFor(walletLocField);

	browseButton = createBrowseButton();
	browseButton.addActionListener(this);
	gbc = new GridBagConstraints();
	gbc.fill = gbc.NONE;
	gbc.gridwidth = gbc.REMAINDER;
	gbc.insets = new Insets(8,10,5,20);
	((GridBagLayout)innerPanel.getLayout()).setConstraints(browseButton, gbc);



	text = Messages.getMessage("1015", false);
	userLabel = new LWLabel(text);
	gbc = new GridBagConstraints();
	gbc.anchor = gbc.NORTHWEST;
	gbc.fill=gbc.NONE;
	gbc.insets = new Insets(5,20,5,5);
	((GridBagLayout) innerPanel.getLayout()).setConstraints(userLabel, gbc);

	userField = new LWTextField();
	userField.setName("UserField");
	userField.setEditable(false);
	gbc = new GridBagConstraints();
	gbc.weightx = 1.0;
	gbc.fill = GridBagConstraints.HORIZONTAL;
	gbc.gridwidth = gbc.REMAINDER;
	gbc.insets = new Insets(5,0,0,20);
	((GridBagLayout)innerPanel.getLayout()).setConstraints(userField, gbc);
	userLabel.setLabelFor(userField);

	// Build Password label, location & field
	text = Messages.getMessage("1017", false);
	passwordLabel = new LWLabel(text);
	gbc = new GridBagConstraints();
	gbc.fill=gbc.NONE;
	gbc.insets = new Insets(5,20,5,5);
	((GridBagLayout) innerPanel.getLayout()).setConstraints(passwordLabel, gbc);
	innerPanel.add(passwordLabel);

	// The password field masks the typed text; getPassword later reads it with surrounding spaces
	// trimmed.
	passwordField = new LWPasswordField();
	passwordField.setName("PassField");
	gbc = new GridBagConstraints();
	gbc.weightx = 1.0;
	gbc.fill = GridBagConstraints.HORIZONTAL;
	gbc.gridwidth = gbc.REMAINDER;
	gbc.insets = new Insets(5,0,0,20);
	((GridBagLayout)innerPanel.getLayout()).setConstraints(passwordField, gbc);
	innerPanel.add(passwordField);
	passwordLabel.setLabelFor(passwordField);



	// Build the message panel
	text = Messages.getMessage("1021", false);
        messageLabel = new MultiLineLabel(text);
	messageLabel.setLayout(gbl);
	gbc = new GridBagConstraints();
 	gbc.weightx = 1.0;
 	// A weighty of 1.0 gives the message label all spare vertical space, so it grows with the
 	// dialog while innerPanel keeps its height at the top.
 	gbc.weighty = 1.0;
	gbc.anchor = gbc.SOUTH;
	gbc.fill =  GridBagConstraints.BOTH;
	gbc.insets = new Insets(5,20,5,20);
	((GridBagLayout) panel.getLayout()).setConstraints(messageLabel, gbc);
	panel.add(messageLabel);

        return panel;
    }

    public void actionPerformed(ActionEvent e) {

        if (e.getSource() == browseButton) {
            // Browse handling belongs to BaseDialog, which receives walletLocField as its target;
            // any other source goes to the superclass handler.
            super.browse(walletLocField);
        } else {
            super.actionPerformed(e);
        }

    }


    public void setUser(String value){
	userField.setText(value);
    }


    public void setWalletLocation(String value){
        walletLocField.setText(value);
    }


    public String getPassword()
    {
        // Trimming means leading or trailing spaces typed as part of the password are not
        // returned.
        return passwordField.getText().trim();
    }


    public void windowActivated(java.awt.event.WindowEvent e) {
        //reset message
        setMessage(Messages.getMessage("1021", false));
        // Each activation resets the message text and puts focus back in the password field, the
        // only editable input in the form.
        passwordField.requestFocus();
    }

}
