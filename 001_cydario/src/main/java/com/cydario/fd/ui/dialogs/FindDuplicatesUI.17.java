package com.cydario.fd.ui.dialogs;
import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.fd.constants.filesanddirectories.FileDirectoriesConstants;
import com.cydario.fd.constants.supported.SupportedColumnDelimiterConstants;
import com.cydario.fd.fielddelimiters.PossibleFileDelimiter;
import com.cydario.fd.functions.FindDuplicatesLogger;
import com.cydario.fd.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.fd.ui.primitives.FindDuplicatesJCheckBoxMenuItem;
import com.cydario.fd.ui.primitives.FindDuplicatesJFrame;
import com.cydario.fd.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.fd.ui.primitives.FindDuplicatesTextArea;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUIBrowseFileSystemButton;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUIFindDuplicatesButton;
import com.cydario.fd.ui.primitives.jlists.FindDuplicatesColumnConversionFunctionsJList;
import com.cydario.fd.ui.primitives.jlists.FindDuplicatesColumnMatchingFunctionsJList;
import com.cydario.fd.ui.primitives.jlists.FindDuplicatesColumnTitlesJList;
import com.cydario.fd.ui.primitives.jlists.FindDuplicatesRecordMatchingFunctionsJList;
import com.cydario.fd.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesAliasesJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesDefaultsJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesEquivalentsJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesLoadMatchCriteriaJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesNewJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesPreferencesJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesSaveMatchCriteriaJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesSwitchModesJMenuItem;
import com.cydario.fd.ui.primitives.textfields.FindDuplicatesTextField;
import com.cydario.fd.ui.systempreferences.SystemPreferences;
import java.awt.Cursor;
import java.io.File;
import java.util.StringTokenizer;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/*
 * Main Find Duplicates window. Opens a source file, previews its contents,
 * works out the delimiter and field count, and then enables or disables the
 * window's controls to suit.
 */
public class FindDuplicatesUI extends FindDuplicatesJFrame
{
  /**
   * Static, so one value is shared by every window. Only the two exact text-file names compared in
   * this class trigger heading, alias and delimiter handling. Any other value skips all of that.
   */
  static String dataSourceType = "";
  
  /**
   * Used to cut both the heading line and the preview into fields when the fields have fixed
   * length.
   */
  public int[] fixedFieldStartPositionsIntArray;
  
  /**
   * Consulted only when the data source is one of the two text-file types.
   */
  public boolean isFirstLineOfFileContainsColumnTitles;
  
  /**
   * When true, the large-file confirmation in openFileAction is skipped.
   */
  private boolean isConserveMemoryMode = false;

  private int columnCount = 0;
  
  // ****************************************************************************************************
  // Need an array of column name aliases for all the data source types.
  private String[] columnNameAliasesStringArray;
  // ****************************************************************************************************
  
  private final FindDuplicatesColumnTitlesJList columnNamesJList;
  private final FindDuplicatesColumnMatchingFunctionsJList columnMatchingFunctionsJList;
  private final FindDuplicatesRecordMatchingFunctionsJList recordMatchingFunctionsJList;
  private final FindDuplicatesColumnConversionFunctionsJList columnConversionFunctionsJList;
  /**
   * Starts in easy mode. The advanced-only menu items and the help window are enabled only when
   * this is false.
   */
  private boolean isEasyMode = true;
  
  final FindDuplicatesTextField fileNameTextField = new FindDuplicatesTextField("", 60);
  final FindDuplicatesTextField fixedFieldsTextField = new FindDuplicatesTextField("", 2);
  private final FindDuplicatesJLabel fieldDelimiterJLabel;
  /**
   * Starts at "0". It is later replaced by the detected field count, or by "1" when no delimiter
   * is found.
   */
  final FindDuplicatesTextField fieldCountTextField = new FindDuplicatesTextField("0", 4);
  private final FindDuplicatesJLabel fieldCountJLabel;
  private final FindDuplicatesUIBrowseFileSystemButton browseFileSystemButton = new FindDuplicatesUIBrowseFileSystemButton();
  
  /**
   * Starts null. openFileAction and previewSourceFile call methods on it, so it must be created
   * before either runs.
   */
  private FindDuplicatesTextArea filePreviewTextArea = null;
  private final FindDuplicatesJScrollPane filePreviewScrollPane;
  
  private final JPanel centerPanel;
  private final FindDuplicatesUIFindDuplicatesButton findDuplicatesButton;
  private final FindDuplicatesNewJMenuItem newMenuItem;
  private final FindDuplicatesPreferencesJMenuItem preferencesMenuItem;
  private final FindDuplicatesSaveMatchCriteriaJMenuItem saveMatchCriteriaMenuItem;
  private final FindDuplicatesLoadMatchCriteriaJMenuItem loadMatchCriteriaMenuItem;
  // ****************************************************************************************************
  // When previewing, an estimate is made of the number of records in the input file, which defaults to :-
  private int approxNumberOfRecordsForDiskBasedMethod = 0;
  // ****************************************************************************************************
  
  private FindDuplicatesTextField fieldEnclosingCharactersTextField;
  private final FindDuplicatesJLabel fieldEnclosingCharactersJLabel;
  
  private FindDuplicatesCheckBox[] easyModeColumnMatchCheckBoxArrays;
  
  private final FindDuplicatesSwitchModesJMenuItem switchModesMenuItem;
  
  private final FindDuplicatesJCheckBoxMenuItem viewHelpWindowJCheckBoxMenuItem;
  private final FindDuplicatesJCheckBoxMenuItem viewDuplicateRecordsTabJCheckBoxMenuItem;
  private final FindDuplicatesJCheckBoxMenuItem viewConvertedRecordsTabJCheckBoxMenuItem;
  private final FindDuplicatesJCheckBoxMenuItem viewSearchInformationTabJCheckBoxMenuItem;
  
  private final FindDuplicatesDefaultsJMenuItem defaultMenuItem;
  private final FindDuplicatesAliasesJMenuItem editAliasesMenuItem;
  private final FindDuplicatesEquivalentsJMenuItem editEquivalentsMenuItem;
  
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
    
    {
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
// **************************************************************************************************************************************
// **************************************************************************************************************************************

}
