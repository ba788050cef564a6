package oracle.security.admin.wltmgr.gui;

import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;

/**
 * PKCS11 information: the vendor, the PKCS11 library file and the smart card password. Choosing
 * a vendor fills in its library; "Others" empties the field for the user to name the library.
 */
public class Pkcs11InfoDialog extends BaseDialog implements ItemListener
{
    private LWLabel vendorLabel;
    private LWChoice vendorChoice;
    private LWLabel libraryLabel;
    private LWTextField libraryField;
    private LWLabel passwordLabel;
    private LWPasswordField passwordField;
    // The field that gets the focus when the dialog comes up.
    private LWTextField focusField;

    public Pkcs11InfoDialog(BufferedFrame frame, String title)
    {
        super(frame, title);
    }

    @Override
    protected EwtContainer buildContent()
    {
        setSize(480, 190);

        EwtContainer panel = new EwtContainer();
        panel.setLayout(new GridBagLayout());

        text = Messages.getMessage("1828", false);
        vendorLabel = new LWLabel(text);
        vendorChoice = new LWChoice();
        vendorChoice.setName("VendorChoice");
        // Index 0 is the vendor whose library is message 1827; select(0) below and the default
        // library text depend on this order.
        vendorChoice.addItem(Messages.getMessage("1826", false));
        vendorChoice.addItem(Messages.getMessage("1831", false));
        vendorChoice.select(0);
        // Added after select(0), so the initial selection never reaches itemStateChanged.
        vendorChoice.addItemListener(this);
        addLabelledField(panel, vendorLabel, vendorChoice);

        text = Messages.getMessage("1819", false);
        libraryLabel = new LWLabel(text);
        libraryField = new LWTextField();
        libraryField.setName("LibraryField");
        // The first vendor's library.
        libraryField.setText(Messages.getMessage("1827", false));
        addLabelledField(panel, libraryLabel, libraryField);

        text = Messages.getMessage("1820", false);
        passwordLabel = new LWLabel(text);
        passwordField = new LWPasswordField();
        passwordField.setName("PassField");
        addLabelledField(panel, passwordLabel, passwordField);

        // The password field is the default; requestLibrary must be called before the dialog is
        // activated to move the focus to the library field.
        focusField = passwordField;
        return panel;
    }

    public void itemStateChanged(ItemEvent e)
    {
        if (e.getSource() == vendorChoice)
        {
            // Compared by display text read from the same bundle; every other item, not only
            // "Others", clears the field.
            if (vendorChoice.getSelectedItem().equals(Messages.getMessage("1826", false)))
            {
                libraryField.setText(Messages.getMessage("1827", false));
            }
            else
            {
                libraryField.setText("");
                libraryField.requestFocus();
            }
        }
    }

    /**
     * The PKCS11 library file name.
     */
    public String getLibrary()
    {
        return libraryField.getText().trim();
    }

    /**
     * The smart card password.
     */
    public String getPassword()
    {
        // Spaces at either end of the password are dropped.
        return passwordField.getText().trim();
    }

    /**
     * The library field gets the focus when the dialog comes up, for the user to name another
     * library.
     */
    public void requestLibrary()
    {
        focusField = libraryField;
    }

    @Override
    public void windowActivated(WindowEvent e)
    {
        // Runs on every activation, so the chosen field gets the focus back each time.
        focusField.requestFocus();
    }
}
