/*
 * Builds a two-row form: a read-only DN field and a password field whose caption starts as message
 * 1603. setPrompt can replace that caption. setPrompt, setDn and setPassword change fields created
 * in buildContent, so they need it to have run. The password field gets the focus on each
 * activation.
 */
package oracle.security.admin.wltmgr.gui;

import java.awt.GridBagLayout;
import java.awt.event.WindowEvent;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;

/**
 * Asks for a wallet's password: the wallet's DN (read only) and the password under a prompt the
 * caller sets.
 */
public class WalletPasswordDialog extends BaseDialog
{
    private LWLabel dnLabel;
    private LWTextField dnField;
    private LWLabel passwordLabel;
    private LWPasswordField passwordField;

    public WalletPasswordDialog(BufferedFrame frame, String title)
    {
        super(frame, title);
    }

    @Override
    protected EwtContainer buildContent()
    {
        setSize(450, 160);

        EwtContainer panel = new EwtContainer();
        panel.setLayout(new GridBagLayout());

        text = Messages.getMessage("1082", false);
        dnLabel = new LWLabel(text);
        dnField = new LWTextField();
        dnField.setName("DNField");
        // Not editable, so the DN changes only through setDn.
        dnField.setEditable(false);
        addLabelledField(panel, dnLabel, dnField);

        text = Messages.getMessage("1603", false);
        passwordLabel = new LWLabel(text);
        passwordField = new LWPasswordField();
        passwordField.setName("PassField");
        addLabelledField(panel, passwordLabel, passwordField);

        return panel;
    }

    /**
     * The label of the password field.
     */
    public void setPrompt(String prompt)
    {
        // Changes only the caption; the field and its text stay as they are.
        passwordLabel.setText(prompt);
    }

    public void setDn(String dn)
    {
        dnField.setText(dn);
    }

    public String getPassword()
    {
        // Leading and trailing spaces are dropped, so a password of only spaces reads as empty.
        return passwordField.getText().trim();
    }

    public void setPassword(String password)
    {
        // Sets the text as given, without trimming; setPassword("") empties the field.
        passwordField.setText(password);
    }

    @Override
    public void windowActivated(WindowEvent e)
    {
        passwordField.requestFocus();
    }
}
