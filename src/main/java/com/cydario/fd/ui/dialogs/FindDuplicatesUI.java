package com.cydario.fd.ui.dialogs;

import com.cydario.bosscat.BossCatArrays;
import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatRemoveCharactersFromString;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.bosscat.BossCatStringsLegalRuleFileMethods;
import com.cydario.bosscat.BossCatWriteFile;
import com.cydario.fd.caches.CachedTextFileValuesInFileStaticResourcesHashMap;
import com.cydario.fd.constants.filesanddirectories.FileDirectoriesConstants;
import com.cydario.fd.constants.supported.SupportedColumnDelimiterConstants;
import com.cydario.fd.constants.system.SystemColours;
import com.cydario.fd.fielddelimiters.PossibleFileDelimiter;
import com.cydario.fd.filefilters.LenientFileFilter;
import com.cydario.fd.filefilters.RuleFilesFilter;
import com.cydario.fd.functions.ColumnConversionFunctions;
import com.cydario.fd.functions.ColumnConversionFunctionsTest;
import com.cydario.fd.functions.ColumnMatchingFunctions;
import com.cydario.fd.functions.ColumnMatchingFunctionsTest;
import com.cydario.fd.functions.FindDuplicatesLogger;
import com.cydario.fd.functions.GeneralUseFunctions;
import com.cydario.fd.functions.RecordMatchingFunctions;
import com.cydario.fd.functions.RecordMatchingFunctionsTest;
import com.cydario.fd.functions.SpecialCaseExtracts;
import com.cydario.fd.logging.LoggingFunctions;
import com.cydario.fd.objects.InsetsStaticObjects;
import com.cydario.fd.objects.search.FindDuplicatesProcessObject;
import com.cydario.fd.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.fd.ui.primitives.FindDuplicatesComboBox;
import com.cydario.fd.ui.primitives.FindDuplicatesJCheckBoxMenuItem;
import com.cydario.fd.ui.primitives.FindDuplicatesJFrame;
import com.cydario.fd.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.fd.ui.primitives.FindDuplicatesJSpinner;
import com.cydario.fd.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.fd.ui.primitives.FindDuplicatesTextArea;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUIBrowseFileSystemButton;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUIEasyModeButton;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUIEditSelectedRuleFileButton;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUIExtractDataButton;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUIFindDuplicatesButton;
import com.cydario.fd.ui.primitives.jlists.FindDuplicatesColumnConversionFunctionsJList;
import com.cydario.fd.ui.primitives.jlists.FindDuplicatesColumnMatchingFunctionsJList;
import com.cydario.fd.ui.primitives.jlists.FindDuplicatesColumnTitlesJList;
import com.cydario.fd.ui.primitives.jlists.FindDuplicatesRecordMatchingFunctionsJList;
import com.cydario.fd.ui.primitives.labels.FindDuplicatesBoldJLabel;
import com.cydario.fd.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.fd.ui.primitives.labels.FindDuplicatesRedJLabel;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesAdvancedModeQuickTutorialJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesAliasesJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesDefaultsJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesEasyModeQuickTutorialJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesEditListFileJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesEditRuleFileJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesEquivalentsJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesFunctionsHelpJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesHelpAboutJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesHelpAboutMyOtherFreeProgramsJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesHelpJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesLoadMatchCriteriaJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesLoadPreviousConversionResultsJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesLoadPreviousMatchResultsJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesNewJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesPreferencesJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesQuickTutorialJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesRepaintScreenJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesSaveMatchCriteriaJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesSwitchModesJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesTestJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesTidyDisplayJMenuItem;
import com.cydario.fd.ui.primitives.menus.FindDuplicatesEditJMenu;
import com.cydario.fd.ui.primitives.menus.FindDuplicatesFileJMenu;
import com.cydario.fd.ui.primitives.menus.FindDuplicatesHelpJMenu;
import com.cydario.fd.ui.primitives.menus.FindDuplicatesSetLookAndFeelJMenu;
import com.cydario.fd.ui.primitives.menus.FindDuplicatesTestJMenu;
import com.cydario.fd.ui.primitives.menus.FindDuplicatesViewJMenu;
import com.cydario.fd.ui.primitives.renderers.MatchingFunctionComboBoxRenderer;
import com.cydario.fd.ui.primitives.textfields.FindDuplicatesTextField;
import com.cydario.fd.ui.screenfunctions.ScreenUIFunctions;
import com.cydario.fd.ui.systempreferences.SystemPreferences;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.TreeSet;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Highlighter;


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
            // The extraction tab is always shown, after the others.
            bottomPanelTabbedPane.addTab(EXTRACT_DATA, extractDataPanel);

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

		/**
		 * Caret of the criteria text area as of its last focus loss; 0 until the first one.
		 */
		private int columnConversionTextAreaCaretPosition = 0;

		private final class ColumnConversionMouseListener implements MouseListener {

			/*
			 * (non-Javadoc)
			 * 
			 * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
			 */
			public void mouseClicked(MouseEvent e) {
				// The caret is read before highlighting and put back afterward, clamped to
				// 0..length-1. This way the restored position is the one from before the highlight
				// call.
				int caretPositionInFilePreviewTextArea = filePreviewTextArea.getCaretPosition();
				highlightFilePreviewArea();
				if (caretPositionInFilePreviewTextArea < 0) {
					caretPositionInFilePreviewTextArea = 0;
				}
				if (caretPositionInFilePreviewTextArea >= filePreviewTextArea.getText().length()) {
					caretPositionInFilePreviewTextArea = filePreviewTextArea.getText().length() - 1;
				}
				filePreviewTextArea.setCaretPosition(caretPositionInFilePreviewTextArea);
				selectAndScrollToListValueIfCaretInFunction();

			}

			public void mouseEntered(MouseEvent e) {

			}

			public void mouseExited(MouseEvent e) {

			}

			public void mousePressed(MouseEvent e) {
				// X11 reports the popup trigger on the press, Windows on the release.
				if (e.isPopupTrigger()) {
					mouseReleased(e);
				}
			}

			public void mouseReleased(MouseEvent e) {
				int caretPositionInFilePreviewTextArea = filePreviewTextArea.getCaretPosition();
				highlightFilePreviewArea();
				if (caretPositionInFilePreviewTextArea < 0) {
					caretPositionInFilePreviewTextArea = 0;
				}
				if (caretPositionInFilePreviewTextArea >= filePreviewTextArea.getText().length()) {
					caretPositionInFilePreviewTextArea = filePreviewTextArea.getText().length() - 1;
				}
				filePreviewTextArea.setCaretPosition(caretPositionInFilePreviewTextArea);

				// In easy mode the caret is still restored, but the column popup is never offered.
				if (isEasyMode) return;

				// The menu opens only when this press or release is the platform's popup trigger.
				if (e.isPopupTrigger()) {

					// getColumnNumberAtCursorPosition is 1-based here, so subtracting 1 gives a
					// 0-based index. For example, 3 becomes 2, which maps back to "COLUMN_3"
					// below. A negative result means no column is under the cursor, and no menu is
					// built.
					int columnNo = getColumnNumberAtCursorPosition() - 1; // 0..(n-1)
					if (columnNo < 0) return;

					// Add Popup Menu with options for column.
					JPopupMenu popupMenu = new JPopupMenu();

					String st = getColumnConversionAndMatchingCriteriaTextArea().getText();
					String[] linesArray = BossCatStrings.getAllFields(st, "\n\r");

					for (int i = 0; i < linesArray.length; i++) {
						// Only a line that starts with the column's alias followed by a space
						// counts as this column's definition. The break below means only the first
						// such line gets a menu.
						if (linesArray[i].startsWith(getAliasForColumnNName("COLUMN_" + Integer.toString(columnNo + 1)) + " ")) {
							// The "=()" item is offered unless the line already holds both " NC()"
							// and " =()". Having only one of the two is not enough to hide it.
							if (linesArray[i].indexOf(" NC()") < 0 || linesArray[i].indexOf(" =()") < 0) {
								// A separator goes in only after an existing item, so the menu
								// never starts with one.
								if (popupMenu.getComponentCount() > 0) {
									popupMenu.addSeparator();
								}
								
								FindDuplicatesJMenuItem findDuplicatesSetToNCEqualsPopupMenuItem = new FindDuplicatesJMenuItem("Set Column Definition To :    " + getAliasForColumnNName("COLUMN_" + (columnNo + 1)) + "    =()");
								popupMenu.add(findDuplicatesSetToNCEqualsPopupMenuItem);
								findDuplicatesSetToNCEqualsPopupMenuItem.addActionListener(new FindDuplicatesSetColumnDefinitionToSettingPopupMenuItemListener(linesArray[i], getAliasForColumnNName("COLUMN_" + Integer.toString(columnNo + 1)) + "    =()"));
							}
							// This item and the next two are each offered only when the line lacks
							// that exact token, including its leading space.
							if (linesArray[i].indexOf(" CASE_UPPER()") < 0) {
								if (popupMenu.getComponentCount() > 0) {
									popupMenu.addSeparator();
								}
								
								FindDuplicatesJMenuItem findDuplicatesSetToNCEqualsPopupMenuItem = new FindDuplicatesJMenuItem("Set Column Definition To :    " + getAliasForColumnNName("COLUMN_" + (columnNo + 1)) + "    CASE_UPPER()  =()");
								popupMenu.add(findDuplicatesSetToNCEqualsPopupMenuItem);
								findDuplicatesSetToNCEqualsPopupMenuItem.addActionListener(new FindDuplicatesSetColumnDefinitionToSettingPopupMenuItemListener(linesArray[i], getAliasForColumnNName("COLUMN_" + Integer.toString(columnNo + 1)) + "    CASE_UPPER()  =()"));
							}
							if (linesArray[i].indexOf(" RM_WSPACE()") < 0) {
								if (popupMenu.getComponentCount() > 0) {
									popupMenu.addSeparator();
								}
								
								FindDuplicatesJMenuItem findDuplicatesSetToNCEqualsPopupMenuItem = new FindDuplicatesJMenuItem("Set Column Definition To :    " + getAliasForColumnNName("COLUMN_" + (columnNo + 1)) + "    RM_WSPACE()  =()");
								popupMenu.add(findDuplicatesSetToNCEqualsPopupMenuItem);
								findDuplicatesSetToNCEqualsPopupMenuItem.addActionListener(new FindDuplicatesSetColumnDefinitionToSettingPopupMenuItemListener(linesArray[i], getAliasForColumnNName("COLUMN_" + Integer.toString(columnNo + 1)) + "    RM_WSPACE()  =()"));
							}
							if (linesArray[i].indexOf(" RM_PUNCT()") < 0) {
								if (popupMenu.getComponentCount() > 0) {
									popupMenu.addSeparator();
								}
								
								FindDuplicatesJMenuItem findDuplicatesSetToNCEqualsPopupMenuItem = new FindDuplicatesJMenuItem("Set Column Definition To :    " + getAliasForColumnNName("COLUMN_" + (columnNo + 1)) + "    RM_PUNCT()  =()");
								popupMenu.add(findDuplicatesSetToNCEqualsPopupMenuItem);
								findDuplicatesSetToNCEqualsPopupMenuItem.addActionListener(new FindDuplicatesSetColumnDefinitionToSettingPopupMenuItemListener(linesArray[i], getAliasForColumnNName("COLUMN_" + Integer.toString(columnNo + 1)) + "    RM_PUNCT()  =()"));
							}
							// Like the "=()" item, DAMERAU(1) is hidden only when the line holds
							// both " NC()" and " DAMERAU(1)".
							if (linesArray[i].indexOf(" NC()") < 0 || linesArray[i].indexOf(" DAMERAU(1)") < 0) {
								if (popupMenu.getComponentCount() > 0) {
									popupMenu.addSeparator();
								}
								
								FindDuplicatesJMenuItem findDuplicatesSetToNCEqualsPopupMenuItem = new FindDuplicatesJMenuItem("Set Column Definition To :    " + getAliasForColumnNName("COLUMN_" + (columnNo + 1)) + "    DAMERAU(1)");
								popupMenu.add(findDuplicatesSetToNCEqualsPopupMenuItem);
								findDuplicatesSetToNCEqualsPopupMenuItem.addActionListener(new FindDuplicatesSetColumnDefinitionToSettingPopupMenuItemListener(linesArray[i], getAliasForColumnNName("COLUMN_" + Integer.toString(columnNo + 1)) + "    DAMERAU(1)"));
							}
							if (popupMenu.getComponentCount() > 0) {
								popupMenu.addSeparator();
							}
							FindDuplicatesJMenuItem findDuplicatesSetToNewSetting1PopupMenuItem = new FindDuplicatesJMenuItem("Set Column Definition To :    " + getAliasForColumnNName("COLUMN_" + (columnNo + 1)) + "    CASE_UPPER()  RM_WSPACE()  =()");
							popupMenu.add(findDuplicatesSetToNewSetting1PopupMenuItem);
							findDuplicatesSetToNewSetting1PopupMenuItem.addActionListener(new FindDuplicatesSetColumnDefinitionToSettingPopupMenuItemListener(linesArray[i], getAliasForColumnNName("COLUMN_" + Integer.toString(columnNo + 1)) + "    CASE_UPPER()  RM_WSPACE()  =()"));

							// No count check is needed here, because the item just above was
							// always added.
							popupMenu.addSeparator();
							FindDuplicatesJMenuItem findDuplicatesSetToNewSetting2PopupMenuItem = new FindDuplicatesJMenuItem("Set Column Definition To :    " + getAliasForColumnNName("COLUMN_" + (columnNo + 1)) + "    CASE_UPPER()  RM_WSPACE()  RM_PUNCT()  =()");
							popupMenu.add(findDuplicatesSetToNewSetting2PopupMenuItem);
							findDuplicatesSetToNewSetting2PopupMenuItem.addActionListener(new FindDuplicatesSetColumnDefinitionToSettingPopupMenuItemListener(linesArray[i], getAliasForColumnNName("COLUMN_" + Integer.toString(columnNo + 1)) + "    CASE_UPPER()  RM_WSPACE()  RM_PUNCT()  =()"));

							popupMenu.addSeparator();
							FindDuplicatesJMenuItem findDuplicatesSetToNewSetting3PopupMenuItem = new FindDuplicatesJMenuItem("Set Column Definition To :    " + getAliasForColumnNName("COLUMN_" + (columnNo + 1)) + "    CASE_UPPER()  RM_WSPACE()  RM_PUNCT()  DAMERAU(1)");
							popupMenu.add(findDuplicatesSetToNewSetting3PopupMenuItem);
							findDuplicatesSetToNewSetting3PopupMenuItem.addActionListener(new FindDuplicatesSetColumnDefinitionToSettingPopupMenuItemListener(linesArray[i], getAliasForColumnNName("COLUMN_" + Integer.toString(columnNo + 1)) + "    CASE_UPPER()  RM_WSPACE()  RM_PUNCT()  DAMERAU(1)"));

							popupMenu.addSeparator();
							FindDuplicatesJMenuItem findDuplicatesSetToNewSetting4PopupMenuItem = new FindDuplicatesJMenuItem("Remove This Column Definition");
							popupMenu.add(findDuplicatesSetToNewSetting4PopupMenuItem);
							// An empty replacement string turns this item into removal of the
							// whole definition line.
							findDuplicatesSetToNewSetting4PopupMenuItem.addActionListener(new FindDuplicatesSetColumnDefinitionToSettingPopupMenuItemListener(linesArray[i], ""));
							
							break;
						}
					}

					// If no line matched this column, nothing was added and no menu is shown.
					if (popupMenu.getComponentCount() < 1) return;

					// The event source is assumed to be a JComponent; any other source throws
					// ClassCastException.
					JComponent popupComponent = (JComponent) e.getSource();

					popupMenu.show(popupComponent, e.getX(), e.getY());

				}
			}

		}

		private final class ColumnConversionKeyListener implements KeyListener {

			/*
			 * (non-Javadoc)
			 * 
			 * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
			 */
			public void keyTyped(KeyEvent e) {

			}

			/*
			 * (non-Javadoc)
			 * 
			 * @see java.awt.event.KeyListener#keyPressed(java.awt.event.KeyEvent)
			 */
			public void keyPressed(KeyEvent e) {

			}

			/*
			 * (non-Javadoc)
			 * 
			 * @see java.awt.event.KeyListener#keyReleased(java.awt.event.KeyEvent)
			 */
			public void keyReleased(KeyEvent e) {
				int caretPositionInFilePreviewTextArea = filePreviewTextArea.getCaretPosition();
				highlightFilePreviewArea();
				if (caretPositionInFilePreviewTextArea < 0) {
					caretPositionInFilePreviewTextArea = 0;
				}
				if (caretPositionInFilePreviewTextArea >= filePreviewTextArea.getText().length()) {
					caretPositionInFilePreviewTextArea = filePreviewTextArea.getText().length() - 1;
				}
				filePreviewTextArea.setCaretPosition(caretPositionInFilePreviewTextArea);

				// Every key release re-runs the duplicate search and refreshes the advanced
				// display, after the caret is restored.
				findDuplicateRecordsAction(true);
				updateAdvancedModeDisplay();
				selectAndScrollToListValueIfCaretInFunction();
				
			}

		}

		private final class ColumnConversionFocusListener implements FocusListener {

			/*
			 * (non-Javadoc)
			 * 
			 * @see java.awt.event.FocusListener#focusGained(java.awt.event.FocusEvent)
			 */
			public void focusGained(FocusEvent e) {
				

			}

			/*
			 * (non-Javadoc)
			 * 
			 * @see java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
			 */
			public void focusLost(FocusEvent e) {

				// Selection and caret are saved when focus leaves, so they are still known after
				// another component takes focus.
				columnConversionTextAreaSelectionStart = getColumnConversionAndMatchingCriteriaTextArea().getSelectionStart();
				columnConversionTextAreaSelectionEnd = getColumnConversionAndMatchingCriteriaTextArea().getSelectionEnd();
				columnConversionTextAreaCaretPosition = getColumnConversionAndMatchingCriteriaTextArea().getCaretPosition();
			}

		}

		private int columnConversionTextAreaSelectionStart;
		private int columnConversionTextAreaSelectionEnd;

		/**
		 * Starts true, so the column popup stays off until easy mode is left.
		 */
		private boolean isEasyMode = true;

		/**
		 * Keeps one easy-mode row's enabled states and highlights in step with its check boxes.
		 * The row is chosen by a 1-based column number.
		 */
		private final class EasyModeCheckBoxItemListener implements ItemListener {

			private final int columnNumber;
			private final boolean isMatchCheckBox;

			/**
			 * Constructor for this listener class.
			 * 
			 * @param columnNumber
			 *            the number of the column whose advanced settings display as affected. Assumed to be in the range 1 to number of columns.
			 */
			public EasyModeCheckBoxItemListener(int columnNumber, boolean isMatchCheckBox) {
				// Expected range is 1..number of columns. Every array access uses columnNumber -
				// 1, so column 1 reads index 0.
				this.columnNumber = columnNumber;
				this.isMatchCheckBox = isMatchCheckBox;
			}

			/*
			 * (non-Javadoc)
			 * 
			 * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
			 */
			public void itemStateChanged(ItemEvent e) {
				// Only the match box drives enabling. The row's combo box and every ignore box
				// follow its selected state.
				if (isMatchCheckBox) {
					easyModeMatchingFunctionComboBoxArrays[columnNumber - 1].setEnabled(easyModeColumnMatchCheckBoxArrays[columnNumber - 1].isSelected());
					easyModeIgnoreCaseCheckBoxArrays[columnNumber - 1].setEnabled(easyModeColumnMatchCheckBoxArrays[columnNumber - 1].isSelected());
					easyModeIgnoreWhiteSpaceCheckBoxArrays[columnNumber - 1].setEnabled(easyModeColumnMatchCheckBoxArrays[columnNumber - 1].isSelected());
					easyModeIgnoreNonAlphaNumericsCheckBoxArrays[columnNumber - 1].setEnabled(easyModeColumnMatchCheckBoxArrays[columnNumber - 1].isSelected());
					easyModeIgnoreNonAlphasCheckBoxArrays[columnNumber - 1].setEnabled(easyModeColumnMatchCheckBoxArrays[columnNumber - 1].isSelected());
					easyModeIgnoreNonNumericsCheckBoxArrays[columnNumber - 1].setEnabled(easyModeColumnMatchCheckBoxArrays[columnNumber - 1].isSelected());
					easyModeIgnoreVowelsCheckBoxArrays[columnNumber - 1].setEnabled(easyModeColumnMatchCheckBoxArrays[columnNumber - 1].isSelected());
					easyModeIgnoreConsonantsCheckBoxArrays[columnNumber - 1].setEnabled(easyModeColumnMatchCheckBoxArrays[columnNumber - 1].isSelected());
				}

				if (isEasyModeCheckBoxListenerFiring) {
					findDuplicateRecordsAction(true);
				}
				// As in the other listeners, the preview caret is captured before highlighting and
				// restored afterward, clamped to 0..length-1.
				int caretPositionInFilePreviewTextArea = filePreviewTextArea.getCaretPosition();
				// The row highlight takes the 0-based index, while the preview highlight takes the
				// 1-based column number.
				highlightEasyModeRow(columnNumber - 1);
				highlightFilePreviewArea(columnNumber);
				if (caretPositionInFilePreviewTextArea < 0) {
					caretPositionInFilePreviewTextArea = 0;
				}
				if (caretPositionInFilePreviewTextArea >= filePreviewTextArea.getText().length()) {
					caretPositionInFilePreviewTextArea = filePreviewTextArea.getText().length() - 1;
				}
				filePreviewTextArea.setCaretPosition(caretPositionInFilePreviewTextArea);
			}
		}

   //JList controls of Column Names, Column Matching Functions, Record Matching Functions and Column Conversion Functions
   private final FindDuplicatesColumnTitlesJList columnNamesJList;
   private final FindDuplicatesColumnMatchingFunctionsJList    columnMatchingFunctionsJList;
   private final FindDuplicatesRecordMatchingFunctionsJList recordMatchingFunctionsJList;
   private final FindDuplicatesColumnConversionFunctionsJList columnConversionFunctionsJList;

   //field delimiter of a delimited text file; the text "\t" stands for a tab
   final FindDuplicatesTextField fieldDelimiterTextField = new FindDuplicatesTextField("", 2);

   //maximum width of each field, used to map a click in a fixed length file preview to a column
   private int[] maxWidthsIntArrays;

   /**
    * The static nested adapters hold an explicit owner so they can reach the frame's private
    * fields and its stored caret and selection.
    */
   private static final class ColumnNamesJListMouseAdapter extends MouseAdapter {
      final FindDuplicatesUI owner;
      private ColumnNamesJListMouseAdapter(FindDuplicatesUI dialog) { owner = dialog; }
      
      /**
       * Acts only on a double click. The checks run in order: start of line, then not a comment
       * line, then a blank line. The first check that fails shows its message and returns focus to
       * the criteria area, and the text is left unchanged.
       */
      public void mouseClicked(MouseEvent mouseEvent) {
         //inserting a Column Name is only possible when the caret position is at the beginning of a blank line
         if (mouseEvent.getClickCount() == 2) {
            //only proceed if isCaretPositionAtBeginningOfLine method confirms that the caret is in the expected position...
            if (!owner.isCaretPositionAtBeginningOfLine(owner.getColumnConversionAndMatchingCriteriaTextArea().getText(), owner.columnConversionTextAreaCaretPosition)) {
               FindDuplicatesLogger.showMessage(owner, "This operation can only be performed when the cursor within the\n'Column Conversion And Matching Criteria' area is at the beginning\nof a line.", "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
               owner.getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
            } else if (owner.isCaretPositionOnACommentLine(owner.getColumnConversionAndMatchingCriteriaTextArea().getText(), owner.columnConversionTextAreaCaretPosition)) {
               FindDuplicatesLogger.showMessage(owner, "This operation cannot be performed when the cursor is on a comment line.", "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
               owner.getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
            } else if (!owner.isCaretPositionOnABlankLine(owner.getColumnConversionAndMatchingCriteriaTextArea().getText(), owner.columnConversionTextAreaCaretPosition)) {
               FindDuplicatesLogger.showMessage(owner, "This operation can only be performed when the cursor is on a blank line.", "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
               owner.getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
            } else {
               //if text is highlighted initiate a 'delete' before inserting the double-clicked columnName
               String columnConversionAndMatchingCriteriaString = owner.getColumnConversionAndMatchingCriteriaTextArea().getText();
               String columnNamesDoubleClickSelection = owner.columnNamesJList.getSelectedValue().toString().trim();
               // A non-empty highlight is deleted before inserting. The position checks above ran
               // against the stored caret and the text as it was before this deletion.
               if (owner.columnConversionTextAreaSelectionStart < owner.columnConversionTextAreaSelectionEnd) {
                  //ensure that the right hand part of the split string starts on the "non-selected text" character
                  if (columnConversionAndMatchingCriteriaString.charAt(owner.columnConversionTextAreaSelectionEnd) == '\n') {
                     --owner.columnConversionTextAreaSelectionEnd;
                  }
                  // substring(selectionEnd + 1) also drops the character at selectionEnd. When
                  // that character is a line break, selectionEnd was stepped back one above, so
                  // the break is kept and the next line is not joined on. Example: "ab\ncd" with
                  // start 0 and end 2 becomes "\ncd".
                  columnConversionAndMatchingCriteriaString = columnConversionAndMatchingCriteriaString.substring(0, owner.columnConversionTextAreaSelectionStart) + columnConversionAndMatchingCriteriaString.substring(owner.columnConversionTextAreaSelectionEnd+1);
                  // The caret moves left by selectionEnd minus selectionStart, taken after any
                  // step-back above. Example: caret 8 with start 2 and end 5 becomes 5.
                  owner.columnConversionTextAreaCaretPosition = owner.columnConversionTextAreaCaretPosition - (owner.columnConversionTextAreaSelectionEnd - owner.columnConversionTextAreaSelectionStart);
                  if ((columnConversionAndMatchingCriteriaString.charAt(owner.columnConversionTextAreaCaretPosition-1)) == '\n') {
                     owner.columnConversionTextAreaCaretPosition--;
                  }
               }
               //pad with 4 trailing spaces so that what is inserted next stays separated from the columnName
               columnNamesDoubleClickSelection = BossCatStrings.setLength(columnNamesDoubleClickSelection, columnNamesDoubleClickSelection.length() + 4, ' ');
               columnConversionAndMatchingCriteriaString = columnConversionAndMatchingCriteriaString.substring(0,owner.columnConversionTextAreaCaretPosition) + columnNamesDoubleClickSelection + columnConversionAndMatchingCriteriaString.substring(owner.columnConversionTextAreaCaretPosition);
               owner.getColumnConversionAndMatchingCriteriaTextArea().setText(columnConversionAndMatchingCriteriaString);
               // The caret goes just past the inserted name and its padding. Example: with the
               // caret at 10 and the name "NAME", "NAME    " (8 characters) is spliced in at 10
               // and the caret ends at 18.
               owner.getColumnConversionAndMatchingCriteriaTextArea().setCaretPosition(owner.columnConversionTextAreaCaretPosition + columnNamesDoubleClickSelection.length());
               // After every insertion the duplicate search is run again, then the advanced mode
               // display is refreshed, then focus returns to the criteria area.
               owner.findDuplicateRecordsAction(true);
               owner.updateAdvancedModeDisplay();
               owner.getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
            }
         }
      }
   }

   private static final class ColumnConversionFunctionsJListMouseAdapter extends MouseAdapter {
      final FindDuplicatesUI owner;
      private ColumnConversionFunctionsJListMouseAdapter(FindDuplicatesUI dialog) { owner = dialog; }
      
      public void mouseClicked(MouseEvent mouseEvent) {
         //inserting a Conversion Function is only possible when the caret position is not at the beginning of a line
         if (mouseEvent.getClickCount() == 2) {
            //only proceed if the caret is in the expected position...
            if (owner.isCaretPositionAtBeginningOfLine(owner.getColumnConversionAndMatchingCriteriaTextArea().getText(), owner.columnConversionTextAreaCaretPosition)) {
               FindDuplicatesLogger.showMessage(owner, "This operation cannot be performed when the cursor within the\n'Column Conversion And Matching Criteria' area is at the beginning\nof a line.", "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
               owner.getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
            } else if (owner.isCaretPositionOnACommentLine(owner.getColumnConversionAndMatchingCriteriaTextArea().getText(), owner.columnConversionTextAreaCaretPosition)) {
               FindDuplicatesLogger.showMessage(owner, "This operation cannot be performed when the cursor is on a comment line.", "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
               owner.getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
            } else if (owner.isCaretPositionInAnotherFunction(owner.getColumnConversionAndMatchingCriteriaTextArea().getText(), owner.columnConversionTextAreaCaretPosition)) {
               FindDuplicatesLogger.showMessage(owner, "This operation cannot be performed at the current cursor position.", "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
               owner.getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
            } else {
               //if text is highlighted initiate a 'delete' before inserting the double-clicked function
               String columnConversionAndMatchingCriteriaString = owner.getColumnConversionAndMatchingCriteriaTextArea().getText();
               // The highlight is deleted and the caret adjusted the same way as for column names.
               if (owner.columnConversionTextAreaSelectionStart < owner.columnConversionTextAreaSelectionEnd) {
                  //ensure that the right hand part of the split string starts on the "non-selected text" character
                  if (columnConversionAndMatchingCriteriaString.charAt(owner.columnConversionTextAreaSelectionEnd) == '\n') {
                     --owner.columnConversionTextAreaSelectionEnd;
                  }
                  columnConversionAndMatchingCriteriaString = columnConversionAndMatchingCriteriaString.substring(0, owner.columnConversionTextAreaSelectionStart) + columnConversionAndMatchingCriteriaString.substring(owner.columnConversionTextAreaSelectionEnd+1);
                  owner.columnConversionTextAreaCaretPosition = owner.columnConversionTextAreaCaretPosition - (owner.columnConversionTextAreaSelectionEnd - owner.columnConversionTextAreaSelectionStart);
                  if ((columnConversionAndMatchingCriteriaString.charAt(owner.columnConversionTextAreaCaretPosition-1)) == '\n') {
                     owner.columnConversionTextAreaCaretPosition--;
                  }
               }
               //replace the argument placeholders with sample literals or a chosen file name
               String conversionFunctionsDoubleClickSelection = owner.columnConversionFunctionsJList.getSelectedValue().toString().trim();
               // Each pattern includes its parentheses. So "(S)" cannot match inside "(S1,S2)",
               // and "(S1,S2)" cannot match inside "(S1,S2,...)". Example: an entry ending
               // "(N1,N2)" is inserted ending "(1, 1)".
               conversionFunctionsDoubleClickSelection = BossCatStrings.replace(conversionFunctionsDoubleClickSelection, "(C1,C2)", "('a', 'b')");
               conversionFunctionsDoubleClickSelection = BossCatStrings.replace(conversionFunctionsDoubleClickSelection, "(N1,N2)", "(1, 1)");
               conversionFunctionsDoubleClickSelection = BossCatStrings.replace(conversionFunctionsDoubleClickSelection, "(D1,D2)", "(1.0, 1.0)");
               conversionFunctionsDoubleClickSelection = BossCatStrings.replace(conversionFunctionsDoubleClickSelection, "(S1,S2)", "('aa', 'bb')");
               conversionFunctionsDoubleClickSelection = BossCatStrings.replace(conversionFunctionsDoubleClickSelection, "(S1,...)", "('aa', 'bb')");
               conversionFunctionsDoubleClickSelection = BossCatStrings.replace(conversionFunctionsDoubleClickSelection, "(S1,S2,...)", "('aa', 'bb')");
               conversionFunctionsDoubleClickSelection = BossCatStrings.replace(conversionFunctionsDoubleClickSelection, "(C)", "('a')");
               conversionFunctionsDoubleClickSelection = BossCatStrings.replace(conversionFunctionsDoubleClickSelection, "(N)", "(1)");
               conversionFunctionsDoubleClickSelection = BossCatStrings.replace(conversionFunctionsDoubleClickSelection, "(D)", "(1.0)");
               conversionFunctionsDoubleClickSelection = BossCatStrings.replace(conversionFunctionsDoubleClickSelection, "(S)", "('aa')");
               // If the file browse returns an empty name, the "(F)" placeholder stays in the
               // inserted text.
               if (conversionFunctionsDoubleClickSelection.indexOf("(F)") >= 0) {
                  String equivsFileName = owner.getBrowseForFileNames();
                  if (!equivsFileName.equals("")) {
                     conversionFunctionsDoubleClickSelection = BossCatStrings.replace(conversionFunctionsDoubleClickSelection, "(F)", equivsFileName);
                  }
               }
               //pad with 2 trailing spaces to separate the function from what follows
               conversionFunctionsDoubleClickSelection = BossCatStrings.setLength(conversionFunctionsDoubleClickSelection, conversionFunctionsDoubleClickSelection.length() + 2, ' ');
               columnConversionAndMatchingCriteriaString = columnConversionAndMatchingCriteriaString.substring(0,owner.columnConversionTextAreaCaretPosition) + conversionFunctionsDoubleClickSelection + columnConversionAndMatchingCriteriaString.substring(owner.columnConversionTextAreaCaretPosition);
               owner.getColumnConversionAndMatchingCriteriaTextArea().setText(columnConversionAndMatchingCriteriaString);
               owner.getColumnConversionAndMatchingCriteriaTextArea().setCaretPosition(owner.columnConversionTextAreaCaretPosition + conversionFunctionsDoubleClickSelection.length());
               owner.findDuplicateRecordsAction(true);
               owner.updateAdvancedModeDisplay();
               owner.getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
            }
         }
      }
   }

   private static final class ColumnMatchingFunctionsJListMouseAdapter extends MouseAdapter {
      final FindDuplicatesUI owner;
      private ColumnMatchingFunctionsJListMouseAdapter(FindDuplicatesUI dialog) { owner = dialog; }
      
      public void mouseClicked(MouseEvent mouseEvent) {
         //inserting a Column Matching Function is only possible when the caret position is not at the beginning of a line
         if (mouseEvent.getClickCount() == 2) {
            //only proceed if the caret is in the expected position...
            if (owner.isCaretPositionAtBeginningOfLine(owner.getColumnConversionAndMatchingCriteriaTextArea().getText(), owner.columnConversionTextAreaCaretPosition)) {
               FindDuplicatesLogger.showMessage(owner, "This operation cannot be performed when the cursor within the\n'Column Conversion And Matching Criteria' area is at the beginning\nof a line.", "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
               owner.getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
            } else if (owner.isCaretPositionOnACommentLine(owner.getColumnConversionAndMatchingCriteriaTextArea().getText(), owner.columnConversionTextAreaCaretPosition)) {
               FindDuplicatesLogger.showMessage(owner, "This operation cannot be performed when the cursor is on a comment line.", "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
               owner.getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
            } else if (owner.isCaretPositionInAnotherFunction(owner.getColumnConversionAndMatchingCriteriaTextArea().getText(), owner.columnConversionTextAreaCaretPosition)) {
               FindDuplicatesLogger.showMessage(owner, "This operation cannot be performed at the current cursor position.", "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
               owner.getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
            } else {
               //if text is highlighted initiate a 'delete' before inserting the double-clicked function
               String columnConversionAndMatchingCriteriaString = owner.getColumnConversionAndMatchingCriteriaTextArea().getText();
               // The highlight is deleted and the caret adjusted the same way as for column names.
               if (owner.columnConversionTextAreaSelectionStart < owner.columnConversionTextAreaSelectionEnd) {
                  //ensure that the right hand part of the split string starts on the "non-selected text" character
                  if (columnConversionAndMatchingCriteriaString.charAt(owner.columnConversionTextAreaSelectionEnd) == '\n') {
                     --owner.columnConversionTextAreaSelectionEnd;
                  }
                  columnConversionAndMatchingCriteriaString = columnConversionAndMatchingCriteriaString.substring(0, owner.columnConversionTextAreaSelectionStart) + columnConversionAndMatchingCriteriaString.substring(owner.columnConversionTextAreaSelectionEnd+1);
                  owner.columnConversionTextAreaCaretPosition = owner.columnConversionTextAreaCaretPosition - (owner.columnConversionTextAreaSelectionEnd - owner.columnConversionTextAreaSelectionStart);
                  if ((columnConversionAndMatchingCriteriaString.charAt(owner.columnConversionTextAreaCaretPosition-1)) == '\n') {
                     owner.columnConversionTextAreaCaretPosition--;
                  }
               }
               //replace the argument placeholders with sample literals or a chosen file name
               String doubleClickSelectionToInsert = owner.columnMatchingFunctionsJList.getSelectedValue().toString().trim();
               // Same placeholder substitution as for conversion functions. Each pattern includes
               // its parentheses, so the single-letter forms never match inside the paired ones.
               doubleClickSelectionToInsert = BossCatStrings.replace(doubleClickSelectionToInsert, "(C1,C2)", "('a', 'b')");
               doubleClickSelectionToInsert = BossCatStrings.replace(doubleClickSelectionToInsert, "(N1,N2)", "(1, 1)");
               doubleClickSelectionToInsert = BossCatStrings.replace(doubleClickSelectionToInsert, "(D1,D2)", "(1.0, 1.0)");
               doubleClickSelectionToInsert = BossCatStrings.replace(doubleClickSelectionToInsert, "(S1,S2)", "('aa', 'bb')");
               doubleClickSelectionToInsert = BossCatStrings.replace(doubleClickSelectionToInsert, "(S1,...)", "('aa', 'bb')");
               doubleClickSelectionToInsert = BossCatStrings.replace(doubleClickSelectionToInsert, "(S1,S2,...)", "('aa', 'bb')");
               doubleClickSelectionToInsert = BossCatStrings.replace(doubleClickSelectionToInsert, "(C)", "('a')");
               doubleClickSelectionToInsert = BossCatStrings.replace(doubleClickSelectionToInsert, "(N)", "(1)");
               doubleClickSelectionToInsert = BossCatStrings.replace(doubleClickSelectionToInsert, "(D)", "(1.0)");
               doubleClickSelectionToInsert = BossCatStrings.replace(doubleClickSelectionToInsert, "(S)", "('aa')");
               if (doubleClickSelectionToInsert.indexOf("(F)") >= 0) {
                  String equivsFileName = owner.getBrowseForFileNames();
                  if (!equivsFileName.equals("")) {
                     doubleClickSelectionToInsert = BossCatStrings.replace(doubleClickSelectionToInsert, "(F)", equivsFileName);
                  }
               }
               //pad with 2 trailing spaces to separate the function from what follows
               doubleClickSelectionToInsert = BossCatStrings.setLength(doubleClickSelectionToInsert, doubleClickSelectionToInsert.length() + 2, ' ');
               columnConversionAndMatchingCriteriaString = columnConversionAndMatchingCriteriaString.substring(0,owner.columnConversionTextAreaCaretPosition) + doubleClickSelectionToInsert + columnConversionAndMatchingCriteriaString.substring(owner.columnConversionTextAreaCaretPosition);
               owner.getColumnConversionAndMatchingCriteriaTextArea().setText(columnConversionAndMatchingCriteriaString);
               owner.getColumnConversionAndMatchingCriteriaTextArea().setCaretPosition(owner.columnConversionTextAreaCaretPosition + doubleClickSelectionToInsert.length());
               owner.findDuplicateRecordsAction(true);
               owner.updateAdvancedModeDisplay();
               owner.getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
            }
         }
      }
   }

   private static final class RecordMatchingFunctionsJListMouseAdapter extends MouseAdapter {
      final FindDuplicatesUI owner;
      private RecordMatchingFunctionsJListMouseAdapter(FindDuplicatesUI dialog) { owner = dialog; }
      
      public void mouseClicked(MouseEvent mouseEvent) {
         //inserting a Record Matching Function is only possible when the caret position is at the beginning of a blank line
         if (mouseEvent.getClickCount() == 2) {
            //only proceed if the caret is in the expected position...
            if (!owner.isCaretPositionAtBeginningOfLine(owner.getColumnConversionAndMatchingCriteriaTextArea().getText(), owner.columnConversionTextAreaCaretPosition)) {
               FindDuplicatesLogger.showMessage(owner, "This operation can only be performed when the cursor within the\n'Column Conversion And Matching Criteria' area is at the beginning\nof a line.", "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
               owner.getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
            } else if (owner.isCaretPositionOnACommentLine(owner.getColumnConversionAndMatchingCriteriaTextArea().getText(), owner.columnConversionTextAreaCaretPosition)) {
               FindDuplicatesLogger.showMessage(owner, "This operation cannot be performed when the cursor is on a comment line.", "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
               owner.getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
            } else if (!owner.isCaretPositionOnABlankLine(owner.getColumnConversionAndMatchingCriteriaTextArea().getText(), owner.columnConversionTextAreaCaretPosition)) {
               FindDuplicatesLogger.showMessage(owner, "This operation can only be performed when the cursor is on a blank line.", "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
               owner.getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
            } else {
               //if text is highlighted initiate a 'delete' before inserting the double-clicked function
               String columnConversionAndMatchingCriteriaString = owner.getColumnConversionAndMatchingCriteriaTextArea().getText();
               // The highlight is deleted and the caret adjusted the same way as for column names.
               if (owner.columnConversionTextAreaSelectionStart < owner.columnConversionTextAreaSelectionEnd) {
                  //ensure that the right hand part of the split string starts on the "non-selected text" character
                  if (columnConversionAndMatchingCriteriaString.charAt(owner.columnConversionTextAreaSelectionEnd) == '\n') {
                     --owner.columnConversionTextAreaSelectionEnd;
                  }
                  columnConversionAndMatchingCriteriaString = columnConversionAndMatchingCriteriaString.substring(0, owner.columnConversionTextAreaSelectionStart) + columnConversionAndMatchingCriteriaString.substring(owner.columnConversionTextAreaSelectionEnd+1);
                  owner.columnConversionTextAreaCaretPosition = owner.columnConversionTextAreaCaretPosition - (owner.columnConversionTextAreaSelectionEnd - owner.columnConversionTextAreaSelectionStart);
                  if ((columnConversionAndMatchingCriteriaString.charAt(owner.columnConversionTextAreaCaretPosition-1)) == '\n') {
                     owner.columnConversionTextAreaCaretPosition--;
                  }
               }
               //replace the COLUMN_1,... text from recordMatchingFunctionsList with the unique column names used in the criteria text
               String recordMatchingFunctionSelectionToInsert = owner.recordMatchingFunctionsJList.getSelectedValue().toString().trim();
               // The column names come from the text area's current text, which still contains any
               // highlighted text removed just above.
               recordMatchingFunctionSelectionToInsert = BossCatStrings.replace(recordMatchingFunctionSelectionToInsert, "COLUMN_1,...", owner.getUniqueColumnNamesFromText(owner.getColumnConversionAndMatchingCriteriaTextArea().getText()));
               //no padding is added; the function is followed by a new line instead
               recordMatchingFunctionSelectionToInsert = BossCatStrings.setLength(recordMatchingFunctionSelectionToInsert, recordMatchingFunctionSelectionToInsert.length(), ' ');
               columnConversionAndMatchingCriteriaString = columnConversionAndMatchingCriteriaString.substring(0,owner.columnConversionTextAreaCaretPosition) + recordMatchingFunctionSelectionToInsert + "\n" + columnConversionAndMatchingCriteriaString.substring(owner.columnConversionTextAreaCaretPosition);
               owner.getColumnConversionAndMatchingCriteriaTextArea().setText(columnConversionAndMatchingCriteriaString);
               // The caret lands just after the inserted function, before the line break added
               // with it.
               owner.getColumnConversionAndMatchingCriteriaTextArea().setCaretPosition(owner.columnConversionTextAreaCaretPosition + recordMatchingFunctionSelectionToInsert.length());
               owner.findDuplicateRecordsAction(true);
               owner.updateAdvancedModeDisplay();
               owner.getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
            }
         }
      }
   }

   /**
    * Maps a click in the file preview to a one-based column number, counted by delimiters or by
    * fixed field widths according to dataSourceType: a left click shows that column's
    * definitions, a popup click a menu of settings for that column.
    */
   private final class FilePreviewTextAreaMouseAdapter extends MouseAdapter {
        /**
         * Set by the constructor; every step of the click and popup handlers reads through this
         * field.
         */
        FindDuplicatesUI findDuplicatesUI;
      private FilePreviewTextAreaMouseAdapter(FindDuplicatesUI dialog) { findDuplicatesUI = dialog; }
      
      public void mouseClicked(MouseEvent mouseEvent) {
         //work out which column was clicked in the file preview and show that column's definitions
         int filePreviewTextAreaCaretPosition = findDuplicatesUI.filePreviewTextArea.getCaretPosition();
         // The starting caret offset is kept because the scan below moves the working position. It
         // is needed for the in-line offset and to put the preview caret back.
         int sourceDataJFrameCaretPosition = filePreviewTextAreaCaretPosition;
         String filePreviewTextAreaString = findDuplicatesUI.filePreviewTextArea.getText();
         int columnNo = 1;
         // columnNo starts at 1 and grows by one for each delimiter found from the caret back to
         // the line start, including the character under the caret. Example: in the line "a,b,c"
         // with the caret on 'c', the commas at offsets 3 and 1 give column 3. A caret on a line
         // break or at the very end of the text stops the scan at once and gives column 1. Any
         // other dataSourceType skips both scans and also gives column 1.
         if (dataSourceType.equals("Text File With Delimited Fields")) {
            //look back from the caret position to the beginning of the line counting the number of field delimiters
            while (filePreviewTextAreaCaretPosition >= 0 && filePreviewTextAreaString.length() > filePreviewTextAreaCaretPosition && filePreviewTextAreaString.charAt(filePreviewTextAreaCaretPosition) != '\n') {
               if (findDuplicatesUI.fieldDelimiterTextField.getText().equals("\\t")) {
                  if (filePreviewTextAreaString.charAt(filePreviewTextAreaCaretPosition) == '\u00BA') {
                     columnNo++;
                  }
               } else {
                  // Any other delimiter is matched on the first character of the delimiter text
                  // only, so a longer delimiter counts by its first character.
                  if (filePreviewTextAreaString.charAt(filePreviewTextAreaCaretPosition) == findDuplicatesUI.fieldDelimiterTextField.getText().charAt(0)) {
                     columnNo++;
                  }
               }
               filePreviewTextAreaCaretPosition--;
            }
         } else if (dataSourceType.equals("Text File With Fixed Length Fields")) {
            //look back from the caret position to the beginning of the line
            while (filePreviewTextAreaCaretPosition >= 0 && filePreviewTextAreaString.length() > filePreviewTextAreaCaretPosition && filePreviewTextAreaString.charAt(filePreviewTextAreaCaretPosition) != '\n') {
               filePreviewTextAreaCaretPosition--;
            }
            // The backward scan stops at -1 or on a line break. Stepping forward one puts the
            // position on the first character of the line, so the distance below is the caret's
            // offset within its line. Example: "ab\ncdef" with the caret at 5 stops at 2, the line
            // starts at 3, and the distance is 2.
            if (filePreviewTextAreaCaretPosition < 0 || (filePreviewTextAreaCaretPosition < filePreviewTextAreaString.length() && filePreviewTextAreaString.charAt(filePreviewTextAreaCaretPosition) == '\n')) {
               filePreviewTextAreaCaretPosition++;
            }
            //travelledDistanceSinceLastFieldEndPosition stores the number of characters from the beginning of the line to the caret
            int travelledDistanceSinceLastFieldEndPosition = (sourceDataJFrameCaretPosition - filePreviewTextAreaCaretPosition);
            columnNo = 1;
            //fixed offset of 12 characters before the first field of each preview line
            int firstColumnLeftMarginAndColumnNumberWidth = 12;
            //cumulativeFieldWidths stores the cumulative number of characters up to the end of the current field
            int cumulativeFieldWidths = firstColumnLeftMarginAndColumnNumberWidth;
            // Each field end that the offset reaches or passes adds one column. The loop never
            // breaks early, so it counts field ends passed. Example: with 12 leading characters
            // and widths {5, 3}, the ends are at 17 and 20. Offset 14 is column 1, 17 to 19 is
            // column 2, and 20 or more is column 3. maxWidthsIntArrays must hold one width per
            // field before a click in this mode.
            for (int i = 0 ; i < findDuplicatesUI.maxWidthsIntArrays.length ; i++) {
               //check to see if the number of characters travelled is greater than or equal to the cumulative field widths so far
               cumulativeFieldWidths = cumulativeFieldWidths + findDuplicatesUI.maxWidthsIntArrays[i];
               if (travelledDistanceSinceLastFieldEndPosition >= cumulativeFieldWidths) {
                  columnNo++;
               } 
            }
         }
         // columnNo is one-based, while highlightEasyModeRow is given the zero-based row index.
         scrollColumnDefinitionsToFirstInstanceOfColumnN(columnNo);
         findDuplicatesUI.highlightEasyModeRow(columnNo-1);
         // Puts the preview caret back at the position read when the click was handled.
         findDuplicatesUI.filePreviewTextArea.setCaretPosition(sourceDataJFrameCaretPosition);
         findDuplicatesUI.getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
      }


        public void mousePressed (java.awt.event.MouseEvent mouseEvent)
        {
            // X11 reports the popup trigger on the press, Windows on the release.
            mouseReleased (mouseEvent);
        }

        public void mouseReleased (java.awt.event.MouseEvent mouseEvent)
        {
            // Only a press or release that the platform reports as a popup trigger opens the
            // menu; others do nothing.
            if (mouseEvent.isPopupTrigger() == true) {
                String text = findDuplicatesUI.filePreviewTextArea.getText();
                // The column is taken from the caret, not from the mouse coordinates, so it
                // reflects where the caret sits when the button is pressed or released.
                int caretPosition =  findDuplicatesUI.filePreviewTextArea.getCaretPosition();
                // Kept because caretPosition is walked backwards below, and the caret is restored
                // to this value after the scroll.
                int originalCaretPosition = caretPosition;
                // Column numbers are 1-based until the decrement below. A data source type
                // matching neither string leaves column 1.
                int columnNo = 1;
                if (dataSourceType.equals ("Text File With Delimited Fields") == true) {
                    // count delimiters between the caret and the start of its line
                    while (caretPosition >= 0 && text.length() > caretPosition && text.charAt (caretPosition) != '\n') {
                        // A tab delimiter ("\\t") is shown in the preview as '\u00BA'. Any other
                        // delimiter is compared by the first character of the delimiter field, so
                        // the field must hold at least one character or charAt throws. The scan
                        // starts at the character right of the caret, so a caret placed just
                        // before a delimiter counts that delimiter too.
                        if (text.charAt (caretPosition) == (findDuplicatesUI.fieldDelimiterTextField.getText().equals ("\\t") ? '\u00BA' : findDuplicatesUI.fieldDelimiterTextField.getText().charAt (0))) {columnNo++;}
                        caretPosition--;
                    }
                }
                else if (dataSourceType.equals ("Text File With Fixed Length Fields") == true) {
                    // Walks back to the newline that ends the previous line. On the first line it
                    // walks to -1 instead.
                    while (caretPosition >= 0 && text.length() > caretPosition && text.charAt (caretPosition) != '\n') {caretPosition--;}
                    // Clamps the -1 left by a first-line walk, so the offset is measured from the
                    // start of the text.
                    if (caretPosition < 0 ) {caretPosition = 0;}
                    // Steps past the newline so the offset counts from the line's first character,
                    // not from the newline before it.
                    if (caretPosition < text.length() && text.charAt (caretPosition) == '\n') {caretPosition++;}
                    // singleColumnsTravelled is the caret's offset within its line, whose first 12
                    // characters hold the record number. Each running width total the offset
                    // reaches adds one column. With widths {3, 5, 4}, offset 18 passes the total
                    // 15 but not 20, giving column 2; offset 20 gives column 3.
                    int singleColumnsTravelled = originalCaretPosition - caretPosition;
                    columnNo = 1;
                    int totalWidthsSoFar = 12;
                    // Widths are summed in column order, so maxWidthsIntArrays must hold one width
                    // per column, first column first. An offset at or past the sum of all widths
                    // counts as one column beyond the last.
                    for (int i = 0; i < findDuplicatesUI.maxWidthsIntArrays.length; i++) {
                        totalWidthsSoFar += findDuplicatesUI.maxWidthsIntArrays[i];
                        if (singleColumnsTravelled >= totalWidthsSoFar) {columnNo++;}
                    }
                }

                // The scroll takes the 1-based number, so it runs before the decrement. The caret
                // is then set back to the clicked position.
                scrollColumnDefinitionsToFirstInstanceOfColumnN (columnNo);
                findDuplicatesUI.filePreviewTextArea.setCaretPosition (originalCaretPosition);
                // From here columnNo is 0-based for indexing the easy-mode arrays. The COLUMN_
                // names below add 1 back, so index 2 builds the name COLUMN_3.
                columnNo--;

                // A new menu is built on every popup click, so each label matches the settings at
                // that moment.
                JPopupMenu popupMenu = new JPopupMenu();
                if (findDuplicatesUI.isEasyMode == false) {
                    // Advanced mode builds the menu from the criteria text, split into lines.
                    String criteria = findDuplicatesUI.getColumnConversionAndMatchingCriteriaTextArea().getText();
                    String [] linesArray = BossCatStrings.getAllFields (criteria, "\n\r");
                    boolean isColumnDefinitionPresent = false;
                    for (int i = 0; i < linesArray.length; i++) {
                        // A definition line must begin with the column's alias followed by a
                        // space. The space keeps an alias such as COLUMN_1 from matching a line
                        // for COLUMN_12.
                        if (linesArray[i].startsWith (String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat (" ")) == true) {
                            isColumnDefinitionPresent = true;
                            // Offered unless the line already contains both " NC()" and " =()";
                            // either one alone still offers it.
                            if (linesArray[i].indexOf (" NC()") < 0 || linesArray[i].indexOf (" =()") < 0) {
                                // Separators go only between items, never before the first, so
                                // each conditional item checks for earlier items first.
                                if (popupMenu.getComponentCount() > 0) {popupMenu.addSeparator();}
                                FindDuplicatesJMenuItem findDuplicatesSetToNCEqualsPopupMenuItem = new FindDuplicatesJMenuItem ("Set Column Definition To :    ".concat (String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    =()")));
                                popupMenu.add (findDuplicatesSetToNCEqualsPopupMenuItem);
                                findDuplicatesSetToNCEqualsPopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSetColumnDefinitionToSettingPopupMenuItemListener (linesArray[i], String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    =()")));
                            }
                            if (linesArray[i].indexOf (" CASE_UPPER()") < 0) {
                                if (popupMenu.getComponentCount() > 0) {popupMenu.addSeparator();}
                                FindDuplicatesJMenuItem findDuplicatesSetToNCEqualsPopupMenuItem = new FindDuplicatesJMenuItem ("Set Column Definition To :    ".concat (String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    CASE_UPPER()  =()")));
                                popupMenu.add (findDuplicatesSetToNCEqualsPopupMenuItem);
                                findDuplicatesSetToNCEqualsPopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSetColumnDefinitionToSettingPopupMenuItemListener (linesArray[i], String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    CASE_UPPER()  =()")));
                            }
                            if (linesArray[i].indexOf (" RM_WSPACE()") < 0) {
                                if (popupMenu.getComponentCount() > 0) {popupMenu.addSeparator();}
                                FindDuplicatesJMenuItem findDuplicatesSetToNCEqualsPopupMenuItem = new FindDuplicatesJMenuItem ("Set Column Definition To :    ".concat (String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    RM_WSPACE()  =()")));
                                popupMenu.add (findDuplicatesSetToNCEqualsPopupMenuItem);
                                findDuplicatesSetToNCEqualsPopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSetColumnDefinitionToSettingPopupMenuItemListener (linesArray[i], String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    RM_WSPACE()  =()")));
                            }
                            if (linesArray[i].indexOf (" RM_PUNCT()") < 0) {
                                if (popupMenu.getComponentCount() > 0) {popupMenu.addSeparator();}
                                FindDuplicatesJMenuItem findDuplicatesSetToNCEqualsPopupMenuItem = new FindDuplicatesJMenuItem ("Set Column Definition To :    ".concat (String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    RM_PUNCT()  =()")));
                                popupMenu.add (findDuplicatesSetToNCEqualsPopupMenuItem);
                                findDuplicatesSetToNCEqualsPopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSetColumnDefinitionToSettingPopupMenuItemListener (linesArray[i], String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    RM_PUNCT()  =()")));
                            }
                            // Same rule as the =() item: hidden only when the line has both "
                            // NC()" and " DAMERAU(1)".
                            if (linesArray[i].indexOf (" NC()") < 0 || linesArray[i].indexOf (" DAMERAU(1)") < 0) {
                                if (popupMenu.getComponentCount() > 0) {popupMenu.addSeparator();}
                                FindDuplicatesJMenuItem findDuplicatesSetToNCEqualsPopupMenuItem = new FindDuplicatesJMenuItem ("Set Column Definition To :    ".concat (String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    DAMERAU(1)")));
                                popupMenu.add (findDuplicatesSetToNCEqualsPopupMenuItem);
                                findDuplicatesSetToNCEqualsPopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSetColumnDefinitionToSettingPopupMenuItemListener (linesArray[i], String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    DAMERAU(1)")));
                            }
                            // The three combined settings and the removal item are always offered
                            // for an existing definition, so the menu is never empty here.
                            if (popupMenu.getComponentCount() > 0) {popupMenu.addSeparator();}
                            FindDuplicatesJMenuItem findDuplicatesSetToNewSetting1PopupMenuItem = new FindDuplicatesJMenuItem ("Set Column Definition To :    ".concat (String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    CASE_UPPER()  RM_WSPACE()  =()")));
                            popupMenu.add (findDuplicatesSetToNewSetting1PopupMenuItem);
                            findDuplicatesSetToNewSetting1PopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSetColumnDefinitionToSettingPopupMenuItemListener (linesArray[i], String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    CASE_UPPER()  RM_WSPACE()  =()")));
                            popupMenu.addSeparator();
                            FindDuplicatesJMenuItem findDuplicatesSetToNewSetting2PopupMenuItem = new FindDuplicatesJMenuItem ("Set Column Definition To :    ".concat (String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    CASE_UPPER()  RM_WSPACE()  RM_PUNCT()  =()")));
                            popupMenu.add (findDuplicatesSetToNewSetting2PopupMenuItem);
                            findDuplicatesSetToNewSetting2PopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSetColumnDefinitionToSettingPopupMenuItemListener (linesArray[i], String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    CASE_UPPER()  RM_WSPACE()  RM_PUNCT()  =()")));
                            popupMenu.addSeparator();
                            FindDuplicatesJMenuItem findDuplicatesSetToNewSetting3PopupMenuItem = new FindDuplicatesJMenuItem ("Set Column Definition To :    ".concat (String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    CASE_UPPER()  RM_WSPACE()  RM_PUNCT()  DAMERAU(1)")));
                            popupMenu.add (findDuplicatesSetToNewSetting3PopupMenuItem);
                            findDuplicatesSetToNewSetting3PopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSetColumnDefinitionToSettingPopupMenuItemListener (linesArray[i], String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    CASE_UPPER()  RM_WSPACE()  RM_PUNCT()  DAMERAU(1)")));
                            popupMenu.addSeparator();
                            FindDuplicatesJMenuItem findDuplicatesSetToNewSetting4PopupMenuItem = new FindDuplicatesJMenuItem ("Remove This Column Definition");
                            popupMenu.add (findDuplicatesSetToNewSetting4PopupMenuItem);
                            // The removal item passes an empty replacement for the matched line.
                            findDuplicatesSetToNewSetting4PopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSetColumnDefinitionToSettingPopupMenuItemListener (linesArray[i], ""));
                            // Only the first line defining this column gets a menu; later lines
                            // for the same column are ignored.
                            break;
                        }
                    }
                    // With no definition for the column, only Add items are offered. Their
                    // listener takes the 1-based column number rather than a line to replace.
                    if (isColumnDefinitionPresent == false) {
                        FindDuplicatesJMenuItem findDuplicatesSetToNewSetting1PopupMenuItem = new FindDuplicatesJMenuItem ("Add Column Definition :    ".concat (String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    =()")));
                        popupMenu.add (findDuplicatesSetToNewSetting1PopupMenuItem);
                        findDuplicatesSetToNewSetting1PopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesAddColumnDefinitionToSettingPopupMenuItemListener (columnNo + 1, String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    =()")));
                        popupMenu.addSeparator();
                        FindDuplicatesJMenuItem findDuplicatesSetToNewSetting2PopupMenuItem = new FindDuplicatesJMenuItem ("Add Column Definition :    ".concat (String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    CASE_UPPER()  =()")));
                        popupMenu.add (findDuplicatesSetToNewSetting2PopupMenuItem);
                        findDuplicatesSetToNewSetting2PopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesAddColumnDefinitionToSettingPopupMenuItemListener (columnNo + 1, String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    CASE_UPPER()  =()")));
                        popupMenu.addSeparator();
                        FindDuplicatesJMenuItem findDuplicatesSetToNewSetting3PopupMenuItem = new FindDuplicatesJMenuItem ("Add Column Definition :    ".concat (String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    RM_WSPACE()  =()")));
                        popupMenu.add (findDuplicatesSetToNewSetting3PopupMenuItem);
                        findDuplicatesSetToNewSetting3PopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesAddColumnDefinitionToSettingPopupMenuItemListener (columnNo + 1, String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    RM_WSPACE()  =()")));
                        popupMenu.addSeparator();
                        FindDuplicatesJMenuItem findDuplicatesSetToNewSetting4PopupMenuItem = new FindDuplicatesJMenuItem ("Add Column Definition :    ".concat (String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    RM_PUNCT()  =()")));
                        popupMenu.add (findDuplicatesSetToNewSetting4PopupMenuItem);
                        findDuplicatesSetToNewSetting4PopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesAddColumnDefinitionToSettingPopupMenuItemListener (columnNo + 1, String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    RM_PUNCT()  =()")));
                        popupMenu.addSeparator();
                        FindDuplicatesJMenuItem findDuplicatesSetToNewSetting5PopupMenuItem = new FindDuplicatesJMenuItem ("Add Column Definition :    ".concat (String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    DAMERAU(1)")));
                        popupMenu.add (findDuplicatesSetToNewSetting5PopupMenuItem);
                        findDuplicatesSetToNewSetting5PopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesAddColumnDefinitionToSettingPopupMenuItemListener (columnNo + 1, String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    DAMERAU(1)")));
                        popupMenu.addSeparator();
                        FindDuplicatesJMenuItem findDuplicatesSetToNewSetting6PopupMenuItem = new FindDuplicatesJMenuItem ("Add Column Definition :    ".concat (String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    CASE_UPPER()  RM_WSPACE()  =()")));
                        popupMenu.add (findDuplicatesSetToNewSetting6PopupMenuItem);
                        findDuplicatesSetToNewSetting6PopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesAddColumnDefinitionToSettingPopupMenuItemListener (columnNo + 1, String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    CASE_UPPER()  RM_WSPACE()  =()")));
                        popupMenu.addSeparator();
                        FindDuplicatesJMenuItem findDuplicatesSetToNewSetting7PopupMenuItem = new FindDuplicatesJMenuItem ("Add Column Definition :    ".concat (String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    CASE_UPPER()  RM_WSPACE()  RM_PUNCT()  =()")));
                        popupMenu.add (findDuplicatesSetToNewSetting7PopupMenuItem);
                        findDuplicatesSetToNewSetting7PopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesAddColumnDefinitionToSettingPopupMenuItemListener (columnNo + 1, String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    CASE_UPPER()  RM_WSPACE()  RM_PUNCT()  =()")));
                        popupMenu.addSeparator();
                        FindDuplicatesJMenuItem findDuplicatesSetToNewSetting8PopupMenuItem = new FindDuplicatesJMenuItem ("Add Column Definition :    ".concat (String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    CASE_UPPER()  RM_WSPACE()  RM_PUNCT()  DAMERAU(1)")));
                        popupMenu.add (findDuplicatesSetToNewSetting8PopupMenuItem);
                        findDuplicatesSetToNewSetting8PopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesAddColumnDefinitionToSettingPopupMenuItemListener (columnNo + 1, String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    CASE_UPPER()  RM_WSPACE()  RM_PUNCT()  DAMERAU(1)")));
                    }
                }
                else {
                    // Easy mode. Each section shows a Switch Off or a Switch On item, depending on
                    // the checkbox state when the menu is built.
                    if (findDuplicatesUI.easyModeColumnMatchCheckBoxArrays[columnNo].isSelected() == true) {
                        FindDuplicatesJMenuItem findDuplicatesSwitchOffMatchPopupMenuItem = new FindDuplicatesJMenuItem ("Switch Off 'Match' On This Column");
                        popupMenu.add (findDuplicatesSwitchOffMatchPopupMenuItem);
                        findDuplicatesSwitchOffMatchPopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSwitchOnOffMatchPopupMenuItemListener (columnNo));
                    }
                    else {
                        FindDuplicatesJMenuItem findDuplicatesSwitchOnMatchPopupMenuItem = new FindDuplicatesJMenuItem ("Switch On 'Match' On This Column");
                        popupMenu.add (findDuplicatesSwitchOnMatchPopupMenuItem);
                        findDuplicatesSwitchOnMatchPopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSwitchOnOffMatchPopupMenuItemListener (columnNo));
                    }
                    popupMenu.addSeparator();
                    if (findDuplicatesUI.easyModeIgnoreCaseCheckBoxArrays[columnNo].isSelected() == true) {
                        FindDuplicatesJMenuItem findDuplicatesSwitchOffIgnoreCasePopupMenuItem = new FindDuplicatesJMenuItem ("Switch Off Ignore Case Setting On This Column");
                        popupMenu.add (findDuplicatesSwitchOffIgnoreCasePopupMenuItem);
                        findDuplicatesSwitchOffIgnoreCasePopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSwitchOnOffIgnoreCasePopupMenuItemListener (columnNo));
                    }
                    else {
                        FindDuplicatesJMenuItem findDuplicatesSwitchOnIgnoreCasePopupMenuItem = new FindDuplicatesJMenuItem ("Ignore Case When Matching On This Column");
                        popupMenu.add (findDuplicatesSwitchOnIgnoreCasePopupMenuItem);
                        findDuplicatesSwitchOnIgnoreCasePopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSwitchOnOffIgnoreCasePopupMenuItemListener (columnNo));
                    }
                    popupMenu.addSeparator();
                    if (findDuplicatesUI.easyModeIgnoreWhiteSpaceCheckBoxArrays[columnNo].isSelected() == true) {
                        FindDuplicatesJMenuItem findDuplicatesSwitchOffIgnoreWhiteSpacePopupMenuItem = new FindDuplicatesJMenuItem ("Switch Off Ignore White Space Setting On This Column");
                        popupMenu.add (findDuplicatesSwitchOffIgnoreWhiteSpacePopupMenuItem);
                        findDuplicatesSwitchOffIgnoreWhiteSpacePopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSwitchOnOffIgnoreWhiteSpacePopupMenuItemListener (columnNo));
                    }
                    else {
                        FindDuplicatesJMenuItem findDuplicatesSwitchOnIgnoreWhiteSpacePopupMenuItem = new FindDuplicatesJMenuItem ("Ignore White Space When Matching On This Column");
                        popupMenu.add (findDuplicatesSwitchOnIgnoreWhiteSpacePopupMenuItem);
                        findDuplicatesSwitchOnIgnoreWhiteSpacePopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSwitchOnOffIgnoreWhiteSpacePopupMenuItemListener (columnNo));
                    }
                    popupMenu.addSeparator();
                    if (findDuplicatesUI.easyModeIgnoreNonAlphaNumericsCheckBoxArrays[columnNo].isSelected() == true) {
                        FindDuplicatesJMenuItem findDuplicatesSwitchOffIgnoreNonAlphaNumericCharactersPopupMenuItem = new FindDuplicatesJMenuItem ("Switch Off Ignore Non Alpha Numeric Characters Setting On This Column");
                        popupMenu.add (findDuplicatesSwitchOffIgnoreNonAlphaNumericCharactersPopupMenuItem);
                        findDuplicatesSwitchOffIgnoreNonAlphaNumericCharactersPopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSwitchOnOffIgnoreNonAlphaNumericCharactersPopupMenuItemListener (columnNo));
                    }
                    else {
                        FindDuplicatesJMenuItem findDuplicatesSwitchOnIgnoreNonAlphaNumericCharactersPopupMenuItem = new FindDuplicatesJMenuItem ("Ignore Non Alpha Numeric Characters When Matching On This Column");
                        popupMenu.add (findDuplicatesSwitchOnIgnoreNonAlphaNumericCharactersPopupMenuItem);
                        findDuplicatesSwitchOnIgnoreNonAlphaNumericCharactersPopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSwitchOnOffIgnoreNonAlphaNumericCharactersPopupMenuItemListener (columnNo));
                    }
                    popupMenu.addSeparator();
                    if (findDuplicatesUI.easyModeIgnoreNonAlphasCheckBoxArrays[columnNo].isSelected() == true) {
                        FindDuplicatesJMenuItem findDuplicatesSwitchOffIgnoreNonAlphaCharactersPopupMenuItem = new FindDuplicatesJMenuItem ("Switch Off Ignore Non Alpha Characters Setting On This Column");
                        popupMenu.add (findDuplicatesSwitchOffIgnoreNonAlphaCharactersPopupMenuItem);
                        findDuplicatesSwitchOffIgnoreNonAlphaCharactersPopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSwitchOnOffIgnoreNonAlphaCharactersPopupMenuItemListener (columnNo));
                    }
                    else {
                        FindDuplicatesJMenuItem findDuplicatesSwitchOnIgnoreNonAlphaCharactersPopupMenuItem = new FindDuplicatesJMenuItem ("Ignore Non Alpha Characters When Matching On This Column");
                        popupMenu.add (findDuplicatesSwitchOnIgnoreNonAlphaCharactersPopupMenuItem);
                        findDuplicatesSwitchOnIgnoreNonAlphaCharactersPopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSwitchOnOffIgnoreNonAlphaCharactersPopupMenuItemListener (columnNo));
                    }
                    popupMenu.addSeparator();
                    if (findDuplicatesUI.easyModeIgnoreNonNumericsCheckBoxArrays[columnNo].isSelected() == true) {
                        FindDuplicatesJMenuItem findDuplicatesSwitchOffIgnoreNonNumericCharactersPopupMenuItem = new FindDuplicatesJMenuItem ("Switch Off Ignore Non Numeric Characters Setting On This Column");
                        popupMenu.add (findDuplicatesSwitchOffIgnoreNonNumericCharactersPopupMenuItem);
                        findDuplicatesSwitchOffIgnoreNonNumericCharactersPopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSwitchOnOffIgnoreNonNumericCharactersPopupMenuItemListener (columnNo));
                    }
                    else {
                        FindDuplicatesJMenuItem findDuplicatesSwitchOnIgnoreNonNumericCharactersPopupMenuItem = new FindDuplicatesJMenuItem ("Ignore Non Numeric Characters When Matching On This Column");
                        popupMenu.add (findDuplicatesSwitchOnIgnoreNonNumericCharactersPopupMenuItem);
                        findDuplicatesSwitchOnIgnoreNonNumericCharactersPopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSwitchOnOffIgnoreNonNumericCharactersPopupMenuItemListener (columnNo));
                    }
                    popupMenu.addSeparator();
                    if (findDuplicatesUI.easyModeIgnoreVowelsCheckBoxArrays[columnNo].isSelected() == true) {
                        FindDuplicatesJMenuItem findDuplicatesSwitchOffIgnoreVowelCharactersPopupMenuItem = new FindDuplicatesJMenuItem ("Switch Off Ignore Vowels Setting On This Column");
                        popupMenu.add (findDuplicatesSwitchOffIgnoreVowelCharactersPopupMenuItem);
                        findDuplicatesSwitchOffIgnoreVowelCharactersPopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSwitchOnOffIgnoreVowelCharactersPopupMenuItemListener (columnNo));
                    }
                    else {
                        FindDuplicatesJMenuItem findDuplicatesSwitchOnIgnoreVowelCharactersPopupMenuItem = new FindDuplicatesJMenuItem ("Ignore Vowels When Matching On This Column");
                        popupMenu.add (findDuplicatesSwitchOnIgnoreVowelCharactersPopupMenuItem);
                        findDuplicatesSwitchOnIgnoreVowelCharactersPopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSwitchOnOffIgnoreVowelCharactersPopupMenuItemListener (columnNo));
                    }
                    popupMenu.addSeparator();
                    if (findDuplicatesUI.easyModeIgnoreConsonantsCheckBoxArrays[columnNo].isSelected() == true) {
                        FindDuplicatesJMenuItem findDuplicatesSwitchOffIgnoreConsonantCharactersPopupMenuItem = new FindDuplicatesJMenuItem ("Switch Off Ignore Consonants Setting On This Column");
                        popupMenu.add (findDuplicatesSwitchOffIgnoreConsonantCharactersPopupMenuItem);
                        findDuplicatesSwitchOffIgnoreConsonantCharactersPopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSwitchOnOffIgnoreConsonantCharactersPopupMenuItemListener (columnNo));
                    }
                    else {
                        FindDuplicatesJMenuItem findDuplicatesSwitchOnIgnoreConsonantCharactersPopupMenuItem = new FindDuplicatesJMenuItem ("Ignore Consonants When Matching On This Column");
                        popupMenu.add (findDuplicatesSwitchOnIgnoreConsonantCharactersPopupMenuItem);
                        findDuplicatesSwitchOnIgnoreConsonantCharactersPopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSwitchOnOffIgnoreConsonantCharactersPopupMenuItemListener (columnNo));
                    }
                    // Switch On All Settings is offered when any checkbox in this list is off.
                    if (findDuplicatesUI.easyModeColumnMatchCheckBoxArrays[columnNo].isSelected() == false
                        || findDuplicatesUI.easyModeIgnoreCaseCheckBoxArrays[columnNo].isSelected() == false
                        || findDuplicatesUI.easyModeIgnoreWhiteSpaceCheckBoxArrays[columnNo].isSelected() == false
                        || findDuplicatesUI.easyModeIgnoreNonAlphaNumericsCheckBoxArrays[columnNo].isSelected() == false
                        || findDuplicatesUI.easyModeIgnoreNonAlphasCheckBoxArrays[columnNo].isSelected() == false
                        || findDuplicatesUI.easyModeIgnoreVowelsCheckBoxArrays[columnNo].isSelected() == false
                        || findDuplicatesUI.easyModeIgnoreConsonantsCheckBoxArrays[columnNo].isSelected() == false) {
                        popupMenu.addSeparator();
                        FindDuplicatesJMenuItem findDuplicatesSwitchOnAllColumnSettingsPopupMenuItem = new FindDuplicatesJMenuItem ("Switch On All Settings On This Column");
                        popupMenu.add (findDuplicatesSwitchOnAllColumnSettingsPopupMenuItem);
                        findDuplicatesSwitchOnAllColumnSettingsPopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSwitchOnAllSettingsForColumnPopupMenuItemListener (columnNo));
                    }
                    // Switch Off All Settings is offered when any checkbox is on, so a partly set
                    // column shows both items.
                    if (findDuplicatesUI.easyModeColumnMatchCheckBoxArrays[columnNo].isSelected() == true
                        || findDuplicatesUI.easyModeIgnoreCaseCheckBoxArrays[columnNo].isSelected() == true
                        || findDuplicatesUI.easyModeIgnoreWhiteSpaceCheckBoxArrays[columnNo].isSelected() == true
                        || findDuplicatesUI.easyModeIgnoreNonAlphaNumericsCheckBoxArrays[columnNo].isSelected() == true
                        || findDuplicatesUI.easyModeIgnoreNonAlphasCheckBoxArrays[columnNo].isSelected() == true
                        || findDuplicatesUI.easyModeIgnoreNonNumericsCheckBoxArrays[columnNo].isSelected() == true
                        || findDuplicatesUI.easyModeIgnoreVowelsCheckBoxArrays[columnNo].isSelected() == true
                        || findDuplicatesUI.easyModeIgnoreConsonantsCheckBoxArrays[columnNo].isSelected() == true) {
                        popupMenu.addSeparator();
                        FindDuplicatesJMenuItem findDuplicatesSwitchOffAllColumnSettingsPopupMenuItem = new FindDuplicatesJMenuItem ("Switch Off All Settings On This Column");
                        popupMenu.add (findDuplicatesSwitchOffAllColumnSettingsPopupMenuItem);
                        findDuplicatesSwitchOffAllColumnSettingsPopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSwitchOffAllSettingsForColumnPopupMenuItemListener (columnNo));
                    }

                }
                // Nothing is shown when no item was added.
                if (popupMenu.getComponentCount() < 1) {return;}
                // The adapter must be attached to a JComponent, or this cast throws.
                JComponent component = (JComponent) mouseEvent.getSource();
                popupMenu.show (component, mouseEvent.getX(), mouseEvent.getY());
            }
        }

        private void scrollColumnDefinitionsToFirstInstanceOfColumnN(int columnNo) {
            String s = findDuplicatesUI.getColumnConversionAndMatchingCriteriaTextArea().getText();
            // Only a definition that starts right after a line break is found, so one on the very
            // first line of the text is not. The caret is first moved to the next column's line so
            // that the view scrolls past the target, then moved back onto the target line.
            if (s.indexOf(new StringBuffer("\n").append(findDuplicatesUI.getAliasForColumnNName(new StringBuffer("COLUMN_").append(Integer.toString(columnNo)).toString())).toString()) >= 0) {
                if (s.indexOf(new StringBuffer("\n").append(findDuplicatesUI.getAliasForColumnNName(new StringBuffer("COLUMN_").append(Integer.toString(columnNo + 1)).toString())).toString()) >= 0) {
                    findDuplicatesUI.getColumnConversionAndMatchingCriteriaTextArea().setCaretPosition(s.indexOf(new StringBuffer("\n").append(findDuplicatesUI.getAliasForColumnNName(new StringBuffer("COLUMN_").append(Integer.toString(columnNo + 1)).toString())).toString()) + 1);
                }
                // The offset skips the line break, then the padded alias and number. For example,
                // with a longest alias of 8 characters and column 12 the caret lands 1 + 8 + 2 + 4
                // = 15 characters after the line break.
                findDuplicatesUI.getColumnConversionAndMatchingCriteriaTextArea().setCaretPosition(s.indexOf(new StringBuffer("\n").append(findDuplicatesUI.getAliasForColumnNName(new StringBuffer("COLUMN_").append(Integer.toString(columnNo)).toString())).toString()) + 1
                        + findDuplicatesUI.getLengthOfLongestAliasName() + Integer.toString(columnNo).length() + 4);
            }

            // Keep the caret of the File Preview Text Area where it was while the column is highlighted:
            int caretPositionInFilePreviewTextArea = findDuplicatesUI.filePreviewTextArea.getCaretPosition();

            findDuplicatesUI.highlightFilePreviewArea(columnNo);

            // The saved caret is clamped to the range 0 to the last character index, because
            // highlighting may change the preview text.
            if (caretPositionInFilePreviewTextArea < 0) {
                caretPositionInFilePreviewTextArea = 0;
            }
            if (caretPositionInFilePreviewTextArea >= findDuplicatesUI.filePreviewTextArea.getText().length()) {
                caretPositionInFilePreviewTextArea = findDuplicatesUI.filePreviewTextArea.getText().length() - 1;
            }
            findDuplicatesUI.filePreviewTextArea.setCaretPosition(caretPositionInFilePreviewTextArea);
        }

   }

    /**
     * Toggles one column's Match checkbox. The column index is fixed when the menu is built.
     */
    private class FindDuplicatesSwitchOnOffMatchPopupMenuItemListener implements ActionListener
    {
        private final int columnNo;

        public FindDuplicatesSwitchOnOffMatchPopupMenuItemListener (int columnNo) {this.columnNo = columnNo;}
        /**
         * Inverts the checkbox as it is when the item is chosen, not as it was when the label was
         * picked. The two agree unless the box changes while the menu is open.
         */
        public void actionPerformed (ActionEvent actionEvent){easyModeColumnMatchCheckBoxArrays[this.columnNo].setSelected (easyModeColumnMatchCheckBoxArrays[this.columnNo].isSelected()? false: true);}
    }

    /**
     * Same toggle as the Match listener, applied to the column's ignore-case checkbox.
     */
    private class FindDuplicatesSwitchOnOffIgnoreCasePopupMenuItemListener implements ActionListener
    {
        private final int columnNo;

        public FindDuplicatesSwitchOnOffIgnoreCasePopupMenuItemListener (int columnNo) {this.columnNo = columnNo;}
        public void actionPerformed (ActionEvent actionEvent){easyModeIgnoreCaseCheckBoxArrays[this.columnNo].setSelected (easyModeIgnoreCaseCheckBoxArrays[this.columnNo].isSelected()? false: true);}
    }

    /**
     * Same toggle as the Match listener, applied to the column's ignore-white-space checkbox.
     */
    private class FindDuplicatesSwitchOnOffIgnoreWhiteSpacePopupMenuItemListener implements ActionListener
    {
        private final int columnNo;

        public FindDuplicatesSwitchOnOffIgnoreWhiteSpacePopupMenuItemListener (int columnNo) {this.columnNo = columnNo;}
        public void actionPerformed (ActionEvent actionEvent){easyModeIgnoreWhiteSpaceCheckBoxArrays[this.columnNo].setSelected (easyModeIgnoreWhiteSpaceCheckBoxArrays[this.columnNo].isSelected()? false: true);}
    }

    /**
     * Same toggle as the Match listener, applied to the column's ignore-non-alphanumerics
     * checkbox.
     */
    private class FindDuplicatesSwitchOnOffIgnoreNonAlphaNumericCharactersPopupMenuItemListener implements ActionListener
    {
        private final int columnNo;

        public FindDuplicatesSwitchOnOffIgnoreNonAlphaNumericCharactersPopupMenuItemListener (int columnNo) {this.columnNo = columnNo;}
        public void actionPerformed (ActionEvent actionEvent){easyModeIgnoreNonAlphaNumericsCheckBoxArrays[this.columnNo].setSelected (easyModeIgnoreNonAlphaNumericsCheckBoxArrays[this.columnNo].isSelected()? false: true);}
    }

    /**
     * Same toggle as the Match listener, applied to the column's ignore-non-alphas checkbox.
     */
    private class FindDuplicatesSwitchOnOffIgnoreNonAlphaCharactersPopupMenuItemListener implements ActionListener
    {
        private final int columnNo;

        public FindDuplicatesSwitchOnOffIgnoreNonAlphaCharactersPopupMenuItemListener (int columnNo) {this.columnNo = columnNo;}
        public void actionPerformed (ActionEvent actionEvent){easyModeIgnoreNonAlphasCheckBoxArrays[this.columnNo].setSelected (easyModeIgnoreNonAlphasCheckBoxArrays[this.columnNo].isSelected()? false: true);}
    }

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
     * This only forwards the event to editListFileAction.
     */
    private final class EditListFileActionListener implements java.awt.event.ActionListener {

        @Override
        public void actionPerformed(ActionEvent demo) {
            editListFileAction();
        }    // End of actionPerformed method of EditListFileActionListener class.
    } // End of EditListFileActionListener class.

    private final class EditRuleFileActionListener implements ActionListener {
        public void actionPerformed(ActionEvent actionEvent) {
            String fileName = chooseFile(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY);
            if (fileName != null) {
                new EditRuleFileDialog(FindDuplicatesUI.this, fileName);
            }
        }
    }

    private final class LoadPreviouslyExtractedDataActionListener implements ActionListener {
        public void actionPerformed(ActionEvent actionEvent) {
            String fileName = chooseFile(FileDirectoriesConstants.EXTRACT_DATA_RESULTS_FILES_DIRECTORY);
            if (fileName != null) {
                new EditExtractedDataFileDialog(FindDuplicatesUI.this, fileName);
            }
        }
    }

    private final class ExtractDataQuickTutorialActionListener implements ActionListener {
        public void actionPerformed(ActionEvent actionEvent) {
            new QuickTutorialDialog(FindDuplicatesUI.this);
        }
    }

    private final class EditSelectedRuleFileActionListener implements ActionListener {
        public void actionPerformed(ActionEvent actionEvent) {
            Object dataClass = extractDataClassesComboBox.getSelectedItem();
            if (dataClass != null && dataClass.toString().startsWith("RuleFileDefines_")) {
                new EditRuleFileDialog(FindDuplicatesUI.this, FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY + dataClass);
            }
        }
    }

    private final class ExtractDataActionListener implements ActionListener {
        public void actionPerformed(ActionEvent actionEvent) {
            extractDataAction();
        }
    }
    private static String currentProcessPhase = "";
    private static int currentProcessTotal = 0;
    private static int currentProcessNumber = 0;
    private boolean isConserveMemoryMode = false;
    // List of records already processed:
    private final TreeSet recordsAlreadyProcessedTreeSet = new TreeSet();
    private String defaultMatchResultsFileName = "";
    private int columnCount = 0;
    private FindDuplicatesTextArea columnConversionAndMatchingCriteriaTextArea;
    /**
     * These field initialisers run after the FindDuplicatesJFrame constructor returns, so
     * superclass code running during construction sees them as null.
     */
    private final String[] columnConversionFunctionsStringArray = getColumnConversionFunctions();
    private String[] columnMatchingFunctionsStringArray;
    private final String[] recordMatchingFunctionsStringArray = getRecordMatchingFunctions();
    private String[] columnNamesStringArray;
    final FindDuplicatesTextField fileNameTextField = new FindDuplicatesTextField("", 60);
    final FindDuplicatesTextField fixedFieldsTextField = new FindDuplicatesTextField("", 2);
    /**
     * The default "0" lets the column loops parse a number before any file has been read.
     */
    final FindDuplicatesTextField fieldCountTextField = new FindDuplicatesTextField("0", 4);
    private final FindDuplicatesUIBrowseFileSystemButton browseFileSystemButton = new FindDuplicatesUIBrowseFileSystemButton();
    private final FindDuplicatesJLabel fieldDelimiterJLabel;
    private final FindDuplicatesJLabel fieldCountJLabel;
    private final JPanel centerPanel;
    private final FindDuplicatesUIFindDuplicatesButton findDuplicatesButton;
    private final FindDuplicatesNewJMenuItem newMenuItem;
    private final FindDuplicatesPreferencesJMenuItem preferencesMenuItem;

	private static boolean isProcessCancelledByUser = false;
    private static int recordsWithErrors = 0;
    private String[] recordMatchingCriteriaStringArray;
    private String[][] columnMatchingCriteriaStringArray;
    private String[][] columnConversionCriteriaStringArray;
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
	private final FindDuplicatesJLabel fieldEnclosingCharactersJLabel;
	private boolean isThereAnyConversionsAtAll;
	private boolean[] isConvertColumnBooleanArray;
	private boolean[] isMustMatchColumnBooleanArray;
	private int[][] matchesForIndexIntArrays;
	private String calculatedDelimiter;
	private TreeMap[] convertedFieldTreeMapArrays;
	private boolean isThereAnyMustAbsoluteMatchesAtAll;
	private boolean[] isMustAbsoluteMatchColumnBooleanArray;
	/**
	 * This has fixed room for 256 entries of two strings each.
	 */
	private final String[][] aliasesArray = new String[256][2];
    private static int matchingRecords = 0;
	private static String searchMode = "";

    private int membersInCurrentMatchingGroup=0;

	private int minMembersInAnyMatchingGroup=0;
    private int  maxMembersInAnyMatchingGroup=0;
	private final FindDuplicatesTidyDisplayJMenuItem tidyDisplayMenuItem;
	private final FindDuplicatesSwitchModesJMenuItem switchModesMenuItem;
	private boolean isSearchErrorOccurred;
	private StringBuffer runNotes;
	private String[] recordArray;
	private final FindDuplicatesJScrollPane filePreviewScrollPane;
	private final JPanel centerConversionTextAndButtonsPanel;
	private final FindDuplicatesJScrollPane conversionCriteriaTextAreaScrollPane;
	private final FindDuplicatesJScrollPane easyModeScrollPane;
	private final JPanel easyModePanel;
	private FindDuplicatesBoldJLabel[] easyModeColumnMatchJLabelLeftArrays;
	private FindDuplicatesBoldJLabel[] easyModeColumnMatchJLabelRightArrays;
	private final JPanel screenAndPreviewScreenPanel;
	private final FindDuplicatesTextArea duplicateRecordsPreviewTextArea;
	private final FindDuplicatesDefaultsJMenuItem defaultMenuItem;
	private final FindDuplicatesTextArea convertedRecordsPreviewTextArea;
	private final FindDuplicatesTextArea searchInformationRecordsPreviewTextArea;
	private final FindDuplicatesAliasesJMenuItem editAliasesMenuItem;
	private final FindDuplicatesEquivalentsJMenuItem editEquivalentsMenuItem;
	public int[] fixedFieldStartPositionsIntArray;
	public int[] fixedFieldColumnLengthsIntArray;
	public int[] fixedFieldStartPositionsInPreviewPanelIntArray;
	public boolean isFirstLineOfFileContainsColumnTitles = false;
	private final FindDuplicatesJScrollPane columnNamesJListScrollPane;
	private final FindDuplicatesJScrollPane columnMatchingFunctionsJListScrollPane;
	private final FindDuplicatesJScrollPane conversionFunctionsJListScrollPane;
	private final FindDuplicatesJScrollPane rowMatchingFunctionsJListScrollPane;

	public static void main(final String[] arguments) {
		new SplashScreen();
		new FindDuplicatesUI();
	}

	void functionsHelpAction() {
		new FunctionsHelpDialog(this);
	}

	// returns the number of the column whose alias starts the criteria line at the caret,
	// or -1 if the line does not start with a known column alias
	int getColumnNumberAtCursorPosition() {
		int caretPosition = getColumnConversionAndMatchingCriteriaTextArea().getCaretPosition();
		if (caretPosition >= 0 && caretPosition < getColumnConversionAndMatchingCriteriaTextArea().getText().length()) {
			if (getColumnConversionAndMatchingCriteriaTextArea().getText().charAt(caretPosition) == '\n') {
				caretPosition--;
			}
			while (caretPosition > 0 && getColumnConversionAndMatchingCriteriaTextArea().getText().charAt(caretPosition) != '\n') {
				caretPosition--;
			}
			// A caret at index 0 that sits on a '\n' is moved to -1 above, and the backward loop
			// does not run. This clamp puts it back to 0 before the charAt below.
			if (caretPosition < 0) {
				caretPosition = 0;
			}
			if (getColumnConversionAndMatchingCriteriaTextArea().getText().charAt(caretPosition) == '\n') {
				caretPosition++;
			}
			final StringBuffer sb = new StringBuffer("");
			while (caretPosition < getColumnConversionAndMatchingCriteriaTextArea().getText().length()
					&& getColumnConversionAndMatchingCriteriaTextArea().getText().charAt(caretPosition) != '\n') {
				sb.append(getColumnConversionAndMatchingCriteriaTextArea().getText().charAt(caretPosition));
				caretPosition++;
				if (caretPosition < getColumnConversionAndMatchingCriteriaTextArea().getText().length()
						&& Character.isWhitespace(getColumnConversionAndMatchingCriteriaTextArea().getText().charAt(caretPosition))) {
					// Stops early once the characters read so far form an alias and the next
					// character is whitespace, so a line "NAME TRIM()" yields "NAME" and not the
					// whole line.
					if (isLineAColumnAliasName(sb.toString().toUpperCase())) {
						break;
					}
				}
			}
			int columnNumber = -1;
			for (int i = 0; i < columnNameAliasesStringArray.length; i++) {
				if (sb.toString().toUpperCase().equals(columnNameAliasesStringArray[i])) {
					columnNumber = i + 1;
					break;
				}
			}
			// A -1 from a failed lookup also passes this test and is returned unchanged. An alias
			// whose 1-based number is above columnCount gives -1.
			if (columnNumber <= columnCount) {
				return columnNumber;
			}
			return -1;
		}
		return -1;
	}

	void highlightEasyModeRow(final int columnNo) {
		if (!isEasyMode) {
			return;
		}
		// All rows are blanked first so that only one row carries the arrow markers. columnNo is
		// an index into these arrays and must be within their length.
		for (int i = 0; i < easyModeColumnMatchJLabelLeftArrays.length; i++) {
			easyModeColumnMatchJLabelLeftArrays[i].setText("       ");
			easyModeColumnMatchJLabelRightArrays[i].setText("       ");
		}
		easyModeColumnMatchJLabelLeftArrays[columnNo].setText(">>>>>> ");
		easyModeColumnMatchJLabelRightArrays[columnNo].setText("<<<<<< ");
	}

	// highlights, in the file preview, the column whose alias starts the criteria line at the caret
	private void highlightFilePreviewArea() {
		int caretPosition = getColumnConversionAndMatchingCriteriaTextArea().getCaretPosition();
		if (caretPosition >= 0 && caretPosition < getColumnConversionAndMatchingCriteriaTextArea().getText().length()) {
			if (getColumnConversionAndMatchingCriteriaTextArea().getText().charAt(caretPosition) == '\n') {
				caretPosition--;
			}
			while (caretPosition > 0 && getColumnConversionAndMatchingCriteriaTextArea().getText().charAt(caretPosition) != '\n') {
				caretPosition--;
			}
			if (caretPosition < 0) {
				caretPosition = 0;
			}
			// After the clamp the caret is never past the original one, so this length check
			// always holds here.
			if (getColumnConversionAndMatchingCriteriaTextArea().getText().length() > caretPosition) {
				if (getColumnConversionAndMatchingCriteriaTextArea().getText().charAt(caretPosition) == '\n') {
					caretPosition++;
				}
			}
			final StringBuffer sb = new StringBuffer("");
			while (caretPosition < getColumnConversionAndMatchingCriteriaTextArea().getText().length()
					&& getColumnConversionAndMatchingCriteriaTextArea().getText().charAt(caretPosition) != '\n') {
				sb.append(getColumnConversionAndMatchingCriteriaTextArea().getText().charAt(caretPosition));
				caretPosition++;
				if (caretPosition < getColumnConversionAndMatchingCriteriaTextArea().getText().length()
						&& Character.isWhitespace(getColumnConversionAndMatchingCriteriaTextArea().getText().charAt(caretPosition))) {
					if (isLineAColumnAliasName(sb.toString().toUpperCase())) {
						break;
					}
				}
			}
			int columnNumber = -1;
			for (int i = 0; i < columnNameAliasesStringArray.length; i++) {
				if (sb.toString().toUpperCase().equals(columnNameAliasesStringArray[i])) {
					columnNumber = i + 1;
					break;
				}
			}
			if (columnNumber <= columnCount) {
				// The preview caret is saved before highlighting and put back afterwards, clamped
				// to the preview text, so the preview keeps its position.
				int caretPositionInFilePreviewTextArea = filePreviewTextArea.getCaretPosition();
				highlightFilePreviewArea(columnNumber);
				if (caretPositionInFilePreviewTextArea < 0) {
					caretPositionInFilePreviewTextArea = 0;
				}
				if (caretPositionInFilePreviewTextArea >= filePreviewTextArea.getText().length()) {
					caretPositionInFilePreviewTextArea = filePreviewTextArea.getText().length() - 1;
				}
				filePreviewTextArea.setCaretPosition(caretPositionInFilePreviewTextArea);
			}
		}
	}

	private void advancedModeQuickTutorialAction() {
		new AdvancedModeQuickTutorialDialog(this);
	}

	private void easyModeQuickTutorialAction() {
		new EasyModeQuickTutorialDialog(this);
	}

	private void updateAdvancedModeDisplay() {
		if (isEasyMode) {
			return;
		}
		// update the highlighting of the column alias names
		Highlighter columnNameHighlighter = columnConversionAndMatchingCriteriaTextArea.getHighlighter();
		// All four groups below use the same highlighter, so this clears every earlier highlight.
		// In black-and-white mode the text is left with none.
		columnNameHighlighter.removeAllHighlights();
		if (isDoNotUseColoursJustBlackAndWhite) {
			return;
		}
		// The text is upper-cased, but the function names taken from the arrays are searched for
		// as they are. Only upper-case entries can therefore match.
		String text = columnConversionAndMatchingCriteriaTextArea.getText().toUpperCase();
		// This reads the column count from the field count text field rather than the columnCount
		// field. Non-numeric text throws NumberFormatException.
		final int columnCount = Integer.parseInt(getFieldCountTextField().getText().trim());
		for (int i = 1; i <= columnCount; i++) {
			int pos = 0;
			while (pos >= 0) {
				// Aliases are only found after a newline and before a space, so an alias on the
				// very first line is never highlighted. For example, with text "X\nNAME A" and
				// alias "NAME", pos is 1 and the highlight covers offsets 2 to 6, which is exactly
				// "NAME".
				pos = text.indexOf(new StringBuffer("\n").append(getAliasForColumnNName(new StringBuffer("COLUMN_").append(i).toString())).append(" ").toString(), pos);
				if (pos < 0) {
					break;
				}
				int indexOfTextToHighlightFrom = pos + 1;
				int indexOfTextToHighlightTo = pos + getAliasForColumnNName(new StringBuffer("COLUMN_").append(i).toString()).length() + 1;
				if (indexOfTextToHighlightTo < 0) {
					indexOfTextToHighlightTo = text.length();
				}
				if (indexOfTextToHighlightFrom < 0) {
					break;
				}
				// highlight the column alias name
				pos = indexOfTextToHighlightTo + 1;
				try {
					columnNameHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(SystemColours.COLUMN_NAME_LABEL_BACKGROUND_COLOR));
					if (pos < 0 || pos >= text.length()) {
						break;
					}
				} catch (final BadLocationException badLocationException) {
					badLocationException.printStackTrace();
				}
			}
		}
		// update the highlighting of all the row matching functions
		Highlighter recordMatchingFunctionsHighlighter = columnConversionAndMatchingCriteriaTextArea.getHighlighter();
		// The leading newline means ALL( is only matched at the start of a line other than the
		// first. Offset pos + 1 skips that newline.
		final String[] recordMatchingFuncsArray = { "\nALL(" };
		for (int i = 0; i < recordMatchingFuncsArray.length; i++) {
			int pos = 0;
			while (pos >= 0) {
				pos = text.indexOf(recordMatchingFuncsArray[i], pos);
				if (pos < 0) {
					break;
				}
				int indexOfTextToHighlightFrom = pos + 1;
				int indexOfTextToHighlightTo = text.indexOf(")", pos);
				if (indexOfTextToHighlightTo < 0) {
					indexOfTextToHighlightTo = text.length();
				}
				if (indexOfTextToHighlightFrom < 0) {
					break;
				}
				// extend the end of the highlight up to the next closing bracket or the end of the line
				indexOfTextToHighlightTo = indexOfTextToHighlightTo + 1;
				// Scanning from just past the first ')', the highlight end moves on to the next
				// ')' on the same line or to the end of the line.
				while (indexOfTextToHighlightTo < text.length() && text.charAt(indexOfTextToHighlightTo) != '\n') {
					indexOfTextToHighlightTo = indexOfTextToHighlightTo + 1;
					if (indexOfTextToHighlightTo < text.length() && text.charAt(indexOfTextToHighlightTo) == ')') {
						break;
					}
				}
				// if the end of the line or text was reached then leave trailing whitespace out of the highlight
				if (indexOfTextToHighlightTo >= text.length() || text.charAt(indexOfTextToHighlightTo) == '\n') {
					// Steps back over trailing spaces and tabs so the highlight ends on the last
					// visible character. If no ')' was found, the end starts at text.length() + 1
					// and the first pass only brings it back to text.length(). The loop always
					// stops, at the latest on the '(' of "ALL(", because none of those characters
					// is whitespace.
					do {
						if (indexOfTextToHighlightTo > text.length()) {
							indexOfTextToHighlightTo = indexOfTextToHighlightTo - 1;
						} else {
							indexOfTextToHighlightTo = indexOfTextToHighlightTo - 1;
							if (!Character.isWhitespace(text.charAt(indexOfTextToHighlightTo))) {
								indexOfTextToHighlightTo = indexOfTextToHighlightTo + 1;
								break;
							}
						}
					} while (true);
				}
				// highlight the entire record matching function
				pos = indexOfTextToHighlightTo;
				try {
					recordMatchingFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(SystemColours.DATA_RECORD_MATCHING_FUNCTION_BACKGROUND_COLOUR));
					if (pos < 0 || pos >= text.length()) {
						break;
					}
				} catch (final BadLocationException badLocationException) {
					badLocationException.printStackTrace();
				}
			}
		}
		// update the highlighting of all the column conversion functions
		String funcToFind;
		Highlighter columnConversionFunctionsHighlighter = columnConversionAndMatchingCriteriaTextArea.getHighlighter();
		for (int i = 0; i < columnConversionFunctionsStringArray.length; i++) {
			// Takes the function name up to and including "()" or "(". For example, "TRIM()" is
			// searched as "TRIM()" and "LEFT(n)" as "LEFT(". A match can occur anywhere in the
			// text, not just at line starts.
			if (columnConversionFunctionsStringArray[i].indexOf("()") >= 0) {
				funcToFind = columnConversionFunctionsStringArray[i].substring(0, columnConversionFunctionsStringArray[i].indexOf("()") + 2);
			} else {
				funcToFind = columnConversionFunctionsStringArray[i].substring(0, columnConversionFunctionsStringArray[i].indexOf("(") + 1);
			}
			int pos = 0;
			while (pos >= 0) {
				pos = text.indexOf(funcToFind, pos);
				if (pos < 0) {
					break;
				}
				int indexOfTextToHighlightFrom = pos;
				int indexOfTextToHighlightTo = text.indexOf(")", pos);
				if (indexOfTextToHighlightTo < 0) {
					indexOfTextToHighlightTo = text.length();
				}
				if (indexOfTextToHighlightFrom < 0) {
					break;
				}
				// highlight the column conversion function
				indexOfTextToHighlightTo = indexOfTextToHighlightTo + 1;
				pos = indexOfTextToHighlightTo + 1;
				try {
					columnConversionFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(SystemColours.DATA_CONVERSION_FUNCTION_BACKGROUND_COLOUR));
					if (pos < 0 || pos >= text.length()) {
						break;
					}
				} catch (final BadLocationException badLocationException) {
					badLocationException.printStackTrace();
				}
			}
		}
		// update the highlighting of all the column matching functions
		Highlighter columnMatchingFunctionsHighlighter = columnConversionAndMatchingCriteriaTextArea.getHighlighter();
		for (int i = 0; i < columnMatchingFunctionsStringArray.length; i++) {
			if (columnMatchingFunctionsStringArray[i].indexOf("()") >= 0) {
				funcToFind = columnMatchingFunctionsStringArray[i].substring(0, columnMatchingFunctionsStringArray[i].indexOf("()") + 2);
			} else {
				funcToFind = columnMatchingFunctionsStringArray[i].substring(0, columnMatchingFunctionsStringArray[i].indexOf("(") + 1);
			}
			int pos = 0;
			while (pos >= 0) {
				pos = text.indexOf(funcToFind, pos);
				if (pos < 0) {
					break;
				}
				int indexOfTextToHighlightFrom = pos;
				int indexOfTextToHighlightTo = text.indexOf(")", pos);
				if (indexOfTextToHighlightTo < 0) {
					indexOfTextToHighlightTo = text.length();
				}
				if (indexOfTextToHighlightFrom < 0) {
					break;
				}
				// highlight the column matching function
				indexOfTextToHighlightTo = indexOfTextToHighlightTo + 1;
				pos = indexOfTextToHighlightTo + 1;
				try {
					columnMatchingFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(SystemColours.DATA_COLUMN_MATCHING_FUNCTION_BACKGROUND_COLOUR));
					if (pos < 0 || pos >= text.length()) {
						break;
					}
				} catch (final BadLocationException badLocationException) {
					badLocationException.printStackTrace();
				}
			}
		}
	}

	String getBrowseForFileNames() {
		final JFileChooser chooser = new JFileChooser(FileDirectoriesConstants.FIND_DUPLICATES_EQUIVALENTS_FILES_DIRECTORY);
		final LenientFileFilter lenientFileFilter = new LenientFileFilter();
		chooser.setFileFilter(lenientFileFilter);
		final int returnVal = chooser.showOpenDialog(this);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			// Backslashes become '/' before the base directory prefix is replaced with "('". A
			// file under that directory then comes back as, for example, ('sub/file.txt').
			// Cancelling returns "".
			String fileName = BossCatStrings.replace(chooser.getSelectedFile().getAbsolutePath(), "\\", "/");
			fileName = BossCatStrings.replace(fileName, FileDirectoriesConstants.FIND_DUPLICATES_BASE_DIRECTORY, "('");
			return new StringBuffer(String.valueOf(fileName)).append("')").toString();
		}
		return "";
	}

	/**
	 * returns a String containing the unique ('aliased') names of all the columns contained in the text parameter
	 */
	String getUniqueColumnNamesFromText(final String text) {
		String returnString = "";
		final int columnCount = Integer.parseInt(getFieldCountTextField().getText().trim());
		// Counting down while prepending leaves the names in ascending column order. For example,
		// if the aliases of columns 1 and 3 occur, the result is "A1, A3".
		for (int i = columnCount; i >= 1; i--) {
			// This is a plain substring test, so an alias that sits inside a longer word also
			// counts.
			if (text.toUpperCase().indexOf(getAliasForColumnNName(new StringBuffer("COLUMN_").append(i).toString())) >= 0) {
				returnString = new StringBuffer(String.valueOf(getAliasForColumnNName(new StringBuffer("COLUMN_").append(Integer.toString(i)).toString()))).append(", ").append(returnString).toString();
			}
		}
		// The last ", " is dropped; with no alias in the text the result is empty.
		return returnString.equals("") ? "" : returnString.substring(0, returnString.length() - 2);
	}

	/**
	 * Returns false only when the character before the caret is whitespace or ')', which is the
	 * only place a new function may start. A caret at 0 or past the end counts as inside another
	 * function. For example, "TRIM(A) |" gives false and "AB|" gives true.
	 */
	boolean isCaretPositionInAnotherFunction(final String text, final int caretPosition) {
		if (caretPosition > text.length() || caretPosition == 0) {
			return true;
		}
		if (caretPosition > 0 && !Character.isWhitespace(text.charAt(caretPosition - 1)) && text.charAt(caretPosition - 1) != ')') {
			return true;
		}
		return false;
	}

	/**
	 * Returns true when the caret is at the end of the text, sits on a newline, or has only
	 * whitespace between it and the next newline, so a line of only spaces counts as blank. The
	 * caret must be between 0 and text.length(), otherwise charAt throws.
	 */
	boolean isCaretPositionOnABlankLine(final String text, final int caretPosition) {
		if (caretPosition == text.length()) {
			return true;
		}
		if (text.charAt(caretPosition) == '\n') {
			return true;
		}
		int localCaretPosition = caretPosition;
		while ((localCaretPosition < text.length() - 1 && text.charAt(localCaretPosition) != '\n' && Character.isWhitespace(text.charAt(localCaretPosition)))) {
			localCaretPosition = localCaretPosition + 1;
		}
		if (text.charAt(localCaretPosition) == '\n' || localCaretPosition == text.length()) {
			return true;
		}
		return false;
	}

    /**
     * Scans back to a line start, then forward over whitespace, and returns true only if it stops
     * on '#'. The backward scan stops at index 0 or at a '\n', and does not move when the caret is
     * on or past the last character. The forward scan never crosses a '\n'. Empty text gives
     * false.
     */
    boolean isCaretPositionOnACommentLine(final String text, int caretPosition) {
        // First, move to the beginning of the line.
        while (caretPosition > 0 && caretPosition < text.length() - 1 && text.charAt(caretPosition) != '\n') {
            caretPosition--;
        }

        // Second, check if the first non-whitepsace character on the line is a
        // '#'
        while ((caretPosition < text.length() - 1 && Character.isWhitespace(text.charAt(caretPosition))) && text.charAt(caretPosition) != '\n' && text.charAt(caretPosition) != '#') {
            caretPosition++;
        }

        // The bound check keeps charAt in range when the caret starts at the text length.
        if (caretPosition < text.length() && text.charAt(caretPosition) == '#') {
            return true;
        }

        return false;

    }

    /**
     * The caret must be between 0 and the text length. Position 0 always counts as a line start.
     */
    boolean isCaretPositionAtBeginningOfLine(final String text, final int caretPosition) {

        // The previous character has to be a '\n'
        if (caretPosition == 0) {
            return true;
        }

        if (text.charAt(caretPosition - 1) == '\n') {
            return true;
        }

        return false;

    }

    private void tidyButtonAction() {
        try {
            String unformattedText = getColumnConversionAndMatchingCriteriaTextArea().getText().trim();
            String unformattedTextArray[] = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(unformattedText, '\n');
            // Index 0 holds the alias column width and index k+1 the widest k-th function over all
            // alias lines. A line with more than 499 functions throws, which the catch below
            // reports as a syntax error.
            int lengthOfFunctions[] = new int[500]; // initialized as zeros
            // The extra character keeps at least one space between the alias and its first
            // function; a longest alias of 6 gives a column 7 wide.
            lengthOfFunctions[0] = getLengthOfLongestAliasName() + 1;

            // First, we remove NC() and measure the width of each function column
            for (int i = 0; i < unformattedTextArray.length; i++) {
                if (unformattedTextArray[i].trim().equals("") || unformattedTextArray[i].trim().startsWith("#")) {
                } // a blank line or comment line
                else {

                    // Alias lines are tested before ALL lines, so an alias line that starts with
                    // ALL is formatted as an alias line.
                    if (isLineStartsWithAColumnAliasName(unformattedTextArray[i].trim().toUpperCase())) {
                        // The no-conversion calls are removed entirely, so they take no column
                        // width.
                        unformattedTextArray[i] = BossCatStrings.replace(unformattedTextArray[i], "NC()", "", false);
                        unformattedTextArray[i] = BossCatStrings.replace(unformattedTextArray[i], "NO_CONV()", "", false);
                        unformattedTextArray[i] = BossCatStrings.replace(unformattedTextArray[i], "NO_CONVERSION()", "", false);

                        unformattedTextArray[i] = translateAliasToUpperCase(unformattedTextArray[i]);
                        while (unformattedTextArray[i].indexOf("\t") > 0) {
                            unformattedTextArray[i] = BossCatStrings.replace(unformattedTextArray[i], "\t", " ");
                        }

                        // Find the text after the first space.
                        String temp = unformattedTextArray[i].substring(unformattedTextArray[i].indexOf(" "));

                        // Separate the fields
                        String restOfFieldsArray[] = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(temp, ')');
                        for (int k = 0; k < restOfFieldsArray.length; k++) {
                            if (!restOfFieldsArray[k].trim().equals("")) {
                                restOfFieldsArray[k] += ")";
                                restOfFieldsArray[k] = restOfFieldsArray[k].trim();
                                StringBuffer removeWhitespaceStringBuffer = new StringBuffer("");
                                boolean isAtOpeningBracket = false;
                                boolean isWithinSingleQuotes = false;
                                // Whitespace is dropped only before the first '('. From there on
                                // every character is kept, quoted or not, so "F ( )" becomes "F(
                                // )".
                                for (int l = 0; l < restOfFieldsArray[k].length(); l++) {
                                    char c = restOfFieldsArray[k].charAt(l);
                                    // We remove whitespace before the first
                                    // opening bracket
                                    if (!isAtOpeningBracket && c == '(') {
                                        isAtOpeningBracket = true;
                                        removeWhitespaceStringBuffer.append(c);
                                    } else if (!isAtOpeningBracket && Character.isWhitespace(c)) {
                                        // Do nothing
                                    } else if (!isAtOpeningBracket) {
                                        removeWhitespaceStringBuffer.append(c);
                                    } else if (isAtOpeningBracket) {
                                        if (c == '\'') {
                                            isWithinSingleQuotes = !isWithinSingleQuotes;
                                            removeWhitespaceStringBuffer.append(c);
                                        } else if (isWithinSingleQuotes) {
                                            removeWhitespaceStringBuffer.append(c);
                                        } else {
                                            removeWhitespaceStringBuffer.append(c);
                                        }
                                    }
                                }
                                restOfFieldsArray[k] = removeWhitespaceStringBuffer.toString();
                                // Widths are measured after the no-conversion calls are removed
                                // and whitespace is stripped, because the second pass pads with
                                // these widths and every column must line up.
                                lengthOfFunctions[k + 1] = Math.max(restOfFieldsArray[k].length(), lengthOfFunctions[k + 1]);
                            }
                        }

                    } else if (unformattedTextArray[i].trim().toUpperCase().startsWith("ALL")) {
                        // The whole ALL line is upper-cased, quoted text included, and the spacing
                        // around brackets and commas is then removed.
                        unformattedTextArray[i] = unformattedTextArray[i].trim().toUpperCase();
                        while (unformattedTextArray[i].indexOf("\t") > 0) {
                            unformattedTextArray[i] = BossCatStrings.replace(unformattedTextArray[i], "\t", " ");
                        }
                        while (unformattedTextArray[i].indexOf(" (") > 0) {
                            unformattedTextArray[i] = BossCatStrings.replace(unformattedTextArray[i], " (", "(");
                        }
                        while (unformattedTextArray[i].indexOf("( ") > 0) {
                            unformattedTextArray[i] = BossCatStrings.replace(unformattedTextArray[i], "( ", "(");
                        }
                        while (unformattedTextArray[i].indexOf(") ") > 0) {
                            unformattedTextArray[i] = BossCatStrings.replace(unformattedTextArray[i], ") ", ")");
                        }
                        while (unformattedTextArray[i].indexOf(" )") > 0) {
                            unformattedTextArray[i] = BossCatStrings.replace(unformattedTextArray[i], " )", ")");
                        }
                        while (unformattedTextArray[i].indexOf(" ,") > 0) {
                            unformattedTextArray[i] = BossCatStrings.replace(unformattedTextArray[i], " ,", ",");
                        }
                        while (unformattedTextArray[i].indexOf(", ") > 0) {
                            unformattedTextArray[i] = BossCatStrings.replace(unformattedTextArray[i], ", ", ",");
                        }
                        // Put back a space
                        unformattedTextArray[i] = BossCatStrings.replace(unformattedTextArray[i], ",", ", ");
                    }
                }
            }

            // The second pass rebuilds each alias line as fixed-width columns, using the widths
            // from the first pass. Other lines pass through unchanged.
            for (int i = 0; i < unformattedTextArray.length; i++) {
                if (unformattedTextArray[i].trim().equals("") || unformattedTextArray[i].trim().startsWith("#")) {
                } // a blank, or comment line
                else {
                    if (isLineStartsWithAColumnAliasName(unformattedTextArray[i].trim().toUpperCase())) {
                        String columnName = getColumnAliasNameFromLine(unformattedTextArray[i].trim().toUpperCase());
                        columnName = columnName.trim();
                        String restOfLine = getRestOfLineAfterColumnNameFromLine(unformattedTextArray[i].trim());

                        // Separate the fields
                        String restOfFieldsArray[] = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(restOfLine, ')');
                        // Translate the rest of the line
                        StringBuffer formattedRecordStringBuffer = new StringBuffer(BossCatStrings.setLength(columnName, lengthOfFunctions[0], ' '));

                        for (int k = 0; k < restOfFieldsArray.length; k++) {
                            if (!restOfFieldsArray[k].trim().equals("")) {
                                restOfFieldsArray[k] += ")";
                                restOfFieldsArray[k] = restOfFieldsArray[k].trim();
                                StringBuffer removeWhitespaceStringBuffer = new StringBuffer("");
                                boolean isAtOpeningBracket = false;
                                boolean isWithinSingleQuotes = false;
                                for (int l = 0; l < restOfFieldsArray[k].length(); l++) {
                                    char c = restOfFieldsArray[k].charAt(l);
                                    // We remove whitespace before the first
                                    // opening bracket
                                    if (!isAtOpeningBracket && c == '(') {
                                        isAtOpeningBracket = true;
                                        removeWhitespaceStringBuffer.append(c);
                                    } else if (!isAtOpeningBracket && Character.isWhitespace(c)) {
                                        // Do nothing
                                    } else if (!isAtOpeningBracket) {
                                        removeWhitespaceStringBuffer.append(c);
                                    } else if (isAtOpeningBracket) {
                                        if (c == '\'') {
                                            isWithinSingleQuotes = !isWithinSingleQuotes;
                                            removeWhitespaceStringBuffer.append(c);
                                        } else if (isWithinSingleQuotes) {
                                            removeWhitespaceStringBuffer.append(c);
                                        } else {
                                            removeWhitespaceStringBuffer.append(c);
                                        }
                                    }
                                }
                                restOfFieldsArray[k] = removeWhitespaceStringBuffer.toString();

                                // We pad the function to a specific width
                                restOfFieldsArray[k] = BossCatStrings.setLength(restOfFieldsArray[k], lengthOfFunctions[k + 1] + 2, ' ');

                                // We add the padded function to the formatted Record string buffer
                                formattedRecordStringBuffer.append(restOfFieldsArray[k]);
                            }
                        }

                        unformattedTextArray[i] = formattedRecordStringBuffer.toString();
                    }
                }
            }
            for (int i = 0; i < unformattedTextArray.length; i++) {
                if (isLineStartsWithAColumnAliasName(unformattedTextArray[i].trim().toUpperCase())) {
                    for (int j = 0; j < columnConversionFunctionsStringArray.length; j++) {
                        // Keeps the name up to and including its '(' so that only the call name is
                        // matched, not its arguments. Each entry must contain '(', or the prefix
                        // is empty.
                        String function = columnConversionFunctionsStringArray[j].substring(0, columnConversionFunctionsStringArray[j].indexOf("(") + 1);
                        int k = 0;
                        // Upper-case the conversion function names, at most 5 times per function
                        while (k < 5 && !unformattedTextArray[i].trim().equals(unformattedTextArray[i].trim().toUpperCase()) && unformattedTextArray[i].trim().toUpperCase().indexOf(function) >= 0) {
                            k++;

                            unformattedTextArray[i] = unformattedTextArray[i].trim().substring(0, unformattedTextArray[i].trim().toUpperCase().indexOf(function)) + function + unformattedTextArray[i].trim().substring(unformattedTextArray[i].toUpperCase().indexOf(function) + function.length());
                        }
                    }
                    for (int j = 0; j < columnMatchingFunctionsStringArray.length; j++) {
                        String function = columnMatchingFunctionsStringArray[j].substring(0, columnMatchingFunctionsStringArray[j].indexOf("(") + 1);
                        int k = 0;
                        // Upper-case the matching function names, at most 5 times per function
                        while (k < 5 && !unformattedTextArray[i].trim().equals(unformattedTextArray[i].trim().toUpperCase()) && unformattedTextArray[i].trim().toUpperCase().indexOf(function) >= 0) {
                            k++;
                            unformattedTextArray[i] = unformattedTextArray[i].trim().substring(0, unformattedTextArray[i].trim().toUpperCase().indexOf(function)) + function + unformattedTextArray[i].trim().substring(unformattedTextArray[i].toUpperCase().indexOf(function) + function.length());
                        }
                    }
                }
            }

            StringBuffer formattedText = new StringBuffer("");
            boolean isLastRecordBlank = false;
            // In the final pass leading blank lines are dropped, runs of blank lines collapse to
            // one, and a newline is added where a comment block starts or ends.
            for (int i = 0; i < unformattedTextArray.length; i++) {
                // Blank records before any text are skipped.
                if ((formattedText.toString().trim().equals("") && unformattedTextArray[i].trim().equals(""))) {
                } // A leading blank record, so we ignore it.
                else {
                    if (i > 0 && unformattedTextArray[i - 1].trim().startsWith("#") && !unformattedTextArray[i].trim().startsWith("#")) {
                        // That means, the last line was the last line of a comment block.
                        formattedText.append("\n").append(unformattedTextArray[i].trim()).append("\n");
                    } else if (i > 0 && !unformattedTextArray[i - 1].trim().startsWith("#") && unformattedTextArray[i].trim().startsWith("#")) {
                        // That means, the last line was not a comment, and this line was
                        formattedText.append("\n").append(unformattedTextArray[i].trim()).append("\n");
                    } else if ((isLastRecordBlank && unformattedTextArray[i].trim().equals(""))) {
                    } // That means the last line was blank, so we ignore it.
                    else
                    if (unformattedTextArray[i].trim().equals("")) {
                        isLastRecordBlank = true;
                        formattedText.append(unformattedTextArray[i].trim()).append("\n");
                    } else {
                        isLastRecordBlank = false;
                        formattedText.append(unformattedTextArray[i].trim()).append("\n");
                    }
                }
            }
            // The text area is replaced only after every pass has succeeded, so on an exception it
            // keeps the user's text.
            getColumnConversionAndMatchingCriteriaTextArea().setText(formattedText.toString());
            updateAdvancedModeDisplay();
            getColumnConversionAndMatchingCriteriaTextArea().setCaretPosition(0);
        } catch (Exception e) {
            FindDuplicatesLogger.showMessage(FindDuplicatesUI.this, "The format command failed. Check the syntax for correctness.", "File Cannot Be Read", 1);
        }
        // This runs on both outcomes, so the caret and focus return to the top of the text area.
        getColumnConversionAndMatchingCriteriaTextArea().setCaretPosition(0);
        getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
    }

    private String getRestOfLineAfterColumnNameFromLine(String line) {
        for (int i = 0; i < columnNameAliasesStringArray.length; i++) {
            // Aliases are compared in upper case and must be followed by a space, so an alias that
            // is a prefix of a longer one does not match it. The returned rest keeps that leading
            // space, and with no match the whole line is returned.
            if (line.toUpperCase().startsWith(new StringBuffer(String.valueOf(columnNameAliasesStringArray[i])).append(" ").toString())) {
                return line.substring(columnNameAliasesStringArray[i].length());
            }
        }
        return line;
    }

    /**
     * Matches case-sensitively, so callers pass an upper-cased line. Returns an empty string when
     * no alias matches.
     */
    private String getColumnAliasNameFromLine(String line) {
        for (int i = 0; i < columnNameAliasesStringArray.length; i++) {
            if (line.startsWith(new StringBuffer(String.valueOf(columnNameAliasesStringArray[i])).append(" ").toString())) {
                return columnNameAliasesStringArray[i];
            }
        }
        return "";
    }

    /**
     * Upper-cases only the alias prefix and leaves arguments and quoted text as typed. A line with
     * no matching alias is returned unchanged.
     */
    private String translateAliasToUpperCase(String line) {
        for (int i = 0; i < columnNameAliasesStringArray.length; i++) {
            if (line.startsWith(new StringBuffer(String.valueOf(columnNameAliasesStringArray[i])).append(" ").toString())) {
                return new StringBuffer(String.valueOf(line.substring(0, columnNameAliasesStringArray[i].length()).toUpperCase())).append(line.substring(columnNameAliasesStringArray[i].length())).toString();
            }
        }
        return line;
    }

    /**
     * A line holding only an alias, with nothing after it, is not an alias line, because the match
     * needs the trailing space and callers trim.
     */
    private boolean isLineStartsWithAColumnAliasName(String line) {
        for (int i = 0; i < columnNameAliasesStringArray.length; i++) {
            if (line.startsWith(new StringBuffer(String.valueOf(columnNameAliasesStringArray[i])).append(" ").toString())) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unused")
    private boolean isLineAColumnAliasName(String line) {
        for (int i = 0; i < columnNameAliasesStringArray.length; i++) {
            if (line.equals(columnNameAliasesStringArray[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each call toggles between the modes. isEasyMode starts true, so the first call switches to
     * Advanced Mode.
     */
    private void easyModeAction() {
        isEasyMode = !isEasyMode;
        // Tidy, load, save, alias and equivalence editing and the help window are enabled only in
        // Advanced Mode.
        tidyDisplayMenuItem.setEnabled(!isEasyMode);
        loadMatchCriteriaMenuItem.setEnabled(!isEasyMode);
        saveMatchCriteriaMenuItem.setEnabled(!isEasyMode);

        editAliasesMenuItem.setEnabled(!isEasyMode);
        editEquivalentsMenuItem.setEnabled(!isEasyMode);
        viewHelpWindowJCheckBoxMenuItem.setEnabled(!isEasyMode);

        centerPanel.removeAll();
        if (isEasyMode) {
            // Settings are carried over before the panels are swapped, so the new mode starts from
            // the current criteria.
            transcribeAdvancedModeSettingsIntoEasyMode();

            easyModeButton.setText("Advanced Mode");
            easyModeButton.setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(), "com/cydario/fd/ui/icons/AdvancedMode16.gif"));
            easyModeButton.setToolTipText("Change to Advanced Mode.");
            switchModesMenuItem.setText("Advanced Mode");
            switchModesMenuItem.setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(), "com/cydario/fd/ui/icons/AdvancedMode16.gif"));
            switchModesMenuItem.setToolTipText("Change to Advanced Mode.");
            defaultMenuItem.setToolTipText("Set the Easy Mode check box fields to their default values.");

            // Cleared before re-adding so that the scroll pane and the bottom tabbed pane are
            // never added twice. The add order sets their order in the panel.
            screenAndPreviewScreenPanel.removeAll();
            screenAndPreviewScreenPanel.add(easyModeScrollPane);
            screenAndPreviewScreenPanel.add(bottomPanelTabbedPane);

            centerPanel.add("Center", centerConversionTextAndButtonsPanel);

        } else {
            transcribeEasyModeSettingsIntoTextualFunctions();

            easyModeButton.setText("Easy Mode");
            easyModeButton.setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(), "com/cydario/fd/ui/icons/EasyMode16.gif"));
            easyModeButton.setToolTipText("Change to Easy Mode.");
            defaultMenuItem.setToolTipText("Set the 'Column Conversion And Matching Criteria' text area to its default value for the current source file.");
            switchModesMenuItem.setText("Easy Mode");
            switchModesMenuItem.setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(), "com/cydario/fd/ui/icons/EasyMode16.gif"));
            switchModesMenuItem.setToolTipText("Change to Easy Mode.");

            screenAndPreviewScreenPanel.removeAll();
            screenAndPreviewScreenPanel.add(conversionCriteriaTextAreaScrollPane);
            screenAndPreviewScreenPanel.add(bottomPanelTabbedPane);

            centerPanel.add("Center", centerConversionTextAndButtonsPanel);
            // The east tabbed pane is shown only in Advanced Mode.
            centerPanel.add("East", eastTabbedPane);

        }

        // Results are recomputed and highlighted after the switch, so the previews match the
        // criteria of the new mode.
        findDuplicateRecordsAction(true);
        ScreenUIFunctions.reDrawAllComponentsOnScreenWithNewPreferencesInfo(getContentPane());
        ScreenUIFunctions.reDrawAllComponentsOnScreenWithNewPreferencesInfo(getJMenuBar());
        highlightDuplicateRecordsPreviewTextArea();
        highlightConvertedRecordsPreviewTextArea();
        updateFontsOfAllBorders();
        updateAdvancedModeDisplay();
        getColumnConversionAndMatchingCriteriaTextArea().setCaretPosition(0);
        // The components changed while the frame was visible, so it must be validated and
        // repainted for the new panels to show.
        this.validate();
        this.repaint();
    }
	
	// Transcribes the contents of the advanced mode text area
	// into easy mode column selections.
	private void transcribeAdvancedModeSettingsIntoEasyMode()
	{
		String textAreaText = getColumnConversionAndMatchingCriteriaTextArea().getText();
		String[] linesArray = BossCatStrings.getAllFields(textAreaText, "\n\r");
		// Held false for the whole transcription and set back to true only after the last line is
		// handled.
		isEasyModeCheckBoxListenerFiring = false;
		// A column is matched only when a line below names it.
		for (int j=0; j < easyModeColumnMatchCheckBoxArrays.length; j++)
		{
			easyModeColumnMatchCheckBoxArrays[j].setSelected(false);
		}
		for(int i=0; i < linesArray.length; i++)
		{
			// Blank lines and lines whose first non-blank character is # are skipped, so comments
			// in the advanced text never touch a column.
			if ( !linesArray[i].trim().equals("") && !linesArray[i].trim().startsWith("#") )
			{
				// From here on the line is upper case, so function names match however they were
				// typed.
				linesArray[i] = linesArray[i].toUpperCase().trim();
				for (int j=0; j < easyModeColumnMatchCheckBoxArrays.length; j++)
				{
					// Line starts with this column's alias followed by a space
					if ( linesArray[i].startsWith(getAliasForColumnNName("COLUMN_" + (j + 1)) + " ") )
					{
						// Every ignore box is cleared first so only the functions on this line
						// decide the result. If several lines name the same column, the last one
						// wins.
						easyModeColumnMatchCheckBoxArrays[j].setSelected(true);
						easyModeIgnoreCaseCheckBoxArrays[j].setSelected(false);
						easyModeIgnoreWhiteSpaceCheckBoxArrays[j].setSelected(false);
						easyModeIgnoreNonAlphaNumericsCheckBoxArrays[j].setSelected(false);
						easyModeIgnoreNonAlphasCheckBoxArrays[j].setSelected(false);
						easyModeIgnoreNonNumericsCheckBoxArrays[j].setSelected(false);
						easyModeIgnoreVowelsCheckBoxArrays[j].setSelected(false);
						easyModeIgnoreConsonantsCheckBoxArrays[j].setSelected(false);
						// NC() takes precedence: with it every ignore box stays cleared, even if
						// the same line also names conversion functions.
						if ( linesArray[i].indexOf(" NC()") > 0 )
						{
							easyModeIgnoreCaseCheckBoxArrays[j].setSelected(false);
							easyModeIgnoreWhiteSpaceCheckBoxArrays[j].setSelected(false);
							easyModeIgnoreNonAlphaNumericsCheckBoxArrays[j].setSelected(false);
							easyModeIgnoreNonAlphasCheckBoxArrays[j].setSelected(false);
							easyModeIgnoreNonNumericsCheckBoxArrays[j].setSelected(false);
							easyModeIgnoreVowelsCheckBoxArrays[j].setSelected(false);
							easyModeIgnoreConsonantsCheckBoxArrays[j].setSelected(false);
						}
						else
						{
							// Select Ignore Case checkbox if any case conversion function is used
							if (    linesArray[i].indexOf(" CASE_UPPER()") > 0 
								|| linesArray[i].indexOf(" CASE_LOWER()") > 0
								|| linesArray[i].indexOf(" CASE_TITLE()") > 0
								|| linesArray[i].indexOf(" CASE_SENTENCE()") > 0)
							{
								easyModeIgnoreCaseCheckBoxArrays[j].setSelected(true);
							}
							if (linesArray[i].indexOf(" RM_WSPACE()") > 0)
							{
								easyModeIgnoreWhiteSpaceCheckBoxArrays[j].setSelected(true);
							}
							if (linesArray[i].indexOf(" RM_NON_ALPHA_NUM()") > 0)
							{
								easyModeIgnoreNonAlphaNumericsCheckBoxArrays[j].setSelected(true);
							}
							if (linesArray[i].indexOf(" RM_NON_LTRS()") > 0)
							{
								easyModeIgnoreNonAlphasCheckBoxArrays[j].setSelected(true);
							}
							if (linesArray[i].indexOf(" RM_NON_NUMS()") > 0)
							{
								easyModeIgnoreNonNumericsCheckBoxArrays[j].setSelected(true);
							}
							if (linesArray[i].indexOf(" RM_VOWELS()") > 0)
							{
								easyModeIgnoreVowelsCheckBoxArrays[j].setSelected(true);
							}
							if (linesArray[i].indexOf(" RM_CONSONANTS()") > 0)
							{
								easyModeIgnoreConsonantsCheckBoxArrays[j].setSelected(true);
							}
						}
						// A line without a trailing "()" token keeps the same "=()" default that
						// easy mode starts with.
						String matchingFunction = "=()";
						// The matching function is the last field on the line
						if ( linesArray[i].trim().endsWith("()") )
						{
							// The line always contains the space after the alias, so the index is
							// at least the alias length and the substring is never out of range.
							// For "NAME RM_WSPACE() =()" this yields "=()".
							int lastFieldLastIndex = linesArray[i].lastIndexOf(" ");
							matchingFunction = linesArray[i].substring(lastFieldLastIndex).trim();
						}
						easyModeMatchingFunctionComboBoxArrays[j].setSelectedItem(matchingFunction);
						// Only the first column whose alias prefixes the line is updated.
						break;
					}
				}
				
			} // end if line is a valid line
		}
		isEasyModeCheckBoxListenerFiring = true;
	}
	private void defaultAction()
	{
		// If advanced mode and there is text in the advanced text area, then
		// show JOptionPane confirm dialog.
		if(!isEasyMode)
		{
			// In advanced mode an empty text area is reset without asking, since nothing would be
			// lost.
			if(!getColumnConversionAndMatchingCriteriaTextArea().getText().trim().equals(""))
			{
				int optionChosen = 
					FindDuplicatesLogger.logAndShowJOptionPaneConfirmDialog(
							FindDuplicatesUI.this, 
							"Discard current settings ?", 
							"Discard ?", 
							JOptionPane.YES_NO_OPTION);
				// Only an explicit No cancels; any other returned value goes on to the reset.
				if(optionChosen == JOptionPane.NO_OPTION)
				{
					return;
				}
			}
			setDefaultValueForColumnConversionCriteriaTextArea();
			getColumnConversionAndMatchingCriteriaTextArea().setCaretPosition(0);
			getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
		}
		else
		{
			// Easy mode always asks first, because its rows always hold settings.
			int optionChosen = 
				FindDuplicatesLogger.logAndShowJOptionPaneConfirmDialog(
						FindDuplicatesUI.this, 
						"Discard current settings ?", 
						"Discard ?", 
						JOptionPane.YES_NO_OPTION);
			if(optionChosen == JOptionPane.NO_OPTION)
			{
				return;
			}
			setDefaultsForEasyMode();
		}
		// Runs in both modes once the settings have been reset.
		findDuplicateRecordsAction(true);
	}
	private void setDefaultsForEasyMode()
	{
		// The field count text is parsed once per array and must not change in between, or the
		// arrays get different lengths. Text that is not a number throws NumberFormatException, a
		// negative count throws NegativeArraySizeException, and zero leaves the panel empty.
		easyModeColumnMatchJLabelLeftArrays = new FindDuplicatesBoldJLabel[Integer.valueOf(getFieldCountTextField().getText()).intValue()];
		easyModeColumnMatchJLabelRightArrays = new FindDuplicatesBoldJLabel[Integer.valueOf(getFieldCountTextField().getText()).intValue()];
		easyModeColumnAliasTitleTextFieldArrays = new FindDuplicatesTextField[Integer.valueOf(getFieldCountTextField().getText()).intValue()];
		easyModeColumnMatchCheckBoxArrays = new FindDuplicatesCheckBox[Integer.valueOf(getFieldCountTextField().getText()).intValue()];
		easyModeMatchingFunctionComboBoxArrays = new FindDuplicatesComboBox[Integer.valueOf(getFieldCountTextField().getText()).intValue()];
		easyModeIgnoreCaseCheckBoxArrays = new FindDuplicatesCheckBox[Integer.valueOf(getFieldCountTextField().getText()).intValue()];
		easyModeIgnoreWhiteSpaceCheckBoxArrays = new FindDuplicatesCheckBox[Integer.valueOf(getFieldCountTextField().getText()).intValue()];
		easyModeIgnoreNonAlphaNumericsCheckBoxArrays = new FindDuplicatesCheckBox[Integer.valueOf(getFieldCountTextField().getText()).intValue()];
		easyModeIgnoreNonAlphasCheckBoxArrays = new FindDuplicatesCheckBox[Integer.valueOf(getFieldCountTextField().getText()).intValue()];
		easyModeIgnoreNonNumericsCheckBoxArrays = new FindDuplicatesCheckBox[Integer.valueOf(getFieldCountTextField().getText()).intValue()];
		easyModeIgnoreVowelsCheckBoxArrays = new FindDuplicatesCheckBox[Integer.valueOf(getFieldCountTextField().getText()).intValue()];
		easyModeIgnoreConsonantsCheckBoxArrays = new FindDuplicatesCheckBox[Integer.valueOf(getFieldCountTextField().getText()).intValue()];
		// Every component is rebuilt from scratch, so settings made on the old rows are dropped.
		easyModePanel.removeAll();
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = InsetsStaticObjects.oneOneOneOneInsets;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		
		// One grid row per column. gridx moves right after each component and is reset to 0 at the
		// end of the row.
		for(int i=0; i < easyModeColumnMatchCheckBoxArrays.length; i++)
		{
			easyModeColumnMatchJLabelLeftArrays[i] = new FindDuplicatesBoldJLabel("       ");
			easyModePanel.add(easyModeColumnMatchJLabelLeftArrays[i], gridBagConstraints);
			gridBagConstraints.gridx = gridBagConstraints.gridx + 1;
			// Row i shows column i + 1, the same 1-based numbering the listeners and the "COLUMN_"
			// names use.
			easyModeColumnAliasTitleTextFieldArrays[i] = new FindDuplicatesTextField(getAliasForColumnNName("COLUMN_" + (i + 1)), 15);
			easyModeColumnAliasTitleTextFieldArrays[i].setToolTipText("Enter the column title.");
			// Alias fields are blue unless black and white only is chosen.
			if(!isDoNotUseColoursJustBlackAndWhite())
			{
				easyModeColumnAliasTitleTextFieldArrays[i].setForeground(Color.BLUE);
			}
			else
			{
				easyModeColumnAliasTitleTextFieldArrays[i].setForeground(Color.BLACK);
			}
			easyModePanel.add(easyModeColumnAliasTitleTextFieldArrays[i], gridBagConstraints);
			// Titles taken from the file's first line or from a database cannot be edited here.
			// The data source names are compared as exact strings.
			if(isFirstLineOfFileContainsColumnTitles || (dataSourceType.equals("MySQL Database")) || (dataSourceType.equals("Oracle Database")) || (dataSourceType.equals("SQL Server Database")))
			{
				easyModeColumnAliasTitleTextFieldArrays[i].setEditable(false);
			}
			easyModeColumnAliasTitleTextFieldArrays[i].addFocusListener(new EasyModeColumnAliasTitleTextFieldFocusListener(i + 1));
			easyModeColumnAliasTitleTextFieldArrays[i].addKeyListener(new EasyModeColumnAliasTitleTextFieldKeyListener(i + 1));
			gridBagConstraints.gridx = gridBagConstraints.gridx + 1;
			easyModeColumnMatchCheckBoxArrays[i] = new FindDuplicatesCheckBox("Match With ", true);
			easyModeColumnMatchCheckBoxArrays[i].setBackground(easyModePanel.getBackground());
			easyModeColumnMatchCheckBoxArrays[i].setToolTipText("De-select if you do not wish to match on this column.");
			easyModePanel.add(easyModeColumnMatchCheckBoxArrays[i], gridBagConstraints);
			easyModeColumnMatchCheckBoxArrays[i].addItemListener(new EasyModeCheckBoxItemListener(i + 1, true));
			gridBagConstraints.gridx = gridBagConstraints.gridx + 1;
			easyModeMatchingFunctionComboBoxArrays[i] = new FindDuplicatesComboBox(ColumnMatchingFunctions.getVoidColumnMatchingFunctions(FindDuplicatesUI.this));
			easyModeMatchingFunctionComboBoxArrays[i].setToolTipText(MatchingFunctionComboBoxRenderer.getHelpTextForColumnMatchingFunction("=()"));
			// "=()" is also the fallback used when advanced mode text gives no matching function,
			// so both modes start from the same choice.
			easyModeMatchingFunctionComboBoxArrays[i].setSelectedItem("=()");
			easyModeMatchingFunctionComboBoxArrays[i].addItemListener(new EasyModeMatchingFunctionComboBoxItemListener(i + 1, false));
			easyModeMatchingFunctionComboBoxArrays[i].addFocusListener(new EasyModeMatchingFunctionComboBoxFocusListener(i + 1));
			easyModeMatchingFunctionComboBoxArrays[i].setRenderer(new MatchingFunctionComboBoxRenderer(FindDuplicatesUI.this));
			easyModePanel.add(easyModeMatchingFunctionComboBoxArrays[i], gridBagConstraints);
			gridBagConstraints.gridx = gridBagConstraints.gridx + 1;
			easyModePanel.add(new FindDuplicatesRedJLabel(" Ignore : "), gridBagConstraints);
			gridBagConstraints.gridx = gridBagConstraints.gridx + 1;
			easyModeIgnoreCaseCheckBoxArrays[i] = new FindDuplicatesCheckBox("Case", false);
			easyModeIgnoreCaseCheckBoxArrays[i].setBackground(easyModePanel.getBackground());
			easyModeIgnoreCaseCheckBoxArrays[i].setToolTipText("Select if you wish to ignore case when matching on this column. If set, then differences in the case of values being compared will be disregarded.");
			easyModePanel.add(easyModeIgnoreCaseCheckBoxArrays[i], gridBagConstraints);
			easyModeIgnoreCaseCheckBoxArrays[i].addItemListener(new EasyModeCheckBoxItemListener(i + 1, false));
			gridBagConstraints.gridx = gridBagConstraints.gridx + 1;
			easyModeIgnoreWhiteSpaceCheckBoxArrays[i] = new FindDuplicatesCheckBox("Space", false);
			easyModeIgnoreWhiteSpaceCheckBoxArrays[i].setBackground(easyModePanel.getBackground());
			easyModeIgnoreWhiteSpaceCheckBoxArrays[i].setToolTipText("Select if you wish to ignore white space when matching on this column. If set, column values will be stripped of all white space characters before they are compared.");
			easyModePanel.add(easyModeIgnoreWhiteSpaceCheckBoxArrays[i], gridBagConstraints);
			easyModeIgnoreWhiteSpaceCheckBoxArrays[i].addItemListener(new EasyModeCheckBoxItemListener(i + 1, false));
			gridBagConstraints.gridx = gridBagConstraints.gridx + 1;
			easyModeIgnoreNonAlphaNumericsCheckBoxArrays[i] = new FindDuplicatesCheckBox("Non AlphaNums", false);
			easyModeIgnoreNonAlphaNumericsCheckBoxArrays[i].setBackground(easyModePanel.getBackground());
			easyModeIgnoreNonAlphaNumericsCheckBoxArrays[i].setToolTipText("Select if you wish to ignore non alpha numeric characters when matching on this column. If set, column values will be stripped of all non alpha numeric characters before they are compared.");
			easyModePanel.add(easyModeIgnoreNonAlphaNumericsCheckBoxArrays[i], gridBagConstraints);
			easyModeIgnoreNonAlphaNumericsCheckBoxArrays[i].addItemListener(new EasyModeCheckBoxItemListener(i + 1, false));
			gridBagConstraints.gridx = gridBagConstraints.gridx + 1;
			easyModeIgnoreNonAlphasCheckBoxArrays[i] = new FindDuplicatesCheckBox("Non Alphas", false);
			easyModeIgnoreNonAlphasCheckBoxArrays[i].setBackground(easyModePanel.getBackground());
			easyModeIgnoreNonAlphasCheckBoxArrays[i].setToolTipText("Select if you wish to ignore non alpha characters when matching on this column. If set, column values will be stripped of all non alpha characters before they are compared.");
			easyModePanel.add(easyModeIgnoreNonAlphasCheckBoxArrays[i], gridBagConstraints);
			easyModeIgnoreNonAlphasCheckBoxArrays[i].addItemListener(new EasyModeCheckBoxItemListener(i + 1, false));
			gridBagConstraints.gridx = gridBagConstraints.gridx + 1;
			easyModeIgnoreNonNumericsCheckBoxArrays[i] = new FindDuplicatesCheckBox("Non Nums", false);
			easyModeIgnoreNonNumericsCheckBoxArrays[i].setBackground(easyModePanel.getBackground());
			easyModeIgnoreNonNumericsCheckBoxArrays[i].setToolTipText("Select if you wish to ignore non numeric characters when matching on this column. If set, column values will be stripped of all non numeric characters before they are compared.");
			easyModePanel.add(easyModeIgnoreNonNumericsCheckBoxArrays[i], gridBagConstraints);
			easyModeIgnoreNonNumericsCheckBoxArrays[i].addItemListener(new EasyModeCheckBoxItemListener(i + 1, false));
			gridBagConstraints.gridx = gridBagConstraints.gridx + 1;
			gridBagConstraints.gridx = gridBagConstraints.gridx + 1;
			easyModeIgnoreVowelsCheckBoxArrays[i] = new FindDuplicatesCheckBox("Vowels", false);
			easyModeIgnoreVowelsCheckBoxArrays[i].setBackground(easyModePanel.getBackground());
			easyModeIgnoreVowelsCheckBoxArrays[i].setToolTipText("Select if you wish to ignore vowels when matching on this column. If set, column values will be stripped of all vowel characters before they are compared.");
			easyModePanel.add(easyModeIgnoreVowelsCheckBoxArrays[i], gridBagConstraints);
			easyModeIgnoreVowelsCheckBoxArrays[i].addItemListener(new EasyModeCheckBoxItemListener(i + 1, false));
			gridBagConstraints.gridx = gridBagConstraints.gridx + 1;
			easyModeIgnoreConsonantsCheckBoxArrays[i] = new FindDuplicatesCheckBox("Consonants", false);
			easyModeIgnoreConsonantsCheckBoxArrays[i].setBackground(easyModePanel.getBackground());
			easyModeIgnoreConsonantsCheckBoxArrays[i].setToolTipText("Select if you wish to ignore consonants when matching on this column. If set, column values will be stripped of all consonant characters before they are compared.");
			easyModePanel.add(easyModeIgnoreConsonantsCheckBoxArrays[i], gridBagConstraints);
			easyModeIgnoreConsonantsCheckBoxArrays[i].addItemListener(new EasyModeCheckBoxItemListener(i + 1, false));
			easyModeColumnMatchJLabelRightArrays[i] = new FindDuplicatesBoldJLabel("       ");
			easyModePanel.add(easyModeColumnMatchJLabelRightArrays[i], gridBagConstraints);
			gridBagConstraints.gridy = gridBagConstraints.gridy + 1;
			gridBagConstraints.gridx = 0;
		}
		easyModePanel.validate();
		easyModePanel.repaint();
	}
	private void helpAboutAction(boolean isSelectMyOtherFreeProgramsTab)
	{
		new HelpAboutDialog(isSelectMyOtherFreeProgramsTab);
	}

    private FindDuplicatesUI() {
        super("FindDuplicateRecords 1.40");
 
        // The new instance is not kept. Only the side effects of its constructor count here.
        new SystemPreferences();
        setLayout(new BorderLayout());
        // Every row of the aliases array is filled with empty strings before updateAliases runs,
        // so no row holds a null entry.
        for (int i = 0; i < getAliasesArray().length; i++)
            Arrays.fill(getAliasesArray()[i], "");
        updateAliases();
        final FindDuplicatesFileJMenu fileMenu = new FindDuplicatesFileJMenu();
        final FindDuplicatesEditJMenu editMenu = new FindDuplicatesEditJMenu();
        final FindDuplicatesViewJMenu viewMenu = new FindDuplicatesViewJMenu();
        final FindDuplicatesTestJMenu testMenu = new FindDuplicatesTestJMenu();
        final FindDuplicatesHelpJMenu helpMenu = new FindDuplicatesHelpJMenu();
        final JMenuBar menuBar = new JMenuBar();
        // Each final menu field is assigned inside its add call, so it is assigned exactly once.
        fileMenu.add(newMenuItem = new FindDuplicatesNewJMenuItem());
        newMenuItem.addActionListener(new NewActionListener());
        newMenuItem.setAccelerator(KeyStroke.getKeyStroke('N', InputEvent.CTRL_MASK));
        fileMenu.addSeparator();
        loadMatchCriteriaMenuItem = new FindDuplicatesLoadMatchCriteriaJMenuItem();
        fileMenu.add(loadMatchCriteriaMenuItem);
        loadMatchCriteriaMenuItem.addActionListener(new LoadMatchCriteriaActionListener());
        loadMatchCriteriaMenuItem.setAccelerator(KeyStroke.getKeyStroke('M', InputEvent.CTRL_MASK));
        loadMatchCriteriaMenuItem.setEnabled(false);
        saveMatchCriteriaMenuItem = new FindDuplicatesSaveMatchCriteriaJMenuItem();
        fileMenu.add(saveMatchCriteriaMenuItem);
        saveMatchCriteriaMenuItem.addActionListener(new SaveMatchCriteriaActionListener());
        saveMatchCriteriaMenuItem.setAccelerator(KeyStroke.getKeyStroke('V', InputEvent.CTRL_MASK));
        saveMatchCriteriaMenuItem.setEnabled(false);
        fileMenu.addSeparator();
        final FindDuplicatesLoadPreviousMatchResultsJMenuItem loadMatchPreviousMatchResultsMenuItem = new FindDuplicatesLoadPreviousMatchResultsJMenuItem();
        fileMenu.add(loadMatchPreviousMatchResultsMenuItem);
        loadMatchPreviousMatchResultsMenuItem.addActionListener(new LoadPreviousMatchResultsActionListener());
        loadMatchPreviousMatchResultsMenuItem.setAccelerator(KeyStroke.getKeyStroke('L', InputEvent.CTRL_MASK));
        final FindDuplicatesLoadPreviousConversionResultsJMenuItem loadPreviouslyExtractedDataMenuItem = new FindDuplicatesLoadPreviousConversionResultsJMenuItem();
        fileMenu.add(loadPreviouslyExtractedDataMenuItem);
        loadPreviouslyExtractedDataMenuItem.addActionListener(new LoadPreviouslyExtractedDataActionListener());
        fileMenu.addSeparator();
        final FindDuplicatesJMenuItem exitMenuItem;
        fileMenu.add(exitMenuItem = new FindDuplicatesJMenuItem("Exit"));
        exitMenuItem.addActionListener(new ExitActionListener());
        final ClassLoader classLoader = getClass().getClassLoader();
        exitMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/fd/ui/icons/ExitApplication16.gif"));
        exitMenuItem.setAccelerator(KeyStroke.getKeyStroke('X', InputEvent.CTRL_MASK));
        editMenu.add(preferencesMenuItem = new FindDuplicatesPreferencesJMenuItem());
        preferencesMenuItem.addActionListener(new PreferencesActionListener());
        preferencesMenuItem.setAccelerator(KeyStroke.getKeyStroke('P', InputEvent.CTRL_MASK));
        editMenu.addSeparator();
        final FindDuplicatesSetLookAndFeelJMenu setLookAndFeelMenu = new FindDuplicatesSetLookAndFeelJMenu();
        editMenu.add(setLookAndFeelMenu);
        // There is one check box for each look and feel installed when the menu is built. Only the
        // one whose name matches the current look and feel starts out checked.
        setLookAndFeelCheckBoxMenuItems = new FindDuplicatesJCheckBoxMenuItem[UIManager.getInstalledLookAndFeels().length];
        for (int i = 0; i < UIManager.getInstalledLookAndFeels().length; i++) {
        	setLookAndFeelCheckBoxMenuItems[i] = new FindDuplicatesJCheckBoxMenuItem(UIManager.getInstalledLookAndFeels()[i].getName(),
                    UIManager.getInstalledLookAndFeels()[i].getName().equals(UIManager.getLookAndFeel().getName()));
            setLookAndFeelMenu.add(setLookAndFeelCheckBoxMenuItems[i]);
            // Separators go between the entries but not after the last one.
            if (i < UIManager.getInstalledLookAndFeels().length - 1)
                setLookAndFeelMenu.addSeparator();
            // Each listener gets its menu index and the look-and-feel class name, so the index
            // must match this array's order.
            setLookAndFeelCheckBoxMenuItems[i]
                    .addActionListener(new SetLookAndFeelActionListener(i, UIManager.getInstalledLookAndFeels()[i]
                            .getClassName()));
        }
        editMenu.addSeparator();
        editMenu.add(editAliasesMenuItem = new FindDuplicatesAliasesJMenuItem());
        editAliasesMenuItem.addActionListener(new AliasesActionListener());
        editAliasesMenuItem.setAccelerator(KeyStroke.getKeyStroke('A', InputEvent.CTRL_MASK));
        editAliasesMenuItem.setEnabled(false);
        editMenu.addSeparator();
        editMenu.add(editEquivalentsMenuItem = new FindDuplicatesEquivalentsJMenuItem());
        editEquivalentsMenuItem.addActionListener(new EquivalentsActionListener());
        editEquivalentsMenuItem.setAccelerator(KeyStroke.getKeyStroke('E', InputEvent.CTRL_MASK));
        editEquivalentsMenuItem.setEnabled(false);
        editMenu.addSeparator();
        FindDuplicatesEditListFileJMenuItem editListFileMenuItem;
        editMenu.add(editListFileMenuItem = new FindDuplicatesEditListFileJMenuItem());
        editListFileMenuItem.addActionListener(new EditListFileActionListener());
        final FindDuplicatesEditRuleFileJMenuItem editRuleFileMenuItem = new FindDuplicatesEditRuleFileJMenuItem();
        editMenu.add(editRuleFileMenuItem);
        editRuleFileMenuItem.addActionListener(new EditRuleFileActionListener());
        editMenu.addSeparator();
        editMenu.add(defaultMenuItem = new FindDuplicatesDefaultsJMenuItem());
        defaultMenuItem.addActionListener(new DefaultButtonActionListener());
        defaultMenuItem.setAccelerator(KeyStroke.getKeyStroke('D', InputEvent.CTRL_MASK));
        defaultMenuItem.setEnabled(false);
        editMenu.addSeparator();
        editMenu.add(tidyDisplayMenuItem = new FindDuplicatesTidyDisplayJMenuItem());
        tidyDisplayMenuItem.addActionListener(new TidyButtonActionListener());
        tidyDisplayMenuItem.setAccelerator(KeyStroke.getKeyStroke('I', InputEvent.CTRL_MASK));
        // The tidy item is enabled only outside easy mode. It reads isEasyMode as it stands at
        // this point in construction.
        tidyDisplayMenuItem.setEnabled(!isEasyMode);
        editMenu.addSeparator();
        editMenu.add(switchModesMenuItem = new FindDuplicatesSwitchModesJMenuItem());
        switchModesMenuItem.addActionListener(new EasyModeButtonActionListener());
        switchModesMenuItem.setAccelerator(KeyStroke.getKeyStroke('O', InputEvent.CTRL_MASK));
        switchModesMenuItem.setEnabled(false);
        final FindDuplicatesRepaintScreenJMenuItem viewRepaintScreenMenuItem = new FindDuplicatesRepaintScreenJMenuItem();
        viewMenu.add(viewRepaintScreenMenuItem);
        viewRepaintScreenMenuItem.addActionListener(new RepaintScreenActionListener());
        viewRepaintScreenMenuItem.setAccelerator(KeyStroke.getKeyStroke('R', InputEvent.CTRL_MASK));
        viewMenu.addSeparator();
        // All three View check boxes and this one start selected. The tab-building code below
        // depends on that starting state.
        viewHelpWindowJCheckBoxMenuItem = new FindDuplicatesJCheckBoxMenuItem("Show Help Window", true);
        viewHelpWindowJCheckBoxMenuItem.setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(),
                "com/cydario/fd/ui/icons/ShowHelpWindow16.gif"));
        viewHelpWindowJCheckBoxMenuItem
                .setToolTipText("Select to show (or de-select to hide) the help window on the right hand side of the screen.");
        viewHelpWindowJCheckBoxMenuItem.addItemListener(new ViewHelpWindowItemListener());
        viewMenu.add(viewHelpWindowJCheckBoxMenuItem);
        viewHelpWindowJCheckBoxMenuItem.setEnabled(false);
        viewMenu.addSeparator();
        viewDuplicateRecordsTabJCheckBoxMenuItem = new FindDuplicatesJCheckBoxMenuItem("Show Duplicate Records Tab",
                true);
        viewDuplicateRecordsTabJCheckBoxMenuItem.setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(),
                "com/cydario/fd/ui/icons/ShowDuplicateRecordsTab16.gif"));
        viewDuplicateRecordsTabJCheckBoxMenuItem
                .setToolTipText("Select to show (or de-select to hide) the duplicate records tab at the bottom of the screen.");
        // Each of the three tab check boxes gets its own instance of the same listener class.
        viewDuplicateRecordsTabJCheckBoxMenuItem.addItemListener(new ViewDuplicateBottomPanelTabsItemListener());
        viewMenu.add(viewDuplicateRecordsTabJCheckBoxMenuItem);
        viewDuplicateRecordsTabJCheckBoxMenuItem.setEnabled(false);
        viewMenu.addSeparator();
        viewConvertedRecordsTabJCheckBoxMenuItem = new FindDuplicatesJCheckBoxMenuItem("Show Converted Records Tab",
                true);
        viewConvertedRecordsTabJCheckBoxMenuItem.setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(),
                "com/cydario/fd/ui/icons/ShowConvertedRecordsTab16.gif"));
        viewConvertedRecordsTabJCheckBoxMenuItem
                .setToolTipText("Select to show (or de-select to hide) the converted records tab at the bottom of the screen.");
        viewConvertedRecordsTabJCheckBoxMenuItem.addItemListener(new ViewDuplicateBottomPanelTabsItemListener());
        viewMenu.add(viewConvertedRecordsTabJCheckBoxMenuItem);
        viewConvertedRecordsTabJCheckBoxMenuItem.setEnabled(false);
        viewMenu.addSeparator();
        viewSearchInformationTabJCheckBoxMenuItem = new FindDuplicatesJCheckBoxMenuItem(
                "Show Search Information Window", true);
        viewSearchInformationTabJCheckBoxMenuItem.setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(),
                "com/cydario/fd/ui/icons/ShowSearchInformationTab16.gif"));
        viewSearchInformationTabJCheckBoxMenuItem
                .setToolTipText("Select to show (or de-select to hide) the search information tab at the bottom of the screen.");
        viewSearchInformationTabJCheckBoxMenuItem.addItemListener(new ViewDuplicateBottomPanelTabsItemListener());
        viewMenu.add(viewSearchInformationTabJCheckBoxMenuItem);
        viewSearchInformationTabJCheckBoxMenuItem.setEnabled(false);
        FindDuplicatesTestJMenuItem testMenuItem;
        testMenu.add(testMenuItem = new FindDuplicatesTestJMenuItem());
        testMenuItem.addActionListener(new TestActionListener());
        testMenuItem.setAccelerator(KeyStroke.getKeyStroke('T', InputEvent.CTRL_MASK));
        final FindDuplicatesHelpJMenuItem helpMenuItem = new FindDuplicatesHelpJMenuItem();
        helpMenuItem.addActionListener(new HelpActionListener());
        helpMenu.add(helpMenuItem);
        helpMenu.addSeparator();
        final FindDuplicatesFunctionsHelpJMenuItem functionsHelpMenuItem = new FindDuplicatesFunctionsHelpJMenuItem();
        functionsHelpMenuItem.addActionListener(new FunctionsHelpButtonActionListener());
        helpMenu.add(functionsHelpMenuItem);
        functionsHelpMenuItem.setAccelerator(KeyStroke.getKeyStroke('H', InputEvent.CTRL_MASK));
        helpMenu.addSeparator();
        final FindDuplicatesEasyModeQuickTutorialJMenuItem easyModeQuickTutorialMenuItem = new FindDuplicatesEasyModeQuickTutorialJMenuItem();
        easyModeQuickTutorialMenuItem.addActionListener(new EasyModeQuickTutorialActionListener());
        helpMenu.add(easyModeQuickTutorialMenuItem);
        easyModeQuickTutorialMenuItem.setAccelerator(KeyStroke.getKeyStroke('Y', InputEvent.CTRL_MASK));
        helpMenu.addSeparator();
        final FindDuplicatesAdvancedModeQuickTutorialJMenuItem advancedModeQuickTutorialMenuItem = new FindDuplicatesAdvancedModeQuickTutorialJMenuItem();
        advancedModeQuickTutorialMenuItem.addActionListener(new AdvancedModeQuickTutorialActionListener());
        helpMenu.add(advancedModeQuickTutorialMenuItem);
        advancedModeQuickTutorialMenuItem.setAccelerator(KeyStroke.getKeyStroke('Q', InputEvent.CTRL_MASK));
        helpMenu.addSeparator();
        final FindDuplicatesQuickTutorialJMenuItem extractDataQuickTutorialMenuItem = new FindDuplicatesQuickTutorialJMenuItem();
        extractDataQuickTutorialMenuItem.addActionListener(new ExtractDataQuickTutorialActionListener());
        helpMenu.add(extractDataQuickTutorialMenuItem);
        helpMenu.addSeparator();
        final FindDuplicatesHelpAboutJMenuItem helpAboutMenuItem = new FindDuplicatesHelpAboutJMenuItem();
        helpAboutMenuItem.addActionListener(new HelpAboutActionListener(false));
        helpMenu.add(helpAboutMenuItem);
        helpMenu.addSeparator();
        final FindDuplicatesHelpAboutMyOtherFreeProgramsJMenuItem helpAboutMyOtherFreeProgramsMenuItem = new FindDuplicatesHelpAboutMyOtherFreeProgramsJMenuItem();
        helpAboutMyOtherFreeProgramsMenuItem.addActionListener(new HelpAboutActionListener(true));
        helpMenu.add(helpAboutMyOtherFreeProgramsMenuItem);
        menuBar.add(fileMenu);
        menuBar.add(editMenu);
        menuBar.add(viewMenu);
        menuBar.add(testMenu);
        menuBar.add(helpMenu);
        setJMenuBar(menuBar);
        final JPanel northPanel = new JPanel(new BorderLayout());
        final JPanel northPanel1_1 = new JPanel(new GridBagLayout());
        // The whole control row sits inside a scroll pane, so it can scroll when it is wider than
        // the frame.
        final FindDuplicatesJScrollPane northPanel1_1ScrollPane = new FindDuplicatesJScrollPane(northPanel1_1);
        northPanel.add("North", northPanel1_1ScrollPane);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // 17 is GridBagConstraints.WEST, so every cell in the north row is left-aligned. This
        // object is shared by every add call below, so later changes to it also affect the button
        // panel.
        gridBagConstraints.anchor = 17;
        gridBagConstraints.insets = InsetsStaticObjects.oneOneOneOneInsets;
        // This label is never added to the screen. It only supplies the font and foreground colour
        // for every titled border, so the border titles match the look of the labels.
        final FindDuplicatesJLabel labelForBorderTitleFont = new FindDuplicatesJLabel("dummy");
        final FindDuplicatesJLabel fileNameLabel = new FindDuplicatesJLabel("Source File");
        northPanel1_1.add(fileNameLabel, gridBagConstraints);
        ++gridBagConstraints.gridx;
        northPanel1_1.add(fileNameTextField, gridBagConstraints);
        ++gridBagConstraints.gridx;
        fileNameTextField.setEditable(false);
        fileNameTextField.setPreferredSize(new Dimension(400, 25));
        fileNameTextField
                .setToolTipText("This is the name of the delimited source file. If blank, click the browse button to select a source file.");
        northPanel1_1.add(fileNameTextField, gridBagConstraints);
        ++gridBagConstraints.gridx;
        northPanel1_1.add(browseFileSystemButton, gridBagConstraints);
        ++gridBagConstraints.gridx;
        browseFileSystemButton
                .setToolTipText("Browse the file system and select the source file to load.");
        browseFileSystemButton.setMnemonic('B');
        browseFileSystemButton.addActionListener(new BrowseFileSystemActionListener());
        fieldDelimiterJLabel = new FindDuplicatesJLabel(" Delimiter ");
        northPanel1_1.add(fieldDelimiterJLabel, gridBagConstraints);
        ++gridBagConstraints.gridx;
        northPanel1_1.add(getFieldDelimiterTextField(), gridBagConstraints);
        ++gridBagConstraints.gridx;
        getFieldDelimiterTextField().setEnabled(false);
        getFieldDelimiterTextField()
                .setToolTipText(
                        "This is what FindDuplicateRecords thinks might be the field delimiter. If it isn't, you can use the Preferences screen (via Edit -> Preferences) to override it. If this field is set to '\\t', this denotes that the field delimiter is a tab character.");
        getFieldDelimiterTextField().setPreferredSize(new Dimension(20, 25));
        northPanel1_1.add(fixedFieldsTextField, gridBagConstraints);
        ++gridBagConstraints.gridx;
        fixedFieldsTextField.setEnabled(false);
        fixedFieldsTextField
                .setToolTipText("These are the start columns for the fixed length fields.");
        fixedFieldsTextField.setPreferredSize(new Dimension(100, 25));
        fieldCountJLabel = new FindDuplicatesJLabel(" Field Count ");
        northPanel1_1.add(fieldCountJLabel, gridBagConstraints);
        ++gridBagConstraints.gridx;
        northPanel1_1.add(getFieldCountTextField(), gridBagConstraints);
        ++gridBagConstraints.gridx;
        getFieldCountTextField().setEnabled(false);
        getFieldCountTextField().setPreferredSize(new Dimension(20, 25));
        getFieldCountTextField()
                .setToolTipText(
                        "Based on the current field delimiter, this is the standard number of fields in a record. However, you can manually override this using the Preferences screen (via Edit -> Preferences).");
        fieldEnclosingCharactersJLabel = new FindDuplicatesJLabel("Field Enclosing Chars ");
        // The default enclosing characters are a double quote and a single quote. The three-column
        // width matches the limit of three given in the tooltip.
        setFieldEnclosingCharactersTextField(new FindDuplicatesTextField("\"'", 3));
        getFieldEnclosingCharactersTextField().setEnabled(false);
        getFieldEnclosingCharactersTextField()
                .setToolTipText(
                        "The current field enclosing characters. You can manually select up to three field enclosing characters by using the Preferences screen (via Edit -> Preferences).");
        // This is stored in a non-final field, unlike most components here. It is the only
        // component created after its own field declaration with a null value.
        filePreviewTextArea = new FindDuplicatesTextArea("", 11, 15);
        filePreviewTextArea
                .setToolTipText("File preview text area. Left click to select a column or right click for menu options.");
        filePreviewScrollPane = new FindDuplicatesJScrollPane(filePreviewTextArea);
        filePreviewScrollPane.setBorder(BorderFactory
                .createTitledBorder(
                        new TitledBorder(""),
                        "File Preview - (Upto First 500 Records) - Left Click To Select Column. Right Click For Menu Options.",
                        TitledBorder.LEFT, TitledBorder.TOP, labelForBorderTitleFont.getFont(),
                        labelForBorderTitleFont.getForeground()));
        filePreviewTextArea.setEditable(false);
        filePreviewTextArea.addMouseListener(new FilePreviewTextAreaMouseAdapter(this));
        final JViewport viewport = filePreviewScrollPane.getViewport();
        viewport.add(filePreviewTextArea);
        filePreviewTextArea.setCaretPosition(0);
        // Colours are applied only when black-and-white mode is off. Otherwise the text area keeps
        // its default look-and-feel colours.
        if (!isDoNotUseColoursJustBlackAndWhite) {
            filePreviewTextArea.setForeground(Color.BLUE);
            filePreviewTextArea.setBackground(SystemColours.NORMAL_PANEL_BACKGROUND_COLOUR);
        }
        northPanel.add("South", filePreviewScrollPane);
        centerPanel = new JPanel(new BorderLayout());
        
        	centerConversionTextAndButtonsPanel = new JPanel(new BorderLayout());
        
        setColumnConversionAndMatchingCriteriaTextArea(new FindDuplicatesTextArea(10, 40));
        getColumnConversionAndMatchingCriteriaTextArea().setEditable(true);
        getColumnConversionAndMatchingCriteriaTextArea().setLineWrap(false);
        getColumnConversionAndMatchingCriteriaTextArea()
                .setToolTipText(
                        "Column conversion and matching criteria text area. Left click to select a column or right click for menu options.");
        getColumnConversionAndMatchingCriteriaTextArea().setSelectedTextColor(Color.BLUE);
        getColumnConversionAndMatchingCriteriaTextArea().addFocusListener(
                new ColumnConversionFocusListener());
        getColumnConversionAndMatchingCriteriaTextArea().addMouseListener(
                new ColumnConversionMouseListener());
        getColumnConversionAndMatchingCriteriaTextArea().addKeyListener(
                new ColumnConversionKeyListener());
        conversionCriteriaTextAreaScrollPane = new FindDuplicatesJScrollPane(
                getColumnConversionAndMatchingCriteriaTextArea());
        conversionCriteriaTextAreaScrollPane
                .setBorder(BorderFactory
                        .createTitledBorder(
                                new TitledBorder(""),
                                "Column Conversion And Matching Criteria. Left click to select a column or right click for menu options.",
                                TitledBorder.LEFT, TitledBorder.TOP, labelForBorderTitleFont
                                        .getFont(), labelForBorderTitleFont.getForeground()));
        easyModePanel = new JPanel(new GridBagLayout());
        // The two rows have equal height. The top row holds either the criteria editor or the
        // easy-mode panel. The bottom row always holds the preview tabs.
        screenAndPreviewScreenPanel = new JPanel(new GridLayout(2, 1));
        duplicateRecordsPreviewTextArea = new FindDuplicatesTextArea("", 10, 30);
        duplicateRecordsPreviewTextArea.setEditable(false);
        duplicateRecordsPreviewTextArea
                .setToolTipText("Any duplicate records (according to the current settings) found in the previewed data will be shown here.");
        duplicateRecordsPreviewTextArea.setText("No duplicate records found in the previewed data.");
        if (!isDoNotUseColoursJustBlackAndWhite) {
            duplicateRecordsPreviewTextArea.setForeground(SystemColours.DATA_COLUMN_MATCHING_FUNCTION_FOREGROUND_COLOUR);
            duplicateRecordsPreviewTextArea.setBackground(SystemColours.DATA_COLUMN_MATCHING_FUNCTION_BACKGROUND_COLOUR);
        }
        duplicateRecordsPreviewScrollPane = new FindDuplicatesJScrollPane(
                duplicateRecordsPreviewTextArea);
        duplicateRecordsPreviewScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(
                ""), "Duplicate Records Found In Preview (Current Settings Applied)",
                TitledBorder.LEFT, TitledBorder.TOP, labelForBorderTitleFont.getFont(),
                labelForBorderTitleFont.getForeground()));
        convertedRecordsPreviewTextArea = new FindDuplicatesTextArea("", 10, 30);
        convertedRecordsPreviewTextArea.setEditable(false);
        convertedRecordsPreviewTextArea
                .setToolTipText("This panel shows how the first 50 previewed records look after all conversion functions above have been applied.");
        convertedRecordsPreviewTextArea.setText("No converted records yet.");
        if (!isDoNotUseColoursJustBlackAndWhite) {
            convertedRecordsPreviewTextArea.setForeground(SystemColours.DATA_CONVERSION_FUNCTION_FOREGROUND_COLOUR);
            convertedRecordsPreviewTextArea.setBackground(SystemColours.DATA_CONVERSION_FUNCTION_BACKGROUND_COLOUR);
        }
        convertedRecordsPreviewScrollPane = new FindDuplicatesJScrollPane(
                convertedRecordsPreviewTextArea);
        convertedRecordsPreviewScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(
                ""), "First 50 Converted Records In Preview (Current Settings Applied)",
                TitledBorder.LEFT, TitledBorder.TOP, labelForBorderTitleFont.getFont(),
                labelForBorderTitleFont.getForeground()));
        searchInformationRecordsPreviewTextArea = new FindDuplicatesTextArea("", 10, 30);
        searchInformationRecordsPreviewTextArea.setEditable(false);
        searchInformationRecordsPreviewTextArea
                .setToolTipText("This panel shows information about the search for duplicate records.");
        searchInformationRecordsPreviewTextArea.setText("No search information yet.");
        if (!isDoNotUseColoursJustBlackAndWhite) {
            searchInformationRecordsPreviewTextArea.setForeground(Color.BLACK);
            searchInformationRecordsPreviewTextArea.setBackground(SystemColours.NORMAL_PANEL_BACKGROUND_COLOUR);
        }
        searchInformationRecordsPreviewScrollPane = new FindDuplicatesJScrollPane(
                searchInformationRecordsPreviewTextArea);
        searchInformationRecordsPreviewScrollPane.setBorder(BorderFactory.createTitledBorder(
                new TitledBorder(""), "Search Information", TitledBorder.LEFT,
                TitledBorder.TOP, labelForBorderTitleFont.getFont(),
                labelForBorderTitleFont.getForeground()));
        bottomPanelTabbedPane = new FindDuplicatesJTabbedPane();
        // These checks read the View menu check boxes, so those boxes must be created before this
        // point. Each box starts selected, so at start all three tabs are added in this order:
        // duplicates, converted, search information.
        if (viewDuplicateRecordsTabJCheckBoxMenuItem.isSelected()) {
            bottomPanelTabbedPane.addTab("Duplicate Records In Preview",
                    duplicateRecordsPreviewScrollPane);
            // The tooltip is set at getTabCount() - 1, which is the tab just added, and it copies
            // that tab's title.
            bottomPanelTabbedPane.setToolTipTextAt(
                	bottomPanelTabbedPane.getTabCount() - 1, bottomPanelTabbedPane
                            .getTitleAt(bottomPanelTabbedPane.getTabCount() - 1));
        }
        if (viewConvertedRecordsTabJCheckBoxMenuItem.isSelected()) {
            bottomPanelTabbedPane.addTab("First 50 Converted Records In Preview",
                    convertedRecordsPreviewScrollPane);
            bottomPanelTabbedPane.setToolTipTextAt(
                	bottomPanelTabbedPane.getTabCount() - 1, bottomPanelTabbedPane
                            .getTitleAt(bottomPanelTabbedPane.getTabCount() - 1));
        }
        if (viewSearchInformationTabJCheckBoxMenuItem.isSelected()) {
            bottomPanelTabbedPane.addTab("Search Information", searchInformationRecordsPreviewScrollPane);
            bottomPanelTabbedPane.setToolTipTextAt(bottomPanelTabbedPane.getTabCount() - 1,
                    bottomPanelTabbedPane.getTitleAt(bottomPanelTabbedPane.getTabCount() - 1));
        }
        extractDataPanel = createExtractDataPanel(labelForBorderTitleFont);
        bottomPanelTabbedPane.addTab(EXTRACT_DATA, extractDataPanel);
        easyModeScrollPane = new FindDuplicatesJScrollPane(easyModePanel);
        easyModeScrollPane.setBorder(BorderFactory
                .createTitledBorder(new TitledBorder(""),
                        "Easy Mode - Select The Columns To Match And How To Match Them",
                        TitledBorder.LEFT, TitledBorder.TOP, labelForBorderTitleFont.getFont(),
                        labelForBorderTitleFont.getForeground()));
        getColumnConversionAndMatchingCriteriaTextArea().setCaretPosition(0);
        final JPanel centerConversionButtonsPanel = new JPanel(new GridBagLayout());
        // The constraints object is reused from the north row, where gridx had been advanced.
        // Resetting it puts the mode button at (0,0). The increment below then leaves gridx at 1,
        // so the find-duplicates button added much later lands to the right of it. The anchor and
        // insets carry over from the north row.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        centerConversionButtonsPanel.setBorder(BorderFactory.createTitledBorder(""));
        easyModeButton = new FindDuplicatesUIEasyModeButton();
        easyModeButton.setMnemonic('D');
        easyModeButton.addActionListener(new EasyModeButtonActionListener());
        easyModeButton.setToolTipText("Change to Advanced Mode.");
        centerConversionButtonsPanel.add(easyModeButton, gridBagConstraints);
        ++gridBagConstraints.gridx;
        // Only the top half differs between the modes. Both branches add bottomPanelTabbedPane
        // second and place the panel in the centre.
        if (!isEasyMode) {
            screenAndPreviewScreenPanel.add(conversionCriteriaTextAreaScrollPane);
            screenAndPreviewScreenPanel.add(bottomPanelTabbedPane);
            centerConversionTextAndButtonsPanel.add("Center", screenAndPreviewScreenPanel);
        }
        else {
            screenAndPreviewScreenPanel.add(easyModeScrollPane);
            screenAndPreviewScreenPanel.add(bottomPanelTabbedPane);
            centerConversionTextAndButtonsPanel.add("Center", screenAndPreviewScreenPanel);
        }
        centerConversionTextAndButtonsPanel.add("South", centerConversionButtonsPanel);
        
        eastTabbedPane = new FindDuplicatesJTabbedPane();
            final JPanel eastConversionsPanel = new JPanel(new BorderLayout());
            final JPanel eastMatchesPanel = new JPanel(new BorderLayout());
            eastTabbedPane.addTab("Conversion Functions", eastConversionsPanel);
            eastTabbedPane.setToolTipTextAt(eastTabbedPane.getTabCount() - 1,
            		eastTabbedPane.getTitleAt(eastTabbedPane.getTabCount() - 1));
            if (!isDoNotUseColoursJustBlackAndWhite()) {
                // The tab indices 0 and 1 are hard-coded to match the add order. If the tabs are
                // reordered, these calls must change too. Each tab's text uses the background
                // colour of its function area.
                eastTabbedPane.setForegroundAt(0, SystemColours.DATA_CONVERSION_FUNCTION_BACKGROUND_COLOUR);
            }
            eastTabbedPane.addTab("Matching Functions", eastMatchesPanel);
            eastTabbedPane.setToolTipTextAt(eastTabbedPane.getTabCount() - 1,
        	eastTabbedPane.getTitleAt(eastTabbedPane.getTabCount() - 1));
            if (!isDoNotUseColoursJustBlackAndWhite()) {
                eastTabbedPane.setForegroundAt(1, SystemColours.DATA_RECORD_MATCHING_FUNCTION_BACKGROUND_COLOUR);
            }
            // The east function tabs are attached only outside easy mode. The function lists below
            // are still built whatever the mode.
            if (!isEasyMode) {
                centerPanel.add("Center", centerConversionTextAndButtonsPanel);
                centerPanel.add("East", eastTabbedPane);
            }
            else
                centerPanel.add("Center",centerConversionTextAndButtonsPanel);
            columnNamesJList = new FindDuplicatesColumnTitlesJList();
            columnNamesJList.addMouseListener(new ColumnNamesJListMouseAdapter(this));
            columnNamesJListScrollPane = new FindDuplicatesJScrollPane(columnNamesJList);
            columnNamesJListScrollPane
                    .setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "Column Names",
                            TitledBorder.LEFT, TitledBorder.TOP, labelForBorderTitleFont.getFont(),
                            labelForBorderTitleFont.getForeground()));
            // The preferred size is set on the list itself, not on its scroll pane.
            columnNamesJList.setPreferredSize(new Dimension(220, 30));
            eastConversionsPanel.add("South", columnNamesJListScrollPane);
            columnMatchingFunctionsJList = new FindDuplicatesColumnMatchingFunctionsJList(this,
                    true);
            columnMatchingFunctionsJList.setListData(columnMatchingFunctionsStringArray);
            columnMatchingFunctionsJList
                    .addMouseListener(new ColumnMatchingFunctionsJListMouseAdapter(this));
            columnMatchingFunctionsJListScrollPane = new FindDuplicatesJScrollPane(
                    columnMatchingFunctionsJList);
            columnMatchingFunctionsJListScrollPane.setBorder(BorderFactory.createTitledBorder(
                    new TitledBorder(""), "Column Matching Functions", TitledBorder.LEFT,
                    TitledBorder.TOP, labelForBorderTitleFont.getFont(),
                    labelForBorderTitleFont.getForeground()));
            eastMatchesPanel.add("Center", columnMatchingFunctionsJListScrollPane);
            columnConversionFunctionsJList = new FindDuplicatesColumnConversionFunctionsJList(true);
            columnConversionFunctionsJList.setListData(columnConversionFunctionsStringArray);
            columnConversionFunctionsJList.addMouseListener(new ColumnConversionFunctionsJListMouseAdapter(
                    this));
            conversionFunctionsJListScrollPane = new FindDuplicatesJScrollPane(
                    columnConversionFunctionsJList);
            conversionFunctionsJListScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(
                    ""), "Column Conversion Functions", TitledBorder.LEFT, TitledBorder.TOP,
                    labelForBorderTitleFont.getFont(), labelForBorderTitleFont.getForeground()));
            eastConversionsPanel.add("Center", conversionFunctionsJListScrollPane);
            recordMatchingFunctionsJList = new FindDuplicatesRecordMatchingFunctionsJList(true);
            recordMatchingFunctionsJList.setListData(recordMatchingFunctionsStringArray);
            recordMatchingFunctionsJList
                    .addMouseListener(new RecordMatchingFunctionsJListMouseAdapter(this));
            rowMatchingFunctionsJListScrollPane = new FindDuplicatesJScrollPane(recordMatchingFunctionsJList);
            rowMatchingFunctionsJListScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(
                    ""), "Record Matching Functions", TitledBorder.LEFT, TitledBorder.TOP,
                    labelForBorderTitleFont.getFont(), labelForBorderTitleFont.getForeground()));
            eastMatchesPanel.add("South", rowMatchingFunctionsJListScrollPane);
        // This is the starting screen state. Only the source-file label, name field and browse
        // button are shown. The delimiter, field-count, enclosing, preview and centre areas stay
        // hidden until other code makes them visible.
        newMenuItem.setEnabled(false);
        preferencesMenuItem.setEnabled(false);
        findDuplicatesButton = new FindDuplicatesUIFindDuplicatesButton();
        findDuplicatesButton.setMnemonic('R');
        findDuplicatesButton.addActionListener(new FindDuplicatesActionListener());
        centerConversionButtonsPanel.add(findDuplicatesButton, gridBagConstraints);
        findDuplicatesButton.setEnabled(false);
        browseFileSystemButton.setVisible(true);
        fieldDelimiterJLabel.setVisible(false);
        getFieldDelimiterTextField().setVisible(false);
        fixedFieldsTextField.setVisible(false);
        fieldCountJLabel.setVisible(false);
        fieldEnclosingCharactersJLabel.setVisible(false);
        getFieldCountTextField().setVisible(false);
        getFieldEnclosingCharactersTextField().setVisible(false);
        filePreviewScrollPane.setVisible(false);
        centerPanel.setVisible(false);
        // These use the string-keyed form of BorderLayout placement. The constraints are "North"
        // and "Center".
        add("North", northPanel);
        add("Center", centerPanel);
        final ActionListener listenerForF1Key = new F1KeyListener();
        // The F1 key is bound on the root pane with WHEN_IN_FOCUSED_WINDOW, so it fires whichever
        // child component has focus. The action command passed to the listener is "command".
        getRootPane().registerKeyboardAction(listenerForF1Key, "command",
                KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Zero is WindowConstants.DO_NOTHING_ON_CLOSE, so the close box does nothing by itself.
        // Closing the window goes only through WindowClosingWindowAdapter, which calls
        // disposeRoutine.
        setDefaultCloseOperation(0);
        addWindowListener(new WindowClosingWindowAdapter(this));
        // The frame nearly fills the screen. It is 20 pixels narrower and 30 pixels shorter than
        // the screen, and it is placed at x = 10. For example, a 1920x1080 screen gives a
        // 1900x1050 frame with a 10-pixel margin on each side.
        final int frameWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth() - 20;
        final int frameHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 30;
        setSize(frameWidth, frameHeight);
        setLocation(10, 0);
        
        // Exit when the maximum heap is far too small, warn when it is merely low
        if (Runtime.getRuntime().maxMemory() / 1024 / 1024 < 64) {
            // The heap size is worked out in whole megabytes with integer division, so the value
            // is rounded down. For example, a maxMemory of 67,000,000 bytes gives 63 MB and takes
            // this exit branch. The message recommends 128 MB, but the checks only compare against
            // 64 and 96.
            FindDuplicatesLogger
                    .showMessage(
                            this,
                            "FindDuplicateRecords recommends a minimum of " + 128
                                    + " Mb of free heap memory.\nAt present only "
                                    + (Runtime.getRuntime().maxMemory() / 1024 / 1024) + " Mb"
                                    + " has been allocated." + "\n" + "\n" + "This is too low to for "
                                    + "FindDuplicateRecords" + " to be able to continue." + "\n" + "\n"
                                    + "Try altering the  '-Xmx[nnn]M'  setting in the file :-" + "\n" + "\n"
                                    + "RunFindDuplicateRecords.bat" + "\n" + "\n" + "to  '-Xmx"
                                    + 128
                                    + "M'  instead and restarting " + "FindDuplicateRecords"
                                    + ".\n\nAlternatively, use one of the other batch files provided to invoke "
                                    + "FindDuplicateRecords" + ".", "Insufficient Heap Memory",
                            JOptionPane.ERROR_MESSAGE);
            // The program ends here with status 1, after the user has closed the error dialog and
            // before the frame is ever made visible.
            System.exit(1);
        }
        else if (Runtime.getRuntime().maxMemory() / 1024 / 1024 < 96) {
            // This runs when the heap is from 64 to 95 MB inclusive. The program keeps going after
            // the information dialog is closed.
            FindDuplicatesLogger
                    .showMessage(
                            this,
                            "FindDuplicateRecords recommends a minimum of " + 128
                                    + " Mb of free heap memory.\nAt present only "
                                    + (Runtime.getRuntime().maxMemory() / 1024 / 1024) + " Mb"
                                    + " has been allocated." + "\n" + "\n" + "FindDuplicateRecords"
                                    + " will continue for now, but you may experience memory shortages." + "\n"
                                    + "\n" + "Altering the  '-Xmx[nnn]M'  setting in the file :-" + "\n" + "\n"
                                    + "RunFindDuplicateRecords.bat" + "\n" + "\n" + "to  '-Xmx"
                                    + 128
                                    + "M'  would remedy this."
									+ "\n\nAlternatively, use one of the other batch files provided to invoke "
									+ "FindDuplicateRecords" + ".",
							"Insufficient Heap Memory", JOptionPane.INFORMATION_MESSAGE);
        }

        final boolean readLastUsedFile = readSystemPreferencesFile();
        // When isEasyMode is false after the preferences are read, it is flipped back to true
        // before easyModeAction can run. If no last-used file was read, the flag stays true and
        // easyModeAction is not called. Either way, the screen was built with the layout chosen at
        // construction time.
        if (!isEasyMode) {
            isEasyMode = !isEasyMode;
            if (readLastUsedFile) {
                easyModeAction();
            }
        }
        // The saved match criteria are loaded automatically only when readSystemPreferencesFile
        // reported a last-used file. This happens after any mode switch above.
        if (readLastUsedFile) {
            autoLoadCurrentMatchCriteriaAction();
        }
        // This uses the same whole-megabyte rounding as the checks above. Any heap under 500 MB
        // turns on conserve-memory mode. For example, an 80 MB heap shows the warning dialog and
        // also sets this flag. Nothing in this constructor sets it back to false.
        if (Runtime.getRuntime().maxMemory() / 1024 / 1024 < 500)
            isConserveMemoryMode = true;
        if (!filePreviewTextArea.getText().equals(""))
            highlightFilePreviewArea(1);
        // The frame is shown only after the layout, preferences and criteria loading are done. Any
        // heap-memory dialog therefore appears before the frame does.
        this.setVisible(true);
        fileNameTextField.setText(fileNameTextField.getText());
        // For example, with the name "C:\a.csv" (length 8), the caret goes to position 7, just
        // before the last character. Math.max keeps the position at 0 or above.
        if (!fileNameTextField.getText().equals(""))
		fileNameTextField.setCaretPosition(Math.max(fileNameTextField.getText().length() - 1, 0)); // Puts caret near the end of the file name

    }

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
        String fileName = chooseFile(FileDirectoriesConstants.FIND_DUPLICATES_LIST_FILES_DIRECTORY);

        if (fileName != null) {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            new EditListFileDialog(FindDuplicatesUI.this, fileName);
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     * A chooser that starts in the directory and shows all files. Returns the chosen file's path
     * with forward slashes, or null when the chooser is cancelled.
     */
    private String chooseFile(String directory) {
        JFileChooser chooser = new JFileChooser(directory);

        LenientFileFilter lenientFileFilter = new LenientFileFilter();
        chooser.setFileFilter(lenientFileFilter);

        int returnVal = chooser.showOpenDialog(FindDuplicatesUI.this);

        if (returnVal == JFileChooser.APPROVE_OPTION) {
            // Backslashes become forward slashes before the path is passed to the dialog.
            return BossCatStrings.replace(chooser.getSelectedFile().getAbsolutePath(), "\\", "/");
        }
        return null;
    }

    /**
     * The extraction panel: the data classes to extract (the rule files in the rule files
     * directory, person full names and postal addresses), how words are found, the lengths of an
     * extracted item, and the Edit Rule File and ExtractData! buttons.
     */
    private JPanel createExtractDataPanel(FindDuplicatesJLabel labelForBorderTitleFont) {
        String[] ruleFiles = new File(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY).list(new RuleFilesFilter());
        ArrayList dataClasses = new ArrayList(Arrays.asList(ruleFiles == null ? new String[0] : ruleFiles));
        Collections.sort(dataClasses);
        dataClasses.addAll(Arrays.asList(PERSON_FULL_NAMES, PERSON_FULL_NAMES_MALE, PERSON_FULL_NAMES_FEMALE, POSTAL_ADDRESSES));
        extractDataClassesComboBox = new FindDuplicatesComboBox(dataClasses.toArray());
        extractDataClassesComboBox.setToolTipText("Select the class of data items to extract from the source file.");

        minimumLengthOfExtractedDataSpinner = new FindDuplicatesJSpinner(new SpinnerNumberModel(3, 1, 1024, 1));
        maximumLengthOfExtractedDataSpinner = new FindDuplicatesJSpinner(new SpinnerNumberModel(60, 1, 1024, 1));
        FindDuplicatesUIEditSelectedRuleFileButton editSelectedRuleFileButton = new FindDuplicatesUIEditSelectedRuleFileButton();
        editSelectedRuleFileButton.addActionListener(new EditSelectedRuleFileActionListener());
        FindDuplicatesUIExtractDataButton extractDataButton = new FindDuplicatesUIExtractDataButton();
        extractDataButton.addActionListener(new ExtractDataActionListener());

        JPanel optionsPanel = new JPanel(new GridLayout(5, 2));
        optionsPanel.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "Extract Data From The Source File",
                TitledBorder.LEFT, TitledBorder.TOP, labelForBorderTitleFont.getFont(), labelForBorderTitleFont.getForeground()));
        optionsPanel.add(new FindDuplicatesJLabel("Data Class To Extract"));
        optionsPanel.add(extractDataClassesComboBox);
        optionsPanel.add(getSearchWholeWordsOnlyCheckBox());
        optionsPanel.add(new FindDuplicatesJLabel(""));
        optionsPanel.add(new FindDuplicatesJLabel("Word Boundary Characters"));
        optionsPanel.add(getWordBoundaryCharactersTextField());
        optionsPanel.add(new FindDuplicatesJLabel("Minimum Length Of Extracted Data"));
        optionsPanel.add(minimumLengthOfExtractedDataSpinner);
        optionsPanel.add(new FindDuplicatesJLabel("Maximum Length Of Extracted Data"));
        optionsPanel.add(maximumLengthOfExtractedDataSpinner);
        JPanel buttonsPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        buttonsPanel.add(editSelectedRuleFileButton);
        buttonsPanel.add(extractDataButton);

        JPanel panel = new JPanel(new BorderLayout());
        panel.add(optionsPanel, BorderLayout.NORTH);
        panel.add(buttonsPanel, BorderLayout.CENTER);
        return panel;
    }

    /**
     * Extracts the items of the selected data class from the open source file, line by line,
     * writes them one a line to ExtractDataResults/[source file name].[data class].txt and opens
     * that file in the extracted data editor.
     */
    private void extractDataAction() {
        final String sourceFileName = fileNameTextField.getText().trim();
        final Object dataClass = extractDataClassesComboBox.getSelectedItem();
        if (sourceFileName.equals("")) {
            FindDuplicatesLogger.showMessage(this, "Browse and load a source file to extract its data items from.",
                    "Nothing To Extract", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        final int minimumLength = ((Integer) minimumLengthOfExtractedDataSpinner.getValue()).intValue();
        final int maximumLength = ((Integer) maximumLengthOfExtractedDataSpinner.getValue()).intValue();
        // Edits made in the rule and list file editors count from this run on.
        BossCatStringsLegalRuleFileMethods.clearAllHashMaps();
        CachedTextFileValuesInFileStaticResourcesHashMap.clear();
        final LinkedHashSet extractedItems = new LinkedHashSet();

        FindDuplicatesProcessObject extractDataProcess = new FindDuplicatesProcessObject() {
            public void runProcess() {
                String[] lines = BossCatReadFile.readWholeFileIntoStringArray(sourceFileName);
                setCurrentProcessPhase("Extracting " + dataClass + " ...");
                setCurrentProcessTotal(lines.length);
                for (int i = 0; i < lines.length && !isProcessCancelledByUser(); i++) {
                    setCurrentProcessNumber(i + 1);
                    extractedItems.addAll(Arrays.asList(extractDataItems(lines[i], dataClass.toString(), minimumLength, maximumLength)));
                }
            }

            public void handleProcessException(Exception exception) {
                FindDuplicatesUI.this.processException(exception);
            }
        };
        ProcessInProgressDialog.createInstance(FindDuplicatesUI.this, extractDataProcess, true).go();
        if (isProcessCancelledByUser()) {
            return;
        }
        if (extractedItems.isEmpty()) {
            FindDuplicatesLogger.showMessage(this, "No data items of class '" + dataClass + "' were found in the source file.",
                    "No Data Found", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        String resultsFileName = FileDirectoriesConstants.EXTRACT_DATA_RESULTS_FILES_DIRECTORY + new File(sourceFileName).getName()
                + "." + dataClass.toString().replaceAll("RuleFileDefines_|\\.txt$|[^A-Za-z0-9_]", "") + ".txt";
        new File(resultsFileName).delete();
        if (BossCatWriteFile.appendTextToFile(resultsFileName, BossCatArrays.toDelimitedString(extractedItems.toArray(), "\n"))) {
            new EditExtractedDataFileDialog(FindDuplicatesUI.this, resultsFileName);
        }
    }

    /**
     * The items of the data class in one line of text. A rule file's items are found as
     * RecordFilterHelper's CONTAINS_DATA_OF_CLASS_ACCORDING_TO_RULES_FILE finds them: phrases of
     * whole words, or any substring when whole words only is off, within the lengths; the longest
     * item found from a start is taken, and the search goes on after it.
     */
    static String[] extractDataItems(String line, String dataClass, int minimumLength, int maximumLength) {
        if (dataClass.equals(POSTAL_ADDRESSES)) {
            return SpecialCaseExtracts.extractAddresses(line, minimumLength, maximumLength);
        }
        if (dataClass.startsWith(PERSON_FULL_NAMES)) {
            String gender = dataClass.equals(PERSON_FULL_NAMES_MALE) ? "MALE" : dataClass.equals(PERSON_FULL_NAMES_FEMALE) ? "FEMALE" : "EITHER";
            return SpecialCaseExtracts.extractPersonFullNames(line, minimumLength, maximumLength, gender);
        }
        String ruleFileName = FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY + dataClass;
        String[] candidates = getSearchWholeWordsOnlyCheckBox().isSelected()
                ? BossCatStrings.getAllWords(line, getWordBoundaryCharactersTextField().getText())
                : line.split("");
        String separator = getSearchWholeWordsOnlyCheckBox().isSelected() ? " " : "";
        ArrayList items = new ArrayList();
        for (int start = 0; start < candidates.length; start++) {
            String item = null;
            int itemEnd = start;
            StringBuffer candidate = new StringBuffer();
            for (int end = start; end < candidates.length && candidate.length() + candidates[end].length() <= maximumLength; end++) {
                candidate.append(end > start ? separator : "").append(candidates[end]);
                if (candidate.length() >= minimumLength && isDataItemsAccordingToRuleFile(candidate.toString(), ruleFileName, minimumLength, maximumLength)) {
                    item = candidate.toString();
                    itemEnd = end;
                }
            }
            if (item != null) {
                items.add(item);
                start = itemEnd;
            }
        }
        return BossCatArrays.toStringArray(items);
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
        PreferencesDialog preferencesDialog = new PreferencesDialog(FindDuplicatesUI.this);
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
        // rerun, so both see the current columns. A cancel keeps the user's rows and criteria.
        if (preferencesDialog.isSaved()) {
            this.updateColumnsJList();
            this.setDefaultsForEasyMode();
            findDuplicateRecordsAction(true);
        }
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
        this.getFieldCountTextField().setText("0");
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
        this.editAliasesMenuItem.setEnabled(false);
        this.editEquivalentsMenuItem.setEnabled(false);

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
   * Checks the criteria text and settings, then runs the search, either as a preview or over the
   * whole source. Any failed check writes a message to the first results tab, gives focus back to
   * the field involved and returns without searching. A full search ends by opening the results
   * dialog and then reruns as a preview.
   */
  private void findDuplicateRecordsAction(final boolean isPreviewOnly) {

    // All three function groups are taken out of test mode before the real search.
    ColumnConversionFunctionsTest.setInTest(false);
    ColumnMatchingFunctionsTest.setInTest(false);
    RecordMatchingFunctionsTest.setInTest(false);

    // set duplicate records text area to empty
    duplicateRecordsPreviewTextArea.setText("");

    // get text area's Highlighter
    Highlighter columnNameHighlighter = duplicateRecordsPreviewTextArea.getHighlighter();
    // remove any highlights, as text may well have been changed  
    columnNameHighlighter.removeAllHighlights();

    // set converted records text area to empty
    convertedRecordsPreviewTextArea.setText("");

    // set search information text area to empty
    searchInformationRecordsPreviewTextArea.setText("");


    // Easy mode writes its settings into the criteria text, and advanced mode copies the text back
    // into the easy mode controls. Either way, the match check boxes read below reflect the
    // current criteria.
    if (isEasyMode) {

      // check all the column names have titles
      // by checking all the entries in the column aliases text field array
      if (easyModeColumnAliasTitleTextFieldArrays != null) {
        for (int i = 0; i < easyModeColumnAliasTitleTextFieldArrays.length; i++) {
          if (easyModeColumnAliasTitleTextFieldArrays[i].getText().trim().equals("")) {
            duplicateRecordsPreviewTextArea.setText("All columns must have a title.");
            viewDuplicateRecordsTabJCheckBoxMenuItem.setSelected(true);
            bottomPanelTabbedPane.setSelectedIndex(0);
            easyModeColumnAliasTitleTextFieldArrays[i].requestFocus();
            return;
          }
        }
      }

      // The title fields are only copied into the aliases while they are editable.
      if (easyModeColumnAliasTitleTextFieldArrays[0].isEditable()) {
        // put the titles typed by the user in the column name aliases array
        for (int i = 0; i < easyModeColumnAliasTitleTextFieldArrays.length; i++) {
          columnNameAliasesStringArray[i] = easyModeColumnAliasTitleTextFieldArrays[i].getText();
        }
        // expand the text in the column preview area, so the titles are aligned over the fields
        if (dataSourceType.equals("Text File With Delimited Fields")) {
          expandPreviewTextByDelimiter();
        } else if (dataSourceType.equals("Text File With Fixed Length Fields")) {
          expandPreviewTextByFixedLengthFields();
        }
      }
      // put the settings in easy mode into the text area as record matching and column matching function lines
      transcribeEasyModeSettingsIntoTextualFunctions();
    } else {
      transcribeAdvancedModeSettingsIntoEasyMode();
    }


    // check at least one of the 'match' checkboxes is 'checked' 
    boolean isAtLeastOneColumnMatched = false;
    // A check box counts as matched when it is selected; with none selected, the search stops
    // here.
    for (int i = 0; i < easyModeColumnMatchCheckBoxArrays.length; i++) {
      if (easyModeColumnMatchCheckBoxArrays[i].isSelected()) {
        isAtLeastOneColumnMatched = true;
        break;
      }
    }
    if (!isAtLeastOneColumnMatched) {
      duplicateRecordsPreviewTextArea.setText("At least one column must be matched.");
      viewDuplicateRecordsTabJCheckBoxMenuItem.setSelected(true);
      bottomPanelTabbedPane.setSelectedIndex(0);
      getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
      return;
    }

    // Notes are started fresh for each run.
    runNotes = new StringBuffer("");

    // initialise 'equivalent' variables before each run
    ColumnConversionFunctions.initialiseEquivalents();

    boolean isAtLeastOneAllFunction = false;
    // Reset for each run. It is read when the preview fields are converted, before the search.
    isThereAnyConversionsAtAll = false;

    // Cleared here and refilled with the aliases that the criteria lines refer to.
    columnNamesReferredToTreeSet.clear();


    // perform basic checks on each line of the column conversion and matching criteria text area
    // check at least one ALL function present and each line starts with a column alias or an ALL function
    // compile a treeset of the columns referenced
    java.util.TreeSet columnsUsedSoFarTreeSet = new java.util.TreeSet();
    String token;
    // Aliases are converted before the text is split into lines, so every check below sees the
    // converted text.
    java.util.StringTokenizer stringTokenizer
            = new java.util.StringTokenizer(convertAliases(getColumnConversionAndMatchingCriteriaTextArea().getText()).trim(), "\n", false);
    java.util.TreeSet checkForDuplicateLinesTreeSet = new java.util.TreeSet();
    while (stringTokenizer.hasMoreTokens()) {

      token = stringTokenizer.nextToken().trim();
      // skip blank lines and comment lines beginning with '#'
      if (token.trim().equals("") || token.trim().startsWith("#")) continue;

      // The comparison is on the trimmed text and is case sensitive. A line is only recorded as
      // seen once it has passed every check in this loop.
      if (checkForDuplicateLinesTreeSet.contains(token.trim())) {
        duplicateRecordsPreviewTextArea.setText(new StringBuffer("The line :\n\n'").append(
                com.cydario.fd.functions.GeneralUseFunctions.splitUpMessage(token, 80, "\n")).append("'").append("\n").append(
                "\n").append("in the 'Column Conversion And Matching Criteria' text area is duplicated.").append(
                "\n").append("\n").append("Please remove the duplication before clicking '").append("FindDuplicateRecords").append(
                "!' again.").toString());
        viewDuplicateRecordsTabJCheckBoxMenuItem.setSelected(true);
        bottomPanelTabbedPane.setSelectedIndex(0);
        getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
        return;
      }

      boolean isTokenStartsWithColumnName = false;
      // find if line starts with a valid column alias or ALL
      // if it does, note the column name referenced
      int indexOfFirstFunction = 0;
      for (int i = 0; i < columnNamesStringArray.length; i++) {
        // An alias only counts when it is followed by a space or a tab, so a COLUMN_1 alias does
        // not match a line starting with COLUMN_10. The 'ALL(' test does not depend on i, so a
        // record matching line is accepted on the first pass, as long as there is at least one
        // column name.
        if (token.trim().toUpperCase().startsWith(
                getAliasForColumnNName(columnNamesStringArray[i].toUpperCase()) + " ")
                || token.trim().toUpperCase().startsWith(
                        getAliasForColumnNName(columnNamesStringArray[i].toUpperCase()) + "\t")
                || token.trim().toUpperCase().startsWith("ALL(")) {
          isTokenStartsWithColumnName = true;
          // note the position where the function part begins
          if (token.trim().toUpperCase().startsWith(
                  getAliasForColumnNName(columnNamesStringArray[i].toUpperCase()) + " ")
                  || token.trim().toUpperCase().startsWith(
                          getAliasForColumnNName(columnNamesStringArray[i].toUpperCase()) + "\t")) {
            // The functions start right after the alias. For an 'ALL(' line this stays 0, so the
            // whole line, including the ALL function, is passed on to be split into functions.
            indexOfFirstFunction = getAliasForColumnNName(columnNamesStringArray[i]).length();
            // add column name to the treeset of referenced columns
            columnNamesReferredToTreeSet.add(
                    getAliasForColumnNName(columnNamesStringArray[i].toUpperCase()));
          }
          break;
        }
      }
      if (!isTokenStartsWithColumnName) {
        duplicateRecordsPreviewTextArea.setText(new StringBuffer(
                "The line :\n\n'").append(
                com.cydario.fd.functions.GeneralUseFunctions.splitUpMessage(token, 80, "\n")).append("'").append("\n").append(
                "\n").append("in the 'Column Conversion And Matching Criteria' text area does not start with a legal column name or 'ALL('.").toString());
        viewDuplicateRecordsTabJCheckBoxMenuItem.setSelected(true);
        bottomPanelTabbedPane.setSelectedIndex(0);
        getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
        return;
      }

      // getColumnConversionAndMatchingFunctionsFromToken returns null when the line holds no
      // functions, and the line is rejected.
      String[] conversionAndMatchingFunctions = getColumnConversionAndMatchingFunctionsFromToken(
              token.substring(indexOfFirstFunction).trim());
      if (conversionAndMatchingFunctions == null) {
        duplicateRecordsPreviewTextArea.setText(new StringBuffer("The line :\n\n").append(
                com.cydario.fd.functions.GeneralUseFunctions.splitUpMessage(token, 80, "\n")).append("\n").append("\n").append("in the 'Column Conversion And Matching Criteria' text area contains no functions.").toString());
        viewDuplicateRecordsTabJCheckBoxMenuItem.setSelected(true);
        bottomPanelTabbedPane.setSelectedIndex(0);
        getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
        return;
      }
      for (int i = 0; i < conversionAndMatchingFunctions.length; i++) {
        if (!validateColumnConversionsOrMatchingFunction(conversionAndMatchingFunctions[i])) {
          duplicateRecordsPreviewTextArea.setText(new StringBuffer(
                  "The line :\n\n'").append(
                  com.cydario.fd.functions.GeneralUseFunctions.splitUpMessage(token, 80, "\n")).append("'").append(
                  "\n").append("\n").append(
                  "in the 'Column Conversion And Matching Criteria' text area contains an invalid function :-").append("\n").append("\n").append(
                  conversionAndMatchingFunctions[i]).toString());
          viewDuplicateRecordsTabJCheckBoxMenuItem.setSelected(true);
          bottomPanelTabbedPane.setSelectedIndex(0);
          getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
          return;
        }
      }

      // Setting this on any single line is enough to pass the check that follows the loop.
      for (int i = 0; i < conversionAndMatchingFunctions.length; i++) {
        if (isRecordMatchingFunction(
                conversionAndMatchingFunctions[i].toUpperCase().trim())) {
          isAtLeastOneAllFunction = true;
          break;
        }
      }

      for (int i = 0; i < conversionAndMatchingFunctions.length; i++) {
        if (!isArgumentsCountAndTypeCorrect(conversionAndMatchingFunctions[i].trim())) {
          viewDuplicateRecordsTabJCheckBoxMenuItem.setSelected(true);
          bottomPanelTabbedPane.setSelectedIndex(0);


          duplicateRecordsPreviewTextArea.setText(new StringBuffer("The line :\n\n'").append(
                  com.cydario.fd.functions.GeneralUseFunctions.splitUpMessage(token, 80, "\n")).append("'").append("\n").append(
                  "\n").append("in the 'Column Conversion And Matching Criteria' text area contains an invalid function :-").append(
                  "\n").append("\n").append(conversionAndMatchingFunctions[i]).append("\n").append("\n").append(
                  "The parameter count is incorrect, one of the parameters is the wrong type, the enclosing\n").append(
                  "brackets are not balanced, the function is not valid or has some other error.").append("\n\n").append(
                  "Parameters should be separated by commas.").toString());

          getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
          return;
        }
      }

      // a column entry must contain at least one column matching function
      if (isLineStartsWithAColumnAliasName(token.trim().toUpperCase())) {
        boolean isAtLeastOneColumnMatchingFunction = false;
        for (int j = 0; j < conversionAndMatchingFunctions.length; j++) {
          if (isMatchingFunction(conversionAndMatchingFunctions[j])) {
            isAtLeastOneColumnMatchingFunction = true;
            break;
          }
        }
        if (!isAtLeastOneColumnMatchingFunction) {
          viewDuplicateRecordsTabJCheckBoxMenuItem.setSelected(true);
          bottomPanelTabbedPane.setSelectedIndex(0);
          duplicateRecordsPreviewTextArea.setText(new StringBuffer(
                  "The entry :\n\n'").append(token).append("'").append("\n\n").append(
                  "does not contain any Column Matching Functions - such as =() for example.").append(
                  "\n\n").append(
                  "At least one 'Column Matching Function' entry is required in this entry.").append(
                  "\n").append("\n").toString());
          getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
          return;
        }
      }

      // an exclusive column matching function cannot be combined with other column matching functions
      for (int j = 0; j < ColumnMatchingFunctions.getExclusiveMatchingfunctions().length; j++) {

        if (isLineStartsWithAColumnAliasName(token.trim().toUpperCase())) {
          boolean isExclusiveColumnMatchingFunctionPresent = false;
          boolean isAtLeastOneOtherNonExactMatchColumnMatchingFunctionPresent = false;
          for (int i1 = 0; i1 < conversionAndMatchingFunctions.length; i1++) {
            if (isMatchingFunction(conversionAndMatchingFunctions[i1])) {
              // Each function is upper-cased and stripped of all white space before it is compared
              // with the exclusive list, so spacing inside the brackets makes no difference. One
              // exclusive function together with any different matching function rejects the line.
              if (!(BossCatRemoveCharactersFromString.removeAllWhiteSpace((conversionAndMatchingFunctions[i1]).toUpperCase().trim()).equals(ColumnMatchingFunctions.getExclusiveMatchingfunctions()[j]))) {
                isAtLeastOneOtherNonExactMatchColumnMatchingFunctionPresent = true;
              }
            }
            if (isMatchingFunction(conversionAndMatchingFunctions[i1])) {
              if (BossCatRemoveCharactersFromString.removeAllWhiteSpace((conversionAndMatchingFunctions[i1]).toUpperCase().trim()).equals(ColumnMatchingFunctions.getExclusiveMatchingfunctions()[j])) {
                isExclusiveColumnMatchingFunctionPresent = true;
              }
            }
          }
          if (isExclusiveColumnMatchingFunctionPresent && isAtLeastOneOtherNonExactMatchColumnMatchingFunctionPresent) {
            duplicateRecordsPreviewTextArea.setText(new StringBuffer(
                    "The entry :\n\n'").append(token).append("'").append("\n\n").append(
                    "contains the exclusive function : ").append("\n\n").append(
                    "'").append(ColumnMatchingFunctions.getExclusiveMatchingfunctions()[j]).append("'").append(
                    "\n\n").append(
                    "... as well as other column matching functions.").append(
                    "\n\n").append(
                    "When an exclusive column matching function is present, no other column matching").append(
                    "\n").append(
                    "functions can be used. Please remove the other column matching functions.").append(
                    "\n").append("\n").toString());
            viewDuplicateRecordsTabJCheckBoxMenuItem.setSelected(true);
            bottomPanelTabbedPane.setSelectedIndex(0);
            getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
            return;
          }
        }
      } // next exclusive function


      // check that column's alias isn't mentioned more than once in the conversion and matching section 
      if (isLineStartsWithAColumnAliasName(token.trim().toUpperCase())) {
        String t = token.trim().toUpperCase();
        String s = getColumnAliasNameFromLine(t);
        // Aliases are compared upper-cased, so each column may have only one entry whatever its
        // case.
        if (columnsUsedSoFarTreeSet.contains(s)) {
          duplicateRecordsPreviewTextArea.setText(new StringBuffer(
                  "There is more than one entry for column :\n\n'").append(s).append(
                  "'").append("\n\n").append(
                  "Only one entry is allowed for each column title.").toString());
          viewDuplicateRecordsTabJCheckBoxMenuItem.setSelected(true);
          bottomPanelTabbedPane.setSelectedIndex(0);
          getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
          return;
        }

        columnsUsedSoFarTreeSet.add(s);
      }


      // check the equivalents file case against the preceding case conversion function
      if (ColumnConversionFunctions.isEquivsFunctionPresent(
              token.trim())) {

        String equivalentsFileName = ColumnConversionFunctions.getEquivalentsFileFromToken(
                token.trim());
        String equivalentsFileCase = ColumnConversionFunctions.getEquivalentsFileCase(
                equivalentsFileName);
        String functionsUsedUpToEquivsEntry = ColumnConversionFunctions.getFunctionsPriorToEquivsToken(
                token.trim());
        String potentialCaseConversionFunction = ColumnConversionFunctions.getPotentialCaseConversionFunction(
                equivalentsFileCase);

        // The case warning is only shown for a full search. Preview runs never prompt, so the
        // preview rerun at the end of a full search does not ask again.
        if ((!ColumnConversionFunctions.isCaseToFunctionPresentAndMatching(
                functionsUsedUpToEquivsEntry, equivalentsFileCase))
                && !isPreviewOnly) {


          int optionChosen
                  = com.cydario.fd.functions.FindDuplicatesLogger.logAndShowJOptionPaneConfirmDialog(
                          FindDuplicatesUI.this,
                          new StringBuffer(
                          "On the line :-").append("\n").append("\n").append(
                          "'").append(token.trim()).append("'").append(
                          "\n").append("\n").append(
                          "The equivalents file :- ").append("\n").append("\n").append(
                          equivalentsFileName).append("\n").append("\n").append(
                          "consists largely of data which is in "
                          + equivalentsFileCase.toLowerCase() + " case.").append("\n").append("\n").append(
                          "However, the case conversion function '").append(
                          potentialCaseConversionFunction).append("' has not been used."
                          + "\n").append(
                          "This might lead to potential matches being missed.").append(
                          "\n").append("\n").append(
                          "You may wish to include a case conversion function such as '").append(
                          potentialCaseConversionFunction).append("' in this line."
                          + "\n").append("\n").append(
                          "Do you wish to continue the search anyway ?").toString(),
                          new StringBuffer("Missing '").append(
                          potentialCaseConversionFunction).append(
                          "' Function ?").toString(),
                          javax.swing.JOptionPane.YES_NO_OPTION);

          // Only an explicit No stops the search. Closing the dialog returns
          // JOptionPane.CLOSED_OPTION, and the search then continues.
          if (optionChosen == javax.swing.JOptionPane.NO_OPTION) {
            return;
          }
        }
      }

      // add as a 'checked' line
      checkForDuplicateLinesTreeSet.add(token.trim());

    } // end while
    
    
    // At least one line in the whole text must contain an ALL( record matching function.
    if (!isAtLeastOneAllFunction) {
      duplicateRecordsPreviewTextArea.setText(
              "At least one 'Record Matching Function' entry is required.\n\nA Record Matching Function is any function beginning 'ALL('.");
      viewDuplicateRecordsTabJCheckBoxMenuItem.setSelected(true);
      bottomPanelTabbedPane.setSelectedIndex(0);
      getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
      return;
    }

    // Integer.parseInt throws NumberFormatException if the field count text is not a whole number.
    // The maximum is 500 columns.
    if (Integer.parseInt(fieldCountTextField.getText()) > 500) {
      duplicateRecordsPreviewTextArea.setText(
              "Sorry, the maximum number of columns allowed in a source file record\nfor the current version of FindDuplicateRecords is 500.\n\nPlease reduce the number of fields in the source file.\n");
      viewDuplicateRecordsTabJCheckBoxMenuItem.setSelected(true);

      bottomPanelTabbedPane.setSelectedIndex(0);

      getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
      return;
    }


    // The criteria arrays are only built once every line has passed the checks above. All of the
    // checks below read these arrays.
    initialiseConversionAndMatchingCriteriaArrays();



    // ALL() already covers every column, so an ALL(COLUMN_N, ...) line alongside it would be
    // redundant.
    if (com.cydario.fd.functions.RecordMatchingFunctions.isAllFunctionContainsColumnsAndAll(recordMatchingCriteriaStringArray)) {
      duplicateRecordsPreviewTextArea.setText(
              "The  ALL()  function cannot exist together with an  ALL(COLUMN_N, ...)  function.\n\nAt least one of them is redundant.");
      viewDuplicateRecordsTabJCheckBoxMenuItem.setSelected(true);
      bottomPanelTabbedPane.setSelectedIndex(0);
      getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
      return;
    }

    // only one ALL(...) entry is allowed for each unique set of columns
    if (com.cydario.fd.functions.RecordMatchingFunctions.isAllFunctionContainsSameColumnsAsAnother(recordMatchingCriteriaStringArray)) {
      duplicateRecordsPreviewTextArea.setText(
              "Two record matching functions contain the same COLUMN_N entries.\n\nOnly one ALL(COLUMN_N, ...) entry is allowed for each unique set of column names.\n\n");
      viewDuplicateRecordsTabJCheckBoxMenuItem.setSelected(true);
      bottomPanelTabbedPane.setSelectedIndex(0);
      getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
      return;
    }


    String columnsNotReferencedInAllSection
            = com.cydario.fd.functions.RecordMatchingFunctions.isAllMatchingColumnsNotReferencedInAllSection(FindDuplicatesUI.this,
                    columnMatchingCriteriaStringArray,
                    recordMatchingCriteriaStringArray);

    // An empty result means every column with matching functions is used by some record matching
    // line.
    if (!columnsNotReferencedInAllSection.equals("")) {
      duplicateRecordsPreviewTextArea.setText(
              new StringBuffer(
              "The following columns are referenced in the column matching section, but"
              + "\n" + "are not referenced in the record matching section.").append(
              "\n").append("\n").append(
              com.cydario.fd.functions.GeneralUseFunctions.splitUpMessage(columnsNotReferencedInAllSection, 80, "\n")).append(
              "\n").append("\n").append(
              "Either the record matching section is missing these entries or they are not").append(
              "\n").append(
              "required in the column matching section.").toString());
      viewDuplicateRecordsTabJCheckBoxMenuItem.setSelected(true);
      bottomPanelTabbedPane.setSelectedIndex(0);
      getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
      return;
    }

    // check all matches are not set to 'always match' for any record matching function
    if (com.cydario.fd.functions.RecordMatchingFunctions.isAllMatchesSetToAlwaysMatchForAnyOneRecordMatchingFunction(FindDuplicatesUI.this, columnMatchingCriteriaStringArray, recordMatchingCriteriaStringArray)) {
      duplicateRecordsPreviewTextArea.setText(
              "All column matching clauses referenced within a record matching function"
              + "\n"
              + "are set to ALWAYS(). This will result in the whole data set being returned."
              + "\n\n"
              + "If this is what is required, then simply copy the existing source file to another file.");
      viewDuplicateRecordsTabJCheckBoxMenuItem.setSelected(true);
      bottomPanelTabbedPane.setSelectedIndex(0);
      getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
      return;
    }



    // find column matching functions that could be replaced by more efficient ones
    String inefficientColumnMatchingFunctionsMessage =
            com.cydario.fd.functions.ColumnMatchingFunctions.getMatchingFunctionsThatCouldBeMadeMoreEfficient(
            FindDuplicatesUI.this,
            columnMatchingCriteriaStringArray,
            getColumnConversionAndMatchingCriteriaTextArea().getText());

    // if any exist and this is not a preview run
    if (!inefficientColumnMatchingFunctionsMessage.trim().equals("") && !isPreviewOnly) {
      // prompt the user to accept the more efficient replacements

      int optionChosen
              = com.cydario.fd.functions.FindDuplicatesLogger.logAndShowJOptionPaneConfirmDialog(
                      FindDuplicatesUI.this,
                      new StringBuffer(
                      "The following COLUMN_N entries could be replaced / rewritten with a more efficient"
                      + "\n" + "entry, which would speed up processing.").append("\n").append("\n").append(
                      inefficientColumnMatchingFunctionsMessage).append("\n").append("\n").append(
                      "Do you want to use the suggested replacements ?").append("\n").append(
                      "\n").append("If so, the changes will be made for you, but you will need to restart the search.").append(
                      "\n").append(
                      "If not, then the search will proceed as normal, but will be slower.").append("\n").append("\n").append(
                      "Do you want to use the suggested replacements ?").append("\n").append("\n").toString(),
                      "Accept Suggested Replacements ?",
                      javax.swing.JOptionPane.YES_NO_OPTION);

      // Yes rewrites the criteria text and stops. The user has to start the search again with the
      // new text. No carries on with the original criteria.
      if (optionChosen == javax.swing.JOptionPane.YES_OPTION) {

        String[] s = com.cydario.bosscat.BossCatStrings.getAllFields(inefficientColumnMatchingFunctionsMessage, "\n");
        // the message lines come in pairs: the current entry followed by its replacement
        String newTextAreaText = getColumnConversionAndMatchingCriteriaTextArea().getText();
        // The message lines come in pairs, an entry followed by its replacement. The extra i++ in
        // the body steps over the replacement line, so each pair is applied once. The bound
        // s.length - 1 keeps s[i + 1] in range, and a blank line moves on by only one, which
        // brings the loop back in step with the next pair.
        for (int i = 0; i < s.length - 1; i++) {
          if (!s[i].trim().equals("")) {
            // replace with cell i and i+1
            newTextAreaText = com.cydario.bosscat.BossCatStrings.replace(newTextAreaText, s[i], s[i + 1]);
            i++;
          }
        }
        getColumnConversionAndMatchingCriteriaTextArea().setText(newTextAreaText);

        // the user needs to restart the search
        return;

      }
      // otherwise the search proceeds as normal
    }


    boolean isPossibleSlowRun = true;

    // Above 1000 records, a search is flagged as possibly slow unless equals-type matching (=(),
    // EQUALS() or EXACT()) can narrow it down. For ALL(), one such column anywhere is enough.
    if (approxNumberOfRecordsForDiskBasedMethod > 1000) {

      if (recordMatchingCriteriaStringArray[0].equals("ALL()")) {
        // go through column matching functions and see if any are equals-type functions
        for (int i = 0; i < columnMatchingCriteriaStringArray.length; i++) {
          // A column whose first entry is empty has no matching functions. Within a column, the
          // first empty entry ends its list of functions.
          if (!columnMatchingCriteriaStringArray[i][0].equals("")) {
            for (int j = 0; j < columnMatchingCriteriaStringArray[i].length; j++) {
              if (columnMatchingCriteriaStringArray[i][j].equals("")) break;
              if (columnMatchingCriteriaStringArray[i][j].equals("=()")
                      || columnMatchingCriteriaStringArray[i][j].equals("EQUALS()")
                      || columnMatchingCriteriaStringArray[i][j].equals("EXACT()")) {
                isPossibleSlowRun = false;
                break;
              }
            } // next column matching function
          }
        } // next column
      } else {
        // When there are ALL(COLUMN_N, ...) lines, every record matching line needs at least one
        // of its own columns with an equals-type function. One line without such a column flags
        // the whole run as possibly slow.
        isPossibleSlowRun = false;
        for (int i = 0; i < recordMatchingCriteriaStringArray.length; i++) {

          // An empty entry ends the list of record matching lines.
          if (recordMatchingCriteriaStringArray[i].equals("")) break;

          int[] columnNumbers
                  = com.cydario.fd.functions.RecordMatchingFunctions.getColumnNumbersFromRecordMatchingSectionLine(
                          recordMatchingCriteriaStringArray[i]);

          // each line of the record matching section needs at least one of its columns
          // to have an equals-type column matching function, otherwise the search may be slow
          boolean isAtLeastOneColumnOk = false;
          for (int j = 0; j < columnNumbers.length; j++) {
            // for each column matching function for this column
            for (int k = 0; k < columnMatchingCriteriaStringArray[columnNumbers[j]].length; k++) {
              if (columnMatchingCriteriaStringArray[columnNumbers[j]][k].equals("=()")
                      || columnMatchingCriteriaStringArray[columnNumbers[j]][k].equals("EQUALS()")
                      || columnMatchingCriteriaStringArray[columnNumbers[j]][k].equals("EXACT()")) {
                // if at least one column found to be ok, this line passes
                isAtLeastOneColumnOk = true;
                break;
              }
            } // next column matching function
            if (isAtLeastOneColumnOk == true) break; // break from scanning this line as it is ok
          }

          if (isAtLeastOneColumnOk == false) {
            isPossibleSlowRun = true;
            break;
          }

        } // next line in record matching section

      } // end if - all function

      // The slow-search prompt is also skipped for previews.
      if (isPossibleSlowRun && !isPreviewOnly) {
        int optionChosen = com.cydario.fd.functions.FindDuplicatesLogger.logAndShowJOptionPaneConfirmDialog(
                FindDuplicatesUI.this,
                new StringBuffer(
                "Looking at the matching functions and the number of records in the source file,"
                + "\n").append(
                "it looks like this search might be slow.").append("\n").append("\n").append(
                "(It may speed up as the search progresses).").append("\n").append("\n").append(
                "Do you wish to continue anyway ?").toString(),
                "Continue Possibly Slow Search ?",
                javax.swing.JOptionPane.YES_NO_OPTION);

        if (optionChosen == javax.swing.JOptionPane.NO_OPTION) {
          return;
        }
      } // end if
    }


    // if more than 250 records in source file
    if (approxNumberOfRecordsForDiskBasedMethod > 250) {
      //and the all function is used
      if (recordMatchingCriteriaStringArray[0].equals("ALL()")) {
        int fieldCountAsInteger = Integer.valueOf(getFieldCountTextField().getText().trim()).intValue();
        boolean[] isMatchedEqualsArray = new boolean[fieldCountAsInteger]; // all false
        Arrays.fill(isMatchedEqualsArray, false);
        // note the columns that use an equals-type column matching function
        for (int i = 0; i < columnMatchingCriteriaStringArray.length; i++) {
          if (!columnMatchingCriteriaStringArray[i][0].equals("")) {
            for (int j = 0; j < columnMatchingCriteriaStringArray[i].length; j++) {
              if (columnMatchingCriteriaStringArray[i][j].equals("")) {
                break;
              }
              if (columnMatchingCriteriaStringArray[i][j].equals("=()")
                      || columnMatchingCriteriaStringArray[i][j].equals("EQUALS()")
                      || columnMatchingCriteriaStringArray[i][j].equals("EXACT()")) {
                isMatchedEqualsArray[i] = true; // note an equals
                break;
              }
            } // next column matching function
          }
        } // next column

        // Only the delimited type takes its delimiter from the text field. The other source types
        // use an empty delimiter.
        if (dataSourceType.equals("Text File With Delimited Fields")) {
          setCalculatedDelimiter(getFieldDelimiterTextField().getText().length() > 0 ? getFieldDelimiterTextField().getText() : "");
        } else if (dataSourceType.equals("Text File With Fixed Length Fields")) {
          setCalculatedDelimiter("");
        } else if (dataSourceType.equals("MySQL Database")) {
          setCalculatedDelimiter("");
        } else if (dataSourceType.equals("Oracle Database")) {
          setCalculatedDelimiter("");
        } else if (dataSourceType.equals("SQL Server Database")) {
          setCalculatedDelimiter("");
        }


        // split each previewed line (except the title line) into fields and convert the equals-matched columns
        String[] fieldsAsStringsArray;

        java.util.StringTokenizer stringTokenizer1
                = new java.util.StringTokenizer(filePreviewTextArea.getText(), "\n\r", false);


        String fieldSeparatorAsString;
        while (stringTokenizer1.hasMoreTokens()) {
          fieldSeparatorAsString = stringTokenizer1.nextToken();
          // Blank lines and the title line, which starts with the COLUMN_1 alias followed by a
          // space, are not treated as records.
          if (!fieldSeparatorAsString.trim().equals("") && !fieldSeparatorAsString.startsWith(getAliasForColumnNName("COLUMN_1") + " ")) {

            String lineRead = fieldSeparatorAsString;
            fieldsAsStringsArray = null;
            if (dataSourceType.equals("Text File With Delimited Fields")) {
              fieldsAsStringsArray = com.cydario.bosscat.BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(
                      lineRead, getCalculatedDelimiter(),
                      fieldEnclosingCharactersTextField.getText());
            } else if (dataSourceType.equals("Text File With Fixed Length Fields")) {

              fieldsAsStringsArray = com.cydario.bosscat.BossCatStrings.getAllFixedLengthFieldsFromString(lineRead, fixedFieldStartPositionsIntArray);

            } else if (dataSourceType.equals("MySQL Database")) {
            } else if (dataSourceType.equals("Oracle Database")) {
            } else if (dataSourceType.equals("SQL Server Database")) {
            }
            // A line whose field count differs from the declared count is left unconverted.
            if (fieldsAsStringsArray.length == fieldCountAsInteger) {

              if (isThereAnyConversionsAtAll) {

                for (int i = 0; i < fieldsAsStringsArray.length; i++) {

                  // Only columns that have a conversion and also use an equals-type matching
                  // function are converted here.
                  if (isConvertColumnBooleanArray[i] && isMatchedEqualsArray[i]) {
                    fieldsAsStringsArray[i] = convert(
                            fieldsAsStringsArray[i],
                            i,
                            1);
                  }
                }

              } // end if - conversions present at all

            } // end if - field count ok  

          } // end if - line not a blank line
        } // end while - more lines in text area

      } // end if - all function present


    } // end if - more than 250 records


    // Cleared before every run, so a cancel from an earlier run does not end this one.
    setProcessCancelledByUser(false);

    // set file ready for match results
    java.io.File resultsFile = new java.io.File(getDefaultMatchResultsFileName().trim());

    // if file exists and not writable, or did exist and could not be deleted; a preview writes no
    // results file, so it leaves the last full search's file alone
    if (!isPreviewOnly && ((resultsFile.exists() && !resultsFile.canWrite()) || (resultsFile.exists() && !resultsFile.delete()))) {

      duplicateRecordsPreviewTextArea.setText(
              new StringBuffer("The previous results file :-").append(
              "\n").append(
              "\n").append(getDefaultMatchResultsFileName()).append(
              "\n").append(
              "\n").append("exists but is not writable. Please remove this file by hand clicking '").append("FindDuplicateRecords").append("!' again.").toString());
      viewDuplicateRecordsTabJCheckBoxMenuItem.setSelected(true);
      bottomPanelTabbedPane.setSelectedIndex(0);
      getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
      return;
    }

    // reset error flag
    isSearchErrorOccurred = false;

    setRecordsWithErrors(0);
    setMatchingRecords(0);

    // Starting at Integer.MAX_VALUE means the first group size always becomes the minimum; the
    // maximum starts at 0 for the same reason.
    minMembersInAnyMatchingGroup = Integer.MAX_VALUE;
    maxMembersInAnyMatchingGroup = 0;

    viewDuplicateRecordsTabJCheckBoxMenuItem.setSelected(true);
    // update tab title to reflect no matches yet
    bottomPanelTabbedPane.setTitleAt(0, "Duplicate Records In Preview");


    // save advanced mode caret position
    int advancedModeCaretPosition = getColumnConversionAndMatchingCriteriaTextArea().getCaretPosition();


    // A full run goes through a process object shown by a progress dialog, and its exceptions go
    // to processException. A preview run calls doMatchingProcess directly on the current thread.
    if (!isPreviewOnly) {

      // run the matching process while a progress dialog is shown
      FindDuplicatesProcessObject findDuplicatesProcessObject = new FindDuplicatesProcessObject() {

        public void runProcess() {
          FindDuplicatesUI.this.doMatchingProcess(isPreviewOnly);
        }

        public void handleProcessException(Exception exception) {
          FindDuplicatesUI.this.processException(exception);
        }
      };

      ProcessInProgressDialog processInProgressDialog = ProcessInProgressDialog.createInstance(FindDuplicatesUI.this, findDuplicatesProcessObject, true);
      processInProgressDialog.go();
      // Repaints the frame once the process dialog has returned.
      repaint();

    } else {
      doMatchingProcess(isPreviewOnly);
    }

    // restore advanced mode caret position
    getColumnConversionAndMatchingCriteriaTextArea().setCaretPosition(advancedModeCaretPosition);

    // Per-run state is cleared so the next run, including the preview rerun below, starts empty.
    recordsAlreadyProcessedTreeSet.clear();
    ColumnConversionFunctions.initialiseEquivalents();

    recordArray = null;

    initialiseConvertedTreeMapArrays();


    duplicateRecordsPreviewTextArea.setCaretPosition(0);
    convertedRecordsPreviewTextArea.setCaretPosition(0);
    searchInformationRecordsPreviewTextArea.setCaretPosition(0);


    highlightConvertedRecordsPreviewTextArea();

    repaint();

    // A search error is reported before the no-match and cancelled messages, and takes precedence
    // over them.
    if (isSearchErrorOccurred) {
      duplicateRecordsPreviewTextArea.setText("An error occurred during the search.");
      viewDuplicateRecordsTabJCheckBoxMenuItem.setSelected(true);
      bottomPanelTabbedPane.setSelectedIndex(0);

      // get text area's Highlighter
      columnNameHighlighter = duplicateRecordsPreviewTextArea.getHighlighter();
      // remove any highlights, as text may well have been changed  
      columnNameHighlighter.removeAllHighlights();

      return;

    }



    // if no records were found

    if (!isProcessCancelledByUser() && getMatchingRecords() == 0) {
      if (isPreviewOnly) {
        duplicateRecordsPreviewTextArea.
                setText("No matching records were found (in just those previewed), using the current " +
                        "matching criteria.\n\nHowever, this does not mean that duplicate records do not " +
                        "exist within the source file as a whole.\n\nClick the '" + "FindDuplicateRecords" +
                        "!' button to search the entire source file.");
      } else {
        duplicateRecordsPreviewTextArea.
                setText("No matching records were found (in the whole source file), using the current " +
                        "matching criteria.");
        viewDuplicateRecordsTabJCheckBoxMenuItem.setSelected(true);
        bottomPanelTabbedPane.setSelectedIndex(0);
      }

      viewDuplicateRecordsTabJCheckBoxMenuItem.setSelected(true);
      // update tab title to reflect no matches found
      bottomPanelTabbedPane.setTitleAt(0, "Duplicate Records In Preview (0)");

      // get text area's Highlighter
      columnNameHighlighter = duplicateRecordsPreviewTextArea.getHighlighter();
      // remove any highlights, as text will have been changed  
      columnNameHighlighter.removeAllHighlights();

      return;

    }
    else if (isProcessCancelledByUser()) {
      viewDuplicateRecordsTabJCheckBoxMenuItem.setSelected(true);
      duplicateRecordsPreviewTextArea.setText("The search was cancelled.");
      bottomPanelTabbedPane.setSelectedIndex(0);
      // get text area's Highlighter
      columnNameHighlighter = duplicateRecordsPreviewTextArea.getHighlighter();
      // remove any highlights, as text will have been changed  
      columnNameHighlighter.removeAllHighlights();
      return;
    }

    // Highlighting is only applied to the preview results.
    if (isPreviewOnly) {
      highlightDuplicateRecordsPreviewTextArea();
      highlightConvertedRecordsPreviewTextArea();
    }


    viewDuplicateRecordsTabJCheckBoxMenuItem.setSelected(true);
    // The tab title shows the number of matching records.
    bottomPanelTabbedPane.setTitleAt(0, "Duplicate Records In Preview (" + getMatchingRecords() + ")");


    if (isPreviewOnly) {
      duplicateRecordsPreviewTextArea.setCaretPosition(0);
      convertedRecordsPreviewTextArea.setCaretPosition(0);
      searchInformationRecordsPreviewTextArea.setCaretPosition(0);
      return;
    }


    // The wait cursor stays on while the results dialog is being built.
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    repaint();

    // show dialog to view match results page
    new MatchResultsDialog(FindDuplicatesUI.this, getDefaultMatchResultsFileName());

    repaint();

    setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));

    // refresh the preview after the full search
    findDuplicateRecordsAction(true);

  }

    private void highlightConvertedRecordsPreviewTextArea() {

        //Get prepared...
        Highlighter columnNameHighlighter = convertedRecordsPreviewTextArea.getHighlighter();
        // Old highlights are cleared before the black-and-white check, so turning colours off also
        // removes the existing ones.
        columnNameHighlighter.removeAllHighlights();

        //Make sure that we really do want some pretty colours...
        if (isDoNotUseColoursJustBlackAndWhite) return;

        //Now highlight the converted records preview text area...
        String[] textArray = BossCatStrings.getAllFields(convertedRecordsPreviewTextArea.getText(), "\n");
        // Integer.parseInt throws NumberFormatException if the field count text is not a whole
        // number.
        int columnCount = Integer.parseInt(getFieldCountTextField().getText().trim());

        int indexOfTextToHighlightFrom = 0;
        int indexOfTextToHighlightTo = 0;
        // This is the document offset where the current line starts. Splitting on "\n" drops the
        // newlines, so each step adds line length + 1.
        int pos = 0;

        for (int j = 0; j < textArray.length; j++) {
            
            //Make sure that we don't try to do anything with blank lines...
            if (!textArray[j].trim().equals("")) {
                int indexOfTextToHighlightFromInTextArray = 0;
                int indexOfTextToHighlightToInTextArray = 0;

                //Highlight the record number / group number...
                try {
                    columnNameHighlighter.addHighlight(pos, pos + 12, new DefaultHighlighter.DefaultHighlightPainter(SystemColours.RECORD_NUMBER_BACKGROUND_COLOUR));
                } catch (BadLocationException badLocationException) {
                    badLocationException.printStackTrace();
                }

                for (int i = 1; i <= columnCount; i++) {
                    if (i < columnCount) {
                        if (dataSourceType.equals("Text File With Delimited Fields")) {
                            // When the calculated delimiter is the two-character text "\t", the
                            // preview is searched for "º" instead. A missing delimiter makes
                            // indexOf return -1, which gives an end of pos - 1.
                            indexOfTextToHighlightTo = textArray[j].indexOf(getCalculatedDelimiter().equals("\\t") ? "º" : getCalculatedDelimiter(), indexOfTextToHighlightFromInTextArray) + pos;

                            indexOfTextToHighlightToInTextArray = textArray[j].indexOf(getCalculatedDelimiter().equals("\\t") ? "º" : getCalculatedDelimiter(), indexOfTextToHighlightFromInTextArray);
                        } else if (dataSourceType.equals("Text File With Fixed Length Fields")) {
                            // Entry i is the start of the field after field i, so field i ends one
                            // character before it, shifted by the record column. For example, an
                            // entry of 6 gives line offset 6 - 1 + 12 = 17.
                            indexOfTextToHighlightTo = fixedFieldStartPositionsInPreviewPanelIntArray[i] - 1 + pos + 12;

                            indexOfTextToHighlightToInTextArray = (fixedFieldStartPositionsInPreviewPanelIntArray[i] - 1) + 12;
                        } else if (dataSourceType.equals("MySQL Database") || dataSourceType.equals("Oracle Database")) {
                        } else if (dataSourceType.equals("SQL Server Database")) {
                        }
                    } else {
                        // The last column runs to the end of the line, because no delimiter
                        // follows it.
                        indexOfTextToHighlightTo = textArray[j].length() + pos;
                        indexOfTextToHighlightToInTextArray = textArray[j].length();
                    }

                    // There is one flag per column, so the array must hold at least columnCount
                    // entries.
                    if (isConvertColumnBooleanArray[i - 1]) {
                        try {
                            columnNameHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(new Color(204, 153, 0)));
                        } catch (BadLocationException badLocationException) {
                            badLocationException.printStackTrace();
                        }
                    }

                    // Highlighter end offsets are exclusive, so the next field starts one past the
                    // end, skipping the delimiter.
                    indexOfTextToHighlightFrom = indexOfTextToHighlightTo + 1;
                    indexOfTextToHighlightFromInTextArray = indexOfTextToHighlightToInTextArray + 1;
                }
                pos = pos + textArray[j].length() + 1;
            } else {
                pos = pos + textArray[j].length() + 1;
            }
        }
    }

    /**
     * Blank lines separate the groups of duplicates. The first record of each group is the
     * reference. Must-match columns that equal the reference are coloured green, and those that
     * differ are coloured pink.
     */
    private void highlightDuplicateRecordsPreviewTextArea() {

        //Get prepared...
        Highlighter columnNameHighlighter = duplicateRecordsPreviewTextArea.getHighlighter();
        columnNameHighlighter.removeAllHighlights();

        //Make sure that we really do want some pretty colours...
        if (isDoNotUseColoursJustBlackAndWhite) return;

        //Make sure that there are some duplicates to highlight...
        if (duplicateRecordsPreviewTextArea.getText().trim().equals("")) return;

        //Now highlight the duplicate records preview text area...
        String[] textArray = BossCatStrings.getAllFields(duplicateRecordsPreviewTextArea.getText(), "\n");
        int columnCount = Integer.parseInt(getFieldCountTextField().getText().trim());

        // This points just past the record number column of the first line.
        int indexOfTextToHighlightFrom = 12; //We need to add the 12 spaces (the width of the Record column) from the start...
        int indexOfTextToHighlightTo = 0;
        int pos = 0;

        String[] allFieldsForFirstRecordInGroup = null;
        String[] allFieldsForThisRecordInGroup = null;

        //Tracks whether the next record starts a new group of duplicates...
        boolean isFirstInGroup = true;

        for (int j = 0; j < textArray.length; j++) {

            // The progress number counts lines from 1.
            setCurrentProcessNumber(j + 1);

            if (isFirstInGroup) { //Get the fields for this first record in the group of duplicates...
                if (dataSourceType.equals("Text File With Delimited Fields")) {
                    if (textArray[j].length() > 12) {  //Make sure that it's a proper record...
                        allFieldsForFirstRecordInGroup = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(textArray[j].substring(12), getCalculatedDelimiter().equals("\\t") ? "º" : getCalculatedDelimiter(), fieldEnclosingCharactersTextField.getText());

                        // A delimited reference record with the wrong number of fields is skipped,
                        // and the next line is treated as a new group.
                        if (allFieldsForFirstRecordInGroup.length != Integer.parseInt(fieldCountTextField.getText())) { //Not an expected record
                            pos = pos + textArray[j].length() + 1;
                            indexOfTextToHighlightFrom = pos + 12;
                            isFirstInGroup = true;
                            continue;
                        }
                    }
                } else if (dataSourceType.equals("Text File With Fixed Length Fields")) {
                    if (textArray[j].length() > 12) { //Make sure that it's a proper record...
                        allFieldsForFirstRecordInGroup = BossCatStrings.getAllFixedLengthFieldsFromString(textArray[j].substring(12), fixedFieldStartPositionsInPreviewPanelIntArray);
                    }
                } else if (dataSourceType.equals("MySQL Database") || dataSourceType.equals("Oracle Database")) {
                } else if (dataSourceType.equals("SQL Server Database")) {
                }
                isFirstInGroup = false;
            }

            //Make sure that we don't try to do anything with blank lines...
            if (!textArray[j].trim().equals("")) {

                if (dataSourceType.equals("Text File With Delimited Fields")) {
                    if (textArray[j].length() > 12) { //Make sure that it's a proper record...
                        allFieldsForThisRecordInGroup = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(textArray[j].substring(12), getCalculatedDelimiter().equals("\\t") ? "º" : getCalculatedDelimiter(), fieldEnclosingCharactersTextField.getText());
                    }
                } else if (dataSourceType.equals("Text File With Fixed Length Fields")) {
                    if (textArray[j].length() > 12) {   //Make sure that it's a proper record...
                        allFieldsForThisRecordInGroup = BossCatStrings.getAllFixedLengthFieldsFromString(textArray[j].substring(12), fixedFieldStartPositionsInPreviewPanelIntArray);
                    }
                } else if (dataSourceType.equals("MySQL Database") || dataSourceType.equals("Oracle Database")) {
                } else if (dataSourceType.equals("SQL Server Database")) {
                }

                if (dataSourceType.equals("Text File With Delimited Fields")) {
                    // A delimited record whose field count differs from the column count is
                    // skipped. The group restarts at the next line.
                    if (allFieldsForThisRecordInGroup.length != (columnCount)) { //Not an expected record
                        pos = pos + textArray[j].length() + 1;
                        indexOfTextToHighlightFrom = pos + 12;
                        isFirstInGroup = true;
                        continue;
                    }
                } else if (dataSourceType.equals("Text File With Fixed Length Fields")) {
                    // A fixed-length record counts only if its length equals the last field's
                    // start plus its length, plus the 12-character record column.
                    if (textArray[j].length() != (fixedFieldStartPositionsInPreviewPanelIntArray[fixedFieldStartPositionsInPreviewPanelIntArray.length - 1] + fixedFieldColumnLengthsIntArray[fixedFieldColumnLengthsIntArray.length - 1]) + 12) { //Not an expected record
                        pos = pos + textArray[j].length() + 1;
                        indexOfTextToHighlightFrom = pos + 12;
                        isFirstInGroup = true;
                        continue;
                    }
                }

                //Highlight the record number / group number...
                try {
                    // This colours the record number column of the current line, which is the 12
                    // characters before the first field.
                    columnNameHighlighter.addHighlight(indexOfTextToHighlightFrom - 12, indexOfTextToHighlightFrom, new DefaultHighlighter.DefaultHighlightPainter(SystemColours.RECORD_NUMBER_BACKGROUND_COLOUR));
                } catch (BadLocationException badLocationException) {
                    badLocationException.printStackTrace();
                }

                int indexOfTextToHighlightFromInTextArray = 12;
                int indexOfTextToHighlightToInTextArray = 0;
                for (int i = 1; i <= columnCount; i++) {
                    if (i < columnCount) {
                        if (dataSourceType.equals("Text File With Delimited Fields")) {
                            indexOfTextToHighlightTo = textArray[j].indexOf(getCalculatedDelimiter().equals("\\t") ? "º" : getCalculatedDelimiter(), indexOfTextToHighlightFromInTextArray) + pos;

                            indexOfTextToHighlightToInTextArray = textArray[j].indexOf(getCalculatedDelimiter().equals("\\t") ? "º" : getCalculatedDelimiter(), indexOfTextToHighlightFromInTextArray);
                        } else if (dataSourceType.equals("Text File With Fixed Length Fields")) {
                            indexOfTextToHighlightTo = fixedFieldStartPositionsInPreviewPanelIntArray[i] - 1 + pos + 12;

                            indexOfTextToHighlightToInTextArray = (fixedFieldStartPositionsInPreviewPanelIntArray[i]) + 12 - 1;
                        } else if (dataSourceType.equals("MySQL Database") || dataSourceType.equals("Oracle Database")) {
                        } else if (dataSourceType.equals("SQL Server Database")) {
                        }
                    } else {
                        if (dataSourceType.equals("Text File With Delimited Fields")) {
                            indexOfTextToHighlightTo = textArray[j].length() + pos;
                            indexOfTextToHighlightToInTextArray = textArray[j].length();
                        } else if (dataSourceType.equals("Text File With Fixed Length Fields")) {
                            indexOfTextToHighlightTo = (textArray[j].length() + pos) - 1;
                            indexOfTextToHighlightToInTextArray = textArray[j].length() - 1;
                        } else if (dataSourceType.equals("MySQL Database") || dataSourceType.equals("Oracle Database")) {
                        } else if (dataSourceType.equals("SQL Server Database")) {
                        }
                    }

                    // Only must-match columns are compared with the reference record. The other
                    // columns are left uncoloured.
                    if (getIsMustMatchColumnBooleanArray()[i - 1]) {
                        try {
                            //First check that this field is equal to the first field in the group, and highlight it as appropriate...
                            if (allFieldsForThisRecordInGroup[i - 1].equals(allFieldsForFirstRecordInGroup[i - 1])) {
                                columnNameHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(new Color(153, 204, 0)));
                            } else {
                                columnNameHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(new Color(255, 204, 204)));
                            }
                        } catch (BadLocationException badLocationException) {
                            badLocationException.printStackTrace();
                        }
                    }
                    indexOfTextToHighlightFrom = indexOfTextToHighlightTo + 1;
                    indexOfTextToHighlightFromInTextArray = indexOfTextToHighlightToInTextArray + 1;
                }

                pos = pos + textArray[j].length() + 1;
                // This moves to the start of the next line's first field, past its record number
                // column.
                indexOfTextToHighlightFrom = pos + 12;
            } else {
                pos = pos + textArray[j].length() + 1;
                indexOfTextToHighlightFrom = pos + 12;

                // A blank line ends the current group, so the next record becomes the new
                // reference.
                isFirstInGroup = true; //We've had a line break and so we need to start looking for a new group...
            }
        }
    }

    /**
     * Each value must be a long[]. Any other value type throws ClassCastException.
     */
    private void removeSingletonsFromTreeMap(TreeMap treeMap) { //Removes the entries from the TreeMap that contain only 1 item...

        Iterator iterator = treeMap.entrySet().iterator();
        while (iterator.hasNext()) {

            // Cancelling stops removal partway, and the entries not yet visited are kept.
            if (isProcessCancelledByUser()) {
                break;
            }

            Map.Entry entry = (Map.Entry) iterator.next();

            //Get the value...
            long[] treeMapEntryValuesArray = (long[]) entry.getValue();
            if (treeMapEntryValuesArray.length == 1) {
                // Removing through the iterator avoids the ConcurrentModificationException that
                // removing through the map during iteration would cause.
                iterator.remove();
            }
        }
    }

	/**
	 * Searches for duplicates under each record-matching criterion in turn and writes the groups
	 * found. A preview reads at most 500 lines and writes to the preview area. Cancellation, a
	 * write failure or the match limit returns early, and write failures and exceptions set
	 * isSearchErrorOccurred.
	 */
	private void doMatchingProcess(boolean isPreviewOnly)

	{
		try
		{
			int matchingGroups=0;
			int recordsNotScanned=0;
			int recordsNotHashed=0;
			// Sized from the field-count text. A non-integer value throws NumberFormatException
			// here, outside the inner try blocks.
			boolean[] isFieldsMatchedArray=new boolean[(Integer.valueOf(getFieldCountTextField().getText().trim()).intValue())];


			if (dataSourceType.equals("Text File With Delimited Fields"))
			{
				// The delimiter is stored exactly as typed. A typed backslash-t remains two
				// characters and becomes a tab only in preview output.
				setCalculatedDelimiter( getFieldDelimiterTextField().getText().length()>0? getFieldDelimiterTextField().getText():"");
			}

			else if (dataSourceType.equals("Text File With Fixed Length Fields"))
			{
				setCalculatedDelimiter("");
			}

			else if (dataSourceType.equals("MySQL Database"))
			{
				setCalculatedDelimiter("");
			}

			else if (dataSourceType.equals("Oracle Database"))
			{
				setCalculatedDelimiter("");
			}

			else if (dataSourceType.equals("SQL Server Database"))
			{
				setCalculatedDelimiter("");
			}

			int fieldCountAsInteger=Integer.valueOf(getFieldCountTextField().getText().trim()).intValue();

			optimiseColumnMatch();

			if (!isConserveMemoryMode)
			{ try
			{

				if (!isPreviewOnly)
				{
					// The whole file is held in memory, one array element per line, and the array
					// index identifies each record from here on.
					recordArray=BossCatReadFile.readWholeFileIntoStringArray(fileNameTextField.getText());
				}
				else
				{
					// A preview reads only the first 500 lines.
					recordArray=BossCatReadFile.readNLinesOfFileIntoStringArray(fileNameTextField.getText(),500);
				}
	
				// Sample size is 5% of the records, at least 5000 (500 in preview), never more
				// than the record count. 200,000 records give 10,000. 100,000 give 5000. 3,000
				// give 3,000. A 500-line preview gives 500.
				int scanToRecordNumber=Math.min(Math.max(isPreviewOnly?500:5000,recordArray.length/20),recordArray.length);
	
				setSearchMode("Scanning Data For Knowledge (In Memory) ...");
				setCurrentProcessPhase (getSearchMode());
				setCurrentProcessTotal(scanToRecordNumber);
	
				// init scan variables
	
				approxNumberOfRecordsForDiskBasedMethod=recordArray.length;
				TreeMap[] treeMapArray=new TreeMap[fieldCountAsInteger];
				convertedFieldTreeMapArrays=new TreeMap[fieldCountAsInteger];
	
				for (int k=0;k<fieldCountAsInteger;k++)
				{
					// Only must-match columns whose criteria contain an exclusive-and-exact
					// function get a counting map. Every other column stays null and can never
					// become a hash column.
					if ((getIsMustMatchColumnBooleanArray()[k]) && ( ColumnMatchingFunctions.isExclusiveAndExactFunctionPresentForColumn( columnMatchingCriteriaStringArray[k]))) treeMapArray[k]=new TreeMap();
				}
	
				boolean isSkippedFirstLine=false;
				scanLoop:
				for (int i=0;i<scanToRecordNumber;i++)
				{
					if (isProcessCancelledByUser()) return;
	
					// Blank and null lines are counted as not scanned before the title check, so
					// the first non-blank line is the one taken as titles.
					if ((recordArray[i]==null) || (recordArray[i].trim().equals("")))  { recordsNotScanned++; continue; }
	
					if ((isFirstLineOfFileContainsColumnTitles) && (!isSkippedFirstLine))
					{
						recordsNotScanned++;
						isSkippedFirstLine=true;
						continue;
					}
	
					setCurrentProcessNumber(i+1);
	
					String[] recordFields=(String[])null;
					if (dataSourceType.equals("Text File With Delimited Fields"))         
					{
						recordFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(recordArray[i], getCalculatedDelimiter(),fieldEnclosingCharactersTextField.getText());
					}
					else if (dataSourceType.equals("Text File With Fixed Length Fields")) 
					{
						recordFields=BossCatStrings.getAllFixedLengthFieldsFromString(recordArray[i], fixedFieldStartPositionsIntArray);
					}
	
					// Rows whose field count differs from the configured count are counted as not
					// scanned and are used for nothing else.
					if ((recordFields.length==fieldCountAsInteger))
					{
						// perform conversions
	
						if (isThereAnyConversionsAtAll)
						{
							for (int k=0;k<recordFields.length;k++)
							{
								// The third argument is 1 for the record being scanned or used as
								// an anchor, and 2 for the record it is compared with. Every
								// conversion in this method follows that pattern.
								if (isConvertColumnBooleanArray[k])  recordFields[k]=convert( recordFields[k],k, 1);
							}
						}

						for (int k=0;k<recordFields.length;k++)
						{
							// Widths are measured after conversion. They pad the fixed-length
							// preview, and maxWidthsIntArrays must have at least one slot per
							// field.
							maxWidthsIntArrays[k]=Math.max(maxWidthsIntArrays[k],recordFields[k].length());
						}
	
						// preview first 50 lines of screen
						if (i<50)
						{
							// i is a 0-based array index. Without titles, the first record has i=0
							// and is labelled 1. With titles, the first data record has i=1 and is
							// also labelled 1.
							int adjuster=1;
							if (isFirstLineOfFileContainsColumnTitles) adjuster=0;
							
							StringBuffer convertedRecordStringBuffer=new StringBuffer(		  ( BossCatStrings.setLength(Integer.toString(i+adjuster), 12,' ') ));
	
							// A typed backslash-t is output as a real tab. deleteCharAt drops only
							// the final character, which is the whole trailing delimiter only when
							// the delimiter is one character long.
							if (dataSourceType.equals("Text File With Delimited Fields")) { for (int k=0;k<recordFields.length;k++) convertedRecordStringBuffer.append(recordFields[k]).
							append(getCalculatedDelimiter().equals("\\t")? "\t":getCalculatedDelimiter()); convertedRecordStringBuffer.deleteCharAt(convertedRecordStringBuffer.length()-1);}
							else if  (dataSourceType.equals("Text File With Fixed Length Fields")) { for (int k=0;k<recordFields.length;k++) convertedRecordStringBuffer.append(BossCatStrings.setLength(recordFields[k],maxWidthsIntArrays[k],' ')); }
	
							if (dataSourceType.equals("Text File With Delimited Fields"))
							{
								// The 12-character label is cut off so that only the record body
								// goes through formatResultsRecord. The label is then added back
								// in front.
								addToConvertedRecordsTextArea(new StringBuffer(BossCatStrings.setLength(Integer.toString(i+adjuster), 12,' ')).append(formatResultsRecord(convertedRecordStringBuffer.toString().substring(12))).toString());
							}
							
							else addToConvertedRecordsTextArea(convertedRecordStringBuffer.toString());

						}
	
						if (isThereAnyMustAbsoluteMatchesAtAll)
						{
							for (int k=0;k<recordFields.length;k++)
							{
								// Width tracking and the preview run before this test, so rejected
								// rows still affect column widths and still show in the preview.
								if ((isMustAbsoluteMatchColumnBooleanArray[k]) && (!isPassAbsoluteMatch(recordFields[k], k))) continue scanLoop;
							}
						}
	
						// count the distinct values of each hashable column
						for (int k=0;k<recordFields.length;k++)
						{
							if  (  (getIsMustMatchColumnBooleanArray()[k]) &&   (treeMapArray[k]!=null)         )
							{
								// Only the number of distinct keys is used later, as the hash
								// score. The counts themselves are never read.
								int count=1;
								if  (treeMapArray[k].containsKey(recordFields[k]))
								{
									count=((Integer)(treeMapArray[k].get(recordFields[k]))).intValue()+1;
									treeMapArray[k].remove(recordFields[k]);
								}
								treeMapArray[k].put(recordFields[k],count);
							}
						}
					}
					else recordsNotScanned++;
				}
				// scanning complete

				convertedRecordsPreviewTextArea.setCaretPosition(0);
	
				updateRunNotesAndPrintToConsole("\n\n");
				updateRunNotesAndPrintToConsole ( "Knowledge Derived Before Main Run");
				updateRunNotesAndPrintToConsole ( "---------------------------------\n");
				updateRunNotesAndPrintToConsole ( "Scanned Record Count      :  "+scanToRecordNumber);
				updateRunNotesAndPrintToConsole ( "Records Not Scanned Count :  "+recordsNotScanned+"\n\n");
				
				updateRunNotesAndPrintToConsole("Column Widths ...\n");
	
				for (int k=0;k<maxWidthsIntArrays.length;k++)
				{ updateRunNotesAndPrintToConsole ( "    Column Width For "+getAliasForColumnNName("COLUMN_"+(k+1))+" = "+maxWidthsIntArrays[k]); }
				
				updateRunNotesAndPrintToConsole ("\n\nHashing Information ...\n");

				// table - RMF Number :- Chosen Column To Hash On
				int[] bestColumnToUseToHashOnArray=new int[recordMatchingCriteriaStringArray.length];
	
				Arrays.fill(bestColumnToUseToHashOnArray,-1);
				// An empty criterion marks the end of the criteria, and nothing after it is
				// considered.
				for (int i=0;i<recordMatchingCriteriaStringArray.length && !recordMatchingCriteriaStringArray[i].equals("");i++)
				{
					int bestColumnToUseToHashOn=-1;
					for (int k=0;k<treeMapArray.length;k++)
					{
						// A column cannot be hashed when it is not must-match, has no counting
						// map, or is not referenced by this criterion.
						if ((!getIsMustMatchColumnBooleanArray()[k]) || (treeMapArray[k]==null) || (!RecordMatchingFunctions.isColumnReferencedInCurrentRecordMatchingCriteria("COLUMN_"+(k+1), recordMatchingCriteriaStringArray[i]))) updateRunNotesAndPrintToConsole("    "+getAliasForColumnNName("COLUMN_"+(k+1)) +" cannot be hashed on.");
						else
						{
							updateRunNotesAndPrintToConsole("    "+getAliasForColumnNName("COLUMN_"+(k+1))+" has hash score of : "+treeMapArray[k].size());
							// A column needs at least 3 distinct sampled values to be chosen.
							// Among those, the one with the most distinct values wins, and ties go
							// to the lowest column because the comparison is strict. Scores of 2,
							// 40 and 40 select the second column.
							if (treeMapArray[k].size()<3) continue;
							if (bestColumnToUseToHashOn<0) bestColumnToUseToHashOn=k;
							else if (treeMapArray[k].size()>treeMapArray[bestColumnToUseToHashOn].size()) bestColumnToUseToHashOn=k;
						}
					}
					// A fresh map is created for the chosen column. Criteria that choose the same
					// column share one map.
					if (bestColumnToUseToHashOn>=0)
					{ updateRunNotesAndPrintToConsole ("\n    "+recordMatchingCriteriaStringArray[i]+"  - Hash column selected : "+getAliasForColumnNName("COLUMN_"+(bestColumnToUseToHashOn+1))+"\n"); bestColumnToUseToHashOnArray[i]=bestColumnToUseToHashOn; convertedFieldTreeMapArrays[bestColumnToUseToHashOnArray[i]]= new TreeMap(); }
					else { updateRunNotesAndPrintToConsole ("\n    "+recordMatchingCriteriaStringArray[i]+"  - Hash column selected : None.\n" ); }
				}
	
				// clear all maps so they can be used again for hashing
				for (int k=0;k<treeMapArray.length;k++) if (treeMapArray[k]!=null) { treeMapArray[k].clear();treeMapArray[k]=null;}
	
				boolean isHashRequiredForAnyRecordMatchingCriteria=false;
				for (int i=0;i<recordMatchingCriteriaStringArray.length && !recordMatchingCriteriaStringArray[i].equals("");i++) if (bestColumnToUseToHashOnArray[i]>=0) { isHashRequiredForAnyRecordMatchingCriteria=true;break;}
	
				// this is where we fill up the treemaps after the scan has been performed.
	
				if (isHashRequiredForAnyRecordMatchingCriteria)
				{
					// The title line must be skipped again on this second pass over the array.
					isSkippedFirstLine=false;
					setSearchMode("Filling Maps (In Memory) ...");
					setCurrentProcessTotal(recordArray.length);
					setCurrentProcessPhase (getSearchMode());
					int[] bestColumnToUseToHashOnArraySize=new int[bestColumnToUseToHashOnArray.length];
					fillTreeLoop:
					for (int i=0;i<recordArray.length;i++)
					{
						if (isProcessCancelledByUser()) return;
	
						// In the fill pass, blank lines also count as record errors.
						if ((recordArray[i]==null) || (recordArray[i].trim().equals("")))   { setRecordsWithErrors(getRecordsWithErrors()+1);recordsNotHashed++; continue; }
						if ( ( (isFirstLineOfFileContainsColumnTitles) ) && ( (!isSkippedFirstLine) ) ) {recordsNotHashed++;isSkippedFirstLine=true; continue;}
	
						setCurrentProcessNumber(i+1);
	
						String[] recordFields=(String[])null;
	
						if (dataSourceType.equals("Text File With Delimited Fields"))         
						{
							recordFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(recordArray[i], getCalculatedDelimiter(),fieldEnclosingCharactersTextField.getText());
						}
						else if (dataSourceType.equals("Text File With Fixed Length Fields")) 
						{
							recordFields=BossCatStrings.getAllFixedLengthFieldsFromString(recordArray[i], fixedFieldStartPositionsIntArray);
						}

						if ((recordFields.length==fieldCountAsInteger))
						{
							// perform conversions

							if (isThereAnyConversionsAtAll)
							{
								for (int k=0;k<recordFields.length;k++)
								{
									if (isConvertColumnBooleanArray[k]) recordFields[k]=convert( recordFields[k], k,1);
								}
							}
	
							if (isThereAnyMustAbsoluteMatchesAtAll)
							{
								for (int k=0;k<recordFields.length;k++)
								{
									if ((isMustAbsoluteMatchColumnBooleanArray[k]) && (!isPassAbsoluteMatch(recordFields[k], k))) continue fillTreeLoop;
								}
							}
	
							// fill up tree map
	
							for (int r=0;r<bestColumnToUseToHashOnArray.length;r++)
							{
								// Several criteria can choose the same column. Without this check,
								// a record's index would be appended more than once to that
								// column's map. For example, if criteria 0 and 2 both hash on
								// column 3, the pass for r=2 finds x=0 and skips.
								boolean isHashAlreadyFull=false;
								// will duplicate check - way of getting round problem of a hash being built more than once
								if (r>0)
								{
									for (int x=0;x<r;x++)
									{
										if (bestColumnToUseToHashOnArray[x]==bestColumnToUseToHashOnArray[r])
										{
											isHashAlreadyFull=true;
											break;
										}
									}
								}
								// Criteria that have no hash column hold -1 and match each other
								// in the check above, but are excluded here.
								if ((!isHashAlreadyFull) && (bestColumnToUseToHashOnArray[r]>=0))
								{
									int columnToHash=bestColumnToUseToHashOnArray[r];

									// Indexes are appended as i increases, so every array of
									// record indexes is in ascending order. The nested loops
									// depend on this to compare each pair once, with j after i.
									if (convertedFieldTreeMapArrays[columnToHash].containsKey(recordFields[columnToHash]))
									{
										long[] hashedRecordIndexes=(long[]) convertedFieldTreeMapArrays[columnToHash].get(recordFields[columnToHash]);
										hashedRecordIndexes=BossCatArrays.append(hashedRecordIndexes, (long)i);
										convertedFieldTreeMapArrays[columnToHash].remove(recordFields[columnToHash]);
										convertedFieldTreeMapArrays[columnToHash].put(recordFields[columnToHash],hashedRecordIndexes);
									}
									else
									{
										convertedFieldTreeMapArrays[columnToHash].put(recordFields[columnToHash], new long[]{(long)i});
									}
	
									bestColumnToUseToHashOnArraySize[columnToHash]++;
	
								}
							}
	
						}
						else
						{
							setRecordsWithErrors(getRecordsWithErrors()+1);recordsNotHashed++;
						}
					}
	
					updateRunNotesAndPrintToConsole("    Records Not Hashed : "+recordsNotHashed+"\n");
	
					for (int r=0;r<bestColumnToUseToHashOnArraySize.length;r++)
					{
						int columnToHash=bestColumnToUseToHashOnArray[r];
						if (bestColumnToUseToHashOnArray[r]>=0)
						{
							updateRunNotesAndPrintToConsole("    RMF : "+recordMatchingCriteriaStringArray[r]);
							updateRunNotesAndPrintToConsole("    Hash Size  (Diff Values)     For "+getAliasForColumnNName("COLUMN_"+(bestColumnToUseToHashOnArray[r]+1))+" = "+((TreeMap)(convertedFieldTreeMapArrays[columnToHash])).size());
							updateRunNotesAndPrintToConsole("    Hash Count (Total Instances) For "+getAliasForColumnNName("COLUMN_"+(bestColumnToUseToHashOnArray[r]+1))+" = "+bestColumnToUseToHashOnArraySize[columnToHash]);
							// Ends up holding the hash count of the last criterion that has a hash
							// column.
							approxNumberOfRecordsForDiskBasedMethod=bestColumnToUseToHashOnArraySize[columnToHash];
						}
					}
	
					updateRunNotesAndPrintToConsole("");
					for (int r=0;r<recordMatchingCriteriaStringArray.length;r++)
					{
						if (!recordMatchingCriteriaStringArray[r].equals(""))
						{
							// remove any keys that are a single value as they won't be needed. This speeds up the process
							if (bestColumnToUseToHashOnArray[r]>=0)
							{
								int columnToHash=bestColumnToUseToHashOnArray[r];
								removeSingletonsFromTreeMap((TreeMap)convertedFieldTreeMapArrays[columnToHash]);
							}
						}
					}
	
					for (int r=0;r<bestColumnToUseToHashOnArraySize.length;r++)
					{
						int columnToHash=bestColumnToUseToHashOnArray[r];
						if (bestColumnToUseToHashOnArray[r]>=0)
						{
							updateRunNotesAndPrintToConsole("    RMF : "+recordMatchingCriteriaStringArray[r]);
							updateRunNotesAndPrintToConsole("    PSR Hash Size  (Diff Values)     For "+getAliasForColumnNName("COLUMN_"+(bestColumnToUseToHashOnArray[r]+1))+" = "+((TreeMap)(convertedFieldTreeMapArrays[columnToHash])).size());
							updateRunNotesAndPrintToConsole("    PSR Hash Count (Total Instances) For "+getAliasForColumnNName("COLUMN_"+(bestColumnToUseToHashOnArray[r]+1))+" = "+bestColumnToUseToHashOnArraySize[columnToHash]);
						}
					}
					updateRunNotesAndPrintToConsole("");
				}
	
			for (int r=0;r<recordMatchingCriteriaStringArray.length;r++)
			{
				setCurrentProcessPhase(new StringBuffer("Searching For Duplicates (In Memory) '").append(recordMatchingCriteriaStringArray[r]).append("' ...").toString());
	
				// Checked after the phase text is set, so an empty criterion ends the search loop.
				if (recordMatchingCriteriaStringArray[r].equals("")) break;
	
				updateRunNotesAndPrintToConsole("\nTesting Record Matching Function : " +recordMatchingCriteriaStringArray[r]+"\n");
	
				// Only records that share the same converted value in the hash column are ever
				// compared for this criterion. Keys left with a single record were removed after
				// filling, so those records are never compared here.
				if (bestColumnToUseToHashOnArray[r]>=0) // hash available
				{
					updateRunNotesAndPrintToConsole("    In Memory Mode - Hashed On "+getAliasForColumnNName("COLUMN_"+(bestColumnToUseToHashOnArray[r]+1)) );
					setSearchMode ("Searching For Duplicates (In Memory - Hashed) '"+recordMatchingCriteriaStringArray[r]+"' ...");
					setCurrentProcessPhase(getSearchMode());
					int[] recordsProcessedInHashCount=new int[bestColumnToUseToHashOnArray.length];
					int columnToHash=bestColumnToUseToHashOnArray[r];

					// Entries are removed as they are processed, so this loop empties the column's
					// map. A later criterion that chose the same column finds it empty.
					Iterator iterator = convertedFieldTreeMapArrays[columnToHash].entrySet().iterator(); // create a collection view (ie iterator) to allow deletion of entries once processed
					setCurrentProcessTotal(convertedFieldTreeMapArrays[columnToHash].size());

					int hashIndex=0;

					while (iterator.hasNext())
					{
						if (isProcessCancelledByUser()) return;
	
						hashIndex++;
						setCurrentProcessNumber(hashIndex);
						Map.Entry mapEntry=(Map.Entry) iterator.next();
						long[] treeMapEntryValuesArray=(long[])mapEntry.getValue();

						recordsProcessedInHashCount[columnToHash]+=treeMapEntryValuesArray.length;

						for (int i=0;i<treeMapEntryValuesArray.length;i++)
						{
							// Every record in these arrays was non-blank when hashed. A null means
							// an earlier group or criterion has already used it.
							if (recordArray[(int)treeMapEntryValuesArray[i]]!=null)
							{
								String[] recordFields=(String[])null;
								if (dataSourceType.equals("Text File With Delimited Fields"))         
								{
									recordFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(recordArray[(int)treeMapEntryValuesArray[i]], getCalculatedDelimiter(),fieldEnclosingCharactersTextField.getText());
								}
								else if (dataSourceType.equals("Text File With Fixed Length Fields")) 
								{
									recordFields=BossCatStrings.getAllFixedLengthFieldsFromString(recordArray[(int)treeMapEntryValuesArray[i]], fixedFieldStartPositionsIntArray);
								}
	
								if (isThereAnyConversionsAtAll)
								{
									for (int k=0;k<recordFields.length;k++)
									{
										if (isConvertColumnBooleanArray[k]) recordFields[k]=convert( recordFields[k],k, 1);
									}
								}
	
								// The first match opens a group. A blank separator is written
								// before every group except the first, then the anchor, then each
								// partner.
								boolean isFirstMatchInner=true;
								for (int j=i+1;j<treeMapEntryValuesArray.length;j++)
								{
									if (recordArray[(int)treeMapEntryValuesArray[j]]!=null)
									{
										if (isProcessCancelledByUser()) return;
	
										String[] recordFields2=(String[])null;
										if (dataSourceType.equals("Text File With Delimited Fields"))         
										{
											recordFields2=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(recordArray[(int)treeMapEntryValuesArray[j]], getCalculatedDelimiter(),fieldEnclosingCharactersTextField.getText());
										}
										else if (dataSourceType.equals("Text File With Fixed Length Fields")) 
										{
											recordFields2=BossCatStrings.getAllFixedLengthFieldsFromString(recordArray[(int)treeMapEntryValuesArray[j]], fixedFieldStartPositionsIntArray);
										}
	
										if (isThereAnyConversionsAtAll)
										{
											for (int k=0;k<recordFields2.length;k++)
											{
												if (isConvertColumnBooleanArray[k])  recordFields2[k]=convert( recordFields2[k],k, 2);
											}
										}
	
										// Columns that are not must-match stay true, so
										// isRecordMatch for criterion r judges only the must-match
										// columns.
										Arrays.fill(isFieldsMatchedArray, true);
	
										for (int k=0;k<recordFields.length;k++)
										{
											if (getIsMustMatchColumnBooleanArray()[k])
												isFieldsMatchedArray[k]=isColumnMatch(recordFields[k], recordFields2[k], k);
										}
	
										if (isRecordMatch( r, isFieldsMatchedArray))
										{
											//MATCHES
											setMatchingRecords(getMatchingRecords()+1);
	
											if   (isFirstMatchInner)
											{
												isFirstMatchInner=false;
												matchingGroups++;
	
												membersInCurrentMatchingGroup=0;
	
												// blank line between groups
												if (!(matchingGroups<=1))
												{
													if (!BossCatWriteFile.appendTextToFileOrScreenDisplay(getDefaultMatchResultsFileName(),duplicateRecordsPreviewTextArea,isPreviewOnly, "","",this))
													{
														isSearchErrorOccurred=true;
														return;
													}
												}
												// Together with the increment above, the first match
												// of a group adds 2, for the anchor and its partner,
												// and each later match adds 1. A group of three
												// records adds 3.
												setMatchingRecords(getMatchingRecords()+1);
												// The printed number is the array index plus 1,
												// which is the 1-based line number in the file,
												// counting blank and title lines.
												if (!BossCatWriteFile.appendTextToFileOrScreenDisplay(getDefaultMatchResultsFileName(),duplicateRecordsPreviewTextArea,isPreviewOnly,formatResultsRecord(recordArray[(int)treeMapEntryValuesArray[i]]),Long.toString(treeMapEntryValuesArray[i]+1),this))
												{
													isSearchErrorOccurred=true;
													return;
												}
												membersInCurrentMatchingGroup++;
											}
	
											if (!BossCatWriteFile.appendTextToFileOrScreenDisplay(getDefaultMatchResultsFileName(),duplicateRecordsPreviewTextArea,isPreviewOnly, formatResultsRecord(recordArray[(int)treeMapEntryValuesArray[j]]),Long.toString(treeMapEntryValuesArray[j]+1),this))
											{
												isSearchErrorOccurred=true;
												return;
											}
	
											// A matched record is set to null so it can never be
											// an anchor or a partner again, in this criterion or
											// any later one.
											recordArray[(int)treeMapEntryValuesArray[j]]=null;
	
											membersInCurrentMatchingGroup++;
	
											// 99999 means no limit. Reaching the limit returns
											// from the whole method, so later criteria are not
											// searched.
											if ((stopProcessingAfterNRecordsFound!=99999)&&(getMatchingRecords()>=stopProcessingAfterNRecordsFound)) {maxMembersInAnyMatchingGroup=Math.max(membersInCurrentMatchingGroup,maxMembersInAnyMatchingGroup); minMembersInAnyMatchingGroup=Math.min(membersInCurrentMatchingGroup,minMembersInAnyMatchingGroup); return;}
	
											// Reaching the group-size limit stops the search for
											// more partners of this anchor. 99999 means unlimited
											// here as well.
											if ((membersInCurrentMatchingGroup>=getLimitMatchGroupToNMembers())&&(getLimitMatchGroupToNMembers()!=99999))
											{maxMembersInAnyMatchingGroup=Math.max(membersInCurrentMatchingGroup,maxMembersInAnyMatchingGroup); minMembersInAnyMatchingGroup=Math.min(membersInCurrentMatchingGroup,minMembersInAnyMatchingGroup); break;}
										}
									}
								}
								// The anchor is set to null even when nothing matched it, so each
								// record is used as an anchor at most once.
								recordArray[(int)treeMapEntryValuesArray[i]]=null;
								// membersInCurrentMatchingGroup is reset only when a new group
								// opens. After an anchor with no match, this records the previous
								// group's size again.
								maxMembersInAnyMatchingGroup=Math.max(membersInCurrentMatchingGroup,maxMembersInAnyMatchingGroup); minMembersInAnyMatchingGroup=Math.min(membersInCurrentMatchingGroup,minMembersInAnyMatchingGroup);

							}
						}
	
						// remove tuple of interest
	
						iterator.remove();
					}
					for (int x=0;x<recordsProcessedInHashCount.length;x++) { if (!(recordMatchingCriteriaStringArray[x].equals(""))) updateRunNotesAndPrintToConsole("    Records Processed In Hash "+x+" : "+recordsProcessedInHashCount[x]); }
	
				}
	
				else // no hash possible
				{
					// Every remaining record is compared with every later one, about n*(n-1)/2
					// comparisons. For 10,000 records that is about 50 million.
					updateRunNotesAndPrintToConsole("    In Memory Mode - Unhashed");
					setSearchMode ("Searching For Duplicates (In Memory - Unhashed) '"+recordMatchingCriteriaStringArray[r]+"' ...");
					setCurrentProcessPhase(getSearchMode());
					TreeSet recordsNotYetProcessedTreeSet=new TreeSet();

					isSkippedFirstLine=false;
					unhashedScanLoop:
					for (int i=0;i<recordArray.length;i++)
					{
						// A null entry was already placed in a group and is skipped silently. A
						// blank line is counted as an error.
						if ((recordArray[i]==null) || (recordArray[i].trim().equals(""))) { if ((recordArray[i]!=null) && (recordArray[i].trim().equals(""))) { setRecordsWithErrors(getRecordsWithErrors()+1); continue;} continue;}
						if ( ( (isFirstLineOfFileContainsColumnTitles) ) && ( (!isSkippedFirstLine) ) ) {isSkippedFirstLine=true; continue;}
	
						String[] recordFields=(String[])null;
						if (dataSourceType.equals("Text File With Delimited Fields"))         
						{
							recordFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(recordArray[i], getCalculatedDelimiter(),fieldEnclosingCharactersTextField.getText());
						}
						else if (dataSourceType.equals("Text File With Fixed Length Fields")) 
						{
							recordFields=BossCatStrings.getAllFixedLengthFieldsFromString(recordArray[i], fixedFieldStartPositionsIntArray);
						}
	
						if (recordFields.length!=fieldCountAsInteger)
						{
							setRecordsWithErrors(getRecordsWithErrors()+1);
						}
						else
						{
							// The conversions here only feed the absolute-match test. Only the
							// index is stored, and the record is split and converted again when it
							// is compared.
							if (isThereAnyMustAbsoluteMatchesAtAll)
							{
								if (isThereAnyConversionsAtAll)
								{
									for (int k=0;k<fieldCountAsInteger;k++)
									{
										if (isConvertColumnBooleanArray[k])     recordFields[k]=convert( recordFields[k],k, 1);
									}
								}
								for (int k=0;k<fieldCountAsInteger;k++)
								{
									if ((isMustAbsoluteMatchColumnBooleanArray[k] ) && (!isPassAbsoluteMatch(recordFields[k], k))) continue unhashedScanLoop;
								}
							}
							// The set is sorted and autoboxes i, so passes visit records in file
							// order.
							recordsNotYetProcessedTreeSet.add(i);
						}
					}
	
					setCurrentProcessTotal(recordArray.length);
					int iterationCount=0;
					// Each pass takes the first remaining record as the anchor and compares it
					// with all the others using the same iterator. This exhausts the iterator, so
					// the next pass starts again from the lowest remaining index.
					matchPassLoop:
					while (recordsNotYetProcessedTreeSet.size()>0)
					{
						iterationCount++;
	
						Iterator iterator=recordsNotYetProcessedTreeSet.iterator();
						setCurrentProcessTotal(recordsNotYetProcessedTreeSet.size());
	
						while (iterator.hasNext())
						{
							int i=((Integer)iterator.next()).intValue();
							iterator.remove();
							if (isProcessCancelledByUser()) return;
	
							// Progress shows the pass number, not the record index.
							setCurrentProcessNumber(iterationCount);
	
							String[] recordFields=(String[])null;
							if (dataSourceType.equals("Text File With Delimited Fields"))         
							{
								recordFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(recordArray[i], getCalculatedDelimiter(),fieldEnclosingCharactersTextField.getText());
							}
							else if (dataSourceType.equals("Text File With Fixed Length Fields")) 
							{
								recordFields=BossCatStrings.getAllFixedLengthFieldsFromString(recordArray[i], fixedFieldStartPositionsIntArray);
							}
	
							if (isThereAnyConversionsAtAll)
							{
								for (int k=0;k<recordFields.length;k++)
								{
									if (isConvertColumnBooleanArray[k])   recordFields[k]=convert( recordFields[k],k, 1);
								}
							}
	
							boolean isFirstMatch=true;
	
							// When the anchor is the last remaining record there is nothing to
							// compare it with. The set is now empty, so the passes end.
							if (!iterator.hasNext()) break;
							while (iterator.hasNext())
							{
								int j=((Integer)iterator.next()).intValue();
								if (isProcessCancelledByUser()) return;
	
								String[] recordFields2=(String[])null;
								if (dataSourceType.equals("Text File With Delimited Fields"))         
								{
									recordFields2=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(recordArray[j], getCalculatedDelimiter(),fieldEnclosingCharactersTextField.getText());
								}
								else if (dataSourceType.equals("Text File With Fixed Length Fields")) 
								{
									recordFields2=BossCatStrings.getAllFixedLengthFieldsFromString(recordArray[j], fixedFieldStartPositionsIntArray);
								}
	
								if (isThereAnyConversionsAtAll)
								{
									for (int k=0;k<recordFields2.length;k++)
									{
										if (isConvertColumnBooleanArray[k]) recordFields2[k]=convert( recordFields2[k],k, 2);
									}
								}
	
								Arrays.fill(isFieldsMatchedArray, true);
	
								for (int k=0;k<recordFields2.length;k++)
								{          
									if  (getIsMustMatchColumnBooleanArray()[k])
									{
										isFieldsMatchedArray[k]=isColumnMatch(recordFields[k], recordFields2[k], k);
									}
								}
	
								if (isRecordMatch( r, isFieldsMatchedArray))
								{
									//MATCHES
									setMatchingRecords(getMatchingRecords()+1);
									if (isFirstMatch)
									{
										matchingGroups++;
										membersInCurrentMatchingGroup=0;
	
										if (!(matchingGroups<=1))
										{
											if (!BossCatWriteFile.appendTextToFileOrScreenDisplay(getDefaultMatchResultsFileName(),duplicateRecordsPreviewTextArea,isPreviewOnly,"","",this))
											{
												isSearchErrorOccurred=true;
												return;
											}
										}
										setMatchingRecords(getMatchingRecords()+1);
	
										if (!BossCatWriteFile.appendTextToFileOrScreenDisplay(getDefaultMatchResultsFileName(),duplicateRecordsPreviewTextArea,isPreviewOnly, formatResultsRecord(recordArray[i]),Integer.toString(i+1),this))
										{
											isSearchErrorOccurred=true;
											return;
										}
	
										membersInCurrentMatchingGroup++;
									}
									isFirstMatch=false;
	
									if (!BossCatWriteFile.appendTextToFileOrScreenDisplay(getDefaultMatchResultsFileName(),duplicateRecordsPreviewTextArea,isPreviewOnly, formatResultsRecord(recordArray[j]),Integer.toString(j+1),this))
									{
										isSearchErrorOccurred=true;
										return;
									}
	
									// the matched record is done with
									recordArray[j]=null;
									iterator.remove();
	
									membersInCurrentMatchingGroup++;
	
									if ((stopProcessingAfterNRecordsFound!=99999)&&(getMatchingRecords()>=stopProcessingAfterNRecordsFound)) {maxMembersInAnyMatchingGroup=Math.max(membersInCurrentMatchingGroup,maxMembersInAnyMatchingGroup); minMembersInAnyMatchingGroup=Math.min(membersInCurrentMatchingGroup,minMembersInAnyMatchingGroup); return;}
	
									if ((membersInCurrentMatchingGroup>=getLimitMatchGroupToNMembers())&&(getLimitMatchGroupToNMembers()!=99999))
									{
										maxMembersInAnyMatchingGroup=Math.max(membersInCurrentMatchingGroup,maxMembersInAnyMatchingGroup); minMembersInAnyMatchingGroup=Math.min(membersInCurrentMatchingGroup,minMembersInAnyMatchingGroup);
										recordArray[i]=null;
										// When the group-size limit is reached, the anchor is
										// dropped and a new pass begins. Records not yet compared
										// with this anchor stay in the set for later anchors.
										continue matchPassLoop;
									}
								}
							}
	
							maxMembersInAnyMatchingGroup=Math.max(membersInCurrentMatchingGroup,maxMembersInAnyMatchingGroup); minMembersInAnyMatchingGroup=Math.min(membersInCurrentMatchingGroup,minMembersInAnyMatchingGroup);
							recordArray[i]=null;
						}
					}
				}
			}
				} catch (Exception e) { e.printStackTrace();LoggingFunctions.showMessage( this,"An exception has occurred.\n\n"+GeneralUseFunctions.splitUpMessage(e.getMessage(),80,"\n")+"\n"+"\n"+"Processing will be aborted.","An Exception Has Occurred",JOptionPane.ERROR_MESSAGE);isSearchErrorOccurred=true;return;}
		}
	
		else // conserve memory: records are read from the file on demand
		{
			// Starts each conserve-memory run with no records marked.
			recordsAlreadyProcessedTreeSet.clear();
	
			setSearchMode("Scanning Data For Knowledge (Conserve Memory) ...");
			setCurrentProcessPhase (getSearchMode());
	
			try
			{
				RandomAccessFile randomAccessFile= new RandomAccessFile(fileNameTextField.getText().trim(), "r");
	
				// Same sampling formula, based on approxNumberOfRecordsForDiskBasedMethod. A value
				// of 0 gives a sample of 0.
				int scanToRecordNumber=  Math.min(Math.max((isPreviewOnly?500:5000),approxNumberOfRecordsForDiskBasedMethod/20),approxNumberOfRecordsForDiskBasedMethod);
	
				setCurrentProcessTotal(scanToRecordNumber);
	
				int recordsProcessed=approxNumberOfRecordsForDiskBasedMethod;
	
				TreeMap[] treeMapArray=new TreeMap[fieldCountAsInteger];
	
				convertedFieldTreeMapArrays=new TreeMap[fieldCountAsInteger];
	
				for (int k=0;k<fieldCountAsInteger;k++)
				{
					if ((getIsMustMatchColumnBooleanArray()[k]) && ( ColumnMatchingFunctions.isExclusiveAndExactFunctionPresentForColumn( columnMatchingCriteriaStringArray[k]))) treeMapArray[k]=new TreeMap();
				}
	
				long currentSeekPosition=0;
				int i=0;
	
				int[] bestColumnToUseToHashOnArraySize=new int[recordMatchingCriteriaStringArray.length];
	
				boolean isSkippedFirstLine=false;
				conserveScanLoop:
				while (currentSeekPosition<randomAccessFile.length())
				{
					if (isProcessCancelledByUser()) return;
	
					i++;
					if (isPreviewOnly && i>500) break;
	
					setCurrentProcessNumber(i);
	
					// This is checked before reading, so at most scanToRecordNumber-1 lines are
					// sampled. With a sample of 0 or 1, no line is read.
					if (i>=scanToRecordNumber) break;
	
					// RandomAccessFile.readLine turns each byte into one char and does not decode
					// multi-byte characters.
					String recordText=randomAccessFile.readLine();	
	
					if (recordText==null) break;
	
					// After readLine the file pointer is the start of the next line, so the loop
					// ends when it reaches the file length.
					currentSeekPosition=randomAccessFile.getFilePointer();
	
					if (recordText.trim().equals("")) {recordsNotScanned++;continue;}
					// Unlike the in-memory scan, the title line is not added to recordsNotScanned
					// here.
					if ((isFirstLineOfFileContainsColumnTitles) && (!isSkippedFirstLine))
					{
						isSkippedFirstLine=true;
						continue;
					}
	
					String[] recordFields=(String[])null;
					if (dataSourceType.equals("Text File With Delimited Fields"))         
					{
						recordFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(recordText, getCalculatedDelimiter(),fieldEnclosingCharactersTextField.getText());
					}
					else if (dataSourceType.equals("Text File With Fixed Length Fields")) 
					{
						recordFields=BossCatStrings.getAllFixedLengthFieldsFromString(recordText, fixedFieldStartPositionsIntArray);
					}

					if (recordFields.length!=fieldCountAsInteger) { recordsNotScanned++; continue; }
	
					if (isThereAnyConversionsAtAll)
					{
						for (int k=0;k<recordFields.length;k++)
						{
							if (isConvertColumnBooleanArray[k])  recordFields[k]=convert( recordFields[k],k, 1);
						}
					}
	
					for (int k=0;k<recordFields.length;k++)
					{
						maxWidthsIntArrays[k]=Math.max(maxWidthsIntArrays[k],recordFields[k].length());
					}
	
					if (isThereAnyMustAbsoluteMatchesAtAll)
					{
						for (int k=0;k<recordFields.length;k++)
						{
							if ((isMustAbsoluteMatchColumnBooleanArray[k]) && (!isPassAbsoluteMatch(recordFields[k], k))) continue conserveScanLoop;
						}
					}
	
					for (int k=0;k<recordFields.length;k++)
					{
						if  ((getIsMustMatchColumnBooleanArray()[k]) && (treeMapArray[k]!=null)   )
						{
							int count=1;
							if  (treeMapArray[k].containsKey(recordFields[k]))
							{
								count=((Integer)(treeMapArray[k].get(recordFields[k]))).intValue()+1;
								treeMapArray[k].remove(recordFields[k]);
							}
							treeMapArray[k].put(recordFields[k],count);
						}
					}
				}
				// scanning complete
	
				updateRunNotesAndPrintToConsole("\n\n");
				updateRunNotesAndPrintToConsole ( "Knowledge Derived Before Main Run");
				updateRunNotesAndPrintToConsole ( "---------------------------------\n");
				updateRunNotesAndPrintToConsole ( "Scanned Record Count      :  "+scanToRecordNumber);
				updateRunNotesAndPrintToConsole ( "Records Not Scanned Count :  "+recordsNotScanned+"\n\n");
	
				updateRunNotesAndPrintToConsole("Column Widths ...\n");
	
				for (int k=0;k<maxWidthsIntArrays.length;k++)
				{ updateRunNotesAndPrintToConsole ( "    Column Width For "+getAliasForColumnNName("COLUMN_"+(k+1))+" = "+maxWidthsIntArrays[k]); }
	
				updateRunNotesAndPrintToConsole ("\n\nHashing Information ...\n");
	
				// table - RMF Number :- Chosen Column To Hash On
				int[] bestColumnToUseToHashOnArray=new int[recordMatchingCriteriaStringArray.length];
	
				Arrays.fill(bestColumnToUseToHashOnArray,-1);
	
				for (int x=0;x<recordMatchingCriteriaStringArray.length && !recordMatchingCriteriaStringArray[x].equals("");x++)
				{
					int bestColumnToUseToHashOn=-1;
					for (int k=0;k<treeMapArray.length;k++)
					{
						if ((!getIsMustMatchColumnBooleanArray()[k]) || (treeMapArray[k]==null) || (!RecordMatchingFunctions.isColumnReferencedInCurrentRecordMatchingCriteria(getAliasForColumnNName("COLUMN_"+(k+1)), recordMatchingCriteriaStringArray[x]))) updateRunNotesAndPrintToConsole("    "+getAliasForColumnNName("COLUMN_"+(k+1)) +" cannot be hashed on.");
						else
						{
							updateRunNotesAndPrintToConsole("    "+getAliasForColumnNName("COLUMN_"+(k+1))+" has hash score of : "+treeMapArray[k].size());
							if (treeMapArray[k].size()<3) continue;
							if (bestColumnToUseToHashOn<0) bestColumnToUseToHashOn=k;
							else if (treeMapArray[k].size()>treeMapArray[bestColumnToUseToHashOn].size()) bestColumnToUseToHashOn=k;
						}
					}
					if (bestColumnToUseToHashOn>=0)
					{ updateRunNotesAndPrintToConsole ("\n    "+recordMatchingCriteriaStringArray[x]+"  - Hash column selected : "+getAliasForColumnNName("COLUMN_"+(bestColumnToUseToHashOn+1))+"\n"); bestColumnToUseToHashOnArray[x]=bestColumnToUseToHashOn; convertedFieldTreeMapArrays[bestColumnToUseToHashOnArray[x]]= new TreeMap(); }
					else { updateRunNotesAndPrintToConsole ("\n    "+recordMatchingCriteriaStringArray[x]+"  - Hash column selected : None.\n" ); }
				}
	
				// clear all maps so they can be used again for hashing
				for (int k=0;k<treeMapArray.length;k++) if (treeMapArray[k]!=null) { treeMapArray[k].clear();treeMapArray[k]=null;}
	
				boolean isHashRequiredForAnyRecordMatchingCriteria=false;
				for (int x=0;x<recordMatchingCriteriaStringArray.length && !recordMatchingCriteriaStringArray[x].equals("");x++) if (bestColumnToUseToHashOnArray[x]>=0) { isHashRequiredForAnyRecordMatchingCriteria=true;break;}
	
				if (isHashRequiredForAnyRecordMatchingCriteria)
				{
					setSearchMode("Filling Maps (Conserve Memory) ...");
					setCurrentProcessTotal(approxNumberOfRecordsForDiskBasedMethod);
					setCurrentProcessPhase (getSearchMode());

					currentSeekPosition=0;
					randomAccessFile.seek(currentSeekPosition);
	
					i=0;// lines read
	
					isSkippedFirstLine=false;
					conserveFillLoop:
					while (currentSeekPosition<randomAccessFile.length())
					{
						if (isProcessCancelledByUser()) return;
	
						i++;
	
						if (isPreviewOnly && i>500) break;
	
						setCurrentProcessNumber(i);
						String recordText=randomAccessFile.readLine();
						if (recordText==null) break;
	
						// the map stores the seek position of the start of each record
						long lastSeekPosition=currentSeekPosition;
						currentSeekPosition=randomAccessFile.getFilePointer();
	
						if (recordText.trim().equals("")) { setRecordsWithErrors(getRecordsWithErrors()+1);recordsNotHashed++; continue; }
						if ( ( (isFirstLineOfFileContainsColumnTitles) ) && ( (!isSkippedFirstLine) ) ) {recordsNotHashed++;isSkippedFirstLine=true; continue;}
	
						String[] recordFields=(String[])null;
						if (dataSourceType.equals("Text File With Delimited Fields"))         { recordFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(recordText, getCalculatedDelimiter(),fieldEnclosingCharactersTextField.getText()); }
						else if (dataSourceType.equals("Text File With Fixed Length Fields")) {   recordFields=BossCatStrings.getAllFixedLengthFieldsFromString(recordText, fixedFieldStartPositionsIntArray);  }

						if (recordFields.length!=fieldCountAsInteger)
						{
							setRecordsWithErrors(getRecordsWithErrors()+1);
							recordsNotHashed++;
							continue;
						}
	
						// perform conversions
	
						if (isThereAnyConversionsAtAll)
						{
							for (int k=0;k<recordFields.length;k++)
							{
								if (isConvertColumnBooleanArray[k])  recordFields[k]=convert( recordFields[k],k, 1);
							}
						}
	
						// preview first 50 lines of screen
						if (i<50)
						{
							// Here i is the 1-based count of lines read, so 1 is subtracted when a
							// title line exists. With titles, the first data line has i=2 and is
							// labelled 1. Only lines with i below 50 are previewed.
							int adjuster=0;
							
							if (isFirstLineOfFileContainsColumnTitles) adjuster=1;
							StringBuffer convertedRecordStringBuffer=new StringBuffer(		  ( BossCatStrings.setLength(Integer.toString(i-adjuster), 12,' ') ));
	
							if (dataSourceType.equals("Text File With Delimited Fields"))              { for (int k=0;k<recordFields.length;k++) convertedRecordStringBuffer.append(recordFields[k]).append(getCalculatedDelimiter().equals("\\t")? "\t":getCalculatedDelimiter()); convertedRecordStringBuffer.deleteCharAt(convertedRecordStringBuffer.length()-1);}
	
							else if (dataSourceType.equals("Text File With Fixed Length Fields")) { for (int k=0;k<recordFields.length;k++) convertedRecordStringBuffer.append(BossCatStrings.setLength(recordFields[k],maxWidthsIntArrays[k],' ')); }
	
							if (dataSourceType.equals("Text File With Delimited Fields"))
							{
								addToConvertedRecordsTextArea(new StringBuffer(BossCatStrings.setLength(Integer.toString(i-adjuster), 12,' ')).append(formatResultsRecord(convertedRecordStringBuffer.toString().substring(12))).toString());
							}
							else addToConvertedRecordsTextArea(convertedRecordStringBuffer.toString());
	
						}
	
						if (isThereAnyMustAbsoluteMatchesAtAll)
						{
							for (int k=0;k<recordFields.length;k++)
							{
								if ((isMustAbsoluteMatchColumnBooleanArray[k]) && (!isPassAbsoluteMatch(recordFields[k], k))) continue conserveFillLoop;
							}
						}
	
						for (int r=0;r<bestColumnToUseToHashOnArray.length;r++)
						{
							boolean isHashAlreadyFull=false;
	
							// will duplicate check - way of getting round problem of a hash being built more than once
							if (r>0)
							{
								for (int x=0;x<r;x++)
								{
									if (bestColumnToUseToHashOnArray[x]==bestColumnToUseToHashOnArray[r])
									{
										isHashAlreadyFull=true;
										break;
									}
								}
							}
							if ((!isHashAlreadyFull) && (bestColumnToUseToHashOnArray[r]>=0))
							{
								int columnToHash=bestColumnToUseToHashOnArray[r];
								if (convertedFieldTreeMapArrays[columnToHash].containsKey(recordFields[columnToHash]))
								{
									long[] hashedRecordIndexes=(long[]) convertedFieldTreeMapArrays[columnToHash].get(recordFields[columnToHash]);
									hashedRecordIndexes=BossCatArrays.append(hashedRecordIndexes, lastSeekPosition);
									convertedFieldTreeMapArrays[columnToHash].remove(recordFields[columnToHash]);
									convertedFieldTreeMapArrays[columnToHash].put(recordFields[columnToHash],hashedRecordIndexes);
								}
								else
								{
									convertedFieldTreeMapArrays[columnToHash].put(recordFields[columnToHash], new long[]{lastSeekPosition});
								}
								bestColumnToUseToHashOnArraySize[columnToHash]++;
							}
						}
					} 
	
					// preview
					convertedRecordsPreviewTextArea.setCaretPosition(0);
	
					updateRunNotesAndPrintToConsole("    Records Not Hashed : "+recordsNotHashed+"\n");
	
					for (int r=0;r<bestColumnToUseToHashOnArraySize.length;r++)
					{
						int columnToHash=bestColumnToUseToHashOnArray[r];
	
						if (bestColumnToUseToHashOnArray[r]>=0)
						{
							updateRunNotesAndPrintToConsole("    RMF : "+recordMatchingCriteriaStringArray[r]);
							updateRunNotesAndPrintToConsole("    Hash Size  (Diff Values)     For "+getAliasForColumnNName("COLUMN_"+(bestColumnToUseToHashOnArray[r]+1))+" = "+((TreeMap)(convertedFieldTreeMapArrays[columnToHash])).size());
							updateRunNotesAndPrintToConsole("    Hash Count (Total Instances) For "+getAliasForColumnNName("COLUMN_"+(bestColumnToUseToHashOnArray[r]+1))+" = "+bestColumnToUseToHashOnArraySize[columnToHash]);
							approxNumberOfRecordsForDiskBasedMethod=bestColumnToUseToHashOnArraySize[columnToHash];
							// Also takes the hash count of the last criterion that has a hash
							// column.
							recordsProcessed=bestColumnToUseToHashOnArraySize[columnToHash];
						}
					}
					updateRunNotesAndPrintToConsole("");
	
					for (int r=0;r<recordMatchingCriteriaStringArray.length;r++)
					{
						if (!recordMatchingCriteriaStringArray[r].equals(""))
						{
							// remove any keys that are a single value as they won't be needed. This speeds up the process
							if (bestColumnToUseToHashOnArray[r]>=0)
							{
								int columnToHash=bestColumnToUseToHashOnArray[r];
								removeSingletonsFromTreeMap((TreeMap)convertedFieldTreeMapArrays[columnToHash]);
							}
						}
					}
	
				}
	
					for (int r=0;r<bestColumnToUseToHashOnArraySize.length;r++)
					{
						int columnToHash=bestColumnToUseToHashOnArray[r];
	
						if (bestColumnToUseToHashOnArray[r]>=0)
						{
							updateRunNotesAndPrintToConsole("    RMF : "+recordMatchingCriteriaStringArray[r]);
							updateRunNotesAndPrintToConsole("    Hash Size  (Diff Values)     For "+getAliasForColumnNName("COLUMN_"+(bestColumnToUseToHashOnArray[r]+1))+" = "+((TreeMap)(convertedFieldTreeMapArrays[columnToHash])).size());
							updateRunNotesAndPrintToConsole("    Hash Count (Total Instances) For "+getAliasForColumnNName("COLUMN_"+(bestColumnToUseToHashOnArray[r]+1))+" = "+bestColumnToUseToHashOnArraySize[columnToHash]);
						}
					}
					updateRunNotesAndPrintToConsole("");

				// MAIN PROCESSING LOOP STARTS HERE
				
				for (int r=0;r<recordMatchingCriteriaStringArray.length;r++)
				{
                    setSearchMode("Searching For Duplicates (Conserve Memory) '"+recordMatchingCriteriaStringArray[r]+"' ...");
                    setCurrentProcessPhase(getSearchMode());
                    
					if (recordMatchingCriteriaStringArray[r].equals("")) break;
	
					updateRunNotesAndPrintToConsole("\nTesting Record Matching Function : " +recordMatchingCriteriaStringArray[r]+"\n");
	
					// As in memory mode, only records sharing the hash column's value are
					// compared, and entries are not removed from the map here.
					if (bestColumnToUseToHashOnArray[r]>=0) // hash determined
					{
						updateRunNotesAndPrintToConsole("    Conserve Memory Mode - Hashed On "+getAliasForColumnNName("COLUMN_"+(bestColumnToUseToHashOnArray[r]+1)) );
						setSearchMode ("Searching For Duplicates (Conserve Memory - Hashed) '"+recordMatchingCriteriaStringArray[r]+"' ...");
						setCurrentProcessPhase(getSearchMode());
	
						int columnToHash=bestColumnToUseToHashOnArray[r];
	
						Iterator iterator = convertedFieldTreeMapArrays[columnToHash].entrySet().iterator(); 
	
						setCurrentProcessTotal(convertedFieldTreeMapArrays[columnToHash].size());
	
						int hashIndex=0;
	
						while (iterator.hasNext())
						{
							if (isProcessCancelledByUser()) return;
	
							hashIndex++;
	
							setCurrentProcessNumber(hashIndex);
	
							Map.Entry mapEntry=(Map.Entry) iterator.next();
							long[] treeMapEntryValuesArray=(long[])mapEntry.getValue();
	
							// each value is the seek position of a record
							for (int b=0;b<treeMapEntryValuesArray.length;b++)
							{
								// In conserve-memory hashed mode the set holds seek positions. It
								// persists across criteria, so records grouped under one criterion
								// are skipped in later ones.
								if (!(recordsAlreadyProcessedTreeSet.contains(treeMapEntryValuesArray[b])))
								{
									// Each stored value is the offset where a record starts, so
									// seeking there and reading one line gives that record.
									randomAccessFile.seek(treeMapEntryValuesArray[b]);
	
									// The anchor is marked before its partners are compared, so
									// later entries in the same array cannot use it as an anchor
									// again.
									recordsAlreadyProcessedTreeSet.add(treeMapEntryValuesArray[b]);
	
									String recordText=randomAccessFile.readLine();
	
									String[] recordFields=(String[])null;
									if (dataSourceType.equals("Text File With Delimited Fields"))         
									{
										recordFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(recordText, getCalculatedDelimiter(),fieldEnclosingCharactersTextField.getText());
									}
									else if (dataSourceType.equals("Text File With Fixed Length Fields")) 
									{
										recordFields=BossCatStrings.getAllFixedLengthFieldsFromString(recordText, fixedFieldStartPositionsIntArray);
									}

									if (isThereAnyConversionsAtAll)
									{
										for (int k=0;k<recordFields.length;k++)
										{
											if (isConvertColumnBooleanArray[k])  recordFields[k]=convert( recordFields[k],k, 1);
										}
									}
	
									boolean isFirstMatchInner=true;
	
									for (int j=b+1;j<treeMapEntryValuesArray.length;j++)
									{
										if (!(recordsAlreadyProcessedTreeSet.contains(treeMapEntryValuesArray[j])))
										{
											if (isProcessCancelledByUser()) return;
	
											// Each partner needs its own seek. The anchor's text
											// is kept in recordText, so the anchor is not read
											// again.
											randomAccessFile.seek(treeMapEntryValuesArray[j]);
	
											String recordText2=randomAccessFile.readLine();
	
											String[] recordFields2=(String[])null;
											if (dataSourceType.equals("Text File With Delimited Fields"))         
											{
												recordFields2=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(recordText2, getCalculatedDelimiter(),fieldEnclosingCharactersTextField.getText());
											}
											else if (dataSourceType.equals("Text File With Fixed Length Fields")) 
											{
												recordFields2=BossCatStrings.getAllFixedLengthFieldsFromString(recordText2, fixedFieldStartPositionsIntArray);
											}
	
											if (isThereAnyConversionsAtAll)
											{
												for (int k=0;k<recordFields2.length;k++)
												{
													if (isConvertColumnBooleanArray[k]) recordFields2[k]= convert( recordFields2[k],k, 2);
												}
											}
	
											Arrays.fill(isFieldsMatchedArray, true);
	
											for (int k=0;k<recordFields.length;k++)
											{          
												if (getIsMustMatchColumnBooleanArray()[k]) isFieldsMatchedArray[k]=isColumnMatch(recordFields[k], recordFields2[k], k);
											}
	
											if (isRecordMatch( r, isFieldsMatchedArray))
											{
												//MATCHES
												setMatchingRecords(getMatchingRecords()+1);
	
												// The anchor is already in the set, so adding it
												// again has no effect.
												recordsAlreadyProcessedTreeSet.add(treeMapEntryValuesArray[b]);
												recordsAlreadyProcessedTreeSet.add(treeMapEntryValuesArray[j]);
	
												if   (isFirstMatchInner)
												{
													isFirstMatchInner=false;
													matchingGroups++;
													membersInCurrentMatchingGroup=0;
	
													if (!(matchingGroups<=1))
													{
														if (!BossCatWriteFile.appendTextToFileOrScreenDisplay(getDefaultMatchResultsFileName(),duplicateRecordsPreviewTextArea,isPreviewOnly,"","",this))
														{
															isSearchErrorOccurred=true;
															return;
														}
													}
													setMatchingRecords(getMatchingRecords()+1);
	
													// The number printed in conserve-memory hashed mode
													// is the record's byte offset in the file, not its
													// line number.
													if (!BossCatWriteFile.appendTextToFileOrScreenDisplay(getDefaultMatchResultsFileName(),duplicateRecordsPreviewTextArea,isPreviewOnly, formatResultsRecord(recordText),Long.toString(treeMapEntryValuesArray[b]),this))
													{
														isSearchErrorOccurred=true;
														return;
													}
													membersInCurrentMatchingGroup++;
												}
	
												if (!BossCatWriteFile.appendTextToFileOrScreenDisplay(getDefaultMatchResultsFileName(),duplicateRecordsPreviewTextArea,isPreviewOnly, formatResultsRecord(recordText2),Long.toString(treeMapEntryValuesArray[j]),this))
												{
													isSearchErrorOccurred=true;
													return;
												}
	
												membersInCurrentMatchingGroup++;
	
												// The file is closed before returning on the stop
												// limit.
												if ((stopProcessingAfterNRecordsFound!=99999)&&(getMatchingRecords()>=stopProcessingAfterNRecordsFound)) {maxMembersInAnyMatchingGroup=Math.max(membersInCurrentMatchingGroup,maxMembersInAnyMatchingGroup); minMembersInAnyMatchingGroup=Math.min(membersInCurrentMatchingGroup,minMembersInAnyMatchingGroup); randomAccessFile.close(); return;}
	
												if ((membersInCurrentMatchingGroup>=getLimitMatchGroupToNMembers())&&(getLimitMatchGroupToNMembers()!=99999))
												{
													maxMembersInAnyMatchingGroup=Math.max(membersInCurrentMatchingGroup,maxMembersInAnyMatchingGroup); minMembersInAnyMatchingGroup=Math.min(membersInCurrentMatchingGroup,minMembersInAnyMatchingGroup);
	
													// This ends the partner loop for the current anchor.
													// Partners not yet compared stay available to later
													// anchors in the array.
													break;
												}
											}
										}
									}
	
									maxMembersInAnyMatchingGroup=Math.max(membersInCurrentMatchingGroup,maxMembersInAnyMatchingGroup); minMembersInAnyMatchingGroup=Math.min(membersInCurrentMatchingGroup,minMembersInAnyMatchingGroup);
								}
							}
						}
	
					} // end of if hash available
	
					else
					{
						// recordsProcessed counts lines only during the pass for the first
						// criterion, so each line is counted once.
						if (r==0) recordsProcessed=0;
	
						// Each anchor rereads every line after it, so the number of lines read
						// grows with the square of the file length.
						updateRunNotesAndPrintToConsole("    Conserve Memory Mode - Unhashed");
						setSearchMode ("Searching For Duplicates (Conserve Memory - Unhashed) '"+recordMatchingCriteriaStringArray[r]+"' ...");
						setCurrentProcessPhase(getSearchMode());
						
						setCurrentProcessTotal(approxNumberOfRecordsForDiskBasedMethod);
	
						currentSeekPosition=0;
	
						// Each unhashed criterion reads the file again from the beginning.
						randomAccessFile= new RandomAccessFile(fileNameTextField.getText().trim(), "r");
						randomAccessFile.seek(currentSeekPosition);
	
						i=0;
						isSkippedFirstLine=false;
						conserveUnhashedLoop:
						while (currentSeekPosition<randomAccessFile.length())
						{
							if (isProcessCancelledByUser()) return;
	
							i++;
	
							if (isPreviewOnly && i>500) break;
	
							// periodically drop the processed seek positions that are behind the current record
							if (i%1000==0)
							{
								Iterator iterator=recordsAlreadyProcessedTreeSet.iterator();
								while (iterator.hasNext())
								{
									if (isProcessCancelledByUser()) return;

									long candidateToRemove=((Long)(iterator.next())).longValue();
	
									if (candidateToRemove<currentSeekPosition) iterator.remove();
	
									else break;
								}
							}
	
							setCurrentProcessNumber(i);
	
							String recordText=randomAccessFile.readLine();
	
							// A null from readLine means end of file.
							if (recordText==null) break;
	
							if (r==0)  recordsProcessed++;
	
							// the set holds the seek position of the start of each record, as in the hashed mode
							long lastSeekPosition=currentSeekPosition;
							currentSeekPosition=randomAccessFile.getFilePointer();
							if (recordText.trim().equals("")) { setRecordsWithErrors(getRecordsWithErrors()+1);  continue; }
							if ( ( (isFirstLineOfFileContainsColumnTitles) ) && ( (!isSkippedFirstLine) ) ) {isSkippedFirstLine=true; continue;}
	
							// if already processed skip to the next record
							if (recordsAlreadyProcessedTreeSet.contains(lastSeekPosition)) continue;
	
							String[] recordFields=(String[])null;
	
							if (dataSourceType.equals("Text File With Delimited Fields"))         
							{
								recordFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(recordText, getCalculatedDelimiter(),fieldEnclosingCharactersTextField.getText());
							}
							else if (dataSourceType.equals("Text File With Fixed Length Fields")) 
							{
								recordFields=BossCatStrings.getAllFixedLengthFieldsFromString(recordText, fixedFieldStartPositionsIntArray);
							}
	
							if (recordFields.length!=fieldCountAsInteger)
							{
								setRecordsWithErrors(getRecordsWithErrors()+1);  continue;
							}
	
							// The partner scan starts from the line after the anchor. The file
							// position is restored to currentSeekPosition once the scan ends.
							long nextSeekPosition=currentSeekPosition;
							if (isThereAnyConversionsAtAll)
							{
								for (int k=0;k<recordFields.length;k++)
								{
									if (isConvertColumnBooleanArray[k])  recordFields[k]=convert( recordFields[k],k, 1);
								}
							}
	
							if (isThereAnyMustAbsoluteMatchesAtAll)
							{
								for (int k=0;k<recordFields.length;k++)
								{
									if ((isMustAbsoluteMatchColumnBooleanArray[k]) && (!isPassAbsoluteMatch(recordFields[k], k))) continue conserveUnhashedLoop;
								}
							}
	
							boolean isFirstMatch=true;
	
							// j continues the same line numbering as i, so partner numbers line up
							// with anchor numbers.
							int j=i;
	
							// compare with every following record in the file
							innerCompareLoop:
							while (nextSeekPosition<randomAccessFile.length())
							{
								if (isProcessCancelledByUser()) return;
	
								j++;
	
								String recordText2=randomAccessFile.readLine();

								if (recordText2==null) break;
	
								long lastSeekPosition2=nextSeekPosition;
								nextSeekPosition=randomAccessFile.getFilePointer();
	
								// A blank partner line still advances j, which keeps the numbering
								// aligned with the file.
								if (recordText2.trim().equals("")) continue;
	
								if (recordsAlreadyProcessedTreeSet.contains(lastSeekPosition2)) continue;
	
								String[] recordFields2=(String[])null;
								if (dataSourceType.equals("Text File With Delimited Fields"))         
								{
									recordFields2=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(recordText2, getCalculatedDelimiter(),fieldEnclosingCharactersTextField.getText());
								}
								else if (dataSourceType.equals("Text File With Fixed Length Fields")) 
								{
									recordFields2=BossCatStrings.getAllFixedLengthFieldsFromString(recordText2, fixedFieldStartPositionsIntArray);
								}
	
								// A wrongly sized partner is skipped without counting an error. It
								// is counted when it comes up as an anchor.
								if (recordFields2.length!=fieldCountAsInteger) continue;
								if (isThereAnyConversionsAtAll)
								{
									for (int k=0;k<recordFields.length;k++)
									{
										if (isConvertColumnBooleanArray[k])  recordFields2[k]=convert( recordFields2[k],k, 2);
									}
								}
	
								// Partners here come straight from the file rather than from a
								// pre-filtered map or set, so they must pass the absolute-match
								// test themselves.
								if (isThereAnyMustAbsoluteMatchesAtAll)
								{
									for (int k=0;k<fieldCountAsInteger;k++)
									{
										if ((isMustAbsoluteMatchColumnBooleanArray[k]) && (!isPassAbsoluteMatch(recordFields2[k], k))) {continue innerCompareLoop;}
									}
								}
	
								Arrays.fill(isFieldsMatchedArray, true);
	
								for (int k=0;k<recordFields.length;k++)
								{                         
									if (getIsMustMatchColumnBooleanArray()[k])
									{
										isFieldsMatchedArray[k]=isColumnMatch(recordFields[k], recordFields2[k], k);
									}
								}
	
								if (isRecordMatch( r, isFieldsMatchedArray))
								{
									//MATCHES
									setMatchingRecords(getMatchingRecords()+1);
	
									if   (isFirstMatch)
									{
										matchingGroups++;
	
										membersInCurrentMatchingGroup=0;
	
										if (!(matchingGroups<=1))
										{
											if (!BossCatWriteFile.appendTextToFileOrScreenDisplay(getDefaultMatchResultsFileName(),duplicateRecordsPreviewTextArea,isPreviewOnly,"","",this))
											{
												isSearchErrorOccurred=true;
												return;
											}
										}
										setMatchingRecords(getMatchingRecords()+1);
	
										// i counts every line read from 1, so this is the 1-based
										// line number, including blank and title lines.
										if (!BossCatWriteFile.appendTextToFileOrScreenDisplay(getDefaultMatchResultsFileName(),duplicateRecordsPreviewTextArea,isPreviewOnly, formatResultsRecord(recordText),Integer.toString(i),this))
										{
											isSearchErrorOccurred=true;
											return;
										}
	
										membersInCurrentMatchingGroup++;
									}
	
									isFirstMatch=false;
	
									if (!BossCatWriteFile.appendTextToFileOrScreenDisplay(getDefaultMatchResultsFileName(),duplicateRecordsPreviewTextArea,isPreviewOnly, formatResultsRecord(recordText2),Integer.toString(j),this))
									{
										isSearchErrorOccurred=true;
										return;
									}
	
									// Both seek positions are recorded so neither the anchor nor the
									// partner is compared again. An anchor with no match needs no
									// entry because i only moves forward.
									recordsAlreadyProcessedTreeSet.add(lastSeekPosition);
									recordsAlreadyProcessedTreeSet.add(lastSeekPosition2);
	
									membersInCurrentMatchingGroup++;
	
									if ((stopProcessingAfterNRecordsFound!=99999)&&(getMatchingRecords()>=stopProcessingAfterNRecordsFound))
									{maxMembersInAnyMatchingGroup=Math.max(membersInCurrentMatchingGroup,maxMembersInAnyMatchingGroup); minMembersInAnyMatchingGroup=Math.min(membersInCurrentMatchingGroup,minMembersInAnyMatchingGroup); randomAccessFile.close(); return;}
	
									if ((membersInCurrentMatchingGroup>=getLimitMatchGroupToNMembers())&&(getLimitMatchGroupToNMembers()!=99999))
									{
										maxMembersInAnyMatchingGroup=Math.max(membersInCurrentMatchingGroup,maxMembersInAnyMatchingGroup); minMembersInAnyMatchingGroup=Math.min(membersInCurrentMatchingGroup,minMembersInAnyMatchingGroup);
	
									break;
									}
								}
							}
	
							maxMembersInAnyMatchingGroup=Math.max(membersInCurrentMatchingGroup,maxMembersInAnyMatchingGroup); minMembersInAnyMatchingGroup=Math.min(membersInCurrentMatchingGroup,minMembersInAnyMatchingGroup);
							// go back to the record after the current one
							randomAccessFile.seek(currentSeekPosition);
						}
					} // end of neither hash available
				}
				// Closes the file after all criteria have been searched.
				randomAccessFile.close();
	
			} catch (Exception e) { e.printStackTrace();LoggingFunctions.showMessage( this,"An exception has occurred.\n\n"+GeneralUseFunctions.splitUpMessage(e.getMessage(),80,"\n")+"\n"+"\n"+"Processing will be aborted.","An Exception Has Occurred",JOptionPane.ERROR_MESSAGE);isSearchErrorOccurred=true;return;}
	
		}
	
		} catch (OutOfMemoryError error)
		{
			error.printStackTrace();
			FindDuplicatesLogger.showMessage(null, "There is not enough free memory to be able to process the source file :-\n\n"+fileNameTextField.getText().trim()+"\n\nEither :-\n\nSelect the 'Conserve Memory' option via 'Preferences'. OR\nIncrease the -Xmx setting in the file RunFindDuplicateRecords.bat. OR\nReduce the size of the source file.\n" , "Insufficient Free Memory",JOptionPane.INFORMATION_MESSAGE);
	
			// Clears the processed set and the conversion and converted-map state held by this
			// run, releasing memory and starting a retry from empty.
			recordsAlreadyProcessedTreeSet.clear();
	
			ColumnConversionFunctions.initialiseEquivalents();
	
			this.initialiseConvertedTreeMapArrays();
	
			return;
	
		}
	}

private void addToConvertedRecordsTextArea(String recordToAdd)
   {
    // Each record is followed by a newline, so the preview shows one record per line.
    convertedRecordsPreviewTextArea.setText (convertedRecordsPreviewTextArea.getText() + recordToAdd + "\n");
   }



//**************************************************************************************************************************************************************
//                                                      METHODS FOR CALCULATING MATCH CRITERIA                                        
//**************************************************************************************************************************************************************

private void transcribeEasyModeSettingsIntoTextualFunctions ()
   {
    // Builds the criteria text that initialiseConversionAndMatchingCriteriaArrays parses later;
    // only ticked columns get a line.
    final StringBuffer sb = new StringBuffer("# Column Conversion And Matching Criteria.\n").append("# Format : COLUMN_N|COLUMN_TITLE  <Conversion Functions(s)>  Matching Function(s)\n\n");
    for (int i = 0 ; i < easyModeColumnMatchCheckBoxArrays.length ; i++)
       {
        if (easyModeColumnMatchCheckBoxArrays[i].isSelected())
           {
            setColumnAliasNameAtIndex(i, easyModeColumnAliasTitleTextFieldArrays[i].getText().trim());
            // Aliases are padded to the longest alias so the function lists line up in columns.
            sb.append(BossCatStrings.setLength (easyModeColumnAliasTitleTextFieldArrays[i].getText(), getLengthOfLongestAliasName(), ' '));
            sb.append("  ");
            if (easyModeIgnoreCaseCheckBoxArrays[i].isSelected())
               sb.append("CASE_UPPER()  ");
            if (easyModeIgnoreWhiteSpaceCheckBoxArrays[i].isSelected())
               sb.append("RM_WSPACE()  ");
            if (easyModeIgnoreNonAlphaNumericsCheckBoxArrays[i].isSelected())
               sb.append("RM_NON_ALPHA_NUM()  ");
            if (easyModeIgnoreNonAlphasCheckBoxArrays[i].isSelected())
               sb.append("RM_NON_LTRS()  ");
            if (easyModeIgnoreNonNumericsCheckBoxArrays[i].isSelected())
               sb.append("RM_NON_NUMS()  ");
            if (easyModeIgnoreVowelsCheckBoxArrays[i].isSelected())
               sb.append("RM_VOWELS()  ");
            if (easyModeIgnoreConsonantsCheckBoxArrays[i].isSelected())
               sb.append("RM_CONSONANTS()  ");
            // NC() is written when no conversion box is ticked, so each line still names a
            // conversion.
            if ((!easyModeIgnoreCaseCheckBoxArrays[i].isSelected()) && (!easyModeIgnoreWhiteSpaceCheckBoxArrays[i].isSelected()) && (!easyModeIgnoreNonAlphaNumericsCheckBoxArrays[i].isSelected()) && (!easyModeIgnoreNonAlphasCheckBoxArrays[i].isSelected()) && (!easyModeIgnoreNonNumericsCheckBoxArrays[i].isSelected()) && (!easyModeIgnoreVowelsCheckBoxArrays[i].isSelected()) && (!easyModeIgnoreConsonantsCheckBoxArrays[i].isSelected()))
               sb.append("NC()  ");              // If no convertions
            sb.append(easyModeMatchingFunctionComboBoxArrays[i].getSelectedItem().toString()).append("  ");
            sb.append("\n");
           }
       }

    sb.append("\n\n");
    sb.append("# Record Matching Criteria.\n");
    sb.append("# Format : Record Matching Function\n\n");
    // ALL() is the only record function here, so absolute match functions stay active.
    sb.append("ALL()\n");

    getColumnConversionAndMatchingCriteriaTextArea().setText(sb.toString());
   }





private void setColumnAliasNameAtIndex(final int index, final String columnAliasName)
   {
    columnNameAliasesStringArray [index] = columnAliasName;
   }




/**
 * The whole notes text is written back on every call; runNotes must exist before the first call.
 */
private void updateRunNotesAndPrintToConsole(final String string)
   {
    runNotes.append(string).append("\n");
    searchInformationRecordsPreviewTextArea.setText(runNotes.toString());
   }








private String convertAliases(final String text)
   {
    String returnString = text;
    // Pairs are applied in table order, so text produced by one replacement can be changed by a
    // later one. The first pair with a blank key ends the table.
    for (int i = 0 ; (i < getAliasesArray().length) && (!getAliasesArray()[i][0].equals("")) ; i++)
       returnString = BossCatStrings.replace (returnString, getAliasesArray()[i][0], getAliasesArray()[i][1], false);                                    // Don't ignore case.

    return returnString;
   }




/**
 * Each map is emptied and its slot set to null, but the array keeps its length. A null array is
 * left as it is.
 */
private void initialiseConvertedTreeMapArrays()
   {
    if (convertedFieldTreeMapArrays != null)
       {
        for (int i = 0 ; i < convertedFieldTreeMapArrays.length ; i++)
           {
            if (convertedFieldTreeMapArrays[i] != null)
               {
                convertedFieldTreeMapArrays[i].clear();
                convertedFieldTreeMapArrays[i] = null;
               }
           }
        return;
       }
   }





/**
 * Each field is padded to at least its column's widest value and never cut. E.g. "Bob" with width
 * 6 becomes "Bob   ". maxWidthsIntArrays must have an entry for every field.
 */
String formatResultsRecord (final String unformattedRecord)
   {
    String[] allFields = (String[]) null;
    if (dataSourceType.equals ("Text File With Delimited Fields"))
       allFields = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(unformattedRecord, getCalculatedDelimiter(), fieldEnclosingCharactersTextField.getText());
    else
       allFields = BossCatStrings.getAllFixedLengthFieldsFromString (unformattedRecord, fixedFieldStartPositionsIntArray);

    final StringBuffer sb = new StringBuffer("");
    for (int i = 0 ; i < allFields.length ; i++) 
       {
        allFields[i] = BossCatStrings.setLength (allFields[i], Math.max(allFields[i].length(), maxWidthsIntArrays[i]), ' ');
        sb.append(allFields[i]);
        // The separator goes only between fields, and only for delimited files; fixed-length
        // fields are just laid side by side.
        if ((dataSourceType.equals ("Text File With Delimited Fields")) && (i < allFields.length - 1))
           {
            // A tab delimiter is typed as the two characters backslash and t, so it is matched as
            // that literal text.
            if (getFieldDelimiterTextField().getText().equals("\\t"))
               sb.append((char) 186);                                           // Print "º" as the separator when the field delimiter is a tab.
            else
               sb.append(getFieldDelimiterTextField().getText());
           }
       }
    return sb.toString();
   }




private void initialiseConversionAndMatchingCriteriaArrays()
   {
    // Fixed 500 slots, all set to "". A blank entry marks the end of each list, so no real
    // function may be stored as "".
    recordMatchingCriteriaStringArray = new String[500];
    for (int i = 0 ; i < recordMatchingCriteriaStringArray.length ; i++)
       recordMatchingCriteriaStringArray[i] = "";

    columnMatchingCriteriaStringArray = new String [columnNamesStringArray.length][500];                    // One row per column.  All arrays are initialised to have only blanks in them.

    for (int i = 0 ; i < columnMatchingCriteriaStringArray.length ; i++)
       {
        for (int j = 0 ; j < columnMatchingCriteriaStringArray[i].length ; j++)
           columnMatchingCriteriaStringArray[i][j] = "";
       }

    columnConversionCriteriaStringArray = new String [columnNamesStringArray.length][500];
    for (int i = 0 ; i < columnConversionCriteriaStringArray.length ; i++)
       {
        for (int j = 0 ; j < columnConversionCriteriaStringArray[i].length ; j++)
           columnConversionCriteriaStringArray[i][j] = "";
       }



    // Parse the columnConversionAndMatchingFunctionsFromToken into the relevant arrays.
    int indexOfRecordMatchingCriteriaArray = 0;

    // Aliases are replaced in the whole text before it is split into lines. Blank lines and lines
    // whose first character after any leading spaces is "#" are skipped below, as validation
    // skips them.
    final StringTokenizer stringTokenizer = new StringTokenizer(convertAliases(getColumnConversionAndMatchingCriteriaTextArea().getText().trim()), "\n", false);     // Apply the alias replacements before parsing the lines.


    while (stringTokenizer.hasMoreTokens())
       {
        final String token = stringTokenizer.nextToken();
        String currentColumnName = "";

        if ((!(token.trim().equals(""))) && (!token.trim().startsWith("#")))
           {
          // First get the Column Index number from the token.  This is where the user names the column.
            int indexOfFirstFunction = 0;
            for (int i = 0 ; i < columnNamesStringArray.length ; i++)
               {
                // The uppercased line must start with the column's alias followed by a space or a
                // tab. That stops a column aliased "A" from claiming a line that starts "AB ...".
                // The first column that fits wins. An ALL( line also ends the search, with
                // indexOfFirstFunction left at 0, so the whole line is read as functions.
                if ((token.trim().toUpperCase().startsWith(getAliasForColumnNName(columnNamesStringArray[i].toUpperCase()) + " ")) || (token.trim().toUpperCase().startsWith(getAliasForColumnNName(columnNamesStringArray[i].toUpperCase()) + (char) 9)) || (token.trim().toUpperCase().startsWith("ALL(")))
                   {
                    if ((token.trim().toUpperCase().startsWith(getAliasForColumnNName(columnNamesStringArray[i].toUpperCase()) + " ")) || (token.trim().toUpperCase().startsWith(getAliasForColumnNName(columnNamesStringArray[i].toUpperCase()) + (char) 9)))
                       {
                        currentColumnName = getAliasForColumnNName(columnNamesStringArray[i].toUpperCase());
                        // Skips exactly the alias characters; the substring is trimmed below, so
                        // any run of spaces or tabs after the alias is fine.
                        indexOfFirstFunction = getAliasForColumnNName(columnNamesStringArray[i]).length();
                       }
                    else
                       indexOfFirstFunction = 0;   // The Index number was not got at using the previous if statement - it's an "ALL".

                    break;
                   }
               }


          // Now get the functions in a String array.
            final String[] conversionAndMatchingFunctionsFromToken = getColumnConversionAndMatchingFunctionsFromToken (token.substring(indexOfFirstFunction).trim());

            int indexc = 0;
            int indexm = 0;

            for (int i = 0 ; i < conversionAndMatchingFunctionsFromToken.length ; i++)
               {
                final String[] functionsOnLineStringArray = new String[500];
                for (int j = 0 ; j < functionsOnLineStringArray.length ; j++)
                   functionsOnLineStringArray[j] = "";

                int numberOfBrakets = 0;
                String function = "";
                int index = 0;

                // Splits wherever the brackets balance back to zero, so "RM_VOWELS() LENGT(20)"
                // gives "RM_VOWELS()" and "LENGT(20)". Nested brackets stay in one function:
                // "F(G(1))" stays whole. Text after the last balanced ")" never reaches the array.
                for (int j = 0 ; j < conversionAndMatchingFunctionsFromToken[i].length() ; j++)
                   {
                    // One column might have multiple functions, so this next part splits the text
                    // into individual functions wherever the brackets balance.
                    final char c = conversionAndMatchingFunctionsFromToken[i].charAt(j);
                    function += c;
                    if (c == '(')
                       numberOfBrakets++;
                    else
                       if (c == ')')
                          {
                           numberOfBrakets--;
                           if (numberOfBrakets == 0)
                              {
                               functionsOnLineStringArray[index++] = function.trim();
                               function = "";
                              }
                          }
                   }

                final int index1OfColumnConversionCriteriaArray = getColumnIndexFromColumnName(currentColumnName);


                // The first blank slot marks the end of the list; every later loop over these
                // arrays relies on that.
                for (int j = 0 ; (j < functionsOnLineStringArray.length) && (!functionsOnLineStringArray[j].equals("")) ; j++)
                   {
                    // Conversion is tested before column matching, and record matching last, so a
                    // name known to more than one group is filed under the first. Names no group
                    // recognises are dropped. indexc and indexm run across every piece of one
                    // line, so a line's functions fill its column row in order.
                    if (isConversionFunction (functionsOnLineStringArray[j]))
                       columnConversionCriteriaStringArray[index1OfColumnConversionCriteriaArray][indexc++] = functionsOnLineStringArray[j];
                    else
                       if (isMatchingFunction(functionsOnLineStringArray[j]))
                          columnMatchingCriteriaStringArray[index1OfColumnConversionCriteriaArray][indexm++] = functionsOnLineStringArray[j];
                       else
                          if (isRecordMatchingFunction(functionsOnLineStringArray[j].toUpperCase().trim()))
                             recordMatchingCriteriaStringArray[indexOfRecordMatchingCriteriaArray++] = functionsOnLineStringArray[j].toUpperCase().trim();
                   }
               }
           }
       }




    // Calculate a couple of Boolean Arrays of True / False values for Column Matching and Conversion Criteria and write them to the console.
    // The absolute match functions, eg ABS_LENEQ, will be ignored unless ALL() is the first Record Matching Function.
    updateRunNotesAndPrintToConsole("Parsed Conversion And Matching Functions");
    updateRunNotesAndPrintToConsole("----------------------------------------\n");


    // Find which fields need fields converting.
    isThereAnyConversionsAtAll = false;
    // Every flag is rebuilt on each parse so nothing carries over from an earlier run.
    isConvertColumnBooleanArray = new boolean [columnNamesStringArray.length];
    Arrays.fill(isConvertColumnBooleanArray, false);


    setIsMustMatchColumnBooleanArray(new boolean [columnNamesStringArray.length]);
    Arrays.fill(getIsMustMatchColumnBooleanArray(), false);

    isThereAnyMustAbsoluteMatchesAtAll = false;
    isMustAbsoluteMatchColumnBooleanArray = new boolean [columnNamesStringArray.length];
    Arrays.fill(isMustAbsoluteMatchColumnBooleanArray, false);


    updateRunNotesAndPrintToConsole("Conversion Functions ...\n");

    for (int i = 0 ; i < columnConversionCriteriaStringArray.length ; i++)
       {
        // Convert the functions to Uppercase.  Don't worry about the normalizing the case for the users String arguments, eg LENEQ(myString), LENGT(20).
        for (int j = 0 ; (j < columnConversionCriteriaStringArray[i].length) && (!columnConversionCriteriaStringArray[i][j].equals("")) ; j++)
           {
            // Convert the function name to uppercase in the array of Column Conversion functions.
            columnConversionCriteriaStringArray[i][j] = columnConversionCriteriaStringArray[i][j].substring(0, columnConversionCriteriaStringArray[i][j].indexOf("(") + 1).toUpperCase().trim() + columnConversionCriteriaStringArray[i][j].substring(columnConversionCriteriaStringArray[i][j].indexOf("(") + 1).trim();
            updateRunNotesAndPrintToConsole("    Conversion : " + i + " " + j + " " + columnConversionCriteriaStringArray[i][j]);

            // NC() does not count as a conversion, so a column whose only function is NC() leaves
            // its flag false.
            if (!ColumnConversionFunctions.isANoConversionFunction (columnConversionCriteriaStringArray[i][j]))
               {
                isConvertColumnBooleanArray[i] = true;
                isThereAnyConversionsAtAll = true;
               }
           }
       }



    updateRunNotesAndPrintToConsole("\n\nColumn Matching Functions ...\n");
    for (int i = 0 ; i < columnMatchingCriteriaStringArray.length ; i++)
       {
        // Convert the functions to Uppercase.  Don't worry about the normalizing the case for the users String arguments, eg LENEQ(myString), LENGT(20).
        for (int j = 0 ; (j < columnMatchingCriteriaStringArray[i].length) && (!columnMatchingCriteriaStringArray[i][j].equals(""))  ; j++)
           {
            // Convert the function name to uppercase in the array of Column Matching functions.
            columnMatchingCriteriaStringArray[i][j] = columnMatchingCriteriaStringArray[i][j].substring(0, columnMatchingCriteriaStringArray[i][j].indexOf("(") + 1).toUpperCase().trim() + columnMatchingCriteriaStringArray[i][j].substring(columnMatchingCriteriaStringArray[i][j].indexOf("(") + 1).trim();         // Here the stuff inside the Brackets doesn't get converted to Uppercase.
            updateRunNotesAndPrintToConsole("    ColMatcher   : " + i + " " + j + " " + columnMatchingCriteriaStringArray[i][j]);

            // Any column matching function at all makes the column a must-match column, absolute
            // or not.
            getIsMustMatchColumnBooleanArray()[i] = true;
            if (ColumnMatchingFunctions.isMustAbsoluteMatchFunction (columnMatchingCriteriaStringArray[i][j]))
               {
                isMustAbsoluteMatchColumnBooleanArray[i] = true;
                isThereAnyMustAbsoluteMatchesAtAll = true;
                updateRunNotesAndPrintToConsole("    AbsMatcher : " + i + " " + j + " " + columnMatchingCriteriaStringArray[i][j]);
               }
           }
       }



    updateRunNotesAndPrintToConsole("\n\nRecord Matching Functions ...\n");                                            // Convert the functions to Uppercase.
    for (int i = 0 ; (i < recordMatchingCriteriaStringArray.length) && (!recordMatchingCriteriaStringArray[i].equals(""))  ; i++)
       {
        recordMatchingCriteriaStringArray[i] = recordMatchingCriteriaStringArray[i].substring(0, recordMatchingCriteriaStringArray[i].indexOf("(") + 1).toUpperCase().trim() + recordMatchingCriteriaStringArray[i].substring(recordMatchingCriteriaStringArray[i].indexOf("(") + 1).trim();           // Here the stuff enclosed within the Brackets doesn't get converted to Uppercase.
        updateRunNotesAndPrintToConsole("    RecMatcher : " + i + " " + recordMatchingCriteriaStringArray[i]);
       }


    // Unless the first Record Matching Function is ALL(), turn off the "Must Absolutely Match" functions for the columns.
    if (!recordMatchingCriteriaStringArray[0].equals("ALL()"))
       {
        // Element 0 is compared only after its name was uppercased, so "all()" also counts as
        // ALL(). If no record matching function was parsed, element 0 is "" and every absolute
        // match is turned off here too.
        isThereAnyMustAbsoluteMatchesAtAll = false;
        Arrays.fill(isMustAbsoluteMatchColumnBooleanArray, false);
       }
   }





private boolean isMatchingFunction (final String function)
   {
    return ColumnMatchingFunctions.isMatchingFunction (function);
   }




private boolean isRecordMatchingFunction(final String function)
   {
    return RecordMatchingFunctions.isARecordMatchingFunction (function);
   }




private boolean isConversionFunction (final String function)
   {
    return ColumnConversionFunctions.isConversionFunction (function);
   }




/**
 * ALL() needs every column flag true. ALL('a', 'b') needs only the named columns. Any other record
 * function returns false.
 */
boolean isRecordMatch (final int index, final boolean[] isFieldsMatchedArray)
   {
    final String s = recordMatchingCriteriaStringArray[index];

    if (s.equals("ALL()"))
       {
        for (int j = 0 ; j < isFieldsMatchedArray.length ; j++)
           {
            if (!isFieldsMatchedArray[j])
               return false;
           }
        return true;
       }

    if (s.startsWith("ALL("))
       {
        // Takes the text between "ALL(" and the last ")"; names are split on commas outside single
        // quotes.
        final String t = s.substring("ALL(".length(), s.lastIndexOf(")"));

        // Now get all the Column Names within the ALL() function.
        // They are separated by the comma delimiter.
        // E.g. ALL('1', '2', '3').
        final String[] columnNamesStringArray = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(t, ',');

        for (int j = 0 ; j < columnNamesStringArray.length ; j++)
           {
            final int columnNumberInRecord = getColumnIndexFromColumnName (columnNamesStringArray[j]);
            if (!isFieldsMatchedArray[columnNumberInRecord])
               return false;
           }
        return true;
       }

    return false;
   }



/**
 * Exact, case-sensitive comparison against each column's alias; -1 when no alias equals the name.
 */
private int getColumnIndexFromColumnName (final String columnName)
   {
    for (int i = 0 ; i < this.columnNamesStringArray.length ; i++)
       if (columnName.equals(getAliasForColumnNName (columnNamesStringArray[i])))
          return i;

    return -1;
   }





private void optimiseColumnMatch()
   {
    // The column count is read from the field count text; a non-numeric value makes
    // Integer.valueOf throw NumberFormatException.
    matchesForIndexIntArrays = new int[Integer.valueOf(getFieldCountTextField().getText().trim()).intValue()][1000];            // Do x Arrays, one for the each column and allow for 1000 Matching Functions per column, which should be more than enough, till the arrays are resized.

    // -1 marks an unused slot, as the '0' index values are valid.
    for (int x = 0 ; x < matchesForIndexIntArrays.length ; x++)
       for (int y = 0 ; y < matchesForIndexIntArrays[x].length ; y++)
          matchesForIndexIntArrays[x][y] = -1;


    for (int fieldIndex = 0 ; fieldIndex < matchesForIndexIntArrays.length ; fieldIndex++)
       {
        int index = 0;

        for (int i = 0 ; i < columnMatchingCriteriaStringArray[fieldIndex].length ; i++)
           {
            if (!columnMatchingCriteriaStringArray[fieldIndex][i].equals(""))
               matchesForIndexIntArrays[fieldIndex][index++] = fieldIndex;
           }
       }


    //  CHOP UP THE ARRAY INTO DIFFERENT SIZED CHUNKS, ONE FOR EACH COLUMN.
    // Now chop up the matchesForIndexIntArrays, which is now: x = number of Columns and y = 1000, and turn it into
    // (x = number of Columns) and (y = number of Columns matching functions)
    final int[] lengths = new int[matchesForIndexIntArrays.length];
    for (int x = 0 ; x < matchesForIndexIntArrays.length ; x++)
       {
        for (int y = 0 ; y < matchesForIndexIntArrays[x].length ; y++)
           {
            // The first -1 gives the used length. A column with no matching functions gets length
            // 0, so isColumnMatch and isPassAbsoluteMatch return true for it.
            if (matchesForIndexIntArrays[x][y] == -1)
               {
                lengths[x] = y;
                break;                               // Leave the inner FOR loop
               }
           }
       }


    // Trimmed copies are built first, then copied back into new rows of the original array, so
    // each row ends up exactly as long as its count.
    final int[][] copyMatchesForIndexIntArrays = new int[Integer.valueOf(getFieldCountTextField().getText().trim()).intValue()][];
    for (int i = 0; i < lengths.length; i++)
       {
        copyMatchesForIndexIntArrays[i] = new int[lengths[i]];
        System.arraycopy(matchesForIndexIntArrays[i], 0, copyMatchesForIndexIntArrays[i], 0, copyMatchesForIndexIntArrays[i].length);
       }

    // Now resize the original Array by reading it from the temporary array.
    for (int i = 0; i < lengths.length; i++)
       {
        matchesForIndexIntArrays[i] = new int[lengths[i]];
        System.arraycopy(copyMatchesForIndexIntArrays[i], 0, matchesForIndexIntArrays[i], 0, copyMatchesForIndexIntArrays[i].length);
       }
   }






/**
 * Every matching function of the column must pass for the two fields to match; one failure returns
 * false at once.
 */
private boolean isColumnMatch (final String field1, final String field2, final int fieldIndex)
   {
    for (int x = 0 ; x < matchesForIndexIntArrays[fieldIndex].length ; x++)
       {
        final int y = matchesForIndexIntArrays[fieldIndex][x];
        
        for (int i = 0 ; i < columnMatchingCriteriaStringArray[y].length ; i++)
           {
            if ((!columnMatchingCriteriaStringArray[y][i].equals("")) && (!ColumnMatchingFunctions.isColumnMatch (field1, field2, columnMatchingCriteriaStringArray[y][i])))
               return false;
           }
        }

    return true;
   }




/**
 * Same rule as isColumnMatch, but tests one field on its own against each function.
 */
private boolean isPassAbsoluteMatch (final String field1, final int fieldIndex)
   {
    for (int x = 0 ; x < matchesForIndexIntArrays[fieldIndex].length ; x++)
       {
        final int y = matchesForIndexIntArrays[fieldIndex][x];

        for (int i = 0 ; i < columnMatchingCriteriaStringArray[y].length ; i++)
           {
            if ((!columnMatchingCriteriaStringArray[y][i].equals("")) && (!ColumnMatchingFunctions.isPassAbsoluteMatch (field1, columnMatchingCriteriaStringArray[y][i])))
               return false;
           }
        }
 
    return true;
   }
	
	private String convert(final String field,  final int fieldIndex, final int recordNumberOneOrTwo ) { 
		String convertedField = field ;
		// Conversions run in order, each taking the previous result. Blank criteria are skipped,
		// and a field with none is returned unchanged.
		for ( int i = 0; i < columnConversionCriteriaStringArray[fieldIndex].length; i++ ) {
			if ( !columnConversionCriteriaStringArray[fieldIndex][i].equals( "" ) ) {
				convertedField = ColumnConversionFunctions.convertField( this , convertedField, columnConversionCriteriaStringArray[fieldIndex][i], recordNumberOneOrTwo, fieldIndex );
			}
	    }
		return convertedField ;
	}	
	
	private void processException( Exception exception ) {
		exception.printStackTrace() ;
	}
			
	private boolean isArgumentsCountAndTypeCorrect( String conversionOrMatchingFunction ) {
		// Every slot starts blank because the check loop below stops at the first blank entry.
		String[] functionsOnLineStringArray = new String[500] ;
		for ( int i = 0; i< functionsOnLineStringArray.length; i++ ) {
			functionsOnLineStringArray[i] = "" ;
		}
		if ( !conversionOrMatchingFunction.trim().toUpperCase().startsWith( "ALL(" ) ) {
			int numberOfBrakets = 0 ;
			String function = "" ;
			int index = 0 ;
			for ( int i = 0; i < conversionOrMatchingFunction.length(); i++ ) {
			  char c = conversionOrMatchingFunction.charAt( i ) ;
			  function += c ;
			  if ( c == '(' ) {
                // Only the ')' that brings the depth back to zero ends a function, so "TRIM(A)
                // UPPER(LEFT(A,2))" yields "TRIM(A)" and "UPPER(LEFT(A,2))". Quotes are not
                // tracked here.
                numberOfBrakets +=  1 ;
			  } else if ( c == ')' ) {
                numberOfBrakets -= 1 ;
                if ( numberOfBrakets == 0 ){
                  functionsOnLineStringArray[index++] = function.trim() ;
                  function = "" ;
                }
			  }
			}
		}else {
			functionsOnLineStringArray[0] = conversionOrMatchingFunction.trim().toUpperCase() ;
		}
        for ( int i = 0; i < functionsOnLineStringArray.length ; i++ ) {
			if ( functionsOnLineStringArray[i].equals( "" ) ) {break;} 
			if ( ColumnConversionFunctions.isConversionFunction( functionsOnLineStringArray[i]) ) {
				if ( !ColumnConversionFunctions.isArgumentsCountAndTypeCorrect( functionsOnLineStringArray[i]) ) {
					return false ;
				}
			} else if ( ColumnMatchingFunctions.isMatchingFunction( functionsOnLineStringArray[i]) ) {
				if ( !ColumnMatchingFunctions.isArgumentsCountAndTypeCorrect( functionsOnLineStringArray[i]) ) {
					return false ;
				}
			} else if ( RecordMatchingFunctions.isARecordMatchingFunction( functionsOnLineStringArray[i] ) ) {
			    // The field count box must hold an integer here, or parseInt throws
			    // NumberFormatException.
			    if ( !RecordMatchingFunctions.isArgumentsCountAndTypeCorrect( this, functionsOnLineStringArray[i], Integer.parseInt( getFieldCountTextField().getText().trim() ), columnNamesReferredToTreeSet )  ) {
					return false ;
				}
			}
		}
		// A function recognised by none of the three kinds passes this check.
		return true ;
	}
	
	private boolean validateColumnConversionsOrMatchingFunction( final String conversionOrMatchingFunction ) {
		
	    for (int i = 0; i < columnConversionFunctionsStringArray.length; i++) {
	      // Only the name before the first '(' is compared, ignoring case and surrounding spaces.
	      // The input must contain '(' or substring throws.
	      if ( conversionOrMatchingFunction.substring( 0, conversionOrMatchingFunction.indexOf("(") ).toUpperCase().trim().equals( columnConversionFunctionsStringArray[i].substring( 0, columnConversionFunctionsStringArray[i].indexOf("(") ).toUpperCase().trim() ) ) {
	    	return true ;
	      }
	    }
	    for (int i = 0; i < columnMatchingFunctionsStringArray.length; i++) {
	      if ( conversionOrMatchingFunction.substring( 0, conversionOrMatchingFunction.indexOf("(") ).toUpperCase().trim().equals( columnMatchingFunctionsStringArray[i].substring( 0, columnMatchingFunctionsStringArray[i].indexOf("(") ).toUpperCase().trim() ) ) {
	    	return true ;
	      }
	    }
	    for (int i = 0; i < recordMatchingFunctionsStringArray.length; i++) {
	      if ( conversionOrMatchingFunction.substring( 0, conversionOrMatchingFunction.indexOf("(") ).toUpperCase().trim().equals( recordMatchingFunctionsStringArray[i].substring( 0, recordMatchingFunctionsStringArray[i].indexOf("(") ).toUpperCase().trim() ) ) {
	    	return true ;
	      }
	    }
		return false ;
	}

	private String[] getColumnConversionAndMatchingFunctionsFromToken( 
		final String allColumnConversionAndMatchingFunctionsFromToken ) {
		
		ArrayList arrayList = new ArrayList() ;
		StringBuffer sb = new StringBuffer( "" ) ;
		final String localAllColumnConversionAndMatchingFunctionsFromToken =  allColumnConversionAndMatchingFunctionsFromToken.trim();
		// An ALL(...) token is returned whole and never split.
		if ( localAllColumnConversionAndMatchingFunctionsFromToken.toUpperCase().startsWith("ALL(") ){
			return new String[]{ localAllColumnConversionAndMatchingFunctionsFromToken } ;
		}

		boolean isWithinSingleQuotes = false ;

		for ( int i = 0; i < localAllColumnConversionAndMatchingFunctionsFromToken.length(); i++ ) {
                // Quotes toggle a flag so that a ')' inside a quoted argument, as in
                // REPLACE(')','-'), does not end the function.
                if (localAllColumnConversionAndMatchingFunctionsFromToken.charAt(i) == '\'') {
                	isWithinSingleQuotes = !isWithinSingleQuotes ;
                }
                sb.append(localAllColumnConversionAndMatchingFunctionsFromToken.charAt(i) );
                // Any text after the last unquoted ')' is dropped.
                if ( localAllColumnConversionAndMatchingFunctionsFromToken.charAt(i) == ')' && !isWithinSingleQuotes ) {
					arrayList.add( sb.toString() ) ;
					sb = new StringBuffer( "" ) ;
                }
		}
		if ( arrayList.size() > 0 ) {  
		  return BossCatArrays.toStringArray( arrayList );
		}else {
		  // Returns null, not an empty array, when the token has no closing parenthesis outside
		  // quotes, so callers must check for it.
		  return null ;	
		}
    }
    
    private void disposeRoutine() {
		if ( !getColumnConversionAndMatchingCriteriaTextArea().getText().trim().equals("") ) {
	        final int optionChosen = FindDuplicatesLogger.logAndShowJOptionPaneConfirmDialog( this,"Exit FindDuplicateRecords ?", "Exit FindDuplicateRecords ?", JOptionPane.YES_NO_OPTION);
	        // Only an explicit No cancels; closing the dialog still exits.
	        if ( optionChosen == JOptionPane.NO_OPTION  )  {
	            return ;
	        } 
		}	
		// Preferences and criteria are saved only when a data file name is set.
		if ( !fileNameTextField.getText().trim().equals("") ) {
			writeSystemPreferencesFile() ; 
		    autoSaveCurrentMatchCriteriaAction() ;
		}
        dispose() ;
    }
    
    private boolean readSystemPreferencesFile() {
    	
    	final File systemPreferencesFile = new File(FileDirectoriesConstants.SYSTEM_PREFERENCES_FILE );
		boolean returnValue = true ;
    	if ( systemPreferencesFile.exists() && systemPreferencesFile.canRead() ) {
    	    String[] systemPreferencesEntriesArray = BossCatReadFile.readWholeFileIntoStringArray( FileDirectoriesConstants.SYSTEM_PREFERENCES_FILE ) ;
    	    int columnAliasIndex = 0;
    	    for ( int i = 0; i < systemPreferencesEntriesArray.length ;i++  ) {
    	    	
    	    	// The value is everything after the first colon, trimmed. Keys below are matched
    	    	// with their exact padding, so a key written with different spacing is ignored.
    	    	final String lineMainEntry = systemPreferencesEntriesArray[i].substring( systemPreferencesEntriesArray[i].indexOf(":") + 1 ).trim();  
    	    	if ( systemPreferencesEntriesArray[i].startsWith( "Program        : " ) ) {
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "Version        : " ) ) {
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "LookAndFeel    : " ) ) {
     	  	        final String lookAndFeelMenuName = systemPreferencesEntriesArray[i].substring( systemPreferencesEntriesArray[i].indexOf(":") + 1 ).trim();  
     			    for (int j = 0; j < setLookAndFeelCheckBoxMenuItems.length; j++) {
     			      if ( lookAndFeelMenuName.equals( setLookAndFeelCheckBoxMenuItems[j].getText() ) ) {
     			    	  setLookAndFeelCheckBoxMenuItems[j].setSelected(true);
     	  	                // The menu index is also used to index the installed look-and-feels,
     	  	                // so the menu items must be in the same order as
     	  	                // UIManager.getInstalledLookAndFeels().
     	  	                selectCorrectLookAndFeel( j, UIManager.getInstalledLookAndFeels()[j].getClassName() );
     			      }else {
     			    	  setLookAndFeelCheckBoxMenuItems[j].setSelected(false);
     			      }
   			    }
   			    
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "UseBlackWhite  : " ) ) {
    	    		// Only "YES", in any case, turns a flag on; any other value turns it off.
    	    		isDoNotUseColoursJustBlackAndWhite = lineMainEntry.toUpperCase().equals( "YES" ) ;
    	    		setColours() ;
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "ToolTipsOff    : " ) ) {
    	    		isToolTipsTurnedOff = lineMainEntry.toUpperCase().equals( "YES" );
    	    		ToolTipManager.sharedInstance().setEnabled( !isToolTipsTurnedOff );
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "FileOrDataBase : " ) ) {
    	    		dataSourceType = lineMainEntry ;
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "FileName       : " ) ) {
    	    		final File file = new File(lineMainEntry);
					// A data file that is missing, unreadable or read-only leaves the field
					// unchanged and makes the whole load return false.
					if ( file.exists() && file.canRead() && file.canWrite() ) {
    	    		  fileNameTextField.setText( lineMainEntry );
					} else {
					  returnValue = false;
					}
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "Delimiter      : " ) ) {
    	    		fieldDelimiterTextField.setText( lineMainEntry );
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "FieldCount     : " ) ) {
    	    		fieldCountTextField.setText( lineMainEntry );
         	        columnNameAliasesStringArray = new String[Integer.parseInt( fieldCountTextField.getText() ) ] ;
         	        columnAliasIndex = 0;
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "FieldStarts    : " ) ) {
    	    		fixedFieldsTextField.setText( lineMainEntry );
    	    		final String[] fields = BossCatStrings.getAllFields( fixedFieldsTextField.getText(), "," );
    	    		fixedFieldStartPositionsIntArray = new int[fields.length];
    	    		fixedFieldColumnLengthsIntArray = new int[fields.length];
    	    		fixedFieldStartPositionsInPreviewPanelIntArray = new int[fields.length];
    	    		for ( int j = 0; j < fields.length; j++ ) {
    	    		   // FieldStarts holds 1-based column positions, and they are stored 0-based,
    	    		   // so "1,11,25" becomes 0,10,24.
    	    		   fixedFieldStartPositionsIntArray[j] = Integer.parseInt( fields[j].trim() ) - 1;
    	    		}
    	    		for ( int j = 0; j < fields.length - 1; j++ ) {
    	    		   // Each column runs up to the next start, so "1,11,25" gives lengths 10 and
    	    		   // 14.
    	    		   fixedFieldColumnLengthsIntArray[j] = fixedFieldStartPositionsIntArray[j+1] - fixedFieldStartPositionsIntArray[j] ;
    	    		}
    	    		// The last column has no following start, so it gets a fixed length of 100.
    	    		fixedFieldColumnLengthsIntArray[fields.length - 1] = 100 ;
         	        // The field count is replaced by the number of starts, and the alias array is
         	        // recreated with its index reset, so any titles read before this entry are
         	        // discarded.
         	        fieldCountTextField.setText( Integer.toString( fixedFieldColumnLengthsIntArray.length ) );
         	        columnNameAliasesStringArray = new String[fixedFieldColumnLengthsIntArray.length] ;
         	        columnAliasIndex = 0;
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "ConserveMem    : " ) ) {
    	    		isConserveMemoryMode = lineMainEntry.toUpperCase().equals( "YES" ) ;
				}else if ( systemPreferencesEntriesArray[i].startsWith( "ResultsFile    : " ) ) {
					// Backslashes become slashes only for the existence and directory checks; the
					// stored name keeps the text as written.
					final String fileName = BossCatStrings.replace( lineMainEntry, "\\", "/");
					final File file = new File( fileName ) ;
					if ( file.exists() && file.canRead() && file.canWrite() ) {
						defaultMatchResultsFileName = lineMainEntry.trim() ;
					}else if ( file.exists() && (!file.canRead() || !file.canWrite()) ) {
						// These fallbacks are built from the data file name, so FileName must come
						// before ResultsFile in the preferences file. With no data file, the
						// literal name "fileName" is used.
						if ( fileNameTextField.getText().trim().equals("") ) {
						  setDefaultMatchResultsFileName(  new StringBuffer( FileDirectoriesConstants.FIND_DUPLICATES_MATCH_RESULTS_FILES_DIRECTORY ).append( "fileName" ).append( ".MatchResults" ).toString() );
						}else {
						  // The name is taken from the data file's last '/' onward, slash
						  // included, and ".MatchResults" is appended. For example,
						  // "/data/cust.csv" gives the results directory followed by
						  // "/cust.csv.MatchResults".
						  setDefaultMatchResultsFileName( new StringBuffer( BossCatStrings.replace( fileNameTextField.getText().trim(), fileNameTextField.getText().trim(), new StringBuffer( FileDirectoriesConstants.FIND_DUPLICATES_MATCH_RESULTS_FILES_DIRECTORY ).append( fileNameTextField.getText().trim().substring( fileNameTextField.getText().trim().lastIndexOf("/")) ).toString())  ).append( ".MatchResults" ).toString() );
						}
					}else if ( fileName.indexOf( "/") >= 0 ){  
						final String directoryName = fileName.substring( 0, fileName.lastIndexOf("/") );
						final File directory = new File( directoryName ) ;
						if ( directory.exists() && directory.isDirectory() ) {
						  defaultMatchResultsFileName = lineMainEntry.trim() ;
						} else if ( fileNameTextField.getText().trim().equals("") ) {
  						  setDefaultMatchResultsFileName( new StringBuffer( FileDirectoriesConstants.FIND_DUPLICATES_MATCH_RESULTS_FILES_DIRECTORY ).append( "fileName" ).append( ".MatchResults" ).toString() );
  				    }else {
						    setDefaultMatchResultsFileName( new StringBuffer( BossCatStrings.replace( fileNameTextField.getText().trim(), fileNameTextField.getText().trim(), new StringBuffer( FileDirectoriesConstants.FIND_DUPLICATES_MATCH_RESULTS_FILES_DIRECTORY ).append( fileNameTextField.getText().trim().substring( fileNameTextField.getText().trim().lastIndexOf("/")) ).toString())  ).append( ".MatchResults" ).toString() );
				    }
				    }else if ( fileNameTextField.getText().trim().equals("") ) {
  				    	  setDefaultMatchResultsFileName( new StringBuffer( FileDirectoriesConstants.FIND_DUPLICATES_MATCH_RESULTS_FILES_DIRECTORY ).append( "fileName" ).append( ".MatchResults" ).toString() );
				    }else {
					    setDefaultMatchResultsFileName( new StringBuffer( BossCatStrings.replace( fileNameTextField.getText().trim(), fileNameTextField.getText().trim(),  new StringBuffer( FileDirectoriesConstants.FIND_DUPLICATES_MATCH_RESULTS_FILES_DIRECTORY ).append( fileNameTextField.getText().trim().substring( fileNameTextField.getText().trim().lastIndexOf("/") ) ).toString())  ).append( ".MatchResults" ).toString() );
				    }
				}else if ( systemPreferencesEntriesArray[i].startsWith( "ResultsNoLimit : " ) ) {
    	    		stopProcessingAfterNRecordsFound = Integer.parseInt( lineMainEntry.trim() ) ;
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "LimitMG        : " ) ) {
    	    		limitMatchGroupToNMembers = Integer.parseInt( lineMainEntry.trim() ) ;
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "TitleIn1stLine : " ) ) {
                    isFirstLineOfFileContainsColumnTitles = lineMainEntry.toUpperCase().equals( "YES" );
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "ColumnTitle    : " ) ) {
                    // Titles fill the alias array in file order. ColumnTitle entries must
                    // therefore come after the FieldCount or FieldStarts entry that sizes the
                    // array, and there can be no more of them than the field count.
                    columnNameAliasesStringArray[columnAliasIndex++] = lineMainEntry ;
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "LabelFontBold  : " ) ) {
    	    		SystemPreferences.setIsLabelFontBold( lineMainEntry.toUpperCase().equals( "YES" ) );
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "LabelFontSize  : " ) ) {
    	    		SystemPreferences.setLabelFontSize( Integer.parseInt( lineMainEntry.trim() ) );
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "FieldFontBold  : " ) ) {
    	    		SystemPreferences.setIsFieldFontBold( lineMainEntry.toUpperCase().equals( "YES" ) );
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "FieldFontSize  : " ) ) {
    	    		SystemPreferences.setFieldFontSize( Integer.parseInt( lineMainEntry.trim() ) );
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "TableFontBold  : " ) ) {
    	    		SystemPreferences.setIsTableCellFontBold( lineMainEntry.toUpperCase().equals( "YES" ) );
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "TableFontSize  : " ) ) {
    	    		SystemPreferences.setTableCellFontSize( Integer.parseInt( lineMainEntry.trim() ) );
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "EasyMode       : " ) ) {
                    isEasyMode = lineMainEntry.toUpperCase().equals( "YES" ) ;
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "ViewHelpWindow : " ) ) {
                    viewHelpWindowJCheckBoxMenuItem.setSelected( lineMainEntry.toUpperCase().equals( "YES" ) );
                    // The tabbed pane can be null here, so its visibility is set only when it
                    // exists.
                    if ( eastTabbedPane != null ) {
                        eastTabbedPane.setVisible( viewHelpWindowJCheckBoxMenuItem.isSelected() );                	
                    }
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "ViewDupsTab    : " ) ) {
    	    		viewDuplicateRecordsTabJCheckBoxMenuItem.setSelected( lineMainEntry.toUpperCase().equals( "YES" ) );
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "ViewConsTab    : " ) ) {
    	    		viewConvertedRecordsTabJCheckBoxMenuItem.setSelected( lineMainEntry.toUpperCase().equals( "YES" ) );
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "ViewSITab      : " ) ) {
    	    		viewSearchInformationTabJCheckBoxMenuItem.setSelected( lineMainEntry.toUpperCase().equals( "YES" ) );
    	    	}
    	    }
		    // On failure, easy mode is forced and the data file is neither opened nor highlighted,
		    // but fonts and layout below are still refreshed.
		    if ( !returnValue ) {
		    	isEasyMode = true ;
		    }
		    if ( returnValue ) {
		       // Only the two text-file source types are opened here; any other source type is
		       // not.
		       if ( !fileNameTextField.getText().trim().equals("") && dataSourceType.equals( "Text File With Delimited Fields" ) ) {
			   	  openFileAction( false ) ;
		       } else if ( !fileNameTextField.getText().trim().equals("") && dataSourceType.equals( "Text File With Fixed Length Fields" ) ) {
				  openFileAction( false ) ;
		       }
		    }
  		    if ( returnValue ) {
  		    	highlightDuplicateRecordsPreviewTextArea();
  		    	highlightConvertedRecordsPreviewTextArea();
  		    }
   	    	updateFontsOfAllBorders() ;
   	        updateAdvancedModeDisplay() ;
  		    getColumnConversionAndMatchingCriteriaTextArea().setCaretPosition( 0 );
  		  
   	    	validate();
   	    	repaint();
    	    return returnValue ;
    	} 
    	// When there is no readable preferences file, nothing is applied and the display is not
    	// refreshed.
    	isEasyMode = true ;
    	return false ;
    }

    /**
     * Writes the user preferences to the system preferences file.
     */
    void writeSystemPreferencesFile() {
        // The file is deleted and rebuilt on every save because each line below is appended, so
        // writing over an existing file would add a second copy of every setting.
        final File systemPreferencesFile = new File(FileDirectoriesConstants.SYSTEM_PREFERENCES_FILE);

        // If an existing file cannot be deleted, nothing is written at all, so no duplicate lines
        // pile up in the old file.
        if (systemPreferencesFile.exists() && !systemPreferencesFile.delete()) {
            return;
        }
        // Each append is checked in turn and the first failure ends the method, so later lines are
        // not written and the lines already appended stay in the file.
        if (!BossCatWriteFile.appendTextToFile(
            FileDirectoriesConstants.SYSTEM_PREFERENCES_FILE,
            "Program        : FindDuplicateRecords")) {
            return;
        }
        if (!BossCatWriteFile.appendTextToFile(
            FileDirectoriesConstants.SYSTEM_PREFERENCES_FILE,
            "Version        : 1.40")) {
            return;
        }
        // One LookAndFeel line is written per selected item, so there is none when nothing is
        // selected and several when more than one is.
        for (int i = 0; i < setLookAndFeelCheckBoxMenuItems.length; i++) {
            if (setLookAndFeelCheckBoxMenuItems[i].isSelected()
                    && !BossCatWriteFile.appendTextToFile(
                        FileDirectoriesConstants.SYSTEM_PREFERENCES_FILE,
                        "LookAndFeel    : " + setLookAndFeelCheckBoxMenuItems[i].getText())) {
                return;
            }
        }
        // Keys are padded to a fixed width before the colon, so a new key should keep the same
        // column layout.
        if (!BossCatWriteFile.appendTextToFile(
            FileDirectoriesConstants.SYSTEM_PREFERENCES_FILE,
            "UseBlackWhite  : " + (isDoNotUseColoursJustBlackAndWhite ? "YES" : "NO"))) {
            return;
        }
        if (!BossCatWriteFile.appendTextToFile(
            FileDirectoriesConstants.SYSTEM_PREFERENCES_FILE,
            "ToolTipsOff    : " + (isToolTipsTurnedOff ? "YES" : "NO"))) {
            return;
        }

        // The data source type is written before the file name and before the fields that depend
        // on the type.
        if (!BossCatWriteFile.appendTextToFile(
            FileDirectoriesConstants.SYSTEM_PREFERENCES_FILE,
            "FileOrDataBase : " + dataSourceType)) {
            return;
        }
        if (!BossCatWriteFile.appendTextToFile(
            FileDirectoriesConstants.SYSTEM_PREFERENCES_FILE,
            "FileName       : " + fileNameTextField.getText())) {
            return;
        }
        // The type strings must match exactly: the delimited type writes Delimiter and FieldCount,
        // the fixed-length type writes FieldStarts, and any other value writes neither.
        if (dataSourceType.equals("Text File With Delimited Fields")) {
            if (!BossCatWriteFile.appendTextToFile(
                FileDirectoriesConstants.SYSTEM_PREFERENCES_FILE,
                "Delimiter      : " + fieldDelimiterTextField.getText())) {
                return;
            }
            if (!BossCatWriteFile.appendTextToFile(
                FileDirectoriesConstants.SYSTEM_PREFERENCES_FILE,
                "FieldCount     : " + fieldCountTextField.getText())) {
                return;
            }
        } else if (dataSourceType.equals("Text File With Fixed Length Fields")) {
            if (!BossCatWriteFile.appendTextToFile(
                FileDirectoriesConstants.SYSTEM_PREFERENCES_FILE,
                "FieldStarts    : " + fixedFieldsTextField.getText())) {
                return;
            }
        }
        if (!BossCatWriteFile.appendTextToFile(
            FileDirectoriesConstants.SYSTEM_PREFERENCES_FILE,
            "ConserveMem    : " + (isConserveMemoryMode ? "YES" : "NO"))) {
            return;
        }
        if (!BossCatWriteFile.appendTextToFile(
            FileDirectoriesConstants.SYSTEM_PREFERENCES_FILE,
            "ResultsFile    : " + defaultMatchResultsFileName)) {
            return;
        }
        if (!BossCatWriteFile.appendTextToFile(
            FileDirectoriesConstants.SYSTEM_PREFERENCES_FILE,
            "ResultsNoLimit : " + stopProcessingAfterNRecordsFound)) {
            return;
        }
        if (!BossCatWriteFile.appendTextToFile(
            FileDirectoriesConstants.SYSTEM_PREFERENCES_FILE,
            "LimitMG        : " + limitMatchGroupToNMembers)) {
            return;
        }
        if (!BossCatWriteFile.appendTextToFile(
            FileDirectoriesConstants.SYSTEM_PREFERENCES_FILE,
            "TitleIn1stLine : " + (isFirstLineOfFileContainsColumnTitles ? "YES" : "NO"))) {
            return;
        }
        if (!BossCatWriteFile.appendTextToFile(
            FileDirectoriesConstants.SYSTEM_PREFERENCES_FILE,
            "LabelFontBold  : " + (SystemPreferences.isLabelFontBold() ? "YES" : "NO"))) {
            return;
        }
        if (!BossCatWriteFile.appendTextToFile(
            FileDirectoriesConstants.SYSTEM_PREFERENCES_FILE,
            "LabelFontSize  : " + Integer.toString(SystemPreferences.getLabelFontSize()))) {
            return;
        }
        if (!BossCatWriteFile.appendTextToFile(
            FileDirectoriesConstants.SYSTEM_PREFERENCES_FILE,
            "FieldFontBold  : " + (SystemPreferences.isFieldFontBold() ? "YES" : "NO"))) {
            return;
        }
        if (!BossCatWriteFile.appendTextToFile(
            FileDirectoriesConstants.SYSTEM_PREFERENCES_FILE,
            "FieldFontSize  : " + Integer.toString(SystemPreferences.getFieldFontSize()))) {
            return;
        }
        if (!BossCatWriteFile.appendTextToFile(
            FileDirectoriesConstants.SYSTEM_PREFERENCES_FILE,
            "TableFontBold  : " + (SystemPreferences.isTableCellFontBold() ? "YES" : "NO"))) {
            return;
        }
        if (!BossCatWriteFile.appendTextToFile(
            FileDirectoriesConstants.SYSTEM_PREFERENCES_FILE,
            "TableFontSize  : " + Integer.toString(SystemPreferences.getTableCellFontSize()))) {
            return;
        }
        if (!BossCatWriteFile.appendTextToFile(
            FileDirectoriesConstants.SYSTEM_PREFERENCES_FILE,
            "EasyMode       : " + (isEasyMode ? "YES" : "NO"))) {
            return;
        }
        if (!BossCatWriteFile.appendTextToFile(
            FileDirectoriesConstants.SYSTEM_PREFERENCES_FILE,
            "ViewHelpWindow : "
            + (viewHelpWindowJCheckBoxMenuItem.isSelected() ? "YES" : "NO"))) {
            return;
        }
        if (!BossCatWriteFile.appendTextToFile(
            FileDirectoriesConstants.SYSTEM_PREFERENCES_FILE,
            "ViewDupsTab    : "
            + (viewDuplicateRecordsTabJCheckBoxMenuItem.isSelected() ? "YES" : "NO"))) {
            return;
        }
        if (!BossCatWriteFile.appendTextToFile(
            FileDirectoriesConstants.SYSTEM_PREFERENCES_FILE,
            "ViewConsTab    : "
            + (viewConvertedRecordsTabJCheckBoxMenuItem.isSelected() ? "YES" : "NO"))) {
            return;
        }
        if (!BossCatWriteFile.appendTextToFile(
            FileDirectoriesConstants.SYSTEM_PREFERENCES_FILE,
            "ViewSITab      : "
            + (viewSearchInformationTabJCheckBoxMenuItem.isSelected() ? "YES" : "NO"))) {
            return;
        }
        // One ColumnTitle line per alias, in array order; an empty array writes no ColumnTitle
        // lines.
        for (int i = 0; i < columnNameAliasesStringArray.length; i++) {
            if (!BossCatWriteFile.appendTextToFile(
                FileDirectoriesConstants.SYSTEM_PREFERENCES_FILE,
                "ColumnTitle    : " + columnNameAliasesStringArray[i])) {
                return;
            }
        }
    }

    private void browseFileSystemAction() {
        //Show File Chooser...
        final JFileChooser chooser = new JFileChooser(FileDirectoriesConstants.FIND_DUPLICATES_SOURCE_FILES_DIRECTORY);
        //I want a file chooser which shows all files.
        final LenientFileFilter lenientFileFilter = new LenientFileFilter();

        chooser.setFileFilter(lenientFileFilter);

        // Everything below runs only when the user approves a file; cancelling or closing the
        // chooser changes nothing.
        final int returnVal = chooser.showOpenDialog(this);

        if (returnVal == JFileChooser.APPROVE_OPTION) {
            //get the file as a string...
            final String fileName = BossCatStrings.replace(
                chooser.getSelectedFile().
                getAbsolutePath(),
                "\\",
                "/");
            //Check it is not previous matchResults file...
            if (fileName.endsWith(".txt.MatchResults") || fileName.indexOf("MatchResults/") >= 0) {
                final int optionChosen = FindDuplicatesLogger.logAndShowJOptionPaneConfirmDialog(
                    this,
                    "This file appears to be a match results file, "
                    + "rather than a source file.\n\n"
                    + "'"
                    + fileName
                    + "'"
                    + "\n\n"
                    + "Do you still want to open it anyway ?",
                    "Confirm Open File ?",
                    javax.swing.JOptionPane.YES_NO_OPTION);

                // Only an explicit No cancels; any other value the dialog returns lets the file be
                // opened.
                if (optionChosen == javax.swing.JOptionPane.NO_OPTION) {
                    return;
                }
            } else {
                //Check it is not previous match criteria file...
                if (fileName.endsWith(".txt.MatchCriteria") || fileName.indexOf("MatchCriteria/") >= 0) {
                    final int optionChosen = FindDuplicatesLogger.logAndShowJOptionPaneConfirmDialog(
                        this,
                        "This file appears to be a match criteria file, "
                        + "rather than a source file.\n\n"
                        + "'"
                        + fileName
                        + "'"
                        + "\n\n"
                        + "Do you still want to open it anyway ?",
                        "Confirm Open File ?",
                        javax.swing.JOptionPane.YES_NO_OPTION);

                    if (optionChosen == javax.swing.JOptionPane.NO_OPTION) {
                        return;
                    }
                }
            }

            //Set in the text field...
            fileNameTextField.setText(fileName);
            //Give user opportunity to choose delimited or fixed...
            new SelectDelimitedOrFixedLengthFieldsDialog(this, fileName);
            //Tries to open the file properly set up...
            if (!fileNameTextField.getText().trim().equals(
                "")) {
                openFileAction(true);
            }
        }
    }
  
// **************************************************************************************************************************************
  private void openFileAction(final boolean isSetAliases) 
  {
    File sourceFile = new File(fileNameTextField.getText().trim());
    
    // First check that the file exists. If not, a warning is shown to the user.
    if (!sourceFile.exists())
    {
      FindDuplicatesLogger.showMessage(  this, 
                                         new StringBuffer ( "File :-\n\n" ).append( fileNameTextField.getText().trim() ).append("\n\n").append(" does not exist.").toString(), 
                                         BossCatStrings.toTitleCase("File Does Not Exist", SystemPreferences.getDefinedWordBoundaryCharacters()), 
                                         JOptionPane.INFORMATION_MESSAGE  );
      // Returns before any file content is read or any control is changed.
      return;
    }
    
    // Secondly, check that the file can be read. If not, a warning is shown to the user.
    if (!sourceFile.canRead())
    {
      FindDuplicatesLogger.showMessage(  this, 
                                         new StringBuffer ( "File :-\n\n" ).append( fileNameTextField.getText().trim() ).append("\n\n").append( "exists but cannot be read." ).toString(), 
                                         "File Cannot Be Read", 
                                         JOptionPane.INFORMATION_MESSAGE );
      return;
    }
    
    // **************************************************************************************************************************************
    // The file's first line may contain column titles (column names).
    // **************************************************************************************************************************************
    if (  (  isFirstLineOfFileContainsColumnTitles
          )
          &&
          (  (  dataSourceType.equals("Text File With Delimited Fields")
             )
             ||
             (  dataSourceType.equals("Text File With Fixed Length Fields")
             )
          )  
       )
    {
      // ****************************************************************************************************
      // Obtain the column headings from the first line of the file.
      // ****************************************************************************************************
      String delimiter = "";
      //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
      if (dataSourceType.equals("Text File With Delimited Fields"))
      {
        //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        delimiter = this.getFieldDelimiterTextField().getText().length() > 0 
                    ? 
                    this.getFieldDelimiterTextField().getText() 
                    : 
                    "";
        //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
      }
      else if (dataSourceType.equals("Text File With Fixed Length Fields"))
      {
        //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        delimiter = "";
        //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
      }
      //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
      
      //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
      // Read the first line of the input file that has content in all N fields.
      // ****************************************************************************************************
      String firstRecord = BossCatReadFile.readFirstLineOfFileWithContentInAllNFields(  fileNameTextField.getText(), 
                                                                                        Integer.parseInt(fieldCountTextField.getText() ), 
                                                                                        dataSourceType, 
                                                                                        delimiter, 
                                                                                        fieldEnclosingCharactersTextField.getText(), 
                                                                                        fixedFieldStartPositionsIntArray  );
      // ****************************************************************************************************
      // ****************************************************************************************************
      //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
      
      //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
      // Now split that line into the column headings.
      //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
      if (dataSourceType.equals("Text File With Delimited Fields"))
      {
        //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        // Defined in BossCatStrings :-
        columnNameAliasesStringArray = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(  firstRecord,
                                                                                                                          delimiter, 
                                                                                                                          fieldEnclosingCharactersTextField.getText()  );
        //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
      }
      else if (dataSourceType.equals("Text File With Fixed Length Fields"))
      {
        //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        // Defined in BossCatStrings :-
        columnNameAliasesStringArray = BossCatStrings.getAllFixedLengthFieldsFromString(  firstRecord, 
                                                                                         fixedFieldStartPositionsIntArray  );
        //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
      }
      //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    }
    else if (  (  dataSourceType.equals("Text File With Delimited Fields")
               )
               ||
               (  dataSourceType.equals("Text File With Fixed Length Fields")
               )         
            )  
    {
      if (isSetAliases)
      {
        // Used only when there is no heading line and aliases are requested. A field count of 3
        // gives COLUMN_1, COLUMN_2, COLUMN_3. A non-numeric field count throws
        // NumberFormatException from parseInt.
        columnNameAliasesStringArray = new String[Integer.parseInt(fieldCountTextField.getText())];
        for (int i = 0; i < Integer.parseInt(fieldCountTextField.getText()); i++)
        {
          // ****************************************************************************************************
          // Uses {1,2,3,...} column_no notation for columns in output string.
          columnNameAliasesStringArray[i] = new StringBuffer("COLUMN_").append((i + 1)).toString();
          // ****************************************************************************************************
        }
      }
    }
    // **************************************************************************************************************************************
    // **************************************************************************************************************************************

    // **************************************************************************************************************************************
    // R e a d   t h e   f i r s t   5 0 0    l i n e s      o f    t h e   s o u r c e   f i l e
    // ****************************************************************************************************
    // Falls back to reading the whole file if nothing was returned.
    String results = BossCatReadFile.readFirstNLinesIntoString(  fileNameTextField.getText().trim(), 
                                                                 500  );
    // If the first 500 lines come back empty, the whole file is read instead.
    if (results.equals(""))
    {
      results = BossCatReadFile.readWholeFileIntoString(   fileNameTextField.getText().trim() );
      
      // Returns with no message while all controls are still unchanged, because nothing has been
      // hidden or disabled yet.
      if  (results.equals(""))
      {
        // ****************************************************************************************************
        return;
        // ****************************************************************************************************
      }
    }
    // **************************************************************************************************************************************
    // **************************************************************************************************************************************
    
    if (sourceFile.length() > 128000000L && !this.isConserveMemoryMode)
    {
      // 128,000,000 bytes is about 122 Mb (128,000,000 / 1,048,576 ≈ 122.07), which matches the
      // figure in the message. In Conserve Memory mode this prompt is never shown.
      int optionChosen = FindDuplicatesLogger.logAndShowJOptionPaneConfirmDialog(  this, 
                                                                                   new StringBuffer ( "The source file size is " ).append(sourceFile.length()).append(" bytes.")
                                                                                                                             .append("\n\n")
                                                                                                                             .append("Files of up to ")
                                                                                                                             .append(122)
                                                                                                                             .append("Mb")
                                                                                                                             .append(" can be processed in memory.")
                                                                                                                             .append("\n\n")
                                                                                                                             .append("Larger files are better processed using the 'Conserve Memory' preferences option,")
                                                                                                                             .append("\n")
                                                                                                                             .append("which can be selected at the top of this screen.\n\n")
                                                                                                                             .append("If you continue, you might run out of memory.")
                                                                                                                             .append("\n\n")
                                                                                                                             .append("Do you want to continue processing in memory anyway ?").toString(), 
                                                                                   "Continue In Memory Processing ?", 
                                                                                   JOptionPane.YES_NO_OPTION  );
      // Only a NO answer stops here. Any other returned value carries on with in-memory
      // processing.
      if (optionChosen == JOptionPane.NO_OPTION)
      {
        // ****************************************************************************************************
        return;
        // ****************************************************************************************************
      }
    }
    
    // **************************************************************************************************************************************
    filePreviewTextArea.setText(results);
    // **************************************************************************************************************************************
    filePreviewTextArea.setCaretPosition(0);
    
    // **************************************************************************************************************************************
    // Hide the file selection controls and disable the rest while the preview is built.
    // **************************************************************************************************************************************
    
    browseFileSystemButton.setVisible(false);
    
    // Everything is hidden or disabled before previewSourceFile runs, so nothing can be used while
    // the preview and delimiter detection are in progress.
    fieldDelimiterJLabel.setVisible(false); // Hide it for all data source types.
    this.getFieldDelimiterTextField().setVisible(false); // Hide it for all data source types.
    
    fixedFieldsTextField.setVisible(false);
    
    fieldCountJLabel.setVisible(false);
    fieldEnclosingCharactersJLabel.setVisible(false);
    this.getFieldCountTextField().setVisible(false); // Hide it for all data source types.
    this.getFieldEnclosingCharactersTextField().setVisible(false);
    // The criteria text is cleared here and filled again later by
    // setDefaultValueForColumnConversionCriteriaTextArea after a successful preview.
    this.getColumnConversionAndMatchingCriteriaTextArea().setText(""); // Clear out the advanced criteria.
    filePreviewScrollPane.setVisible(false);
    centerPanel.setVisible(false);
    
    preferencesMenuItem.setEnabled(false);
    findDuplicatesButton.setEnabled(false);
    loadMatchCriteriaMenuItem.setEnabled(false);
    saveMatchCriteriaMenuItem.setEnabled(false);
    editAliasesMenuItem.setEnabled(false);
    editEquivalentsMenuItem.setEnabled(false);
    columnNamesJList.setEnabled(false);
    columnMatchingFunctionsJList.setEnabled(false);
    recordMatchingFunctionsJList.setEnabled(false);
    columnConversionFunctionsJList.setEnabled(false);
    viewHelpWindowJCheckBoxMenuItem.setEnabled(false);
    viewDuplicateRecordsTabJCheckBoxMenuItem.setEnabled(false);
    viewConvertedRecordsTabJCheckBoxMenuItem.setEnabled(false);
    viewSearchInformationTabJCheckBoxMenuItem.setEnabled(false);
    defaultMenuItem.setEnabled(false);
    this.getColumnConversionAndMatchingCriteriaTextArea().setEnabled(false);

    // The wait cursor is reset on both the failure return and the success path below.
    this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    
    if (!this.previewSourceFile())
    {
      // On failure only the cursor is restored. The controls hidden and disabled above stay that
      // way, and a message has already been shown by previewSourceFile.
      this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));      
      
      return;
    }
    
    this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    
    // The file field controls stay hidden after a successful preview as well.
    fieldCountJLabel.setVisible(false);
    fieldEnclosingCharactersJLabel.setVisible(false);
    this.getFieldCountTextField().setVisible(false); // Hide it for all data source types.
    this.getFieldEnclosingCharactersTextField().setVisible(false);
    fieldDelimiterJLabel.setVisible(false);
    this.getFieldDelimiterTextField().setVisible(false);
    fieldCountJLabel.setVisible(false); 
    this.getFieldCountTextField().setVisible(false);
    fixedFieldsTextField.setVisible(false);
    
    filePreviewScrollPane.setVisible(true);
    centerPanel.setVisible(true);
    
    preferencesMenuItem.setEnabled(true);
    findDuplicatesButton.setEnabled(true);
    // Loading and saving criteria, aliases and equivalents are available only in advanced mode.
    loadMatchCriteriaMenuItem.setEnabled(!isEasyMode);
    saveMatchCriteriaMenuItem.setEnabled(!isEasyMode);
    editAliasesMenuItem.setEnabled(!isEasyMode);
    editEquivalentsMenuItem.setEnabled(!isEasyMode);
    columnNamesJList.setEnabled(true);
    columnMatchingFunctionsJList.setEnabled(true);
    recordMatchingFunctionsJList.setEnabled(true);
    columnConversionFunctionsJList.setEnabled(true);
    defaultMenuItem.setEnabled(true);
    
    {
      // Read after previewSourceFile, so a field count it detected from the delimiter is used.
      // Integer.valueOf throws NumberFormatException if the field holds something other than a
      // number.
      columnCount = Integer.valueOf(this.getFieldCountTextField().getText());
      
      {
        // columnCount is set just above, before the column list, the easy-mode defaults and the
        // criteria text are rebuilt.
        updateColumnsJList();
      }

      {
        // ****************************************************************************************************
        setDefaultsForEasyMode();
        // ****************************************************************************************************
      }

      {
        // ****************************************************************************************************
        // Set the default value (text) for the column conversion criteria text area :-
        setDefaultValueForColumnConversionCriteriaTextArea();
        // ****************************************************************************************************
      }
    }

    {
      preferencesMenuItem.setEnabled(true);
      findDuplicatesButton.setEnabled(true);
      loadMatchCriteriaMenuItem.setEnabled(!isEasyMode);
      saveMatchCriteriaMenuItem.setEnabled(!isEasyMode);
      editAliasesMenuItem.setEnabled(!isEasyMode);
      editEquivalentsMenuItem.setEnabled(!isEasyMode);
      columnNamesJList.setEnabled(true);
      columnMatchingFunctionsJList.setEnabled(true);
      recordMatchingFunctionsJList.setEnabled(true);
      columnConversionFunctionsJList.setEnabled(true);
      // The help window is offered only in advanced mode. The view tabs, mode switch, criteria
      // area and New item are enabled only in this second block.
      viewHelpWindowJCheckBoxMenuItem.setEnabled(!isEasyMode);
      viewDuplicateRecordsTabJCheckBoxMenuItem.setEnabled(true);
      viewConvertedRecordsTabJCheckBoxMenuItem.setEnabled(true);
      viewSearchInformationTabJCheckBoxMenuItem.setEnabled(true);
      defaultMenuItem.setEnabled(true);
      
      switchModesMenuItem.setEnabled(true);
      
      this.getColumnConversionAndMatchingCriteriaTextArea().setEnabled(true);
      
      newMenuItem.setEnabled(true);
    }
    
    // A file opened through Browse gets its own results file; the reopening of the last file at
    // start keeps the one that the preferences name.
    if (isSetAliases) {
      // ****************************************************************************************************
      // ****************************************************************************************************
      setDefaultMatchResultsFileName(  new StringBuffer ( BossCatStrings.replace( fileNameTextField.getText().trim(), 
                                                                                  fileNameTextField.getText().trim(), 
                                                                                  new StringBuffer ( FileDirectoriesConstants.FIND_DUPLICATES_MATCH_RESULTS_FILES_DIRECTORY ).append( fileNameTextField.getText().trim().substring(fileNameTextField.getText().trim().lastIndexOf( "/" ) ) ).toString() ) ).append(".MatchResults").toString()  );
      // ****************************************************************************************************
      // ****************************************************************************************************
    }
    
    {
      // Run a preview-only search to refresh the display.
      findDuplicateRecordsAction(true);
    
      // Runs after the preview-only search so the advanced display reflects its results.
      updateAdvancedModeDisplay();
    }
    
    // ****************************************************************************************************
    fileNameTextField.setCaretPosition(Math.max(fileNameTextField.getText().length() - 1, 0));
    // ****************************************************************************************************
    
    if (!isEasyMode) {
      // In advanced mode, focus goes to the criteria text area instead of the easy-mode rows.
      getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
    } else {
      highlightEasyModeRow(0);

      // Needs at least one easy-mode check box, otherwise index 0 throws.
      easyModeColumnMatchCheckBoxArrays[0].requestFocus();
    }
    // ****************************************************************************************************
    // ****************************************************************************************************
  }
  // **************************************************************************************************************************************
  
// **************************************************************************************************************************************
// **************************************************************************************************************************************
  private boolean previewSourceFile()
  {
    // Sized from the preview preference, not from the number of lines in the preview text. Kept
    // lines fill slots 0 to linesReadSoFar - 1 in order, so every slot in that range is non-null
    // and non-empty.
    String[] linesReadStringArray = new String[SystemPreferences.getNumberOfRecordsToPreview()]; 
    int linesReadSoFar = 0;
    
    // Both '\n' and '\r' are delimiters and delimiters are not returned, so CRLF and LF files both
    // give one token per line. Runs of line breaks collapse, so empty lines never reach the loop,
    // but lines of only spaces or tabs do.
    StringTokenizer stringTokenizer = new StringTokenizer(filePreviewTextArea.getText(), "\n\r", false);
    
    while (stringTokenizer.hasMoreTokens())
    {
      // ****************************************************************************************************
      String line = stringTokenizer.nextToken();
      // ****************************************************************************************************

      // ****************************************************************************************************
      // Skip blank lines and lines starting with the first column's alias.
      if (  !line.trim().equals( "" )
            &&
            !line.startsWith(new StringBuffer().append(this.getAliasForColumnNName("COLUMN_1")).append(" ").toString())
         )
      {
        // A line is skipped as a heading only when the first column's alias is followed by a
        // space. Each kept line takes the next free slot.
        linesReadStringArray[linesReadSoFar++] = line;
        // ****************************************************************************************************
      }
      // ****************************************************************************************************
    }
    
    // Slot 0 is still null only when every line was blank or started with the first column's
    // alias.
    if (linesReadStringArray[0] == null)
    {
      FindDuplicatesLogger.showMessage(  this, 
                                         new StringBuffer ( "The file\n\n").append(fileNameTextField.getText()).append("\n").append("\n").append("is empty.").toString(), 
                                         "File Is Empty", 
                                         JOptionPane.INFORMATION_MESSAGE );
      
      return false;
    }
    
    // ****************************************************************************************************
    int filePreviewLength = 0;
    int numberOfBlankLines = 0;
    int numberOfGoodLines = 0;
    
    for (int i = 0; i < linesReadSoFar; i++)
    {
      if (  linesReadStringArray[i] == null 
            ||
            linesReadStringArray[i].length() == 0
         )
      {
        numberOfBlankLines++;
      }
      else
      {
        // ****************************************************************************************************
        filePreviewLength += (linesReadStringArray[i].length() + 2); // Two bytes for the 'newline'.
        // ****************************************************************************************************
        
        numberOfGoodLines++;
      }
    }
    
    // At least two non-blank lines are needed. This also keeps the divisor used for the average
    // record length at two or more.
    if (numberOfGoodLines < 2)
    {
      FindDuplicatesLogger.showMessage(  this, 
          new StringBuffer ( "The file\n\n" ).append(fileNameTextField.getText()).append("\n").append("\n").append("does not contain enough entries to perform any matching.").toString(), 
          "File Content Is Insufficient For Matching", 
          JOptionPane.INFORMATION_MESSAGE  );
    
      return false;
    }
    
    filePreviewLength -= 2; // Allow nothing for last newline.
    // Averages the kept lines, counting two bytes for each line break except the last. For
    // example, lines of 10 and 20 characters give 12 + 22 - 2 = 32 bytes, so the average is 32 / 2
    // = 16. A 1,000,000 byte file then gives an estimate of 62,500 records. Every kept line has at
    // least one character, so the average is at least 2 and the file-length division below never
    // divides by zero.
    int averageRecordLength = filePreviewLength / (linesReadSoFar - numberOfBlankLines);
    // ****************************************************************************************************
    // ****************************************************************************************************
    approxNumberOfRecordsForDiskBasedMethod = (int) (new File(fileNameTextField.getText().trim()).length() / averageRecordLength);
    // ****************************************************************************************************
    // ****************************************************************************************************
    
    // ****************************************************************************************************
    if (dataSourceType.equals("Text File With Delimited Fields"))
    {
      // ****************************************************************************************************
      if (this.getFieldDelimiterTextField().getText().equals(""))
      {
        // One candidate per supported delimiter, in the same order as the supported list.
        PossibleFileDelimiter[] possibleFileDelimitersArray = new PossibleFileDelimiter[SupportedColumnDelimiterConstants.getSUPPORTED_COLUMN_DELIMITERS().length];
      
        for (int i = 0; i < SupportedColumnDelimiterConstants.getSUPPORTED_COLUMN_DELIMITERS().length; i++)
        {
          possibleFileDelimitersArray[i] = new PossibleFileDelimiter(SupportedColumnDelimiterConstants.getSUPPORTED_COLUMN_DELIMITERS()[i]);
        }
      
        for (int i = 0; i < linesReadSoFar; i++)
        {
          if (  linesReadStringArray[i] != null 
                &&
                linesReadStringArray[i].length() != 0
             )
          {
            // ****************************************************************************************************
            // Count each supported delimiter in this line.
            for (int j = 0; j < possibleFileDelimitersArray.length; j++)
            {
              // Every non-empty kept line is counted for every candidate delimiter.
              possibleFileDelimitersArray[j].setInstanceCount(BossCatStrings.count(linesReadStringArray[i], possibleFileDelimitersArray[j].getPossibleFileDelimiter()));
            }
            // ****************************************************************************************************
          }
        }
      
        // Use counts.
        char commonestDelimiter = 0; // '\0'
        // And the count for the commonest delimiter will be :-
        int instancesOfCommonDelimiter = 0;
        // Starts at -1 and is replaced only together with commonestDelimiter. It is read only when
        // a delimiter was found, so -1 never reaches the field count.
        int delimiterCount = -1;
      
        // ****************************************************************************************************
        // Pick the delimiter with the highest commonest instance count.
        // ****************************************************************************************************
        for (int j = 0; j < possibleFileDelimitersArray.length; j++)
        {
          // The delimiter with the strictly greatest commonest instance count wins. On a tie, the
          // delimiter earlier in the supported list is kept. If every count is zero,
          // commonestDelimiter stays 0.
          int instances = possibleFileDelimitersArray[j].getCommonestInstanceCount();
          if (instances > instancesOfCommonDelimiter)
          {
            instancesOfCommonDelimiter = instances;
            commonestDelimiter = possibleFileDelimitersArray[j].getPossibleFileDelimiter();
            delimiterCount = possibleFileDelimitersArray[j].getCommonestDelimiterCount(instances);
          }
        }
        
        // Clears the delimiter field when none of the supported delimiters appear.
        if (commonestDelimiter == 0) // '\0'
        {
          this.getFieldDelimiterTextField().setText("");
        }
        else if (commonestDelimiter == '\t')
        {
          // A tab is shown as the two characters backslash and 't', not as a literal tab, so the
          // field shows something visible.
          this.getFieldDelimiterTextField().setText("\\t");
        }
        else
        {
          this.getFieldDelimiterTextField().setText(new StringBuffer ( "" ).append(commonestDelimiter).toString());
        }
      
        // A char is unsigned, so this test matches the check for 0 above.
        if (commonestDelimiter > 0)
        {
          // The field count is one more than the delimiter count. For example, 3 commas per line
          // gives 4 fields.
          this.getFieldCountTextField().setText(Integer.toString(delimiterCount + 1));
        }
        else
        {
          // With no delimiter found, the whole line is treated as a single field.
          this.getFieldCountTextField().setText("1");
        }
        // ****************************************************************************************************
      }
      
      // Runs whether the delimiter was detected here or was already entered, because detection is
      // skipped when the field is non-empty.
      expandPreviewTextByDelimiter();
      // ****************************************************************************************************
    }
    else if (dataSourceType.equals("Text File With Fixed Length Fields"))
    {
      // ****************************************************************************************************
      this.getFieldDelimiterTextField().setText("");
      // ****************************************************************************************************

      expandPreviewTextByFixedLengthFields();
      // ****************************************************************************************************
    }
    
    // Also returns true for data source types other than the two text-file types, with no
    // delimiter or field work done.
    return true;
  }

    
    /**
     * If the file has fixed length columns with start positions etc. specified
     * then we can use them to parse the columns correctly. Each column is
     * padded out to its display width in the preview.
     */
    private void expandPreviewTextByFixedLengthFields(){

        String                  results ;

        /* load the first 500 lines of the file into the preview */
        results = BossCatReadFile.readFirstNLinesIntoString( fileNameTextField.getText().trim(),500);
        filePreviewTextArea.setText( results );
        filePreviewTextArea.setCaretPosition( 0 );

        int[]  columnWidthsArray;
        // The field count text must be a whole number or parsing throws. A fresh zeroed array is
        // built on every call, so widths from an earlier preview never carry over.
        maxWidthsIntArrays = new int[ Integer.valueOf(getFieldCountTextField().getText()).intValue()] ; // zero based array
     
        columnWidthsArray = new int [ Integer.parseInt( fieldCountTextField.getText()) ];
        // The copy needs fixedFieldColumnLengthsIntArray to hold at least field-count entries;
        // otherwise arraycopy throws.
        System.arraycopy( fixedFieldColumnLengthsIntArray,  0,  columnWidthsArray,  0,  columnWidthsArray.length);
        
        for ( int i = 0 ; i < maxWidthsIntArrays.length ; i ++ ) {
            // Fixed length columns have no delimiter between them, so one is added to the longest
            // alias length to keep a space after each title. For example, a longest alias of 8 and
            // a column length of 5 give a width of 9, and a column length of 12 gives 12.
            maxWidthsIntArrays[i] = Math.max( maxWidthsIntArrays[i] , Math.max( getLengthOfLongestAliasName()+1, columnWidthsArray[i] ) );
        }
        
        // start position of each column in the preview panel
        for ( int i = 0 ; i < maxWidthsIntArrays.length-1 ; i ++ ) // zero based
        {
            // Start positions in the preview are running sums of the display widths, and element 0
            // is kept as already set. For example, widths 9, 12 and 4 from a start of 0 give 0, 9
            // and 21. The array must hold at least as many entries as the field count.
            fixedFieldStartPositionsInPreviewPanelIntArray[i+1] = fixedFieldStartPositionsInPreviewPanelIntArray[i] + maxWidthsIntArrays[i];
        }
        
        
        /* the main buffer for storing the results as we build them to be viewed in the left hand preview panel */
        ArrayList arrayList = new ArrayList(10) ;
        
        /* 
         * insert first row 
         */
        final StringBuffer titleRecord = new StringBuffer("") ;
        
        for ( int i = 0 ; i < maxWidthsIntArrays.length ; i ++ )
        {
            // place the column name in
            StringBuffer columnTitleBuffer  = 
                new StringBuffer(
                    getAliasForColumnNName( 
                        new StringBuffer("COLUMN_").append(i+1).toString()
                    )
                ); 
            
            // pad out to the column width
            while ( columnTitleBuffer.length() < maxWidthsIntArrays[i]  )
            {
                columnTitleBuffer.append(" ") ;
            }
            
            titleRecord.append(columnTitleBuffer);
        }
        arrayList.add( titleRecord ) ;
      
        // add "ghost line" 
        arrayList.add( "" );
        
        /* insert rest of rows */
        String                  token ;
        boolean                 isSkippedColumnTitlesLine = false;
        StringTokenizer         stringTokenizer;        
        // The tokenizer treats "\n" and "\r" as one set of separators and returns no empty tokens,
        // so CRLF endings and blank lines never reach the loop. The trim checks below still drop
        // lines that hold only whitespace.
        stringTokenizer = new StringTokenizer( filePreviewTextArea.getText(),"\n\r",false) ;
        
        while ( stringTokenizer.hasMoreTokens() )
        {
            token = stringTokenizer.nextToken() ;
            
            // When the file has column titles, the first non-blank line is skipped exactly once.
            // Blank lines before it do not use up the skip.
            if ( isFirstLineOfFileContainsColumnTitles == true
                        && isSkippedColumnTitlesLine == false 
                        && token.trim().equals("") == false ) {
                
                 isSkippedColumnTitlesLine = true ;
                 continue ;
            }
            
            
            if ( token.trim().equals("") == true) {
                continue ;
            }

            
            StringBuffer            buffer          ;
            
			String[] columnWidthsArray2;
			
			// With a field count of "1" the whole line is one column and is not split.
			if (getFieldCountTextField().getText().equals("1")){
				columnWidthsArray2 = new String[1];
				columnWidthsArray2[0] = token;
			}
			else{
				columnWidthsArray2 = BossCatStrings.getAllFixedLengthFieldsFromString(token, this.fixedFieldStartPositionsIntArray);
			}

            
            final StringBuffer record = new StringBuffer("") ;
            
            
            for ( int i = 0 ; i < maxWidthsIntArrays.length ; i ++ )
            {
                // A missing or null field becomes an empty, padded column, so every record keeps
                // the same total width.
                if ( i >= 0 && i <= columnWidthsArray2.length-1 && columnWidthsArray2[i] != null)
                buffer = new StringBuffer(columnWidthsArray2[i]);
                else 
                buffer = new StringBuffer("");
                
                while ( buffer.length() < maxWidthsIntArrays[i]  )
                {
                    buffer.append(" ") ;
                }
                
                record.append(buffer);
            }
            arrayList.add( record ) ;
        }
        
        
        /***********************************************************************
         * Calculate width of delimeter record area
         **********************************************************************/
        int                 recordWidth;
        // The 12 matches the "RECORD_NO   " prefix (9 letters and 3 spaces) and the 12-character
        // row numbers, so the ghost line spans the whole record. For example, widths 9, 12 and 4
        // give 37.
        recordWidth = 12 ;
        for ( int i = 0 ; i < maxWidthsIntArrays.length ; i ++ ) {
            recordWidth += maxWidthsIntArrays[i];
        } 
        
        
        /* build strings into lines */
        final StringBuffer stringBuffer = new StringBuffer("") ;
        for ( int i=0 ; i < arrayList.size() ; i ++ )
        {
            if ( i == 0 ) {
                stringBuffer.append("RECORD_NO   ").append(arrayList.get(i).toString()).append( "\n" ) ;
            }else 
            if ( i == 1 ) {
                
                /* set the field delimiter row empty to avoid being too long */
                stringBuffer.append(
                    BossCatStrings.setLength(
                        "            "
                        , recordWidth 
                        , ' '
                    )
                ).append(arrayList.get(i).toString()).append( "\n" ) ;
                
            }else{
                // Data lines are numbered i-1 because list entries 0 and 1 are the title and ghost
                // lines, so the first data row is numbered 1.
                stringBuffer.append(
                    BossCatStrings.setLength(
                        Integer.toString( i-1 ) 
                        , 12 
                        , ' '
                    )
                ).append(arrayList.get(i).toString()).append( "\n" ) ;
            }
        }
        
        
        /* place results in text area */
        filePreviewTextArea.setText( stringBuffer.toString() ) ;
        columnCount = maxWidthsIntArrays.length ;
        
        
        /* highlight first column */
        highlightFilePreviewArea( 1 ) ;
        filePreviewTextArea.setCaretPosition( 0 ) ;
    }
    
    
    /**
     * If the file is delimited, then we can use its delimiter to parse
     * columns correctly. Each column is titled with the alias of column_n 
     */
    private void expandPreviewTextByDelimiter(){

        String                  results ;

        /* load the first 500 lines of the file into the preview */
        results = BossCatReadFile.readFirstNLinesIntoString( fileNameTextField.getText().trim(),500);
        filePreviewTextArea.setText( results );
        filePreviewTextArea.setCaretPosition( 0 ) ;


        /** array to keep track of maximum width of each column, initialised to
         *  zero. The array is zero based.
         */
        maxWidthsIntArrays = new int[ Integer.valueOf(getFieldCountTextField().getText()).intValue()] ; // zero based array

        
        StringTokenizer         stringTokenizer = new StringTokenizer(filePreviewTextArea.getText(),"\n\r",false) ;
        String                  token ;
        boolean                 isSkippedColumnTitlesLine = false;
        
        
        /*** Loop through each row to calculate width of columns for display***/ 
        while ( stringTokenizer.hasMoreTokens() )
        {
            token = stringTokenizer.nextToken() ;
            
            if ( isFirstLineOfFileContainsColumnTitles == true
                        && isSkippedColumnTitlesLine == false 
                        && token.trim().equals("") == false ) {
                
                 isSkippedColumnTitlesLine = true ;
                 continue ;
            }
            
            /* skip empty lines, e.g. empty last lines */
            if ( token.trim().equals("") == true) {
                continue ;
            }
            
            int[]  columnWidthsArray;

            
            if (getFieldCountTextField().getText().equals("1")){
                columnWidthsArray = new int[1];
                columnWidthsArray[0] = token.length();
            }
            else
                if ( getFieldDelimiterTextField().getText().equals("\\t") )
                {
                    columnWidthsArray = BossCatStrings.getColumnWidthsIgnoreWhereDelimiterIsWithinSingleQuotes( token, '\t') ;
                } else {
                    columnWidthsArray = BossCatStrings.getColumnWidthsIgnoreWhereDelimiterIsWithinSingleQuotes( 
                        token, 
                        getFieldDelimiterTextField().getText().charAt(0)
                    ) ;
                }
            
            /* only use records with the expected number of columns */
            if ( columnWidthsArray.length == maxWidthsIntArrays.length )
            {
                for ( int i = 0 ; i < maxWidthsIntArrays.length ; i ++ )
                {
                    if ( getFieldDelimiterTextField().getText().equals("\\t") )
                    {
                        /* add 8 on for tab spacing */
                        maxWidthsIntArrays[i] = Math.max( maxWidthsIntArrays[i] , Math.max( getLengthOfLongestAliasName(), columnWidthsArray[i]+8 ) ) ;
                    }else{
                        maxWidthsIntArrays[i] = Math.max( maxWidthsIntArrays[i] , Math.max( getLengthOfLongestAliasName(), columnWidthsArray[i]) ) ;
                    }
                }
            }
        }
        
        
        /***********************************************************************
         * Write out columns for displaying on GUI
         **********************************************************************/
        if ( ! getFieldDelimiterTextField().getText().equals(" ") )
        {

            /* the main buffer for storing the results as we build them to be viewed in the left hand preview panel */
            ArrayList arrayList = new ArrayList(10) ;

            
            /**
             * First line contains alias to column names. Either alias supplied
             * by user or default. Loop through the alias columns that we want 
             * to find
             */
            final StringBuffer titleRecord = new StringBuffer("") ;
            
            for ( int i = 0 ; i < maxWidthsIntArrays.length ; i ++ )
            {
                // place the column name in
                StringBuffer columnTitleBuffer  = 
                    new StringBuffer(
                        getAliasForColumnNName( 
                            new StringBuffer("COLUMN_").append(i+1).toString()
                        )
                    ); 

                // pad out to the column width
                while ( columnTitleBuffer.length() < maxWidthsIntArrays[i]  )
                {
                    columnTitleBuffer.append(" ") ;
                }

                    titleRecord.append(columnTitleBuffer);
                    
                    // One space goes between titles, but not after the last one. This matches the
                    // one-character delimiter (or º) placed between data columns, so titles line
                    // up over their columns.
                    if (i<maxWidthsIntArrays.length-1)
                titleRecord.append(" ");
            }
            
            arrayList.add( titleRecord ) ;
        
            /* append empty "ghost line" as second row */
            arrayList.add( "" );

            /**
            * Insert the rest of the rows, all columns are separated by the field delimiter :-
            * E.g.  Value of column_1       Value of column_2                 .....Value of column_N
            *       Value of column_1       Value of column_2                 .....Value of column_N
            *       Value of column_1       Value of column_2                 .....Value of column_N
            */
            String                  token2;
            
            // The second pass reads the preview text again, so the title line must be skipped
            // again.
            isSkippedColumnTitlesLine = false;
            
            stringTokenizer = new StringTokenizer( filePreviewTextArea.getText(),"\n\r",false) ;
            
            while ( stringTokenizer.hasMoreTokens() )
            {
                token2 = stringTokenizer.nextToken() ;
                
                if ( this.isFirstLineOfFileContainsColumnTitles == true
                            && isSkippedColumnTitlesLine == false 
                            && token2.trim().equals("") == false ) {
                    
                     isSkippedColumnTitlesLine = true ;
                     continue ;
                }

                // A row that begins with the alias of COLUMN_1 followed by a space is taken to be
                // a repeated title line and is left out. The test is made on the raw line.
                if ( token2.trim().equals("") == true   // ignore empty rows
                || token2.startsWith(
                    new StringBuffer(String.valueOf(getAliasForColumnNName("COLUMN_1"))).append(" ").toString()
                ) == true )                             // ignore rows if row contains title of first column, i.e column names have been specified again
                {
                    continue ;
                }
                
                // fields of this row
                String[]                columnWidthsArray;

                
                /* is this a plain text file field delimiter? */
                if ( getFieldCountTextField().getText().equals("1") )
                {
                    columnWidthsArray = new String[1];
                    columnWidthsArray[0] = token2;
                }
                else 
                    if ( getFieldDelimiterTextField().getText().equals("\\t") )
                {                    
                    columnWidthsArray = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes( token2, '\t') ;
                } else {
                    columnWidthsArray = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes( 
                        token2
                        , getFieldDelimiterTextField().getText().charAt(0)
                    ) ;

                }
                
                final StringBuffer record = new StringBuffer("") ;
                
                String 				buffer;
                
                for ( int i = 0 ; i < maxWidthsIntArrays.length ; i ++ )
                { 
                      if ( i < columnWidthsArray.length && columnWidthsArray[i] != null){
                      buffer = columnWidthsArray[i] ;
                      }else{
                      buffer = "";
                      }
                      while ( buffer.length() < maxWidthsIntArrays[i]  )
                          buffer += " ";
                      
                      record.append(buffer);
                      
                      // a tab delimiter is shown as º in the preview
                      if ( i < maxWidthsIntArrays.length-1 )
                      if ( getFieldDelimiterTextField().getText().equals("\\t") )
                          record.append("\u00ba") ; 
                      else
                          record.append( getFieldDelimiterTextField().getText() );
                  }  

                arrayList.add( record ) ;
            }
            
            
            /***********************************************************************
             * Calculate width of delimiter record area
             **********************************************************************/
            int                 recordWidth;
            recordWidth = 12 ;
            
            for ( int i = 0 ; i < maxWidthsIntArrays.length ; i ++ ) {
                            		recordWidth += maxWidthsIntArrays[i]+1 ;
            } 

            // takeaway last delimiter
            recordWidth -- ;
            
            
            /* build strings into lines */
            final StringBuffer stringBuffer = new StringBuffer("") ;
            
            for ( int i=0 ; i < arrayList.size() ; i ++ )
            {
            	//first line - column title row
                if ( i == 0 ) {
                    stringBuffer.append("RECORD_NO   ").append(arrayList.get(i).toString()).append( "\n" ) ;
                }else 
                //second line - empty ghost line
                if ( i == 1 ) {
                	
                    /* set the field delimiter row empty to avoid being too long */
                    stringBuffer.append(
                        BossCatStrings.setLength(
                            "            "
                            , recordWidth 
                            , ' '
                        )
                    ).append(arrayList.get(i).toString()).append( "\n" ) ;

                }else{
                    
                    stringBuffer.append(
                        BossCatStrings.setLength(
                            Integer.toString( i-1 ) 
                            , 12 
                            , ' '
                        )
                    ).append(arrayList.get(i).toString()).append( "\n" ) ;
                    
                }
            }
            
            
            /* place results in text area */
            filePreviewTextArea.setText( stringBuffer.toString() ) ;
            columnCount = maxWidthsIntArrays.length ;
            
            
            /* highlight first column */
            highlightFilePreviewArea( 1 ) ;
            
        }
        
        
        filePreviewTextArea.setCaretPosition( 0 ) ;
    }
    
    
    /**
     * Lets the user choose a saved match results file and shows it in a
     * match results dialog.
     */
    private void loadPreviousMatchResultsAction ()
    {

        JFileChooser chooser = new JFileChooser( FileDirectoriesConstants.FIND_DUPLICATES_MATCH_RESULTS_FILES_DIRECTORY );

        int                 returnVal = chooser.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) 
        {
            /* use forward slashes in the path */
            String filePath = BossCatStrings.replace(chooser.getSelectedFile().getAbsolutePath(),"\\","/") ; 
            
            // The wait cursor covers the building of the results dialog and is reset after the
            // constructor returns.
            this.setCursor( new Cursor( Cursor.WAIT_CURSOR )) ;

            new MatchResultsDialog( this, filePath );

            this.setCursor( new Cursor( Cursor.DEFAULT_CURSOR )) ;
        }
    }
    

    /**
     * Calls up JFileChooser to determine name of file to write the match
     * criteria to, then writes the criteria text into that file
     */
    private void saveMatchCriteriaAction ()
    {

        JFileChooser chooser = new JFileChooser( FileDirectoriesConstants.FIND_DUPLICATES_MATCH_CRITERIA_FILES_DIRECTORY );

        int                 returnVal = chooser.showSaveDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) 
        {

            /* don't over write existing file */
            if ( new File( chooser.getSelectedFile().getAbsolutePath() ).exists() )
            {

                int optionChosen = FindDuplicatesLogger.logAndShowJOptionPaneConfirmDialog(
                    this
                    , "Are you sure you wish to overwrite an existing file?"
                    , "Overwrite Existing File?"
                    , JOptionPane.YES_NO_OPTION
                ) ;

                // Only OK_OPTION continues. In JOptionPane it has the same value as YES_OPTION, so
                // Yes proceeds, while No or closing the dialog returns without saving.
                if ( optionChosen != JOptionPane.OK_OPTION ) {
                    return ;
                }

            }


            /* Before we continue, check that we can write to the file OK */
            if ( new File( chooser.getSelectedFile().getAbsolutePath() ).exists()
            && ! new File( chooser.getSelectedFile().getAbsolutePath() ).canWrite() )
            {
                FindDuplicatesLogger.showMessage( this, new StringBuffer("There was a problem writing to file\n\n'").append(chooser.getSelectedFile().getAbsolutePath()).append("'").append(".").append("\n\n").append("The file is not writable.").toString() ,"Error Writing To File", JOptionPane.ERROR_MESSAGE ) ;
                return ;
            }

            if ( new File( chooser.getSelectedFile().getAbsolutePath() ).exists()
            && ! new File( chooser.getSelectedFile().getAbsolutePath() ).canRead() )
            {
                FindDuplicatesLogger.showMessage( this, new StringBuffer("There was a problem writing to file\n\n'").append(chooser.getSelectedFile().getAbsolutePath()).append("'").append(".").append("\n\n").append("The file is not readable.").toString() ,"Error Writing To File", JOptionPane.ERROR_MESSAGE ) ;
                return ;
            }


            /* remove the existing file before writing */
            if ( new File( chooser.getSelectedFile().getAbsolutePath() ).exists()
            && ! new File( chooser.getSelectedFile().getAbsolutePath() ).delete() )
            {
                FindDuplicatesLogger.showMessage( this, new StringBuffer("There was a problem writing to file\n\n'").append(chooser.getSelectedFile().getAbsolutePath()).append("'").append(".").append("\n\n").append("The existing file cannot be overwritten.").toString() ,"Error Writing To File", JOptionPane.ERROR_MESSAGE ) ;
                return ;
            }

            if (    ! BossCatWriteFile.appendTextToFile(
                        chooser.getSelectedFile().getAbsolutePath()                         // file name
                        , columnConversionAndMatchingCriteriaTextArea.getText()            // text to write out
                    )
            ) {
                FindDuplicatesLogger.showMessage( this, new StringBuffer("There was a problem writing to file\n\n'").append(chooser.getSelectedFile().getAbsolutePath()).append("'").append(".").toString() ,"Error Writing To File", JOptionPane.ERROR_MESSAGE ) ;
            }else{
                columnConversionAndMatchingCriteriaTextArea.setCaretPosition( 0 ) ;
                FindDuplicatesLogger.showMessage( 
                    this
                    , "Match Criteria File Saved OK."
                    , "File Saved Ok" 
                    , JOptionPane.INFORMATION_MESSAGE 
                ) ;
            }

        }
    }
    
    
    private void autoSaveCurrentMatchCriteriaAction ()
    {
        
        /** transcribe easy mode settings into the criteria text first */
        if ( isEasyMode == true ) {
            // Easy mode settings are copied into the criteria text first, so the auto save file
            // matches what the user sees.
            transcribeEasyModeSettingsIntoTextualFunctions() ;
        }
        
        
        // This path must stay the same as the one read in autoLoadCurrentMatchCriteriaAction. The
        // file is overwritten on every auto save without asking.
        File autoSaveFile = new File(
            new StringBuffer(String.valueOf(FileDirectoriesConstants.FIND_DUPLICATES_MATCH_CRITERIA_FILES_DIRECTORY)).append("/lastUsed.txt").toString()
        ) ;
        
        /* remove the previous auto save file */
        if ( autoSaveFile.exists()
        && ! autoSaveFile.delete() )
            {
                // If the old auto save file cannot be removed, nothing is written and the message
                // explains why.
                FindDuplicatesLogger.showMessage( 
                    this
                    , new StringBuffer("Could not remove the file :-").append("\n\n").append(autoSaveFile.getAbsolutePath()).append("\n\n").append("This prevents the current source files settings being saved.").toString() 
                    ,"Error Removing File"
                    , JOptionPane.ERROR_MESSAGE 
                ) ;
                return ;
            }

            if (    ! BossCatWriteFile.appendTextToFile(
                        autoSaveFile.getAbsolutePath()                               // file name
                        , columnConversionAndMatchingCriteriaTextArea.getText()     // text to write out
                    )
            ) {
                FindDuplicatesLogger.showMessage( 
                    this
                    , new StringBuffer("There was a problem writing to file\n\n'").append(autoSaveFile.getAbsolutePath()).append("'").append(".").toString() 
                    ,"Error Writing To File"
                    , JOptionPane.ERROR_MESSAGE 
                ) ;
            }else{
                columnConversionAndMatchingCriteriaTextArea.setCaretPosition( 0 ) ;
                
            }
    
    }    
    
    /**
     * Calls JFileChooser to get the name of the file that contains the definitions
     * of the column names and conversions for these columns. 
     */
    private void loadMatchCriteriaAction ()
    {

        if ( getColumnConversionAndMatchingCriteriaTextArea().getText().trim().equals("") == false )
        {
            int optionChosen = FindDuplicatesLogger.logAndShowJOptionPaneConfirmDialog(
                this
                , "Overwrite current conversion and matching criteria ?"
                , "Overwrite Current Settings ?"
                , JOptionPane.YES_NO_OPTION
            ) ;

            // Only an explicit No stops here. Closing the confirm dialog goes on to the file
            // chooser. The question is asked only when the current criteria text is not blank.
            if ( optionChosen == JOptionPane.NO_OPTION ) {
                return ;
            }

        }


        JFileChooser chooser = new JFileChooser( FileDirectoriesConstants.FIND_DUPLICATES_MATCH_CRITERIA_FILES_DIRECTORY );

        int                 returnVal = chooser.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) 
        {
            String                  matchCriteria ;
            String matchCriteriaFileNameForward = BossCatStrings.replace( chooser.getSelectedFile().getAbsolutePath(),"\\","/") ;

            File matchCriteriaFile= new File(matchCriteriaFileNameForward);

            if ( matchCriteriaFile.exists() == false )
            {
                FindDuplicatesLogger.showMessage(
                    this
                    , new StringBuffer("File :-").append("\n\n").append(matchCriteriaFileNameForward).append("\n\n").append(" does not exist.").toString()
                    , BossCatStrings.toTitleCase("File Does Not Exist",SystemPreferences.getDefinedWordBoundaryCharacters())
                    , JOptionPane.INFORMATION_MESSAGE
                ) ;

                return ;
            }

            if ( matchCriteriaFile.canRead() == false )
            {
                FindDuplicatesLogger.showMessage(
                    this
                    , new StringBuffer("File :-").append("\n\n").append(matchCriteriaFileNameForward).append("\n\n").append("exists but cannot be read.").toString()
                    , "File Cannot Be Read"
                    , JOptionPane.INFORMATION_MESSAGE
                ) ;

                return ;
            }

            // Files over 128,000,000 bytes only trigger a warning. Loading still goes ahead.
            if ( matchCriteriaFile.length() > 128000000 )
            {
                FindDuplicatesLogger.showMessage(
                    this
                    , new StringBuffer("File :-").append("\n\n").append(matchCriteriaFileNameForward).append("\n\n").append(" might be too big to load.\n\n").append("You might wish to view / edit the file with another program, such as a file viewer,\n").append("editor or word processor.\n\n").append("However, ").append("FindDuplicateRecords").append(" will try to load the file.\n\n").toString()
                    , "Large Match Criteria File"
                    , JOptionPane.INFORMATION_MESSAGE
                ) ; 
            }

            matchCriteria = BossCatReadFile.readWholeFileIntoString( matchCriteriaFileNameForward );

            /* if we didn't get any results back, try reading once more */
            if ( matchCriteria.equals("") == true)
            {
                matchCriteria = BossCatReadFile.readWholeFileIntoString( matchCriteriaFileNameForward) ;
                if ( matchCriteria.equals("") == true) {
                    return ;
                }
            }


            columnConversionAndMatchingCriteriaTextArea.setText( matchCriteria );
            // The advanced mode display is refreshed from the new text before the caret is moved
            // to the top.
            updateAdvancedModeDisplay() ;
            // The preview is re-run on the criteria loaded, as on every other criteria change;
            // in easy mode the rows take them on first.
            if ( isEasyMode ) {
                transcribeAdvancedModeSettingsIntoEasyMode() ;
            }
            findDuplicateRecordsAction( true ) ;
            columnConversionAndMatchingCriteriaTextArea.setCaretPosition(0) ;

            this.repaint() ;
        }

    }

    
    private void autoLoadCurrentMatchCriteriaAction ()
    {

        File autoSaveFile = new File(
            new StringBuffer(String.valueOf(FileDirectoriesConstants.FIND_DUPLICATES_MATCH_CRITERIA_FILES_DIRECTORY)).append("/lastUsed.txt").toString()
        ) ;
        
        // A missing auto save file is not an error. Nothing is loaded and no message is shown.
        if ( autoSaveFile.exists() == false)
            return ;
        
        /* skip the file if it cannot be read or written */
        if ( autoSaveFile.exists()
        && (( ! autoSaveFile.canRead()) || ( ! autoSaveFile.canWrite() )) )
        {
            return ;
        }
            
        
            // Unlike loadMatchCriteriaAction, there is no retry or empty check, and whatever is
            // read replaces the current criteria text.
            String matchCriteria = BossCatReadFile.readWholeFileIntoString( autoSaveFile.getAbsolutePath() );
            columnConversionAndMatchingCriteriaTextArea.setText( 
                matchCriteria );
            updateAdvancedModeDisplay() ;
            columnConversionAndMatchingCriteriaTextArea.setCaretPosition( 0 ) ;
            
            
            /** update easy mode from the loaded settings */
            if ( isEasyMode == true ) {
                // This is the reverse of the auto save step: easy mode is rebuilt from the loaded
                // criteria text.
                transcribeAdvancedModeSettingsIntoEasyMode() ;
            }
            // The preview is re-run on the criteria loaded, as on every other criteria change.
            findDuplicateRecordsAction( true ) ;
            
            this.repaint() ;

    }
    
    
    /******************************************************* 
     *                GETTERS / SETTERS                    *
     *****************************************************/
    void setColumnConversionAndMatchingCriteriaTextArea(FindDuplicatesTextArea columnConversionAndMatchingCriteriaTextArea) {
        this.columnConversionAndMatchingCriteriaTextArea = columnConversionAndMatchingCriteriaTextArea;
    }

    FindDuplicatesTextArea getColumnConversionAndMatchingCriteriaTextArea() {
        return columnConversionAndMatchingCriteriaTextArea;
    }

   public void setConserveMemoryMode(boolean isConserveMemoryMode)
    {
        this.isConserveMemoryMode = isConserveMemoryMode;
    }

    /**
     * This reports the same flag that setConserveMemoryMode sets.
     */
    public boolean isUseFileMethod()
    {
        return isConserveMemoryMode;
    }

    
    /**
     * If the process is set to be cancelled then this lets the process threads
     * know they should stop doing their thing
     */
    public static void setProcessCancelledByUser( boolean isProcessCancelledByUser ) 
    {
        FindDuplicatesUI.isProcessCancelledByUser = isProcessCancelledByUser ;
    }
    /**
     * Process threads poll this to decide whether to stop. It stays true until it is set back to
     * false.
     */
    public static boolean isProcessCancelledByUser() { return isProcessCancelledByUser ; }

    /**
     * Extraction settings that SpecialCaseExtracts and RecordFilterHelper read through the static
     * getters below: whole words only, and the characters that divide words.
     */
    private static final FindDuplicatesCheckBox searchWholeWordsOnlyCheckBox = new FindDuplicatesCheckBox("Search Whole Words Only", false);
    private static final FindDuplicatesTextField wordBoundaryCharactersTextField = new FindDuplicatesTextField(SystemPreferences.getDefinedWordBoundaryCharacters(), 20);

    public static FindDuplicatesCheckBox getSearchWholeWordsOnlyCheckBox() { return searchWholeWordsOnlyCheckBox; }

    public static FindDuplicatesTextField getWordBoundaryCharactersTextField() { return wordBoundaryCharactersTextField; }

    /**
     * The extraction tab and its data classes: the rule files, then these.
     */
    private static final String EXTRACT_DATA = "Extract Data";
    private static final String PERSON_FULL_NAMES = "Person Full Names";
    private static final String PERSON_FULL_NAMES_MALE = "Person Full Names (Male)";
    private static final String PERSON_FULL_NAMES_FEMALE = "Person Full Names (Female)";
    private static final String POSTAL_ADDRESSES = "Postal Addresses";
    private JPanel extractDataPanel;
    private FindDuplicatesComboBox extractDataClassesComboBox;
    private FindDuplicatesJSpinner minimumLengthOfExtractedDataSpinner;
    private FindDuplicatesJSpinner maximumLengthOfExtractedDataSpinner;

    /**
     * True when the value is a data item of the class that the rule file defines.
     */
    public static boolean isDataItemsAccordingToRuleFile(String value, String ruleFileName, int minimumLengthOfExtractedData, int maximumLengthOfExtractedData)
    {
        return BossCatStringsLegalRuleFileMethods.isLegalValueAccordingToRulesFile(value, ruleFileName, minimumLengthOfExtractedData, maximumLengthOfExtractedData);
    }
    
    
    /**
     * Each stage in the process defines its phase, the user is informed what
     * phase we are on.
     */
    public static void setCurrentProcessPhase( String currentProcessPhase )
    {
        FindDuplicatesUI.currentProcessPhase = currentProcessPhase ;
    }
    public static String getCurrentProcessPhase()
    {
        return FindDuplicatesUI.currentProcessPhase ;
    }
    
    
    /**
     * During each process a number appears to show what stage of the process
     * we are on. E.g. Column 3 of 10
     */
    public static void setCurrentProcessNumber( int currentProcessNumber )
    {
        // The number and total together form progress text such as column 3 of 10.
        FindDuplicatesUI.currentProcessNumber = currentProcessNumber ;
    }
    public static int getCurrentProcessNumber()
    {
        return FindDuplicatesUI.currentProcessNumber ;
    }
    
    
    /**
     * During each process a total may appear to show what stage of the process
     * we are on. E.g. Column 3 of 10
     */
    public static void setCurrentProcessTotal( int currentProcessTotal )
    {
        FindDuplicatesUI.currentProcessTotal = currentProcessTotal ;
    }
    public static int getCurrentProcessTotal()
    {
        return FindDuplicatesUI.currentProcessTotal ;
    }
    
    
    /**
     * Default file name for match results.
     */    
    public void setDefaultMatchResultsFileName( String defaultMatchResultsFileName )
    {
        this.defaultMatchResultsFileName = defaultMatchResultsFileName ;
    }
    public String getDefaultMatchResultsFileName() { return this.defaultMatchResultsFileName ; }    
    

    /**
     * Enable a match to be limited to being of size X or less for which it
     * is displayed in the results
     */
    public void setLimitMatchGroupToNMembers ( int limitMatchGroupToNMembers )
    {
        this.limitMatchGroupToNMembers = limitMatchGroupToNMembers ;
    }
    

    public static void setDoNotUseColoursJustBlackAndWhite ( boolean isDoNotUseColoursJustBlackAndWhite )
    {
        FindDuplicatesUI.isDoNotUseColoursJustBlackAndWhite = isDoNotUseColoursJustBlackAndWhite ;
    }
    public static boolean isDoNotUseColoursJustBlackAndWhite () { return FindDuplicatesUI.isDoNotUseColoursJustBlackAndWhite ; }
    
    
    FindDuplicatesTextField getFieldDelimiterTextField()
    {
        return fieldDelimiterTextField;
    }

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

        // Upper-cased, as every criteria line and preview it is looked for in is upper-cased
        // first: a title typed "city" is the column CITY.
        if (n >= 0 && n < columnNameAliasesStringArray.length) {
            return columnNameAliasesStringArray[n].toUpperCase();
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
