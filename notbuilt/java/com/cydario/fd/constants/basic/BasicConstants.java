/*
 * Shared constants: strings and characters for messages, dialog labels, cache keys and file-error
 * texts, plus a default list capacity. All are static final with constant values, so the Java
 * compiler inlines them into the classes that use them, and changing one needs those classes
 * rebuilt.
 */
package com.cydario.fd.constants.basic;

public class BasicConstants
{
  /**
   * Starting capacity for the list in BossCatStrings.getAllFields; the list grows past it as
   * needed.
   */
  public static final int ARRAYLIST_INITIAL_CAPACITY = 10;

  public static final String PERCENT_SIGN_STRING = "%";

  /**
   * Compared with trimmed values in BossCatStrings to detect blank input, and used to start empty
   * buffers.
   */
  public static final String EMPTY_STRING = "";

  public static final String SINGLE_SPACE_STRING = " ";

  /**
   * Used in the BossCatWriteFile error message between the file name and the split-up exception
   * message.
   */
  public static final String NEWLINE_STRING = "\n";

  public static final String QUESTION_MARK_STRING = "?";

  public static final String FORWARD_SLASH_STRING = "/";

  /**
   * The Java escape \\ stands for a single backslash character.
   */
  public static final String BACKWARD_SLASH_STRING = "\\";

  public static final String CANCEL_STRING = "Cancel";
  public static final String CLOSE_STRING = "Close";
  public static final String SAVE_STRING = "Save";

  public static final String COURIER_STRING = "Courier";

  public static final String YES_IN_UPPER_CASE_STRING = "YES";
  public static final String NO_IN_UPPER_CASE_STRING = "NO";

  public static final String SPACE_COLON_SPACE_STRING = " : ";

  public static final String COLON_STRING = ":";

  public static final String DOT_STRING = ".";

  public static final String DOUBLE_BACK_SLASH_STRING = "\\";

  public static final String EIGHT_STRING = "8";
  public static final String NINE_STRING = "9";
  public static final String TEN_STRING = "10";
  public static final String ELEVEN_STRING = "11";
  public static final String TWELVE_STRING = "12";
  public static final String THIRTEEN_STRING = "13";
  public static final String FOURTEEN_STRING = "14";
  public static final String FIFTEEN_STRING = "15";
  public static final String SIXTEEN_STRING = "16";

  public static final String TWO_SPACE_CHARACTERS_STRING = "  ";

  public static final String SPACE_AND_OPEN_ROUND_BRACKET_STRING = " (";

  public static final String OPEN_ROUND_BRACKET_STRING = "(";

  public static final String CLOSE_ROUND_BRACKET_STRING = ")";

  public static final String SINGLE_QUOTE_STRING = "'";

  public static final String NULL_IN_LOWER_CASE_STRING = "null";

  public static final String COMMAND_IN_LOWER_CASE_STRING = "command";

  public static final String DOT_DOT_DOT_STRING = "...";

  public static final String R_LOWER_CASE_STRING = "r";
  public static final String FILE = "File";
  public static final String FILE_DOES_NOT_EXIST = "File Does Not Exist";
  public static final String FILE_CANNOT_BE_READ = "File Cannot Be Read";

  public static final String DOES_NOT_EXIST_PLUS_DOT = "does not exist.";
  public static final String EXISTS_BUT_CANNOT_BE_READ_PLUS_DOT = "exists but cannot be read.";
  public static final String ERROR_READING_FILE = "Error Reading File";

  public static final String SPACE_DOES_NOT_EXIST_DOT = " does not exist.";

  public static final String EDIT = "Edit";

  public static final String RULE_FILE_DEFINES_ = "RuleFileDefines_";
  public static final String EXISTS_BUT_CANNOT_BE_READ = "exists but cannot be read";

  public static final String HASH_SIGN_STRING = "#";

  /**
   * The char value 34 is the double quote character.
   */
  public static final char DOUBLE_QUOTE_CHARACTER = 34;

  public static final String UNDERSCORE_STRING = "_";

  /**
   * The same character BossCatStrings.getAllFields treats as an escape, though that method writes
   * its own literal.
   */
  public static final char BACK_SLASH_CHARACTER = '\\';

  public static final String VIEW = "View";
}
