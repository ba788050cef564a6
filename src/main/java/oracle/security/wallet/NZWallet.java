/*
 * Wraps a password-protected certificate wallet that is held in an OracleWallet. For the PKCS#11
 * and registry paths it also uses a native byte image handled by NZNative. Static factories open a
 * wallet from a location, a "reg:" registry entry or a byte array, and load its personas into
 * personaList. The _P11 factory also reads the native bytes, which fill walletBytes, the LDAP DN,
 * the two policy values and personas. Certificate installs, deletions and password changes act on
 * the OracleWallet and then rebuild personaList from it. storeWallet and storeSSOWallet write to
 * wrl, so setWRL or setWRL_P11 must be called before them.
 */
package oracle.security.wallet;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.security.KeyStoreException;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.naming.AuthenticationException;

import oracle.security.admin.util.Trace;
import oracle.security.crypto.cert.PKCS7;
import oracle.security.crypto.cert.X509;
import oracle.security.crypto.util.Utils;
import oracle.security.pki.OracleLDAP;
import oracle.security.pki.OracleWallet;
import oracle.security.pki.OracleWalletPersona;
import oracle.security.pki.internal.OraclePKIX509CertHelper;

/**
 * Holds two persona lists. personaList is rebuilt from the OracleWallet by every load, and
 * personas is built only from native bytes. getPersonabyIndex and getPersonaCount read the first
 * list, and getPersonabyName reads the second.
 */
public class NZWallet
{

	/**
	 * Shared by all instances and looked up by key. It is used both to classify caught exceptions
	 * by their message and to supply the text of the NZExceptions thrown from them.
	 */
	static ResourceBundle pkiMessages =
		ResourceBundle.getBundle("oracle.security.pki.resources.OraclePKIMsg");

	/**
	 * Location used by storeWallet, storeSSOWallet and uploadWallet. It is null until setWRL or
	 * setWRL_P11 is called, and a "reg:" prefix sends storage through NZNative's registry calls
	 * instead of OracleWallet.save.
	 */
	private String wrl = null;
	/**
	 * The wallet password. It is passed back to loadFromWallet,
	 * storeWallet, uploadWallet and NZNative.setWalletPassword, and setWalletPassword replaces it.
	 */
	private String walletPassword = null;
	/**
	 * Returned by getRioType and changed only by setRioType, which also passes the new value to
	 * the wallet.
	 */
	private int rioType = 21;
	/**
	 * ldapDN, secPolicy and openPolicy are filled only by loadFromBytes from the native
	 * WalletCache. A wallet loaded only through an OracleWallet keeps null and 0.
	 */
	private String ldapDN = null;
	private int secPolicy = 0;
	private int openPolicy = 0;
	/**
	 * Filled only by loadFromBytes; getPersonabyName searches this list.
	 */
	private Vector personas = new Vector();
	/**
	 * Replaced by every loadFromWallet call and cleared by freeWalletCMem. It backs
	 * getPersonaCount, getPersonabyIndex and toString.
	 */
	private Vector personaList = new Vector();
	/**
	 * Non-null only after loadFromBytes. The PKCS#11 helpers (addPkcs11Info,
	 * verifyPkcs11Credentials, setWRL_P11, setWalletPassword_P11) hand this array to NZNative.
	 */
	private byte[] walletBytes = null;

	/**
	 * The wallet most methods act on. After freeWalletCMem it is null: setWRL, setRioType and the
	 * store methods then throw NullPointerException, while the PKCS#11 query methods return false
	 * or an empty string.
	 */
	public OracleWallet myWltPtr2 = null;

	private static final String beginCertMarker = "-----BEGIN CERTIFICATE-----";
	private static final String endCertMarker = "-----END CERTIFICATE-----";
	/**
	 * PEM text made of the begin marker, one base64 line and the end marker, each followed by a
	 * newline. Unlike the constants below, it is not final, so any code can reassign it.
	 */
	public static String rsaSecureStvAuth =
		         beginCertMarker + "\n" +
		  "MIICNDCCAaECEAKtZn5ORf5eV288mBle3cAwDQYJKoZIhvcNAQECBQAwXzELMAkGA1UEBhMCVVMxIDAeBgNVBAoTF1JTQSBEYXRhIFNlY3VyaXR5LCBJbmMuMS4wLAYDVQQLEyVTZWN1cmUgU2VydmVyIENlcnRpZmljYXRpb24gQXV0aG9yaXR5MB4XDTk0MTEwOTAwMDAwMFoXDTEwMDEwNzIzNTk1OVowXzELMAkGA1UEBhMCVVMxIDAeBgNVBAoTF1JTQSBEYXRhIFNlY3VyaXR5LCBJbmMuMS4wLAYDVQQLEyVTZWN1cmUgU2VydmVyIENlcnRpZmljYXRpb24gQXV0aG9yaXR5MIGbMA0GCSqGSIb3DQEBAQUAA4GJADCBhQJ+AJLOesGugz5aqomDV6wlAXYMra6OLDfO6zV4ZFQD5YRAUcm/jwjiioII0haGN1XpsSECrXZogZoFokvJSyVmIlZsiAeP94FZbYQHZXATcXY+m3dM41CJVphIuR2nKRoTLkoRWZweFdVJVCxzOmmCsZc5nG1wZ0jl3S3WyB57AgMBAAEwDQYJKoZIhvcNAQECBQADfgBl3X7hsuyw4jrg7HFGmhkRuNPHoLQDQCYCPgmc4RKz0Vr2N6W3YQO2WxZpO8ZECAyIUwxrl0nHPjXcbLm7qt9cuzovk2C2qUtN8iD3zV9/ZHuO3ABc1/p3yjkWWW8O6tO1g39NTUJWdrTJXwT4OPjr0l91X817/OWOgHz8UA==\n" +
		  endCertMarker + "\n";

