/*
 * Carries out the wallet manager's menu and popup commands by overriding WalletCommandHandler, and
 * every command works through the single OwmoClient held in client. Most commands show a dialog
 * and loop while it is not cancelled, reshowing it with setVisible(true) after each rejected
 * entry. They then act through the client and reset the menus by calling
 * mainComp.enableAllCommands followed by disableWalletCommands, using arrays from the menu-item
 * helpers near the end. Saving funnels into saveAsTo, and when autologin is enabled each
 * successful save also writes a cwallet.sso copy through saveSsoWallet. Certificate commands turn
 * the first tree selection into an index by parsing its type string, and the file-system probes
 * are hooks a subclass can replace.
 */
package oracle.security.admin.wltmgr.owma;

import com.rsa.jsafe.provider.JsafeJCE;

import java.awt.FileDialog;
import java.io.File;
import java.security.Provider;
import java.security.Security;
import java.util.Vector;

import oracle.ewt.dialog.directory.DirectoryDialog;
import oracle.security.admin.wltmgr.gui.AboutDialog;
import oracle.security.admin.wltmgr.gui.CertCreateDialog;
import oracle.security.admin.wltmgr.gui.FileChoiceDialog;
import oracle.security.admin.wltmgr.gui.LdapDownloadDialog;
import oracle.security.admin.wltmgr.gui.LdapSmimeDialog;
import oracle.security.admin.wltmgr.gui.NewPasswordDialog;
import oracle.security.admin.wltmgr.gui.PassphraseDialog;
import oracle.security.admin.wltmgr.gui.PasswordChangeDialog;
import oracle.security.admin.wltmgr.gui.Pkcs11InfoDialog;
import oracle.security.admin.wltmgr.gui.ServerPortDialog;
import oracle.security.admin.wltmgr.gui.TextInputDialog;
import oracle.security.admin.wltmgr.gui.WalletCreateDialog;
import oracle.security.admin.wltmgr.gui.WalletDnDialog;
import oracle.security.admin.wltmgr.gui.WalletObject;
import oracle.security.admin.wltmgr.gui.WalletPasswordDialog;
import oracle.security.admin.wltmgr.owmo.CertificateInfo;
import oracle.security.admin.wltmgr.owmo.OwmoClient;
import oracle.security.admin.wltmgr.owmo.WalletCredentials;
import oracle.security.pki.ldap.ConnectionUtil;
import oracle.security.wallet.NZException;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.selection.Selection;

/**
 * The client field is read from the main component once, in the constructor, and is set to null
 * only by canClose and exitWallet; every other method dereferences it directly.
 */
