package com.cydario.fd.functions;
import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.fd.ui.systempreferences.SystemPreferences;

public class ColumnConversionFunctions {

	/**
	 * Argument text runs from the first "(" to the last ")", so nested parentheses stay inside it.
	 * Commas between single quotes do not split it. argumentNumber is zero-based, and an index
	 * past the last argument throws.
	 */
	private static String getArgument(String localColumnConversionFunction, int argumentNumber) {
		String argumentText = localColumnConversionFunction.substring(localColumnConversionFunction.indexOf("(") + 1, localColumnConversionFunction.lastIndexOf(")")).trim();
		String[] argumentsArray = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(argumentText, ',');
		return argumentsArray[argumentNumber];
	}

	private static int getArgumentCount(String localColumnMatchingFunction) {
		String argumentText = localColumnMatchingFunction.substring(localColumnMatchingFunction.indexOf("(") + 1, localColumnMatchingFunction.lastIndexOf(")")).trim();
		String[] argumentsArray = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(argumentText, ',');
		return argumentsArray.length;
		
	}
	
	private static String[] readEquivalentsFile(String equivalentsFileName) {
		return BossCatReadFile.readWholeFileIntoStringArray(equivalentsFileName);
	}

	private static String[] readListFile(String listFileName) {
		return BossCatReadFile.readWholeFileIntoStringArray(listFileName);
	}

	/**
	 * Only an exact, case-sensitive match counts, so "nc()" or "NC( )" is not recognised.
	 */
	public static boolean isANoConversionFunction(String function) {
		String[] noConversionFunctionsStringArray = new String[] {"NC()", "NO_CONV()", "NO_CONVERSION()" };
		for (int i = 0; i < noConversionFunctionsStringArray.length; i++) {
			if (function.equals(noConversionFunctionsStringArray[i])) {
				return true;
			}
		}
		return false;
	}
	
	public static boolean isEquivsFunctionPresent(String token) {
		String tokenInUpperCase = token.toUpperCase();
		if ((tokenInUpperCase.indexOf("EQUIVS_FILE_PSE(") >= 0)
			|| (tokenInUpperCase.indexOf("EQUIVS_FILE_WE(") >= 0)
			|| (tokenInUpperCase.indexOf("EQUIVS_FILE_WSE(") >= 0)) {
			return true;
		}
		return false;
	}
	
	public static String getEquivalentsFileFromToken(String token) {
		int pos = -1;
		String tokenInUpperCase = token.toUpperCase();
		// The kinds are tried in a fixed order, so if a token holds several, the PSE form wins
		// wherever it sits.
		if (tokenInUpperCase.indexOf("EQUIVS_FILE_PSE(") >= 0) {
			pos = tokenInUpperCase.indexOf("EQUIVS_FILE_PSE(") + "EQUIVS_FILE_PSE(".length();
		} else if (tokenInUpperCase.indexOf("EQUIVS_FILE_WE(") >= 0) {
			pos = tokenInUpperCase.indexOf("EQUIVS_FILE_WE(") + "EQUIVS_FILE_WE(".length();
		} else if (tokenInUpperCase.indexOf("EQUIVS_FILE_WSE(") >= 0) {
			pos = tokenInUpperCase.indexOf("EQUIVS_FILE_WSE(") + "EQUIVS_FILE_WSE(".length();
		}
		StringBuffer sb = new StringBuffer("");
		if (pos > 0) {
			// The name ends at the first ")", so a file name cannot contain one. If no ")"
			// follows, the rest of the token is used.
			for (int i = pos; i < token.length(); i++) {
				if (token.charAt(i)==')') {
					break;
				} else {
					sb.append(token.charAt(i));
				}
			}
			String possiblyQuotedFileName = sb.toString().trim();
			// Quotes are stripped only when the name both starts and ends with one.
			if (possiblyQuotedFileName.startsWith("'") && possiblyQuotedFileName.endsWith("'")) {
				possiblyQuotedFileName = possiblyQuotedFileName.substring(1, possiblyQuotedFileName.length() - 1);
			}	
			return possiblyQuotedFileName;
		}
		return "";
	}
	
	public static String getFunctionsPriorToEquivsToken(String token) {
		int pos = -1;
		String tokenInUpperCase = token.toUpperCase();
		if (tokenInUpperCase.indexOf("EQUIVS_FILE_PSE(") >= 0) {
			pos = tokenInUpperCase.indexOf("EQUIVS_FILE_PSE(") + "EQUIVS_FILE_PSE(".length();
		} else if (tokenInUpperCase.indexOf("EQUIVS_FILE_WE(") >= 0) {
			pos = tokenInUpperCase.indexOf("EQUIVS_FILE_WE(") + "EQUIVS_FILE_WE(".length();
		} else if (tokenInUpperCase.indexOf("EQUIVS_FILE_WSE(") >= 0) {
			pos = tokenInUpperCase.indexOf("EQUIVS_FILE_WSE(") + "EQUIVS_FILE_WSE(".length();
		}
		// The result includes the equivs function name and its "(". For example, "CASE_UPPER()
		// EQUIVS_FILE_WE('a.txt')" gives "CASE_UPPER() EQUIVS_FILE_WE(".
		if (pos >= 0) {
			return token.substring(0, pos).trim();
		}
		return "";
	}
	
