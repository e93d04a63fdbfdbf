package com.cydario.fd.ui.dialogs;
import com.cydario.fd.constants.system.SystemColours;
import com.cydario.fd.functions.ColumnConversionFunctions;
import com.cydario.fd.functions.ColumnMatchingFunctions;
import com.cydario.fd.functions.FindDuplicatesLogger;
import com.cydario.fd.functions.RecordMatchingFunctions;
import com.cydario.fd.ui.primitives.FindDuplicatesJCheckBoxMenuItem;
import com.cydario.fd.ui.primitives.FindDuplicatesJFrame;
import com.cydario.fd.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.fd.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.fd.ui.primitives.FindDuplicatesTextArea;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUIEasyModeButton;
import com.cydario.fd.ui.primitives.jlists.FindDuplicatesColumnConversionFunctionsJList;
import com.cydario.fd.ui.primitives.jlists.FindDuplicatesColumnMatchingFunctionsJList;
import com.cydario.fd.ui.primitives.jlists.FindDuplicatesRecordMatchingFunctionsJList;
import com.cydario.fd.ui.primitives.textfields.FindDuplicatesTextField;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Highlighter;

public class FindDuplicatesUI extends FindDuplicatesJFrame {

    static String dataSourceType = "";
    private int columnCount = 0;
    private String[] columnNamesStringArray;
    private String[] columnNameAliasesStringArray;
    private final FindDuplicatesColumnMatchingFunctionsJList columnMatchingFunctionsJList;
    private final FindDuplicatesRecordMatchingFunctionsJList recordMatchingFunctionsJList;
    private final FindDuplicatesColumnConversionFunctionsJList columnConversionFunctionsJList;
    final FindDuplicatesTextField fieldCountTextField = new FindDuplicatesTextField("0", 4);
    private FindDuplicatesTextArea filePreviewTextArea = null;
    private static int recordsWithErrors = 0;
    private int[] maxWidthsIntArrays;
    /**
     * 99999 is the default for both limits.
     */
    private int stopProcessingAfterNRecordsFound = 99999;
    private int limitMatchGroupToNMembers = 99999;
    private final FindDuplicatesUIEasyModeButton easyModeButton;
    private static boolean isDoNotUseColoursJustBlackAndWhite = false;
    private static boolean isToolTipsTurnedOff = false;
    private FindDuplicatesTextField fieldEnclosingCharactersTextField;
    private boolean[] isMustMatchColumnBooleanArray;
    private String calculatedDelimiter;
    /**
     * Fixed at 256 rows of two strings each.
     */
    private final String[][] aliasesArray = new String[256][2];
    private static int matchingRecords = 0;
    private static String searchMode = "";
    private boolean isEasyMode = true;
    private final FindDuplicatesJScrollPane filePreviewScrollPane;
    private final FindDuplicatesJScrollPane conversionCriteriaTextAreaScrollPane;
    private final FindDuplicatesJScrollPane easyModeScrollPane;
    private final FindDuplicatesJTabbedPane eastTabbedPane;
    private final FindDuplicatesJCheckBoxMenuItem[] setLookAndFeelCheckBoxMenuItems;
    private final FindDuplicatesJScrollPane duplicateRecordsPreviewScrollPane;
    private final FindDuplicatesJScrollPane convertedRecordsPreviewScrollPane;
    private final FindDuplicatesJScrollPane searchInformationRecordsPreviewScrollPane;
    private final FindDuplicatesJScrollPane columnNamesJListScrollPane;
    private final FindDuplicatesJScrollPane columnMatchingFunctionsJListScrollPane;
    private final FindDuplicatesJScrollPane conversionFunctionsJListScrollPane;
    private final FindDuplicatesJScrollPane rowMatchingFunctionsJListScrollPane;

    public FindDuplicatesTextField getFieldCountTextField() {
        return fieldCountTextField;
    }

    void setFieldEnclosingCharactersTextField(FindDuplicatesTextField fieldEnclosingCharactersTextField) {
        this.fieldEnclosingCharactersTextField = fieldEnclosingCharactersTextField;
    }

    public FindDuplicatesTextField getFieldEnclosingCharactersTextField() {
        return fieldEnclosingCharactersTextField;
    }

    private static void setMatchingRecords(int matchingRecords) {
        FindDuplicatesUI.matchingRecords = matchingRecords;
    }

    public static int getMatchingRecords() {
        return matchingRecords;
    }

