package com.cydario.fd.ui.dialogs;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.fd.functions.ColumnConversionFunctions;
import com.cydario.fd.functions.ColumnMatchingFunctions;
import com.cydario.fd.functions.RecordMatchingFunctions;
import com.cydario.fd.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.fd.ui.primitives.FindDuplicatesComboBox;
import com.cydario.fd.ui.primitives.FindDuplicatesJFrame;
import com.cydario.fd.ui.primitives.FindDuplicatesTextArea;
import com.cydario.fd.ui.primitives.textfields.FindDuplicatesTextField;
import java.util.Arrays;
import java.util.StringTokenizer;
import java.util.TreeMap;

public class FindDuplicatesUI extends FindDuplicatesJFrame {

static String dataSourceType = "";


private String[] columnNamesStringArray;                                            // Original Column Titles.  These do not change during the searching process.
private String[] columnNameAliasesStringArray;                                      // Column Titles or Aliases used by the user.  In "Easy Mode" these are the strings the user enters in the TextFields.

private String[] recordMatchingCriteriaStringArray;                                 // Array holding all of the Record Matching Functions.
private String[][] columnMatchingCriteriaStringArray;                               // Array holding all of the Column Matching Functions for each column.
private String[][] columnConversionCriteriaStringArray;                             // Array holding all of the Column Conversion Functions for each column.

private int[] maxWidthsIntArrays;                                                    // Stores the maximum width for each field.
private FindDuplicatesTextField fieldEnclosingCharactersTextField;
private boolean isThereAnyConversionsAtAll;
private boolean[] isConvertColumnBooleanArray;                                      // True if there are any conversion functions for the field.
private int[][] matchesForIndexIntArrays;                                           // For each column, the column Index once per Column Matching Function, trimmed to size.

private TreeMap[] convertedFieldTreeMapArrays;                                        // This stores the converted fields for all of the columns.
private boolean isThereAnyMustAbsoluteMatchesAtAll;

private boolean[] isMustAbsoluteMatchColumnBooleanArray;                            // True if the column has at least one absolute match function.

private StringBuffer runNotes;


private FindDuplicatesTextField[] easyModeColumnAliasTitleTextFieldArrays;
private FindDuplicatesCheckBox[] easyModeColumnMatchCheckBoxArrays;
private FindDuplicatesCheckBox[] easyModeIgnoreCaseCheckBoxArrays;
private FindDuplicatesCheckBox[] easyModeIgnoreWhiteSpaceCheckBoxArrays;
private FindDuplicatesCheckBox[] easyModeIgnoreNonAlphaNumericsCheckBoxArrays;
private FindDuplicatesCheckBox[] easyModeIgnoreNonAlphasCheckBoxArrays;
private FindDuplicatesCheckBox[] easyModeIgnoreNonNumericsCheckBoxArrays;
private FindDuplicatesCheckBox[] easyModeIgnoreVowelsCheckBoxArrays;
private FindDuplicatesCheckBox[] easyModeIgnoreConsonantsCheckBoxArrays;
private FindDuplicatesComboBox[] easyModeMatchingFunctionComboBoxArrays;

private final FindDuplicatesTextArea convertedRecordsPreviewTextArea;
private final FindDuplicatesTextArea searchInformationRecordsPreviewTextArea;


public int[] fixedFieldStartPositionsIntArray;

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
    // whose first character is "#" are skipped below; a "#" after leading spaces does not make a
    // comment.
    final StringTokenizer stringTokenizer = new StringTokenizer(convertAliases(getColumnConversionAndMatchingCriteriaTextArea().getText().trim()), "\n", false);     // Apply the alias replacements before parsing the lines.


    while (stringTokenizer.hasMoreTokens())
       {
        final String token = stringTokenizer.nextToken();
        String currentColumnName = "";

        if ((!(token.trim().equals(""))) && (!token.startsWith("#")))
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


}
