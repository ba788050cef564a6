/*
 * Builds the wallet preferences property page from three parts: a location group (path field,
 * browse button, help text), a group holding a read-only text field, and a key size group. The key
 * size group offers three mutually exclusive choices, 512, 768 and 1024, with 512 preselected.
 * onCreatePage drives construction through createMainPanel, which calls the panel builders in
 * order, and each builder stores its widgets in fields. The browse button routes through
 * actionPerformed to browseForDirectory, which writes the chosen folder into the location field.
 * setEtcAdn and getEtcAdn reach the read-only field and need onCreatePage to have run first.
 */
package oracle.security.admin.wltmgr.gui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.border.GroupBoxBorder;
import oracle.ewt.border.MarginBorder;
import oracle.ewt.button.PushButton;
import oracle.ewt.graphics.frame.InsetFramePainter;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.security.admin.util.AdminWindows;
import oracle.security.admin.util.Trace;
import oracle.security.admin.wltmgr.common.OwmoTreeAppComponent;
import oracle.sysman.emSDK.adminObj.client.PropertyPage;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * The Wallet Preferences page.
 */

public class  WalletPreferencePage extends PropertyPage
                              implements ActionListener, ItemListener
{
    private static final int KEY_SIZE_512 = 512;
    private static final int KEY_SIZE_768 = 768;
    private static final int KEY_SIZE_1024 = 1024;
    
  /**
   * Scratch holder reused for each looked-up message before it is passed to a widget.
   */
  protected String label;
  
  /**
   * Static bundle shared by all pages; the constructor sets its resource package before any
   * builder looks up text.
   */
  protected static MessageBundle messages = new MessageBundle("Owm");

  private LWTextField walletNameField;
  private LWLabel headerLabel;
  private MultiLineLabel keyHelpLabel;
  private MultiLineLabel locationHelpLabel;
  private LWTextField locationField;
  private LWTextField etcAdnField;
  private PushButton browseButton;

  // properties
  private LWCheckboxGroup keySizeGroup;
  /**
   * Radio-style choices tied together through keySizeGroup; they are created in createKeySizePanel
   * and stay null before onCreatePage.
   */
  private LWCheckbox key512Checkbox;
  private LWCheckbox key768Checkbox;
  private LWCheckbox key1024Checkbox;
  
  private OwmoTreeAppComponent walletManager;

  /**
   * Construct a WalletPreferencePage.
   * <P>
   */


  public WalletPreferencePage( String pageTitle, OwmoTreeAppComponent walletManager )
  {
    super( pageTitle );

    messages.setPackage("oracle.security.resources");

    this.walletManager = walletManager;
  }

  protected void initializePage()
  {
  }


  /**
   * Lays the page out as two rows. The main panel stretches across the width at its preferred
   * height, and an empty filler below it takes all leftover space in both directions, so the
   * content stays pinned to the top-left.
   */
  protected void onCreatePage()
  {
    // Main panel
    setLayout(new GridBagLayout());

    EwtContainer p = createMainPanel();
    GridBagConstraints c = new GridBagConstraints();
    c.anchor = GridBagConstraints.NORTHWEST;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.weightx = 1.0;
    c.weighty = 0.0;    // Shrink to preferred height
    c.insets = new Insets(5, 15, 15, 15);
    ((GridBagLayout)getLayout()).setConstraints(p, c);
    add(p);

    // Absorbs extra height through weighty 1.0; with every weight at zero, GridBagLayout would
    // center the main panel vertically instead.
    EwtContainer filler = new EwtContainer();
    c = new GridBagConstraints();
    c.anchor = GridBagConstraints.NORTHWEST;
    c.fill = GridBagConstraints.BOTH;
    c.weightx = 1.0;
    c.weighty = 1.0;
    c.insets = new Insets(15, 15, 15, 15);
    ((GridBagLayout)getLayout()).setConstraints(filler, c);
    add(filler);
  }


  /**
   * The first row holds the stretchable path field and the browse button, which REMAINDER closes.
   * The help label then fills a full row below both.
   */
  private EwtContainer createLocationPanel()
  {
    EwtContainer p = new EwtContainer();
    p.setLayout(new GridBagLayout());

    locationField = new LWTextField();
    locationField.setName("LocField");
    GridBagConstraints c = new GridBagConstraints();
    c.weightx = 1.0;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.anchor = GridBagConstraints.NORTHWEST;
    c.insets = new Insets(5, 10, 0, 0);
    ((GridBagLayout)p.getLayout()).setConstraints(locationField, c);
    p.add(locationField);


    browseButton = new PushButton();
    browseButton.setLeftmost(true);
    browseButton.setRightmost(true);
    browseButton.setName("BUTTON_BROWSE");
    label = messages.getMessage("1003", false);
    browseButton.setLabel(label);
    // Clicks arrive in actionPerformed, which compares the event source against this button.
    browseButton.addActionListener(this);

    c = new GridBagConstraints();
    c.fill = GridBagConstraints.NONE;
    c.anchor = GridBagConstraints.NORTHEAST;
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.insets = new Insets(3,5,5,10);
    ((GridBagLayout)p.getLayout()).setConstraints(browseButton, c);
    p.add(browseButton);


    label = messages.getMessage("1106", false);
    locationHelpLabel = new MultiLineLabel(WordWrapper.getTextWrapper(),
                                       label);
    c = new GridBagConstraints();
    c.weightx = 1.0;
    c.anchor = GridBagConstraints.NORTHWEST;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.insets = new Insets(5, 10, 5, 0);
    ((GridBagLayout)p.getLayout()).setConstraints(locationHelpLabel, c);
    p.add(locationHelpLabel);


    // Frames the whole group with a titled border whose caption comes from message 1014; the
    // 5-pixel margin pads the contents inside the frame.
    MarginBorder margin = new MarginBorder(5,5,5,5);
    label = messages.getMessage("1014", false);
    p.setBorder(new GroupBoxBorder(label,
                               InsetFramePainter.getFramePainter(),
                               2,
                               margin));

    return p;
  }

  /**
   * Builds a single-row group whose field spans the full width and cannot be edited, so its text
   * changes only through setEtcAdn.
   */
  private EwtContainer createEtcAdnPanel()
  {
    EwtContainer p = new EwtContainer();
    p.setLayout(new GridBagLayout());

    etcAdnField = new LWTextField();
    etcAdnField.setName("ETCADNField");
    etcAdnField.setEditable(false);
    GridBagConstraints c = new GridBagConstraints();
    c.weightx = 1.0;
    c.anchor = GridBagConstraints.NORTHWEST;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.insets = new Insets(5, 10, 10, 10);
    ((GridBagLayout)p.getLayout()).setConstraints(etcAdnField, c);
    p.add(etcAdnField);

    MarginBorder margin = new MarginBorder(5,5,5,5);
    label = messages.getMessage("1107", false);
    p.setBorder(new GroupBoxBorder(label,
                               InsetFramePainter.getFramePainter(),
                               2,
                               margin));

    return p;
  }

  /**
   * Stacks the help text and three choices vertically, each ending its row through REMAINDER. All
   * three share keySizeGroup, so selecting one clears the others.
   */
  protected EwtContainer createKeySizePanel()
  {
    EwtContainer p = new EwtContainer();
    p.setLayout(new GridBagLayout());
    label = messages.getMessage("1108", false);
    keyHelpLabel = new MultiLineLabel(WordWrapper.getTextWrapper(),
                                       label);
    GridBagConstraints c = new GridBagConstraints();
    c.weightx = 1.0;
    c.anchor = GridBagConstraints.NORTHWEST;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.insets = new Insets(5, 10, 5, 0);
    ((GridBagLayout)p.getLayout()).setConstraints(keyHelpLabel, c);
    p.add(keyHelpLabel);

    keySizeGroup = new LWCheckboxGroup();

    label = messages.getMessage("1048a", false);
    // Passing true makes 512 the initial selection; the other two choices start unselected.
    key512Checkbox = new LWCheckbox(label,
                                  keySizeGroup,
                                  true);
    key512Checkbox.addItemListener(this);
    key512Checkbox.setName("KEY512");
    
    c = new GridBagConstraints();
    c.anchor = GridBagConstraints.NORTHWEST;
    c.fill = GridBagConstraints.NONE;
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.insets = new Insets(0, 10, 0, 0);
    ((GridBagLayout)p.getLayout()).setConstraints(key512Checkbox, c);
    p.add(key512Checkbox);

    label = messages.getMessage("1048b", false);
    key768Checkbox = new LWCheckbox(label,
    								keySizeGroup,
                                  false);
    key768Checkbox.setName("KEY768");
    key768Checkbox.addItemListener(this);
    c = new GridBagConstraints();
    c.anchor = GridBagConstraints.NORTHWEST;
    c.fill = GridBagConstraints.NONE;
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.insets = new Insets(0, 10, 0, 0);
    ((GridBagLayout)p.getLayout()).setConstraints(key768Checkbox, c);
    p.add(key768Checkbox);

    label = messages.getMessage("1048c", false);
    key1024Checkbox = new LWCheckbox(label,
    								keySizeGroup,
                                  false);
    key1024Checkbox.setName("KEY1024");
    key1024Checkbox.addItemListener(this);
    c = new GridBagConstraints();
    c.anchor = GridBagConstraints.NORTHWEST;
    c.fill = GridBagConstraints.NONE;
    c.insets = new Insets(0, 10, 0, 0);
    c.gridwidth = GridBagConstraints.REMAINDER;
    ((GridBagLayout)p.getLayout()).setConstraints(key1024Checkbox, c);
    p.add(key1024Checkbox);

    MarginBorder margin = new MarginBorder(5,5,5,5);
    label = messages.getMessage("1109", false);
    p.setBorder(new GroupBoxBorder(label,
                               InsetFramePainter.getFramePainter(),
                               2,
                               margin));

    return p;
  }

  /**
   * Stacks the group panels in one column. Each builder both returns its panel and assigns its
   * widgets to fields, so calling this again would replace those references.
   */
  protected EwtContainer createMainPanel()
  {
    EwtContainer p = new EwtContainer();
    p.setLayout(new GridBagLayout());

    EwtContainer panel;
    GridBagConstraints c;

    
    panel = createLocationPanel();
    c = new GridBagConstraints();
    c.anchor = GridBagConstraints.NORTHWEST;
    c.weightx = 1.0;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.insets = new Insets(0, 5, 10, 5);
    ((GridBagLayout)p.getLayout()).setConstraints(panel, c);
    p.add(panel);


    panel = createEtcAdnPanel();
    c = new GridBagConstraints();
    c.anchor = GridBagConstraints.NORTHWEST;
    c.weightx = 1.0;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.insets = new Insets(3, 3, 3, 3);
    ((GridBagLayout)p.getLayout()).setConstraints(panel, c);

    
    // Create key size panel.
    panel = createKeySizePanel();

    c = new GridBagConstraints();
    c.anchor = GridBagConstraints.NORTHWEST;
    c.weightx = 1.0;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.insets = new Insets(5, 3, 3, 3);
    ((GridBagLayout)p.getLayout()).setConstraints(panel, c);
    p.add(panel);
    

    return p;
  }


  public void actionPerformed(ActionEvent ae)
  {
    // Within this class only the browse button registers this listener, and the source check
    // ignores events from any other source.
    if (ae.getSource() == browseButton)
    {
      browseForDirectory();
    }
  }

  private void browseForDirectory()
  {
    // Opens a LOAD file dialog titled from message 1566 and parented to the page's frame; show
    // blocks until the user closes it.
    java.awt.FileDialog fileDialog = new java.awt.FileDialog(
        AdminWindows.getFrame(this),
        messages.getMessage("1566", false),
        java.awt.FileDialog.LOAD);
        fileDialog.show();
        // Cancelling leaves this null, which the check below treats like an empty result, so the
        // location field keeps its previous text.
        String directory = fileDialog.getDirectory();

        // Set the wallet location.
        if (directory != null && directory.length() > 0)
        {
          // Drops the final character, taken to be a trailing separator, so "dir/sub/" becomes
          // "dir/sub".
          int separator = directory.length()-1;
          directory = directory.substring(0, separator);

          logMessage("Wallet Directory: " + directory);
          locationField.setText(directory);
        }
        // Hides the dialog and releases its native resources once its result has been read.
        fileDialog.setVisible(false);
        fileDialog.dispose();
    
  }

  public void itemStateChanged(ItemEvent e)
  {
  }

  public void setEtcAdn(String etcAdn)
  {
    // Needs etcAdnField to exist, which happens only after onCreatePage has built the panels.
    this.etcAdnField.setText(etcAdn);
  }

  public String getEtcAdn()
  {
      // Returns the field text with surrounding whitespace trimmed.
      return this.etcAdnField.getText().trim();
  }
  
  private void logMessage(String message)
  {
    // Prefixes each trace line so messages from this page stand out in the trace output.
    Trace.trace( "Pref Page: " + message);
  }

}
