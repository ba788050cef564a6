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

/**
 * Same layout as the download dialog but without a password row: user, server and port, one pair
 * per row.
 */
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
      setSize(450, 220);

      EwtContainer panel1 = new EwtContainer();
      panel1.setLayout(new GridBagLayout());

      // message is the inherited field, overwritten for each label. After this method it holds the
      // port label text.
      message = Messages.getMessage("1201", false);

      userLabel = new LWLabel(message);
      GridBagConstraints constraint13 = new GridBagConstraints();
      // fill NONE and anchor NORTHWEST keep the label at natural size at the top left of
      // its cell.
      constraint13.fill = GridBagConstraints.NONE;
      constraint13.anchor = GridBagConstraints.NORTHWEST;
      constraint13.insets = new Insets(0, 20, 0, 0);
      ((GridBagLayout) panel1.getLayout()).setConstraints(userLabel, constraint13);
      panel1.add(userLabel);

      userField = new LWTextField();
      userField.setName("UserField");
      GridBagConstraints constraint14 = new GridBagConstraints();
      // gridwidth REMAINDER ends the row after the field. weightx 1.0 and fill HORIZONTAL
      // stretch it across the spare width.
      constraint14.gridwidth = GridBagConstraints.REMAINDER;
      constraint14.weightx = 1.0;
      constraint14.fill = GridBagConstraints.HORIZONTAL;
      constraint14.insets = new Insets(0, 5, 5, 20);
      ((GridBagLayout) panel1.getLayout()).setConstraints(userField, constraint14);
      panel1.add(userField);

      userLabel.setLabelFor(userField);

      message = Messages.getMessage("1202", false);
      serverLabel = new LWLabel(message);
      GridBagConstraints constraint6 = new GridBagConstraints();
      constraint6.fill = GridBagConstraints.NONE;
      constraint6.anchor = GridBagConstraints.NORTHWEST;
      constraint6.insets = new Insets(0, 20, 0, 0);
      ((GridBagLayout) panel1.getLayout()).setConstraints(serverLabel, constraint6);
      panel1.add(serverLabel);

      serverField = new LWTextField();
      serverField.setName("ServerField");
      GridBagConstraints constraint7 = new GridBagConstraints();
      constraint7.gridwidth = GridBagConstraints.REMAINDER;
      constraint7.weightx = 1.0;
      constraint7.fill = GridBagConstraints.HORIZONTAL;
      constraint7.insets = new Insets(0, 5, 5, 20);
      ((GridBagLayout) panel1.getLayout()).setConstraints(serverField, constraint7);
      panel1.add(serverField);

      serverLabel.setLabelFor(serverField);

      message = Messages.getMessage("1203", false);
      portLabel = new LWLabel(message);
      GridBagConstraints constraint9 = new GridBagConstraints();
      constraint9.fill = GridBagConstraints.NONE;
      constraint9.anchor = GridBagConstraints.NORTHWEST;
      constraint9.insets = new Insets(0, 20, 0, 0);
      ((GridBagLayout) panel1.getLayout()).setConstraints(portLabel, constraint9);
      panel1.add(portLabel);

      portField = new LWTextField();
      portField.setName("PortField");
      GridBagConstraints constraint10 = new GridBagConstraints();
      constraint10.gridwidth = GridBagConstraints.REMAINDER;
      constraint10.weightx = 1.0;
      constraint10.fill = GridBagConstraints.HORIZONTAL;
      constraint10.insets = new Insets(0, 5, 5, 20);
      ((GridBagLayout) panel1.getLayout()).setConstraints(portField, constraint10);
      panel1.add(portField);

      portLabel.setLabelFor(portField);


      return panel1;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        super.actionPerformed(event);
    }

    public void setServer(String value)
    {
        serverField.setText(value);
    }

    public void setPort(String value)
    {
        portField.setText(value);
    }

    public String getUser()
    {
        return userField.getText().trim();
    }

    public String getServer()
    {
        return serverField.getText().trim();
    }

    public String getPort()
    {
        // Trimmed text, not parsed as a number. An empty field gives "".
        return portField.getText().trim();
    }

    @Override
    public void windowOpened(WindowEvent e)
    {
      // Focus is set only when the window first opens.
      userField.requestFocus();
    }
}
