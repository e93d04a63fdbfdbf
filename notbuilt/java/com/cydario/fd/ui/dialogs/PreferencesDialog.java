package com.cydario.fd.ui.dialogs;

import com.cydario.fd.functions.ExtractDataLogger;
import com.cydario.fd.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.fd.ui.primitives.FindDuplicatesComboBox;
import com.cydario.fd.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUICancelButton;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUISaveButton;
import com.cydario.fd.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.fd.ui.screenfunctions.ScreenUIFunctions;
import com.cydario.fd.ui.systempreferences.SystemPreferences;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.ToolTipManager;
import javax.swing.border.TitledBorder;

/**
 * Dialog for setting the display preferences: the font sizes and weights of
 * table cells, fields and labels, a plain black and white mode and whether
 * tooltips are shown.
 */
@SuppressWarnings({"LeakingThisInConstructor", "UnnecessaryLabelOnBreakStatement", "UnnecessaryContinue"})
class PreferencesDialog extends JDialog {

    private static final String SELECT_THE_WHETHER_TO_EMBOLDEN_THE_TEXT_DISPLAYED_AS_LABELS = "Select the whether to embolden the text displayed as labels";
    private static final String SELECT_THE_DESIRED_FONT_SIZE_FOR_THE_TEXT_DISPLAYED_AS_LABELS = "Select the desired font size for the text displayed as labels";
    private static final String SELECT_THE_WHETHER_TO_EMBOLDEN_THE_TEXT_IN_SIMPLE_TEXT_FIELDS = "Select the whether to embolden the text in simple text fields";
    private static final String SELECT_THE_DESIRED_FONT_SIZE_FOR_THE_TEXT_IN_SIMPLE_TEXT_FIELDS = "Select the desired font size for the text in simple text fields";
    private static final String SELECT_THE_WHETHER_TO_EMBOLDEN_THE_TEXT_IN_TABLE_CELLS = "Select the whether to embolden the text in table cells";
    private static final String SELECT_THE_DESIRED_FONT_SIZE_FOR_THE_TEXT_IN_TABLE_CELLS = "Select the desired font size for the text in table cells";
    private static final String TABLE_CELL_FONT_SIZE_STRING = "Table Cell Font Size";
    private static final String LABEL_FONT_SIZE_STRING = "Label Font Size";
    private static final String FIELD_FONT_SIZE_STRING = "Field Font Size";
    private static final String BOLD = "Bold";
    private static final int LABEL_FONT_COMBO_BOX_PREFERRED_WIDTH = 50;
    private static final int LABEL_FONT_COMBO_BOX_PREFERRED_HEIGHT = 25;
    private final String[] tableFontSizeOptionsStringArray = {
        "8", "9", "10", "11", "12", "13", "14", "15", "16"
    };
    private final String[] fieldFontSizeOptionsStringArray = {
        "8", "9", "10", "11", "12", "13", "14", "15", "16"
    };
    private final String[] labelFontSizeOptionsStringArray = {
        "8", "9", "10", "11", "12", "13", "14", "15", "16"
    };
    private final FindDuplicatesJLabel tableCellFontSizeLabel = new FindDuplicatesJLabel(TABLE_CELL_FONT_SIZE_STRING);
    private final FindDuplicatesComboBox tableCellFontSizeComboBox = new FindDuplicatesComboBox(tableFontSizeOptionsStringArray);
    private final FindDuplicatesCheckBox tableCellFontBoldCheckBox = new FindDuplicatesCheckBox(BOLD, false);

    private final FindDuplicatesJLabel fieldFontSizeLabel = new FindDuplicatesJLabel(FIELD_FONT_SIZE_STRING);
    private final FindDuplicatesComboBox fieldFontSizeComboBox = new FindDuplicatesComboBox(fieldFontSizeOptionsStringArray);
    private final FindDuplicatesCheckBox fieldFontBoldCheckBox = new FindDuplicatesCheckBox(BOLD, false);

