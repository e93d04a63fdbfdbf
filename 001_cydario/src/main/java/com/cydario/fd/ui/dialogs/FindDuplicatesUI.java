package com.cydario.fd.ui.dialogs;

import com.cydario.fd.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.fd.ui.primitives.FindDuplicatesComboBox;
import com.cydario.fd.ui.primitives.FindDuplicatesJCheckBoxMenuItem;
import com.cydario.fd.ui.primitives.FindDuplicatesJFrame;
import com.cydario.fd.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.fd.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.fd.ui.primitives.FindDuplicatesTextArea;
import com.cydario.fd.ui.primitives.renderers.MatchingFunctionComboBoxRenderer;
import com.cydario.fd.ui.primitives.textfields.FindDuplicatesTextField;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Main window of the duplicate finder. Its listeners take a 1-based column number and index the
 * easy-mode arrays with columnNumber - 1.
 */
public class FindDuplicatesUI extends FindDuplicatesJFrame {
    /**
     * Static, so every instance shares it. The default empty value matches neither text-file
     * branch in the alias key listener, so no preview expansion happens until a type is set.
     */
    static String dataSourceType = "";

    /**
     * Index i holds the alias for 1-based column i + 1. The alias key listener overwrites it on
     * every key release.
     */
    private String[] columnNameAliasesStringArray;

    private FindDuplicatesTextArea filePreviewTextArea = null;

    private final FindDuplicatesJTabbedPane eastTabbedPane;

    private final FindDuplicatesJCheckBoxMenuItem viewHelpWindowJCheckBoxMenuItem;
    private final FindDuplicatesJCheckBoxMenuItem viewDuplicateRecordsTabJCheckBoxMenuItem;
    private final FindDuplicatesJCheckBoxMenuItem viewConvertedRecordsTabJCheckBoxMenuItem;
    private final FindDuplicatesJCheckBoxMenuItem viewSearchInformationTabJCheckBoxMenuItem;

    // easy mode display related...

    private FindDuplicatesTextField[] easyModeColumnAliasTitleTextFieldArrays;
    /**
     * Parallel arrays: index i holds the controls for 1-based column i + 1. The listeners assume
     * every array has an entry at that index.
     */
    private FindDuplicatesCheckBox[] easyModeColumnMatchCheckBoxArrays;
    private FindDuplicatesCheckBox[] easyModeIgnoreCaseCheckBoxArrays;
    private FindDuplicatesCheckBox[] easyModeIgnoreWhiteSpaceCheckBoxArrays;
    private FindDuplicatesCheckBox[] easyModeIgnoreNonAlphaNumericsCheckBoxArrays;
    private FindDuplicatesCheckBox[] easyModeIgnoreNonAlphasCheckBoxArrays;
    private FindDuplicatesCheckBox[] easyModeIgnoreNonNumericsCheckBoxArrays;
    private FindDuplicatesCheckBox[] easyModeIgnoreVowelsCheckBoxArrays;
    private FindDuplicatesCheckBox[] easyModeIgnoreConsonantsCheckBoxArrays;
    private FindDuplicatesComboBox[] easyModeMatchingFunctionComboBoxArrays;

    /**
     * When false, easy-mode item changes still update the enabled state, highlighting and tooltip,
     * but do not rerun the search.
     */
    private boolean isEasyModeCheckBoxListenerFiring = true;

    private final FindDuplicatesJTabbedPane bottomPanelTabbedPane;

    private final FindDuplicatesJCheckBoxMenuItem[] setLookAndFeelCheckBoxMenuItems;

    private final FindDuplicatesJScrollPane duplicateRecordsPreviewScrollPane;
    private final FindDuplicatesJScrollPane convertedRecordsPreviewScrollPane;
    private final FindDuplicatesJScrollPane searchInformationRecordsPreviewScrollPane;

