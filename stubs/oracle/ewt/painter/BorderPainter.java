/* Stand-in for the outside UI toolkit's border painter (oracle.ewt), holding a Swing border. */
package oracle.ewt.painter;

/**
 * Paints a container's border. It carries the Swing border that the container shows.
 */
public class BorderPainter
{
    private final javax.swing.border.Border border;

    public BorderPainter(javax.swing.border.Border border)
    {
        this.border = border;
    }

    public javax.swing.border.Border getBorder()
    {
        return border;
    }
}
