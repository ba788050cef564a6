package oracle.security.resources;

import java.util.ListResourceBundle;

/**
 * A bundle of countries for a choice list. Each row of getContents() is {ISO 3166 code, display
 * name}, in the order the names are listed, so a row's position is its index in the list.
 */
public abstract class CountryResourceBundle extends ListResourceBundle {

    /** The ISO code of the country that is selected when no other one is. */
    protected abstract String getDefaultCountryCode();

    /** The display names, in list order. */
    public String[] getCountryNames() {
        Object[][] rows = getContents();
        String[] names = new String[rows.length];
        for (int i = 0; i < rows.length; i++) {
            // The cast expects every row's second element to be a String.
            names[i] = (String) rows[i][1];
        }
        return names;
    }

    /** The list index of the country with this ISO code, or -1 when the list has none. */
    public int getIndex(String isoCode) {
        Object[][] rows = getContents();
        for (int i = 0; i < rows.length; i++) {
            // An unknown or null code gives -1, never an exception.
            if (rows[i][0].equals(isoCode)) {
                return i;
            }
        }
        return -1;
    }

    /** The list index of the default country. */
    public int getDefaultIndex() {
        // Gives -1 when the default code is not in the list, so callers must handle that before
        // selecting.
        return getIndex(getDefaultCountryCode());
    }

    /** The ISO code of the country with this display name, or null when the list has none. */
    public String getCountryCode(String displayName) {
        for (Object[] row : getContents()) {
            // The first row wins if two countries share a display name. Null or unknown names give
            // null.
            if (row[1].equals(displayName)) {
                return (String) row[0];
            }
        }
        return null;
    }
}
