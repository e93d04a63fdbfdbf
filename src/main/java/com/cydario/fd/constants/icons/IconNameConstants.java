/*
 * Builds the classpath resource paths of the 16-pixel GIF icons shown in the interface, each by
 * joining one shared folder prefix with a file name. Because every public constant starts from
 * ICON_PATH, moving the icon folder means editing that prefix only, while each file name still has
 * to match its packaged file exactly.
 */
package com.cydario.fd.constants.icons;

/**
* <p>Title: IconNameConstants</p>
* <p>Description: These constants contain the file names of icons displayed in
* the interface.</p>
*/
public class IconNameConstants
{
  /**
   * The trailing slash lets each file name be appended directly, and the absence of a leading
   * slash means ClassLoader.getResource resolves it from the classpath root, whereas
   * Class.getResource would treat it as relative to the calling class's package.
   */
  private static final String ICON_PATH = "com/cydario/fd/ui/icons/";

  private static final String ICON_FILE_EXTENSION = ".gif";

  private static final String ICON_PIXEL_SIZE = "16";

  /**
   * Resolves to "com/cydario/fd/ui/icons/EditListFile16.gif". These are compile-time constants inlined
   * into callers, so renaming a file also means recompiling those callers.
   */
  public static final String ICON_EDIT_LIST_FILE =
    ICON_PATH + "EditListFile16.gif";

  public static final String ICON_SHOW_HELP_WINDOW =
    ICON_PATH + "ShowHelpWindow16.gif";

  public static final String ICON_SHOW_DUPLICATE_RECORDS_TAB =
    ICON_PATH + "ShowDuplicateRecordsTab16.gif";

  public static final String ICON_SHOW_CONVERTED_RECORDS_TAB =
    ICON_PATH + "ShowConvertedRecordsTab16.gif";

  public static final String ICON_SHOW_SEARCH_INFORMATION_TAB =
    ICON_PATH + "ShowSearchInformationTab16.gif";

  /**
   * Resolves to "com/cydario/fd/ui/icons/Browse16.gif"; every other constant here is built the
   * same way from its own file name.
   */
  public static final String ICON_BROWSE = ICON_PATH + "Browse16.gif";

  public static final String ICON_CANCEL = ICON_PATH + "Cancel16.gif";

  public static final String ICON_STOP = ICON_PATH + "Stop16.gif";

  /**
   * The file name spells out the program name in full, unlike the other icons, which are named
   * after their action.
   */
  public static final String ICON_FINDDUPLICATES_SYSTEM_ICON =
    ICON_PATH + "FindDuplicateRecordsSystemIcon16.gif";

  /**
   * Kept apart from ICON_CANCEL and ICON_STOP, so a search-cancel control shows its own image and
   * can be changed without touching the general cancel button.
   */
  public static final String ICON_CANCEL_SEARCH = ICON_PATH + "CancelSearch16.gif";

  public static final String ICON_CLOSE = ICON_PATH + "Close16.gif";

  public static final String ICON_EXIT_APPLICATION = ICON_PATH + "ExitApplication16.gif";

  public static final String ICON_HELP = ICON_PATH + "Help16.gif";

  public static final String ICON_HELP_ABOUT = ICON_PATH + "About16.gif";

  public static final String ICON_NEW = ICON_PATH + "New16.gif";

  public static final String ICON_SAVE = ICON_PATH + "Save16.gif";

  public static final String ICON_SAVE_AS = ICON_PATH + "SaveAs16.gif";

  public static final String ICON_PREFERENCES = ICON_PATH + "Preferences16.gif";

  public static final String ICON_LOAD_PREVIOUS_MATCH_RESULTS =
    ICON_PATH + "LoadPreviousMatchResults16.gif";

  public static final String ICON_LOAD_MATCH_CRITERIA =
    ICON_PATH + "LoadMatchCriteria16.gif";

  public static final String ICON_SAVE_MATCH_CRITERIA =
    ICON_PATH + "SaveMatchCriteria16.gif";

  public static final String ICON_TEST = ICON_PATH + "Test16.gif";

  public static final String ICON_EASY_MODE_QUICK_TUTORIAL =
    ICON_PATH + "EasyModeQuickTutorial16.gif";

  public static final String ICON_ADVANCED_MODE_QUICK_TUTORIAL =
    ICON_PATH + "AdvancedModeQuickTutorial16.gif";

  public static final String ICON_ALIASES = ICON_PATH + "Aliases16.gif";

  /**
   * The file name begins with "Edit", matching ICON_EDIT_LIST_FILE, while the button label for
   * this action in ButtonLabelConstants is just "Equivalents File".
   */
  public static final String ICON_EDIT_EQUIVALENTS_FILE =
    ICON_PATH + "EditEquivalentsFile16.gif";

  public static final String ICON_EASY_MODE = ICON_PATH + "EasyMode16.gif";

  public static final String ICON_ADVANCED_MODE = ICON_PATH + "AdvancedMode16.gif";

  public static final String ICON_TIDY_DISPLAY = ICON_PATH + "TidyDisplay16.gif";

  public static final String ICON_FUNCTIONS_HELP = ICON_PATH + "FunctionsHelp16.gif";

  public static final String ICON_DEFAULT = ICON_PATH + "Default16.gif";

  public static final String ICON_HELP_ABOUT_MY_OTHER_FREE_PROGRAMS =
    ICON_PATH + "AboutMyOtherFreePrograms16.gif";

  public static final String ICON_SORT = ICON_PATH + "Sort16.gif";

  public static final String ICON_REPAINT_SCREEN = ICON_PATH + "RepaintScreen16.gif";

  public static final String ICON_CLEAR_FIELD = ICON_PATH + "ClearField16.gif";

  /**
   * Entries inside a JAR are looked up case-sensitively, so "Ok16.gif" must keep this exact case
   * to match the packaged file even where the local file system ignores case.
   */
  public static final String ICON_OK = ICON_PATH + "Ok16.gif";

  /**
   * Like the rest, this name is only a path string, and a misspelled file name is not detected
   * until the resource lookup returns nothing at run time.
   */
  public static final String ICON_WWW = ICON_PATH + "WWW16.gif";

}
