/* Stand-in for the outside UI toolkit's text wrapper type (oracle.ewt), built on AWT font metrics. */
package oracle.ewt.textWrapper;

import java.awt.FontMetrics;
import java.util.List;

/**
 * Breaks text into lines that fit a width.
 */
public abstract class TextWrapper
{
    /** The lines of text, each at most width pixels wide in the given font where possible. */
    public abstract List<String> wrapText(String text, FontMetrics metrics, int width);
}
