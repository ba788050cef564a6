package oracle.security.admin.wltmgr.owma;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.Locale;

import oracle.ewt.dTree.DTree;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.graphics.ImageStrip;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.lwAWT.lwMenu.LWMenuBar;
import oracle.ewt.lwAWT.lwMenu.LWMenuSeparator;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenu;
import oracle.ewt.toolBar.ToolBar;
import oracle.ewt.toolBar.ToolBarItem;
import oracle.security.admin.util.BundleImageCache;
import oracle.security.admin.util.Trace;
import oracle.security.admin.wltmgr.common.ActionHandler;
import oracle.security.admin.wltmgr.common.MenuFactory;
import oracle.security.admin.wltmgr.common.OwmoTreeAppComponent;
import oracle.security.admin.wltmgr.gui.AboutDialog;
import oracle.security.admin.wltmgr.owmo.OwmoClient;
import oracle.sysman.emSDK.adminObj.client.ClientObject;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CheckboxMenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ToolBarCommandButton;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * Oracle Wallet Manager client's main window and command setup class.
 * This class sets up the tree hierarchy and registers all of the menu and
 * toolbar item commands.
 */
public class MainComponent extends OwmoTreeAppComponent
{
    /** The parent appContainer webApplication object */
    protected WebApplication application = null;

    /** The command handler */
    private WalletCommands commands = null;

    /** wallet client object*/
    private OwmoClient walletClient;

    /** wallet tree data source*/
    private WalletTreeDataSource treeSource = null;

    /** menu factory */
    protected MenuFactory menuFactory;

    /** Message Bundle  */
    protected static MessageBundle messages =
        new MessageBundle("Owm");

    /** image loader for toolbar images */
    private BundleImageCache imageLoader;

    private ToolBar toolBar;
    private DTree tree;

    /**
     * Creates a new MainComponent instance.
     *
     * @param app The appContainer webApplication
     */
    public MainComponent(WebApplication app)
    {
        super(app);
        application = app;
        // The bundle is static, so this package setting applies to every user of messages, not
        // just this instance.
        messages.setPackage("oracle.security.resources");
        imageLoader = new BundleImageCache("Owm");
		menuFactory = new MenuFactory();
		// disableOperationCommands, at the end of initClient, registers the command lists with
		// this handler, so it must exist by then.
		m_actionHandler = new ActionHandler();
	}

