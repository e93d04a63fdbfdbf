/*
 * Edits the main duplicate-finding window's settings in a modal dialog: conserve-memory mode, two
 * record-count limits, the match results file, label, field and table-cell fonts, black-and-white
 * display and tooltips. The constructor builds every control from the owner's current values and
 * from SystemPreferences, then shows the dialog. Because the dialog is modal, the constructor
 * returns only after the dialog is disposed. Changes to the label and field font controls restyle
 * the dialog at once through setFontSizesBoldPlain. Save checks the spinners and the file name,
 * writes everything back, redraws the owner and writes the preferences file. Save, Cancel and the
 * close box all finish in disposeRoutine, which asks before discarding changes to the six non-font
 * settings.
 */
package com.cydario.fd.ui.dialogs;

import com.cydario.bosscat.BossCatBeep;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.fd.constants.filesanddirectories.FileDirectoriesConstants;
import com.cydario.fd.filefilters.LenientFileFilter;
import com.cydario.fd.functions.FindDuplicatesLogger;
import com.cydario.fd.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.fd.ui.primitives.FindDuplicatesComboBox;
import com.cydario.fd.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.fd.ui.primitives.FindDuplicatesJSpinner;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUIBrowseFileSystemButton;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUICancelButton;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUISaveButton;
import com.cydario.fd.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.fd.ui.primitives.textfields.FindDuplicatesTextField;
import com.cydario.fd.ui.screenfunctions.ScreenUIFunctions;
import com.cydario.fd.ui.systempreferences.SystemPreferences;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.ParseException;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.ToolTipManager;
import javax.swing.border.TitledBorder;

