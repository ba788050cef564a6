/* Stand-in for the outside UI toolkit's lightweight container (oracle.ewt), built on Swing's JPanel. */
package oracle.ewt;

import javax.swing.JPanel;

import oracle.ewt.painter.BorderPainter;

/**
 * A lightweight panel. Borders of the toolkit are Swing borders, so setBorder takes them directly.
 */
public class EwtContainer extends JPanel
{
    public EwtContainer()
    {
    }

    public void setBorderPainter(BorderPainter borderPainter)
    {
        setBorder(borderPainter == null ? null : borderPainter.getBorder());
    }
}