    /**
     * Override to set up initial tree and menus and register
     * menu and toolbar commands.
     */
    @Override
    protected void initClient()
    {
        super.initClient();

        /* keep the tree a little narrower than a 50/50 split */
        getSplitter().setSizeRatio(.30);

        // specify where your help book is located
        String language = Locale.getDefault().toString();
        logMessage("Locale: " + language);
        if (language == null) language = "en";
        // The default locale is tried in full first, then as a two-letter language, then English.
        // For example "fr_CA" probes help/_fr_CA/owm.hs, then help/_fr/owm.hs, and falls back to
        // "en" if neither resource exists.
        String testPath = "help/_" + language + "/owm.hs";
        if (getClass().getResource(testPath) == null) {
            // Only a two-letter language followed by '_' is trimmed. A bare tag such as "fr", or a
            // three-letter language, goes straight to English when its help is missing.
            if (language.indexOf('_') == 2) {
                // Only want the language tag.
                language = language.substring(0, 2);
                testPath = "help/_" + language + "/owm.hs";
                if (getClass().getResource(testPath) == null) {
                    // Not available (yet) in the specified language.
                    // Fall back to english.
                    language = "en";
                }
            }
            else {
                // Not available (yet) in the specified language.
                // Fall back to english.
                language = "en";
            }
        }
        logMessage("Setting help language to '" + language + "'");
        // The .hs name is only used to probe for the resource; the book path passed on drops the
        // extension.
        String helpPath = "help/_" + language + "/owm";
        addHelpBook(this.getClass(), "/", helpPath,
                    messages.getMessage("1666", false));

        // Create the wallet client object and the detail component
        walletClient = createWalletClient();
        commands = createDetailComponent();

        // Create all the menus
        LWMenu walletMenu = createWalletMenu();
        // Menus go into the menu bar in this order. Later lookups find them by their position in
        // the menu bar content, so reordering or inserting menus changes which menu those methods
        // touch.
        commands.addMenu(walletMenu);

        LWMenu operationMenu = createOperationsMenu();
        commands.addMenu(operationMenu);

        // Stores the toolbar in the field. disableToolBarButton and enableToolBar read it, and
        // createToolBar only fills a local of the same name.
        toolBar = createToolBar();
        commands.addToolBar(toolBar);

        // the Toolbar and Menubar will be registered to the toolbar and
        // menu of the appContainer webApplication by the detail component
        commands.registerWith(this);
        // the popup menus of the tree send numeric command ids; they go to the same handler
        commands.registerCommands(this);

        // create data source for wallet tree
        DataDrivenTree wallet = getTreeMaster().getTree();
        wallet.setName("TREE_WALLET");
        treeSource = new WalletTreeDataSource(wallet);
        // populateData casts the tree's app component to MainComponent and reads getClientObject.
        // walletClient therefore has to be created before the root is set.
        getTreeMaster().setTreeRoot(treeSource);

		// disable the wallet and certificate operation commands by default
		// and register them with the action handler
		String [] walletOperations =
		{"WALLET_CLOSE", "WALLET_SAVE", "WALLET_SAVE_AS", "WALLET_SAVE_SYS",
		 "WALLET_DEL", "WALLET_PASS", "WALLET_UPLOAD", "WALLET_EXP_SSO"};

		String [] certOperations =
		{"CERT_CREAT", "CERT_IMP", "CERT_IMP_TC", "CERT_REM_CR", "CERT_REM_USERCERT",
		 "CERT_REM_TC", "CERT_EXP_UC", "CERT_EXP_CR", "CERT_EXP_TCR",
		 "CERT_EXP_TC_ALL", "CERT_EXP_WALLET"};
		disableOperationCommands (walletOperations, certOperations);
    }

    /**
     * Returns the BufferedFrame for use as the parent of dialogs from command
     * handlers.
     */
	public BufferedFrame getBufferedFrame()
    {
		// commands is null until initClient has run, so this and isExitAllowed can only be used
		// after that.
		return commands.frame;
    }

    /**
     * Returns true if the user wishes to allow the application to exit.
     */
    public boolean isExitAllowed()
    {
        return commands.canClose();
    }


    /**
     * Centers a window on the screen.
     *
     * @param w The window to center.
     */
    public static void centerWindow(Window w)
    {
        // Centers using the window's current size, so size it before calling. For a 1920x1080
        // screen and an 800x600 window the origin is (560, 240). A window larger than the screen
        // gets a negative origin.
        Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
        w.setBounds( (screenDim.width/2) - (w.getSize().width/2),
                (screenDim.height/2) - (w.getSize().height/2),
                w.getSize().width, w.getSize().height);
    }

