/*
 * Holds shared on-screen labels, single characters, digit strings and short text fragments as
 * public static final constants, so the rest of the program refers to one definition instead of
 * repeating literals. Every field is a compile-time constant, so javac copies its value into each
 * class that reads it, and a changed value reaches those classes only after they are recompiled.
 */
package com.cydario.fd.constants.basic;

/**
* <p>Title: BasicConstants</p>
* <p>Description: These constants deal with text such as on screen text or labels, as well as basic characters and short strings.</p>
*/
public class BasicConstants
{
  /**
   * Passing 10 to an ArrayList constructor presizes its backing array to ten slots; the list still
   * grows past ten as elements are added.
   */
  public static final int ARRAYLIST_INITIAL_CAPACITY = 10;

  public static final String PERCENT_SIGN_STRING = "%";

  public static final String EMPTY_STRING = "";

  public static final String SINGLE_SPACE_STRING = " ";

  public static final String NEWLINE_STRING = "\n";

  public static final String QUESTION_MARK_STRING = "?";

  public static final String FORWARD_SLASH_STRING = "/";

  /**
   * In Java source "\\" is one backslash character, so this string has length 1 and holds the same
   * value as DOUBLE_BACK_SLASH_STRING below.
   */
  public static final String BACKWARD_SLASH_STRING = "\\";

  public static final String ZERO_STRING = "0";

  public static final String CANCEL_STRING = "Cancel";

  public static final String CLOSE_STRING = "Close";

  public static final String SAVE_STRING = "Save";

  public static final String COURIER_STRING = "Courier";

  public static final String YES_IN_UPPER_CASE_STRING = "YES";

  public static final String NO_IN_UPPER_CASE_STRING = "NO";

  /**
   * Unlike COLON_STRING this pads the colon with a space on each side, giving "Name : value" when
   * placed between two strings.
   */
  public static final String SPACE_COLON_SPACE_STRING = " : " ;

  public static final String COLON_STRING = ":";

  public static final String DOT_STRING = ".";

  /**
   * A Windows line ending is this carriage return followed by NEWLINE_STRING, so text split on
   * NEWLINE_STRING alone can keep a trailing "\r" on each line.
   */
  public static final String CARRIAGE_RETURN_STRING = "\r";

  /**
  * The equivalent to the single backslash character in a Java String.
  */
  public static final String DOUBLE_BACK_SLASH_STRING = "\\";

  public static final String TWO_SPACE_CHARACTERS_STRING = "  ";

  public static final String SPACE_AND_OPEN_ROUND_BRACKET_STRING = " (";

  private static final String OPEN_ROUND_BRACKET_STRING = "(";

  public static final String CLOSE_ROUND_BRACKET_STRING = ")";

  public static final String SINGLE_QUOTE_STRING = "'";

  public static final String NULL_IN_LOWER_CASE_STRING = "null";

  public static final String COMMAND_IN_LOWER_CASE_STRING = "command";

  public static final String DOT_DOT_DOT_STRING = "...";

  public static final String R_LOWER_CASE_STRING = "r";

  /**
   * These are char values, so they compare with ==, while the String constants in this class need
   * equals.
   */
  public static final char CHARACTER_0 = '0';

  public static final char CHARACTER_1 = '1';

  public static final char CHARACTER_2 = '2';

  public static final char CHARACTER_3 = '3';

  public static final char CHARACTER_4 = '4';

  public static final char CHARACTER_5 = '5';

  public static final char CHARACTER_6 = '6';

  public static final char COMMA_CHARACTER = ',';

  public static final char QUESTION_MARK_CHARACTER = '?';

  /**
   * Used together as bounds, c >= CHARACTER_A && c <= CHARACTER_Z covers only the 26 uppercase
   * ASCII letters; lowercase letters fall outside the range.
   */
  public static final char CHARACTER_A = 'A';

  public static final char CHARACTER_Z = 'Z';

  public static final String FILE = "File";

  public static final String FILE_DOES_NOT_EXIST = "File Does Not Exist";

  public static final String FILE_CANNOT_BE_READ = "File Cannot Be Read";

  /**
   * This text has no leading space, so a file name joined to it needs its own separator;
   * SPACE_DOES_NOT_EXIST_DOT carries the space already, as in "Data.txt" + " does not exist.".
   */
  public static final String DOES_NOT_EXIST_PLUS_DOT =
    "does not exist.";

  public static final String EXISTS_BUT_CANNOT_BE_READ_PLUS_DOT =
    "exists but cannot be read.";

  public static final String ERROR_READING_FILE = "Error Reading File";

  public static final String SPACE_DOES_NOT_EXIST_DOT = " does not exist.";

  public static final String SOURCE_FILE = "Source File";

  public static final String MATCH_RESULTS_FILE = "Match Results File";

  public static final String EDIT = "Edit";

  public static final String VIEW = "View";

  /**
   * These numbers are held as Strings, so comparing them with a parsed int requires converting one
   * side first.
   */
  public static final String EIGHT_STRING = "8";

  public static final String NINE_STRING = "9";

  public static final String TEN_STRING = "10";

  public static final String ELEVEN_STRING = "11";

  public static final String TWELVE_STRING = "12";

  public static final String THIRTEEN_STRING = "13";

  public static final String FOURTEEN_STRING = "14";

  public static final String FIFTEEN_STRING = "15";

  public static final String SIXTEEN_STRING = "16";

  public static final String THIRTY_STRING = "30";

  public static final String DASH_STRING = "-";

}
