/*
 * Routes menu and toolbar commands to abstract wallet and certificate operations that a subclass
 * implements. registerCommands subscribes the handler to a fixed set of numeric ids; commandIssued
 * sends events with id -1 to dispatchCommand, which matches the command string, and positive ids
 * to dispatchCommandId, which switches on the number. The other helpers open alerts on the
 * application frame, update the status bar and write trace lines.
 */
package oracle.security.admin.wltmgr.owma;

import oracle.ewt.alert.Alert;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.security.admin.util.Trace;
import oracle.sysman.emSDK.client.appComponent.TreeDetailAppComponent;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CheckboxMenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandAdapter;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandEvent;
import oracle.sysman.emSDK.common.nls.MessageBundle;

public abstract class WalletCommandHandler extends CommandAdapter{

  public static final String CERT_SUBJECT = "CN=Sample User, OU=security, O=Example Corp, C=US";
  public static final String OK_RESULT = "ok";
  public static final int DEFAULT_KIND = 1;

  protected WebApplication application = null;
  protected MainComponent mainComp = null;
  protected BufferedFrame frame = null;
  protected ImageLoader imageLoader = null;
  /**
   * Static and shared by every handler; each constructor call sets its resource package again.
   */
  protected static MessageBundle messages = new MessageBundle("Owm");

  public WalletCommandHandler(WebApplication app, MainComponent mainComp)
  {
    super(app);
    this.mainComp = mainComp;
    // The cast requires the application's frame to be a BufferedFrame; every alert helper parents
    // its dialog to it.
    this.frame = (BufferedFrame)app.getFrame();
    this.application = app;
    // The application itself serves as the image loader, since WebApplication is assignable to
    // ImageLoader.
    this.imageLoader = app;
    messages.setPackage("oracle.security.resources");
  }

  public void registerCommands(TreeDetailAppComponent appComp)
  {
    // Every id registered here has a case in dispatchCommandId and every case there is registered
    // here; keep the two lists in step when adding a command.
    appComp.addCommandListener(this, 9501);
    appComp.addCommandListener(this, 9502);

    appComp.addCommandListener(this, 9511);
    appComp.addCommandListener(this, 9512);
    appComp.addCommandListener(this, 9513);
    appComp.addCommandListener(this, 9514);

    //certificate options
    appComp.addCommandListener(this, 9521);
    appComp.addCommandListener(this, 9522);
    appComp.addCommandListener(this, 9523);
    appComp.addCommandListener(this, 9524);
    appComp.addCommandListener(this, 9526);
    appComp.addCommandListener(this, 9525);

    //trusted certificate options
    appComp.addCommandListener(this, 9531);
    // 9531 and 9541 both lead to importTrustedCert, and 9542 and 9561 both lead to
    // exportTrustedCerts.
    appComp.addCommandListener(this, 9541);
    appComp.addCommandListener(this, 9542);
    appComp.addCommandListener(this, 9543);

    //endentity trusted cert list options
    appComp.addCommandListener(this, 9551);

    appComp.addCommandListener(this, 9561);
  }

  public void commandIssued(CommandEvent event)
  {
    int commandId = event.getCommandId();
    // An id of -1 marks a command identified by its string; zero and other negative ids match
    // neither branch and are ignored.
    if (commandId == -1)
    {
      // Clearing the status bar to a single space before each command keeps the previous command's
      // message from staying visible.
      showStatus(" ");
      logCommand("Command: " + event.getCommand());
      // Command 3016 is handled here and never reaches dispatchCommand.
      if (event.getCommand().equals("3016"))
      {
        mainComp.showHelpContents();
        return;
      }
      dispatchCommand(event);
    }
    else if(commandId > 0)
    {
      showStatus(" ");
      logCommand("Command ID:" + commandId);
      dispatchCommandId(commandId);
    }
  }

  protected void dispatchCommand(CommandEvent event)
  {
    String cmd = event.getCommand();
    // Names are compared with equals, so matching is exact and case-sensitive and an unmatched
    // name does nothing; several names, such as CERT_EXP_TC_ALL and CERT_EXP_WALLET, have no
    // numeric id in dispatchCommandId and are reachable only this way.
    if (cmd.equals("WALLET_NEW"))
      newWallet();
    else if (cmd.equals("WALLET_OPEN"))
      openWallet();
    else if (cmd.equals("WALLET_CLOSE"))
      closeWallet();
    else if (cmd.equals("WALLET_SAVE"))
      saveWallet();
    else if (cmd.equals("WALLET_SAVE_AS"))
      saveWalletAs();
    else if(cmd.equals("WALLET_SAVE_SYS"))
      saveWalletToSystem();
    else if(cmd.equals("WALLET_DEL"))
      deleteWallet();
    else if (cmd.equals("WALLET_PASS"))
      changePassword();
    else if (cmd.equals("WALLET_UPLOAD"))
      uploadWallet();
    else if (cmd.equals("WALLET_DOWNLOAD"))
      downloadWallet();
    else if(cmd.equals("WALLET_LOGIN"))
      loginWallet();
    else if(cmd.equals("WALLET_LOGOUT"))
      logoutWallet();
    else if(cmd.equals("WALLET_PREF"))
      editPreferences();
    else if (cmd.equals("WALLET_EXP_SSO"))
      exportToSso();
    else if (cmd.equals("WALLET_JSAFE"))
    {
        // The cast requires the event's item to be a checkbox menu item; its current state chooses
        // between enableJsafe and disableJsafe.
        if(((CheckboxMenuCommandItem)event.getCommandItem()).getState())
            enableJsafe();
        else
            disableJsafe();
    }
    else if (cmd.equals("WALLET_EXIT"))
      exitWallet();
    else if (cmd.equals("CERT_CREAT"))
      createCertificate();
    else if (cmd.equals("CERT_REM_CR"))
      removeCertRequest();
    else if (cmd.equals("CERT_IMP"))
      importCertificate();
    else if (cmd.equals("CERT_IMP_TC"))
      importTrustedCert();
    else if (cmd.equals("WALLET_REF"))
      refreshWallet();
    else if (cmd.equals("CERT_REM_USERCERT"))
      removeUserCert();
    else if (cmd.equals("CERT_REM_TC"))
      removeTrustedCert();
    else if (cmd.equals("CERT_REM_ETCL"))
      removeEtcl();
    else if (cmd.equals("CERT_EXP_UC"))
      exportUserCert();
    else if(cmd.equals("CERT_EXP_CR"))
      exportCertRequest();
    else if(cmd.equals("CERT_EXP_TCR"))
      exportTrustedCerts();
    else if(cmd.equals("CERT_EXP_TC_ALL"))
      exportAllTrustedCerts();
    else if(cmd.equals("CERT_EXP_WALLET"))
      exportWallet();

  }