	/**
	 * Same PEM layout as the constant above, declared final.
	 */
	public static final String Verisign_class1 =
		  beginCertMarker + "\n" +
		  "MIICPDCCAaUCEDJQM89Q0VbzXIGtZVxPyCUwDQYJKoZIhvcNAQECBQAwXzELMAkGA1UEBhMCVVMxFzAVBgNVBAoTDlZlcmlTaWduLCBJbmMuMTcwNQYDVQQLEy5DbGFzcyAxIFB1YmxpYyBQcmltYXJ5IENlcnRpZmljYXRpb24gQXV0aG9yaXR5MB4XDTk2MDEyOTAwMDAwMFoXDTIwMDEwNzIzNTk1OVowXzELMAkGA1UEBhMCVVMxFzAVBgNVBAoTDlZlcmlTaWduLCBJbmMuMTcwNQYDVQQLEy5DbGFzcyAxIFB1YmxpYyBQcmltYXJ5IENlcnRpZmljYXRpb24gQXV0aG9yaXR5MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDlGb9to1ZhLZlIcfZn3rmN67eehoAKkQ76OCWvRoiC5XOooJskXQ0fzGVuDLDQVoQYh5oGmxChc9+0WDlrbsH2FdWoqD+qEgaNMax/sDTXjzRniAnNFBHiTkVWaR94AoDa3EeRKbs2yWNcxeDXLYd7obcysHswuiovMaruo2fa2wIDAQABMA0GCSqGSIb3DQEBAgUAA4GBAEtEZmBoZOSYG/OwcuaViXzde7OVwB0u2NgZ0C00PcZQmhCGjKo/O6gE/DdSlcPZydvN8oYGxLEb8IKIMEKOF1AcZHq4PplJdJf8rAJD+5YMVgQlDHx8h50kp9jwMim1pN9dokzFFjKoQvZFprY2ueC/ZTaTwtLXa9zeWdaiNfhF\n" +
		  endCertMarker + "\n";
	public static final String Verisign_class2 =
		  beginCertMarker + "\n" +
		  "MIICPDCCAaUCEC0b/EoXjaOR6+f/9YtFvgswDQYJKoZIhvcNAQECBQAwXzELMAkGA1UEBhMCVVMxFzAVBgNVBAoTDlZlcmlTaWduLCBJbmMuMTcwNQYDVQQLEy5DbGFzcyAyIFB1YmxpYyBQcmltYXJ5IENlcnRpZmljYXRpb24gQXV0aG9yaXR5MB4XDTk2MDEyOTAwMDAwMFoXDTI4MDgwMTIzNTk1OVowXzELMAkGA1UEBhMCVVMxFzAVBgNVBAoTDlZlcmlTaWduLCBJbmMuMTcwNQYDVQQLEy5DbGFzcyAyIFB1YmxpYyBQcmltYXJ5IENlcnRpZmljYXRpb24gQXV0aG9yaXR5MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC2WoujDWojg4BrzzmH9CETMwZMJaLtVRKXxaeAufqDwSCg+i8VDXyhYGt+eSz6Bg86rvYbb7HS/y8oUl+DfUvEerf4Zh+AVPy3wo5ZShRXRtGak75BkQO7FYCTXOvnzAhsPz6zSvz/S2wj1VCCJkQZjiPDceoZJEcEnnW/yKYAHwIDAQABMA0GCSqGSIb3DQEBAgUAA4GBAIobK/o5wXTXXtgZZKJYSi034DNHD6zt96rbHuSLBlxgJ8pFUs4W7z8GZOeUaHxgMxURaa+dYo2jA1Rrpr7l7gUYYAS/QoD90KioHgE796Ncr6Pc5iaAIzy4RHT3Cq5Ji2F4zCS/iIqnDupzGUH9TQPwiNHleI2lKk/2lw0Xd8rY\n" +
		  endCertMarker + "\n";

	public static final String Verisign_class3 =
		  beginCertMarker + "\n" +
		  "MIICPDCCAaUCEHC65B0Q2Sk0tjjKewPMur8wDQYJKoZIhvcNAQECBQAwXzELMAkGA1UEBhMCVVMxFzAVBgNVBAoTDlZlcmlTaWduLCBJbmMuMTcwNQYDVQQLEy5DbGFzcyAzIFB1YmxpYyBQcmltYXJ5IENlcnRpZmljYXRpb24gQXV0aG9yaXR5MB4XDTk2MDEyOTAwMDAwMFoXDTI4MDgwMTIzNTk1OVowXzELMAkGA1UEBhMCVVMxFzAVBgNVBAoTDlZlcmlTaWduLCBJbmMuMTcwNQYDVQQLEy5DbGFzcyAzIFB1YmxpYyBQcmltYXJ5IENlcnRpZmljYXRpb24gQXV0aG9yaXR5MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDJXFme8huKARS0EN8EQNvjV69qRUCPhAwL0TPZ2RHP7gJYHyX3KqhEBarsAx94f56TuZoAqiN91qyFomNFx3InzPRMxnVx0jnvT0Lwdd8KkMaOIG+YD/isI19wKTakyYbnsZogy1Olhec9vn2a/iRFM9x2Fe0PonFkTGUugWhFpwIDAQABMA0GCSqGSIb3DQEBAgUAA4GBALtMEivPLCYATxQT3ab7/AoRhIzzKBxnki98tsX63/Dolbwdj2wsqFHMc9ikwFPwTtYmwHYBV4GSXiHx0bH/59AhWM1pF+NEHJwZRDmJXNycAA9WjQKZ7aKQRUzkuxCkPfAyAw7xzvjoyVGM5mKf5p/AfbdynMk2OmufTqj/ZA1k\n" +
		  endCertMarker + "\n";

  public static final String GTECyberTrustGlobalRoot =
		  beginCertMarker + "\n" +
		  "MIICWjCCAcMCAgGlMA0GCSqGSIb3DQEBBAUAMHUxCzAJBgNVBAYTAlVTMRgwFgYDVQQKEw9HVEUgQ29ycG9yYXRpb24xJzAlBgNVBAsTHkdURSBDeWJlclRydXN0IFNvbHV0aW9ucywgSW5jLjEjMCEGA1UEAxMaR1RFIEN5YmVyVHJ1c3QgR2xvYmFsIFJvb3QwHhcNOTgwODEzMDAyOTAwWhcNMTgwODEzMjM1OTAwWjB1MQswCQYDVQQGEwJVUzEYMBYGA1UEChMPR1RFIENvcnBvcmF0aW9uMScwJQYDVQQLEx5HVEUgQ3liZXJUcnVzdCBTb2x1dGlvbnMsIEluYy4xIzAhBgNVBAMTGkdURSBDeWJlclRydXN0IEdsb2JhbCBSb290MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCVD6C28FCc6HrHiM3dFw4usJTQGz0O9pTAipTHBsiQl8i4ZBp6fmw8U+E3KHNgf7KXUwefU/ltWJTSr41tiGeA5u2ylc9yMcqlHHK6XALnZELn+aks1joNrI1CqiQBOeacPwGFVw1Yh0X404Wqk2kmhXBIgD8SFcd5tB8FLztimQIDAQABMA0GCSqGSIb3DQEBBAUAA4GBAG3rGwnpXtlR22ciYaQqPEh346B8pt5zohQDhT37qw4wxYMWM4ETCJ57NE7fQMh017l93PR2VX2bY1QY6fDq81yx2YtCHrnAlU66+tXifPVoYb+O7AWXX1uw16OFNMQkpw0PlZPvy5TYnh+dXIVtx6quTx8itc2VrbqnzPmrC3p/\n" +
		  endCertMarker + "\n";

