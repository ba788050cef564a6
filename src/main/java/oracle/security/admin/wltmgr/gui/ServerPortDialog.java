/*
 * Dialog with two labelled text fields, one for a server and one for a port. Callers fill them
 * with setServer and setPort and read them back, trimmed, with getServer and getPort. buildContent
 * creates the fields, so the setters and getters work only after it has run. Other actions pass
 * straight to the base dialog.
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

public class ServerPortDialog extends BaseDialog
{

    private LWLabel     serverLabel;
	private LWTextField serverField;
	private LWLabel		portLabel;
	private LWTextField	portField;
	private BufferedFrame	frame;

    public ServerPortDialog(BufferedFrame frame, String title)
    {
        super(frame, title);
		this.frame = frame;
    }


    protected EwtContainer buildContent()
    {
        // Each label takes the first cell of a row and its field ends the row with gridwidth
        // REMAINDER, so server and port form two rows and the fields take the extra width.
        setSize(450, 170);
        EwtContainer parent = new EwtContainer();

        parent.setLayout(new GridBagLayout());

        text = messages.getMessage("1202", false);
        serverLabel = new LWLabel(text);
		GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.NORTHWEST;
		c.insets = new Insets(0, 20, 0, 0);
        ((GridBagLayout)parent.getLayout()).setConstraints(serverLabel, c);
        parent.add(serverLabel);

        serverField = new LWTextField();
        serverField.setName("Server");
		c = new GridBagConstraints();
		c.gridwidth = GridBagConstraints.REMAINDER;
        c.weightx = 1.0;
        c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = new Insets(0, 5, 5, 20);
        ((GridBagLayout)parent.getLayout()).setConstraints(serverField, c);
        parent.add(serverField);
        serverLabel.setLabelFor(serverField);

        text = messages.getMessage("1203", false);
        portLabel = new LWLabel(text);
		c = new GridBagConstraints();
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.NORTHWEST;
		c.insets = new Insets(0, 20, 0, 0);
        ((GridBagLayout)parent.getLayout()).setConstraints(portLabel, c);
        parent.add(portLabel);

        portField = new LWTextField();
        portField.setName("Port");
		c = new GridBagConstraints();
		c.gridwidth = GridBagConstraints.REMAINDER;
        c.weightx = 1.0;
        c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = new Insets(0, 5, 5, 20);
        ((GridBagLayout)parent.getLayout()).setConstraints(portField, c);
        parent.add(portField);
        portLabel.setLabelFor(portField);

        return(parent);
    }


    public void actionPerformed(ActionEvent e)
    {
        super.actionPerformed(e);
    }


	public void setServer(String svr)
	{
		serverField.setText(svr);
	}


	public void setPort(String prt)
	{
		portField.setText(prt);
	}


	public String getServer()
	{
		return serverField.getText().trim();
	}


	/**
	 * Returned as text with no numeric check; an empty field gives an empty string.
	 */
	public String getPort()
	{
		return portField.getText().trim();
	}


    /**
     * Puts the cursor in the server field when the window first opens.
     */
    public void windowOpened(WindowEvent e)
    {
        serverField.requestFocus();
    }


}