    private final FindDuplicatesJLabel lableFontSizeLabel = new FindDuplicatesJLabel(LABEL_FONT_SIZE_STRING);
    private final FindDuplicatesComboBox labelFontSizeComboBox = new FindDuplicatesComboBox(labelFontSizeOptionsStringArray);
    private final FindDuplicatesCheckBox labelFontBoldCheckBox = new FindDuplicatesCheckBox(BOLD, false);

    private final FindDuplicatesJLabel labelForBorderTitleFont;

    private final FindDuplicatesCheckBox isDoNotUseColoursJustBlackAndWhiteCheckBox;
    private final FindDuplicatesCheckBox isToolTipsTurnedOffCheckBox;

    private final FindDuplicatesJScrollPane centerPanelScrollPane;
    private final FindDuplicatesUISaveButton saveButton;
    private final FindDuplicatesUICancelButton cancelButton;
    private final ExtractDataUI extractDataUI;

    /**
     * Creates the Preferences form with the argument as the parent
     *
     * @param extractDataUI The parent JFrame of this JDialog
     */
    public PreferencesDialog(ExtractDataUI extractDataUI) {
        // The dialog is modal, so the setVisible call at the end of this constructor blocks until
        // the dialog is disposed. The constructor only returns after the user saves or closes.
        super(extractDataUI, "Preferences", true);
        this.extractDataUI = extractDataUI;

        setLayout(new BorderLayout());

        // The seven rows match the seven panels added below. Adding an eighth panel without
        // raising this count would make GridLayout add a second column.
        final JPanel centerPanel = new JPanel(new java.awt.GridLayout(7, 1));

        centerPanelScrollPane = new FindDuplicatesJScrollPane(centerPanel);

        //  There are nested label-comboBox(es) in total 3 rows of 2.
        JPanel panel11 = new JPanel(new java.awt.FlowLayout(FlowLayout.LEFT));
        JPanel panel11_1 = new JPanel(new java.awt.FlowLayout(FlowLayout.LEFT));
        JPanel panel11_2 = new JPanel(new java.awt.FlowLayout(FlowLayout.LEFT));
        JPanel panel11_3 = new JPanel(new java.awt.FlowLayout(FlowLayout.LEFT));
        //  Black and white display preference.
        JPanel panel12 = new JPanel(new java.awt.FlowLayout(FlowLayout.LEFT));
        //  Tooltips preference.
        JPanel panel13 = new JPanel(new java.awt.FlowLayout(FlowLayout.LEFT));
        JPanel panel14 = new JPanel(new java.awt.FlowLayout(FlowLayout.LEFT));
        centerPanel.add(panel11);
        centerPanel.add(panel11_1);
        centerPanel.add(panel11_2);
        centerPanel.add(panel11_3);
        centerPanel.add(panel12);
        centerPanel.add(panel13);
        centerPanel.add(panel14);

        // This label is never added to a panel. It only holds the font and foreground used for the
        // titled border, and setFontSizesBoldPlain replaces its font so the border can be rebuilt
        // at the new size.
        labelForBorderTitleFont = new FindDuplicatesJLabel("dummy");
        centerPanelScrollPane.setBorder(
                BorderFactory.createTitledBorder(
                        new TitledBorder(""),
                        "Preferences",
                        TitledBorder.LEFT,
                        TitledBorder.TOP,
                        labelForBorderTitleFont.getFont(),
                        labelForBorderTitleFont.getForeground()));

        // A blank label used as a spacer row above the font settings. The blank label in panel14
        // does the same below the tooltip option.
        panel11.add(new FindDuplicatesJLabel(" "));

        panel11_1.add(tableCellFontSizeLabel);

        final JPanel tableFontSizeComboBoxPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        tableFontSizeComboBoxPanel.add(tableCellFontSizeComboBox);
        tableCellFontSizeComboBox.setToolTipText(SELECT_THE_DESIRED_FONT_SIZE_FOR_THE_TEXT_IN_TABLE_CELLS + ".");

        tableFontSizeComboBoxPanel.add(tableCellFontBoldCheckBox);
        tableCellFontBoldCheckBox.setBackground(centerPanel.getBackground());
        tableCellFontBoldCheckBox.setToolTipText(SELECT_THE_WHETHER_TO_EMBOLDEN_THE_TEXT_IN_TABLE_CELLS + ".");

        tableCellFontSizeComboBox.setPreferredSize(new Dimension(LABEL_FONT_COMBO_BOX_PREFERRED_WIDTH, LABEL_FONT_COMBO_BOX_PREFERRED_HEIGHT));
        // The table cell combo box has no item listener, so changing it does not restyle this
        // dialog. It only takes effect on Save.
        tableCellFontSizeComboBox.setSelectedItem(Integer.toString(SystemPreferences.getTableCellFontSize()));
        tableCellFontBoldCheckBox.setSelected(SystemPreferences.isTableCellFontBold());
        panel11_1.add(tableFontSizeComboBoxPanel);

        panel11_2.add(fieldFontSizeLabel);

        final JPanel fieldFontSizeComboBoxPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        fieldFontSizeComboBoxPanel.add(fieldFontSizeComboBox);
        fieldFontSizeComboBox.setToolTipText(SELECT_THE_DESIRED_FONT_SIZE_FOR_THE_TEXT_IN_SIMPLE_TEXT_FIELDS + ".");

        fieldFontSizeComboBoxPanel.add(fieldFontBoldCheckBox);
        fieldFontBoldCheckBox.setBackground(centerPanel.getBackground());
        fieldFontBoldCheckBox.setToolTipText(SELECT_THE_WHETHER_TO_EMBOLDEN_THE_TEXT_IN_SIMPLE_TEXT_FIELDS + ".");

        panel11_2.add(fieldFontSizeComboBoxPanel);
        // These listeners are attached before the black and white check box is assigned. Any item
        // event fired by the setSelectedItem and setSelected calls below reaches
        // setFontSizesBoldPlain while that field is still null, and the method returns at once.
        fieldFontSizeComboBox.addItemListener(new FieldFontSizeComboBoxListener());
        fieldFontBoldCheckBox.addItemListener(new FieldFontBoldCheckBoxListener());

        fieldFontSizeComboBox.setPreferredSize(new Dimension(LABEL_FONT_COMBO_BOX_PREFERRED_WIDTH, LABEL_FONT_COMBO_BOX_PREFERRED_HEIGHT));
        fieldFontSizeComboBox.setSelectedItem(Integer.toString(SystemPreferences.getFieldFontSize()));
        fieldFontBoldCheckBox.setSelected(SystemPreferences.isFieldFontBold());

        panel11_3.add(lableFontSizeLabel);

        final JPanel labelFontSizeComboBoxPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        labelFontSizeComboBoxPanel.add(labelFontSizeComboBox);
        labelFontSizeComboBox.setToolTipText(SELECT_THE_DESIRED_FONT_SIZE_FOR_THE_TEXT_DISPLAYED_AS_LABELS + ".");

        labelFontSizeComboBoxPanel.add(labelFontBoldCheckBox);
        labelFontBoldCheckBox.setBackground(centerPanel.getBackground());
        labelFontBoldCheckBox.setToolTipText(SELECT_THE_WHETHER_TO_EMBOLDEN_THE_TEXT_DISPLAYED_AS_LABELS + ".");

        labelFontSizeComboBox.setPreferredSize(new Dimension(LABEL_FONT_COMBO_BOX_PREFERRED_WIDTH, LABEL_FONT_COMBO_BOX_PREFERRED_HEIGHT));
        panel11_3.add(labelFontSizeComboBoxPanel);
        labelFontSizeComboBox.addItemListener(new LabelFontSizeComboBoxListener());
        labelFontBoldCheckBox.addItemListener(new LabelFontBoldCheckBoxListener());

        // The label listeners are already attached here, so this call can fire an item event. It
        // is harmless because setFontSizesBoldPlain still sees a null check box.
        labelFontSizeComboBox.setSelectedItem(Integer.toString(SystemPreferences.getLabelFontSize()));
        labelFontBoldCheckBox.setSelected(SystemPreferences.isLabelFontBold());

        //  Display all text in black and white.   
        isDoNotUseColoursJustBlackAndWhiteCheckBox = new FindDuplicatesCheckBox("Display all text in black and white. Avoid the use of colour.",
                ExtractDataUI.isDoNotUseColoursJustBlackAndWhite());
        isDoNotUseColoursJustBlackAndWhiteCheckBox.setToolTipText("Tick this option if you want a pure black and white display, avoiding the use of different on screen colours.");
        isDoNotUseColoursJustBlackAndWhiteCheckBox.setBackground(centerPanel.getBackground());
        panel12.add(isDoNotUseColoursJustBlackAndWhiteCheckBox);

        //  Turn off tooltips. Don't display them.   
        isToolTipsTurnedOffCheckBox = new FindDuplicatesCheckBox("Turn off tooltips. Don't display them.", ExtractDataUI.isToolTipsTurnedOff());
        isToolTipsTurnedOffCheckBox.setToolTipText("Tick this option if you want to turn off tooltips, so that they are not displayed.");
        isToolTipsTurnedOffCheckBox.setBackground(centerPanel.getBackground());
        panel13.add(isToolTipsTurnedOffCheckBox);
        panel14.add(new FindDuplicatesJLabel(" "));

        final JPanel southPanel = new JPanel(new java.awt.FlowLayout(FlowLayout.CENTER));
        southPanel.setBorder(BorderFactory.createTitledBorder(""));
        saveButton = new FindDuplicatesUISaveButton();
        saveButton.setMnemonic(KeyEvent.VK_S);
        saveButton.addActionListener(new SaveActionListener());
        southPanel.add(saveButton);
        cancelButton = new FindDuplicatesUICancelButton();
        cancelButton.setMnemonic(KeyEvent.VK_C);
        cancelButton.addActionListener(new CancelActionListener());
        southPanel.add(cancelButton);

        add(BorderLayout.CENTER, centerPanelScrollPane);
        add(BorderLayout.SOUTH, southPanel);

        // Window close is routed through WindowClosingWindowAdapter to disposeRoutine, which can
        // keep the dialog open when the user declines to discard changes.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        //  Click the Save button when <Enter> is pressed.
        getRootPane().setDefaultButton(saveButton);
        //  Cater for all cases of dispose.
        addWindowListener(new WindowClosingWindowAdapter(this));

        // The dialog must be packed and positioned before setVisible, because setVisible blocks
        // for a modal dialog.
        pack();
        setLocationRelativeTo(extractDataUI);
        setVisible(true);
    }

