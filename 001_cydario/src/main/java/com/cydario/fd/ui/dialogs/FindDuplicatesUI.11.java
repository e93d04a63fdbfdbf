package com.cydario.fd.ui.dialogs;
import com.cydario.bosscat.BossCatRemoveCharactersFromString;
import com.cydario.fd.functions.ColumnConversionFunctions;
import com.cydario.fd.functions.ColumnConversionFunctionsTest;
import com.cydario.fd.functions.ColumnMatchingFunctions;
import com.cydario.fd.functions.ColumnMatchingFunctionsTest;
import com.cydario.fd.functions.RecordMatchingFunctionsTest;
import com.cydario.fd.objects.search.FindDuplicatesProcessObject;
import com.cydario.fd.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.fd.ui.primitives.FindDuplicatesJFrame;
import com.cydario.fd.ui.primitives.textfields.FindDuplicatesTextField;
import java.awt.Cursor;
import java.util.Arrays;
import javax.swing.text.Highlighter;

public class FindDuplicatesUI extends FindDuplicatesJFrame {


  /**
   * Compared against literal type names such as "Text File With Delimited Fields". It is static,
   * so every instance shares it.
   */
  static String dataSourceType = "";

  /**
   * Cleared at the end of every search.
   */
  private final java.util.TreeSet recordsAlreadyProcessedTreeSet = new java.util.TreeSet();

  /**
   * the names of the columns
   */
  private String[] columnNamesStringArray;
  /**
   * the aliases for the columns
   */
  private String[] columnNameAliasesStringArray;
  /**
   * the number of fields
   */
  final FindDuplicatesTextField fieldCountTextField = new FindDuplicatesTextField("0", 4);
  /**
   * Text area for showing a preview of the file.
   */
  private com.cydario.fd.ui.primitives.FindDuplicatesTextArea filePreviewTextArea = null;
  /**
   * variable to indicate if a running process has been cancelled by the user.
   */
  private static boolean isProcessCancelledByUser;
  private String[] recordMatchingCriteriaStringArray;
  private String[][] columnMatchingCriteriaStringArray;
  private int approxNumberOfRecordsForDiskBasedMethod = 0;
  private final java.util.TreeSet columnNamesReferredToTreeSet = new java.util.TreeSet();
  private FindDuplicatesTextField fieldEnclosingCharactersTextField;
  private boolean isThereAnyConversionsAtAll;
  private boolean[] isConvertColumnBooleanArray;
  private int minMembersInAnyMatchingGroup;
  private int maxMembersInAnyMatchingGroup;
  private final com.cydario.fd.ui.primitives.FindDuplicatesJCheckBoxMenuItem viewDuplicateRecordsTabJCheckBoxMenuItem;
  private boolean isSearchErrorOccurred;
  private boolean isEasyMode = true;
  private StringBuffer runNotes;
  /**
   * Holds the contents of the record being processed
   */
  private String[] recordArray;

  private FindDuplicatesTextField[] easyModeColumnAliasTitleTextFieldArrays;
  private FindDuplicatesCheckBox[] easyModeColumnMatchCheckBoxArrays;
  private final com.cydario.fd.ui.primitives.FindDuplicatesTextArea duplicateRecordsPreviewTextArea;
  private final com.cydario.fd.ui.primitives.FindDuplicatesJTabbedPane bottomPanelTabbedPane;
  private final com.cydario.fd.ui.primitives.FindDuplicatesTextArea convertedRecordsPreviewTextArea;
  private final com.cydario.fd.ui.primitives.FindDuplicatesTextArea searchInformationRecordsPreviewTextArea;


  public int[] fixedFieldStartPositionsIntArray;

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

    // if file exists and not writable, or did exist and could not be deleted
    if ((resultsFile.exists() && !resultsFile.canWrite()) || (resultsFile.exists() && !resultsFile.delete())) {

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

}
