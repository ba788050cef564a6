package oracle.security.admin.wltmgr.common;

import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CheckboxMenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MenuCommandItem;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * Builds the wallet manager's menus and menu items, labelled from the Owm message keys. A label
 * may mark its mnemonic with '&' and end with a tab and a shortcut ("&Wallet\tAlt+W"). Each menu
 * is named by its key and each item by its command, so they can be found by name.
 */
public class MenuFactory
{
    /** Message Bundle */
    protected static MessageBundle messages = new MessageBundle("Owm");

    /**
     * messages is shared by every instance; each constructor sets its package again before any
     * label is read.
     */
    public MenuFactory()
    {
        messages.setPackage("oracle.security.resources");
    }

    /**
     * Creates a menu labelled by the message msgKey. The shortcut after the tab is only shown in
     * the message text; the menu opens with its mnemonic.
     */
    public LWMenu createMenu(String msgKey)
    {
        String label = messages.getMessage(msgKey, false);
        // Example: "&Wallet", a tab and "Alt+W" become the label "Wallet" with mnemonic 'W'.
        int tab = label.indexOf('\t');
        if (tab >= 0)
            label = label.substring(0, tab);

        LWMenu menu;
        int amp = label.indexOf('&');
        // Only the first '&' counts. An '&' as the last character stays in the label and gives no
        // mnemonic.
        if (amp >= 0 && amp + 1 < label.length())
        {
            label = label.substring(0, amp) + label.substring(amp + 1);
            menu = new LWMenu(label);
            // Once the '&' is cut out, the mnemonic letter sits at index amp.
            menu.setMnemonic(Character.toUpperCase(label.charAt(amp)));
        }
        else
        {
            menu = new LWMenu(label);
        }
        menu.setName(msgKey);
        return menu;
    }

    /** Creates an item that issues command, labelled by the message msgKey. */
    public MenuCommandItem createMenuItem(String command, String msgKey)
    {
        // The item gets the message text unchanged, '&' and tab included.
        MenuCommandItem item =
            new MenuCommandItem(command, messages.getMessage(msgKey, false));
        item.setName(command);
        return item;
    }

    /** Creates a check box item that issues command, labelled by the message msgKey. */
    public CheckboxMenuCommandItem createCheckboxMenuItem(String command, String msgKey)
    {
        CheckboxMenuCommandItem item =
            new CheckboxMenuCommandItem(command, messages.getMessage(msgKey, false));
        item.setName(command);
        return item;
    }
}
