package oracle.security.admin.wltmgr.owma;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItemComparator;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItemData;

/**
 * This class perform the compare based on the Certificate's ID.
 */
public class CertIdComparator extends TreeItemComparator
{

    /**
     * performs comparison between two objects
     *
       @return The value <code>0</code> if the certificate numbers are equal
                        or an id has no certificate number;
                        <code>-1</code> if itemData1 &lt; itemData2 and
                        <code>1</code> if itemData1 &gt; itemData2.
     */
    public int compare(TreeItemData itemData1, TreeItemData itemData2)
    {
        int certNumber = 0;
        // get certificate number from Itemdata1.getId
        int certPos = itemData1.id.indexOf("CERT");
        // An id without "CERT" compares equal to every other id, whatever the other id holds.
        if (certPos == -1)
            return 0;
        else
        {
            // The number is the text after the first "CERT" in the id. For example "CERT12"
            // against "CERT3" compares 12 with 3 numerically, so it sorts after. Any non-digit
            // text after CERT makes parseInt throw NumberFormatException.
            certNumber = Integer.parseInt(itemData1.id.substring(certPos + 4));
        }
        // get certificate number from Itemdata2.getId
        certPos = itemData2.id.indexOf("CERT");
        if (certPos == -1)
            return 0;
        else
        {
            int certNumber1 = Integer.parseInt(itemData2.id.substring(certPos + 4));
            if (certNumber < certNumber1)
                return -1;
            else if (certNumber == certNumber1)
                return 0;
            else
                return 1;
        }
    }
}