  /**
   * Here the begin marker is written out rather than taken from beginCertMarker, and the base64
   * body runs straight into the end marker with no newline between them.
   */
  public static final String tempOurCA =
      "-----BEGIN CERTIFICATE-----\n" +
      "MIICjjCCAfegAwIBAgIBATANBgkqhkiG9w0BAQQFADBrMQswCQYDVQQGEwJVUzEPMA0GA1UEChMGT3JhY2xlMSgwJgYDVQQLEx9FbnRlcnByaXNlIEFwcGxpY2F0aW9uIFNlcnZpY2VzMSEwHwYDVQQDExhFQVNRQSBDZXJ0aWZpY2F0ZSBTZXJ2ZXIwHhcNOTgwNDE1MDA0NTQ1WhcNMDAwNDE0MDA0NTQ1WjBrMQswCQYDVQQGEwJVUzEPMA0GA1UEChMGT3JhY2xlMSgwJgYDVQQLEx9FbnRlcnByaXNlIEFwcGxpY2F0aW9uIFNlcnZpY2VzMSEwHwYDVQQDExhFQVNRQSBDZXJ0aWZpY2F0ZSBTZXJ2ZXIwgZ8wDQYJKoZIhvcNAQEBBQADgY0AMIGJAoGBANi0bMVLgXMLZZKPg89YhtZ23vtbq2DV7ofReEqvki4Xz9Vvua24YAi3qduCwfLWpznjSca/kNC9inU417vSq2ckpmtrfYgBI+4BbOM9/Moc8491hOmJXyQLJ+Gbhhijp/i/AZ6S/UEApwSJdNV40EIat1zSiuiGPtIa7sscekBTAgMBAAGjQjBAMB0GA1UdDgQWBBQMIfAS4l8gVcNru25g07xs7DURjDAfBgNVHSMEGDAWgBQMIfAS4l8gVcNru25g07xs7DURjDANBgkqhkiG9w0BAQQFAAOBgQDJL7u3HvNdtbeeA/MoMNoFet3Rat89/Im1lukJRZ5MMm+a45c9LdwXAfbPr2PgNvwEUH6g4eVRVBwi2Nel+yp8bmui8MC50g/5uVB72g/5wGbzvt8VxSeQ84muzi91dhZlwVEt6WV8Qkc7m7+R5Y2h56gcL87gxJx6cwoUBjjqQg==" +
      "-----END CERTIFICATE-----\n";

  /**
   * Command-line driver whose arguments are the wallet password, the wallet location, a
   * certificate file and an identity type for installCerts. It opens the wallet, points storage at
   * the same location, installs the file's certificates into the first persona and saves. An
   * install failure is only printed, so the wallet is saved even then.
   */
  public static void main(String [ ] args)  throws Exception  {
  	if (args.length < 4) {
				 System.out.println("java oracle.security.wallet.NZWallet <wltp> file:<walletfilename> <cert filename> NZDST_CERTIFICATE | NZDST_CLEAR_PTP");
				 return;
		}

       // The factory takes the location first and the password second, the reverse of the
       // command-line order.
       NZWallet w2 = NZWallet.getPersonasWithTypeOld(args[1], args[0]);


     // Needed because getPersonasWithTypeOld never sets wrl, and storeWallet throws while wrl is
     // null.
     w2.setWRL(args[1]);



     // Vector.elementAt throws ArrayIndexOutOfBoundsException when the wallet has no persona.
     NZPersona wP2 = w2.getPersonabyIndex(0);
     // Install the Cert
     FileInputStream  f = new FileInputStream(args[2]);
     byte[] bytesb = new byte[f.available()];
     f.read(bytesb);
     f.close();
     try{
       w2.installCerts(wP2,args[3], bytesb);
     } catch (Exception e)
     {
       System.out.println(e.getLocalizedMessage());
       if (Trace.isDebugEnabled())
          e.printStackTrace();

     }
     w2.exportWalletToPKCS12();

// Writes to the location given as args[1]; a "reg:" location goes to the registry instead of a
// file.
w2.storeWallet();


	System.out.println("Done");
}  // main()


	/*
   * NZWallet
   */

	/**
   * Constructor does nothing.
   */
  public NZWallet()
    throws NZException
  {
  	// The instance has no OracleWallet and an empty personaList, so myWltPtr2 must be assigned
  	// before any method that uses it.
  	Trace.trace("in default NZWallet() cons");
  }


	/**
	 * Creates a new empty wallet protected by the given password.
	 */
	public NZWallet(String pwd)
	 throws NZException
	{
	  // Builds a fresh empty wallet. wrl stays null, so setWRL is needed before storing it.
	  try{
      myWltPtr2 = new OracleWallet();
      myWltPtr2.create(pwd.toCharArray());
    }
    catch (java.io.IOException e)
    {
    	if (Trace.isDebugEnabled())
    		e.printStackTrace();

	    throw new NZException(e.getLocalizedMessage());
	  }
    // Stores the password and fills personaList from the new wallet.
    loadFromWallet(myWltPtr2, pwd); 
		}  // NZWallet(pwd)

    /**
     * Creates an empty wallet and records in it a PKCS#11 library path, the token label NZNative
     * reports for that library, and the token PIN.
     */
    public NZWallet (String pwd, String pkcs11LibPath,
    String pin) throws NZException
    {
      try{
          myWltPtr2 = new OracleWallet();
          myWltPtr2.create(pwd.toCharArray());
      // The label is fetched before any P11 entry is added. If the native lookup fails, no PKCS#11
      // entry is written and the constructor throws.
      String tokenLabel = NZNative.fetchPkcs11TokenLabel(pkcs11LibPath);
          myWltPtr2.addP11Lib(pkcs11LibPath);
          myWltPtr2.addP11TokenLabel(tokenLabel);
          myWltPtr2.addP11TokenPwd(pin);
     }
        catch (Exception ex)
        {
         // Any failure, whether from the wallet or from NZNative, becomes the cause of an
         // NZException that has no message of its own.
         NZException ze = new NZException();
        ze.initCause(ex);
      throw ze;
    }

     loadFromWallet(myWltPtr2, pwd);

    }

	/**
	 * Construct wallet from bytes
	 */
  private NZWallet(byte[] wP, String pwd)
    throws NZException
    {
    	// Rejects null before loadFromBytes passes the array to NZNative.
    	if(wP == null){
        throw new NZException("Wallet Ptr is NULL.");
    	}
    	loadFromBytes(wP, pwd);
		}  // NZWallet(bytes, pwd)

  /**
	 * Initialize wallet from bytes
	 */
  private void initFromBytes(byte[] wP, String pwd)
    throws NZException
    {
      // Same check as the byte constructor. It lets getPersonasWithTypeOld_P11 add the native byte
      // view to an instance already built from an OracleWallet.
      if(wP == null){
        throw new NZException("Wallet Ptr is NULL.");
      }
      loadFromBytes(wP, pwd);
    }  // initFromBytes(bytes, pwd)


	/**
	 * construct from LJNZ "walletPtr"
	 */
  private NZWallet(OracleWallet wP, String pwd)
    throws NZException
    {
    	if(wP == null){
        throw new NZException("Wallet Ptr is NULL.");
    	}
      loadFromWallet(wP, pwd);
		}  // NZWallet(walletPtr)

