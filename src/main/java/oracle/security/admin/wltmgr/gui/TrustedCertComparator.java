package oracle.security.admin.wltmgr.gui;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItemComparator;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItemData;

/**
 * Orders trusted certificate items, whose ids are "&lt;prefix&gt;:&lt;n&gt;", by n, so that the
 * tree order is the client's trusted certificate index order.
 */
public class TrustedCertComparator extends TreeItemComparator
{
    /**
     * @return <code>-1</code>, <code>0</code> or <code>1</code> as the number in the id of
     *         itemData1 is less than, equal to or greater than that of itemData2; <code>0</code>
     *         when either id has no ':'.
     */
    public int compare(TreeItemData itemData1, TreeItemData itemData2)
    {
        // lastIndexOf, so a prefix that itself holds ':' still works: "a:b:12" compares as 12.
        int colon1 = itemData1.id.lastIndexOf(':');
        int colon2 = itemData2.id.lastIndexOf(':');
        if (colon1 == -1 || colon2 == -1)
            return 0;
        // Numeric, not text, order: "x:9" comes before "x:10". A suffix that is not a whole int
        // throws NumberFormatException.
        int number1 = Integer.parseInt(itemData1.id.substring(colon1 + 1));
        int number2 = Integer.parseInt(itemData2.id.substring(colon2 + 1));
        // Explicit comparisons instead of number1 - number2, which could overflow for large
        // numbers of opposite sign.
        if (number1 < number2)
            return -1;
        else if (number1 == number2)
            return 0;
        else
            return 1;
    }
}