    /**
     * Creates the wallet menu.
     *
     * @return The wallet menu.
     */
	private LWMenu createWalletMenu()
	{
		LWMenu walletMenu = menuFactory.createMenu("1500");
		walletMenu.setName("WALLET");

		MenuCommandItem m_new = menuFactory.createMenuItem("WALLET_NEW", "1501");
		m_new.setName("WALLET_NEW");
		walletMenu.getSubMenu().add(m_new);
		MenuCommandItem m_open = menuFactory.createMenuItem("WALLET_OPEN", "1502");
		m_open.setName("WALLET_OPEN");
		walletMenu.getSubMenu().add(m_open);
		MenuCommandItem m_close = menuFactory.createMenuItem("WALLET_CLOSE", "1503");
		m_close.setName("WALLET_CLOSE");
		walletMenu.getSubMenu().add(m_close);

		walletMenu.getSubMenu ().add (new LWMenuSeparator());

		MenuCommandItem m_upload = menuFactory.createMenuItem("WALLET_UPLOAD", "1506");
		m_upload.setName("WALLET_UPLOAD");
		walletMenu.getSubMenu ().add (m_upload);
		MenuCommandItem m_download = menuFactory.createMenuItem("WALLET_DOWNLOAD", "1507");
		m_download.setName("WALLET_DOWNLOAD");
		walletMenu.getSubMenu ().add (m_download);

		walletMenu.getSubMenu ().add (new LWMenuSeparator());

		MenuCommandItem m_save = menuFactory.createMenuItem("WALLET_SAVE", "1512");
		m_save.setName("WALLET_SAVE");
		walletMenu.getSubMenu ().add (m_save);
		MenuCommandItem m_save_as = menuFactory.createMenuItem("WALLET_SAVE_AS", "1513");
		m_save_as.setName("WALLET_SAVE_AS");
		walletMenu.getSubMenu ().add (m_save_as);
		MenuCommandItem m_save_sys = menuFactory.createMenuItem("WALLET_SAVE_SYS", "1516");
		m_save_sys.setName("WALLET_SAVE_SYS");
		walletMenu.getSubMenu ().add (m_save_sys);

		walletMenu.getSubMenu ().add (new LWMenuSeparator());
		MenuCommandItem m_del = menuFactory.createMenuItem("WALLET_DEL", "1504");
		m_del.setName("WALLET_DEL");
		walletMenu.getSubMenu().add(m_del);
		MenuCommandItem m_pass = menuFactory.createMenuItem("WALLET_PASS", "1505");
		m_pass.setName("WALLET_PASS");
		walletMenu.getSubMenu().add(m_pass);

        walletMenu.getSubMenu ().add (new LWMenuSeparator());
        // isAutologinEnabled and setAutologinState find this checkbox by the command key
        // WALLET_EXP_SSO, so the key must not change.
        CheckboxMenuCommandItem expsso_menuItem = menuFactory.createCheckboxMenuItem("WALLET_EXP_SSO",
                                                                 "1514");
        expsso_menuItem.setName("WALLET_EXP_SSO");
        walletMenu.getSubMenu ().add (expsso_menuItem);

	walletMenu.getSubMenu().add (new LWMenuSeparator());
	// WALLET_JSAFE is in neither list in initClient, so it stays enabled when the other commands
	// are disabled.
	CheckboxMenuCommandItem FIPS_Mode_menuItem = menuFactory.createCheckboxMenuItem("WALLET_JSAFE",
								"1515");
	FIPS_Mode_menuItem.setName("WALLET_JSAFE");
	walletMenu.getSubMenu().add(FIPS_Mode_menuItem);
        // Give subclasses a chance to add their own items to the wallet
        // menu before the exit item.
        walletMenu.getSubMenu ().add (new LWMenuSeparator());
		// Subclass items go after this separator and before Exit, so Exit stays last. A subclass
		// that adds nothing leaves the separator directly above Exit.
		customizeWalletMenu (walletMenu);

        MenuCommandItem m_exit = menuFactory.createMenuItem("WALLET_EXIT", "1511");
        m_exit.setName("WALLET_EXIT");
		walletMenu.getSubMenu().add(m_exit);

		return walletMenu;
	}

