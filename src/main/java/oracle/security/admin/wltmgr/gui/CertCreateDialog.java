/*
 * Collects the subject fields for a new certificate (common name, unit, organization, locality,
 * state and country) plus a key type, and keeps an X500Name in step with them. Every text field
 * and the country choice report their changes to this dialog, which routes each one through
 * setAttribute. That method replaces or inserts one RDN in the fixed order CN, OU, O, L, ST, C and
 * then re-renders the read-only DN field from the name. Callers read the results through the
 * getters and getDistinguishedName, and use isDone to see whether the advanced button closed the
 * dialog.
 */
package oracle.security.admin.wltmgr.gui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.security.crypto.cert.X500Name;
import oracle.security.crypto.cert.X500RDN;
import oracle.security.crypto.util.OIDManager;
import oracle.security.resources.CountryResourceBundle;

public class CertCreateDialog extends BaseDialog implements ItemListener, TextListener {
    /**
     * Shared by all instances; it maps the country display names in countryChoice to codes and
     * list indexes, and it supplies the default selection.
     */
    private static CountryResourceBundle countries = (CountryResourceBundle)
            ResourceBundle.getBundle("oracle.security.resources.CountryList");
    
    
    // text field for certificate details
    private EwtContainer panel;
    private BufferedFrame parentFrame;
    private MultiLineLabel infoLabel;
    private LWLabel cnLabel;
    private LWChoice countryChoice;

    private LWLabel dnLabel;
    private LWTextField dnField;

    private LWLabel countryLabel;
    private LWTextField cnField;
    private LWLabel stateLabel;
    private LWLabel orgLabel;
    private LWTextField localityField;
    private LWLabel localityLabel;
    private LWTextField orgField;
    private LWChoice keyChoice;
    private LWLabel ouLabel;
    private LWTextField stateField;
    private LWTextField ouField;
    private LWLabel keyLabel;
    private LWLabel spareLabel;


    private PushButton advancedButton;

    //strings for cert creation
    private  boolean done;
    private String noticeText = new String();
    private String titleText = new String();
    private String messageText = new String();
    private String helpText = new String();
    private String hintText = new String();
    private String errorText = new String();
    /**
     * Holds the RDN components in display order; setAttribute edits its component vector in place,
     * and both getDistinguishedName and dnField are derived from it.
     */
    private X500Name subjectName;

    //construct Dialog
    public CertCreateDialog( BufferedFrame parentFrame, String title ) {
        // The fields read below are the ones made in buildContent, so they must exist by the time
        // this super call returns.
        super(parentFrame, title);
        this.parentFrame = parentFrame;
        done = false;
        // Starting from an empty name, the calls below build the full order: C is appended first,
        // then ST goes before C, L before ST, O before L, OU before O and CN before OU, giving CN,
        // OU, O, L, ST, C with the trimmed field texts as values.
        subjectName = new X500Name();
        //set defaults
        setAttribute("C", getCountryCode());
        setAttribute("ST", stateField.getText().trim());
        setAttribute("L", localityField.getText().trim());
        setAttribute("O", orgField.getText().trim());
        setAttribute("OU", ouField.getText().trim());
        setAttribute("CN", cnField.getText().trim());

    }

    //construct Dialog
    public CertCreateDialog( BufferedFrame parentFrame, String title, String distinguishedName ) {
        super(parentFrame, title);
        this.parentFrame = parentFrame;
	done = false;
	// The parsed name keeps whatever component order the string had; later edits replace
	// components in place, and only attributes missing from the string are inserted by the CN, OU,
	// O, L, ST, C rule.
	subjectName = new X500Name(distinguishedName);
        //set defaults

        try{
            // countries.getIndex maps the parsed country code to a list position; any exception
            // here, such as a code the list does not know, keeps the default chosen in
            // buildContent.
            countryChoice.select(countries.getIndex(getAttributeValue("C")));
        } catch (Exception e){
            /* just leave default selected */
        }
        // Attributes absent from the string come back as empty strings from getAttributeValue, so
        // their fields start blank.
        cnField.setText(getAttributeValue("CN"));
        ouField.setText(getAttributeValue("OU"));
        orgField.setText(getAttributeValue("O"));
        localityField.setText(getAttributeValue("L"));
        stateField.setText(getAttributeValue("ST"));
        // Rewrites C from whatever is now selected, so a country code from the string that failed
        // to select is replaced by the default country's code.
        setAttribute("C", getCountryCode());

    }


