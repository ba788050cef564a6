package oracle.security.admin.wltmgr.gui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;

public class PassphraseDialog extends BaseDialog
{
    private LWLabel passwordLabel;
    private LWTextField passwordField;
    private BufferedFrame frame;

    public PassphraseDialog(BufferedFrame frame, String title)
    {
        super(frame, title);
        this.frame = frame;
    }

    @Override
    protected EwtContainer buildContent()
    {
      // Fixed size that fits the single label and field row built below.
      setSize(450, 130);

      EwtContainer panel1 = new EwtContainer();
      panel1.setLayout(new GridBagLayout());

      message = Messages.getMessage("1204", false);
      passwordLabel = new LWLabel(message);
      GridBagConstraints constraint13 = new GridBagConstraints();
      constraint13.fill = GridBagConstraints.NONE;
      // fill NONE and anchor NORTHWEST, so the label keeps its natural size at the top left of its
      // cell.
      constraint13.anchor = GridBagConstraints.NORTHWEST;
      constraint13.insets = new Insets(0, 20, 0, 0);
      ((GridBagLayout) panel1.getLayout()).setConstraints(passwordLabel, constraint13);
      panel1.add(passwordLabel);

      passwordField = new LWPasswordField();
      passwordField.setName("PassField");
      GridBagConstraints constraint14 = new GridBagConstraints();
      // gridwidth REMAINDER ends the row. weightx 1.0 with fill HORIZONTAL lets the
      // field take all spare width.
      constraint14.gridwidth = GridBagConstraints.REMAINDER;
      constraint14.weightx = 1.0;
      constraint14.fill = GridBagConstraints.HORIZONTAL;
      constraint14.insets = new Insets(0, 5, 5, 20);
      ((GridBagLayout) panel1.getLayout()).setConstraints(passwordField, constraint14);
      panel1.add(passwordField);

      passwordLabel.setLabelFor(passwordField);

      return panel1;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        super.actionPerformed(event);
    }


    public String getPassword()
    {
        // Leading and trailing spaces are dropped, so a passphrase of only spaces comes back
        // empty.
        return passwordField.getText().trim();
    }

    @Override
    public void windowActivated(WindowEvent e)
    {
      // This runs on every activation, not just the first, so focus returns to the field whenever
      // the dialog comes back to the front.
      passwordField.requestFocus();
    }
}