	/**
	 * construct wallet from bytes
	 */
  private boolean loadFromBytes( byte[] wP, String pwd)
    throws NZException
    {
			// The password is stored before the native calls, so it stays set even if
			// getWalletCache throws.
			walletPassword = pwd;
      // NZNative parses the image. Its cache supplies the DN and the two policy values, which no
      // other load path sets.
      WalletCache wCache = NZNative.getWalletCache(wP);
      ldapDN = wCache.myLdapDN;
      secPolicy = wCache.mySecurePolicy;
      openPolicy = wCache.myOpenPolicy;

      // Kept for addPkcs11Info, verifyPkcs11Credentials, setWRL_P11 and setWalletPassword_P11,
      // which pass it back to NZNative.
      walletBytes = wP;
      // Replaces personas but leaves personaList unchanged.
      personas = loadPersonasFromBytes(wP);
      return true;
		}  // loadFromBytes(bytes)


	/**
	 * construct wallet from LJNZ "walletPtr"
	 */
  private boolean loadFromWallet( OracleWallet wP, String pwd)
    throws NZException
    {
			// Certificate and password changes call this again with the same OracleWallet, so
			// personaList shows the wallet's current contents.
			walletPassword = pwd;
			myWltPtr2 = wP;
     // Assigns a new Vector. Code still holding the previous one keeps the old NZPersona objects.
     personaList = loadPersonasFromWallet(wP);
			return true;
		}  // loadFromWallet(wP)


	/**
	 * Private method that loads personas into this object
	 * from a byte array.
	 */
  private Vector loadPersonasFromBytes(byte[] wP) throws NZException {
  	Vector v = new Vector();
  	// Each element is the byte form of one persona as NZNative returns it; the enumeration order
  	// becomes the list order.
  	Enumeration e = NZNative.getPersonaEntries(wP);
    while (e.hasMoreElements()){
    	v.addElement(new NZPersona((byte[])e.nextElement()));
    }
    return v;
  }  // loadPersonasFromBytes(wP)

	/**
	 * Private method that loads personas into this object
	 * from an OracleWallet.
	 */
  private Vector loadPersonasFromWallet(OracleWallet w) throws NZException {
    	Vector v = new Vector();

          // The order of getWalletPersonas becomes the index order used by getPersonabyIndex.
          Enumeration wS = w.getWalletPersonas();
    	while (wS.hasMoreElements())
      {
              OracleWalletPersona wP = (OracleWalletPersona) wS.nextElement();
      	v.addElement(new NZPersona(wP));
      }
    	return v;
	}  // loadPersonasFromWallet(Ptr)




  		/**
  		 * Passes walletBytes, which only loadFromBytes sets, so on an instance built only from an
  		 * OracleWallet NZNative receives null.
  		 */
  		public void addPkcs11Info(String p11Lib,String tokenLabel, String tokenPin,String keyLabel) throws NZException {
      		NZNative.addPkcs11Info(walletBytes, p11Lib,tokenLabel, tokenPin, keyLabel);
		}

        /**
         * Works on the same native byte image as addPkcs11Info.
         */
        public void verifyPkcs11Credentials()throws NZException {
               NZNative.verifyPkcs11Credentials(walletBytes);
        }