    /**
     * Creates the operations menu.
     *
     * @return The operations menu.
     */
	private LWMenu createOperationsMenu()
	{
		LWMenu operationsMenu = menuFactory.createMenu("1520");
		operationsMenu.setName("OPERATIONS");

		MenuCommandItem m_create = menuFactory.createMenuItem("CERT_CREAT", "1301");
		// The component name differs from the command key. Enabling and disabling match on the
		// command key, so that key is the one the operation lists must use.
		m_create.setName("CERT_REQ_ADD");
		operationsMenu.getSubMenu().add(m_create);
		operationsMenu.getSubMenu().add (new LWMenuSeparator());

		MenuCommandItem m_imp_as_usercert =
 				menuFactory.createMenuItem("CERT_IMP", "1522");
		m_imp_as_usercert.setName("IMPORT_USER_CERT");
		operationsMenu.getSubMenu ().add (m_imp_as_usercert);
		MenuCommandItem m_imp_as_tc = menuFactory.createMenuItem("CERT_IMP_TC", "1523");
		m_imp_as_tc.setName("IMPORT_TRUST_CERT");
		operationsMenu.getSubMenu().add(m_imp_as_tc);
		operationsMenu.getSubMenu().add (new LWMenuSeparator());

		MenuCommandItem m_delete = menuFactory.createMenuItem("CERT_REM_CR", "1302");
		m_delete.setName("CERT_REM_CR");
		operationsMenu.getSubMenu().add(m_delete);
		MenuCommandItem m_rem_usercert = menuFactory.createMenuItem("CERT_REM_USERCERT", "1530");
		m_rem_usercert.setName("CERT_REM_USERCERT");
		operationsMenu.getSubMenu ().add (m_rem_usercert);
		MenuCommandItem m_rem_tc = menuFactory.createMenuItem("CERT_REM_TC", "1525");
		m_rem_tc.setName("CERT_REM_TC");
		operationsMenu.getSubMenu().add(m_rem_tc);
		operationsMenu.getSubMenu().add (new LWMenuSeparator());

		MenuCommandItem m_exp = menuFactory.createMenuItem("CERT_EXP_UC", "1527");
		m_exp.setName("CERT_EXP_UC");
		operationsMenu.getSubMenu().add(m_exp);
		MenuCommandItem m_exp_cr = menuFactory.createMenuItem("CERT_EXP_CR", "1528");
		m_exp_cr.setName("CERT_EXP_CR");
		operationsMenu.getSubMenu().add(m_exp_cr);

		operationsMenu.getSubMenu().add (new LWMenuSeparator());
		MenuCommandItem m_exp_tc = menuFactory.createMenuItem("CERT_EXP_TCR", "1529");
		// Named CERT_EXP_TC, but its command key is CERT_EXP_TCR, which is the key the operation
		// lists use.
		m_exp_tc.setName("CERT_EXP_TC");
		operationsMenu.getSubMenu().add(m_exp_tc);
		MenuCommandItem m_exp_all_tc = menuFactory.createMenuItem("CERT_EXP_TC_ALL", "1685");
		m_exp_all_tc.setName("CERT_EXP_TC_ALL");
		operationsMenu.getSubMenu().add(m_exp_all_tc);

		return operationsMenu;
	}

    /**
     * disable certain menu items and toolbar buttons
     *
     */
	private void disableOperationCommands(String[] walletOperations, String[] certOperations)
	{
		int i;

        // grab the menuBar
        LWMenuBar menuBar = ((OwmaApp)application).fetchMenuBar();

		LWMenu walletMenu = (LWMenu)(menuBar.getContent().getComponent(1));

		// disable wallet commands on both menu and toolbar
		for (i = 0; i < walletOperations.length; i++)
		{
			// Wallet commands are disabled on both menu and toolbar; certificate commands only on
			// the menu. The toolbar only holds the four wallet buttons made in createToolBar. A
			// key with no toolbar button, such as WALLET_CLOSE, simply matches nothing there.
			disableMenuItem(walletMenu, walletOperations[i]);
			disableToolBarButton(walletOperations[i]);
		}

		LWMenu certMenu = (LWMenu)(menuBar.getContent().getComponent(2));

		// disable certificate commands on menu
		for (i = 0; i < certOperations.length; i++)
		{
			disableMenuItem(certMenu, certOperations[i]);
		}

		// register the commands
		m_actionHandler.registerCommands(walletOperations, certOperations);
	}

