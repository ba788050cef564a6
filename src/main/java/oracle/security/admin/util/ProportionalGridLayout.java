package oracle.security.admin.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * A layout manager for a container that lays out
 * the components in a grid according to the proportional sizes
 * needed for columns. It can lay out the components in
 * a specific number of <b>rows</b> and <b>columns</b>.
 * The proportions are determined by a weight
 * that is passed into the constructor. All rows get
 * the same height.
 */

public class ProportionalGridLayout
    implements LayoutManager {
	
    private int  rows;
    private int  columns;
    private int[] columnWeights;
    private int  hgap;
    private int  vgap;

    /**
     * cw must have at least c entries. rows and columns are at least 1; components beyond rows
     * times columns go into more rows of the configured columns.
     */
    public ProportionalGridLayout( int r, 
									int c, 
									int[] cw) throws IllegalArgumentException {
	this(r, c, cw, 0, 0);
    }

    public ProportionalGridLayout( int r, 
									int c, 
									int[] cw,
									int horz, 
									int vert) throws IllegalArgumentException {

		if ((r < 1) || 
            (c < 1) || 
            (horz < 0) ||
			(vert < 0) ||
			cw.length < c)
			throw new IllegalArgumentException();
		
	
		rows    = r;
		columns = c;

		columnWeights = cw;
		hgap   = horz;
		vgap = vert;
    }

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    public Dimension preferredLayoutSize(Container parent) {
		Insets insets      = parent.getInsets();
		int    numComps    = parent.getComponentCount();
    	int    myRows      = rows;
    	int    myCols      = columns;

		if (myRows > 0 && numComps <= myRows * myCols) {
			// Columns are derived from the component count. For example, 7 components in 3 rows
			// gives 3 columns.
			myCols = (numComps + myRows - 1) / myRows;
		} else {
			myRows = (numComps + myCols - 1) / myCols;
		}

		int  [] rowSizes    = new int[myRows];
		// Sized by rows because each entry is the total width of one row.
		int  [] rowWidths   = new int[myRows];
		int i;

		for (i = 0; i < myRows; i++) {
			rowSizes[i] = 0;
			rowWidths[i]=0;
		}

		for (i = 0; i < numComps; i++) {
			Component comp = parent.getComponent(i);
			Dimension d    = comp.getPreferredSize();
			int    row  = i / myCols;

			rowWidths[row] += d.width;
			if (rowSizes[row] < d.height) 
			{
				rowSizes[row] = d.height;
			}
		}

		int w = 0;
		int h = 0;

		for (i = 0; i < myRows; i++) {
			h += rowSizes[i];
			if (w < rowWidths[i]) 
			{
				w = rowWidths[i];
			}
		}

		// Gaps use the configured rows and columns rather than the computed ones.
		return new Dimension(insets.left + insets.right + w + (columns - 1) * hgap,
							insets.top + insets.bottom + h + (rows - 1) * vgap);
    }

    public Dimension minimumLayoutSize(Container parent) {
		Insets insets   = parent.getInsets();
		int    numComps = parent.getComponentCount();
		int    myRows      = rows;
    	int    myCols      = columns;

		if (myRows > 0 && numComps <= myRows * myCols) {
			myCols = (numComps + myRows - 1) / myRows;
		} else {
			myRows = (numComps + myCols - 1) / myCols;
		}

		int  [] rowSizes    = new int[myRows];
		int  [] rowWidths   = new int[myRows];
		int i;

		for (i = 0; i < myRows; i++) {
			rowSizes[i] = 0;
			rowWidths[i] = 0;
		}

		for (i = 0; i < numComps; i++) {
			Component comp = parent.getComponent(i);
			Dimension d    = comp.getMinimumSize();
			int    row  = i / myCols;

			rowWidths[row] += d.width;

			if (rowSizes[row] < d.height) 
			{
				rowSizes[row] = d.height;
			}
		}
	
		int w = 0;
		int h = 0;

		for (i = 0; i < myRows; i++) {
			h += rowSizes[i];
			if (w <rowWidths[i]) 
			{
				w = rowWidths[i];
			}
		}

		return new Dimension(insets.left + insets.right + w + (columns - 1) * hgap,
							insets.top + insets.bottom + h + (rows - 1) * vgap);
    }

    public void layoutContainer(Container parent) {
		Insets insets   = parent.getInsets();
		int    numComps = parent.getComponentCount();
		int    myRows   = rows;
		int    myCols   = columns;

		// Returning early avoids laying out zero components into a grid.
		if (numComps == 0) {
			return;
		}

		if (myRows > 0 && numComps <= myRows * myCols) {
			myCols = (numComps + myRows - 1) / myRows;
		} else {
			myRows = (numComps + myCols - 1) / myCols;
		}
	
		int totalGapsWidth = (myCols - 1)* hgap;
		int widthWOInsets = parent.getSize().width - 
									(insets.left + insets.right);
		int heightWOInsets = parent.getSize().height - 
									(insets.top + insets.bottom);

		// sum of all column weights
		int factor = 0;
		for (int i = 0; i < columns; i++)
		{
			factor += columnWeights[i];
		}

		// Integer division leaves spare pixels unused on the right. For example, 100 px and
		// weights {1,2} give unit 33 and widths 33 and 66. A weight sum of zero throws
		// ArithmeticException.
		int unitWidth = (widthWOInsets - totalGapsWidth) / factor;
	
		// Widths are indexed by the configured column count, which the computed columns never
		// exceed.
		int   [] columnSizes = new int[columns];

		for (int i = 0; i < columns; i++) 
		{
			columnSizes[i] = unitWidth * columnWeights[i];
		}

		int unitHeight = (heightWOInsets - (myRows - 1)*vgap) /myRows;
		int x = insets.left;

		for (int col = 0 ; col < myCols ; col++) 
		{
			int y = insets.top;

			for (int row = 0 ; row < myRows ; row++) 
			{
				// Components fill the grid row by row, even though the loops go down each column
				// in turn.
				int i = row * myCols + col;					
				
				if (i < numComps) 
				{
					parent.getComponent(i).setBounds(x, y, 
										columnSizes[col], unitHeight);
				}
				
				y += unitHeight + vgap;
				
			}
			x += columnSizes[col] + hgap;
		}
    }
}
