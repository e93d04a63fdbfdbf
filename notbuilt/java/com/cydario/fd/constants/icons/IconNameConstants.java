/*
 * Builds the resource path of each interface icon by joining a shared folder prefix, a base name,
 * a size suffix and an extension. Every piece is a literal, so each public name is a compile-time
 * constant. The private pieces are therefore copied into the classes that use the names when those
 * classes are compiled, and changing a piece requires those classes to be rebuilt too.
 */
package com.cydario.fd.constants.icons;

public class IconNameConstants
{
    //Icon path and filename extension.
    private static final String ICON_PATH                                                    = "com/cydario/fd/ui/icons/";
    /**
     * This includes the dot, so base names must not end with one.
     */
    private static final String ICON_FILE_EXTENSION                                          = ".gif";
    /**
     * This is text, not a number, so it is joined rather than added. Changing it to 24 would make
     * every name end in 24.gif, and a file of that size would then have to exist for every icon.
     */
    private static final String ICON_PIXEL_SIZE                                              = "16";

    //Icon filenames.
    public static final String ICON_BROWSE                                                   = ICON_PATH + "Browse"                       + ICON_PIXEL_SIZE + ICON_FILE_EXTENSION;
    public static final String ICON_CANCEL                                                   = ICON_PATH + "Cancel"                       + ICON_PIXEL_SIZE + ICON_FILE_EXTENSION;
    public static final String ICON_STOP                                                     = ICON_PATH + "Stop"                         + ICON_PIXEL_SIZE + ICON_FILE_EXTENSION;
    /**
     * This resolves to com/cydario/fd/ui/icons/ExtractDataSystemIcon16.gif.
     */
    public static final String ICON_EXTRACTDATA_SYSTEM_ICON                                  = ICON_PATH + "ExtractDataSystemIcon"          + ICON_PIXEL_SIZE + ICON_FILE_EXTENSION;

    public static final String ICON_CANCEL_SEARCH                                            = ICON_PATH + "CancelSearch"                 + ICON_PIXEL_SIZE + ICON_FILE_EXTENSION;
    public static final String ICON_CLOSE                                                    = ICON_PATH + "Close"                        + ICON_PIXEL_SIZE + ICON_FILE_EXTENSION;
    public static final String ICON_EXIT_APPLICATION                                         = ICON_PATH + "ExitApplication"              + ICON_PIXEL_SIZE + ICON_FILE_EXTENSION;

    public static final String ICON_HELP                                                     = ICON_PATH + "Help"                         + ICON_PIXEL_SIZE + ICON_FILE_EXTENSION;
    /**
     * The base name is "About", not the constant's name, so the file is About16.gif. The gap
     * before the plus is a tab and adds nothing to the string.
     */
    public static final String ICON_HELP_ABOUT                                               = ICON_PATH + "About"			              + ICON_PIXEL_SIZE + ICON_FILE_EXTENSION;
    public static final String ICON_NEW                                                      = ICON_PATH + "New"                          + ICON_PIXEL_SIZE + ICON_FILE_EXTENSION;
    public static final String ICON_SAVE                                                     = ICON_PATH + "Save"                         + ICON_PIXEL_SIZE + ICON_FILE_EXTENSION;
    public static final String ICON_SAVE_AS                                                  = ICON_PATH + "SaveAs"                       + ICON_PIXEL_SIZE + ICON_FILE_EXTENSION;

    public static final String ICON_PREFERENCES				                                 = ICON_PATH + "Preferences"                  + ICON_PIXEL_SIZE + ICON_FILE_EXTENSION;

    /**
     * The list-file icon's base name begins with "Edit", so the file is EditListFile16.gif,
     * although the matching label in ButtonLabelConstants reads only "List File".
     */
    public static final String ICON_EDIT_LIST_FILE                                           = ICON_PATH + "EditListFile"                 + ICON_PIXEL_SIZE + ICON_FILE_EXTENSION;
    public static final String ICON_EDIT_RULE_FILE                                           = ICON_PATH + "EditRuleFile"                 + ICON_PIXEL_SIZE + ICON_FILE_EXTENSION;
    public static final String ICON_SORT                                                     = ICON_PATH + "Sort"                         + ICON_PIXEL_SIZE + ICON_FILE_EXTENSION;

    public static final String ICON_QUICK_TUTORIAL                                           = ICON_PATH + "QuickTutorial"                + ICON_PIXEL_SIZE + ICON_FILE_EXTENSION;
    /**
     * This resolves to com/cydario/fd/ui/icons/AboutMyOtherFreePrograms16.gif.
     */
    public static final String ICON_HELP_ABOUT_MY_OTHER_FREE_PROGRAMS                        = ICON_PATH + "AboutMyOtherFreePrograms"     + ICON_PIXEL_SIZE + ICON_FILE_EXTENSION;
    public static final String ICON_REPAINT_SCREEN                                           = ICON_PATH + "RepaintScreen"                + ICON_PIXEL_SIZE + ICON_FILE_EXTENSION;

    /**
     * The base name is upper case, so the file must be WWW16.gif with that exact case wherever
     * resource lookup is case-sensitive.
     */
    public static final String ICON_WWW                                                      = ICON_PATH + "WWW"                          + ICON_PIXEL_SIZE + ICON_FILE_EXTENSION;

    //Functionality Icons
    public static final String ICON_LOAD_PREVIOUSLY_EXTRACTED_DATA                           = ICON_PATH + "LoadPreviouslyExtractedData" + ICON_PIXEL_SIZE + ICON_FILE_EXTENSION;
}
