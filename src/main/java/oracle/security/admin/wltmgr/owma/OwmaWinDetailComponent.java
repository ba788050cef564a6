package oracle.security.admin.wltmgr.owma;

import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.lwAWT.lwMenu.LWMenuSeparator;
import oracle.security.admin.util.Trace;
import oracle.security.admin.wltmgr.owmo.OwmoClient;
import oracle.security.admin.wltmgr.owmo.WinOwmoClient;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CheckboxMenuCommandItem;

/** Windows main component that can keep wallets in the Windows registry. */
public class OwmaWinDetailComponent extends MainComponent
{
  
  public OwmaWinDetailComponent(WebApplication webApp)
  {
    super(webApp);
  }
  
  // Adds the "use Windows registry" checkbox to the wallet menu
  @Override
  protected void customizeWalletMenu( LWMenu walletMenu )
  {
    // The command name must equal the one tested in OwmaRegistryComponent.dispatchCommand and
    // saveAsDefault.
    CheckboxMenuCommandItem item = menuFactory.createCheckboxMenuItem("WALLET_USE_WINDOWS_REGISTRY", "1804");
    item.setName("WALLET_USE_WINDOWS_REGISTRY");
    walletMenu.getSubMenu().add(item);
    walletMenu.getSubMenu().add(new LWMenuSeparator());
  }

  /**
   * Uses the Windows client so the registry storage type can be set.
   */
  @Override
  protected OwmoClient createWalletClient()
  {
    return new WinOwmoClient();
  }
  
  @Override
  protected WalletCommands createDetailComponent()
  {
    // Registry-aware commands pair with the checkbox added in customizeWalletMenu.
    return new OwmaRegistryComponent(application,this);
  }  
    
  private void logMessage(String msg)
  {
    Trace.trace("OwmaWinDetailComponent: " + msg);
  }

}
