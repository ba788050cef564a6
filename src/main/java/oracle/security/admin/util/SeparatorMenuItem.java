/*
 * Lazily creates one shared AWT MenuItem named SEPARATOR, and every later call returns that same
 * instance.
 */
package oracle.security.admin.util;

import java.awt.MenuItem;

public class SeparatorMenuItem {

  private static MenuItem separator = null;

  public static MenuItem getSeparator() {
    if( separator == null ) {
      separator = new MenuItem();
      separator.setName( "SEPARATOR" );
    }

    return separator;
  }
}
