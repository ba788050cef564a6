/* Stand-in for the outside sorting library's comparator (oracle.bali.share.sort). */
package oracle.bali.share.sort;

/**
 * Orders two objects: negative, zero or positive as a is before, equal to or after b.
 */
public interface Comparator
{
    int compare(Object a, Object b);
}
