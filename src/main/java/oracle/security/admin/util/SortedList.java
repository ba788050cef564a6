package oracle.security.admin.util;

import java.util.Enumeration;
import java.util.Vector;

import oracle.bali.share.sort.Comparator;
import oracle.bali.share.sort.Search;
import oracle.bali.share.sort.Sort;

/*
 * SortedList is an abstract class that extends Vector to add
 * a sorting subsystem to the Vector functionality.
 *
 * Classes deriving from SortedList have only to implement methods
 * to force the Vector to contain valid objects and define what
 * "sorted" means for their type of object.
 */

public abstract class SortedList
    extends Vector implements Comparator
{
     /**
      * Extends a raw Vector and reads elementData and elementCount directly. Subclasses must keep
      * every element accepted by checkElement and comparable by compareElements.
      */
     static final long serialVersionUID = 1613063033080804554L;
     // field currently used for sorting and comparison
     protected int sortField           = 0;

     // field identifying an element as unique
     protected int keyField = 0;

     // index returned when an element is not found
     public static final int ITEM_NOT_FOUND = -1;

     /************************************************************************
     * Methods defining how Vector objects must validate themselves
     ***********************************************************************/
     // constructor:
     /**
      * SortedList constructor.  Derived classes call it with the index
      * of the field to use as the key field for the list.
      *
      * The list is initially sorted by the key field.
      *
      * @param key field used for object identification
     */
     public SortedList (int keyField)
     {
          this.keyField = keyField;
          // The list starts out sorted by its key, so the key-based searches can use binary search
          // straight away.
          sortField     = keyField;
     }

     /**
      * Compares elementA to elementB, using "field" for the comparison.
     */
     abstract public int compareElements(Object elementA, Object elementB,
         int field);

     /**
      * Validates an incoming element; called by insertSorted().
      * If the element is invalid for the list, throws a ClassCastException.
      *
      * @param elem candidate element
      * @exception java.lang.ClassCastException candidate element was invalid
     */
     abstract public void checkElement(Object elem)
         throws ClassCastException;

     // basic methods
     /**
      * Gets the field value used for comparisons and sorting
      *
      * @return sort field valye used for compareElements comparison
     */
     public final int getSortField ()
     {
          return sortField;
     }

     /**
      * Gets the field value used to locate list item for item operations
      *
      * @return internal key field
     */
     public final int getKeyField ()
     {
          return keyField;
     }

     /**
      * Simplification of a common condition:  whether or not the list
      * is currently sorted by the internal key field.
      *
      * @return flag showing whether the list is sorted by the internal key field
     */
     public final boolean isSortedByKey ()
     {
          return (keyField == sortField);
     }

     /**
      * is this list in order with regard to the sort field?
      *
      * @return flag indicating the list is currently in sorted order
     */
     public boolean isSorted ()
     {
          return isSortedBy(sortField);
     }

     /**
      * is this list sorted by the indicated field?
      *
      * @param field field criterion (sort field)
      * @return flag indicating the list is currently in sorted order by "field"
     */
     public boolean isSortedBy (int field)
     {
          // Empty and one-element lists count as sorted.
          for (int i=1; i<elementCount; i++)
          {
               if (compareElements(elementData[i-1],
                                   elementData[i], field) > 0)
                    return false;
          }
          return true;
     }

     /************************************************************************
     * SortedList basic methods
     ***********************************************************************/
     /**
      * compares two list items by the current sort field.
      *
      * @param objectA first object to compare
      * @param objectB second object to compare
      * @return comparison result
     */
     public final int compare (Object objectA, Object objectB)
     {
          return compareElements(objectA, objectB, sortField);
     }

     /**
      * searches a sorted list for a given item, using the current sort field.
      *
      * @param object item for which to search
      * @return index of item, or ITEM_NOT_FOUND if not found
     */
     public final synchronized int searchSorted (Object object)
     {
          // Binary search is only meaningful when the list is actually ordered by sortField; the
          // result is undefined otherwise.
          return Search.bSearch(object, elementData, elementCount, this);
     }

     /**
      * locates a specified object in the vector list by its key field,
      * regardless of vector order.
      *
      * @param object object to check against list
      * @return index of object, or ITEM_NOT_FOUND if not found
     */
     public final synchronized int indexOfItem (Object object)
     {
          // When the sort field is the key, binary search by the key applies; otherwise a linear
          // scan compares keys only.
          if (isSortedByKey()) // key field not necessarily sort field
          {
               return Search.bSearch(object, elementData, elementCount, this);
          }
          else
          {
               for (int i=0; i<elementCount; i++)
               {
                    if (compareElements(elementData[i], object, keyField) == 0)
                         return i;
               }
               return ITEM_NOT_FOUND;
          }
     }

     /**
      * sorts elements in list using current sort field.
      *
      * this just uses the Sort.qSort routine
     */
     public final synchronized void sortElements ()
     {
          Sort.qSort(elementData, elementCount, this);
     }

     /**
      * resets the field used for sorting and comparison to the indicated
      * field, and resorts the list if it is not empty and the field is
      * not zero.
      *
      * @param field field to sort by
     */
     public final synchronized void setSortField (int field)
     {
          sortField = field;
          // A sort field of 0 is stored but never triggers a resort, so the list keeps its current
          // order.
          if (elementCount > 0 && sortField != 0)
          {
             // resort if necessary
             Sort.qSort(elementData, elementCount, this);
          }
     }

     /**
      * items inserted into a SortedList wind up sorted.
      *
      * this routine replaces an existing data element if its key field
      * matches the element being inserted.
      *
      * if the list is sorted by non-key, then we search linearly for the item
      * with a matching key.
      *
      * @param element incoming element
      * @exception java.lang.ClassCastException candidate element was invalid
      * @return index of the inserted or replaced element
     */
     public final synchronized int insertSorted (Object element)
         throws ClassCastException
     {
          // validation, increase size of vector if necessary
          int rc = ITEM_NOT_FOUND;
          // Validation runs before anything is changed, so a ClassCastException leaves the list
          // untouched.
          checkElement(element);

          log("AdminSortedList: insert: elementCount = " + elementCount);

          // Grows the backing array here because bSearchAndInsert writes straight into
          // elementData.
          ensureCapacity (elementCount + 1);


          // An element whose key matches an existing one replaces it at the same index, which may
          // put the list out of sort order.
          if (!isSortedByKey())
          {
               // need to do a linear search across all elements for
                 // any equal item.
               log("is sorted by non key");
               for (int i=0; i<elementCount; i++)
               {
                    if (compareElements(element, elementData[i], keyField)
                         == 0)
                    {
                         log("find element at " + i);
                         rc = i;
                         elementData[rc] = element;
                         break;
                    }
               }
               if (rc == ITEM_NOT_FOUND)
               {
                    //not found case
                    rc = Search.bSearch(element, elementData, elementCount,
                         this);
                    log("nonkey, ITEM_NOT_FOUND, index = " + rc);

                    if (rc == ITEM_NOT_FOUND)
                    {
                         rc = Search.bSearchAndInsert(element, elementData,
                              elementCount, this);
                              log("nonkey, ITEM_NOT_FOUND, bSearchAndInsert index = " + rc);
                         // bSearchAndInsert only shifts elements within the array, so the count is
                         // raised here by hand.
                         ++elementCount;
                    }
                    else
                    {
                         // insertElementAt already increments elementCount, so there is no manual
                         // increment on this path.
                         this.insertElementAt(element, rc);
                         log("nonkey, ITEM_NOT_FOUND, insertElementAt index = " + rc);
                    }
               }
          }
          else
          {
            log("is sorted by key");
               // The sort field is swapped for the search and then restored. It is already equal
               // to the key on this path, and no other thread can interleave because the method is
               // synchronized.
               int savedSort = sortField;
               sortField = keyField;
               rc = Search.bSearch(element, elementData, elementCount, this);
               log("index = " + rc);
               sortField = savedSort;
               if (rc != ITEM_NOT_FOUND)
               {
                 //override old element.
                 log("replace old element");
                    elementData[rc] = element;
               }
               else
               {
                 log("Search.ITEM_NOT_FOUND");
                    rc = Search.bSearchAndInsert(element, elementData,
                         elementCount, this);
                    // The list grew inside the array but Vector does not know it, so elementCount
                    // is updated here.
                    ++elementCount;
               }
          }
          return rc;
     }

     /**
      * removes the first element whose key field matches the given element.
      *
      * @param element candidate object
      * @return removed element or null if item not found.
     */
     public final synchronized Object removeItem (Object element)
     {
          Object rc = null;
          // Only the first key match is removed. Returns null if no element matches.
          if (!isSortedByKey())
          {
               // need to do a linear search across all elements for
                 // any equal item.
               for (int i=0; i<elementCount; i++)
               {
                    if (compareElements(element, elementData[i], keyField)
                         == 0)
                    {
                         rc = elementData[i];
                         removeElementAt(i);
                         break;
                    }
               }
          }
          else
          {
               int savedSort = sortField;
               sortField = keyField;
               int index = Search.bSearch(element, elementData, elementCount,
                    this);
               sortField = savedSort;

               if (index != ITEM_NOT_FOUND) //removeElementAt(-1) fails.
               {
                    rc = elementData[index];
                    removeElementAt(index);
               }
          }
          return rc;
     }

     /**
      * inserts into symDiffList every element of this list that is not
      * in "list", comparing by the current sort field.  A copy of "list"
      * is sorted by that field first; this list is expected to be sorted
      * by it already.
      *
      * @param list SortedList object to compare to "this"
      * @param symDiffList SortedList receiving elements in "this" but not in "list"
     */
     public final void diffInto (SortedList list, SortedList symDiffList)
     {
          // A clone of list is re-sorted, so the argument keeps its own order.
          SortedList he = (SortedList)list.clone();
          he.setSortField(sortField);
          Enumeration myElems = elements();
          Enumeration hisElems = he.elements();
          Object x = null;
          Object y = null;

          // This is a merge walk over two ordered sequences. It is correct only if this list is
          // already sorted by sortField.
          while (myElems.hasMoreElements() && hisElems.hasMoreElements())
          {
               x = myElems.nextElement();
               y = hisElems.nextElement();
               while (compare(x, y) != 0)
               {
                    if (compare(x, y) > 0)
                    {
                         if (hisElems.hasMoreElements())
                         {
                              y = hisElems.nextElement();
                         }
                         else
                         {
                              // If the other list runs out while x is still larger, x is unmatched
                              // and goes to the output.
                              symDiffList.insertSorted(x);
                              break;
                         }
                    }
                    else // list2 > list1
                    {
                         symDiffList.insertSorted(x);
                         if (myElems.hasMoreElements())
                         {
                              x = myElems.nextElement();
                         }
                         else
                              break;
                    }
               }
          }
          // Every element of this list left after the other list is exhausted has no match.
          while (myElems.hasMoreElements())
          {
               x = myElems.nextElement();
               symDiffList.insertSorted(x);
          }
     }

     /**
      * like diffInto(), but works on a copy of "this" sorted by the
      * indicated field, leaving "this" unchanged.
      *
      * @param list SortedList object to compare to "this"
      * @param symDiffList SortedList for elements in "this" but not in "list"
      * @param sortField field to compare by
     */
     public final void diffIntoSorted (SortedList list, SortedList symDiffList,
         int sortField) // list and this must be same class
     {
          // Works on a clone, so this list keeps its order while being compared by another field.
          SortedList me = (SortedList)clone();
          me.setSortField(sortField);
          me.diffInto (list, symDiffList);
     }

     /**
      * computes the difference of two sorted lists of the same class by
      * their key field.  Elements only in list1 go to newPlusChange1,
      * elements only in list2 go to delPlusChange2, and elements whose keys
      * match but which differ by the key field combined with "flags" go to
      * change1 (list1's version) and change2 (list2's version).  Output
      * lists that are null are skipped; the others are cleared first.
      * list1 and list2 are left unchanged.
      *
      * @param list1 SortedList #1 object in the same class as list2
      * @param list2 SortedList #2 object in the same class as list1
      * @param newPlusChange1 SortedList for elements only in list1
      * @param delPlusChange2 SortedList for elements only in list2
      * @param change1 SortedList for changed elements of list1
      * @param change2 SortedList for the corresponding elements of list2
      * @param flags fields to use when comparing matching elements
      */
     final static public void diffLists (
         SortedList list1, SortedList list2,
         SortedList newPlusChange1,
         SortedList delPlusChange2,
         SortedList change1,
         SortedList change2,
         int flags)
     {
          // Works on clones, so setSortField cannot reorder the callers' lists.
          SortedList me = (SortedList)list1.clone();
          SortedList he = (SortedList)list2.clone();
          Object x = null;
          Object y = null;

          // clear the output lists
          if (newPlusChange1 != null)
               newPlusChange1.removeAllElements();
          if (delPlusChange2 != null)
               delPlusChange2.removeAllElements();
          if (change1 != null)
               change1.removeAllElements();
          if (change2 != null)
               change2.removeAllElements();

          int indexingField = list1.getKeyField();
          me.setSortField(indexingField);
          he.setSortField(indexingField);

          if (newPlusChange1 != null)
               newPlusChange1.setSortField(indexingField);
          if (delPlusChange2 != null)
               delPlusChange2.setSortField(indexingField);
          if (change1 != null)
               change1.setSortField(indexingField);
          if (change2 != null)
               change2.setSortField(indexingField);

          // diff everything on the key (whatever that is) and return
          flags |= indexingField;

          Enumeration myElems = me.elements();
          Enumeration hisElems = he.elements();
          while (myElems.hasMoreElements() && hisElems.hasMoreElements())
          {
               x = myElems.nextElement();
               y = hisElems.nextElement();

               // Two-pointer merge on the key. The smaller side's element has no partner and goes
               // to its "only in" list.
               while (me.compare(x, y) != 0)
               {
                    if (me.compare(x, y) > 0)
                    {
                         if (delPlusChange2 != null)
                              delPlusChange2.insertSorted(y);
                         if (hisElems.hasMoreElements())
                         {
                              y = hisElems.nextElement();
                         }
                         else
                         {
                              if (newPlusChange1 != null)
                                   newPlusChange1.insertSorted(x);
                              break;
                         }
                    }
                    else
                    {
                         if (newPlusChange1 != null)
                              newPlusChange1.insertSorted(x);
                         if (myElems.hasMoreElements())
                         {
                              x = myElems.nextElement();
                         }
                         else
                         {
                             if (delPlusChange2 != null)
                                   delPlusChange2.insertSorted(y);
                              break;
                         }
                    }
               }

               // same key but different contents
               if (me.compare(x, y) == 0 &&
                   me.compareElements(x, y, flags) != 0)
               {
                    if (change1 != null)
                         change1.insertSorted(x);
                    if (change2 != null)
                         change2.insertSorted(y);
               }
          }
          // flush whichever of the changelist elements is "ahead"

          // us:
          while (myElems.hasMoreElements())
          {
               x = myElems.nextElement();
               if (newPlusChange1 != null)
                    newPlusChange1.insertSorted(x);
          }
          // them:
          while (hisElems.hasMoreElements())
          {
               x = hisElems.nextElement();
               if (delPlusChange2 != null)
                    delPlusChange2.insertSorted(x);
          }
     }

     /**
      * compares two boolean flags.
      *
      * @param oldFlags first flag
      * @param newFlags second flag
      * @return 0 if equal, 1 if only the first is set, -1 if only the second is set
     **/
     public int compareFlags(boolean oldFlags, boolean newFlags)
     {
          // Orders true after false. For example, (true, false) gives 1 and (false, true) gives
          // -1.
          int compareFlags = 0;

          if (oldFlags != newFlags)
          {
               if (oldFlags)
               {
                    compareFlags = 1;
               }
               else
               {
                    compareFlags = -1;
               }
          }
          return compareFlags;
     }

    // debug print routine; does nothing here
     protected void log(String s)
     {
     }
}
