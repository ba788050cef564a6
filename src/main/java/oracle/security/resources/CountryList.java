package oracle.security.resources;

import java.text.Collator;
import java.util.Arrays;
import java.util.Locale;

/**
 * The countries of the certificate request dialog: every ISO 3166 country the JDK knows, with its
 * English name, sorted by name. The default is the United States.
 */
public class CountryList extends CountryResourceBundle {

    /**
     * Built once when the class loads; every later lookup reuses the same sorted rows.
     */
    private static final Object[][] countries = listCountries();

    private static Object[][] listCountries() {
        String[] codes = Locale.getISOCountries();
        Object[][] rows = new Object[codes.length][];
        for (int i = 0; i < codes.length; i++) {
            rows[i] = new Object[] {codes[i], new Locale("", codes[i]).getDisplayCountry(Locale.ENGLISH)};
        }
        // A Collator sorts names in English order rather than by raw char codes.
        Collator byName = Collator.getInstance(Locale.ENGLISH);
        Arrays.sort(rows, (first, second) -> byName.compare(first[1], second[1]));
        return rows;
    }

    protected Object[][] getContents() {
        return countries;
    }

    protected String getDefaultCountryCode() {
        // Its list index depends on the sort, so callers get the index through getDefaultIndex.
        return "US";
    }
}
