/* Stand-in for the outside application container's tree row data (oracle.sysman.emSDK). */
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.awt.Image;

/** The data of one row of a tree level: id (also its type), displayed label and icon (the description
 * is not shown). */
public class TreeItemData
{
    public String id;
    public String type;
    final String label;
    final Image image;

    public TreeItemData(String id, String label, String description, Image image)
    {
        this.id = id;
        this.type = id;
        this.label = label;
        this.image = image;
    }
}
