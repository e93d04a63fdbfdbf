package com.cydario.fd.ui.dialogs;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.fd.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.fd.ui.primitives.FindDuplicatesJFrame;
import com.cydario.fd.ui.primitives.FindDuplicatesTextArea;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUIBrowseFileSystemButton;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUIEasyModeButton;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUIFindDuplicatesButton;
import com.cydario.fd.ui.primitives.jlists.FindDuplicatesColumnConversionFunctionsJList;
import com.cydario.fd.ui.primitives.jlists.FindDuplicatesColumnMatchingFunctionsJList;
import com.cydario.fd.ui.primitives.jlists.FindDuplicatesColumnTitlesJList;
import com.cydario.fd.ui.primitives.jlists.FindDuplicatesRecordMatchingFunctionsJList;
import com.cydario.fd.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesLoadMatchCriteriaJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesNewJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesPreferencesJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesSaveMatchCriteriaJMenuItem;
import com.cydario.fd.ui.primitives.textfields.FindDuplicatesTextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.util.TreeSet;
import javax.swing.JPanel;

public class FindDuplicatesUI extends FindDuplicatesJFrame {

    /**
     * These arrays run in parallel and are indexed by column number, so a single index picks out
     * every setting of one column.
     */
    private FindDuplicatesCheckBox[] easyModeColumnMatchCheckBoxArrays;
    private FindDuplicatesCheckBox[] easyModeIgnoreCaseCheckBoxArrays;
    private FindDuplicatesCheckBox[] easyModeIgnoreWhiteSpaceCheckBoxArrays;
    private FindDuplicatesCheckBox[] easyModeIgnoreNonAlphaNumericsCheckBoxArrays;
    private FindDuplicatesCheckBox[] easyModeIgnoreNonAlphasCheckBoxArrays;
    private FindDuplicatesCheckBox[] easyModeIgnoreNonNumericsCheckBoxArrays;
    private FindDuplicatesCheckBox[] easyModeIgnoreVowelsCheckBoxArrays;
    private FindDuplicatesCheckBox[] easyModeIgnoreConsonantsCheckBoxArrays;

    /**
     * Each popup listener keeps the column number it was created for and flips that one setting.
     * The column number indexes the easy mode arrays, so those arrays must be built and sized to
     * the column count before a menu item fires.
     */
    private class FindDuplicatesSwitchOnOffIgnoreCasePopupMenuItemListener implements ActionListener {

        private final int columnNo;

        public FindDuplicatesSwitchOnOffIgnoreCasePopupMenuItemListener(int columnNo) {
            this.columnNo = columnNo;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            easyModeIgnoreCaseCheckBoxArrays[columnNo].setSelected(!easyModeIgnoreCaseCheckBoxArrays[columnNo].isSelected());
        }    // End of actionPerformed method of FindDuplicatesSwitchOnOffIgnoreCasePopupMenuItemListener class.
    } // End of FindDuplicatesSwitchOnOffIgnoreCasePopupMenuItemListener class.

    private class FindDuplicatesSwitchOnOffIgnoreWhiteSpacePopupMenuItemListener implements ActionListener {

        private final int columnNo;

        public FindDuplicatesSwitchOnOffIgnoreWhiteSpacePopupMenuItemListener(int columnNo) {
            this.columnNo = columnNo;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            easyModeIgnoreWhiteSpaceCheckBoxArrays[columnNo].setSelected(!easyModeIgnoreWhiteSpaceCheckBoxArrays[columnNo].isSelected());
        }    // End of actionPerformed method of FindDuplicatesSwitchOnOffIgnoreWhiteSpacePopupMenuItemListener class.
    } // End of FindDuplicatesSwitchOnOffIgnoreWhiteSpacePopupMenuItemListener class.

    private class FindDuplicatesSwitchOnOffIgnoreNonAlphaNumericCharactersPopupMenuItemListener implements ActionListener {

        private final int columnNo;

        public FindDuplicatesSwitchOnOffIgnoreNonAlphaNumericCharactersPopupMenuItemListener(int columnNo) {
            this.columnNo = columnNo;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            easyModeIgnoreNonAlphaNumericsCheckBoxArrays[columnNo].setSelected(!easyModeIgnoreNonAlphaNumericsCheckBoxArrays[columnNo].isSelected());
        }    // End of actionPerformed method of FindDuplicatesSwitchOnOffIgnoreNonAlphaNumericCharactersPopupMenuItemListener class.
    } // End of FindDuplicatesSwitchOnOffIgnoreNonAlphaNumericCharactersPopupMenuItemListener class.

