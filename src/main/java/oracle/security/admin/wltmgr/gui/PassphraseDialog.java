/*
 * Dialog that asks for a single password on one label and field row. getPassword returns the typed
 * text trimmed, and buildContent must have run before it is called. Focus is put into the field
 * each time the window is activated.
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
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;

public class PassphraseDialog extends BaseDialog
{
    private LWLabel passwordLabel;
    /**
     * Declared as a plain text field but holding a password field, which compiles only because the
     * password field type is a kind of text field.
     */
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
      // A height of 130 fits the single row.
      setSize(450, 130);

      EwtContainer panel = new EwtContainer();
      panel.setLayout(new GridBagLayout());

      // Uses the same message key as the password label in the download dialog, so changing that
      // text changes both.
      message = Messages.getMessage("1204", false);
      passwordLabel = new LWLabel(message);
      GridBagConstraints passwordLabelConstraints = new GridBagConstraints();
      passwordLabelConstraints.fill = GridBagConstraints.NONE;
      // fill NONE and anchor NORTHWEST, so the label keeps its natural size at the top left of its
      // cell.
      passwordLabelConstraints.anchor = GridBagConstraints.NORTHWEST;
      passwordLabelConstraints.insets = new Insets(0, 20, 0, 0);
      ((GridBagLayout) panel.getLayout()).setConstraints(passwordLabel, passwordLabelConstraints);
      panel.add(passwordLabel);

      passwordField = new LWPasswordField();
      passwordField.setName("PassField");
      GridBagConstraints passwordFieldConstraints = new GridBagConstraints();
      // gridwidth REMAINDER ends the row. weightx 1.0 with fill HORIZONTAL lets the
      // field take all spare width.
      passwordFieldConstraints.gridwidth = GridBagConstraints.REMAINDER;
      passwordFieldConstraints.weightx = 1.0;
      passwordFieldConstraints.fill = GridBagConstraints.HORIZONTAL;
      passwordFieldConstraints.insets = new Insets(0, 5, 5, 20);
      ((GridBagLayout) panel.getLayout()).setConstraints(passwordField, passwordFieldConstraints);
      panel.add(passwordField);

      passwordLabel.setLabelFor(passwordField);

      return panel;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        super.actionPerformed(event);
    }


    public String getPassword()
    {
        // Trimmed, so a passphrase with spaces at either end comes back without them.
        return passwordField.getText().trim();
    }

    @Override
    public void windowActivated(WindowEvent e)
    {
      // This runs on activation rather than only on opening, so focus returns to the field
      // whenever the window regains activation, for example after another window was in front.
      passwordField.requestFocus();
    }
}
