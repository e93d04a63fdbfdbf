/*
 * Static validation and parsing helpers for the record matching lines of the 'Column Conversion
 * And Matching Criteria' text area, where the only known function is ALL(), either bare or with a
 * comma-separated list of column aliases. isArgumentsCountAndTypeCorrect checks a single line and
 * explains each failure in a dialog unless the test flag is set. Several other checks look across
 * all lines, stopping at the first empty entry, for repeated column sets, a mix of bare and listed
 * ALL(), matched columns never listed, and lines whose every column is ALWAYS(). Aliases come from
 * FindDuplicatesUI.getAliasForColumnNName for 'COLUMN_' plus a 1-based number.
 */
package com.cydario.fd.functions;

import com.cydario.bosscat.BossCatStrings;
import com.cydario.fd.logging.LoggingFunctions;
import com.cydario.fd.ui.dialogs.FindDuplicatesUI;

import java.util.Arrays;
import java.util.TreeSet;

import javax.swing.JOptionPane;

// Note that this is a class which holds static functions
public class RecordMatchingFunctions {

  // The record matching functions known to the validator, each with its brackets.

  private final static String[] recordMatchingFunctions = {
    "ALL()", "ALL(COLUMN_1,...)"
  };


  /**
   * Returns a copy so callers cannot change the shared table; the result is the same as
   * getRecordMatchingFunctions.
   */
  public static String[] getRowMatchingFunctions() {return (String[]) recordMatchingFunctions.clone();}

  /**
   * Compares only the name before the first '(' after upper-casing and trimming. So 'all(x' is
   * accepted because its name is 'ALL', while 'ALL' with no bracket is rejected. A null argument
   * throws NullPointerException at the first line.
   */
  public static boolean isARecordMatchingFunction(String candidateRecordMatchingFunction) {
    candidateRecordMatchingFunction = candidateRecordMatchingFunction.toUpperCase().trim();
    if (candidateRecordMatchingFunction.indexOf("(") < 0) {return false;}
    candidateRecordMatchingFunction = candidateRecordMatchingFunction.substring(0, candidateRecordMatchingFunction.indexOf("("));
    for (int i=0; i<getRecordMatchingFunctions().length; i++) {
      if (candidateRecordMatchingFunction.equals(getRecordMatchingFunctions()[i].substring(0, getRecordMatchingFunctions()[i].indexOf("(")))) {
    	return true;
      }
    }
    return false;
  }


