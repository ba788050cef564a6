package oracle.security.admin.wltmgr.gui;

import java.awt.Image;

import oracle.security.admin.wltmgr.owmo.OwmoClient;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * Property page that shows one trusted certificate.
 */
public class TrustedCertPage extends CertificatePage {
    protected String title;
    protected static MessageBundle messages = new MessageBundle("Owm");

    public TrustedCertPage(OwmoClient client, String displayName,
			   int index) {
	super(client, displayName, index);
	messages.setPackage("oracle.security.resources");
    }

    @Override
    protected void initializePage( ) {
	// client and index come from the superclass; the certificate is read from the client when
	// the page is set up.
	super.showCertificate(
	    client.getTrustedCert(index));
    }

    @Override
    protected Image getIcon() {
        return super.loadImage("1034");
    }
}