public class WalletCommands
  extends WalletCommandHandler
{
  /**
   * <code>Number of attempts in which password can be typed</code>
   */
  public static final int MAX_ATTEMPTS = 3;

  /**
   * Taken from the main component and used by every command; each wallet operation, count and
   * status query below goes through it.
   */
  protected OwmoClient client;

  public WalletCommands(WebApplication app, MainComponent mainComp)
  {
    super(app, mainComp);
    // The cast requires the main component's client object to be an OwmoClient; any other type
    // makes construction fail with a ClassCastException.
    client = (OwmoClient)mainComp.getClientObject();
    // The default directory is only logged here; each command asks the client for it again when it
    // needs it.
    String defWRL = client.getDefaultDirectory();
    logCommand("Default WRL: " + defWRL);
  }

  public OwmoClient getClient()
  {
    return client;
  }

  /**
   * @see oracle.security.admin.wltmgr.owma.WalletCommandHandler#newWallet()
   */
  @Override
  protected void newWallet()
  {
    // Ensures the default directory exists, collects a strong and confirmed password, and creates
    // either a PKCS#11 wallet or an empty file wallet. It then resets the menus and offers to
    // start a certificate request, and nothing is created if the user cancels or gives up at any
    // prompt.
    String sDialogTitle = messages.getMessage("1595", false);

    WalletCreateDialog walletCreateDialog = null;

    String walletDir = null;
    String walletPass = null;
    String walletPassConfirm = null;
    WalletCredentials authorization = null;

    boolean bIsNewWalletCreated = false;

    mainComp.expandWalletTree();

    // Create directory if it is necessary
    walletDir = client.getDefaultDirectory();

    // Check if default directory exists first
    if (directoryExists(walletDir) == false)
    {
      // When the default directory is missing the user may choose to create it. Declining still
      // continues to the wallet dialog; only a failed creation followed by a refusal of the second
      // confirm stops the command.
      if (confirm(messages.getMessage(resolveKey("1591"), false)) == true)
      {
        if (createDirectory(walletDir) == false)
        {
          if (confirm(messages.getMessage(resolveKey("1592"), false))
            == false)
          {
            return;
          }
        }
      }
    }

    // Open a dialog to create new wallet
    walletCreateDialog = new WalletCreateDialog(frame, sDialogTitle);
    walletCreateDialog.show();

    // Cancelling the first showing returns before any password is read.
    if (walletCreateDialog.isCancelled()
      == true)
    {
      return;
    }

    // The loop ends through a break when the user declines a retry or when both checks pass, and
    // bIsNewWalletCreated becomes true only in that last case. A cancel of the reshown dialog ends
    // it through the loop test, leaving the flag false.
    while (!walletCreateDialog.isCancelled())
    {
      walletCreateDialog.clearMessage();

      walletPass = walletCreateDialog.getPassword();
      // Strength is judged on the first password alone and the confirmation is compared through
      // authorization.matches. Because strength is tested first, a weak pair that also differs
      // produces only message 1415.
      authorization = new WalletCredentials(walletPass);
      walletPassConfirm = walletCreateDialog.getConfirmPassword();

      if (authorization.isStrongPassword() == false)
      {
        bIsNewWalletCreated = false;

        if (confirmWithNote(messages.getMessage("1415", false)) == true)
        {
          walletCreateDialog.setVisible(true);
        }
        else
        {
          break;
        }
      }
      else if (authorization.matches(walletPassConfirm) == false)
      {
        bIsNewWalletCreated = false;

        if (confirmWithNote(messages.getMessage("1597", false)) == true)
        {
          walletCreateDialog.setVisible(true);
        }
        else
        {
          break;
        }
      }
      else
      {
        bIsNewWalletCreated = true;
        break;
      }
    }

    // False here means the user cancelled or declined a retry; nothing has been created yet, so
    // returning leaves the session unchanged.
    if (bIsNewWalletCreated == false)
    {
      return;
    }
    else
    {
      // PKCS#11 wallet type selected.
      if (walletCreateDialog.getWalletType().equals(messages.getMessage("1818")))
      {
        // Create PKCS11 wallet alert message.
        String sMessage = messages.getMessage("1822", false);
        // The PKCS#11 branch is taken when the selected type equals the localized text of message
        // 1818, so the dialog must return that same label. The Pkcs11InfoDialog then collects the
        // library and the token password.
        Pkcs11InfoDialog pd = new Pkcs11InfoDialog(frame, sMessage);
        
        pd.show();

        // Repeats while the dialog is open and the token password is empty, showing message 1596
        // before each reshow. A cancel leaves the loop and the check below aborts without creating
        // anything.
        while (!pd.isCancelled() && (pd.getPassword().equals("")))
        {
          if (!pd.isCancelled() && (pd.getPassword().equals("")))
          {
            sMessage = messages.getMessage("1596", false);
            showInfo(sMessage);
          }
          pd.show();
        }

        // Cancelling the token dialog stops here, after the password checks but before any wallet
        // is created.
        if (pd.isCancelled())
        {
          return;
        }

        try
        {
          logCommand("OwmaCommandHandler: Creating PKCS11 Wallet");

          // The wallet password comes from the first dialog, while the library and the token
          // password come from the Pkcs11InfoDialog.
          client.createNewPKCS11Wallet(authorization.getPassword(),
              pd.getLibrary(), pd.getPassword());
        }
        catch (NZException wrex)
        {
          // The numeric error code of the exception is shown in front of message 1598, and the
          // command stops with no menus changed.
          showInfo(wrex.error + ". " + 
              messages.getMessage("1598", false));
          return;
        }

        // Creation alone does not show that the token is reachable, so testPkcs11Wallet runs and
        // may prompt again; if it returns false the new wallet is closed so no unusable session
        // stays open.
        if (!testPkcs11Wallet())
        {
          // Create PKCS11 wallet error. Close the session.
          client.closeWallet();
          return;
        }
      }
      else
      {
        try
        {
          // The non-PKCS#11 branch asks the client for an empty wallet protected by the chosen
          // password. No directory is passed, so where it ends up is decided later by a save
          // command.
          logCommand("OwmaCommandHandler: Creating New Wallet");

          // Create Empty Wallet
          client.createNewEmptyWallet(authorization.getPassword());
         }
        catch (NZException wrex)
        {
          showInfo(wrex.error + ". " + messages.getMessage("1598", false));
          return;
        }
      }
     

      // The Wallet has been successfully created/opened.
      // Update New Menu Items
      String[] walletMenuItems = walletMenuItems();
      // A new wallet holds no key pairs, so certMenuItemsPkcs11 supplies the certificate commands
      // to disable; for a PKCS#11 wallet CERT_IMP is left out of that list and stays enabled.
      String[] certMenuItems = certMenuItemsPkcs11();
      // enableAllCommands must run before disableWalletCommands: the pair resets every command and
      // then disables exactly the listed ones. The same two-step pattern follows every state
      // change in this class.
      mainComp.enableAllCommands();
      mainComp.disableWalletCommands(walletMenuItems, certMenuItems);

      // Create a Certificate Request immediately
      if (askYesNoCancel(messages.getMessage("1599", false)) == true)
      {
        // askYesNoCancel counts as true only for yes; no and cancel both skip the request.
        createCertificate();
      }

      // A freshly created wallet has no autologin copy yet, so the autologin state is cleared.
      mainComp.setAutologinState(false);
      mainComp.expandWalletTree();
    }
  }

  /**
   * @see oracle.security.admin.wltmgr.owma.WalletCommandHandler#openWallet()
   */
  @Override
  protected void openWallet()
  {
    // Opens a wallet from a chosen directory. It checks for wallet files, allows up to
    // MAX_ATTEMPTS passwords and tests PKCS#11 access. It then picks menu states from the key pair
    // and certificate counts and sets autologin from whether cwallet.sso is readable there.
    WalletPasswordDialog passwordDialog = null;

    String walletDir = null;
    String walletPass = null;
    String dn = null;

    int i = 0;
    // The initial true is overwritten by every loadWallet call before it is read, and a cancel
    // before the loop returns early, so this value never decides the outcome on its own.
    boolean bIsWalletOpened = true;

    String[] menuItems;
    String[] certMenuItems;

    // Open a wallet from the default directory.
    walletDir = client.getDefaultDirectory();

    logCommand("Default Dir: " + walletDir);

    // A missing default directory only asks whether to go on; the chooser below still starts from
    // that path.
    if (directoryExists(walletDir) == false)
    {
      if (confirm(messages.getMessage(resolveKey("1600"), false)) == false)
      {
        return;
      }
    }

    // Let the user select the directory.
    walletDir = chooseDirectory(walletDir, false);

    // chooseDirectory returns null on any exception, and both null and an empty path are handled
    // as a cancel.
    if (walletDir != null && walletDir.length() > 0)
    {
      // hasWalletFiles accepts a readable ewallet.p12 or, failing that, ewallet.der; a directory
      // with neither stops here with message 1602.
      if (hasWalletFiles(walletDir) == false)
      {
        String s = messages.getMessage("1602", false);
        showInfo(s); // could not find any wallet at that location.
        return;
      }
    }
    else
    {
      // Cancelled.  Do nothing.
      return;
    }

    // Open a dialog to enter the wallet authentication.

    dn = "CN=Pat Sample, OU=security, O=Example, C=US";
    // The dialog is titled by message 1601 and shown the fixed DN assigned just above, not a value
    // read from the wallet.
    passwordDialog = new WalletPasswordDialog(frame, messages.getMessage("1601",
                                                                         false));

    passwordDialog.setPrompt(messages.getMessage("1603", false));
    passwordDialog.setDn(dn);

    passwordDialog.show();

    if (passwordDialog.isCancelled() == true)
    {
      return;
    }

    while (!passwordDialog.isCancelled())
    {
      // The counter is raised before each load, so it equals the number of attempts made. Trace:
      // wrong passwords give i of 1, 2 and 3, and the third failure meets MAX_ATTEMPTS, shows
      // message 1692 and returns without a retry prompt.
      i++;
      walletPass = passwordDialog.getPassword();

      // loadWallet reports failure through its boolean result rather than an exception, so a wrong
      // password simply leads to the retry branch.
      bIsWalletOpened = client.loadWallet(walletDir, walletPass);

      if (bIsWalletOpened == true)
      {
        break;
      }
      else
      {
        if (i >= MAX_ATTEMPTS)
        {
          String message = messages.getMessage("1692", false);
          showInfo(message);
          return;
        }

        if (confirmWithNote(messages.getMessage("1604", false)) == true)
        {
          // The password field is cleared before the dialog is reshown so the rejected entry is
          // not submitted again unchanged.
          passwordDialog.setPassword("");
          passwordDialog.setVisible(true);
        }
        else
        {
          // Declining the retry keeps the flag false, which the check below turns into a silent
          // return.
          bIsWalletOpened = false;
          break;
        }
      }
    }

    // A successful load does not show that the token is usable, so PKCS#11 wallets go through
    // testPkcs11Wallet; its false result aborts the open like a failed password.
    if (bIsWalletOpened && client.isPKCS11Wallet())
    {
      bIsWalletOpened = testPkcs11Wallet();
    }

    if (bIsWalletOpened == false)
    {
      return;
    }
    else
    {
      // Wallet has been successfully opened.
      // Update New Menu Items

      mainComp.expandWalletTree();

      showStatus(messages.getMessage("1605", false));

      // Menus follow the counts. With no key pairs, walletMenuItems and certMenuItemsPkcs11 are
      // disabled. With key pairs but no certificate, WALLET_UPLOAD is disabled too and only
      // exportCertMenuItems in the certificate menu; with certificates, walletMenuItems and
      // exportCertMenuItems are disabled. For example, one pending request and no certificate
      // selects walletMenuItemsWithUpload.
      if (client.getKpCount() == 0)
      {
        menuItems = walletMenuItems();
        certMenuItems = certMenuItemsPkcs11();
        mainComp.enableAllCommands();
        mainComp.disableWalletCommands(menuItems, certMenuItems);
      }
      else if (client.getCertCount() == 0)
      {
        menuItems = walletMenuItemsWithUpload();
        certMenuItems = exportCertMenuItems();
        mainComp.enableAllCommands();
        mainComp.disableWalletCommands(menuItems, certMenuItems);
      }
      else
      {
        menuItems = walletMenuItems();
        certMenuItems = exportCertMenuItems();
        mainComp.enableAllCommands();
        mainComp.disableWalletCommands(menuItems, certMenuItems);
      }

      // The autologin state mirrors a readable cwallet.sso in the directory just opened. Later
      // saves therefore write that copy only when one was already there or the user turned
      // autologin on.
      if (hasSsoFile(walletDir) == true)
      {
        mainComp.setAutologinState(true);
      }
      else
      {
        mainComp.setAutologinState(false);
      }
    }
  }

  /**
   * @see oracle.security.admin.wltmgr.owma.WalletCommandHandler#closeWallet()
   */
  @Override
  protected void closeWallet()
  {
    // closeSession may first ask to save. Afterwards the full wallet list and every certificate
    // command are disabled, so only commands outside those arrays, such as WALLET_NEW and
    // WALLET_OPEN, stay enabled.
    String[] walletMenuItems = null;
    String[] certMenuItems = null;

    closeSession();
    mainComp.expandWalletTree();
    walletMenuItems = fullWalletMenuItems();
    certMenuItems = allCertMenuItems();
    mainComp.enableAllCommands();
    mainComp.disableWalletCommands(walletMenuItems, certMenuItems);
    showStatus(messages.getMessage("1606", false));
  }

  /**
   * @see oracle.security.admin.wltmgr.owma.WalletCommandHandler#saveWallet()
   */
  @Override
  protected void saveWallet()
  {
    String walletDir = null;

    // Saves to the wallet's current directory when it has one; otherwise it lets the user pick a
    // directory and asks before overwriting wallet files found there.
    logCommand("Simple Save");

    // When isSaveable is false, message 1608 is shown and nothing is written; the other save
    // commands start with the same guard.
    if (client.isSaveable() == false)
    {
      showInfo(messages.getMessage("1608", false));
      return;
    }

    // Try to save in the current wallet directory (if it has been opened).
    walletDir = client.getWalletDirectory();

    // With a known wallet directory the wallet is stored there straight away, with no overwrite
    // question.
    if (walletDir != null && walletDir.length() > 0)
    {
        saveAsTo(walletDir);
    }
    else
    {
      // Without a current directory the chooser starts in the default directory and may create new
      // folders, because saveDir is true.
      walletDir = client.getDefaultDirectory();

      // Open a file dialog
      walletDir = chooseDirectory(walletDir, true);

      logCommand("saveWallet: walletDir: " + walletDir);

      if (walletDir == null) // cancelled
      {
        return;
      }

      // If the chosen directory already holds ewallet.p12 or ewallet.der the user must confirm
      // overwriting. Any answer other than yes calls saveWallet again, which reopens the chooser,
      // so each refusal adds one level of recursion.
      if (hasWalletFiles(walletDir) == true)
      {
        if (askYesNoCancel(messages.getMessage("1607", false)) == true)
        {
          saveAsTo(walletDir);
        }
        else
        {
          saveWallet();
        }
      }
      else
      {
        saveAsTo(walletDir);
      }
    }
  }

  /**
   * @see oracle.security.admin.wltmgr.owma.WalletCommandHandler#saveWalletToSystem()
   */
  @Override
  protected void saveWalletToSystem()
  {
    String walletDir = null;

    // Stores the wallet through storeSysWallet into the default directory, creating that directory
    // first if the user agrees.
    logCommand("Save in system default");

    if (client.isSaveable() == false)
    {
      showInfo(messages.getMessage("1608", false));
      return;
    }

    // Check first if the directory exists.
    walletDir = client.getDefaultDirectory();

    // A missing default directory needs the user's consent. A refusal ends the command, and so
    // does a failed createDirectory, which first shows message 1800 resolved through resolveKey.
    if (directoryExists(walletDir) == false)
    {
      if (confirm(messages.getMessage(resolveKey("1591"), false)) == false)
      {
        return;
      }

      // The user wants to create the default directory.
      if (createDirectory(walletDir) == false)
      {
        String message = messages.getMessage(resolveKey("1800"), false);
        showInfo(message); // could not create default directory
        return;
      }
    }

    // Store the wallet in the system default Data Directory.
    if (client.storeSysWallet() == true)
    {
      // After storeSysWallet succeeds, the status line reports it and, with autologin enabled, the
      // SSO copy is written to the same default directory.
      showStatus(messages.getMessage(resolveKey("1609"), false)); // wallet saved

      if (mainComp.isAutologinEnabled() == true)
      {
        saveSsoWallet(walletDir);
      }
    }
    else
    {
      // The failure text is message 1610, the default directory and message 1611 joined in that
      // order.
      showInfo(messages.getMessage(resolveKey("1610"), false)
               + client.getDefaultDirectory() + messages.getMessage(
          "1611",
          false));
    }
  }

  /**
   * Stores through storeWallet rather than storeAsWallet. On failure it offers Save As; on success
   * it reports the directory and writes the SSO copy when autologin is on.
   */
  private void saveToWalletDir(String walletDir)
  {
    if (client.storeWallet(walletDir) == false)
    {
      if (askYesNoCancel(messages.getMessage(resolveKey("1612"), false)) == true)
      {
        saveWalletAs();
      }
    }
    else
    {
      showStatus(messages.getMessage(resolveKey("1613"), false) + walletDir);

      if (mainComp.isAutologinEnabled() == true)
      {
        saveSsoWallet(walletDir);
      }
    }
  }

  /*
   * Lets the user choose a directory, starting from the current wallet
   * directory, and saves the wallet there. Without a current wallet
   * directory the choice starts from the default directory.
   */
  @Override
  protected void saveWalletAs()
  {
    String walletDir = null;

    logCommand("Save as..");

    if (client.isSaveable() == false)
    {
      showInfo(messages.getMessage("1608", false));
      return;
    }

    // use the current wallet directory as starting directory
    walletDir = client.getWalletDirectory();

    // The chooser starts from the current wallet directory. Without one the work passes to
    // saveAsDefault, which starts from the default directory instead.
    if (walletDir != null && walletDir.length() > 0)
    {
      // Open a file dialog
      walletDir = chooseDirectory(walletDir, true);

      logCommand("Save as: walletDir: " + walletDir);

      // A null or empty choice is a cancel, since chooseDirectory maps every exception to null.
      if (walletDir == null || walletDir.length() <= 0) // cancelled
      {
        return;
      }
    }
    else
    {
      saveAsDefault();
      return;
    }

    // Save the asset in selected Data Directory.
    if (hasWalletFiles(walletDir) == true)
    {
      // Existing wallet files need an overwrite confirmation; any other answer restarts
      // saveWalletAs, which reopens the chooser from the current wallet directory.
      if (askYesNoCancel(messages.getMessage("1615", false)) == true)
      {
        saveAsTo(walletDir);
      }
      else
      {
        saveWalletAs();
      }
    }
    else
    {
      saveAsTo(walletDir);
    }
  }

  /*
   * Lets the user choose a directory, starting from the default
   * directory, and saves the wallet there.
   */
  private void saveAsDefault()
  {
    String walletDir = null;

    // Same flow as saveWalletAs but anchored at the default directory, for a wallet with no
    // directory of its own; refusing to overwrite re-enters saveAsDefault.
    logCommand("Save as DefWallet..");

    if (client.isSaveable() == false)
    {
      showInfo(messages.getMessage("1608", false));
      return;
    }

    // use the default directory as starting directory
    walletDir = client.getDefaultDirectory();

    walletDir = chooseDirectory(walletDir, true);

    if (walletDir == null || walletDir.length() <= 0) // cancelled
    {
      return;
    }

    logCommand("Save as DefWallet: walletDir: " + walletDir);

    // Save the asset in selected Data Directory.
    if (hasWalletFiles(walletDir) == true)
    {
      if (askYesNoCancel(messages.getMessage("1615", false)) == true)
      {
        saveAsTo(walletDir);
      }
      else
      {
        saveAsDefault();
      }
    }
    else
    {
      saveAsTo(walletDir);
    }
  }

  /**
   * Saves the current wallet to the given walletDir location.
   *
   * @param walletDir
   */
  private void saveAsTo(String walletDir)
  {
    // storeAsWallet writes to the given directory. On failure, message 1614 and the path are shown
    // and saveWalletAs opens, which may come back here. The cycle ends once a store succeeds or a
    // chooser is cancelled.
    if (client.storeAsWallet(walletDir) == false)
    {
      showInfo(messages.getMessage(resolveKey("1614"), false) + walletDir);
      saveWalletAs();
    }
    else
    {
      showStatus(messages.getMessage(resolveKey("1613"), false) + walletDir);

      // Every successful save through this method also refreshes cwallet.sso when autologin is on,
      // keeping the autologin copy in step with the saved wallet.
      if (mainComp.isAutologinEnabled() == true)
      {
        saveSsoWallet(walletDir);
      }
    }
  }

  /**
   * @see oracle.security.admin.wltmgr.owma.WalletCommandHandler#exportToSso()
   */
  @Override
  public void exportToSso()
  {
    // Applies the autologin setting already chosen in the main component. When it is on, the SSO
    // copy is written to the current wallet directory; when it is off, cwallet.sso is removed from
    // it.
    String walletDir = null;

    if (mainComp.isAutologinEnabled() == true)
    {
      logCommand("Autologin ON");

      // get current wallet directory
      walletDir = client.getWalletDirectory();

      // Without a directory there is nowhere to write the SSO copy, so message 1698 is shown and
      // the autologin state is switched back off to match.
      if (walletDir == null || walletDir.length() <= 0)
      {
        String message = messages.getMessage(resolveKey("1698"), false);
        showInfo(message);

        mainComp.setAutologinState(false);
        return;
      }

      if (client.storeSSOWallet(walletDir) == false)
      {
        showInfo(messages.getMessage(resolveKey("1618"), false) + walletDir);
      }
      else
      {
        showStatus(messages.getMessage("1616", false));
      }
    }
    else
    {
      logCommand("Autologin OFF");

      // clearSsoFile also returns true when the wallet has no directory, so the status message
      // appears even when no file was removed.
      if (clearSsoFile() == true)
      {
        showStatus(messages.getMessage("1617", false));
      }
    }
  }

  /*
   * Saves SSO Wallet to the Given Directory (walletDir).
   */
  private void saveSsoWallet(String walletDir)
  {
    // Try to save in the current wallet directory
    if (client.storeSSOWallet(walletDir) == false)
    {
      // A failed SSO write is reported with message 1618 and the directory, but the wallet save
      // that called this is not undone.
      showInfo(messages.getMessage(resolveKey("1618"), false) + walletDir);
    }
    else
    {
      logCommand("SSO Wallet saved successfully in:\n " + walletDir);
    }
  }

  /**
   * Returns true when the wallet has no directory, since there is then nothing to delete.
   * Otherwise the result comes from the deleteSsoFile hook, and any exception yields message 1620
   * and false.
   */
  private boolean clearSsoFile()
  {
    try
    {
      String walletDir = client.getWalletDirectory();

      if (walletDir == null)
      {
        return true;
      }

      return deleteSsoFile(walletDir);
    }
    catch (Exception ex)
    {
      showInfo(messages.getMessage("1620", false));
      logCommand(ex.toString());
      return false;
    }
  }

  /**
   * @see oracle.security.admin.wltmgr.owma.WalletCommandHandler#deleteWallet()
   */
  @Override
  protected void deleteWallet()
  {
    // Deletes the open wallet once the current password is confirmed. It then removes the SSO
    // file, closes the session and disables every wallet and certificate command in the lists.
    PasswordChangeDialog passDialog = null;

    String walletDir = null;
    String walletPass = null;

    walletDir = client.getWalletDirectory();

    // A wallet without a directory skips both file checks and can still be deleted through the
    // client; with a directory, missing wallet files stop the command with message 1632.
    if (walletDir != null)
    {
      if (hasWalletFiles(walletDir) == false)
      {
        showInfo(messages.getMessage("1632", false));
        return;
      }
    }

    passDialog = new PasswordChangeDialog(frame, messages.getMessage(
        "1622",
        false));

    passDialog.setWalletLocation(walletDir);
    passDialog.show();

    while (!passDialog.isCancelled())
    {
      walletPass = passDialog.getPassword();

      // A password rejected by isValidPassword offers a retry through message 1623; declining
      // leaves the loop with nothing deleted.
      if (client.isValidPassword(walletPass) == false)
      {
        if (confirmWithNote(messages.getMessage("1623", false)) == true)
        {
          passDialog.setVisible(true);
        }
        else
        {
          break;
        }
      }
      else
      {
        if (walletDir != null)
        {
          // hasEncryptedWallet is a hook separate from hasWalletFiles, although both test the same
          // two files in this class, so a subclass can change this check alone.
          if (hasEncryptedWallet(walletDir) == false)
          {
            showInfo(messages.getMessage("1625", false));
            break;
          }
        }

        // clearSsoFile reads the directory from the client, so it is called while the session is
        // still open, before closeWallet.
        client.deleteWallet();

        if (clearSsoFile() == false)
        {
          showInfo(messages.getMessage("1620", false));
        }

        client.closeWallet();
        mainComp.expandWalletTree();

        // allWalletMenuItems and allCertMenuItems leave only commands outside those lists, such as
        // WALLET_NEW and WALLET_OPEN, enabled once the wallet is gone.
        String[] walletMenuItems = allWalletMenuItems();
        String[] certMenuItems = allCertMenuItems();
        mainComp.enableAllCommands();
        mainComp.disableWalletCommands(walletMenuItems, certMenuItems);

        showError(messages.getMessage("1624", false));
        break;
      }
    }
  }

  /**
   * @see oracle.security.admin.wltmgr.owma.WalletCommandHandler#changePassword()
   */
  @Override
  public void changePassword()
  {
    // Changes the wallet password after four ordered checks: the current password must be valid,
    // and the new one strong, equal to its confirmation and different from the current one. Each
    // failure can be retried or abandoned with no change.
    NewPasswordDialog passDialog = null;

    String currentPassword = null;
    String newPassword = null;
    String newPasswordConfirm = null;

    WalletCredentials authorization = null;

    // Fixed DN string handed to the dialog for display; it is not taken from the wallet.
    String dn = "CN=Pat Sample, OU=security, O=Example, C=US";

    passDialog = new NewPasswordDialog(frame, messages.getMessage("1626",
        false));
    passDialog.setDn(dn);
    passDialog.show();

    while (!passDialog.isCancelled())
    {
      currentPassword = passDialog.getOldPassword();
      newPassword = passDialog.getNewPassword();
      authorization = new WalletCredentials(newPassword);
      newPasswordConfirm = passDialog.getConfirmPassword();

      if (client.isValidPassword(currentPassword) == false)
      {
        if (confirmWithNote(messages.getMessage("1627", false)) == true)
        {
          passDialog.setVisible(true);
        }
        else
        {
          break;
        }
      }
      else if (authorization.isStrongPassword() == false)
      {
        // weak password
        if (confirmWithNote(messages.getMessage("1415", false)) == true)
        {
          passDialog.setVisible(true);
        }
        else
        {
          break;
        }
      }
      else if (authorization.matches(newPasswordConfirm) == false)
      {
        // passwords don't match
        if (confirmWithNote(messages.getMessage("1597", false)) == true)
        {
          passDialog.setVisible(true);
        }
        else
        {
          break;
        }
      }
      else if (currentPassword.equals(authorization.getPassword()))
      {
        // previous password
        if (confirmWithNote(messages.getMessage("1699", false)) == true)
        {
          passDialog.setVisible(true);
        }
        else
        {
          break;
        }
      }
      else
      {
        // Only this branch changes anything: the new password is handed to the client and the
        // status line confirms it, and no save is made here.
        client.setPassword(newPassword);
        showStatus(messages.getMessage("1628", false));
        break;
      }
    }
  }

  /**
   * @see oracle.security.admin.wltmgr.owma.WalletCommandHandler#enableJsafe()
   */
  @Override
  public void enableJsafe()
  {

    // Registers the JsafeJCE provider at position 1, the most preferred slot in the Java security
    // provider list, and only when no provider of that name is present, so repeated calls add
    // nothing.
    Provider provider = Security.getProvider("JsafeJCE");

    if (provider == null)
    {
      Security.insertProviderAt(new JsafeJCE(), 1);
    }
  }

  /**
   * @see oracle.security.admin.wltmgr.owma.WalletCommandHandler#disableJsafe()
   */
  @Override
  public void disableJsafe()
  {
    // Removes the provider by the same name; the null check skips removal when it was never
    // registered.
    Provider provider = Security.getProvider("JsafeJCE");

    if (provider != null)
    {
      Security.removeProvider("JsafeJCE");
    }
  }

  /*
   * Looks for SSL string in the given key usage input.
   */

  private boolean hasSslUsage(String keyUsage)
  {
    // Any key usage text containing the exact, case-sensitive substring SSL counts; a null text
    // counts as no SSL usage.
    int index = -1;

    if (keyUsage == null)
    {
      return false;
    }

    index = keyUsage.indexOf("SSL");

    if (index == -1)
    {
      return false;
    }
    else
    {
      return true;
    }

  }

  /*
   * Returns the first certificate which contains keyUsage of SSL in it.
   */
  private String findSslCertAlias()
  {
    // Walks key pair indexes 0 to kpCount-1 and returns the subject of the first status-2 entry
    // whose key usage mentions SSL; uploadWallet uses it as the alias. Trace with three key pairs:
    // index 0 has status 1 and is skipped, index 1 has status 2 without SSL, and index 2 matches
    // and its subject is returned.
    int kpCount = 0;
    int certIndex = 0;
    int certStatus = 0;
    CertificateInfo cert = null;

    kpCount = client.getKpCount();

    if (kpCount == 0)
    {
      return null;
    }

    for (certIndex = 0; certIndex < kpCount; certIndex++)
    {
      certStatus = client.getCertStatus(certIndex);

      if (certStatus == 2)
      {
        cert = client.getUserCert(certIndex);
        if (hasSslUsage(cert.getKeyUsage()) == true)
        {
          break;
        }
        // Clearing cert after a non-matching entry keeps the null test after the loop correct when
        // the last status-2 entry lacks SSL usage.
        cert = null;

      }
    }

    if (cert == null)
    {
      return null;
    }
    else
    {
      return cert.getSubjectName();
    }

  }

  /*
   * Given the certificate index this method returns true if a certificate
   * has any flavor of SSL as keyUsage.
   */
  private boolean isUsableUserCert(int certIndex)
  {
    // Applies the same status-2 and SSL test as findSslCertAlias to one index; an index at or
    // beyond the key pair count returns false before the client is asked for a status.
    CertificateInfo cert = null;

    int certStatus = 0;

    if (certIndex >= client.getKpCount())
    {
      return false;
    }

    certStatus = client.getCertStatus(certIndex);

    if (certStatus == 2)
    {
      cert = client.getUserCert(certIndex);

      if (hasSslUsage(cert.getKeyUsage()) == true)
      {
        return true;
      }
    }

    return false;
  }

  /**
   * @see oracle.security.admin.wltmgr.owma.WalletCommandHandler#uploadWallet()
   */
  @Override
  protected void uploadWallet()
  {
    // Publishes the wallet to an LDAP server. A wallet holding a status-2 certificate with SSL
    // usage is uploaded with its subject as alias over the SSL port. Otherwise an S/MIME upload
    // uses a user name typed in the dialog, the S/MIME port and, when the exception below calls
    // for it, a passphrase.
    ServerPortDialog serverDialog = null;
    LdapSmimeDialog smimeDialog = null;
    PassphraseDialog passphraseDialog = null;

    String ldapHost = null;
    String ldapPort = null;

    boolean successfullUpload = false;

    String alias = null;
    String testString = null;

    logCommand("Uploading the Wallet...");

    // An unsaved wallet must be saved first; declining ends the upload, while a yes runs
    // saveWallet and then continues.
    if (client.isSaved() == false)
    {
      logCommand("Wallet needs to be saved...");

      if (askYesNoCancel(messages.getMessage("1403", false)) == true)
      {
        saveWallet();
      }
      else
      {
        return;
      }
    }

    // Check if there is any certificate with KeyUsage SSL in wallet.

    alias = findSslCertAlias();

    if (alias != null)
    {
      logCommand("A Certificate with key usage SSL exists...");

      // Invoke Dialog which asks for the ldap server
      ldapHost = ConfigStore.getSetting("LDAPServer");
      // Host and port are prefilled from the ConfigStore keys LDAPServer and LDAPsslPort and
      // written back after the dialog loop.
      ldapPort = ConfigStore.getSetting("LDAPsslPort");
      testString = messages.getMessage("1417", false);
      serverDialog = new ServerPortDialog(frame, testString);
      serverDialog.setServer(ldapHost);
      serverDialog.setPort(ldapPort);
      serverDialog.show();

      if (serverDialog.isCancelled() == true)
      {
        return;
      }

      while (!serverDialog.isCancelled())
      {
        ldapHost = serverDialog.getServer();
        ldapPort = serverDialog.getPort();

        try
        {
          // parseInt only validates, and its value is discarded. Any port it rejects, including an
          // empty string, ends the command with the literal Invalid port text instead of reshowing
          // the dialog.
          Integer.parseInt(ldapPort);
        }
        catch (NumberFormatException nfex)
        {
          showInfo("Invalid port " + nfex.getLocalizedMessage());
          return;
        }

        if (ldapHost == null || ldapHost.length() <= 0 || ldapPort == null
            || ldapPort.length() <= 0)
        {
          if (confirmWithNote(messages.getMessage("1404", false)) == true)
          {
            serverDialog.setVisible(true);
          }
          else
          {
            return;
          }
        }
        else
        {
          try
          {
            // The SSL upload passes a null passphrase and true as its last argument; the S/MIME
            // path below passes false.
            successfullUpload = client.uploadWallet(ldapHost, ldapPort,
                                                    alias, null, true);
          }
          catch (NZException wpex)
          {
            showInfo(messages.getMessage("1402", false) + "\n" +
                     wpex.getMessage());
            return;
          }

          // One upload attempt is made per pass that reaches here, and the loop is left whatever
          // the result; a false result is reported after the settings are saved.
          break;
        }
      }

      // save LDAP Server
      ConfigStore.setSetting("LDAPServer", ldapHost);
      // The host and port from the last dialog pass are persisted before the cancel test, so
      // values typed before a cancel are kept too.
      ConfigStore.setSetting("LDAPsslPort", ldapPort);
      ConfigStore.saveSettings();

      // User Cancelled from the Upload menu.
      if (serverDialog.isCancelled() == true)
      {
        return;
      }

      // Unsuccessful upload.
      if (successfullUpload == false)
      {
        showInfo(messages.getMessage("1402", false));
        return;
      }
    }
    else
    {
      logCommand("NO Certs with keyUsage SSL exists...");

      // Create S/MIME profile
      ldapHost = ConfigStore.getSetting("LDAPServer");
      ldapPort = ConfigStore.getSetting("LDAPsmimePort");
      testString = messages.getMessage("1418", false);
      smimeDialog = new LdapSmimeDialog(frame, testString);
      smimeDialog.setServer(ldapHost);
      smimeDialog.setPort(ldapPort);
      smimeDialog.show();

      if (smimeDialog.isCancelled() == true)
      {
        return;
      }

      while (!smimeDialog.isCancelled())
      {
        ldapHost = smimeDialog.getServer();
        ldapPort = smimeDialog.getPort();
        // In the S/MIME path the user field becomes the alias, and all of host, port and user must
        // be non-empty.
        alias = smimeDialog.getUser();

        try
        {
          Integer.parseInt(ldapPort);
        }
        catch (NumberFormatException nfex)
        {
          showInfo("Invalid port " + nfex.getLocalizedMessage());
          return;
        }

        if (ldapHost == null || ldapHost.length() <= 0 || ldapPort == null ||
            ldapPort.length() <= 0 || alias == null || alias.length() <=
            0)
        {
          if (confirmWithNote(messages.getMessage("1404", false)) == true)
          {
            smimeDialog.setVisible(true);
          }
          else
          {
            return;
          }
        }
        else
        {
          try
          {
            successfullUpload = client.uploadWallet(ldapHost, ldapPort,
                alias,
                null, false);
          }
          catch (NZException wpex)
          {
            // Exception id 29182 is the one case this code treats as a request for a passphrase.
            // It leaves successfullUpload false so the passphrase dialog below runs; any other id
            // ends the command.
            if (wpex.getExceptionId() == 29182)
            {
              // We need to have the passphrase...
              successfullUpload = false;
            }
            else
            {
              showInfo(messages.getMessage("1402", false) + "\n" +
                       wpex.getMessage());
              return;
            }
          }

          break;
        }
      }

      // save LDAP Server
      ConfigStore.setSetting("LDAPServer", ldapHost);
      ConfigStore.setSetting("LDAPsmimePort", ldapPort);
      ConfigStore.saveSettings();

      // User Cancelled from the Upload menu.
      if (smimeDialog.isCancelled() == true)
      {
        return;
      }

      // Unsuccessful upload.
      if (successfullUpload == false)
      {

        // Ask the passphrase and try again...
        testString = messages.getMessage("1418", false);
        // The passphrase dialog reuses message 1418 as its title. An empty passphrase offers a
        // retry with message 1596, and the first non-empty one triggers a single further upload.
        passphraseDialog = new PassphraseDialog(frame, testString);
        passphraseDialog.show();

        if (passphraseDialog.isCancelled() == true)
        {
          return;
        }

        while (!passphraseDialog.isCancelled())
        {
          testString = passphraseDialog.getPassword();

          if (testString == null || testString.length() <= 0)
          {
            if (confirmWithNote(messages.getMessage("1596", false)) == true)
            {
              passphraseDialog.setVisible(true);
            }
            else
            {
              return;
            }
          }
          else
          {
            try
            {
              successfullUpload = client.uploadWallet(ldapHost,
                  ldapPort, alias, testString, false);
            }
            catch (NZException wpex)
            {
              showInfo(messages.getMessage("1402", false) + "\n" +
                       wpex.getMessage());
              return;
            }
            break;
          }

        }

        // User Cancelled from the passphrase menu.
        if (passphraseDialog.isCancelled() == true)
        {
          return;
        }

        // Unsuccessful upload.
        if (successfullUpload == false)
        {
          showInfo(messages.getMessage("1402", false));
          return;
        }
      }
    }

    //If there is no exception, it is successfully uploaded...
    testString = messages.getMessage("1401", false);
    // Reached only after an upload that returned true, on either path.
    showStatus(testString);
  }

  /**
   * @see oracle.security.admin.wltmgr.owma.WalletCommandHandler#downloadWallet()
   */
  @Override
  protected void downloadWallet()
  {
    // For LDAP

    LdapDownloadDialog ldapDlg = null;
    // Downloads a wallet from LDAP with a user name and password, checking the credentials by
    // opening a directory context first. It asks before replacing an existing wallet, then opens
    // the download with the LDAP password and asks for a wallet password only if that fails.
    WalletPasswordDialog passwordDialog = null;

    String uName = null;
    String password = null;
    String ldapHost = null;
    String ldapPort = null;

    boolean success = false;
    boolean walletExisted = false;

    // Holds the wallet password typed in the later dialog; it starts empty and is read only after
    // being assigned.
    String walletPass = new String();
    int i = 0;

    // client.isWalletExists is captured before the download, so the replace question below
    // reflects the state before the download.
    walletExisted = client.isWalletExists();

    ldapDlg = null;
    ldapDlg = new LdapDownloadDialog(frame, messages.getMessage(
        "1631",
        false));

    ldapHost = ConfigStore.getSetting("LDAPServer");
    // The download reads the LDAPsmimePort setting, the same key the S/MIME upload writes back.
    ldapPort = ConfigStore.getSetting("LDAPsmimePort");

    ldapDlg.setServer(ldapHost);
    ldapDlg.setPort(ldapPort);
    ldapDlg.show();

    if (ldapDlg.isCancelled() == true)
    {
      return;
    }

    while (!ldapDlg.isCancelled())
    {
      uName = ldapDlg.getUser();
      password = ldapDlg.getPassword();
      ldapHost = ldapDlg.getServer();
      ldapPort = ldapDlg.getPort();

      // Value of Port Number should be an integer.
      try
      {
        // As in uploadWallet, parseInt only validates, and an unparsable port, empty included,
        // ends the command instead of reshowing the dialog.
        Integer.parseInt(ldapPort);
      }
      catch (NumberFormatException nfex)
      {
        showInfo("Invalid port " + nfex.getLocalizedMessage());
        return;
      }

      if (uName == null || uName.length() <= 0 || password == null ||
          password.length() <= 0 || ldapHost == null || ldapHost.length() <= 0 ||
          ldapPort == null || ldapPort.length() <= 0)
      {
        if (confirmWithNote(messages.getMessage("1404", false)) == true)
        {
          ldapDlg.setVisible(true);
        }
        else
        {
          return;
        }
      }
      else
      {
        try
        {
          // Opening a directory context with the typed credentials checks them before the
          // download; an exception of any kind ends the command with message 1421.
          ConnectionUtil.getDefaultDirCtx(ldapHost, ldapPort, uName, password);
        }
        catch (Exception e)
        {
          showInfo(messages.getMessage("1421", false));
          return;
        }

        try
        {
          success = client.downloadWallet(ldapHost, ldapPort, uName,
                                          password);
        }
        catch (NZException wpex)
        {
          showInfo(messages.getMessage("1406", false) + "\n" +
                   wpex.getMessage());
          return;
        }

        break;
      }
    }

    ConfigStore.setSetting("LDAPServer", ldapHost);
    ConfigStore.setSetting("LDAPsmimePort", ldapPort);
    ConfigStore.saveSettings();

    if (ldapDlg.isCancelled() == true)
    {
      return;
    }

    if (success == false)
    {
      showInfo(messages.getMessage("1406", false));
      return;
    }

    // The replace question comes after the download has already succeeded; declining returns
    // before openDownloadedWallet is called.
    if (walletExisted == true)
    {
      if (askYesNoCancel(messages.getMessage("1407", false)) == false)
      {
        return;
      }
    }

    // Try with the value entered in the download dialog, if it fails ask for the password
    i = 0;
    // The password entered in the download dialog is tried as the wallet
    // password first. The password dialog appears only if that open fails.
    success = client.openDownloadedWallet(password);

    if (success == false)
    {
      passwordDialog = new WalletPasswordDialog(frame,
                                                messages.getMessage("1601",
          false));

      passwordDialog.setPrompt(messages.getMessage("1603", false));

      passwordDialog.show();

      if (passwordDialog.isCancelled() == true)
      {
        return;
      }

      while (!passwordDialog.isCancelled())
      {
        // Same counting as in openWallet: the third failed password reaches MAX_ATTEMPTS and ends
        // the command with message 1692.
        i++;
        walletPass = passwordDialog.getPassword();

        success = client.openDownloadedWallet(walletPass);

        if (success == true)
        {
          break;
        }
        else
        {
          if (i >= MAX_ATTEMPTS)
          {
            String message = messages.getMessage("1692", false);
            showInfo(message);
            return;
          }

          if (confirmWithNote(messages.getMessage("1604", false)) == true)
          {
            passwordDialog.setPassword("");
            passwordDialog.setVisible(true);
          }
          else
          {
            success = false;
            break;
          }
        }
      }

      // Download with password either canceled or should retry.

      if (success == false)
      {
        showInfo(messages.getMessage("1416", false));
        return;
      }
    }

    /* If there is no exception, it is successfully downloaded..
     * Update the menu.
     */
    mainComp.expandWalletTree();

    showStatus(messages.getMessage("1405", false));

    // With no key pairs, this branch disables WALLET_UPLOAD along with the certMenuItemsWithImport
    // list, whereas openWallet leaves WALLET_UPLOAD enabled; the other two cases match openWallet.
    if (client.getKpCount() == 0)
    {
      String[] walletMenuItems = walletMenuItemsWithUpload();
      String[] certMenuItems = certMenuItemsWithImport();
      mainComp.enableAllCommands();
      mainComp.disableWalletCommands(walletMenuItems, certMenuItems);
    }
    else if (client.getCertCount() == 0)
    {
      String[] walletMenuItems = walletMenuItemsWithUpload();
      String[] certMenuItems = exportCertMenuItems();
      mainComp.enableAllCommands();
      mainComp.disableWalletCommands(walletMenuItems, certMenuItems);
    }
    else
    {
      String[] walletMenuItems = walletMenuItems();
      String[] certMenuItems = exportCertMenuItems();
      mainComp.enableAllCommands();
      mainComp.disableWalletCommands(walletMenuItems, certMenuItems);
    }

    logCommand("We are at the end of download in OwmaComm");
  }

  /**
   * @see oracle.security.admin.wltmgr.owma.WalletCommandHandler#loginWallet()
   */
  @Override
  protected void loginWallet()
  {
    // Only shows an AboutDialog titled with message 1037.
    AboutDialog aboutDialog = null;

    aboutDialog = new AboutDialog(frame, messages.getMessage("1037", false));
    aboutDialog.show();
  }

  /**
   * @see oracle.security.admin.wltmgr.owma.WalletCommandHandler#logoutWallet()
   */
  @Override
  protected void logoutWallet()
  {
    askYesNoCancel(messages.getMessage("1633", false));
  }

  /**
   * @see oracle.security.admin.wltmgr.owma.WalletCommandHandler#editPreferences()
   */
  @Override
  protected void editPreferences()
  {
    // Wraps the client in a WalletObject and shows it in the property panel of the tree detail.
    WalletObject walletProps = new WalletObject(client, messages.getMessage(
        "1634",
        false), mainComp);

    mainComp.getTreeDetail().showPropertyPanel(walletProps);
  }

  public boolean canClose()
  {
    // Decides whether the application may close. It returns true at once when there is no client,
    // nothing saveable or nothing unsaved. Otherwise message 1688 asks: a yes closes the session,
    // which may itself prompt to save, and drops the client; a no vetoes closing.
    boolean answer = true;

    if (client == null)
    {
      return true;
    }

    if (client.isSaveable() == false)
    {
      return true;
    }

    if (client.isSaved() == true)
    {
      return true;
    }
    else
    {
      if (confirm(messages.getMessage("1688", false)) == true)
      {
        closeSession();
        // With client null, every later canClose call returns true at its first test.
        client = null;
      }
      else
      {
        answer = false;
      }
    }

    return answer;
  }

  /**
   * @see oracle.security.admin.wltmgr.owma.WalletCommandHandler#exitWallet()
   */
  @Override
  protected void exitWallet()
  {
    // closeSession can still prompt to save before the client is dropped and the application
    // exits.
    closeSession();
    client = null;
    application.exit();
  }

  private void closeSession()
  {
    // Ends the wallet session, first giving the user the chance to save unsaved changes, and calls
    // client.closeWallet at the end whatever the answers.
    String walletDir = null;

    if (client.isSaveable() == true)
    {
      if (client.isSaved() == false)
      {
        if (askYesNoCancel(messages.getMessage("1635", false)) == true)
        {
          // Try to save in the current wallet directory
          walletDir = client.getWalletDirectory();

          logCommand("CloseSession: " + walletDir);

          // hasWalletFiles returns false for a null directory, so a wallet never saved anywhere
          // goes straight to saveWalletAs.
          if (hasWalletFiles(walletDir) == true)
          {
            if (askYesNoCancel(messages.getMessage("1636", false))
                == true)
            {
              saveAsTo(walletDir);
            }
            else
            {
              // Refusing to overwrite the files in the current directory opens Save As instead of
              // skipping the save.
              saveWalletAs();
            }
          }
          else
          {
            saveWalletAs();
          }
        }
      }
      else
      {
        // A saved wallet still has its SSO copy rewritten on close when autologin is on and a
        // directory is known.
        walletDir = client.getWalletDirectory();

        logCommand("Wallet Directory:" + walletDir + ":");

        if (walletDir != null && walletDir.length() > 0)
        {
          // Try to save in the current wallet directory
          if (mainComp.isAutologinEnabled() == true)
          {
            saveSsoWallet(walletDir);
          }
        }
      }
    }

    client.closeWallet();
  }

  /**
   * @see oracle.security.admin.wltmgr.owma.WalletCommandHandler#createCertificate()
   */
  @Override
  protected void createCertificate()
  {
    // Certificate Request local variables
    CertCreateDialog certDialog = null;
    // Builds a certificate request. It prefills the DN from the first existing request and parses
    // the key type into an RSA size or an ECC curve. It requires a CN or an edited DN, reverses
    // the DN back before the request, and refreshes the menus after a successful request.
    WalletDnDialog dnDialog = null;

    String subjectDN = null;
    String reqSubjectDN = null;
    String certDialogTitle = messages.getMessage("1637", false);

    //For Key Size
    String keyType = null;
    int keySize = 0;
    String pCurve = null;

    boolean defaultDN = false;
    boolean hasCN = false;
    boolean passedAll = false;
    boolean retVal = false;
    // The client's isDomesticVer result is handed to the dialog through setExtendedKeys before it
    // is shown.
    boolean domesticVer = client.isDomesticVer();
    String dn = new String() ;
    
    // Create a Certificate Request
    if(client.getKpCount() > 0)
    {
       // The DN of the first request is reversed for display here and reversed again before the
       // request is made, so the two reverseToken calls must stay paired.
       dn = client.getFirstCertReqDN() ;
       // Reverse the DN for display
       dn = client.reverseToken(dn) ;
       
       logCommand(" DN GOT: " + dn ) ;
       certDialog = new CertCreateDialog(frame, certDialogTitle, dn);

    }
    else
    {
       certDialog = new CertCreateDialog(frame, certDialogTitle);
    }

    certDialog.setExtendedKeys(domesticVer);
    certDialog.show();

    if (certDialog.isCancelled() == true)
    {
      return;
    }

    while (!certDialog.isCancelled())
    {
      keyType = certDialog.getKeyType();


      // The first four characters of the key type are dropped. For ECC the rest is kept as the
      // curve name; for RSA it is parsed as the key size, so a value written like RSA 2048 yields
      // 2048.
      if (keyType.contains("ECC"))
      {
        pCurve = keyType.substring(4, keyType.length());
      }
      else if (keyType.contains("RSA"))
      {
        keySize = Integer.parseInt(keyType.substring(4, keyType.length()));
      }
      else
      {
        continue;
      }

      subjectDN = certDialog.getDistinguishedName();

      // Any occurrence of the uppercase letters CN in the DN counts as having a common name.
      if (subjectDN.indexOf("CN") != -1)
        hasCN = true;
      else
        hasCN = false;

      // isDone selects the DN editor path. The flag is cleared at once so a later pass does not
      // reopen the editor, and WalletDnDialog edits the DN with the key type shown as its status.
      if (certDialog.isDone() == true)
      {
        defaultDN = true;
        certDialog.setDone(false);

        String sDialogTitle = messages.getMessage("1638", false);

        dnDialog = new WalletDnDialog(frame, sDialogTitle);
        dnDialog.setStatus(keyType);
        dnDialog.setDn(subjectDN);
        dnDialog.show();

        if (dnDialog.isCancelled() == true)
        {
          certDialog.setVisible(true);
        }
        else
        {
          subjectDN = dnDialog.getDn();

          // An empty edited DN shows message 1639 and returns to the first dialog; a cancelled
          // editor also returns there.
          if (subjectDN == null || subjectDN.length() <= 0)
          {
            showInfo(messages.getMessage("1639", false));
            certDialog.setVisible(true);
            continue;
          }
          else
          {
            passedAll = true;
            break;
          }
        }
      }
      else
      {
        // Without a CN the user can go back to the dialog or, by declining the note, abandon the
        // request.
        if (!hasCN)
        {
          if (confirmWithNote(messages.getMessage("1640", false)) == false)
          {
            return;
          }
          else
          {
            certDialog.setVisible(true);
            continue;
          }
        }

        passedAll = true;
        certDialog.setVisible(false);
        break;
      }
    }

    if (certDialog.isCancelled() == true)
    {
      return;
    }

    if (passedAll == true)
    {
      reqSubjectDN = subjectDN;
    }
    
    // reverseToken is applied to every DN before the request, matching the reversal used when a DN
    // from the wallet was prefilled for display.
    reqSubjectDN = client.reverseToken(reqSubjectDN);
    
    logCommand("Certificate Request DN: " + reqSubjectDN);
    
    retVal = false;

    // RSA requests pass the parsed integer size and ECC requests pass the curve text, through two
    // overloads of createCertificateRequest.
    if (keyType.contains("RSA"))
    {
      retVal = client.createCertificateRequest(reqSubjectDN, keySize);

    }
    else if (keyType.contains("ECC"))
    {
      retVal = client.createCertificateRequest(reqSubjectDN, pCurve);
    }


    if (retVal == true)
    {
      logCommand("Create Cert req. successsful.");
    }
    else
    {
      String message = messages.getMessage("1641", false);
      showInfo(message);
      retVal = false;
    }

    if (retVal == true)
    {
      // Update New Menu Items
      mainComp.expandWalletTree();

      // Both branches show message 1081 through showError. They differ only in whether
      // WALLET_UPLOAD is disabled, which happens while the wallet still holds no certificate.
      if (client.getCertCount() == 0)
      {
        String[] walletMenuItems = walletMenuItemsWithUpload();
        String[] certMenuItems = exportCertMenuItems();
        mainComp.enableAllCommands();
        mainComp.disableWalletCommands(walletMenuItems, certMenuItems);

        showError(messages.getMessage("1081", false));
      }
      else
      {
        String[] walletMenuItems = walletMenuItems();
        String[] certMenuItems = exportCertMenuItems();
        mainComp.enableAllCommands();
        mainComp.disableWalletCommands(walletMenuItems, certMenuItems);

        showError(messages.getMessage("1081", false));
      }
    }
  }

  /*
   * Gets the index of the selected certificate request by parsing its title.
   * Returns -1 if cannot be determined.
   */
  private int parseCertReqIndex(String title, String prefix)
  {
    // Returns the trimmed integer after the prefix, so CERT 3 gives 3. A title without the prefix
    // gives -1 directly; a non-number or a null title gives -1 through the caught exception.
    try
    {
      if (title.startsWith(prefix))
      {
        title = title.substring(prefix.length());
        title = title.trim();

        int idx = Integer.parseInt(title);
        return idx;

      }
    }
    catch (Exception ex)
    {
      logCommand("Exception : " + ex.toString());
    }

    return -1;
  }

  /*
   * Returns the currently selected certificate request index.
   * Displays a info message and returns -1 if an error occurs.
   */
  private int selectedCertReqIndex()
  {
    // Reads only the first selection and expects its type to be CERT followed by a number; any
    // failure shows message 1408 and returns -1, which every caller treats as stop.
    try
    {
      Selection[] selections =  this.mainComp.getSelectionManager().getAllSelections();

      if (selections == null || selections.length <= 0 || selections[0] == null)
      {
        logCommand("Unable to read CR selection");
        showInfo(messages.getMessage("1408", false));
        return -1;
      }

      // selectedCertIndex parses the same CERT prefix, so requests and user certificates share one
      // index space, and callers tell them apart through getCertStatus.
      int index = parseCertReqIndex(selections[0].getType(), "CERT");

      if (index < 0)
      {
        showInfo(messages.getMessage("1408", false));
      }

      logCommand("Selected CR index= " + index);

      return index;
    }
    catch (Exception ex)
    {
      logCommand("Exception : " + ex.toString());
      showInfo(messages.getMessage("1408", false));
      return -1;
    }
  }

  /*
   * Pick a certificate byte as type byte array
   */
  private byte[] pickCertBytes(String sTitle)
  {
    // Returns the chosen certificate as bytes from pasted text or a file, or null when the choice
    // dialog is cancelled. A cancelled text or file dialog goes back to the choice dialog rather
    // than returning.
    TextInputDialog textInputDialog = null;
    FileDialog fileDialog = null;
    FileChoiceDialog choiceDialog = null;

    byte[] certBytes = null;

    String selectedPath = null;
    String selectedFile = null;

    choiceDialog = new FileChoiceDialog(frame, sTitle);

    choiceDialog.show();

    while (choiceDialog.isCancelled() == false)
    {
      // User has a choice of text or file input

      if (choiceDialog.isPasteSelected() == true)
      {
        textInputDialog = new TextInputDialog(frame, sTitle);
        textInputDialog.show();

        if (textInputDialog.isCancelled() == true)
        {
          choiceDialog.setVisible(true);
        }
        else
        {
          // Pasted text is converted with String.getBytes, which uses the platform default
          // character set.
          certBytes = textInputDialog.getText().getBytes();
          break;
        }
      }
      else
      {
        // A new AWT load dialog is made on each file pass and starts in the wallet directory when
        // there is one.
        fileDialog = new FileDialog(frame, sTitle, FileDialog.LOAD);

        String walletDir = client.getWalletDirectory();

        if (walletDir != null)
        {
          fileDialog.setDirectory(walletDir);
        }

        fileDialog.show();

        selectedPath = fileDialog.getDirectory();
        selectedFile = fileDialog.getFile();

        // AWT returns a null file name when its dialog is cancelled, so this test also catches a
        // cancel and reshows the choice dialog.
        if ((selectedPath == null || selectedPath.length() < 1) ||
            (selectedFile == null || selectedFile.length() < 1))
        {
          // Nothing or cancel is selected
          choiceDialog.setVisible(true);
        }
        else
        {
          //read the input file and return as byte
          certBytes = client.getCertFromFile(selectedPath, selectedFile);
          break;
        }
      } // else
    } // while

    return certBytes;
  }

  /**
   * @see oracle.security.admin.wltmgr.owma.WalletCommandHandler#importCertificate()
   */
  @Override
  protected void importCertificate()
  {
    installCertBytes(pickCertBytes(messages.getMessage("1643", false)));
  }

  /*
   * Imports the bytes into the user or trusted certificate store.
   */
  private boolean installCertBytes(byte[] certBytes)
  {
    // Installs the bytes as a user certificate. A null array means the user cancelled and is
    // handled silently; an empty array shows message 1645.
    int result = 0;

    if (certBytes == null)
    {
      return false;
    }


    if (certBytes.length == 0)
    {
      showInfo(messages.getMessage("1645", false));
      return false;
    }

    // A result of 0 is success; -1 leads to the offer of importing a trusted certificate first;
    // any other value shows message 1645.
    result = client.installCert("NZDST_CERTIFICATE", certBytes);

    if (result == 0)
    {
      // Update New Menu Items
      client.updateStatusKpcount();
      mainComp.expandWalletTree();

      showStatus(messages.getMessage("1644", false));

      String[] walletMenuItems = walletMenuItems();
      String[] certMenuItems = exportCertMenuItems();
      mainComp.enableAllCommands();
      mainComp.disableWalletCommands(walletMenuItems, certMenuItems);
    }
    else if (result == -1)
    {
      // Offer to import a trusted certificate first, then retry
      String message = messages.getMessage("1693", false);

      // After a trusted certificate is imported, the same bytes are installed again through a
      // recursive call. Repeated -1 results keep offering further trusted imports until the user
      // stops or the install succeeds.
      if (askYesNoCancel(message) == true)
      {
        if (importTrustedCert())
        {
          installCertBytes(certBytes);
        }
      }
    }
    else
    {
      showInfo(messages.getMessage("1645", false));
      return false;
    }

     return false;
  }

  /**
   * @see oracle.security.admin.wltmgr.owma.WalletCommandHandler#importTrustedCert()
   */
  @Override
  protected boolean importTrustedCert()
  {
    // Installs a trusted certificate picked through pickCertBytes with the NZDST_CLEAR_PTP type.
    // It returns true only when installCert reports 0, which is what lets installCertBytes retry
    // its own install.
    int result = 0;

    boolean retVal = false;

    byte[] certBytes = null;

    certBytes = pickCertBytes(messages.getMessage("1646", false));

    if (certBytes == null)
    {
      return false;
    }


    if (certBytes.length == 0)
    {
      showInfo(messages.getMessage("1647", false));
      return false;
    }

    result = client.installCert("NZDST_CLEAR_PTP", certBytes);

    if (result == 0)
    {
      retVal = true;

      if (retVal == true)
      {
        // The menus follow the same three cases as downloadWallet; the tree is expanded and
        // message 1648 shown after they are reset.
        if (client.getKpCount() == 0)
        {
          String[] walletMenuItems = walletMenuItemsWithUpload();
          String[] certMenuItems = certMenuItemsWithImport();
          mainComp.enableAllCommands();
          mainComp.disableWalletCommands(walletMenuItems, certMenuItems);
        }
        else if (client.getCertCount() == 0)
        {
          String[] walletMenuItems = walletMenuItemsWithUpload();
          String[] certMenuItems = exportCertMenuItems();
          mainComp.enableAllCommands();
          mainComp.disableWalletCommands(walletMenuItems, certMenuItems);
        }
        else
        {
          String[] walletMenuItems = walletMenuItems();
          String[] certMenuItems = exportCertMenuItems();
          mainComp.enableAllCommands();
          mainComp.disableWalletCommands(walletMenuItems, certMenuItems);
        }
        mainComp.expandWalletTree();

        showStatus(messages.getMessage("1648", false));
      }

      return retVal;
    }
    else
    {
      showInfo(messages.getMessage("1647", false));
    }

    return false;
  }

  /*
   * Returns the currently selected trusted certificate index.
   * Displays a info message and returns -1 if an error occurs.
   */
  private int selectedTrustPointIndex()
  {
    // Works like selectedCertReqIndex, but for trusted certificates, with the TC prefix and
    // message 1649.
    try
    {
      Selection[] selections =  mainComp.getSelectionManager().getAllSelections();

      if (selections == null || selections.length <= 0 || selections[0] == null)
      {
        logCommand("Unable to read TC selection");
        showInfo(messages.getMessage("1649", false));
        return -1;
      }

      // parseTrustPointIndex appends a colon to the prefix, so the type must read like TC: 4,
      // which gives 4 after trimming, while TC4 gives -1.
      int index = parseTrustPointIndex(selections[0].getType(), "TC");

      if (index < 0)
      {
        showInfo(messages.getMessage("1649", false));
      }

      logCommand("Selected TC index= " + index);

      return index;
    }
    catch (Exception ex)
    {
      logCommand("Exception : " + ex.toString());
      showInfo(messages.getMessage("1649", false));
      return -1;
    }
  }

  /*
   * Gets the index of the selected certificate by parsing its title.
   * Returns -1 if cannot be determined.
   */
  private int parseCertIndex(String title, String prefix)
  {
    // Same parse as parseCertReqIndex, kept as a separate method for user certificates.
    try
    {
      if (title.startsWith(prefix))
      {
        title = title.substring(prefix.length());
        title = title.trim();

        int idx = Integer.parseInt(title);
        return idx;

      }
    }
    catch (Exception ex)
    {
      logCommand("Exception : " + ex.toString());
    }

    return -1;
  }

  /*
   * Returns the currently selected certificate index.
   * Displays a info message and returns -1 if an error occurs.
   */
  private int selectedCertIndex()
  {
    try
    {
      Selection[] selections = this.mainComp.getSelectionManager().getAllSelections();

      if (selections == null || selections.length <= 0 || selections[0] == null)
      {
        logCommand("Unable to read Cert selection");
        showInfo(messages.getMessage("1409", false));
        return -1;
      }

      // Uses the CERT prefix and message 1409; whether the index names a certificate or a request
      // is checked by the caller through getCertStatus.
      int index = parseCertIndex(selections[0].getType(), "CERT");

      if (index < 0)
      {
        showInfo(messages.getMessage("1409", false));
      }

      logCommand("Selected CERT index= " + index);

      return index;
    }
    catch (Exception ex)
    {
      logCommand("Exception : " + ex.toString());
      showInfo(messages.getMessage("1409", false));
      return -1;
    }
  }

  /**
   * @see oracle.security.admin.wltmgr.owma.WalletCommandHandler#removeCertRequest()
   */
  @Override
  protected void removeCertRequest()
  {
    // Removes the selected certificate request after confirmation. Only status-1 entries qualify;
    // status 2 gets its own message 1414 and any other status the general 1408.
    boolean retVal = false;

    int certIdx = selectedCertReqIndex();

    if (certIdx < 0)
    {
      return;
    }

    // The index must be below the key pair count before getCertStatus is asked about it.
    if (certIdx >= client.getKpCount())
    {
      showInfo(messages.getMessage("1408", false));
      return;
    }

    if (client.getCertStatus(certIdx) != 1)
    {
      if (client.getCertStatus(certIdx) == 2)
      {
        showInfo(messages.getMessage("1414", false));
      }
      else
      {
        showInfo(messages.getMessage("1408", false));
      }

      return;
    }

    if (confirm(messages.getMessage("1410", false)) == false)
    {
      return;
    }

    retVal = client.deleteCertificateReq(certIdx);

    if (retVal == false)
    {
      String message = messages.getMessage("1411", false);
      showInfo(message);
    }
    else
    {
      // The counts are read only after updateStatusKpcount, and the menu state below is chosen
      // from them.
      client.updateStatusKpcount();

      // With no key pairs left, WALLET_UPLOAD stays enabled here while certMenuItemsWithImport
      // disables the certificate list, unlike the matching case in downloadWallet.
      if (client.getKpCount() == 0)
      {
        String[] walletMenuItems = walletMenuItems();
        String[] certMenuItems = certMenuItemsWithImport();
        mainComp.enableAllCommands();
        mainComp.disableWalletCommands(walletMenuItems, certMenuItems);
      }
      else if (client.getCertCount() == 0)
      {
        String[] walletMenuItems = walletMenuItemsWithUpload();
        String[] certMenuItems = exportCertMenuItems();
        mainComp.enableAllCommands();
        mainComp.disableWalletCommands(walletMenuItems, certMenuItems);
      }
      else
      {
        String[] walletMenuItems = walletMenuItems();
        String[] certMenuItems = exportCertMenuItems();
        mainComp.enableAllCommands();
        mainComp.disableWalletCommands(walletMenuItems, certMenuItems);
      }

      mainComp.expandWalletTree();
    }
  }

  /**
   * @see oracle.security.admin.wltmgr.owma.WalletCommandHandler#removeUserCert()
   */
  @Override
  protected void removeUserCert()
  {
    // Removes the selected user certificate; only status-2 entries qualify, and everything else
    // reports message 1409.
    boolean retVal = false;

    int certIdx = selectedCertIndex();

    if (certIdx < 0)
    {
      return;
    }

    if (certIdx >= client.getKpCount())
    {
      showInfo(messages.getMessage("1409", false));
      return;
    }

    if (client.getCertStatus(certIdx) != 2)
    {
      showInfo(messages.getMessage("1409", false));
      return;
    }

    if (confirm(messages.getMessage("1650", false)) == false)
    {
      return;
    }

    retVal = client.deleteUserCert(certIdx);

    if (retVal == false)
    {
      String message = messages.getMessage("1651", false);
      showInfo(message);
    }
    else
    {
      client.updateStatusKpcount();

      // The menus here depend only on whether any certificate remains; the key pair count is not
      // consulted.
      if (client.getCertCount() == 0)
      {
        String[] walletMenuItems = walletMenuItemsWithUpload();
        String[] certMenuItems = exportCertMenuItems();
        mainComp.enableAllCommands();
        mainComp.disableWalletCommands(walletMenuItems, certMenuItems);
      }
      else
      {
        String[] walletMenuItems = walletMenuItems();
        String[] certMenuItems = exportCertMenuItems();
        mainComp.enableAllCommands();
        mainComp.disableWalletCommands(walletMenuItems, certMenuItems);
      }

      mainComp.expandWalletTree();
    }
  }

  /**
   * @see oracle.security.admin.wltmgr.owma.WalletCommandHandler#removeTrustedCert()
   */
  @Override
  protected void removeTrustedCert()
  {

    // Removes the selected trusted certificate after confirmation and refreshes the tree; the
    // menus are not reset.
    boolean retVal = false;

    int certIdx = selectedTrustPointIndex();

    if (certIdx < 0)
    {
      return;
    }

    if (confirm(messages.getMessage("1652", false)) == false)
    {
      return;
    }

    retVal = client.deleteTrustPoint(certIdx);

    if (retVal == false)
    {
      String message = messages.getMessage("1653", false);
      showInfo(message);
    }
    else
    {
      mainComp.expandWalletTree();
    }

  }

  /*
   * Gets the index of the selected trusted certificate by parsing its title.
   * Returns -1 if cannot be determined.
   */
  private int parseTrustPointIndex(String title, String prefix)
  {
    // The colon is appended here, so callers pass the bare prefix.
    prefix = prefix + ":";

    try
    {
      if (title.startsWith(prefix))
      {
        title = title.substring(prefix.length());
        title = title.trim();

        int idx = Integer.parseInt(title);
        return idx;

      }
    }
    catch (Exception ex)
    {
      logCommand("Exception : " + ex.toString());
    }

    return -1;
  }

  /**
   * @see oracle.security.admin.wltmgr.owma.WalletCommandHandler#exportUserCert()
   */
  @Override
  protected void exportUserCert()
  {
    // Writes the selected user certificate in base64 to a file chosen in a save dialog; a write
    // result other than 0 offers another try through message 1656.
    FileDialog dialog = null;
    int certIdx = selectedCertIndex();

    if (certIdx < 0)
    {
      return;
    }

    if (certIdx >= client.getKpCount())
    {
      showInfo(messages.getMessage("1409", false));
      return;
    }

    if (client.getCertStatus(certIdx) != 2)
    {
      showInfo(messages.getMessage("1409", false));
      return;
    }

    dialog = new FileDialog(frame, messages.getMessage("1654", false),
                            FileDialog.SAVE);

    String walletDir = client.getWalletDirectory();

    if (walletDir != null)
    {
      dialog.setDirectory(walletDir);
    }

    boolean doAgain;

    do
    {
      dialog.show();
      // The base64 text is fetched anew on every pass of the loop.
      String strCert = client.getB64UserCert(certIdx);

      String dirName = dialog.getDirectory();
      String fileName = dialog.getFile();

      // The directory and file name come straight from the dialog; they are joined only in the
      // status text.
      int response = client.writeB64Identity(strCert, dirName, fileName);

      if (response == 0)
      {
        showStatus(messages.getMessage("1655", false) + dirName + fileName);
        break;
      }
      else
      {
        // doAgain is assigned only on failure, and success leaves through break, so the while test
        // is reached only after a failure.
        doAgain = confirmWithNote(messages.getMessage("1656", false));
      }
    }

    while (doAgain);

  }

  /**
   * @see oracle.security.admin.wltmgr.owma.WalletCommandHandler#exportCertRequest()
   */
  @Override
  protected void exportCertRequest()
  {
    FileDialog dialog = null;
    int certIdx = selectedCertReqIndex();

    if (certIdx < 0)
    {
      return;
    }

    if (certIdx >= client.getKpCount())
    {
      showInfo(messages.getMessage("1408", false));
      return;
    }

    // Accepts both status 1 and status 2, while exportUserCert needs status 2.
    if (client.getCertStatus(certIdx) != 1 &&
        client.getCertStatus(certIdx) != 2)
    {
      showInfo(messages.getMessage("1408", false));
      return;
    }

    dialog = new FileDialog(frame, messages.getMessage("1657", false),
                            FileDialog.SAVE);

    String walletDir = client.getWalletDirectory();

    if (walletDir != null)
    {
      dialog.setDirectory(walletDir);
    }

    boolean doAgain;

    do
    {
      dialog.show();

      String strCert = client.getB64CertReq(certIdx);

      String dirName = dialog.getDirectory();
      String fileName = dialog.getFile();

      int response = client.writeB64Identity(strCert, dirName, fileName);

      if (response == 0)
      {
        showStatus(messages.getMessage("1658", false) + dirName + fileName);
        break;
      }
      else
      {
        doAgain = confirmWithNote(messages.getMessage("1659", false));
      }
    }

    while (doAgain);

  }

  /**
   * @see oracle.security.admin.wltmgr.owma.WalletCommandHandler#exportTrustedCerts()
   */
  @Override
  protected void exportTrustedCerts()
  {
    FileDialog dialog = null;
    int certIdx = selectedTrustPointIndex();

    if (certIdx < 0)
    {
      return;
    }

    // Trusted certificates are checked against their own count rather than the key pair count.
    if (certIdx >= client.getTrustedCertCount())
    {
      showInfo(messages.getMessage("1649", false));
      return;
    }

    dialog = new FileDialog(frame, messages.getMessage("1660", false),
                            FileDialog.SAVE);

    String walletDir = client.getWalletDirectory();

    if (walletDir != null)
    {
      dialog.setDirectory(walletDir);
    }

    boolean doAgain;

    do
    {
      dialog.show();
      String strCert = client.getB64TrustedCert(certIdx);

      String dirName = dialog.getDirectory();
      String fileName = dialog.getFile();

      int response = client.writeB64Identity(strCert, dirName, fileName);

      if (response == 0)
      {
        showStatus(messages.getMessage("1661", false) + dirName + fileName);
        break;
      }
      else
      {
        doAgain = confirmWithNote(messages.getMessage("1662", false));
      }
    }

    while (doAgain);

  }

  /**
   * @see oracle.security.admin.wltmgr.owma.WalletCommandHandler#exportAllTrustedCerts()
   */
  @Override
  protected void exportAllTrustedCerts()
  {
    // Writes every trusted certificate into one file: three # lines for subject, issuer and
    // expiry, then its base64 text. With two trusted certificates the file holds two such blocks
    // in index order.
    FileDialog dialog = null;
    int countTcCert = 0;
    String strCert = new String();

    dialog = new FileDialog(frame, messages.getMessage("1689", false),
                            FileDialog.SAVE);

    String walletDir = client.getWalletDirectory();

    if (walletDir != null)
    {
      dialog.setDirectory(walletDir);
    }

    boolean doAgain;

    do
    {
      dialog.show();

      String dirName = dialog.getDirectory();
      String fileName = dialog.getFile();

      // Start from an empty text on every attempt
      strCert = new String();

      // The count is read on each attempt, so the file reflects the trusted certificates present
      // when it is written.
      countTcCert = client.getTrustedCertCount();

      for (int i = 0; i < countTcCert; i++)
      {
        CertificateInfo tc = client.getTrustedCert(i);

        String subject = tc.getSubjectName();
        String issuer = tc.getIssuerName();
        String expiryDate = tc.getExpiryDate();
        String b64Cert = client.getB64TrustedCert(i);

        // The labels come from messages 1067, 1068 and 1058, and the # prefix sets these
        // descriptive lines apart from the base64 lines.
        strCert = strCert + "# " + messages.getMessage("1067", false) +
            subject +
            "\n" +
            "# " + messages.getMessage("1068", false) + issuer + "\n" +
            "# " + messages.getMessage("1058", false) + expiryDate + "\n" +
            b64Cert + "\n";
      }

      int response = client.writeB64Identity(strCert, dirName, fileName);

      if (response == 0)
      {
        showStatus(messages.getMessage("1690", false) + dirName + fileName);
        break;
      }
      else
      {
        doAgain = confirmWithNote(messages.getMessage("1691", false));
      }
    }
    while (doAgain);

  }

  /**
   * @see oracle.security.admin.wltmgr.owma.WalletCommandHandler#exportWallet()
   */
  @Override
  protected void exportWallet()
  {
    // Exports the first usable user certificate with its encrypted private key, followed by every
    // trusted certificate, into one text file. At least one status-2 key pair is required;
    // otherwise message 1412 ends the command.
    logCommand("Export Wallet");

    FileDialog dialog = null;
    int countCert = 0;
    String strPrivateKey = null;
    String strCert = new String();
    int countTcCert = 0;
    boolean userCertExists = false;

    countCert = client.getKpCount();

    for (int i = 0; i < countCert; i++)
    {
      if (client.getCertStatus(i) == 2)
      {
        userCertExists = true;
      }
    }

    if (userCertExists == false)
    {
      showInfo(messages.getMessage("1412", false));
      return;
    }

    dialog = new FileDialog(frame, messages.getMessage("1694", false),
                            FileDialog.SAVE);

    String walletDir = client.getWalletDirectory();

    if (walletDir != null)
    {
      dialog.setDirectory(walletDir);
    }

    boolean doAgain;

    do
    {
      dialog.show();

      String dirName = dialog.getDirectory();
      String fileName = dialog.getFile();

      // Start from an empty text on every attempt
      strCert = new String();

      countCert = client.getKpCount();

      for (int i = 0; i < countCert; i++)
      {
        // Only the first key pair with status 2 and SSL key usage is written, because of the
        // break; if none qualifies, the file holds only the trusted certificates.
        if (isUsableUserCert(i))
        {
          String b64UserCert = client.getB64UserCert(i);

          String sSubject = client.getUserCert(i).getSubjectName();
          String sIssuer = client.getUserCert(i).getIssuerName();
          String sExpiryDate = client.getUserCert(i).getExpiryDate();
          String sKeySize = Integer.toString(client.getUserCert(i).getKeySize());
          String sKeyUsage = client.getUserCert(i).getKeyUsage();

          strCert = strCert +
              "# " + messages.getMessage("1067", false) + sSubject + "\n" +
              "# " + messages.getMessage("1068", false) + sIssuer + "\n" +
              "# " + messages.getMessage("1058", false) + sExpiryDate + "\n" +
              "# " + messages.getMessage("1104", false) + sKeyUsage + "\n" +
              b64UserCert + "\n";

          // The private key block carries the key size as its # line and directly follows the
          // certificate block it belongs to.
          strPrivateKey = client.getB64EncPrivateKey(i);

          strPrivateKey = "# " + messages.getMessage("1047", false) +
              sKeySize + "\n" +
              strPrivateKey + "\n";

          strCert = strCert + strPrivateKey;
          break;
        }
      }

      countTcCert = client.getTrustedCertCount();

      for (int i = 0; i < countTcCert; i++)
      {
        CertificateInfo tc = client.getTrustedCert(i);

        String subject = tc.getSubjectName();
        String issuer = tc.getIssuerName();
        String expiryDate = tc.getExpiryDate();
        String b64Cert = client.getB64TrustedCert(i);

        strCert = strCert + "# " + messages.getMessage("1067", false) +
            subject +
            "\n" +
            "# " + messages.getMessage("1068", false) + issuer + "\n" +
            "# " + messages.getMessage("1058", false) + expiryDate + "\n" +
            b64Cert + "\n";
      }

      int response = client.writeB64Identity(strCert, dirName, fileName);

      if (response == 0)
      {
        showStatus(messages.getMessage("1695", false));
        break;
      }
      else
      {
        doAgain = confirmWithNote(messages.getMessage("1697", false));
      }
    }
    while (doAgain);

  }

  /**
   * @see oracle.security.admin.wltmgr.owma.WalletCommandHandler#refreshWallet()
   */
  @Override
  protected void refreshWallet()
  {
    String message = messages.getMessage("1663", false);

    showError(message);
  }

  /**
   * @see oracle.security.admin.wltmgr.owma.WalletCommandHandler#removeEtcl()
   */
  @Override
  protected void removeEtcl()
  {
    String message = messages.getMessage("1664", false);

    confirmWithNote(message);
  }

  /*
   * Make an opportunity for subclasses to choose the resource bundles
   * used by this class.
   */
  protected String resolveKey(String key)
  {
    // Identity mapping here; a subclass can return other message keys for the prompts that pass
    // through it, mostly the directory and save messages.
    return key;
  }

  /*
   * Make an opportunity for subclasses to decide how to clear SSO files.
   */
  protected boolean deleteSsoFile(String dir)
  {
    // Deletes cwallet.sso in the given directory. The result of File.delete is ignored, so true is
    // returned whether or not the file existed; false comes only from an exception.
    try
    {
      File f = new File(dir, "cwallet.sso");
      f.delete();
      return true;
    }
    catch (Exception e)
    {
      return false;
    }
  }

  /*
   * Returns the path of a user-selected directory, or null if none
   * was chosen.
   */
  public String chooseDirectory(String initialDir, boolean saveDir)
  {
    // saveDir controls whether the directory dialog lets the user create folders. Every exception
    // becomes null, and if runDialog returns null, getPath throws and ends there too, so callers
    // see null for any cancel or failure.
    try
    {
      File file = new File(initialDir);
      DirectoryDialog dialog =
          new DirectoryDialog(frame, messages.getMessage("1665", false));

      dialog.setCreateAllowed(saveDir);

      File dir = dialog.runDialog(file);
      return dir.getPath();
    }
    catch (Exception ex)
    {
      return null;
    }
  }

  /*
   * Make an opportunity for subclasses to decide how to detect the presence
   * of wallet files.
   */
  public boolean hasWalletFiles(String dirName)
  {
    // A directory counts as holding a wallet when ewallet.p12 is readable or, failing that,
    // ewallet.der; a null name returns false.
    boolean test = false;

    if (dirName == null)
    {
      return false;
    }

    test = new File(dirName, "ewallet.p12").canRead();

    if (test == false)
    {
      test = new File(dirName, "ewallet.der").canRead();
    }

    return test;
  }

  /*
   * Make an opportunity for subclasses to decide how to detect the presence
   * of a sso file.
   */
  public boolean hasSsoFile(String dirName)
  {
    // A null name returns false; otherwise only the readability of cwallet.sso is tested.
    if (dirName == null)
    {
      return false;
    }

    return (new File(dirName, "cwallet.sso").canRead());
  }

  /*
   * Make an opportunity for subclasses to decide how to detect the presence
   * of password-encrypted wallet files.
   */
  public boolean hasEncryptedWallet(String dirName)
  {
    boolean test = false;

    if (dirName == null)
    {
      return false;
    }

    test = new File(dirName, "ewallet.p12").canRead();

    if (test == false)
    {
      test = new File(dirName, "ewallet.der").canRead();
    }

    return test;
  }

  /*
   * Make an opportunity for subclasses to detect the presence
   * of a directory.
   */
  public boolean directoryExists(String dirName)
  {
    if (dirName == null)
    {
      return false;
    }
    else
    {
      // File.exists is true for plain files as well, so a file at this path also counts as an
      // existing directory.
      return (new File(dirName).exists());
    }
  }

  /*
   * Make an opportunity for subclasses to override the default
   * creation of directories.
   */
  public boolean createDirectory(String dirName)
  {
    // The result of mkdirs is ignored; success is judged afterwards through directoryExists, so a
    // path that already existed also gives true.
    if (dirName == null)
    {
      return false;
    }

    try
    {
      File dir = new File(dirName);
      dir.mkdirs();
    }
    catch (Exception ex)
    {
      return false;
    }

    return directoryExists(dirName);
  }

  /**
   * The menu-item helpers return command names to disable after enableAllCommands, not to enable.
   * This one is used while a wallet is open and leaves WALLET_UPLOAD enabled.
   */
  protected String[] walletMenuItems()
  {
    return (new String[]
        {
        "WALLET_NEW", "WALLET_OPEN", "WALLET_JSAFE"
    });
  }

  /**
   * Adds WALLET_UPLOAD to the disabled set, used while the wallet holds no certificate.
   */
  protected String[] walletMenuItemsWithUpload()
  {
    return (new String[]
        {
        "WALLET_NEW", "WALLET_OPEN", "WALLET_UPLOAD", "WALLET_JSAFE"
    });
  }

  /**
   * Used by closeWallet; allWalletMenuItems holds the same eight names and is used by
   * deleteWallet.
   */
  protected String[] fullWalletMenuItems()
  {
    return (new String[]
        {
        "WALLET_CLOSE", "WALLET_SAVE", "WALLET_SAVE_AS", "WALLET_SAVE_SYS",
        "WALLET_DEL", "WALLET_PASS", "WALLET_UPLOAD", "WALLET_EXP_SSO"
    });
  }

  protected String[] allWalletMenuItems()
  {
    return (new String[]
        {
        "WALLET_CLOSE", "WALLET_SAVE", "WALLET_SAVE_AS", "WALLET_SAVE_SYS",
        "WALLET_DEL", "WALLET_PASS", "WALLET_UPLOAD", "WALLET_EXP_SSO"
    });
  }

  /**
   * For a PKCS#11 wallet CERT_IMP is left out of the list, so it stays enabled; for other wallets
   * it is disabled too. certMenuItemsWithImport returns the same two arrays.
   */
  protected String[] certMenuItemsPkcs11()
  {
    // For PKCS#11 wallet, disable the certificate import commands

    if (client.isPKCS11Wallet())
    {
      return new String[]
        {

        "CERT_REM_CR", "CERT_REM_USERCERT",
        "CERT_EXP_UC", "CERT_EXP_CR", "CERT_EXP_WALLET"
      };
    }
    else
    {
      return (new String[]
        {

        "CERT_REM_CR", "CERT_IMP", "CERT_REM_USERCERT",
        "CERT_EXP_UC", "CERT_EXP_CR", "CERT_EXP_WALLET"
      });
    }
  }

  protected String[] certMenuItemsWithImport()
  {
    // For PKCS#11 wallet, disable the certificate import command

    if (client.isPKCS11Wallet())
    {
      return new String[]
        {
        "CERT_REM_CR", "CERT_REM_USERCERT",
        "CERT_EXP_UC", "CERT_EXP_CR", "CERT_EXP_WALLET"
      };
    }
    else
    {
    return (new String[]
        {
        "CERT_REM_CR", "CERT_IMP", "CERT_REM_USERCERT",
        "CERT_EXP_UC", "CERT_EXP_CR", "CERT_EXP_WALLET"
    });
      }
  }

  /**
   * Only CERT_EXP_WALLET is disabled for PKCS#11 wallets, and nothing in the certificate menu for
   * other wallets.
   */
  protected String[] exportCertMenuItems()
  {
    // For PKCS#11 wallet, disable the certificate export commands
    if (client.isPKCS11Wallet())
    {
      return (new String[]
        {
        "CERT_EXP_WALLET"
        });
    }
    else 
    return (new String[] { });
    
  }

  /**
   * Every certificate command; closeWallet and deleteWallet disable all of them.
   */
  protected String[] allCertMenuItems()
  {
    return (new String[]
        {
        "CERT_CREAT", "CERT_REM_CR", "CERT_IMP", "CERT_IMP_TC",
        "CERT_REM_USERCERT", "CERT_REM_TC", "CERT_EXP_UC", "CERT_EXP_CR",
        "CERT_EXP_TCR", "CERT_EXP_TC_ALL", "CERT_EXP_WALLET"
    });
  }

  /*
   * Popup menu items of the tree nodes. Each entry is a numeric command id registered in
   * registerCommands, the message key of its label (the label of the menu item doing the same
   * job) and that menu item's command, or null. An item is disabled while its menu item is.
   */
  private Vector popupItems(String[][] entries)
  {
    Vector items = new Vector();
    for (int i = 0; i < entries.length; i++)
    {
      MenuCommandItem item = new MenuCommandItem(entries[i][0],
          messages.getMessage(entries[i][1], false));
      item.setName(entries[i][0]);
      // Without an action handler, or for an entry with a null command, the item keeps the enabled
      // state MenuCommandItem starts with.
      if (entries[i][2] != null && mainComp.getActionHandler() != null)
      {
        item.setEnabled(!mainComp.getActionHandler().isDisabled(entries[i][2]));
      }
      items.addElement(item);
    }
    return items;
  }

  /** Popup items of the wallet node. */
  public Vector getCommandItems()
  {
    // Entry 9502 names no menu command, so popupItems never disables it.
    return popupItems(new String[][] {
        {"9501", "1503", "WALLET_CLOSE"}, {"9502", "1524", null},
        {"9511", "1504", "WALLET_DEL"}, {"9512", "1506", "WALLET_UPLOAD"},
        {"9513", "1507", "WALLET_DOWNLOAD"}, {"9514", "1505", "WALLET_PASS"}});
  }

  /** Popup items of a key pair (certificate or certificate request) node. */
  public Vector getKeyPairMenuItems()
  {
    return popupItems(new String[][] {
        {"9524", "1301", "CERT_CREAT"}, {"9523", "1522", "CERT_IMP"},
        {"9521", "1527", "CERT_EXP_UC"}, {"9522", "1528", "CERT_EXP_CR"},
        {"9525", "1530", "CERT_REM_USERCERT"}, {"9526", "1302", "CERT_REM_CR"}});
  }

  /** Popup items of the trusted certificates node. */
  public Vector getRootMenuItems()
  {
    return popupItems(new String[][] {{"9531", "1523", "CERT_IMP_TC"}});
  }

  /** Popup items of one trusted certificate. */
  public Vector getCertMenuItems()
  {
    return popupItems(new String[][] {
        {"9541", "1523", "CERT_IMP_TC"}, {"9542", "1529", "CERT_EXP_TCR"},
        {"9543", "1525", "CERT_REM_TC"}});
  }

  /** Popup items of the enterprise trusted certificates node. */
  public Vector getRootCommandItems()
  {
    return popupItems(new String[][] {{"9551", "1526", null}});
  }

  /** Popup items of one enterprise trusted certificate. */
  public Vector getItemCommandItems()
  {
    return popupItems(new String[][] {{"9561", "1529", "CERT_EXP_TCR"}});
  }

  /** @return true if the wallet is not a PKCS11 wallet
      or if the PKCS11 wallet could be accessed.
  */
  public boolean testPkcs11Wallet() 
  {
    // For a PKCS#11 wallet, calls testWallet until it succeeds. Object access failures are counted
    // and re-prompt for library and password, and module load failures re-prompt without being
    // counted. Token login failures retry after a confirmation. Any other code, a cancel or the
    // attempt limit returns false.
    if (client.isPKCS11Wallet())
    {
      // throws exception if it fails to open
      int PKCS11_ERROR_MODULE_LOAD = 43000;
      int PKCS11_ERROR_TOKEN_LOGIN = 43001;
      int PKCS11_ERROR_TOKEN_OBJECT_ACCESS = 43002;
      String sMessage;
      int attempts = 0;

      while (true)
      {
        try
        {
          client.testWallet();
          break;
        }
        catch (NZException wrex)
        {
          if (PKCS11_ERROR_TOKEN_OBJECT_ACCESS == wrex.error)
          {
            sMessage  = wrex.error + ". " +
                        messages.getMessage("1823", false);
            showInfo(sMessage);
            // Only object access failures raise attempts, so the third one ends the test, while
            // repeated module load failures keep prompting as long as the user supplies values.
            attempts++;
          }
          else if (PKCS11_ERROR_MODULE_LOAD == wrex.error)
          {
            sMessage  = wrex.error + ". " +
                        messages.getMessage("1824", false);
            //require library name to reopen wallet
            showInfo(sMessage);
          }
          else if (PKCS11_ERROR_TOKEN_LOGIN == wrex.error)
          {
            // Token login failures show the token name from the client and retry testWallet
            // without a new dialog when the user agrees.
            sMessage  = wrex.error + ". " +
                        messages.getMessage("1825", false) +
                        client.getPKCS11Token();

            if (!confirmWithNote(sMessage))
            {
              //Close the session.
              return false;
            }
          }
          else
          {
            sMessage  = wrex.error + ". " +
                        messages.getMessage("1833", false);
            showInfo(sMessage);
            return false;
          }
          
          // The only cases that fall through are
          // in which more password information is applicable.
          if (wrex.error == PKCS11_ERROR_MODULE_LOAD ||
              wrex.error == PKCS11_ERROR_TOKEN_OBJECT_ACCESS)
          {
            String sDialogTitle = messages.getMessage("1822", false);
            Pkcs11InfoDialog pd = new Pkcs11InfoDialog(frame, sDialogTitle);
            pd.requestLibrary();
            pd.show();
            String password = "";

            // The dialog is reshown while its password equals the empty string, with message 1596
            // each time; only a cancel or a non-empty password leaves.
            while (!pd.isCancelled() && (password.equals(pd.getPassword())))
            {
              if (!pd.isCancelled() && (password.equals(pd.getPassword())))
              {
                sMessage = messages.getMessage("1596", false);
                showInfo(sMessage);
              }
              // Reshow wallet password dialog
              pd.show();
            }

            if (pd.isCancelled())
            {
              //Close the session.
              return false;
            }

            // The library is always updated, while the password is set only when it is non-null
            // and non-empty; otherwise message 1596 is shown and the next testWallet runs without
            // setting a password.
            client.setPKCS11Library(pd.getLibrary());
            
            if (pd.getPassword() != null)
            {
              if (!pd.getPassword().equals(""))
                client.setPKCS11Pwd(pd.getPassword());
              else
              {
                sMessage = messages.getMessage("1596", false);
                showInfo(sMessage);
              }
            }
          }
          if (attempts >= MAX_ATTEMPTS)
          {
            sMessage = messages.getMessage("1692", false);
            showInfo(sMessage);
            return false;
          }
        }
      } // end of while loop
    
    }
    
    // Reached by non-PKCS#11 wallets directly and by PKCS#11 wallets once testWallet succeeds.
    return true;
  }
}
