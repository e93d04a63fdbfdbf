/*
 * Builds the help page for record matching functions as one plain-text string: a dashed title,
 * what ALL() and ALL(COLUMN_1, ...) mean, the rules the text sets for combining them, and pairs of
 * legal and illegal examples. Nothing is cached, so each call assembles the text afresh, and all
 * line layout comes from the embedded newline characters.
 */
package com.cydario.fd.functions;

public class RecordMatchingFunctionsHelpText
{
    public static String getHelpText()
    {
        // The 25 dashes match the 25 characters of the heading appended next, so the title sits
        // between two rules of the same width.
        StringBuffer help = new StringBuffer("-------------------------\n");

        help.append("Record Matching Functions").append("\n");

        help.append("-------------------------").append("\n\n\n");

        help.append("Record matching functions match records at the 'record level', rather than at the 'column level'.\n\n");

        help.append("More accurately, they provide us the opportunity to further evaluate the results of column matching functions for each column,\n");

        help.append("in order to determine whether there is a combination of matching columns that meet any one of a set of record matching\n");

        help.append("functions.\n\n");

        help.append("There are only two record matching functions :-\n\n\n");

        // Both entries are padded to 25 characters before the dash, so their descriptions start in
        // the same column in a fixed-width font.
        help.append("ALL()                    - All matching functions of all named columns must evaluate TRUE.\n");

        help.append("ALL(COLUMN_1,...)        - All matching functions of columns COLUMN_1 and [COLUMN_2 ...] must evaluate to TRUE.\n\n\n");

        help.append("When ALL() is used, it must be used alone. ALL() is exclusive and cannot be used together with any other\n");

        help.append("record matching function.\n\n");

        help.append("When the ALL(COLUMN_1, ...) function is used then unless all COLUMN_Ns are referenced between the brackets,\n");

        help.append("it cannot be used alone and must be used with at least one other ALL(COLUMN_1, ...) function.\n\n");

        help.append("Furthermore, when more than one ALL(COLUMN_1, ...) function is used, then the distinct COLUMN_Ns defined\n");

        help.append("within all ALL(COLUMN_1, ...) functions must be the same as the distinct set of COLUMN_Ns referenced\n");

        help.append("by the column matching functions. For example :-\n\n\n");

        // First example: the two ALL(...) lists together name COLUMN_1, COLUMN_2 and COLUMN_3, the
        // same set as the column lines, so the text calls it legal.
        help.append("COLUMN_1  NC()  =()\n");

        help.append("COLUMN_2  NC()  =()\n");

        help.append("COLUMN_3  NC()  =()\n");

        help.append("ALL(COLUMN_1,COLUMN_2)\n");

        help.append("ALL(COLUMN_1,COLUMN_3)\n\n\n");

        help.append("is legal, but \n\n\n");

        // Same two ALL(...) lists as above, but with a fourth column line; their union still holds
        // only three names.
        help.append("COLUMN_1  NC()  =()\n");

        help.append("COLUMN_2  NC()  =()\n");

        help.append("COLUMN_3  NC()  =()\n");

        help.append("COLUMN_4  NC()  =()\n");

        help.append("ALL(COLUMN_1,COLUMN_2)\n");

        help.append("ALL(COLUMN_1,COLUMN_3)\n\n\n");

        help.append("is illegal - because COLUMN_4 is not referenced in either of the two ALL(COLUMN_1, ...) functions.\n\n\n");

        // Lists are compared as sets here, so ALL(COLUMN_1,COLUMN_2) and ALL(COLUMN_2,COLUMN_1)
        // count as the same list.
        help.append("Also, an ALL(COLUMN_1, ...) function cannot contain the same COLUMN_N entries as another, irrespective of order.\n");

        help.append("For example :-\n\n\n");

        help.append("ALL(COLUMN_1,COLUMN_2)\n");

        help.append("ALL(COLUMN_1,COLUMN_3)\n\n\n");

        help.append("is legal, but \n\n\n");

        help.append("ALL(COLUMN_1,COLUMN_2)\n");

        help.append("ALL(COLUMN_2,COLUMN_1)\n\n\n");

        help.append("is illegal - because both contain the same columns, order is unimportant.\n\n\n");

        return help.toString();
    }
}