    /**
     * disable certain menu items
	 *
     */
	public void disableWalletCommands(String[] walletOperations,
									  String[] certOperations)
	{
		int i;

        // grab the menuBar
        LWMenuBar menuBar = ((OwmaApp)application).fetchMenuBar();

		LWMenu walletMenu = (LWMenu)(menuBar.getContent().getComponent(0));

		// disable wallet commands on both menu and toolbars
		for (i = 0; i < walletOperations.length; i++)
		{
			disableMenuItem(walletMenu, walletOperations[i]);
			disableToolBarButton(walletOperations[i]);
		}

        LWMenu operationMenu = (LWMenu)(menuBar.getContent().getComponent(1));

		// disable certificate commands
		for (i = 0; i < certOperations.length; i++)
		{
			disableMenuItem(operationMenu, certOperations[i]);

		}

		// register the commands
		m_actionHandler.registerCommands(walletOperations, certOperations);
	}


	/**
     * disable LWMenuItem based on the command key
	 *
     */
	private void disableMenuItem(LWMenu menu, String commandKey)
	{
		Component menuItem = null;
		LWPopupMenu popupMenu = menu.getSubMenu();
		if (popupMenu == null)
			logMessage("Popup menu is null");

		// get the number of components on this menu
		int componentCount = popupMenu.getContent().getComponentCount();

		for(int i = 0; i < componentCount; i++)
		{
			// get the Nth MenuCommmandItem
			menuItem = popupMenu.getContent().getComponent(i);
			if (menuItem instanceof MenuCommandItem)
			{
				MenuCommandItem mci = (MenuCommandItem)menuItem;
				if (mci.getCommand().trim().equals(commandKey))
					mci.setEnabled(false);
			}
			else if (menuItem instanceof CheckboxMenuCommandItem)
			{
				CheckboxMenuCommandItem mci = (CheckboxMenuCommandItem)menuItem;
				if (mci.getCommand().trim().equals(commandKey))
					mci.setEnabled(false);
			}
		}

	}

    /**
     * disable toolbar button based on the command key
	 *
     */
	private void disableToolBarButton(String commandKey)
	{
		ToolBarCommandButton tbButton = null;
		ToolBarItem tbItem = null;

		int itemCount = toolBar.getItemCount();
		for (int i = 0; i < itemCount; i++)
		{
			tbItem = toolBar.getItem(i);
			if (tbItem instanceof ToolBarCommandButton)
			{
				tbButton = (ToolBarCommandButton) tbItem;
				if ((tbButton.getCommand()).equals(commandKey))
				{
					tbButton.setEnabled(false);
				}
			}
		}
	}


    /**
     * re-enable all menu and toolbar commands
     */
	public void enableAllCommands()
	{
        // grab the menuBar
		LWMenu menu = null;
        // Enables every item in the first two menus and every toolbar item, not just the ones
        // disableOperationCommands turned off. Whatever must stay off has to be disabled again
        // afterwards.
        LWMenuBar menuBar = ((OwmaApp)application).fetchMenuBar();
        menu = (LWMenu)(menuBar.getContent().getComponent(0));

		enableMenuItems(menu);
		enableToolBar();
		// enable all the certificate commands
		menu = (LWMenu)(menuBar.getContent().getComponent(1));
		enableMenuItems(menu);
	}

	/**
     * enable all menu items
	 *
     */