  /**
   * Returns true only for a line that is exactly 'ALL()' after trimming, or for 'ALL(' with one
   * '(' and one ')' whose names all match column aliases, are all in columnNamesReferredToTreeSet
   * when that set is non-empty, and are not repeated. Every other path returns false. Unless
   * RecordMatchingFunctionsTest.inTest is set, a dialog naming the problem is shown first; the
   * boolean result is the same either way.
   */
  public static boolean isArgumentsCountAndTypeCorrect(FindDuplicatesUI findDuplicateRecordsUI, String recordMatchingFunction, int numberOfColumns, java.util.TreeSet columnNamesReferredToTreeSet) {

    // Bracket balance is checked first, so every later branch can assume equal numbers of '(' and
    // ')'.
    if (BossCatStrings.count(recordMatchingFunction, '(') != BossCatStrings.count(recordMatchingFunction, ')')) {
      if (! RecordMatchingFunctionsTest.inTest) {
    	LoggingFunctions.showMessage(null, "The line:\n\n"
    	+ "'" + GeneralUseFunctions.splitUpMessage(recordMatchingFunction, 80, "\n") + "'" + "\n"
    	+ "\n"
    	+ "in the 'Column Conversion And Matching Criteria' text area contains"
		+ " unbalanced '(' and ')' brackets.\n",
	    "Unbalanced Brackets In Record Matching Function", JOptionPane.INFORMATION_MESSAGE);
      }
      return false;
    }

    // BEGIN 'ALL()' FUNCTION VALIDITY CHECK

    if (recordMatchingFunction.trim().equals("ALL()")) {
      // The match is exact and case-sensitive after trimming. No column checks are needed, because
      // bare ALL() stands for every column.
      return true;
    }
    else if (recordMatchingFunction.trim().startsWith("ALL()")) {
      // Rejects any text after a bare ALL(), such as 'ALL() X'.
      if (! RecordMatchingFunctionsTest.inTest) {
    	LoggingFunctions.showMessage(null, "The line:\n\n"
    	+ "'" + GeneralUseFunctions.splitUpMessage(recordMatchingFunction, 80, "\n") + "'" + "\n"
    	+ "\n"
    	+ "The ALL() function is followed by an invalid token.\n\n"
    	+ "When ALL() is used it must be the only entry on the line.",
        "Unbalanced Brackets In Record Matching Function", JOptionPane.INFORMATION_MESSAGE);
      }
      return false;
    }
    else if (recordMatchingFunction.trim().startsWith("ALL(")) {
      // Balance alone is not enough: 'ALL((A))' is balanced but has two pairs, so it takes the
      // else branch and is rejected.
      if ((BossCatStrings.count(recordMatchingFunction, '(')) == 1 && (BossCatStrings.count(recordMatchingFunction, ')') == 1)) {
        // For 'ALL(A,B)' this takes 'A,B'. The single-pair rule above means the two indices
        // enclose exactly one pair of brackets.
        String allMatchingFunctionFieldSubstring = recordMatchingFunction.substring(recordMatchingFunction.indexOf("(")+1, recordMatchingFunction.lastIndexOf(")"));
        String[] columnNamesArray = com.cydario.bosscat.BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(allMatchingFunctionFieldSubstring, ',');

        // check all elements in ALL(...) function are valid columns
        for (int i=0; i<columnNamesArray.length; i++) {
          boolean isColumnValid = false;
          // The trimmed name is compared case-sensitively with the alias of each column from 1 to
          // numberOfColumns. If numberOfColumns is 0, every name is invalid.
          for (int j=1; j<=numberOfColumns; j++) {if (columnNamesArray[i].trim().equals(findDuplicateRecordsUI.getAliasForColumnNName("COLUMN_" + Integer.toString(j)))) {isColumnValid = true; break;}}
          if (! isColumnValid) {
            if (! RecordMatchingFunctionsTest.inTest) {
              LoggingFunctions.showMessage(null, "The line:\n\n"
              + "'" + GeneralUseFunctions.splitUpMessage(recordMatchingFunction, 80, "\n") + "'" + "\n"
              + "\n"
              + "in the 'Column Conversion And Matching Criteria' text area contains"
              + " an invalid column name :- \n\n" + columnNamesArray[i].trim() + "\n\n",
              "Invalid Column Name In Record Matching Function", JOptionPane.INFORMATION_MESSAGE);
            }
            return false;
          }
        }

        // An empty set skips this check, so the line is accepted without earlier references. The
        // lookup upper-cases each name, so the set must hold upper-case entries.
        if (columnNamesReferredToTreeSet.size() > 0) {
          // check all elements in ALL(...) function have been referred to
          for (int i=0; i<columnNamesArray.length; i++) {
            if (! columnNamesReferredToTreeSet.contains(columnNamesArray[i].trim().toUpperCase())) {
              if (! RecordMatchingFunctionsTest.inTest) {
            	LoggingFunctions.showMessage(null, "The line:\n\n"
            	+ "'" + GeneralUseFunctions.splitUpMessage(recordMatchingFunction, 80, "\n") + "'" + "\n"
            	+ "\n"
            	+ "in the 'Column Conversion And Matching Criteria' text area contains"
            	+ " a column not explicitly\n"
            	+ "referenced in any previous conversion or column matching function used so far. Namely :-"
            	+ "\n" + "\n"
        	    + columnNamesArray[i].trim() + "\n"
        	    + "\n"
        	    + "The ALL(...) function should be used AFTER any column conversion and matching functions have been defined.\n"
        	    + "The ALL(...) function can only contain columns already referred to previously.\n\n",
        	    "COLUMN_N Not Explicitly Used Above", JOptionPane.INFORMATION_MESSAGE);
              }
              return false;
            }
          }
        }

        // check for duplicate elements in ALL(...) function
        for (int i=0; i<columnNamesArray.length; i++) {
          // Compares each pair of names, ignoring case and surrounding spaces, so a name listed
          // twice, as in 'ALL(A, a )', is rejected.
          for (int j=i+1; j<columnNamesArray.length; j++) {
            if (columnNamesArray[i].toUpperCase().trim().equals(columnNamesArray[j].toUpperCase().trim())) {
              if (! RecordMatchingFunctionsTest.inTest) {
                LoggingFunctions.showMessage(null, "The line:\n\n"
                + "'" + GeneralUseFunctions.splitUpMessage(recordMatchingFunction, 80, "\n") + "'" + "\n"
            	+ "\n"
            	+ "in the 'Column Conversion And Matching Criteria' text area contains"
            	+ " more than one entry for column" + "\n"
            	+ "\n"
            	+ columnNamesArray[i].trim() + "\n"
            	+ "\n"
            	+ "Column names cannot be repeated in an ALL(...) function.\n",
            	"Invalid Function Element", JOptionPane.INFORMATION_MESSAGE);
              }
              return false;
            }
          }
        }

        return true;
      }
      else {
        if (! RecordMatchingFunctionsTest.inTest) {
          LoggingFunctions.showMessage(null, "The line:\n\n"
          + "'" + GeneralUseFunctions.splitUpMessage(recordMatchingFunction, 80, "\n") + "'" + "\n"
          + "\n"
          + "in the 'Column Conversion And Matching Criteria' text area contains"
          + " an incorrect use of '(' and ')' brackets.\n\n"
          + "There should be one '(' character and one ')' character.",
          "Unbalanced Brackets In Record Matching Function", JOptionPane.INFORMATION_MESSAGE);
        }
        return false;
      }
    }
    // END 'ALL()' FUNCTION VALIDITY CHECK

    else {
      // Any other name reaches this branch, including lower-case 'all()', because the checks above
      // are case-sensitive. After the dialog it falls through to the final return false.
      if (! RecordMatchingFunctionsTest.inTest) {
    	LoggingFunctions.showMessage(null, "The line:\n\n"
    	+ "'" + GeneralUseFunctions.splitUpMessage(recordMatchingFunction, 80, "\n") + "'" + "\n"
    	+ "\n"
    	+ "in the 'Column Conversion And Matching Criteria' text area contains"
        + " an unrecognised function name :- \n\n"
        + GeneralUseFunctions.splitUpMessage(recordMatchingFunction, 80, "\n") + "\n\n",
    	"Unrecognised Record Matching Function", JOptionPane.INFORMATION_MESSAGE);
      }
    }

    return false;
  }

