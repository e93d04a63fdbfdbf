/*
 * Checks the column conversion functions against a fixed table of expected results and builds a
 * readable report of the run. The test method takes each table row, which holds a function-call
 * string, an input and an expected output. It first passes the function text to
 * ColumnConversionFunctions.isArgumentsCountAndTypeCorrect and, if that accepts it, calls
 * convertField, then compares the returned text with the expected text. Every outcome is appended
 * to one static StringBuffer, which callers read through the getter after test returns. Progress
 * and cancellation are exchanged with FindDuplicatesUI once per row, and the inTest flag is set
 * before the first row.
 */
package com.cydario.fd.functions;

import com.cydario.bosscat.BossCatSleep;
import com.cydario.fd.ui.dialogs.FindDuplicatesUI;

/**
 * Holds only static members, so a run needs no instance and the report lives in class-level state.
 * Every call to test and every caller of the getter or initialiser works on the same
 * testResultsInfoStringBuffer field. The order that matters is test first, then
 * getTestResultsInfoStringBuffer to read the report. Calling initialiseTestResultsInfoStringBuffer
 * afterwards empties what later reads return, and a later test call installs a fresh buffer of its
 * own whatever was there before.
 */
public class ColumnConversionFunctionsTest {

    /**
     * Runs every column conversion function against its expected output and records the results.
     */
    public static void test() {

        // Sets the static inTest flag to true before the table is built or any row is converted,
        // so any code that consults the flag during the convertField calls below already sees
        // true. The flag keeps that value after the loop finishes and after an early return on
        // cancellation, until a caller passes false to setInTest.
        ColumnConversionFunctionsTest.setInTest(true);
        // Replaces the shared buffer with a new one holding only the report heading, its dashed
        // underline and blank lines. Because a new object is installed rather than the old one
        // cleared, text from an earlier run or from other callers is dropped from the report. A
        // reference to the old buffer obtained earlier through the getter keeps its old content
        // and never sees this run. Every append below goes through the getter, so all of them land
        // in this new buffer.
        ColumnConversionFunctionsTest.setTestResultsInfoStringBuffer(new StringBuffer("\n\nTest Of Internal Column Conversion Functions\n--------------------------------------------\n\n"));

        /*  Function to Test,                           Input,                                      Expected Output]*/
        Object tests[][] = {
            {"APPEND('xxx')",                                                   "ABC",                                                      "ABCxxx"},
            {"APPEND_IF_NOT_PRESENT('xxx')",                                    "ABC",                                                      "ABCxxx"},
            {"APPEND_IF_NOT_PRESENT('xxx')",                                    "ABCxxx",                                                   "ABCxxx"},
            {"APPEND_IF_NOT_PRESENT_IC('xxx')",                                 "ABC",                                                      "ABCxxx"},
            {"APPEND_IF_NOT_PRESENT_IC('xxx')",                                 "ABCXXX",                                                   "ABCXXX"},
            
            {"BIT_AND(1)",                                                      "3",                                                      "1"},
            {"BIT_NOT()",                                                       "1",                                                      "0"},
            {"BIT_OR(1)",                                                       "8",                                                      "9"},
            {"BIT_SET(1)",                                                      "0",                                                      "1"},
            {"BIT_SET(3)",                                                      "0",                                                      "4"},
            {"BIT_SET(3)",                                                      "8",                                                      "12"},
            {"BIT_UNSET(1)",                                                    "1",                                                      "0"},
            {"BIT_UNSET(2)",                                                    "7",                                                      "5"},
            {"BIT_XOR(2)",                                                      "8",                                                      "10"},

            {"BASE_X_TO_BASE_Y(10, 16)",                                        "255",                                                      "FF"},
            {"BASE_X_TO_BASE_Y(16, 10)",                                        "FF",                                                       "255"},

            {"BRACKET_NEGATIVE_NUMBERS()",                                      "-10.00",                                                   "(-10.00)"},
            {"BRACKET_NEGATIVE_NUMBERS()",                                      "10.00",                                                    "10.00"},

            {"CASE_LOWER()",                                                    "ABC .,",                                                   "abc .,"},
            {"CASE_LOWER()",                                                    "abc .,",                                                   "abc .,"},
            {"CASE_SENTENCE()",                                                 "the quick brown. the QUICK BROWN",                         "The quick brown. The quick brown"},
            {"CASE_TITLE()",                                                    "the FOx Jumped Over THE lazy dOg. another sentence.",      "The Fox Jumped Over The Lazy Dog. Another Sentence."},
            {"CASE_UPPER()",                                                    "the quick brown. the QUICK BROWN",                         "THE QUICK BROWN. THE QUICK BROWN"},

            {"CHARS_AT(1, 2)",                                                  "ABC",                                                      "AB"},
            {"CHARS_AT(1, 2, 3, 4)",                                            "ABC",                                                      "ABC"},
            {"CHARS_AT(7,8)",                                                   "ABC",                                                      ""},

            {"CHARS_NOT_AT(1, 2)",                                              "ABC",                                                      "C"},
            {"CHARS_NOT_AT(1, 2, 3, 4)",                                        "ABC",                                                      ""},
            {"CHARS_NOT_AT(7,8)",                                               "ABC",                                                      "ABC"},
    
            {"DATE_FORMAT_CHANGE('dd-MM-yyyy HH:mm:ss.SSSSSS','yyyy-MM-dd HH:mm:ss.SSSSSS')", "30-06-1987 10:27:25.000000",             "1987-06-30 10:27:25.000000"},
            {"DATE_FORMAT_CHANGE('dd-MM-yyyy HH:mm:ss','yyyy-MM-dd')",                        "30-06-1987 10:27:25",                     "1987-06-30"},
            {"DATE_FORMAT_CHANGE('dd-MM-yyyy','yyyy-MM-dd HH:mm:ss.SSSSSS')",                 "30-06-1987",                              "1987-06-30 00:00:00.000000"},
            
            {"DATE_PART_ISOLATE(YEAR,'dd-MM-yyyy')", 	                        "30-06-1906",                                               "1906"},
            {"DATE_PART_ISOLATE(MINUTE,'dd-MM-yyyy HH:mm:ss')",                 "30-06-1906 23:01:00",                                      "1"},
            {"DATE_PART_ISOLATE(DAY,'dd-MM-yyyy')", 	                        "30-06-1906",                                               "30"},

            {"DATE_PART_SET(YEAR,'dd-MM-yyyy', 2000)", 	                        "30-06-1906",                                               "30-06-2000"},
            {"DATE_PART_SET(MINUTE,'dd-MM-yyyy HH:mm:ss', 10)", 	            "30-06-1906 23:00:00",                                      "30-06-1906 23:10:00"},
            
            {"DATE_ROUND_FRM_DOWN_TO_CENTURY('dd-MM-yyyy HH:mm:ss')",           "30-06-1906 23:00:00",                                      "01-01-1900 00:00:00"},
            {"DATE_ROUND_FRM_DOWN_TO_DAY('dd-MM-yyyy HH:mm:ss')",               "30-06-1906 23:00:00",                                      "30-06-1906 00:00:00"},
            {"DATE_ROUND_FRM_DOWN_TO_DECADE('dd-MM-yyyy HH:mm:ss')",            "30-06-1906 23:00:00",                                      "01-01-1900 00:00:00"},
            {"DATE_ROUND_FRM_DOWN_TO_HALF_YEAR('dd-MM-yyyy HH:mm:ss')", 	    "30-06-1906 23:00:00",                                      "01-01-1906 00:00:00"},
            {"DATE_ROUND_FRM_DOWN_TO_HOUR('dd-MM-yyyy HH:mm:ss')", 	            "30-06-1906 23:00:00",                                      "30-06-1906 23:00:00"},
            {"DATE_ROUND_FRM_DOWN_TO_MILLENIUM('dd-MM-yyyy HH:mm:ss')", 	    "30-06-1906 23:00:00",                                      "01-01-1000 00:00:00"},
            {"DATE_ROUND_FRM_DOWN_TO_MINUTE('dd-MM-yyyy HH:mm:ss')", 	        "30-06-1906 23:00:00",                                      "30-06-1906 23:00:00"},
            {"DATE_ROUND_FRM_DOWN_TO_MONTH('dd-MM-yyyy HH:mm:ss')", 	        "30-06-1906 23:00:00",                                      "01-06-1906 00:00:00"},
            {"DATE_ROUND_FRM_DOWN_TO_QUARTER('dd-MM-yyyy HH:mm:ss')", 	        "30-06-1906 23:00:00",                                      "01-04-1906 00:00:00"},
            {"DATE_ROUND_FRM_DOWN_TO_SECOND('dd-MM-yyyy HH:mm:ss')",            "30-06-1906 23:00:00",                                      "30-06-1906 23:00:00"},
            {"DATE_ROUND_FRM_DOWN_TO_WEEK('dd-MM-yyyy HH:mm:ss')", 	            "30-06-1906 23:00:00",                                      "28-06-1906 00:00:00"},
            {"DATE_ROUND_FRM_DOWN_TO_YEAR('dd-MM-yyyy HH:mm:ss')", 	            "30-06-1906 23:00:00",                                      "01-01-1906 00:00:00"},
            {"DATE_ROUND_FRM_TO_CENTURY('dd-MM-yyyy HH:mm:ss')", 	            "30-06-1906 23:00:00",                                      "01-01-1900 00:00:00"},
            {"DATE_ROUND_FRM_TO_DAY('dd-MM-yyyy HH:mm:ss')", 	                "30-06-1906 23:00:00",                                      "01-07-1906 00:00:00"},
            {"DATE_ROUND_FRM_TO_DECADE('dd-MM-yyyy HH:mm:ss')", 	            "30-06-1906 23:00:00",                                      "01-01-1910 00:00:00"},
            {"DATE_ROUND_FRM_TO_HALF_YEAR('dd-MM-yyyy HH:mm:ss')", 	            "30-06-1906 23:00:00",                                      "01-07-1906 00:00:00"},
            {"DATE_ROUND_FRM_TO_HOUR('dd-MM-yyyy HH:mm:ss')", 	                "30-06-1906 23:00:00",                                      "30-06-1906 23:00:00"},
            {"DATE_ROUND_FRM_TO_MILLENIUM('dd-MM-yyyy HH:mm:ss')", 	            "30-06-1906 23:00:00",                                      "01-01-2000 00:00:00"},
            {"DATE_ROUND_FRM_TO_MINUTE('dd-MM-yyyy HH:mm:ss')", 	            "30-06-1906 23:00:00",                                      "30-06-1906 23:00:00"},
            {"DATE_ROUND_FRM_TO_MONTH('dd-MM-yyyy HH:mm:ss')", 	                "30-06-1906 23:00:00",                                      "01-07-1906 00:00:00"},
            {"DATE_ROUND_FRM_TO_QUARTER('dd-MM-yyyy HH:mm:ss')", 	            "30-06-1906 23:00:00",                                      "01-07-1906 00:00:00"},
            {"DATE_ROUND_FRM_TO_SECOND('dd-MM-yyyy HH:mm:ss')", 	            "30-06-1906 23:00:00",                                      "30-06-1906 23:00:00"},
            {"DATE_ROUND_FRM_TO_WEEK('dd-MM-yyyy HH:mm:ss')", 	                "30-06-1906 23:00:00",                                      "03-07-1906 00:00:00"},
            {"DATE_ROUND_FRM_TO_YEAR('dd-MM-yyyy HH:mm:ss')", 	                "30-06-1906 23:00:00",                                      "01-01-1906 00:00:00"},
            {"DATE_ROUND_FRM_UP_TO_CENTURY('dd-MM-yyyy HH:mm:ss')", 	        "30-06-1906 23:00:00",                                      "01-01-2000 00:00:00"},
            {"DATE_ROUND_FRM_UP_TO_DAY('dd-MM-yyyy HH:mm:ss')", 	            "30-06-1906 23:00:00",                                      "01-07-1906 00:00:00"},
            {"DATE_ROUND_FRM_UP_TO_DECADE('dd-MM-yyyy HH:mm:ss')", 	            "30-06-1906 23:00:00",                                      "01-01-1910 00:00:00"},
            {"DATE_ROUND_FRM_UP_TO_HALF_YEAR('dd-MM-yyyy HH:mm:ss')", 	        "30-06-1906 23:00:00",                                      "01-07-1906 00:00:00"},
            {"DATE_ROUND_FRM_UP_TO_HOUR('dd-MM-yyyy HH:mm:ss')", 	            "30-06-1906 23:00:00",                                      "30-06-1906 23:00:00"},
            {"DATE_ROUND_FRM_UP_TO_MILLENIUM('dd-MM-yyyy HH:mm:ss')", 	        "30-06-1906 23:00:00",                                      "01-01-2000 00:00:00"},
            {"DATE_ROUND_FRM_UP_TO_MINUTE('dd-MM-yyyy HH:mm:ss')", 	            "30-06-1906 23:00:00",                                      "30-06-1906 23:00:00"},
            {"DATE_ROUND_FRM_UP_TO_MONTH('dd-MM-yyyy HH:mm:ss')", 	            "30-06-1906 23:00:00",                                      "01-07-1906 00:00:00"},
            {"DATE_ROUND_FRM_UP_TO_QUARTER('dd-MM-yyyy HH:mm:ss')", 	        "30-06-1906 23:00:00",                                      "01-07-1906 00:00:00"},
            {"DATE_ROUND_FRM_UP_TO_SECOND('dd-MM-yyyy HH:mm:ss')", 	            "30-06-1906 23:00:00",                                      "30-06-1906 23:00:00"},
            {"DATE_ROUND_FRM_UP_TO_WEEK('dd-MM-yyyy HH:mm:ss')", 	            "30-06-1906 23:00:00",                                      "03-07-1906 00:00:00"},
            {"DATE_ROUND_FRM_UP_TO_YEAR('dd-MM-yyyy HH:mm:ss')", 	            "30-06-1906 23:00:00",                                      "01-01-1907 00:00:00"},
            {"DATE_ROUND_DOWN_TO_CENTURY()",                                    "30-06-1906 23:00:00",                                      "01-01-1900 00:00:00"},
            {"DATE_ROUND_DOWN_TO_DAY()",                                        "30-06-1906 23:00:00",                                      "30-06-1906 00:00:00"},
            {"DATE_ROUND_DOWN_TO_DECADE()",                                     "30-06-1906 23:00:00",                                      "01-01-1900 00:00:00"},
            {"DATE_ROUND_DOWN_TO_HALF_YEAR()", 	                                "30-06-1906 23:00:00",                                      "01-01-1906 00:00:00"},
            {"DATE_ROUND_DOWN_TO_HOUR()", 	                                    "30-06-1906 23:00:00",                                      "30-06-1906 23:00:00"},
            {"DATE_ROUND_DOWN_TO_MILLENIUM()", 	                                "30-06-1906 23:00:00",                                      "01-01-1000 00:00:00"},
            {"DATE_ROUND_DOWN_TO_MINUTE()", 	                                "30-06-1906 23:00:00",                                      "30-06-1906 23:00:00"},
            {"DATE_ROUND_DOWN_TO_MONTH()", 	                                    "30-06-1906 23:00:00",                                      "01-06-1906 00:00:00"},
            {"DATE_ROUND_DOWN_TO_QUARTER()", 	                                "30-06-1906 23:00:00",                                      "01-04-1906 00:00:00"},
            {"DATE_ROUND_DOWN_TO_SECOND()",                                     "30-06-1906 23:00:00",                                      "30-06-1906 23:00:00"},
            {"DATE_ROUND_DOWN_TO_WEEK()", 	                                    "30-06-1906 23:00:00",                                      "28-06-1906 00:00:00"},
            {"DATE_ROUND_DOWN_TO_YEAR()", 	                                    "30-06-1906 23:00:00",                                      "01-01-1906 00:00:00"},
            {"DATE_ROUND_TO_CENTURY()", 	                                    "30-06-1906 23:00:00",                                      "01-01-1900 00:00:00"},
            {"DATE_ROUND_TO_DAY()", 	                                        "30-06-1906 23:00:00",                                      "01-07-1906 00:00:00"},
            {"DATE_ROUND_TO_DECADE()", 	                                        "30-06-1906 23:00:00",                                      "01-01-1910 00:00:00"},
            {"DATE_ROUND_TO_HALF_YEAR()", 	                                    "30-06-1906 23:00:00",                                      "01-07-1906 00:00:00"},
            {"DATE_ROUND_TO_HOUR()", 	                                        "30-06-1906 23:00:00",                                      "30-06-1906 23:00:00"},
            {"DATE_ROUND_TO_MILLENIUM()", 	                                    "30-06-1906 23:00:00",                                      "01-01-2000 00:00:00"},
            {"DATE_ROUND_TO_MINUTE()", 	                                        "30-06-1906 23:00:00",                                      "30-06-1906 23:00:00"},
            {"DATE_ROUND_TO_MONTH()", 	                                        "30-06-1906 23:00:00",                                      "01-07-1906 00:00:00"},
            {"DATE_ROUND_TO_QUARTER()", 	                                    "30-06-1906 23:00:00",                                      "01-07-1906 00:00:00"},
            {"DATE_ROUND_TO_SECOND()", 	                                        "30-06-1906 23:00:00",                                      "30-06-1906 23:00:00"},
            {"DATE_ROUND_TO_WEEK()", 	                                        "30-06-1906 23:00:00",                                      "03-07-1906 00:00:00"},
            {"DATE_ROUND_TO_YEAR()", 	                                        "30-06-1906 23:00:00",                                      "01-01-1906 00:00:00"},
            {"DATE_ROUND_UP_TO_CENTURY()", 	                                    "30-06-1906 23:00:00",                                      "01-01-2000 00:00:00"},
            {"DATE_ROUND_UP_TO_DAY()", 	                                        "30-06-1906 23:00:00",                                      "01-07-1906 00:00:00"},
            {"DATE_ROUND_UP_TO_DECADE()", 	                                    "30-06-1906 23:00:00",                                      "01-01-1910 00:00:00"},
            {"DATE_ROUND_UP_TO_HALF_YEAR()", 	                                "30-06-1906 23:00:00",                                      "01-07-1906 00:00:00"},
            {"DATE_ROUND_UP_TO_HOUR()", 	                                    "30-06-1906 23:00:00",                                      "30-06-1906 23:00:00"},
            {"DATE_ROUND_UP_TO_MILLENIUM()", 	                                "30-06-1906 23:00:00",                                      "01-01-2000 00:00:00"},
            {"DATE_ROUND_UP_TO_MINUTE()", 	                                    "30-06-1906 23:00:00",                                      "30-06-1906 23:00:00"},
            {"DATE_ROUND_UP_TO_MONTH()", 	                                    "30-06-1906 23:00:00",                                      "01-07-1906 00:00:00"},
            {"DATE_ROUND_UP_TO_QUARTER()", 	                                    "30-06-1906 23:00:00",                                      "01-07-1906 00:00:00"},
            {"DATE_ROUND_UP_TO_SECOND()", 	                                    "30-06-1906 23:00:00",                                      "30-06-1906 23:00:00"},
            {"DATE_ROUND_UP_TO_WEEK()", 	                                    "30-06-1906 23:00:00",                                      "03-07-1906 00:00:00"},
            {"DATE_ROUND_UP_TO_YEAR()", 	                                    "30-06-1906 23:00:00",                                      "01-01-1907 00:00:00"},
            
            {"DELETE_AT(1, 2)",                                                 "ABC",                                                      "C"},
            {"DELETE_AT(2, 2)",                                                 "ABC",                                                      "A"},
            {"DELETE_AT(1, 3)",                                                 "ABC",                                                      ""},
            {"DELETE_AT(3, 3)",                                                 "ABC",                                                      "AB"},
            {"DELETE_AT(4, 3)",                                                 "ABC",                                                      "ABC"},
            
            {"ENCLOSE_WITHIN_DOUBLE_QUOTES()",                                  "1",                                                        "\"1\""},
            {"ENCLOSE_WITHIN_SINGLE_QUOTES()",                                  "1",                                                        "'1'"},
            {"ENCLOSE_WITHIN_CHARS([,])",                                       "1",                                                        "[1]"},
            
            {"EQUIVS_FILE_PSE('EquivalentsFiles/PersonNames_English.txt')", 	"DAVE",                                                     "DAVID"},
            {"EQUIVS_FILE_WE('EquivalentsFiles/PersonNames_English.txt')", 	        "DAVE",                                                     "DAVID"},
            {"EQUIVS_FILE_WSE('EquivalentsFiles/PersonNames_English.txt')", 	"DAVE",                                                     "DAVID"},

            {"EXPAND_NUMBERS_WITH_SCIENTIFIC_NOTATION()",                       "5.787037037E-4",                                           "0.0005787037037"},
            
            {"FLIP_NEGATIVE()",                                                 "1",                                                        "-1"},
            {"FLIP_NEGATIVE()",                                                 "1.01",                                                     "-1.01"},
            {"FLIP_NEGATIVE()",                                                 "-1",                                                       "-1"},

            {"FLIP_POSITIVE()",                                                 "1",                                                        "1"},
            {"FLIP_POSITIVE()",                                                 "-1",                                                       "1"},
            {"FLIP_POSITIVE()",                                                 "-1.01",                                                    "1.01"},
            
            {"FORMAT_NUMBERS()",                                                "1000",                                                     "1,000"},
            {"FORMAT_NUMBERS()",                                                "1000000",                                                  "1,000,000"},
            {"FORMAT_NUMBERS()",                                                "10000",                                                    "10,000"},
            {"FORMAT_NUMBERS()",                                                "-10000",                                                   "-10,000"},
            {"FORMAT_NUMBERS()",                                                "100",                                                      "100"},
            {"FORMAT_NUMBERS()",                                                "-100",                                                     "-100"},
            {"FORMAT_NUMBERS()",                                                "100000",                                                   "100,000"},
            {"FORMAT_NUMBERS()",                                                "-100000",                                                  "-100,000"},
            {"FORMAT_NUMBERS()",                                                "-1000",                                                    "-1,000"},
            {"FORMAT_NUMBERS()",                                                "-1000000",                                                 "-1,000,000"},
            {"FORMAT_NUMBERS()",                                                "1000.9999",                                                "1,000.9999"},
            {"FORMAT_NUMBERS()",                                                "1000000.9999",                                             "1,000,000.9999"},
            {"FORMAT_NUMBERS()",                                                "-1000.9999",                                               "-1,000.9999"},
            {"FORMAT_NUMBERS()",                                                "-1000000.9999",                                            "-1,000,000.9999"},

            {"HH_MM_SS_TO_MM_SS()",                                             "01:01:01",                                                 "61:01"},

            {"INT_ABS()",                                                       "-1",                                                       "1"},
            {"INT_ABS()",                                                       "0",                                                        "0"},
            {"INT_ADD(5)",                                                      "5",                                                        "10"},
            {"INT_ADD(-5)",                                                     "5",                                                        "0"},
            {"INT_DIV(5)",                                                      "10",                                                       "2"},
            {"INT_DIV(9)",                                                      "100",                                                      "11"},
            {"INT_MAX(5)",                                                      "1",                                                        "5"},
            {"INT_MAX(10)",                                                     "-11",                                                      "10"},
            {"INT_MIN(1)",                                                      "5",                                                        "1"},
            {"INT_MIN(1)",                                                      "0",                                                        "0"},
            {"INT_MOD(3)",                                                      "10",                                                       "1"},
            {"INT_MOD(11)",                                                     "24",                                                       "2"},
            {"INT_MULT(10)",                                                    "9",                                                        "90"},
            {"INT_MULT(-8)",                                                    "9",                                                        "-72"},
            {"INT_RND_DN_DIV(3)",                                               "10",                                                       "9"},
            {"INT_RND_DN_DIV(5)",                                               "10",                                                       "10"},
            {"INT_RND_UP_DIV(5)",                                               "21",                                                       "25"},
            {"INT_RND_UP_DIV(5)",                                               "20",                                                       "20"},
            {"INT_SUB(10)",                                                     "10",                                                       "0"},
            {"INT_SUB(-10)",                                                    "10",                                                       "20"},
            
            {"ISOLATE_CHRS(X)",                                                 " XXXXX",                                                   " X X X X X"},
            {"ISOLATE_CHRS('XY')",                                              " XXXXX",                                                   " X X X X X"},

            {"JOIN_CHRS(X)",                                                    " X X X X X ",                                              "XXXXX"},
            {"JOIN_CHRS('XY')",                                                 " X X X X X ",                                              "XXXXX"},
            
            {"LEFT(2)",                                                         "ABCDE",                                                    "AB"},
            {"LEFT(99)",                                                        "ABCDE",                                                    "ABCDE"},
            {"LPAD_TO(10, 'X')",                                                "ABCDE",                                                    "XXXXXABCDE"},
            {"LPAD_TO(5, 'X')",                                                 "ABCDE",                                                    "ABCDE"},
            {"LPAD_TO(5, '1')",                                                 "ABCDE",                                                    "ABCDE"},
            {"LTRIM()",                                                         "  ABCDE ",                                                 "ABCDE "},
            {"LTRIM()",                                                         "  A ",                                                     "A "},
            {"LTRIM()",                                                         "   ",                                                      ""},
            {"LTRIM_ZEROS()",                                                   "001",                                                      "1"},
            {"LTRIM_ZEROS()",                                                   " 000 ",                                                    " 000 "},
            {"LTRIM_ZEROS()",                                                   "0000",                                                     ""},
            
            {"MAX('DDDD')",                                                     "XXXXX",                                                    "XXXXX"},
            {"MAX('ZZZZZ')",                                                    "XXXXX",                                                    "ZZZZZ"},
            {"MID(2,3)",                                                        "ABCDE",                                                    "BC"},
            {"MID(1,10)",                                                       "ABCDE",                                                    "ABCDE"},
            {"MIN(A)",                                                          "XXXXX",                                                    "A"},
            {"MIN('B')",                                                        "AA",                                                       "AA"},
            {"MINUTES_TO_HOURS_AND_MINUTES()",                                  "60",                                                       "01:00"},
            {"MINUTES_TO_HOURS_AND_MINUTES()",                                  "61",                                                       "01:01"},
            {"MINUTES_TO_HOURS_AND_MINUTES()",                                  "59",                                                       "00:59"},
            {"MM_SS_TO_HH_MM_SS()",                                             "61:01",                                                    "01:01:01"},
            
            {"NC()",                                                            "XXXXX",                                                    "XXXXX"},
            {"NO_CONV()",                                                       "XXXXX",                                                    "XXXXX"},
            {"NO_CONVERSION()",                                                 "XXXXX",                                                    "XXXXX"},

            {"PREPEND(YY_)",                                                    "XXXXX",                                                    "YY_XXXXX"},
            {"PREPEND_IF_NOT_PRESENT(YY_)",                                     "XXXXX",                                                    "YY_XXXXX"},
            {"PREPEND_IF_NOT_PRESENT(YY_)",                                     "YY_XXXXX",                                                 "YY_XXXXX"},
            {"PREPEND_IF_NOT_PRESENT_IC(YY_)",                                  "XXXXX",                                                    "YY_XXXXX"},
            {"PREPEND_IF_NOT_PRESENT_IC(YY_)",                                  "yy_XXXXX",                                                 "yy_XXXXX"},
            
            {"REAL_ABS()",                                                      "-1.01",                                                    "1.01"},
            {"REAL_ACOS()",                                                     "1.0",                                                      "0.0"},
            {"REAL_ADD(0.1)",                                                   "0.1",                                                      "0.2"},
            {"REAL_ADD(0.3)",                                                   "0.3",                                                      "0.6"},
            {"REAL_ADD(0.4)",                                                   "0.5",                                                      "0.9"},
            {"REAL_ADD(1.21)",                                                  "1.21",                                                     "2.42"},
            {"REAL_ADD(-0.2)",                                                  "0.1",                                                      "-0.1"},
            {"REAL_ADD(0.2)",                                                   "0.2",                                                      "0.4"},
            {"REAL_ASIN()",                                                     "1.0",                                                      "1.5707963267948966"},
            {"REAL_ATAN()",                                                     "1.0",                                                      "0.7853981633974483"},
            {"REAL_CBRT()",                                                     "27.0",                                                     "3.0"},
            {"REAL_CEIL()",                                                     "0.999",                                                    "1.0"},
            {"REAL_COS()",                                                      "1.0",                                                      "0.5403023058681398"},
            {"REAL_DIV(3)",                                                     "27.0",                                                     "9.0"},
            {"REAL_EXP()",                                                      "2",                                                        "7.38905609893065"},
            {"REAL_FLOOR()",                                                    "1.01111",                                                  "1.0"},
            {"REAL_HCOS()",                                                     "1.0",                                                      "1.543080634815244"},
            {"REAL_HSIN()",                                                     "1.0",                                                      "1.1752011936438014"},
            {"REAL_HTAN()",                                                     "1.0",                                                      "0.7615941559557649"},
            {"REAL_LOG()",                                                      "1.0",                                                      "0.0"},
            {"REAL_LOG10()",                                                    "1.0",                                                      "0.0"},
            {"REAL_LOG1P()",                                                    "1.0",                                                      "0.6931471805599453"},
            {"REAL_MAX(10.0)",                                                  "0.01",                                                     "10.0"},
            {"REAL_MIN(10.0)",                                                  "99.9",                                                    "10.0"},
            {"REAL_MOD(3.0)",                                                   "10.0",                                                     "1.0"},
            {"REAL_MULT(3.0)",                                                  "9.0",                                                      "27.0"},
            {"REAL_PAD_DP(3)",                                                  "10.0",                                                     "10.000"},
            {"REAL_PAD_DP(3)",                                                  "0.1",                                                      "0.100"},
            {"REAL_POW(2.0)",                                                   "10.0",                                                     "100.0"},
            {"REAL_RND()",                                                      "10.01",                                                    "10.0"},
            {"REAL_RND()",                                                      "10.49999",                                                 "10.0"},
            {"REAL_RND()",                                                      "10.5",                                                     "11.0"},
            {"REAL_RND()",                                                      "10.51",                                                    "11.0"},
            {"REAL_RND()",                                                      "10.6",                                                     "11.0"},
            {"REAL_RND_DP(2)",                                                  "99.999",                                                   "99.99"},
            {"REAL_RND_DP(2)",                                                  "99.9",                                                     "99.90"},
            {"REAL_RND_DP(2)",                                                  "99",                                                       "99.00"},
            {"REAL_RND_DP(3)",                                                  "0.1",                                                      "0.100"},
            {"REAL_RND_DP(3)",                                                  "0.100000000004",                                           "0.100"},
            {"REAL_SIN()",                                                      "1.0",                                                      "0.8414709848078965"},
            {"REAL_SQRT()",                                                     "9.0",                                                      "3.0"},
            {"REAL_SUB(3.0)",                                                   "0.0",                                                      "-3.0"},
            {"REAL_TAN()",                                                      "1.0",                                                      "1.5574077246549023"},
            {"REAL_TO_DEG()",                                                   "1.0",                                                      "57.29577951308232"},
            {"REAL_TO_INT()",                                                   "10.01",                                                    "10"},
            {"REAL_TO_RAD()",                                                   "1.0",                                                      "0.017453292519943295"},

            {"REMOVE_HTML_XML_TAGS()",                                          "<HTML>Hello World</HTML>",                                 "Hello World"},
            {"REMOVE_HTML_XML_TAGS()",                                          "<MESSAGE>Hello World</MESSAGE>",                           "Hello World"},
            
            {"REPL('S','D')",                                                   "STEVEIS DAVE",                                             "DTEVEID DAVE"},
            {"REPL('ST','DAVE')",                                               "STEVEIS DAVE",                                             "DAVEEVEIS DAVE"},
            {"REPL('VE','VE')",                                                 "STEVEIS DAVE",                                             "STEVEIS DAVE"},
            {"REPL_CHRS_AFTER('|', 'XX')",                                      "1234|5678",                                                "1234|XX"},
            {"REPL_CHRS_AFTER_IC(A, 'XX')",                                     "zyxa123",                                                  "zyxaXX"},
            {"REPL_CHRS_AFTER_INCL('|', 'XX')",                                 "1234|5678",                                                "1234XX"},
            {"REPL_CHRS_AFTER_INCL_IC(A, 'XX')",                                "zyxa123",                                                  "zyxXX"},
            {"REPL_CHRS_AFTER_LAST('|', 'XX')",                                 "1234|56|78",                                               "1234|56|XX"},
            {"REPL_CHRS_AFTER_LAST_IC(A, 'XX')",                                "zyxa123",                                                  "zyxaXX"},
            {"REPL_CHRS_AFTER_LAST_INCL('|', 'XX')",                            "1234|567|8",                                               "1234|567XX"},
            {"REPL_CHRS_AFTER_LAST_INCL_IC(A, 'XX')",                           "zyxa12a3",                                                 "zyxa12XX"},
            {"REPL_CHRS_BEFORE('|', 'XX')",                                     "1234|5678",                                                "XX|5678"},
            {"REPL_CHRS_BEFORE_IC(A, 'XX')",                                    "zyxa123",                                                  "XXa123"},
            {"REPL_CHRS_BEFORE_INCL('|', 'XX')",                                "1234|5678",                                                "XX5678"},
            {"REPL_CHRS_BEFORE_INCL_IC(A, 'XX')",                               "zyxa123",                                                  "XX123"},
            {"REPL_CHRS_BEFORE_LAST('|', 'XX')",                                "1234|567|8",                                               "XX|8"},
            {"REPL_CHRS_BEFORE_LAST_IC(A, 'XX')",                               "zyxa1a23",                                                 "XXa23"},
            {"REPL_CHRS_BEFORE_LAST_INCL('|', 'XX')",                           "1234|56|78",                                               "XX78"},
            {"REPL_CHRS_BEFORE_LAST_INCL_IC(A, 'XX')",                          "zyxa12a3",                                                 "XX3"},
            {"REPL_IC('STEVE','DAVE')",                                         "sTEVeIS DAVE",                                             "DAVEIS DAVE"},
            {"REPL_IC('S','D')",                                                "sTEVeIS DAVE",                                             "DTEVeID DAVE"},
            {"REPL_IC('dave', STEVE)",                                          "sTEVeIS DAVE",                                             "sTEVeIS STEVE"},
            {"REPL_IC('S', 'SS')",                                              "sTEVeIS DAVE",                                             "SSTEVeISS DAVE"},
            {"REPL_LAST_WORD('Dog')",                                           "The Cat CAT",                                              "The Cat Dog"},
            {"REPL_LAST_WORD_RETAIN_CASE('Dog')",                               "The Cat CAT",                                              "The Cat DOG"},
            {"REPL_LAST_WORD_RETAIN_CASE('Dog')",                               "The Cat cat",                                              "The Cat dog"},
            {"REPL_LAST_WORD_RETAIN_CASE('Dog')",                               "The Cat Cat",                                              "The Cat Dog"},
            {"REPL_LAST_WORD_RETAIN_CASE('Dog')",                               "The Cat cAt",                                              "The Cat Dog"},
            {"REPL_NTH_WORD(2, 'Dog')",                                         "The Cat Cat",                                              "The Dog Cat"},
            {"REPL_NTH_WORD_RETAIN_CASE(2, 'Dog')",                             "The CAT Cat",                                              "The DOG Cat"},
            {"REPL_NTH_WORD_RETAIN_CASE(2, 'Dog')",                             "The Cat Cat",                                              "The Dog Cat"},
            {"REPL_NTH_WORD_RETAIN_CASE(2, 'Dog')",                             "The cat Cat",                                              "The dog Cat"},
            {"REPL_NTH_WORD_RETAIN_CASE(2, 'Dog')",                             "The cAT Cat",                                              "The Dog Cat"},
            {"REPL_ONCE('A','Z')",                                              "AABBCC",                                                   "ZABBCC"},
            {"REPL_ONCE_IC('a','Z')",                                           "AABBCC",                                                   "ZABBCC"},
            {"REPL_ONCE_RETAIN_CASE('a','ZA')",                                 "AABBCC",                                                   "ZAABBCC"},
            {"REPL_ONCE_RETAIN_CASE('a','ZA')",                                 "aaABBCC",                                                  "zaaABBCC"},
            {"REPL_ONCE_RETAIN_CASE('aa','ZA')",                                "AaBBCC",                                                   "ZaBBCC"},
            {"REPL_ONCE_RETAIN_CASE('a','ZA')",                                 "aAABBCC",                                                  "zaAABBCC"},
            {"REPL_REGEXP('AA[A-C]','DD')",                                     "AAB",                                                      "DD"},
            {"REPL_REGEXP('AAA','DD')",                                         "AAA AAA",                                                  "DD DD"},
            {"REPL_REGEXP_IC('aA[A-C]','DD')",                                  "AAB",                                                      "DD"},
            {"REPL_REGEXP_IC('aAA','DD')",                                      "AAA AAA",                                                  "DD DD"},
            {"REPL_REGEXP_ONCE('AA[A-C]','DD')",                          "AAB",                                                      "DD"},
            {"REPL_REGEXP_ONCE('AAA','DD')",                              "AAA AAA",                                                  "DD AAA"},
            {"REPL_REGEXP_ONCE_IC('aA[A-C]','DD')",                       "AAB",                                                      "DD"},
            {"REPL_REGEXP_ONCE_IC('aAA','DD')",                           "AAA AAA",                                                  "DD AAA"},
            {"REPL_RETAIN_CASE('DOG', 'CAT')",                          "The dog is black",                       "The cat is black"},
            {"REPL_RETAIN_CASE_ONCE('DOG', 'CAT')",                     "The dog dog",                                              "The cat dog"},
            {"REPL_WORD('Cat','Dog')",                                          "The Cat",                                                  "The Dog"},
            {"REPL_WORD_IC('Cat','Dog')",                                       "The CAT",                                                  "The Dog"},
            {"REPL_WORD_ONCE('Cat','Dog')",                               "The Cat Cat",                                                    "The Dog Cat"},
            {"REPL_WORD_ONCE_IC('Cat','Dog')",                            "The CAT CAT",                                                "The Dog CAT"},
            {"REPL_WORD_ONCE_RETAIN_CASE('Cat','Dog')",                         "The CAT CAT",                                                    "The DOG CAT"},
            {"REPL_WORD_ONCE_RETAIN_CASE('Cat','Dog')",                         "The cat cat",                                                    "The dog cat"},
            {"REPL_WORD_ONCE_RETAIN_CASE('Cat','Dog')",                         "The Cat Cat",                                                    "The Dog Cat"},
            {"REPL_WORD_ONCE_RETAIN_CASE('Cat','Dog')",                         "The cAT cAT",                                                    "The Dog cAT"},
            {"REPL_WORD_RETAIN_CASE('Cat','Dog')",                                  "The CAT",                                                  "The DOG"},
            {"REPL_WORD_RETAIN_CASE('Cat','Dog')",                                  "The cat",                                                  "The dog"},
            {"REPL_WORD_RETAIN_CASE('Cat','Dog')",                                  "The Cat",                                                  "The Dog"},
            {"REPL_WORD_RETAIN_CASE('Cat','Dog')",                                  "The cAT",                                                  "The Dog"},

            {"RIGHT(2)",                                                        "STEVE",                                                    "VE"},
            {"RIGHT(5)",                                                        "STEVE",                                                    "STEVE"},
            {"RIGHT(6)",                                                        "STEVE",                                                    "STEVE"},

            {"RM_ACCENTS_FROM_LETTERS()",                                       "ö",                                                        "o"},
            {"RM_ACCENTS_FROM_LETTERS()",                                       "û",                                                        "u"},
            {"RM_ARP_CHRS_ALL()",                                               "XXXXX YYY",                                                "X Y"},
            {"RM_ARP_CHRS_ALL()",                                               "XX",                                                       "X"},
            {"RM_ARP_CHRS('XY')",                                               "JJJ XXXXX YYY",                                            "JJJ X Y"},
            {"RM_ARP_CHRS('JXY')",                                              "JJJ XXXXX YYY",                                            "J X Y"},
            {"RM_ARP_WRDS()",                                                   "STEVE STEVE",                                              "STEVE "},
            {"RM_ARP_WRDS()",                                                   "STEVE STEVE STEVE steve",                                  "STEVE   steve"},
            {"RM_ADD_WSPACE()",                                                 "X  X X X  X",                                              "X X X X X"},
            {"RM_ADD_WSPACE()",                                                 "X                               \t X X X  X\t\r\n",        "X X X X X"},
            {"RM_CHRS(X)",                                                      "XXYXX",                                                    "Y"},
            {"RM_CHRS('XY')",                                                   "XXYXX",                                                    ""},
            {"RM_CHRS_AR(65,66)",                                               "ABCDE",                                                    "CDE"},
            {"RM_CHRS_AR(32,64)",                                               "ABCDE",                                                    "ABCDE"},
            {"RM_CHRS_AFTER('|')",                                              "1234|5678",                                                "1234|"},
            {"RM_CHRS_AFTER_IC(A)",                                             "zyxa123",                                                  "zyxa"},
            {"RM_CHRS_AFTER_INCL('|')",                                         "1234|5678",                                                "1234"},
            {"RM_CHRS_AFTER_INCL_IC(A)",                                        "zyxa123",                                                  "zyx"},
            {"RM_CHRS_AFTER_LAST('|')",                                         "1234|56|78",                                               "1234|56|"},
            {"RM_CHRS_AFTER_LAST_IC(A)",                                        "zyxa123",                                                  "zyxa"},
            {"RM_CHRS_AFTER_LAST_INCL('|')",                                    "1234|567|8",                                               "1234|567"},
            {"RM_CHRS_AFTER_LAST_INCL_IC(A)",                                   "zyxa12a3",                                                 "zyxa12"},
            {"RM_CHRS_BEFORE('|')",                                             "1234|5678",                                                "|5678"},
            {"RM_CHRS_BEFORE_IC(A)",                                            "zyxa123",                                                  "a123"},
            {"RM_CHRS_BEFORE_INCL('|')",                                        "1234|5678",                                                "5678"},
            {"RM_CHRS_BEFORE_INCL_IC(A)",                                       "zyxa123",                                                  "123"},
            {"RM_CHRS_BEFORE_LAST('|')",                                        "1234|567|8",                                               "|8"},
            {"RM_CHRS_BEFORE_LAST_IC(A)",                                       "zyxa1a23",                                                 "a23"},
            {"RM_CHRS_BEFORE_LAST_INCL('|')",                                   "1234|56|78",                                               "78"},
            {"RM_CHRS_BEFORE_LAST_INCL_IC(A)",                                  "zyxa12a3",                                                 "3"},

            {"RM_CHRS_BETWEEN(<,>)",                                            "<HTML>Hello</HTML>",                                       "Hello"},
            {"RM_CHRS_BETWEEN('((','))')",                                      "((1+1))",                                                  ""},
            {"RM_CHRS_BETWEEN_IC(AAA,BBB)",                                     "123 aaa bbb",                                              "123 "},
            {"RM_CHRS_BETWEEN_IC('((','))')",                                   "((1+1))",                                                  ""},
            {"RM_CHRS_BETWEEN_EXCL(<,>)",                                       "<HTML>Hello</HTML>",                                       "<>Hello<>"},
            {"RM_CHRS_BETWEEN_EXCL('((','))')",                                 "((1+1))",                                                  "(())"},
            {"RM_CHRS_BETWEEN_EXCL_IC(AAA,BBB)",                                "123 aaa bbb",                                              "123 aaabbb"},
            {"RM_CHRS_BETWEEN_EXCL_IC('((','))')",                              "((1+1))",                                                  "(())"},
            {"RM_CHRS_OUTSIDE(<,>)",                                            "123<ABC>123",                                              "<ABC>"},
            {"RM_CHRS_OUTSIDE_IC(START,END)",                                   "123STARTABCend123",                                        "STARTABCend"},
            {"RM_CHRS_OUTSIDE_INCL(<,>)",                                       "123<ABC>123",                                              "ABC"},
            {"RM_CHRS_OUTSIDE_INCL_IC(START,END)",                              "123STARTABCend123",                                        "ABC"},

            {"RM_CHRS_GT(C)",                                                   "ABCDE",                                                    "ABC"},
            {"RM_CHRS_GT(E)",                                                   "ABCDE",                                                    "ABCDE"},
            {"RM_CHRS_GT(' ')",                                                 "ABCDE",                                                    ""},
            {"RM_CHRS_GT_ASC(66)",                                              "ABCDE",                                                    "AB"},
            {"RM_CHRS_GT_ASC(32)",                                              "ABCDE",                                                    ""},
            {"RM_CHRS_LT(C)",                                                   "ABCDE",                                                    "CDE"},
            {"RM_CHRS_LT('A')",                                                 "ABCDE",                                                    "ABCDE"},
            {"RM_CHRS_LT_ASC(66)",                                              "ABCDE",                                                    "BCDE"},
            {"RM_CHRS_LT_ASC(65)",                                              "ABCDE",                                                    "ABCDE"},
            {"RM_CHRS_OS_AR(65,66)",                                            "ABCDE",                                                    "AB"},
            {"RM_CHRS_OS_AR(32,33)",                                            "ABCDE",                                                    ""},
            {"RM_CHRS_OS_R(C,D)",                                               "ABCDE",                                                    "CD"},
            {"RM_CHRS_OS_R('C','D')",                                           "ABCDE",                                                    "CD"},
            {"RM_CHRS_R(C,D)",                                                  "ABCDE",                                                    "ABE"},
            {"RM_CHRS_R('A','E')",                                              "ABCDE",                                                    ""},
            {"RM_CONSONANTS()",                                                 "GROUP",                                                    "OU"},
            {"RM_CONSONANTS()",                                                 "Group",                                                    "ou"},
            {"RM_LTRS()",                                                       "X1X2X3X4X5",                                               "12345"},
            {"RM_LTRS()",                                                       "XASDFGHJ1.,JGFDSdfghX2X3X4X5",                             "1.,2345"},
            {"RM_LTRS_LOWER_CASE()",                                            "abcX1X2X3X4X5",                                            "X1X2X3X4X5"},
            {"RM_LTRS_UPPER_CASE()",                                            "XASDFGHJ1.,JGFDSdfghX2X3X4X5",                             "1.,dfgh2345"},
            {"RM_ENCLOSING_BRACKETS()",                                         "(0.333)",                                                  "0.333"},
            {"RM_ENCLOSING_BRACKETS_RPT()",                                     "((+0.333))",                                               "+0.333"},
            {"RM_ENCLOSING_CHARS(' ')",                                         " 0.333 ",                                                  "0.333"},
            {"RM_ENCLOSING_CHARS_IC('a')",                                      "ABA",                                                      "B"},
            {"RM_ENCLOSING_CHARS_RPT('  ')",                                    "   +0.333   ",                                             "+0.333"},
            {"RM_ENCLOSING_CHARS_RPT_IC('ab')",                                 "ABCBA",                                                    "C"},
            {"RM_ENCLOSING_QUOTES()",                                           "'0.333'",                                                  "0.333"},
            {"RM_ENCLOSING_QUOTES_RPT()",                                       "''+0.333''",                                               "+0.333"},
            {"RM_LEADING_CHARS('0+')",                                          "+0.333",                                                   "0.333"},
            {"RM_LEADING_CHARS_IC('ab')",                                       "ABC",                                                      "C"},
            {"RM_LEADING_CHARS_RPT('0+')",                                      "+0.333",                                                   ".333"},
            {"RM_LEADING_CHARS_RPT_IC('ab')",                                   "ABC",                                                      "C"},
            {"RM_LEADING_PLUS_SIGN()",                                          "+1.00",                                                    "1.00"},
            {"RM_LEADING_ZEROS()",                                              "01.00",                                                    "1.00"},
            {"RM_NON_ALPHA_NUM()",                                              "X.,$^&*1X2X3X, 4X5",                                       "X1X2X3X4X5"},
            {"RM_NON_LTRS()",                                                   "X2 34.!XXXX",                                              "XXXXX"},
            {"RM_NON_LTRS()",                                                   "X287654\"£$%^&*('''' 34.!XXXX",                           "XXXXX"},
            {"RM_NON_NUMS()",                                                   "X1.XXXX",                                                  "1"},
            {"RM_NON_NUMS()",                                                   "X1.ghjX99XXX",                                             "199"},
            {"RM_NON_NUMS()",                                                   "X1.XX'|'\"0XX",                                            "10"},
            {"RM_NUMS()",                                                       "XX1X3X443X",                                               "XXXXX"},
            {"RM_NUMS()",                                                       "XX-1X3X443X",                                              "XX-XXX"},
            {"RM_PUNCT()",                                                      "X,.;XXXX",                                                 "XXXXX"},
            {"RM_REGEXP('AA[A-C]')",                                            "AAB",                                                      ""},
            {"RM_REGEXP('AAA')",                                                "AAA AAA",                                                  " "},
            {"RM_REGEXP_IC('aA[A-C]')",                                         "AAB",                                                      ""},
            {"RM_REGEXP_IC('aAA')",                                             "AAA AAA",                                                  " "},
            {"RM_REGEXP_ONCE('AA[A-C]')",                                 "AAB",                                                      ""},
            {"RM_REGEXP_ONCE('AAA')",                                     "AAA AAA",                                                  " AAA"},
            {"RM_REGEXP_ONCE_IC('aA[A-C]')",                              "AAB",                                                      ""},
            {"RM_REGEXP_ONCE_IC('aAA')",                                  "AAA AAA",                                                  " AAA"},
            {"RM_SENTS_NUMBERS(1,3)",                                           "The black pig. The happy cat. The sad dog.",               "The happy cat."},
            {"RM_SENTS_NUMBERS_RANGE(1,2)",                                     "The black pig. The happy cat. The sad dog.",               "The sad dog."},
            {"RM_STRS('STEVE', 'DAVE')",                                        "STEVE IS DAVE JONES",                                      " IS  JONES"},
            {"RM_STRS('STEVE', 'DAVE', 'IS', 'JONES')",                         "STEVE IS DAVE JONES",                                      "   "},
            {"RM_STRS_IC('STEVE', 'DAVE')",                                     "StEVE IS DaVe JONES",                                      " IS  JONES"},
            {"RM_STRS_IC('STEVE', 'DAVE', 'IS', 'JONeS')",                      "StEVE IS DaVe JONES",                                      "   "},
            {"RM_TRAILING_CHARS('.,')",                                         "Fox,.",                                                    "Fox"},
            {"RM_TRAILING_CHARS_IC('ab')",                                      "CBA",                                                      "C"},
            {"RM_TRAILING_CHARS_RPT('.,')",                                     "+...,,,",                                                  "+"},
            {"RM_TRAILING_CHARS_RPT_IC('ab')",                                  "CBA",                                                      "C"},
            {"RM_VOWELS()",                                                     "GROUP",                                                    "GRP"},
            {"RM_VOWELS()",                                                     "Group",                                                    "Grp"},
            {"RM_WRDS('THE', 'AND')",                                           "THE DOG AND BONaNDTHe",                                    " DOG  BONaNDTHe"},
            {"RM_WRDS('HE', 'AND')",                                            "THE DOG AND BONaNDTHe",                                    "THE DOG  BONaNDTHe"},
            {"RM_WRDS_IC('THE', 'AND')",                                        "ThE DOG AnD BONaNDTHe",                                    " DOG  BONaNDTHe"},
            {"RM_WRDS_IC('ThE', 'AnD')",                                        "ThE DOG AnD BONaNDTHe",                                    " DOG  BONaNDTHe"},
            {"RM_WRDS_LOWER_CASE()",                                            "The dog is black",                                         "The   "},
            {"RM_WRDS_TITLE_CASE()",                                            "The dog is black",                                         " dog is black"},
            {"RM_WRDS_UPPER_CASE()",                                            "The DOG is black",                                         "The  is black"},
            {"RM_WSPACE()",                                                     "XXX \tXX",                                                 "XXXXX"},
            {"RM_WSPACE()",                                                     "XXX \t\t\t\t\r\n\tXX",                                     "XXXXX"},
            {"ROTATE_STRING()",                                                 "ABC",                                                      "CAB"},
            {"ROTATE_STRING_LEFT()",                                            "ABC",                                                      "BCA"},
            {"ROTATE_STRING_RIGHT()",                                           "ABC",                                                      "CAB"},
            {"RPAD_TO(10, 'X')",                                                "ABCDE",                                                    "ABCDEXXXXX"},
            {"RPAD_TO(5, 'X')",                                                 "ABCDE",                                                    "ABCDE"},
            {"RPAD_TO(1, 'X')",                                                 "ABCDE",                                                    "ABCDE"},
            {"RTRIM()",                                                         "  ABCDE ",                                                 "  ABCDE"},
            {"RTRIM()",                                                         "  A ",                                                     "  A"},
            {"RTRIM()",                                                         "   ",                                                      ""},
            {"RTRIM_ZEROS()",                                                   "100",                                                      "1"},
            {"RTRIM_ZEROS()",                                                   " 000 ",                                                    " 000 "},
            {"RTRIM_ZEROS()",                                                   "0000",                                                     ""},
            {"SECONDS_TO_HOURS_MINUTES_AND_SECONDS()",                          "3600",                                                     "01:00:00"},
            {"SECONDS_TO_HOURS_MINUTES_AND_SECONDS()",                          "3601",                                                     "01:00:01"},
            {"SECONDS_TO_HOURS_MINUTES_AND_SECONDS()",                          "3599",                                                     "00:59:59"},
            {"SECONDS_TO_MINUTES_AND_SECONDS()",                                "3600",                                                     "60:00"},
            {"SECONDS_TO_MINUTES_AND_SECONDS()",                                "3601",                                                     "60:01"},
            {"SECONDS_TO_MINUTES_AND_SECONDS()",                                "3599",                                                     "59:59"},
            {"SET_LENGTH(3,'X')",                                               "A",                                                        "AXX"},
            {"SET_LENGTH(3,'X')",                                               "ABCD",                                                     "ABC"},
            {"SET_LENGTH(3,'X')",                                               "ABC",                                                      "ABC"},
            {"SHIFT_LEFT(1)",                                                   "1",                                                        "2"},
            {"SHIFT_RIGHT(1)",                                                  "2",                                                        "1"},
            {"SIGN(0,1)",                                                       "a",                                                        "a"},
            {"SIGN(0,1)",                                                       "-1",                                                       "0"},
            {"SIGN(0,1)",                                                       "0",                                                        "1"},
            {"SIGN(0,1)",                                                       "1",                                                        "1"},
            {"SIGN(X,Y)",                                                       "1",                                                        "Y"},
            {"SQUEEZE()",                                                       "  ABCDE ",                                                 "ABCDE"},
            {"SQUEEZE()",                                                       "  AB      CDE ",                                           "AB CDE"},
            {"SQUEEZE()",                                                       "  A ",                                                     "A"},
            {"SQUEEZE()",                                                       "   ",                                                      ""},
            {"TO_CHR_REV()",                                                    "The fox quick ..",                                         ".. kciuq xof ehT"},
            {"TO_CONSONANTS()",                                                 "The fox quick ..",                                         "Thfxqck"},
            {"TO_DMETAPHONE()",                                                 "The fox quick ..",                                         "0 FKS KK"},
            {"TO_LENGTH()",                                                     "The fox quick ..",                                         "16"},
            {"TO_METAPHONE()",                                                  "The fox quick ..",                                         "0 FKS KK"},
            {"TO_NUMS()",                                                       "The 1fox 2quick ..",                                       "12"},
            {"TO_NUMS()",                                                       "-1, 0.0 +2 k ..",                                          "1002"},
            {"TO_RSOUNDEX()",                                                   "The fox quick ..",                                         "E000 X200 K220"},
            {"TO_RSOUNDEX()",                                                   "The foxx quick ..",                                        "E000 X200 K220"},
            {"TO_SOUNDEX()",                                                    "The fox quick ..",                                         "T000 F200 Q220"},
            {"TO_SOUNDEX()",                                                    "The foxx quick ..",                                        "T000 F200 Q220"},
            {"TO_SOUNDEX()",                                                    "Steve n ..",                                               "S310 N000"},
            {"TO_VOWELS()",                                                     "The fox quick ..",                                         "eoui"},
            {"TO_WRD_CNT()",                                                    "The fox quick ..",                                         "3"},
            {"TO_WRD_REV()",                                                    "The fox quick ..",                                         "quick fox The"},
            {"TR('ABC', 'X')",                                                  "Bad boy",                                                  "Xad boy"},
            {"TR_IC('ABC', 'X')",                                               "Bad boy",                                                  "XXd Xoy"},
            {"TRIM()",                                                          "  ABCDE ",                                                 "ABCDE"},
            {"TRIM()",                                                          "  A ",                                                     "A"},
            {"TRIM()",                                                          "   ",                                                      ""},
            {"TRIM_ZEROS()",                                                    "00100",                                                    "1"},
            {"TRIM_ZEROS()",                                                    "100",                                                      "1"},
            {"TRIM_ZEROS()",                                                    "0000",                                                     ""},
            {"TRUNCATE_TO(3)",                                                  "ABCDE",                                                    "ABC"},
            {"TRUNCATE_TO(6)",                                                  "ABCDE",                                                    "ABCDE"},
            {"TRUNCATE_TO(0)",                                                  "ABCDE",                                                    ""},
            {"UNBRACKET_NEGATIVE_NUMBERS()",                                    "(-1.00 )",                                                 "-1.00"},
            {"UNBRACKET_NUMBERS()",                                             "(1.00 )",                                                  "1.00"},
            {"UNFORMAT_NUMBERS()",                                              "9,999",                                                    "9999"},
        };
        
        // Announces the phase to the progress display before any row is processed. The table above
        // is a plain Object[][] literal, and each row holds three String cells: the function-call
        // text with its arguments inline, the raw field value, and the exact text the conversion
        // must return. Rows are visited in the order written, so the report lists results in that
        // order. Several functions have more than one row to cover different cases, such as
        // FORMAT_NUMBERS with fourteen rows spanning positive, negative and fractional values.
        FindDuplicatesUI.setCurrentProcessPhase("Testing Column Conversion Functions ...");
        // Reports the number of table rows as the progress total, so adding or removing a row
        // changes the total with no other edit. The cast has no effect because an array length is
        // already an int. Inside the loop, setCurrentProcessNumber reports i + 1, so the display
        // counts from 1 on the first row up to this total on the last; with a table of n rows the
        // final update shows n of n.
        FindDuplicatesUI.setCurrentProcessTotal((int) tests.length);

        // Counts rows that fail either the argument check or the output comparison. Each row adds
        // one to exactly one of the two counters, so after a complete run failCount plus passCount
        // equals tests.length. The totals line relies on that sum to read as a full account of the
        // table.
        int failCount = 0;
        // Counts rows whose argument check passed and whose converted text equals the expected
        // text character for character. Both counters are local, so they start at zero on every
        // call. They are visible only through the totals line appended at the end of a completed
        // run.
        int passCount = 0;

        // Walks the rows by index from 0 to tests.length - 1. The index picks the row's cells and,
        // plus one, gives the progress number shown to the user. No row is skipped or retried: a
        // failing row still uses its step, and the next row runs whatever the earlier outcomes
        // were, so one broken function does not stop the others from being checked.
        for (int i = 0; i < tests.length; i++) {
            
            // Called with 10L at the start of every row, before the cancellation check and before
            // any work on the row. Because it comes before the check, the call is also made for
            // the row at which a cancellation is then detected. Each row added to the table adds
            // one more such call to the run.
            BossCatSleep.sleep(10L);
            // Polled once per row, so a cancellation is noticed only between rows; the row already
            // in progress, including its convertField call, finishes first. A cancellation
            // requested during the final row is therefore not seen, and the run completes normally
            // with its totals.
            if (FindDuplicatesUI.isProcessCancelledByUser()) {
                // Leaves the method at once without appending the totals line. The buffer then
                // holds the heading and one full record for each row processed before the
                // cancellation. Nothing marks the report as cut short except the missing totals.
                // passCount and failCount are discarded with the stack frame, and inTest keeps the
                // value set at the start.
                return;
            }

            // Updates the progress display with a 1-based row number before the row is evaluated.
            // For i = 0 it reports 1, and for the last index, tests.length - 1, it reports
            // tests.length, matching the total set before the loop.
            FindDuplicatesUI.setCurrentProcessNumber((int) i + 1);

            // Every cell in the table is a String literal, so toString returns the string itself.
            // Column 0 is the whole function call as one text, for example LEFT(2). Its arguments
            // are written inside the parentheses, quoted with single quotes where they contain
            // characters such as commas or spaces. The same text goes both to the argument check
            // and to the conversion.
            String functionToTest = tests[i][0].toString();
            // Column 1 is the field value given to the conversion exactly as written, including
            // leading and trailing spaces, tabs and line breaks, which rows such as TRIM and
            // RM_WSPACE depend on. Each row is read as at least three cells. A row written with
            // fewer would make one of these three reads throw ArrayIndexOutOfBoundsException,
            // ending the run with an exception instead of a report.
            String functionInput = tests[i][1].toString();
            // Column 2 is the exact text the conversion must return. Numeric results are compared
            // as text, so the expected value must match the formatting the function produces, not
            // just the number. For example, the REAL_RND row for 10.5 expects 11.0, so an output
            // of 11 would be recorded as a failure.
            String expectedOutput = tests[i][2].toString();

            // Begins the row's record with the function text. Labels are padded with spaces so
            // that every colon falls in the same column: Function, Input, Expected Output, Args
            // Type & Count, Actual Output and Result all come to seventeen characters before the
            // colon. This keeps the plain-text report aligned when read in a fixed-width font.
            ColumnConversionFunctionsTest.getTestResultsInfoStringBuffer().append("Function         : ").append(functionToTest);
            // Wraps the input in double quote marks so that whitespace at either end stays visible
            // in the report. For the TRIM row whose input is two spaces, A and a space, the record
            // shows that value between quote marks with its spaces intact instead of a bare A.
            // Each label after the first starts with a newline, so the record builds up line by
            // line until the result line closes it.
            ColumnConversionFunctionsTest.getTestResultsInfoStringBuffer().append("\nInput            : \"").append(functionInput).append("\"");
            // Quotes the expected text the same way as the input and the actual output, so the two
            // can be compared by eye character for character. An empty expectation appears as a
            // pair of adjacent quote marks, as for TRUNCATE_TO(0).
            ColumnConversionFunctionsTest.getTestResultsInfoStringBuffer().append("\nExpected Output  : \"").append(expectedOutput).append("\"");

            // Checks the function text on its own, before any input is involved; only a true
            // result lets the row reach convertField. The call uses the fully qualified class name
            // even though ColumnConversionFunctions is in this same package. A row whose function
            // name or arguments this check rejects counts as a failure without producing an actual
            // output.
            boolean isParameterTypesAndCountCorrect = com.cydario.fd.functions.ColumnConversionFunctions.isArgumentsCountAndTypeCorrect(functionToTest);

            // Splits failures into two kinds: a rejected function text, handled in the else
            // branch, and a wrong converted value, handled in the inner comparison. Because the
            // check comes first, convertField is called here only with function text that passed
            // it.
            if (isParameterTypesAndCountCorrect) {
                // Written only when the argument check accepts the row, so every record that goes
                // on to show an actual output shows this pass line first. Records without it are
                // exactly the ones counted by the else branch.
                ColumnConversionFunctionsTest.getTestResultsInfoStringBuffer().append("\nArgs Type & Count: Pass.");

                // Produces the converted text for this row's input. In this loop the first
                // argument is always null, the last two are always 0, and the third is the same
                // function text validated above. Rows such as the EQUIVS_FILE ones name a file
                // path inside their function text, so their outcome also depends on what
                // convertField reads from that path, not on the table alone.
                String actualOutput = com.cydario.fd.functions.ColumnConversionFunctions.convertField(null, functionInput, functionToTest, 0, 0);

                // Records the actual output whether the row passes or fails, quoted like the
                // expected value above it. A failing record therefore shows both texts one above
                // the other with matching label widths, and the difference can be read straight
                // off the report.
                ColumnConversionFunctionsTest.getTestResultsInfoStringBuffer().append("\nActual   Output  : \"").append(actualOutput).append("\"");

                // Compares with String.equals, which is exact and case-sensitive, with no
                // trimming. The result of convertField must be non-null for this call. The
                // expected text can be empty, and an empty actual output then counts as a pass, as
                // for RM_CHRS('XY') on XXYXX. A mismatch of a single character, such as a trailing
                // space or 1.0 against 1, sends the row to the failure branch.
                if (!actualOutput.equals(expectedOutput)) {
                    // Counted in the same failCount as argument-check failures, so the totals line
                    // alone cannot tell the two kinds apart; the per-row result lines can.
                    failCount++;
                    // Marks an output mismatch with the suffix (Output), which tells it apart from
                    // an argument-check failure, whose result line lacks that suffix. The two
                    // newlines end the record and leave a blank line before the next one.
                    ColumnConversionFunctionsTest.getTestResultsInfoStringBuffer().append("\nResult           : Fail. (Output).\n\n");
                } else {
                    // Only rows that passed both the argument check and the exact comparison reach
                    // this increment. So passCount never exceeds the number of rows whose function
                    // text was accepted.
                    passCount++;
                    // Ends a passing record with the same two newlines as a failing one, so the
                    // spacing between records does not depend on the outcome.
                    ColumnConversionFunctionsTest.getTestResultsInfoStringBuffer().append("\nResult           : Pass.\n\n");
                }
            } else {
                // Closes the record of a rejected function text straight after its Args line.
                // There is no Actual Output line and no separate Result line, so this record has
                // four lines where a converted row has six. The text Fail. with no (Output) suffix
                // identifies this kind of failure in the report.
                ColumnConversionFunctionsTest.getTestResultsInfoStringBuffer().append("\nArgs Type & Count: Fail.\n\n");
                // Keeps the rule that each row increments exactly one counter. For example, if a
                // table of 300 rows had 3 rejected function texts and 2 output mismatches, the
                // totals would read Pass 295 and Fail 5, which add back to 300.
                failCount++;
            }
        }

        // Appended only when the loop finishes without a cancellation, as the last text of the
        // report. The two leading newlines follow the blank line left by the final record, so the
        // totals stand apart from it. The trailing newlines separate anything a caller appends
        // afterwards through the getter. tests.length is printed as the total, and on this path it
        // equals Pass plus Fail.
        ColumnConversionFunctionsTest.getTestResultsInfoStringBuffer().append("\n\nTotal Tests  : ").append(tests.length).append(
            "   Pass : ").append(passCount).append(
            " Fail : ").append(failCount).append(".\n\n\n");
    }

