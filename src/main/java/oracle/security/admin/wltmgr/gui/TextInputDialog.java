/*
 * Builds a form with a full-width instruction row above a scrolling text area that starts empty.
 * The caller reads the pasted text, trimmed, through getText. On each window activation the focus
 * goes to the text area, so the user can paste at once.
 */
package oracle.security.admin.wltmgr.gui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowEvent;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.scrolling.scrollBox.ScrollBox;

/**
 * Takes a certificate pasted as base64 text.
 */
public class TextInputDialog extends BaseDialog
{
    private LWLabel infoLabel;
    private PastableTextArea textArea;

    public TextInputDialog(BufferedFrame frame, String title)
    {
        super(frame, title);
    }

    @Override
    protected EwtContainer buildContent()
    {
        setSize(500, 380);

        EwtContainer panel = new EwtContainer();
        panel.setLayout(new GridBagLayout());

        text = Messages.getMessage("1054", false);
        infoLabel = new LWLabel(text);
        addFullRow(panel, infoLabel);

        // Fifteen rows by 64 columns sets the area's preferred size inside the 500 by 380 dialog.
        textArea = new PastableTextArea("", 15, 64);
        textArea.setName("CertText");
        ScrollBox textBox = new ScrollBox(textArea, 0, 0);
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 1.0;
        // weighty 1.0 with BOTH fill lets the text box take the spare height and width when the
        // dialog grows.
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        // The insets indent the box by 20 on each side and leave 5 below it.
        gbc.insets = new Insets(0, 20, 5, 20);
        ((GridBagLayout) panel.getLayout()).setConstraints(textBox, gbc);
        panel.add(textBox);

        return panel;
    }

    /**
     * The pasted text without surrounding white space.
     */
    public String getText()
    {
        // trim() removes blank lines and spaces around the pasted block.
        return textArea.getText().trim();
    }

    @Override
    public void windowActivated(WindowEvent e)
    {
        textArea.requestFocus();
    }
}
