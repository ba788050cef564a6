/* Stand-in for the outside application container's tree row data (oracle.sysman.emSDK). */
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.awt.Image;

/** The data of one row of a tree level: id (also its type), name, description and icon. The tree shows
 * the description: the trusted certificates' rows are named "TC0", "TC1"... and described by their
 * certificate's name, which their proxy takes back from the row's label. */
public class TreeItemData
{
    public String id;
    public String type;
    final String label;
    final Image image;

    public TreeItemData(String id, String name, String description, Image image)
    {
        this.id = id;
        this.type = id;
        this.label = description;
        this.image = image;
    }
}
