package oracle.security.admin.wltmgr.gui;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.TextEvent;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.util.ClipboardProxy;

/**
 * This class implements a general text area. A text area displays plain text
 * and allows for editing.
 *
 * @see oracle.ewt.lwAWT.lwText.LWTextComponent
 * @see oracle.ewt.lwAWT.lwText.LWTextArea
 * @see java.awt.TextArea
 */

public class PastableTextArea extends LWTextArea 
{
    /**
     * Constructs an empty untitled <code>TextArea</code> view.
     */
    public PastableTextArea()
    {
    }

    /**
     * Constructs a default text view showing the
     * specified text.
     *
     * @param text the text to display
     */
    public PastableTextArea(String text) 
    {
    super(text);
    }

    /**
     * Constructs a default text view showing the
     * specified text.
     *
     * @param text the text to display
     * @param rows the number of rows in the textarea
     * @param columns the number of columns in the textarea
     */
    public PastableTextArea(String text, int rows, int columns) 
    {
        super(text,rows,columns);
    }
    
    /**
     * Tells if it's OK to paste the given transferable.
     * <p>
     *
     * @param transferable the <code>Transferable</code> that we're
     *           interested in pasted
     * @return true if the given <code>Transferable</code> can be pasted into
     *           this TextArea; false otherwise
     */
    public boolean isOKToPaste(Transferable transferable)
    {
	// A NullPointerException from the superclass check counts as pastable rather than stopping the
	// paste.
	boolean retVal = true;
	try{
	    retVal = super.isOKToPaste(transferable);
	}
	catch(NullPointerException npe){
	    retVal = true;
	}
	return retVal;
    }
    
    /**
     * Pastes the contents of the clipboard (The transferable that is returned
     * from the current object).
     * <p>
     * Note that this is an area in which specified by the current selection
     * range, will get replaced by the contents of the clipboard.
     *
     */
    public void paste()
    {
	ClipboardProxy systemClipboard = ClipboardProxy.getSystemClipboard();

	// With no clipboard contents, or contents refused by isOKToPaste, nothing changes and no event
	// is fired.
	Transferable transferable = systemClipboard.getContents(this);
	if( ( transferable != null ) && isOKToPaste( transferable ) )
	{
	    try
	    {
		int selStart;
		int selEnd;
		
		// The selection is read and replaced under one lock, so code that also locks this
		// component cannot change the range in between.
		synchronized( this )
		{
		    // Let's get the string corresponding to the current
		    // range replaced

		    selStart	= getSelectionStart();
		    selEnd 	= getSelectionEnd();
		    
		    //
		    // Get the text that we want to insert
		    //
		    String pastedStr = extractText( transferable );
		    replaceRange( pastedStr, selStart, selEnd );
		}

		//
		// Force a repaint to happen
		//
		repaint();

		//
		// Fire the corresponding text event
		//
		processEvent( new TextEvent( this, 
					     TextEvent.TEXT_VALUE_CHANGED ) );
	    }
	    catch( UnsupportedFlavorException ufe )
	    {
	    }
	    catch( IOException ioe )
	    {
	    }
	}
    }



    /**
     * Attempts to extract text from the given transferable.
     *
     * @param   transferable	The transferable to extract the object fromn
     */
    private String extractText( Transferable transferable ) throws
	UnsupportedFlavorException,
	IOException
    {
         
	boolean isStringFlavor;
	// A NullPointerException during the flavor check is taken as string support, so the string
	// flavor is tried anyway.
	try{
	    isStringFlavor = transferable.isDataFlavorSupported(DataFlavor.stringFlavor);
	}
	catch(NullPointerException npe){
	    isStringFlavor = true;
	}
        if( isStringFlavor)
        {
            // String data comes first; raw plain-text bytes are used only when no string flavor is
            // offered.
            return (String)transferable.getTransferData( DataFlavor.stringFlavor );
        }
        else if( transferable.isDataFlavorSupported(DataFlavor.plainTextFlavor))
        {
            byte[] b = ((InputStream)transferable.getTransferData(DataFlavor.plainTextFlavor)).readAllBytes();
            try
            {
                // "8859_1" is the Java name for ISO-8859-1, which turns each byte into one
                // character.
                return new String( b, 0, b.length, "8859_1" );
            }
            catch( java.io.UnsupportedEncodingException e )
            {
                // If that charset is not available, the result is null.
                return null;
            }
        }
        else
        {
            throw new UnsupportedFlavorException(DataFlavor.stringFlavor);
        }
    }

}
