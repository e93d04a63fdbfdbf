package com.cydario.fd.ui.dialogs;

import com.cydario.bosscat.BossCatArrays;
import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.fd.constants.filesanddirectories.FileDirectoriesConstants;
import com.cydario.fd.constants.system.SystemColours;
import com.cydario.fd.filefilters.LenientFileFilter;
import com.cydario.fd.functions.ColumnConversionFunctions;
import com.cydario.fd.functions.ColumnConversionFunctionsTest;
import com.cydario.fd.functions.ColumnMatchingFunctions;
import com.cydario.fd.functions.ColumnMatchingFunctionsTest;
import com.cydario.fd.functions.FindDuplicatesLogger;
import com.cydario.fd.functions.RecordMatchingFunctions;
import com.cydario.fd.functions.RecordMatchingFunctionsTest;
import com.cydario.fd.objects.search.FindDuplicatesProcessObject;
import com.cydario.fd.ui.primitives.FindDuplicatesJCheckBoxMenuItem;
import com.cydario.fd.ui.primitives.FindDuplicatesJFrame;
import com.cydario.fd.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.fd.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.fd.ui.primitives.FindDuplicatesTextArea;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUIBrowseFileSystemButton;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUIFindDuplicatesButton;
import com.cydario.fd.ui.primitives.jlists.FindDuplicatesColumnConversionFunctionsJList;
import com.cydario.fd.ui.primitives.jlists.FindDuplicatesColumnMatchingFunctionsJList;
import com.cydario.fd.ui.primitives.jlists.FindDuplicatesColumnTitlesJList;
import com.cydario.fd.ui.primitives.jlists.FindDuplicatesRecordMatchingFunctionsJList;
import com.cydario.fd.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesDefaultsJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesLoadMatchCriteriaJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesNewJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesPreferencesJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesSaveMatchCriteriaJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesSwitchModesJMenuItem;
import com.cydario.fd.ui.primitives.textfields.FindDuplicatesTextField;
import java.awt.Color;
import java.awt.Cursor;
import java.util.ArrayList;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class FindDuplicatesUI extends FindDuplicatesJFrame {

    /**
     * Recomputed from the field count text before use, so it can be stale between refreshes.
     */
    private int columnCount = 0;

    /**
     * Used to split fixed length records into fields when the data source is a text file with
     * fixed length fields.
     */
    public int[] fixedFieldStartPositionsIntArray;
    public boolean isFirstLineOfFileContainsColumnTitles;

    private String[] columnMatchingFunctionsStringArray;
    private String[] columnNamesStringArray;
    private String[] columnNameAliasesStringArray;

    private final FindDuplicatesColumnTitlesJList columnNamesJList;
    private final FindDuplicatesColumnMatchingFunctionsJList columnMatchingFunctionsJList;
    private final FindDuplicatesRecordMatchingFunctionsJList recordMatchingFunctionsJList;
    private final FindDuplicatesColumnConversionFunctionsJList columnConversionFunctionsJList;

    final FindDuplicatesTextField fieldDelimiterTextField = new FindDuplicatesTextField("", 2);

    private FindDuplicatesTextArea filePreviewTextArea = null;

    private final FindDuplicatesJLabel fieldDelimiterJLabel;
    private final FindDuplicatesJLabel fieldCountJLabel;

    private final FindDuplicatesUIFindDuplicatesButton findDuplicatesButton;

    private final FindDuplicatesNewJMenuItem newMenuItem;

    private final FindDuplicatesPreferencesJMenuItem preferencesMenuItem;

    /**
     * Static, so the cancelled state is shared across all processes and is read after each process
     * dialog returns.
     */
    private static boolean isProcessCancelledByUser;

    private final FindDuplicatesSaveMatchCriteriaJMenuItem saveMatchCriteriaMenuItem;
    private final FindDuplicatesLoadMatchCriteriaJMenuItem loadMatchCriteriaMenuItem;

    private static boolean isDoNotUseColoursJustBlackAndWhite = false;

    private final FindDuplicatesJLabel fieldEnclosingCharactersJLabel;

    private final FindDuplicatesSwitchModesJMenuItem switchModesMenuItem;

    private final FindDuplicatesJCheckBoxMenuItem viewHelpWindowJCheckBoxMenuItem;
    private final FindDuplicatesJCheckBoxMenuItem viewDuplicateRecordsTabJCheckBoxMenuItem;
    private final FindDuplicatesJCheckBoxMenuItem viewConvertedRecordsTabJCheckBoxMenuItem;
    private final FindDuplicatesJCheckBoxMenuItem viewSearchInformationTabJCheckBoxMenuItem;

    private final FindDuplicatesDefaultsJMenuItem defaultMenuItem;

    private void aliasesAction() {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        new AliasesDialog(FindDuplicatesUI.this);
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        FindDuplicatesUI.this.updateAdvancedModeDisplay();
        // The alias file is reloaded after the dialog closes, so alias changes show up in the
        // column matching list.
        updateAliases();
        repaint();
    }

    private void equivalentsAction() {
        JFileChooser chooser = new JFileChooser(FileDirectoriesConstants.FIND_DUPLICATES_EQUIVALENTS_FILES_DIRECTORY);

        LenientFileFilter lenientFileFilter = new LenientFileFilter();
        chooser.setFileFilter(lenientFileFilter);

        int returnVal = chooser.showOpenDialog(FindDuplicatesUI.this);

        if (returnVal == JFileChooser.APPROVE_OPTION) {
            // Backslashes become forward slashes before the path is passed to the dialog. If the
            // chooser is cancelled, nothing happens.
            String fileName = BossCatStrings.replace(chooser.getSelectedFile().getAbsolutePath(), "\\", "/");

            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            new EquivalentsDialog(FindDuplicatesUI.this, fileName);
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }

    private void editListFileAction() {
        JFileChooser chooser = new JFileChooser(FileDirectoriesConstants.FIND_DUPLICATES_LIST_FILES_DIRECTORY);

        LenientFileFilter lenientFileFilter = new LenientFileFilter();
        chooser.setFileFilter(lenientFileFilter);

        int returnVal = chooser.showOpenDialog(FindDuplicatesUI.this);

        if (returnVal == JFileChooser.APPROVE_OPTION) {
            // Backslashes become forward slashes before the path is passed to the dialog. If the
            // chooser is cancelled, nothing happens.
            String fileName = BossCatStrings.replace(chooser.getSelectedFile().getAbsolutePath(), "\\", "/");

            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            new EditListFileDialog(FindDuplicatesUI.this, fileName);
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }

    private void updateAliases() {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        String s;
        String[] linesArray = BossCatReadFile.readWholeFileIntoStringArray(FileDirectoriesConstants.FIND_DUPLICATES_ALIAS_FILE);

        int index = 0;
        for (int i = 0; i < linesArray.length; i++) {
            s = linesArray[i].trim();

            // NOTE: We will allow either a space or a tab between the alias() and the
            //       actual function string ... if either immediately proceeds the ()
            //       chars then it will be considered invalid
            if (s.equals("")
                    || s.startsWith("#")
                    || s.indexOf("()") < 0
                    || (s.indexOf(" ") >= 0 && s.indexOf(" ") < s.indexOf("()"))
                    || (s.indexOf("\t") >= 0 && s.indexOf("\t") < s.indexOf("()"))) {
            }
            else {
                // Each kept line is split at its first "()": the name runs up to and including
                // "()", and the function string is everything after it, both trimmed. For example,
                // "ABC()  XYZ" gives the name "ABC()" and the function "XYZ". A line is skipped if
                // it is empty, starts with "#", has no "()", or has a space or tab before the
                // first "()".
                getAliasesArray()[index][0] = linesArray[i].substring(0, linesArray[i].indexOf("()") + 2).trim();
                getAliasesArray()[index++][1] = linesArray[i].substring(linesArray[i].indexOf("()") + 2).trim();
            }
        }
        // Clears entries left over from an earlier, longer alias file. It stops at the first entry
        // whose name is already empty. This relies on aliases always being filled from index 0
        // with no gaps, and on an empty name marking the end.
        for (int i = index; i < getAliasesArray().length; i++) {
            // All other values will be freed (cleaned) ...
            if (getAliasesArray()[i][0].equals("")) {
                break;
            }
            getAliasesArray()[i][0] = "";
            getAliasesArray()[i][1] = "";
        }

        // Rebuilt after every alias reload so that new or removed aliases appear in the column
        // matching list.
        columnMatchingFunctionsStringArray = getColumnMatchingFunctions();
        // The list field is final but may still be unassigned while this runs, so it is only
        // refreshed when it exists.
        if (columnMatchingFunctionsJList != null) {
            columnMatchingFunctionsJList.setListData(columnMatchingFunctionsStringArray);
        }
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    private void preferencesAction() {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        new PreferencesDialog(FindDuplicatesUI.this);
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        // Integer.valueOf throws NumberFormatException if the field count text is empty or not a
        // number. The count is refreshed first because the later steps read the field count.
        columnCount = Integer.valueOf(getFieldCountTextField().getText()).intValue();
        setColours();
        highlightDuplicateRecordsPreviewTextArea();
        highlightConvertedRecordsPreviewTextArea();
        this.updateFontsOfAllBorders();
        FindDuplicatesUI.this.updateAdvancedModeDisplay();
        // The column list is rebuilt before the easy mode defaults are set and the search is
        // rerun, so both see the current columns.
        this.updateColumnsJList();
        this.setDefaultsForEasyMode();
        findDuplicateRecordsAction(true);
        repaint();
    }

    private void setColours() {
        // A static flag, so the colour choice applies to every instance of this frame.
        if (!isDoNotUseColoursJustBlackAndWhite) {
            filePreviewTextArea.setForeground(Color.BLUE);
            filePreviewTextArea.setBackground(SystemColours.NORMAL_PANEL_BACKGROUND_COLOUR);

            findDuplicatesButton.setForeground(SystemColours.DATA_MEDIC_FAMILY_GREEN_COLOUR);

            // eastTabbedPane must already have tabs at indices 0 and 1, or setForegroundAt throws.
            eastTabbedPane.setForegroundAt(0, SystemColours.DATA_CONVERSION_FUNCTION_BACKGROUND_COLOUR);
            eastTabbedPane.setForegroundAt(1, SystemColours.DATA_RECORD_MATCHING_FUNCTION_BACKGROUND_COLOUR);

            duplicateRecordsPreviewTextArea.setForeground(SystemColours.DATA_COLUMN_MATCHING_FUNCTION_FOREGROUND_COLOUR);
            duplicateRecordsPreviewTextArea.setBackground(SystemColours.DATA_COLUMN_MATCHING_FUNCTION_BACKGROUND_COLOUR);

            convertedRecordsPreviewTextArea.setForeground(SystemColours.DATA_CONVERSION_FUNCTION_FOREGROUND_COLOUR);
            convertedRecordsPreviewTextArea.setBackground(SystemColours.DATA_CONVERSION_FUNCTION_BACKGROUND_COLOUR);

            searchInformationRecordsPreviewTextArea.setForeground(Color.BLACK);
            searchInformationRecordsPreviewTextArea.setBackground(SystemColours.NORMAL_PANEL_BACKGROUND_COLOUR);

            // The easy mode title fields may not exist yet, so they are only recoloured when the
            // array is set.
            if (easyModeColumnAliasTitleTextFieldArrays != null) {
                for (int i = 0; i < easyModeColumnAliasTitleTextFieldArrays.length; i++) {
                    easyModeColumnAliasTitleTextFieldArrays[i].setForeground(Color.BLUE);
                }
            }
        }
        else {
            // Black and White.
            filePreviewTextArea.setForeground(Color.BLACK);
            filePreviewTextArea.setBackground(Color.white);

            findDuplicatesButton.setForeground(Color.black);

            eastTabbedPane.setForegroundAt(0, Color.black);
            eastTabbedPane.setForegroundAt(1, Color.black);

            duplicateRecordsPreviewTextArea.setForeground(Color.BLACK);
            duplicateRecordsPreviewTextArea.setBackground(Color.white);

            convertedRecordsPreviewTextArea.setForeground(Color.BLACK);
            convertedRecordsPreviewTextArea.setBackground(Color.white);

            searchInformationRecordsPreviewTextArea.setForeground(Color.BLACK);
            searchInformationRecordsPreviewTextArea.setBackground(Color.white);

            if (easyModeColumnAliasTitleTextFieldArrays != null) {
                for (int i = 0; i < easyModeColumnAliasTitleTextFieldArrays.length; i++) {
                    easyModeColumnAliasTitleTextFieldArrays[i].setForeground(Color.BLACK);
                }
            }
        }
    }

    private void updateColumnsJList() {
        String record = "";

        // When the first line does not hold titles, the aliases array is left untouched.
        if (this.isFirstLineOfFileContainsColumnTitles) {
            record = BossCatReadFile.readFirstLineOfFileWithContentInAllNFields(fileNameTextField.getText(),
                Integer.valueOf(this.getFieldCountTextField().getText()).intValue(),
                FindDuplicatesUI.dataSourceType,
                fieldDelimiterTextField.getText(),
                fieldEnclosingCharactersTextField.getText(),
                fixedFieldStartPositionsIntArray);

            // No line had content in all N fields, so the aliases fall back to the same COLUMN_N
            // names as the columns.
            if (record.equals("")) {
                // What can we do ? - Use all defaults instead ...
                this.columnNameAliasesStringArray = new String[Integer.valueOf(this.getFieldCountTextField().getText()).intValue()];
                for (int i = 0; i < this.columnNameAliasesStringArray.length; i++) {
                    this.columnNameAliasesStringArray[i] = new StringBuffer("COLUMN_").append((i + 1)).toString();
                }
            }
            else {
                // dataSourceType is compared against these exact strings. A value that matches
                // none of them leaves the calculated delimiter unchanged.
                if (dataSourceType.equals("Text File With Delimited Fields")) {
                    this.setCalculatedDelimiter(this.getFieldDelimiterTextField().getText().length() > 0 ? this.getFieldDelimiterTextField().getText() : "");
                }
                else if (dataSourceType.equals("Text File With Fixed Length Fields")) {
                    this.setCalculatedDelimiter("");
                }
                else if (dataSourceType.equals("MySQL Database")) {
                    this.setCalculatedDelimiter("");
                }
                else if (dataSourceType.equals("Oracle Database")) {
                    this.setCalculatedDelimiter("");
                }
                else if (dataSourceType.equals("SQL Server Database")) {
                    this.setCalculatedDelimiter("");
                }

                // The aliases are only rebuilt from the title line for the two text file types.
                // For database sources they keep their previous values.
                if (dataSourceType.equals("Text File With Delimited Fields")) {
                    this.columnNameAliasesStringArray = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(record, getCalculatedDelimiter(), this.fieldEnclosingCharactersTextField.getText());
                }
                else if (dataSourceType.equals("Text File With Fixed Length Fields")) {
                    this.columnNameAliasesStringArray = BossCatStrings.getAllFixedLengthFieldsFromString(record, this.fixedFieldStartPositionsIntArray);
                }
            }
        }

        // Column names are always COLUMN_1 to COLUMN_N, whatever the titles are. For example, a
        // field count of 3 gives COLUMN_1, COLUMN_2 and COLUMN_3. The titles only go into the
        // aliases array.
        this.columnNamesStringArray = new String[Integer.valueOf(this.getFieldCountTextField().getText()).intValue()];
        for (int i = 0; i < this.columnNamesStringArray.length; i++) {
            this.columnNamesStringArray[i] = new StringBuffer("COLUMN_").append((i + 1)).toString();
        }

        this.columnNamesJList.setListData(columnNamesStringArray);
    }

    private void setDefaultValueForColumnConversionCriteriaTextArea() {
        columnCount = Integer.valueOf(getFieldCountTextField().getText()).intValue();

        int longestColumnLength = 0;
        for (int i = 0; i < columnCount; i++) {
            longestColumnLength = Math.max(8, longestColumnLength);
        }

        StringBuffer sb = new StringBuffer("# Column Conversion And Matching Criteria.\n" +
            "# Format : COLUMN_N|COLUMN_TITLE  <Conversion Functions(s)>  Matching Function(s)\n" +
            "\n");

        for (int i = 0; i < columnCount; i++) {
            // Each alias is padded to one character past the longest alias name, so the function
            // columns line up. For example, if the longest alias is 6 characters, "ID" becomes
            // "ID" plus 5 spaces, followed by "NC()  =()". This needs columnNamesStringArray to
            // hold at least columnCount entries, so updateColumnsJList must have run with the same
            // field count.
            sb.append(BossCatStrings.setLength(getAliasForColumnNName(columnNamesStringArray[i]), getLengthOfLongestAliasName() + 1, ' ')).append("NC()  =()\n");
        }

        sb.append("\n" +
            "# Record Matching Criteria.\n" +
            "# Format :  Record Matching Function\n" +
            "\n");
        sb.append("ALL()\n");

        // Trimming removes the trailing newline after "ALL()". The caret is moved to 0 so the text
        // shows from the top.
        getColumnConversionAndMatchingCriteriaTextArea().setText(sb.toString().trim());
        getColumnConversionAndMatchingCriteriaTextArea().setCaretPosition(0);

        FindDuplicatesUI.this.updateAdvancedModeDisplay();
    }

    private void helpAction() {
        new HelpDialog(FindDuplicatesUI.this);
    }

    private void newAction() {
        // Confirmation is only asked for when there are criteria to lose. An empty criteria area
        // is cleared without asking.
        if (!getColumnConversionAndMatchingCriteriaTextArea().getText().trim().equals("")) {
            int optionChosen = FindDuplicatesLogger.logAndShowJOptionPaneConfirmDialog(FindDuplicatesUI.this, "Discard current settings ?", "Discard ?", JOptionPane.YES_NO_OPTION);
            if (optionChosen == JOptionPane.NO_OPTION) {
                return;
            }
        }

        FindDuplicatesUI.this.fileNameTextField.setText("");

        this.browseFileSystemButton.setVisible(true);
        this.fieldDelimiterJLabel.setVisible(false);
        this.getFieldDelimiterTextField().setText("");
        this.getFieldDelimiterTextField().setVisible(false);
        this.fixedFieldsTextField.setVisible(false);
        this.getFieldCountTextField().setText("");
        // The enclosing characters reset to a double quote and a single quote.
        this.getFieldEnclosingCharactersTextField().setText("\"'");
        this.fieldCountJLabel.setVisible(false);
        this.fieldEnclosingCharactersJLabel.setVisible(false);
        this.getFieldCountTextField().setVisible(false);
        this.getFieldEnclosingCharactersTextField().setVisible(false);

        this.filePreviewTextArea.setText("");
        this.getColumnConversionAndMatchingCriteriaTextArea().setText("");

        this.filePreviewScrollPane.setVisible(false);

        this.centerPanel.setVisible(false);

        // This method only disables the menus, lists and buttons. It enables nothing.
        this.preferencesMenuItem.setEnabled(false);
        this.findDuplicatesButton.setEnabled(false);

        this.loadMatchCriteriaMenuItem.setEnabled(false);
        this.saveMatchCriteriaMenuItem.setEnabled(false);

        this.loadMatchCriteriaMenuItem.setEnabled(false);
        this.saveMatchCriteriaMenuItem.setEnabled(false);

        this.viewHelpWindowJCheckBoxMenuItem.setEnabled(false);
        this.viewDuplicateRecordsTabJCheckBoxMenuItem.setEnabled(false);
        this.viewConvertedRecordsTabJCheckBoxMenuItem.setEnabled(false);
        this.viewSearchInformationTabJCheckBoxMenuItem.setEnabled(false);

        this.columnNamesJList.setEnabled(false);
        this.columnMatchingFunctionsJList.setEnabled(false);
        this.recordMatchingFunctionsJList.setEnabled(false);
        this.columnConversionFunctionsJList.setEnabled(false);

        this.defaultMenuItem.setEnabled(false);

        this.switchModesMenuItem.setEnabled(false);
        this.newMenuItem.setEnabled(false);

        this.getColumnConversionAndMatchingCriteriaTextArea().setEnabled(false);
    }

    String[] getRecordMatchingFunctions() {
        return RecordMatchingFunctions.getRowMatchingFunctions();
    }

    String[] getColumnMatchingFunctions() {
        ArrayList arrayList = new ArrayList();

        // First add all the aliases ...
        for (int i = 0; i < getAliasesArray().length; i++) {
            // An empty alias name ends the list, the same rule updateAliases keeps when it clears
            // trailing entries. Entries after the first empty name are never listed.
            if (!getAliasesArray()[i][0].trim().equals("")) {
                arrayList.add(getAliasesArray()[i][0]);
            }
            else {
                break;
            }
        }

        // Next add all the pre-defined functions ...
        for (int i = 0; i < ColumnMatchingFunctions.getColumnMatchingFunctions().length; i++) {
            arrayList.add(ColumnMatchingFunctions.getColumnMatchingFunctions()[i]);
        }

        return BossCatArrays.toStringArray(arrayList);
    }

    String[] getColumnConversionFunctions() {
        return ColumnConversionFunctions.getColumnConversionFunctions();
    }

    private void testAction() {
        FindDuplicatesProcessObject testProcess = new FindDuplicatesProcessObject() {
            public void runProcess() {
                // Start the tests.
                BossCatStrings.testInternalParsingFunctions();
                ColumnConversionFunctionsTest.test();
                ColumnMatchingFunctionsTest.test();
                RecordMatchingFunctionsTest.test(FindDuplicatesUI.this);
            }

            public void handleProcessException(Exception exception) {
                FindDuplicatesUI.this.processException(exception);
            }
        };

        ProcessInProgressDialog processInProgressDialog = ProcessInProgressDialog.createInstance(FindDuplicatesUI.this, testProcess, false);
        processInProgressDialog.go();
        repaint();

        // If the test run was cancelled, no results dialog is shown.
        if (FindDuplicatesUI.isProcessCancelledByUser()) {
            return;
        }

        // Now use a dialog to show the results ...
        new TestResultsDialog(FindDuplicatesUI.this,
            new StringBuffer("FindDuplicateRecords Internal Test Results Summary\n--------------------------------------------------" +
                "\n\n" +

                "Internal Parsing Functions  : - "
                + BossCatStrings.getTestResultsInfoStringBuffer().toString().substring(BossCatStrings.getTestResultsInfoStringBuffer().toString().indexOf("Total Tests ")).trim()
                + "\n").append(

                "Column Conversion Functions : - "
                + ColumnConversionFunctionsTest.getTestResultsInfoStringBuffer().toString().substring(ColumnConversionFunctionsTest.getTestResultsInfoStringBuffer().toString().indexOf("Total Tests ")).trim()

                + "\n").append(

                "Column Matching Functions   : - "
                + ColumnMatchingFunctionsTest.getTestResultsInfoStringBuffer().toString().substring(ColumnMatchingFunctionsTest.getTestResultsInfoStringBuffer().toString().indexOf("Total Tests ")).trim()

                + "\n").append(

                "Record Matching Functions   : - "
                + RecordMatchingFunctionsTest.getTestResultsInfoStringBuffer().toString().substring(RecordMatchingFunctionsTest.getTestResultsInfoStringBuffer().toString().indexOf("Total Tests ")).trim()
                + "\n").append(

                "\n\n" +
                "\n" +
                "Details\n" +
                "-------\n" +
                "\n").append(

                BossCatStrings.getTestResultsInfoStringBuffer().toString()

                + "\n\n").append(

                ColumnConversionFunctionsTest.getTestResultsInfoStringBuffer().toString()

                + "\n\n").append(

                ColumnMatchingFunctionsTest.getTestResultsInfoStringBuffer().toString()

                + "\n\n").append(

                RecordMatchingFunctionsTest.getTestResultsInfoStringBuffer().toString()

                + "\n\n").toString());

        repaint();
    }

    /**
     * Holds one of the exact data source names that updateColumnsJList compares against. It starts
     * empty, and an empty value matches none of them.
     */
    static String dataSourceType = "";

    final FindDuplicatesTextField fileNameTextField = new FindDuplicatesTextField("", 60);

    final FindDuplicatesTextField fixedFieldsTextField = new FindDuplicatesTextField("", 2);

    private final FindDuplicatesUIBrowseFileSystemButton browseFileSystemButton = new FindDuplicatesUIBrowseFileSystemButton();

    private final JPanel centerPanel;

    private final FindDuplicatesTextArea searchInformationRecordsPreviewTextArea;

    private FindDuplicatesTextField fieldEnclosingCharactersTextField;

    private final FindDuplicatesJScrollPane filePreviewScrollPane;

    private FindDuplicatesTextField[] easyModeColumnAliasTitleTextFieldArrays;

    private final FindDuplicatesTextArea convertedRecordsPreviewTextArea;

    private final FindDuplicatesTextArea duplicateRecordsPreviewTextArea;

    private final FindDuplicatesJTabbedPane eastTabbedPane;
}
