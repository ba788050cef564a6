package oracle.security.admin.wltmgr.gui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.security.admin.util.BundleImageCache;
import oracle.security.admin.wltmgr.owmo.CertificateInfo;
import oracle.security.admin.wltmgr.owmo.OwmoClient;
import oracle.sysman.emSDK.adminObj.client.PropertyPage;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * Property page showing the details of one certificate: the certificate's name on top, then one
 * caption and value line per certificate field. Subclasses pick the certificate in initializePage
 * (called after the page is built) and hand it to showCertificate.
 */
public class CertificatePage extends PropertyPage
{
    /** Caption keys of the detail lines, in the order of the values in showCertificate. */
    private static final String[] CAPTION_KEYS =
        {"1067", "1068", "1066", "1057", "1058", "1069", "1083", "1104", "1102", "1103"};

    /**
     * The bundle is static and shared by every certificate page, so each constructor sets its
     * package again on the same object.
     */
    protected static MessageBundle messages = new MessageBundle("Owm");

    protected OwmoClient client;
    /** The certificate's name (its CN, else the first value of its subject). */
    protected String certName = "";
    /** The certificate's index in the client's list that the page shows. */
    protected int index;

    private BundleImageCache imageResources;
    private LWLabel nameLabel;
    /**
     * The value labels are made in the constructor, not in onCreatePage, so showCertificate can
     * fill them before the page is built, as KeyPairGuiObject does.
     */
    private LWLabel[] valueLabels = new LWLabel[CAPTION_KEYS.length];

    public CertificatePage(OwmoClient client, String title, int index)
    {
        super(title);
        messages.setPackage("oracle.security.resources");
        imageResources = new BundleImageCache("Owm");
        this.client = client;
        this.index = index;
        nameLabel = new LWLabel("");
        for (int i = 0; i < valueLabels.length; i++)
            valueLabels[i] = new LWLabel("");
    }

    /** Called once, after onCreatePage; subclasses show their certificate here. */
    protected void initializePage()
    {
    }

    /** The page's icon; none by default. */
    protected Image getIcon()
    {
        return null;
    }

    protected Image loadImage(String imgKey)
    {
        return imageResources.getImage(imgKey);
    }

    protected void onCreatePage()
    {
        setLayout(new GridBagLayout());
        GridBagLayout layout = (GridBagLayout)getLayout();

        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.NORTHWEST;
        c.insets = new Insets(10, 10, 10, 5);
        // REMAINDER ends the row, so the name takes a whole line above the captions.
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1.0;
        layout.setConstraints(nameLabel, c);
        add(nameLabel);

        for (int i = 0; i < CAPTION_KEYS.length; i++)
        {
            LWLabel caption = new LWLabel(messages.getMessage(CAPTION_KEYS[i], false));
            caption.setLabelFor(valueLabels[i]);
            // Fresh constraints for each caption, because the last value label left gridwidth at
            // REMAINDER, which would put the caption on a line of its own.
            c = new GridBagConstraints();
            c.anchor = GridBagConstraints.NORTHWEST;
            c.insets = new Insets(2, 10, 2, 5);
            // setConstraints keeps a copy, so changing c afterwards for the value label leaves the
            // caption's settings alone.
            layout.setConstraints(caption, c);
            add(caption);

            c.gridwidth = GridBagConstraints.REMAINDER;
            c.fill = GridBagConstraints.HORIZONTAL;
            c.weightx = 1.0;
            layout.setConstraints(valueLabels[i], c);
            add(valueLabels[i]);
        }

        // Takes the spare height, so the lines stay at the top.
        EwtContainer filler = new EwtContainer();
        c = new GridBagConstraints();
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1.0;
        c.weighty = 1.0;
        layout.setConstraints(filler, c);
        add(filler);
    }

    /**
     * Shows the fields of a certificate on the page and takes its name into certName.
     */
    protected void showCertificate(CertificateInfo cert)
    {
        String subject = cert.getSubjectName();
        certName = getCommonName(subject);
        nameLabel.setText(certName);

        String usage = cert.getKeyUsage();
        // A null, empty or blank key usage shows message 1413 instead.
        if (usage == null || usage.trim().length() == 0)
            usage = messages.getMessage("1413", false);
        // Must keep the count and order of CAPTION_KEYS: each value goes to the label under the
        // caption at the same index, and an extra value would run past valueLabels.
        String[] values = {
            subject,
            cert.getIssuerName(),
            String.valueOf(cert.getVersion()),
            String.valueOf(cert.getSerialNumber()),
            cert.getExpiryDate(),
            String.valueOf(cert.getKeyType()),
            String.valueOf(cert.getKeySize()),
            usage,
            cert.getMD5Digest(),
            cert.getSHA1Digest()};
        for (int i = 0; i < values.length; i++)
            valueLabels[i].setText(values[i]);
    }

    /** The CN of a DN, else its first value, as the client names trusted certificates. */
    static String getCommonName(String subject)
    {
        String name = OwmoClient.getValueFromKey(subject, "CN", ",").trim();
        // Both an empty result and the text "null" count as no CN and fall back to the subject's
        // first value.
        if (name.length() < 1 || name.equals("null"))
            name = OwmoClient.getLeftKeyValue(subject);
        return name;
    }
}
