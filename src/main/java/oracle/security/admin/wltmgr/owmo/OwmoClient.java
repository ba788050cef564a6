package oracle.security.admin.wltmgr.owmo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.security.admin.util.Trace;
import oracle.security.wallet.CertChainException;
import oracle.security.wallet.NZCertReq;
import oracle.security.wallet.NZCertificate;
import oracle.security.wallet.NZException;
import oracle.security.wallet.NZNative;
import oracle.security.wallet.NZPersona;
import oracle.security.wallet.NZWallet;
import oracle.security.wallet.PersonaPrivateKey;
import oracle.sysman.emSDK.adminObj.client.ClientObject;

public class OwmoClient extends ClientObject
{

//Cert Status Types -- States
private static final int STATUS_NONE     = 0;
private static final int STATUS_CERT_REQ = 1;
private static final int STATUS_CERT     = 2;

//Default status
static final int DEFAULT_STATUS = STATUS_NONE;

private boolean    saved;
protected NZWallet wallet;
private   byte[]   downloadedBytes;
protected int      rioType = 21;

//Vector of Certificate Status information
private Vector  certStatuses = new Vector();
//Vector of Keypair info
private Vector  kpCounts = new Vector();

private boolean walletExists;

/**
 * Method main
 *
 * Testing code: loads a wallet and installs a trusted and a user certificate.
 *
 */
public static void main( String[] argv) throws Exception
  {
  OwmoClient cl = new OwmoClient();

  // set wallet prefix and password
  String prefix = "/scratch/testuser/project/eleven/owman/jni_removal/wall/clntp11";
  String apiPass = "WALLET_PASSWORD";

  String b64UTP = "-----BEGIN CERTIFICATE-----MIIBsTCCARoCAQAwDQYJKoZIhvcNAQEEBQAwITELMAkGA1UEBhMCVVMxEjAQBgNVBAMMCXJvb3RfdGVzdDAeFw0wNjA5MDQxMzI5NTJaFw0xNjA5MDExMzI5NTJaMCExCzAJBgNVBAYTAlVTMRIwEAYDVQQDDAlyb290X3Rlc3QwgZ8wDQYJKoZIhvcNAQEBBQADgY0AMIGJAoGBAJ8JTrqnhXMGpOUXRuR2Nfg3ioUMnlyZOYtcU2AdbWtssL6pA3jWdKJQg6QRNuSlFRKxDp6gajfOZvtqWwxDmY0J0mdFqM/KZascXLDJytWdq6LWnc/cj4jUaGHEiT18LiM6hCOl5eDmWe69Xp0yD/Ab1UK5QoiS8CyCSk1vaU4jAgMBAAEwDQYJKoZIhvcNAQEEBQADgYEAj/M1sY+8MpmuujLJw1SIsnWvp69p8kQL0wiIbnOHqinmwCWv/LG3AWM6P6zvd6q46J6szJtA8+FyEDpTyncVheczDwMXb56GpUAjE2i7J4oPCbUvwdkd7pST9SnI70r9WE8WysP665RTTmA94N0jD4DbmO5KgsLEHfuGElXIGsw=\n-----END CERTIFICATE-----";

  String b64UC = "-----BEGIN CERTIFICATE-----MIIBcjCB3AIBADANBgkqhkiG9w0BAQQFADAhMQswCQYDVQQGEwJVUzESMBAGA1UEAwwJcm9vdF90ZXN0MB4XDTA3MDQyNDE0NTMyOVoXDTE3MDQyMTE0NTMyOVowJzEYMBYGA1UEAwwPbmV3X3dhbGxldF90ZXN0MQswCQYDVQQGEwJVUzBcMA0GCSqGSIb3DQEBAQUAA0sAMEgCQQC/D3LPc45Muh+2xuKOICA/Y+sKnx+GdQzQAkDYmEjeaAt5XinCoIvVM16n64vh2fUy/sJLJ554YvFt6NL1k54dAgMBAAEwDQYJKoZIhvcNAQEEBQADgYEAKi6JBX8vLMOUJkBNqAD6i0UJeLzgLrbCNSW9tzhF4ZBZZ8tLSMjTjSAsU5TnAPladQWTaZytyRyxdJXxEW4AUrRXinRs99469uO1uWyzSC2BNINyWY4POhTOQuzE2ulm7o04jEix02Ppnjz2bSpDGrN1K6ef76AZPuD4OuBKvgs=\n-----END CERTIFICATE-----";

  cl.loadWallet( prefix, apiPass );

  cl.installB64Cert( "NZDST_CLEAR_PTP", b64UTP );

  cl.installB64Cert( "NZDST_CERTIFICATE", b64UC );

  cl.storeAsWallet( prefix );
  cl.closeWallet();
  }

/**
 * Method main2
 *
 * Testing code: loads a wallet and prints its contents.
 *
 */
public static void main2( String[] argv) throws Exception
  {
  OwmoClient cl = new OwmoClient();

  // set wallet prefix and password
  String prefix = "/scratch/testuser/project/eleven/owman/jni_removal/wall/serv";
  String testWalletPath = "/scratch/testuser/project/eleven/owman/jni_removal/wall/serv/test_wall";
  String testWalletPath2 = "/scratch/testuser/project/eleven/owman/jni_removal/wall/serv/test_wall2";
  String apiPass = "WALLET_PASSWORD";

  System.out.println( "isDomesticVer=" + cl.isDomesticVer() );
  cl.loadWallet( prefix, apiPass );
  System.out.println( "wallet loaded" );
  System.out.println( "isWalletExists=" + cl.isWalletExists() );
  System.out.println( "isSaveable=" + cl.isSaveable() );

  int personaCount = cl.getPersonaCount();
  System.out.println( "persona count=" + personaCount );
  int certCount = cl.getCertCount();
  System.out.println( "cert count=" + certCount );
  int trustedCertCount = cl.getTrustedCertCount();
  System.out.println( "trusted cert count=" + trustedCertCount );
  int kpCount = cl.getKpCount();
  System.out.println( "keypair count=" + kpCount );
  int entTrustedCertCount = cl.getEntTrustedCertCount();
  System.out.println( "enterprise trust cert count=" + entTrustedCertCount );
  int secretCount = cl.secretCount();
  System.out.println( "secret count=" + secretCount );

  System.out.println( "is valid password=" + cl.isValidPassword( apiPass ) );
  System.out.println( "is saved=" + cl.isSaved() );
  System.out.println( "DefaultDirectory=" + cl.getDefaultDirectory() );
  System.out.println( "WalletDirectory=" + cl.getWalletDirectory() );
  System.out.println( "SecretStoreAliasTableInfo size=" + cl.getSecretStoreAliasTableInfo().size() );

  System.out.println( "Pvt key.." );
  for( int j=0; j < kpCount; j++ )
    {
    System.out.println( "Pvt key " + j );
    System.out.println( cl.getB64EncPrivateKey( j ) );
    }

  System.out.println( "Certs.." );
  for( int j=0; j < certCount; j++ )
    {
    cl.getUserCert( j );
    cl.getCertificate( j );
    System.out.println( "Cert " + j );
    System.out.println( cl.getB64UserCert( j ) );
    }

  System.out.println( "Certs Req.." );
  for( int j=0; j < kpCount; j++ )
    {
    cl.getUserCertReq( j );
    System.out.println( "Cert req" + j );
    System.out.println( cl.getB64CertReq( j ) );
    }

  System.out.println( "Trusted certs.." );
  for( int j=0; j < trustedCertCount; j++ )
    {
    cl.getTrustedCert( j );
    System.out.println( "Trusted cert " + j );
    System.out.println( cl.getB64TrustedCert( j ) );
    }

  cl.deleteUserCert( 0 );
  cl.deleteCertificateReq( 0 );
  cl.deleteTrustPoint( 0 );
  cl.closeWallet();
  System.out.println( "Done OwmoClient test" );
  }

/**
 * Method main3
 * 
 * Testing code: creates a wallet with a certificate request.
 * 
 *
 */
public static void main3( String[] argv) throws Exception
  {
  OwmoClient cl = new OwmoClient();

  // testWalletPath info
  String testWalletPath = "/scratch/testuser/project/eleven/owman/jni_removal/wall/serv/test_wall";

  String apiPass = "WALLET_PASSWORD";

  // generate cert request info
  String subject = "CN=new_wallet_test,C=US";
  int keyBits = 512;

  // cert req file name
  String reqFileName = "creq.txt";

  cl.createNewEmptyWallet( apiPass );
  cl.createCertificateRequest( subject, keyBits );

  String b64CertReq = cl.getB64CertReq(0);
  cl.writeB64Identity( b64CertReq, testWalletPath, reqFileName );

  cl.storeAsWallet( testWalletPath );
  cl.closeWallet();
  }

/**
 * Method main4
 * 
 * Testing code: loads a wallet and installs certificates.
 * 
 */
public static void main4( String[] argv) throws Exception
  {
  OwmoClient cl = new OwmoClient();
  // load test wallet 

  // set test wallet prefix and password
  String prefix = "/scratch/testuser/project/eleven/owman/jni_removal/wall/serv/test_wall";
  String apiPass = "WALLET_PASSWORD";

  String b64UTP = "-----BEGIN CERTIFICATE-----MIIBsTCCARoCAQAwDQYJKoZIhvcNAQEEBQAwITELMAkGA1UEBhMCVVMxEjAQBgNVBAMMCXJvb3RfdGVzdDAeFw0wNjA5MDQxMzI5NTJaFw0xNjA5MDExMzI5NTJaMCExCzAJBgNVBAYTAlVTMRIwEAYDVQQDDAlyb290X3Rlc3QwgZ8wDQYJKoZIhvcNAQEBBQADgY0AMIGJAoGBAJ8JTrqnhXMGpOUXRuR2Nfg3ioUMnlyZOYtcU2AdbWtssL6pA3jWdKJQg6QRNuSlFRKxDp6gajfOZvtqWwxDmY0J0mdFqM/KZascXLDJytWdq6LWnc/cj4jUaGHEiT18LiM6hCOl5eDmWe69Xp0yD/Ab1UK5QoiS8CyCSk1vaU4jAgMBAAEwDQYJKoZIhvcNAQEEBQADgYEAj/M1sY+8MpmuujLJw1SIsnWvp69p8kQL0wiIbnOHqinmwCWv/LG3AWM6P6zvd6q46J6szJtA8+FyEDpTyncVheczDwMXb56GpUAjE2i7J4oPCbUvwdkd7pST9SnI70r9WE8WysP665RTTmA94N0jD4DbmO5KgsLEHfuGElXIGsw=\n-----END CERTIFICATE-----";

  String b64UC = "-----BEGIN CERTIFICATE-----MIIBcjCB3AIBADANBgkqhkiG9w0BAQQFADAhMQswCQYDVQQGEwJVUzESMBAGA1UEAwwJcm9vdF90ZXN0MB4XDTA2MTAzMTIyMDIyM1oXDTE2MTAyODIxMDIyM1owJzELMAkGA1UEBhMCVVMxGDAWBgNVBAMMD25ld193YWxsZXRfdGVzdDBcMA0GCSqGSIb3DQEBAQUAA0sAMEgCQQCGo9Ph2/MDTATnZdLpO8n9rPXQyzoACCwfZhCDZZm/uAmPDu+07wiLFFzr81esTdAcK+nhZNyIULXScZRHmo6lAgMBAAEwDQYJKoZIhvcNAQEEBQADgYEAkTelQ9a+BokVIFQh2xdZFn2WeZ9JVmiGwfHsYlAZYaj2EGqSUsIPCLtsFBJKBr8za/gQHyU8k4b4+Hsvby8rT//VzABBtHT0Ek93DYDdIugds19S4SZxy/i2WuEBi4hLxGgveGVuKKUTVG5myVHYZWJ7Fx9pNYx/1M1oAwyFOg0=\n-----END CERTIFICATE-----";

  cl.loadWallet( prefix, apiPass );
  System.out.println( "wallet loaded" );

  cl.installB64Cert( "NZDST_CLEAR_PTP", b64UTP );

  cl.installB64Cert( "NZDST_CERTIFICATE", b64UC );

  cl.storeAsWallet( prefix );
  cl.closeWallet();
  }

/**
 * Method main5
 * 
 * Testing code: creates a PKCS11 wallet with a certificate request.
 * 
 */
public static void main5( String[] argv) throws Exception
  {
  // create client instance
  OwmoClient cl = new OwmoClient();

  // setup inputs for cert req, for new wallet
  String reqPrefix = "/scratch/testuser/project/eleven/owman/jni_removal/wall/clntp11";
  String tpPrefix = "/scratch/testuser/project/eleven/owman/jni_removal/wall/clntp11/temp";
  String reqFileName = "creq.txt";
  String reqPass = "WALLET_PASSWORD";
  String pkcs11lib = "/usr/lunasa/lib/libCryptoki2.so";
  String pkcs11token = "partition_1";
  String reqPersonaPass = "PKCS11_PIN";
  String reqSubject = "CN=new_wallet_test,C=US";
  int reqKeyBitLen = 512;

  // create wallet
  cl.createNewPKCS11Wallet( reqPass, pkcs11lib, reqPersonaPass );

  // test pkcs11 info and index
  if( cl.isPKCS11Wallet() )
    {
    System.out.println( "Wallet contains pkcs11 info");
    }
  else
    {
    System.out.println( "Wallet does not contain pkcs11 info");
    }

  // create cert req
  if( cl.createCertificateRequest( reqSubject, reqKeyBitLen ) )
    {
    System.out.println( "Created cert req");
    }
  else
    {
    System.out.println( "Could not create cert req");
    }

  // save cert req
  String b64CertReq = cl.getB64CertReq(0);
  cl.writeB64Identity( b64CertReq, reqPrefix, reqFileName );

  System.out.println( "pkcs11 lib:" + cl.getPKCS11Library() );
  System.out.println( "pkcs11 token label:" + cl.getPKCS11Token() );

  // test pkcs11 wallet
  if( cl.testWallet() )
    {
    System.out.println( "testWallet:login test pass." );
    }
  else
    {
    System.out.println( "testWallet:login test fail" );
    }
  
  // save pkcs11 wallet
  cl.storeAsWallet( reqPrefix );

  cl.closeWallet();
  }

