/*
 * Builds a grid-bag form with a read-only DN row, a full-width rule text and three password rows
 * (old, new, confirm). The caller fills the DN with setDn and reads the passwords back through the
 * getters. All fields are created in buildContent, so setDn and the getters need it to have run
 * first. Each getter trims its text, so a password of only spaces reads as empty. On each
 * activation the focus goes to the old password field.
 */
package oracle.security.admin.wltmgr.gui;

import java.awt.GridBagLayout;
import java.awt.event.WindowEvent;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;

/**
 * Change of the wallet password: the wallet's DN (read only), the password rules, the old
 * password, the new one and its confirmation.
 */
public class NewPasswordDialog extends BaseDialog
{
    private LWLabel dnLabel;
    private LWTextField dnField;
    private MultiLineLabel ruleLabel;
    private LWLabel oldLabel;
    private LWPasswordField oldField;
    private LWLabel newLabel;
    private LWPasswordField newField;
    private LWLabel confirmLabel;
    private LWPasswordField confirmField;

    public NewPasswordDialog(BufferedFrame frame, String title)
    {
        super(frame, title);
    }

    @Override
    protected EwtContainer buildContent()
    {
        // The fixed 450 by 320 size is set before the five rows are added.
        setSize(450, 320);

        EwtContainer panel = new EwtContainer();
        panel.setLayout(new GridBagLayout());

        // The inherited text field is reused for each caption in turn, so after this method it
        // holds the last caption.
        text = Messages.getMessage("1082", false);
        dnLabel = new LWLabel(text);
        dnField = new LWTextField();
        dnField.setName("DNField");
        // Not editable, so the DN changes only through setDn.
        dnField.setEditable(false);
        addLabelledField(panel, dnLabel, dnField);

        text = Messages.getMessage("1016", false);
        ruleLabel = new MultiLineLabel(text);
        addFullRow(panel, ruleLabel);

        text = Messages.getMessage("1026", false);
        oldLabel = new LWLabel(text);
        oldField = new LWPasswordField();
        oldField.setName("OldPassField");
        addLabelledField(panel, oldLabel, oldField);

        text = Messages.getMessage("1027", false);
        newLabel = new LWLabel(text);
        newField = new LWPasswordField();
        newField.setName("NewPassField");
        addLabelledField(panel, newLabel, newField);

        text = Messages.getMessage("1028", false);
        confirmLabel = new LWLabel(text);
        confirmField = new LWPasswordField();
        confirmField.setName("ConfirmPassField");
        addLabelledField(panel, confirmLabel, confirmField);

        return panel;
    }

    public void setDn(String dn)
    {
        dnField.setText(dn);
    }

    public String getOldPassword()
    {
        // trim() drops leading and trailing spaces. A password that starts or ends with a space
        // loses those characters here and in the other two getters.
        return oldField.getText().trim();
    }

    public String getNewPassword()
    {
        return newField.getText().trim();
    }

    public String getConfirmPassword()
    {
        // This dialog does not compare this value with getNewPassword.
        return confirmField.getText().trim();
    }

    @Override
    public void windowActivated(WindowEvent e)
    {
        // The focus is moved on every activation, not only the first.
        oldField.requestFocus();
    }
}