    /**
     * The inner class for handing a WindowClosing event to call the dispose
     * routine.
     */
    private static final class WindowClosingWindowAdapter extends WindowAdapter {

        final PreferencesDialog preferencesDialog;

        private WindowClosingWindowAdapter(PreferencesDialog preferencesDialog) {
            this.preferencesDialog = preferencesDialog;
        }

        /**
         * Invoked when a window is in the process of being closed, as a
         * result of the user attempting to close the window, or a close
         * method being invoked on the window.
         *
         * @param e the window event
         */
        @Override
        public void windowClosing(WindowEvent e) {
            preferencesDialog.disposeRoutine();
        }
    }

    /**
     * The inner class for handling a selection in the label font size combo
     * box by updating the fonts of the dialog.
     */
    private final class LabelFontSizeComboBoxListener implements ItemListener {

        /**
         * Invoked when the item state changes.
         */
        @Override
        public void itemStateChanged(ItemEvent itemEvent) {
            // A combo box change fires a DESELECTED event for the old item and a SELECTED event
            // for the new one. Ignoring DESELECTED rebuilds the fonts once per change.
            if (itemEvent.getStateChange() != ItemEvent.SELECTED) {
                return;
            }

            setFontSizesBoldPlain();
        }
    }   //  End LabelFontSizeComboBoxListener inner class.   