    private static void setRecordsWithErrors(int recordsWithErrors) {
        FindDuplicatesUI.recordsWithErrors = recordsWithErrors;
    }

    public static int getRecordsWithErrors() {
        return recordsWithErrors;
    }

    /**
     * Returns the piece of criteria text around the caret. Pieces are split by newlines and by
     * ')', so the closing parenthesis is never included. With "LEFT(3)RIGHT(2)" and the caret at
     * 10, this returns "RIGHT(2".
     */
    private String getFunctionCaretIsIn() {
        String text = getColumnConversionAndMatchingCriteriaTextArea().getText();

        // move caret back to the start of the current line or function
        int caretPosition = getColumnConversionAndMatchingCriteriaTextArea().getCaretPosition();

        while (caretPosition > 0
                && text.charAt(caretPosition - 1) != '\n'
                && text.charAt(caretPosition - 1) != ')') {
            caretPosition--;
        }

        // if caret is on a \n or ) character, need to move on one.
        if ((text.length() > caretPosition)
                && (text.charAt(caretPosition) == '\n'
                || text.charAt(caretPosition) == ')')) {
            caretPosition++;
        }

        StringBuffer sb = new StringBuffer("");

        while (caretPosition < text.length()
                && (text.charAt(caretPosition) != ')')
                && (text.charAt(caretPosition) != '\n')) {
            sb.append(text.charAt(caretPosition));
            caretPosition++;
        }

        // If a line starts with a column label, only the text after the first space is returned. A
        // label with no space falls through and comes back whole.
        if (isALineStartingWithAColumnLabelName(sb.toString(), columnNameAliasesStringArray)) {
            if (sb.toString().indexOf(" ") >= 0) {
                // we have a line beginning with column label followed by a space (and maybe a function / matching criteria.)
                return sb.toString().substring(sb.toString().indexOf(" ")).trim();    // return function within beginning with column label
            }
        } else if (ColumnConversionFunctions.isConversionFunction(sb.toString())
                || ColumnMatchingFunctions.isMatchingFunction(sb.toString())
                || RecordMatchingFunctions.isARecordMatchingFunction(sb.toString())) {
            return sb.toString().trim();
        }

        // otherwise return the whole trimmed text
        return sb.toString().trim();

    }

    /**
     * The match is a case-insensitive prefix test, so a label also matches any longer label that
     * begins with it, such as "COLUMN_1" against "COLUMN_10".
     */
    private static boolean isALineStartingWithAColumnLabelName(
            String s,
            String[] columnNamesStringArray) {
        for (int i = 0; i < columnNamesStringArray.length; i++) {
            if (s.trim().toUpperCase().startsWith(columnNamesStringArray[i].toUpperCase())) {// caret in function beginning with column label
                return true;
            }
        }

        return false;
    }

    /**
     * Matches only on the name up to and including '('. The conversion list is searched first,
     * then column matching, then record matching, and the first hit wins. Returns "" when there is
     * no '(' or no match.
     */
    private static String getFullNameForFunction(String functionCaretIsIn) {
        if (functionCaretIsIn.indexOf("(") < 0) {
            return "";
        }

        for (int i = 0; i < ColumnConversionFunctions.getColumnConversionFunctions().length; i++) {
            if (ColumnConversionFunctions.getColumnConversionFunctions()[i].startsWith(functionCaretIsIn.substring(0, functionCaretIsIn.indexOf("(") + 1))) {
                return ColumnConversionFunctions.getColumnConversionFunctions()[i];
            }
        }

        for (int i = 0; i < ColumnMatchingFunctions.getColumnMatchingFunctions().length; i++) {
            if (ColumnMatchingFunctions.getColumnMatchingFunctions()[i].startsWith(functionCaretIsIn.substring(0, functionCaretIsIn.indexOf("(") + 1))) {
                return ColumnMatchingFunctions.getColumnMatchingFunctions()[i];
            }
        }

        for (int i = 0; i < RecordMatchingFunctions.getRecordMatchingFunctions().length; i++) {
            if (RecordMatchingFunctions.getRecordMatchingFunctions()[i].startsWith(functionCaretIsIn.substring(0, functionCaretIsIn.indexOf("(") + 1))) {
                return RecordMatchingFunctions.getRecordMatchingFunctions()[i];
            }
        }

        return "";
    }

