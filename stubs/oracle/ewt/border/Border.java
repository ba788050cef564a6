/* Stand-in for the outside UI toolkit's border base type (oracle.ewt), built on a Swing border. */
package oracle.ewt.border;

import javax.swing.border.AbstractBorder;

/**
 * Common base of the toolkit's borders. It is a Swing border, so a Swing component can show it
 * through setBorder.
 */
public abstract class Border extends AbstractBorder
{
}