 /**
  * Constructor OwmoClient
  */
  public OwmoClient()
  {
  log( "Creating Client Object...");

  // Load the native methods
  NZNative nznative = new NZNative();
  log ("Loaded NZNative class");
  wallet = null;
  walletExists = false;
  // A new client with no wallet counts as saved, so nothing reports unsaved changes.
  saved  = true; 
  }

  public boolean isDomesticVer(){
     return NZWallet.isSSLLibDomestic();
  }
    
  public boolean isWalletExists(){
     return walletExists;    
  }
  
  /**
   * Returns whether or not the wallet can be saved.
   *
   * @return Whether or not the wallet can be saved.
   */
  public boolean  isSaveable()
    {
    if ( wallet == null )
      return false;
    // A wallet with no key pairs and no trusted certificates is reported as not saveable.
    if ( getKpCount() == 0 && getTrustedCertCount() <= 0 )
      return false;
    return true;
    }

  public boolean isValidPassword( String password ){
    boolean validPassword;
    // The wallet password is held by NZWallet, and is compared here as
    // a plain string. This throws if no wallet is loaded.
    validPassword = wallet.getWalletPassword().equals(password);
    return validPassword;
  }
  
  public boolean setPassword( String password ){
    if( wallet != null ){
      try{
        wallet.setWalletPassword(password);
      }catch (Exception e){
        log("OwmoClient:setPassword failed");
        return false;
      }
      saved = false;
      return true;
    }
    return false;
  } 
  
  /**
   * getCertStatus:   Returns the certificate status for the
   *                  cert with the certKpCount at the given index.
   * @param  int index - The Certificate for which to request the status.
   * @return int - the Certificate status to check against public final ints.
   */
  public int getCertStatus( int index )
    {
    //If there is no wallet, return 0
    if( wallet == null || !walletExists )
      return DEFAULT_STATUS;

    //If index is bigger than cert count, return 0
    if ( index >= getKpCount() )
      return DEFAULT_STATUS;

    //Otherwise, look up the state in the vector.
    Integer newIntStatus = (Integer) certStatuses.elementAt(index);
    return newIntStatus.intValue();
    }

  /**
   * setCertStatus:   Sets the certificate status for the
   *                  cert at the given index in the wallet.
   * @param            int certStatus - the certificate status to save.
   * @param            int index - The index to save the new status at in the array.
   */
  public void setCertStatus( int certStatus, int index )
    {
    // setElementAt throws if index is not already filled. The vector only grows in
    // updateStatusKpcount.
    Integer newIntStatus = new Integer( certStatus );
    certStatuses.setElementAt( newIntStatus, index);
    }

