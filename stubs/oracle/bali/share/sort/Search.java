/* Stand-in for the outside sorting library's binary search (oracle.bali.share.sort). */
package oracle.bali.share.sort;

/**
 * Binary search over the first slots of an array sorted by a comparator.
 */
public class Search
{
    /** The index of an element of data[0..count-1] equal to key, or -1 when there is none. */
    public static int bSearch(Object key, Object[] data, int count, Comparator comparator)
    {
        int low = 0;
        int high = count - 1;
        while (low <= high)
        {
            int middle = (low + high) >>> 1;
            int order = comparator.compare(data[middle], key);
            if (order < 0)
                low = middle + 1;
            else if (order > 0)
                high = middle - 1;
            else
                return middle;
        }
        return -1;
    }

    /**
     * Inserts key into data[0..count-1] after any equal elements, shifting later slots right, and
     * returns its index. data must have room for count + 1 elements.
     */
    public static int bSearchAndInsert(Object key, Object[] data, int count, Comparator comparator)
    {
        int low = 0;
        int high = count;
        while (low < high)
        {
            int middle = (low + high) >>> 1;
            if (comparator.compare(data[middle], key) <= 0)
                low = middle + 1;
            else
                high = middle;
        }
        System.arraycopy(data, low, data, low + 1, count - low);
        data[low] = key;
        return low;
    }
}
