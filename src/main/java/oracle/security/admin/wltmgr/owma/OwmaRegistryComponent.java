package oracle.security.admin.wltmgr.owma;

import java.awt.Component;

import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenu;
import oracle.security.wallet.WinRegistry;
import oracle.security.admin.wltmgr.gui.KeySelectDialog;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CheckboxMenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandEvent;

/**
 * Wallet commands that, while the registry option is on, treat a "directory" as a Windows registry
 * key path and wallet files as values under it.
 */
public class OwmaRegistryComponent extends WalletCommands
{
  /**
   * Switched only by saveAsDefault, and only while a client exists.
   */
  private boolean registryEnabled = false;

  public OwmaRegistryComponent(WebApplication webApp, 
                              MainComponent mainComp)
  {
    super(webApp, mainComp);
  }
  
  @Override
  public boolean directoryExists(String dirPath)
  {
    if (registryEnabled)
    {
      if(dirPath == null)
      {
        return false;
      }
      
      // In registry mode, "exists" reports the result of createKey on the path.
      WinRegistry reg = new WinRegistry(dirPath);
      
      return reg.createKey();
    }
    else
    {
      return super.directoryExists(dirPath);
    }
    
  }
  
  @Override
  public boolean createDirectory(String dirPath)
  {
    if (registryEnabled)
    {
      if(dirPath == null)
      {
        return false;
      }
    
      try
      {
        // In registry mode this deletes the key and then returns directoryExists, which recreates
        // it; any exception gives false.
        new WinRegistry(dirPath).deleteKey();
        return directoryExists(dirPath);  
      } 
      catch(Exception e)
      {
        return false;
      }
    }
    else
    {
      return super.createDirectory(dirPath);
    }
    
  }
  
  /* Appends the registry suffix to the key if the Registry is enabled */
  @Override
  protected String resolveKey(String key)
  {
    if (registryEnabled)
    {
      // Registry mode looks up message keys with an "R" suffix, e.g. "1665" becomes "1665R".
      return key + "R";
    }
    else 
    {
      return super.resolveKey(key);
    }
  }
  
  /**
   * Chooses a directory, by prompting the user for a registry key
   *
   * @param subject - The section to be displayed on the dialog.
   * @param allowMissing - Whether or not a missing directory can be selected.
   *
   * @return - The path to the selected directory.
  */
  @Override
  public String chooseDirectory(String subject, boolean allowMissing)
  {
    if (registryEnabled)
    {
      try
      {
        // The key built from subject is not used further; the dialog supplies the chosen key.
        WinRegistry reg = new WinRegistry(subject);
      
        String subjectStr = messages.getMessage("1665R", false);
      
        KeySelectDialog keyDialog = new KeySelectDialog(frame, subjectStr);
      
        keyDialog.setConfirmMissing(allowMissing);
        keyDialog.show();
        
        // Cancelling the dialog or any exception returns null.
        if(keyDialog.isCancelled())
          return null;
        else
          return keyDialog.getKey();
      }
      catch (Exception e)
      {
        return null;
      }
    }
    else
    {
      return super.chooseDirectory(subject, allowMissing);
    }
    
  }
  
  /**
   * Removes the sso file given the path to the file.
   *
   * @param directory - The directory that should have the sso file removed.
   *
   * @return - Whether or not succesful.
  */
  @Override
  public boolean deleteSsoFile(String directory)
  {
    try
    {
      if(registryEnabled)
      {
        WinRegistry reg = new WinRegistry(directory);
        // A missing cwallet.sso value counts as success.
        if(reg.valueExists("cwallet.sso"))
          return reg.deleteValue("cwallet.sso");
        else
          return true;
      }
      else
      {
        return super.deleteSsoFile(directory);
      }
    }
    catch (Exception e)
    {
      return false;
    }
  }
  
