/*
 * Builds a grid-bag page in this order: a heading, a header line of two captions, one line per
 * enterprise trusted certificate, then a filler. The certificates are read from the client in
 * index order, from 0 up to getEntTrustedCertCount. Each line shows the common name that
 * CertificatePage.getCommonName takes from the subject name, and the expiry string exactly as the
 * client gives it. The list is read only in onCreatePage, so the page shows the certificates
 * present when it was created. With no certificates, only the heading and the header line appear.
 */
package oracle.security.admin.wltmgr.gui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.security.admin.wltmgr.owmo.CertificateInfo;
import oracle.security.admin.wltmgr.owmo.OwmoClient;
import oracle.sysman.emSDK.adminObj.client.PropertyPage;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * Page of the enterprise trusted certificates node: the list of the wallet's enterprise trusted
 * certificates, one line per certificate with its name and expiration date.
 */
public class TrustedCertsPage extends PropertyPage
{
    protected static MessageBundle messages = new MessageBundle("Owm");

    private OwmoClient client;

    public TrustedCertsPage(OwmoClient client, String title)
    {
        super(title);
        messages.setPackage("oracle.security.resources");
        this.client = client;
    }


    protected void onCreatePage()
    {
        setLayout(new GridBagLayout());

        LWLabel listLabel = new LWLabel(messages.getMessage("1100", false));
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.NORTHWEST;
        // REMAINDER puts the heading alone on the first row.
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(10, 10, 5, 5);
        ((GridBagLayout)getLayout()).setConstraints(listLabel, c);
        add(listLabel);

        // The header line goes through addLine too, so its two captions line up with the name and
        // date columns below.
        addLine(messages.getMessage("1101", false), messages.getMessage("1058", false));
        // getEntTrustedCertCount is called again on every pass of the loop.
        for (int i = 0; i < client.getEntTrustedCertCount(); i++)
        {
            CertificateInfo cert = client.getEntTrustedCert(i);
            addLine(CertificatePage.getCommonName(cert.getSubjectName()), cert.getExpiryDate());
        }

        // Takes the spare height, so the list stays at the top.
        EwtContainer filler = new EwtContainer();
        // A fresh constraints object, so the filler does not inherit the heading's anchor and
        // insets.
        c = new GridBagConstraints();
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1.0;
        c.weighty = 1.0;
        ((GridBagLayout)getLayout()).setConstraints(filler, c);
        add(filler);
    }


    /** Adds one line of two columns: a certificate's name and its expiration date. */
    private void addLine(String name, String expiryDate)
    {
        LWLabel nameLabel = new LWLabel(name);
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        // The date label reuses c and keeps this fill and weightx 1.0, so the spare width is split
        // between the two columns.
        c.weightx = 1.0;
        // The left inset of 20 indents each line past the heading's inset of 10.
        c.insets = new Insets(2, 20, 2, 5);
        ((GridBagLayout)getLayout()).setConstraints(nameLabel, c);
        add(nameLabel);

        LWLabel dateLabel = new LWLabel(expiryDate);
        // REMAINDER ends the row after the date, so the next addLine starts a new line.
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(2, 5, 2, 5);
        ((GridBagLayout)getLayout()).setConstraints(dateLabel, c);
        add(dateLabel);
    }
}