  /**
   * isSaved
   * 
   * Returns whether or not the wallet has been modified since last save.
   * 
   * @param  void
   * @return boolean - true if not modified, false if it has been modified.
   */
  public boolean  isSaved()
    {
    return saved;
    }

  private void setSaved( boolean isSaved )
    {
    // Assigns saved, then stamps the wallet with the current rioType only when it is marked saved
    // and a wallet is present.
    if ( ( saved = isSaved ) && ( wallet != null ) )
      wallet.setRioType( rioType );
    }

  /**
   * getPersonaCount
   *
   * @return int - The number of personas in the wallet
   */
  public int getPersonaCount()
    {
    // Only persona 0 is ever used throughout this class.
    if ( wallet != null ) // There is only one persona
      return 1;
    return 0;
    }

  /**
   * getKpCount
   *
   * @return int - the number of current KeyPairs for the persona
   */
  public int getKpCount()
    {
    return kpCounts.size();
    }

  public String getDefaultDirectory(){
    return getDefaultWRL();
  }

  public String getWalletDirectory(){
    String walletDir = wallet.getWRL();
    return getWalletDirFromWRL(walletDir != null ? walletDir.trim() : null);
  }

  /**
   * getUserCertReq
   *
   * Requests The Certificate Request at index "index".
   *
   * @return CertRequestInfo  -  A CertRequest wrapper object
   */
  public CertRequestInfo getUserCertReq( int index )
    {
    int state;

    log(" Requesting Certificate Request at index: " + index);

    state = getCertStatus(index);
    if ( state != STATUS_CERT_REQ )
      {
      log( " There is no Certificate Request at :"+ index );
      return null;
      }

      NZPersona persona = wallet.getPersonabyIndex(0);
    try {
      NZCertReq nzcr = persona.getCertRequest( index );
      return( new CertRequestInfo(nzcr.getSubName(), nzcr.getKeySize(), nzcr.getKeyType(), nzcr.toB64Format() ) );
    } catch( NZException nze ){
      log( nze.toString() );
    }
    return null;
    }

  /**
   * getUserCert
   *
   * Get a Certificate Object that represents the
   *    User's Certificate with Key
   * @param     int index - the index of the certificate
   * @return    CertificateInfo -- A CertificateWrapper Object
   */
  public CertificateInfo getUserCert( int index )
    {
    int state;
    state = getCertStatus(index);
    log(" Requesting Certificate at index: " + index );
    if ( state != STATUS_CERT )
      {
      log( " There is no Certificate at :"+ index );
      return null;
      }

    NZPersona persona = wallet.getPersonabyIndex(0);

    if( persona.getCertificateCount() <= 0 ){
      log( "Certificate Count <= 0");
      return null;
    }

    NZCertificate nzc = null;
    int count = persona.getCertificateCount();
    // Personas pair certificates with key pairs by key-pair count, not by position, so the keypair
    // index is first translated to its count through kpCounts.
    int searchKpCount = ((Integer) kpCounts.elementAt(index)).intValue();
    log(" searchKpCount: " + searchKpCount );

    for( int j=0; j < count; j++ ){
      nzc = persona.getCertificate( j );
      log( " Certificate-keyPairCount: " + nzc.getKeyPairCount() );
      if( nzc.getKeyPairCount() == searchKpCount )
       return new CertificateInfo(nzc.getSubName(), nzc.getIssuerName(), nzc.getVersion(),
                   nzc.getSerialNumber(), nzc.getExpiryDate(), nzc.getKeySize(),
                   nzc.getKeyType(), nzc.getKeyUsage(), nzc.getMD5Digest(), nzc.getSHA1Digest());
    }
    log(" Returning a NULL OwmoCertificate ");
    return null;
    }

  /**
   * getCertificate
   *
   * Gets a DataObject containing the Certificate Information
   *
   * @param    int index - the index of the certificate
   * @return   Object - either an individual certificate with private key
   *     information, or a Certificate Request
   */
  public Object getCertificate( int index )
    {
    NZPersona persona = wallet.getPersonabyIndex(0);
  
    int state = getCertStatus(index);
  
    switch(state){
      case STATUS_CERT_REQ:
         return getUserCertReq(index);
      
      case STATUS_CERT:
         return getUserCert(index);
         
      case 4:
         return null;
      
      default:
        return null;
    }
  }

  /**
   * getFirstCertReqDN
   *
   * Gets the Distinguished name of the 0th certificate
   * request in the wallet
   *
   * @param    void
   * @return   String - the first Cert Request Distinguished name
   */
  public String getFirstCertReqDN()
    {
    NZPersona persona = wallet.getPersonabyIndex(0);
    NZCertReq nzCertReq = persona.getCertRequest(0);
    // Assumes a certificate request exists at index 0, and returns its subject with the order of
    // its attributes reversed.
    return reverseToken(nzCertReq.getSubName());
    }

  /**
   * getB64EncPrivateKey
   *
   * Gets a B64 encoded PKCS8 Encrypted Private Key
   *
   * @param     int index - the index of the PrivateKey in the wallet
   * @return    String - the B64 encoded private key, null on failure
   */
  public String getB64EncPrivateKey( int index )
    {
    try {
      NZPersona persona = wallet.getPersonabyIndex(0);
      return(persona.getB64PrivateKeyData( wallet.getWalletPassword(), index) ); }
    catch( Exception e ){ log( "Get Enc. private key failed" ); }
    return null;
    }

 /**
  * getB64UserCert
  *
  *  Gets the B64 encoded user certificate belonging to the keypair at 'index'.
  *
  * @param  int index - The index of the keypair in the wallet
  * @return String - the B64 encoded certificate, null if not found
  */
  public String getB64UserCert( int index )
    {
    NZCertificate nzc = null;
    try {
      NZPersona persona = wallet.getPersonabyIndex(0);

      int count = persona.getCertificateCount();
      // Uses the same key-pair-count match as getUserCert. Any exception, including an index past
      // kpCounts, gives null.
      int searchKpCount = ((Integer) kpCounts.elementAt(index)).intValue();

      for( int j=0; j < count; j++ ){
        nzc = persona.getCertificate( j );
        if( nzc.getKeyPairCount() == searchKpCount )
          return nzc.toB64Format();
        }
    }catch( Exception e ){ log( e.toString() );  }
    return null;
    }

  /**
   * getB64CertReq
   *
   * Gets a B64 encoded Certificate Request
   *
   * @param     int index - the index of the Certificate Request in the wallet
   * @return    String - the Item in Certificate Request to return
   */
  public String getB64CertReq( int index ){
    try{ 
      return wallet.getPersonabyIndex(0).getCertRequest(index).toB64Format();
         }catch( Exception e ){ log( e.toString() ); }
    return null;
    }

  /**
   * getTrustedCertCount
   *
   * @return int - the number of current Certificates for the persona
   */
  public int getTrustedCertCount()
    {
    NZPersona persona = wallet.getPersonabyIndex(0);
    return persona.getUTPCount() + persona.getPTPCount();
    }

  /**
   * getB64TrustedCert
   *
   * @param     int index - the index of the certificate in the wallet
   * @return    String - the Item in Trusted Certificate to return
   */
  public String getB64TrustedCert( int index )
    {
    NZPersona persona = null;
    NZCertificate nzc = null;
    try {
        persona = wallet.getPersonabyIndex(0);
      if ( ( index ) < persona.getUTPCount() )
          nzc = persona.getUTPCertificate( index );
      else
        nzc = persona.getPTPCertificate( index - persona.getUTPCount() );

      if( nzc == null ) return null;

      return nzc.toB64Format();
    }catch(Exception e){ log( e.toString() ); return null; }
    }

  /**
   * getTrustedCert
   *
   * Get a Certificate with User Trust, Or Public Trust
   *
   * @param     int index - the index of the certificate in the wallet
   * @return    CertificateInfo - a CertificateWrapper Object
   */
  public CertificateInfo getTrustedCert( int index )
    {
    NZPersona persona = null;
    NZCertificate nzc = null;
    persona = wallet.getPersonabyIndex(0);
    // Trusted indices list all UTP certificates first, then PTP certificates. Example: with 3 UTP,
    // index 4 maps to PTP index 1.
    if ( ( index ) < persona.getUTPCount() )
        nzc = persona.getUTPCertificate( index );
      else
        nzc = persona.getPTPCertificate( index - persona.getUTPCount() );

    log("Raw DN: "+ nzc.getSubName());
    return( new CertificateInfo(nzc.getSubName(), nzc.getIssuerName(), nzc.getVersion(),
                   nzc.getSerialNumber(), nzc.getExpiryDate(), nzc.getKeySize(),
                   nzc.getKeyType(), nzc.getKeyUsage(), nzc.getMD5Digest(), nzc.getSHA1Digest()));
    }

