/*
 * Dialog that collects a user, a server and a port for an LDAP lookup, as three label and field
 * rows on a GridBagLayout. There is no password row. buildContent must run before the setters and
 * getters, because they use the fields it creates. Server and port can be prefilled, and all three
 * values are read back trimmed. Focus goes to the user field when the window opens.
 */
package oracle.security.admin.wltmgr.gui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;

public class LdapSmimeDialog extends BaseDialog
{
    private LWLabel userLabel;
    private LWTextField userField;
    private LWLabel serverLabel;
    private LWTextField serverField;
    private LWLabel portLabel;
    private LWTextField portField;
    private BufferedFrame frame;

    public LdapSmimeDialog(BufferedFrame frame, String title)
    {
        super(frame, title);
        this.frame = frame;
    }

    @Override
    protected EwtContainer buildContent()
    {
      // The height is 220 rather than the 260 used for four rows, since this dialog has three
      // rows.
      setSize(450, 220);

      EwtContainer panel = new EwtContainer();
      panel.setLayout(new GridBagLayout());

      // Reuses the inherited message field to hold each label's text while that label is built.
      message = Messages.getMessage("1201", false);

      userLabel = new LWLabel(message);
      GridBagConstraints userLabelConstraints = new GridBagConstraints();
      // fill NONE and anchor NORTHWEST keep the label at natural size at the top left of
      // its cell.
      userLabelConstraints.fill = GridBagConstraints.NONE;
      userLabelConstraints.anchor = GridBagConstraints.NORTHWEST;
      userLabelConstraints.insets = new Insets(0, 20, 0, 0);
      ((GridBagLayout) panel.getLayout()).setConstraints(userLabel, userLabelConstraints);
      panel.add(userLabel);

      userField = new LWTextField();
      userField.setName("UserField");
      GridBagConstraints userFieldConstraints = new GridBagConstraints();
      // gridwidth REMAINDER ends the row after the field. weightx 1.0 and fill HORIZONTAL
      // stretch it across the spare width.
      userFieldConstraints.gridwidth = GridBagConstraints.REMAINDER;
      userFieldConstraints.weightx = 1.0;
      userFieldConstraints.fill = GridBagConstraints.HORIZONTAL;
      userFieldConstraints.insets = new Insets(0, 5, 5, 20);
      ((GridBagLayout) panel.getLayout()).setConstraints(userField, userFieldConstraints);
      panel.add(userField);

      // Links the label to its field so the two behave as one labelled control.
      userLabel.setLabelFor(userField);

      message = Messages.getMessage("1202", false);
      serverLabel = new LWLabel(message);
      GridBagConstraints serverLabelConstraints = new GridBagConstraints();
      serverLabelConstraints.fill = GridBagConstraints.NONE;
      serverLabelConstraints.anchor = GridBagConstraints.NORTHWEST;
      serverLabelConstraints.insets = new Insets(0, 20, 0, 0);
      ((GridBagLayout) panel.getLayout()).setConstraints(serverLabel, serverLabelConstraints);
      panel.add(serverLabel);

      serverField = new LWTextField();
      serverField.setName("ServerField");
      GridBagConstraints serverFieldConstraints = new GridBagConstraints();
      serverFieldConstraints.gridwidth = GridBagConstraints.REMAINDER;
      serverFieldConstraints.weightx = 1.0;
      serverFieldConstraints.fill = GridBagConstraints.HORIZONTAL;
      serverFieldConstraints.insets = new Insets(0, 5, 5, 20);
      ((GridBagLayout) panel.getLayout()).setConstraints(serverField, serverFieldConstraints);
      panel.add(serverField);

      serverLabel.setLabelFor(serverField);

      // The port label here takes its text from a different key than the port label in the
      // download dialog.
      message = Messages.getMessage("1203", false);
      portLabel = new LWLabel(message);
      GridBagConstraints portLabelConstraints = new GridBagConstraints();
      portLabelConstraints.fill = GridBagConstraints.NONE;
      portLabelConstraints.anchor = GridBagConstraints.NORTHWEST;
      portLabelConstraints.insets = new Insets(0, 20, 0, 0);
      ((GridBagLayout) panel.getLayout()).setConstraints(portLabel, portLabelConstraints);
      panel.add(portLabel);

      portField = new LWTextField();
      portField.setName("PortField");
      GridBagConstraints portFieldConstraints = new GridBagConstraints();
      portFieldConstraints.gridwidth = GridBagConstraints.REMAINDER;
      portFieldConstraints.weightx = 1.0;
      portFieldConstraints.fill = GridBagConstraints.HORIZONTAL;
      portFieldConstraints.insets = new Insets(0, 5, 5, 20);
      ((GridBagLayout) panel.getLayout()).setConstraints(portField, portFieldConstraints);
      panel.add(portField);

      portLabel.setLabelFor(portField);


      return panel;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        // Delegates unchanged, so the base dialog decides what every button does.
        super.actionPerformed(event);
    }

    public void setServer(String value)
    {
        // Lets the caller show a default server before the dialog opens. The user can overwrite
        // it.
        serverField.setText(value);
    }

    public void setPort(String value)
    {
        portField.setText(value);
    }

    public String getUser()
    {
        // Blanks at either end are removed, so input of only spaces comes back as an empty string.
        return userField.getText().trim();
    }

    public String getServer()
    {
        return serverField.getText().trim();
    }

    public String getPort()
    {
        // Returned as text with no numeric check. Parsing and range checks are left to the caller.
        return portField.getText().trim();
    }

    @Override
    public void windowOpened(WindowEvent e)
    {
      // Focus starts in the user field, the top row.
      userField.requestFocus();
    }
}
