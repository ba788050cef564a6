/*
 * Modal dialog with two check boxes in one group, the paste box starting selected. The caller
 * shows it, then reads isPasteSelected and, through BaseDialog, isCancelled. Item events keep
 * pasteSelected in step with the box selected last.
 */
package oracle.security.admin.wltmgr.gui;

import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.multiLineLabel.MultiLineLabel;

/**
 * Asks how a certificate comes in: pasted as text (the first choice) or read from a file.
 */
public class FileChoiceDialog extends BaseDialog implements ItemListener
{
    private MultiLineLabel infoLabel;
    private LWCheckboxGroup choiceGroup;
    private LWCheckbox pasteBox;
    private LWCheckbox fileBox;
    /**
     * Set inside buildContent, which BaseDialog's constructor calls before this class's field
     * initializers run; an initializer added here would overwrite that value after super()
     * returns.
     */
    private boolean pasteSelected;

    public FileChoiceDialog(BufferedFrame frame, String title)
    {
        super(frame, title);
    }

    @Override
    protected EwtContainer buildContent()
    {
        // This runs inside the BaseDialog constructor, before the base adds the message line and
        // buttons.
        setSize(450, 200);

        EwtContainer panel = new EwtContainer();
        panel.setLayout(new GridBagLayout());

        text = Messages.getMessage("1051", false);
        infoLabel = new MultiLineLabel(text);
        addFullRow(panel, infoLabel);

        choiceGroup = new LWCheckboxGroup();
        pasteSelected = true;
        pasteBox = new LWCheckbox(Messages.getMessage("1052", false), choiceGroup, true);
        pasteBox.setName("PasteChoice");
        pasteBox.addItemListener(this);
        addFullRow(panel, pasteBox);

        fileBox = new LWCheckbox(Messages.getMessage("1053", false), choiceGroup, false);
        fileBox.setName("FileChoice");
        fileBox.addItemListener(this);
        addFullRow(panel, fileBox);

        return panel;
    }

    public void itemStateChanged(ItemEvent e)
    {
        // Only SELECTED events change the flag, so DESELECTED events are ignored; it becomes true
        // for pasteBox and false for fileBox.
        if (e.getStateChange() == ItemEvent.SELECTED)
        {
            pasteSelected = (e.getSource() == pasteBox);
        }
    }

    /**
     * True when the certificate is to be pasted, false when it is to be read from a file.
     */
    public boolean isPasteSelected()
    {
        return pasteSelected;
    }
}
