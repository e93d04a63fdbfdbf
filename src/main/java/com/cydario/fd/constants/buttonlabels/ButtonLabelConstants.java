/*
 * Gathers the text shown on dialog buttons and menu items as String constants, so each label is
 * spelled in one place. Every value is a compile-time constant copied into the classes that read
 * it, so editing a label here changes the display only after those classes are recompiled.
 */
package com.cydario.fd.constants.buttonlabels;

/**
* <p>Title: ButtonLabelConstants</p>
* <p>Description: These constants are the labels used
* for dialog buttons and menu items.</p>
*/
public class ButtonLabelConstants
{
  public static final String BROWSE = "Browse";

  /**
   * Holds the same text as BasicConstants.CANCEL_STRING, but the two are separate constants, so
   * changing one leaves the other as it is; the same holds for CLOSE, SAVE and FILE.
   */
  public static final String CANCEL = "Cancel";

  public static final String CLOSE = "Close";

  public static final String FILE = "File";

  public static final String HELP = "Help";

  /**
   * The program name also appears inside FINDDUPLICATES_EXCLAMATION, so renaming the program means
   * editing both literals.
   */
  public static final String HELP_ABOUT = "About FindDuplicateRecords";

  public static final String NEW = "New";

  public static final String SAVE = "Save";

  public static final String SAVE_AS = "Save As";

  public static final String STOP = "Stop";

  public static final String FINDDUPLICATES_EXCLAMATION =
    "FindDuplicateRecords!";

  public static final String PREFERENCES = "Preferences";

  public static final String LOAD_PREVIOUS_MATCH_RESULTS =
    "Load Previous Match Results";

  public static final String LOAD_MATCH_CRITERIA = "Load Match Criteria";

  public static final String SAVE_MATCH_CRITERIA = "Save Match Criteria";

  public static final String TIDY = "Tidy";

  public static final String DEFAULT = "Default";

  public static final String TEST = "Test";

  /**
   * The trailing "..." is written into this literal rather than joined from
   * BasicConstants.DOT_DOT_DOT_STRING.
   */
  public static final String TEST_CONVERSION_AND_MATCHING_FUNCTIONS =
    "Test Conversion/Matching Functions ...";

  public static final String EASY_MODE_QUICK_TUTORIAL =
    "Easy Mode - Quick Tutorial";

  public static final String ADVANCED_MODE_QUICK_TUTORIAL =
    "Advanced Mode - Quick Tutorial";

  public static final String ALIASES = "Aliases";

  public static final String EQUIVALENTS_FILE = "Equivalents File";

  public static final String ADVANCED_MODE = "Advanced Mode";

  public static final String EASY_MODE = "Easy Mode";

  public static final String FUNCTIONS_HELP = "Functions Help";

  public static final String HELP_ABOUT_MY_OTHER_FREE_PROGRAMS =
    "About My Other Free Programs";

  public static final String SORT = "Sort";

  public static final String REPAINT_SCREEN = "Repaint Screen";

  public static final String SET_LOOK_AND_FEEL = "Set Look And Feel";

  public static final String CLEAR = "Clear";

  public static final String OK = "OK";

  public static final String LIST_FILE = "List File";

} // public class ButtonLabelConstants