    private static final String FILE_SAVED_OK = "File Saved Ok";
    private static final String MATCH_CRITERIA_FILE_SAVED_OK = "Match Criteria File Saved OK.";
    private static final String OVERWRITE_CURRENT_CONVERSION_AND_MATCHING_CRITERIA = "Overwrite current conversion and matching criteria ?";
    private static final String OVERWRITE_CURRENT_SETTINGS = "Overwrite Current Settings ?";
    static final int MAX_GROUP_SIZE_UNLIMITED_VALUE = 99999;
    private static final String THE_FILE_IS_NOT_WRITABLE = "The file is not writable.";
    private static final String THE_FILE_IS_NOT_READABLE = "The file is not readable.";
    private static final String THE_EXISTING_FILE_CANNOT_BE_OVERWRITTEN = "The existing file cannot be overwritten.";
    private static final String THERE_WAS_A_PROBLEM_WRITING_TO_FILE = "There was a problem writing to file";
    private static final String ARE_YOU_SURE_YOU_WISH_TO_OVERWRITE_AN_EXISTING_FILE = "Are you sure you wish to overwrite an existing file?";
    private static final String OVERWRITE_EXISTING_FILE = "Overwrite Existing File?";
    private static final String ERROR_WRITING_TO_FILE = "Error Writing To File";
    static final int MAX_FILE_SIZE = 128000000;
    static final int MAX_RECORDS_TO_FIND_BEFORE_SEARCH_STOPS = 99999;

    /**
     * Window close goes through disposeRoutine, the same path as the Exit menu item.
     */
    private static final class WindowClosingWindowAdapter extends WindowAdapter {
        final FindDuplicatesUI ui;

        private WindowClosingWindowAdapter(FindDuplicatesUI ui) {
            this.ui = ui;
        }

        public void windowClosing(WindowEvent windowEvent) {
            ui.disposeRoutine();
        }
    }
    
    private final class SetLookAndFeelActionListener implements ActionListener {
        private final String lookAndFeelClassName;
        private final int menuIndex;

        /**
         * menuIndex must be a valid index into setLookAndFeelCheckBoxMenuItems.
         */
        public SetLookAndFeelActionListener(int menuIndex,
                String lookAndFeelClassName) {
            this.menuIndex = menuIndex;
            this.lookAndFeelClassName = lookAndFeelClassName;
        }

        public void actionPerformed(ActionEvent actionEvent) {
            // Marks the chosen menu item selected before the look and feel is applied.
            setLookAndFeelCheckBoxMenuItems[menuIndex].setSelected(true);
            selectCorrectLookAndFeel(menuIndex, lookAndFeelClassName);
        }
    }
    
    private final class RepaintScreenActionListener implements ActionListener {
        public void actionPerformed(ActionEvent actionEvent) {
            repaint();
        }
    }
    
    private final class FunctionsHelpButtonActionListener implements ActionListener {
        public void actionPerformed(ActionEvent actionEvent) {
            functionsHelpAction();
        }
    }

    private final class TestActionListener implements ActionListener {
        public void actionPerformed(ActionEvent actionEvent) {
            testAction();
        }
    }

    private final class EasyModeButtonActionListener implements ActionListener {
        public void actionPerformed(ActionEvent actionEvent) {
            easyModeAction();
        }
    }

    private final class DefaultButtonActionListener implements ActionListener {
        public void actionPerformed(ActionEvent actionEvent) {
            defaultAction();
        }
    }

    private final class TidyButtonActionListener implements ActionListener {
        public void actionPerformed(ActionEvent actionEvent) {
            tidyButtonAction();
        }
    }