  public String[] getTrustedCertListInfo()
    {
    String name = "";

    int size = getTrustedCertCount();
    String names[] = new String[ size ];

    for(int j=0; j < size; j++ ){
      CertificateInfo atrustedCert = getTrustedCert( j );
        String certName   = atrustedCert.getSubjectName();
        // Falls back to the first value of the DN when it has no CN. getValueFromKey never returns
        // null, so trim() is safe here.
        name = getValueFromKey(certName, "CN", ",").trim();
        if(name == null || name.length() < 1 || name.equals("null"))
          name = getLeftKeyValue(certName);
        names[j] = name;
    }

    return names;
    }

  public Vector getTrustedCertTableInfo(){
    int size   = getTrustedCertCount();
    String name = "";
    CertificateInfo atrustedCert = null;
    Vector tcli = new Vector();

    for( int j = 0; j < size; j++ ){
      String[] arowData = new String[3];
      atrustedCert = getTrustedCert( j );
        String certName   = atrustedCert.getSubjectName();
        name = getValueFromKey(certName, "CN", ",").trim();
        if(name == null || name.length() < 1 || name.equals("null"))
          name = getLeftKeyValue(certName);
      arowData[0] = name;
      arowData[1] = String.valueOf(atrustedCert.getKeySize());
      arowData[2] = atrustedCert.getExpiryDate();
      tcli.addElement( arowData );
    }
    return tcli;
    }

  /**
   * getEntTrustedCertCount
   *
   * @return int - the number of current Certificates for the persona
   */
  public int getEntTrustedCertCount()
    {
    return wallet.getPersonabyIndex(0).getETPCount();
    }

  /**
   * getEntTrustedCertInfo
   *
   * a Certificate
   *
   * @param     int index - the index of the certificate in the wallet
   * @return    CertificateInfo - a CertificateWrapper Object
   */
  public CertificateInfo getEntTrustedCert( int index )
    {
    NZCertificate nzc = null;
    nzc = wallet.getPersonabyIndex(0).getETPCertificate( index );
    return( new CertificateInfo(nzc.getSubName(), nzc.getIssuerName(), nzc.getVersion(),
                  nzc.getSerialNumber(), nzc.getExpiryDate(), nzc.getKeySize(),
                  nzc.getKeyType(), nzc.getKeyUsage(), nzc.getMD5Digest(),
                  nzc.getSHA1Digest()) );
    }

  /**
   * getEntTrustedCertListInfo
   *
   * Creates a Trusted Certificate List info object
   * with one entry per enterprise trusted certificate
   *
   * @param      void
   * @return     TrustedCertListInfo - the list info object
   */
  public TrustedCertListInfo getEntTrustedCertListInfo()
    {
    TrustedCertListInfo tcli = new TrustedCertListInfo("Name", "Issuer", 10437474, "August 12' 1998", "August 19' 1999", "F0:67:E4:A3:1C:8B:67:E4:A3:1C:8B:67:E4:A3:1C:8B");
    for(int j=0; j < getEntTrustedCertCount(); j++ )
       {
       tcli.addEntry( "ETC_" + j, "12th Aug 99");
       }
    return tcli;
    }

  /**
   * createNewPKCS11Wallet
   *
   * Creates a wallet which binds to pkcs11 hardware
   * or software.
   *
   * @param      String password - the api password to use for the wallet
   * @param      String pkcs11Library - the path to the pkcs11 library
   * @param      String pin - the pkcs11 token password
   * @return     void
   */
  public void createNewPKCS11Wallet( String password, String pkcs11Library, String pin )
    throws NZException
    {
    // saved is left unchanged here, unlike createNewEmptyWallet, which clears it. The wallet
    // before is released and its key vectors rebuilt once the new wallet is made.
    NZWallet pkcs11Wallet = new NZWallet( password, pkcs11Library, pin );
    if ( wallet != null )
      wallet.freeWalletCMem();
    wallet = pkcs11Wallet;
    walletExists = true;
    updateStatusKpcount();
    }

  private void installTestCerts()
    {
    installB64Cert( "NZDST_CLEAR_PTP",
      "-----BEGIN CERTIFICATE-----\nMIICPDCCAaUCEDJQM89Q0VbzXIGtZVxPyCUwDQYJKoZIhvcNAQECBQAwXzELMAkGA1UEBhMCVVMxFzAVBgNVBAoTDlZlcmlTaWduLCBJbmMuMTcwNQYDVQQLEy5DbGFzcyAxIFB1YmxpYyBQcmltYXJ5IENlcnRpZmljYXRpb24gQXV0aG9yaXR5MB4XDTk2MDEyOTAwMDAwMFoXDTIwMDEwNzIzNTk1OVowXzELMAkGA1UEBhMCVVMxFzAVBgNVBAoTDlZlcmlTaWduLCBJbmMuMTcwNQYDVQQLEy5DbGFzcyAxIFB1YmxpYyBQcmltYXJ5IENlcnRpZmljYXRpb24gQXV0aG9yaXR5MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDlGb9to1ZhLZlIcfZn3rmN67eehoAKkQ76OCWvRoiC5XOooJskXQ0fzGVuDLDQVoQYh5oGmxChc9+0WDlrbsH2FdWoqD+qEgaNMax/sDTXjzRniAnNFBHiTkVWaR94AoDa3EeRKbs2yWNcxeDXLYd7obcysHswuiovMaruo2fa2wIDAQABMA0GCSqGSIb3DQEBAgUAA4GBAEtEZmBoZOSYG/OwcuaViXzde7OVwB0u2NgZ0C00PcZQmhCGjKo/O6gE/DdSlcPZydvN8oYGxLEb8IKIMEKOF1AcZHq4PplJdJf8rAJD+5YMVgQlDHx8h50kp9jwMim1pN9dokzFFjKoQvZFprY2ueC/ZTaTwtLXa9zeWdaiNfhF\n-----END CERTIFICATE-----\n");
    installB64Cert( "NZDST_CLEAR_PTP",
      "-----BEGIN CERTIFICATE-----\nMIICPDCCAaUCEC0b/EoXjaOR6+f/9YtFvgswDQYJKoZIhvcNAQECBQAwXzELMAkGA1UEBhMCVVMxFzAVBgNVBAoTDlZlcmlTaWduLCBJbmMuMTcwNQYDVQQLEy5DbGFzcyAyIFB1YmxpYyBQcmltYXJ5IENlcnRpZmljYXRpb24gQXV0aG9yaXR5MB4XDTk2MDEyOTAwMDAwMFoXDTI4MDgwMTIzNTk1OVowXzELMAkGA1UEBhMCVVMxFzAVBgNVBAoTDlZlcmlTaWduLCBJbmMuMTcwNQYDVQQLEy5DbGFzcyAyIFB1YmxpYyBQcmltYXJ5IENlcnRpZmljYXRpb24gQXV0aG9yaXR5MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC2WoujDWojg4BrzzmH9CETMwZMJaLtVRKXxaeAufqDwSCg+i8VDXyhYGt+eSz6Bg86rvYbb7HS/y8oUl+DfUvEerf4Zh+AVPy3wo5ZShRXRtGak75BkQO7FYCTXOvnzAhsPz6zSvz/S2wj1VCCJkQZjiPDceoZJEcEnnW/yKYAHwIDAQABMA0GCSqGSIb3DQEBAgUAA4GBAIobK/o5wXTXXtgZZKJYSi034DNHD6zt96rbHuSLBlxgJ8pFUs4W7z8GZOeUaHxgMxURaa+dYo2jA1Rrpr7l7gUYYAS/QoD90KioHgE796Ncr6Pc5iaAIzy4RHT3Cq5Ji2F4zCS/iIqnDupzGUH9TQPwiNHleI2lKk/2lw0Xd8rY\n-----END CERTIFICATE-----\n");
    installB64Cert( "NZDST_CLEAR_PTP",
      "-----BEGIN CERTIFICATE-----\nMIICPDCCAaUCEHC65B0Q2Sk0tjjKewPMur8wDQYJKoZIhvcNAQECBQAwXzELMAkGA1UEBhMCVVMxFzAVBgNVBAoTDlZlcmlTaWduLCBJbmMuMTcwNQYDVQQLEy5DbGFzcyAzIFB1YmxpYyBQcmltYXJ5IENlcnRpZmljYXRpb24gQXV0aG9yaXR5MB4XDTk2MDEyOTAwMDAwMFoXDTI4MDgwMTIzNTk1OVowXzELMAkGA1UEBhMCVVMxFzAVBgNVBAoTDlZlcmlTaWduLCBJbmMuMTcwNQYDVQQLEy5DbGFzcyAzIFB1YmxpYyBQcmltYXJ5IENlcnRpZmljYXRpb24gQXV0aG9yaXR5MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDJXFme8huKARS0EN8EQNvjV69qRUCPhAwL0TPZ2RHP7gJYHyX3KqhEBarsAx94f56TuZoAqiN91qyFomNFx3InzPRMxnVx0jnvT0Lwdd8KkMaOIG+YD/isI19wKTakyYbnsZogy1Olhec9vn2a/iRFM9x2Fe0PonFkTGUugWhFpwIDAQABMA0GCSqGSIb3DQEBAgUAA4GBALtMEivPLCYATxQT3ab7/AoRhIzzKBxnki98tsX63/Dolbwdj2wsqFHMc9ikwFPwTtYmwHYBV4GSXiHx0bH/59AhWM1pF+NEHJwZRDmJXNycAA9WjQKZ7aKQRUzkuxCkPfAyAw7xzvjoyVGM5mKf5p/AfbdynMk2OmufTqj/ZA1k\n-----END CERTIFICATE-----\n");
   installB64Cert( "NZDST_CLEAR_PTP",
      NZWallet.rsaSecureStvAuth
      );
   installB64Cert( "NZDST_CLEAR_PTP",
      "-----BEGIN CERTIFICATE-----\nMIICWjCCAcMCAgGlMA0GCSqGSIb3DQEBBAUAMHUxCzAJBgNVBAYTAlVTMRgwFgYDVQQKEw9HVEUgQ29ycG9yYXRpb24xJzAlBgNVBAsTHkdURSBDeWJlclRydXN0IFNvbHV0aW9ucywgSW5jLjEjMCEGA1UEAxMaR1RFIEN5YmVyVHJ1c3QgR2xvYmFsIFJvb3QwHhcNOTgwODEzMDAyOTAwWhcNMTgwODEzMjM1OTAwWjB1MQswCQYDVQQGEwJVUzEYMBYGA1UEChMPR1RFIENvcnBvcmF0aW9uMScwJQYDVQQLEx5HVEUgQ3liZXJUcnVzdCBTb2x1dGlvbnMsIEluYy4xIzAhBgNVBAMTGkdURSBDeWJlclRydXN0IEdsb2JhbCBSb290MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCVD6C28FCc6HrHiM3dFw4usJTQGz0O9pTAipTHBsiQl8i4ZBp6fmw8U+E3KHNgf7KXUwefU/ltWJTSr41tiGeA5u2ylc9yMcqlHHK6XALnZELn+aks1joNrI1CqiQBOeacPwGFVw1Yh0X404Wqk2kmhXBIgD8SFcd5tB8FLztimQIDAQABMA0GCSqGSIb3DQEBBAUAA4GBAG3rGwnpXtlR22ciYaQqPEh346B8pt5zohQDhT37qw4wxYMWM4ETCJ57NE7fQMh017l93PR2VX2bY1QY6fDq81yx2YtCHrnAlU66+tXifPVoYb+O7AWXX1uw16OFNMQkpw0PlZPvy5TYnh+dXIVtx6quTx8itc2VrbqnzPmrC3p/\n-----END CERTIFICATE-----\n");
   walletExists = true;
   setSaved( true );
   }

