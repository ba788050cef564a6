/*
 * Builds an about dialog that shows a formatted product message with one default OK button, and
 * keeps a scrolling credits panel hidden behind a key sequence. createEggPanel sizes the dialog,
 * fills a MessageHolder through addLine and builds the scrolling canvas, but returns eggPanel
 * still empty. When the window opens, windowOpened builds the message panel, gives eggPanel a
 * GridBagLayout and adds the message panel to it, so eggPanel must already exist by then.
 * keyPressed moves keyState through the sequence and, on its last key, swaps the message panel for
 * the scroller inside eggPanel and starts it.
 */
package oracle.security.admin.wltmgr.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.text.MessageFormat;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.security.admin.util.BundleImageCache;
import oracle.security.admin.util.ScrollingTextCanvas;

public class AboutDialog extends BaseDialog {
    private ScrollingTextCanvas scroller;
    private EwtContainer contentPanel;
    private EwtContainer eggPanel;
    /**
     * Filled only through addLine; its lines, types and colors lists grow together, so the same
     * index in each describes one line of the scroller.
     */
    private MessageHolder lineBuffer;
    /**
     * Counts how many keys of the hidden sequence have matched so far, from 0 up to 5 once the
     * scroller is shown; a key that does not match sets it back to 0, and so does any key pressed
     * after it reaches 5.
     */
    private int keyState = 0;

    private BundleImageCache bundle = 
      new BundleImageCache("Owm");  

    public AboutDialog(BufferedFrame ownerframe, String title) {
        super(ownerframe, title);
    } 

    @Override
    protected EwtContainer getContentPanel() {
        // mainPanel is the inherited panel, which createMessagePanel takes out of the dialog when
        // the window opens.
        return mainPanel;
    } 

    protected EwtContainer createMessagePanel() {
        // The new panel is not added to the dialog here but returned, and windowOpened places it
        // inside eggPanel.
        remove(mainPanel);
        EwtContainer messagePanel = new EwtContainer();

        // Message key 1582 is a pattern whose three placeholders are filled in order from the
        // array; the result goes into the inherited messageText field.
        messageText = MessageFormat.format(resources.getMessage("1582", 
							       false), new Object[] {
							       /* Version */
							       "23.0.0.0.0",
							       /* Copyright Year */
							       "1997",
							       /* Current Year */
							       "2021" });
        MultiLineLabel messageLabel = new MultiLineLabel(WordWrapper.getTextWrapper(), messageText);
        messageLabel.setAlignment(3);
	// messageText is reused for the OK button label from key 1001, so after this method it holds
	// the button text, not the formatted message.
	messageText = resources.getMessage("1001", false);
        okButton = new PushButton(messageText);
        okButton.setLeftmost(true);
        okButton.setRightmost(true);
        okButton.setDefault(true);
        okButton.addActionListener(this);
        okButton.setName("BUTTON_OK");
        messagePanel.setLayout(new GridBagLayout());
        GridBagConstraints cc = new GridBagConstraints();
        // gridwidth REMAINDER, anchor NORTH and fill BOTH, so the label fills its own row.
        cc.gridwidth = GridBagConstraints.REMAINDER;
        cc.weightx = 1.0D;
        cc.weighty = 1.0D;
        cc.anchor = GridBagConstraints.NORTH;
        cc.fill = GridBagConstraints.BOTH;
        cc.insets = new Insets(5, 5, 5, 5);
        ((GridBagLayout)messagePanel.getLayout()).setConstraints(messageLabel, cc);
        messagePanel.add(messageLabel);
        // The button is wrapped in a BorderLayout container, so the grid places this wrapper, not
        // the button, in the second row.
        EwtContainer buttonContainer = new EwtContainer();
        buttonContainer.setLayout(new BorderLayout());
        buttonContainer.add(okButton, "Center");
        GridBagConstraints cc2 = new GridBagConstraints();
        cc2.gridwidth = GridBagConstraints.REMAINDER;
        cc2.anchor = GridBagConstraints.NORTH;
        // fill NONE, so the button keeps its preferred size.
        cc2.fill = GridBagConstraints.NONE;
        cc2.insets = new Insets(5, 5, 5, 5);
        ((GridBagLayout)messagePanel.getLayout()).setConstraints(buttonContainer, 
							cc2);
        messagePanel.add(buttonContainer);
        return messagePanel;
    } 