    private final class LoadMatchCriteriaActionListener implements
            ActionListener {
        public void actionPerformed(ActionEvent actionEvent) {
            // The wait cursor is shown only while the load runs on this thread, and the default
            // cursor comes back afterward.
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            loadMatchCriteriaAction();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }

    private final class SaveMatchCriteriaActionListener implements
            ActionListener {
        public void actionPerformed(ActionEvent actionEvent) {
            // The wait cursor is shown only while the save runs on this thread, and the default
            // cursor comes back afterward.
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            saveMatchCriteriaAction();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }

    private final class LoadPreviousMatchResultsActionListener implements
            ActionListener {
        public void actionPerformed(ActionEvent actionEvent) {
            loadPreviousMatchResultsAction();
        }
    }

    private final class EasyModeQuickTutorialActionListener implements
            ActionListener {
        public void actionPerformed(ActionEvent actionEvent) {
            easyModeQuickTutorialAction();
        }
    }

    private final class AdvancedModeQuickTutorialActionListener implements
            ActionListener {
        public void actionPerformed(ActionEvent actionEvent) {
            advancedModeQuickTutorialAction();
        }
    }

    private final class ViewHelpWindowItemListener implements ItemListener {
        public void itemStateChanged(ItemEvent itemEvent) {
            eastTabbedPane.setVisible(viewHelpWindowJCheckBoxMenuItem
                    .isSelected());
        }
    }

    private final class ViewDuplicateBottomPanelTabsItemListener implements
            ItemListener {
        public void itemStateChanged(ItemEvent itemEvent) {
            // Guards against an item event that arrives while the tabbed pane is still null.
            if (bottomPanelTabbedPane == null)
                return;

            // All tabs are removed and re-added, so the order is always duplicates, converted,
            // search information, whichever item was toggled.
            while (bottomPanelTabbedPane.getTabCount() > 0)
                bottomPanelTabbedPane.removeTabAt(0);

            if (viewDuplicateRecordsTabJCheckBoxMenuItem.isSelected()) {
                bottomPanelTabbedPane.addTab("Duplicate Records In Preview",
                        duplicateRecordsPreviewScrollPane);
                // The tooltip of the tab just added repeats its title. getTabCount() - 1 is the
                // index of that last tab.
                bottomPanelTabbedPane.setToolTipTextAt(
                        bottomPanelTabbedPane.getTabCount() - 1,
                        bottomPanelTabbedPane
                                .getTitleAt(bottomPanelTabbedPane
                                        .getTabCount() - 1));
            }

            if (viewConvertedRecordsTabJCheckBoxMenuItem.isSelected()) {
                bottomPanelTabbedPane.addTab(
                        "First 50 Converted Records In Preview",
                        convertedRecordsPreviewScrollPane);
                bottomPanelTabbedPane.setToolTipTextAt(
                        bottomPanelTabbedPane.getTabCount() - 1,
                        bottomPanelTabbedPane
                                .getTitleAt(bottomPanelTabbedPane
                                        .getTabCount() - 1));
            }

            if (viewSearchInformationTabJCheckBoxMenuItem.isSelected()) {
                bottomPanelTabbedPane.addTab("Search Information",
                        searchInformationRecordsPreviewScrollPane);
                bottomPanelTabbedPane.setToolTipTextAt(
                        bottomPanelTabbedPane.getTabCount() - 1,
                        bottomPanelTabbedPane
                                .getTitleAt(bottomPanelTabbedPane
                                        .getTabCount() - 1));
            }

        }
    }

    private final class PreferencesActionListener implements ActionListener {
        public void actionPerformed(ActionEvent actionEvent) {
            preferencesAction();
        }
    }

    private final class AliasesActionListener implements ActionListener {
        public void actionPerformed(ActionEvent actionEvent) {
            aliasesAction();
        }
    }

    private final class EquivalentsActionListener implements ActionListener {
        public void actionPerformed(ActionEvent actionEvent) {
            equivalentsAction();
        }
    }

    private final class FindDuplicatesActionListener implements ActionListener {
        public void actionPerformed(ActionEvent actionEvent) {
            // The menu path passes false. The easy-mode item listener passes true.
            findDuplicateRecordsAction(false);
        }
    }

    private final class NewActionListener implements ActionListener {
        public void actionPerformed(ActionEvent actionEvent) {
            newAction();
        }
    }

    /**
     * Does the same thing as HelpActionListener, bound to the F1 key.
     */
    private final class F1KeyListener implements ActionListener {
        public void actionPerformed(ActionEvent actionEvent) {
            helpAction();
        }
    }

    private final class HelpActionListener implements ActionListener {
        public void actionPerformed(ActionEvent actionEvent) {
            helpAction();
        }
    }

    private final class HelpAboutActionListener implements ActionListener {
        private final boolean isSelectMyOtherFreeProgramsTab;

        public HelpAboutActionListener(boolean isSelectMyOtherFreeProgramsTab) {
            this.isSelectMyOtherFreeProgramsTab = isSelectMyOtherFreeProgramsTab;
        }

        public void actionPerformed(ActionEvent actionEvent) {
            helpAboutAction(isSelectMyOtherFreeProgramsTab);
        }
    }

    private final class ExitActionListener implements ActionListener {
        public void actionPerformed(ActionEvent actionEvent) {
            disposeRoutine();
        }

    }

    private final class EasyModeMatchingFunctionComboBoxFocusListener
            implements FocusListener {
        private final int columnNumber;

        public EasyModeMatchingFunctionComboBoxFocusListener(int columnNumber) {
            this.columnNumber = columnNumber;
        }

        public void focusGained(FocusEvent focusEvent) {
            // The caret is read before highlighting and set again afterward, so the preview keeps
            // the user's position.
            int caretPositionInFilePreviewTextArea = filePreviewTextArea
                    .getCaretPosition();

            // Highlighting takes a 0-based row here but the 1-based column number for the preview
            // area.
            highlightEasyModeRow(columnNumber - 1);
            highlightFilePreviewArea(columnNumber);

            if (caretPositionInFilePreviewTextArea < 0)
                caretPositionInFilePreviewTextArea = 0;

            // Clamps to the last character index, because the saved caret can lie past the end of
            // the current text.
            if (caretPositionInFilePreviewTextArea >= filePreviewTextArea
                    .getText().length()) {
                caretPositionInFilePreviewTextArea = filePreviewTextArea
                        .getText().length() - 1;
            }

            filePreviewTextArea
                    .setCaretPosition(caretPositionInFilePreviewTextArea);
        }

        public void focusLost(FocusEvent focusEvent) {
        }
    }

    private final class EasyModeColumnAliasTitleTextFieldFocusListener
            implements FocusListener {
        private final int columnNumber;

        public EasyModeColumnAliasTitleTextFieldFocusListener(int columnNumber) {
            this.columnNumber = columnNumber;
        }

        public void focusGained(FocusEvent focusEvent) {
            // Same caret save-and-restore as the combo box focus listener.
            int caretPositionInFilePreviewTextArea = filePreviewTextArea
                    .getCaretPosition();

            highlightEasyModeRow(columnNumber - 1);
            highlightFilePreviewArea(columnNumber);

            if (caretPositionInFilePreviewTextArea < 0)
                caretPositionInFilePreviewTextArea = 0;

            if (caretPositionInFilePreviewTextArea >= filePreviewTextArea
                    .getText().length()) {
                caretPositionInFilePreviewTextArea = filePreviewTextArea
                        .getText().length() - 1;
            }

            filePreviewTextArea
                    .setCaretPosition(caretPositionInFilePreviewTextArea);
        }

        public void focusLost(FocusEvent focusEvent) {
        }
    }

    private final class EasyModeColumnAliasTitleTextFieldKeyListener implements
            KeyListener {
        private final int columnNumber;

        public EasyModeColumnAliasTitleTextFieldKeyListener(int columnNumber) {
            this.columnNumber = columnNumber;
        }

        public void keyPressed(KeyEvent keyEvent) {
        }

        public void keyReleased(KeyEvent keyEvent) {
            int caretPositionInFilePreviewTextArea = filePreviewTextArea
                    .getCaretPosition();

            // The alias array is updated before the preview is rebuilt, so the expanded preview
            // shows the new alias.
            columnNameAliasesStringArray[columnNumber - 1] = easyModeColumnAliasTitleTextFieldArrays[columnNumber - 1]
                    .getText();

            // Rebuilding the preview can change the text length, which is why the saved caret is
            // clamped below.
            if (dataSourceType.equals("Text File With Delimited Fields")) {
                expandPreviewTextByDelimiter();
            } else if (dataSourceType
                    .equals("Text File With Fixed Length Fields")) {
                expandPreviewTextByFixedLengthFields();
            }

            highlightEasyModeRow(columnNumber - 1);
            highlightFilePreviewArea(columnNumber);

            // The caret is reset to at least 0 and at most the last character index of the rebuilt
            // text.
            if (caretPositionInFilePreviewTextArea < 0)
                caretPositionInFilePreviewTextArea = 0;

            if (caretPositionInFilePreviewTextArea >= filePreviewTextArea
                    .getText().length()) {
                caretPositionInFilePreviewTextArea = filePreviewTextArea
                        .getText().length() - 1;
            }

            filePreviewTextArea
                    .setCaretPosition(caretPositionInFilePreviewTextArea);
        }

        public void keyTyped(KeyEvent keyEvent) {
        }
    }

    private final class EasyModeMatchingFunctionComboBoxItemListener implements
            ItemListener {
        private final int columnNumber;
        private final boolean isMatchCheckBox;

        public EasyModeMatchingFunctionComboBoxItemListener(int columnNumber,
                boolean isMatchCheckBox) {
            this.columnNumber = columnNumber;
            this.isMatchCheckBox = isMatchCheckBox;
        }

        public void itemStateChanged(ItemEvent itemEvent) {
            // A match checkbox enables or disables every ignore option for its column. The ignore
            // options are enabled only while the column is selected for matching.
            if (isMatchCheckBox) {
                easyModeIgnoreCaseCheckBoxArrays[columnNumber - 1]
                        .setEnabled(easyModeColumnMatchCheckBoxArrays[columnNumber - 1]
                                .isSelected());

                easyModeIgnoreWhiteSpaceCheckBoxArrays[columnNumber - 1]
                        .setEnabled(easyModeColumnMatchCheckBoxArrays[columnNumber - 1]
                                .isSelected());

                easyModeIgnoreNonAlphaNumericsCheckBoxArrays[columnNumber - 1]
                        .setEnabled(easyModeColumnMatchCheckBoxArrays[columnNumber - 1]
                                .isSelected());

                easyModeIgnoreNonAlphasCheckBoxArrays[columnNumber - 1]
                        .setEnabled(easyModeColumnMatchCheckBoxArrays[columnNumber - 1]
                                .isSelected());

                easyModeIgnoreNonNumericsCheckBoxArrays[columnNumber - 1]
                        .setEnabled(easyModeColumnMatchCheckBoxArrays[columnNumber - 1]
                                .isSelected());

                easyModeIgnoreVowelsCheckBoxArrays[columnNumber - 1]
                        .setEnabled(easyModeColumnMatchCheckBoxArrays[columnNumber - 1]
                                .isSelected());

                easyModeIgnoreConsonantsCheckBoxArrays[columnNumber - 1]
                        .setEnabled(easyModeColumnMatchCheckBoxArrays[columnNumber - 1]
                                .isSelected());
            }

            // The search reruns before the highlight and caret restore, so they are applied to the
            // updated preview.
            if (isEasyModeCheckBoxListenerFiring)
                findDuplicateRecordsAction(true);

            // The caret is read after the search, then put back within the preview's current
            // length.
            int caretPositionInFilePreviewTextArea = filePreviewTextArea
                    .getCaretPosition();

            highlightEasyModeRow(columnNumber - 1);
            highlightFilePreviewArea(columnNumber);

            if (caretPositionInFilePreviewTextArea < 0)
                caretPositionInFilePreviewTextArea = 0;

            if (caretPositionInFilePreviewTextArea >= filePreviewTextArea
                    .getText().length()) {
                caretPositionInFilePreviewTextArea = filePreviewTextArea
                        .getText().length() - 1;
            }

            filePreviewTextArea
                    .setCaretPosition(caretPositionInFilePreviewTextArea);

            // Assumes the combo box has a selected item. The tooltip shows the help text for the
            // function currently chosen.
            easyModeMatchingFunctionComboBoxArrays[columnNumber - 1]
                    .setToolTipText(MatchingFunctionComboBoxRenderer
                            .getHelpTextForColumnMatchingFunction(easyModeMatchingFunctionComboBoxArrays[columnNumber - 1]
                                    .getSelectedItem().toString()));
        }
    }

}
