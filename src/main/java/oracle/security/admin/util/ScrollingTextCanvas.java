/*
 * Shows text rows as a roll that moves up the canvas by one pixel every 60 ms on its own thread.
 * start captures the canvas size, renders every row once into an off-screen image and starts the
 * worker. run lowers scrollOffset and repaints, and update draws the image at that offset. The
 * rows enter from the bottom and start again from below once they have left the top. Pressing the
 * mouse pauses the roll, releasing it resumes, and stop ends the worker.
 */
package oracle.security.admin.util;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

// ScrollingTextCanvas
public class ScrollingTextCanvas extends Canvas implements MouseListener, Runnable
{
  //--------------------------------------------------------------------
  //  Private Data
  //--------------------------------------------------------------------
  private volatile Thread worker;
  /**
   * The off-screen image of all rows stays null until start, or if rendering fails, in which case
   * update shows waitMessage.
   */
  private Image    buffer;
  private Font     textFont;
  private Font     headFont;
  private Color    foregroundColor;
  private Color    backgroundColor;
  private Dimension size;

  private Vector   texts;
  private Vector   rowTypes;
  private Vector   colors;

  private int      lineOffset = 0;
  /**
   * This is the vertical position of the image top; it starts at the canvas height and counts
   * down.
   */
  private int      scrollOffset = 0;
  /**
   * These are set by renderBuffer, and bufferHeight bounds how far scrollOffset may go negative.
   */
  private int      bufferWidth = 0, bufferHeight = 0;

  /**
   * run checks this on each tick, and it is false while the mouse is pressed.
   */
  private boolean  scrolling;
  /**
   * This flag guards start so that one call creates only one worker; pause clears it.
   */
  private boolean  started;

  static String waitMessage = new String("Please wait...");

  public static final String HEAD_TYPE = "HEAD";
  public static final String TEXT_TYPE = "TEXT";

  //--------------------------------------------------------------------
  //  Constructor
  //--------------------------------------------------------------------
  public ScrollingTextCanvas(Vector texts,
                              Vector rowTypes,
                              Vector colors,
                              Font textFont,
                              Font headFont,
                              Color foregroundColor,
                              Color backgroundColor)
    {
      super();
      // The three vectors are read by index, so rowTypes and colors need at least as many entries
      // as texts; row types are compared to HEAD_TYPE with equals.
      this.texts = texts;
      this.rowTypes = rowTypes;
      this.colors = colors;
      this.textFont = textFont;
      this.headFont = headFont;
      this.foregroundColor = foregroundColor;
      this.backgroundColor = backgroundColor;
      buffer = null;
      scrolling = true;
      started = false;

      addMouseListener(this);
      setBackground(this.backgroundColor);
    }

  //--------------------------------------------------------------------
  //  Methods
  //--------------------------------------------------------------------

  //--------------------------------------------------------------------
  //  Start rolling up...
  //--------------------------------------------------------------------
  public void start()
    {
      if (!started )
        {
          started = true;
          // The size is read once here, so the canvas should be laid out first; the image width
          // and the wrap point do not follow later resizes.
          size = getSize();
          scrollOffset = size.height;
          buffer = renderBuffer();
          worker = new Thread(this);
          worker.start();
        }
    }

  public synchronized void resume()
    {
      scrolling = true;
    }
  //
  // Pause scrolling
  //
  public synchronized void pause()
    {
      // Clearing started lets a later start call create another worker thread, which takes the
      // place of the first.
      started = false;
      scrolling = false;
    }
  public void stop()
    {
      // Nulling the field ends run at its next step.
      worker = null;
    }

  //
  //  Render all the text into an image in memory which we will later
  //  copy to the screen
  //
  private Image renderBuffer ()
    {
      Image buffer = null;
      FontMetrics textMetrics , headMetrics;
      int descent=0, width=0 , x=0, y=0;

      try
        {
          Toolkit toolkit = Toolkit.getDefaultToolkit();
          textMetrics = toolkit.getFontMetrics( textFont );
          headMetrics = toolkit.getFontMetrics( headFont );
          int textHeight = textMetrics.getHeight();
          int headHeight = headMetrics.getHeight();
          bufferWidth = size.width;
          bufferHeight = 0;
          // The height adds one font height per row plus one spare head height. For example, rows
          // HEAD, TEXT and TEXT with heights 20 and 15 give 20 + 15 + 15 + 20 = 70.
          for(int i=0; i<texts.size(); i++)
            bufferHeight+=(rowTypes.elementAt(i).equals(HEAD_TYPE))?
              headHeight:textHeight;
          bufferHeight += headHeight;
          buffer = createImage(bufferWidth,bufferHeight);
          Graphics graphics = buffer.getGraphics();
          graphics.setColor (this.backgroundColor );
          graphics.fillRect( 0, 0, bufferWidth, bufferHeight);
          for(int i=0; i<texts.size(); i++)
            {
              boolean isHead = rowTypes.elementAt(i).equals(HEAD_TYPE);
              graphics.setFont( (isHead)?headFont:textFont );
              graphics.setColor(  (Color)colors.elementAt(i) );
              String currentRow = (String)texts.elementAt(i);
              FontMetrics theMetrics = (isHead)? headMetrics:textMetrics;
              // x centres the row, and y advances by the row height before drawing because
              // drawString places text at its baseline.
              x = (bufferWidth - theMetrics.stringWidth( currentRow ) ) / 2;
              y += (isHead)?headHeight:textHeight;
              graphics.drawString( currentRow, x, y);
            }
        }
      catch ( Exception e ) { e.printStackTrace(); }
      // On any failure the stack trace is printed, and the returned image may be null.
      return buffer;
    }

  //
  //  Repaint the screen area with the latest image
  //
  public void update(Graphics g)
    {
      // update is overridden so that repaint draws straight at scrollOffset, without the default
      // clear of the canvas.
      if ( buffer == null )
        {
          g.setFont(textFont);
          g.setColor(Color.green);
          g.drawString( waitMessage, 10, 20);
        }
      else
        g.drawImage(buffer, 0, scrollOffset, this );
    }

  //
  //  This is the worker thread which runs the scroller
  //
  public void run()
    {
      try
        {
          // The loop runs only while this thread is still the worker, so clearing or replacing the
          // field ends it after the current sleep.
          while (worker == Thread.currentThread())
            {
              Thread.sleep(60);
              if ( scrolling )
                {
                  scrollOffset--;
                  // The roll restarts below the canvas once the image has fully passed above the
                  // top; for example, with bufferHeight 70 this happens when scrollOffset reaches
                  // -71.
                  if ( scrollOffset < -bufferHeight )
                    scrollOffset = size.height;
                  repaint();
                }
            }
        }
      catch ( InterruptedException e ) { }
      catch ( Exception e ) { }
    }

  public void mouseClicked (MouseEvent evt) {  }
  public void mouseEntered (MouseEvent evt) {  }
  public void mouseExited  (MouseEvent evt) {  }
  public void mousePressed (MouseEvent evt)
    {
      Object target;
      target = evt.getSource();
      // Pressing pauses and releasing resumes, so the text holds still while the button is down.
      if (target instanceof ScrollingTextCanvas)
        pause();
    }
  public void mouseReleased(MouseEvent evt)
    {
      Object target;
      target = evt.getSource();
      if (target instanceof ScrollingTextCanvas)
        resume();
    }

}