    /**
     * Tab 0 shows conversion functions. Tab 1 shows both matching lists, so column and record
     * matching both select tab 1.
     */
    private void selectAndScrollToListValueIfCaretInFunction() {
        if (isEasyMode) {
            return;
        }

        String functionCaretIsIn = getFunctionCaretIsIn();

        if (ColumnConversionFunctions.isConversionFunction(functionCaretIsIn)) {
            eastTabbedPane.setSelectedIndex(0);
            columnConversionFunctionsJList.setSelectedValue(getFullNameForFunction(functionCaretIsIn), true);
        } else if (ColumnMatchingFunctions.isMatchingFunction(functionCaretIsIn)) {
            eastTabbedPane.setSelectedIndex(1);
            columnMatchingFunctionsJList.setSelectedValue(getFullNameForFunction(functionCaretIsIn), true);
        } else if (RecordMatchingFunctions.isARecordMatchingFunction(functionCaretIsIn)) {
            eastTabbedPane.setSelectedIndex(1);
            recordMatchingFunctionsJList.setSelectedValue(getFullNameForFunction(functionCaretIsIn), true);
        } else {
            // When no full function is recognised, prefix matching tries conversion functions
            // first. Only if that fails does it try tab 1, and there the column and record lists
            // are both tried, so both may be selected. If nothing matched, tab 0 is restored.
            boolean isSet = false;
            eastTabbedPane.setSelectedIndex(0);

            String s = ColumnConversionFunctions.getFirstColumnConversionFunctionStartingWith(functionCaretIsIn);

            if (!s.equals("")) {
                columnConversionFunctionsJList.setSelectedValue(s, true);
                isSet = true;
            }

            if (!isSet) {
                eastTabbedPane.setSelectedIndex(1);
            }

            if (eastTabbedPane.getSelectedIndex() == 1) {
                s = ColumnMatchingFunctions.getFirstColumnMatchingFunctionOrAliasFunctionStartingWith(this, functionCaretIsIn);

                if (!s.equals("")) {
                    columnMatchingFunctionsJList.setSelectedValue(s, true);
                    isSet = true;
                }

                s = RecordMatchingFunctions.getFirstRecordMatchingFunctionStartingWith(functionCaretIsIn);

                if (!s.equals("")) {
                    recordMatchingFunctionsJList.setSelectedValue(s, true);
                    isSet = true;
                }
            }

            if (!isSet) {
                eastTabbedPane.setSelectedIndex(0);
            }
        }
    }