    /**
     * The inner class for handling a change of the label bold check box by
     * updating the fonts of the dialog.
     */
    private final class LabelFontBoldCheckBoxListener implements ItemListener {

        /**
         * Invoked when the item state changes.
         */
        @Override
        public void itemStateChanged(ItemEvent itemEvent) {

            // Both ticking and unticking change the font style, so every state change is handled.
            setFontSizesBoldPlain();
        }
    }   //  End of LabelFontBoldCheckBoxListener inner class.

    /**
     * The inner class for handling a selection in the field font size combo
     * box by updating the fonts of the dialog.
     */
    private final class FieldFontSizeComboBoxListener implements ItemListener {

        /**
         * Invoked when the item state changes.
         */
        @Override
        public void itemStateChanged(ItemEvent itemEvent) {
            // As for the label combo box, only the SELECTED half of the change triggers a rebuild.
            if (itemEvent.getStateChange() != ItemEvent.SELECTED) {
                return;
            }

            setFontSizesBoldPlain();
        }
    }   //  End of FieldFontSizeComboBoxListener inner class.   

    /**
     * The inner class for handling a change of the field bold check box by
     * updating the fonts of the dialog.
     */
    private final class FieldFontBoldCheckBoxListener implements ItemListener {

        /**
         * Invoked when the item state changes.
         */
        @Override
        public void itemStateChanged(ItemEvent itemEvent) {

            // Both ticking and unticking change the font style, so every state change is handled.
            setFontSizesBoldPlain();
        }
    }   //  End of FieldFontBoldCheckBoxListener inner class.