	// Returns the case shared by at least 90% of the entries, or an empty string if there is none.
	public static String getEquivalentsFileCase(String equivalentsFileName) {
		String[] equivsEntries = readEquivalentsFile(equivalentsFileName);
		double entriesInUpperCase = 0;
		double entriesInLowerCase = 0;
		double entriesInTitleCase = 0;
		double entriesInSentenceCase = 0;
		double entriesInNoParticularCase = 0;
		// Upper case is tested before lower case, so entries without letters, such as "123", count
		// as UPPER.
		for (int i = 0; i < equivsEntries.length; i++) {
			if (equivsEntries[i].equals(equivsEntries[i].toUpperCase())) {
				entriesInUpperCase++;
			} else if (equivsEntries[i].equals(equivsEntries[i].toLowerCase())) {
				entriesInLowerCase++;
			} else if (equivsEntries[i].equals(BossCatStrings.toTitleCase(equivsEntries[i], SystemPreferences.getDefinedWordBoundaryCharacters()))) {
				entriesInTitleCase++;
			} else if (equivsEntries[i].equals(BossCatStrings.toSentenceCase(equivsEntries[i], SystemPreferences.getDefinedWordBoundaryCharacters()))) {
				entriesInSentenceCase++;
			} else {
				entriesInNoParticularCase++;
			}
			
		}
		double totalEntries = entriesInUpperCase + entriesInLowerCase + entriesInTitleCase + entriesInSentenceCase + entriesInNoParticularCase;
		// With an empty file the total is 0 and every percentage is NaN, so no test passes and ""
		// is returned. For example, 9 upper-case entries out of 10 give 90, which is enough for
		// "UPPER".
		double percentageRepresentedByUpperCase = (double) (entriesInUpperCase / totalEntries * 100);
		if (percentageRepresentedByUpperCase >= 90) {
			return "UPPER";
		}
		double percentageRepresentedByLowerCase = (double) (entriesInLowerCase / totalEntries * 100);
		if (percentageRepresentedByLowerCase >= 90) {
			return "LOWER";
		}
		double percentageRepresentedByTitleCase = (double) (entriesInTitleCase / totalEntries * 100);
		if (percentageRepresentedByTitleCase >= 90) {
			return "TITLE";
		}
		double percentageRepresentedBySentenceCase = (double) (entriesInSentenceCase / totalEntries * 100);
		if (percentageRepresentedBySentenceCase >= 90) {
			return "SENTENCE";
		}
		return "";
	}
	
	/**
	 * The function may appear anywhere in the text, in any letter case. An empty or unknown file
	 * case always counts as matching.
	 */
	public static boolean isCaseToFunctionPresentAndMatching(String functionsUsedUpToEquivsEntry, String caseOfEquivsFileEntries) {
		if (caseOfEquivsFileEntries.equals("UPPER")) {
			if (functionsUsedUpToEquivsEntry.toUpperCase().indexOf("CASE_UPPER()") >= 0) {
				return true;
			}
			return false;
		} else if (caseOfEquivsFileEntries.equals("LOWER")) {
			if (functionsUsedUpToEquivsEntry.toUpperCase().indexOf("CASE_LOWER()") >= 0) {
				return true;
			}
			return false;
		} else if (caseOfEquivsFileEntries.equals("TITLE")) {
			if (functionsUsedUpToEquivsEntry.toUpperCase().indexOf("CASE_TITLE()") >= 0) {
				return true;
			}
			return false;
		} else if (caseOfEquivsFileEntries.equals("SENTENCE")) {
			if (functionsUsedUpToEquivsEntry.toUpperCase().indexOf("CASE_SENTENCE()") >= 0) {
				return true;
			}
			return false;
		}
		return true;
	}
	
	public static String getPotentialCaseConversionFunction(String caseOfEquivsFileEntries) {
		if (caseOfEquivsFileEntries.equals("UPPER")) {
			return "CASE_UPPER()";
		} else if (caseOfEquivsFileEntries.equals("LOWER")) {
			return "CASE_LOWER()";
		} else if (caseOfEquivsFileEntries.equals("TITLE")) {
			return "CASE_TITLE()";
		} else if (caseOfEquivsFileEntries.equals("SENTENCE")) {
			return "CASE_SENTENCE()";
		}
		return "";
	}
	
	public static String getFirstColumnConversionFunctionStartingWith(String functionCaretIsIn) {
		String localFunctionCaretIsIn = functionCaretIsIn;
		// A trailing "(" is dropped so that a name still being typed matches. The first function
		// in list order wins.
		if (functionCaretIsIn.endsWith("(")) {
			localFunctionCaretIsIn = functionCaretIsIn.substring(0,functionCaretIsIn.length() - 1);
		}
		for (int i = 0; i < getColumnConversionFunctions().length; i++) {
			if (getColumnConversionFunctions()[i].startsWith(localFunctionCaretIsIn)) {
				return getColumnConversionFunctions()[i];
			}
		}
		return "";
	}
	
}