  /**
   * Bare ALL(), in any case, refers to every column. Otherwise the text between the first '(' and
   * the last ')' is split into fields on ',' and compared ignoring case and spaces, so 'ALL(Col_A,
   * COL_B)' refers to 'col_b'. The line needs a closing ')', or the substring call throws.
   */
  public static boolean isColumnReferencedInCurrentRecordMatchingCriteria(String columnName, String recordMatchingCriteria) {
	if (recordMatchingCriteria.toUpperCase().trim().equals("ALL()")) {
	  return true;
	}
    String[] columnsReferencedInRecordMatchingCriteriaStringArray = BossCatStrings.getAllFields(recordMatchingCriteria.substring(recordMatchingCriteria.indexOf("(")+1, recordMatchingCriteria.lastIndexOf(")")), ",");
    columnName = columnName.toUpperCase();
    for (int i=0; i<columnsReferencedInRecordMatchingCriteriaStringArray.length; i++) {
      if (columnName.toUpperCase().trim().equals(columnsReferencedInRecordMatchingCriteriaStringArray[i].toUpperCase().trim())) {return true;}
    }
    return false;
  }

  /**
   * Builds a key for each listed ALL(...) line from its upper-cased, trimmed, sorted names, each
   * followed by a comma. 'ALL(b, A)' and 'ALL(a,B)' both give 'A,B,', so the second line returns
   * true. Bare ALL() lines are skipped.
   */
  public static boolean isAllFunctionContainsSameColumnsAsAnother(String[] recordMatchingCriteriaStringArray) {
	TreeSet columnNamesTreeSet = new TreeSet();

    for (int i=0; i<recordMatchingCriteriaStringArray.length && (! recordMatchingCriteriaStringArray[i].equals("")); i++) {
      if (recordMatchingCriteriaStringArray[i].toUpperCase().trim().equals("ALL()")) {
        continue;
      }
      String allMatchingFunctionFieldSubstring = recordMatchingCriteriaStringArray[i].substring(recordMatchingCriteriaStringArray[i].indexOf("(")+1, recordMatchingCriteriaStringArray[i].lastIndexOf(")"));
      String[] columnNames = BossCatStrings.getAllFields(allMatchingFunctionFieldSubstring, ",");
      for (int j=0; j<columnNames.length; j++) {
    	columnNames[j] = columnNames[j].toUpperCase().trim();
      }
      Arrays.sort(columnNames);
      StringBuffer t = new StringBuffer("");
      for (int j=0; j<columnNames.length; j++) {
    	t.append(columnNames[j]).append(",");
      }
      if (columnNamesTreeSet.contains(t.toString())) {
        return true;
      }
      columnNamesTreeSet.add(t.toString());
    }

    return false;
  }
  /**
   * Returns true only when the lines before the first empty entry include both a bare ALL() (any
   * case, trimmed) and at least one other line. Any line that is not bare ALL() counts as a column
   * list.
   */
  public static boolean isAllFunctionContainsColumnsAndAll(String[] recordMatchingCriteriaStringArray) {
	boolean isAllPresent = false;
	boolean isAllWithColumnsPresent = false;
    for (int i=0; i<recordMatchingCriteriaStringArray.length && (! recordMatchingCriteriaStringArray[i].equals("")); i++) {
      if (recordMatchingCriteriaStringArray[i].toUpperCase().trim().equals("ALL()")) {
        isAllPresent = true;
      }
      else {
    	isAllWithColumnsPresent = true;
      }
    }
    if (isAllPresent && isAllWithColumnsPresent) {
      return true;
    }
    return false;
  }