    protected EwtContainer buildContent() {

        setSize(540, 330);

        EwtContainer panel = new EwtContainer();
        // Each row below is a label with the default gridwidth followed by a component with
        // gridwidth REMAINDER, which ends the row, so GridBagLayout stacks the rows in the order
        // they are added.
        panel.setLayout( new GridBagLayout() );

        // Build sub-panel instructions
        text = Messages.getMessage("1041", false);
        // The top message spans the whole row through REMAINDER and stretches horizontally.
        infoLabel = new MultiLineLabel(text);
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
	gbc.insets = new Insets(5,20,5,25);
        ((GridBagLayout) panel.getLayout()).setConstraints(infoLabel, gbc);
        panel.add(infoLabel);

	text = Messages.getMessage("1042", false);
	cnLabel = new LWLabel(text);
	gbc = new GridBagConstraints();
	gbc.fill = GridBagConstraints.NONE;
	gbc.anchor = GridBagConstraints.WEST;
	gbc.insets = new Insets(0, 20, 0, 0);
	((GridBagLayout)panel.getLayout()).setConstraints(cnLabel, gbc);
	panel.add(cnLabel);

	cnField =  new LWTextField();
	cnField.setName("CNField");
	// Each editable field registers this dialog as its TextListener; textValueChanged uses the
	// event source to choose which attribute to update.
	cnField.addTextListener(this);
        gbc = new GridBagConstraints();
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
	gbc.insets = new Insets(5,5,5,20);
        ((GridBagLayout)panel.getLayout()).setConstraints(cnField, gbc);
	panel.add(cnField);
	cnLabel.setLabelFor(cnField);


	text = Messages.getMessage("1043", false);
	ouLabel = new LWLabel(text);
	gbc = new GridBagConstraints();
	gbc.fill=GridBagConstraints.NONE;
	gbc.anchor = GridBagConstraints.NORTHWEST;
	gbc.insets = new Insets(0,20,0,0);
	((GridBagLayout)panel.getLayout()).setConstraints(ouLabel, gbc);
	panel.add(ouLabel);

	ouField = new LWTextField();
	ouField.setName("OrgUnitField");
	ouField.addTextListener(this);
	gbc = new GridBagConstraints();
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	gbc.weightx = 1.0;
	gbc.fill = GridBagConstraints.HORIZONTAL;
	gbc.insets = new Insets(0,5,5,20);
	((GridBagLayout) panel.getLayout()).setConstraints(ouField, gbc);
	panel.add(ouField);
	ouLabel.setLabelFor(ouField);

	//orgField
	text = Messages.getMessage("1686", false);
	orgLabel = new LWLabel(text);
	gbc = new GridBagConstraints();
	gbc.anchor = GridBagConstraints.NORTHWEST;
	gbc.fill = GridBagConstraints.NONE;
	gbc.insets = new Insets(0,20,0,0);
	((GridBagLayout)panel.getLayout()).setConstraints(orgLabel, gbc);
	panel.add(orgLabel);

	orgField = new LWTextField();
	orgField.setName("OrgField");
	orgField.addTextListener(this);
	gbc = new GridBagConstraints();
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	gbc.weightx = 1.0;
	gbc.fill = GridBagConstraints.HORIZONTAL;
	gbc.insets = new Insets(0,5,5,20);
	((GridBagLayout) panel.getLayout()).setConstraints(orgField, gbc);
	panel.add(orgField);
	orgLabel.setLabelFor(orgField);


	text = Messages.getMessage("1687", false);
	localityLabel = new LWLabel(text);
	gbc = new GridBagConstraints();
	gbc.anchor = GridBagConstraints.NORTHWEST;
	gbc.fill = GridBagConstraints.NONE;
	gbc.insets = new Insets(0,20,0,0);
	((GridBagLayout)panel.getLayout()).setConstraints(localityLabel, gbc);
	panel.add(localityLabel);

	localityField = new LWTextField();
	localityField.setName("LocalityField");
	localityField.addTextListener(this);
	gbc = new GridBagConstraints();
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	gbc.weightx = 1.0;
	gbc.fill = GridBagConstraints.HORIZONTAL;
	gbc.insets = new Insets(0,5,5,20);
	((GridBagLayout) panel.getLayout()).setConstraints(localityField, gbc);
	panel.add(localityField);
	localityLabel.setLabelFor(localityField);


	text = Messages.getMessage("1044", false);
	stateLabel = new LWLabel(text);
	gbc = new GridBagConstraints();
	gbc.anchor = GridBagConstraints.NORTHWEST;
	gbc.fill = GridBagConstraints.NONE;
	gbc.insets = new Insets(0,20,0,0);
	((GridBagLayout)panel.getLayout()).setConstraints(stateLabel, gbc);
	panel.add(stateLabel);

	stateField = new LWTextField();
	stateField.setName("StateField");
	stateField.addTextListener(this);
	gbc = new GridBagConstraints();
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	gbc.weightx = 1.0;
	gbc.fill = GridBagConstraints.HORIZONTAL;
	gbc.insets = new Insets(0,5,5,20);
	((GridBagLayout) panel.getLayout()).setConstraints(stateField, gbc);
	panel.add(stateField);
	stateLabel.setLabelFor(stateField);


	//countryField
	text = Messages.getMessage("1045", false);
	countryLabel = new LWLabel(text);
	gbc = new GridBagConstraints();
	gbc.anchor = GridBagConstraints.NORTHWEST;
	gbc.fill = GridBagConstraints.NONE;
	gbc.insets = new Insets(2,20,0,0);
	((GridBagLayout)panel.getLayout()).setConstraints(countryLabel, gbc);
	panel.add(countryLabel);


	countryChoice = new LWChoice();
	countryChoice.setName("CountryChoice");
	countryChoice.addItemListener(this);

	// Items are added in getCountryNames order, so choice positions line up with the indexes
	// returned by getIndex and getDefaultIndex.
	String[] names = countries.getCountryNames();
	for (int ii = 0; ii < names.length; ii++) {
	    countryChoice.addItem(names[ii]);
	}

        try {
	    // An out-of-range default index is only traced, not reported to the user.
	    countryChoice.select(countries.getDefaultIndex());
	} catch (IllegalArgumentException e) {
	    logError("Wrong Choice Index");
	}


	gbc = new GridBagConstraints();
	gbc.weightx = 1.0;
	gbc.fill = GridBagConstraints.HORIZONTAL;
	// A gridwidth of 10 leaves the row open, so the advanced button that follows with REMAINDER
	// shares the country row.
	gbc.gridwidth = 10;
	gbc.insets = new Insets(0,5,5,0);
	((GridBagLayout) panel.getLayout()).setConstraints(countryChoice, gbc);
	panel.add(countryChoice);
	countryLabel.setLabelFor(countryChoice);


	text = Messages.getMessage("1040", false);
	advancedButton = new PushButton(text);
	advancedButton.setRightmost(true);
	// Handled in actionPerformed, where a click closes the dialog through dismiss.
	advancedButton.addActionListener(this);
	advancedButton.setName("ADVANCED");
	gbc = new GridBagConstraints();
	gbc.anchor = GridBagConstraints.NORTHWEST;
	gbc.fill = GridBagConstraints.NONE;
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	gbc.insets = new Insets(0,5,0,20);
	((GridBagLayout)panel.getLayout()).setConstraints(advancedButton, gbc);
	panel.add(advancedButton);



	text = Messages.getMessage("1082", false);
	dnLabel = new LWLabel(text);
	gbc = new GridBagConstraints();
	gbc.fill=GridBagConstraints.NONE;
	gbc.anchor = GridBagConstraints.NORTHWEST;
	gbc.insets = new Insets(2,20,0,0);
	((GridBagLayout)panel.getLayout()).setConstraints(dnLabel, gbc);
	panel.add(dnLabel);

	dnField = new LWTextField();
	dnField.setName("DNField");
	// Read-only; its text is set only by setAttribute, which rewrites it from subjectName after
	// each change.
	dnField.setEditable(false);
	gbc = new GridBagConstraints();
	gbc.weightx = 1.0;
	gbc.fill = GridBagConstraints.HORIZONTAL;
	gbc.anchor = GridBagConstraints.NORTHWEST;
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	gbc.insets = new Insets(2,5,0,0);
	((GridBagLayout) panel.getLayout()).setConstraints(dnField, gbc);
	panel.add(dnField);
	dnLabel.setLabelFor(dnField);

	//keyType Choice
        text = Messages.getMessage("1046", false);
	keyLabel = new LWLabel(text);
	gbc = new GridBagConstraints();
	gbc.anchor = GridBagConstraints.NORTHWEST;
	gbc.fill = GridBagConstraints.NONE;
	gbc.insets = new Insets(2,20,0,0);
	((GridBagLayout)panel.getLayout()).setConstraints(keyLabel, gbc);
	panel.add(keyLabel);

	keyChoice = new LWChoice();
	keyChoice.setName("KeyChoice");

	// adding a bunch of key types
        text = Messages.getMessage("1048a", false);
	// Twenty-one key types are added, six 1048 entries and fifteen 1049 entries; setExtendedKeys
	// relies on this count.
	keyChoice.addItem(text);
        text = Messages.getMessage("1048b", false);
	keyChoice.addItem(text);
        text = Messages.getMessage("1048c", false);
        keyChoice.addItem(text);
        text = Messages.getMessage("1048d", false);
        keyChoice.addItem(text);
        text = Messages.getMessage("1048e", false);
        keyChoice.addItem(text);
        text = Messages.getMessage("1048f", false);
        keyChoice.addItem(text);
        text = Messages.getMessage("1049a", false);
        keyChoice.addItem(text);
        text = Messages.getMessage("1049b", false);
        keyChoice.addItem(text);
        text = Messages.getMessage("1049c", false);
        keyChoice.addItem(text);
        text = Messages.getMessage("1049d", false);
        keyChoice.addItem(text);
        text = Messages.getMessage("1049e", false);
        keyChoice.addItem(text);
        text = Messages.getMessage("1049f", false);
        keyChoice.addItem(text);
        text = Messages.getMessage("1049g", false);
        keyChoice.addItem(text);
        text = Messages.getMessage("1049h", false);
        keyChoice.addItem(text);
        text = Messages.getMessage("1049i", false);
        keyChoice.addItem(text);
        text = Messages.getMessage("1049j", false);
        keyChoice.addItem(text);
        text = Messages.getMessage("1049k", false);
        keyChoice.addItem(text);
        text = Messages.getMessage("1049l", false);
	keyChoice.addItem(text);
        text = Messages.getMessage("1049m", false);
        keyChoice.addItem(text);
        text = Messages.getMessage("1049n", false);
        keyChoice.addItem(text);
        text = Messages.getMessage("1049o", false);
        keyChoice.addItem(text);

	try {
	    // Preselects the entry at position 2, the third in the list, as the default key type.
	    keyChoice.select(2);
	} catch (IllegalArgumentException e) {
	    logError("Worng Choice Index");
	}

	gbc = new GridBagConstraints();
	gbc.anchor = GridBagConstraints.NORTHWEST;
	gbc.fill = GridBagConstraints.NONE;
	gbc.insets = new Insets(0,5,5,20);
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	((GridBagLayout) panel.getLayout()).setConstraints(keyChoice, gbc);
	panel.add(keyChoice);
	keyLabel.setLabelFor(keyChoice);



        return panel;
    }


