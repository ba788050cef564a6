/*
 * Scans every main Java source for message-key uses and checks that the English resource bundle
 * defines each key found. Uses are found with a single regex, and calls made through resolveKey
 * add the registry variant with an "R" suffix. A lower bound on the number of keys found keeps a
 * broken scan from passing with nothing to check.
 */
package oracle.security.resources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

/**
 * Every message key the code passes to getMessage (directly or through resolveKey, which asks
 * for the key plus "R" in registry mode) or to the menu factory must be in the English bundle.
 */
class OwmMsgKeysTest {

    /**
     * Matches a getMessage, createMenu… or createCheckbox… call, an optional leading upper-case
     * string argument, an optional resolveKey( and then a quoted key of four digits and an
     * optional letter; getMessage(resolveKey("1234")) yields group 1 set and group 2 "1234", so
     * both "1234" and "1234R" are added.
     */
    private static final Pattern KEY_USE = Pattern.compile(
        "(?:getMessage|createMenu\\w*|createCheckbox\\w*)\\(\\s*(?:\"[A-Z_]+\"\\s*,\\s*)?"
        + "(resolveKey\\(\\s*)?\"(\\d{4}[A-Za-z]?)\"");

    @Test
    void englishBundleHasEveryKeyTheCodeAsksFor() throws IOException {
        Set<String> keys = new TreeSet<>();
        List<Path> sources;
        // The path is relative to the working directory, so the test must run from the project
        // root.
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            sources = files.filter(f -> f.toString().endsWith(".java")).collect(Collectors.toList());
        }
        for (Path source : sources) {
            Matcher use = KEY_USE.matcher(Files.readString(source));
            while (use.find()) {
                keys.add(use.group(2));
                if (use.group(1) != null) {
                    keys.add(use.group(2) + "R");
                }
            }
        }
        // More than 100 keys must be found; otherwise the regex or the path has broken and the
        // test would pass on nothing.
        assertTrue(keys.size() > 100, "the scan found too few keys: " + keys.size());

        ResourceBundle english = ResourceBundle.getBundle("oracle.security.resources.OwmMsg", Locale.ENGLISH);
        Set<String> missing = keys.stream().filter(key -> !english.containsKey(key))
                .collect(Collectors.toCollection(TreeSet::new));
        // Comparing against an empty set makes the failure message list every missing key, in
        // sorted order.
        assertEquals(Set.of(), missing, "keys missing from the English bundle");
    }
}