  protected void dispatchCommandId(int commandId)
  {
    // Ids without a case fall to default and do nothing.
    switch(commandId)
    {
    case 9501:
      closeWallet();
      break;
    case 9502:
      refreshWallet();
      break;
    case 9511:
      deleteWallet();
      break;
    case 9512:
      uploadWallet();
      break;
    case 9513:
    // The trace lines on both sides of downloadWallet show in the log whether the call returned.
    Trace.trace("in BASECOMM init");
      downloadWallet();
      Trace.trace("in BASEcomm");
      break;
    case 9514:
      changePassword();
      break;
    case 9521:
      exportUserCert();
      break;
    case 9522:
      exportCertRequest();
      break;
    case 9523:
      importCertificate();
      break;
    case 9524:
      createCertificate();
      break;
    case 9525:
      removeUserCert();
      break;
    case 9526:
      removeCertRequest();
      break;
    case 9531:
      importTrustedCert();
      break;
    case 9541:
      importTrustedCert();
      break;
    case 9542:
      exportTrustedCerts();
      break;
    case 9543:
      removeTrustedCert();
      break;
    case 9551:
      removeEtcl();
      break;
    case 9561:
      exportTrustedCerts();
      break;
    default:
      break;
    }
    return;
  }

  protected abstract void exitWallet();
  protected abstract void newWallet();
  protected abstract void openWallet();
  protected abstract void closeWallet();
  protected abstract void saveWallet();
  protected abstract void saveWalletAs();
  protected abstract void saveWalletToSystem();
  protected abstract void deleteWallet();
  public abstract void changePassword();
  protected abstract void uploadWallet();
  protected abstract void downloadWallet();
  protected abstract void loginWallet();
  protected abstract void logoutWallet();
  protected abstract void refreshWallet();
  protected abstract void editPreferences();
  protected abstract void exportToSso();
  protected abstract void enableJsafe();
  protected abstract void disableJsafe();
  protected abstract void createCertificate();
  protected abstract void removeCertRequest();
  protected abstract void importCertificate();
  /**
   * Both dispatchers discard the boolean this returns.
   */
  protected abstract boolean importTrustedCert();
  protected abstract void removeUserCert();
  protected abstract void removeTrustedCert();
  protected abstract void removeEtcl();
  protected abstract void exportTrustedCerts();
  protected abstract void exportCertRequest();
  protected abstract void exportUserCert();
  protected abstract void exportAllTrustedCerts();
  protected abstract void exportWallet();

  protected void showIntroAlert()
  {
    String intro = messages.getMessage("1010",false);
    showInfo(intro);
  }

  /**
   * showError and showInfo differ only in the alert's second constructor argument; both use
   * message 1586 as title, the same key OwmaApp uses for the application name.
   */
  public void showError(String msg)
  {
    Alert alert = new Alert(frame, msg, 2, 1);
    alert.setTitle(messages.getMessage("1586",false));
    alert.runAlert();
  }

  protected boolean confirm(String msg)
  {
    Alert alert = new Alert(frame, msg, 1, 3);
    alert.setTitle(messages.getMessage("1586",false));
    // Only a result of 1 yields true; every other result yields false.
    int result = alert.runAlert();
    if(result == 1)
      return true;
    else
      return false;
  }

  public void showInfo(String msg)
  {
    Alert alert = new Alert(frame, msg, 0, 1);
    alert.setTitle(messages.getMessage("1586",false));
    alert.runAlert();
  }

  public boolean confirmWithNote(String msg)
  {
      // The note text is appended straight after msg with no separator, so any spacing must be
      // inside one of the two strings.
      Alert alert = new Alert(frame, msg+messages.getMessage("1011",false),
                              1, 3);
      alert.setTitle(messages.getMessage("1586",false));
      int result = alert.runAlert();
      if(result == 1)
         return true;
      else
         return false;
  }

  // Answer a boolean value based on whether the choice was Yes
  protected boolean askYesNoCancel(String question)
  {
    // Uses the same test as confirm, so every result other than 1 yields false; only the alert's
    // second argument differs from confirm.
    Alert alert = new Alert(frame, question, 2, 3);
    alert.setTitle(messages.getMessage("1586",false));
    int result = alert.runAlert();
    if(result == 1)
      return true;
    else
      return false;
  }

  //show the status message on the Application status bar
  public void showStatus(String status)
  {
    // commandIssued uses this to clear old status text before each command.
    application.showStatus(status);
  }

  protected void logCommand(String cmd)
  {
    // The fixed prefix marks command entries apart from other Trace output.
    Trace.trace("OWM CommandHandler: " + cmd);
  }
}
