package com.cydario.fd.ui.dialogs;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.bosscat.BossCatWriteFile;
import com.cydario.fd.constants.filesanddirectories.FileDirectoriesConstants;
import com.cydario.fd.filefilters.LenientFileFilter;
import com.cydario.fd.functions.FindDuplicatesLogger;
import com.cydario.fd.ui.primitives.FindDuplicatesJCheckBoxMenuItem;
import com.cydario.fd.ui.primitives.FindDuplicatesJFrame;
import com.cydario.fd.ui.primitives.textfields.FindDuplicatesTextField;
import com.cydario.fd.ui.systempreferences.SystemPreferences;
import java.io.File;
import javax.swing.JFileChooser;

/**
 * This class is concerned with displaying the user-interface and
 * acknowledging user-inputs and result-outputs.
 */
public class FindDuplicatesUI extends FindDuplicatesJFrame {

    //The various source file types: Tab-delimited, Fixed-length etc.
    static String dataSourceType = "";

    /**
     * Written to the preferences file as ConserveMem YES or NO.
     */
    private boolean isConserveMemoryMode = false;
    /**
     * Written as ResultsFile even when empty, leaving nothing after the colon.
     */
    private String defaultMatchResultsFileName = "";
    //Column title aliases, written to the preferences file...
    private String[] columnNameAliasesStringArray;

    //The file name field for the text source file...
    final FindDuplicatesTextField fileNameTextField = new FindDuplicatesTextField("",
                                                                                  60);
    //Field delimiter for delimited-field files...
    final FindDuplicatesTextField fieldDelimiterTextField = new FindDuplicatesTextField("",
                                                                                        2);
    //Field starts for fixed-length-field files...
    final FindDuplicatesTextField fixedFieldsTextField = new FindDuplicatesTextField("",
                                                                                     2);
    //Field count for delimited-field files...
    final FindDuplicatesTextField fieldCountTextField = new FindDuplicatesTextField("0",
                                                                                    4);

    /**
     * Saved as ResultsNoLimit; 99999 is the value kept until it is changed.
     */
    private int stopProcessingAfterNRecordsFound = 99999;
    /**
     * Saved as LimitMG; 99999 is the value kept until it is changed.
     */
    private int limitMatchGroupToNMembers = 99999;

    /**
     * Static, so the setting is shared by every instance and written as UseBlackWhite.
     */
    private static boolean isDoNotUseColoursJustBlackAndWhite = false;

    /**
     * Static like the colour flag, and written as ToolTipsOff.
     */
    private static boolean isToolTipsTurnedOff = false;

    private final FindDuplicatesJCheckBoxMenuItem
                                                   viewHelpWindowJCheckBoxMenuItem;
    private final FindDuplicatesJCheckBoxMenuItem
                                                   viewDuplicateRecordsTabJCheckBoxMenuItem;
    private final FindDuplicatesJCheckBoxMenuItem
                                                   viewConvertedRecordsTabJCheckBoxMenuItem;
    private final FindDuplicatesJCheckBoxMenuItem
                                                   viewSearchInformationTabJCheckBoxMenuItem;
    private boolean isEasyMode = true;

    private final FindDuplicatesJCheckBoxMenuItem[] setLookAndFeelCheckBoxMenuItems;

    /**
     * Written as TitleIn1stLine YES or NO.
     */
    public boolean isFirstLineOfFileContainsColumnTitles;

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
}