		/**
		 * Helper method that loads certs into persona elements.
		 */
		  public void installCerts(NZPersona wP,String certIdentyType, byte[] cert) 
            throws NZException
		  {
          // Only these four exact strings pass. Any other value, including one that differs only
          // in case, is rejected before decoding starts.
          if (!(certIdentyType.equals("NZDST_CERTIFICATE") ||
          certIdentyType.equals("NZDST_CLEAR_ETP")         ||
          certIdentyType.equals("NZDST_CLEAR_UTP")         ||
          certIdentyType.equals("NZDST_CLEAR_PTP")))
        {
          throw new NZException("Unknown Certificate Identity Type.");
        }

        // Four formats are tried in turn, moving on only when the previous one throws IOException:
        // a single DER certificate, a DER PKCS#7 bundle, base64 certificates, then a base64 PKCS#7
        // bundle.
        Vector certs = new Vector();
        try{
          //try decoding to a single DER X509 cert
              Trace.trace("Trying DER Cert");
              certs.addElement(new X509(cert));
          }
        catch (IOException e)
          {
            try {
            //try decoding to a PKCS7 cert package
                Trace.trace("Trying DER PKCS7");
                     PKCS7 pkcs7 = new PKCS7(new ByteArrayInputStream(cert));
                     // Replaces the Vector with the bundle's certificates, which may be none.
                     certs = pkcs7.getCertificates();
            }
            catch (IOException ie)
           {
             // The bytes become characters in the platform default charset.
             StringReader sr =  new StringReader(new String(cert));
             try{
               //try decoding to a X509 Cert in B64Format
                 Trace.trace("Trying B64 Cert");
                 certs.addAll(OraclePKIX509CertHelper.readB64X509CertsFrom(sr));
             }
             catch (IOException ie2)
             {
                try {
                      //try decoding to  a PKCS7 Cert in B64Format
                      sr.reset();
                      Trace.trace("Trying B64 PKCS7");
                       // The reader is rewound first because the failed base64 certificate read
                       // may have consumed it. If this attempt also fails, certs stays as it was
                       // and the size check below reports the failure.
                       certs = OraclePKIX509CertHelper.readB64X509PKCS7From(sr);
                  } catch (IOException e2)
                 {
                      //ignore this exception
                  }
             }
           }
       }

			// Reached when every format failed, or when the format that parsed yielded no
			// certificates.
			if(certs.size() < 1){
				throw new NZException("Could not decode certificate");
			}

			// Insert user cert first, one at a time.
			// Status values: 0 = imported, -2 = duplicate.
		  int userAdded = 0;

		  // Set to the certificate taken out of certs as the user certificate. It stays null for
		  // the three CLEAR types, which skip the user loop.
		  X509 uCert = null;

		  // Index of the certificate being tried as the user certificate; it advances only past
		  // duplicates.
		  int certNo = 0;

			// Example with certs [A, B, C]: A is a duplicate, so userAdded becomes -2, certNo
			// becomes 1 and the loop continues. B imports and userAdded becomes 0, so B becomes
			// uCert and is removed, and A and C go to the trusted loop below.
			if ( certIdentyType.equals("NZDST_CERTIFICATE")) {
			     // Each certificate is offered in turn as the user certificate (importCertB64 with
			     // false). userAdded reflects only the most recent attempt: 0 after a success, -2
			     // after a duplicate, -1 after a chain error (PKI-04012), which keeps that
			     // certificate as the user certificate to import again after the others.
			     while(certNo < certs.size())
             {
                  try
             {
               // Each certificate is wrapped alone in a PKCS#7, DER-encoded and put as base64
               // between the markers. The trusted loop and the deferred import build the string
               // the same way.
               PKCS7 p7cert = new PKCS7();
               p7cert.addCertificate((X509)certs.elementAt(certNo));
               byte[] byts = p7cert.getEncoded();
               StringBuffer sb = new StringBuffer();
               sb = sb.append(beginCertMarker+ "\n");
               sb  = sb.append(Utils.toBase64(byts));
               sb = sb.append(endCertMarker);

              	wP.importCertB64(sb.toString(), false);
                    userAdded = 0;
             }
             catch (IOException ie)
             {
              // Errors are classified by comparing the exception message with the text from the
              // same resource bundle. This works only while both sides use the same bundle and
              // locale. PKI-04006 counts as a duplicate and does not stop the loop. PKI-04012 ends it
              // with this certificate as the user certificate. PKI-04004 and any other message abort
              // the install.
              if(ie.getLocalizedMessage().equals(pkiMessages.getString("PKI-04006")))
               userAdded = -2;
               else if(ie.getLocalizedMessage().equals(pkiMessages.getString("PKI-04004")))
                   throw new NZException(pkiMessages.getString("PKI-04004"));
               else if(ie.getLocalizedMessage().equals(pkiMessages.getString("PKI-04012")))
                   userAdded = -1;
                   else
                   {
                     if (Trace.isDebugEnabled())
          		           ie.printStackTrace();

        	            throw new NZException(ie.getLocalizedMessage());
                  }

              // A duplicate moves on to the next certificate. When the duplicate was the last one,
              // certNo is already past the end, and the check below throws.
              if(userAdded == -2 && ++certNo < certs.size())
             continue;
        } catch (Exception e)
       {
         // Catches failures other than IOException from building or importing, such as a
         // ClassCastException when an element is not an X509. NZExceptions thrown inside the
         // IOException handler are not caught here, because they come from a catch block.
         if (Trace.isDebugEnabled())
          {
              e.printStackTrace();
            }

	        throw new NZException(e.getLocalizedMessage());
	 }
	   // Reached after a success (0), a chain error (-1) or a duplicate on the last certificate
	   // (-2).
	   if(userAdded == -2)
    	{
      	throw new NZException("No user certificate found");
    	} else {
      	// With 0 the certificate is already imported; with -1 it is imported again after the
      	// trusted loop. Removing it keeps it out of that loop in both cases.
      	uCert = (X509)certs.elementAt(certNo);
      	certs.removeElementAt(certNo);
      	certIdentyType = "NZDST_CLEAR_PTP";
    	}
    	// The loop stops at the first certificate whose import is not reported as a duplicate.
    	break;
  }
}


  // Installs each remaining certificate as a trusted certificate (importCertB64 with true). A
  // duplicate (PKI-04006) is tolerated and leaves a deferred user certificate (-1) deferred.
  // PKI-04003 and any other error stop the install, and certificates already imported stay
  // imported.
  for(int i=0; i <certs.size(); i++){
              try {
                 PKCS7 p7cert = new PKCS7();
                 p7cert.addCertificate((X509)certs.elementAt(i));

                  byte[] byts = p7cert.getEncoded();

                 StringBuffer sb = new StringBuffer();
                 sb = sb.append(beginCertMarker+ "\n");
                 sb  = sb.append(Utils.toBase64(byts));
                 sb = sb.append(endCertMarker);


                 // true imports the certificate as trusted. For the three CLEAR types every
                 // decoded certificate arrives here and none becomes a user certificate.
                 wP.importCertB64(sb.toString(), true);
              }
              catch (IOException e)
             {
                // When a user certificate is still pending, userAdded stays -1 so it is still
                // imported below. Otherwise it becomes -2, which after the loop only matters in
                // not being -1.
                if(e.getLocalizedMessage().equals(pkiMessages.getString("PKI-04006")))
                {
                  if(userAdded != -1)
                    userAdded = -2;
                }
                  else
                    {
                      if (Trace.isDebugEnabled())
          		            e.printStackTrace();

               			   throw new NZException(e.getLocalizedMessage());
             }
       }
       catch (KeyStoreException  ke)
       {

         // KeyStoreException is also sorted by its message: PKI-04003 is rethrown with the bundle
         // text, and any other message is rethrown as it is.
         if(ke.getLocalizedMessage().equals(pkiMessages.getString("PKI-04003")))
             throw new NZException(pkiMessages.getString("PKI-04003"));
         if (Trace.isDebugEnabled())
             ke.printStackTrace();
         throw new NZException(ke.getLocalizedMessage());
       }
       catch (Exception e)
       {
        if (Trace.isDebugEnabled())
          {
            e.printStackTrace();
          }

          throw new NZException(e.getLocalizedMessage());
       }
	  }    // of for


	  	// A chain error from the first loop may clear once the other certificates are trusted, so
	  	// the user certificate is tried again last. A second PKI-04012 becomes CertChainException.
	  	if (userAdded == -1) {
             PKCS7 p7cert = new PKCS7();
              p7cert.addCertificate(uCert);
              byte[] byts = p7cert.getEncoded();

              StringBuffer sb = new StringBuffer();
              sb = sb.append(beginCertMarker+ "\n");
              sb  = sb.append(Utils.toBase64(byts));
              sb = sb.append(endCertMarker);

                String s = sb.toString();
	   					try
              {
                 wP.importCertB64(s,false);
             }
             catch (Exception e)
            {
             if(e.getLocalizedMessage().equals(pkiMessages.getString("PKI-04004")))
               throw new NZException(pkiMessages.getString("PKI-04004")) ;
               else if(e.getLocalizedMessage().equals(pkiMessages.getString("PKI-04012")))
                  throw new CertChainException();
               else
               {
                  if (Trace.isDebugEnabled())
                   e.printStackTrace();
                  throw new NZException(e.getLocalizedMessage());
                }
        }
      }

		  // Rebuilds personaList so it shows the imported certificates. This runs only when no
		  // exception escaped.
		  loadFromWallet(myWltPtr2, walletPassword);
		}  // installCerts()


	/**
	 * Helper method that loads a B64 cert into persona elements.
	 */
 
public boolean installB64Cert(NZPersona wP,String certIdentyType, String s) 
  throws NZException
  {
      // The string becomes bytes in the platform default charset. installCerts then reaches its
      // base64 decoders if the DER attempts throw.
      byte[] cert = s.getBytes();
      installCerts(wP,certIdentyType,cert);
      // Returns true whenever installCerts returns; failures arrive as NZException.
      return true;
  }


