package oracle.security.admin.util;

import java.util.StringTokenizer;
import java.util.Vector;

public class DistinguishedNameUtil
{
    /**
     * Re-order the DN in the high order
     *
     * @param oldName String
     * @return String
     */
    protected String orderHigh(String oldName)
    {
      trace("orderHigh: enter..");
      return orderDn(oldName,false);
    }

  /**
   * 
   * Order the DN in the low order
   * 
   * @return String
   * @param String oldName
   */
    protected String orderLow(String oldName)
    {
      trace("orderLow: enter..");
      return orderDn(oldName,true);
    }
    
    // order a dn as per the specified order (high or low)


    /**
     *
     * Order the DN in the high to low order
     * @param oldName String
     * @param oid boolean
     * @return String
     */
    protected String orderDn(String oldName, boolean oid)
    {
      // A DN whose first RDN attribute is "cn" is treated as high order. For example, "cn=a,o=b"
      // is high and "o=b,cn=a" is low.
      String target = "cn";//default search criteria
      boolean reverse = false;//default reverse flag
      String newName = oldName;

      trace("orderDN: enter for [" + oldName + "]..");

      try
      {
        // A name without a comma or without "=" makes these calls return null, and the exception
        // is caught. The name is then returned unchanged.
        String lval = substringBefore(oldName,",",false);
        lval = substringBeforeLast(lval,"=");
        if (lval.equalsIgnoreCase(target))
        {
          trace("the DN is is in high order..");
          // With oid true the result is always low order; with oid false it is always high order.
          reverse = oid;//reverse a high order DN when oid is set
        }
        else
        {
          trace("the DN is is in low order..");
          reverse = !oid;//reverse a low order DN when oid is not set
        }
      }
      catch (Exception e)
      {
        trace("orderDN: Exception [" + e.toString() + "]");
        //just return the original name
      }

      // reverse flag tells us if we have to reverse, if it does go ahead
      if (reverse)
      {
        trace("reversing the DN..");
        newName = reverseDn(oldName);
      }

      return newName;
    }
    
    // reverse a distinguished name

  /**
   * Reverse a distinguished name
   * 
   * @return String
   * @param String oldName
   */
    protected String reverseDn(String oldName)
    {
      String name = null; //the thing element
      Vector stack = new Vector();//Data Structure to reverse the elements of the DN
      String newName = null;
      String rem = null; //to keep track of what is left
      String remLine = ""; //to keep track of the line comming out during reverse

      trace("reverseDN: entry for [" + oldName + "]");

      // The trailing comma makes the loop pick up the last RDN. Commas escaped inside values are
      // still split.
      rem = oldName + ","; //append a comma to the oldName
      do
      {
        name = substringBefore(rem,",",false);
        rem = substringAfter(rem,",");
        trace("reverseDN: adding [" + name + "] to stack..");
        stack.addElement(name);
      }
      while (rem.length() > 0);

      // Popping the stack in reverse order turns "a,b,c" into "c,b,a".
      for (int i = stack.size() - 1; i >= 0 ; i--)
      {
        name = (String) stack.elementAt(i);
        remLine += name;

        if (i != 0)//not the last one
           remLine += ",";
      }
      newName = remLine;

      return newName;
    }

  /**
   *
   * get the attribute from the name
   * 
   * @return String
   * @param String name
   * @param String sep
   * @param String attr
   */

    public String getAttribute(String name, String sep, String attr)
    {
      StringTokenizer parser;
      String token = null;
      trace("getAttr: enter for [" + name + "] seperated by [" + sep + "]");
      // When nothing matches, the result is the literal text "null", not a null reference.
      String result = new String("null");

      if ( name != null )
      {
         // Both sides are upper-cased, so the match ignores case but the returned value is also
         // upper-cased.
         name = name.toUpperCase();
         if ( attr != null) {
             attr = attr.toUpperCase();
             trace("getAttr: looking for [" + attr + "] in [" + name +"]");
         }

        // break down into tokens
        try
        {
          for(parser = new StringTokenizer(name,sep);parser.hasMoreTokens();)
          {
            token = parser.nextToken();
            if ( token.startsWith(attr + "=") )
            {
              // Skips the attribute name and the "=". For example, "CN=BOB" with attr "CN" gives
              // "BOB". A null attr matches no token.
              result = token.substring(attr.length()+1);
              break;
            }
          } // for loop
        }
        catch (Exception e)
        {
          trace("getAttr: cannot parse token at [" + sep + "] Exception : [" + e.toString()+"]");
          result = new String("null");
        }
      }
      return result; 
    }

  /**
   * Get the substring before the given delimeter.  If last is true,
   * the last occurrance of the delimeter is used instead of the first
   * occurrance.
   * 
   * @param line The input string
   * @param delim The search string to match
   * @param last Flag specifying if first or last occurrence of delim
   *        should be used
   * @return The substring before the delimeter
   */

  public String substringBefore(String line, String delim, boolean last) {
    if (line == null)
      return null;
    trace("getLHS: for [" + delim + "] in [" + line + "]");
    int delim_index = last? line.lastIndexOf(delim): line.indexOf(delim);
    // Returns null when the delimiter is absent, so callers cannot tell that apart from a null
    // input.
    if (delim_index < 0)
      return null;
    return line.substring(0, delim_index);
  } // end of substringBefore


  /**
   * Get the substring before the last occurrence of the given delimeter.
   * 
   * @param line The input string
   * @param delim The search string to match
   * @return The substring before the last delimeter
   * @see #substringBefore(String,String,boolean)
   */

  public String substringBeforeLast(String line, String delim) {
    return substringBefore(line, delim, true);
  } // end of substringBeforeLast


  /**
   * Get the substring after the first occurrence of the given
   * delimeter.
   * 
   * @param line The input string
   * @param delim The search string to match
   * @return The substring after the first delimeter
   */

  public String substringAfter(String line, String delim) {
    if (line == null)
      return null;
    int delim_index = line.indexOf(delim);
    if (delim_index < 0)
      return null;
    return line.substring(delim_index + delim.length());
  } // end of substringAfter

    protected void trace(String message)
    {
      String appendage = "AdminStringUtil: ";

      // general message
      Trace.trace(appendage + message);
    }

}