 /**
  * createNewEmptyWallet
  *
  * Creates a New empty wallet with the specified password
  * Initializes the personas and data structures too.
  *
  * @param      String password - the api password to use for the wallet
  * @return     void
  */
  public void createNewEmptyWallet( String password )
    throws NZException
    {
    // A new wallet is marked unsaved. The wallet before is released and the key vectors are
    // rebuilt, so they stay empty until a request is added.
    NZWallet emptyWallet = new NZWallet( password );
    if ( wallet != null )
      wallet.freeWalletCMem();
    wallet = emptyWallet;
    walletExists = true;
    saved = false;
    updateStatusKpcount();
    }
  
 /**
  * createCertificateRequest
  *
  * Creates a Certificate request in the NZWL Object
  *
  * @param      String subject - the subject name to use in the cert req
  * @param      int keyLengthBits - the bit len of the keys for the cert req
  * @return     boolean - true if the request was created
  */
public boolean createCertificateRequest( String subject, int keyLengthBits )
  {
  boolean success = false;
  // Upper-cases the attribute keys of the subject DN before the request is built.
  subject = setTokenKeyUpperCase(subject); 
  try {
    NZPersona nzp = wallet.getPersonabyIndex(0);
    // On success the key bookkeeping is rebuilt so the new request gets an index and status.
    success = nzp.addCertRequest2(subject, keyLengthBits, wallet.getWalletPassword());
    if (success == true) {
     updateStatusKpcount(); 
     setSaved(false);
    }
  } catch( NZException nze ) {
    log( nze.toString() );
  }
  return success;
  }

 /**
  * createCertificateRequest
  *
  * Creates a Certificate request in the NZWL Object
  * using the key size string passed
  *
  * @param      String subject - the subject name to use in the cert req
  * @param      String keyLengthBits - the bit len of the keys for the cert req
  * @return     boolean - true if the request was created
  */
public boolean createCertificateRequest( String subject, String keyLengthBits )
  {
  boolean success = false;
  subject = setTokenKeyUpperCase(subject);
  try {
    NZPersona nzp = wallet.getPersonabyIndex(0);
    success = nzp.addCertRequest2(subject, keyLengthBits, wallet.getWalletPassword());
    if (success == true) {
     updateStatusKpcount(); 
     setSaved(false);
    }
  } catch( NZException nze ) {
    log( nze.toString() );
  }
  return success;
  }

  public int  installB64Cert( String identityType, String b64Cert )
    {
    // Uses the platform default charset to turn the PEM text into bytes.
    return( installCert( identityType, b64Cert.getBytes() ) );
    }

  /**
   * installCert
   *
   * Installs a certificate or trusted certificate in the wallet.
   *
   * @param     String identityType - the install type, e.g. "NZDST_CLEAR_PTP" or "NZDST_CERTIFICATE"
   * @param     byte[] b64Cert - the bytes of the base 64 to install
   * @return    int - a failure code on error
   *               0 - success
   *               -1 - installCerts throwing CertChainException
   *               -2 - installCerts throwing NZException
   */
  public int  installCert( String identityType, byte[] b64Cert )
    {
    NZPersona persona = null;

    try {
        persona = wallet.getPersonabyIndex(0);

        // Returns -1 on a certificate chain error and -2 on any other wallet error. The key vectors
        // are rebuilt and the saved flag is cleared only on success.
        wallet.installCerts( persona, identityType, b64Cert );
        updateStatusKpcount();
        setSaved(false);
        }
        catch( CertChainException cce )
          {
          log( cce.toString() );
          return -1;
          }
        catch( NZException nze )
          {
          log( nze.toString() );
          return -2;
          }
    return 0;
    }

  public boolean storeSysWallet()
    {
    boolean success;
    String saveWRL = null;

        try{
          saveWRL = wallet.getWRL();

          String defaultWRL = getFullWRL(getDefaultWRL());
          log ("Default WRL in storeSysWallet:" +defaultWRL);
          
      wallet.setWRL(defaultWRL);
      success = wallet.storeWallet();
          if (success){
            setSaved(true);
          }
        } catch( NZException nze )
          {
          // On failure the previous WRL is put back. Note that a false return from storeWallet
          // without an exception leaves the default WRL in place.
          wallet.setWRL( saveWRL );
          log( nze.toString() );
          return false;
          }
    return success;
    }

  public boolean storeWallet( String directory )
    {
    boolean success = false;

    try{
      String fullWRL = getFullWRL(directory);
      // The wallet's WRL is switched to the target directory and stays there even when the store
      // fails.
      wallet.setWRL(fullWRL);
      log(" WRL Save:"+ fullWRL );
      success = wallet.storeWallet();
      if ( success )
        setSaved( true );
      }
    catch( NZException nze )
      {
      log( nze.toString() );
      return false;
      }
    return success;
    }