    /**
     * Event handler for the 'save' button. This method is called when the Save
     * button is pressed and saves the new Preferences information on the file
     * system.
     */
    private final class SaveActionListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            saveAction();
        }
    }

    /**
     * Applies the chosen preferences, redraws the main window with them,
     * writes them to the system preferences file and closes the dialog.
     */
    private void saveAction() {
        // These static settings are stored before disposeRoutine runs. The check boxes then match
        // them, so saving never raises the discard prompt.
        ExtractDataUI.setDoNotUseColoursJustBlackAndWhite(isDoNotUseColoursJustBlackAndWhiteCheckBox.isSelected());
        ExtractDataUI.setIsToolTipsTurnedOff(isToolTipsTurnedOffCheckBox.isSelected());
        // ToolTipManager is shared, so this turns tooltips on or off for every component in the
        // application, not just this dialog.
        ToolTipManager.sharedInstance().setEnabled(!isToolTipsTurnedOffCheckBox.isSelected());

        // The combo box items are all digit strings from 8 to 16, so Integer.valueOf never fails
        // on them.
        SystemPreferences.setIsLabelFontBold(labelFontBoldCheckBox.isSelected());
        SystemPreferences.setLabelFontSize(Integer.valueOf(labelFontSizeComboBox.getSelectedItem().toString()));
        SystemPreferences.setIsFieldFontBold(fieldFontBoldCheckBox.isSelected());
        SystemPreferences.setFieldFontSize(Integer.valueOf(fieldFontSizeComboBox.getSelectedItem().toString()));
        SystemPreferences.setIsTableCellFontBold(tableCellFontBoldCheckBox.isSelected());
        SystemPreferences.setTableCellFontSize(Integer.valueOf(tableCellFontSizeComboBox.getSelectedItem().toString()));

        // The preferences are set above before the content pane and the menu bar are redrawn.
        ScreenUIFunctions.reDrawAllComponentsOnScreenWithNewPreferencesInfo(extractDataUI.getContentPane());
        ScreenUIFunctions.reDrawAllComponentsOnScreenWithNewPreferencesInfo(extractDataUI.getJMenuBar());

        extractDataUI.updateFontsOfAllBorders();

        // The file is written only after the new values have been applied and redrawn. Cancelling
        // writes nothing.
        extractDataUI.writeSystemPreferencesFile();
        disposeRoutine();
    }   //  End of saveAction() method.    

    /**
     * Event handler for the 'Cancel' button. This method is called
     * when the Cancel button is pressed and check to see if there are any
     * unsaved changes and, if so, shows the confirmation dialog box to see it
     * the changes should be discarded or not.
     */
    private final class CancelActionListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            disposeRoutine();
        }
    }

    /**
     * Tests if there are any unsaved changes to the black and white or tooltip
     * settings and, if so, asks whether to discard them before closing the
     * dialog.
     */
    private void disposeRoutine() {
        //  Test if there are any unsaved changes to the black and white or tooltip settings.
        if (isDoNotUseColoursJustBlackAndWhiteCheckBox.isSelected() != ExtractDataUI.isDoNotUseColoursJustBlackAndWhite()
                || isToolTipsTurnedOffCheckBox.isSelected() != ExtractDataUI.isToolTipsTurnedOff()) {
            // Only the black and white and tooltip settings are compared, so font changes alone
            // close the dialog without a prompt.
            int optionChosen = ExtractDataLogger.logAndShowJOptionPaneConfirmDialog(
                    PreferencesDialog.this,
                    "Discard changes ?",
                    "Discard Changes ?",
                    JOptionPane.YES_NO_OPTION);

            // Any answer other than No, including closing the confirm dialog, lets the dialog be
            // disposed.
            if (optionChosen == JOptionPane.NO_OPTION) {
                return;
            }
        }

        PreferencesDialog.this.dispose();
    }   //  End of disposeRoutine() method.

    /**
     * Sets the font bold/plain for combo boxes and the bold checkboxes.
     * Also sets the sizes of the label and field fonts.
     */
    private void setFontSizesBoldPlain() {
        // During construction, item listeners can fire before the check box is assigned. Returning
        // here stops the method from styling a partly built dialog.
        if (isDoNotUseColoursJustBlackAndWhiteCheckBox == null) {
            return;
        }

        Font labelFont, fieldFont;

        // For example, "12" with Bold ticked gives a 12 point bold font in the label font's
        // family.
        int labelFontSize = Integer.parseInt(labelFontSizeComboBox.getSelectedItem().toString().trim());
        int fieldFontSize = Integer.parseInt(fieldFontSizeComboBox.getSelectedItem().toString().trim());

        // Label text takes its family from the border title label and field text from the black
        // and white check box. Only the style and size come from the user's choices.
        labelFont = new Font(labelForBorderTitleFont.getFont().getFontName(), labelFontBoldCheckBox.isSelected() ? Font.BOLD : Font.PLAIN, labelFontSize);
        fieldFont = new Font(isDoNotUseColoursJustBlackAndWhiteCheckBox.getFont().getFontName(), fieldFontBoldCheckBox.isSelected() ? Font.BOLD : Font.PLAIN, fieldFontSize);

        tableCellFontSizeLabel.setFont(labelFont);
        fieldFontSizeLabel.setFont(labelFont);
        lableFontSizeLabel.setFont(labelFont);
        tableCellFontBoldCheckBox.setFont(labelFont);
        fieldFontBoldCheckBox.setFont(labelFont);
        labelFontBoldCheckBox.setFont(labelFont);
        tableCellFontSizeComboBox.setFont(fieldFont);
        fieldFontSizeComboBox.setFont(fieldFont);
        labelFontSizeComboBox.setFont(fieldFont);

        labelForBorderTitleFont.setFont(labelFont);
        isDoNotUseColoursJustBlackAndWhiteCheckBox.setFont(labelFont);
        // These fields are assigned after the black and white check box, so the checks cover
        // events fired before construction has finished.
        if (isToolTipsTurnedOffCheckBox != null) {
            isToolTipsTurnedOffCheckBox.setFont(labelFont);
        }
        if (saveButton != null) {
            saveButton.setFont(labelFont);
        }
        if (cancelButton != null) {
            cancelButton.setFont(labelFont);
        }

        // A TitledBorder keeps the font it was created with, so a new border is built to pick up
        // the new label font.
        centerPanelScrollPane.setBorder(
                BorderFactory.createTitledBorder(
                        new TitledBorder(""),
                        "Preferences",
                        TitledBorder.LEFT,
                        TitledBorder.TOP,
                        labelForBorderTitleFont.getFont(),
                        labelForBorderTitleFont.getForeground()));

        repaint();
        // Larger fonts change the preferred sizes, so the dialog is packed again and re-centred on
        // its parent.
        pack();
        setLocationRelativeTo(getParent());
    }   //  End of setFontSizesBoldPlain() method.
}
