/* Stand-in for the outside sorting library's array sort (oracle.bali.share.sort). */
package oracle.bali.share.sort;

import java.util.Arrays;

/**
 * Sorts the first slots of an array in place.
 */
public class Sort
{
    /** Sorts data[0..count-1] ascending by the comparator. */
    public static void qSort(Object[] data, int count, Comparator comparator)
    {
        Arrays.sort(data, 0, count, comparator::compare);
    }
}
