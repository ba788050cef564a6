/*
 * Dialog that lists the keys returned by WinRegistry.listKeys and lets the user pick one or type a
 * name in a text field. Choosing a list entry copies it into the field, upper-cased and trimmed.
 * When OK is pressed, validateKey tries to create the named registry key, and its result together
 * with the confirmMissing flag decides whether the dialog is accepted. getKey returns the field
 * contents normalised the same way. buildContent must run first, because the other methods use the
 * widgets it creates.
 */
package oracle.security.admin.wltmgr.gui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.alert.Alert;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.security.wallet.NZException;
import oracle.security.wallet.NZWallet;
import oracle.security.wallet.WinRegistry;

public class KeySelectDialog extends BaseDialog implements ItemListener
{

    private MultiLineLabel	messageLabel;
	private LWLabel		keyLabel;
    private LWList		keyList;
	private LWTextField	keyField;
	private BufferedFrame	frame;
	/**
	 * When false, a failed createKey is reported and rejected; when true, the user is asked
	 * whether to go on.
	 */
	private boolean confirmMissing = false;

    public KeySelectDialog(BufferedFrame frame, String title)
    {
        super(frame, title);
		this.frame = frame;
    }


	public void setConfirmMissing(boolean val)
	{
		confirmMissing = val;
	}


    protected oracle.ewt.EwtContainer buildContent()
    {
        setSize(500, 230);
        EwtContainer parent = new EwtContainer();

        parent.setLayout(new GridBagLayout());

		GridBagConstraints c = new GridBagConstraints();

		text = messages.getMessage("1802", false);
        messageLabel = new MultiLineLabel(text);

		c.weightx   = 1.0;
        c.fill      = GridBagConstraints.BOTH;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.anchor    = GridBagConstraints.NORTHWEST;
        ((GridBagLayout)parent.getLayout()).setConstraints(messageLabel, c);
        parent.add(messageLabel);

		// A null result from listKeys gives an empty list with count 0 instead of failing.
		Vector vec = (new WinRegistry()).listKeys();
		String [] list = null;
		int count = 0;
		if (vec != null)
		{
			count = vec.size();
			list = new String[count];
			vec.copyInto(list);
		}
		keyList = new LWList(count);
		for (int i = 0; i < count; i++)
		{
			keyList.addItem(list[i]);
		}
        keyList.addActionListener(this);
        keyList.addItemListener(this);
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 1.0;
		c.weighty = 1.0;
        ((GridBagLayout)parent.getLayout()).setConstraints(keyList, c);
        parent.add(keyList);

		text = messages.getMessage("1801", false);
        keyLabel = new LWLabel(text);
		c.weightx = 1.0;
		c.weighty = 0.0;
		c.fill = GridBagConstraints.BOTH;
		c.gridwidth = GridBagConstraints.RELATIVE;
        ((GridBagLayout)parent.getLayout()).setConstraints(keyLabel, c);
        parent.add(keyLabel);

		// Used only when the registry list is empty. If the value starts with "reg", its first
		// four characters are dropped and the rest is upper-cased and trimmed; an NZException
		// leaves it null.
		String key = null;
		try
		{
			key = NZWallet.getDefaultWindowsRegistryWRL();
			if (key.startsWith("reg"))
			{
				key = key.substring(4).toUpperCase().trim();
			}
		}
		catch (NZException nze)
		{
			key = null;
		}
		
		keyField = new LWTextField();
        keyField.setName("SelectedKey");

		// A non-empty list wins: its first entry is selected and copied to the field. Otherwise
		// the field gets the default key, which may be null.
		if (list != null && list.length > 0)
		{
			keyList.select(0);
			keyField.setText(list[0]);
		}
		else
		{
			keyField.setText(key);
		}
        c.weightx = 1.0;
		c.weighty = 0.0;
        c.gridwidth = GridBagConstraints.REMAINDER;
		c.fill = GridBagConstraints.HORIZONTAL;
        ((GridBagLayout)parent.getLayout()).setConstraints(keyField, c);
        parent.add(keyField);
		keyLabel.setLabelFor(keyField);


        return(parent);
    }


	/**
	 * Returns true only when the alert returns 1.
	 */
	protected boolean askYesNo(String text)
	{
        Alert q = new Alert(frame, text, 0, 3);
        q.setTitle(null);
        if (q.runAlert() == 1)
        {
            return(true);
        }
        return(false);
    }


	protected void showError(String text)
	{
        Alert q = new Alert(frame, text, 0, 1);
        q.setTitle(null);
        q.runAlert();
    }

		
	/**
	 * Normalises the field before reading it. If createKey fails and confirmMissing is false, an
	 * error is shown and false returned. If confirmMissing is true, the user is asked: No returns
	 * false, and Yes calls deleteKey, where a failure returns false and a success returns true.
	 */
	protected boolean validateKey()
	{
		keyField.setText(keyField.getText().toUpperCase().trim());
		show();
		String key = keyField.getText();
		WinRegistry natReg = new WinRegistry(key);
		if (!natReg.createKey())
		{
			if (confirmMissing == false)
			{
				showError(messages.getMessage("1807", false) +
						key +
						messages.getMessage("1811", false));
				return false;
			}
			if (askYesNo(messages.getMessage("1807", false) +
					key +
					messages.getMessage("1808", false)))
			{
				if (natReg.deleteKey() == false)
				{
					showError(messages.getMessage("1809", false) +
						key +
						messages.getMessage("1810", false));
					return false;
				}
			}
			else
			{
				return false;
			}
		}
		return true;
	}


	/**
	 * Both the action listener and the item listener call this, so a double click and a single
	 * selection both update the field.
	 */
	protected void selectKeyFromList()
	{
		// A deselection leaves the key field as it is.
		if (keyList.getSelectedItem() != null)
			keyField.setText(keyList.getSelectedItem().toUpperCase().trim());
		show();
	}


    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == keyList)
        {
			selectKeyFromList();
        }
        else if (e.getSource() == okButton)
		{
			// A failed check keeps the dialog open by showing it again instead of accepting.
			if (validateKey())
			{
				accept();
	        }
			else
			{
				show();
			}
        }
		else
		{
        	// Events from any other source go to the base dialog's handler.
        	super.actionPerformed(e);
		}
    }


    public void itemStateChanged(ItemEvent e)
    {
        if (e.getSource() == keyList)
        {
			selectKeyFromList();
		}
    }


	/**
	 * Normalised the same way as in validateKey, so the result matches the key that was checked.
	 */
	public String getKey()
	{
		return keyField.getText().toUpperCase().trim();
	}


    public void windowOpened(WindowEvent e)
    {
        keyField.requestFocus();
    }


    public void windowActivated(WindowEvent e)
    {
        this.showStatus(messages.getMessage("1802", false));
    }

}