  /**
   * storeAsWallet
   *
   * This stores the wallet in the passed directory,
   * which becomes the wallet's WalletResource Locator.
   *
   * @param        String directory - the directory to store the wallet in
   * @return       boolean - successfully stored the wallet?
   */
  public boolean  storeAsWallet( String directory )
    {
    boolean success;
    try {

      String fullWRL = getFullWRL(directory);
      wallet.setWRL( fullWRL );
      success = wallet.storeWallet();
      if ( success )
        setSaved( true );
    } catch( NZException nze ) {
      log( nze.toString() );
      return false;
      }
    return success;
    }


  /**
   * storeSSOWallet
   *
   * This stores the SSO wallet in the passed directory,
   * which becomes the wallet's WalletResource Locator.
   *
   * @param        String directory - the directory to store the wallet.sso in
   * @return       boolean - successfully stored the wallet?
   */
  public boolean  storeSSOWallet( String directory )
    {
    try {

      String fullWRL = getFullWRL(directory);
      wallet.setWRL( fullWRL );
      // Only the WRL is changed here. The saved flag is left as it was.
      if (wallet.storeSSOWallet() == false)
         return false;
      } catch( NZException nze ){
        log( nze.toString() );
        return false;
      }
    return true;
    }

  /**
   * closeWallet
   *
   * Closes the currently opened wallet
   */
  public void closeWallet()
    {
    // Vectors are cleared first, so counts read 0 even if freeing the native memory fails.
    kpCounts.removeAllElements();
    certStatuses.removeAllElements();
    if (wallet!=null) {
      wallet.freeWalletCMem();
    }
    wallet = null;
    walletExists = false;
    setSaved( true );
    }


  /**
   * updateStatusKpcount
   *
   * Updates the Cert State, and kpCount vectors
   */
  public void updateStatusKpcount()
    {
    Integer newIntStatus;
    Integer newIntKpCount;

    PersonaPrivateKey oppk = null;
    NZPersona persona = wallet.getPersonabyIndex(0);
    int keyPairCount = persona.getPvtKeyCount();
    // Both vectors are rebuilt from the persona's private keys, keeping them the same length and
    // in key order. This must be called after every change to the key set, otherwise indices go
    // stale.
    certStatuses.removeAllElements();
    kpCounts.removeAllElements();

    if( keyPairCount == 0 )
      {
      return;
      }

    for( int j=0; j < keyPairCount; j++ )
      {
      oppk = persona.getPersonaPvt(j);
      newIntStatus = new Integer( oppk.getState() );
      log ("State: "+ oppk.getState() );
      newIntKpCount = new Integer( oppk.getKeyPairCount());
      log ("KpCount: "+ oppk.getKeyPairCount());
      certStatuses.addElement( newIntStatus );
      kpCounts.addElement( newIntKpCount );
      }
    }

  /**
   * loadWallet
   *
   * Loads a wallet
   *
   * @param         String url- the directory to load the wallet from, could be just
   *                            directory or url
   * @param         String password - the api password to use to load the wallet
   * @return        boolean  - true = load succeeded, false = load failed
   */
  public boolean loadWallet(String url, String password)
    {
    log ("Inside loadwallet");

    String fullWRL = getFullWRL(url);
    try{
      // The previous wallet is closed before loading, even if the new load then fails. On
      // failure no wallet is left loaded.
      if (wallet != null){
        closeWallet();
      }
       wallet = NZWallet.getPersonasWithTypeOld( fullWRL, password );

      if (wallet == null)
          return false;
      // The load WRL becomes the save target for later storeWallet calls.
      wallet.setWRL(fullWRL);
      log ("BEFORE...update KPCOUNT");
      updateStatusKpcount();
      walletExists = true;
      setSaved(true);
    } catch( NZException nze ){
        log( "Loading exception: " +nze.toString() );
        return( false );
      }
    return( true );
    }

  /**
   * getCertCount
   *
   * @return int - the number of Certificates that can be retrieved
   */
  public int getCertCount()
    {
    NZPersona persona = wallet.getPersonabyIndex(0);
    // count is the number of certificates present.
    return( persona.getCertificateCount() );
    }

 /**
  * uploadWallet
  *
  * Uploads the wallet to a server
  *
  * @param String url - the location of the server
  * @param String user - the username of the wallet to store on the server
  * @param String wallet - the walletName on the server
  * @param String password - the password the server will use
  *                          for this wallet
  * @param boolean useNoPassword - if false, an empty password is replaced
  *                          by the wallet password
  * @return boolean - false on fail
  * @exception NZException
  */
  public boolean uploadWallet( String url, String user,
                               String wallet, String password, boolean useNoPassword )
    throws NZException
    {
    try {
      // When useNoPassword is false, an empty upload password is replaced by the loaded wallet's
      // password.
      if (!useNoPassword && (password == null || password.length() <= 0)){
        if (this.wallet != null)
          password = this.wallet.getWalletPassword();
      }
      return( this.wallet.uploadWallet( url, user, wallet, password ) );
    } catch( NZException nze ) {
      log( nze.toString() );
      // Exception id 29182 is rethrown as it is. Any other error is rethrown as a new NZException
      // that carries only the message.
      if ( nze.getExceptionId() != 29182 )
        throw new NZException( nze.getMessage() );
      else
        throw nze;
      }
    }

  public boolean downloadWallet( String url, String user, String wallet, String password )
    throws NZException
    {
    boolean success = false;

        try{
      // An empty download password falls back to the loaded wallet's password, when a wallet is
      // loaded.
      if ( ( password == null || password.length() <= 0 ) && ( this.wallet != null ) )
            password = this.wallet.getWalletPassword();
            downloadedBytes = null;
            NZWallet nzw = new NZWallet();

    // Bytes are kept in downloadedBytes until openDownloadedWallet consumes them, and are cleared
    // on any failure.
    downloadedBytes = nzw.downloadWallet(url, user, wallet, password);

            nzw = null;
    if (downloadedBytes != null){
         success = true;
         log ("OwmoClient:downloadWallet: successful");
          } else{
        log ("OwmoClient:downloadWallet: failed");
         success = false;
      }
         return success;
        } catch( NZException nze ) {
            log( nze.toString() );
            downloadedBytes = null;
            throw new NZException( nze.getMessage() );
        }
  }

  public boolean openDownloadedWallet( String password )
    {
    try{
      NZWallet nzw = new NZWallet();

      if ( downloadedBytes == null ){
      log ("openDownloadedWallet: dloadByte=null");
      nzw = null;
       return false;
      }
     NZWallet tempWalletObj = NZWallet.getPersonasWithType(downloadedBytes, password);


     nzw = null;
     if (tempWalletObj == null){
      log ("openDownloadedWallet: tempWalletObj=null");
      return false;
  }
  log ("openDownloadedWallet: successful");
  if(wallet != null){
    wallet.freeWalletCMem();
    wallet = null;
  }
  // The downloaded wallet replaces the current one only after it opened successfully. It is marked
  // unsaved because it exists only in memory.
  wallet = tempWalletObj;
  tempWalletObj = null;

  // Stores the password the download was opened with as the wallet password.
  wallet.setWalletPassword(password);
  downloadedBytes = null;
  updateStatusKpcount();
  walletExists = true;
  setSaved( false );
  return true;
  } catch ( Exception e ){
  log ("OwmoClient:openDownloadedWallet failed");
  return false;
  }
  }

  /**
   * deleteWallet
   * * Deletes the wallet on disk.
   * 
   * @param void
   * @return boolean - true if successfully deleted! 
   */
  public boolean deleteWallet() {
    try {
      kpCounts.removeAllElements();
      certStatuses.removeAllElements();
    // Clears the key bookkeeping but keeps the in-memory wallet open. Any exception, including
    // having no wallet loaded, gives false.
    return deleteEncWallet( getWalletDirectory() );
    } catch( Exception e ) { }
    return false;
    }

  /**
   * deleteTrustPoint
   * 
   * Deletes the trust point at 'index' in the wallet only.  
   * 
   * @param  int index - The index of the trust point in the wallet to delete 
   * @return boolean success
   */
  public boolean deleteTrustPoint( int index ) {
    try {
      NZPersona persona = wallet.getPersonabyIndex(0);
      // The index here is a PTP index only. It does not share the combined UTP+PTP numbering that
      // getTrustedCert uses.
      NZCertificate nzc = persona.getPTPCertificate(index);
      boolean success = wallet.deleteCertOrTP( persona, nzc );
      if( success == true ){
      setSaved( false );
    }
    return success;
    } catch( NZException nze ) { log( nze.toString() ); }
    return( false );
    }