    /**
     * Clears any previous column highlight first, so a columnNumber below 1 just leaves the
     * preview unhighlighted. The preview is read as fixed-width text: two header lines, then
     * record lines that each begin with a 12-character record number.
     */
    private void highlightFilePreviewArea(int columnNumber) {
        Highlighter columnNameHighlighter = filePreviewTextArea.getHighlighter();
        columnNameHighlighter.removeAllHighlights();

        if (columnNumber < 1) {
            return;
        }

        Color highlightColour = Color.CYAN;

        if (isDoNotUseColoursJustBlackAndWhite) {
            highlightColour = Color.GRAY;
        }

        // Upper-cased so the alias search below does not depend on the case used in the preview.
        String text = filePreviewTextArea.getText().toUpperCase();

        int[] startPosns = new int[columnCount];

        // Each start is the first occurrence of the column's alias, which is taken to be in the
        // first header line. Because that line starts at index 0, the index is also the column's
        // offset within every line.
        for (int i = 1; i <= columnCount; i++) {
            startPosns[i - 1] = text.indexOf(getAliasForColumnNName(new StringBuffer("COLUMN_").append(i).toString()));
        }

        int startOfHighlight = startPosns[columnNumber - 1];
        int endOfHighlight;

        // A column ends where the next one starts. The last column has no following alias, so its
        // width comes from maxWidthsIntArrays instead.
        if (columnNumber < columnCount) {
            endOfHighlight = startPosns[columnNumber];
        } else {
            endOfHighlight = startPosns[columnNumber - 1] + maxWidthsIntArrays[columnNumber - 1];
        }

        try {
            // Both header lines get the record-number background, whichever column is chosen.
            columnNameHighlighter.addHighlight(0, text.indexOf("\n"), new DefaultHighlighter.DefaultHighlightPainter(SystemColours.RECORD_NUMBER_BACKGROUND_COLOUR));
            columnNameHighlighter.addHighlight(text.indexOf("\n") + 1, text.indexOf("\n", text.indexOf("\n") + 1), new DefaultHighlighter.DefaultHighlightPainter(SystemColours.RECORD_NUMBER_BACKGROUND_COLOUR));
        } catch (BadLocationException badLocationException) {
            badLocationException.printStackTrace();
        }

        // pos now points at the first character of the third line, the first record line.
        int pos = text.indexOf("\n", text.indexOf("\n") + 1) + 1;
        int startOfRecordNumberHighlighter = pos;

        do {
            // The header offsets are reused on each line. With a header start of 20 and a next
            // start of 35, the range is [lineStart+20, lineStart+34): 14 characters, leaving out
            // the last character before the next column.
            pos += startOfHighlight;
            int indexOfTextToHighlightFrom = pos;
            pos += (endOfHighlight - startOfHighlight);
            int indexOfTextToHighlightTo = pos - 1;

            // For the last column of a delimited file, the highlight is widened by one, since no
            // following column accounts for that character.
            if (columnNumber == columnCount && dataSourceType.equals("Text File With Delimited Fields")) {
                indexOfTextToHighlightTo++;
            }

            try {

                // The first 12 characters of each record line are painted as the record number.
                columnNameHighlighter.addHighlight(startOfRecordNumberHighlighter, startOfRecordNumberHighlighter + 12, new DefaultHighlighter.DefaultHighlightPainter(SystemColours.RECORD_NUMBER_BACKGROUND_COLOUR));
                columnNameHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(highlightColour));

                // The caret follows the highlight so the text area scrolls to it: to its start for
                // column 1, and to its end for any other column.
                if (columnNumber == 1) {
                    filePreviewTextArea.setCaretPosition(indexOfTextToHighlightFrom);
                } else {
                    filePreviewTextArea.setCaretPosition(indexOfTextToHighlightTo);
                }

                // Stops once the column end runs past the text, so a short final line ends the
                // loop.
                if (pos < 0 || pos >= text.length()) {
                    return;
                }
            } catch (BadLocationException badLocationException) {
                badLocationException.printStackTrace();
            }

            // Skips the rest of the line so the next pass starts at the next line's first
            // character.
            while (pos < text.length() && text.charAt(pos) != '\n') {
                pos++;
            }

            if (pos < text.length() && text.charAt(pos) == '\n') {
                pos = pos + 1;
            }

            startOfRecordNumberHighlighter = pos;

        } while (pos >= 0 && pos < text.length());
    }

    public int getLimitMatchGroupToNMembers() {
        return limitMatchGroupToNMembers;
    }

    public static String getSearchMode() {
        return searchMode;
    }

    /**
     * clone() copies only the outer array, so callers share the inner [2] rows.
     */
    public String[][] getAliasesArray() {
        return aliasesArray.clone();
    }

    public void setStopProcessingAfterNRecordsFound(int stopProcessingAfterNRecordsFound) {
        this.stopProcessingAfterNRecordsFound = stopProcessingAfterNRecordsFound;
    }

    public int getStopProcessingAfterNRecordsFound() {
        return stopProcessingAfterNRecordsFound;
    }

    public static void setIsToolTipsTurnedOff(boolean isToolTipsTurnedOff) {
        FindDuplicatesUI.isToolTipsTurnedOff = isToolTipsTurnedOff;
    }

    public static boolean isToolTipsTurnedOff() {
        return isToolTipsTurnedOff;
    }

    void setCalculatedDelimiter(String calculatedDelimiter) {
        this.calculatedDelimiter = calculatedDelimiter;
    }

    public String getCalculatedDelimiter() {
        return calculatedDelimiter;
    }

    void setIsMustMatchColumnBooleanArray(boolean[] isMustMatchColumnBooleanArray) {
        this.isMustMatchColumnBooleanArray = isMustMatchColumnBooleanArray;
    }

    public boolean[] getIsMustMatchColumnBooleanArray() {
        return isMustMatchColumnBooleanArray;
    }

    public static void setSearchMode(String searchMode) {
        FindDuplicatesUI.searchMode = searchMode;
    }

    /**
     * Skips reapplying the current look and feel, which avoids an unneeded component tree update.
     * The tree is refreshed even when setLookAndFeel fails.
     */
    private void setLookAndFeelAction(String lookAndFeelClassName) {
        if (UIManager.getLookAndFeel().getClass().getName().equals(lookAndFeelClassName)) {
            return;
        }

        try {
            UIManager.setLookAndFeel(lookAndFeelClassName);
        } catch (Exception exception) {
            FindDuplicatesLogger.showMessage(this, "Sorry, could not change the look and feel.", "Unable To Change Look And Feel", JOptionPane.INFORMATION_MESSAGE);
            exception.printStackTrace();
        }

        SwingUtilities.updateComponentTreeUI(this);
    }

    /**
     * If menuIndex matches no item, every item is deselected and the look and feel is left
     * unchanged.
     */
    void selectCorrectLookAndFeel(int menuIndex, String lookAndFeelClassName) {
        // set all other LookAndFeels to unselected except for the new one
        for (int i = 0; i < setLookAndFeelCheckBoxMenuItems.length; i++) {
            if (i == menuIndex) {
                setLookAndFeelCheckBoxMenuItems[menuIndex].setSelected(true);
                setLookAndFeelAction(lookAndFeelClassName);
            } else {
                setLookAndFeelCheckBoxMenuItems[i].setSelected(false);
            }
        }
    }

    /**
     * "COLUMN_3" maps to alias index 2. Any other name, a missing alias array, or an out-of-range
     * number returns the input unchanged. The text after '_' must parse as an integer, or parseInt
     * throws.
     */
    public String getAliasForColumnNName(String columnNName) {
        if (!columnNName.toUpperCase().startsWith("COLUMN_")) {
            return columnNName;
        }

        int n = Integer.parseInt(columnNName.substring(columnNName.indexOf("_") + 1).trim()) - 1;

        if (columnNameAliasesStringArray == null) {
            // in case this function is called before alias names have been set
            return columnNName;
        }

        if (n >= 0 && n < columnNameAliasesStringArray.length) {
            return columnNameAliasesStringArray[n];
        }

        return columnNName;
    }

    /**
     * Before aliases exist, the width of "COLUMN_9999" (11) is used. An empty alias array gives 0.
     */
    int getLengthOfLongestAliasName() {
        int length = 0;

        if (columnNameAliasesStringArray == null) {
            return ("COLUMN_9999".length());
        }

        for (int i = 0; i < columnNameAliasesStringArray.length; i++) {
            length = Math.max(length, columnNameAliasesStringArray[i].length());
        }

        return length;
    }

    /**
     * Each border is rebuilt with the easy mode button's font and colour, so titles follow the
     * current look and feel. Call this again after a font or look-and-feel change.
     */
    public void updateFontsOfAllBorders() {
        filePreviewScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "File Preview - (Upto First 500 Records) - Left Click To Select Column. Right Click For Menu Options.", TitledBorder.LEFT, TitledBorder.TOP, easyModeButton.getFont(), easyModeButton.getForeground()));
        conversionCriteriaTextAreaScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "Column Conversion And Matching Criteria. Left click to select a column or right click for menu options.", TitledBorder.LEFT, TitledBorder.TOP, easyModeButton.getFont(), easyModeButton.getForeground()));
        duplicateRecordsPreviewScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "Duplicate Records Found In Preview (Current Settings Applied)", TitledBorder.LEFT, TitledBorder.TOP, easyModeButton.getFont(), easyModeButton.getForeground()));
        convertedRecordsPreviewScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "First 50 Converted Records In Preview (Current Settings Applied)", TitledBorder.LEFT, TitledBorder.TOP, easyModeButton.getFont(), easyModeButton.getForeground()));
        searchInformationRecordsPreviewScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "Search Information", TitledBorder.LEFT, TitledBorder.TOP, easyModeButton.getFont(), easyModeButton.getForeground()));
        easyModeScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "Easy Mode - Select The Columns To Match And How To Match Them", TitledBorder.LEFT, TitledBorder.TOP, easyModeButton.getFont(), easyModeButton.getForeground()));
        columnNamesJListScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "Column Names", TitledBorder.LEFT, TitledBorder.TOP, easyModeButton.getFont(), easyModeButton.getForeground()));
        columnMatchingFunctionsJListScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "Column Matching Functions", TitledBorder.LEFT, TitledBorder.TOP, easyModeButton.getFont(), easyModeButton.getForeground()));
        conversionFunctionsJListScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "Column Conversion Functions", TitledBorder.LEFT, TitledBorder.TOP, easyModeButton.getFont(), easyModeButton.getForeground()));
        rowMatchingFunctionsJListScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "Record Matching Functions", TitledBorder.LEFT, TitledBorder.TOP, easyModeButton.getFont(), easyModeButton.getForeground()));
    }

}