  /**
  * Checks for the existence of the wallet file in a certain directory.
  *
  * @param directory - The directory that shouldcheck for the existence
  *                    of the wallet file.
  *
  * @return - Whether or not the directory contains a wallet.
  */
  @Override
  public boolean hasWalletFiles(String directory)
  {
    if (registryEnabled)
    {
      if(directory == null)
      {
        return false;
      }
      
      WinRegistry reg = new WinRegistry(directory);
      
      // A registry wallet is either an ewallet.p12 or an ewallet.der value.
      boolean wallet = reg.valueExists("ewallet.p12");
      if(!wallet)
        return reg.valueExists("ewallet.der");
      else
        return wallet;
    }
    else
    {
      return super.hasWalletFiles(directory);
    }
    
  }
  /**
  * Checks for the existence of the sso wallet in a certain directory.
  *
  * @param directory - The directory that shouldcheck for the existence
  *                    of the sso file.
  *
  * @return - Whether or not the directory contains a sso file.
  */
  @Override
  public boolean hasSsoFile(String directory)
  {
    if (registryEnabled)
    {
      if(directory == null)
      {
        return false;
      }
      
      WinRegistry reg = new WinRegistry(directory);
    
      return reg.valueExists("cwallet.sso");
    }
    else
    {
      return super.hasSsoFile(directory);
    }
    
  }
  
  /**
   * Checks to see whether or not a directory contains a wallet.
   *
   * @param directory - The directory to check for a wallet.
   *
   * @return - Whether or not the directory contains a wallet.
  */
  @Override
  public boolean hasEncryptedWallet(String directory)
  {
    if (registryEnabled)
    {
      // In registry mode an encrypted wallet means the same as having wallet values.
      return hasWalletFiles(directory);
    }
    else
    {
      return super.hasEncryptedWallet(directory);
    }
  }
  
  @Override
  public String[] walletMenuItems()
  {
    return super.walletMenuItems();
  }
  
  @Override
  public String[] walletMenuItemsWithUpload()
  {
    return super.walletMenuItemsWithUpload();
  }
  
  @Override
  protected void dispatchCommand( CommandEvent ce )
  {
    String command = ce.getCommand();
    if( command.equals( "WALLET_USE_WINDOWS_REGISTRY") )
    {
      saveAsDefault(); 
    }
    else
    {
      super.dispatchCommand(ce);
    }
  }
  
  public boolean saveAsDefault()
  {
    // Assumes the first menu bar component is the wallet menu and application is an OwmaApp;
    // otherwise the cast fails.
    LWMenu walletMenu = (LWMenu) ((OwmaApp) application).fetchMenuBar().getContent().getComponent(0);
    
    LWPopupMenu popUpMenu = walletMenu.getSubMenu();
    
    // Only logs; a null popup menu still throws on the next line.
    if(popUpMenu == null)
      logCommand("Popup menu is null");
    
    int compCount = popUpMenu.getContent().getComponentCount();
    
    for(int i=0; i<compCount; i++)
    {
      Component comp = popUpMenu.getContent().getComponent(i);
      if(comp instanceof CheckboxMenuCommandItem)
      {
        CheckboxMenuCommandItem item = (CheckboxMenuCommandItem)comp;
        logCommand("menu item get command: " + item.getCommand());
        if(item.getCommand().equals("WALLET_USE_WINDOWS_REGISTRY"))
        {
          // Check the state of the checkbox to see if the user wants to
          // enable the registry
          boolean state = item.getState();
          if(state)
          {
            if(client != null)
            {
              registryEnabled = true;
              // Rio type 24 selects registry storage and 21 the default.
              client.setRioType(24);
            }
            showStatus(messages.getMessage("1805", false));
            logCommand("processUseWindowsRegistryCommand status TRUE");
          }
          else
          {
            if(client != null)
            {
              registryEnabled = false;
              client.setRioType(21);
            }
            showStatus(messages.getMessage("1806", false));
            logCommand("processUseWindowsRegistryCommand status FALSE");
          }
          
          return state;
        }
        else
          logCommand("Unable to find Use Windows Registry menu item");
       
      }
    }
    // Returns false when no registry checkbox is found, leaving registryEnabled unchanged.
    return false;
  }
}
