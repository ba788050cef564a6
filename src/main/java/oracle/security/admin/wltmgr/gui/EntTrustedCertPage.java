package oracle.security.admin.wltmgr.gui;

import oracle.security.admin.wltmgr.owmo.OwmoClient;
import oracle.sysman.emSDK.common.nls.MessageBundle;

public class EntTrustedCertPage extends CertificatePage
{
  /**
   * This hides CertificatePage.messages; the methods inherited from CertificatePage still use the
   * superclass bundle.
   */
  protected static MessageBundle messages;

  static
  {
    messages = new MessageBundle("Owm");
  }

  public EntTrustedCertPage(OwmoClient client, String pageTitle, int index)
  {
    super(client, pageTitle, index);
    messages.setPackage("oracle.security.resources");
  }

  @Override
  protected void initializePage()
  {
    // The cert is looked up by this page's index when the page initializes, not in the
    // constructor.
    showCertificate(client.getEntTrustedCert(index));
  }
}
