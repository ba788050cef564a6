/* Stand-in for the outside UI toolkit's word-wrapped label (oracle.ewt), built on a Swing component. */
package oracle.ewt.multiLineLabel;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;

import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WordWrapper;

/**
 * A label of several lines: the text is wrapped to the label's width by its text wrapper.
 * Before it has a width it wraps at PREFERRED_WRAP_WIDTH pixels; once laid out it asks for the
 * height its lines need at its real width.
 */
public class MultiLineLabel extends JComponent
{
    private static final int PREFERRED_WRAP_WIDTH = 400;

    private final TextWrapper textWrapper;
    private final String text;
    private int alignment = 1;

    public MultiLineLabel(String text)
    {
        this(WordWrapper.getTextWrapper(), text);
    }

    public MultiLineLabel(TextWrapper textWrapper, String text)
    {
        this.textWrapper = textWrapper;
        this.text = text == null ? "" : text;
        LookAndFeel.installColorsAndFont(this, "Label.background", "Label.foreground", "Label.font");
    }

    /** alignment of each line: the toolkit's 1 = left, 2 = right, 3 = centre. */
    public void setAlignment(int alignment)
    {
        this.alignment = alignment;
        repaint();
    }

    public Dimension getPreferredSize()
    {
        if (isPreferredSizeSet())
            return super.getPreferredSize();
        Insets insets = getInsets();
        FontMetrics metrics = getFontMetrics(getFont());
        int wrapWidth = getWidth() > 0 ? getWidth() - insets.left - insets.right : PREFERRED_WRAP_WIDTH;
        List<String> lines = textWrapper.wrapText(text, metrics, wrapWidth);
        int widest = 0;
        for (String line : lines)
            widest = Math.max(widest, metrics.stringWidth(line));
        return new Dimension(widest + insets.left + insets.right,
                             lines.size() * metrics.getHeight() + insets.top + insets.bottom);
    }

    public Dimension getMinimumSize()
    {
        return getPreferredSize();
    }

    public void setBounds(int x, int y, int width, int height)
    {
        boolean widthChanged = width != getWidth();
        super.setBounds(x, y, width, height);
        // A new width can change the number of lines; lay out again when the height no longer fits.
        if (widthChanged && getPreferredSize().height != height)
            SwingUtilities.invokeLater(this::revalidate);
    }

    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        g.setColor(getForeground());
        g.setFont(getFont());
        Insets insets = getInsets();
        FontMetrics metrics = g.getFontMetrics();
        int innerWidth = getWidth() - insets.left - insets.right;
        int y = insets.top + metrics.getAscent();
        for (String line : textWrapper.wrapText(text, metrics, innerWidth))
        {
            int lineWidth = metrics.stringWidth(line);
            int x = insets.left;
            if (alignment == 3)
                x += (innerWidth - lineWidth) / 2;
            else if (alignment == 2)
                x += innerWidth - lineWidth;
            g.drawString(line, x, y);
            y += metrics.getHeight();
        }
    }
}