    @Override
    protected EwtContainer createEggPanel() {
        // Fixes the dialog at 350 by 180 pixels before any content is added.
        setSize(350, 180);
        eggPanel = new EwtContainer();
        // Must come before the addLine calls below; while lineBuffer is null, addLine only prints
        // a note and drops the line.
        lineBuffer = new MessageHolder();
        addLine("Congratulations! You have managed to find", "HEAD", Color.pink);
        addLine("a secret backdoor into security - NOT !!", "HEAD", Color.pink);
        addLine("", "TEXT", Color.cyan);
        addLine("All you HAVE got is a useless little egg. ", "TEXT", Color.cyan);
        addLine("Now, if you are lucky enough to find the ", "TEXT", Color.cyan);
        addLine("OTHER egg, maybe you'll be more thrilled.", "TEXT", Color.cyan);
        addLine("", "TEXT", Color.cyan);
        addLine("Meanwhile, from the makers of OWM2.0,", "TEXT", Color.orange);
        addLine("here is wishing you good PKI 'Mojo'.", "TEXT", Color.orange);
        addLine("", "TEXT", Color.cyan);
        addLine("OWM 2.0", "HEAD", Color.magenta);
        addLine("Design & Development:", "HEAD", Color.yellow);
        addLine("    Sam \"The Planner\" Rivers", "TEXT", Color.cyan);
        addLine("    Lee \"Night Owl\" Morgan", "TEXT", Color.cyan);
        addLine("", "TEXT", Color.cyan);
        addLine("Documentation:", "HEAD", Color.yellow);
        addLine("    Pat \"Big Pen\" Hollis", "TEXT", Color.cyan);
        addLine("Testing:", "HEAD", Color.yellow);
        addLine("    Robin \"Test Pilot\" Avery", "TEXT", Color.cyan);
        addLine("OWM 3.0", "HEAD", Color.magenta);
        addLine("Fixing 2.0 \"features\" for 3.0:", "HEAD", Color.orange);
        addLine("    Casey \"Patch\" Dalton", "TEXT", Color.cyan);
        // The canvas gets the three parallel lists built above, two fonts and two colors; nothing
        // is added to eggPanel here, so the scroller stays hidden until keyPressed inserts it.
        scroller = 
            new ScrollingTextCanvas(lineBuffer.lines, lineBuffer.types, lineBuffer.colors, 
                                    new Font("Arial", Font.PLAIN, 12), 
                                    new Font("Helvetica", Font.PLAIN, 14), 
                                    Color.green, Color.black);
        // Returned empty and with no layout set; windowOpened sets the GridBagLayout that
        // addCentered casts to.
        return eggPanel;
    } 

    @Override
    public void windowOpened(WindowEvent windowevent) {
        // Kept in contentPanel so that keyPressed can later remove this same panel instance.
        contentPanel = createMessagePanel();
        eggPanel.setLayout(new GridBagLayout());
        addCentered(contentPanel);
        validate();
    } 

    /**
     * Adds the component as one full-width row of eggPanel that stretches both ways with a 5-pixel
     * margin; the layout cast works only after windowOpened has set a GridBagLayout.
     */
    void addCentered(Component component) {
        GridBagConstraints cc = new GridBagConstraints();
        cc.gridwidth = GridBagConstraints.REMAINDER;
        cc.weightx = 1.0D;
        cc.weighty = 1.0D;
        cc.anchor = GridBagConstraints.NORTH;
        cc.fill = GridBagConstraints.BOTH;
        cc.insets = new Insets(5, 5, 5, 5);
        ((GridBagLayout)eggPanel.getLayout()).setConstraints(component, cc);
        eggPanel.add(component);
    } 

    @Override
    public void keyPressed(KeyEvent keyevent) {
        // Sequence: Ctrl, then a key that types '+', then 1, 2, 3. Any other key in between starts
        // over from 0.
        if(0 == keyState && KeyEvent.VK_CONTROL == keyevent.getKeyCode())
            keyState = 1;
        else if(1 == keyState && '+' == keyevent.getKeyChar())
            keyState = 2;
        else if(2 == keyState && KeyEvent.VK_1 == keyevent.getKeyCode())
            keyState = 3;
        else if(3 == keyState && KeyEvent.VK_2 == keyevent.getKeyCode())
            keyState = 4;
        else if(4 == keyState && KeyEvent.VK_3 == keyevent.getKeyCode()) {
            try {
                // Set before the swap, so the next key press of any kind falls through to the
                // reset branch.
                keyState = 5;
                // Replaces the message panel with the scroller; validate lays out the change
                // before the scroll starts.
                eggPanel.remove(contentPanel);
                addCentered(scroller);
                eggPanel.validate();
                scroller.start();
            }
            catch(Exception exception) {}
        } else {
            keyState = 0;
        } 
    } 

    /**
     * Appends one entry to each of the three parallel lists; lt is the line type handed to the
     * scroller, which the calls above set to HEAD or TEXT.
     */
    private void addLine(String line, String lt, Color color) {
        if(lineBuffer == null) {
            System.out.println("msgholder is null");
        } else {
            lineBuffer.lines.addElement(line);
            lineBuffer.types.addElement(lt);
            lineBuffer.colors.addElement(color);
        } 
    } 

    @Override
    public void windowActivated(WindowEvent windowevent) {
        // Formats the same key 1582 message with the same three arguments as createMessagePanel,
        // each time the dialog is activated.
        setMessageText(MessageFormat.format(resources
                                                   .getMessage("1582",
                                                               false), new Object[] {
                                                   /* version */
                                                   "23.0.0.0.0",
                                                   /* copyright year */
                                                   "1997",
                                                   /* current Year */
                                                   "2021" }));
        // Puts keyboard focus back on the OK button on every activation.
        okButton.requestFocus();
    } 


}