  /**
   * Chooses the delete call from the identity type stored in the NZCertificate itself, not from a
   * parameter.
   */
  public boolean deleteCertOrTP(NZPersona wP,NZCertificate cert) throws NZException
  {
    boolean success = false;
    String certIdentyType = cert.getIdentityType();

    if (!(certIdentyType.equals("NZDST_CERTIFICATE") ||
     certIdentyType.equals("NZDST_CLEAR_ETP")         ||
     certIdentyType.equals("NZDST_CLEAR_UTP")         ||
     certIdentyType.equals("NZDST_CLEAR_PTP")))
    {
     throw new NZException("Unknown Certificate Identity Type.");
   }

  try
    {
      // The certificate bytes are turned into a string in the default charset and passed to the
      // persona.
      if(certIdentyType.equals("NZDST_CERTIFICATE"))
      {
       wP.deleteCert(new String(cert.getCertBytes()));
      }
      else if (certIdentyType.equals("NZDST_CLEAR_PTP"))
      {
        wP.deleteTP(new String(cert.getCertBytes()));
      }
      // The ETP and UTP types reach this point without any delete call and still report true.
      success = true;
      }
      catch (Exception e)
      {
       // Errors from the persona are only traced. The method then returns false and still reloads
       // personaList.
       if (Trace.isDebugEnabled())
         e.printStackTrace();
      }
   loadFromWallet(myWltPtr2, walletPassword);
    return success;

   }

	/**
	 * Remove certificate request.
	 */
public boolean deleteCertRequest(NZPersona wP,NZCertReq certReq)
  throws NZException
  {
      boolean success = false;
      // The request is handed to the persona as a string made in the default charset.
      String      cRstring =  new String(certReq.getCertReqBytes());
         try
            {
                wP.deleteCertRequest(cRstring);
               success = true;
          }
      catch (Exception e)
      {
        if (Trace.isDebugEnabled())
          e.printStackTrace();
          // Failures are rethrown, so the method either returns true or throws. The reload below
          // runs only after a successful delete.
          throw new NZException(e.getLocalizedMessage());

       }
      loadFromWallet(myWltPtr2, walletPassword);
  return success;
	}  // deleteCertRequest(Persona, CertReq)


	/**
	 * Releases the wallet when this object is collected.
	 */
	protected void finalize()
	{
    		// Runs at garbage collection; freeWalletCMem only drops references.
    		Trace.trace("In Wallet.finalize()...");
    		freeWalletCMem();
	}  // finalize()


   /**
    * Drops the wallet reference and clears the persona list.
    */
	public void freeWalletCMem()
	{
   		  Trace.trace("In Wallet.freeWalletCMem()...");

   		  // The null check means a second call, such as finalize after an explicit call, does
   		  // nothing further.
   		  if(myWltPtr2 != null){
      		myWltPtr2 = null; //gc
          // personas and walletBytes are left as they are.
          personaList.removeAllElements();
        }
	}  // freeWalletCMem()



  /**
   * Sets the location on the OracleWallet and in wrl, and returns true whenever the wallet call
   * does not throw.
   */
  public boolean setWRL(String wRL)
  {
    myWltPtr2.setLocation(wRL);
   wrl = wRL;
   return true;
  }

  /**
   * Sets the location on the OracleWallet and in wrl first, then on the native image. wrl keeps
   * the new value even when NZNative reports failure and false is returned.
   */
  public boolean setWRL_P11(String wRL)
  {
    myWltPtr2.setLocation(wRL);
   wrl = wRL;
   if (NZNative.setWalletLocation(walletBytes, wRL))
   {
      wrl = wRL;
      return true;
    } else return false;
  }


	public boolean setRioType(int rioType2)
	{
     // The wallet is updated before the field, so if the wallet call throws, rioType keeps its old
     // value.
     myWltPtr2.setWalletRioType(rioType2);
     rioType = rioType2;
     return true;
	}


	public boolean setLdapDN(String dN)
	{
    // dN is not used; ldapDN is set only from the native cache.
    return false;
	}


	/**
	 * Changes the wallet password.
	 */
  public boolean setWalletPassword(String password)
    throws NZException
    {
       try
      {
          // The wallet's password changes first. loadFromWallet then stores the new password and
          // reloads the personas.
          myWltPtr2.changePassword(password.toCharArray());

             loadFromWallet(myWltPtr2, password);
             return (true);
        }
        catch (java.io.IOException e)
       {
          if (Trace.isDebugEnabled())
          		e.printStackTrace();
        		  // Both exception kinds are rethrown as new NZExceptions that carry only the
        		  // original message.
        		  throw new NZException(e.getLocalizedMessage());
        }
      catch (NZException e)
       {
         if (Trace.isDebugEnabled())
          		e.printStackTrace();
        		  throw new NZException(e.getLocalizedMessage());
       }

  }  // setWalletPassword()


  /**
   * Changes the password on the OracleWallet, printing its errors instead of throwing them, then
   * on the native image. The return value reflects only the native step.
   */
  public boolean setWalletPassword_P11(String password)
  {
    boolean success = false;
       try{
               myWltPtr2.changePassword(password.toCharArray());

             loadFromWallet(myWltPtr2, password);
             success = true;

        }
       catch (java.io.IOException e)
       {
          System.out.println(e.getLocalizedMessage());
          if (Trace.isDebugEnabled())
          		e.printStackTrace();
        }
      catch (NZException e)
       {
          System.out.println(e.getLocalizedMessage());
          if (Trace.isDebugEnabled())
          		e.printStackTrace();
       }
    // If the OracleWallet step succeeded, walletPassword already holds the new value through
    // loadFromWallet, even when this step returns false.
    if (NZNative.setWalletPassword(walletBytes, password))
     {
          walletPassword = password;
           return true;

    } else return false;
  } 

	/**
	 * Get property of the wallet directory object.
	 */
	public String getWRL()
	{
		// null until setWRL or setWRL_P11 is called.
		return wrl;
	}  // getWRL()

	/**
	 * Get property of the wallet directory object.
	 */
	public int getRioType()
	{
		return rioType;
	}  // getRioType()


	/**
	 * Get property of the wallet directory object.
	 */
	public String getLdapDN()
	{
		// null unless the wallet was loaded from bytes.
		return ldapDN;
	}  // getLdapDN()


	/**
	 * Get property of the  wallet directory object.
	 */
public int getSecPolicy()
{
  return secPolicy;
}  // getSecPolicy()

	/**
	 * Get property of the  wallet directory object.
	 */
	public int getOpenPolicy()
	{
		return openPolicy;
	}  // getOpenPolicy()


	/**
	 * Get property of the  wallet directory object.
	 */
public String getWalletPassword()
{
  // The password last stored by a load, a password change or setWalletPassword_P11.
  return walletPassword;
}  // getWalletPassword()


	/*
	 * getPersonaCount
	 *
	 * Returns the number of personas; nType is ignored.
	 */


	public int getPersonaCount(int nType)
	{
		// Counts only personaList, the OracleWallet side; personas from the native bytes are not
		// counted.
		return(personaList.size());
	}  // getPersonaCount()

	// Routines for retrieving specific information.

  public NZPersona getPersonabyIndex (int num) {
    // Throws ArrayIndexOutOfBoundsException for an index outside 0 to size minus 1.
    return( (NZPersona)personaList.elementAt( num));
  }