  /**
   * deleteUserCert
   * * Deletes the certificate at 'index' in the wallet only.
   * 
   * @param  int index - The index of the certificate in the wallet to delete 
   * @return boolean success
   */
  public boolean deleteUserCert( int index ) {
    NZCertificate nzc = null;
    try {
      NZPersona persona = wallet.getPersonabyIndex(0);
      int count = persona.getCertificateCount();
      // Deletes only the first certificate whose key-pair count matches, then rebuilds the key
      // vectors. Returns false when none matches.
      int searchKpCount = ((Integer) kpCounts.elementAt(index)).intValue();
      log(" searchKpCount: " + searchKpCount );

      for( int j=0; j < count; j++ ){
       nzc = persona.getCertificate( j );
       log( " Certificate-keyPairCount: " + nzc.getKeyPairCount() );
       if( nzc.getKeyPairCount() == searchKpCount ){
        boolean success = wallet.deleteCertOrTP( persona, nzc );
        if( success == true ){
                  updateStatusKpcount();
                  setSaved( false );
        }
        return success;
       }
      }
    } catch( NZException nze ) { 
      
      log( nze.toString() ); 
      
      }
      return( false );
  }

 /**
  * deleteCertificate Request
  * 
  *  Deletes the certificate request at 'index' in the wallet only.
  *  
  *
  * @param  int index - The index of the certificate in the wallet to delete 
  */
  public boolean deleteCertificateReq( int index ) {
    try {
      NZPersona persona = wallet.getPersonabyIndex(0);
      NZCertReq nzcr = persona.getCertRequest( index );
      boolean success = wallet.deleteCertRequest( persona, nzcr );
      if( success == true ){
      updateStatusKpcount();
      setSaved( false );
    }
    return success;
    } catch( NZException nze ) { log( nze.toString() ); }
    return( false );
    }

 /**
  * getCertFromFile
  * 
  *  Reads the certificate file into a byte array.
  *  Returns an empty array on failure.
  * 
  * @param dir is the dir of the certificate
  * @param filename is the name of the certificate file.
  */
  public byte[] getCertFromFile( String dir, String filename ){
    byte returnBytes[] = new byte[0];
    try {
      File f = new File( dir, filename );
      FileInputStream fileinstr = new FileInputStream( f );
      // Assumes one read() fills the array. Files over 2 GB overflow the int cast. Any failure
      // returns an empty array.
      int size = (int)f.length();
      returnBytes = new byte[size];
      fileinstr.read( returnBytes );
      fileinstr.close();
      } catch( Exception e ) { return new byte[0]; }
    return returnBytes;
    }


 /**
  * writeB64Identity  
  * 
  * Writes out the base 64 encoded certificate request
  * to disk as specified by the directory, and filename 
  * 
  *
  * @param b64Data the B64 string to write 
  * @param dir is the dir of the certificate
  * @param filename is the name of the certificate file.
  */
  public int writeB64Identity( String b64Data, String dir, String filename ){

   try{

    File f = new File( dir, filename );
    byte[] b64Bytes = b64Data.getBytes();
    FileOutputStream fileoutstr = new FileOutputStream( f );
    fileoutstr.write( b64Bytes );
    fileoutstr.flush();
    fileoutstr.close();
    } catch( NullPointerException npe ){
      if( filename == null ){
      return -2;
    }
    return( -1 );  
    }catch( Exception fne ){
    log( "Exception Caught: " + fne.toString() );
    return -1;
  }
    return( 0 );  
    }

  /**
   * B64 format functions
   */

  public static String getValueFromKey( String DName, String Key, String delimiter  )
    {
    String value = new String();
    StringTokenizer st = null;
  
    if( DName != null ){
    st = new StringTokenizer( DName, delimiter );

    String token=null;
    while( st.hasMoreTokens() ){
    token = st.nextToken();
    // Matches by prefix only, so a key such as "C" also matches a token starting "CN". The value
    // is taken after Key plus one character (the '='), which means surrounding spaces in the token
    // break the match.
    if ( token.startsWith( Key ) )
      return token.substring( ( Key.length() + 1 ) ).trim();
      }
    }
    // Returns the literal text "null", not a null reference. Callers compare against "null" for
    // this reason.
    return( new String("null") );
    }
                                                                                                                                     
  public static String formatB64String( String inStr, int certType){
    int headerLen=0,footerLen=0;int j;int minorCount=0;int minorCount2=0;
  
    int lineWidth = 76;
  
    // header and footer lengths per type
    switch( certType){
                                                                                                                                     
    case 0:
  
      headerLen = 28;
      footerLen = 26;
      break;
  
    case 1:
  
      headerLen = 40;
      footerLen = 38;
      break;
  
    case 2:
  
      headerLen = 38;
      footerLen = 36;
      break;
    default:
      return inStr;        
    }
   
    int totStrLen = inStr.length();
    // Drops the fixed-length header and footer for the type, leaving the base64 body. An input
    // shorter than headerLen + footerLen throws StringIndexOutOfBoundsException.
    String base64Key = inStr.substring( headerLen, ( totStrLen - footerLen ) );
    int keyLen = base64Key.length();
    int modVal = keyLen - ( ( keyLen / lineWidth ) * lineWidth );
                                                                                                                                     
    String retStr = new String();
    String tempStr = new String();
    // Emits each full 76-character line followed by a newline. Example: a 200-character body gives
    // two full lines (0-75 and 76-151), and the 48-character rest is appended after the loop.
    for( j=0; ((j*lineWidth) + lineWidth) <= keyLen; j++ ){
      minorCount = ( j * lineWidth );
      minorCount2 = minorCount + lineWidth;
      tempStr = base64Key.substring(minorCount, minorCount2) +"\n";
      retStr += tempStr;
    }
    // minorCount2 still holds the end of the last full line. If the body is shorter than 76
    // characters it stays 0 and the whole body is copied.
    tempStr = base64Key.substring(minorCount2, (keyLen) );
    retStr += tempStr;
  
    // trim() removes the newline after a body that ends exactly on a line boundary, so only one
    // newline comes before the footer.
    return( inStr.substring(0, headerLen) + retStr.trim() + "\n" + inStr.substring( ( totStrLen - footerLen ), totStrLen ) );
    }

  public static String getLeftKeyValue(String DName) {
  String cn = DName;
  String tempkey;
  int firstIndex;
  int secondIndex;
  if(DName != null){
  try{
  // Takes the text between the first and second '=' and cuts it at its last comma, which gives the
  // first value. Example: "CN=a,C=US" gives "a". With a single '=' the substring throws, and the
  // catch returns DName whole.
  firstIndex = DName.indexOf("=");
  secondIndex = DName.indexOf("=", firstIndex + 1);
  tempkey = DName.substring(firstIndex + 1, secondIndex);
  firstIndex = tempkey.lastIndexOf(",");
  cn = tempkey.substring(0, firstIndex);
  // Strips one pair of surrounding quotes, assuming the value also ends with a quote.
  if (cn.startsWith("\"")) {
   cn = cn.substring(1, cn.length()-1);
  }
  } catch (Exception e) {
   cn = DName;
  }
  }
  return (cn);
  }

  public static String reverseString(String tokenStr) {
    int strLen = tokenStr.length();
    char[] reverseArray = new char[strLen];
    char[] CharTokenString = tokenStr.toCharArray();
    for (int i = 0; i < strLen; i++) {
      reverseArray[i] = CharTokenString[strLen - i - 1];
    }
    return (new String(reverseArray));
  }
  