    public void actionPerformed(ActionEvent event)  {
        // The advanced button closes the dialog and marks it done instead of going through
        // BaseDialog's handling; any other source is passed to the superclass.
        if (event.getSource() == advancedButton) {
            dismiss();
        } else {
            super.actionPerformed(event);
        }
    }


    /***
     * DN functionality
     ****/



  private int findComponentIndex(String attributeName) {
	// Matches by identity against the RDN object returned by getAttribute, so it finds the exact
	// component the name holds; the result is -1 when the attribute is absent.
	X500RDN rdn = subjectName.getAttribute(attributeName);
	Vector c = subjectName.getComponents();
	int index;
        for (index=0; index < c.size(); index++) {
	    if (c.elementAt(index) == rdn) {
		return index;
	    }
	}

	return -1;
    }


    private void setAttribute(String attributeName, String value) {
	X500RDN rdn = null;
	int index = 0;

        // The short attribute name is turned into its OID type through OIDManager, and a new RDN
        // is built even when one exists, because the old one is replaced rather than modified.
        rdn = new X500RDN(OIDManager.getOIDManager().
			  getAttributeType(attributeName), value);


	index = findComponentIndex(attributeName);
	Vector c = subjectName.getComponents();
	// replace the already existing component
	if (index != -1) {
	    // Removing and then inserting at the same index keeps the component's position, so editing
	    // a field never reorders the DN.
	    c.removeElementAt(index);
	    c.insertElementAt(rdn, index);
	} else {

	    // Insert before the next present attribute in the order
	    //  CN, OU, O, L, ST, C; append when none of them is present
	    if (attributeName.equals("CN")) {
		index = findComponentIndex("OU");
		if (index != -1) {
		    c.insertElementAt(rdn, index);
		} else {
		    // When the next attribute in the order is absent, attributeName moves one step along
		    // so the following if looks for the one after it. Example: with components O, C and a
		    // new CN, OU is missing so the name becomes OU, O is found at 0, and CN is inserted
		    // there, giving CN, O, C.
		    attributeName = "OU";
		}
	    }

	    if (attributeName.equals("OU")) {
		index = findComponentIndex("O");
		if (index != -1) {
		    c.insertElementAt(rdn, index);
		} else {
		    attributeName = "O";
		}
	    }

	    if (attributeName.equals("O")) {
		index = findComponentIndex("L");
		if (index != -1) {
		    c.insertElementAt(rdn, index);
		} else {
		    attributeName = "L";
		}
	    }

	    if (attributeName.equals("L")) {
		index = findComponentIndex("ST");
		if (index != -1) {
		    c.insertElementAt(rdn, index);
		} else {
		    attributeName = "ST";
		}
	    }

	    if (attributeName.equals("ST")) {
		index = findComponentIndex("C");
		if (index != -1) {
		    c.insertElementAt(rdn, index);
		} else {
		    attributeName = "C";
		}
	    }

	    // Reached when no later attribute exists, or for C itself, so the RDN goes at the end.
	    if (attributeName.equals("C")) {
		c.addElement(rdn);
	    }
	}

	// Refreshed after every change, so the read-only DN field mirrors subjectName.
	dnField.setText(getDistinguishedName());

    }