	private void enableMenuItems(LWMenu menu)
	{
		Component menuItem = null;
		LWPopupMenu popupMenu = menu.getSubMenu();
		if (popupMenu == null)
			logMessage("Popup menu is null");

		// get the number of components on this menu
		int componentCount = popupMenu.getContent().getComponentCount();

		for(int i = 0; i < componentCount; i++)
		{
			// get the Nth MenuCommmandItem
			menuItem = popupMenu.getContent().getComponent(i);
			if (menuItem instanceof MenuCommandItem)
			{
				MenuCommandItem mci = (MenuCommandItem)menuItem;
				mci.setEnabled(true);
			}
			else if (menuItem instanceof CheckboxMenuCommandItem)
			{
				CheckboxMenuCommandItem mci = (CheckboxMenuCommandItem)menuItem;
				mci.setEnabled(true);
			}
		}
	}

	public boolean isAutologinEnabled()
	{
		// get the wallet menu item
        LWMenuBar menuBar = ((OwmaApp)application).fetchMenuBar();
       	LWMenu menu = (LWMenu)(menuBar.getContent().getComponent(0));


		LWPopupMenu popupMenu = menu.getSubMenu();
		if (popupMenu == null)
			logMessage("Popup menu is null");

		// get the number of components on this menu
		int componentCount = popupMenu.getContent().getComponentCount();


		// search the checkbox items for the autologin item
		for(int i = 0; i < componentCount; i++)
		{
			// get the Nth MenuCommmandItem
			Component menuItem = popupMenu.getContent().getComponent(i);
			if (menuItem instanceof CheckboxMenuCommandItem)
			{
				CheckboxMenuCommandItem cmi = (CheckboxMenuCommandItem)menuItem;
				if (cmi.getCommand().equals("WALLET_EXP_SSO"))
				{
				    return cmi.getState();
				}
				else
				{
				    logMessage("Unable to find Autologin menu item");
				}
			}
		}
		// Also false when no WALLET_EXP_SSO checkbox is found, so an absent item looks the same as
		// an unchecked one.
		return false;
	}

	public boolean setAutologinState(boolean isChecked)
	{
		// get the wallet menu item
        LWMenuBar menuBar = ((OwmaApp)application).fetchMenuBar();
       	LWMenu menu = (LWMenu)(menuBar.getContent().getComponent(0));

		LWPopupMenu popupMenu = menu.getSubMenu();
		if (popupMenu == null)
			logMessage("Popup menu is null");

		// get the number of components on this menu
		int componentCount = popupMenu.getContent().getComponentCount();


		// search the checkbox items for the autologin item
		for(int i = 0; i < componentCount; i++)
		{
			// get the Nth MenuCommmandItem
			Component menuItem = popupMenu.getContent().getComponent(i);
			if (menuItem instanceof CheckboxMenuCommandItem)
			{
				CheckboxMenuCommandItem cmi = (CheckboxMenuCommandItem)menuItem;
				if (cmi.getCommand().equals("WALLET_EXP_SSO"))
				{
					cmi.setState(isChecked);
					// True means the checkbox was found and set; false means no checkbox with that
					// command key exists.
					return true;
				}
				else
				{
				    logMessage("Unable to find Autologin menu item");
				}
			}
		}
		return false;
	}

	/**
	 * Every toolbar item is enabled, not only command buttons as in disableToolBarButton.
	 */
	private void enableToolBar()
	{
		ToolBarItem tbItem = null;

		int itemCount = toolBar.getItemCount();
		for (int i = 0; i < itemCount; i++)
		{
			tbItem = toolBar.getItem(i);
			tbItem.setEnabled(true);
		}
	}

    /**
     * Shows the wallet manager's about dialog.
     */
    protected void showAboutBox()
    {
        AboutDialog dialog = new AboutDialog(
            (BufferedFrame)getContainer().getFrame(),
            messages.getMessage("1586", false));
        dialog.setName("About-OracleWalletManager");
        dialog.show();
    }

