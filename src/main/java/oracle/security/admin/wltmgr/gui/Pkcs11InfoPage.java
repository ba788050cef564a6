/*
 * Lays out two caption-and-value rows for the client's PKCS11 library file name and token label,
 * with a filler under them. The values are read from the client once, in onCreatePage, so later
 * changes in the client show only when the page is created again. addLine casts getLayout() to
 * GridBagLayout, so it needs onCreatePage to have set that layout first.
 */
package oracle.security.admin.wltmgr.gui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.security.admin.wltmgr.owmo.OwmoClient;
import oracle.sysman.emSDK.adminObj.client.PropertyPage;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * Page showing a PKCS11 wallet's library file name and token label.
 */
public class Pkcs11InfoPage extends PropertyPage
{
    /**
     * Shared by all instances; each constructor sets the same package on it again.
     */
    protected static MessageBundle messages = new MessageBundle("Owm");

    private OwmoClient client;

    public Pkcs11InfoPage(String title, OwmoClient c)
    {
        super(title);
        messages.setPackage("oracle.security.resources");
        client = c;
    }


    protected void onCreatePage()
    {
        setLayout(new GridBagLayout());
        // Captions come from message keys; the values are the client's strings as returned.
        addLine("1819", client.getPKCS11Library());
        addLine("1829", client.getPKCS11Token());

        // Takes the spare height, so the lines stay at the top.
        EwtContainer filler = new EwtContainer();
        GridBagConstraints c = new GridBagConstraints();
        // REMAINDER gives the filler a row of its own, and weighty 1.0 with BOTH fill pushes the
        // two rows to the top.
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1.0;
        c.weighty = 1.0;
        ((GridBagLayout)getLayout()).setConstraints(filler, c);
        add(filler);
    }


    /** Adds a caption (message key) and its value on one line. */
    private void addLine(String captionKey, String value)
    {
        LWLabel caption = new LWLabel(messages.getMessage(captionKey, false));
        LWLabel valueLabel = new LWLabel(value);
        // Ties the caption to its value label.
        caption.setLabelFor(valueLabel);

        GridBagConstraints c = new GridBagConstraints();
        // The same constraints object is reused for the value. The caption keeps the default
        // weightx 0, and the value gets REMAINDER to end the row and weightx 1.0 to take the spare
        // width.
        c.anchor = GridBagConstraints.NORTHWEST;
        // The value label inherits these insets too, so both sit 10 pixels below the row above.
        c.insets = new Insets(10, 10, 0, 5);
        ((GridBagLayout)getLayout()).setConstraints(caption, c);
        add(caption);

        c.gridwidth = GridBagConstraints.REMAINDER;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1.0;
        ((GridBagLayout)getLayout()).setConstraints(valueLabel, c);
        add(valueLabel);
    }
}
