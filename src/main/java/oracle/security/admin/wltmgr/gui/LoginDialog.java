/*
 * Dialog for logging in. Row one holds the user label, the user field and an extra push button;
 * row two holds the password label and the password field. The user name is set from outside and
 * never read back here; only the password has a getter, and it returns the value trimmed. Clicks
 * on the extra button go to handleButton, and every other action goes to the base dialog.
 * buildContent must run before setUser or getPassword.
 */
package oracle.security.admin.wltmgr.gui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;

public class LoginDialog extends BaseDialog
{
    private LWLabel userLabel;
    private LWTextField userField;
    private PushButton button;
    private LWLabel passLabel;
    private LWPasswordField passField;
    private BufferedFrame frame;

    public LoginDialog(BufferedFrame frame, String title)
    {
        super(frame, title);
        this.frame = frame;
    }

    @Override
    protected EwtContainer buildContent()
    {
      // A height of 135 fits the two rows.
      setSize(450, 135);

      EwtContainer panel = new EwtContainer();
      panel.setLayout(new GridBagLayout());

      message = Messages.getMessage("1015", false);

      userLabel = new LWLabel(message);
      GridBagConstraints userLabelConstraints = new GridBagConstraints();
      userLabelConstraints.fill = GridBagConstraints.NONE;
      userLabelConstraints.anchor = GridBagConstraints.NORTHWEST;
      // Top and bottom insets of 5 give vertical space here, unlike the other dialogs where labels
      // have no top inset.
      userLabelConstraints.insets = new Insets(5, 10, 5, 5);
      ((GridBagLayout) panel.getLayout()).setConstraints(userLabel, userLabelConstraints);
      panel.add(userLabel);

      userField = new LWTextField();
      userField.setName("UserField");
      GridBagConstraints userFieldConstraints = new GridBagConstraints();
      // No gridwidth REMAINDER is set here, so the row stays open and the button added next sits
      // to the right of the field.
      userFieldConstraints.weightx = 1.0;
      userFieldConstraints.fill = GridBagConstraints.HORIZONTAL;
      userFieldConstraints.anchor = GridBagConstraints.NORTHWEST;
      userFieldConstraints.insets = new Insets(5, 0, 0, 0);
      ((GridBagLayout) panel.getLayout()).setConstraints(userField, userFieldConstraints);
      panel.add(userField);

      // createButton is inherited. Registering this dialog as the listener routes the button's
      // clicks into actionPerformed below.
      button = createButton();
      button.addActionListener(this);
      GridBagConstraints buttonConstraints = new GridBagConstraints();
      buttonConstraints.fill = GridBagConstraints.NONE;
      buttonConstraints.anchor = GridBagConstraints.NORTHWEST;
      // REMAINDER on the button closes row one, so the password label starts row two.
      buttonConstraints.gridwidth = GridBagConstraints.REMAINDER;
      buttonConstraints.insets = new Insets(2, 10, 5, 10);
      ((GridBagLayout) panel.getLayout()).setConstraints(button, buttonConstraints);
      panel.add(button);

      message = Messages.getMessage("1017", false);

      passLabel = new LWLabel(message);
      GridBagConstraints passLabelConstraints = new GridBagConstraints();
      passLabelConstraints.anchor = GridBagConstraints.NORTHWEST;
      passLabelConstraints.fill = GridBagConstraints.NONE;
      passLabelConstraints.insets = new Insets(5, 10, 5, 5);
      ((GridBagLayout) panel.getLayout()).setConstraints(passLabel, passLabelConstraints);
      panel.add(passLabel);

      passField = new LWPasswordField();
      passField.setName("PassField");
      GridBagConstraints passFieldConstraints = new GridBagConstraints();
      passFieldConstraints.weightx = 1.0;
      passFieldConstraints.fill = GridBagConstraints.HORIZONTAL;
      passFieldConstraints.gridwidth = GridBagConstraints.REMAINDER;
      // The right inset of 10 matches the button's right inset, so the password field ends where
      // the button does.
      passFieldConstraints.insets = new Insets(5, 0, 0, 10);
      ((GridBagLayout) panel.getLayout()).setConstraints(passField, passFieldConstraints);
      panel.add(passField);

      return panel;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        // The check compares object identity: only this button goes to handleButton, and any other
        // source, such as the base dialog's own buttons, goes to super.
        if(event.getSource() == button)
            handleButton();
        else
            super.actionPerformed(event);
    }

    private void handleButton()
    {
        // The button currently triggers no action.
    }

    public void setUser(String value)
    {
        // The only way to fill the user field. The class offers no getter for it.
        userField.setText(value);
    }

    public String getPassword()
    {
        // Trimmed, so leading and trailing spaces in the password are dropped.
        return passField.getText().trim();
    }
}
