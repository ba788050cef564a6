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

/**
 * Two rows: the user label, user field and a button on the first, and the password label and field
 * on the second.
 */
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
      setSize(450, 135);

      EwtContainer panel1 = new EwtContainer();
      panel1.setLayout(new GridBagLayout());

      message = Messages.getMessage("1015", false);

      userLabel = new LWLabel(message);
      GridBagConstraints constraint13 = new GridBagConstraints();
      constraint13.fill = GridBagConstraints.NONE;
      constraint13.anchor = GridBagConstraints.NORTHWEST;
      constraint13.insets = new Insets(5, 10, 5, 5);
      ((GridBagLayout) panel1.getLayout()).setConstraints(userLabel, constraint13);
      panel1.add(userLabel);

      userField = new LWTextField();
      userField.setName("UserField");
      GridBagConstraints constraint14 = new GridBagConstraints();
      // No gridwidth is set here, so the field stays in the first row and the button follows it to
      // the right.
      constraint14.weightx = 1.0;
      constraint14.fill = GridBagConstraints.HORIZONTAL;
      constraint14.anchor = GridBagConstraints.NORTHWEST;
      constraint14.insets = new Insets(5, 0, 0, 0);
      ((GridBagLayout) panel1.getLayout()).setConstraints(userField, constraint14);
      panel1.add(userField);

      button = createButton();
      // The dialog listens to this button itself, and actionPerformed keeps its events away from
      // BaseDialog.
      button.addActionListener(this);
      GridBagConstraints constraint15 = new GridBagConstraints();
      constraint15.fill = GridBagConstraints.NONE;
      constraint15.anchor = GridBagConstraints.NORTHWEST;
      // REMAINDER ends the first row after the button, so the password label starts the second
      // row.
      constraint15.gridwidth = GridBagConstraints.REMAINDER;
      constraint15.insets = new Insets(2, 10, 5, 10);
      ((GridBagLayout) panel1.getLayout()).setConstraints(button, constraint15);
      panel1.add(button);

      message = Messages.getMessage("1017", false);

      passLabel = new LWLabel(message);
      GridBagConstraints constraint16 = new GridBagConstraints();
      constraint16.anchor = GridBagConstraints.NORTHWEST;
      constraint16.fill = GridBagConstraints.NONE;
      constraint16.insets = new Insets(5, 10, 5, 5);
      ((GridBagLayout) panel1.getLayout()).setConstraints(passLabel, constraint16);
      panel1.add(passLabel);

      passField = new LWPasswordField();
      passField.setName("PassField");
      GridBagConstraints constraint17 = new GridBagConstraints();
      constraint17.weightx = 1.0;
      constraint17.fill = GridBagConstraints.HORIZONTAL;
      // The password field ends the second row. With label, field and button making three columns
      // above, it spans both the user field and button columns.
      constraint17.gridwidth = GridBagConstraints.REMAINDER;
      constraint17.insets = new Insets(5, 0, 0, 10);
      ((GridBagLayout) panel1.getLayout()).setConstraints(passField, constraint17);
      panel1.add(passField);

      return panel1;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        // Only this button is handled here. Events from any other source go to BaseDialog.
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
        userField.setText(value);
    }

    public String getPassword()
    {
        // Leading and trailing spaces are dropped from the password.
        return passField.getText().trim();
    }
}