    /**
     * Creates the toolbar.
     *
     * @return A new ToolBar.
     */
    private ToolBar createToolBar()
    {
        // create and install a toolbar
        ToolBar toolBar = new ToolBar();
        ToolBarCommandButton tbButton = null;
        Image image1, image2, image3, image4 = null;
        ImageStrip imageStrip;

        // new wallet button
        image1 = imageLoader.getImage("1004");
        imageStrip = new ImageStrip(image1,16);
        // Button command keys match the wallet menu's keys, so disabling or enabling a key affects
        // the button and the menu item together.
        tbButton = new ToolBarCommandButton("WALLET_NEW", imageStrip);
        tbButton.setHelpText(messages.getMessage("1531", false));
        toolBar.addItem(tbButton);

        // open wallet button
        image1 = imageLoader.getImage("1005");
        imageStrip = new ImageStrip(image1,16);
        tbButton = new ToolBarCommandButton("WALLET_OPEN", imageStrip);
        tbButton.setHelpText(messages.getMessage("1532", false));
        toolBar.addItem(tbButton);

        // save wallet button
        image3 = imageLoader.getImage("1020");
        imageStrip = new ImageStrip(image3,16);
        tbButton = new ToolBarCommandButton("WALLET_SAVE", imageStrip);
        tbButton.setHelpText(messages.getMessage("1536", false));
        toolBar.addItem(tbButton);

        // delete wallet button
        image2 = imageLoader.getImage("1006");
        imageStrip = new ImageStrip(image2,16);
        tbButton = new ToolBarCommandButton("WALLET_DEL", imageStrip);
        tbButton.setHelpText(messages.getMessage("1533", false));
        toolBar.addItem(tbButton);

        return toolBar;
    }

	public void setCertStatus(int certStatus, int value)
	{
		// walletClient is null until initClient creates it; this and getCertStatus delegate to it.
		walletClient.setCertStatus(certStatus, value);
	}

	public int getCertStatus(int certStatus)
	{
		return walletClient.getCertStatus(certStatus);
	}

	@Override
	public ClientObject getClientObject()
	{
		return walletClient;
	}

	@Override
	public ActionHandler getActionHandler()
	{
		return m_actionHandler;
	}

    /**
     * reload the wallet tree and expand the wallet nodes
     */
	public void expandWalletTree ()
	{
		treeSource.reloadData ();

        // check the type of wallet and expand the appropriate node
        ClientObject client = getClientObject();
        // A subclass overriding getClientObject with another type gets the reloaded tree but no
        // expansion.
        if (!(client instanceof OwmoClient))
            return;

        OwmoClient ownClient = (OwmoClient)client;
        if (ownClient.isWalletExists()) {

            // Item 0 of the tree root is the single wallet node added by
            // WalletTreeDataSource.populateData. The child to expand is picked from the counts.
            // With no key pairs and 2 secrets it is child 1 + 2 = 3; with 3 key pairs and 2
            // secrets it is child 3 + 2 = 5.
            DTreeItem rootItem = getTree().getRoot().getItem(0);
            rootItem.setExpanded (true);
            if (ownClient.getKpCount() == 0)
                rootItem.getItem(1 + ownClient.secretCount()).setExpanded (true);
            else
                rootItem.getItem(ownClient.getKpCount() + ownClient.secretCount()).setExpanded (true);
        }

	}

    /**
     * A helper method that gets called while constructing a wallet menu.
     * Extending classes can override this method to add their own menu items.
     */
    protected void customizeWalletMenu(LWMenu m)
    {
    }

    /**
     * Called from initClient before createDetailComponent, so the client already exists when the
     * detail component is built.
     */
    protected OwmoClient createWalletClient ()
    {
        return new OwmoClient();
    }

    /**
     * Receives this while menus, toolbar and tree are not yet built; only walletClient is set at
     * that point.
     */
    protected WalletCommands createDetailComponent ()
    {
        return new WalletCommands (application, this);
    }

    public WalletCommands getDetailComponent()
    {
        return commands;
    }

    @Override
    public WalletCommands getWalletCommands()
    {
        return commands;
    }

    private void logMessage(String s)
    {
        Trace.trace("OwmaDetailComponent: " + s);
    }
}
