/*
 * Converts single field values for duplicate matching by applying named conversion functions
 * written as text, such as REPL(a,b) or CASE_UPPER(), and checks such text before it is used. A
 * fixed table of function signatures drives name lookup, prefix completion and the exact-match
 * shortcut of the argument checker. convertField picks one branch by comparing the function text
 * against each name in turn, and returns either the converted value or the input unchanged.
 * Arguments are cut from between the first "(" and the last ")" and split on commas that are not
 * inside single quotes. Lookup files named by CV_LOOKUP, EQUIVS_FILE and NEAREST functions are
 * read once into a static map-and-array cache shared by every call until initialiseEquivalents
 * empties it, while further helpers pull the file name and the preceding functions out of an
 * EQUIVS_FILE token and work out which CASE_ function matches the case of that file's lines.
 */
package com.cydario.fd.functions;

import com.cydario.bosscat.BossCatDatesAndTimes;
import com.cydario.bosscat.BossCatNumbers;
import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatRemoveCharactersFromString;
import com.cydario.bosscat.BossCatReplaceWordsInString;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.fd.constants.system.FindDuplicatesSupportedDateFormats;
import com.cydario.fd.ui.dialogs.FindDuplicatesUI;
import com.cydario.fd.ui.systempreferences.SystemPreferences;
import java.io.File;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.regex.PatternSyntaxException;


/**
 * Holds only static members. The signature table never changes, but the lookup-file cache below is
 * shared by every call in the process, so a file loaded while converting one field stays loaded
 * for all later fields and comparisons.
 */
public class ColumnConversionFunctions {
    
    /**
     * Signatures in the form NAME(placeholders). isConversionFunction compares only the text
     * before "(", while isArgumentsCountAndTypeCorrect accepts an exact upper-cased match of a
     * whole entry, placeholders included, as valid. Order matters to
     * getFirstColumnConversionFunctionStartingWith, which returns the first entry with a given
     * prefix: RM_CHRS(S) is listed before RM_CHRS_AR(N1,N2), so the prefix "RM_CHRS" yields
     * RM_CHRS(S). Adding a name here gives it no behaviour; convertField needs its own branch for
     * it.
     */
    private static final String [] columnConversionFunctions = new String [] {
        "APPEND(S)",
        "APPEND_IF_NOT_PRESENT(S)",
        "APPEND_RANDOM_CHAR_IN_RANGE(C1,C2)",
        "BASE_X_TO_BASE_Y(N1,N2)",
        "BIT_AND(N)",
        "BIT_NOT()",
        "BIT_OR(N)",
        "BIT_SET(N)",
        "BIT_UNSET(N)",
        "BIT_XOR(N)",
        "BRACKET_NEGATIVE_NUMBERS()",
        "CASE_LOWER()",
        "CASE_SENTENCE()",
        "CASE_TITLE()",
        "CASE_UPPER()",
        "CHARS_AT(N1,N2,...)",
        "CHARS_NOT_AT(N1,N2,...)",
        "CV_LOOKUP(F)",
        "DATE_FORMAT_CHANGE(S1,S2)",
        "DATE_PART_ISOLATE(S1,S2)",
        "DATE_PART_SET(S1,S2,N)",
        "DATE_ROUND_FRM_DOWN_TO_CENTURY(S)",
        "DATE_ROUND_FRM_DOWN_TO_DAY(S)",
        "DATE_ROUND_FRM_DOWN_TO_DECADE(S)",
        "DATE_ROUND_FRM_DOWN_TO_HALF_YEAR(S)",
        "DATE_ROUND_FRM_DOWN_TO_HOUR(S)",
        "DATE_ROUND_FRM_DOWN_TO_MILLENIUM(S)",
        "DATE_ROUND_FRM_DOWN_TO_MINUTE(S)",
        "DATE_ROUND_FRM_DOWN_TO_MONTH(S)",
        "DATE_ROUND_FRM_DOWN_TO_QUARTER(S)",
        "DATE_ROUND_FRM_DOWN_TO_SECOND(S)",
        "DATE_ROUND_FRM_DOWN_TO_WEEK(S)",
        "DATE_ROUND_FRM_DOWN_TO_YEAR(S)",
        "DATE_ROUND_FRM_TO_CENTURY(S)",
        "DATE_ROUND_FRM_TO_DAY(S)",
        "DATE_ROUND_FRM_TO_DECADE(S)",
        "DATE_ROUND_FRM_TO_HALF_YEAR(S)",
        "DATE_ROUND_FRM_TO_HOUR(S)",
        "DATE_ROUND_FRM_TO_MILLENIUM(S)",
        "DATE_ROUND_FRM_TO_MINUTE(S)",
        "DATE_ROUND_FRM_TO_MONTH(S)",
        "DATE_ROUND_FRM_TO_QUARTER(S)",
        "DATE_ROUND_FRM_TO_SECOND(S)",
        "DATE_ROUND_FRM_TO_WEEK(S)",
        "DATE_ROUND_FRM_TO_YEAR(S)",
        "DATE_ROUND_FRM_UP_TO_CENTURY(S)",
        "DATE_ROUND_FRM_UP_TO_DAY(S)",
        "DATE_ROUND_FRM_UP_TO_DECADE(S)",
        "DATE_ROUND_FRM_UP_TO_HALF_YEAR(S)",
        "DATE_ROUND_FRM_UP_TO_HOUR(S)",
        "DATE_ROUND_FRM_UP_TO_MILLENIUM(S)",
        "DATE_ROUND_FRM_UP_TO_MINUTE(S)",
        "DATE_ROUND_FRM_UP_TO_MONTH(S)",
        "DATE_ROUND_FRM_UP_TO_QUARTER(S)",
        "DATE_ROUND_FRM_UP_TO_SECOND(S)",
        "DATE_ROUND_FRM_UP_TO_WEEK(S)",
        "DATE_ROUND_FRM_UP_TO_YEAR(S)",
        "DATE_ROUND_DOWN_TO_CENTURY()",
        "DATE_ROUND_DOWN_TO_DAY()",
        "DATE_ROUND_DOWN_TO_DECADE()",
        "DATE_ROUND_DOWN_TO_HALF_YEAR()",
        "DATE_ROUND_DOWN_TO_HOUR()",
        "DATE_ROUND_DOWN_TO_MILLENIUM()",
        "DATE_ROUND_DOWN_TO_MINUTE()",
        "DATE_ROUND_DOWN_TO_MONTH()",
        "DATE_ROUND_DOWN_TO_QUARTER()",
        "DATE_ROUND_DOWN_TO_SECOND()",
        "DATE_ROUND_DOWN_TO_WEEK()",
        "DATE_ROUND_DOWN_TO_YEAR()",
        "DATE_ROUND_TO_CENTURY()",
        "DATE_ROUND_TO_DAY()",
        "DATE_ROUND_TO_DECADE()",
        "DATE_ROUND_TO_HALF_YEAR()",
        "DATE_ROUND_TO_HOUR()",
        "DATE_ROUND_TO_MILLENIUM()",
        "DATE_ROUND_TO_MINUTE()",
        "DATE_ROUND_TO_MONTH()",
        "DATE_ROUND_TO_QUARTER()",
        "DATE_ROUND_TO_SECOND()",
        "DATE_ROUND_TO_WEEK()",
        "DATE_ROUND_TO_YEAR()",
        "DATE_ROUND_UP_TO_CENTURY()",
        "DATE_ROUND_UP_TO_DAY()",
        "DATE_ROUND_UP_TO_DECADE()",
        "DATE_ROUND_UP_TO_HALF_YEAR()",
        "DATE_ROUND_UP_TO_HOUR()",
        "DATE_ROUND_UP_TO_MILLENIUM()",
        "DATE_ROUND_UP_TO_MINUTE()",
        "DATE_ROUND_UP_TO_MONTH()",
        "DATE_ROUND_UP_TO_QUARTER()",
        "DATE_ROUND_UP_TO_SECOND()",
        "DATE_ROUND_UP_TO_WEEK()",
        "DATE_ROUND_UP_TO_YEAR()",
        "DELETE_AT(N1,N2)",
        "ENCLOSE_WITHIN_SINGLE_QUOTES()",
        "ENCLOSE_WITHIN_DOUBLE_QUOTES()",
        "ENCLOSE_WITHIN_CHARS(C1,C2)",
        "EQUIVS_FILE_PSE(F)",
        "EQUIVS_FILE_WE(F)",
        "EQUIVS_FILE_WSE(F)",
        "EXPAND_NUMBERS_WITH_SCIENTIFIC_NOTATION()",
        "FLIP_NEGATIVE()",
        "FLIP_POSITIVE()",
        "FORMAT_NUMBERS()",
        "HH_MM_SS_TO_MM_SS()",
        "INT_ABS()",
        "INT_ADD(N)",
        "INT_DIV(N)",
        "INT_MAX(N)",
        "INT_MIN(N)",
        "INT_MOD(N)",
        "INT_MULT(N)",
        "INT_RND_DN_DIV(N)",
        "INT_RND_UP_DIV(N)",
        "INT_SUB(N)",
        "ISOLATE_CHRS(S)",
        "JOIN_CHRS(S)",
        "LEFT(N)",
        "LPAD_TO(N,C)",
        "LTRIM()",
        "LTRIM_ZEROS()",
        "MAX(S)",
        "MID(N1,N2)",
        "MIN(S)",
        "MINUTES_TO_HOURS_AND_MINUTES()",
        "MM_SS_TO_HH_MM_SS()",
        "NC()",
        "NEAREST_IN_FILE(F)",
        "NEAREST_IN_FILE_IC(F)",
        "NEAREST_PERSON_FORENAME()",
        "NEAREST_PERSON_FORENAME_FEMALE()",
        "NEAREST_PERSON_FORENAME_MALE()", 
        "NEAREST_PERSON_SURNAME()",
        "NO_CONV()",
        "NO_CONVERSION()",
        "PREPEND(S)",
        "PREPEND_IF_NOT_PRESENT(S)",
        "PREPEND_IF_NOT_PRESENT_IC(S)",
        "REAL_ABS()",
        "REAL_ACOS()",
        "REAL_ADD(D)",
        "REAL_ASIN()",
        "REAL_ATAN()",
        "REAL_CBRT()",
        "REAL_CEIL()",
        "REAL_COS()",
        "REAL_DIV(D)",
        "REAL_EXP()",
        "REAL_FLOOR()",
        "REAL_HCOS()",
        "REAL_HSIN()",
        "REAL_HTAN()",
        "REAL_LOG()",
        "REAL_LOG10()",
        "REAL_LOG1P()",
        "REAL_MAX(D)",
        "REAL_MIN(D)",
        "REAL_MOD(D)",
        "REAL_MULT(D)",
        "REAL_PAD_DP(N)",
        "REAL_POW(D)",
        "REAL_RND()",
        "REAL_RND_DP(N)",
        "REAL_SIN()",
        "REAL_SQRT()",
        "REAL_SUB(D)",
        "REAL_TAN()",
        "REAL_TO_DEG()",
        "REAL_TO_INT()",
        "REAL_TO_RAD()",
        "REMOVE_HTML_XML_TAGS()",
        "REPL(S1,S2)",
        "REPL_CHRS_AFTER(S)",
        "REPL_CHRS_AFTER_IC(S)",
        "REPL_CHRS_AFTER_INCL(S)",
        "REPL_CHRS_AFTER_INCL_IC(S)",
        "REPL_CHRS_AFTER_LAST(S)",
        "REPL_CHRS_AFTER_LAST_IC(S)",
        "REPL_CHRS_AFTER_LAST_INCL(S)",
        "REPL_CHRS_AFTER_LAST_INCL_IC(S)",
        "REPL_CHRS_BEFORE(S)",
        "REPL_CHRS_BEFORE_IC(S)",
        "REPL_CHRS_BEFORE_INCL(S)",
        "REPL_CHRS_BEFORE_INCL_IC(S)",
        "REPL_CHRS_BEFORE_LAST(S)",
        "REPL_CHRS_BEFORE_LAST_IC(S)",
        "REPL_CHRS_BEFORE_LAST_INCL(S)",
        "REPL_CHRS_BEFORE_LAST_INCL_IC(S)",
        "REPL_IC(S1,S2)",
        "REPL_LAST_WORD(N,S)",
        "REPL_LAST_WORD_RETAIN_CASE(N,S)",
        "REPL_NTH_WORD(N,S)",
        "REPL_NTH_WORD_RETAIN_CASE(N,S)",
        "REPL_ONCE(S1,S2)",
        "REPL_ONCE_IC(S1,S2)",
        "REPL_ONCE_RETAIN_CASE(S1,S2)",
        "REPL_REGEXP(S1,S2)",
        "REPL_REGEXP_IC(S1,S2)",
        "REPL_REGEXP_ONCE(S1,S2)",
        "REPL_REGEXP_ONCE_IC(S1,S2)",
        "REPL_RETAIN_CASE(S1,S2)",
        "REPL_RETAIN_CASE_ONCE(S1,S2)",
        "REPL_WORD(S1,S2)",
        "REPL_WORD_IC(S1,S2)",
        "REPL_WORD_ONCE(S1,S2)",
        "REPL_WORD_ONCE_IC(S1,S2)",
        "REPL_WORD_ONCE_RETAIN_CASE(S1,S2)",
        "REPL_WORD_RETAIN_CASE(S1,S2)",
        "RIGHT(N)",
        "RM_ACCENTS_FROM_LETTERS()",
        "RM_ARP_CHRS_ALL()",
        "RM_ARP_CHRS(S)",
        "RM_ARP_WRDS()",
        "RM_ADD_WSPACE()",
        "RM_CHRS(S)",
        "RM_CHRS_AR(N1,N2)",
        "RM_CHRS_AFTER(S)",
        "RM_CHRS_AFTER_IC(S)",
        "RM_CHRS_AFTER_INCL(S)",
        "RM_CHRS_AFTER_INCL_IC(S)",
        "RM_CHRS_AFTER_LAST(S)",
        "RM_CHRS_AFTER_LAST_IC(S)",
        "RM_CHRS_AFTER_LAST_INCL(S)",
        "RM_CHRS_AFTER_LAST_INCL_IC(S)",
        "RM_CHRS_BEFORE(S)",
        "RM_CHRS_BEFORE_IC(S)",
        "RM_CHRS_BEFORE_INCL(S)",
        "RM_CHRS_BEFORE_INCL_IC(S)",
        "RM_CHRS_BEFORE_LAST(S)",
        "RM_CHRS_BEFORE_LAST_IC(S)",
        "RM_CHRS_BEFORE_LAST_INCL(S)",
        "RM_CHRS_BEFORE_LAST_INCL_IC(S)",
        "RM_CHRS_BETWEEN(S1,S2)",
        "RM_CHRS_BETWEEN_IC(S1,S2)",
        "RM_CHRS_BETWEEN_EXCL(S1,S2)",
        "RM_CHRS_BETWEEN_EXCL_IC(S1,S2)",
        "RM_CHRS_OUTSIDE(S1,S2)",
        "RM_CHRS_OUTSIDE_IC(S1,S2)",
        "RM_CHRS_OUTSIDE_INCL(S1,S2)",
        "RM_CHRS_OUTSIDE_INCL_IC(S1,S2)",
        "RM_CHRS_GT(C)",
        "RM_CHRS_GT_ASC(N)",
        "RM_CHRS_LT(C)",
        "RM_CHRS_LT_ASC(N)",
        "RM_CHRS_OS_R(C1,C2)",
        "RM_CHRS_OS_AR(N1,N2)",
        "RM_CHRS_R(C1,C2)",
        "RM_CONSONANTS()",
        "RM_ENCLOSING_BRACKETS()",
        "RM_ENCLOSING_BRACKETS_RPT()",
        "RM_ENCLOSING_CHARS(S)",
        "RM_ENCLOSING_CHARS_IC(S)",
        "RM_ENCLOSING_CHARS_RPT(S)",
        "RM_ENCLOSING_CHARS_RPT_IC(S)",
        "RM_ENCLOSING_QUOTES()",
        "RM_ENCLOSING_QUOTES_RPT()",
        "RM_LEADING_CHARS(S)",
        "RM_LEADING_CHARS_IC(S)",
        "RM_LEADING_CHARS_RPT(S)",
        "RM_LEADING_CHARS_RPT_IC(S)",
        "RM_LEADING_PLUS_SIGN()",
        "RM_LEADING_ZEROS()",
        "RM_LTRS()",
        "RM_LTRS_LOWER_CASE()",
        "RM_LTRS_UPPER_CASE()",
        "RM_NON_ALPHA_NUM()",
        "RM_NON_LTRS()",
        "RM_NON_NUMS()",
        "RM_NUMS()",
        "RM_PUNCT()",
        "RM_REGEXP(S1)",
        "RM_REGEXP_IC(S1)",
        "RM_REGEXP_ONCE(S1)",
        "RM_REGEXP_ONCE_IC(S1)",
        "RM_SENTS_NUMBERS(N1,N2,...)",
        "RM_SENTS_NUMBERS_RANGE(N1,N2)",
        "RM_STRS(S1,...)",
        "RM_STRS_IC(S1,...)",
        "RM_TRAILING_CHARS(S)",
        "RM_TRAILING_CHARS_IC(S)",
        "RM_TRAILING_CHARS_RPT(S)",
        "RM_TRAILING_CHARS_RPT_IC(S)",
        "RM_VOWELS()",
        "RM_WRDS(S1,...)",
        "RM_WRDS_IC(S1,...)",
        "RM_WRDS_LOWER_CASE()",
        "RM_WRDS_TITLE_CASE()",
        "RM_WRDS_UPPER_CASE()",
        "RM_WSPACE()",
        "ROTATE_STRING()",
        "ROTATE_STRING_LEFT()",
        "ROTATE_STRING_RIGHT()",
        "RPAD_TO(N,C)",
        "RTRIM()",
        "RTRIM_ZEROS()",
        "SECONDS_TO_HOURS_MINUTES_AND_SECONDS()",
        "SECONDS_TO_MINUTES_AND_SECONDS()",
        "SET_LENGTH(N,C)",
        "SHIFT_LEFT(N)",
        "SHIFT_RIGHT(N)",
        "SIGN(S1,S2)",
        "SQUEEZE()",
        "TO_CHR_REV()",
        "TO_CONSONANTS()",
        "TO_DMETAPHONE()",
        "TO_LENGTH()",
        "TO_METAPHONE()",
        "TO_NUMS()",
        "TO_RSOUNDEX()",
        "TO_SOUNDEX()",
        "TO_VOWELS()",
        "TO_WRD_CNT()",
        "TO_WRD_REV()",
        "TR(S,C)",
        "TR_IC(S,C)",
        "TRIM()",
        "TRIM_ZEROS()",
        "TRUNCATE_TO(N)",
        "UNBRACKET_NEGATIVE_NUMBERS()",
        "UNBRACKET_NUMBERS()",
        "UNFORMAT_NUMBERS()"
    };

    // Returns a copy so callers cannot change the table.
    public static String[] getColumnConversionFunctions() {
        // A shallow copy is enough because the entries are immutable Strings; a caller that sorts
        // or overwrites the returned array cannot disturb later lookups. Each call builds a new
        // array.
        return columnConversionFunctions.clone();
    }
    
    // True when the name before the first "(" matches a known conversion function name.
    public static boolean isConversionFunction(String conversionName) {
        // Upper-cases and trims so that " repl_once(a,b)" is tested as REPL_ONCE. Only the name is
        // checked, never the arguments, so "BIT_AND(x)" passes here even though x is not a number;
        // argument checking is the job of isArgumentsCountAndTypeCorrect.
        String funcName = conversionName.toUpperCase().trim();
        // Text without any parenthesis, such as a bare "TRIM", is not treated as a function name.
        if(funcName.indexOf("(") < 0) { return false; }
        // Cuts the name at the first "(": "REPL_WORD(a,b)" becomes "REPL_WORD". The comparison
        // below is exact, so "REPL" matches only the REPL(S1,S2) entry and never REPL_IC or
        // REPL_ONCE.
        funcName = funcName.substring(0, funcName.indexOf("("));
        for(int i = 0; i < getColumnConversionFunctions().length; i++) {
            // Every table entry contains "(", so the substring on the table side always finds its
            // end.
            if(funcName.equals(getColumnConversionFunctions()[i].substring(0, getColumnConversionFunctions()[i].indexOf("(")))) { return true; }
        }
        return false;
    }
    
    /**
     * One slot per loaded lookup file, holding that file's lines as read. It is created with 500
     * slots on first use by a CV_LOOKUP, EQUIVS_FILE or NEAREST branch. A new file takes the slot
     * equal to the map's current size, so slots fill 0, 1, 2 in load order, and a 501st distinct
     * file name would index past the end of the array.
     */
    private static       String[][] equivalentsArray   = null;
    /**
     * Maps each file name, trimmed but otherwise exactly as written in the function text, to its
     * slot in equivalentsArray. Keys are plain strings, so "lists/a.txt" and "./lists/a.txt" are
     * loaded into two slots even if they name the same file. A name is put here only after its
     * file was read successfully.
     */
    private static final HashMap    equivalentsHashMap = new HashMap();
    