    private String getAttributeValue(String attributeName) {
	X500RDN rdn = subjectName.getAttribute(attributeName);

	if (rdn != null) {
	    // The value is whatever follows the first '=' in the RDN's string form: "OU=Sales" gives
	    // "Sales", while "OU=" or an absent attribute gives "".
	    String attribute = rdn.toString();
	    int i = attribute.indexOf('=');

	    if ((-1 < i) && (i < attribute.length()-1)) {
		return attribute.substring(i+1);
	    }
	}

	return "";
    }

    public String getDistinguishedName() {
	StringBuffer sb = new StringBuffer();
	Vector c = subjectName.getComponents();
	int i;
        // Components whose '=' is the last character have empty values and are skipped, so blank
        // fields do not show in the DN. Example: CN=, OU=Sales, C=US gives "OU=Sales, C=US".
        for (i=0; i<c.size()-1; i++) {
	    String attribute1 = ((X500RDN)c.elementAt(i)).toString();
	    if ((-1 < attribute1.indexOf('=')) && (attribute1.indexOf('=') < attribute1.length()-1)) {
		sb.append(attribute1);
		sb.append(", ");
	    }
	}

	// The last component is handled separately so that no separator follows it. It is appended
	// unless its '=' is the final character; then the separator before it is dropped.
	String attribute =
	    ((X500RDN)c.elementAt(c.size() - 1)).toString();

	if (attribute.indexOf('=') != attribute.length()-1) {
	    sb.append(attribute);
	} else if (sb.length() > 0) {
	    // Drops the trailing ", " left by the loop; for CN=Web, C= the loop yields "CN=Web, " and
	    // the result is "CN=Web".
	    sb.setLength(sb.length() - 2);
	}

	return sb.toString();
    }

