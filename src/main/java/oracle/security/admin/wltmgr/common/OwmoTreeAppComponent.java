package oracle.security.admin.wltmgr.common;

import oracle.security.admin.wltmgr.owma.WalletCommands;
import oracle.sysman.emSDK.adminObj.client.ClientObject;
import oracle.sysman.emSDK.client.appComponent.TreeDetailAppComponent;
import oracle.sysman.emSDK.client.appContainer.WebApplication;

/**
 * The wallet manager's tree-and-detail application component: the tree nodes reach the wallet
 * client and the command handler (with the popup menus) through it.
 */
public abstract class OwmoTreeAppComponent extends TreeDetailAppComponent
{
    /** Records the commands disabled last; the subclass creates it. */
    protected ActionHandler m_actionHandler;

    /**
     * Tree nodes find this component through their tree's getAppComponent and test it with
     * instanceof, so a tree under another component gets no wallet popup items.
     */
    public OwmoTreeAppComponent(WebApplication app)
    {
        super(app);
    }

    public abstract ActionHandler getActionHandler();

    /** The wallet client shown in the tree. */
    public abstract ClientObject getClientObject();

    /** The same object as getClientObject. */
    public ClientObject getClient()
    {
        // Both names give the same object, so overriding getClientObject changes both.
        return getClientObject();
    }

    /** The command handler, which also supplies the popup menus of the tree nodes. */
    public abstract WalletCommands getWalletCommands();

    /** The popup menu of the wallet node; its getCommandItems gives the items. */
    public WalletCommands getTreeMenu()
    {
        return getWalletCommands();
    }
}