  /**
   * Returns a sorted list, separated by ', ', of aliases of columns that have column matching
   * criteria but appear in no record matching line. If the first line is exactly 'ALL()', it
   * returns an empty string, since that line covers every column. For example, criteria on columns
   * 1 and 3 with aliases 'A' and 'C' and the line 'ALL(A)' give 'C'.
   */
  public static String isAllMatchingColumnsNotReferencedInAllSection(FindDuplicatesUI findDuplicateRecordsUI, String[][] columnMatchingCriteriaStringArray, String[] recordMatchingCriteriaStringArray) {
    if (recordMatchingCriteriaStringArray[0].equals("ALL()")) {
      return "";
    }
    TreeSet columnsReferencedInColumnMatchingSection = new TreeSet();
    for (int i=0; i<columnMatchingCriteriaStringArray.length; i++) {
      if (! columnMatchingCriteriaStringArray[i][0].equals("")) {
        // Row i of the criteria array is column number i+1, so row 0 gives the alias of COLUMN_1.
        // A non-empty first element marks a column that has criteria.
        columnsReferencedInColumnMatchingSection.add(findDuplicateRecordsUI.getAliasForColumnNName("COLUMN_" + (i+1)));
      }
    }

    for (int i=0; i<recordMatchingCriteriaStringArray.length && (! recordMatchingCriteriaStringArray[i].equals("")); i++) {
      String[] columnNames = getColumnNamesFromRecordMatchingSectionLine(recordMatchingCriteriaStringArray[i]);
      for (int j=0; j<columnNames.length; j++) {
        // Names are upper-cased before removal, so only aliases stored in upper case are removed.
        // Removing a name that is not in the set changes nothing.
        columnsReferencedInColumnMatchingSection.remove(columnNames[j]);
      }
    }

    java.util.Iterator iterator = columnsReferencedInColumnMatchingSection.iterator();
    java.lang.String[] sortedColumns = new java.lang.String[columnsReferencedInColumnMatchingSection.size()];
    java.lang.StringBuffer returnStringBuffer = new StringBuffer("");
    int count = 0;
    while (iterator.hasNext()) {
      sortedColumns[count++] = iterator.next().toString();
    }
    java.util.Arrays.sort(sortedColumns);
    for (int i=0; i<sortedColumns.length; i++) {
      returnStringBuffer.append(sortedColumns[i]);
      if (i< sortedColumns.length - 1) {
        returnStringBuffer.append(", ");
      }
    }
    return returnStringBuffer.toString();
  }

  /**
   * Returns the trimmed, upper-cased names between the first '(' and the last ')' of a listed
   * ALL(...) line.
   */
  private static String[] getColumnNamesFromRecordMatchingSectionLine(String recordMatchingCriteria) {
	String allMatchingFunctionFieldSubstring = recordMatchingCriteria.substring(recordMatchingCriteria.indexOf("(")+1, recordMatchingCriteria.lastIndexOf(")"));
	String[] columnNames = BossCatStrings.getAllFields(allMatchingFunctionFieldSubstring, ",");
    for (int j=0; j<columnNames.length; j++) {
      columnNames[j] = columnNames[j].trim().toUpperCase();
    }
    return columnNames;
  }

