/*
 * Gives the rule-file name extension with its leading dot, unlike the dotless TXT in
 * FileDirectoriesConstants.
 */
package com.cydario.fd.constants.filesanddirectories;

public class FileExtensionConstants
{
    public static final String RULE_FILE_FILENAME_EXTENSION    = ".txt";
}