    /**
     * Drops every cached file so the next conversion that names a file reads it again from disk
     * and sees any edits. Resetting the array together with the map keeps the rule that every map
     * entry points at a filled slot.
     */
    public static void initialiseEquivalents() {
        equivalentsArray = null;
        equivalentsHashMap.clear();
    }

  
  /**
   * Applies one conversion function to one field value and returns the result. No-argument forms
   * must equal the text exactly (for example "TRIM()"), while forms with arguments are matched by
   * a prefix that includes the "(", so the test for REPL_ONCE( never catches REPL_ONCE_IC(.
   * Matching is case-sensitive and expects the name in upper case. Text that matches no branch,
   * and values a branch cannot handle such as non-numeric input to a numeric function or an
   * unparsable date, come back unchanged; an argument that must be a number but is not throws
   * NumberFormatException to the caller.
   */
  public static String convertField (FindDuplicatesUI findDuplicateRecordsUI, String unConvertedField, String conversionFunction, int recordNumberOneOrTwo, int fieldNumber)
  {
    // Working copy that each branch reads and overwrites; it is what the method returns, either at
    // the end or from the early returns in the file-based branches.
    String localConvertedField = unConvertedField;
    
    if (conversionFunction.startsWith("APPEND(") == true)
    {
      // The argument is appended as getArgument returns it, with no trim of its own, so APPEND(-X)
      // turns "A1" into "A1-X".
      localConvertedField = localConvertedField + getArgument(conversionFunction, 0);
    }
    else
    if (conversionFunction.startsWith("APPEND_IF_NOT_PRESENT(") == true)
    {
      // Appends only when the value does not already end with the argument: with
      // APPEND_IF_NOT_PRESENT(LTD), "ACME" becomes "ACMELTD" while "ACMELTD" is left alone, so
      // applying it twice gives the same result as applying it once.
      if (localConvertedField.endsWith(getArgument(conversionFunction, 0)) == false)
      {
        localConvertedField = localConvertedField + getArgument(conversionFunction, 0);
      }
    }
    else
    if (conversionFunction.startsWith("APPEND_IF_NOT_PRESENT_IC(") == true)
    {
      // Both sides are upper-cased for the test only; the text appended keeps the argument's own
      // case, so "acme ltd" is kept for argument "LTD" while "acme" becomes "acmeLTD".
      if (localConvertedField.toUpperCase().endsWith(getArgument(conversionFunction, 0).toUpperCase()) == false)
      {
        localConvertedField = localConvertedField + getArgument(conversionFunction, 0);
      }
    }
    else
    if (conversionFunction.startsWith("APPEND_RANDOM_CHAR_IN_RANGE(") == true)
    {
      // Only the first character of each argument is used. The output is random, so the same input
      // can convert to different values on different calls and two equal fields need not stay
      // equal after this conversion.
      char randomChar = BossCatStrings.getRandomCharacterInRange(getArgument(conversionFunction, 0).charAt(0), getArgument(conversionFunction, 1).charAt(0));  
      
      localConvertedField = localConvertedField + Character.toString(randomChar);
    }
    else
    if (conversionFunction.startsWith("BASE_X_TO_BASE_Y(") == true)
    {
      // Both bases are parsed on every call; the argument checker only lets 2, 8, 10 or 16 through
      // for either of them.
      int fromBase = Integer.parseInt(getArgument(conversionFunction, 0).trim());
      int toBase   = Integer.parseInt(getArgument(conversionFunction, 1).trim());
      
      // The value is trimmed but its digits are not checked here; what happens with digits invalid
      // for fromBase is decided by BossCatNumbers.convertNumberBase.
      localConvertedField = BossCatNumbers.convertNumberBase(localConvertedField.trim(), fromBase, toBase);
    }
    else
    if (conversionFunction.startsWith("BIT_AND(") == true)
    {
      // Values that do not parse as a long are returned unchanged. The argument is parsed only
      // after the value passes this test, so a bad argument raises an error only for numeric
      // values.
      if (BossCatStrings.parsesToLong(localConvertedField.trim()) == true)
      {
        long l = Long.parseLong(getArgument(conversionFunction, 0).trim());
        
        // Bitwise AND of value and argument: 12 (1100) with BIT_AND(10) (1010) gives 8 (1000).
        localConvertedField = Long.toString(Long.parseLong(localConvertedField.trim()) & l);
      }
    }
    else
    if (conversionFunction.equals("BIT_NOT()") == true)
    {
      // Works on the text of the base-2 form rather than on a 64-bit long, so the width of the
      // result is the width of that text, not a fixed word size.
      if (BossCatStrings.parsesToLong(localConvertedField.trim()) == true)
      {
        localConvertedField = BossCatNumbers.convertNumberBase(localConvertedField, 10, 2);


        StringBuffer sb = new StringBuffer("");

        // Each '0' becomes '1' and every other character becomes '0', including a '-' if the
        // base-2 text has one. If 5 comes back as "101", it flips to "010", which converts back to
        // 2.
        for (int i = 0; i < localConvertedField.length(); i ++)
        {
          if (localConvertedField.charAt(i) == '0')
          {
            sb.append("1");
          }
          else
          {
            sb.append("0");
          }
        }

        // The flipped digits are read as base 2 and written out again in base 10 as the result.
        localConvertedField = BossCatNumbers.convertNumberBase(sb.toString(), 2, 10);
      }
    }
    else
    if (conversionFunction.startsWith("BIT_OR(") == true)
    {
      if (BossCatStrings.parsesToLong(localConvertedField.trim()) == true)
      {
        long l = Long.parseLong(getArgument(conversionFunction, 0).trim());
        
        // Bitwise OR: 12 (1100) with BIT_OR(3) (0011) gives 15 (1111).
        localConvertedField = Long.toString(Long.parseLong(localConvertedField.trim()) | l);
      }
    }
    else
    if (conversionFunction.startsWith("BIT_SET(") == true)
    {
      if (BossCatStrings.parsesToLong(localConvertedField.trim()) == true)
      {
        // The argument is a bit number counted from 1, so BIT_SET(1) means the lowest bit.
        long l = Long.parseLong(getArgument(conversionFunction, 0).trim());
        
        long x = 1;
        
        // Builds the mask 2 to the power (l - 1) by doubling: l = 4 gives x = 8. For l of 1 or
        // less the loop never runs and the mask stays 1; for 64 the last doubling wraps to
        // Long.MIN_VALUE, which is exactly the top bit.
        for (int y = 1; y < l; y ++)
        {
          x = x * 2;
        }
        
        // OR sets the chosen bit and leaves the others: BIT_SET(4) on 1 gives 9, and a bit already
        // set leaves the value as it was.
        localConvertedField = Long.toString(Long.parseLong(localConvertedField.trim()) | x);
      }
    }
    else
    if (conversionFunction.startsWith("BIT_UNSET(") == true)
    {
      if (BossCatStrings.parsesToLong(localConvertedField.trim()) == true)
      {
        long l = Long.parseLong(getArgument(conversionFunction, 0).trim());
        
        long x = 1;
        
        // Same 1-based mask as BIT_SET: l = 3 gives x = 4.
        for (int y = 1; y < l; y ++)
        {
          x = x * 2;
        }
        
        // AND with the inverted mask clears just that bit: 13 (1101) with BIT_UNSET(3) gives 9
        // (1001); if the bit was already clear the value is unchanged.
        localConvertedField = Long.toString(Long.parseLong(localConvertedField.trim()) & ~x);
      }
    }
    else
    if (conversionFunction.startsWith("BIT_XOR(") == true)
    {
      if (BossCatStrings.parsesToLong(localConvertedField.trim()) == true)
      {
        long l = Long.parseLong(getArgument(conversionFunction, 0).trim());
        
        // Bitwise exclusive OR: 12 (1100) with BIT_XOR(10) (1010) gives 6 (0110), and applying the
        // same argument again restores 12.
        localConvertedField = Long.toString(Long.parseLong(localConvertedField.trim()) ^ l);
      }
    }
    else
    if (conversionFunction.equals("BRACKET_NEGATIVE_NUMBERS()") == true)
    {
      // Only numeric values below zero change; zero, positive numbers and text pass through
      // untouched.
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        if (Double.parseDouble(localConvertedField.trim()) < 0)
        {
          // The minus sign stays inside the brackets: "-4.5" becomes "(-4.5)", which is the form
          // UNBRACKET_NEGATIVE_NUMBERS() turns back into "-4.5".
          localConvertedField = (new StringBuffer("(")).append(localConvertedField.trim()).append(")").toString();
        }
      }
    }
    else
    if (conversionFunction.equals("CASE_LOWER()") == true)
    {
      // String.toLowerCase without an argument follows the default locale's rules.
      localConvertedField = localConvertedField.toLowerCase();
    }
    else
    if (conversionFunction.equals("CASE_SENTENCE()") == true)
    {
      // Sentence boundary characters come from system preferences and are read on every call, so
      // changing the preference changes the result for the same input.
      localConvertedField = BossCatStrings.toSentenceCase(localConvertedField, SystemPreferences.getDefinedSentenceBoundaryCharacters());
    }
    else
    if (conversionFunction.equals("CASE_TITLE()") == true)
    {
      // Word boundary characters also come from system preferences; the same setting drives every
      // word-based branch further down.
      localConvertedField = BossCatStrings.toTitleCase(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters());
    }
    else
    if (conversionFunction.equals("CASE_UPPER()") == true)
    {
      // Default-locale upper-casing, the counterpart of CASE_LOWER().
      localConvertedField = localConvertedField.toUpperCase();
    }
    else
    if (conversionFunction.startsWith("CHARS_AT(") == true)
    {
      // Builds a new value from the 1-based positions listed, in argument order: "Hello" with
      // CHARS_AT(5,1,9) gives "oH", position 9 being past the end. Listing a position twice
      // repeats its character.
      int argumentCount = ColumnConversionFunctions.getArgumentCount(conversionFunction);
      
      // Positions always refer to the input, never to the text being built.
      String originalLocalConvertedField = localConvertedField;
      
      int charPosn = 0;
      
      StringBuffer sb = new StringBuffer("");
      
      for (int i = 0; i < argumentCount; i ++)
      {
        charPosn = Integer.parseInt(getArgument(conversionFunction, i).trim());
        
        // Positions below 1 or beyond the length are skipped instead of raising an index error.
        if (charPosn >= 1 && originalLocalConvertedField.length() >= charPosn)
        {
          sb.append(originalLocalConvertedField.charAt(charPosn - 1));
        }
      }
      
      // If no position was valid the result is the empty string, not the original value.
      localConvertedField = sb.toString();
    }
    else
    if (conversionFunction.startsWith("CHARS_NOT_AT(") == true)
    {
      // Keeps every character whose 1-based position is not listed: "Hello" with CHARS_NOT_AT(1,3)
      // gives "elo". Positions past the end match nothing and change nothing.
      int argumentCount = ColumnConversionFunctions.getArgumentCount(conversionFunction);
      
      String originalLocalConvertedField = localConvertedField;
      
      int charPosn = 0;
      
      StringBuffer sb = new StringBuffer("");
      
      // For each character the whole argument list is parsed again, so the work grows with
      // characters times positions.
      for (int j = 0; j < originalLocalConvertedField.length(); j ++)
      {
        boolean isMatch = false;
      
        for (int i = 0; i < argumentCount; i ++)
        {
          charPosn = Integer.parseInt(getArgument(conversionFunction, i).trim());
          
          // Converts the 1-based argument to the 0-based index j before comparing.
          if (charPosn - 1 == j)
          {
            isMatch = true;
            
            break;
          }
        }
        
        if (isMatch == false)
        {
          sb.append(originalLocalConvertedField.charAt(j));
        }
      }
      
      localConvertedField = sb.toString();
    }
    else
    if (conversionFunction.startsWith("CV_LOOKUP") == true)
    {
      // The prefix test has no "(", so any text starting with CV_LOOKUP selects this branch. The
      // trimmed file name is also the cache key.
      String cvLookupFileName = getArgument(conversionFunction, 0).trim();
      
      // A file not yet cached will go in the next free slot, which equals the number of files
      // cached so far: with two files loaded, a third gets slot 2.
      int arrayIndexToUse = equivalentsHashMap.size();
    
      
      // A cached file is reused without reading the disk again, so later edits to it are not seen
      // until initialiseEquivalents runs.
      if (equivalentsHashMap.containsKey(cvLookupFileName) == true)
      {
        arrayIndexToUse = ((Integer)equivalentsHashMap.get(cvLookupFileName)).intValue();
      }
      else
      {
        // The array is created on first use and is shared with the EQUIVS_FILE and NEAREST
        // branches, which number their slots from the same map.
        if (equivalentsArray == null)
        {
          equivalentsArray = new String [500][];
        }

        // On a null read the value is returned unchanged and the name is not put in the map, so
        // the next call naming the same file tries the read again and overwrites this slot.
        equivalentsArray[arrayIndexToUse] = readEquivalentsFile(cvLookupFileName);
        if (equivalentsArray[arrayIndexToUse] == null)
        {
          return(localConvertedField);
        }
        
        // Records the name only for a successful read, tying it to the slot just filled.
        if (equivalentsArray[arrayIndexToUse] != null)
        {
          equivalentsHashMap.put(cvLookupFileName, Integer.valueOf(arrayIndexToUse));
        }
      }

          
      
      // Each line is a comma-separated list whose first field is the replacement and whose later
      // fields are values it stands for; matching is exact after trimming both sides. The break
      // leaves only the inner loop, so later lines are still tried against the new value: with
      // lines "B,A" then "C,B", input "A" ends as "C", while in the order "C,B" then "B,A" it ends
      // as "B".
      for (int i = 0; i < equivalentsArray[arrayIndexToUse].length; i ++)
      {
        // Commas inside single quotes do not split fields, so a listed value can itself contain a
        // comma.
        String [] lineEquivalentsStringArray = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(equivalentsArray[arrayIndexToUse][i], ',');
        
        // Starts at field 1, so a line's first field is never compared with the value.
        for (int j = 1; j < lineEquivalentsStringArray.length; j ++)
        {
          if (lineEquivalentsStringArray[j].trim().equals(localConvertedField.trim()) == true)
          {
            localConvertedField = lineEquivalentsStringArray[0].trim();
            
            break;
          }
        }
      }
    }
    else
    if (conversionFunction.startsWith("DATE_FORMAT_CHANGE(") == true)
    {
      // The value is rewritten only if it parses in the existing format; otherwise it is returned
      // as it was, so entries in other formats within the same column stay untouched.
      String existingFormat = getArgument(conversionFunction, 0).trim();
      String newFormat      = getArgument(conversionFunction, 1).trim();
      
      // The third argument is passed to parsesToDate exactly as in every other date branch of this
      // method.
      if (BossCatDatesAndTimes.parsesToDate(localConvertedField, existingFormat, false) == true)
      {
        localConvertedField = BossCatDatesAndTimes.getDateInSpecifiedFormat(localConvertedField, newFormat, existingFormat);
      }
    }
    else
    if (conversionFunction.startsWith("DATE_PART_ISOLATE(") == true)
    {
      // The part name is matched whatever its case; the date pattern is used as written.
      String datePartName = getArgument(conversionFunction, 0).trim().toUpperCase();
      String dateFormat   = getArgument(conversionFunction, 1).trim();
      
      if (BossCatDatesAndTimes.parsesToDate(localConvertedField, dateFormat, false) == true)
      {
        // Rewrites the date into one fixed pattern and parses that pattern back, giving a Date
        // whatever format the input used.
        String ddMMyyyyHHmmssSSSS = BossCatDatesAndTimes.getDateInSpecifiedFormat(localConvertedField, "dd-MM-yyyy HH:mm:ss.SSSSSS", dateFormat);
        
        // Calendar.getInstance uses the default time zone and locale, so the fields read below are
        // local values.
        Calendar cal = Calendar.getInstance();

        cal.setTime(BossCatDatesAndTimes.toDate(ddMMyyyyHHmmssSSSS, "dd-MM-yyyy HH:mm:ss.SSSSSS"));

        // An unknown part name leaves the value unchanged. Parts come back as plain numbers
        // without padding: minute 05 gives "5", and an afternoon hour such as 3 gives "15" because
        // HOUR_OF_DAY is on a 24-hour clock.
        if (datePartName.equals("YEAR") == true)
        {
          localConvertedField = Integer.toString(cal.get(Calendar.YEAR));
        }
        else
        if (datePartName.equals("MONTH") == true)
        {
          // Calendar.MONTH is zero-based, so one is added: January gives "1" and December "12".
          localConvertedField = Integer.toString(cal.get(Calendar.MONTH) + 1);
        }
        else
        if (datePartName.equals("DAY") == true)
        {
          localConvertedField = Integer.toString(cal.get(Calendar.DAY_OF_MONTH));
        }
        else
        if (datePartName.equals("HOUR") == true)
        {
          localConvertedField = Integer.toString(cal.get(Calendar.HOUR_OF_DAY));
        }
        else
        if (datePartName.equals("MINUTE") == true)
        {
          localConvertedField = Integer.toString(cal.get(Calendar.MINUTE));
        }
        else
        if (datePartName.equals("SECOND") == true || datePartName.equals("SECONDS") == true)
        {
          localConvertedField = Integer.toString(cal.get(Calendar.SECOND));
        }
        else
        if (datePartName.equals("MILLISECOND") == true || datePartName.equals("MILLISECONDS") == true)
        {
          localConvertedField = Integer.toString(cal.get(Calendar.MILLISECOND));
        }
      }
    }
    else
    if (conversionFunction.startsWith("DATE_PART_SET(") == true)
    {
      String datePartName = getArgument(conversionFunction, 0).trim().toUpperCase();
      String dateFormat   = getArgument(conversionFunction, 1).trim();
      
      // The amount is parsed before the date test, so a non-numeric amount throws even when the
      // value is not a date.
      int dateSetAmount   = Integer.parseInt(getArgument(conversionFunction, 2).trim());
      
      if (BossCatDatesAndTimes.parsesToDate(localConvertedField, dateFormat, false) == true)
      {
        String ddMMyyyyHHmmssSSSS = BossCatDatesAndTimes.getDateInSpecifiedFormat(localConvertedField, "dd-MM-yyyy HH:mm:ss.SSSSSS", dateFormat);
        
        Calendar cal = Calendar.getInstance();

        // Same fixed-pattern round trip as DATE_PART_ISOLATE, leaving a Calendar set from the
        // input.
        cal.setTime(BossCatDatesAndTimes.toDate(ddMMyyyyHHmmssSSSS, "dd-MM-yyyy HH:mm:ss.SSSSSS"));

        // The Calendar is lenient by default, so an out-of-range amount rolls into the next field.
        // DAY 32 in January gives 1 February. MONTH counts from 1 here, so MONTH 1 sets
        // January and MONTH 12 sets December.
        if (datePartName.equals("YEAR") == true)
        {
          cal.set(Calendar.YEAR, dateSetAmount);
        }
        else
        if (datePartName.equals("MONTH") == true)
        {
          cal.set(Calendar.MONTH, dateSetAmount - 1);
        }
        else
        if (datePartName.equals("DAY") == true)
        {
          cal.set(Calendar.DAY_OF_MONTH, dateSetAmount);
        }
        else
        if (datePartName.equals("HOUR") == true)
        {
          // HOUR_OF_DAY takes 0 to 23 on a 24-hour clock, so HOUR 13 means one in the afternoon.
          cal.set(Calendar.HOUR_OF_DAY, dateSetAmount);
        }
        else
        if (datePartName.equals("MINUTE") == true)
        {
          cal.set(Calendar.MINUTE, dateSetAmount);
        }
        else
        if (datePartName.equals("SECOND") == true || datePartName.equals("SECONDS") == true)
        {
          cal.set(Calendar.SECOND, dateSetAmount);
        }
        else
        if (datePartName.equals("MILLISECOND") == true || datePartName.equals("MILLISECONDS") == true)
        {
          cal.set(Calendar.MILLISECOND, dateSetAmount);
        }
        
        // Formats back with the input's own pattern, so a part the pattern does not show has no
        // visible effect unless it rolls over: HOUR 25 on a "dd/MM/yyyy" value moves the shown
        // date on by one day.
        localConvertedField = BossCatDatesAndTimes.getDateInSpecifiedFormat(cal.getTime(), dateFormat);
      }
    }
    else
    if (conversionFunction.startsWith("DATE_ROUND_FRM_DOWN_TO_CENTURY(") == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_DOWN_TO_DAY(")     == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_DOWN_TO_DECADE(")  == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_DOWN_TO_HALF_YEAR(") == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_DOWN_TO_HOUR(")      == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_DOWN_TO_MILLENIUM(") == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_DOWN_TO_MINUTE(")    == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_DOWN_TO_MONTH(")     == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_DOWN_TO_QUARTER(")   == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_DOWN_TO_SECOND(")    == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_DOWN_TO_WEEK(")      == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_DOWN_TO_YEAR(")      == true)
    {
      // The format comes from the argument; values that do not parse in it are left alone.
      String dateFormat   = getArgument(conversionFunction, 0).trim();
      
      if (BossCatDatesAndTimes.parsesToDate(localConvertedField, dateFormat, false) == true)
      {
        // The whole upper-cased function text goes to DateRoundingFunctions together with the
        // direction "DOWN"; the unit to round to, such as CENTURY, WEEK or SECOND, appears only in
        // that text.
        localConvertedField = DateRoundingFunctions.roundFormattedDateValues(localConvertedField, conversionFunction.toUpperCase(), dateFormat, "DOWN");
      }
    }
    else
    if (conversionFunction.startsWith("DATE_ROUND_FRM_TO_CENTURY(") == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_TO_DAY(")     == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_TO_DECADE(")  == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_TO_HALF_YEAR(") == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_TO_HOUR(")      == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_TO_MILLENIUM(") == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_TO_MINUTE(")    == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_TO_MONTH(")     == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_TO_QUARTER(")   == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_TO_SECOND(")    == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_TO_WEEK(")      == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_TO_YEAR(")      == true)
    {
      String dateFormat   = getArgument(conversionFunction, 0).trim();
      
      if (BossCatDatesAndTimes.parsesToDate(localConvertedField, dateFormat, false) == true)
      {
        // Same as the DOWN group, passing the direction "TO".
        localConvertedField = DateRoundingFunctions.roundFormattedDateValues(localConvertedField, conversionFunction.toUpperCase(), dateFormat, "TO");
      }
    }
    else
    if (conversionFunction.startsWith("DATE_ROUND_FRM_UP_TO_CENTURY(") == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_UP_TO_DAY(")     == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_UP_TO_DECADE(")  == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_UP_TO_HALF_YEAR(") == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_UP_TO_HOUR(")      == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_UP_TO_MILLENIUM(") == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_UP_TO_MINUTE(")    == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_UP_TO_MONTH(")     == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_UP_TO_QUARTER(")   == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_UP_TO_SECOND(")    == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_UP_TO_WEEK(")      == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_UP_TO_YEAR(")      == true)
    {
      String dateFormat   = getArgument(conversionFunction, 0).trim();
      
      if (BossCatDatesAndTimes.parsesToDate(localConvertedField, dateFormat, false) == true)
      {
        // Same as the DOWN group, passing the direction "UP".
        localConvertedField = DateRoundingFunctions.roundFormattedDateValues(localConvertedField, conversionFunction.toUpperCase(), dateFormat, "UP");
      }
    }
    
    
    else
    if (conversionFunction.startsWith("DATE_ROUND_DOWN_TO_CENTURY()")  == true ||
        conversionFunction.startsWith("DATE_ROUND_DOWN_TO_DAY()")     == true ||
        conversionFunction.startsWith("DATE_ROUND_DOWN_TO_DECADE()")  == true ||
        conversionFunction.startsWith("DATE_ROUND_DOWN_TO_HALF_YEAR()") == true ||
        conversionFunction.startsWith("DATE_ROUND_DOWN_TO_HOUR()")      == true ||
        conversionFunction.startsWith("DATE_ROUND_DOWN_TO_MILLENIUM()") == true ||
        conversionFunction.startsWith("DATE_ROUND_DOWN_TO_MINUTE()")    == true ||
        conversionFunction.startsWith("DATE_ROUND_DOWN_TO_MONTH()")     == true ||
        conversionFunction.startsWith("DATE_ROUND_DOWN_TO_QUARTER()")   == true ||
        conversionFunction.startsWith("DATE_ROUND_DOWN_TO_SECOND()")    == true ||
        conversionFunction.startsWith("DATE_ROUND_DOWN_TO_WEEK()")      == true ||
        conversionFunction.startsWith("DATE_ROUND_DOWN_TO_YEAR()")      == true)
    {
      // No format is given, so each supported format is tried from the last entry of the list back
      // to the first and the first that parses is used; entries near the end of that list
      // therefore win when several could read the same text. If none parses the value stays
      // unchanged.
      for (int j = FindDuplicatesSupportedDateFormats.getSupportedDateFormatAttemptsArray().length - 1; j >= 0; j --)
      {
        if (BossCatDatesAndTimes.parsesToDate(localConvertedField, FindDuplicatesSupportedDateFormats.getSupportedDateFormatAttemptsArray()[j], false) == true)
        {
          String dateFormat = FindDuplicatesSupportedDateFormats.getSupportedDateFormatAttemptsArray()[j];
        
          // Only one rounding is done: the break below stops trying further formats once one has
          // been used.
          localConvertedField = DateRoundingFunctions.roundFormattedDateValues(localConvertedField, conversionFunction.toUpperCase(), dateFormat, "DOWN");
          
          break;
        }
      } 
    }
    else
    if (conversionFunction.startsWith("DATE_ROUND_TO_CENTURY()") == true ||
        conversionFunction.startsWith("DATE_ROUND_TO_DAY()")     == true ||
        conversionFunction.startsWith("DATE_ROUND_TO_DECADE()")  == true ||
        conversionFunction.startsWith("DATE_ROUND_TO_HALF_YEAR()") == true ||
        conversionFunction.startsWith("DATE_ROUND_TO_HOUR()")      == true ||
        conversionFunction.startsWith("DATE_ROUND_TO_MILLENIUM()") == true ||
        conversionFunction.startsWith("DATE_ROUND_TO_MINUTE()")    == true ||
        conversionFunction.startsWith("DATE_ROUND_TO_MONTH()")     == true ||
        conversionFunction.startsWith("DATE_ROUND_TO_QUARTER()")   == true ||
        conversionFunction.startsWith("DATE_ROUND_TO_SECOND()")    == true ||
        conversionFunction.startsWith("DATE_ROUND_TO_WEEK()")      == true ||
        conversionFunction.startsWith("DATE_ROUND_TO_YEAR()")      == true)
    {
      // Same search over the supported formats as the DOWN group, rounding with direction "TO".
      for (int j = FindDuplicatesSupportedDateFormats.getSupportedDateFormatAttemptsArray().length - 1; j >= 0; j --)
      {
        if (BossCatDatesAndTimes.parsesToDate(localConvertedField, FindDuplicatesSupportedDateFormats.getSupportedDateFormatAttemptsArray()[j], false) == true)
        {
          String dateFormat = FindDuplicatesSupportedDateFormats.getSupportedDateFormatAttemptsArray()[j];
        
          localConvertedField = DateRoundingFunctions.roundFormattedDateValues(localConvertedField, conversionFunction.toUpperCase(), dateFormat, "TO");
          
          break;
        }
      } 
    }
    else
    if (conversionFunction.startsWith("DATE_ROUND_UP_TO_CENTURY()") == true ||
        conversionFunction.startsWith("DATE_ROUND_UP_TO_DAY()")     == true ||
        conversionFunction.startsWith("DATE_ROUND_UP_TO_DECADE()")  == true ||
        conversionFunction.startsWith("DATE_ROUND_UP_TO_HALF_YEAR()") == true ||
        conversionFunction.startsWith("DATE_ROUND_UP_TO_HOUR()")      == true ||
        conversionFunction.startsWith("DATE_ROUND_UP_TO_MILLENIUM()") == true ||
        conversionFunction.startsWith("DATE_ROUND_UP_TO_MINUTE()")    == true ||
        conversionFunction.startsWith("DATE_ROUND_UP_TO_MONTH()")     == true ||
        conversionFunction.startsWith("DATE_ROUND_UP_TO_QUARTER()")   == true ||
        conversionFunction.startsWith("DATE_ROUND_UP_TO_SECOND()")    == true ||
        conversionFunction.startsWith("DATE_ROUND_UP_TO_WEEK()")      == true ||
        conversionFunction.startsWith("DATE_ROUND_UP_TO_YEAR()")      == true)
    {
      // Same search over the supported formats, rounding with direction "UP".
      for (int j = FindDuplicatesSupportedDateFormats.getSupportedDateFormatAttemptsArray().length - 1; j >= 0; j --)
      {
        if (BossCatDatesAndTimes.parsesToDate(localConvertedField, FindDuplicatesSupportedDateFormats.getSupportedDateFormatAttemptsArray()[j], false) == true)
        {
          String dateFormat = FindDuplicatesSupportedDateFormats.getSupportedDateFormatAttemptsArray()[j];
        
          localConvertedField = DateRoundingFunctions.roundFormattedDateValues(localConvertedField, conversionFunction.toUpperCase(), dateFormat, "UP");
          
          break;
        }
      } 
    }
    else
    if (conversionFunction.startsWith("DELETE_AT(") == true)
    {
      // Both numbers are 1-based: deletion starts at character pos and removes charsToDelete
      // characters.
      int pos           = Integer.parseInt(getArgument(conversionFunction, 0).trim());
      int charsToDelete = Integer.parseInt(getArgument(conversionFunction, 1).trim());
      
      // When the whole span fits, the text before pos is joined to the text after the span:
      // "ABCDEF" with DELETE_AT(2,3) gives "A" + "EF" = "AEF".
      if (localConvertedField.length() >= pos + charsToDelete)
      {
        localConvertedField = (new StringBuffer(localConvertedField.substring(0, pos - 1))).append(localConvertedField.substring(pos - 1 + charsToDelete)).toString();
      }
      else
      if (localConvertedField.length() >= pos)
      {
        // When the span runs past the end but pos lies inside, everything from pos on is dropped:
        // "ABC" with DELETE_AT(2,5) gives "A". A value shorter than pos is unchanged, and pos 0
        // would throw, which the argument checker prevents by requiring 1 or more.
        localConvertedField = localConvertedField.substring(0, pos - 1);
      }
    }
    else
    if (conversionFunction.equals("ENCLOSE_WITHIN_SINGLE_QUOTES()") == true)
    {
      // Each end is checked on its own, so "'abc" becomes "'abc'", and a value that is a single
      // quote already counts as both opened and closed.
      if (localConvertedField.startsWith("'") == false)
      {
        localConvertedField = (new StringBuffer("'")).append(localConvertedField).toString();
      }
      
      if (localConvertedField.endsWith("'") == false)
      {
        localConvertedField = localConvertedField + "'";
      }
    }
    else
    if (conversionFunction.equals("ENCLOSE_WITHIN_DOUBLE_QUOTES()") == true)
    {
      // Same rule with double quotes: a value already ending in a double quote gets only the
      // opening one.
      if (localConvertedField.startsWith("\"") == false)
      {
        localConvertedField = (new StringBuffer("\"")).append(localConvertedField).toString();
      }
      
      if (localConvertedField.endsWith("\"") == false)
      {
        localConvertedField = localConvertedField + "\"";
      }
    }
    else
    if (conversionFunction.startsWith("ENCLOSE_WITHIN_CHARS(") == true)
    {
      // Open and close texts are used as getArgument returns them; the argument checker admits
      // only one character for each.
      String openChar  = getArgument(conversionFunction, 0);
      String closeChar = getArgument(conversionFunction, 1);
      
      // As with the quote forms, each side is added only when it is missing.
      if (localConvertedField.startsWith(openChar) == false)
      {
        localConvertedField = (new StringBuffer(openChar)).append(localConvertedField).toString();
      }
      
      if (localConvertedField.endsWith(closeChar) == false)
      {
        localConvertedField = localConvertedField + closeChar;
      }
    }
    else
    if (conversionFunction.startsWith("EQUIVS_FILE_WSE(") == true ||
        conversionFunction.startsWith("EQUIVS_FILE_PSE(") == true ||
        conversionFunction.startsWith("EQUIVS_FILE_WE(")  == true)
    {
      // The three EQUIVS_FILE forms share one loader and cache with CV_LOOKUP and differ only in
      // how a line's listed values are matched below.
      String equivalentsFileName = getArgument(conversionFunction, 0).trim();
      
      // New file names take the next free slot, exactly as in CV_LOOKUP.
      int arrayIndexToUse = equivalentsHashMap.size();
    
      
      if (equivalentsHashMap.containsKey(equivalentsFileName) == true)
      {
        arrayIndexToUse = ((Integer)equivalentsHashMap.get(equivalentsFileName)).intValue();
      }
      else
      {
        if (equivalentsArray == null)
        {
          equivalentsArray = new String [500][];
        }

        // An unreadable file returns the value unchanged and leaves the name uncached, so it is
        // tried again on the next call.
        equivalentsArray[arrayIndexToUse] = readEquivalentsFile(equivalentsFileName);
        if (equivalentsArray[arrayIndexToUse] == null)
        {
          return(localConvertedField);
        }
        
        if (equivalentsArray[arrayIndexToUse] != null)
        {
          equivalentsHashMap.put(equivalentsFileName, Integer.valueOf(arrayIndexToUse));
        }
      }

          
      
      // Lines are applied in file order, each to the value left by the lines before it, so one
      // line's output can be matched again by a later line.
      for (int i = 0; i < equivalentsArray[arrayIndexToUse].length; i ++)
      {
        String [] lineEquivalentsStringArray = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(equivalentsArray[arrayIndexToUse][i], ',');
        
        for (int j = 1; j < lineEquivalentsStringArray.length; j ++)
        {
          if (conversionFunction.startsWith("EQUIVS_FILE_WSE(") == true)
          {
            // WSE form: the whole trimmed value must equal a listed value; it then becomes the
            // line's first field and the rest of that line is skipped.
            if (lineEquivalentsStringArray[j].trim().equals(localConvertedField.trim()) == true)
            {
              localConvertedField = lineEquivalentsStringArray[0].trim();
              
              break;
            }
          }
          else
          if (conversionFunction.startsWith("EQUIVS_FILE_PSE(") == true)
          {
            // PSE form: a listed value found anywhere inside the value is replaced by the first
            // field, so line "Road,Rd" turns "High Rd" into "High Road". An empty listed value, as
            // left by a trailing comma, is found in every value because indexOf of an empty string
            // is 0.
            if (localConvertedField.indexOf(lineEquivalentsStringArray[j].trim()) >= 0)
            {
              localConvertedField = BossCatStrings.replace(localConvertedField, lineEquivalentsStringArray[j].trim(), lineEquivalentsStringArray[0].trim());
              
              break;
            }
          }
          else
          if (conversionFunction.startsWith("EQUIVS_FILE_WE(") == true)
          {
            // WE form: the value is split into words using the preference word boundaries, and
            // only words equal to the listed value trigger a replacement, so line "Road,Rd"
            // changes "Rd" but not "Rdx". There is no break, so every listed value on the line is
            // tried.
            String [] wordsArray = BossCatStrings.getAllWords(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters());
            
            for (int k = 0; k < wordsArray.length; k ++)
            {
              if (wordsArray[k].trim().equals(lineEquivalentsStringArray[j].trim()) == true)
              {
                localConvertedField = BossCatReplaceWordsInString.replaceWord(localConvertedField, wordsArray[k], lineEquivalentsStringArray[0].trim(), SystemPreferences.getDefinedWordBoundaryCharacters(), true);
              }
            }
          }
        }
      }
    }
    else
    if (conversionFunction.equals("EXPAND_NUMBERS_WITH_SCIENTIFIC_NOTATION()") == true)
    {
      // Only numeric values change; a value such as "1.5E7" is parsed as a double and printed
      // without an exponent.
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        // The default-locale formatter adds grouping and uses the local decimal symbol, so "1.5E7"
        // prints as "15,000,000" in an English locale. The raised digit limits stop it from
        // rounding to its usual three fraction digits.
        NumberFormat nf = NumberFormat.getInstance();
        
        nf.setMaximumIntegerDigits(500);
        nf.setMaximumFractionDigits(500);
        
        localConvertedField = nf.format(Double.parseDouble(localConvertedField.trim()));
      }
    }
    else
    if (conversionFunction.equals("FLIP_NEGATIVE()") == true)
    {
      // Whole numbers are handled as longs first so they keep an integer form: "7" becomes "-7".
      if (BossCatStrings.parsesToLong(localConvertedField.trim()) == true)
      {
        if (Long.parseLong(localConvertedField.trim()) > 0)
        {
          localConvertedField = Long.toString(0 - Long.parseLong(localConvertedField.trim()));
        }
      }
      else
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        // Decimal values go through Double.toString: "2.50" becomes "-2.5". Zero and values
        // already negative stay as they were.
        if (Double.parseDouble(localConvertedField.trim()) > 0)
        {
          localConvertedField = Double.toString(0 - Double.parseDouble(localConvertedField.trim()));
        }
      }
    }
    else
    if (conversionFunction.equals("FLIP_POSITIVE()") == true)
    {
      // Negative whole numbers lose their sign: "-7" becomes "7". Math.abs cannot negate
      // Long.MIN_VALUE, so "-9223372036854775808" keeps its value.
      if (BossCatStrings.parsesToLong(localConvertedField.trim()) == true)
      {
        if (Long.parseLong(localConvertedField.trim()) < 0)
        {
          localConvertedField = Long.toString(Math.abs(Long.parseLong(localConvertedField.trim())));
        }
      }
      else
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        // Decimals become positive through Double.toString, so "-2.50" becomes "2.5".
        if (Double.parseDouble(localConvertedField.trim()) < 0)
        {
          localConvertedField = Double.toString(Math.abs(Double.parseDouble(localConvertedField.trim())));
        }
      }
    }
    else
    if (conversionFunction.equals("FORMAT_NUMBERS()") == true)
    {
      // The numeric test uses the trimmed text; grouping and layout are decided by
      // BossCatStrings.formatNumbers.
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        localConvertedField = BossCatStrings.formatNumbers(localConvertedField);
      }
    }
    else
    if (conversionFunction.equals("HH_MM_SS_TO_MM_SS()") == true)
    {
      // Needs exactly two colons; "1:30" and "1:2:3:4" are left as they are.
      if (BossCatStrings.count(localConvertedField, ':') == 2)
      {
        String [] hms = BossCatStrings.getAllFields(localConvertedField, ":");
        
        // All three parts must be integers after trimming, otherwise the value is kept.
        if (BossCatStrings.parsesToInteger(hms[0].trim()) == true &&
            BossCatStrings.parsesToInteger(hms[1].trim()) == true &&
            BossCatStrings.parsesToInteger(hms[2].trim()) == true)
        {
          // Hours are folded into minutes: "01:30:05" gives 60 + 30 = 90 minutes.
          int minutes = Integer.parseInt(hms[0].trim()) * 60;
          
          minutes += Integer.parseInt(hms[1].trim());
          
          // Minutes under ten get one leading zero and the seconds are copied as written:
          // "01:30:05" gives "90:05" and "00:05:09" gives "05:09".
          localConvertedField = (new StringBuffer((minutes < 10) ? "0" : "")).append(Integer.toString(minutes)).append(":").append(hms[2].trim()).toString();
        }
      }
    }
    else
    if (conversionFunction.equals("INT_ABS()") == true)
    {
      if (BossCatStrings.parsesToLong(localConvertedField.trim()) == true)
      {
        // Math.abs leaves Long.MIN_VALUE negative, as in FLIP_POSITIVE().
        localConvertedField = Long.toString(Math.abs(Long.parseLong(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.startsWith("INT_ADD(") == true)
    {
      if (BossCatStrings.parsesToLong(localConvertedField.trim()) == true)
      {
        // Long arithmetic wraps silently on overflow instead of failing: INT_ADD(1) on
        // 9223372036854775807 gives -9223372036854775808.
        localConvertedField = Long.toString(Long.parseLong(localConvertedField.trim()) + Long.parseLong(getArgument(conversionFunction, 0).trim()));
      }
    }
    else
    if (conversionFunction.startsWith("INT_DIV(") == true)
    {
      if (BossCatStrings.parsesToLong(localConvertedField.trim()) == true)
      {
        // Integer division truncates toward zero: -7 with INT_DIV(2) gives -3. A zero divisor
        // would throw ArithmeticException; the argument checker requires a divisor above zero.
        localConvertedField = Long.toString(Long.parseLong(localConvertedField.trim()) / Long.parseLong(getArgument(conversionFunction, 0).trim()));
      }
    }
    else
    if (conversionFunction.startsWith("INT_MAX(") == true)
    {
      if (BossCatStrings.parsesToLong(localConvertedField.trim()) == true)
      {
        // Acts as a lower bound: the result is the larger of value and argument, so INT_MAX(10)
        // turns "3" into "10" and leaves "12" alone.
        if (Long.parseLong(localConvertedField.trim()) < Long.parseLong(getArgument(conversionFunction, 0).trim()))
        {
          // The trimmed argument text replaces the value; when the value is kept it keeps its
          // original spacing.
          localConvertedField = getArgument(conversionFunction, 0).trim();
        }
      }
    }
    else
    if (conversionFunction.startsWith("INT_MIN(") == true)
    {
      if (BossCatStrings.parsesToLong(localConvertedField.trim()) == true)
      {
        // Acts as an upper bound: INT_MIN(10) turns "12" into "10" and leaves "3" alone.
        if (Long.parseLong(localConvertedField.trim()) > Long.parseLong(getArgument(conversionFunction, 0).trim()))
        {
          localConvertedField = getArgument(conversionFunction, 0).trim();
        }
      }
    }
    else
    if (conversionFunction.startsWith("INT_MOD(") == true)
    {
      if (BossCatStrings.parsesToLong(localConvertedField.trim()) == true)
      {
        // Java's remainder takes the sign of the value: -7 with INT_MOD(3) gives -1, not 2.
        localConvertedField = Long.toString(Long.parseLong(localConvertedField.trim()) % Long.parseLong(getArgument(conversionFunction, 0).trim()));
      }
    }
    else
    if (conversionFunction.startsWith("INT_MULT(") == true)
    {
      if (BossCatStrings.parsesToLong(localConvertedField.trim()) == true)
      {
        // The product wraps on overflow, like INT_ADD.
        localConvertedField = Long.toString(Long.parseLong(localConvertedField.trim()) * Long.parseLong(getArgument(conversionFunction, 0).trim()));
      }
    }
    else
    if (conversionFunction.startsWith("INT_RND_DN_DIV(") == true)
    {
      if (BossCatStrings.parsesToLong(localConvertedField.trim()) == true)
      {
        // Rounding down to a multiple of the argument is done by BossCatNumbers; the argument
        // checker keeps the multiple above zero.
        localConvertedField = Long.toString(BossCatNumbers.roundDownToNearestMultipleOfN(Long.parseLong(localConvertedField.trim()), Long.parseLong(getArgument(conversionFunction, 0).trim())));
      }
    }
    else
    if (conversionFunction.startsWith("INT_RND_UP_DIV(") == true)
    {
      if (BossCatStrings.parsesToLong(localConvertedField.trim()) == true)
      {
        // Rounding up to a multiple of the argument, also done by BossCatNumbers under the same
        // rule on the argument.
        localConvertedField = Long.toString(BossCatNumbers.roundUpToNearestMultipleOfN(Long.parseLong(localConvertedField.trim()), Long.parseLong(getArgument(conversionFunction, 0).trim())));
      }
    }
    else
    if (conversionFunction.startsWith("INT_SUB(") == true)
    {
      if (BossCatStrings.parsesToLong(localConvertedField.trim()) == true)
      {
        // Subtraction, with the same silent wraparound on overflow as INT_ADD.
        localConvertedField = Long.toString(Long.parseLong(localConvertedField.trim()) - Long.parseLong(getArgument(conversionFunction, 0).trim()));
      }
    }
    else
    if (conversionFunction.startsWith("ISOLATE_CHRS(") == true)
    {
      // Puts a space on each side of every listed character so it stands as a separate word: "a-b"
      // with ISOLATE_CHRS(-) gives "a - b". Empty values are skipped, which also keeps the
      // charAt(0) below in range.
      if (localConvertedField.length() > 0)
      {
        // The first character is copied as it is and never gets spaces, because the scan starts at
        // index 1: "-a" stays "-a".
        StringBuffer sb = new StringBuffer((new StringBuffer()).append(localConvertedField.charAt(0)).toString());
      
        char c1 = 0;
        char c2 = 0;
        
        boolean isMatch = false;

        // Whitespace in the argument is ignored, so ISOLATE_CHRS(- /) isolates only '-' and '/'.
        String charactersToIsolate = getArgument(conversionFunction, 0);

        for (int i = 1; i < localConvertedField.length(); i ++)
        {
          c1 = localConvertedField.charAt(i);
          
          isMatch = false;

          for (int j = 0; j < charactersToIsolate.length(); j ++)
          {
            c2 = charactersToIsolate.charAt(j);
        
            if (Character.isWhitespace(c2) == false)
            {
              if (c1 == c2)
              {
                // A space goes before the character only if the output does not already end in
                // whitespace, so repeated characters share spaces: "a--b" gives "a - - b".
                if (i > 0 && sb.toString().equals("") == false && Character.isWhitespace(sb.charAt(sb.length() - 1)) == false)
                {
                  sb.append(" ");
                }
                
                sb.append(c1);
                
                // A space goes after it unless it is the last character of the trimmed value or is
                // already followed by whitespace.
                if (i < localConvertedField.trim().length() - 1 && Character.isWhitespace(localConvertedField.charAt(i + 1)) == false)
                {
                  sb.append(" ");
                }
                
                isMatch = true;
                
                break;
              }
            }
          }
          
          // Characters not in the argument are copied unchanged.
          if (isMatch == false)
          {
            sb.append(c1);
          }
        }
        
        localConvertedField = sb.toString();
      }
    }
    else
    if (conversionFunction.startsWith("JOIN_CHRS(") == true)
    {
      // Reverses ISOLATE_CHRS: for every listed non-space character, a space or tab directly
      // before or after it is dropped, so "a - b" with JOIN_CHRS(-) gives "a-b".
      if (localConvertedField.length() > 0)
      {
        String charactersToJoin = getArgument(conversionFunction, 0);

        char c = 0;
        
        for (int i = 0; i < charactersToJoin.length(); i ++)
        {
          c = charactersToJoin.charAt(i);
          
          if (Character.isWhitespace(c) == false)
          {
            // Space and tab before the character are removed first, then space and tab after it.
            localConvertedField = BossCatStrings.replace(localConvertedField, (new StringBuffer(" ")).append(c).toString(), (new StringBuffer()).append(c).toString());
            localConvertedField = BossCatStrings.replace(localConvertedField, (new StringBuffer("\t")).append(c).toString(), (new StringBuffer()).append(c).toString());
            
            localConvertedField = BossCatStrings.replace(localConvertedField, (new StringBuffer()).append(c).append(" ").toString(), (new StringBuffer()).append(c).toString());
            localConvertedField = BossCatStrings.replace(localConvertedField, (new StringBuffer()).append(c).append("\t").toString(), (new StringBuffer()).append(c).toString());
          }
        }
      }
    }
    else
    if (conversionFunction.startsWith("LEFT(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        // Keeps the first N characters; a value shorter than N is kept whole: "Hello" with LEFT(3)
        // gives "Hel", while "Hi" stays "Hi".
        if (localConvertedField.length() >= Integer.parseInt(getArgument(conversionFunction, 0).trim()))
        {
          localConvertedField = localConvertedField.substring(0, Integer.parseInt(getArgument(conversionFunction, 0).trim()));
        }
      }
    }
    else
    if (conversionFunction.startsWith("LPAD_TO(") == true)
    {
      // Only the first character of the second argument is used for padding; the argument checker
      // insists on exactly one.
      int padToLength = Integer.parseInt(getArgument(conversionFunction, 0).trim());
      
      String padWithChar = Character.toString(getArgument(conversionFunction, 1).charAt(0));
      
      localConvertedField = BossCatStrings.lPad(localConvertedField, padToLength, padWithChar);
    }
    else
    if (conversionFunction.equals("LTRIM()") == true)
    {
      localConvertedField = BossCatRemoveCharactersFromString.removeLeadingWhiteSpace(localConvertedField);
    }
    else
    if (conversionFunction.equals("LTRIM_ZEROS()") == true)
    {
      localConvertedField = BossCatRemoveCharactersFromString.removeLeadingZeros(localConvertedField);
    }
    else
    if (conversionFunction.startsWith("MAX(") == true)
    {
      // Compares as strings in UTF-16 code order, not as numbers: MAX(10) leaves "9" alone because
      // "9" sorts after "10". When the value sorts lower the trimmed argument replaces it.
      if (localConvertedField.compareTo(getArgument(conversionFunction, 0).trim()) < 0)
      {
        localConvertedField = getArgument(conversionFunction, 0).trim();
      }
    }
    else
    if (conversionFunction.startsWith("MID(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        // Both positions must lie within the value, judged by the larger one, otherwise the value
        // is kept unchanged.
        if (localConvertedField.length() >= Math.max(Integer.parseInt(getArgument(conversionFunction, 0).trim()), Integer.parseInt(getArgument(conversionFunction, 1).trim())))
        {
          int i = Integer.parseInt(getArgument(conversionFunction, 0).trim());
          int j = Integer.parseInt(getArgument(conversionFunction, 1).trim());
          
          // Positions may be given in either order; MID(4,2) is read as MID(2,4).
          if (i > j)
          {
            int x = i;
            i = j;
            j = x;
          }
          
          // Positions are 1-based and inclusive: "Hello" with MID(2,4) gives substring(1, 4),
          // which is "ell".
          localConvertedField = localConvertedField.substring(i - 1, j);
        }
      }
    }
    else
    if (conversionFunction.startsWith("MINUTES_TO_HOURS_AND_MINUTES(") == true)
    {
      // A prefix test, so any text inside the brackets of MINUTES_TO_HOURS_AND_MINUTES still lands
      // here.
      if (BossCatStrings.parsesToInteger(localConvertedField.trim()) == true)
      {
        int minutes = Integer.parseInt(localConvertedField.trim());
        
        // Whole hours by integer division, the rest stays as minutes: 135 gives 2 hours and 15
        // minutes.
        int hours = minutes / 60;
        
        minutes -= hours * 60;
        
        // Each part under ten gets one leading zero: 135 gives "02:15" and 600 gives "10:00".
        localConvertedField = (new StringBuffer((hours < 10) ? "0" : "")).append(Integer.toString(hours)).append(":").append((minutes < 10) ? "0" : "").append(Integer.toString(minutes)).toString();
      }
    }
    else
    if (conversionFunction.equals("MM_SS_TO_HH_MM_SS()") == true)
    {
      // Needs exactly one colon; anything else is left as it is.
      if (BossCatStrings.count(localConvertedField, ':') == 1)
      {
        String [] hms = BossCatStrings.getAllFields(localConvertedField, ":");
        
        if (BossCatStrings.parsesToInteger(hms[0].trim()) == true &&
            BossCatStrings.parsesToInteger(hms[1].trim()) == true)
        {
          // Only the minutes part is split into hours: "75:30" gives 1 hour and 15 minutes,
          // written "01:15:30", with the seconds copied as written.
          int minutes = Integer.parseInt(hms[0].trim());
          
          int hours = minutes / 60;
          
          minutes -= hours * 60;
          
          localConvertedField = (new StringBuffer((hours < 10) ? "0" : "")).append(Integer.toString(hours)).append(":").append((minutes < 10) ? "0" : "").append(Integer.toString(minutes)).append(":").append(hms[1].trim()).toString();
        }
      }
    }
    else
    if (conversionFunction.startsWith("MIN(") == true)
    {
      // String-order upper bound, the mirror of MAX: MIN(M) turns "Smith" into "M" and keeps
      // "Adams".
      if (localConvertedField.compareTo(getArgument(conversionFunction, 0).trim()) > 0)
      {
        localConvertedField = getArgument(conversionFunction, 0).trim();
      }
    }
    else
    if (conversionFunction.equals("NC()") == true)
    {
      // Do Nothing
    }
    else
    if (conversionFunction.startsWith("NEAREST_IN_FILE(") == true ||
        conversionFunction.startsWith("NEAREST_IN_FILE_IC(") == true)
    {
      // Both NEAREST_IN_FILE forms load and cache their file exactly as CV_LOOKUP does.
      String nearestInFileName = getArgument(conversionFunction, 0).trim();
      
      int arrayIndexToUse = equivalentsHashMap.size();
    
      
      if (equivalentsHashMap.containsKey(nearestInFileName) == true)
      {
        arrayIndexToUse = ((Integer)equivalentsHashMap.get(nearestInFileName)).intValue();
      }
      else
      {
        if (equivalentsArray == null)
        {
          equivalentsArray = new String [500][];
        }

        // A failed read returns the value unchanged and leaves the name uncached for a later
        // retry.
        equivalentsArray[arrayIndexToUse] = readEquivalentsFile(nearestInFileName);
        if (equivalentsArray[arrayIndexToUse] == null)
        {
          return(localConvertedField);
        }
        
        if (equivalentsArray[arrayIndexToUse] != null)
        {
          equivalentsHashMap.put(nearestInFileName, Integer.valueOf(arrayIndexToUse));
        }
      }

          
      // The search widens by distance: every entry is tried at distance 0, then all at 1, then all
      // at 2, so an exact entry anywhere in the file beats a close one earlier in it. No entry
      // within 2 leaves the value unchanged.
      int damerauDistance = 0;
      
      int x = 0;
      
      for (damerauDistance = 0; damerauDistance <= 2; damerauDistance ++)
      {
        // Every field on every line is a candidate, the first field included, unlike the EQUIVS
        // lookups, which only match the later fields.
        for (int i = 0; i < equivalentsArray[arrayIndexToUse].length; i ++)
        {
          String [] lineEquivalentsStringArray = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(equivalentsArray[arrayIndexToUse][i], ',');
          
          for (x = 0; x < lineEquivalentsStringArray.length; x ++)
          {
            String potentialReplacementString = lineEquivalentsStringArray[x].trim();
          
            // The plain form compares case as written; the _IC form compares upper-cased copies,
            // so "JONSON" finds the entry "Johnson" at distance 1 (one deleted H).
            if ((conversionFunction.startsWith("NEAREST_IN_FILE(") == true && BossCatStrings.getDamerauDistance(potentialReplacementString, localConvertedField.trim()) == damerauDistance) ||
                (conversionFunction.startsWith("NEAREST_IN_FILE_IC(") == true && BossCatStrings.getDamerauDistance(potentialReplacementString.toUpperCase(), localConvertedField.trim().toUpperCase()) == damerauDistance))
            {
              // The first entry at the current distance wins and its case follows the input: an
              // all-capital input gives an all-capital result, so "JONSON" returns "JOHNSON". A
              // value with no letters equals its own upper case and also takes this branch.
              if (localConvertedField.equals(localConvertedField.toUpperCase()))
              {
                localConvertedField = potentialReplacementString.toUpperCase();
                
                return(localConvertedField);
              }
              else
              if (localConvertedField.equals(localConvertedField.toLowerCase()))
              {
                // All-lower-case input gives a lower-case result.
                localConvertedField = potentialReplacementString.toLowerCase();
                
                return(localConvertedField);
              }
              else
              if (localConvertedField.equals(BossCatStrings.toTitleCase(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters())))
              {
                // Title-case input gives a title-cased result, using the preference word
                // boundaries.
                localConvertedField = BossCatStrings.toTitleCase(potentialReplacementString, SystemPreferences.getDefinedWordBoundaryCharacters());
                
                return(localConvertedField);
              }
              else
              {
                // Mixed case that fits none of the above takes the entry exactly as written in the
                // file.
                localConvertedField = potentialReplacementString;
                
                return(localConvertedField);
              }
            }
          }
        }
      }
    }
    else
    if (conversionFunction.equals("NEAREST_PERSON_SURNAME()")             == true ||
        conversionFunction.equals("NEAREST_PERSON_FORENAME()")            == true ||
        conversionFunction.equals("NEAREST_PERSON_FORENAME_FEMALE()")     == true ||
        conversionFunction.equals("NEAREST_PERSON_FORENAME_MALE()")       == true)
    {
      // Relative paths, resolved against the working directory, chosen by the exact function text;
      // the surname list is used when none of the forename forms match.
      String nearestInFileName = "ListFiles/PersonSurnamesEnglish.txt";
      
      if (conversionFunction.equals("NEAREST_PERSON_FORENAME()") == true)
      {
        nearestInFileName = "ListFiles/PersonForenamesEnglish.txt";
      }
      else
      if (conversionFunction.equals("NEAREST_PERSON_FORENAME_FEMALE()") == true)
      {
        nearestInFileName = "ListFiles/PersonForenamesFemaleEnglish.txt";
      }
      else
      if (conversionFunction.equals("NEAREST_PERSON_FORENAME_MALE()") == true)
      {
        nearestInFileName = "ListFiles/PersonForenamesMaleEnglish.txt";
      }
      
      // These fixed paths share the cache and slot numbering with files named by the user.
      int arrayIndexToUse = equivalentsHashMap.size();
    
      
      if (equivalentsHashMap.containsKey(nearestInFileName) == true)
      {
        arrayIndexToUse = ((Integer)equivalentsHashMap.get(nearestInFileName)).intValue();
      }
      else
      {
        if (equivalentsArray == null)
        {
          equivalentsArray = new String [500][];
        }

        // Read like the other lookup files; a null result returns the value unchanged.
        equivalentsArray[arrayIndexToUse] = readListFile(nearestInFileName);
        if (equivalentsArray[arrayIndexToUse] == null)
        {
          return(localConvertedField);
        }
        
        if (equivalentsArray[arrayIndexToUse] != null)
        {
          equivalentsHashMap.put(nearestInFileName, Integer.valueOf(arrayIndexToUse));
        }
      }

          
      int damerauDistance = 0;
      
      int x = 0;
      
      // Same widening search by distance as NEAREST_IN_FILE.
      for (damerauDistance = 0; damerauDistance <= 2; damerauDistance ++)
      {
        for (int i = 0; i < equivalentsArray[arrayIndexToUse].length; i ++)
        {
          String [] lineEquivalentsStringArray = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(equivalentsArray[arrayIndexToUse][i], ',');
          
          for (x = 0; x < lineEquivalentsStringArray.length; x ++)
          {
            String potentialReplacementString = lineEquivalentsStringArray[x].trim();
          
            // Always compares upper-cased copies, so "smyth" finds "Smith" at distance 1 and comes
            // back "smith" by the lower-case rule below.
            if (BossCatStrings.getDamerauDistance(potentialReplacementString.toUpperCase(), localConvertedField.trim().toUpperCase()) == damerauDistance)
            {
              if (localConvertedField.equals(localConvertedField.toUpperCase()))
              {
                localConvertedField = potentialReplacementString.toUpperCase();
                
                return(localConvertedField);
              }
              else
              if (localConvertedField.equals(localConvertedField.toLowerCase()))
              {
                localConvertedField = potentialReplacementString.toLowerCase();
                
                return(localConvertedField);
              }
              else
              if (localConvertedField.equals(BossCatStrings.toTitleCase(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters())))
              {
                localConvertedField = BossCatStrings.toTitleCase(potentialReplacementString, SystemPreferences.getDefinedWordBoundaryCharacters());
                
                return(localConvertedField);
              }
              else
              {
                localConvertedField = potentialReplacementString;
                
                return(localConvertedField);
              }
            }
          }
        }
      }
    }
    else
    if (conversionFunction.equals("NO_CONV()")        == true ||
        conversionFunction.equals("NO_CONVERSION()")  == true)
    {
      // Do nothing
    }
    else
    if (conversionFunction.startsWith("PREPEND(") == true)
    {
      // Puts the argument in front as getArgument returns it: PREPEND(X-) turns "12" into "X-12".
      localConvertedField = (new StringBuffer((getArgument(conversionFunction, 0)))).append(localConvertedField).toString();
    }
    else
    if (conversionFunction.startsWith("PREPEND_IF_NOT_PRESENT(") == true)
    {
      // Adds the prefix only when it is missing, so applying it twice equals applying it once.
      if (localConvertedField.startsWith(getArgument(conversionFunction, 0)) == false)
      {
        localConvertedField = (new StringBuffer((getArgument(conversionFunction, 0)))).append(localConvertedField).toString();
      }
    }
    else
    if (conversionFunction.startsWith("PREPEND_IF_NOT_PRESENT_IC(") == true)
    {
      // Case-insensitive test, but the prefix added keeps the argument's own case.
      if (localConvertedField.toUpperCase().startsWith(getArgument(conversionFunction, 0).toUpperCase()) == false)
      {
        localConvertedField = (new StringBuffer((getArgument(conversionFunction, 0)))).append(localConvertedField).toString();
      }
    }
    else
    if (conversionFunction.equals("REAL_ABS()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        // Results are written with Double.toString, so whole numbers gain a fraction: "-3" becomes
        // "3.0".
        localConvertedField = Double.toString(Math.abs(Double.parseDouble(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.equals("REAL_ACOS()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        // Inputs outside -1 to 1 give "NaN"; the trigonometric REAL_ branches all work in radians.
        localConvertedField = Double.toString(Math.acos(Double.parseDouble(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.startsWith("REAL_ADD(") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        // Adds as doubles: "2" with REAL_ADD(3) gives "5.0", and binary fractions can show, so 0.1
        // plus 0.2 gives "0.30000000000000004".
        localConvertedField = Double.toString(Double.parseDouble(localConvertedField.trim()) + Double.parseDouble(getArgument(conversionFunction, 0).trim()));
      }
    }
    else
    if (conversionFunction.equals("REAL_ASIN()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        // Same -1 to 1 input range as REAL_ACOS(); the result is in radians.
        localConvertedField = Double.toString(Math.asin(Double.parseDouble(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.equals("REAL_ATAN()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        // The result lies between about -1.5708 and 1.5708 radians.
        localConvertedField = Double.toString(Math.atan(Double.parseDouble(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.equals("REAL_CBRT()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        // The cube root keeps the sign: "-8" gives "-2.0".
        localConvertedField = Double.toString(Math.cbrt(Double.parseDouble(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.equals("REAL_CEIL()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        // Rounds toward positive infinity: "-2.5" gives "-2.0" and "2.1" gives "3.0".
        localConvertedField = Double.toString(Math.ceil(Double.parseDouble(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.equals("REAL_COS()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        // The value is taken as radians: "0" gives "1.0".
        localConvertedField = Double.toString(Math.cos(Double.parseDouble(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.startsWith("REAL_DIV(") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        // A zero divisor gives "Infinity" or "NaN" rather than an error; the argument checker
        // demands a divisor above zero.
        localConvertedField = Double.toString(Double.parseDouble(localConvertedField.trim()) / Double.parseDouble(getArgument(conversionFunction, 0).trim()));
      }
    }
    else
    if (conversionFunction.equals("REAL_EXP()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        // e raised to the value; inputs above about 709.78 give "Infinity".
        localConvertedField = Double.toString(Math.exp(Double.parseDouble(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.equals("REAL_FLOOR()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        // Rounds toward negative infinity: "-2.5" gives "-3.0".
        localConvertedField = Double.toString(Math.floor(Double.parseDouble(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.equals("REAL_HCOS()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        // Hyperbolic cosine through Math.cosh; "0" gives "1.0".
        localConvertedField = Double.toString(Math.cosh(Double.parseDouble(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.equals("REAL_HSIN()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        localConvertedField = Double.toString(Math.sinh(Double.parseDouble(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.equals("REAL_HTAN()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        localConvertedField = Double.toString(Math.tanh(Double.parseDouble(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.equals("REAL_LOG()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        // Natural logarithm: "0" gives "-Infinity" and negative values give "NaN".
        localConvertedField = Double.toString(Math.log(Double.parseDouble(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.equals("REAL_LOG10()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        // Base-10 logarithm: "1000" gives "3.0".
        localConvertedField = Double.toString(Math.log10(Double.parseDouble(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.equals("REAL_LOG1P()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        // Computes log(1 + value), precise for values near zero; "-1" gives "-Infinity".
        localConvertedField = Double.toString(Math.log1p(Double.parseDouble(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.startsWith("REAL_MAX(") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        // Numeric lower bound: REAL_MAX(2.5) turns "1" into the trimmed argument "2.5" and keeps
        // "3".
        if (Double.parseDouble(localConvertedField.trim()) < Double.parseDouble(getArgument(conversionFunction, 0).trim()))
        {
          localConvertedField = getArgument(conversionFunction, 0).trim();
        }
      }
    }
    else
    if (conversionFunction.startsWith("REAL_MIN(") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        // Numeric upper bound, the mirror of REAL_MAX.
        if (Double.parseDouble(localConvertedField.trim()) > Double.parseDouble(getArgument(conversionFunction, 0).trim()))
        {
          localConvertedField = getArgument(conversionFunction, 0).trim();
        }
      }
    }
    else
    if (conversionFunction.startsWith("REAL_MOD(") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        // The floating remainder keeps the sign of the value: "-7.5" with REAL_MOD(2) gives
        // "-1.5".
        localConvertedField = Double.toString(Double.parseDouble(localConvertedField.trim()) % Double.parseDouble(getArgument(conversionFunction, 0).trim()));
      }
    }
    else
    if (conversionFunction.startsWith("REAL_MULT(") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        localConvertedField = Double.toString(Double.parseDouble(localConvertedField.trim()) * Double.parseDouble(getArgument(conversionFunction, 0).trim()));
      }
    }
    else
    if (conversionFunction.startsWith("REAL_PAD_DP(") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        // Padding of the fraction is done by BossCatNumbers on the trimmed text; the argument
        // checker allows 1 to 19 places.
        localConvertedField = BossCatNumbers.padToNDecimalPlaces(localConvertedField.trim(), Integer.parseInt(getArgument(conversionFunction, 0).trim()));
      }
    }
    else
    if (conversionFunction.startsWith("REAL_POW(") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        // Raises the value to the argument: "2" with REAL_POW(10) gives "1024.0"; a negative base
        // with a fractional power gives "NaN".
        localConvertedField = Double.toString(Math.pow(Double.parseDouble(localConvertedField.trim()), Double.parseDouble(getArgument(conversionFunction, 0).trim())));
      }
    }
    else
    if (conversionFunction.equals("REAL_RND()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        // Math.round returns a long with halves rounded up, and Double.toString widens it back, so
        // "2.5" gives "3.0" and "-2.5" gives "-2.0".
        localConvertedField = Double.toString(Math.round(Double.parseDouble(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.startsWith("REAL_RND_DP(") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        // Parses to a double first, then BossCatNumbers rounds to the given number of places and
        // writes the text.
        localConvertedField = BossCatNumbers.roundToNDecimalPlaces(Double.parseDouble(localConvertedField.trim()), Integer.parseInt(getArgument(conversionFunction, 0).trim()));
      }
    }
    else
    if (conversionFunction.equals("REAL_SIN()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        localConvertedField = Double.toString(Math.sin(Double.parseDouble(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.equals("REAL_SQRT()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        // Negative values give "NaN".
        localConvertedField = Double.toString(Math.sqrt(Double.parseDouble(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.startsWith("REAL_SUB(") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        localConvertedField = Double.toString(Double.parseDouble(localConvertedField.trim()) - Double.parseDouble(getArgument(conversionFunction, 0).trim()));
      }
    }
    else
    if (conversionFunction.equals("REAL_TAN()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        localConvertedField = Double.toString(Math.tan(Double.parseDouble(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.equals("REAL_TO_DEG()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        // Radians to degrees: "3.141592653589793" gives "180.0".
        localConvertedField = Double.toString(Math.toDegrees(Double.parseDouble(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.equals("REAL_TO_INT()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        // The cast drops the fraction toward zero, so "-2.7" gives "-2", and values beyond the
        // long range stop at Long.MAX_VALUE or Long.MIN_VALUE.
        localConvertedField = Long.toString((long) Double.parseDouble(localConvertedField.trim()));
      }
    }
    else
    if (conversionFunction.equals("REAL_TO_RAD()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        // Degrees to radians: "180" gives "3.141592653589793".
        localConvertedField = Double.toString(Math.toRadians(Double.parseDouble(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.equals("REMOVE_HTML_XML_TAGS()") == true)
    {
      localConvertedField = BossCatStrings.removeHTML_XML_Tags(localConvertedField);
    }
    else
    if (conversionFunction.startsWith("REPL(") == true)
    {
      // Empty values skip the call; the REPL_REGEXP forms further down have no such guard.
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatStrings.replace(localConvertedField, getArgument(conversionFunction, 0), getArgument(conversionFunction, 1));
      }
    }
    else
    if (conversionFunction.startsWith("REPL_CHRS_AFTER(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String toWord    = getArgument(conversionFunction, 1);
      
      // Keeps everything up to and including the first occurrence of argument 1 and replaces the
      // rest with argument 2: "key=old" with REPL_CHRS_AFTER(=,new) gives "key=new". With no
      // occurrence the value is kept.
      if (localConvertedField.indexOf(argument1) >= 0)
      {
        localConvertedField = (new StringBuffer(localConvertedField.substring(0, localConvertedField.indexOf(argument1) + argument1.length()))).append(toWord).toString();
      }
    }
    else
    if (conversionFunction.startsWith("REPL_CHRS_AFTER_IC(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String toWord    = getArgument(conversionFunction, 1);
      
      // The position is found in upper-cased copies and applied to the original, so the kept text
      // keeps its case; this lines up only while upper-casing leaves each character one char long.
      if (localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) >= 0)
      {
        localConvertedField = (new StringBuffer(localConvertedField.substring(0, localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) + argument1.length()))).append(toWord).toString();
      }
    }
    else
    if (conversionFunction.startsWith("REPL_CHRS_AFTER_INCL(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String toWord    = getArgument(conversionFunction, 1);
      
      // The INCL form also drops the found text: "key=old" with REPL_CHRS_AFTER_INCL(=,!) gives
      // "key!".
      if (localConvertedField.indexOf(argument1) >= 0)
      {
        localConvertedField = (new StringBuffer(localConvertedField.substring(0, localConvertedField.indexOf(argument1)))).append(toWord).toString();
      }
    }
    else
    if (conversionFunction.startsWith("REPL_CHRS_AFTER_INCL_IC(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String toWord    = getArgument(conversionFunction, 1);
      
      if (localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) >= 0)
      {
        localConvertedField = (new StringBuffer(localConvertedField.substring(0, localConvertedField.toUpperCase().indexOf(argument1.toUpperCase())))).append(toWord).toString();
      }
    }
    else
    if (conversionFunction.startsWith("REPL_CHRS_AFTER_LAST(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String toWord    = getArgument(conversionFunction, 1);
      
      // Cuts at the last occurrence instead: "a.b.c" with REPL_CHRS_AFTER_LAST(.,x) gives "a.b.x".
      // The presence test uses indexOf, which is non-negative exactly when lastIndexOf is.
      if (localConvertedField.indexOf(argument1) >= 0)
      {
        localConvertedField = (new StringBuffer(localConvertedField.substring(0, localConvertedField.lastIndexOf(argument1) + argument1.length()))).append(toWord).toString();
      }
    }
    else
    if (conversionFunction.startsWith("REPL_CHRS_AFTER_LAST_IC(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String toWord    = getArgument(conversionFunction, 1);
      
      // Last occurrence found in upper-cased copies, kept text cut from the original.
      if (localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) >= 0)
      {
        localConvertedField = (new StringBuffer(localConvertedField.substring(0, localConvertedField.toUpperCase().lastIndexOf(argument1.toUpperCase()) + argument1.length()))).append(toWord).toString();
      }
    }
    else
    if (conversionFunction.startsWith("REPL_CHRS_AFTER_LAST_INCL(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String toWord    = getArgument(conversionFunction, 1);
      
      // Drops the last occurrence as well: "a.b.c" with REPL_CHRS_AFTER_LAST_INCL(.,x) gives
      // "a.bx".
      if (localConvertedField.indexOf(argument1) >= 0)
      {
        localConvertedField = (new StringBuffer(localConvertedField.substring(0, localConvertedField.lastIndexOf(argument1)))).append(toWord).toString();
      }
    }
    else
    if (conversionFunction.startsWith("REPL_CHRS_AFTER_LAST_INCL_IC(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String toWord    = getArgument(conversionFunction, 1);
      
      if (localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) >= 0)
      {
        localConvertedField = (new StringBuffer(localConvertedField.substring(0, localConvertedField.toUpperCase().lastIndexOf(argument1.toUpperCase())))).append(toWord).toString();
      }
    }
    else
    if (conversionFunction.startsWith("REPL_CHRS_BEFORE(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String toWord    = getArgument(conversionFunction, 1);
      
      // Replaces the text before the first occurrence and keeps the occurrence: "old=val" with
      // REPL_CHRS_BEFORE(=,new) gives "new=val".
      if (localConvertedField.indexOf(argument1) >= 0)
      {
        localConvertedField = (new StringBuffer(toWord)).append(localConvertedField.substring(localConvertedField.indexOf(argument1))).toString();
      }
    }
    else
    if (conversionFunction.startsWith("REPL_CHRS_BEFORE_IC(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String toWord    = getArgument(conversionFunction, 1);
      
      // Same replacement with the position taken from upper-cased copies.
      if (localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) >= 0)
      {
        localConvertedField = (new StringBuffer(toWord)).append(localConvertedField.substring(localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()))).toString();
      }
    }
    else
    if (conversionFunction.startsWith("REPL_CHRS_BEFORE_INCL(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String toWord    = getArgument(conversionFunction, 1);
      
      // The INCL form drops the occurrence too: "old=val" with REPL_CHRS_BEFORE_INCL(=,new) gives
      // "newval".
      if (localConvertedField.indexOf(argument1) >= 0)
      {
        localConvertedField = (new StringBuffer(toWord)).append(localConvertedField.substring(localConvertedField.indexOf(argument1) + argument1.length())).toString();
      }
    }
    else
    if (conversionFunction.startsWith("REPL_CHRS_BEFORE_INCL_IC(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String toWord    = getArgument(conversionFunction, 1);
      
      if (localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) >= 0)
      {
        localConvertedField = (new StringBuffer(toWord)).append(localConvertedField.substring(localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) + argument1.length())).toString();
      }
    }
    else
    if (conversionFunction.startsWith("REPL_CHRS_BEFORE_LAST(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String toWord    = getArgument(conversionFunction, 1);
      
      // Uses the last occurrence: "a=b=c" with REPL_CHRS_BEFORE_LAST(=,x) gives "x=c".
      if (localConvertedField.indexOf(argument1) >= 0)
      {
        localConvertedField = (new StringBuffer(toWord)).append(localConvertedField.substring(localConvertedField.lastIndexOf(argument1))).toString();
      }
    }
    else
    if (conversionFunction.startsWith("REPL_CHRS_BEFORE_LAST_IC(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String toWord    = getArgument(conversionFunction, 1);
      
      if (localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) >= 0)
      {
        localConvertedField = (new StringBuffer(toWord)).append(localConvertedField.substring(localConvertedField.toUpperCase().lastIndexOf(argument1.toUpperCase()))).toString();
      }
    }
    else
    if (conversionFunction.startsWith("REPL_CHRS_BEFORE_LAST_INCL(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String toWord    = getArgument(conversionFunction, 1);
      
      // Uses the last occurrence and drops it: "a=b=c" with REPL_CHRS_BEFORE_LAST_INCL(=,x) gives
      // "xc".
      if (localConvertedField.indexOf(argument1) >= 0)
      {
        localConvertedField = (new StringBuffer(toWord)).append(localConvertedField.substring(localConvertedField.lastIndexOf(argument1) + argument1.length())).toString();
      }
    }
    else
    if (conversionFunction.startsWith("REPL_CHRS_BEFORE_LAST_INCL_IC(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String toWord    = getArgument(conversionFunction, 1);
      
      if (localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) >= 0)
      {
        localConvertedField = (new StringBuffer(toWord)).append(localConvertedField.substring(localConvertedField.toUpperCase().lastIndexOf(argument1.toUpperCase()) + argument1.length())).toString();
      }
    }
    else
    if (conversionFunction.startsWith("REPL_IC(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        // The false flag is the setting every _IC branch passes to BossCatStrings, where the plain
        // forms pass true.
        localConvertedField = BossCatStrings.replace(localConvertedField, getArgument(conversionFunction, 0), getArgument(conversionFunction, 1), false);
      }
    }
    else
    if (conversionFunction.startsWith("REPL_LAST_WORD(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        // The preference word boundaries decide what the last word is; argument 0 is the new word.
        localConvertedField = BossCatStrings.replaceLastWord(localConvertedField, getArgument(conversionFunction, 0), SystemPreferences.getDefinedWordBoundaryCharacters());
      }
    }
    else
    if (conversionFunction.startsWith("REPL_LAST_WORD_RETAIN_CASE(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatStrings.replaceLastWordRetainCase(localConvertedField, getArgument(conversionFunction, 0), SystemPreferences.getDefinedWordBoundaryCharacters());
      }
    }
    else
    if (conversionFunction.startsWith("REPL_NTH_WORD(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        // Arguments are swapped into the call: argument 0 is the word number and argument 1 the
        // new word, so REPL_NTH_WORD(2,X) replaces the second word with X.
        localConvertedField = BossCatStrings.replaceNthWord(localConvertedField, getArgument(conversionFunction, 1), Integer.parseInt(getArgument(conversionFunction, 0).trim()), SystemPreferences.getDefinedWordBoundaryCharacters());
      }
    }
    else
    if (conversionFunction.startsWith("REPL_NTH_WORD_RETAIN_CASE(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        // Same argument order as REPL_NTH_WORD, using the RetainCase helper.
        localConvertedField = BossCatStrings.replaceNthWordRetainCase(localConvertedField, getArgument(conversionFunction, 1), Integer.parseInt(getArgument(conversionFunction, 0).trim()), SystemPreferences.getDefinedWordBoundaryCharacters());
      }
    }
    else
    if (conversionFunction.startsWith("REPL_ONCE(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        // Replaces one occurrence only; true here and false in REPL_ONCE_IC select the two
        // matching modes.
        localConvertedField = BossCatStrings.replaceOnceOnly(localConvertedField, getArgument(conversionFunction, 0), getArgument(conversionFunction, 1), true);
      }
    }
    else
    if (conversionFunction.startsWith("REPL_ONCE_IC(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatStrings.replaceOnceOnly(localConvertedField, getArgument(conversionFunction, 0), getArgument(conversionFunction, 1), false);
      }
    }
    else
    if (conversionFunction.startsWith("REPL_ONCE_RETAIN_CASE(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        // REPL_ONCE_RETAIN_CASE and REPL_RETAIN_CASE_ONCE below reach the same helper with the
        // same arguments.
        localConvertedField = BossCatStrings.replaceOnceOnlyRetainCase(localConvertedField, getArgument(conversionFunction, 0), getArgument(conversionFunction, 1));
      }
    }
    else
    if (conversionFunction.startsWith("REPL_REGEXP(") == true)
    {
      // There is no empty-value guard here, so an empty value is still handed to the pattern. The
      // pattern is argument 0 and the replacement argument 1; the argument checker compiles the
      // pattern before use.
      localConvertedField = BossCatStrings.replaceRegExp(localConvertedField, getArgument(conversionFunction, 0), getArgument(conversionFunction, 1), true);
    }
    else
    if (conversionFunction.startsWith("REPL_REGEXP_IC(") == true)
    {
      localConvertedField = BossCatStrings.replaceRegExp(localConvertedField, getArgument(conversionFunction, 0), getArgument(conversionFunction, 1), false);
    }
    else
    if (conversionFunction.startsWith("REPL_REGEXP_ONCE(") == true)
    {
      localConvertedField = BossCatStrings.replaceRegExpOnceOnly(localConvertedField, getArgument(conversionFunction, 0), getArgument(conversionFunction, 1), true);
    }
    else
    if (conversionFunction.startsWith("REPL_REGEXP_ONCE_IC(") == true)
    {
      localConvertedField = BossCatStrings.replaceRegExpOnceOnly(localConvertedField, getArgument(conversionFunction, 0), getArgument(conversionFunction, 1), false);
    }
    else
    if (conversionFunction.startsWith("REPL_RETAIN_CASE(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatStrings.replaceRetainCase(localConvertedField, getArgument(conversionFunction, 0), getArgument(conversionFunction, 1));
      }
    }
    else
    if (conversionFunction.startsWith("REPL_RETAIN_CASE_ONCE(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatStrings.replaceOnceOnlyRetainCase(localConvertedField, getArgument(conversionFunction, 0), getArgument(conversionFunction, 1));
      }
    }
    else
    if (conversionFunction.startsWith("REPL_WORD(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        // Word boundaries come from preferences; the last flag is true for the plain form and
        // false for REPL_WORD_IC.
        localConvertedField = BossCatStrings.replaceWord(localConvertedField, getArgument(conversionFunction, 0), getArgument(conversionFunction, 1), SystemPreferences.getDefinedWordBoundaryCharacters(), true);
      }
    }
    else
    if (conversionFunction.startsWith("REPL_WORD_IC(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatStrings.replaceWord(localConvertedField, getArgument(conversionFunction, 0), getArgument(conversionFunction, 1), SystemPreferences.getDefinedWordBoundaryCharacters(), false);
      }
    }
    else
    if (conversionFunction.startsWith("REPL_WORD_ONCE(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatStrings.replaceWordOnceOnly(localConvertedField, getArgument(conversionFunction, 0), getArgument(conversionFunction, 1), SystemPreferences.getDefinedWordBoundaryCharacters(), true);
      }
    }
    else
    if (conversionFunction.startsWith("REPL_WORD_ONCE_IC(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatStrings.replaceWordOnceOnly(localConvertedField, getArgument(conversionFunction, 0), getArgument(conversionFunction, 1), SystemPreferences.getDefinedWordBoundaryCharacters(), false);
      }
    }
    else
    if (conversionFunction.startsWith("REPL_WORD_ONCE_RETAIN_CASE(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatStrings.replaceWordOnceRetainCase(localConvertedField, getArgument(conversionFunction, 0), getArgument(conversionFunction, 1), SystemPreferences.getDefinedWordBoundaryCharacters());
      }
    }
    else
    if (conversionFunction.startsWith("REPL_WORD_RETAIN_CASE(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatStrings.replaceWordRetainCase(localConvertedField, getArgument(conversionFunction, 0), getArgument(conversionFunction, 1), SystemPreferences.getDefinedWordBoundaryCharacters());
      }
    }
    else
    if (conversionFunction.startsWith("RIGHT(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        // Keeps the last N characters if the value has at least N: "Hello" with RIGHT(3) gives
        // "llo"; shorter values are kept whole.
        if (localConvertedField.length() >= Integer.parseInt(getArgument(conversionFunction, 0).trim()))
        {
          localConvertedField = localConvertedField.substring(localConvertedField.length() - Integer.parseInt(getArgument(conversionFunction, 0).trim()));
        }
      }
    }
    else
    if (conversionFunction.equals("RM_ACCENTS_FROM_LETTERS()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatStrings.removeAccentsFromLetters(localConvertedField);
      }
    }
    else
    if (conversionFunction.equals("RM_ARP_CHRS_ALL()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatStrings.removeAdditionalRepeatingCharacters(localConvertedField);
      }
    }
    else
    if (conversionFunction.startsWith("RM_ARP_CHRS(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatStrings.removeAdditionalRepeatingCharacters(localConvertedField, getArgument(conversionFunction, 0));
      }
    }
    else
    if (conversionFunction.equals("RM_ARP_WRDS()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatStrings.removeAdditionalRepeatingWords(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters());
      }
    }
    else
    if (conversionFunction.equals("RM_ADD_WSPACE()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeAdditionalWhiteSpace(localConvertedField);
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeCharactersSpecified(localConvertedField, getArgument(conversionFunction, 0));
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_AR(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        StringBuffer sb = new StringBuffer("");
        
        // Removes characters whose code lies inside the inclusive numeric range: RM_CHRS_AR(48,57)
        // turns "a1b2" into "ab".
        int charLowerRange = Integer.parseInt(getArgument(conversionFunction, 0).trim());
        int charUpperRange = Integer.parseInt(getArgument(conversionFunction, 1).trim());
      
        // A reversed range is swapped first, so (57,48) acts the same as (48,57).
        if (charLowerRange > charUpperRange)
        {
          int c = charLowerRange;
          charLowerRange = charUpperRange;
          charUpperRange = c;
        }
        
        char c = 0;
      
        for (int i = 0; i < localConvertedField.length(); i ++)
        {
          c = localConvertedField.charAt(i);
          
          if (c < charLowerRange || c > charUpperRange)
          {
            sb.append(c);
          }
        }
        
        localConvertedField = sb.toString();
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_AFTER(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      
      int startPosn = 0;
      
      // Keeps text up to and including the first occurrence: "a=b=c" with RM_CHRS_AFTER(=) gives
      // "a="; with no occurrence the value is kept. startPosn is always 0.
      if (localConvertedField.indexOf(argument1) >= 0)
      {
        localConvertedField = localConvertedField.substring(startPosn, localConvertedField.indexOf(argument1) + argument1.length());
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_AFTER_IC(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      
      int startPosn = 0;
      
      // The position comes from upper-cased copies and the cut from the original, so the kept text
      // keeps its case.
      if (localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) >= 0)
      {
        localConvertedField = localConvertedField.substring(startPosn, localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) + argument1.length());
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_AFTER_INCL(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      
      int startPosn = 0;
      
      // Drops the occurrence too: "a=b=c" with RM_CHRS_AFTER_INCL(=) gives "a".
      if (localConvertedField.indexOf(argument1) >= 0)
      {
        localConvertedField = localConvertedField.substring(startPosn, localConvertedField.indexOf(argument1));
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_AFTER_INCL_IC(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      
      int startPosn = 0;
      
      if (localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) >= 0)
      {
        localConvertedField = localConvertedField.substring(startPosn, localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()));
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_AFTER_LAST(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      
      int startPosn = 0;
      
      // Cuts after the last occurrence: "a=b=c" with RM_CHRS_AFTER_LAST(=) gives "a=b=".
      if (localConvertedField.indexOf(argument1) >= 0)
      {
        localConvertedField = localConvertedField.substring(startPosn, localConvertedField.lastIndexOf(argument1) + argument1.length());
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_AFTER_LAST_IC(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      
      int startPosn = 0;
      
      if (localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) >= 0)
      {
        localConvertedField = localConvertedField.substring(startPosn, localConvertedField.toUpperCase().lastIndexOf(argument1.toUpperCase()) + argument1.length());
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_AFTER_LAST_INCL(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      
      int startPosn = 0;
      
      // Cuts at the last occurrence: "a=b=c" with RM_CHRS_AFTER_LAST_INCL(=) gives "a=b".
      if (localConvertedField.indexOf(argument1) >= 0)
      {
        localConvertedField = localConvertedField.substring(startPosn, localConvertedField.lastIndexOf(argument1));
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_AFTER_LAST_INCL_IC(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      
      int startPosn = 0;
      
      if (localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) >= 0)
      {
        localConvertedField = localConvertedField.substring(startPosn, localConvertedField.toUpperCase().lastIndexOf(argument1.toUpperCase()));
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_BEFORE(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      
      // Keeps text from the first occurrence on: "a=b=c" with RM_CHRS_BEFORE(=) gives "=b=c".
      if (localConvertedField.indexOf(argument1) >= 0)
      {
        localConvertedField = localConvertedField.substring(localConvertedField.indexOf(argument1));
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_BEFORE_IC(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      
      if (localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) >= 0)
      {
        localConvertedField = localConvertedField.substring(localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()));
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_BEFORE_INCL(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      
      // Drops the occurrence as well: "a=b=c" with RM_CHRS_BEFORE_INCL(=) gives "b=c".
      if (localConvertedField.indexOf(argument1) >= 0)
      {
        localConvertedField = localConvertedField.substring(localConvertedField.indexOf(argument1) + argument1.length());
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_BEFORE_INCL_IC(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      
      if (localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) >= 0)
      {
        localConvertedField = localConvertedField.substring(localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) + argument1.length());
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_BEFORE_LAST(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      
      // Keeps from the last occurrence on: "a=b=c" with RM_CHRS_BEFORE_LAST(=) gives "=c".
      if (localConvertedField.indexOf(argument1) >= 0)
      {
        localConvertedField = localConvertedField.substring(localConvertedField.lastIndexOf(argument1));
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_BEFORE_LAST_IC(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      
      if (localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) >= 0)
      {
        localConvertedField = localConvertedField.substring(localConvertedField.toUpperCase().lastIndexOf(argument1.toUpperCase()));
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_BEFORE_LAST_INCL(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      
      // Keeps what follows the last occurrence: "a=b=c" with RM_CHRS_BEFORE_LAST_INCL(=) gives
      // "c".
      if (localConvertedField.indexOf(argument1) >= 0)
      {
        localConvertedField = localConvertedField.substring(localConvertedField.lastIndexOf(argument1) + argument1.length());
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_BEFORE_LAST_INCL_IC(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      
      if (localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) >= 0)
      {
        localConvertedField = localConvertedField.substring(localConvertedField.toUpperCase().lastIndexOf(argument1.toUpperCase()) + argument1.length());
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_BETWEEN(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String argument2 = getArgument(conversionFunction, 1);
      
      // Removes a start marker, the end marker after it and everything between, repeating until no
      // pair is left: "a[x]b[y]c" with RM_CHRS_BETWEEN([,]) gives "ab[y]c" and then "abc". The end
      // marker must start at least one character after the start marker, so an empty "[]" is kept,
      // and the test uses the first end marker in the whole value, so "]a[x]" stops the loop at
      // once.
      while (localConvertedField.indexOf(argument1) >= 0 && localConvertedField.indexOf(argument2) > localConvertedField.indexOf(argument1) + argument1.length())
      {
        localConvertedField = (new StringBuffer(localConvertedField.substring(0, localConvertedField.indexOf(argument1)))).append(localConvertedField.substring(localConvertedField.indexOf(argument2) + argument2.length())).toString();
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_BETWEEN_IC(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String argument2 = getArgument(conversionFunction, 1);
      
      // Same loop on upper-cased copies; the cut positions are applied to the original text.
      while (localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) >= 0 && localConvertedField.toUpperCase().indexOf(argument2.toUpperCase()) > localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) + argument1.length())
      {
        localConvertedField = (new StringBuffer(localConvertedField.substring(0, localConvertedField.toUpperCase().indexOf(argument1.toUpperCase())))).append(localConvertedField.substring(localConvertedField.toUpperCase().indexOf(argument2.toUpperCase()) + argument2.length())).toString();
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_BETWEEN_EXCL(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String argument2 = getArgument(conversionFunction, 1);

      StringBuffer sb = new StringBuffer("");
      
      // Keeps both markers but drops what lies between them: "a[x]b" with
      // RM_CHRS_BETWEEN_EXCL([,]) gives "a[]b". A start marker with no end marker after it is
      // copied as an ordinary character.
      for (int i = 0; i < localConvertedField.length(); i ++)
      {
        // indexOf above 0 requires the end marker to begin after the start of the start marker,
        // counting within the rest of the value.
        if ((localConvertedField.substring(i).startsWith(argument1) == true) && (localConvertedField.substring(i).indexOf(argument2) > 0))
        {
          sb.append((new StringBuffer(argument1)).append(argument2).toString());
          
          // Jumps i to the end marker and past it; with the step back and the loop's increment the
          // scan resumes right after the end marker. In "a[x]b", i goes from 1 to 3, then 4, back
          // to 3, and the loop continues at 4 with 'b'.
          i += (localConvertedField.substring(i, i + localConvertedField.substring(i).indexOf(argument2))).length();
          i += argument2.length();
          
          // Step back one so that the loop increment lands just after the second argument.
          
          i --;
        }
        else
        {
          sb.append(localConvertedField.charAt(i));
        }
      }
      
      localConvertedField = sb.toString();
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_BETWEEN_EXCL_IC(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String argument2 = getArgument(conversionFunction, 1);

      int indexOfSecondArgument = 0;
      
      StringBuffer sb = new StringBuffer("");
      
      for (int i = 0; i < localConvertedField.length(); i ++)
      {
        if ((localConvertedField.toUpperCase().substring(i).startsWith(argument1.toUpperCase()) == true) && (localConvertedField.toUpperCase().substring(i).indexOf(argument2.toUpperCase()) > 0))
        {
          // Markers are copied from the original text, so they keep their own case in the result.
          sb.append(localConvertedField.substring(i).substring(0, argument1.length()));
          
          // Found in an upper-cased copy and used as an offset into the original text.
          indexOfSecondArgument = localConvertedField.substring(i).toUpperCase().indexOf(argument2.toUpperCase());
          
          sb.append(localConvertedField.substring(i).substring(indexOfSecondArgument, indexOfSecondArgument + argument2.length()));
          
          i += (localConvertedField.substring(i, i + localConvertedField.substring(i).toUpperCase().indexOf(argument2.toUpperCase()))).length();
          i += argument2.length();
          
          // Step back one so that the loop increment lands just after the second argument.
          
          i --;
        }
        else
        {
          sb.append(localConvertedField.charAt(i));
        }
      }
      
      localConvertedField = sb.toString();
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_OUTSIDE(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String argument2 = getArgument(conversionFunction, 1);
      
      // Keeps only the first start marker through the first end marker, both included: "x(a)y"
      // with RM_CHRS_OUTSIDE((,)) gives "(a)". As in RM_CHRS_BETWEEN the end marker must begin at
      // least one character after the start marker, otherwise the value is kept.
      if (localConvertedField.indexOf(argument1) >= 0 && localConvertedField.indexOf(argument2) > localConvertedField.indexOf(argument1) + argument1.length())
      {
        localConvertedField = localConvertedField.substring(localConvertedField.indexOf(argument1), localConvertedField.indexOf(argument2) + argument2.length());
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_OUTSIDE_IC(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String argument2 = getArgument(conversionFunction, 1);
      
      // Same cut with positions found in upper-cased copies.
      if (localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) >= 0 && localConvertedField.toUpperCase().indexOf(argument2.toUpperCase()) > localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) + argument1.length())
      {
        localConvertedField = localConvertedField.substring(localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()), localConvertedField.toUpperCase().indexOf(argument2.toUpperCase()) + argument2.length());
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_OUTSIDE_INCL(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String argument2 = getArgument(conversionFunction, 1);
      
      // Drops the markers too: "x(a)y" with RM_CHRS_OUTSIDE_INCL((,)) gives "a".
      if (localConvertedField.indexOf(argument1) >= 0 && localConvertedField.indexOf(argument2) > localConvertedField.indexOf(argument1) + argument1.length())
      {
        localConvertedField = localConvertedField.substring(localConvertedField.indexOf(argument1) + argument1.length(), localConvertedField.indexOf(argument2));
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_OUTSIDE_INCL_IC(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String argument2 = getArgument(conversionFunction, 1);
      
      if (localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) >= 0 && localConvertedField.toUpperCase().indexOf(argument2.toUpperCase()) > localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) + argument1.length())
      {
        localConvertedField = localConvertedField.substring(localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) + argument1.length(), localConvertedField.toUpperCase().indexOf(argument2.toUpperCase()));
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_GT(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        StringBuffer sb = new StringBuffer("");
        
        // Keeps characters whose code is at or below that of the argument's first character:
        // RM_CHRS_GT(z) removes '{', '~' and all non-ASCII letters.
        char charToRemoveAbove = getArgument(conversionFunction, 0).charAt(0);
      
        char c = 0;
      
        for (int i = 0; i < localConvertedField.length(); i ++)
        {
          c = localConvertedField.charAt(i);
          
          if (c <= charToRemoveAbove)
          {
            sb.append(c);
          }
        }
        
        localConvertedField = sb.toString();
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_GT_ASC(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        StringBuffer sb = new StringBuffer("");
        
        // The same limit given as a number: RM_CHRS_GT_ASC(127) keeps only ASCII, turning "café"
        // into "caf".
        int charToRemoveAbove = Integer.parseInt(getArgument(conversionFunction, 0).trim());
      
        char c = 0;
      
        for (int i = 0; i < localConvertedField.length(); i ++)
        {
          c = localConvertedField.charAt(i);
          
          if (c <= charToRemoveAbove)
          {
            sb.append(c);
          }
        }
        
        localConvertedField = sb.toString();
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_LT(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        StringBuffer sb = new StringBuffer("");
        
        // Keeps characters at or above the argument's first character: RM_CHRS_LT(a) removes
        // digits, spaces and upper-case ASCII letters.
        char charToRemoveBelow = getArgument(conversionFunction, 0).charAt(0);
      
        char c = 0;
      
        for (int i = 0; i < localConvertedField.length(); i ++)
        {
          c = localConvertedField.charAt(i);
          
          if (c >= charToRemoveBelow)
          {
            sb.append(c);
          }
        }
        
        localConvertedField = sb.toString();
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_LT_ASC(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        StringBuffer sb = new StringBuffer("");
        
        // Numeric limit: RM_CHRS_LT_ASC(32) removes control characters such as tab (9) but keeps
        // spaces.
        int charToRemoveBelow = Integer.parseInt(getArgument(conversionFunction, 0).trim());
      
        char c = 0;
      
        for (int i = 0; i < localConvertedField.length(); i ++)
        {
          c = localConvertedField.charAt(i);
          
          if (c >= charToRemoveBelow)
          {
            sb.append(c);
          }
        }
        
        localConvertedField = sb.toString();
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_OS_AR(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        StringBuffer sb = new StringBuffer("");
        
        // Keeps only characters whose code lies inside the inclusive range, the opposite of
        // RM_CHRS_AR: (48,57) turns "a1b2" into "12". Reversed bounds are swapped below.
        int charLowerRange = Integer.parseInt(getArgument(conversionFunction, 0).trim());
        int charUpperRange = Integer.parseInt(getArgument(conversionFunction, 1).trim());
      
        if (charLowerRange > charUpperRange)
        {
          int c = charLowerRange;
          charLowerRange = charUpperRange;
          charUpperRange = c;
        }
        
        char c = 0;
      
        for (int i = 0; i < localConvertedField.length(); i ++)
        {
          c = localConvertedField.charAt(i);
          
          if (c >= charLowerRange && c <= charUpperRange)
          {
            sb.append(c);
          }
        }
        
        localConvertedField = sb.toString();
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_OS_R(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        StringBuffer sb = new StringBuffer("");
        
        // Range given by characters, keeping those inside it: RM_CHRS_OS_R(a,z) keeps only
        // lower-case ASCII letters.
        char charLowerRange = getArgument(conversionFunction, 0).charAt(0);
        char charUpperRange = getArgument(conversionFunction, 1).charAt(0);
      
        if (charLowerRange > charUpperRange)
        {
          char c = charLowerRange;
          charLowerRange = charUpperRange;
          charUpperRange = c;
        }
        
        char c = 0;
      
        for (int i = 0; i < localConvertedField.length(); i ++)
        {
          c = localConvertedField.charAt(i);
          
          if (c >= charLowerRange && c <= charUpperRange)
          {
            sb.append(c);
          }
        }
        
        localConvertedField = sb.toString();
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_R(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        StringBuffer sb = new StringBuffer("");
        
        // Removes characters inside the character range: RM_CHRS_R(0,9) drops ASCII digits.
        char charLowerRange = getArgument(conversionFunction, 0).charAt(0);
        char charUpperRange = getArgument(conversionFunction, 1).charAt(0);
      
        if (charLowerRange > charUpperRange)
        {
          char c = charLowerRange;
          charLowerRange = charUpperRange;
          charUpperRange = c;
        }
        
        char c = 0;
      
        for (int i = 0; i < localConvertedField.length(); i ++)
        {
          c = localConvertedField.charAt(i);
          
          if (c < charLowerRange || c > charUpperRange)
          {
            sb.append(c);
          }
        }
        
        localConvertedField = sb.toString();
      }
    }
    else
    if (conversionFunction.equals("RM_CONSONANTS()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeConsonantCharacters(localConvertedField);
      }
    }
    else
    if (conversionFunction.equals("RM_ENCLOSING_BRACKETS()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeEnclosingBracketCharacters(localConvertedField);
      }
    }
    else
    if (conversionFunction.equals("RM_ENCLOSING_BRACKETS_RPT()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeEnclosingBracketCharactersRpt(localConvertedField);
      }
    }
    else
    if (conversionFunction.startsWith("RM_ENCLOSING_CHARS(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeEnclosingingCharacters(localConvertedField, getArgument(conversionFunction, 0), true);
      }
    }
    else
    if (conversionFunction.startsWith("RM_ENCLOSING_CHARS_IC(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeEnclosingingCharacters(localConvertedField, getArgument(conversionFunction, 0), false);
      }
    }
    else
    if (conversionFunction.startsWith("RM_ENCLOSING_CHARS_RPT(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeEnclosingingCharactersRepeatedly(localConvertedField, getArgument(conversionFunction, 0), true);
      }
    }
    else
    if (conversionFunction.startsWith("RM_ENCLOSING_CHARS_RPT_IC(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeEnclosingingCharactersRepeatedly(localConvertedField, getArgument(conversionFunction, 0), false);
      }
    }
    else
    if (conversionFunction.equals("RM_ENCLOSING_QUOTES()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeEnclosingQuoteCharacters(localConvertedField);
      }
    }
    else
    if (conversionFunction.equals("RM_ENCLOSING_QUOTES_RPT()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeEnclosingQuoteCharactersRpt(localConvertedField);
      }
    }
    else
    if (conversionFunction.startsWith("RM_LEADING_CHARS(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeLeadingCharacters(localConvertedField, getArgument(conversionFunction, 0), true);
      }
    }
    else
    if (conversionFunction.startsWith("RM_LEADING_CHARS_IC(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeLeadingCharacters(localConvertedField, getArgument(conversionFunction, 0), false);
      }
    }
    else
    if (conversionFunction.startsWith("RM_LEADING_CHARS_RPT(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeLeadingCharactersRepeatedly(localConvertedField, getArgument(conversionFunction, 0), true);
      }
    }
    else
    if (conversionFunction.startsWith("RM_LEADING_CHARS_RPT_IC(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeLeadingCharactersRepeatedly(localConvertedField, getArgument(conversionFunction, 0), false);
      }
    }
    else
    if (conversionFunction.equals("RM_LEADING_PLUS_SIGN()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        // Reuses the leading-characters helper with "+" and the case-sensitive flag.
        localConvertedField = BossCatRemoveCharactersFromString.removeLeadingCharacters(localConvertedField, "+", true);
      }
    }
    else
    if (conversionFunction.equals("RM_LEADING_ZEROS()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        // Same helper with "0", so "007" loses its leading zeros as far as that helper removes
        // them.
        localConvertedField = BossCatRemoveCharactersFromString.removeLeadingCharacters(localConvertedField, "0", true);
      }
    }
    else
    if (conversionFunction.equals("RM_LTRS()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeAllAlphaCharacters(localConvertedField);
      }
    }
    else
    if (conversionFunction.equals("RM_LTRS_LOWER_CASE()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeAllLowerCaseAlphaCharacters(localConvertedField);
      }
    }
    else
    if (conversionFunction.equals("RM_LTRS_UPPER_CASE()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeAllUpperCaseAlphaCharacters(localConvertedField);
      }
    }
    else
    if (conversionFunction.equals("RM_NON_ALPHA_NUM()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        StringBuffer sb = new StringBuffer("");
        
        char c = 0;
      
        for (int i = 0; i < localConvertedField.length(); i ++)
        {
          c = localConvertedField.charAt(i);
          
          // Character.isLetterOrDigit accepts any Unicode letter or digit, so accented and
          // non-Latin letters are kept.
          if (Character.isLetterOrDigit(c) == true)
          {
            sb.append(c);
          }
        }
        
        localConvertedField = sb.toString();
      }
    }
    else
    if (conversionFunction.equals("RM_NON_LTRS()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        StringBuffer sb = new StringBuffer("");
        
        char c = 0;
      
        for (int i = 0; i < localConvertedField.length(); i ++)
        {
          c = localConvertedField.charAt(i);
          
          // Character.isLetter keeps letters of every script and drops digits, spaces and symbols.
          if (Character.isLetter(c) == true)
          {
            sb.append(c);
          }
        }
        
        localConvertedField = sb.toString();
      }
    }
    else
    if (conversionFunction.equals("RM_NON_NUMS()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        StringBuffer sb = new StringBuffer("");
        
        char c = 0;
      
        for (int i = 0; i < localConvertedField.length(); i ++)
        {
          c = localConvertedField.charAt(i);
          
          // Only digits survive, so signs and decimal points go: "-1.5" becomes "15".
          if (Character.isDigit(c) == true)
          {
            sb.append(c);
          }
        }
        
        localConvertedField = sb.toString();
      }
    }
    else
    if (conversionFunction.equals("RM_NUMS()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeAllNumericCharacters(localConvertedField);
      }
    }
    else
    if (conversionFunction.equals("RM_PUNCT()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        StringBuffer sb = new StringBuffer("");
        
        char c1 = 0;
        char c2 = 0;
        
        boolean isMatch = false;

        for (int i = 0; i < localConvertedField.length(); i ++)
        {
          c1 = localConvertedField.charAt(i);
          
          isMatch = false;

          // Each character is checked against the punctuation set from system preferences, fetched
          // afresh for every comparison.
          for (int j = 0; j < SystemPreferences.getDefinedPunctuationCharacters().length(); j ++)
          {
            c2 = SystemPreferences.getDefinedPunctuationCharacters().charAt(j);
        
            if (c1 == c2)
            {
              isMatch = true;
              
              break;
            }
          }
          
          if (isMatch == false)
          {
            sb.append(c1);
          }
        }
        
        localConvertedField = sb.toString();
      }
    }
    else
    if (conversionFunction.startsWith("RM_REGEXP(") == true)
    {
      // Deletes matches by replacing them with the empty string; like REPL_REGEXP, there is no
      // empty-value guard.
      localConvertedField = BossCatStrings.replaceRegExp(localConvertedField, getArgument(conversionFunction, 0), "", true);
    }
    else
    if (conversionFunction.startsWith("RM_REGEXP_IC(") == true)
    {
      localConvertedField = BossCatStrings.replaceRegExp(localConvertedField, getArgument(conversionFunction, 0), "", false);
    }
    else
    if (conversionFunction.startsWith("RM_REGEXP_ONCE(") == true)
    {
      localConvertedField = BossCatStrings.replaceRegExpOnceOnly(localConvertedField, getArgument(conversionFunction, 0), "", true);
    }
    else
    if (conversionFunction.startsWith("RM_REGEXP_ONCE_IC(") == true)
    {
      localConvertedField = BossCatStrings.replaceRegExpOnceOnly(localConvertedField, getArgument(conversionFunction, 0), "", false);
    }
    else
    if (conversionFunction.startsWith("RM_SENTS_NUMBERS(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        // Collects every argument as a sentence number, in the order given, for BossCatStrings to
        // remove.
        int [] wordNumbersArray = new int [ColumnConversionFunctions.getArgumentCount(conversionFunction)];
    
        for (int i = 0; i < wordNumbersArray.length; i ++)
        {
          wordNumbersArray[i] = Integer.parseInt(getArgument(conversionFunction, i).trim());
        }
        
        localConvertedField = BossCatStrings.removeSentencesAtIndexes(localConvertedField, wordNumbersArray);
      }
    }
    else
    if (conversionFunction.startsWith("RM_SENTS_NUMBERS_RANGE(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        int argument1 = 0;
        int argument2 = 0;
       
        int x = 0;
       
        argument1 = Integer.parseInt(getArgument(conversionFunction, 0).trim());
        argument2 = Integer.parseInt(getArgument(conversionFunction, 1).trim());
        
        // Bounds may be given in either order and are swapped so the lower one comes first.
        if (argument1 > argument2)
        {
          x = argument2;
          argument2 = argument1;
          argument1 = x;
        }
    
        localConvertedField = BossCatStrings.removeSentencesAtIndexesInRange(localConvertedField, argument1, argument2);
      }
    }
    else
    if (conversionFunction.startsWith("RM_STRS(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        int argumentCount = ColumnConversionFunctions.getArgumentCount(conversionFunction);
        
        // Each listed string is removed in turn from the value left by the one before, so the
        // result can depend on argument order.
        for (int i = 0; i < argumentCount; i ++)
        {
          localConvertedField = BossCatStrings.replace(localConvertedField, getArgument(conversionFunction, i), "");
        }
      }
    }
    else
    if (conversionFunction.startsWith("RM_STRS_IC(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        int argumentCount = ColumnConversionFunctions.getArgumentCount(conversionFunction);
        
        for (int i = 0; i < argumentCount; i ++)
        {
          localConvertedField = BossCatStrings.replace(localConvertedField, getArgument(conversionFunction, i), "", false);
        }
      }
    }
    else
    if (conversionFunction.startsWith("RM_TRAILING_CHARS(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeTrailingCharacters(localConvertedField, getArgument(conversionFunction, 0), true);
      }
    }
    else
    if (conversionFunction.startsWith("RM_TRAILING_CHARS_IC(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeTrailingCharacters(localConvertedField, getArgument(conversionFunction, 0), false);
      }
    }
    else
    if (conversionFunction.startsWith("RM_TRAILING_CHARS_RPT(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeTrailingCharactersRepeatedly(localConvertedField, getArgument(conversionFunction, 0), true);
      }
    }
    else
    if (conversionFunction.startsWith("RM_TRAILING_CHARS_RPT_IC(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeTrailingCharactersRepeatedly(localConvertedField, getArgument(conversionFunction, 0), false);
      }
    }
    else
    if (conversionFunction.equals("RM_VOWELS()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeVowelCharacters(localConvertedField);
      }
    }
    else
    if (conversionFunction.startsWith("RM_WRDS(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        int argumentCount = ColumnConversionFunctions.getArgumentCount(conversionFunction);
        
        for (int i = 0; i < argumentCount; i ++)
        {
          // Words equal to each argument are replaced by the empty string, one argument at a time,
          // using the preference word boundaries.
          localConvertedField = BossCatReplaceWordsInString.replaceWord(localConvertedField, getArgument(conversionFunction, i), "", SystemPreferences.getDefinedWordBoundaryCharacters(), true);
        }
      }
    }
    else
    if (conversionFunction.equals("RM_WRDS_LOWER_CASE()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatReplaceWordsInString.removeLowerCaseWords(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters());
      }
    }
    else
    if (conversionFunction.startsWith("RM_WRDS_IC(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        int argumentCount = ColumnConversionFunctions.getArgumentCount(conversionFunction);
        
        for (int i = 0; i < argumentCount; i ++)
        {
          localConvertedField = BossCatReplaceWordsInString.replaceWord(localConvertedField, getArgument(conversionFunction, i), "", SystemPreferences.getDefinedWordBoundaryCharacters(), false);
        }
      }
    }
    else
    if (conversionFunction.equals("RM_WRDS_TITLE_CASE()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatReplaceWordsInString.removeTitleCaseWords(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters());
      }
    }
    else
    if (conversionFunction.equals("RM_WRDS_UPPER_CASE()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatReplaceWordsInString.removeUpperCaseWords(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters());
      }
    }
    else
    if (conversionFunction.equals("RM_WSPACE()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeAllWhiteSpace(localConvertedField);
      }
    }
    else
    if (conversionFunction.equals("ROTATE_STRING()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        // Moves the last character to the front: "abcd" becomes "dabc", the same result as
        // ROTATE_STRING_RIGHT().
        localConvertedField = (new StringBuffer(localConvertedField.substring(localConvertedField.length() - 1))).append(localConvertedField.substring(0, localConvertedField.length() - 1)).toString();
      }
    }
    else
    if (conversionFunction.equals("ROTATE_STRING_LEFT()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        // Moves the first character to the end: "abcd" becomes "bcda".
        localConvertedField = (new StringBuffer(localConvertedField.substring(1))).append(localConvertedField.substring(0, 1)).toString();
      }
    }
    else
    if (conversionFunction.equals("ROTATE_STRING_RIGHT()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = (new StringBuffer(localConvertedField.substring(localConvertedField.length() - 1))).append(localConvertedField.substring(0, localConvertedField.length() - 1)).toString();
      }
    }
    else
    if (conversionFunction.startsWith("RPAD_TO(") == true)
    {
      int padToLength = Integer.parseInt(getArgument(conversionFunction, 0).trim());
      
      // Pads on the right with the first character of the second argument; how a value already
      // longer than N is treated is left to BossCatStrings.rPad.
      String padWithChar = Character.toString(getArgument(conversionFunction, 1).charAt(0));
      
      localConvertedField = BossCatStrings.rPad(localConvertedField, padToLength, padWithChar);
    }
    else
    if (conversionFunction.equals("RTRIM()") == true)
    {
      localConvertedField = BossCatRemoveCharactersFromString.removeTrailingWhiteSpace(localConvertedField);
    }
    else
    if (conversionFunction.equals("RTRIM_ZEROS()") == true)
    {
      localConvertedField = BossCatRemoveCharactersFromString.removeTrailingZeros(localConvertedField);
    }
    else
    if (conversionFunction.equals("SECONDS_TO_HOURS_MINUTES_AND_SECONDS()") == true)
    {
      if (BossCatStrings.parsesToInteger(localConvertedField.trim()) == true)
      {
        int seconds = Integer.parseInt(localConvertedField.trim());
        
        // 3725 seconds gives 1 hour, leaving 125 seconds, which give 2 minutes and 5 seconds,
        // written "01:02:05"; hours are not capped at 24.
        int hours = seconds / (60 * 60);
        
        seconds -= hours * (60 * 60);
        
        int minutes = seconds / 60;
        
        seconds -= minutes * 60;
        
        localConvertedField = (new StringBuffer((hours < 10) ? "0" : "")).append(Integer.toString(hours)).append(":").append((minutes < 10) ? "0" : "").append(Integer.toString(minutes)).append(":").append((seconds < 10) ? "0" : "").append(Integer.toString(seconds)).toString();
      }
    }
    else
    if (conversionFunction.equals("SECONDS_TO_MINUTES_AND_SECONDS()") == true)
    {
      if (BossCatStrings.parsesToInteger(localConvertedField.trim()) == true)
      {
        int seconds = Integer.parseInt(localConvertedField.trim());
        
        // Minutes are not folded into hours: 3725 seconds gives "62:05".
        int minutes = seconds / 60;
        
        seconds -= minutes * 60;
        
        localConvertedField = (new StringBuffer((minutes < 10) ? "0" : "")).append(Integer.toString(minutes)).append(":").append((seconds < 10) ? "0" : "").append(Integer.toString(seconds)).toString();
      }
    }
    else
    if (conversionFunction.startsWith("SET_LENGTH(") == true)
    {
      int padOrTruncateToLength = Integer.parseInt(getArgument(conversionFunction, 0).trim());
      
      String padWithChar = Character.toString(getArgument(conversionFunction, 1).charAt(0));
      
      // rPad supplies any padding and the cut below removes any excess, so a value longer than N,
      // such as "abcdefg" with SET_LENGTH(5,*), ends as "abcde".
      localConvertedField = BossCatStrings.rPad(localConvertedField, padOrTruncateToLength, padWithChar);
      
      if (localConvertedField.length() > padOrTruncateToLength)
      {
        localConvertedField = localConvertedField.substring(0, padOrTruncateToLength);
      }
    }
    else
    if (conversionFunction.startsWith("SHIFT_LEFT(") == true)
    {
      if (BossCatStrings.parsesToLong(localConvertedField.trim()) == true)
      {
        int n = Integer.parseInt(getArgument(conversionFunction, 0).trim());

        // Java uses only the low six bits of a shift count on a long, so SHIFT_LEFT(65) acts like
        // SHIFT_LEFT(1); bits pushed past the top are lost. 3 with SHIFT_LEFT(2) gives 12.
        localConvertedField = Long.toString(Long.parseLong(localConvertedField.trim()) << n);
      }
    }
    else
    if (conversionFunction.startsWith("SHIFT_RIGHT(") == true)
    {
      if (BossCatStrings.parsesToLong(localConvertedField.trim()) == true)
      {
        int n = Integer.parseInt(getArgument(conversionFunction, 0).trim());

        // Arithmetic shift keeps the sign: -8 with SHIFT_RIGHT(1) gives -4, and 7 gives 3.
        localConvertedField = Long.toString(Long.parseLong(localConvertedField.trim()) >> n);
      }
    }
    else
    if (conversionFunction.startsWith("SIGN(") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        String argument1 = getArgument(conversionFunction, 0);
        String argument2 = getArgument(conversionFunction, 1);
        
        // Returns one of the two arguments instead of the number: the first for values below zero,
        // the second for zero and above, so SIGN(NEG,POS) turns "0" into "POS".
        localConvertedField = ((Double.parseDouble(localConvertedField.trim()) < 0) ? argument1 : argument2);
      }
    }
    else
    if (conversionFunction.equals("SQUEEZE()") == true)
    {
      // Same helper as RM_ADD_WSPACE(), but called for empty values as well.
      localConvertedField = BossCatRemoveCharactersFromString.removeAdditionalWhiteSpace(localConvertedField);
    }
    else
    if (conversionFunction.equals("TO_CHR_REV()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatStrings.toChrRev(localConvertedField);
      }
    }
    else
    if (conversionFunction.equals("TO_CONSONANTS()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatStrings.toConsonants(localConvertedField);
      }
    }
    else
    if (conversionFunction.equals("TO_DMETAPHONE()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        // Encodes word by word using the preference word boundaries and joins the codes with
        // single spaces; the final trim removes the trailing one.
        String [] words = BossCatStrings.getAllWords(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters());
        
        StringBuffer s = new StringBuffer("");
        
        for (int i = 0; i < words.length; i ++)
        {
          s.append(BossCatStrings.doubleMetaphone(words[i])).append(" ");
        }
        
        localConvertedField = s.toString().trim();
      }
    }
    else
    if (conversionFunction.equals("TO_LENGTH()") == true)
    {
      // Counts every char, spaces included; an empty value gives "0".
      localConvertedField = Integer.toString(localConvertedField.length());
    }
    else
    if (conversionFunction.equals("TO_METAPHONE()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        String [] words = BossCatStrings.getAllWords(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters());
        
        StringBuffer s = new StringBuffer("");
        
        for (int i = 0; i < words.length; i ++)
        {
          s.append(BossCatStrings.metaphone(words[i])).append(" ");
        }
        
        localConvertedField = s.toString().trim();
      }
    }
    else
    if (conversionFunction.equals("TO_NUMS()") == true)
    {
      localConvertedField = BossCatStrings.toNums(localConvertedField);
    }
    else
    if (conversionFunction.equals("TO_RSOUNDEX()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        String [] words = BossCatStrings.getAllWords(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters());

        StringBuffer s = new StringBuffer("");
        
        for (int i = 0; i < words.length; i ++)
        {
          s.append(BossCatStrings.reverseSoundex(words[i])).append(" ");
        }
        
        localConvertedField = s.toString().trim();
      }
    }
    else
    if (conversionFunction.equals("TO_SOUNDEX()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        String [] words = BossCatStrings.getAllWords(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters());

        StringBuffer s = new StringBuffer("");
        
        for (int i = 0; i < words.length; i ++)
        {
          s.append(BossCatStrings.soundex(words[i])).append(" ");
        }
        
        localConvertedField = s.toString().trim();
      }
    }
    else
    if (conversionFunction.equals("TO_VOWELS()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatStrings.toVowels(localConvertedField);
      }
    }
    else
    if (conversionFunction.equals("TO_WRD_CNT()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        // Because of the length guard an empty value stays empty instead of becoming "0".
        localConvertedField = Integer.toString(BossCatStrings.getAllWords(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters()).length);
      }
    }
    else
    if (conversionFunction.equals("TO_WRD_REV()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        String [] words = BossCatStrings.getAllWords(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters());

        StringBuffer s = new StringBuffer("");
        
        // Words in reverse order joined by single spaces: "one two three" gives "three two one";
        // the original separators are not kept.
        for (int i = words.length - 1; i >= 0; i --)
        {
          s.append(words[i]).append(" ");
        }
        
        localConvertedField = s.toString().trim();
      }
    }
    else
    if (conversionFunction.startsWith("TR(") == true)
    {
      String charsToReplace     = getArgument(conversionFunction, 0);
      String charToReplaceWith  = getArgument(conversionFunction, 1);
      
      // Every character of argument 0 is replaced by argument 1, one character at a time in order:
      // TR(-/,_) turns "12-34/56" into "12_34_56".
      for (int i = 0; i < charsToReplace.length(); i ++)
      {
        localConvertedField = BossCatStrings.replace(localConvertedField, Character.toString(charsToReplace.charAt(i)), charToReplaceWith, true);
      }
    }
    else
    if (conversionFunction.startsWith("TR_IC(") == true)
    {
      String charsToReplace     = getArgument(conversionFunction, 0);
      String charToReplaceWith  = getArgument(conversionFunction, 1);
      
      for (int i = 0; i < charsToReplace.length(); i ++)
      {
        // Same per-character pass with the false flag used by every _IC branch.
        localConvertedField = BossCatStrings.replace(localConvertedField, Character.toString(charsToReplace.charAt(i)), charToReplaceWith, false);
      }
    }
    else
    if (conversionFunction.equals("TRIM()") == true)
    {
      // Leading whitespace first, then trailing, through the same helpers as LTRIM() and RTRIM().
      localConvertedField = BossCatRemoveCharactersFromString.removeLeadingWhiteSpace(localConvertedField);
      localConvertedField = BossCatRemoveCharactersFromString.removeTrailingWhiteSpace(localConvertedField);
    }
    else
    if (conversionFunction.equals("TRIM_ZEROS()") == true)
    {
      // Leading zeros first, then trailing zeros, through the same helpers as LTRIM_ZEROS() and
      // RTRIM_ZEROS().
      localConvertedField = BossCatRemoveCharactersFromString.removeLeadingZeros(localConvertedField);
      localConvertedField = BossCatRemoveCharactersFromString.removeTrailingZeros(localConvertedField);
    }
    else
    if (conversionFunction.startsWith("TRUNCATE_TO(") == true)
    {
      // Cuts to at most N characters: "abcdef" with TRUNCATE_TO(3) gives "abc". A negative N would
      // throw, which the argument checker rules out.
      int truncateToLength = Integer.parseInt(getArgument(conversionFunction, 0).trim());
      
      if (localConvertedField.length() > truncateToLength)
      {
        localConvertedField = localConvertedField.substring(0, truncateToLength);
      }
    }
    else
    if (conversionFunction.equals("UNBRACKET_NEGATIVE_NUMBERS()") == true)
    {
      // Removes a matching pair of (), <>, {} or [] around a negative number: "(-4.5)" becomes
      // "-4.5" and "[-2]" becomes "-2", while "(4.5)" and "(-4.5]" are kept. The inside is trimmed
      // both for the test and in the result.
      if (((localConvertedField.trim().startsWith("(") == true && localConvertedField.trim().endsWith(")") == true) ||
           (localConvertedField.trim().startsWith("<") == true && localConvertedField.trim().endsWith(">") == true) ||
           (localConvertedField.trim().startsWith("{") == true && localConvertedField.trim().endsWith("}") == true) ||
           (localConvertedField.trim().startsWith("[") == true && localConvertedField.trim().endsWith("]") == true)) &&
          (BossCatStrings.parsesToDouble(localConvertedField.trim().substring(1, localConvertedField.trim().length() - 1).trim()) == true && Double.parseDouble(localConvertedField.trim().substring(1, localConvertedField.trim().length() - 1).trim()) < 0))
      {
        localConvertedField = localConvertedField.trim().substring(1, localConvertedField.trim().length() - 1).trim();
      }
    }
    else
    if (conversionFunction.equals("UNBRACKET_NUMBERS()") == true)
    {
      // Same bracket pairs, but any number is freed: "[12]" becomes "12".
      if (((localConvertedField.trim().startsWith("(") == true && localConvertedField.trim().endsWith(")") == true) ||
           (localConvertedField.trim().startsWith("<") == true && localConvertedField.trim().endsWith(">") == true) ||
           (localConvertedField.trim().startsWith("{") == true && localConvertedField.trim().endsWith("}") == true) ||
           (localConvertedField.trim().startsWith("[") == true && localConvertedField.trim().endsWith("]") == true)) &&
          (BossCatStrings.parsesToDouble(localConvertedField.trim().substring(1, localConvertedField.trim().length() - 1).trim()) == true))
      {
        localConvertedField = localConvertedField.trim().substring(1, localConvertedField.trim().length() - 1).trim();
      }
    }
    else
    if (conversionFunction.equals("UNFORMAT_NUMBERS()") == true)
    {
      // Commas are removed only if what is left parses as a number: "1,234.5" becomes "1234.5"
      // while "a,b" stays; the result is trimmed.
      if (BossCatStrings.parsesToDouble(BossCatStrings.replace(localConvertedField.trim(), ",", "")) == true)
      {
        localConvertedField = BossCatStrings.replace(localConvertedField.trim(), ",", "");
      }
    }
    
    // Reached by every branch except the early returns of the file-based lookups.
    return(localConvertedField);
  }

	/**
	 * Returns <code>true</code> if the supplied function has the correct
	 * number and type of arguments.
	 *
	 * @param columnConversionFunction the name of the proposed function
	 * @return a boolean indicating validity
	 */
	public static boolean isArgumentsCountAndTypeCorrect(String columnConversionFunction){
		
		// Upper-cases the name and its "(" but keeps the arguments' case, trimming them: "repl(
		// Ab,c )" becomes "REPL(Ab,c )" and "trim( )" becomes "TRIM()". The loop that follows
		// accepts any exact table entry, so a correctly written no-argument function, or a
		// placeholder form such as REPL(S1,S2), is valid at once.
		String function = columnConversionFunction.substring(0,columnConversionFunction.indexOf("(")+1).toUpperCase().trim() +
	                 	 columnConversionFunction.substring(columnConversionFunction.indexOf("(")+1).trim();
		
		/* Ensure the proposed function is a known column conversion function */
		for(int i=0;i<getColumnConversionFunctions().length;i++)
	 		if(function.equals(getColumnConversionFunctions()[i]))
	 			return true;
		
	 	// A missing ")" or one placed before the "(" is rejected here, which keeps getArgument's
	 	// substring in range for every check below.
	 	if(function.lastIndexOf(")") < function.indexOf("("))
	 		return false;
		
		/* If the proposed function is not a known column conversion function */
		/* then check to see if the proposed function is known but used with  */
		/* incorrect arguments.                                               */
		
	 	if(function.startsWith("APPEND(")){
	 		// Only the count is checked; any text is accepted as the suffix.
	 		if(getArgumentCount(function) == 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("APPEND_IF_NOT_PRESENT(")){
	 		if(getArgumentCount(function) == 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("APPEND_IF_NOT_PRESENT_IC(")){
	 		if(getArgumentCount(function) == 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("APPEND_RANDOM_CHAR_IN_RANGE(") ||
	 			function.startsWith("PREPEND_RANDOM_CHAR_IN_RANGE(")){
	 		// Both arguments must be exactly one character as getArgument returns them, because
	 		// convertField reads only charAt(0) of each.
	 		if(getArgumentCount(function) == 2 &&
	 		  getArgument(function,0).length() == 1 &&
	 		  getArgument(function,1).length() == 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("BASE_X_TO_BASE_Y(")){
	 		// Only bases 2, 8, 10 and 16 are allowed, on either side.
	 		if(getArgumentCount(function) == 2 &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,0).trim()) &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,1).trim()) &&
	 		  (Integer.parseInt(getArgument(function,0).trim()) == 2 ||
	 		   Integer.parseInt(getArgument(function,0).trim()) == 8 ||
	 		   Integer.parseInt(getArgument(function,0).trim()) == 10 ||
	 		   Integer.parseInt(getArgument(function,0).trim()) == 16) &&
	 		  (Integer.parseInt(getArgument(function,1).trim()) == 2 ||
	 		   Integer.parseInt(getArgument(function,1).trim()) == 8 ||
	 		   Integer.parseInt(getArgument(function,1).trim()) == 10 ||
	 		   Integer.parseInt(getArgument(function,1).trim()) == 16))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("BIT_AND(")){
	 		// The mask must parse as a long, matching the parse convertField does.
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToLong(getArgument(function,0).trim()))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("BIT_OR(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToLong(getArgument(function,0).trim()))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("BIT_SET(")){
	 		// Bit numbers 1 to 64 match the 1-based mask that convertField doubles up from 1.
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,0).trim()) &&
	 		   Integer.parseInt(getArgument(function,0).trim()) >= 1 &&
	 		   Integer.parseInt(getArgument(function,0).trim()) <= 64)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("BIT_UNSET(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,0).trim()) &&
	 		   Integer.parseInt(getArgument(function,0).trim()) >= 1 &&
	 		   Integer.parseInt(getArgument(function,0).trim()) <= 64)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("BIT_XOR(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToLong(getArgument(function,0).trim()))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("CHARS_AT(")){
	 		// At least one position and every position an integer; positions out of range are not
	 		// refused because convertField skips them.
	 		if(getArgumentCount(function) == 0)
	 			return false;
	 		for(int i=0;i<getArgumentCount(function);i++)
	 			if(!BossCatStrings.parsesToInteger(getArgument(function,i).trim()))
	 				return false;
	 		return true;
	 	}
	 	else if(function.startsWith("CHARS_NOT_AT(")){
	 		if(getArgumentCount(function) == 0)
	 			return false;
	 		for(int i=0;i<getArgumentCount(function);i++)
	 			if(!BossCatStrings.parsesToInteger(getArgument(function,i).trim()))
	 				return false;
	 		return true;
	 	}
	 	else if(function.startsWith("CV_LOOKUP(")){
	 		// Only the first argument is read, as a path relative to the working directory; the
	 		// file must exist, be readable and not be a directory when checked. Its content is not
	 		// examined.
	 		String path = getArgument(function,0);
	 		if (path == null || path.length() == 0) {
				return false;
			}
	 		File fileDoesExist = new File(path);
			if (!fileDoesExist.exists() ||
			    (fileDoesExist.exists() && !fileDoesExist.canRead()) ||
			    fileDoesExist.isDirectory()) {
				return false;
			}
			return true;
	 	}
	 	else if(function.startsWith("DATE_FORMAT_CHANGE(")){
	 		// Exactly two patterns, both of which must build a SimpleDateFormat.
	 		if(getArgumentCount(function) != 2)
	 			return false;
	 		String dateFormatStringOne = getArgument(function,0).trim();
	 		String dateFormatStringTwo = getArgument(function,1).trim();
	 		SimpleDateFormat sdf = null;
	 		try{
	 			// Constructing SimpleDateFormat throws IllegalArgumentException on an unknown
	 			// pattern letter, so "yyyy-qq" is refused; a pattern made of valid letters passes
	 			// even if no data fits it.
	 			sdf = new SimpleDateFormat(dateFormatStringOne);
	 			sdf = new SimpleDateFormat(dateFormatStringTwo);
	 		}catch(Exception e){
	 			return false;
	 		}
	 		return true;
	 	}
	 	else if(function.startsWith("DATE_PART_ISOLATE(")){
	 		if(getArgumentCount(function) != 2)
	 			return false;
	 		// The part name is compared in upper case; the spellings accepted are YEAR, MONTH,
	 		// DAY, HOUR, MINUTE, SECONDS and MILLISECONDS.
	 		String year_month_day_hour_minute_seconds = getArgument(function,0).trim().toUpperCase();
	 		String dateFormatStringOne = getArgument(function,1).trim();
	 		if(!(year_month_day_hour_minute_seconds.equals("YEAR") ||
	 		   year_month_day_hour_minute_seconds.equals("MONTH") ||
	 		   year_month_day_hour_minute_seconds.equals("DAY") ||
	 		   year_month_day_hour_minute_seconds.equals("HOUR") ||
	 		   year_month_day_hour_minute_seconds.equals("MINUTE") ||
	 		   year_month_day_hour_minute_seconds.equals("SECONDS") ||
	 		   year_month_day_hour_minute_seconds.equals("MILLISECONDS")))
	 				return false;
	 		SimpleDateFormat sdf = null;
	 		try{
	 			sdf = new SimpleDateFormat(dateFormatStringOne);
	 		}catch(Exception e){
	 			return false;
	 		}
	 		return true;
	 	}
	 	else if(function.startsWith("DATE_PART_SET(")){
	 		if(getArgumentCount(function) != 3)
	 			return false;
	 		String year_month_day_hour_minute_seconds = getArgument(function,0).trim().toUpperCase();
	 		String dateFormatStringOne = getArgument(function,1).trim();
	 		String dateSetAmount = getArgument(function,2).trim();
	 		if(!(year_month_day_hour_minute_seconds.equals("YEAR") ||
	 		   year_month_day_hour_minute_seconds.equals("MONTH") ||
	 		   year_month_day_hour_minute_seconds.equals("DAY") ||
	 		   year_month_day_hour_minute_seconds.equals("HOUR") ||
	 		   year_month_day_hour_minute_seconds.equals("MINUTE") ||
	 		   year_month_day_hour_minute_seconds.equals("SECONDS") ||
	 		   year_month_day_hour_minute_seconds.equals("MILLISECONDS")))
	 				return false;
	 		SimpleDateFormat sdf = null;
	 		try{
	 			sdf = new SimpleDateFormat(dateFormatStringOne);
	 		}catch(Exception e){
	 			return false;
	 		}
	 		// The amount must be an integer of zero or more.
	 		if(!BossCatStrings.parsesToInteger(dateSetAmount) ||
	 			Integer.parseInt(dateSetAmount) < 0)
	 				return false;
	 			
	 		// Limits per part: MONTH 1 to 12, DAY 1 to 31, HOUR up to 23, MINUTE and SECONDS up to
	 		// 59, MILLISECONDS up to 1000, YEAR unlimited. DAY 31 passes for any month, and
	 		// convertField's lenient Calendar then rolls it over, so day 31 in a 30-day month
	 		// becomes day 1 of the next.
	 		int dt = Integer.parseInt(dateSetAmount);
			// Check any upper  limits i.e. can't set month to 13
	 		if(year_month_day_hour_minute_seconds.equals("MONTH") &&
	 		  (dt < 1 || dt > 12)) return false;
	 		if(year_month_day_hour_minute_seconds.equals("DAY") &&
	 		  (dt < 1 || dt > 31)) return false;
	 		if(year_month_day_hour_minute_seconds.equals("HOUR") &&
	 		  dt > 23) return false;
	 		if(year_month_day_hour_minute_seconds.equals("MINUTE") &&
	 		  dt > 59) return false;
	 		if(year_month_day_hour_minute_seconds.equals("SECONDS") &&
	 		  dt > 59) return false;
	 		if(year_month_day_hour_minute_seconds.equals("MILLISECONDS") &&
	 		  dt > 1000) return false;
	 		
	 		return true;
	 	}
	 	else if(function.startsWith("DATE_ROUND_FRM_DOWN_TO_CENTURY(") ||
	 			function.startsWith("DATE_ROUND_FRM_DOWN_TO_DAY(") ||
	 			function.startsWith("DATE_ROUND_FRM_DOWN_TO_DECADE(") ||
	 			function.startsWith("DATE_ROUND_FRM_DOWN_TO_HALF_YEAR(") ||
	 			function.startsWith("DATE_ROUND_FRM_DOWN_TO_HOUR(") ||
	 			function.startsWith("DATE_ROUND_FRM_DOWN_TO_MILLENIUM(") ||
	 			function.startsWith("DATE_ROUND_FRM_DOWN_TO_MINUTE(") ||
	 			function.startsWith("DATE_ROUND_FRM_DOWN_TO_MONTH(") ||
	 			function.startsWith("DATE_ROUND_FRM_DOWN_TO_QUARTER(") ||
	 			function.startsWith("DATE_ROUND_FRM_DOWN_TO_SECOND(") ||
	 			function.startsWith("DATE_ROUND_FRM_DOWN_TO_WEEK(") ||
	 			function.startsWith("DATE_ROUND_FRM_DOWN_TO_YEAR(") ||
	 			function.startsWith("DATE_ROUND_FRM_TO_CENTURY(") ||
	 			function.startsWith("DATE_ROUND_FRM_TO_DAY(") ||
	 			function.startsWith("DATE_ROUND_FRM_TO_DECADE(") ||
	 			function.startsWith("DATE_ROUND_FRM_TO_HALF_YEAR(") ||
	 			function.startsWith("DATE_ROUND_FRM_TO_HOUR(") ||
	 			function.startsWith("DATE_ROUND_FRM_TO_MILLENIUM(") ||
	 			function.startsWith("DATE_ROUND_FRM_TO_MINUTE(") ||
	 			function.startsWith("DATE_ROUND_FRM_TO_MONTH(") ||
	 			function.startsWith("DATE_ROUND_FRM_TO_QUARTER(") ||
	 			function.startsWith("DATE_ROUND_FRM_TO_SECOND(") ||
	 			function.startsWith("DATE_ROUND_FRM_TO_WEEK(") ||
	 			function.startsWith("DATE_ROUND_FRM_TO_YEAR(") ||
	 			function.startsWith("DATE_ROUND_FRM_UP_TO_CENTURY(") ||
	 			function.startsWith("DATE_ROUND_FRM_UP_TO_DAY(") ||
	 			function.startsWith("DATE_ROUND_FRM_UP_TO_DECADE(") ||
	 			function.startsWith("DATE_ROUND_FRM_UP_TO_HALF_YEAR(") ||
	 			function.startsWith("DATE_ROUND_FRM_UP_TO_HOUR(") ||
	 			function.startsWith("DATE_ROUND_FRM_UP_TO_MILLENIUM(") ||
	 			function.startsWith("DATE_ROUND_FRM_UP_TO_MINUTE(") ||
	 			function.startsWith("DATE_ROUND_FRM_UP_TO_MONTH(") ||
	 			function.startsWith("DATE_ROUND_FRM_UP_TO_QUARTER(") ||
	 			function.startsWith("DATE_ROUND_FRM_UP_TO_SECOND(") ||
	 			function.startsWith("DATE_ROUND_FRM_UP_TO_WEEK(") ||
	 			function.startsWith("DATE_ROUND_FRM_UP_TO_YEAR(")){
	 		// Any single argument passes; the date format inside is not tested here.
	 		if(getArgumentCount(function) == 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("DELETE_AT(")){
	 		// Position and count must both be at least 1, as convertField's pos - 1 substring
	 		// needs.
	 		if(getArgumentCount(function) == 2 &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,0).trim()) &&
	 		   Integer.parseInt(getArgument(function,0).trim()) >= 1 &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,1).trim()) &&
	 		   Integer.parseInt(getArgument(function,1).trim()) >= 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("ENCLOSE_WITHIN_CHARS(")){
	 		// One character for each side.
	 		if(getArgumentCount(function) == 2 &&
	 		   getArgument(function,0).length() == 1 &&
	 		   getArgument(function,1).length() == 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("EQUIVS_FILE_WSE(") ||
	 			function.startsWith("EQUIVS_FILE_PSE(") ||
	 			function.startsWith("EQUIVS_FILE_WE(")){
	 		// Same file checks as CV_LOOKUP: present, readable and not a directory.
	 		String path = getArgument(function,0);
	 		if (path == null || path.length() == 0) {
				return false;
			}
	 		File fileDoesExist = new File(path);
			if (!fileDoesExist.exists() ||
			    (fileDoesExist.exists() && !fileDoesExist.canRead()) ||
			    fileDoesExist.isDirectory()) {
				return false;
			}
			return true;
	 	}
	 	else if(function.startsWith("INT_ADD(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToLong(getArgument(function,0)))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("INT_DIV(")){
	 		// Divisors of zero or below are refused, so convertField's division never sees zero.
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToLong(getArgument(function,0)) &&
	 		   Long.parseLong(getArgument(function,0)) > 0)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("INT_MAX(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToLong(getArgument(function,0)))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("INT_MIN(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToLong(getArgument(function,0)))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("INT_MOD(")){
	 		// Same rule for the remainder divisor.
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToLong(getArgument(function,0)) &&
	 		   Long.parseLong(getArgument(function,0)) > 0)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("INT_MULT(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToLong(getArgument(function,0)))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("INT_RND_DN_DIV(")){
	 		// The multiple to round to must be above zero.
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToLong(getArgument(function,0)) &&
	 		   Long.parseLong(getArgument(function,0)) > 0)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("INT_RND_UP_DIV(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToLong(getArgument(function,0)) &&
	 		   Long.parseLong(getArgument(function,0)) > 0)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("INT_SUB(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToLong(getArgument(function,0)))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("ISOLATE_CHRS(")){
	 		// The character list must not be empty.
	 		if(getArgumentCount(function) == 1 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("JOIN_CHRS(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("LEFT(")){
	 		// At least one character must be kept.
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,0).trim()) &&
	 		   Integer.parseInt(getArgument(function,0).trim()) >= 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("LPAD_TO(")){
	 		// Length above zero and a single padding character.
	 		if(getArgumentCount(function) == 2 &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,0).trim()) &&
	 		   Integer.parseInt(getArgument(function,0).trim()) > 0 &&
	 		   getArgument(function,1).length() == 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("MAX(")){
	 		// MAX needs a non-empty argument after trimming; MIN below needs only one argument.
	 		if(getArgumentCount(function) == 1 &&
	 		   !getArgument(function,0).trim().equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("MID(")){
	 		// Both positions above zero; their order and the value's length are handled in
	 		// convertField.
	 		if(getArgumentCount(function) == 2 &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,0).trim()) &&
	 		   Integer.parseInt(getArgument(function,0).trim()) > 0 &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,1).trim()) &&
	 		   Integer.parseInt(getArgument(function,1).trim()) > 0)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("MIN(")){
	 		if(getArgumentCount(function) == 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("NEAREST_IN_FILE(") || 
	 			function.startsWith("NEAREST_IN_FILE_IC(")) {
	 		// Same file checks as CV_LOOKUP.
	 		String path = getArgument(function,0);
	 		if (path == null || path.length() == 0) {
				return false;
			}
	 		File fileDoesExist = new File(path);
			if (!fileDoesExist.exists() ||
			    (fileDoesExist.exists() && !fileDoesExist.canRead()) ||
			    fileDoesExist.isDirectory()) {
				return false;
			}
			return true;
		}
	 	else if(function.startsWith("PREPEND(")){
	 		if(getArgumentCount(function) == 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("PREPEND_IF_NOT_PRESENT(")){
	 		if(getArgumentCount(function) == 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("PREPEND_IF_NOT_PRESENT_IC(")){
	 		if(getArgumentCount(function) == 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REAL_ADD(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToDouble(getArgument(function,0)))
	 			return true;
	 		return false;
	 	}
	 	else if(function.equals("REAL_COS()")){
	 		return true;
	 	}
	 	else if(function.startsWith("REAL_DIV(")){
	 		// Divisors of zero or below are refused, so REAL_DIV(-2) fails here.
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToDouble(getArgument(function,0)) &&
	 		   Double.parseDouble(getArgument(function,0)) > 0)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REAL_MAX(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToDouble(getArgument(function,0)))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REAL_MIN(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToDouble(getArgument(function,0)))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REAL_MOD(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToDouble(getArgument(function,0)) &&
	 		   Double.parseDouble(getArgument(function,0)) > 0)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REAL_MULT(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToDouble(getArgument(function,0)))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REAL_PAD_DP(")){
	 		// Between 1 and 19 places inclusive.
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,0)) &&
	 		   Integer.parseInt(getArgument(function,0)) > 0 &&
	 		   Integer.parseInt(getArgument(function,0)) < 20)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REAL_POW(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToDouble(getArgument(function,0)))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REAL_RND_DP(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,0)) &&
	 		   Integer.parseInt(getArgument(function,0)) > 0 &&
	 		   Integer.parseInt(getArgument(function,0)) < 20)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REAL_SUB(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToDouble(getArgument(function,0)))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL(")){
	 		// The text to find must not be empty; the replacement may be.
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_CHRS_AFTER(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_CHRS_AFTER_IC(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_CHRS_AFTER_INCL(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_CHRS_AFTER_INCL_IC(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_CHRS_AFTER_LAST(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_CHRS_AFTER_LAST_IC(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_CHRS_AFTER_LAST_INCL(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_CHRS_AFTER_LAST_INCL_IC(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_CHRS_BEFORE(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_CHRS_BEFORE_IC(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_CHRS_BEFORE_INCL(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_CHRS_BEFORE_INCL_IC(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_CHRS_BEFORE_LAST(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_CHRS_BEFORE_LAST_IC(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_CHRS_BEFORE_LAST_INCL(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_CHRS_BEFORE_LAST_INCL_IC(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_IC(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_LAST_WORD(")){
	 		if(getArgumentCount(function) == 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_LAST_WORD_RETAIN_CASE(")){
	 		if(getArgumentCount(function) == 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_NTH_WORD(")){
	 		// N must be greater than 1, so REPL_NTH_WORD(1,X) is refused here.
	 		if(getArgumentCount(function) == 2 &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,0).trim()) &&
	 		   Integer.parseInt(getArgument(function,0).trim()) > 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_NTH_WORD_RETAIN_CASE(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,0).trim()) &&
	 		   Integer.parseInt(getArgument(function,0).trim()) > 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_ONCE(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_ONCE_IC(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_ONCE_RETAIN_CASE(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_REGEXP(")){
	 		if(getArgumentCount(function) != 2)
	 			return false;
	 		// Compiles the pattern by matching it against a fixed sample; only a
	 		// PatternSyntaxException counts as failure, and whether the sample matches is ignored.
	 		// The replacement argument is not checked.
	 		String regExp = getArgument(function,0);
	 		try{
	 			"AAA".matches(regExp);
	 		}catch(PatternSyntaxException pse){
	 			return false;
	 		}
	 		return true;
	 	}
	 	else if(function.startsWith("REPL_REGEXP_IC(")){
	 		if(getArgumentCount(function) != 2)
	 			return false;
	 		String regExp = getArgument(function,0);
	 		try{
	 			"AAA".matches(regExp);
	 		}catch(PatternSyntaxException pse){
	 			return false;
	 		}
	 		return true;
	 	}
	 	else if(function.startsWith("REPL_REGEXP_ONCE(")){
	 		if(getArgumentCount(function) != 2)
	 			return false;
	 		String regExp = getArgument(function,0);
	 		try{
	 			"AAA".matches(regExp);
	 		}catch(PatternSyntaxException pse){
	 			return false;
	 		}
	 		return true;
	 	}
	 	else if(function.startsWith("REPL_REGEXP_ONCE_IC(")){
	 		if(getArgumentCount(function) != 2)
	 			return false;
	 		String regExp = getArgument(function,0);
	 		try{
	 			"AAA".matches(regExp);
	 		}catch(PatternSyntaxException pse){
	 			return false;
	 		}
	 		return true;
	 	}
	 	else if(function.startsWith("REPL_RETAIN_CASE(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_RETAIN_CASE_ONCE(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_WORD(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_WORD_IC(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_WORD_ONCE(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_WORD_ONCE_IC(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_WORD_ONCE_RETAIN_CASE(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_WORD_RETAIN_CASE(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RIGHT(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,0).trim()) &&
	 		   Integer.parseInt(getArgument(function,0).trim()) >= 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_ARP_CHRS(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_AR(")){
	 		// Both codes between 0 and 255, in either order.
	 		if(getArgumentCount(function) == 2 &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,0).trim()) &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,1).trim()) &&
	 		   Integer.parseInt(getArgument(function,0).trim()) >= 0 &&
	 		   Integer.parseInt(getArgument(function,0).trim()) < 256 &&
	 		   Integer.parseInt(getArgument(function,1).trim()) >= 0 &&
	 		   Integer.parseInt(getArgument(function,1).trim()) < 256)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_AFTER(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_AFTER_IC(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_AFTER_INCL(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_AFTER_INCL_IC(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_AFTER_LAST(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_AFTER_LAST_IC(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_AFTER_LAST_INCL(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_AFTER_LAST_INCL_IC(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_BEFORE(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_BEFORE_IC(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_BEFORE_INCL(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_BEFORE_INCL_IC(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_BEFORE_LAST(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_BEFORE_LAST_IC(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_BEFORE_LAST_INCL(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_BEFORE_LAST_INCL_IC(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_BETWEEN(")){
	 		// Both markers non-empty and different from each other.
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals("") &&
	 		   !getArgument(function,1).equals("") &&
	 		   !getArgument(function,0).equals(getArgument(function,1)))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_BETWEEN_IC(")){
	 		// The markers are compared upper-cased, so "a" and "A" count as equal and are refused.
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals("") &&
	 		   !getArgument(function,1).equals("") &&
	 		   !getArgument(function,0).toUpperCase().equals(
	 				   getArgument(function,1).toUpperCase()))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_BETWEEN_EXCL(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals("") &&
	 		   !getArgument(function,1).equals("") &&
	 		   !getArgument(function,0).equals(getArgument(function,1)))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_BETWEEN_EXCL_IC(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals("") &&
	 		   !getArgument(function,1).equals("") &&
	 		   !getArgument(function,0).toUpperCase().equals(
	 				   getArgument(function,1).toUpperCase()))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_OUTSIDE(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals("") &&
	 		   !getArgument(function,1).equals("") &&
	 		   !getArgument(function,0).equals(getArgument(function,1)))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_OUTSIDE_IC(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals("") &&
	 		   !getArgument(function,1).equals("") &&
	 		   !getArgument(function,0).toUpperCase().equals(
	 				   getArgument(function,1).toUpperCase()))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_OUTSIDE_INCL(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals("") &&
	 		   !getArgument(function,1).equals("") &&
	 		   !getArgument(function,0).equals(getArgument(function,1)))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_OUTSIDE_INCL_IC(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals("") &&
	 		   !getArgument(function,1).equals("") &&
	 		   !getArgument(function,0).toUpperCase().equals(
	 				   getArgument(function,1).toUpperCase()))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_GT(")){
	 		// Exactly one character.
	 		if(getArgumentCount(function) == 1 &&
	 		   getArgument(function,0).length() == 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_GT_ASC(")){
	 		// A code from 0 to 255.
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,0).trim()) &&
	 		   Integer.parseInt(getArgument(function,0).trim()) >= 0 &&
	 		   Integer.parseInt(getArgument(function,0).trim()) < 256)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_LT(")){
	 		// Exactly one character.
	 		if(getArgumentCount(function) == 1 &&
	 		   getArgument(function,0).length() == 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_LT_ASC(")){
	 		// A code from 0 to 255.
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,0).trim()) &&
	 		   Integer.parseInt(getArgument(function,0).trim()) >= 0 &&
	 		   Integer.parseInt(getArgument(function,0).trim()) < 256)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_OS_AR(")){
	 		// Both codes between 0 and 255, in either order.
	 		if(getArgumentCount(function) == 2 &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,0).trim()) &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,1).trim()) &&
	 		   Integer.parseInt(getArgument(function,0).trim()) >= 0 &&
	 		   Integer.parseInt(getArgument(function,0).trim()) < 256 &&
	 		   Integer.parseInt(getArgument(function,1).trim()) >= 0 &&
	 		   Integer.parseInt(getArgument(function,1).trim()) < 256)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_OS_R(")){
	 		// Exactly one character at each end of the range.
	 		if(getArgumentCount(function) == 2 &&
	 		   getArgument(function,0).length() == 1 &&
	 		   getArgument(function,1).length() == 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_R(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   getArgument(function,0).length() == 1 &&
	 		   getArgument(function,1).length() == 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_ENCLOSING_CHARS(") ||
	 			function.startsWith("RM_ENCLOSING_CHARS_RPT(") || 
	 			function.startsWith("RM_ENCLOSING_CHARS_IC(") ||
	 			function.startsWith("RM_ENCLOSING_CHARS_RPT_IC(") ){
	 		// Any non-empty argument.
	 		if(getArgumentCount(function) == 1 &&
	 		   getArgument(function,0).length() > 0)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_LEADING_CHARS(") ||
	 			function.startsWith("RM_LEADING_CHARS_RPT(") || 
	 			function.startsWith("RM_LEADING_CHARS_IC(") ||
	 			function.startsWith("RM_LEADING_CHARS_RPT_IC(") ){
	 		if(getArgumentCount(function) == 1 &&
	 		   getArgument(function,0).length() > 0)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_REGEXP(")){
	 		if(getArgumentCount(function) != 1)
	 			return false;
	 		// Same compile check as REPL_REGEXP, with one argument.
	 		String regExp = getArgument(function,0);
	 		try{
	 			"AAA".matches(regExp);
	 		}catch(PatternSyntaxException pse){
	 			return false;
	 		}
	 		return true;
	 	}
	 	else if(function.startsWith("RM_REGEXP_IC(")){
	 		if(getArgumentCount(function) != 1)
	 			return false;
	 		String regExp = getArgument(function,0);
	 		try{
	 			"AAA".matches(regExp);
	 		}catch(PatternSyntaxException pse){
	 			return false;
	 		}
	 		return true;
	 	}
	 	else if(function.startsWith("RM_REGEXP_ONCE(")){
	 		if(getArgumentCount(function) != 1)
	 			return false;
	 		String regExp = getArgument(function,0);
	 		try{
	 			"AAA".matches(regExp);
	 		}catch(PatternSyntaxException pse){
	 			return false;
	 		}
	 		return true;
	 	}
	 	else if(function.startsWith("RM_REGEXP_ONCE_IC(")){
	 		if(getArgumentCount(function) != 1)
	 			return false;
	 		String regExp = getArgument(function,0);
	 		try{
	 			"AAA".matches(regExp);
	 		}catch(PatternSyntaxException pse){
	 			return false;
	 		}
	 		return true;
	 	}
	 	else if(function.startsWith("RM_SENTS_NUMBERS(")){
	 		// At least one sentence number, each a positive integer.
	 		if(getArgumentCount(function) == 0)
	 			return false;
	 		for(int i=0;i<getArgumentCount(function);i++)
	 			if(!(BossCatStrings.parsesToInteger(getArgument(function,i).trim())) || 
	 				  !(Integer.parseInt(getArgument(function,i).trim()) > 0))
	 					return false;
	 		return true;
	 	}
	 	else if(function.startsWith("RM_SENTS_NUMBERS_RANGE(")){
	 		// Exactly two positive integers; their order is sorted out in convertField.
	 		if(getArgumentCount(function) != 2)
	 			return false;
	 		for(int i=0;i<getArgumentCount(function);i++)
	 			if(!(BossCatStrings.parsesToInteger(getArgument(function,i).trim())) || 
	 				  !(Integer.parseInt(getArgument(function,i).trim()) > 0))
	 					return false;
	 		return true;
	 	}
	 	else if(function.startsWith("RM_STRS(")){
	 		// Every string to remove must be non-empty.
	 		int count = getArgumentCount(function);
	 		if(count == 0)
	 			return false;
	 		for(int c=0;c<count;c++)
	 			if(getArgument(function,c).equals(""))
	 				return false;
	 		return true;
	 	}
	 	else if(function.startsWith("RM_STRS_IC(")){
	 		int count = getArgumentCount(function);
	 		if(count == 0)
	 			return false;
	 		for(int c=0;c<count;c++)
	 			if(getArgument(function,c).equals(""))
	 				return false;
	 		return true;
	 	}
	 	else if(function.startsWith("RM_TRAILING_CHARS(") ||
	 			function.startsWith("RM_TRAILING_CHARS_RPT(") || 
	 			function.startsWith("RM_TRAILING_CHARS_IC(") ||
	 			function.startsWith("RM_TRAILING_CHARS_RPT_IC(") ){
	 		// Any non-empty argument.
	 		if(getArgumentCount(function) == 1 &&
	 		   getArgument(function,0).length() > 0)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_WRDS(")){
	 		int count = getArgumentCount(function);
	 		if(count == 0)
	 			return false;
	 		for(int c=0;c<count;c++)
	 			if(getArgument(function,c).equals(""))
	 				return false;
	 		return true;
	 	}
	 	else if(function.startsWith("RM_WRDS_IC(")){
	 		int count = getArgumentCount(function);
	 		if(count == 0)
	 			return false;
	 		for(int c=0;c<count;c++)
	 			if(getArgument(function,c).equals(""))
	 				return false;
	 		return true;
	 	}
	 	else if(function.startsWith("RPAD_TO(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,0).trim()) &&
	 		   Integer.parseInt(getArgument(function,0).trim()) > 0 &&
	 		   getArgument(function,1).length() == 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("SET_LENGTH(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,0).trim()) &&
	 		   Integer.parseInt(getArgument(function,0).trim()) > 0 &&
	 		   getArgument(function,1).length() == 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("SHIFT_LEFT(")){
	 		// Only checks that the count parses as a long; the shift itself uses the low six bits
	 		// of the count.
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToLong(getArgument(function,0).trim()))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("SHIFT_RIGHT(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToLong(getArgument(function,0).trim()))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("SIGN(")){
	 		// Any two arguments.
	 		if(getArgumentCount(function) == 2)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("TR(")){
	 		// The replacement must be one character; the list of characters to replace is not
	 		// checked.
	 		if(getArgumentCount(function) == 2 &&
	 		   getArgument(function,1).length() == 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("TR_IC(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   getArgument(function,1).length() == 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("TRUNCATE_TO(")){
	 		// Zero or more characters to keep.
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,0).trim()) &&
	 		Integer.parseInt(getArgument(function,0).trim()) >= 0)
	 			return true;
	 		return false;
	 	}
	 	
	 	// Reached by any name no branch above knows, and by no-argument functions written with
	 	// text inside the brackets, such as "TRIM(x)". The message is skipped while the test flag
	 	// on ColumnConversionFunctionsTest is set; the result is false either way.
	 	if(!(ColumnConversionFunctionsTest.inTest)){
	 		FindDuplicatesLogger.showMessage(null,
	 			"Unknown or invalid function " +
	 			"encountered processing the entry containing : \n\n '" +
	 			function + "'.\n\n",
	 			"Unknown Or Invalid Function Error",1);
	 	}
	 	return false;
	}

	/**
	 * Returns the argument at 0-based argumentNumber. The text between the first "(" and the last
	 * ")" is trimmed as a whole and split on commas outside single quotes, so "APPEND(a)b)" yields
	 * "a)b" and "REPL('x,y',z)" has two arguments. An index past the last argument throws
	 * ArrayIndexOutOfBoundsException; the text is parsed again on every call.
	 */
	private static String getArgument(String localColumnConversionFunction, int argumentNumber) {
		String argumentText = localColumnConversionFunction.substring(localColumnConversionFunction.indexOf("(") + 1, localColumnConversionFunction.lastIndexOf(")")).trim();
		String[] argumentsArray = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(argumentText, ',');
		return argumentsArray[argumentNumber];
	}

	/**
	 * Cuts and splits exactly as getArgument does, so the two always agree on which indexes are
	 * valid; what an empty bracket pair counts as is decided by the splitting helper.
	 */
	private static int getArgumentCount(String localColumnMatchingFunction) {
		String argumentText = localColumnMatchingFunction.substring(localColumnMatchingFunction.indexOf("(") + 1, localColumnMatchingFunction.lastIndexOf(")")).trim();
		String[] argumentsArray = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(argumentText, ',');
		return argumentsArray.length;
		
	}
	
	/**
	 * Reads every line of the file; a null result is what the convertField branches treat as a
	 * failed load.
	 */
	private static String[] readEquivalentsFile(String equivalentsFileName) {
		return BossCatReadFile.readWholeFileIntoStringArray(equivalentsFileName);
	}

	/**
	 * Same read as readEquivalentsFile, used for the fixed name lists.
	 */
	private static String[] readListFile(String listFileName) {
		return BossCatReadFile.readWholeFileIntoStringArray(listFileName);
	}

	/**
	 * Exact, case-sensitive test: "NC()" is recognised, but "nc()" and "NC( )" are not.
	 */
	public static boolean isANoConversionFunction(String function) {
		String[] noConversionFunctionsStringArray = new String[] {"NC()", "NO_CONV()", "NO_CONVERSION()" };
		for (int i = 0; i < noConversionFunctionsStringArray.length; i++) {
			if (function.equals(noConversionFunctionsStringArray[i])) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Searches anywhere in the upper-cased token, so a chain such as "case_upper()
	 * equivs_file_we(x)" is found.
	 */
	public static boolean isEquivsFunctionPresent(String token) {
		String tokenInUpperCase = token.toUpperCase();
		if ((tokenInUpperCase.indexOf("EQUIVS_FILE_PSE(") >= 0)
			|| (tokenInUpperCase.indexOf("EQUIVS_FILE_WE(") >= 0)
			|| (tokenInUpperCase.indexOf("EQUIVS_FILE_WSE(") >= 0)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Returns the file name given to the first EQUIVS_FILE function found, looking for PSE, then
	 * WE, then WSE, or the empty string if none is present.
	 */
	public static String getEquivalentsFileFromToken(String token) {
		int pos = -1;
		String tokenInUpperCase = token.toUpperCase();
		// Positions come from the upper-cased copy and are used on the original token, so the file
		// name keeps its own case.
		if (tokenInUpperCase.indexOf("EQUIVS_FILE_PSE(") >= 0) {
			pos = tokenInUpperCase.indexOf("EQUIVS_FILE_PSE(") + "EQUIVS_FILE_PSE(".length();
		} else if (tokenInUpperCase.indexOf("EQUIVS_FILE_WE(") >= 0) {
			pos = tokenInUpperCase.indexOf("EQUIVS_FILE_WE(") + "EQUIVS_FILE_WE(".length();
		} else if (tokenInUpperCase.indexOf("EQUIVS_FILE_WSE(") >= 0) {
			pos = tokenInUpperCase.indexOf("EQUIVS_FILE_WSE(") + "EQUIVS_FILE_WSE(".length();
		}
		StringBuffer sb = new StringBuffer("");
		// pos points past the name and its "(", so it is above 0 whenever a name was found.
		if (pos > 0) {
			for (int i = pos; i < token.length(); i++) {
				// The name ends at the first ")", so a file name containing ")" is cut short.
				if (token.charAt(i)==')') {
					break;
				} else {
					sb.append(token.charAt(i));
				}
			}
			String possiblyQuotedFileName = sb.toString().trim();
			// One pair of enclosing single quotes is removed: "CASE_UPPER() EQUIVS_FILE_WE(
			// 'names.txt' )" gives "names.txt".
			if (possiblyQuotedFileName.startsWith("'") && possiblyQuotedFileName.endsWith("'")) {
				possiblyQuotedFileName = possiblyQuotedFileName.substring(1, possiblyQuotedFileName.length() - 1);
			}	
			return possiblyQuotedFileName;
		}
		return "";
	}
	
	/**
	 * Returns the token up to and including the EQUIVS_FILE name and its "(", trimmed:
	 * "CASE_TITLE() EQUIVS_FILE_WSE(f)" gives "CASE_TITLE() EQUIVS_FILE_WSE(". Search order and
	 * case handling are those of getEquivalentsFileFromToken; without such a name the result is
	 * empty.
	 */
	public static String getFunctionsPriorToEquivsToken(String token) {
		int pos = -1;
		String tokenInUpperCase = token.toUpperCase();
		if (tokenInUpperCase.indexOf("EQUIVS_FILE_PSE(") >= 0) {
			pos = tokenInUpperCase.indexOf("EQUIVS_FILE_PSE(") + "EQUIVS_FILE_PSE(".length();
		} else if (tokenInUpperCase.indexOf("EQUIVS_FILE_WE(") >= 0) {
			pos = tokenInUpperCase.indexOf("EQUIVS_FILE_WE(") + "EQUIVS_FILE_WE(".length();
		} else if (tokenInUpperCase.indexOf("EQUIVS_FILE_WSE(") >= 0) {
			pos = tokenInUpperCase.indexOf("EQUIVS_FILE_WSE(") + "EQUIVS_FILE_WSE(".length();
		}
		if (pos >= 0) {
			return token.substring(0, pos).trim();
		}
		return "";
	}
	
	// Returns the case shared by at least 90% of the entries, or an empty string if there is none.
	public static String getEquivalentsFileCase(String equivalentsFileName) {
		// Reads the file on every call, without the cache used by convertField, and classifies
		// whole lines rather than their fields.
		String[] equivsEntries = readEquivalentsFile(equivalentsFileName);
		if (equivsEntries == null) {
			return "";
		}
		// The counters are doubles so the percentages below divide without integer truncation.
		double entriesInUpperCase = 0;
		double entriesInLowerCase = 0;
		double entriesInTitleCase = 0;
		double entriesInSentenceCase = 0;
		double entriesInNoParticularCase = 0;
		for (int i = 0; i < equivsEntries.length; i++) {
			// Tests run in the order upper, lower, title, sentence, and a line counts only in the
			// first that fits; a line without letters equals its upper case and counts as upper.
			if (equivsEntries[i].equals(equivsEntries[i].toUpperCase())) {
				entriesInUpperCase++;
			} else if (equivsEntries[i].equals(equivsEntries[i].toLowerCase())) {
				entriesInLowerCase++;
			} else if (equivsEntries[i].equals(BossCatStrings.toTitleCase(equivsEntries[i], SystemPreferences.getDefinedWordBoundaryCharacters()))) {
				entriesInTitleCase++;
			} else if (equivsEntries[i].equals(BossCatStrings.toSentenceCase(equivsEntries[i], SystemPreferences.getDefinedSentenceBoundaryCharacters()))) {
				entriesInSentenceCase++;
			} else {
				entriesInNoParticularCase++;
			}
			
		}
		// For an empty file the total is 0 and every percentage is NaN, which fails each >= 90
		// test and gives the empty string. With 19 upper-case lines and 1 title-case line, upper
		// is 95% and "UPPER" is returned.
		double totalEntries = entriesInUpperCase + entriesInLowerCase + entriesInTitleCase + entriesInSentenceCase + entriesInNoParticularCase;
		double percentageRepresentedByUpperCase = (double) (entriesInUpperCase / totalEntries * 100);
		// The shares add up to 100, so at most one can reach 90, and the order of these tests does
		// not change the answer.
		if (percentageRepresentedByUpperCase >= 90) {
			return "UPPER";
		}
		double percentageRepresentedByLowerCase = (double) (entriesInLowerCase / totalEntries * 100);
		if (percentageRepresentedByLowerCase >= 90) {
			return "LOWER";
		}
		double percentageRepresentedByTitleCase = (double) (entriesInTitleCase / totalEntries * 100);
		if (percentageRepresentedByTitleCase >= 90) {
			return "TITLE";
		}
		double percentageRepresentedBySentenceCase = (double) (entriesInSentenceCase / totalEntries * 100);
		if (percentageRepresentedBySentenceCase >= 90) {
			return "SENTENCE";
		}
		return "";
	}
	
	/**
	 * True when the function text before the EQUIVS entry contains the CASE_ function matching the
	 * file's case, searched anywhere and regardless of case; an empty or unknown case asks for
	 * nothing and also gives true. "case_title() EQUIVS_FILE_WE(" gives true with "TITLE" and
	 * false with "UPPER".
	 */
	public static boolean isCaseToFunctionPresentAndMatching(String functionsUsedUpToEquivsEntry, String caseOfEquivsFileEntries) {
		if (caseOfEquivsFileEntries.equals("UPPER")) {
			if (functionsUsedUpToEquivsEntry.toUpperCase().indexOf("CASE_UPPER()") >= 0) {
				return true;
			}
			return false;
		} else if (caseOfEquivsFileEntries.equals("LOWER")) {
			if (functionsUsedUpToEquivsEntry.toUpperCase().indexOf("CASE_LOWER()") >= 0) {
				return true;
			}
			return false;
		} else if (caseOfEquivsFileEntries.equals("TITLE")) {
			if (functionsUsedUpToEquivsEntry.toUpperCase().indexOf("CASE_TITLE()") >= 0) {
				return true;
			}
			return false;
		} else if (caseOfEquivsFileEntries.equals("SENTENCE")) {
			if (functionsUsedUpToEquivsEntry.toUpperCase().indexOf("CASE_SENTENCE()") >= 0) {
				return true;
			}
			return false;
		}
		return true;
	}
	
	/**
	 * Maps a case name from getEquivalentsFileCase to the function that produces that case;
	 * anything else, the empty string included, maps to the empty string.
	 */
	public static String getPotentialCaseConversionFunction(String caseOfEquivsFileEntries) {
		if (caseOfEquivsFileEntries.equals("UPPER")) {
			return "CASE_UPPER()";
		} else if (caseOfEquivsFileEntries.equals("LOWER")) {
			return "CASE_LOWER()";
		} else if (caseOfEquivsFileEntries.equals("TITLE")) {
			return "CASE_TITLE()";
		} else if (caseOfEquivsFileEntries.equals("SENTENCE")) {
			return "CASE_SENTENCE()";
		}
		return "";
	}
	
	/**
	 * Returns the first table entry, in table order, that starts with the given text after one
	 * trailing "(" is removed: "REPL(" gives "REPL(S1,S2)" and "RM_CHRS_B" gives
	 * "RM_CHRS_BEFORE(S)". The prefix test is case-sensitive, an empty input returns the first
	 * entry "APPEND(S)", and no match gives the empty string.
	 */
	public static String getFirstColumnConversionFunctionStartingWith(String functionCaretIsIn) {
		String localFunctionCaretIsIn = functionCaretIsIn;
		if (functionCaretIsIn.endsWith("(")) {
			localFunctionCaretIsIn = functionCaretIsIn.substring(0,functionCaretIsIn.length() - 1);
		}
		for (int i = 0; i < getColumnConversionFunctions().length; i++) {
			if (getColumnConversionFunctions()[i].startsWith(localFunctionCaretIsIn)) {
				return getColumnConversionFunctions()[i];
			}
		}
		return "";
	}
}
