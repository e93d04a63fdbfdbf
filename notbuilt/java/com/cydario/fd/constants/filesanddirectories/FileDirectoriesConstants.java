/*
 * Builds the program's working folders and the preferences file path from the directory the
 * program was started in. Each path is the base directory plus a fixed subfolder name ending in a
 * slash, so file names can be appended straight on.
 */
package com.cydario.fd.constants.filesanddirectories;

import com.cydario.bosscat.BossCatStrings;

public class FileDirectoriesConstants
{
    //Directories.
    public static final String  EXTRACT_DATA_BASE_DIRECTORY                 = BossCatStrings.replace(System.getProperty(FileDirectoriesConstants.USER_DIR), "\\", "/") + "/";
    /**
     * This is declared after its use above but still works: as a constant variable with a literal
     * value, it is set before the other static fields. Made non-constant, it would still be null
     * there, and System.getProperty throws on a null key.
     */
    private static final String USER_DIR                                    = "user.dir";
    public static final String  EXTRACT_DATA_LIST_FILES_DIRECTORY           = EXTRACT_DATA_BASE_DIRECTORY      + "ListFiles/";
    public static final String  EXTRACT_DATA_RULE_FILES_DIRECTORY           = EXTRACT_DATA_BASE_DIRECTORY      + "RuleFiles/";
    public static final String  EXTRACT_DATA_RESULTS_FILES_DIRECTORY        = EXTRACT_DATA_BASE_DIRECTORY      + "ExtractDataResults/";
    public static final String  EXTRACT_DATA_SOURCE_FILES_DIRECTORY         = EXTRACT_DATA_BASE_DIRECTORY      + "SourceFiles/";
    /**
     * Private, so callers reach only the preferences file path below, not the directory itself.
     */
    private static final String SYSTEM_PREFERENCES_DIRECTORY                = EXTRACT_DATA_BASE_DIRECTORY      + "SystemPreferences/";

    public static final String  SYSTEM_PREFERENCES_FILE                 = SYSTEM_PREFERENCES_DIRECTORY     + "SystemPreferences.txt";

    public static final String  TXT                                         = "txt";   
}
