/* Stand-in for the outside UI toolkit's word wrapper (oracle.ewt), built on AWT font metrics. */
package oracle.ewt.textWrapper;

import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.List;

/**
 * Wraps text at spaces; line breaks in the text are kept; a word wider than the line stands alone.
 */
public class WordWrapper extends TextWrapper
{
    private static final WordWrapper sharedWrapper = new WordWrapper();

    public static TextWrapper getTextWrapper()
    {
        return sharedWrapper;
    }

    public List<String> wrapText(String text, FontMetrics metrics, int width)
    {
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split("\n", -1))
        {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" "))
            {
                if (line.length() > 0 && metrics.stringWidth(line + " " + word) > width)
                {
                    lines.add(line.toString());
                    line.setLength(0);
                }
                if (line.length() > 0)
                    line.append(' ');
                line.append(word);
            }
            lines.add(line.toString());
        }
        return lines;
    }
}
