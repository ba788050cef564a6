/* Stand-in for the outside application container's right-click menu source (oracle.sysman.emSDK). */
package oracle.sysman.emSDK.client.guiComponent.popupMenu;

import java.util.Vector;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;

/** A tree proxy that supplies the command items of the right-click menu of its node. */
public interface PopupMenuSource
{
    Vector getRMenuCommandItems(TreeItem item);
}
