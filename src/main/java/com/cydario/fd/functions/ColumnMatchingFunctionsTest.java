/*
 * Runs a fixed table of column-matching cases through ColumnMatchingFunctions and writes a
 * readable pass/fail report into a shared static StringBuffer. Each row names a function
 * expression, two field values and the expected boolean. For each row, test first asks
 * isArgumentsCountAndTypeCorrect whether the expression's arguments are valid, and only then calls
 * isColumnMatch. Progress and cancellation go through static calls on FindDuplicatesUI. Callers
 * run test and then read the report through getTestResultsInfoStringBuffer, since the buffer and
 * the inTest flag are static fields shared by all callers.
 */
package com.cydario.fd.functions;

import com.cydario.bosscat.BossCatSleep;
import com.cydario.fd.ui.dialogs.FindDuplicatesUI;

/**
 * Holds only static members, so every caller shares one report buffer and one inTest flag rather
 * than having per-instance state.
 */
public class ColumnMatchingFunctionsTest {

	/**
	 * Checks each row of the table in order and adds a block to the report for each row. The block
	 * ends with Pass or Fail, and a summary line follows the last row. A row fails if its
	 * arguments are rejected or if the actual match result differs from the expected one. The
	 * method returns early, without a summary, if the user cancels.
	 */
	public static void test() {

		// Sets the shared flag to true before any function is evaluated. This method never sets it
		// back to false, so it stays true after test returns unless a caller clears it through
		// setInTest.
		setInTest(true);

		// Replaces the shared buffer instead of appending to it, so each run's report starts with
		// this heading. Any text left from an earlier run or from
		// initialiseTestResultsInfoStringBuffer is dropped.
		setTestResultsInfoStringBuffer(new StringBuffer("\n\nTest Of Internal Column Matching Functions\n------------------------------------------\n\n"));

		// Each row must hold exactly four elements: the expression as a String, the two field
		// values, and a Boolean. Index 3 is cast to Boolean below, so any other type there throws
		// ClassCastException partway through the run. In an expression, arguments go in the
		// parentheses, and string arguments are in single quotes. For example, the row
		// DATE_MAX_DIFF(1, 'DAYS') with 12-01-1999 and 14-01-1999 expects false, while the row
		// with 13-01-1999 expects true.
		Object testInternalColumnMatchingFunctions[][] = {

		// { "FunctionToTest", "Field 1", "Field 2", Expected output }

		{ "=()", "XXXXX", "YYYYY", false },
		{ "=()", "XXXXX", " YYYYY", false },
		{ "=()", "XXXXX", " XXXXX", false },
		{ "=()", "XXXXX", "XXXXX", true },

		{ "!=()", "XXXXX", "YYYYY", true },

		{ "ALWAYS()", "XXXXX", "YYYYY", true },

		{ "BOOLEAN()", "TRUE", "T", true },
		{ "BOOLEAN()", "TRUE", "y", true },
		{ "BOOLEAN()", "TRUE", "yes", true },
		{ "BOOLEAN()", "t", "yes", true },
		{ "BOOLEAN()", "t", "n", false },
		{ "BOOLEAN()", "t", "no", false },
		{ "BOOLEAN()", "TRUE", "FALSE", false },
		{ "BOOLEAN()", "T", "F", false },

		{ "CHR_REV()", "ABC", "CBA", true },
		{ "CHR_REV()", "ABC", "ABA", false },
		{ "CHR_REV()", "\r\n\t ", " \t\n\r", true },

		{ "CONSONANTS()", "X Y A Z.", "XYZ", true },
		{ "CONSONANTS()", "aabb.", "aabb", true },
		{ "CONSONANTS()", "aBBbb.", "abbabb", true },

		{ "CM_SUBS_MIN_LEN(2)", "XX", "AAA XX AAA", true },
		{ "CM_SUBS_MIN_LEN(2)", "X  XX", "AAA XX AAA", true },
		{ "CM_SUBS_MIN_LEN(5)", "X . XXXX   XXXXX", "AAA XXXXX XXXX AAA", true },
		{ "CM_SUBS_MIN_LEN(1)", "X", "X", true },

		{ "CTNS_ANY_STR('ABC', 'BCD')", "XXABC", "ABC", true },
		{ "CTNS_ANY_WRD('The', 'Muddy')", "The quick brown fox", "The dirty white fox", true },
		{ "CTNS_STRS('he','ox')", "Thequickbrownfox", "Thedirtywhitefox", true },
		{ "CTNS_WRDS('The', 'fox')", "The quick brown fox", "The dirty white fox", true },

		{ "DAMERAU(1)", "ABCDE", "ABCDF", true },
		{ "DAMERAU(1)", "abcde", "ABCDF", false },
		{ "DAMERAU(1)", "ABCDE", "ABCED", true },
		{ "DAMERAU(1)", "BACDE", "ABCDE", true },
		{ "DAMERAU(1)", "ABCDE", "ACBDE", true },
		{ "DAMERAU(1)", "20041203", "20031223", false },

		{ "DAMERAU(1)", "AB", "BA", true },
		{ "DAMERAU(1)", "A", "B", true },
		{ "DAMERAU(0)", "A", "A", true },
		{ "DAMERAU(1)", "AB AB AB", "BA AB AB", true },
		{ "DAMERAU(1)", "AB AB AB", "AB AB BA", true },

		{ "DAMERAU_KB(100)", "ABCDE", "ABCDF", true },
		{ "DAMERAU_KB(100)", "abcde", "ABCDF", true },
		{ "DAMERAU_KB(10)", "STEVE", "STEVe", true },
		{ "DAMERAU_WBL(100)", "ABCDE", "ABCDF", true },
		{ "DAMERAU_WBL(100)", "abcde", "ABCDF", false },

		{ "DATE()", "12-01-1999", "12-01-1999", true },
		{ "DATE()", "12-01-1999", "12-1-1999", true },
		{ "DATE()", "12-01-1999", "12-JAN-1999", true },
		{ "DATE()", "12-01-1999 23:11:01", "12-JAN-1999 23:11:01", true },
		{ "DATE()", "1999-12-01", "12-JAN-1999", true },
		{ "DATE()", "1999-12-01", "13-JAN-1999", false },

		{ "DATE_FORMAT('dd-MM-yyyy')", "12-01-1999", "12-01-1999", true },
		{ "DATE_FORMAT('dd-MM-yyyy')", "12-01-1999", "12-1-1999", true },

		{ "DATE_MAX_DIFF(1, 'DAYS')", "12-01-1999", "13-01-1999", true },
		{ "DATE_MAX_DIFF(1, 'DAYS')", "12-01-1999", "14-01-1999", false },
		{ "DATE_MAX_DIFF(1, 'SECONDS')", "12-01-1999 23:11:11", "12-01-1999 23:11:12", true },
		{ "DATE_MAX_DIFF(1, 'SECONDS')", "12-01-1999 23:11:11", "12-01-1999 23:11:14", false },
		{ "DATE_MAX_DIFF(1, 'MILLISECONDS')", "12-01-1999 23:11:11.0000", "12-01-1999 23:11:11.0001", true },
		{ "DATE_MAX_DIFF(1, 'MILLISECONDS')", "12-01-1999 23:11:11.0000", "12-01-1999 23:11:14.0002", false },

		{ "DATE_FORMAT_MAX_DIFF(1, 'DAYS', 'dd-MM-yyyy')", "12-01-1999", "13-01-1999", true },
		{ "DATE_FORMAT_MAX_DIFF(1, 'DAYS', 'dd-MM-yyyy')", "12-01-1999", "14-01-1999", false },
		{ "DATE_FORMAT_MAX_DIFF(1, 'SECONDS', 'dd-MM-yyyy HH:mm:ss')", "12-01-1999 23:11:11", "12-01-1999 23:11:12", true },
		{ "DATE_FORMAT_MAX_DIFF(1, 'SECONDS', 'dd-MM-yyyy HH:mm:ss')", "12-01-1999 23:11:11", "12-01-1999 23:11:14", false },
		{ "DATE_FORMAT_MAX_DIFF(1, 'MILLISECONDS', 'dd-MM-yyyy HH:mm:ss.SSSS')", "12-01-1999 23:11:11.0000", "12-01-1999 23:11:11.0001", true },
		{ "DATE_FORMAT_MAX_DIFF(1, 'MILLISECONDS', 'dd-MM-yyyy HH:mm:ss.SSSS')", "12-01-1999 23:11:11.0000", "12-01-1999 23:11:14.0002", false },

		{ "DMETAPHONE()", "HARDING", "HARDINGE", true },
		{ "DMETAPHONE()", "harding", "HARDINGE", true },

		{ "EITHER_EMPTY()", "", "YYYYY", true },
		{ "EITHER_EMPTY()", "YYY", "YYYYY", false },
		{ "EITHER_EMPTY()", "YYYYY", "YYYYY", true },
		{ "EITHER_EMPTY()", " ", "YYYYY", false },
		{ "EITHER_EMPTY()", "", "", true },

		{ "EQUALS()", "XXXXX", "XXXXX", true },
		{ "EQUALS()", "XXXXX", "XXXXX ", false },

		{ "EQUALS_IC()", "XxXXX", "xxxxx", true },
		{ "EQUALS_IC()", "X X X", "x x x", true },

		{ "EXACT()", "XXXXX", "XXXXX", true },
		{ "EXACT_IC()", "xxxxx", "XXXXX", true },

		{ "FIRST_N_CHRS(1)", "XXXXX", "XYYYY", true },

		{ "FLD_CNTD()", "XXXXX", "YYYYYXXXXXY", true },
		{ "FLD_CNTD()", "1 HIGH ST", "ST", true },
		{ "IF_DIFF()", "XXXXX", "YYYYY", true },

		{ "IGNORE('CASE')", "STEVE", "steve", true },
		{ "IGNORE('CASE')", "STEVE", "steve.", false },

		{ "IGNORE('CASE', 'SPACE')", "ST EVE", "s teve", true },
		{ "IGNORE('CASE', 'SPACE')", "ST EVE", "ste ve.", false },

		{ "IGNORE('CASE', 'SPACE', 'PUNCTUATION')", "ST EVE", "s teve", true },
		{ "IGNORE('CASE', 'SPACE', 'PUNCTUATION')", "ST EVE", "ste ve.", true },

		{ "IGNORE('ALPHAS')", "123A45", "12345", true },
		{ "IGNORE('NUMERICS')", "ST1EVE", "STEVE", true },
		{ "IGNORE('NON_ALPHA_NUMERICS')", "ST., EVE", "STEVE", true },
		{ "IGNORE('NON_ALPHAS')", "ST., EVE", "STEVE", true },
		{ "IGNORE('NON_NUMERICS')", "ST123., EVE", "123", true },
		{ "IGNORE('S')", "SSSSSSTEVE", "STEVE", true },

		{ "IGNORE_ACCENTS()", "A", "À", true },

		{ "INT_EQ(5)", "5", "5", true },

		{ "INT_DIV_MATCH(10)", "100", "50", true },

		{ "INT_GT(10)", "11", "22", true },

		{ "INT_GTE(10)", "10", "11", true },

		{ "INT_IN_R(5,1)", "4", "1", true },

		{ "INT_LT(5)", "-5", "0", true },

		{ "INT_LTE(5)", "5", "-5", true },

		{ "INT_MAX_DIFF(5)", "10", "5", true },

		{ "INT_MOD_EQ(10,9)", "109", "19", true },

		{ "LAST_N_CHRS(3)", "XXXXX", "YYXXX", true },
		{ "LAST_N_CHRS(5)", "XXXXX", "YYXXX", false },
		{ "LAST_N_CHRS(5)", "XXXXX", "XXXXX", true },

		{ "LEN_MAX_DIFF(1)", "ABC", "ZZ", true },
		{ "LEN_MAX_DIFF(0)", "ABC", "ZZZ", true },

		{ "LETTERS()", "X Y A Z.", "XYAZ", true },
		{ "LETTERS()", "aabb.", "aabb", true },
		{ "LETTERS()", "a123456 ", "A", true },
		{ "LETTERS()", "a123456 ", "b123456", false },

		{ "LEVEN(1)", "Quick", "Quicc", true },
		{ "LEVEN(1)", "Quick", "quicc", false },

		{ "LEVEN_KB(100)", "Quick", "Quicc", true },
		{ "LEVEN_KB(50)", "Quick", "quicc", false },
		{ "LEVEN_KB(10)", "STEVE", "STEVe", true },

		{ "LEVEN_WBL(100)", "Quick", "Quicc", true },
		{ "LEVEN_WBL(50)", "Quick", "quicc", false },

		{ "METAPHONE()", "Steve", "Steeve", true },

		{ "MIN_CHRS_POSN(3)", "XYXYX", "XY__X", true },
		{ "MIN_CHRS_POSN(3)", "XYX", "XYX", true },
		{ "MIN_CHRS_POSN(4)", "XYX", "XYX", false },

		{ "MIN_CM_WC(2)", "The quick brown fox", "The slow brown cat", true },
		{ "MIN_CM_WC(3)", "The quick brown fox", "The slow brown cat", false },

		{ "MIN_CM_WC_P(2)", "The quick brown fox", "The slow brown cat", true },
		{ "MIN_CM_WC_P(1)", "The quick brown fox", "The slow brown cat", true },
		{ "MIN_CM_WC_P(3)", "The quick brown fox", "The slow brown cat", false },

		{ "MINOR_DIFFERENCES()", "0", "1", true },
		{ "MINOR_DIFFERENCES()", "0", "2", false },

		{ "MINOR_DIFFERENCES()", "0.1", "0.2", true },
		{ "MINOR_DIFFERENCES()", "0.1", "0.3", false },

		{ "MINOR_DIFFERENCES()", "12-01-1999", "13-01-1999", true },
		{ "MINOR_DIFFERENCES()", "12-01-1999", "14-01-1999", false },

		{ "MINOR_DIFFERENCES()", "ABC", "ABD", true },
		{ "MINOR_DIFFERENCES()", "ABC", "ACD", false },

		{ "MINOR_DIFFERENCES(1, 0.0, 0, 'DAYS', 0)", "0", "1", true },
		{ "MINOR_DIFFERENCES(1, 0.0, 0, 'DAYS', 0)", "0", "2", false },

		{ "MINOR_DIFFERENCES(0, 0.1, 0, 'DAYS', 0)", "0.1", "0.2", true },
		{ "MINOR_DIFFERENCES(0, 0.1, 0, 'DAYS', 0)", "0.1", "0.3", false },

		{ "MINOR_DIFFERENCES(0, 0.0, 1, 'DAYS', 0)", "12-01-1999", "13-01-1999", true },
		{ "MINOR_DIFFERENCES(0, 0.0, 1, 'DAYS', 0)", "12-01-1999", "14-01-1999", false },

		{ "MINOR_DIFFERENCES(0, 0.0, 0, 'DAYS', 1)", "ABC", "ABD", true },
		{ "MINOR_DIFFERENCES(0, 0.0, 0, 'DAYS', 1)", "ABC", "ACD", false },

		{ "MIRROR()", "XX XX", "YY YY", true },
		{ "MIRROR()", "NaN", "Nan", false },

		{ "MW_CONSONANTS(3)", "The quick brown", "Th qck brwn", true },
		{ "MW_CONSONANTS_P(2)", "The quick brown", "The quick cat", true },

		{ "MW_DAMERAU(1,1)", "and the rest", "band is best", true },
		{ "MW_DAMERAU_P(1,1)", "and the rest", "xxx xxx best", true },

		{ "MW_DMETAPHONE(1)", "and the rest", "annd xxx xxx", true },
		{ "MW_DMETAPHONE_P(1)", "and the rest", "annd xxx xxx", true },

		{ "MW_INIT_LTR(3)", "and the fox", "and there fix", true },
		{ "MW_INIT_LTR_P(3)", "and the fox", "and there fix", true },

		{ "MW_LEVEN(3,1)", "and the fox", "fix tha amd", true },
		{ "MW_LEVEN_P(3,1)", "and the fox", "amd tha fax", true },

		{ "MW_METAPHONE(1)", "steve steve", "smith steeve", true },
		{ "MW_METAPHONE_P(1)", "steve steve", "steeve smith", true },

		{ "MW_RSOUNDEX(1)", "stephen", "smith steven", true },
		{ "MW_RSOUNDEX_P(1)", "stephen", "steven smith", true },

		{ "MW_SOUNDEX(1)", "stephen", "smith steven", true },
		{ "MW_SOUNDEX_P(1)", "stephen", "steven smith", true },

		{ "MW_VOWELS(3)", "the quick brown", "ui o he", true },
		{ "MW_VOWELS_P(3)", "the quick brown", "e ui o", true },

		{ "NOT_BOTH_EMPTY()", "", "", false },
		{ "NOT_BOTH_EMPTY()", "", "1", true },

		{ "NOT_EQUALS()", "XXXXX", "YYYYY", true },
		{ "NOT_EQUALS()", "\t\t", "\t", true },

		{ "NUMERICALLY()", "0.0", "0", true },
		{ "NUMERICALLY()", "-0.0", "0", true },
		{ "NUMERICALLY()", "0.0", "-0", true },
		{ "NUMERICALLY()", "0000001", "1", true },
		{ "NUMERICALLY()", "0000001", "0001", true },
		{ "NUMERICALLY()", "1", "-1", false },

		{ "PARSES_BOOLEAN()", "true", "false", true },
		{ "PARSES_BOOLEAN()", "TRUE", "FALSE", true },
		{ "PARSES_BOOLEAN()", "TRUe", "FAlSE", true },
		{ "PARSES_BOOLEAN()", "TRU", "FAlSE", false },

		{ "PARSES_HEX()", "A2", "BF", true },
		{ "PARSES_HEX()", "2", "BF", true },
		{ "PARSES_HEX()", "A", "BF", true },
		{ "PARSES_HEX()", "a", "bf", true },
		{ "PARSES_HEX()", "FF", "BF", true },
		{ "PARSES_HEX()", "G1", "BF", false },
		{ "PARSES_HEX()", "11", "BF", true },

		{ "PARSES_INT()", "5", "3", true },
		{ "PARSES_INT()", "5", "3.1", false },
		{ "PARSES_INT()", "5", "A", false },

		{ "PARSES_INT_LTR()", "2A", "3B", true },
		{ "PARSES_INT_LTR()", "2b", "3b", true },
		{ "PARSES_INT_LTR()", "2A", "3 B", false },

		{ "PARSES_REAL()", "0.1", "1.0000", true },
		{ "PARSES_REAL()", "-0.1", "1.0000", true },

		{ "REAL_DIV_MATCH(1.0)", "2.0", "10.0", true },

		{ "REAL_EQ(5.0)", "5.0", "5.0", true },

		{ "REAL_GT(5.2)", "5.3", "45.6", true },

		{ "REAL_GTE(5.2)", "5.2", "5.21", true },

		{ "REAL_IN_R(1.0,2.0)", "1.25", "1.99", true },

		{ "REAL_LT(1.0)", "0.9", "-0.9", true },

		{ "REAL_LTE(1.0)", "1.0", "0.99", true },

		{ "REAL_MAX_DIFF(1.0)", "1.0", "0.0", true },

		{ "REGEXP('.*')", "XXXXX", "YYYYY", true },
		{ "RGN(1,2)", "X11111", "X10000", true },
		{ "RGN_IC(1,2)", "x11111", "X10000", true },
		{ "RSOUNDEX()", "Steven", "Stephen", true },

		{ "SAME_CHRS()", "XYZ", "ZYX", true },
		{ "SAME_LEN()", "XXXXX", "YYYYY", true },
		{ "SAME_NUMS()", "XX1X2XX", "12Y", true },
		{ "SAME_UNIQ_CHR()", "XXXXX", "XXXXXXXXXX", true },
		{ "SAME_WC()", "XXXXX XX", "Y YYYY", true },
		{ "SAME_WRDS()", "quick brown", "brown quick", true },

		{ "SIMMETRICS_BLOCK_DISTANCE(0)", "quick brown", "quick brown", true },
		{ "SIMMETRICS_BLOCK_DISTANCE(1)", "quick brown", "quick brown", true },

		{ "SIMMETRICS_CHAPMAN_LENGTH_DEVIATION(0)", "quick brown", "quick brown", true },
		{ "SIMMETRICS_CHAPMAN_LENGTH_DEVIATION(1)", "quick brown", "quick brown", true },

		{ "SIMMETRICS_CHAPMAN_MATCHING_SOUNDEX(0)", "quick brown", "quick brown", true },
		{ "SIMMETRICS_CHAPMAN_MATCHING_SOUNDEX(1)", "quick brown", "quick brown", true },

		{ "SIMMETRICS_CHAPMAN_ORDERED_NAME_COMPOUND(0)", "quick brown", "quick brown", true },
		{ "SIMMETRICS_CHAPMAN_ORDERED_NAME_COMPOUND(1)", "quick brown", "quick brown", true },

		{ "SIMMETRICS_COSINE_SIMILARITY(0)", "quick brown", "quick brown", true },
		{ "SIMMETRICS_COSINE_SIMILARITY(1)", "quick brown", "quick brown", true },

		{ "SIMMETRICS_DICE_SIMILARITY(0)", "quick brown", "quick brown", true },
		{ "SIMMETRICS_DICE_SIMILARITY(1)", "quick brown", "quick brown", true },

		{ "SIMMETRICS_EUCLIDEAN_DISTANCE(0)", "quick brown", "quick brown", true },
		{ "SIMMETRICS_EUCLIDEAN_DISTANCE(1)", "quick brown", "quick brown", true },

		{ "SIMMETRICS_JACCARD_SIMILARITY(0)", "quick brown", "quick brown", true },
		{ "SIMMETRICS_JACCARD_SIMILARITY(1)", "quick brown", "quick brown", true },

		{ "SIMMETRICS_JARO(0)", "quick brown", "quick brown", true },
		{ "SIMMETRICS_JARO(1)", "quick brown", "quick brown", true },

		{ "SIMMETRICS_JARO_WINKLER(0)", "quick brown", "quick brown", true },
		{ "SIMMETRICS_JARO_WINKLER(1)", "quick brown", "quick brown", true },

		{ "SIMMETRICS_LEVENSHTEIN(0)", "quick brown", "quick brown", true },
		{ "SIMMETRICS_LEVENSHTEIN(1)", "quick brown", "quick brown", true },

		{ "SIMMETRICS_MATCHING_COEFFICIENT(0)", "quick brown", "quick brown", true },
		{ "SIMMETRICS_MATCHING_COEFFICIENT(1)", "quick brown", "quick brown", true },

		{ "SIMMETRICS_MONGE_ELKAN(0)", "quick brown", "quick brown", true },
		{ "SIMMETRICS_MONGE_ELKAN(1)", "quick brown", "quick brown", true },

		{ "SIMMETRICS_NEEDLEMAN_WUNCH(0)", "quick brown", "quick brown", true },
		{ "SIMMETRICS_NEEDLEMAN_WUNCH(1)", "quick brown", "quick brown", true },

		{ "SIMMETRICS_OVERLAP_COEFFICIENT(0)", "quick brown", "quick brown", true },
		{ "SIMMETRICS_OVERLAP_COEFFICIENT(1)", "quick brown", "quick brown", true },

		{ "SIMMETRICS_QGRAMS_DISTANCE(0)", "quick brown", "quick brown", true },
		{ "SIMMETRICS_QGRAMS_DISTANCE(1)", "quick brown", "quick brown", true },

		{ "SIMMETRICS_SMITH_WATERMAN_GOTOH(0)", "quick brown", "quick brown", true },
		{ "SIMMETRICS_SMITH_WATERMAN_GOTOH(1)", "quick brown", "quick brown", true },

		{ "SIMMETRICS_SMITH_WATERMAN_GOTOH_WA(0)", "quick brown", "quick brown", true },
		{ "SIMMETRICS_SMITH_WATERMAN_GOTOH_WA(1)", "quick brown", "quick brown", true },

		{ "SIMMETRICS_SMITH_WATERMAN(0)", "quick brown", "quick brown", true },
		{ "SIMMETRICS_SMITH_WATERMAN(1)", "quick brown", "quick brown", true },

		{ "SIMMETRICS_SOUNDEX(0)", "quick brown", "quick brown", true },
		{ "SIMMETRICS_SOUNDEX(1)", "quick brown", "quick brown", true },

		{ "SIMMETRICS_TAG_LINK_TOKEN(0)", "quick brown", "quick brown", true },
		{ "SIMMETRICS_TAG_LINK_TOKEN(1)", "quick brown", "quick brown", true },

		{ "SOUNDEX()", "Steven", "stephen", true },
		{ "SOUNDEX()", "Stehpen", "stephen", true },
		{ "SOUNDEX()", "Steve n", "stephen", false },

		{ "STR_EQ('OXO')", "OXO", "OXO", true },
		{ "STR_GT('AAAA')", "AB", "AAAB", true },
		{ "STR_GTE('AAAA')", "AB", "AAAA", true },
		{ "STR_IN_R('AA', 'BB')", "AAB", "BA", true },
		{ "STR_LT('XX')", "XW", "WX", true },
		{ "STR_LTE('XX')", "XX", "XW", true },

		{ "TIME()", "60", "01:00", true },
		{ "TIME()", "61", "01:01", true },
		{ "TIME()", "61", "00:01:01", true },
		{ "TIME()", "1:1", "00:01:01", true },
		{ "TIME()", "01:01", "00:01:01", true },
		{ "TIME()", "61", "01:00", false },
		{ "TIME()", "62", "01:01", false },
		{ "TIME()", "62", "00:01:01", false },
		{ "TIME()", "1:2", "00:01:01", false },
		{ "TIME()", "01:02", "00:01:01", false },

		{ "TRANSPOSITIONS_1()", "STEVE", "TSEVE", true },
		{ "TRANSPOSITIONS_1()", "STEVE", "STEVE", true },
		{ "TRANSPOSITIONS_1()", "STEVE", "STEVE ", false },
		{ "TRANSPOSITIONS_1()", "STEVE", "STVEE", true },
		{ "TRANSPOSITIONS_1()", "STEVE IS A PROGRAMMER", "STEVE IS  APROGRAMMER", true },

		{ "TRANSPOSITIONS_1_IC()", "STEVE", "steve", true },
		{ "TRANSPOSITIONS_1_IC()", "STEVE", "steev", true },

		{ "TRANSPOSITIONS_2()", "STEVE", "TSEEV", true },
		{ "TRANSPOSITIONS_2()", "STEVE", "TSEEv", false },
		{ "TRANSPOSITIONS_2()", "TSEVE IS A PROGRAMMER", "STEVE IS  APROGRAMMER", true },
		{ "TRANSPOSITIONS_2()", "TSEVE IS A PROGRAMMER", "STEVE IS  APROGRAMMRE", false },

		{ "TRANSPOSITIONS_2_IC()", "sTEVE", "TSEEV", true },
		{ "TRANSPOSITIONS_2_IC()", "StEVE", "TSEEv", true },
		{ "TRANSPOSITIONS_2_IC()", "TSEVe IS A PROgRAMMER", "STEVE IS  APROGRAMMER", true },
		{ "TRANSPOSITIONS_2_IC()", "TSEVE IS A PROGRAMMER", "STEVE IS  APROGrAMMRE", false },

		{ "TRANSPOSITIONS_3()", "TSEVE IS A PROGRAMMER", "STEVE IS  APROGRAMMER", true },
		{ "TRANSPOSITIONS_3()", "TSEVE IS A PROGRAMMER", "STEVE IS  APROGRAMMRE", true },
		{ "TRANSPOSITIONS_3()", "TSEVE IS A PROGRAMMER", "STEVE SI  APROGRAMMRE", false },

		{ "TRANSPOSITIONS_3_IC()", "TSEVE IS A PROGRAMMER", "STEVE Is  APROGRAMMER", true },
		{ "TRANSPOSITIONS_3_IC()", "TSEVE IS A PROGRAMMER", "STEVE IS  APRoGRAMMRE", true },
		{ "TRANSPOSITIONS_3_IC()", "TSEVE IS A PROGRAMMER", "STevE SI  aPROGRAMMRE", false },

		{ "VOWELS()", "quick brown", "uio", true },
		{ "VOWELS()", "quick brown", "UIO", true },

		{ "WHOLE_NUMBERS()", "1.1", "1", true },
		{ "WHOLE_NUMBERS()", "1.1", "1.111111", true },
		{ "WHOLE_NUMBERS()", "1", "1.111111", true },
		{ "WHOLE_NUMBERS()", "1.9", "1.111111", true },
		{ "WHOLE_NUMBERS()", "2", "1.111111", false },
		{ "WHOLLY_CONTAINED()", "1 HIGH STREET BOLTON", "11 HIGH STREET BOLTON", true },
		{ "WHOLLY_CONTAINED()", "1.1", "1.111111", true },
		{ "WHOLLY_CONTAINED_IC()", "1 HIGH STREET BOLTON", "11 High Street Bolton", true },
		{ "WHOLLY_CONTAINED_IC()", "1.1", "1.111111", true },
		{ "WRDS_INIT_LTR()", "quick brown fox", "quiet bread factory", true },
		{ "WRDS_INIT_LTRS(2)", "quick brown fox", "quiet bread fox", true },
		{ "WRDS_INIT_LTRS(3)", "quick brown fox", "quiet bread fox", false },
		{ "WRDS_INIT_LTRS_2()", "quick brown fox", "quiet bread fox", true },
		{ "WRDS_INIT_LTRS_3()", "quick brown fox", "quiet broody fox", true },
		{ "WRDS_INIT_LTRS_4()", "quick brown fox", "quicX browX fox", true },
		{ "WRDS_INIT_LTRS_5()", "quick brown fox", "quickX brownX fox", true },
		{ "WRD_REV()", "quick brown fox", "fox brown quick", true },
		};

		// Sets up the progress display before the loop. The total is the number of rows, so the
		// progress numbers set inside the loop run from 1 up to this value.
		FindDuplicatesUI.setCurrentProcessPhase( "Test Of Internal Column Matching Functions ..." );
		FindDuplicatesUI.setCurrentProcessTotal( testInternalColumnMatchingFunctions.length );

		// Each row adds exactly one to either failCount or passCount. After a run that is not
		// cancelled, the two counts add up to the table length shown in the summary.
		int failCount = 0;
		int passCount = 0;

		// Rows are handled strictly in table order, and each one is checked separately, so one
		// failed row does not stop the rows after it.
		for ( int i = 0; i < testInternalColumnMatchingFunctions.length; i++ ) {

			// Pauses for a fixed time before each row, so the total run time grows with the number
			// of rows. The pause also gives the progress display and the cancel check a chance to
			// act between rows.
			BossCatSleep.sleep( 10 );

			// Checks for cancellation at the start of each row, before any report text is added
			// for it. Returning here skips the summary line, so the buffer keeps the blocks for
			// the rows already finished but has no totals.
			if ( FindDuplicatesUI.isProcessCancelledByUser() )
				return;

			// Progress is 1-based: after the first row the display shows 1 of the total, and after
			// the last row it shows the full count.
			FindDuplicatesUI.setCurrentProcessNumber( i + 1 );

			// The expression string is passed unchanged, with its name and arguments, to both the
			// argument check and the match call.
			String functionToTest = testInternalColumnMatchingFunctions[i][0].toString();
			String field1 = testInternalColumnMatchingFunctions[i][1].toString();
			String field2 = testInternalColumnMatchingFunctions[i][2].toString();
			// Converts the boxed Boolean from the table to a primitive, for the != comparison with
			// the actual result below.
			boolean expectedOutput = ( ( Boolean ) testInternalColumnMatchingFunctions[i][3] ).booleanValue();

			// Writes the row's header block (the expression, both fields in quotes, and the
			// expected result) before anything is evaluated. Every row, pass or fail, therefore
			// shows its inputs in the report.
			getTestResultsInfoStringBuffer().append( functionToTest ).append( " : " );
			getTestResultsInfoStringBuffer().append( "\nField1          : \"" ).append( field1 ).append( "\"" );
			getTestResultsInfoStringBuffer().append( "\nField2          : \"" ).append( field2 ).append( "\"" );
			getTestResultsInfoStringBuffer().append( "\nExpected Output : \"" ).append( expectedOutput ).append( "\"" );

			// Checks the argument count and types first. If this fails, isColumnMatch is never
			// called for the row, which keeps a malformed expression away from evaluation. For
			// example, a wrong argument count on a row would be reported as an argument failure
			// rather than as a wrong output.
			boolean isParameterTypesAndCountCorrect = ColumnMatchingFunctions.isArgumentsCountAndTypeCorrect( functionToTest );

			if ( isParameterTypesAndCountCorrect ) {

				getTestResultsInfoStringBuffer().append( "\nArgs Type & Count: Pass." );

				// The order of the arguments is field1, field2 and then the expression, which
				// differs from the column order of the table. Swapping them would pass a field
				// value where the function expression is expected.
				boolean actualOutput = ColumnMatchingFunctions.isColumnMatch( field1, field2, functionToTest );

				getTestResultsInfoStringBuffer().append( "\nActual   Output  : \"" ).append( actualOutput ).append( "\"" );

				// Only the boolean outcome is compared. A row whose expected value is false passes
				// whenever the function also returns false, whatever the reason inside the
				// function.
				if ( actualOutput != expectedOutput ) {
					failCount++;
					getTestResultsInfoStringBuffer().append( "\nResult           : Fail. (Output)." ).append( "\n\n" );
				} else {
					passCount++;
					getTestResultsInfoStringBuffer().append( "\nResult           : Pass." ).append( "\n\n" );
				}

			} else {

				// An argument failure adds to failCount just as an output mismatch does, so the
				// summary cannot tell the two kinds of failure apart. Only the per-row text shows
				// which kind it was (Args Type & Count: Fail or Result: Fail. (Output)).
				getTestResultsInfoStringBuffer().append( "\nArgs Type & Count: Fail." ).append( "\n\n" );
				failCount++;
			}
		}

		// The Total Tests figure is the table length, not the sum of the counters. This line is
		// reached only if every row was processed. For example, with one argument failure and one
		// output mismatch, Fail shows 2 and Pass shows the total minus 2.
		getTestResultsInfoStringBuffer().append( "\n\nTotal Tests  : " ).append( testInternalColumnMatchingFunctions.length ).append( "   Pass : " ).append( passCount ).append( " Fail : " ).append( failCount ).append( ".\n\n\n" );
	}

