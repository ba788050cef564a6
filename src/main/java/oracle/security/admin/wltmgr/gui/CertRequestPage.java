/*
 * Lays out the certificate request of one key pair as caption and value rows in a GridBagLayout.
 * The request is read from the client by index each time the page is created. Every row goes
 * through addLine, and only the BASE64 row gets vertical weight.
 */
package oracle.security.admin.wltmgr.gui;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.security.admin.wltmgr.owmo.CertRequestInfo;
import oracle.security.admin.wltmgr.owmo.OwmoClient;
import oracle.sysman.emSDK.adminObj.client.PropertyPage;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * Page showing the certificate request of one key pair: the requested identity, key type and
 * size, and the request's BASE64 text.
 */
public class CertRequestPage extends PropertyPage
{
    protected static MessageBundle messages = new MessageBundle("Owm");

    private OwmoClient client;
    private int index;

    public CertRequestPage(OwmoClient client, String title, int index)
    {
        super(title);
        // The bundle is static and shared by every page, so each constructor sets its package
        // again before any caption is read.
        messages.setPackage("oracle.security.resources");
        this.client = client;
        this.index = index;
    }


    protected void onCreatePage()
    {
        setLayout(new GridBagLayout());
        CertRequestInfo request = client.getUserCertReq(index);

        addLine("1091", new LWLabel(request.getSubjectName()), 0.0);
        addLine("1069", new LWLabel(request.getKeyType()), 0.0);
        addLine("1083", new LWLabel(String.valueOf(request.getKeySize())), 0.0);
        // The request text takes the spare height.
        addLine("1092", new MultiLineLabel(request.getB64Request()), 1.0);
    }


    /** Adds a caption (message key) and its value on one line. */
    private void addLine(String captionKey, Component value, double weighty)
    {
        LWLabel caption = new LWLabel(messages.getMessage(captionKey, false));
        caption.setLabelFor(value);

        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.NORTHWEST;
        c.insets = new Insets(5, 10, 0, 5);
        // weighty goes on the caption and the value alike. The first three rows pass 0.0 and the
        // last passes 1.0, so all spare height goes to that row.
        c.weighty = weighty;
        ((GridBagLayout)getLayout()).setConstraints(caption, c);
        add(caption);

        // setConstraints stores a copy, so changing c here leaves the caption's constraints
        // untouched; REMAINDER ends the row after the value.
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1.0;
        ((GridBagLayout)getLayout()).setConstraints(value, c);
        add(value);
    }
}