/**
 * This class is the preferences dialog for the FindDuplicatesUI.
 */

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

	/**
	 * Table-cell size choices from 8 to 16, kept as strings. The stored size is matched with
	 * Integer.toString and parsed back with Integer.valueOf on save.
	 */
	private final String[] tableFontSizeOptionsStringArray = {
            "8",
            "9",
            "10",
            "11",
            "12",
            "13",
            "14",
            "15",
            "16"
    };

    /**
     * Field size choices, the same 8 to 16 range. They are parsed with Integer.parseInt for the
     * live preview and with Integer.valueOf on save.
     */
    private final String[] fieldFontSizeOptionsStringArray = {
            "8",
            "9",
            "10",
            "11",
            "12",
            "13",
            "14",
            "15",
            "16"
    };

    /**
     * Label size choices, also 8 to 16, read the same way as the field sizes.
     */
    private final String[] labelFontSizeOptionsStringArray = {
            "8",
            "9",
            "10",
            "11",
            "12",
            "13",
            "14",
            "15",
            "16"
    };

    private final FindDuplicatesJLabel tableCellFontSizeLabel = new FindDuplicatesJLabel(
            TABLE_CELL_FONT_SIZE_STRING
    );

    /**
     * No item listener is attached to this combo, so picking a table size does not change this
     * dialog. The value only matters when Save stores it.
     */
    private final FindDuplicatesComboBox tableCellFontSizeComboBox = new FindDuplicatesComboBox(
            tableFontSizeOptionsStringArray
    );

    private final FindDuplicatesCheckBox tableCellFontBoldCheckBox = new FindDuplicatesCheckBox(
            BOLD,
            false
    );

    private final FindDuplicatesJLabel fieldFontSizeLabel = new FindDuplicatesJLabel(
            FIELD_FONT_SIZE_STRING
    );

    private final FindDuplicatesComboBox fieldFontSizeComboBox = new FindDuplicatesComboBox(
            fieldFontSizeOptionsStringArray
    );

    private final FindDuplicatesCheckBox fieldFontBoldCheckBox = new FindDuplicatesCheckBox(
            BOLD,
            false
    );

    private final FindDuplicatesJLabel lableFontSizeLabel = new FindDuplicatesJLabel(
            LABEL_FONT_SIZE_STRING
    );

    private final FindDuplicatesComboBox labelFontSizeComboBox = new FindDuplicatesComboBox(
            labelFontSizeOptionsStringArray
    );

    private final FindDuplicatesCheckBox labelFontBoldCheckBox = new FindDuplicatesCheckBox(
            BOLD,
            false
    );

    /**
     * This label is never added to the dialog. It only supplies the font and colour for the scroll
     * pane's titled border, and the font family for every label-style font built in
     * setFontSizesBoldPlain.
     */
    private final FindDuplicatesJLabel labelForBorderTitleFont;

    /**
     * Starts from the owner's isUseFileMethod() value. disposeRoutine compares against that same
     * value when deciding whether to prompt.
     */
    private final FindDuplicatesCheckBox isConserveMemoryModeCheckBox;

    /**
     * Disabled after creation, so its text changes only through the browse button's file chooser.
     */
    private final FindDuplicatesTextField resultsFileNameTextField;

    /**
     * The owner window. It supplies the initial values, receives them back in saveAction and is
     * the anchor for positioning.
     */
    private final FindDuplicatesUI findDuplicateRecordsUI;

    /**
     * Bounded 2 to 99999 by its SpinnerNumberModel. Its value is read back as an Integer.
     */
    private final FindDuplicatesJSpinner limitMatchGroupToNMembersSpinner;

    private final FindDuplicatesJSpinner stopProcessingAfterNRecordsFoundSpinner;

    private final FindDuplicatesCheckBox isDoNotUseColoursJustBlackAndWhiteCheckBox;

    private final FindDuplicatesCheckBox isToolTipsTurnedOffCheckBox;

    /**
     * Assigned near the end of the constructor, so it can still be null when a font listener runs
     * setFontSizesBoldPlain earlier in construction.
     */
    private final FindDuplicatesUISaveButton saveButton;

    private final FindDuplicatesUICancelButton cancelButton;

    /**
     * True once Save has stored the settings; Cancel and the window's close leave it false.
     */
    private boolean isSaved = false;

    /**
     * The constructor ends with a blocking setVisible(true) on a modal dialog. A caller can
     * therefore check this right after constructing the dialog to learn whether Save completed.
     */
    boolean isSaved() {
        return isSaved;
    }

    /**
     * Assigned inside a panel.add(...) expression in the constructor, and restyled by
     * setFontSizesBoldPlain.
     */
    private final FindDuplicatesJLabel maxRecordsInAnyOneMatchingGroupJLabel;

    private final FindDuplicatesJLabel resultsFileNameLabel;

    private final FindDuplicatesJLabel stopProcessingAfterNRecordsFoundJLabel;

    /**
     * A static nested class, so it has no implicit outer instance. It holds the dialog explicitly
     * to call its private disposeRoutine.
     */
    private static final class WindowClosingWindowAdapter extends WindowAdapter {

        final PreferencesDialog preferencesDialog;

        private WindowClosingWindowAdapter(
                final PreferencesDialog preferencesDialog
        ) {

            this.preferencesDialog = preferencesDialog;

        }

        /**
         * With DO_NOTHING_ON_CLOSE set, the close box does nothing by itself. This routes it
         * through disposeRoutine, so changed settings still get the discard prompt and the user
         * can keep the dialog open.
         */
        @Override
        public void windowClosing(WindowEvent windowEvent) {

            preferencesDialog.disposeRoutine();

        }

    }

    private final class LabelFontSizeComboBoxListener implements ItemListener {

        @Override
        public void itemStateChanged(final ItemEvent itemEvent) {

            // Changing a combo box selection fires DESELECTED for the old item and SELECTED for
            // the new one. Reacting only to SELECTED rebuilds the fonts once per change instead of
            // twice.
            if (itemEvent.getStateChange() != ItemEvent.SELECTED) {

                return;

            }

            setFontSizesBoldPlain();

        }

    }

    private final class LabelFontBoldCheckBoxListener implements ItemListener {

        @Override
        public void itemStateChanged(final ItemEvent itemEvent) {

            // A check box fires one event per toggle, and both ticking and unticking must restyle,
            // so no state filter is applied.
            setFontSizesBoldPlain();

        }

    }

    private final class FieldFontSizeComboBoxListener implements ItemListener {

        @Override
        public void itemStateChanged(final ItemEvent itemEvent) {

            if (itemEvent.getStateChange() != ItemEvent.SELECTED) {

                return;

            }

            setFontSizesBoldPlain();

        }

    }

    private final class FieldFontBoldCheckBoxListener implements ItemListener {

        @Override
        public void itemStateChanged(final ItemEvent itemEvent) {

            setFontSizesBoldPlain();

        }

    }

    private final class SaveActionListener implements ActionListener {

        @Override
        public void actionPerformed(final ActionEvent actionEvent) {

            saveAction();

        }

    }

    private final class CancelActionListener implements ActionListener {

        @Override
        public void actionPerformed(final ActionEvent actionEvent) {

            disposeRoutine();

        }

    }

    private final class BrowseFileSystemActionListener implements ActionListener {

        /**
         * This method lets the user browse the file system for the match results file
         */
        @Override
        public void actionPerformed(final ActionEvent actionEvent) {

            browseFileSystemAction();

        }

    }

    public PreferencesDialog(final FindDuplicatesUI findDuplicateRecordsUI) {

        // The true flag makes the dialog modal, which is why the final setVisible(true) blocks
        // until dispose.
        super(
                findDuplicateRecordsUI,
                "Preferences",
                true
        ); // modal

        setLayout(new BorderLayout());

        this.findDuplicateRecordsUI = findDuplicateRecordsUI;

        // Twelve rows, one for each row panel added below. GridLayout gives every row the same
        // height, and the rows holding a single blank label act as spacers.
        final JPanel centerPanel = new JPanel(new GridLayout(12, 1));

        final JPanel panel1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        final JPanel panel2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        final JPanel panel3_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        final JPanel panel4 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        final JPanel panel5 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        final JPanel panel6 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        final JPanel panel11 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        final JPanel panel11_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        final JPanel panel11_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        final JPanel panel11_3 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        final JPanel panel12 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        final JPanel panel13 = new JPanel(new FlowLayout(FlowLayout.LEFT));

        centerPanel.add(panel1);
        centerPanel.add(panel2);
        centerPanel.add(panel3_1);
        centerPanel.add(panel4);
        centerPanel.add(panel5);
        centerPanel.add(panel6);
        centerPanel.add(panel11);
        centerPanel.add(panel11_1);
        centerPanel.add(panel11_2);
        centerPanel.add(panel11_3);
        centerPanel.add(panel12);
        centerPanel.add(panel13);

        final FindDuplicatesJScrollPane jsp = new FindDuplicatesJScrollPane(centerPanel);

        // Created only so its default font and foreground can style the border title. The preview
        // later reuses its font family.
        labelForBorderTitleFont = new FindDuplicatesJLabel("dummy");

        jsp.setBorder(
                BorderFactory.createTitledBorder(
                        new TitledBorder(
                                ""
                        ),
                        "Preferences",
                        TitledBorder.LEFT,
                        TitledBorder.TOP,
                        labelForBorderTitleFont.getFont(),
                        labelForBorderTitleFont.getForeground()
                )
        );

        // The tick starts from the owner's current mode, so leaving it alone counts as no change
        // in disposeRoutine.
        isConserveMemoryModeCheckBox = new FindDuplicatesCheckBox(
                "The source file is large / conserve memory (processing is slower).",
                findDuplicateRecordsUI.isUseFileMethod()
        );

        isConserveMemoryModeCheckBox.setToolTipText(
                "Tick this option if the source file is very large ( > 128Mb ), or you wish to conserve memory for other reasons. (Processing will be slower)."
        );

        isConserveMemoryModeCheckBox.setBackground(centerPanel.getBackground());

        panel1.add(isConserveMemoryModeCheckBox);

        panel2.add(new FindDuplicatesJLabel(" "));

        // The arguments are value, minimum 2, maximum 99999 and step 1. SpinnerNumberModel throws
        // IllegalArgumentException if the owner's current value lies outside 2 to 99999, so that
        // getter must stay in range.
        stopProcessingAfterNRecordsFoundSpinner = new FindDuplicatesJSpinner(
                new SpinnerNumberModel(
                        findDuplicateRecordsUI.getStopProcessingAfterNRecordsFound(),
                        2,
                        99999,
                        1
                )
        );

        stopProcessingAfterNRecordsFoundSpinner.setToolTipText(
                "Stop processing after this number of matching records have been found. 99999 means 'unlimited value'. The smaller the number, the faster the run will be."
        );

        stopProcessingAfterNRecordsFoundSpinner.setBackground(centerPanel.getBackground());

        panel3_1.add(stopProcessingAfterNRecordsFoundSpinner);

        panel3_1.add(
                stopProcessingAfterNRecordsFoundJLabel = new FindDuplicatesJLabel(
                        " Stop processing after this number of matching records have been found. (>=2)."
                )
        );

        // Same bounds and the same range requirement on the owner's current group limit.
        limitMatchGroupToNMembersSpinner = new FindDuplicatesJSpinner(
                new SpinnerNumberModel(
                        findDuplicateRecordsUI.getLimitMatchGroupToNMembers(),
                        2,
                        99999,
                        1
                )
        );

        limitMatchGroupToNMembersSpinner.setToolTipText(
                "Set the maximum number of records that any one matching group can have. The minimum is 2. A value of 99999 means 'unlimited value'. Ordinarily, the smaller the number, the more resulting matching groups there will be."
        );

        limitMatchGroupToNMembersSpinner.setBackground(centerPanel.getBackground());

        panel4.add(limitMatchGroupToNMembersSpinner);

        panel4.add(
                maxRecordsInAnyOneMatchingGroupJLabel = new FindDuplicatesJLabel(
                        " The maximum number of records allowed in any one matching group. (>=2)."
                )
        );

        panel5.add(new FindDuplicatesJLabel(" "));

        resultsFileNameLabel = new FindDuplicatesJLabel("Match Results File");

        panel6.add(resultsFileNameLabel);

        resultsFileNameTextField = new FindDuplicatesTextField(
                findDuplicateRecordsUI.getDefaultMatchResultsFileName(),
                40
        );

        panel6.add(resultsFileNameTextField);

        // Disabled so the path cannot be typed. The browse button is the only way to change it.
        resultsFileNameTextField.setEnabled(false);

        resultsFileNameTextField.setPreferredSize(new Dimension(400, 25));

        resultsFileNameTextField.setToolTipText(
                "This is the current name of the match results file."
        );

        final FindDuplicatesUIBrowseFileSystemButton browseFileSystemButton = new FindDuplicatesUIBrowseFileSystemButton();

        browseFileSystemButton.setToolTipText(
                "Browse the file system and select the file to write match results to."
        );

        panel6.add(browseFileSystemButton);

        browseFileSystemButton.setMnemonic('B');

        browseFileSystemButton.addActionListener(
                new BrowseFileSystemActionListener()
        );

        panel11.add(new FindDuplicatesJLabel(" "));

        panel11_1.add(tableCellFontSizeLabel);

        // Holds the size combo and its Bold box together as one unit on the row.
        final JPanel tableFontSizeComboBoxPanel = new JPanel(
                new FlowLayout(
                        FlowLayout.CENTER
                )
        );

        tableFontSizeComboBoxPanel.add(tableCellFontSizeComboBox);

        tableCellFontSizeComboBox.setToolTipText(
                "Select the desired font size for the text in table cells."
        );

        tableFontSizeComboBoxPanel.add(tableCellFontBoldCheckBox);

        tableCellFontBoldCheckBox.setBackground(centerPanel.getBackground());

        tableCellFontBoldCheckBox.setToolTipText(
                "Select the whether to embolden the text in table cells."
        );

        tableCellFontSizeComboBox.setPreferredSize(
                new Dimension(50, 25)
        );

        // The stored size is turned into a string, for example 12 becomes "12", so it can match an
        // entry in the option array. This combo has no listener, so no preview runs here.
        tableCellFontSizeComboBox.setSelectedItem(
                Integer.toString(
                        SystemPreferences.getTableCellFontSize()
                )
        );

        tableCellFontBoldCheckBox.setSelected(
                SystemPreferences.isTableCellFontBold()
        );

        panel11_1.add(tableFontSizeComboBoxPanel);

        panel11_2.add(fieldFontSizeLabel);

        final JPanel fieldFontSizeComboBoxPanel = new JPanel(
                new FlowLayout(
                        FlowLayout.CENTER
                )
        );

        fieldFontSizeComboBoxPanel.add(fieldFontSizeComboBox);

        fieldFontSizeComboBox.setToolTipText(
                "Select the desired font size for the text in simple text fields."
        );

        fieldFontSizeComboBoxPanel.add(fieldFontBoldCheckBox);

        fieldFontBoldCheckBox.setBackground(centerPanel.getBackground());

        fieldFontBoldCheckBox.setToolTipText(
                "Select the whether to embolden the text in simple text fields."
        );

        panel11_2.add(fieldFontSizeComboBoxPanel);

        // These listeners are attached before the setSelectedItem and setSelected calls below. If
        // loading the stored field size or bold flag changes the control, setFontSizesBoldPlain
        // runs during construction. At that point the label combo has not yet been loaded, and the
        // colour, tooltip, Save and Cancel fields are still null.
        fieldFontSizeComboBox.addItemListener(new FieldFontSizeComboBoxListener());

        fieldFontBoldCheckBox.addItemListener(new FieldFontBoldCheckBoxListener());

        fieldFontSizeComboBox.setPreferredSize(
                new Dimension(50, 25)
        );

        fieldFontSizeComboBox.setSelectedItem(
                Integer.toString(
                        SystemPreferences.getFieldFontSize()
                )
        );

        fieldFontBoldCheckBox.setSelected(
                SystemPreferences.isFieldFontBold()
        );

        panel11_3.add(lableFontSizeLabel);

        final JPanel labelFontSizeComboBoxPanel = new JPanel(
                new FlowLayout(
                        FlowLayout.CENTER
                )
        );

        labelFontSizeComboBoxPanel.add(labelFontSizeComboBox);

        labelFontSizeComboBox.setToolTipText(
                "Select the desired font size for the text displayed as labels."
        );

        labelFontSizeComboBoxPanel.add(labelFontBoldCheckBox);

        labelFontBoldCheckBox.setBackground(centerPanel.getBackground());

        labelFontBoldCheckBox.setToolTipText(
                "Select the whether to embolden the text displayed as labels."
        );

        labelFontSizeComboBox.setPreferredSize(
                new Dimension(50, 25)
        );

        panel11_3.add(labelFontSizeComboBoxPanel);

        // Attached before the stored label size and bold flag are loaded. A preview fired from
        // these lines therefore sees both the field and the label values from SystemPreferences.
        labelFontSizeComboBox.addItemListener(new LabelFontSizeComboBoxListener());

        labelFontBoldCheckBox.addItemListener(new LabelFontBoldCheckBoxListener());

        labelFontSizeComboBox.setSelectedItem(
                Integer.toString(
                        SystemPreferences.getLabelFontSize()
                )
        );

        labelFontBoldCheckBox.setSelected(
                SystemPreferences.isLabelFontBold()
        );

        // Created after the font listeners may already have run, which is why
        // setFontSizesBoldPlain checks this field for null.
        isDoNotUseColoursJustBlackAndWhiteCheckBox = new FindDuplicatesCheckBox(
                "Display all text in black and white. Avoid the use of colour.",
                FindDuplicatesUI.isDoNotUseColoursJustBlackAndWhite()
        );

        isDoNotUseColoursJustBlackAndWhiteCheckBox.setToolTipText(
                "Tick this option if you want a pure black and white display, avoiding the use of different on screen colours."
        );

        isDoNotUseColoursJustBlackAndWhiteCheckBox.setBackground(centerPanel.getBackground());

        panel12.add(isDoNotUseColoursJustBlackAndWhiteCheckBox);

        isToolTipsTurnedOffCheckBox = new FindDuplicatesCheckBox(
                "Turn off tooltips. Don't display them.",
                FindDuplicatesUI.isToolTipsTurnedOff()
        );

        isToolTipsTurnedOffCheckBox.setToolTipText(
                "Tick this option if you want to turn off tooltips, so that they are not displayed."
        );

        isToolTipsTurnedOffCheckBox.setBackground(centerPanel.getBackground());

        panel13.add(isToolTipsTurnedOffCheckBox);

        final JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

        southPanel.setBorder(
                BorderFactory.createTitledBorder("")
        );

        saveButton = new FindDuplicatesUISaveButton();

        saveButton.setMnemonic('S');

        saveButton.addActionListener(new SaveActionListener());

        southPanel.add(saveButton);

        cancelButton = new FindDuplicatesUICancelButton();

        cancelButton.setMnemonic('C');

        cancelButton.addActionListener(new CancelActionListener());

        southPanel.add(cancelButton);

        // The String-and-component form of add places these by the BorderLayout constraint names
        // "Center" and "South".
        add("Center", jsp);

        add("South", southPanel);

        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

        // Makes Enter trigger Save while focus is in the dialog.
        getRootPane().setDefaultButton(saveButton);

        addWindowListener(
                new WindowClosingWindowAdapter(this)
        );

        // Pack to fit the content, centre on the owner, then show. With a modal dialog, setVisible
        // blocks here until dispose.
        pack();

        setLocationRelativeTo(findDuplicateRecordsUI);

        setVisible(true);

    }

    /**
     * Checks the inputs in a fixed order: the stop count, then the group limit, then the file-name
     * clash. On the first failure it shows a message, focuses the offending control and returns
     * with the dialog still open, so nothing is written unless all three checks pass.
     */
    private void saveAction() {

        try {

            // commitEdit parses the text typed in the spinner's editor into the model. Text that
            // is not a number within the model's bounds, such as "1" or "abc", throws
            // ParseException.
            stopProcessingAfterNRecordsFoundSpinner.commitEdit();

        } catch (ParseException p) {

            BossCatBeep.beep();

            FindDuplicatesLogger.showMessage(
                    this,
                    "The minimum number of records to find before processing stops is 2.",
                    "Minimum Of Two Records",
                    JOptionPane.INFORMATION_MESSAGE
            );

            stopProcessingAfterNRecordsFoundSpinner.requestFocus();

            return;

        }

        try {

            limitMatchGroupToNMembersSpinner.commitEdit();

        } catch (ParseException p) {

            BossCatBeep.beep();

            FindDuplicatesLogger.showMessage(
                    this,
                    "The minimum number of records in any one matching group is 2.",
                    "Minimum Of Two Records In Matching Group",
                    JOptionPane.INFORMATION_MESSAGE
            );

            limitMatchGroupToNMembersSpinner.requestFocus();

            return;

        }

        // The clash check ignores case and surrounding whitespace, so "C:/data/In.csv" and "
        // c:/data/in.csv" count as the same name. It reads the owner's fileNameTextField directly.
        if (
                resultsFileNameTextField.
                        getText().
                        toUpperCase().
                        trim().
                        equals(
                                findDuplicateRecordsUI.
                                        fileNameTextField.
                                        getText().
                                        toUpperCase().
                                        trim()
                        )
                ) {

            FindDuplicatesLogger.showMessage(
                    this,
                    "Sorry, the match results file name cannot be the same as the\nsource file name. Please choose another name.",
                    "Match Results File / Source File Conflict",
                    JOptionPane.INFORMATION_MESSAGE
            );

            resultsFileNameTextField.requestFocus();

            return;

        }

        // From here every value is written back: first the owner's run settings and display flags,
        // then the font settings in SystemPreferences.
        findDuplicateRecordsUI.setConserveMemoryMode(
                isConserveMemoryModeCheckBox.isSelected()
        );

        findDuplicateRecordsUI.setDefaultMatchResultsFileName(
                resultsFileNameTextField.getText().trim()
        );

        findDuplicateRecordsUI.setStopProcessingAfterNRecordsFound(
                (Integer) stopProcessingAfterNRecordsFoundSpinner.getValue()
        );

        findDuplicateRecordsUI.setLimitMatchGroupToNMembers(
                (Integer) limitMatchGroupToNMembersSpinner.getValue()
        );

        FindDuplicatesUI.setDoNotUseColoursJustBlackAndWhite(
                isDoNotUseColoursJustBlackAndWhiteCheckBox.isSelected()
        );

        FindDuplicatesUI.setIsToolTipsTurnedOff(
                isToolTipsTurnedOffCheckBox.isSelected()
        );

        // Applies the tooltip choice at once through the shared ToolTipManager, which controls
        // tooltip display for all Swing components in the application.
        ToolTipManager.sharedInstance().setEnabled(
                !isToolTipsTurnedOffCheckBox.isSelected()
        );

        SystemPreferences.setIsLabelFontBold(
                labelFontBoldCheckBox.isSelected()
        );

        // The combo items are option strings such as "14", so Integer.valueOf yields the stored
        // size directly.
        SystemPreferences.setLabelFontSize(
                Integer.valueOf(
                        labelFontSizeComboBox.getSelectedItem().toString()
                )
        );

        SystemPreferences.setIsFieldFontBold(
                fieldFontBoldCheckBox.isSelected()
        );

        SystemPreferences.setFieldFontSize(
                Integer.valueOf(
                        fieldFontSizeComboBox.getSelectedItem().toString()
                )
        );

        SystemPreferences.setIsTableCellFontBold(
                tableCellFontBoldCheckBox.isSelected()
        );

        SystemPreferences.setTableCellFontSize(
                Integer.valueOf(
                        tableCellFontSizeComboBox.getSelectedItem().toString()
                )
        );

        // The owner's content pane and menu bar are redrawn with the new settings before the
        // borders are updated and the preferences file is written.
        ScreenUIFunctions.reDrawAllComponentsOnScreenWithNewPreferencesInfo(
                findDuplicateRecordsUI.getContentPane()
        );

        ScreenUIFunctions.reDrawAllComponentsOnScreenWithNewPreferencesInfo(
                findDuplicateRecordsUI.getJMenuBar()
        );

        findDuplicateRecordsUI.updateFontsOfAllBorders();

        findDuplicateRecordsUI.writeSystemPreferencesFile();

        // isSaved is set before disposeRoutine runs. disposeRoutine's comparisons then run against
        // the values that have just been passed to the owner.
        isSaved = true;
        disposeRoutine();

    }

    /**
     * Compares six settings against the owner's current values: memory mode, the two spinners, the
     * results file, black-and-white and tooltips. Font choices are not compared, so a font-only
     * change closes without a prompt. Any answer other than NO_OPTION falls through to dispose.
     */
    private void disposeRoutine() {

        // getValue returns the spinner model's value, so digits still being typed and not yet
        // committed are not seen as a change.
        if (isConserveMemoryModeCheckBox.isSelected() != findDuplicateRecordsUI.isUseFileMethod()
                ||
                ((Integer) stopProcessingAfterNRecordsFoundSpinner.getValue()).intValue() !=
                        findDuplicateRecordsUI.getStopProcessingAfterNRecordsFound()
                ||
                ((Integer) limitMatchGroupToNMembersSpinner.getValue()).intValue() !=
                        findDuplicateRecordsUI.getLimitMatchGroupToNMembers()
                ||
                !findDuplicateRecordsUI.
                        getDefaultMatchResultsFileName().
                        equals(resultsFileNameTextField.getText().trim())
                        ||
                isDoNotUseColoursJustBlackAndWhiteCheckBox.isSelected() !=
                        FindDuplicatesUI.isDoNotUseColoursJustBlackAndWhite()
                        ||
                isToolTipsTurnedOffCheckBox.isSelected() != FindDuplicatesUI.isToolTipsTurnedOff()
                ) {

            final int optionChosen = FindDuplicatesLogger.logAndShowJOptionPaneConfirmDialog(
                    this,
                    "Discard changes ?",
                    "Discard Changes ?",
                    JOptionPane.YES_NO_OPTION
            );

            // No leaves the dialog open with all edits intact.
            if (optionChosen == JOptionPane.NO_OPTION) {

                return;

            }

        }

        dispose();

    }

    /**
     * This method browses the file system and puts the selected file name in the results file name field
     */
    private void browseFileSystemAction() {

        // The chooser opens in the match results directory with a LenientFileFilter applied.
        final JFileChooser chooser = new JFileChooser(FileDirectoriesConstants.FIND_DUPLICATES_MATCH_RESULTS_FILES_DIRECTORY);

        final LenientFileFilter lenientFileFilter = new LenientFileFilter();

        chooser.setFileFilter(lenientFileFilter);

        // Anything other than APPROVE_OPTION, such as cancelling the chooser, leaves the field's
        // text unchanged.
        int returnVal = chooser.showOpenDialog(this);

        if (returnVal == JFileChooser.APPROVE_OPTION) {

            final String fileName = BossCatStrings.replace(
                    chooser.getSelectedFile().getAbsolutePath(),
                    "\\",
                    "/"
            );

            resultsFileNameTextField.setText(fileName);

        }

    }

    /**
     * Builds one label font and one field font from the current label and field combos and Bold
     * boxes, then applies them to this dialog's own controls as a live preview. The table-cell
     * choices play no part here. The dialog is then repacked and re-centred, because a larger font
     * changes its preferred size.
     */
    private void setFontSizesBoldPlain() {

        // The selected option strings are parsed to sizes. Both combos must have a selection, or
        // getSelectedItem returns null and toString throws.
        final int labelFontSize = Integer.parseInt(labelFontSizeComboBox.getSelectedItem().toString().trim());
        final int fieldFontSize = Integer.parseInt(fieldFontSizeComboBox.getSelectedItem().toString().trim());

        // The family comes from the unplaced label, and the style from the Bold box. For example,
        // label size "14" with Bold ticked gives a BOLD 14-point font in that family.
        final Font labelFont = new Font(
                labelForBorderTitleFont.getFont().getFamily(),
                labelFontBoldCheckBox.isSelected() ? Font.BOLD : Font.PLAIN,
                labelFontSize
        );

        // The field font takes its family from the results text field's current font, so a family
        // change made there carries through to every field-style control.
        final Font fieldFont = new Font(
                resultsFileNameTextField.getFont().getFamily(),
                fieldFontBoldCheckBox.isSelected() ? Font.BOLD : Font.PLAIN,
                fieldFontSize
        );

        tableCellFontSizeLabel.setFont(labelFont);
        fieldFontSizeLabel.setFont(labelFont);
        lableFontSizeLabel.setFont(labelFont);
        tableCellFontBoldCheckBox.setFont(labelFont);
        fieldFontBoldCheckBox.setFont(labelFont);
        labelFontBoldCheckBox.setFont(labelFont);

        tableCellFontSizeComboBox.setFont(fieldFont);
        fieldFontSizeComboBox.setFont(fieldFont);
        labelFontSizeComboBox.setFont(fieldFont);

        isConserveMemoryModeCheckBox.setFont(labelFont);
        resultsFileNameTextField.setFont(fieldFont);
        resultsFileNameLabel.setFont(labelFont);
        stopProcessingAfterNRecordsFoundJLabel.setFont(labelFont);
        maxRecordsInAnyOneMatchingGroupJLabel.setFont(labelFont);

        // A spinner shows its number in the editor's text field, so the font has to be set on that
        // field. The cast requires the editor to be a JSpinner.DefaultEditor; any other editor
        // type throws ClassCastException.
        final JSpinner.DefaultEditor editorLimitMatchGroupToNMembersSpinner = (JSpinner.DefaultEditor) limitMatchGroupToNMembersSpinner.getEditor();

        final JTextField textFieldEditorLimitMatchGroupToNMembersSpinner = editorLimitMatchGroupToNMembersSpinner.getTextField();

        textFieldEditorLimitMatchGroupToNMembersSpinner.setFont(fieldFont);

        final JSpinner.DefaultEditor editorStopProcessingAfterNRecordsFoundSpinner = (JSpinner.DefaultEditor) stopProcessingAfterNRecordsFoundSpinner.getEditor();

        final JTextField textFieldEditorStopProcessingAfterNRecordsFoundSpinner = editorStopProcessingAfterNRecordsFoundSpinner.getTextField();

        textFieldEditorStopProcessingAfterNRecordsFoundSpinner.setFont(fieldFont);

        // these may not be created yet when the listeners fire during construction
        if (isDoNotUseColoursJustBlackAndWhiteCheckBox != null) {

            isDoNotUseColoursJustBlackAndWhiteCheckBox.setFont(labelFont);

        }

        if (isToolTipsTurnedOffCheckBox != null) {

            isToolTipsTurnedOffCheckBox.setFont(labelFont);

        }

        if (saveButton != null) {

            saveButton.setFont(labelFont);

        }

        if (cancelButton != null) {

            cancelButton.setFont(labelFont);

        }

        // Repaint, then pack so the dialog fits the new font sizes, then re-centre on the owner
        // because the size may have changed.
        repaint();

        pack();

        setLocationRelativeTo(getParent());

    }

}
