/*
 * Holds the keywords of a rule file: section markers that start with a colon, and clause keys that
 * end with "=" so the value follows directly, as in LEGAL_VALUE=abc.
 */
package com.cydario.fd.constants.dataprofile.vcodnc;

public class RuleFileSectionAndClausesConstants
{
    public static final String OPTIONAL_SECTION                      = ":OPTIONAL_SECTION";
    public static final String MANDATORY_SECTION                     = ":MANDATORY_SECTION";

    /**
     * Because the key includes "=", this is not a prefix of the IGNORE_CASE or FILE keys. A
     * startsWith test on each key therefore matches only its own clause.
     */
    public static final String LEGAL_PATTERN                         = "LEGAL_PATTERN=";
    public static final String LEGAL_PATTERN_IGNORE_CASE             = "LEGAL_PATTERN_IGNORE_CASE=";
    public static final String LEGAL_PATTERN_FILE                    = "LEGAL_PATTERN_FILE=";
    public static final String LEGAL_PATTERN_FILE_IGNORE_CASE        = "LEGAL_PATTERN_FILE_IGNORE_CASE=";

    public static final String LEGAL_VALUE                           = "LEGAL_VALUE=";
    public static final String LEGAL_VALUE_IGNORE_CASE               = "LEGAL_VALUE_IGNORE_CASE=";
    public static final String LEGAL_VALUE_FILE                      = "LEGAL_VALUE_FILE=";
    public static final String LEGAL_VALUE_FILE_IGNORE_CASE          = "LEGAL_VALUE_FILE_IGNORE_CASE=";
}