    public void textValueChanged(TextEvent e) {
	if (e.getSource() == cnField) {
	    // Values are trimmed, so whitespace-only input becomes an empty value that
	    // getDistinguishedName leaves out; each text change rebuilds the component and the DN
	    // text.
	    setAttribute("CN", cnField.getText().trim());
	} else if  (e.getSource() == ouField) {
	    setAttribute("OU", ouField.getText().trim());
	} else if  (e.getSource() == orgField) {
	    setAttribute("O", orgField.getText().trim());
	} else if  (e.getSource() == localityField) {
	    setAttribute("L", localityField.getText().trim());
	} else if  (e.getSource() == stateField) {
	    setAttribute("ST", stateField.getText().trim());
	}
    }

    public void itemStateChanged(ItemEvent e) {
	if  (e.getSource() == countryChoice) {
	    // A country change maps the display name back to a code before updating C.
	    setAttribute("C", getCountryCode());
	}
    }


    /*****
     * Dialog support methods
     *****/

    public void dismiss(){
        // isDone then reports true until setDone resets it.
        done = true;
        setVisible(false);
    }


    public boolean isDone(){
        return done;
    }

    public void setDone(boolean value){
        done = value;
    }

    //without extended keys only the first key type is kept
    public void setExtendedKeys(boolean value){

	if (!value){
	    // Removing index 1 repeatedly shifts the next item down each time, so twenty removals from
	    // the 21 entries leave only item 0; this assumes the full list from buildContent is still
	    // present.
	    keyChoice.remove(1);
	    keyChoice.remove(1);
	    keyChoice.remove(1);
	    keyChoice.remove(1);
	    keyChoice.remove(1);
	    keyChoice.remove(1);
	    keyChoice.remove(1);
	    keyChoice.remove(1);
	    keyChoice.remove(1);
	    keyChoice.remove(1);
	    keyChoice.remove(1);
	    keyChoice.remove(1);
	    keyChoice.remove(1);
	    keyChoice.remove(1);
	    keyChoice.remove(1);
	    keyChoice.remove(1);
	    keyChoice.remove(1);
	    keyChoice.remove(1);
	    keyChoice.remove(1);
	    keyChoice.remove(1);
	}
    }


    public String getCommonName(){
        return cnField.getText().trim();
    }

    public String getOrgUnit(){
        return ouField.getText().trim();
    }

    public String getOrganization(){
        return orgField.getText().trim();
    }

    public String getLocality(){
        return localityField.getText().trim();
    }

    public String getState(){
        return stateField.getText().trim();
    }

    //return country code for 'friendly' name
    public String getCountryCode(){
        String country = countryChoice.getSelectedItem().trim();
        // getSelectedItem returns the display name, and the bundle turns it into the code used for
        // the C attribute.
        return countries.getCountryCode(country);
    }

    public String getKeyType(){
        String key = keyChoice.getSelectedItem().trim();
        if (key != null){
            return key;
        } else
            return "RSA 512";
    }



    public void windowOpened(WindowEvent e) {
        // Focus starts in the common-name field, the first field of the form.
        cnField.requestFocus();
    }

    public void windowActivated(WindowEvent e) {
        //reset message
        setMessage(Messages.getMessage("1041", false));
    }


    //trace a dialog message
    private void logError(String text){
        // Trace output carries a fixed dialog prefix so these entries can be told apart.
        oracle.security.admin.util.Trace.trace("CreateCertReqDialog: " + text );
    }

}