  /**
   * Searches personas, which loadFromBytes fills. On an instance loaded only from an OracleWallet
   * that list is empty, so null is returned.
   */
  public NZPersona getPersonabyName(String name) {
    NZPersona tmpPersona2 = null;
    int j = 0;
    for (j = 0; j < personas.size(); j++)
  {  				
    	tmpPersona2 = (NZPersona)personas.elementAt(j);
    	// Case-sensitive, and the first match wins; a null name throws NullPointerException.
    	if (name.equals(tmpPersona2.getName()))
      {
      	 return(tmpPersona2);
    	}
     }
    	Trace.trace("No persona of this name => " + name);
		    return (null);
    }

	/**
	 * Delegates entirely to NZNative.
	 */
	public static String getDefaultWindowsRegistryWRL() throws NZException
	{
       return NZNative.getDefaultWRL();
    
	}  // getDefaultWRL


	public static boolean isSSLLibDomestic()
	{
       // Returns true without any check.
       return true;
    
	}  // isSSLLibDomestic


	/**
	 * Always throws NZException.
	 */
	public boolean addPersona(byte[] perBytes) throws NZException {
		throw new NZException("Unsupported method");
	}


	public boolean removePersona(String name) throws NZException {
		throw new NZException("Unsupported method");
	}


	/**
	 * Passes the LDAP password, the persona name and the persona password to OracleLDAP, together
	 * with wrl and the wallet password.
	 */
	public boolean uploadWallet(String ldapURI, String password,
			                      String personaName,
			      				 			String pPsswd) throws NZException
	{
	  try {
	  	// Defaulting password for personaName.
	  	if (pPsswd == null)
	  		pPsswd = walletPassword;
	  	// When pPsswd was null, it now holds the wallet password.
	  	return OracleLDAP.uploadWallet(ldapURI, password,
	  		                             personaName, pPsswd.toCharArray(),
		  		 													 wrl, walletPassword.toCharArray());
		}
		catch(AuthenticationException e) {
			if (Trace.isDebugEnabled())
          		e.printStackTrace();

    			// Authentication failures carry the code 29182, so callers can tell them apart
    			// from other errors, which carry only their message.
    			throw new NZException(e.getLocalizedMessage(),
					29182);
		}
		catch (Exception e) {
			if (Trace.isDebugEnabled())
    		  e.printStackTrace();

      throw new NZException(e.getLocalizedMessage());
    }
 }


	/**
	 * Unlike uploadWallet, pPsswd is not defaulted from walletPassword.
	 */
	public byte[] downloadWallet(String ldapURI, String password,
			                         String personaName,
			                         String pPsswd) throws NZException
	{
	  try {
	  	return OracleLDAP.downloadWallet(ldapURI, password,
	  		                              	personaName, pPsswd.toCharArray());
		}
		catch (Exception e) {
			if (Trace.isDebugEnabled())
          		e.printStackTrace();

    	throw new NZException(e.getLocalizedMessage());
    }
	}
	
	
	//
// NZWallet
	//

	public static NZWallet getPersonasWithTypeOld(String wrl, String pwd)
		throws NZException
	{
	  // Opens an existing wallet. A "reg:" location is read through NZNative, and any other
	  // location through OracleWallet.open. wrl is still null on the result.
	  OracleWallet ojWal = null;

		if (wrl.startsWith("reg:")) {
		try{
				byte[] tmpBts = NZNative.readRegistryWallet(wrl, pwd);
				// A missing registry wallet maps to error code 28759.
				if(tmpBts == null)
					throw new  NZException(28759);
				ByteArrayInputStream bais = new ByteArrayInputStream(tmpBts);
                                ojWal = new OracleWallet();
                                ojWal.setWalletArray(bais,pwd.toCharArray());

			}
			catch (java.io.IOException e)
			{
				if (Trace.isDebugEnabled())
					e.printStackTrace();

		throw new NZException(e.getLocalizedMessage());
	      }
	    }
		else {
                   try{
                     ojWal = new OracleWallet();
                     ojWal.open(wrl, pwd.toCharArray());
                   }
                   catch (IOException ioe)
                   {
                		 // Any open failure becomes the PKI-02002 text, and the original message
                		 // is not kept.
                		 throw new NZException(pkiMessages.getString("PKI-02002"));

                   }
	    }

		// The private constructor fills personaList; walletBytes stays null on this path.
		return new NZWallet(ojWal, pwd);
	}  // getPersonasWithTypeOld(wrl, pwd)

    	/**
    	 * Builds both views of the same wallet. The OracleWallet fills personaList, and the native
    	 * byte image fills walletBytes, ldapDN, the policies and personas, which the PKCS#11
    	 * helpers need.
    	 */
    	public static NZWallet getPersonasWithTypeOld_P11(String wrl, String  pwd)
		throws NZException
	{                 
	 OracleWallet ojWal = null;
   try{ 
        ojWal = new OracleWallet();
        // An open failure is printed and thrown, so no wallet is built from an unopened one.
        ojWal.open(wrl, pwd.toCharArray());
   }
   catch (java.io.IOException e)
   {
          System.out.println(e.getLocalizedMessage());
          if (Trace.isDebugEnabled())
          		e.printStackTrace();
          throw new NZException(e.getLocalizedMessage());
      }

		NZWallet wallet =   new NZWallet(ojWal, pwd);
          
          
                // Loads the native side before the byte read below.
                NZNative.loadNative();
                byte[] tmpBts = NZNative.readWalletBytes(wrl, pwd);
                // Adds the native fields without touching myWltPtr2 or personaList.
                wallet.initFromBytes(tmpBts, pwd);
                return wallet;     
	}  // getPersonasWithTypeOld_P11(wrl, pwd)
//
// NZWallet
//
public static NZWallet getPersonasWithType
  (byte[]  tmpBts, String pwd) throws NZException
{
  // Builds a wallet from an in-memory image; a null array makes ByteArrayInputStream throw
  // NullPointerException.
  OracleWallet ojWal = null;

  		try{
        ojWal = new OracleWallet();
        ByteArrayInputStream bais = new ByteArrayInputStream(tmpBts);
        ojWal.setWalletArray(bais, pwd.toCharArray());
      }
			catch (java.io.IOException e)
			{
				if (Trace.isDebugEnabled())
					e.printStackTrace();

					throw new NZException(e.getLocalizedMessage());
	      }

		return new NZWallet(ojWal, pwd);
}



    public boolean storeWallet() throws NZException {
      boolean success = false;
      // Checked before any write, so nothing is attempted without a location.
      if(wrl == null){
        throw new NZException("Store Location (WRL) not set !");
      }
        
        // A registry location receives the getWalletArray(false) image together with the wallet
        // password. A file location goes through save.
        if (wrl.startsWith("reg:"))
        {
       try{
                 
                 InputStream is = myWltPtr2.getWalletArray(false);
                 byte []bytes = new byte[is.available()];
                 is.read(bytes);
                 // Returns NZNative's result directly rather than the success flag.
                 return(NZNative.writeRegistryWallet(bytes, wrl, walletPassword));
                 
                }
                catch (IOException ie)
                {
                 if (Trace.isDebugEnabled())
            		  ie.printStackTrace();
                 throw new NZException(ie.getLocalizedMessage());
                }
                
       }
               try
               {
                 myWltPtr2.save();
                 success = true;
                 
               }
               catch (IOException e)
               {
                if (Trace.isDebugEnabled())
            		  e.printStackTrace();
                throw new NZException(e.getLocalizedMessage());
                }
                 
 


      // Always true here, because a failing save throws instead of returning.
      return (success);
    }  // storeWallet()