  public static String reverseToken(String DName) {
    String reversedDName = new String();
    String firstString = new String();
    Vector tempStr = new Vector();
    Vector orgVect = new Vector();
    int firstIndex = 0;
    int lastIndex = 0;
     try {
      // Splitting on '=' gives tokens of the form "value,key". The first token is only a key, the
      // last only a value, and each middle token splits at its last comma into the previous value
      // and the next key.
      StringTokenizer st = new StringTokenizer(DName, "=");
      int count = st.countTokens();
      String token = null;
      for (int i = 0; i < count; i++) {
       token = st.nextToken();
       lastIndex = token.lastIndexOf(",");
       if (i == 0) {
        orgVect.addElement(token);
       }
       else if (i == count - 1) {
        tempStr.addElement(token);
       }
       else {
        tempStr.addElement(token.substring(0, (lastIndex)).trim());
        orgVect.addElement(token.substring(lastIndex + 1).trim());
       }
      }
      // The key/value pairs are emitted from last to first, joined by ", ". Example: "CN=a, C=US"
      // becomes "C=US, CN=a". A value holding a comma is split at its last comma only.
      for (int i = tempStr.size() - 1; i >= 0; i--) {
        reversedDName += (String)orgVect.elementAt(i) + "=" +
                          (String)tempStr.elementAt(i);
                          if (i > 0) {
                            reversedDName += ", ";
                          }
      }
      return reversedDName;
     } catch (Exception e) {
      return DName;
     }
  }    

  public static String setTokenKeyUpperCase( String dnName ){ 
     String outDnName = dnName;
     Vector startIndxV = new Vector();
     Vector endIndxV = new Vector();
     int eqIndex   = 0;
     int commaIndex = 0;
             
    try {
        // This trims before the null check, so a null dnName throws inside the try and comes back
        // unchanged through the catch.
        outDnName = dnName.trim();
        String retName = new String();
    
        if( (outDnName == null) || (outDnName.length() <= 0) ){
         return dnName;
        }
         
        while( true ) { 
        // Scans for each '=' in turn. The scan starts at eqIndex + 1, so an '=' in position 0 is
        // never found.
        eqIndex = outDnName.indexOf("=", eqIndex + 1);
         
	// Once no '=' is left, the string length goes in as the closing boundary. startIndxV then
	// holds one more entry than endIndxV, which lets the copy loop read the next key start as x1.
	if(eqIndex < 0) { 
         startIndxV.addElement( new Integer( outDnName.length() ) );
         break; 
        }
                 
        // The key begins at the last comma before its '='. Position 0 is used for the first key.
        // The comma is kept in the upper-cased span, and case conversion does not change it.
        commaIndex = outDnName.lastIndexOf(",", eqIndex);
        if(commaIndex < 0) commaIndex = 0;
        startIndxV.addElement( new Integer( commaIndex ) );
        endIndxV.addElement( new Integer( eqIndex ) );

        }

      int x0=0, y0=0, x1=0;
      int i = 0;

      // Builds the result key by key: each pass appends the upper-cased text from the key start up
      // to its '=' and then the text after the '=' up to the next key start, so the loop ends once
      // every character has been copied. Example: "cn=a,c=us" becomes "CN=a,C=US".
      while(retName.length() != outDnName.length() ) {
      y0 = ((Integer) startIndxV.elementAt(i)).intValue(); // y0 is the start of the key,
      x0 = ((Integer) endIndxV.elementAt(i)).intValue();   // x0 is the position of its '='.
      i++;
      x1 = ((Integer) startIndxV.elementAt(i)).intValue();
      String token = (outDnName.substring(y0, x0)).toUpperCase();
      retName += token + outDnName.substring(x0, x1);
      }

     return retName;

    } catch( Exception e ){ 
        logException( e );
        return dnName; 
       }
     }
                                                                                                                                     
 /** 
  * setRioType
  *
  * Sets the RIO type of the saved data in the wallet for PrivateKey format
  *
  * @param    int - the RIO type
  * @return   boolean
  */
  public boolean setRioType(int type){
    rioType = type;
    return true;  
    }

 /** 
  * getRioType
  * @return   int - the RIO type
  */
  public int getRioType(){
     return rioType;  
    }

  public String getWalletDirFromWRL( String wrl ){
    // Removes the first five characters, the "file:" prefix that getFullWRL adds. Example:
    // "file:/w" becomes "/w".
    if ( ( wrl != null ) && ( wrl.startsWith ("file" ) ) )
      return wrl.substring (5);
    else
      return wrl;
    }

  public String getDefaultWRL (){
    String wrl = null;
  
    try {
      String oraHome = System.getenv ("ORACLE_HOME");
      String unixUserName = System.getProperty( "user.name" );
      String sep = System.getProperty( "file.separator" );
      StringBuffer wrlStr = new StringBuffer();

      // Without ORACLE_HOME the default is user.dir/owm/wallets/<user>. Otherwise it is
      // ORACLE_HOME/owm/wallets/<user>. Returns null if resolving the canonical path fails.
      if(oraHome == null) {
        wrlStr.append( System.getProperty( "user.dir" ) ).append( sep ).append( "owm" ).append( sep )
               .append( "wallets" ).append( sep ).append( unixUserName );
        File defWRLFile = new File( wrlStr.toString() );
        return defWRLFile.getCanonicalPath();
      }
     
      wrlStr.append( oraHome ).append( sep ).append( "owm" ).append( sep ).append( "wallets" )
             .append( sep ).append( unixUserName );
      File defWRLFile = new File( wrlStr.toString() );
      return defWRLFile.getCanonicalPath();
        } catch (Exception e) { log( e.toString() ); }
    return wrl;
    }

  public String getFullWRL ( String directory ){
     // Adds the "file:" scheme only when it is missing, so the method can be applied twice safely.
     // Null passes through unchanged.
     if ( ( directory != null ) && ( !directory.startsWith ( "file:" ) ) )
       return "file:"+directory;
     else
       return directory;
  }

 /**
  * deleteEncWallet
  *
  *  Deletes the wallet at 'dir'
  *
  * @param dir - The directory of the wallet to delete
  */
  public boolean deleteEncWallet( String dir ){
    try {
      // Prefers ewallet.p12 and falls back to ewallet.der only when the .p12 file is absent.
      File delFile = new File(dir, "ewallet.p12");
      if (delFile.exists ())
    return delFile.delete() ;
      else {
      delFile = new File (dir, "ewallet.der");
      return delFile.delete ();
    }
    } catch(Exception e){ }
  
    return false;
    }


  // Logging
  private static void log( String loggable ){
    Trace.trace( "OwmoClient: " + loggable );
    }
  
  private static void logException( Exception e ){
    Trace.trace( "OwmoClient: " + e.toString() );
    }

  /*
 * Secret store methods
 */

  public int secretCount()
  {
    // Reports 1 for any non-empty secret store, not the number of entries.
    return ((getSecretStoreAliasTableInfo().size()==0)?0:1);
  }
  /**
   * Secret store alias table.
   *
   * @return Secret store alias table.
   */
  public Vector getSecretStoreAliasTableInfo()
  {
    Vector result = new Vector();
    NZPersona persona = wallet.getPersonabyIndex(0);
    Trace.trace("OwmoClient: secret store length " + persona.getSecretStoreAliasA().length);
    for(int j=0; j < persona.getSecretStoreAliasA().length; j++ ) {
      Trace.trace("OwmoClient: secret store entry " + j + " " + persona.getSecretStoreAliasA()[j]);
      String[] arowData = new String[3];
      arowData[0] = persona.getSecretStoreAliasA()[j];              // alias
      arowData[1] = "";
      arowData[2] = "";
      result.addElement(arowData);
    }

    return result;
  }

  // PKCS11 methods
  public boolean convertToPKCS11( String pkcs11Library, String pkcs11Pwd ) throws NZException
  {
    // PKCS11 calls first check walletExists instead of a null wallet.
    if (walletExists == false)
      return false;
    return wallet.convertToPKCS11( pkcs11Library, pkcs11Pwd );
  }

  public boolean isPKCS11Wallet()
  {
    if( walletExists==false )
      return false;
    else
      return wallet.containsPKCS11Info();
  }

  public String getPKCS11Library()
  {
    if( isPKCS11Wallet() == false )
      return null;
    return wallet.getPKCS11Library();
  }

  public String getPKCS11Token()
  {
    if( isPKCS11Wallet() == false )
      return null;
    return wallet.getPKCS11Token();
  }

  public boolean setPKCS11Library( String pkcs11Library )
  {
    if( isPKCS11Wallet() == false )
      return false;
    return wallet.setPKCS11Library( pkcs11Library );
  }

  public boolean setPKCS11Pwd( String pkcs11Pwd )
  {
    if( isPKCS11Wallet() == false )
      return false;
    return wallet.setPKCS11Pwd( pkcs11Pwd );
  }

  public boolean testWallet() throws NZException
  {
    if( isPKCS11Wallet() == false )
      return false;

    return wallet.testPKCS11Wallet();
  }

} // end of class OwmoClient
