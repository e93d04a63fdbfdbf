/*
 * Builds the absolute paths of the program's data folders and files from the JVM's working
 * directory, which is read once when the class is initialised. Each path extends an earlier
 * constant, so static initialisation runs in textual order and a base must be declared before any
 * constant that uses it; moving one below its user is a compile error.
 */
package com.cydario.fd.constants.filesanddirectories;

import com.cydario.bosscat.BossCatStrings;

/**
* <p>Title: FileDirectoriesConstants</p>
* <p>Description: These constants define the directories and files for
* various purposes.</p>
*/
public class FileDirectoriesConstants
{
  private static final String USER_DIR = "user.dir";

  /**
   * user.dir is passed to BossCatStrings.replace with backslash and slash arguments, then "/" is
   * appended, so a working directory of C:\Apps\FD yields "C:/Apps/FD/" when each backslash is
   * swapped for a slash.
   */
  public static final String FIND_DUPLICATES_BASE_DIRECTORY =
    new StringBuffer(BossCatStrings.replace(System.getProperty(USER_DIR), "\\", "/")).
    append("/").toString();

  /**
   * These directory paths carry no trailing slash, so callers must add "/" before a file name,
   * unlike SYSTEM_PREFERENCES_DIRECTORY and the EXTRACT_DATA directories, which end with one.
   */
  public static final String FIND_DUPLICATES_EQUIVALENTS_FILES_DIRECTORY =
    new StringBuffer(FIND_DUPLICATES_BASE_DIRECTORY).
    append("EquivalentsFiles").toString();

  public static final String FIND_DUPLICATES_LIST_FILES_DIRECTORY =
    new StringBuffer(FIND_DUPLICATES_BASE_DIRECTORY).
    append("ListFiles").toString();

  public static final String FIND_DUPLICATES_MATCH_RESULTS_FILES_DIRECTORY =
    new StringBuffer(FIND_DUPLICATES_BASE_DIRECTORY).
    append("MatchResults").toString();

  public static final String FIND_DUPLICATES_MATCH_CRITERIA_FILES_DIRECTORY =
    new StringBuffer(FIND_DUPLICATES_BASE_DIRECTORY).
    append("MatchCriteria").toString();

  public static final String FIND_DUPLICATES_SOURCE_FILES_DIRECTORY =
    new StringBuffer(FIND_DUPLICATES_BASE_DIRECTORY).
    append("SourceFiles").toString();

  public static final String FIND_DUPLICATES_ALIAS_FILE =
    new StringBuffer(FIND_DUPLICATES_BASE_DIRECTORY).
    append("Aliases/Aliases.txt").toString();

  private static final String SYSTEM_PREFERENCES_DIRECTORY =
    new StringBuffer(FIND_DUPLICATES_BASE_DIRECTORY).
    append("SystemPreferences/").toString();

  public static final String SYSTEM_PREFERENCES_FILE =
    new StringBuffer(SYSTEM_PREFERENCES_DIRECTORY).
    append("SystemPreferences.txt").toString();

    /**
     * Built from the same property and replacement as FIND_DUPLICATES_BASE_DIRECTORY, so the two
     * hold equal strings.
     */
    public static final String  EXTRACT_DATA_BASE_DIRECTORY                 = BossCatStrings.replace(System.getProperty(FileDirectoriesConstants.USER_DIR), "\\", "/") + "/";
    public static final String  EXTRACT_DATA_LIST_FILES_DIRECTORY           = EXTRACT_DATA_BASE_DIRECTORY      + "ListFiles/";
    public static final String  EXTRACT_DATA_RULE_FILES_DIRECTORY           = EXTRACT_DATA_BASE_DIRECTORY      + "RuleFiles/";
    public static final String  EXTRACT_DATA_RESULTS_FILES_DIRECTORY        = EXTRACT_DATA_BASE_DIRECTORY      + "ExtractDataResults/";

}