    private class FindDuplicatesSwitchOnOffIgnoreNonAlphaCharactersPopupMenuItemListener implements ActionListener {

        private final int columnNo;

        public FindDuplicatesSwitchOnOffIgnoreNonAlphaCharactersPopupMenuItemListener(int columnNo) {
            this.columnNo = columnNo;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            easyModeIgnoreNonAlphasCheckBoxArrays[columnNo].setSelected(!easyModeIgnoreNonAlphasCheckBoxArrays[columnNo].isSelected());
        }    // End of actionPerformed method of FindDuplicatesSwitchOnOffIgnoreNonAlphaCharactersPopupMenuItemListener class.
    } // End of FindDuplicatesSwitchOnOffIgnoreNonAlphaCharactersPopupMenuItemListener class.

    private class FindDuplicatesSwitchOnOffIgnoreNonNumericCharactersPopupMenuItemListener implements ActionListener {

        private final int columnNo;

        public FindDuplicatesSwitchOnOffIgnoreNonNumericCharactersPopupMenuItemListener(int columnNo) {
            this.columnNo = columnNo;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            easyModeIgnoreNonNumericsCheckBoxArrays[columnNo].setSelected(!easyModeIgnoreNonNumericsCheckBoxArrays[columnNo].isSelected());
        }    // End of actionPerformed method of FindDuplicatesSwitchOnOffIgnoreNonNumericCharactersPopupMenuItemListener class.
    } // End of FindDuplicatesSwitchOnOffIgnoreNonNumericCharactersPopupMenuItemListener class.

    private class FindDuplicatesSwitchOnOffIgnoreVowelCharactersPopupMenuItemListener implements ActionListener {

        private final int columnNo;

        public FindDuplicatesSwitchOnOffIgnoreVowelCharactersPopupMenuItemListener(int columnNo) {
            this.columnNo = columnNo;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            easyModeIgnoreVowelsCheckBoxArrays[columnNo].setSelected(!easyModeIgnoreVowelsCheckBoxArrays[columnNo].isSelected());
        }    // End of actionPerformed method of FindDuplicatesSwitchOnOffIgnoreVowelCharactersPopupMenuItemListener class.
    } // End of FindDuplicatesSwitchOnOffIgnoreVowelCharactersPopupMenuItemListener class.

    private class FindDuplicatesSwitchOnOffIgnoreConsonantCharactersPopupMenuItemListener implements ActionListener {

        private final int columnNo;

        public FindDuplicatesSwitchOnOffIgnoreConsonantCharactersPopupMenuItemListener(int columnNo) {
            this.columnNo = columnNo;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            easyModeIgnoreConsonantsCheckBoxArrays[columnNo].setSelected(!easyModeIgnoreConsonantsCheckBoxArrays[columnNo].isSelected());
        }    // End of actionPerformed method of FindDuplicatesSwitchOnOffIgnoreConsonantCharactersPopupMenuItemListener class.
    } // End of FindDuplicatesSwitchOnOffIgnoreConsonantCharactersPopupMenuItemListener class.

    private class FindDuplicatesSwitchOnOffMatchPopupMenuItemListener implements ActionListener {

        private final int columnNo;

        public FindDuplicatesSwitchOnOffMatchPopupMenuItemListener(int columnNo) {
            this.columnNo = columnNo;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            easyModeColumnMatchCheckBoxArrays[columnNo].setSelected(!easyModeColumnMatchCheckBoxArrays[columnNo].isSelected());
        }    // End of actionPerformed method of FindDuplicatesSwitchOnOffMatchPopupMenuItemListener class.
    } // End of FindDuplicatesSwitchOnOffMatchPopupMenuItemListener class.

    /**
     * This selects every easy mode setting for one column, whatever each was before.
     */
    private class FindDuplicatesSwitchOnAllSettingsForColumnPopupMenuItemListener implements ActionListener {

        private final int columnNo;