  /**
   * Turns each listed name into a 0-based column index from the digits after its last '_':
   * 'ALL(COLUMN_2, column_10)' gives {1, 9}. A name without a numeric suffix makes
   * Integer.parseInt throw NumberFormatException, so the line must hold raw COLUMN_N names, not
   * aliases.
   */
  public static int[] getColumnNumbersFromRecordMatchingSectionLine(String recordMatchingCriteria) {
	String allMatchingFunctionFieldSubstring = recordMatchingCriteria.substring(recordMatchingCriteria.indexOf("(")+1, recordMatchingCriteria.lastIndexOf(")"));
	String[] columnNames = BossCatStrings.getAllFields(allMatchingFunctionFieldSubstring, ",");
	int[] columnNumbers = new int[columnNames.length];
    for (int i=0; i<columnNames.length; i++) {
      columnNames[i] = columnNames[i].trim().toUpperCase();
      columnNames[i] = columnNames[i].substring(columnNames[i].lastIndexOf("_") + 1);
      columnNumbers[i] = Integer.parseInt(columnNames[i])-1;
    }
    return columnNumbers;
  }
  /**
   * Returns false as soon as one line has a column whose criterion is not exactly 'ALWAYS()', or
   * when no column uses ALWAYS() at all. Otherwise, meaning every line lists only ALWAYS()
   * columns, it returns true. With no lines before the first empty entry, the loop never runs and
   * the result is true.
   */
  public static boolean isAllMatchesSetToAlwaysMatchForAnyOneRecordMatchingFunction(FindDuplicatesUI findDuplicateRecordsUI, String[][] columnMatchingCriteriaStringArray, String[] recordMatchingCriteriaStringArray) {
    for (int i=0; i<recordMatchingCriteriaStringArray.length && (! recordMatchingCriteriaStringArray[i].equals("")); i++) {

      String[] columnNames1;
      // Only the exact text 'ALL()' takes this branch, and it expands to the alias of every column
      // that has a non-empty criterion.
      if (recordMatchingCriteriaStringArray[i].equals("ALL()")) {
      	int x=0;
    	for (int j=0; j<columnMatchingCriteriaStringArray.length; j++) {
          if (! columnMatchingCriteriaStringArray[j][0].equals("")) {
        	x++;
          }
    	}

    	// The first pass counts the columns, so the second pass fills the array with no empty
    	// slots.
    	columnNames1 = new String[x];
    	int index = 0;

    	for (int j=0; j<columnMatchingCriteriaStringArray.length; j++) {
          if (! columnMatchingCriteriaStringArray[j][0].equals("")) {
            columnNames1[index++] = findDuplicateRecordsUI.getAliasForColumnNName("COLUMN_" + (j+1));
     	  }
    	}
      }
      else {
    	// These names are upper-cased, while the ALWAYS() list below uses the aliases as stored,
    	// so the two match only for upper-case aliases.
    	columnNames1 = getColumnNamesFromRecordMatchingSectionLine(recordMatchingCriteriaStringArray[i]);
      }
      Arrays.sort(columnNames1);

      java.util.ArrayList columnNames2ArrayList = new java.util.ArrayList();
      for (int j=0; j<columnMatchingCriteriaStringArray.length; j++) {
        if (columnMatchingCriteriaStringArray[j][0].equals("ALWAYS()")) {
      		columnNames2ArrayList.add(findDuplicateRecordsUI.getAliasForColumnNName("COLUMN_" + (j+1)));
        }
      }
      String[] columnNames2 = com.cydario.bosscat.BossCatArrays.toStringArray(columnNames2ArrayList);
      Arrays.sort(columnNames2);

      if (columnNames2.length == 0) {
    	return false;
      }

      // Example: ALWAYS() columns {A, B} and the line 'ALL(A, C)'. A is found at k=0. C matches
      // neither, and at k=1, the last index, false is returned. The equality test comes before the
      // last-index test, so a match on the last entry still counts.
      for (int j=0; j<columnNames1.length; j++) {
        int k=0;
        for (; k<columnNames2.length; k++) {
          if (columnNames1[j].equals(columnNames2[k])) {
        	break;
          }
          if (k == columnNames2.length - 1) {
        	return false;
          }
        }
      }
    }
    return true;
  }

  /**
   * Drops one trailing '(' and returns the first table entry that starts with the remaining text,
   * or an empty string when none does. 'AL' and 'ALL(' both give 'ALL()', since that entry comes
   * first, and an empty argument also gives 'ALL()'.
   */
  public static String getFirstRecordMatchingFunctionStartingWith(String functionCaretIsIn) {
	String localFunctionCaretIsIn = functionCaretIsIn;
    if (localFunctionCaretIsIn.endsWith("(")) {
      localFunctionCaretIsIn = localFunctionCaretIsIn.substring(0, localFunctionCaretIsIn.length() - 1);
    }
    for (int i=0; i<getRecordMatchingFunctions().length; i++) {
      if (getRecordMatchingFunctions()[i].startsWith(localFunctionCaretIsIn)) {
    	return getRecordMatchingFunctions()[i];
      }
    }
    return "";
  }

  public static String[] getRecordMatchingFunctions() {return (String[]) recordMatchingFunctions.clone();}

}
