/*
 * Builds the fixed, plain-text help page for column conversion functions and returns it as one
 * string. A single static method chains appends onto a fresh buffer and converts it to a String at
 * the end. Nothing is read from outside, so the text is the same on every call. The page runs in
 * this order: an introduction to how conversions are chained before matching, a key to the
 * parameter letters, the list of conversion functions with examples, a note on real-number
 * rounding, and the equivalents-file help and rules. No state is shared, and no call order is
 * needed.
 */
package com.cydario.fd.functions;

/**
 * Holds no fields and keeps no state between calls, so the class only groups the one static
 * method. Because no constructor is declared, Java supplies an implicit public no-argument one,
 * but an instance is never needed to get the text.
 */
public class ColumnConversionFunctionsHelpText {

	/**
	 * Takes no input and reads no files or settings, so every call returns the same content. It
	 * needs no prior setup and can be called any number of times. The result is never null,
	 * because StringBuffer.toString always returns a String, empty at worst, and here the buffer
	 * always starts with a heading. The method does no parsing or I/O that could fail. The names
	 * and parameters in the text are plain literals: no code here checks them against the
	 * conversion functions themselves.
	 */
	public static String getHelpText() {

		// The buffer starts with the first heading line, and each append returns that same buffer,
		// so the whole page is one expression that ends only at the semicolon after the last
		// equivalents example. To add or move an entry, insert or move one append call inside the
		// chain. The position of the call is its position in the output. A semicolon left partway
		// through would end the statement, and the next line, which begins with a dot, would then
		// fail to compile. Layout comes only from spaces and \n characters, so the help reads as
		// aligned only where those are kept. The buffer is local to each call, so its
		// synchronisation is never contended.
		StringBuffer buf = new StringBuffer("---------------------------\n")
		.append("Column Conversion Functions\n")
		.append("---------------------------\n\n\n")
		.append("This section of help applies to ADVANCED MODE users only.\n\n\n")
		.append("Column conversion functions simply convert one value to another BEFORE matching is attempted.\n\n\n")
		.append("As such, they are just an aid to the matching process. No actual data conversion is enacted\n")
		.append("within the source file itself, the source file is only ever read.\n\n\n")
		.append("Data conversion happens only during the process of looking for duplicates, before any matching\n")
		.append("is attempted. Multiple conversion functions used on the same column are enacted in strict\n")
		.append("left to right order.\n\n\n")
		.append("Overall, the notion is that conversion functions might add clarity to the matching process.\n")
		.append("For example, if looking for duplicate forenames in person records, it would be quite hard\n")
		.append("to articulate the precise process of matching the names 'Dave' and 'David', or 'Bill' and 'William',\n")
		.append("in the absence of some sort of data conversion beforehand.\n\n\n")
		.append("It's much easier to say, \"convert all known abbreviations of 'David' and 'William' to 'David'\n")
		.append("and 'William' and then attempt the matching process\".\n\n\n")
		.append("In the absence of conversion functions, many column matching functions could become quite difficult\n")
		.append("to understand - and maybe even too difficult, in some cases, to express with total clarity.\n\n\n")
		.append("In addition to aiding the understand of the matching process, conversion functions also\n")
		.append("provide further flexibily in the matching process, as more than one conversion function can\n")
		.append("be applied to any one columns values. For example, the entry below :-\n\n\n")
		.append("COLUMN_1  CASE_UPPER() RM_WSPACE() RM_PUNCT() =()\n\n\n")
		.append("nicely allows the disjointed forename 'steP HEN.' in one record to convert to 'STEPHEN' and\n")
		.append("be matched with correct 'STEPHEN's and other disjointed versions of the forename in other\n")
		.append("records.\n\n\n")
		.append("For consistency, the order in which multiple conversion functions are applied to a single\n")
		.append("column value, is strictly left to right. Each successive conversion function converts\n")
		.append("the value resulting from the previous conversion function - and so on, in a chain.\n")
		.append("For example, for the column value 'STE VE' the entries :-\n\n\n")
		.append("COLUMN_1  RM_WSPACE() REPL('STEVE', 'STEVEN')      //   'STE VE' -> 'STEVE' -> 'STEVEN' whereas\n\n")
		.append("COLUMN_1  REPL('STEVE', 'STEVEN') RM_WSPACE()      //   'STE VE' -> 'STE VE' -> 'STEVE'\n\n\n")
		.append("As you can see, the order in which the conversion functions are applied materially affects both\n")
		.append("the final resulting value and possibly all intermediate values.\n\n\n")
		.append("A strict left to right processing order also guarantees that the outcome of a set of multiple\n")
		.append("column conversion functions, is a value that can be accurately determined, providing\n")
		.append("the value before the left-most conversion function is applied, is known in advance.\n\n\n")
		.append("This is an important point, as even though a strict left to right processing order\n")
		.append("guarantees a known outcome, that outcome can still be quite hard to determine, especially\n")
		.append("when certain of the more obscure conversion functions are used or when a long series of\n")
		.append("conversion functions are all used together on a single column.\n\n\n\n\n")
		.append("\n\n--------------------\nConversion Functions\n").append("--------------------\n\n\n\n")
		.append("Parameter Key : -\n\n\n")
		.append("C = A single character.  Character parameters can optionally be enclosed within single quotes.\n\n")
		.append("    Example :  RM_CHRS_GT(a) .\n")
		.append("    Example :  RM_CHRS_GT('a') .\n\n\n\n")
		.append("S = A string.            String parameters can be enclosed within single quotes.\n\n")
		.append("    Example :  REPL(aaa, bbb) .\n")
		.append("    Example :  REPL('aaa', 'bbb') .\n\n\n\n")
		.append("F = An absolute or relative path file name.\n\n\n\n")
		.append("D = A real number.\n\n")
		.append("    Example :  1.0123 .\n")
		.append("    Example :  1 .\n")
		.append("    Example :  5.321 .\n\n\n\n")
		.append("N = A whole number.\n\n")
		.append("    Example :  1 .\n")
		.append("    Example :  5 .\n\n\n\n\n\n")
		.append("-----------------------------------\n")
		.append("List Of Column Conversion Functions\n")
		.append("-----------------------------------\n\n\n\n")

		.append("APPEND(S)                                   - Appends the value in S to the current value.\n\n")
		.append("                                              Example : APPEND('XXX')  'CAT' -> 'CATXXX'.\n\n\n\n")

		.append("APPEND_IF_NOT_PRESENT(S)                    - Appends the value in S to the current value, if not already present there.\n\n")
		.append("                                              Example : APPEND_IF_NOT_PRESENT('XXX')  'CAT' -> 'CATXXX'.\n")
		.append("                                              Example : APPEND_IF_NOT_PRESENT('XXX')  'CATXXX' -> 'CATXXX'.\n\n\n\n")

		.append("APPEND_IF_NOT_PRESENT_IC(S)                 - Appends the value in S to the current value, if not already present there, ignoring case.\n\n")
		.append("                                              Example : APPEND_IF_NOT_PRESENT_IC('XXX')  'CAT' -> 'CATXXX'.\n")
		.append("                                              Example : APPEND_IF_NOT_PRESENT_IC('XXX')  'CATxxx' -> 'CATxxx'.\n\n\n\n")

		.append("APPEND_RANDOM_CHAR_IN_RANGE(C1,C2)          - Appends a random character in the range C1 - >C2 to the current value.\n\n\n\n")

		.append("BASE_X_TO_BASE_Y(N1,N2)                     - Converts a number in base N1 to the equivalent (whole)\n")
		.append("                                              number in base N2.\n\n")
		.append("                                              N1 and N2 are whole numbers and must be one of 2, 8, 10, or 16.\n\n")
		.append("                                              Any decimal places present in real numbers are discarded.\n\n")
		.append("                                              If the current value does not parse to a number in base N1,\n")
		.append("                                              then no conversion occurs.\n\n")
		.append("                                              Hex letters (a-f) are converted to upper case (A-F).\n\n")
		.append("                                              Example : BASE_X_TO_BASE_Y(10, 16)  255 -> FF\n\n\n\n")

		.append("BIT_AND(N)                                  - Converts current whole number value to its value after being\n")
		.append("                                              bitwise ANDed with the whole number value in N.\n\n")
		.append("                                              If the current value does not parse to a whole number then\n")
		.append("                                              no conversion occurs.\n\n\n\n")

		.append("BIT_NOT()                                   - Converts current whole number value to its value after being\n")
		.append("                                              bitwise NOTed, though only for the signifant bits. Leading\n")
		.append("                                              0 bits are removed. So not 1 (!1) == 0, rather than -2.\n\n")
		.append("                                              If the current value does not parse to a whole number then\n")
		.append("                                              no conversion occurs.\n\n\n\n")

		.append("BIT_OR(N)                                   - Converts current whole number value to its value after being\n")
		.append("                                              bitwise ORed with the whole number value in N.\n\n")
		.append("                                              If the current value does not parse to a whole number then\n")
		.append("                                              no conversion occurs.\n\n\n\n")

		.append("BIT_SET(N)                                  - Converts the current whole number value by setting bit N.\n\n")
		.append("                                              N is a whole number between 1 and 64\n\n\n\n")

		.append("BIT_UNSET(N)                                - Converts the current whole number value by unsetting bit N.\n\n")
		.append("                                              N is a whole number between 1 and 64\n\n\n\n")

		.append("BIT_XOR(N)                                  - Converts current whole number value to its value after being\n")
		.append("                                              bitwise XORed with the whole number value in N.\n\n")
		.append("                                              If the current value does not parse to a whole number then\n")
		.append("                                              no conversion occurs.\n\n\n\n")

		.append("BRACKET_NEGATIVE_NUMBERS()                  - If the current value is a negative number, surround it with round\n")
		.append("                                              bracket characters.\n\n\n\n")

		.append("CASE_LOWER()                                - Converts the value to lower case.\n\n")
		.append("                                              Example :   'CAT' -> 'cat'.\n\n\n\n")

		.append("CASE_SENTENCE()                             - Converts the value to sentence case.\n\n")
		.append("                                              Example :   'the fox' converts to 'The fox'.\n\n\n\n")

		.append("CASE_TITLE()                                - Converts the value to title case.\n\n")
		.append("                                              Example :   'the fox' converts to 'The Fox'.\n\n\n\n")

		.append("CASE_UPPER()                                - Converts the value to upper case.\n\n")
		.append("                                              Example :   'the fox' converts to 'THE FOX'.\n\n\n\n")

		.append("CHARS_AT(N1,N2,...)                         - Converts the value to the accumulation of its characters\n")
		.append("                                              at character positions N1 and N2 and N3, ...\n\n")
		.append("                                              If the current value is not long enough to have a character\n")
		.append("                                              at any specified position, then a blank value is used instead.\n\n")
		.append("                                              Example :  CHARS_AT(1, 2) 'ABC' converts to 'AB'.\n")
		.append("                                              Example :  CHARS_AT(7, 8) 'ABC' converts to ''.\n\n\n\n")

		.append("CHARS_NOT_AT(N1,N2,...)                     - Converts the value to the accumulation of its characters\n")
		.append("                                              not at any of the character positions N1, N2, ...\n\n")
		.append("                                              If the current value is not long enough to have a character\n")
		.append("                                              at any specified position, then no action is taken for that\n")
		.append("                                              character position.\n\n")
		.append("                                              Example :  CHARS_NOT_AT(1, 2) 'ABC' converts to 'C'.\n\n\n\n")
		.append("                                              Example :  CHARS_NOT_AT(7, 8) 'ABC' converts to 'ABC'.\n\n\n\n")

		.append("CV_LOOKUP(F)                                - Converts the value according to the CV Lookup\n")
		.append("                                              file specified in F.\n\n")
		.append("                                              F is the absolute or relative path name of the CV Lookup file.\n\n")
		.append("                                              This function is a direct equivalent of the function EQUIVS_FILE_WSE(F)\n")
		.append("                                              and can be used interchangably with it.\n\n")
		.append("                                              See Equivalents File Help for details.\n\n\n\n")

		.append("DATE_FORMAT_CHANGE(S1,S2)                   - Converts a date in one format (S1) to another (S2).\n\n")
		.append("                                              Example : DATE_FORMAT_CHANGE('dd-MM-yyyy','yyyy-MM-dd)\n")
		.append("                                                        '30-06-1987' -> '1987-06-30'\n\n")
		.append("                                              Example : DATE_FORMAT_CHANGE('dd-MM-yyyy HH:mm:ss.SSSSS','yyyy-MM-dd)\n")
		.append("                                                        '30-06-1987 23:11:01.000000' -> '1987-06-30'\n\n")
		.append("                                              Date format characters are :- \n\n")
		.append("                                                        y = year,\n")
		.append("                                                        M = month,\n")
		.append("                                                        d = day,\n")
		.append("                                                        H = hour,\n")
		.append("                                                        m = minute,\n")
		.append("                                                        s = second,\n")
		.append("                                                        S = millisecond.\n\n")
		.append("                                              The full range of Jave simple date formats are supported.\n\n")
		.append("                                              Dates that do not precisely parse to the format S1 will not\n")
		.append("                                              be converted.\n\n\n\n")

		.append("DATE_PART_ISOLATE(S1,S2)                    - Isolates the date part S1 of a date in the format S2.\n\n")
		.append("                                              The value returned is a number.\n\n")
		.append("                                              S1 must be one of YEAR, MONTH, DAY, HOUR, MINUTE, SECOND\n")
		.append("                                              or MILLISECOND.\n\n")
		.append("                                              Example : DATE_PART_ISOLATE(YEAR,'dd-MM-yyyy')\n")
		.append("                                                        '30-06-1906'   -> '2006'.\n\n")
		.append("                                              Example : DATE_PART_ISOLATE(MINUTE,'dd-MM-yyyy HH:mm:ss')\n")
		.append("                                                        '30-06-1906 23:01:00'   -> '1'.\n\n")
		.append("                                              Example : DATE_PART_ISOLATE(DAY,'dd-MM-yyyy')\n")
		.append("                                                        '30-06-1906'   -> '30'.\n\n")
		.append("                                              The full range of Jave simple date formats are supported.\n\n")
		.append("                                              Dates that do not precisely parse to the format S2 will not\n")
		.append("                                              be converted.\n\n\n\n")


		.append("DATE_PART_SET(S1,S2,N)                      - Set the date part unit S1 of a date in the format S2 to the value N1.\n\n")
		.append("                                              S1 must be one of YEAR, MONTH, DAY, HOUR, MINUTE, SECOND\n")
		.append("                                              or MILLISECOND.\n\n")
		.append("                                              N1 must be a number commensurate with the unit type.\n\n")
		.append("                                              Example : DATE_PART_SET(YEAR,'dd-MM-yyyy', 2000)\n")
		.append("                                                        (Set the year to 2000).\n")
		.append("                                                        '30-06-1906'   -> '30-06-2000'.\n\n")
		.append("                                              Example : DATE_PART_SET(MINUTE,'dd-MM-yyyy HH:mm:ss', 10)\n")
		.append("                                                        (Set the minute to 10).\n")
		.append("                                                        '30-06-1906 23:00:00'   -> '30-06-1906 23:10:00'.\n\n")
		.append("                                              The full range of Jave simple date formats are supported.\n\n")
		.append("                                              Dates that do not precisely parse to the format S2 will not\n")
		.append("                                              be converted.\n\n")
		.append("                                              Also, if the date after conversion does not precisely parse to\n")
		.append("                                              the same format S2, the conversion will be reversed.\n\n\n\n")

		.append("DATE_ROUND_FRM_DOWN_TO_CENTURY(S)           - Rounds a date in the format S down to the nearest century.\n\n\n\n")

		.append("DATE_ROUND_FRM_DOWN_TO_DAY(S)               - Rounds a date in the format S down to the nearest day.\n\n\n\n")

		.append("DATE_ROUND_FRM_DOWN_TO_DECADE(S)            - Rounds a date in the format S down to the nearest decade.\n\n\n\n")

		.append("DATE_ROUND_FRM_DOWN_TO_HALF_YEAR(S)         - Rounds a date in the format S down to the nearest half year.\n\n\n\n")

		.append("DATE_ROUND_FRM_DOWN_TO_HOUR(S)              - Rounds a date in the format S down to the nearest hour.\n\n\n\n")

		.append("DATE_ROUND_FRM_DOWN_TO_MILLENIUM(S)         - Rounds a date in the format S down to the nearest millenium.\n\n\n\n")

		.append("DATE_ROUND_FRM_DOWN_TO_MINUTE(S)            - Rounds a date in the format S down to the nearest minute.\n\n\n\n")

		.append("DATE_ROUND_FRM_DOWN_TO_MONTH(S)             - Rounds a date in the format S down to the nearest month.\n\n\n\n")

		.append("DATE_ROUND_FRM_DOWN_TO_QUARTER(S)           - Rounds a date in the format S down to the nearest quarter.\n\n\n\n")

		.append("DATE_ROUND_FRM_DOWN_TO_SECOND(S)            - Rounds a date in the format S down to the nearest second.\n\n\n\n")

		.append("DATE_ROUND_FRM_DOWN_TO_WEEK(S)              - Rounds a date in the format S down to the nearest week.\n\n\n\n")

		.append("DATE_ROUND_FRM_DOWN_TO_YEAR(S)              - Rounds a date in the format S down to the nearest year.\n\n\n\n")

		.append("DATE_ROUND_FRM_TO_CENTURY(S)                - Rounds a date in the format S to the nearest century.\n\n\n\n")

		.append("DATE_ROUND_FRM_TO_DAY(S)                    - Rounds a date in the format S to the nearest day.\n\n\n\n")

		.append("DATE_ROUND_FRM_TO_DECADE(S)                 - Rounds a date in the format S to the nearest decade.\n\n\n\n")

		.append("DATE_ROUND_FRM_TO_HALF_YEAR(S)              - Rounds a date in the format S to the nearest half year.\n\n\n\n")

		.append("DATE_ROUND_FRM_TO_HOUR(S)                   - Rounds a date in the format S to the nearest hour.\n\n\n\n")

		.append("DATE_ROUND_FRM_TO_MILLENIUM(S)              - Rounds a date in the format S to the nearest millenium.\n\n\n\n")

		.append("DATE_ROUND_FRM_TO_MINUTE(S)                 - Rounds a date in the format S to the nearest minute.\n\n\n\n")

		.append("DATE_ROUND_FRM_TO_MONTH(S)                  - Rounds a date in the format S to the nearest month.\n\n\n\n")

		.append("DATE_ROUND_FRM_TO_QUARTER(S)                - Rounds a date in the format S to the nearest quarter.\n\n\n\n")

		.append("DATE_ROUND_FRM_TO_SECOND(S)                 - Rounds a date in the format S to the nearest second.\n\n\n\n")

		.append("DATE_ROUND_FRM_TO_WEEK(S)                   - Rounds a date in the format S to the nearest week.\n\n\n\n")

		.append("DATE_ROUND_FRM_TO_YEAR(S)                   - Rounds a date in the format S to the nearest year.\n\n\n\n")

		.append("DATE_ROUND_FRM_UP_TO_CENTURY(S)             - Rounds a date in the format S up to the nearest century.\n\n\n\n")

		.append("DATE_ROUND_FRM_UP_TO_DAY(S)                 - Rounds a date in the format S up to the nearest day.\n\n\n\n")

		.append("DATE_ROUND_FRM_UP_TO_DECADE(S)              - Rounds a date in the format S up to the nearest decade.\n\n\n\n")

		.append("DATE_ROUND_FRM_UP_TO_HALF_YEAR(S)           - Rounds a date in the format S up to the nearest half year.\n\n\n\n")

		.append("DATE_ROUND_FRM_UP_TO_HOUR(S)                - Rounds a date in the format S up to the nearest hour.\n\n\n\n")

		.append("DATE_ROUND_FRM_UP_TO_MILLENIUM(S)           - Rounds a date in the format S up to the nearest millenium.\n\n\n\n")

		.append("DATE_ROUND_FRM_UP_TO_MINUTE(S)              - Rounds a date in the format S up to the nearest minute.\n\n\n\n")

		.append("DATE_ROUND_FRM_UP_TO_MONTH(S)               - Rounds a date in the format S up to the nearest month.\n\n\n\n")

		.append("DATE_ROUND_FRM_UP_TO_QUARTER(S)             - Rounds a date in the format S up to the nearest quarter.\n\n\n\n")

		.append("DATE_ROUND_FRM_UP_TO_SECOND(S)              - Rounds a date in the format S up to the nearest second.\n\n\n\n")

		.append("DATE_ROUND_FRM_UP_TO_WEEK(S)                - Rounds a date in the format S up to the nearest week.\n\n\n\n")

		.append("DATE_ROUND_FRM_UP_TO_YEAR(S)                - Rounds a date in the format S up to the nearest year.\n\n\n\n")

		.append("DATE_ROUND_DOWN_TO_CENTURY(S)               - Rounds a date in the first recognisable format down to the nearest century.\n\n\n\n")

		.append("DATE_ROUND_DOWN_TO_DAY(S)                   - Rounds a date in the first recognisable format down to the nearest day.\n\n\n\n")

		.append("DATE_ROUND_DOWN_TO_DECADE(S)                - Rounds a date in the first recognisable format down to the nearest decade.\n\n\n\n")

		.append("DATE_ROUND_DOWN_TO_HALF_YEAR(S)             - Rounds a date in the first recognisable format down to the nearest half year.\n\n\n\n")

		.append("DATE_ROUND_DOWN_TO_HOUR(S)                  - Rounds a date in the first recognisable format down to the nearest hour.\n\n\n\n")

		.append("DATE_ROUND_DOWN_TO_MILLENIUM(S)             - Rounds a date in the first recognisable format down to the nearest millenium.\n\n\n\n")

		.append("DATE_ROUND_DOWN_TO_MINUTE(S)                - Rounds a date in the first recognisable format down to the nearest minute.\n\n\n\n")

		.append("DATE_ROUND_DOWN_TO_MONTH(S)                 - Rounds a date in the first recognisable format down to the nearest month.\n\n\n\n")

		.append("DATE_ROUND_DOWN_TO_QUARTER(S)               - Rounds a date in the first recognisable format down to the nearest quarter.\n\n\n\n")

		.append("DATE_ROUND_DOWN_TO_SECOND(S)                - Rounds a date in the first recognisable format down to the nearest second.\n\n\n\n")

		.append("DATE_ROUND_DOWN_TO_WEEK(S)                  - Rounds a date in the first recognisable format down to the nearest week.\n\n\n\n")

		.append("DATE_ROUND_DOWN_TO_YEAR(S)                  - Rounds a date in the first recognisable format down to the nearest year.\n\n\n\n")

		.append("DATE_ROUND_TO_CENTURY(S)                    - Rounds a date in the first recognisable format to the nearest century.\n\n\n\n")

		.append("DATE_ROUND_TO_DAY(S)                        - Rounds a date in the first recognisable format to the nearest day.\n\n\n\n")

		.append("DATE_ROUND_TO_DECADE(S)                     - Rounds a date in the first recognisable format to the nearest decade.\n\n\n\n")

		.append("DATE_ROUND_TO_HALF_YEAR(S)                  - Rounds a date in the first recognisable format to the nearest half year.\n\n\n\n")

		.append("DATE_ROUND_TO_HOUR(S)                       - Rounds a date in the first recognisable format to the nearest hour.\n\n\n\n")

		.append("DATE_ROUND_TO_MILLENIUM(S)                  - Rounds a date in the first recognisable format to the nearest millenium.\n\n\n\n")

		.append("DATE_ROUND_TO_MINUTE(S)                     - Rounds a date in the first recognisable format to the nearest minute.\n\n\n\n")

		.append("DATE_ROUND_TO_MONTH(S)                      - Rounds a date in the first recognisable format to the nearest month.\n\n\n\n")

		.append("DATE_ROUND_TO_QUARTER(S)                    - Rounds a date in the first recognisable format to the nearest quarter.\n\n\n\n")

		.append("DATE_ROUND_TO_SECOND(S)                     - Rounds a date in the first recognisable format to the nearest second.\n\n\n\n")

		.append("DATE_ROUND_TO_WEEK(S)                       - Rounds a date in the first recognisable format to the nearest week.\n\n\n\n")

		.append("DATE_ROUND_TO_YEAR(S)                       - Rounds a date in the first recognisable format to the nearest year.\n\n\n\n")

		.append("DATE_ROUND_UP_TO_CENTURY(S)                 - Rounds a date in the first recognisable format up to the nearest century.\n\n\n\n")

		.append("DATE_ROUND_UP_TO_DAY(S)                     - Rounds a date in the first recognisable format up to the nearest day.\n\n\n\n")

		.append("DATE_ROUND_UP_TO_DECADE(S)                  - Rounds a date in the first recognisable format up to the nearest decade.\n\n\n\n")

		.append("DATE_ROUND_UP_TO_HALF_YEAR(S)               - Rounds a date in the first recognisable format up to the nearest half year.\n\n\n\n")

		.append("DATE_ROUND_UP_TO_HOUR(S)                    - Rounds a date in the first recognisable format up to the nearest hour.\n\n\n\n")

		.append("DATE_ROUND_UP_TO_MILLENIUM(S)               - Rounds a date in the first recognisable format up to the nearest millenium.\n\n\n\n")

		.append("DATE_ROUND_UP_TO_MINUTE(S)                  - Rounds a date in the first recognisable format up to the nearest minute.\n\n\n\n")

		.append("DATE_ROUND_UP_TO_MONTH(S)                   - Rounds a date in the first recognisable format up to the nearest month.\n\n\n\n")

		.append("DATE_ROUND_UP_TO_QUARTER(S)                 - Rounds a date in the first recognisable format up to the nearest quarter.\n\n\n\n")

		.append("DATE_ROUND_UP_TO_SECOND(S)                  - Rounds a date in the first recognisable format up to the nearest second.\n\n\n\n")

		.append("DATE_ROUND_UP_TO_WEEK(S)                    - Rounds a date in the first recognisable format up to the nearest week.\n\n\n\n")

		.append("DATE_ROUND_UP_TO_YEAR(S)                    - Rounds a date in the first recognisable format up to the nearest year.\n\n\n\n")

		.append("DELETE_AT(N1,N2)                            - Deletes N2 characters beginning at character number N1.\n\n")
		.append("                                              N1 and N2 are whole numbers >= 1.\n\n")
		.append("                                              If the length of the value is less than N1, no action is taken.\n\n")
		.append("                                              Example :  DELETE_AT(1, 4) 'The fox' converts to 'fox'.\n\n\n\n")

		.append("ENCLOSE_WITHIN_SINGLE_QUOTES()              - Enclose the value in single quotes, if not already enclosed.\n\n")
		.append("                                              Example : 1  ->  '1'.  '1' -> '1' (no change).\n\n\n\n")

		.append("ENCLOSE_WITHIN_DOUBLE_QUOTES()              - Enclose the value in double quotes, if not already enclosed.\n\n")
		.append("                                              Example : 1  ->  \"1\".  \"1\" -> \"1\" (no change).\n\n\n\n")

		.append("ENCLOSE_WITHIN_CHARS(C1,C2)                 - Enclose the value in characters C1 and C2, if not already enclosed.\n\n")
		.append("                                              Example : C1 = [ , C2 = ],  1  ->  [1].  [1] -> [1] (no change).\n\n\n\n")

		.append("EQUIVS_FILE_PSE(F)                          - Converts the value according to the Partial Word Equivalents\n")
		.append("                                              file specified in F.\n\n")
		.append("                                              F is the absolute or relative path name of the equivalents file.\n\n")
		.append("                                              See Equivalents File Help below for details.\n\n\n\n")

		.append("EQUIVS_FILE_WE(F)                           - Converts the value according to the Word Equivalents file\n")
		.append("                                              specified in F.\n\n")
		.append("                                              F is the absolute or relative path name of the equivalents file.\n\n")
		.append("                                              See Equivalents File Help below for details.\n\n\n\n")

		.append("EQUIVS_FILE_WSE(F)                          - Converts the value according to the Whole String Equivalents\n")
		.append("                                              file specified in F.\n\n")
		.append("                                              F is the absolute or relative path name of the equivalents file.\n\n")
		.append("                                              See Equivalents File Help below for details.\n\n\n\n")

		.append("EXPAND_NUMBERS_WITH_SCIENTIFIC_NOTATION()     - Expands real numbers containing scientific notation to full numbers where possible.\n\n")
		.append("                                              Example : 5.787037037E-4  -> 0.0005787037037.\n\n\n\n")

		.append("FLIP_NEGATIVE()                             - Flips a positive real number value to its negative equivalent.\n\n")
		.append("                                              Negative numbers are left unchanged.\n\n")
		.append("                                              Trailing zeros after the decimal point in a real number are removed.\n\n")
		.append("                                              Example :   1 -> -1,     1.01 -> -1.01,     -1 -> -1 (Unchanged), 1.10 -> -1.1.\n\n\n\n")

		.append("FLIP_POSITIVE()                             - Flips a negative real number value to its positive equivalent.\n\n")
		.append("                                              Positive numbers are left unchanged.\n\n")
		.append("                                              Trailing zeros after the decimal point in a real number are removed.\n\n")
		.append("                                              Example :   -11 -> 11,     -1.01 -> 1.01,     1 -> 1 (Unchanged), -1.10 -> 1.1 .\n\n\n\n")

		.append("FORMAT_NUMBERS()                            - Formats a real number, inserting group separating comma characters.\n\n")
		.append("                                              If the current field value does not parse to a real number, then\n")
		.append("                                              no conversion occurs.\n\n")
		.append("                                              Example  9999 -> 9,999      -10000000.00 -> -10,000,000.00\n\n\n\n")

		.append("HH_MM_SS_TO_MM_SS()                         - Reformats a time quantity in hours minutes and seconds, to the equivalent\n")
		.append("                                              time expressed as minutes and seconds.\n")
		.append("                                              If the current field value does not parse to a time quantity, then\n")
		.append("                                              no conversion occurs.\n\n")
		.append("                                              Example  01:01:01 -> 61:01 .\n\n\n\n")


		.append("INT_ABS()                                   - Converts the whole number to its absolute value.\n\n")
		.append("                                              Example :   -1 to 1.\n\n\n\n")

		.append("INT_ADD(N)                                  - Add N to the whole number.\n\n")
		.append("                                              Example :   N = 5, 10 converts to 15.\n\n\n\n")

		.append("INT_DIV(N)                                  - Divide the whole number by N. N > 0.\n\n")
		.append("                                              Example :   N = 5, 10 converts to 2.\n\n\n\n")

		.append("INT_MAX(N)                                  - Converts the whole number to N if the whole number is lower than N.\n\n")
		.append("                                              Example :   N = 15, 10 converts to 15.\n\n\n\n")

		.append("INT_MIN(N)                                  - Converts the whole number to N if the whole number is higher than N.\n\n")
		.append("                                              Example :   N = 5, 10 converts to 5.\n\n\n\n")

		.append("INT_MOD(N)                                  - Converts the whole number to the remainder after having divided\n")
		.append("                                              the original value by N.\n\n")
		.append("                                              Example :   N = 3, 10 converts to 1.\n\n\n\n")

		.append("INT_MULT(N)                                 - Multiply whole number by N.\n\n")
		.append("                                              Example :   N = 5, 10 converts to 50.\n\n\n\n")

		.append("INT_RND_DN_DIV(N)                           - Round the whole number down to the nearest whole number divisible by N. N > 0.\n\n")
		.append("                                              Example :   N = 5, 99 converts to 95.\n\n\n\n")

		.append("INT_RND_UP_DIV(N)                           - Round the whole number up to the nearest whole number divisible by N. N > 0.\n\n")
		.append("                                              Example :   N = 5, 99 converts to 100.\n\n\n\n")

		.append("INT_SUB(N)                                  - Subtract N from the whole number.\n\n")
		.append("                                              Example :   N = 5, 10 converts to 5.\n\n\n\n")


		.append("ISOLATE_CHRS(S)                             - Isolate (insert space character either side of) each character in S.\n")
		.append("                                              S is a non blank string.\n\n")
		.append("                                              Example :   S = 'o'       : 'Fox' converts to 'F o x'.\n\n\n\n")


		.append("JOIN_CHRS(S)                                - Join (remove space character(s) either side of) each character in S.\n")
		.append("                                              S is a non blank string.\n\n")
		.append("                                              Example :   S = 'o'       : 'F o x' converts to 'Fox'.\n\n\n\n")


		.append("LEFT(N)                                     - Converts the value to its left most N characters. N > 0.\n\n")
		.append("                                              Example :   N = 3, 'STEVE' converts to 'STE'.\n\n\n\n")


		.append("LPAD_TO(N,C)                                - Left pads the current value to length N with character C.\n\n")
		.append("                                              If the current value is already N or more characters long,\n")
		.append("                                              no conversion occurs.\n\n")
		.append("                                              Example LPAD(10, ' ') 'STEVE' -> '     STEVE'.\n\n\n\n")

		.append("LTRIM()                                     - Removes any leading white space from the value.\n\n")
		.append("                                              Example LTRIM() ' STEVE' -> 'STEVE'.\n\n\n\n")

		.append("LTRIM_ZEROS()                               - Removes any leading zeros from the value.\n\n")
		.append("                                              Example LTRIM_ZEROS() '001' -> '1'.\n\n\n\n")

		.append("MAX(S)                                      - Converts the value to S if the value is less than S. S is a non blank string.\n\n")
		.append("                                              Example :   S = 'ZZZ', 'STEVE' converts to 'ZZZ'.\n\n\n\n")

		.append("MID(N1,N2)                                  - Converts the value to the substring of characters between positions\n")
		.append("                                              N1 and N2 inclusive. N1 > 0, N2 >= N1.\n\n")
		.append("                                              Example :   MID(2, 4) 'Steve' -> 'tev'.\n\n\n\n")

		.append("MIN(S)                                      - Converts the value to S if the value is more than S.\n\n")
		.append("                                              Example :   S = 'AAA', 'STEVE' converts to 'AAA'.\n\n\n\n")

		.append("MINUTES_TO_HOURS_AND_MINUTES()              - Converts the whole number value in minutes to the equivalent zero padded value\n")
		.append("                                              in hours and minutes, delimited by the separator character ':'.\n\n")
		.append("                                              Example :   60 converts to 01:00, 61 converts to 01:01.\n\n\n\n")

		.append("MM_SS_TO_HH_MM_SS()                         - Converts the time quantity in minutes and seconds to the equivalent zero padded value\n")
		.append("                                              in hours, minutes and seconds, delimited by the separator character ':'.\n\n")
		.append("                                              Example :   61:01 converts to 01:01:01 .\n\n\n\n")

		.append("NC()                                        - No conversion is performed. This is an optional function. It has no affect.\n\n\n\n")

		.append("NEAREST_IN_FILE(F)                          - If not already present in file F, this function converts the current value\n")
		.append("                                              to the nearest value in file F, when measured by DAMERAU edit distance, so long\n")
		.append("                                              as the edit distance is two or less.\n\n\n\n")

		.append("NEAREST_IN_FILE_IC(F)                       - If not already present in file F ignoring case, this function converts the current value\n")
		.append("                                              to the nearest value in file F, when measured by DAMERAU edit distance, so long\n")
		.append("                                              as the edit distance is two or less.\n\n\n\n")

		.append("NEAREST_PERSON_FORENAME(F)                  - If not already a recognised person forename, ignoring case, this function converts the current value\n")
		.append("                                              to the nearest recognised person forename (retaining case), when measured by DAMERAU edit distance,\n")
		.append("                                              so long as the edit distance is two or less.\n\n")
		.append("                                              Note that this function only works where the field is intended to hold a single forename value.\n\n")
		.append("                                              A list of recognised forenames resides in the file : 'ListFiles/PersonForenamesEnglish.txt'.\n\n")
		.append("                                              Example : 'STEPHEM' might convert to 'STEPHEN'.\n\n\n\n")

		.append("NEAREST_PERSON_FORENAME_FEMALE(F)           - If not already a recognised female forename, ignoring case, this function converts the current value\n")
		.append("                                              to the nearest recognised female forename (retaining case), when measured by DAMERAU edit distance,\n")
		.append("                                              so long as the edit distance is two or less.\n\n")
		.append("                                              Note that this function only works where the field is intended to hold a single female forename value.\n\n")
		.append("                                              A list of recognised female forenames resides in the file : 'ListFiles/PersonForenamesFemaleEnglish.txt'.\n\n")
		.append("                                              Example : 'LXNDA' might convert to 'LINDA'.\n\n\n\n")

		.append("NEAREST_PERSON_FORENAME_MALE(F)             - If not already a recognised male forename, ignoring case, this function converts the current value\n")
		.append("                                              to the nearest recognised male forename (retaining case), when measured by DAMERAU edit distance,\n")
		.append("                                              so long as the edit distance is two or less.\n\n")
		.append("                                              Note that this function only works where the field is intended to hold a single male forename value.\n\n")
		.append("                                              A list of recognised male forenames resides in the file : 'ListFiles/PersonForenamesMaleEnglish.txt'.\n\n")
		.append("                                              Example : 'STEPHEM' might convert to 'STEPHEN'.\n\n\n\n")

		.append("NEAREST_PERSON_SURNAME(F)                   - If not already a recognised person surname, ignoring case, this function converts the current value\n")
		.append("                                              to the nearest recognised person surname (retaining case), when measured by DAMERAU edit distance,\n")
		.append("                                              so long as the edit distance is two or less.\n\n")
		.append("                                              Note that this function only works where the field is intended to hold a single surname value.\n\n")
		.append("                                              A list of recognised surnames resides in the file : 'ListFiles/PersonForenamesEnglish.txt'.\n\n")
		.append("                                              Example : 'SMTTH' might convert to 'SMITH', 'SMIHT' converts to 'SMITH'.\n\n\n\n")

		.append("NO_CONV()                                   - No conversion is performed. This is an optional function. It has no affect.\n\n\n\n")

		.append("NO_CONVERSION()                             - No conversion is performed. This is an optional function. It has no affect.\n\n\n\n")

		.append("PREPEND(S)                                  - Prepends the value in S to the current value.\n\n")
		.append("                                              Example : PREPEND('XXX')  'CAT' -> 'XXXCAT'.\n\n\n\n")

		.append("PREPEND_IF_NOT_PRESENT(S)                   - Prepends the value in S to the current value, if not already present there.\n\n")
		.append("                                              Example : PREPEND_IF_NOT_PRESENT('XXX')  'CAT' -> 'XXXCAT'.\n")
		.append("                                              Example : PREPEND_IF_NOT_PRESENT('XXX')  'XXXCAT' -> 'XXXCAT'.\n\n\n\n")

		.append("PREPEND_IF_NOT_PRESENT_IC(S)                    - Prepends the value in S to the current value, if not already present there, ignoring case.\n\n")
		.append("                                              Example : PREPEND_IF_NOT_PRESENT_IC('XXX')  'CAT' -> 'XXXCAT'.\n")
		.append("                                              Example : PREPEND_IF_NOT_PRESENT_IC('XXX')  'xxxCAT' -> 'xxxCAT'.\n\n\n\n")

		.append("REAL_ABS()                                  - Converts the real number to its absolute value.\n\n")
		.append("                                              Example :   -1.0 to 1.0 .\n\n\n\n")

		.append("REAL_ACOS()                                 - Converts the real number to its arc cosine value.\n\n")
		.append("                                              Example :   1.0 to 0.0 .\n\n\n\n")

		.append("REAL_ADD(D)                                 - Add D to the real number.\n\n")
		.append("                                              Example :   D = 0.3, 0.3 converts to 0.6 .\n\n\n\n")

		.append("REAL_ASIN()                                 - Converts the real number to its arc sign value.\n\n")
		.append("                                              Example :   1.0 converts to 1.5707963267948966 .\n\n\n\n")

		.append("REAL_ATAN()                                 - Converts the real number to its arc tangent value.\n\n")
		.append("                                              Example :   1.0 converts to 0.7853981633974483 .\n\n\n\n")

		.append("REAL_CBRT()                                 - Converts the real number to its cubed root value.\n\n")
		.append("                                              Example :   27.0 converts to 3.0 .\n\n\n\n")

		.append("REAL_CEIL()                                 - Converts the real number to its ceil value.\n\n")
		.append("                                              Example :   0.999 converts to 1.0 .\n\n\n\n")

		.append("REAL_COS()                                  - Converts the real number to its cosine value.\n\n")
		.append("                                              Example :   1.0 converts to 0.5403023058681398 .\n\n\n\n")

		.append("REAL_DIV(D)                                 - Divide the real number by D. D > 0.\n\n")
		.append("                                              Example :   D = 3, 27.0 converts to 9.0 .\n\n\n\n")

		.append("REAL_EXP()                                  - Converts the real number to its exponent value.\n\n")
		.append("                                              Example :   2.0 converts to 7.38905609893065 .\n\n\n\n")

		.append("REAL_FLOOR()                                - Converts the real number to its floor value.\n\n")
		.append("                                              Example :   1.01111 converts to 1.0 .\n\n\n\n")

		.append("REAL_HCOS()                                 - Converts the real number to its hyberbolic cosine value.\n\n")
		.append("                                              Example :   1.0 converts to 1.543080634815244 .\n\n\n\n")

		.append("REAL_HSIN()                                 - Converts the real number to its hyperbolic sine value.\n\n")
		.append("                                              Example :   1.0 converts to 1.1752011936438014 .\n\n\n\n")

		.append("REAL_HTAN()                                 - Converts the real number to its hyperbolic tangent value.\n\n")
		.append("                                              Example :   1.0 converts to 0.7615941559557649 .\n\n\n\n")

		.append("REAL_LOG()                                  - Converts the real number to its log value.\n\n")
		.append("                                              Example :   1.0 converts to 0.0 .\n\n\n\n")

		.append("REAL_LOG10()                                - Converts the real number to its log10 value.\n\n")
		.append("                                              Example :   1.0 converts to 0.0 .\n\n\n\n")

		.append("REAL_LOG1P()                                - Converts the real number to its log1p value.\n\n")
		.append("                                              Example :   1.0 converts to 0.6931471805599453 .\n\n\n\n")

		.append("REAL_MAX(D)                                 - Converts the real number to D if real number is lower than D.\n\n")
		.append("                                              Example :   D = 10.0, 0.01 converts to 10.0 .\n\n\n\n")

		.append("REAL_MIN(D)                                 - Converts the real number to D if real number is higher than D.\n\n")
		.append("                                              Example :   D = 99.9, 10.0 converts to 10.0 .\n\n\n\n")

		.append("REAL_MOD(D)                                 - Converts the real number to the remainder of the real number\n")
		.append("                                              after it has been divided by D. D > 0.\n\n")
		.append("                                              Example :   D = 3.0, 10.0 converts to 1.0 .\n\n\n\n")

		.append("REAL_MULT(D)                                - Multiply the real number by D.\n\n")
		.append("                                              Example :   D = 3.0, 9.0 converts to 27.0 .\n\n\n\n")

		.append("REAL_PAD_DP(N)                              - Pad the real number to N decimal places. N >= 0 and < 20.\n\n")
		.append("                                              Example :   N = 3, 10.0 converts to 10.000 .\n\n\n\n")

		.append("REAL_POW(D)                                 - Raise the real number to the power of D.\n\n")
		.append("                                              Example :   D = 2.0, 10.00 converts to 100.0 .\n\n\n\n")

		.append("REAL_RND()                                  - Round the real number to the nearest whole.\n\n")
		.append("                                              Example :   10.01 converts to 10.0 .\n\n\n\n")

		.append("REAL_RND_DP(N)                              - Round the real number to N decimal places. N >= 0 and < 20.\n\n")
		.append("                                              Example :   99.999 converts to 99.99 .\n\n\n\n")

		.append("REAL_SIN()                                  - Converts the real number to its sine value.\n\n")
		.append("                                              Example :   1.0 converts to 0.8414709848078965 .\n\n\n\n")

		.append("REAL_SQRT()                                 - Converts the real number to its square root value.\n\n")
		.append("                                              Example :   9.0 converts to 3.0 .\n\n\n\n")

		.append("REAL_SUB(D)                                 - Subtract D from the real number.\n\n")
		.append("                                              Example :   D = 3.0, 0.0 converts to -3.0 .\n\n\n\n")

		.append("REAL_TAN()                                  - Converts the real number to its tangent value.\n\n")
		.append("                                              Example :   1.0 converts to 1.5574077246549023 .\n\n\n\n")

		.append("REAL_TO_DEG()                               - Converts the real number from radians to degrees.\n\n")
		.append("                                              Example :   1.0 converts to 57.29577951308232 .\n\n\n\n")

		.append("REAL_TO_INT()                               - Converts the real number to an integer.\n\n")
		.append("                                              Example :   10.01 converts to 10 .\n\n\n\n")

		.append("REAL_TO_RAD()                               - Converts the real number from degrees to radians.\n\n")
		.append("                                              Example :   1.0 converts to 0.017453292519943295 .\n\n\n\n")

		.append("REMOVE_HTML_XML_TAGS()                      - Removes all HTML / XML tags from the value. This basically entails\n")
		.append("                                              removing '<' and '>' bracket pairs and everything in between them.\n\n")
		.append("                                              Example : '<HTML>Hello World</HTML>' converts to 'Hello World'.\n\n\n\n")

		.append("REPL(S1,S2)                                 - Replaces all instances of S1 with S2. S1 is a non blank string.\n\n")
		.append("                                              Example :   S1 = 'S', S2 = 'D',\n")
		.append("                                              'STEVEIS DAVE' converts to 'DTEVEID DAVE' .\n\n\n\n")

		.append("REPL_CHRS_AFTER(S1,S2)                      - Replaces all characters after the first occurrence of the string S1 with S2.\n\n")
		.append("                                              S1 is a non blank string.\n\n")
		.append("                                              Example : REPL_CHRS_AFTER('|', 'XX') '1234|5678' -> '1234|XX'.\n\n\n\n")

		.append("REPL_CHRS_AFTER_IC(S1,S2)                   - Replaces all characters after the first occurrence of the string S1 with S2,\n")
		.append("                                              ignoring the case of S1.\n\n")
		.append("                                              S1 is a non blank string.\n\n")
		.append("                                              Example : REPL_CHRS_AFTER_IC('A', 'XX') 'XYZ A 1234' -> 'XYZ AXX'.\n\n\n\n")

		.append("REPL_CHRS_AFTER_INCL(S1,S2)                 - Replaces all characters at and after the first occurrence of the string S1 with S2.\n\n")
		.append("                                              S1 is a non blank string.\n\n")
		.append("                                              Example : REPL_CHRS_AFTER_INCL('|', 'XX') '1234|5678' -> '1234XX'.\n\n\n\n")

		.append("REPL_CHRS_AFTER_INCL_IC(S1,S2)              - Replaces all characters at and after the first occurrence of the string S1 with S2,\n")
		.append("                                              ignoring the case of S1.\n\n")
		.append("                                              S1 is a non blank string.\n\n")
		.append("                                              Example : REPL_CHRS_AFTER_INCL_IC('A', 'XX') 'XYZ A 1234' -> 'XYZ XX'.\n\n\n\n")

		.append("REPL_CHRS_AFTER_LAST(S1,S2)                 - Replaces all characters after the last occurrence of the string S1 with S2.\n\n")
		.append("                                              S1 is a non blank string.\n\n")
		.append("                                              Example : REPL_CHRS_AFTER_LAST('|', 'XX') '1234|567|8' -> '1234|567|XX'.\n\n\n\n")

		.append("REPL_CHRS_AFTER_LAST_IC(S1,S2)              - Replaces all characters after the last occurrence of the string S1 with S2,\n")
		.append("                                              ignoring the case of S1.\n\n")
		.append("                                              S1 is a non blank string.\n\n")
		.append("                                              Example : REPL_CHRS_AFTER_LAST_IC('A', 'XX') 'XYZ A A1234' -> 'XYZ A AXX'.\n\n\n\n")

		.append("REPL_CHRS_AFTER_LAST_INCL(S1,S2)            - Replaces all characters at and after the last occurrence of the string S1 with S2.\n\n")
		.append("                                              S1 is a non blank string.\n\n")
		.append("                                              Example : REPL_CHRS_AFTER_LAST_INCL('|', 'XX') '1234|56|78' -> '1234|56XX'.\n\n\n\n")

		.append("REPL_CHRS_AFTER_LAST_INCL_IC(S1,S2)         - Replaces all characters at and after the last occurrence of the string S1 with S2,\n")
		.append("                                              ignoring the case of S1.\n\n")
		.append("                                              S1 is a non blank string.\n\n")
		.append("                                              Example : REPL_CHRS_AFTER_LAST_INCL_IC('A', 'XX') 'XYZ A 12A34' -> 'XYZ A 12XX'.\n\n\n\n")

		.append("REPL_CHRS_BEFORE(S1,S2)                     - Replaces all characters before the first occurrence of the string S1 with S2.\n\n")
		.append("                                              S1 is a non blank string.\n\n")
		.append("                                              Example : REPL_CHRS_BEFORE('|', 'XX') '1234|5678' -> 'XX|5678'.\n\n\n\n")

		.append("REPL_CHRS_BEFORE_IC(S1,S2)                  - Replaces all characters before the first occurrence of the string S1 with S2,\n")
		.append("                                              ignoring the case of S1.\n\n")
		.append("                                              S1 is a non blank string.\n\n")
		.append("                                              Example : REPL_CHRS_BEFORE_IC('a', 'XX') 'XYZ A 1234' -> 'XXA 1234'.\n\n\n\n")

		.append("REPL_CHRS_BEFORE_INCL(S1,S2)                - Replaces all characters before and including the first occurrence\n")
		.append("                                              of the string S1 with S2.\n\n")
		.append("                                              S1 is a non blank string.\n\n")
		.append("                                              Example : REPL_CHRS_BEFORE_INCL('|', 'XX') '1234|5678' -> 'XX5678'.\n\n\n\n")

		.append("REPL_CHRS_BEFORE_INCL_IC(S1,S2)             - Replaces all characters before and including the first\n")
		.append("                                              occurrence of the string S1 with S2, ignoring the case of S1.\n\n")
		.append("                                              S1 is a non blank string.\n\n")
		.append("                                              Example : REPL_CHRS_BEFORE_INCL_IC('A', 'XX') 'XYZ a 1234' -> 'XX 1234'.\n\n\n\n")

		.append("REPL_CHRS_BEFORE_LAST(S1,S2)                - Replaces all characters before the last occurrence of the string S1 with S2.\n\n")
		.append("                                              S1 is a non blank string.\n\n")
		.append("                                              Example : REPL_CHRS_BEFORE_LAST('|', 'XX') '1234|56|78' -> 'XX|78'.\n\n\n\n")

		.append("REPL_CHRS_BEFORE_LAST_IC(S1,S2)             - Replaces all characters before the last occurrence of the string S1 with S2,\n")
		.append("                                              ignoring the case of S1.\n\n")
		.append("                                              S1 is a non blank string.\n\n")
		.append("                                              Example : REPL_CHRS_BEFORE_LAST_IC('a', 'XX') 'XYZ A A1234' -> 'XXA1234'.\n\n\n\n")

		.append("REPL_CHRS_BEFORE_LAST_INCL(S1,S2)           - Replaces all characters before and including the last occurrence\n")
		.append("                                              of the string S1 with S2.\n\n")
		.append("                                              S1 is a non blank string.\n\n")
		.append("                                              Example : REPL_CHRS_BEFORE_LAST_INCL('|', 'XX') '1234|56|78' -> 'XX78'.\n\n\n\n")

		.append("REPL_CHRS_BEFORE_LAST_INCL_IC(S1,S2)        - Replaces all characters before and including the last\n")
		.append("                                              occurrence of the string S1 with S2, ignoring the case of S1.\n\n")
		.append("                                              S1 is a non blank string.\n\n")
		.append("                                              Example : REPL_CHRS_BEFORE_LAST_INCL_IC('A', 'XX') 'XYZ a 123a4' -> 'XX4'.\n\n\n\n")

		.append("REPL_IC(S1,S2)                              - Replaces all instances of S1 with S2, ignoring case.\n")
		.append("                                              S1 is a non blank string.\n\n")
		.append("                                              Example :   S1 = 'S', S2 = 'D',\n")
		.append("                                              'sTEVeIS DAVE'  converts to 'DTEVeID DAVE' .\n\n\n\n")

		.append("REPL_LAST_WORD(N,S)                         - Replaces the last word in the string with S.\n\n")
		.append("                                              Example :   S = 'CAT',\n")
		.append("                                              'THE CAT DOG' converts to 'THE CAT CAT' .\n\n\n\n")


		.append("REPL_LAST_WORD_RETAIN_CASE(N,S)             - Replaces the last word in the string with S, retaining case.\n\n")
		.append("                                              Example :   S = 'cat',\n")
		.append("                                              'THE CAT DOG' converts to 'THE CAT CAT' .\n\n\n\n")


		.append("REPL_NTH_WORD(N,S)                          - Replaces the nth (N) word in the string with S.\n\n")
		.append("                                              Example :   N = 1, S = 'CAT',\n")
		.append("                                              'THE CAT CAT' converts to 'CAT CAT CAT' .\n\n\n\n")


		.append("REPL_NTH_WORD_RETAIN_CASE(N,S)              - Replaces the nth (N) word in the string with S, retaining case.\n\n")
		.append("                                              Example :   N = 1, S = 'CAT',\n")
		.append("                                              'The CAT CAT' converts to 'Cat CAT CAT' .\n\n\n\n")


		.append("REPL_ONCE(S1,S2)                            - Replaces just the first instance of S1 with S2. S1 is a non blank string.\n\n")
		.append("                                              Example :   S1 = 'A', S2 = 'Z',\n")
		.append("                                              'AABBCC' converts to 'ZABBCC' .\n\n\n\n")

		.append("REPL_ONCE_IC(S1,S2)                         - Replaces just the first instance of S1 with S2, ignoring case.\n")
		.append("                                              S1 is a non blank string.\n\n")
		.append("                                              Example :   S1 = 'a', S2 = 'Z',\n")
		.append("                                              'AABBCC' converts to 'ZABBCC' .\n\n\n\n")

		.append("REPL_ONCE_RETAIN_CASE(S1,S2)                    - Replaces just the first instance of S1 with S2, retaining case. S1 is a non blank string.\n\n")
		.append("                                              Example :   S1 = 'a', S2 = 'z',\n")
		.append("                                              'AABBCC' converts to 'ZABBCC' .\n\n\n\n")

		.append("REPL_REGEXP(S1,S2)                          - Replaces the regular expression S1 in the current value with the\n")
		.append("                                              string literal S2.\n\n")
		.append("                                              If the current value or no part of it contains the regular expression\n")
		.append("                                              S1, then no conversion will be performed.\n\n")
		.append("                                              S1 must be a valid regular expression pattern.\n\n")
		.append("                                              Example : REPL_REGEXP('AA[A-C]','DD') 'AAB' -> 'DD'\n\n")
		.append("                                              Example : REPL_REGEXP('A.*','') '1234 AAB' -> '1234 '\n\n\n\n")

		.append("REPL_REGEXP_IC(S1,S2)                       - Replaces the regular expression S1 in the current value with the\n")
		.append("                                              string literal S2. The regular expression is not case sensitive.\n\n")
		.append("                                              If the current value or no part of it contains the regular expression\n")
		.append("                                              S1 regardless of case, then no conversion will be performed.\n\n")
		.append("                                              S1 must be a valid regular expression pattern.\n\n")
		.append("                                              Example : REPL_REGEXP_IC('Aa[A-C]','DD') 'AAB' -> 'DD'\n\n")
		.append("                                              Example : REPL_REGEXP_IC('A.*','') '1234 aaB' -> '1234 '\n\n\n\n")

		.append("REPL_REGEXP_ONCE(S1,S2)                     - Replaces the first instance of the regular expression S1 in the\n")
		.append("                                              current value with the string literal S2, once only.\n\n")
		.append("                                              If the current value or no part of it contains the regular expression\n")
		.append("                                              S1, then no conversion will be performed.\n\n")
		.append("                                              S1 must be a valid regular expression pattern.\n\n")
		.append("                                              Example : REPL_REGEXP_ONCE('AA[A-C]','DD') 'AAB' -> 'DD'\n\n")
		.append("                                              Example : REPL_REGEXP_ONCE('A.*','') '1234 AAB' -> '1234 '\n\n\n\n")

		.append("REPL_REGEXP_ONCE_IC(S1,S2)                  - Replaces the first instance of the regular expression S1 in the\n")
		.append("                                              current value with the string literal S2. The regular expression\n")
		.append("                                              is not case sensitive.\n\n")
		.append("                                              If the current value or no part of it contains the regular expression\n")
		.append("                                              S1 regardless of case, then no conversion will be performed.\n\n")
		.append("                                              S1 must be a valid regular expression pattern.\n\n")
		.append("                                              Example : REPL_REGEXP_ONCE_IC('Aa[A-C]','DD') 'AAB' -> 'DD'\n\n")
		.append("                                              Example : REPL_REGEXP_ONCE_IC('A.*','') '1234 aaB' -> '1234 '\n\n\n\n")
		
		.append("REPL_RETAIN_CASE(S1,S2)                     - Replaces all instances of S1 with S2, retaining case.\n")
		.append("                                              S1 is a non blank string.\n\n")
		.append("                                              Example :   S1 = 'DOG', S2 = 'cat',\n")
		.append("                                              'The Dog is black' converts to 'The Cat is black' .\n\n\n\n")

		.append("REPL_RETAIN_CASE_ONCE(S1,S2)                - Replaces just the first instance of S1 with S2, retaining case.\n")
		.append("                                              S1 is a non blank string.\n\n")
		.append("                                              Example :   S1 = 'Dog', S2 = 'Cat',\n")
		.append("                                              'The dog dog' converts to 'the cat dog' .\n\n\n\n")


		.append("REPL_WORD(S1,S2)                            - Replaces all instances of the word S1 with S2. S1 is a non blank string.\n\n")
		.append("                                              Example :   S1 = 'Cat', S2 = 'Dog',\n")
		.append("                                              'The Cat' converts to 'The Dog' .\n\n\n\n")


		.append("REPL_WORD_IC(S1,S2)                         - Replaces all instances of the word S1 with S2, regardless of case.\n")
		.append("                                              S1 is a non blank string.\n\n")
		.append("                                              Example :   S1 = 'Cat', S2 = 'Dog',\n")
		.append("                                              'THE CAT' converts to 'THE Dog' .\n\n\n\n")


		.append("REPL_WORD_ONCE(S1,S2)                       - Replaces the first instance of the word S1 with S2. S1 is a non blank string.\n\n")
		.append("                                              Example :   S1 = 'Cat', S2 = 'Dog',\n")
		.append("                                              'The Cat Cat' converts to 'The Dog Cat' .\n\n\n\n")


		.append("REPL_WORD_ONCE_IC(S1,S2)                    - Replaces the first instance of the word S1 with S2, regardless of case.\n")
		.append("                                              S1 is a non blank string.\n\n")
		.append("                                              Example :   S1 = 'Cat', S2 = 'Dog',\n")
		.append("                                              'THE CAT CAT' converts to 'THE Dog CAT' .\n\n\n\n")


		.append("REPL_WORD_ONCE_RETAIN_CASE(S1,S2)           - Replaces the first instance of the word S1 with S2, retaining case. S1 is a non blank string.\n\n")
		.append("                                              Example :   S1 = 'CAT', S2 = 'Dog',\n")
		.append("                                              'The Cat Cat' converts to 'The DOG Cat' .\n\n\n\n")


		.append("REPL_WORD_RETAIN_CASE(S1,S2)             - Replaces all instances of the word S1 with S2, retaining case. S1 is a non blank string.\n\n")
		.append("                                              Example :   S1 = 'CAT', S2 = 'Dog',\n")
		.append("                                              'The Cat' converts to 'The DOG' .\n\n\n\n")


		.append("RIGHT(N)                                    - Converts the value to its right most N characters. N > 0.\n\n")
		.append("                                              Example :   N = 2, 'STEVE' converts to 'VE' .\n\n\n\n")


		.append("RM_ACCENTS_FROM_LETTERS()                   - Removes all accents above and below letters to leave just the\n")
		.append("                                              letter itself. (The character with the accent must be in the ASCII character set).\n\n")
		.append("                                              Example :   'f\u00f6x' converts to 'fox'.\n\n\n\n")


		.append("RM_ARP_CHRS_ALL()                           - Removes all additional repeating characters.\n\n")
		.append("                                              Example :   'The   fooxx' converts to 'The fox'.\n\n\n\n")


		.append("RM_ARP_CHRS(S)                              - Removes additional repeating characters, so long as\n")
		.append("                                              the character is specified somewhere is string S. S is a non blank string.\n\n")
		.append("                                              Example :   'S = 'ox' : 'The   fooxx' converts to 'The   fox'.\n\n\n\n")


		.append("RM_ARP_WRDS()                               - Removes additional repeating words.\n\n")
		.append("                                              Example :   'The fox fox' converts to 'The fox'.\n\n\n\n")


		.append("RM_ADD_WSPACE()                             - Removes additional white space.\n\n")
		.append("                                              Example :   'The   fox' converts to 'The fox'.\n\n\n\n")


		.append("RM_CHRS(S)                                  - Removes all characters in string S. S is a non blank string.\n\n")
		.append("                                              Example :   RM_CHRS('c1t') converts to 'c1A2t' to 'A2'.\n\n\n\n")


		.append("RM_CHRS_AR(N1,N2)                           - Removes all characters in the ASCII range N1 to N2 inclusive.\n")
		.append("                                              N1 >= 0, N1 < 256,  N2 >= 0, N2 < 256.\n\n")
		.append("                                              Example :   N1 = 65, N2 = 66, 'ABCDE' converts to 'CDE' .\n\n\n\n")


		.append("RM_CHRS_AFTER(S)                            - Removes all characters after the first occurrence of the string S.\n\n")
		.append("                                              S is a non blank string.\n\n")
		.append("                                              Example : RM_CHRS_AFTER('|') '1234|5678' -> '1234|'.\n\n\n\n")

		.append("RM_CHRS_AFTER_IC(S)                         - Removes all characters after the first occurrence of the string S,\n")
		.append("                                              ignoring the case of S.\n\n")
		.append("                                              S is a non blank string.\n\n")
		.append("                                              Example : RM_CHRS_AFTER_IC('A') 'XYZ A 1234' -> 'XYZ A'.\n\n\n\n")

		.append("RM_CHRS_AFTER_INCL(S)                       - Removes all characters at and after the first occurrence of the string S.\n\n")
		.append("                                              S is a non blank string.\n\n")
		.append("                                              Example : RM_CHRS_AFTER_INCL('|') '1234|5678' -> '1234'.\n\n\n\n")

		.append("RM_CHRS_AFTER_INCL_IC(S)                    - Removes all characters at and after the first occurrence of the string S,\n")
		.append("                                              ignoring the case of S.\n\n")
		.append("                                              S is a non blank string.\n\n")
		.append("                                              Example : RM_CHRS_AFTER_INCL_IC('A') 'XYZ A 1234' -> 'XYZ '.\n\n\n\n")

		.append("RM_CHRS_AFTER_LAST(S)                       - Removes all characters after the last occurrence of the string S.\n\n")
		.append("                                              S is a non blank string.\n\n")
		.append("                                              Example : RM_CHRS__LASTAFTER('|') '1234|567|8' -> '1234|567|'.\n\n\n\n")

		.append("RM_CHRS_AFTER_LAST_IC(S)                    - Removes all characters after the last occurrence of the string S,\n")
		.append("                                              ignoring the case of S.\n\n")
		.append("                                              S is a non blank string.\n\n")
		.append("                                              Example : RM_CHRS_AFTER_LAST_IC('A') 'XYZ A A1234' -> 'XYZ A A'.\n\n\n\n")

		.append("RM_CHRS_AFTER_LAST_INCL(S)                  - Removes all characters at and after the last occurrence of the string S.\n\n")
		.append("                                              S is a non blank string.\n\n")
		.append("                                              Example : RM_CHRS_AFTER_LAST_INCL('|') '1234|56|78' -> '1234|56'.\n\n\n\n")

		.append("RM_CHRS_AFTER_LAST_INCL_IC(S)               - Removes all characters at and after the last occurrence of the string S,\n")
		.append("                                              ignoring the case of S.\n\n")
		.append("                                              S is a non blank string.\n\n")
		.append("                                              Example : RM_CHRS_AFTER_LAST_INCL_IC('A') 'XYZ A 12A34' -> 'XYZ A 12'.\n\n\n\n")


		.append("RM_CHRS_BEFORE(S)                           - Removes all characters before the first occurrence of the string S.\n\n")
		.append("                                              S is a non blank string.\n\n")
		.append("                                              Example : RM_CHRS_BEFORE('|') '1234|5678' -> '|5678'.\n\n\n\n")

		.append("RM_CHRS_BEFORE_IC(S)                        - Removes all characters before the first occurrence of the string S,\n")
		.append("                                              ignoring the case of S.\n\n")
		.append("                                              S is a non blank string.\n\n")
		.append("                                              Example : RM_CHRS_BEFORE_IC('a') 'XYZ A 1234' -> 'A 1234'.\n\n\n\n")

		.append("RM_CHRS_BEFORE_INCL(S)                      - Removes all characters before and including the first occurrence\n")
		.append("                                              of the string S.\n\n")
		.append("                                              S is a non blank string.\n\n")
		.append("                                              Example : RM_CHRS_BEFORE_INCL('|') '1234|5678' -> '5678'.\n\n\n\n")

		.append("RM_CHRS_BEFORE_INCL_IC(S)                   - Removes all characters before and including the first\n")
		.append("                                              occurrence of the string S, ignoring the case of S.\n\n")
		.append("                                              S is a non blank string.\n\n")
		.append("                                              Example : RM_CHRS_BEFORE_INCL_IC('A') 'XYZ a 1234' -> ' 1234'.\n\n\n\n")

		.append("RM_CHRS_BEFORE_LAST(S)                      - Removes all characters before the last occurrence of the string S.\n\n")
		.append("                                              S is a non blank string.\n\n")
		.append("                                              Example : RM_CHRS_BEFORE_LAST('|') '1234|56|78' -> '|78'.\n\n\n\n")

		.append("RM_CHRS_BEFORE_LAST_IC(S)                   - Removes all characters before the last occurrence of the string S,\n")
		.append("                                              ignoring the case of S.\n\n")
		.append("                                              S is a non blank string.\n\n")
		.append("                                              Example : RM_CHRS_BEFORE_LAST_IC('a') 'XYZ A A1234' -> 'A1234'.\n\n\n\n")

		.append("RM_CHRS_BEFORE_LAST_INCL(S)                 - Removes all characters before and including the last occurrence\n")
		.append("                                              of the string S.\n\n")
		.append("                                              S is a non blank string.\n\n")
		.append("                                              Example : RM_CHRS_BEFORE_LAST_INCL('|') '1234|56|78' -> '78'.\n\n\n\n")

		.append("RM_CHRS_BEFORE_LAST_INCL_IC(S)              - Removes all characters before and including the last\n")
		.append("                                              occurrence of the string S, ignoring the case of S.\n\n")
		.append("                                              S is a non blank string.\n\n")
		.append("                                              Example : RM_CHRS_BEFORE_LAST_INCL_IC('A') 'XYZ a 123a4' -> '4'.\n\n\n\n")

		.append("RM_CHRS_BETWEEN(S1,S2)                      - Removes all characters between and including S1 and S2 from\n")
		.append("                                              the current value.\n\n")
		.append("                                              If the current value does not contain both S1 and S2, then\n")
		.append("                                              no conversion occurs.\n\n")
		.append("                                              S1 and S2 must be different non blank string values.\n\n")
		.append("                                              Example : RM_CHRS_BETWEEN('[',']')  '[....]Hello[....]' -> 'Hello'.\n")
		.append("                                              Example : RM_CHRS_BETWEEN('((','))')  '((1).append(1))' -> ''.\n\n\n\n")

		.append("RM_CHRS_BETWEEN_IC(S1,S2)                   - Removes all characters between and including S1 and S2 from\n")
		.append("                                              the current value, ignoring the case of S1 and S2.\n\n")
		.append("                                              If the current value does not contain both S1 and S2 (ignoring\n")
		.append("                                              case), then no conversion occurs.\n\n")
		.append("                                              S1 and S2 must be different, non blank string values.\n\n")
		.append("                                              Example : RM_CHRS_BETWEEN_IC('AAA','BBB')  '123 aaa bbb' -> '123 '.\n")
		.append("                                              Example : RM_CHRS_BETWEEN_IC('((','))')  '((1).append(1))' -> ''.\n\n\n\n")

		.append("RM_CHRS_BETWEEN_EXCL(S1,S2)                 - Removes all characters between but excluding S1 and S2 from\n")
		.append("                                              the current value.\n\n")
		.append("                                              If the current value does not contain both S1 and S2, then\n")
		.append("                                              no conversion occurs.\n\n")
		.append("                                              S1 and S2 must be different non blank string values.\n\n")
		.append("                                              Example : RM_CHRS_BETWEEN('[',']')  '[....]Hello[....]' -> '[]Hello[]'.\n")
		.append("                                              Example : RM_CHRS_BETWEEN('((','))')  '((1).append(1))' -> '(())'.\n\n\n\n")

		.append("RM_CHRS_BETWEEN_EXCL_IC(S1,S2)              - Removes all characters between but exclusing S1 and S2 from\n")
		.append("                                              the current value, ignoring the case of S1 and S2.\n\n")
		.append("                                              If the current value does not contain both S1 and S2 (ignoring\n")
		.append("                                              case), then no conversion occurs.\n\n")
		.append("                                              S1 and S2 must be different, non blank string values.\n\n")
		.append("                                              Example : RM_CHRS_BETWEEN_IC('AAA','BBB')  '123 aaa bbb' -> '123 aaabbb'.\n")
		.append("                                              Example : RM_CHRS_BETWEEN_IC('((','))')  '((1).append(1))' -> '(())'.\n\n\n\n")

		.append("RM_CHRS_OUTSIDE(S1,S2)                      - Removes all characters not between the first occurrence of\n")
		.append("                                              S1 and the first occurrence of S2.\n\n")
		.append("                                              If the current value does not contain both S1 and S2, or\n")
		.append("                                              the first occurence of S2 is before the first occurrence of S1,\n")
		.append("                                              then no conversion occurs.\n\n")
		.append("                                              S1 and S2 must be different non blank string values.\n\n")
		.append("                                              Example : RM_CHRS_OUTSIDE('[',']')  'ABC [123] ABC' -> '[123]'.\n")
		.append("                                              Example : RM_CHRS_OUTSIDE('((','))')  '1).append(((1).append(1))).append(1' -> '((1).append(1))'.\n\n\n\n")

		.append("RM_CHRS_OUTSIDE_IC(S1,S2)                   - Removes all characters not between the first occurrence of\n")
		.append("                                              S1 and the first occurrence of S2, ignoring case.\n\n")
		.append("                                              If the current value does not contain both S1 and S2, or\n")
		.append("                                              the first occurence of S2 is before the first occurrence of S1,\n")
		.append("                                              then no conversion occurs.\n\n")
		.append("                                              S1 and S2 must be different non blank string values.\n\n")
		.append("                                              Example : RM_CHRS_OUTSIDE_IC('START','END')  'ABC START 123 end ABC'\n")
		.append("                                              ->        'START 123 end'.\n\n\n\n")

		.append("RM_CHRS_OUTSIDE_INCL(S1,S2)                 - Removes all characters not between the first occurrence of\n")
		.append("                                              S1 and the first occurrence of S2, including S1 and S2.\n\n")
		.append("                                              In other words, just leaves the characters between S1 and S2.\n\n")
		.append("                                              If the current value does not contain both S1 and S2, or\n")
		.append("                                              the first occurence of S2 is before the first occurrence of S1,\n")
		.append("                                              then no conversion occurs.\n\n")
		.append("                                              S1 and S2 must be different non blank string values.\n\n")
		.append("                                              Example : RM_CHRS_OUTSIDE_INCL('[',']')  'ABC [123] ABC' -> '123'.\n")
		.append("                                              Example : RM_CHRS_OUTSIDE_INCL('((','))')  '1).append(((1).append(1))).append(1' -> '1).append(1'.\n\n\n\n")

		.append("RM_CHRS_OUTSIDE_INCL_IC(S1,S2)              - Removes all characters not between the first occurrence of\n")
		.append("                                              S1 and the first occurrence of S2, ignoring case, including S1 and S2.\n\n")
		.append("                                              In other words, just leaves the characters between S1 and S2.\n\n")
		.append("                                              If the current value does not contain both S1 and S2, or\n")
		.append("                                              the first occurence of S2 is before the first occurrence of S1,\n")
		.append("                                              then no conversion occurs.\n\n")
		.append("                                              S1 and S2 must be different non blank string values.\n\n")
		.append("                                              Example : RM_CHRS_OUTSIDE_INCL_IC('START','END')  'ABC START 123 end ABC'\n")
		.append("                                              ->        ' 123 '.\n\n\n\n")


		.append("RM_CHRS_GT(C)                               - Removes all characters greater than the character in C.\n")
		.append("                                              C is a non blank character.\n\n")
		.append("                                              Example :   C = 'C', 'ABCDE' converts to 'ABC' .\n\n\n\n")


		.append("RM_CHRS_GT_ASC(N)                           - Removes all characters greater than the ASCII character number in N.\n")
		.append("                                              N >= 0, N < 256.\n\n")
		.append("                                              Example :   N = 66, 'ABCDE' converts to 'AB' .\n\n\n\n")


		.append("RM_CHRS_LT(C)                               - Removes all characters less than the ASCII character in C.\n")
		.append("                                              C is a non blank character.\n\n")
		.append("                                              Example :   C = 'C', 'ABCDE' converts to 'CDE' .\n\n\n\n")


		.append("RM_CHRS_LT_ASC(N)                           - Removes all characters less than the ASCII character number in N.\n")
		.append("                                              N >= 0, N < 256.\n\n")
		.append("                                              Example :   N = 66, 'ABCDE' converts to 'BCDE' .\n\n\n\n")


		.append("RM_CHRS_OS_AR(N1,N2)                        - Removes all characters outside of the ASCII range N1 to N2 inclusive.\n")
		.append("                                              N1 >= 0, N1 < 256,  N2 >= 0, N2 < 256.\n\n")
		.append("                                              Example :   N1 = 65, N2 = 66, 'ABCDE' converts to 'AB'.\n\n\n\n")


		.append("RM_CHRS_OS_R(C1,C2)                         - Removes all characters outside of the range C1 to C2.\n")
		.append("                                              C1 and C2 are non blank characters.\n\n")
		.append("                                              Example :   C1 = 'C', C2 = 'D', 'ABCDE' converts to 'CD' .\n\n\n\n")


		.append("RM_CHRS_R(C1,C2)                            - Removes all characters in the range C1 to C2 inclusive.\n")
		.append("                                              C1 and C2 are non blank characters.\n\n")
		.append("                                              Example :   C1 = 'C', C2 = 'D', 'ABCDE' converts to 'ABE' .\n\n\n\n")


		.append("RM_CONSONANTS()                             - Removes any consonant characters (of either case) from the value.\n\n")
		.append("                                              Example :   'Group' converts to 'ou'.\n\n\n\n")


		.append("RM_ENCLOSING_BRACKETS(S)                    - Removes any initial enclosing bracket characters.\n\n")
		.append("                                              Example :   RM_ENCLOSING_BRACKETS() '(+0.333)' converts to '+0.333' .\n\n\n\n")


		.append("RM_ENCLOSING_BRACKETS_RPT(S)                - Repeatedly removes any initial enclosing bracket character(s).\n\n")
		.append("                                              Example :   RM_ENCLOSING_BRACKETS_RPT() '(([-0.333]))' converts to '0.333' .\n\n\n\n")


		.append("RM_ENCLOSING_CHARS(S)                       - Removes the initial enclosing character(s) if they are one of the\n")
		.append("                                              characters in S.\n\n")
		.append("                                              Example :   RM_ENCLOSING_CHARS(' ') ' +0.333 ' converts to '+0.333' .\n\n\n\n")


		.append("RM_ENCLOSING_CHARS_IC(S)                    - Removes the initial enclosing character(s) if they are one of the\n")
		.append("                                              characters in S, regardless of case.\n\n")
		.append("                                              Example :   RM_ENCLOSING_CHARS_IC('AB') 'aba' converts to 'b' .\n\n\n\n")


		.append("RM_ENCLOSING_CHARS_RPT(S)                   - Repeatedly removes the initial enclosing character(s) if they are one of the\n")
		.append("                                              characters in S.\n\n")
		.append("                                              Example :   RM_ENCLOSING_CHARS_RPT('  ') '  -0.333  ' converts to '-0.333' .\n\n\n\n")


		.append("RM_ENCLOSING_CHARS_RPT_IC(S)                - Repeatedly removes the initial enclosing character(s) if they are one of the\n")
		.append("                                              characters in S, regardless of case.\n\n")
		.append("                                              Example :   RM_ENCLOSING_CHARS_RPT_IC('AB') 'abcba' converts to 'c' .\n\n\n\n")


		.append("RM_ENCLOSING_QUOTES(S)                      - Removes any initial enclosing quote characters.\n\n")
		.append("                                              Example :   RM_ENCLOSING_QUOTES() '\"+0.333\"' converts to '+0.333' .\n\n\n\n")


		.append("RM_ENCLOSING_QUOTES_RPT(S)                  - Repeatedly removes any initial enclosing quote character(s).\n\n")
		.append("                                              Example :   RM_ENCLOSING_BRACKETS_RPT() '\"\"-0.333\"\"' converts to '0.333' .\n\n\n\n")


		.append("RM_LEADING_CHARS(S)                         - Removes the initial leading character(s) if they are one of the\n")
		.append("                                              characters in S.\n\n")
		.append("                                              Example :   RM_LEADING_CHARS('0+') '+0.333' converts to '0.333' .\n\n\n\n")


		.append("RM_LEADING_CHARS_IC(S)                      - Removes the initial leading character(s) if they are one of the\n")
		.append("                                              characters in S, regardless of case.\n\n")
		.append("                                              Example :   RM_LEADING_CHARS_IC('AB') 'abc' converts to 'bc' .\n\n\n\n")


		.append("RM_LEADING_CHARS_RPT(S)                     - Repeatedly removes the initial leading character(s) if they are one of the\n")
		.append("                                              characters in S.\n\n")
		.append("                                              Example :   RM_LEADING_CHARS_RPT('0+') '+0.333' converts to '.333' .\n\n\n\n")


		.append("RM_LEADING_CHARS_RPT_IC(S)                  - Repeatedly removes the initial leading character(s) if they are one of the\n")
		.append("                                              characters in S, regardless of case.\n\n")
		.append("                                              Example :   RM_LEADING_CHARS_RPT_IC('AB') 'abc' converts to 'c' .\n\n\n\n")


		.append("RM_LEADING_PLUS_SIGN()                      - Removes any initial leading plus sign(s) '+'.\n\n")
		.append("                                              Example :   RM_LEADING_PLUS_SIGN() '+1.00' converts to '1.00' .\n\n\n\n")


		.append("RM_LEADING_ZEROS()                          - Removes any initial leading zeros.\n\n")
		.append("                                              Example :   RM_LEADING_ZEROS() '01.00' converts to '1.00' .\n\n\n\n")


		.append("RM_LTRS()                                   - Removes all alpha characters (A-z).\n\n")
		.append("                                              Example :   'c1A2t' to '12'.\n\n\n\n")


		.append("RM_LTRS_LOWER_CASE()                        - Removes all lower case alpha characters (a-z).\n\n")
		.append("                                              Example :   'c1A2t' to '1A2'.\n\n\n\n")


		.append("RM_LTRS_UPPER_CASE()                        - Removes all upper case alpha characters (A-Z).\n\n")
		.append("                                              Example :   'C1A2t' to '12t'.\n\n\n\n")


		.append("RM_NON_ALPHA_NUM()                          - Removes all non alpha-numerics (A-z, 0-9).\n\n")
		.append("                                              Example :   'c1A .,2t' converts to 'c1A2t'.\n\n\n\n")


		.append("RM_NON_LTRS()                               - Removes all non alphas !(A-z).\n\n")
		.append("                                              Example :   'c2A .,2t' converts to 'cAt'.\n\n\n\n")


		.append("RM_NON_NUMS()                               - Removes all non numerics !(0-9).\n\n")
		.append("                                              Example :   'c2A .,2t' converts to '22'.\n\n\n\n")


		.append("RM_NUMS()                                   - Removes all numeric characters (0-9).\n\n")
		.append("                                              Example :   'c1a2t'    converts to 'cat'.\n\n\n\n")


		.append("RM_PUNCT()                                  - Removes all punctuation characters.\n\n")
		.append("                                              Example :   'X,.;XXXX' converts to 'XXXXX' .\n\n\n\n")


		.append("RM_REGEXP(S1)                               - Removes the regular expression S1 in the current value if it exists.\n\n")
		.append("                                              Equivalent to REPL_REGEXP(S1, '').\n\n\n\n")

		.append("RM_REGEXP_IC(S1)                            - Removes the regular expression S1 in the current value if it exists,\n")
		.append("                                              regardless of case.\n\n")
		.append("                                              Equivalent to REPL_REGEXP_IC(S1, '').\n\n\n\n")

		.append("RM_REGEXP_ONCE(S1)                          - Removes the first instance of the regular expression S1 in the\n")
		.append("                                              current value, once only.\n\n")
		.append("                                              Equivalent to REPL_REGEXP_ONCE(S1,'')\n\n\n\n")

		.append("RM_REGEXP_ONCE_IC(S1)                       - Removes the first instance of the regular expression S1 in the\n")
		.append("                                              current value, once only, regardless of case.\n\n")
		.append("                                              Equivalent to REPL_REGEXP_ONCE_IC(S1,'')\n\n\n\n")
		
		.append("RM_SENTS_NUMBERS(N1,N2,...)                 - Removes sentences at sentence numbers N1, N2 etc.\n\n")
		.append("                                              This function removes sentences at sentence positions, regardless of the\n")
		.append("                                              actual sentence itself.\n\n")
		.append("                                              N1, N2 etc are whole numbers > 0.\n\n")
		.append("                                              Sentences are removed only if they exist at the specified positions.\n\n")
		.append("                                              Example : RM_SENTS_NUMBERS(1) 'The brown fox. The white cat.' -> 'The white cat.'.\n\n\n\n")

		.append("RM_SENTS_NUMBERS_RANGE(N1,N2)               - Removes words at word numbers in the range N1 -> N2.\n\n")
		.append("                                              This function removes words at word positions, regardless of the\n")
		.append("                                              actual word itself.\n\n")
		.append("                                              N1 and N2 are whole numbers > 0.\n\n")
		.append("                                              Words are removed only if they exist at the specified positions.\n\n")
		.append("                                              Example : RM_SENTS_NUMBERS_RANGE(1, 2)\n")
		.append("                                              'The sad fox. The happy cat. The dirty dog' ->\n")
		.append("                                              '.. The dirty dog'.\n\n\n\n")
		
		.append("RM_STRS(S1,...)                             - Removes all string S1, [...] . S1 (etc) are non blank strings.\n\n")
		.append("                                              Example :   S1 = 'STEVE', S2 = 'DAVE',\n")
		.append("                                                          'STEVE IS DAVE JONES' converts to ' IS  JONES' .\n\n\n\n")


		.append("RM_STRS_IC(S1,...)                          - Removes all strings S1, [...] ignoring case. S1 (etc) are non blank strings.\n\n")
		.append("                                              Example :   S1 = 'STEVE', S2 = 'DAVE',\n")
		.append("                                              'StEVE IS DaVe JONES' converts to ' IS  JONES' .\n\n\n\n")


		.append("RM_TRAILING_CHARS(S)                        - Removes the initial trailing character(s) if they are one of the\n")
		.append("                                              characters in S.\n\n")
		.append("                                              Example :   RM_TRAILING_CHARS(',.') 'Fox,.' converts to 'Fox.' .\n\n\n\n")


		.append("RM_TRAILING_CHARS_IC(S)                     - Removes the initial trailing character(s) if they are one of the\n")
		.append("                                              characters in S, regardless of case.\n\n")
		.append("                                              Example :   RM_TRAILING_CHARS_IC('AB') 'cba' converts to 'cb' .\n\n\n\n")


		.append("RM_TRAILING_CHARS_RPT(S)                    - Repeatedly removes the initial trailing character(s) if they are one of the\n")
		.append("                                              characters in S.\n\n")
		.append("                                              Example :   RM_TRAILING_CHARS_RPT(',.') 'Fox,.' converts to 'Fox' .\n\n\n\n")


		.append("RM_TRAILING_CHARS_RPT_IC(S)                 - Repeatedly removes the initial trailing character(s) if they are one of the\n")
		.append("                                              characters in S, regardless of case.\n\n")
		.append("                                              Example :   RM_TRAILING_CHARS_RPT_IC('AB') 'cba' converts to 'c' .\n\n\n\n")


		.append("RM_VOWELS()                                 - Removes any vowel characters (of either case) from the value.\n\n")
		.append("                                              Example :   'Group' converts to 'Grp'.\n\n\n\n")


		.append("RM_WRDS(S1,...)                             - Removes all words S1, [...] . S1 (etc) are non blank strings.\n\n")
		.append("                                              Example :   S1 = 'THE', S2 = 'AND',\n")
		.append("                                                          'THE DOG AND BONaNDTHe' converts to ' DOG  BONaNDTHe' .\n\n\n\n")

		.append("RM_WRDS_IC(S1,...)                          - Removes all words S1, [...] ... ignoring case.\n")
		.append("                                              S1 (etc) are non blank strings.\n\n")
		.append("                                              Example :   S1 = 'THE', S2 = 'AND',\n")
		.append("                                                          'ThE DOG AnD BONaNDTHe' converts to ' DOG  BONaNDTHe' .\n\n\n\n")
		
		.append("RM_WRDS_LOWER_CASE()                        - Removes all lower case words.\n")
		.append("                                              S1 (etc) are non blank strings.\n\n")
		.append("                                              Example :   'The dog is black' converts to 'The'.\n\n\n\n")

		.append("RM_WRDS_TITLE_CASE()                        - Removes all title case words.\n")
		.append("                                              S1 (etc) are non blank strings.\n\n")
		.append("                                              Example :   'The dog is black' converts to 'dog is black'.\n\n\n\n")
		
		.append("RM_WRDS_UPPER_CASE()                        - Removes all upper case words.\n")
		.append("                                              S1 (etc) are non blank strings.\n\n")
		.append("                                              Example :   'THE dog is black' converts to 'dog is black'.\n\n\n\n")

		
		.append("RM_WSPACE()                                 - Removes all white space characters.\n\n")
		.append("                                              Example :   'c a t'    converts to 'cat'.\n\n\n\n")

		.append("ROTATE_STRING()                             - Rotates a string one place to the right. That is to say that\n")
		.append("                                              the last character in the string is removed and replaced at the\n")
		.append("                                              front of the string.\n\n")
		.append("                                              Example : 'ABC' -> 'CAB'.\n\n\n\n")

		.append("ROTATE_STRING_LEFT()                        - Rotates a string one place to the left. That is to say that\n")
		.append("                                              the first character in the string is removed and replaced at the\n")
		.append("                                              end of the string.\n\n")
		.append("                                              Example : 'ABC' -> 'BCA'.\n\n\n\n")

		.append("ROTATE_STRING_RIGHT()                       - Rotates a string one place to the right. That is to say that\n")
		.append("                                              the last character in the string is removed and replaced at the\n")
		.append("                                              front of the string.\n\n")
		.append("                                              Example : 'ABC' -> 'CAB'.\n\n\n\n")
		
		.append("RPAD_TO(N,C)                                - Right pads the current value to length N with character C.\n\n")
		.append("                                              If the current value is already N or more characters long,\n")
		.append("                                              no conversion occurs.\n\n")
		.append("                                              Example RPAD(10, ' ') 'STEVE' -> 'STEVE     '.\n\n\n\n")

		.append("RTRIM()                                     - Removes any trailing space from the value.\n\n")
		.append("                                              Example RTRIM() 'STEVE  ' -> 'STEVE'.\n\n\n\n")

		.append("RTRIM_ZEROS()                               - Removes any trailing zeros from the value.\n\n")
		.append("                                              Example RTRIM_ZEROS() '100' -> '1'.\n\n\n\n")
		
		.append("SECONDS_TO_HOURS_MINUTES_AND_SECONDS()      - Converts the whole number value in seconds to the equivalent zero padded value\n")
		.append("                                              in hours, minutes and seconds, delimited by the separator character ':'.\n\n")
		.append("                                              Example :   3600 converts to 01:00:00, 3601 converts to 01:00:01.\n\n\n\n")

		.append("SECONDS_TO_MINUTES_AND_SECONDS()            - Converts the whole number value in seconds to the equivalent zero padded value\n")
		.append("                                              in minutes and seconds, delimited by the separator character ':'.\n\n")
		.append("                                              Example :   60 converts to 01:00, 61 converts to 01:01.\n\n\n\n")

		.append("SET_LENGTH(N,C)                             - Sets the length of the current value to N regardless of its current\n")
		.append("                                              length.\n\n")
		.append("                                              If the length of the current value is less than N, this function\n")
		.append("                                              right pads the value with the character in C.\n\n")
		.append("                                              If the length of the current value is greater than N, this function\n")
		.append("                                              truncates the value to length N.\n\n")
		.append("                                              If the length of the current value is equal to N, no action is taken.\n\n")
		.append("                                              Example : SET_LENGTH(3,'X') 'A' -> 'AXX'.\n")
		.append("                                              Example : SET_LENGTH(3,'X') 'AAAA' -> 'AAA'.\n")
		.append("                                              Example : SET_LENGTH(3,'X') 'AAA' -> 'AAA'.\n")

		.append("SHIFT_LEFT(N)                               - Bitwise shifts the bits in the current whole number N positions\n")
		.append("                                              to the left.\n\n")
		.append("                                              If the current value does not parse to a whole number then\n")
		.append("                                              no conversion occurs.\n\n\n\n")

		.append("SHIFT_RIGHT(N)                              - Bitwise shifts the bits in the current whole number N positions\n")
		.append("                                              to the right.\n\n")
		.append("                                              If the current value does not parse to a whole number then\n")
		.append("                                              no conversion occurs.\n\n\n\n")

		.append("SIGN(S1,S2)                                 - Converts a real number depending on its sign.\n\n")
		.append("                                              If the real number is negative, then the real number value\n")
		.append("                                              is converted to S1. If zero or positive, it is converted to S2.\n\n")

		.append("SQUEEZE()                                   - Removes any leading, trailing and any additional white space from the value.\n\n")
		.append("                                              Example SQUEEZE() '  BOB  GRAYSON ' -> 'BOB GRAYSON'.\n\n\n\n")
		
		.append("TO_CHR_REV()                                - Converts the value to its character reverse.\n\n")
		.append("                                              Example :   'The fox quick ..' converts to '.. kciuq xof ehT' .\n\n\n\n")


		.append("TO_CONSONANTS()                             - Converts the value to a string containing just its consonants.\n\n")
		.append("                                              Example :   'The fox quick ..' converts to 'Thfxqck' .\n\n\n\n")


		.append("TO_DMETAPHONE()                             - Converts the value to a string of one or more double metaphone codes,\n")
		.append("                                              each separated by a single space character.\n\n")
		.append("                                              Example :   'The fox quick ..' converts to '0 FKS KK' .\n\n\n\n")


		.append("TO_LENGTH()                                 - Converts the value to a string containing a single number denoting\n")
		.append("                                              the length of the value.\n\n")
		.append("                                              Example :   'The fox quick ..' converts to '16' .\n\n\n\n")


		.append("TO_METAPHONE()                              - Converts the value to a string of one or more metaphone codes,\n")
		.append("                                              each separated by a single space character.\n\n")
		.append("                                              Example :   'The fox quick ..' converts to '0 FKS KK' .\n\n\n\n")

		.append("TO_NUMS()                                   - Converts the value to a string containing a series of digits from the\n")
		.append("                                              original value. All non numeric characters are discarded, including\n")
		.append("                                              , - and .\n\n")
		.append("                                              Example :   'The1 fox 2quick ..' converts to '12' .\n\n\n\n")
		.append("                                              Example :   '-1, 2, 0.0' converts to '1200' .\n\n\n\n")

		.append("TO_RSOUNDEX()                               - Converts the value to a string of one or more reverse soundex codes,\n")
		.append("                                              each separated by a single space character.\n\n")
		.append("                                              Example :   'The fox quick ..' converts to 'E000 X200 K220' .\n\n\n\n")


		.append("TO_SOUNDEX()                                - Converts the value to a string of one or more soundex codes,\n")
		.append("                                              each separated by a single space character.\n\n")
		.append("                                              Example :   'The fox quick ..' converts to 'T000 F200 Q220' .\n\n\n\n")


		.append("TO_VOWELS()                                 - Converts the value to a string containing just its vowels.\n\n")
		.append("                                              Example :   'The fox quick ..' converts to 'eoui'.\n\n\n\n")


		.append("TO_WRD_CNT()                                - Converts the value to a string containing a single number denoting\n")
		.append("                                              the number of words in the value.\n\n")
		.append("                                              Example :   'The fox quick ..' converts to '3' .\n")


		.append("TO_WRD_REV()                                - Converts the value to its word reverse.\n\n")
		.append("                                              Example :   'The fox quick ..' converts to 'quick fox The' .\n\n")

		.append("TR(S,C)                                     - Converts all instances of all characters in S in the current value to\n")
		.append("                                              the character in C.\n\n")
		.append("                                              Case is sensitive.\n\n")
		.append("                                              Example : TR('ABC', 'X')   'Bad boy' -> 'Xad boy'\n\n\n\n")

		.append("TR_IC(S,C)                                  - Converts all instances of all characters in S in the current value to\n")
		.append("                                              the character in C.\n\n")
		.append("                                              Case is not sensitive.\n\n")
		.append("                                              Example : TR('ABC', 'X')   'Bad boy' -> 'XXd Xoy'\n\n\n\n")

		.append("TRIM()                                      - Removes any leading and trailing white space from the value.\n\n")
		.append("                                              Example TRIM() ' STEVE  ' -> 'STEVE'.\n\n\n\n")

		.append("TRIM_ZEROS()                                - Removes any leading and trailing zeros from the value.\n\n")
		.append("                                              Example TRIM_ZEROS() '0001000' -> '1'.\n\n\n\n")

		.append("TRUNCATE_TO(N)                              - If the current column value is longer than N characters, this function\n")
		.append("                                              truncates the value to its left-most N characters.\n\n")
		.append("                                              If the length of the current column value is <= N, then no conversion\n")
		.append("                                              occurs.\n\n")
		.append("                                              Example : TRUNCATE_TO(3) 'ABCDEF' -> 'ABC'.\n")
		.append("                                              Example : TRUNCATE_TO(3) 'AB' -> 'AB'.\n\n\n\n")

		.append("UNBRACKET_NEGATIVE_NUMBERS()                - Removes any surrounding bracket characters from negative numbers.\n")
		.append("                                              Example :   '(-1.00)' -> '-1.00'.\n\n\n\n")

		.append("UNBRACKET_NUMBERS()                         - Removes any surrounding bracket characters from numbers.\n")
		.append("                                              Example :   '(1.00)' -> '1.00'.\n\n\n\n")

		.append("UNFORMAT_NUMBERS()                          - Removes any group separating comma characters from a formatted number.\n\n")
		.append("                                              If the current field value does not parse to a real number (without\n")
		.append("                                              the commas), then no conversion occurs.\n\n")
		.append("                                              Example  9,999 -> 9999      -10,000,000.00 -> -10000000.00\n\n\n\n")

		.append("\n\n\n\n\n\n\n")
		.append("-----------------------\n")
		.append("Real Numbers (Rounding)\n")
		.append("-----------------------\n\n\n")
		.append("The conversion and matching of real numbers involves the use of the floating point and math libraries.\n")
		.append("Occasionally, rounding and representation errors are introduced. This means that although the values\n")
		.append("themselves are almost identical when compared numerically, they can be quite different when expressed\n")
		.append("as text.\n\n\n")
		.append("As an example, consider the numbers :-\n\n0.1     and     0.100000000000004\n\n")
		.append("They are very close numerically, though quite different when compared as text.\n\n")
		.append("In view of this, when converting and matching columns containing real numbers you might sometimes\n")
		.append("wish to use the conversion function :-\n\n")
		.append("REAL_RND_DP(N)")
		.append("\n\n")
		.append("as your final conversion function, with N set to an appropriate number.\n\n\n")
		.append("This will ensure the real numbers being compared are textually equivalent as well as being numerically\n")
		.append("equivalent - as shown below (where N is set to 3) :-\n\n\n")
		.append("REAL_RND_DP(3)         0.1                --> 0.100\n")
		.append("REAL_RND_DP(3)         0.100000000000004  --> 0.100\n\n")

		.append("\n\n\n\n\n")
		.append("---------------------\n")
		.append("Equivalents File Help\n")
		.append("---------------------\n\n\n")
		.append("Equivalents files are simple delimited text files that you can create to make custom conversions\n")
		.append("on your data prior to matching. A couple of sample equivalents files are provided in the\ndistribution.\n\n\n")
		.append("Simply choose the 'Edit Equivalents File' option from the Edit menu, to view or edit one.\n\n\n")
		.append("An equivalents file contains carriage return delimited records, with each record containing\n")
		.append("one or more fields delimited by the comma (,) character. \n\n\n")
		.append("All field values in the same record are deemed to be equivalent values in the matching process.\n\n\n")
		.append("For example, if your equivalents file contains the following records :-\n\n\n")
		.append("STEPHEN, STEVE, STEVEN, STEPHAN\n")
		.append("DAVID, DAVE\n\n\n")
		.append("All source file values for the selected (forename) column will be compared\n")
		.append("with all entries in the equivalents file. Thus values such as STEPHEN and STEVE\n") 
		.append("will be deemed as equivalents and the value 'STEVE' will be converted to 'STEPHEN'.\n\n\n")
		.append("All equivalents on a single line get converted to the FIRST value on the line.\n\n\n")
		.append("Hence 'STEVE' will be converted to 'STEPHEN' and 'DAVE' becomes 'DAVID'.")
		.append("\n\n\n\n\n\n\n")
		.append("---------------------------\n")
		.append("Rules For Equivalents Files\n")
		.append("---------------------------\n\n\n")
		.append("Equivalent files :-\n\n\n")
		.append("   *  Must contain only carriage return delimited text records.\n\n")
		.append("   *  Must have records consisting of comma (,) delimited fields.\n\n")
		.append("   *  Can have records with variable numbers of fields.\n\n")
		.append("   *  Leading and trailing white space is not significant when matching source file fields with\n")
		.append("      equivalents file fields.\n\n")
		.append("   *  As with source file values, white space WITHIN the individual equivalents file fields is significant.\n\n")
		.append("   *  Case IS Significant. Make sure that the case of values in the source file and in the\n")
		.append("      equivalents file are the same. If necessary, convert the source file field value with a\n")
		.append("      conversion function such as CASE_UPPER() or CASE_LOWER().\n\n")
		.append("   *  Can be used in three different types :-\n\n\n\n")
		.append("      1. As Whole String Equivalents - EQUIVS_FILE_WSE(F),\n\n")
		.append("      2. As Partial String Equivalents - EQUIVS_FILE_PSE(F),\n\n")
		.append("      3. As Word Equivalents - EQUIVS_FILE_WE(F).\n\n\n\n")
		.append("When used as Whole String Equivalents, the whole field value from the source file is compared\n")
		.append("with each equivalent entry in the equivalents file. Where a match is found, the source file\n")
		.append("field value is converted to the entry in the FIRST field of the matching record in the\n")
		.append("equivalents file.\n\n\n")
		.append("Example : \n\n")
		.append("Equivs file entry :- 'ROBERT GRAYSON', 'BOB GRAYSON', 'ROB GRAYSON', 'ROBBIE GRAYSON'\n")
		.append("Source file value :- 'BOB GRAYSON'\n")
		.append("Result            :- 'ROBERT GRAYSON'.\n\n\n")
		.append("When used as Partial String Equivalents, the field value from the source file is compared\n")
		.append("with each equivalent entry in the equivalents file. Where any part(s) of the source file value\n")
		.append("is found to match the whole equivalents field value, the source file field value is converted\n")
		.append("so that the partially matching portion(s) of the source file value are replaced with the FIRST\n")
		.append("entry in the matching equivalents file record.\n\n\n")
		.append("Example : \n\n")
		.append("Equivs file entry :- 'EPHE', 'EVE', 'EPHA'\n")
		.append("Source file value :- 'STEVEN'\n")
		.append("Result            :- 'STEPHEN'.\n\n\n")
		.append("When used as Word Equivalents, the field value from the source file is compared with each\n")
		.append("equivalent entry in the equivalents file. Where any distinct word(s) contained in the source\n")
		.append("file value are found to match the whole equivalents field value, the source code field value is converted\n")
		.append("so that the matching word(s) in the source file value are replaced with the whole first in the\n")
		.append("matching equivalents file record.\n\n\n")
		.append("Example : \n\n")
		.append("Equivs file entry :- 'ROBERT', 'BOB', 'ROB', 'ROBBIE'\n")
		.append("Source file value :- 'BOB GRAYSON'\n")
		.append("Result            :- 'ROBERT GRAYSON'.\n\n\n");

		// toString copies the buffer's characters into a new immutable String, which goes to the
		// caller while the local buffer is dropped. As the text is rebuilt from scratch on every
		// call, callers that need it often may hold on to the returned String instead of calling
		// again.
		return buf.toString();

	}

}