        public FindDuplicatesSwitchOnAllSettingsForColumnPopupMenuItemListener(int columnNo) {
            this.columnNo = columnNo;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            easyModeColumnMatchCheckBoxArrays[columnNo].setSelected(true);
            easyModeIgnoreCaseCheckBoxArrays[columnNo].setSelected(true);
            easyModeIgnoreWhiteSpaceCheckBoxArrays[columnNo].setSelected(true);
            easyModeIgnoreNonAlphaNumericsCheckBoxArrays[columnNo].setSelected(true);
            easyModeIgnoreNonAlphasCheckBoxArrays[columnNo].setSelected(true);
            easyModeIgnoreNonNumericsCheckBoxArrays[columnNo].setSelected(true);
            easyModeIgnoreVowelsCheckBoxArrays[columnNo].setSelected(true);
            easyModeIgnoreConsonantsCheckBoxArrays[columnNo].setSelected(true);
        }    // End of actionPerformed method of FindDuplicatesSwitchOnAllSettingsForColumnPopupMenuItemListener class.
    } // End of FindDuplicatesSwitchOnAllSettingsForColumnPopupMenuItemListener class.

    /**
     * This clears every easy mode setting for one column, including the match flag.
     */
    private class FindDuplicatesSwitchOffAllSettingsForColumnPopupMenuItemListener implements ActionListener {

        private final int columnNo;

        public FindDuplicatesSwitchOffAllSettingsForColumnPopupMenuItemListener(int columnNo) {
            this.columnNo = columnNo;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            easyModeColumnMatchCheckBoxArrays[columnNo].setSelected(false);
            easyModeIgnoreCaseCheckBoxArrays[columnNo].setSelected(false);
            easyModeIgnoreWhiteSpaceCheckBoxArrays[columnNo].setSelected(false);
            easyModeIgnoreNonAlphaNumericsCheckBoxArrays[columnNo].setSelected(false);
            easyModeIgnoreNonAlphasCheckBoxArrays[columnNo].setSelected(false);
            easyModeIgnoreNonNumericsCheckBoxArrays[columnNo].setSelected(false);
            easyModeIgnoreVowelsCheckBoxArrays[columnNo].setSelected(false);
            easyModeIgnoreConsonantsCheckBoxArrays[columnNo].setSelected(false);
        }    // End of actionPerformed method of FindDuplicatesSwitchOffAllSettingsForColumnPopupMenuItemListener class.
    } // End of FindDuplicatesSwitchOffAllSettingsForColumnPopupMenuItemListener class.

    /**
     * addString is the complete definition line to insert. It is placed by the position of other
     * columns' definitions in the criteria text.
     */
    private class FindDuplicatesAddColumnDefinitionToSettingPopupMenuItemListener implements ActionListener {

        private final int columnNo;
        private final String addString;

        public FindDuplicatesAddColumnDefinitionToSettingPopupMenuItemListener(int columnNo, String addString) {
            this.columnNo = columnNo;
            this.addString = addString;
        }

