/*
 * Holds the fixed text for buttons and menu items as public static final strings that other
 * classes read directly, with no state or call order. Each value is a literal, so it is a
 * compile-time constant, and classes that use it get the text copied in when they are compiled.
 * Changing a label therefore needs those classes rebuilt too.
 */
package com.cydario.fd.constants.buttonlabels;

public class ButtonLabelConstants
{
    //File menu labels.
    public static final String BROWSE                                           = "Browse";
    public static final String CANCEL                                           = "Cancel";
    public static final String CLOSE                                            = "Close";
    public static final String FILE                                             = "File";
    public static final String HELP                                             = "Help";
    /**
     * The product name appears inside the text of this label and of the one ending in an
     * exclamation mark. A rename has to edit these values as well as the system names in
     * SystemConstants.
     */
    public static final String HELP_ABOUT                                       = "About ExtractData";
    public static final String NEW                                              = "New";
    public static final String SAVE                                             = "Save";
    public static final String SAVE_AS                                          = "Save As";
    public static final String STOP                                             = "Stop";
    public static final String FINDDATABUGS_EXCLAMATION                         = "ExtractData!";

    //Edit menu labels.
    public static final String PREFERENCES                                      = "Preferences";

    /**
     * The labels from here on have no section comment. They cover list and rule files, sorting,
     * help and display actions, and loading earlier results.
     */
    public static final String LIST_FILE                                        = "List File";
    public static final String RULE_FILE                                        = "Rule File";
    public static final String EDIT_RULE_FILE                                   = "Edit Rule File";
    public static final String SORT                                             = "Sort";
    public static final String QUICK_TUTORIAL                                   = "Quick Tutorial";
    public static final String HELP_ABOUT_MY_OTHER_FREE_PROGRAMS                = "About My Other Free Programs";
    public static final String REPAINT_SCREEN                                   = "Repaint Screen";
    public static final String SET_LOOK_AND_FEEL                                = "Set Look And Feel";
    public static final String LOAD_PREVIOUSLY_EXTRACTED_DATA                   = "Load Previously Extracted Data";
}