    /**
     * @return the testResultsInfoStringBuffer
     */
    public static StringBuffer getTestResultsInfoStringBuffer() {
        // Returns the shared field itself, not a copy, so anything the caller appends goes into
        // the same report that test writes to. A reference taken during a run sees the text grow.
        // After test or initialiseTestResultsInfoStringBuffer installs a new buffer, a reference
        // taken earlier still points at the old one. StringBuffer synchronizes each method call
        // separately, so a chain of appends like those in test is not one atomic step when other
        // threads append at the same time.
        return ColumnConversionFunctionsTest.testResultsInfoStringBuffer;
    }

    /**
     * @param testResultsInfoStringBuffer the testResultsInfoStringBuffer to set
     */
    static void setTestResultsInfoStringBuffer(StringBuffer testResultsInfoStringBuffer) {
        // Package-private, unlike the getter: code outside com.cydario.fd.functions can read and
        // append to the results but cannot swap the buffer. The old buffer is dropped, and its
        // text is reachable only by a caller that still holds it.
        ColumnConversionFunctionsTest.testResultsInfoStringBuffer = testResultsInfoStringBuffer;
    }

    /**
     * @param aInTest the inTest to set
     */
    public static void setInTest(boolean aInTest) {
        // Public, so code outside the package can set or clear the flag, while the field itself is
        // package-private. test() passes true here as its first step; this class writes the field
        // but never reads it.
        ColumnConversionFunctionsTest.inTest = aInTest;
    }

    /**
     * Initialise test results buffer by resetting it.
     */
    public static void initialiseTestResultsInfoStringBuffer() {
        // Installs a new empty buffer through the package-private setter. Calling it before test
        // has no lasting effect on the report, because test installs its own buffer holding the
        // heading. Calling it after a run makes later getter calls return an empty buffer, while
        // anyone holding the old buffer still has the full report.
        ColumnConversionFunctionsTest.setTestResultsInfoStringBuffer(new StringBuffer(""));
    }

    /**
     * Whether a test run has been started.
     */
    static boolean inTest = false;

    /**
     * Placeholder for appending test results into.
     */
    static StringBuffer testResultsInfoStringBuffer = new StringBuffer("");
}