        // Inserts the definition before the first line of a higher column, else after the last line of a lower
        // column, else before the record matching criteria, else before the first non-comment line.
        @Override
        public void actionPerformed(ActionEvent e) {
            String st = getColumnConversionAndMatchingCriteriaTextArea().getText();
            String[] linesArray = BossCatStrings.getAllFields(st, "\n\r");
            int j;
            boolean isHigherColumnPresent = false;
            for (int i = 0; i < linesArray.length; i++) {
                // The field count text is parsed again on each pass, so a non-numeric value throws
                // NumberFormatException. With the default "0" this loop never runs and no higher
                // column can match.
                for (j = 1; j < Integer.parseInt(fieldCountTextField.getText()); j++) {
                    // The trailing space makes the alias match a whole leading word, so one alias
                    // is not taken for a longer alias that starts with it. Only aliases for
                    // columns columnNo+1 up to columnNo+fieldCount-1 are tried.
                    if (linesArray[i].startsWith(new StringBuffer(String.valueOf(getAliasForColumnNName(new StringBuffer("COLUMN_").append(Integer.toString(columnNo + j)).toString()))).append(" ").toString())) {
                        isHigherColumnPresent = true;
                        getColumnConversionAndMatchingCriteriaTextArea().setText(BossCatStrings.replace(getColumnConversionAndMatchingCriteriaTextArea().getText(),
                                linesArray[i],
                                new StringBuffer(String.valueOf(addString)).append("\n").append(linesArray[i]).toString()));
                        break;
                    }
                }
                // The outer loop ends at the first line in text order that belongs to any higher
                // column, so the insert happens once.
                if (!isHigherColumnPresent) {
                    continue;
                } else {
                    break;
                }
            }
            if (!isHigherColumnPresent) {
                boolean isLowerColumnPresent = false;
                // This scans from the last line backwards, so the new definition goes after the
                // final line of the nearest lower block rather than the first.
                for (int i = (linesArray.length - 1); i >= 0; i--) {
                    for (j = 1; j < Integer.parseInt(fieldCountTextField.getText()); j++) {
                        if (linesArray[i].startsWith(new StringBuffer(String.valueOf(getAliasForColumnNName(new StringBuffer("COLUMN_").append(Integer.toString(columnNo - j)).toString()))).append(" ").toString())) {
                            isLowerColumnPresent = true;
                            getColumnConversionAndMatchingCriteriaTextArea().setText(BossCatStrings.replace(getColumnConversionAndMatchingCriteriaTextArea().getText(),
                                    linesArray[i],
                                    new StringBuffer(String.valueOf(linesArray[i])).append("\n").append(addString).append("\n").toString()));
                            break;
                        }
                    }
                    if (!isLowerColumnPresent) {
                        continue;
                    } else {
                        break;
                    }
                }
                if (!isLowerColumnPresent) {
                    boolean isRecordMatchingCriteriaLinePresent = false;
                    for (int i = 0; i < linesArray.length; i++) {
                        // With no neighbouring column the definition goes above this marker line,
                        // with a blank line kept between them.
                        if (linesArray[i].startsWith("# Record Matching Criteria.")) {
                            isRecordMatchingCriteriaLinePresent = true;
                            getColumnConversionAndMatchingCriteriaTextArea().setText(BossCatStrings.replace(getColumnConversionAndMatchingCriteriaTextArea().getText(),
                                    linesArray[i],
                                    new StringBuffer(String.valueOf(addString)).append("\n\n").append(linesArray[i]).toString()));
                            break;
                        }
                    }
                    if (!isRecordMatchingCriteriaLinePresent) {
                        // For text that is empty or only whitespace, the definition becomes the
                        // whole content.
                        if (st.trim().equals("")) {
                            getColumnConversionAndMatchingCriteriaTextArea().setText(new StringBuffer(String.valueOf(addString)).append("\n").toString());
                        } else {
                            for (int i = 0; i < linesArray.length; i++) {
                                // The new line goes before the first line that is not a "#"
                                // comment, so any leading comment header stays on top.
                                if (!linesArray[i].startsWith("#")) {
                                    getColumnConversionAndMatchingCriteriaTextArea().setText(BossCatStrings.replace(getColumnConversionAndMatchingCriteriaTextArea().getText(),
                                            linesArray[i],
                                            new StringBuffer("\n").append(addString).append("\n").append(linesArray[i]).toString()));
                                    updateAdvancedModeDisplay();
                                    break;
                                }
                                if (i == linesArray.length) {
                                    getColumnConversionAndMatchingCriteriaTextArea().setText(BossCatStrings.replace(getColumnConversionAndMatchingCriteriaTextArea().getText(),
                                            linesArray[i],
                                            new StringBuffer("\n").append(linesArray[i]).append("\n").append(addString).toString()));
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            // The text is tidied before the display is refreshed, so the display reflects the
            // tidied layout.
            tidyButtonAction();
            updateAdvancedModeDisplay();
        }    // End of actionPerformed method of FindDuplicatesAddColumnDefinitionToSettingPopupMenuItemListener class.
    } // End of FindDuplicatesAddColumnDefinitionToSettingPopupMenuItemListener class.

    /**
     * This swaps every occurrence handed to BossCatStrings.replace of fromString for toString
     * across the whole criteria text, then tidies it and keeps the caret where it was.
     */
    private class FindDuplicatesSetColumnDefinitionToSettingPopupMenuItemListener implements ActionListener {

        private final String fromString;
        private final String toString;

        public FindDuplicatesSetColumnDefinitionToSettingPopupMenuItemListener(String fromString, String toString) {
            this.fromString = fromString;
            this.toString = toString;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // The caret is saved before the text is replaced, because setText moves it.
            int originalCaretPosition = getColumnConversionAndMatchingCriteriaTextArea().getCaretPosition();
            getColumnConversionAndMatchingCriteriaTextArea().setText(BossCatStrings.replace(getColumnConversionAndMatchingCriteriaTextArea().getText(), fromString, toString));
            tidyButtonAction();
            updateAdvancedModeDisplay();
            // It is restored only while it still lies strictly inside the new text, which may now
            // be shorter. JTextComponent rejects positions beyond the text length.
            if ((originalCaretPosition >= 0) && (originalCaretPosition < getColumnConversionAndMatchingCriteriaTextArea().getText().length())) {
                getColumnConversionAndMatchingCriteriaTextArea().setCaretPosition(originalCaretPosition);
            }
        }    // End of actionPerformed method of FindDuplicatesSetColumnDefinitionToSettingPopupMenuItemListener class.
    } // End of FindDuplicatesSetColumnDefinitionToSettingPopupMenuItemListener class.

    /**
     * This only forwards the event, so the browse behaviour lives in browseFileSystemAction.
     */
    private final class BrowseFileSystemActionListener implements java.awt.event.ActionListener {

        @Override
        public void actionPerformed(java.awt.event.ActionEvent demo) {
            browseFileSystemAction();
        }    // End of actionPerformed method of BrowseFileSystemActionListener class.
    } // End of BrowseFileSystemActionListener class.

    /**
     * The caret of the definitions area moves to the clicked column. The caret of the file preview
     * is meant to stay where it was.
     */
    private final class FilePreviewTextAreaMouseAdapter extends MouseAdapter {

        private void scrollColumnDefinitionsToFirstInstanceOfColumnN(int columnNo) {
            String s = FindDuplicatesUI.this.getColumnConversionAndMatchingCriteriaTextArea().getText();
            // Only a definition that starts right after a line break is found, so one on the very
            // first line of the text is not. The caret is first moved to the next column's line so
            // that the view scrolls past the target, then moved back onto the target line.
            if (s.indexOf(new StringBuffer("\n").append(FindDuplicatesUI.this.getAliasForColumnNName(new StringBuffer("COLUMN_").append(Integer.toString(columnNo)).toString())).toString()) >= 0) {
                if (s.indexOf(new StringBuffer("\n").append(FindDuplicatesUI.this.getAliasForColumnNName(new StringBuffer("COLUMN_").append(Integer.toString(columnNo + 1)).toString())).toString()) >= 0) {
                    FindDuplicatesUI.this.getColumnConversionAndMatchingCriteriaTextArea().setCaretPosition(s.indexOf(new StringBuffer("\n").append(FindDuplicatesUI.this.getAliasForColumnNName(new StringBuffer("COLUMN_").append(Integer.toString(columnNo + 1)).toString())).toString()) + 1);
                }
                // The offset skips the line break, then the padded alias and number. For example,
                // with a longest alias of 8 characters and column 12 the caret lands 1 + 8 + 2 + 4
                // = 15 characters after the line break.
                FindDuplicatesUI.this.getColumnConversionAndMatchingCriteriaTextArea().setCaretPosition(s.indexOf(new StringBuffer("\n").append(FindDuplicatesUI.this.getAliasForColumnNName(new StringBuffer("COLUMN_").append(Integer.toString(columnNo)).toString())).toString()) + 1
                        + FindDuplicatesUI.this.getLengthOfLongestAliasName() + Integer.toString(columnNo).length() + 4);
            }

            // Keep the caret of the File Preview Text Area where it was while the column is highlighted:
            int caretPositionInFilePreviewTextArea = FindDuplicatesUI.this.filePreviewTextArea.getCaretPosition();

            FindDuplicatesUI.this.highlightFilePreviewArea(columnNo);

            // The saved caret is clamped to the range 0 to the last character index, because
            // highlighting may change the preview text.
            if (caretPositionInFilePreviewTextArea < 0) {
                caretPositionInFilePreviewTextArea = 0;
            }
            if (caretPositionInFilePreviewTextArea >= FindDuplicatesUI.this.filePreviewTextArea.getText().length()) {
                caretPositionInFilePreviewTextArea = FindDuplicatesUI.this.filePreviewTextArea.getText().length() - 1;
            }
            FindDuplicatesUI.this.filePreviewTextArea.setCaretPosition(caretPositionInFilePreviewTextArea);
        }

    } // End of FilePreviewTextAreaMouseAdapter class.

    /**
     * This only forwards the event to editListFileAction.
     */
    private final class EditListFileActionListener implements java.awt.event.ActionListener {

        @Override
        public void actionPerformed(ActionEvent demo) {
            editListFileAction();
        }    // End of actionPerformed method of EditListFileActionListener class.
    } // End of EditListFileActionListener class.

    /**
     * These static fields are shared by every instance of this window in the JVM, so a second
     * window sees and changes the same values.
     */
    static String dataSourceType = "";
    private static String currentProcessPhase = "";
    private static int currentProcessTotal = 0;
    private static int currentProcessNumber = 0;
    private boolean isConserveMemoryMode = false;
    // List of records already processed:
    private final TreeSet recordsAlreadyProcessedTreeSet = new TreeSet();
    private String defaultMatchResultsFileName = "";
    private int columnCount = 0;
    private int columnConversionTextAreaCaretPosition = 0;
    private FindDuplicatesTextArea columnConversionAndMatchingCriteriaTextArea;
    /**
     * These field initialisers run after the FindDuplicatesJFrame constructor returns, so
     * superclass code running during construction sees them as null.
     */
    private final String[] columnConversionFunctionsStringArray = getColumnConversionFunctions();
    private String[] columnMatchingFunctionsStringArray;
    private final String[] recordMatchingFunctionsStringArray = getRecordMatchingFunctions();
    private String[] columnNamesStringArray;
    private String[] columnNameAliasesStringArray;
    private final FindDuplicatesColumnTitlesJList columnNamesJList;
    private final FindDuplicatesColumnMatchingFunctionsJList columnMatchingFunctionsJList;
    private final FindDuplicatesRecordMatchingFunctionsJList recordMatchingFunctionsJList;
    private final FindDuplicatesColumnConversionFunctionsJList columnConversionFunctionsJList;
    final FindDuplicatesTextField fileNameTextField = new FindDuplicatesTextField("", 60);
    final FindDuplicatesTextField fieldDelimiterTextField = new FindDuplicatesTextField("", 2);
    final FindDuplicatesTextField fixedFieldsTextField = new FindDuplicatesTextField("", 2);
    /**
     * The default "0" lets the column loops parse a number before any file has been read.
     */
    final FindDuplicatesTextField fieldCountTextField = new FindDuplicatesTextField("0", 4);
    private final FindDuplicatesUIBrowseFileSystemButton browseFileSystemButton = new FindDuplicatesUIBrowseFileSystemButton();
    private FindDuplicatesTextArea filePreviewTextArea = null;
    private final FindDuplicatesJLabel fieldDelimiterJLabel;
    private final FindDuplicatesJLabel fieldCountJLabel;
    private final JPanel centerPanel;
    private final FindDuplicatesUIFindDuplicatesButton findDuplicatesButton;
    private final FindDuplicatesNewJMenuItem newMenuItem;
    private final FindDuplicatesPreferencesJMenuItem preferencesMenuItem;
    /**
     * This is static, so a cancel request is shared by every instance of this window.
     */
    private static boolean isProcessCancelledByUser;
    private static int recordsWithErrors;
    private String[] recordMatchingCriteriaStringArray;
    private String[][] columnMatchingCriteriaStringArray;
    private String[][] columnConversionCriteriaStringArray;
    private int[] maxWidthsIntArrays;
    private final FindDuplicatesSaveMatchCriteriaJMenuItem saveMatchCriteriaMenuItem;
    private final FindDuplicatesLoadMatchCriteriaJMenuItem loadMatchCriteriaMenuItem;
    private int approxNumberOfRecordsForDiskBasedMethod = 0;
    /**
     * This is a raw TreeSet, so names put in it must be mutually comparable. Duplicates are kept
     * only once.
     */
    private final TreeSet columnNamesReferredToTreeSet = new TreeSet();
    private int stopProcessingAfterNRecordsFound = 99999;
    private int limitMatchGroupToNMembers = 99999;
    private final FindDuplicatesUIEasyModeButton easyModeButton;
    private static boolean isDoNotUseColoursJustBlackAndWhite = false;
    private static boolean isToolTipsTurnedOff = false;
    private FindDuplicatesTextField fieldEnclosingCharactersTextField;

}