	/**
	 * Returns the shared buffer object itself. test appends to this same object, so a caller sees
	 * the report text as it is at the time of reading.
	 */
	public static StringBuffer getTestResultsInfoStringBuffer() {
		return testResultsInfoStringBuffer;
	}

	/**
	 * Package-private, so code outside this package can only reset the buffer through
	 * initialiseTestResultsInfoStringBuffer, which always installs an empty buffer.
	 */
	static void setTestResultsInfoStringBuffer( StringBuffer testResultsInfoStringBuffer ) {
		ColumnMatchingFunctionsTest.testResultsInfoStringBuffer = testResultsInfoStringBuffer;
	}

	/**
	 * Public setter for the shared flag. test sets it to true at the start and does not clear it,
	 * so any reset to false has to come through this method.
	 */
	public static void setInTest( boolean inTest ) {
		ColumnMatchingFunctionsTest.inTest = inTest;
	}

	/**
	 * Installs a new empty buffer. test replaces the buffer again with its heading when it starts,
	 * so this call only matters for clearing the report at other times.
	 */
	public static void initialiseTestResultsInfoStringBuffer() {
		setTestResultsInfoStringBuffer( new StringBuffer( "" ) );
	}

	/**
	 * One static buffer is shared by all callers. If test runs twice at once, both runs replace
	 * and append to the same field, and the report text becomes mixed.
	 */
	static StringBuffer testResultsInfoStringBuffer = new StringBuffer( "" );
	/**
	 * Starts as false and becomes true once test runs. Within this class it is set only through
	 * setInTest and is never read.
	 */
	static boolean inTest = false;
}
