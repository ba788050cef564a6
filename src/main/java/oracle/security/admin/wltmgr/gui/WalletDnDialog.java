/*
 * Builds a small dialog with an editable DN text field on one row and, below it, a second label
 * paired with a read-only status text. buildContent lays both rows out in a GridBagLayout panel
 * and keeps the widgets in fields, so setDn, getDn, setStatus, getStatus and windowActivated work
 * only after it has run. Callers fill the DN with setDn, read it back trimmed with getDn, and
 * report progress through setStatus.
 */
package oracle.security.admin.wltmgr.gui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowEvent;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;

/**
 * A dialog with a DN field and a status label.
 */

public class WalletDnDialog extends BaseDialog
{

  // Resources.
  protected String label;
  /**
   * Created in buildContent, so these stay null until it has run.
   */
  private LWLabel dnLabel;
  private LWTextField dnField;
  private LWLabel algorithmLabel;
  private LWLabel statusLabel;

  /**
   * @param parent Parent frame.
   * @param title Dialog title.
   */
  public WalletDnDialog(BufferedFrame parent,
                        String title)
  {
    super(parent, title);
  }

  /**
   * Fixes the dialog at 450 by 130 pixels and returns a two-row panel. Each label sits in column 0
   * with no extra width, and the widget after it takes the rest of that row.
   */
  protected EwtContainer buildContent()
  {
    setSize(450,130);

    // The content panel.
    EwtContainer p = new EwtContainer();
    p.setLayout(new GridBagLayout());

    // The label field is reused as scratch for each looked-up message before that text goes into a
    // widget.
    label = Messages.getMessage("1082", false);
    dnLabel = new LWLabel(label, 1);

    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 0;
    c.weightx = 0.0;
    c.anchor = GridBagConstraints.CENTER;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.insets = new Insets(5,20,5,5);
    ((GridBagLayout)p.getLayout()).setConstraints(dnLabel, c);
    p.add(dnLabel);

    dnField = new LWTextField();
    dnField.setName("DNField");
    c = new GridBagConstraints();
    c.weightx = 1.0;
    c.anchor = GridBagConstraints.CENTER;
    c.fill = GridBagConstraints.HORIZONTAL;
    // REMAINDER ends the first row here, so the next component placed at gridx 0 starts a second
    // row.
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.insets = new Insets(5,5,5,20);
    ((GridBagLayout)p.getLayout()).setConstraints(dnField, c);
    p.add(dnField);

    // Enable traversing with mnemonic.
    dnLabel.setLabelFor(dnField);

    label = Messages.getMessage("1046", false);
    algorithmLabel = new LWLabel(label, 1);

    c = new GridBagConstraints();
    c.gridx = 0;
    c.weightx = 0.0;
    c.anchor = GridBagConstraints.NORTHWEST;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.insets = new Insets(5,20,5,5);
    ((GridBagLayout)p.getLayout()).setConstraints(algorithmLabel, c);
    p.add(algorithmLabel);

    // Starts empty and lands to the right of the second label, because no gridx is set.
    statusLabel = new LWLabel("", 1);
    c = new GridBagConstraints();
    c.anchor = GridBagConstraints.NORTHWEST;
    c.fill = GridBagConstraints.NONE;
    c.insets = new Insets(5,5,5,5);
    ((GridBagLayout)p.getLayout()).setConstraints(statusLabel, c);
    p.add(statusLabel);

    // Enable traversing with mnemonic.
    algorithmLabel.setLabelFor(statusLabel);

    // We are done.
    return p;
  }

  public void setDn(String dn )
  {
    dnField.setText( dn );
  }

  public String getDn()
  {
    // Trims surrounding whitespace, so " cn=a " comes back as "cn=a", and a blank field yields an
    // empty string.
    return dnField.getText().trim();
  }
  
  public void setStatus(String status)
  {
    statusLabel.setText( status );
  }
   
  public String getStatus()
  {
      return statusLabel.getText();
  }
  
  public void windowActivated( WindowEvent event )
  {
     // Puts the cursor in the DN field each time the dialog window becomes active.
     dnField.requestFocus(); 
  }
}
