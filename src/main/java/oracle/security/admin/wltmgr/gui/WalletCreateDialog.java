/*
 * Builds a grid-bag form with a full-width rule text, password and confirmation rows, and a
 * two-item wallet type choice. The caller reads back the trimmed passwords and the label of the
 * chosen type. The dialog itself does not compare the two passwords or check them against the
 * rules. clearMessage sets the inherited message to the empty string. On each activation the focus
 * goes to the password field.
 */
package oracle.security.admin.wltmgr.gui;

import java.awt.GridBagLayout;
import java.awt.event.WindowEvent;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.multiLineLabel.MultiLineLabel;

/**
 * New wallet: the password rules, the password and its confirmation, and the wallet type
 * (Standard or PKCS11).
 */
public class WalletCreateDialog extends BaseDialog
{
    private MultiLineLabel ruleLabel;
    private LWLabel passwordLabel;
    private LWPasswordField passwordField;
    private LWLabel confirmLabel;
    private LWPasswordField confirmField;
    private LWLabel typeLabel;
    private LWChoice typeChoice;

    public WalletCreateDialog(BufferedFrame frame, String title)
    {
        super(frame, title);
    }

    @Override
    protected EwtContainer buildContent()
    {
        // The fixed 450 by 300 size is set before the four rows are added.
        setSize(450, 300);

        EwtContainer panel = new EwtContainer();
        panel.setLayout(new GridBagLayout());

        text = Messages.getMessage("1016", false);
        ruleLabel = new MultiLineLabel(text);
        addFullRow(panel, ruleLabel);

        text = Messages.getMessage("1017", false);
        passwordLabel = new LWLabel(text);
        passwordField = new LWPasswordField();
        passwordField.setName("PassField");
        addLabelledField(panel, passwordLabel, passwordField);

        text = Messages.getMessage("1018", false);
        confirmLabel = new LWLabel(text);
        confirmField = new LWPasswordField();
        confirmField.setName("ConfirmPassField");
        addLabelledField(panel, confirmLabel, confirmField);

        text = Messages.getMessage("1816", false);
        typeLabel = new LWLabel(text);
        typeChoice = new LWChoice();
        typeChoice.setName("WalletTypeChoice");
        // The items are message texts, so getWalletType returns one of these two localized
        // strings. Callers tell the types apart by comparing with the same messages.
        typeChoice.addItem(Messages.getMessage("1817", false));
        typeChoice.addItem(Messages.getMessage("1818", false));
        // The first item is chosen unless the user changes it.
        typeChoice.select(0);
        addLabelledField(panel, typeLabel, typeChoice);

        return panel;
    }

    public String getPassword()
    {
        // Surrounding spaces are trimmed here and in getConfirmPassword, so both are compared
        // without them.
        return passwordField.getText().trim();
    }

    public String getConfirmPassword()
    {
        return confirmField.getText().trim();
    }

    /**
     * The label of the chosen wallet type: message 1817 (Standard) or 1818 (PKCS11).
     */
    public String getWalletType()
    {
        return typeChoice.getSelectedItem();
    }

    public void clearMessage()
    {
        // Passes an empty string to the inherited setMessage.
        setMessage("");
    }

    @Override
    public void windowActivated(WindowEvent e)
    {
        // The focus is moved on every activation, not only the first.
        passwordField.requestFocus();
    }
}
