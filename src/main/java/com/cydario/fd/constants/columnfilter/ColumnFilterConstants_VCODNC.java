/*
 * Builds the text of three column-filter function calls from private pieces, each ending in
 * "(FILE)".
 */
package com.cydario.fd.constants.columnfilter;

public class ColumnFilterConstants_VCODNC
{
    private static final String LEGAL_ACCORDING_TO_RULES_FILE           = "LEGAL_ACCORDING_TO_RULES_FILE";
    private static final String FILE                                    = "FILE";
    private static final String IS_                                     = "IS_";

    /**
     * Traced: "IS_" + "LEGAL_ACCORDING_TO_RULES_FILE" + "(" + "FILE" + ")" gives
     * IS_LEGAL_ACCORDING_TO_RULES_FILE(FILE).
     */
    public static final String IS_LEGAL_ACCORDING_TO_NAMED_RULES_FILE_FUNCTION              = IS_              + LEGAL_ACCORDING_TO_RULES_FILE + "("   + FILE  + ")";
    public static final String CONTAINS_DATA_OF_CLASS_ACCORDING_TO_NAMED_RULES_FILE_FUNCTION        = "CONTAINS_DATA_OF_CLASS_ACCORDING_TO_RULES_FILE" + "("   + FILE  + ")";
    /**
     * This is the text of the previous function with "NOT_" in front, so a test for the shorter
     * text as a plain substring would also match this one.
     */
    public static final String NOT_CONTAINS_DATA_OF_CLASS_ACCORDING_TO_NAMED_RULES_FILE_FUNCTION     = "NOT_CONTAINS_DATA_OF_CLASS_ACCORDING_TO_RULES_FILE" + "(" + FILE  + ")";
}