    public byte[]   exportWalletToPKCS12() throws NZException
    {
            try
            {
            
                 // The same image storeWallet writes to a registry location.
                 InputStream is = myWltPtr2.getWalletArray(false);
                 byte []bytes = new byte[is.available()];
                 is.read(bytes);
                return bytes;
                
            }
            catch (IOException ie)
            {
                if (Trace.isDebugEnabled())
            		 ie.printStackTrace();
                throw new NZException(ie.getLocalizedMessage());
            }

    }


    /**
     * Stores the auto-login form: getWalletArray(true) for a registry location with a null
     * password, otherwise saveSSO.
     */
    public boolean storeSSOWallet() throws NZException
    {
   	 boolean success = false;

      if(wrl == null)
        throw new NZException("Store Location (WRL) not set !");

        if (wrl.startsWith("reg:"))
        {
                try
                {
                    InputStream is = myWltPtr2.getWalletArray(true);
                    byte []bytes = new byte[is.available()];
                    is.read(bytes);
                     return(NZNative.writeRegistryWallet(bytes, wrl, null));
                  }
                catch (IOException ie)
                {
                 if (Trace.isDebugEnabled())
            	    ie.printStackTrace();
                 throw new NZException(ie.getLocalizedMessage());
                }

       }
       try
       {
          myWltPtr2.saveSSO();
          success = true;
        }
        catch (IOException e)
        {
         if (Trace.isDebugEnabled())
        	 e.printStackTrace();
        	 throw new NZException(e.getLocalizedMessage());
         }
        return (success);
     }  
    
     /**
      * Moves the SSL private key onto a PKCS#11 token and records the library, token label and PIN
      * in the wallet.
      */
     public boolean convertToPKCS11(String lib, String pwd)
      throws NZException
     {
    	if(myWltPtr2 == null)
                return false;
    	try{
            // Refuse wallets that already hold PKCS#11 information
            if (myWltPtr2.containsPkcs11Info())
              throw new NZException("Wallet contains pkcs11 information.");

            // The certificate and the alias are both taken with the true argument.
            byte[] cert = myWltPtr2.getSSLCert(true).getEncoded();
            String priAlias =myWltPtr2.getSSLCertAlias(true);
            // The key is read unencrypted before anything changes, so a failure up to this point
            // leaves the wallet as it was.
            byte[] priKey = myWltPtr2.getPPvtBytesUnEnc(0,priAlias);
            String tokenLabel = NZNative.fetchPkcs11TokenLabel(lib);
            NZNative.InsertPkcs11PvtKey(lib,tokenLabel, pwd,cert, priKey);
            // The key leaves the wallet only after NZNative has inserted it into the token. If the
            // insertion throws, the wallet keeps the key.
            myWltPtr2.removePrivateKey(priAlias);
        
            myWltPtr2.addP11Lib(lib);
            myWltPtr2.addP11TokenLabel(tokenLabel);
            // This method calls neither save nor storeWallet.
            myWltPtr2.addP11TokenPwd(pwd);
         
       	    return true;
    	}
        catch (Exception ex)
        {
         // Every failure, including the refusal above, becomes the cause of an NZException that
         // has no message of its own.
         NZException ze = new NZException();
	     ze.initCause(ex);
	     throw ze;
	    }
    }
    
   
    
     public boolean containsPKCS11Info()
     {
    	if(myWltPtr2 == null)
                return false;
    	try{
             // Any exception reads as false, the same as a wallet with no PKCS#11 information.
             return myWltPtr2.containsPkcs11Info();
           
    	} catch (Exception ex) {
          return false;
	}

        }

    
     public boolean testPKCS11Wallet() throws NZException
     {
    	if(myWltPtr2 == null)
                return false;
         String[] pkcs11Info;
    	try{
          pkcs11Info = myWltPtr2.getPkcs11Info();
           
    	} catch (Exception ex) {
             NZException ze = new NZException();
	     ze.initCause(ex);
	     throw ze;
	    }
	    // All three entries must be set before NZNative attempts a login with them; otherwise the
	    // method returns false without any native call.
	    if (pkcs11Info[0] != null && pkcs11Info[1] != null && pkcs11Info[2] != null)
	    return NZNative.testPKCS11Login(pkcs11Info[0],pkcs11Info[1],pkcs11Info[2]);

        else
      return false;
    }
     
    public String getPKCS11Library() 
    {
    	if(myWltPtr2 == null)
          return "";
        String[] pkcs11Info;
        try
        {
          pkcs11Info = myWltPtr2.getPkcs11Info();
           
    	} catch (Exception ex) {
          return "";
	 }
 	
	    // Index 0 holds the library. An empty string means there is no wallet or the lookup threw.
	    return pkcs11Info[0];
	    
	 }

        public String getPKCS11Token()
    {
    	if(myWltPtr2 == null)
          return "";
        String[] pkcs11Info;
        try
        {
          pkcs11Info = myWltPtr2.getPkcs11Info();
           
    	} catch (Exception ex) {
          return "";
	 }

	    // Index 1 holds the token label, the same slot that testPKCS11Wallet passes second.
	    return pkcs11Info[1];

	 }

     public boolean setPKCS11Library(String lib)
     {
        
    	if(myWltPtr2 == null)
          return false;
    	try{
          myWltPtr2.addP11Lib(lib);
    	}
       catch (Exception ex)
        {
       }
       
	
			return false;
    }
    
    
    public boolean setPKCS11Pwd(String pwd)
    {
    	if(myWltPtr2 == null)
            return false;
    	try{
          myWltPtr2.addP11TokenPwd(pwd);
    	}
       catch (Exception ex)
        {
       }
		return false;
    } 

	public String toString() {

		// Lists the scalar fields, then appends each persona from personaList; personas from the
		// native bytes are not printed.
		String rtnStr =
				"myWrl:" + this.wrl + "\n" +
				"myRioType:" + this.rioType + "\n" +
				"myLdapDN:" + this.ldapDN + "\n" +
				"mySecurePolicy:" + this.secPolicy + "\n" +
				"myOpenPolicy:" + this.openPolicy;


		rtnStr += "\t Printing Personas..\n";

		 Enumeration e = personaList.elements();
        while (e.hasMoreElements())
      {

     rtnStr += ((NZPersona) e.nextElement()).toString();
      }

   	return rtnStr;
	}  // toString()




}  // class NZWallet
