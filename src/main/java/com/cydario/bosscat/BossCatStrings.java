package com.cydario.bosscat;

import com.cydario.fd.caches.CachedTextFileValuesInFileStaticResourcesHashMap;
import com.cydario.fd.constants.basic.BasicConstants;
import com.cydario.fd.functions.DoubleMetaphoneWrapper;
import com.cydario.fd.functions.MetaphoneWrapper;
import com.cydario.fd.ui.dialogs.FindDuplicatesUI;
import com.cydario.fd.ui.systempreferences.SystemPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.TreeSet;

/**
 *
 * BossCatStrings is a utility Class providing static methods and functions to manipulate Java Strings.
 *
 *
 */
public final class BossCatStrings {
  private static final String SINGLE_UNDERSCORE_CHARACTER = "_";

  private static final String SINGLE_COMMA_CHARACTER = ",";

  /**
   * These are suffixes for cache keys, so each method keeps its own copy of a file's values even
   * when both read the same file.
   */
  private static final String DOES_VALUE_EXIST_IN_TEXT_FILE = "doesValueExistInTextFile";
  private static final String DOES_PATTERN_EXIST_IN_TEXT_FILE = "doesPatternExistInTextFile";

	
	/**
	 *StringBuffer used to record Test Results Information for Test Methods in this Class.
	 */
	private static StringBuffer testResultsInfoStringBuffer = new StringBuffer("");

	/**
	 *Returns provided String with any contained HTML/XML tags removed.
	 *
	 * @param originalString String which contains HTML/XML tags which must be removed.
	 * @return A copy of the parameter originalString with HTML/XML tags removed.
	 */
	public static String removeHTML_XML_Tags(final String originalString) {
		
		// originalString must not be null. Empty input gives an empty result.
		StringBuffer returnStringBuff = new StringBuffer("");
		
		//value is true if we are currently "in" an HTML tag (between < and >)
		boolean inTag = false;
		//loop through all characters in InputString
		for (int x = 0; x < originalString.length(); x++) {
			//character at current position.
			char myChar = originalString.charAt(x);
			// A '<' opens a tag only if a '>' follows somewhere after it; otherwise it is kept as
			// text, so "a < b" is unchanged. Tags do not nest: inside a tag another '<' is dropped
			// and the first '>' ends the tag. A '>' outside a tag is kept. Example: "<b>x</b>"
			// gives "x".
			if ( (! inTag) && (myChar == '<') && (originalString.substring(x).indexOf (">") > 0)) {
				inTag = true;
			} else if ((inTag) && (myChar == '>') ) {
				inTag = false;
			} else if (! inTag) {
				//Not currently in a tag so can add character to
				//output string.
				returnStringBuff.append(myChar);
			}
		}
		//Return StringBuffer converted to String with tags removed.
		return returnStringBuff.toString();
	}

	/**
	 *Replaces last word (based on word boundary character/string parameters provided) in the provided String with
	 *provided replacement word/String.
	 *
	 * @param originalString Provided String in which last word must be replaced.
	 * @param replacementWord Replacement word.
	 * @param wordBoundaryCharacters Word boundary characters as a String.
	 *
	 * @return A copy of the parameterString originalString with last word replaced (uses word boundary Characters parameters to identify a word).
	 *
	 */
	public static String replaceLastWord(final String originalString, final String replacementWord, final String wordBoundaryCharacters) {
		
		if ( (originalString == null) || originalString.length() == 0) {
			//cater for NULL and Empty String Parameters
			return originalString;
		}
		
		//get word Tokens (and boundary characters)
		StringTokenizer wordTokens = new StringTokenizer(originalString, wordBoundaryCharacters, true);
		//Original and processed words and boundary characters put into an ArrayList
		ArrayList tokenElementsList = new ArrayList();
		//Fill ArrayList
		while (wordTokens.hasMoreTokens()) {
			tokenElementsList.add(wordTokens.nextToken());
		}
		//Work through ArrayList from end to beginning and (if it is word rather than a boundary element)
		//replace with replacementString.
		for (int x = tokenElementsList.size() - 1; x >= 0; x -= 1) {
			// With returnDelims true, a boundary token is a single boundary character and a word
			// token contains none, so indexOf finds exactly the boundary tokens. Example with "
			// .": "the cat." splits into the, space, cat, "." and becomes "the dog." for "dog". A
			// string of boundaries only is returned unchanged.
			if (wordBoundaryCharacters.indexOf(tokenElementsList.get(x).toString()) < 0) {
				//not boundary character
				tokenElementsList.set(x, replacementWord);
				//only want to replace Last Word so break from loop now
				break;
			}

		}
		//StringBuffer String will be put into
		StringBuffer returnString = new StringBuffer("");
		//Work through now modified ArrayList and add to StringBuffer
		for (int y = 0; y < tokenElementsList.size(); y++) {
			returnString.append(tokenElementsList.get(y).toString());
		}
		//Return StringBuffer converted to String
		return returnString.toString();
	}

	/**
	 *Replaces the first occurrence of provided replaceWord in String originalString provided with parameter replacementWord,
	 *retaining case of the word replaced (e.g. if word is "ALL", replaces with "WORD"
	 *while if word is "all", replaces with "word" etc).
	 *Uses word boundary information (provided as String parameter).
	 *
	 * @param originalString String in which the first occurrence of provided replaceWord must be
	 *        replaced with provided replacementWord.
	 * @param replaceWord Word to be replaced.
	 * @param replacementWord Replacement word.
	 * @param wordBoundaryCharacters Word boundary delimiters as String.
	 *
	 * @return A copy of the parameter originalString with the first occurrence of replaceWord replaced (retaining case)
	 *         with replacementWord
	 *         (based on word boundary identification).
	 *
	 */
	public static String replaceWordOnceRetainCase(final String originalString, final String replaceWord, final String replacementWord, final String wordBoundaryCharacters) {
		
		if ( (originalString == null) || originalString.length() == 0) {
			//cater for NULL and Empty String Parameters
			return originalString;
		}
		
		// replaceWord must not be null. An empty one could never equal a non-empty word token, so
		// the input is returned as is.
		if (replaceWord.equals("")) {
			//Cater for empty replaceWord
			return originalString;
		}
		/**
		 * we use StringBuffer to construct the string which is to be returned
		 */
		StringBuffer returnString = new StringBuffer("");
		// create a StringTokenizer from the input string which splits on any of
		// the wordboundarycharacters but includes these in token elements as well
		StringTokenizer strtok = new StringTokenizer(originalString, wordBoundaryCharacters, true);
		//replace single occurence.
		boolean isDone = false;
		while (strtok.hasMoreTokens()) {
			String thisWord = strtok.nextToken();
			if (wordBoundaryCharacters.indexOf(thisWord) >= 0) {
				returnString.append(thisWord);
			} else {
				if (! isDone) {
					// Matching ignores case by comparing upper-cased forms. The case tests below
					// run in order, upper first, so a token with no cased letters such as "42"
					// takes the upper-case branch. Title case uses toTitleCase with the same
					// boundaries, so a many-word replacement is title-cased word by word: "new
					// york" becomes "New York".
					if (thisWord.toUpperCase().equals(replaceWord.toUpperCase())) {
						//CASE INSENSITIVE
						if (thisWord.equals(thisWord.toUpperCase())) {
							//all upper case originally.
							returnString.append(replacementWord.toUpperCase());
						} else if (thisWord.equals(thisWord.toLowerCase())) {
							//all lower case originally.
							returnString.append(replacementWord.toLowerCase());
						} else if (thisWord.equals(toTitleCase(thisWord, wordBoundaryCharacters))) {
							//title case originally.
							returnString.append(toTitleCase(replacementWord, wordBoundaryCharacters));
						} else {
							//Not upper, Not Lower, Not Title so just add as is.
							returnString.append(replacementWord);
						}
						//set isDone to true as only the first occurrence should be replaced in this method
						isDone = true;
					} else {
						//not the word to replace so just add to StringBuffer
						returnString.append(thisWord);
					}
				} else {
					returnString.append(thisWord);
				} //END OF (if (! isDone))
			} //END OF if (wordBoundary delimiters indexOf not < 0) else clause
		} //end of while (strtok.hasMoreTokens())
		
		//VARIABLE and RETURN.
		return returnString.toString();
	}

	/**
	 * Replaces word in position nominated in String originalString provided with parameter replacementWord,
	 * case of replacementWord terms will match those in original word.
	 * Uses word boundary information (provided as String parameter).
	 *
	 * @param originalString String in which the word at the specified position must be replaced with provided
	 *        replacementWord.
	 *
	 * @param replacementWord Replacement word.
	 *
	 * @param position Position of word to be replaced.
	 *
	 * @param wordBoundaryCharacters Word boundary delimiters as String.
	 *
	 * @return A copy of the parameter originalString with the word at position changed
	 *         to replacementWord
	 *         (based on word boundary identification) (case adjusted).
	 *
	 */
	public static String replaceNthWordRetainCase(final String originalString, final String replacementWord, final int position, final String wordBoundaryCharacters) {
		
		if ( (originalString == null) || originalString.length() == 0) {
			//cater for NULL and Empty String Parameters
			return originalString;
		}
		
		if (position < 0) {
			//Cater for negative number parameter - can not replace a word in the negative position
			return originalString;
		}
		/**
		 * we use StringBuffer to construct the string which is to be returned
		 */
		StringBuffer returnString = new StringBuffer("");
		// create a StringTokenizer from the input string which splits on any of
		// the wordboundarycharacters but includes these in token elements as well
		StringTokenizer strtok = new StringTokenizer(originalString, wordBoundaryCharacters, true);
		//Count of words so far in the StringTokenizer
		int wordsSoFar = 1;
		//go through the input string retaining each word
		//and replacing the word at position with the replacementWord
		while (strtok.hasMoreTokens()) {
			String thisWord = strtok.nextToken();
			if (wordBoundaryCharacters.indexOf(thisWord) >= 0) {
				returnString.append(thisWord);
			} else {
				// Positions count from 1, and only word tokens advance the count. Position 2 in
				// "the cat sat" is "cat", so "dog" gives "the dog sat". Position 0, or one past
				// the last word, leaves the text unchanged.
				if (wordsSoFar == position) {
					// The upper-case test comes first, so a word with no cased letters such as
					// "42" makes the replacement upper case.
					if (thisWord.equals(thisWord.toUpperCase())) {
						//all upper case originally.
						returnString.append(replacementWord.toUpperCase());
					} else if (thisWord.equals(thisWord.toLowerCase())) {
						//all lower case originally.
						returnString.append(replacementWord.toLowerCase());
					} else if (thisWord.equals(toTitleCase(thisWord, wordBoundaryCharacters))) {
						//title case originally.
						returnString.append(toTitleCase(replacementWord, wordBoundaryCharacters));
					} else {
						//Not upper, Not Lower, Not Title so just add as is.
						returnString.append(replacementWord);
					}
				} else {
					returnString.append(thisWord);
				}
				//Increment count of words so far
				wordsSoFar += 1;
			} //END OF if (wordBoundary delimiters indexOf not < 0) else clause
		} //end of while (strtok.hasMoreTokens())
		
		//Return StringBuffer converted to String
		return returnString.toString();
	}

	/**
	 *Replaces last word (based on word boundary character/string parameters provided) in the provided String with
	 *provided replacement word/String.
	 *Retains case of the word replaced.
	 *
	 * @param originalString Provided String in which last word must be replaced.
	 * @param replacementWord Replacement word.
	 * @param wordBoundaryCharacters Word boundary characters as a String.
	 *
	 * @return A copy of the parameterString originalString with last word replaced (uses word boundary Characters parameters to identify a word)
	 *         (case adjusted).
	 *
	 */
	public static String replaceLastWordRetainCase(final String originalString, final String replacementWord, final String wordBoundaryCharacters) {
		
		if ( (originalString == null) || originalString.length() == 0) {
			//cater for NULL and Empty String Parameters
			return originalString;
		}
		
		//get word Tokens (and boundary characters)
		StringTokenizer wordTokens = new StringTokenizer(originalString, wordBoundaryCharacters, true);
		//Original and processed words and boundary characters put into an ArrayList
		ArrayList tokenElementsList = new ArrayList();
		//Fill ArrayList
		while (wordTokens.hasMoreTokens()) {
			tokenElementsList.add(wordTokens.nextToken());
		}
		//Work through ArrayList from end to beginning and (if it is word rather than a boundary element)
		//replace with replacementString.
		for (int x = tokenElementsList.size() - 1; x >= 0; x -= 1) {
			// Same token test as replaceLastWord. The scan runs from the end and stops at the
			// first word token.
			if (wordBoundaryCharacters.indexOf(tokenElementsList.get(x).toString()) < 0) {
				//not boundary character.
				//This is the word which needs to be replaced, so replace - taking note of case of original word.
				String originalWord = tokenElementsList.get(x).toString();
				// Case tests run upper, lower, then title. A last word with no cased letters takes
				// the upper-case branch, and a mixed form such as "cAt" matches none and gets
				// replacementWord as given.
				if (originalWord.equals(originalWord.toUpperCase())) {
					//all upper case, so all upper case the replacementWord
					tokenElementsList.set(x, replacementWord.toUpperCase());
				} else 	if (originalWord.equals(originalWord.toLowerCase())) {
					//all lower case, so all lower case the replacementWord
					tokenElementsList.set(x, replacementWord.toLowerCase());
				} else if (originalWord.equals(toTitleCase(originalWord, wordBoundaryCharacters))) {
					//title case, so title case the replacementWord
					tokenElementsList.set(x, toTitleCase(replacementWord, wordBoundaryCharacters));
				} else {
					//set the original replacementWord
					tokenElementsList.set(x, replacementWord);
				}
				//only want to replace Last Word so break from loop now
				break;
			} //end if (word = last word)

		}
		//StringBuffer String will be put into
		StringBuffer returnString = new StringBuffer("");
		//Work through now modified ArrayList and add to StringBuffer
		for (int y = 0; y < tokenElementsList.size(); y++) {
			returnString.append(tokenElementsList.get(y).toString());
		}
		//Return StringBuffer converted to String
		return returnString.toString();
	}

	/**
	 *Replaces all occurrenses of provided replaceWord in String originalString provided with parameter replacementWord,
	 *retaining case of each word replaced (e.g. if word is "ALL", replaces with "WORD"
	 *while if word is "all", replaces with "word" etc).
	 *Uses word boundary information (provided as String parameter).
	 *
	 * @param originalString String in which occurrences of provided replaceWord must be
	 *        replaced with provided replacementWord.
	 * @param replaceWord Word to be replaced.
	 * @param replacementWord Replacement word.
	 * @param wordBoundaryCharacters Word boundary delimiters as String.
	 *
	 * @return A copy of the parameter originalString with all occurrences of replaceWord replaced (retaining case)
	 *         with replacementWord
	 *         (based on word boundary identification).
	 *
	 */
	public static String replaceWordRetainCase(final String originalString, final String replaceWord, final String replacementWord, final String wordBoundaryCharacters) {
		
		if ( (originalString == null) || originalString.length() == 0) {
			//cater for NULL and Empty String Parameters
			return originalString;
		}
		
		if (replaceWord.equals("")) {
			//Cater for empty replaceWord
			return originalString;
		}
		/**
		 * we use StringBuffer to construct the string which is to be returned
		 */
		StringBuffer returnString = new StringBuffer("");
		// create a StringTokenizer from the input string which splits on any of
		// the wordboundarycharacters but includes these in token elements as well
		StringTokenizer strtok = new StringTokenizer(originalString, wordBoundaryCharacters, true);
		//go through the input string retaining each non-matching word
		//and replacing matches with the replacementWord
		while (strtok.hasMoreTokens()) {
			String thisWord = strtok.nextToken();
			if (wordBoundaryCharacters.indexOf(thisWord) >= 0) {
				returnString.append(thisWord);
			} else {
				// Every matching word is replaced, each taking its own case: "Cat cat CAT" with
				// "cat" and "dog" gives "Dog dog DOG".
				if (thisWord.toUpperCase().equals(replaceWord.toUpperCase())) {
					//CASE INSENSITIVE
					if (thisWord.equals(thisWord.toUpperCase())) {
						//all upper case originally.
						returnString.append(replacementWord.toUpperCase());
					} else if (thisWord.equals(thisWord.toLowerCase())) {
						//all lower case originally.
						returnString.append(replacementWord.toLowerCase());
					} else if (thisWord.equals(toTitleCase(thisWord, wordBoundaryCharacters))) {
						//title case originally.
						returnString.append(toTitleCase(replacementWord, wordBoundaryCharacters));
					} else {
						//Not upper, Not Lower, Not Title so just add as is.
						returnString.append(replacementWord);
					}
				} else {
					//not the word to replace
					returnString.append(thisWord);
				}
			}
		} //end while (Strtok as additional tokens to loop through)
		
		//VARIABLE and RETURN.
		return returnString.toString();
	}

	/**
	 * Replaces word at position nominated in String originalString provided with parameter replacementWord.
	 * Uses word boundary information (provided as String parameter).
	 *
	 * @param originalString String in which the word at the specified position must be replaced with provided
	 *        replacementWord.
	 *
	 * @param replacementWord Replacement word.
	 *
	 * @param position Position of word to be replaced.
	 *
	 * @param wordBoundaryCharacters Word boundary delimiters as String.
	 *
	 * @return A copy of the parameter originalString with the word
	 *         at position replaced
	 *         (based on word boundary identification).
	 *
	 */
	public static String replaceNthWord(final String originalString, final String replacementWord, final int position, final String wordBoundaryCharacters) {
		if ( (originalString == null) || originalString.length() == 0) {
			//cater for NULL and Empty String Parameters
			return originalString;
		}
		
		if (position < 0) {
			//Cater for negative number parameter - can not replace a word in the negative position
			return originalString;
		}
		
		/**
		 * we use StringBuffer to construct the string which is to be returned
		 */
		StringBuffer returnString = new StringBuffer("");
		// create a StringTokenizer from the input string which splits on any of
		// the wordboundarycharacters but includes these in token elements as well
		StringTokenizer strtok = new StringTokenizer(originalString, wordBoundaryCharacters, true);
		//Count of words so far in the StringTokenizer
		int wordsSoFar = 1;
		//go through the input string retaining each word
		//and replacing the word at position with the replacementWord
		while (strtok.hasMoreTokens()) {
			String thisWord = strtok.nextToken();
			if (wordBoundaryCharacters.indexOf(thisWord) >= 0) {
				returnString.append(thisWord);
			} else {
				// Positions count from 1, as in replaceNthWordRetainCase; 0 or a position past the
				// last word changes nothing. The replacement is inserted exactly as given.
				if (wordsSoFar == position) {
					returnString.append(replacementWord);
				} else {
					//not the word to replace
					returnString.append(thisWord);
				}
				//Increment count of words so far
				wordsSoFar += 1;
			}
		} //end while (Strtok as additional tokens to loop through)
		
		//VARIABLE and RETURN.
		return returnString.toString();
	}

	/**
	 * Replaces all occurrenses of provided replaceWord in String originalString provided with parameter replacementWord.
	 * Uses word boundary information (provided as String parameter).
	 *
	 * @param originalString String in which occurrences of provided replaceWord must be
	 *        replaced with provided replacementWord.
	 * @param replaceWord Word to be replaced.
	 * @param replacementWord Replacement word.
	 * @param wordBoundaryCharacters Word boundary delimiters as String.
	 * @param caseSensitive Is matching of whole word operation case sensitive or case insensitive.
	 *
	 * @return A copy of the parameter originalString with all occurrences of replaceWord replaced
	 *         with replacementWord
	 *         (based on word boundary identification).
	 *
	 */
	public static String replaceWord(final String originalString, final String replaceWord, final String replacementWord, final String wordBoundaryCharacters, final boolean caseSensitive) {
		
		if ( (originalString == null) || originalString.length() == 0) {
			//cater for NULL and Empty String Parameters
			return originalString;
		}
		
		if (replaceWord.equals("")) {
			//Cater for empty replaceWord
			return originalString;
		}
		/**
		 * we use StringBuffer to construct the string which is to be returned
		 */
		StringBuffer returnString = new StringBuffer("");
		// create a StringTokenizer from the input string which splits on any of
		// the wordboundarycharacters but includes these in token elements as well
		StringTokenizer strtok = new StringTokenizer(originalString, wordBoundaryCharacters, true);
		//go through the input string retaining each non-matching word
		//and replacing matches with the replacementWord
		while (strtok.hasMoreTokens()) {
			String thisWord = strtok.nextToken();
			if (wordBoundaryCharacters.indexOf(thisWord) >= 0) {
				returnString.append(thisWord);
			} else {
				// Either way only whole word tokens match, so replacing "cat" never touches
				// "cats".
				if (caseSensitive) {
					if (thisWord.equals(replaceWord)) {
						//CASE SENSITIVE
						returnString.append(replacementWord);
					} else {
						//not the word to replace
						returnString.append(thisWord);
					}
				} else {
					//CASE INSENSITIVE
					if (thisWord.toUpperCase().equals(replaceWord.toUpperCase())) {
						returnString.append(replacementWord);
					} else {
						//not the word to replace
						returnString.append(thisWord);
					}
				}
			}
		} //end while (Strtok as additional tokens to loop through)
		
		//VARIABLE and RETURN.
		return returnString.toString();
	}

	/**
	 *Replaces the first occurrence of provided replaceWord in String originalString provided with parameter replacementWord.
	 *Uses word boundary information (provided as String parameter)
	 *
	 * @param originalString String in which the first occurrence of provided replaceWord must be
	 * 	      replaced with provided replacementWord.
	 * @param replaceWord Word to be replaced.
	 * @param replacementWord Replacement word.
	 * @param wordBoundaryCharacters Word boundary delimiters as String.
	 * @param isCaseSensitive Value of true indicates matching of whole word is case sensitive while value of false indicates matching is case insensitive.
	 *
	 * @return A copy of the parameter originalString with first occurrence of replaceWord replaced
	 *         with replacementWord (first occurrence only)
	 *         (based on word boundary identification).
	 *
	 */
	public static String replaceWordOnceOnly(final String originalString, final String replaceWord, final String replacementWord, final String wordBoundaryCharacters, final boolean isCaseSensitive) {
		
		if ( (originalString == null) || originalString.length() == 0) {
			//cater for NULL and Empty String Parameters
			return originalString;
		}
		
		if (replaceWord.equals("")) {
			//Cater for empty replaceWord
			return originalString;
		}
        /**
		 * we use StringBuffer to construct the string which is to be returned
         */
		StringBuffer returnString = new StringBuffer("");
		// create a StringTokenizer from the input string which splits on any of
		// the wordboundarycharacters but includes these in token elements as well
		StringTokenizer strtok = new StringTokenizer(originalString, wordBoundaryCharacters, true);
		//replace single occurence.
		boolean isDone = false;
		while (strtok.hasMoreTokens()) {
			String thisWord = strtok.nextToken();
			if (wordBoundaryCharacters.indexOf(thisWord) >= 0) {
				returnString.append(thisWord);
			} else {
				// After the first replacement, every later word is copied unchanged.
				if (! isDone) {
					if (isCaseSensitive) {
						if (thisWord.equals(replaceWord)) {
							//CASE SENSITIVE
							returnString.append(replacementWord);
							//set isDone to true as only the first occurrence should be replaced in this method
							isDone = true;
						} else {
							//not the word to replace
							returnString.append(thisWord);
						}
					} else {
						//CASE INSENSITIVE
						if (thisWord.toUpperCase().equals(replaceWord.toUpperCase())) {
							returnString.append(replacementWord);
							//set isDone to true as only the first occurrence should be replaced in this method
							isDone = true;
						} else {
							//not the word to replace
							returnString.append(thisWord);
						}
					}
				} else {
					//already done replacements so just add to StringBuffer
					returnString.append(thisWord);
				} //END OF (if (! isDone))
			} //END OF if (wordBoundary delimiters indexOf not < 0) else clause
		} //end of while (strtok.hasMoreTokens())
		
		//VARIABLE and RETURN.
		return returnString.toString();
	}

	/**
	 *Replaces all occurrences of provided updString in dataString provided (case insensitive matching), case of replacement is adjusted to case of text being replaced.
	 *
	 * @param dataString Source string in which replacement characters are sought
	 * @param updString Characters sought
	 * @param newString Characters to be assigned to WHERE characters are matched
	 *
	 * @return Copy of dataString with all occurrences of updString replaced by newString (case adjusted).
	 *
	 */
	public static String replaceRetainCase(final String dataString, final String updString, final String newString) {
		// An empty updString is found at every position, so without this return the loop below
		// would never reach -1. updString must not be null.
		if (updString.equals("")) return dataString;
		String tmpStr0 = dataString;
		StringBuffer tmpString = new StringBuffer("");
		int fndAt = 0;

		while (true) {
			// The search runs on an upper-cased copy but the index is applied to tmpStr0, so
			// matching ignores case while the splice keeps the original text around the match.
			fndAt = tmpStr0.toUpperCase().indexOf(updString.toUpperCase(), fndAt);
			if (fndAt < 0) {
				break;
			}

			// The matched text decides the case of the replacement. The upper-case test comes
			// first, so a match with no cased letters such as "42" takes the upper-case branch.
			// Title and sentence case use the SystemPreferences boundary characters. A mixed form
			// such as "cAt" fits none of them, so newString is used as given.
			String localUpdString = tmpStr0.substring(fndAt, fndAt + updString.length());
			String localNewString = newString;
			if (localUpdString.equals(localUpdString.toUpperCase())) {
				//upper case
				localNewString = localNewString.toUpperCase();
			} else if (localUpdString.equals(localUpdString.toLowerCase())) {
				//lower case
				localNewString = localNewString.toLowerCase();
			} else if (localUpdString.equals(toTitleCase(localUpdString, SystemPreferences.getDefinedWordBoundaryCharacters()))) {
				//title case
				localNewString = toTitleCase(localNewString, SystemPreferences.getDefinedWordBoundaryCharacters());
			} else if (localUpdString.equals(toSentenceCase(localUpdString, SystemPreferences.getDefinedSentenceBoundaryCharacters()))) {
				//sentence case
				localNewString = toSentenceCase(localNewString, SystemPreferences.getDefinedSentenceBoundaryCharacters());
			}

			tmpString.append(tmpStr0.substring(0, fndAt));
			tmpString.append(localNewString);
			// fndAt is moved past the inserted text so the next search starts after it, and the
			// suffix offset below works back to the old fndAt plus updString.length(). This stops
			// a replacement that contains updString, e.g. "a" to "aa", from being matched again.
			// Example: "catcat", "cat", "dog": the match at 0 gives "dogcat" with fndAt 3, the
			// match at 3 gives "dogdog" with fndAt 6, and then nothing more is found.
			fndAt += newString.length();
			tmpString.append(tmpStr0.substring(fndAt + updString.length() - newString.length()));
			tmpStr0 = tmpString.toString();
			tmpString = new StringBuffer("");
		}
		tmpString = new StringBuffer(tmpStr0);
		//VARIABLE and RETURN.
		return tmpString.toString();
	}

	/**
	 *Replaces the first occurrence of provided updString in dataString provided (case insensitive matching), case of replacement is adjusted to case of text being replaced.
	 *
	 * @param dataString Source string in which replacement characters are sought
	 * @param updString Characters sought
	 * @param newString Characters to be assigned to WHERE characters are matched
	 *
	 * @return Copy of dataString with the first occurrence of updString replaced by newString (case adjusted).
	 *
	 */
	public static String replaceOnceOnlyRetainCase(final String dataString, final String updString, final String newString) {
		if (updString.equals("")) return dataString;
		// Only the first case-insensitive match is replaced, with its case taken from the matched
		// text as in replaceRetainCase. No match returns dataString unchanged.
		int fndAt = dataString.toUpperCase().indexOf(updString.toUpperCase());
		String tmpStr0 = dataString;
		if (fndAt >= 0) {
			String localUpdString = tmpStr0.substring(fndAt, fndAt + updString.length());
			String localNewString = newString;
			if (localUpdString.equals(localUpdString.toUpperCase())) {
				//upper case
				localNewString = localNewString.toUpperCase();
			} else if (localUpdString.equals(localUpdString.toLowerCase())) {
				//lower case
				localNewString = localNewString.toLowerCase();
			} else if (localUpdString.equals(toTitleCase(localUpdString, SystemPreferences.getDefinedWordBoundaryCharacters()))) {
				//title case
				localNewString = toTitleCase(localNewString, SystemPreferences.getDefinedWordBoundaryCharacters());
			} else if (localUpdString.equals(toSentenceCase(localUpdString, SystemPreferences.getDefinedSentenceBoundaryCharacters()))) {
				//sentence case
				localNewString = toSentenceCase(localNewString, SystemPreferences.getDefinedSentenceBoundaryCharacters());
			}
			tmpStr0 = (new StringBuffer(tmpStr0.substring(0, fndAt)).append(localNewString).append(tmpStr0.substring(fndAt + updString.length()))).toString();
		}
		//VARIABLE and RETURN.
		return tmpStr0;
	}

	/**
	 *Replaces the first occurrence of provided updString in dataString provided.
	 *Matching is case sensitive if caseSensitive is true.
	 *
	 * @param dataString Source string in which replacement characters are sought
	 * @param updString Characters sought
	 * @param newString Characters to be assigned to WHERE characters are matched
	 * @param caseSensitive Identifies whether or or not the replacement is case sensitive (true means Case Sensitive Replacements, false means Case Insensitive replacement).
	 *
	 * @return Copy of dataString with the first occurrence of updString replaced by newString.
	 *
	 */
	public static String replaceOnceOnly(final String dataString, final String updString, final String newString, final boolean caseSensitive) {
		if (updString.equals("")) return dataString;
		int fndAt;
		if (caseSensitive) {
			// Case-sensitive search finds only the exact text; "Cat" is not found in "cat".
			fndAt = dataString.indexOf(updString);
		} else {
			fndAt = dataString.toUpperCase().indexOf(updString.toUpperCase());
		}
		String tmpStr0 = dataString;
		if (fndAt >= 0) {
			tmpStr0 = (new StringBuffer(tmpStr0.substring(0, fndAt)).append(newString).append(tmpStr0.substring(fndAt + updString.length()))).toString();
		}
		//VARIABLE and RETURN.
		return tmpStr0;
	}

	/**
	 *Removes all accents from letters defined in mapping table accentCharMapTable.
	 *
	 * @param originalString String from which accents on letters must be removed.
	 * @return Copy of originalString provided with accents removed for all letters in mapping defined in String matrix declared in method.
	 *
	 */
	public static String removeAccentsFromLetters(final String originalString) {
		char[][] accentCharMapTable = { {'A', '\u00C0', '\u00C1', '\u00C2', '\u00C3', '\u00C4', '\u00C5'},
			{'E', '\u00C8', '\u00C9', '\u00CA', '\u00CB'},
		{'I', '\u00CC', '\u00CD', '\u00CE', '\u00CF'},
		{'O', '\u00D2', '\u00D3', '\u00D4', '\u00D5', '\u00D6', '\u00D8'},
		{'U', '\u00D9', '\u00DA', '\u00DB', '\u00DC'},
		{'a', '\u00E0', '\u00E1', '\u00E2', '\u00E3', '\u00E4', '\u00E5'},
		{'e', '\u00E8', '\u00E9', '\u00EA', '\u00EB'},
		{'i', '\u00EC', '\u00ED', '\u00EE', '\u00EF'},
		{'o', '\u00F0', '\u00F2', '\u00F3', '\u00F4', '\u00F5', '\u00F6', '\u00f8'},
		{'u', '\u00F9', '\u00FA', '\u00FB', '\u00FC'},
		{'C', '\u00C7'},
		{'c', '\u00E7'},
		{'N', '\u00D1'},
		{'n', '\u00F1'},
		{'Y', '\u00DD'},
		{'y', '\u00FD', '\u00FF'},
		{'x', '\u00D7'}};
		StringBuffer returnString = new StringBuffer("");
		int i = 0;
		while (i < originalString.length()) {
			boolean isFoundLetterWithAccent = false;
			for (int y = 0; y < accentCharMapTable.length; y++) {
				//accents start after at position 1 - so run through rest of array after letter itself in first element.
				for (int z = 1; z < accentCharMapTable[y].length; z++) {
					if (originalString.charAt(i) == accentCharMapTable[y][z]) {
						returnString.append(accentCharMapTable[y][0]);
						isFoundLetterWithAccent = true;
					}
				}
			}
			if (! isFoundLetterWithAccent) {
				returnString.append(originalString.charAt(i));
			}
			i += 1;
		} //end of while (i < originalString.length())
		//VARIABLE and RETURN.
		return returnString.toString();
	}

	/**
	 *Returns true if originalString starts with any of the characters in smallChunkString (parameter
	 *isCaseSensitive indicates if matching should be case sensitive or not).
	 *
	 * @param originalString String that we check the start of.
	 * @param smallChunkString Characters we are looking for at beginning of originalString.
	 * @param isCaseSensitive Indicates case checking is CaseSensitive (if true) or Case Insensitive (if false).
	 *
	 * @return True if originalString starts with any character of smallChunkString.
	 */
	public static boolean startsWithAny(final String originalString, final String smallChunkString, final boolean isCaseSensitive) {
		// Each character of smallChunkString is tested on its own, so "abc" matches a string
		// starting with 'a', 'b' or 'c'. An empty smallChunkString or an empty originalString
		// gives false.
		for (int xyz = 0; xyz < smallChunkString.length(); xyz += 1) {
			if (isCaseSensitive) {
				if (originalString.startsWith(smallChunkString.charAt(xyz) + "")) {
					return true;
				}
			} else {
				if (originalString.toUpperCase().startsWith(Character.toUpperCase(smallChunkString.charAt(xyz)) + "")) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 *Counts the (case sensitive) occurrences of searchOn in originalString.
	 *
	 * @param originalString String in which occurrences are counted.
	 * @param searchOn String to be found.
	 *
	 * @return Count of all occurrences of searchOn in originalString.
	 *
	 */
	public static int count(final String originalString, final String searchOn) {
		// Counting is case-sensitive and non-overlapping: "aaaa" holds "aa" twice, "aaa" once.
		return count(originalString, searchOn, true, 0, originalString.length() - 1);
	}

	/**
	 *Returns true if originalString ends with any of the characters in smallChunkString (parameter isCaseSensitive indicates
	 *if matching should be case sensitive or not).
	 *
	 * @param originalString String that we check the end of.
	 * @param smallChunkString Characters we are looking for at end of originalString.
	 * @param isCaseSensitive Indicates case checking is CaseSensitive (if true) or Case Insensitive (if false).
	 *
	 * @return True if originalString ends with any character of smallChunkString.
	 */
	public static boolean endsWithAny(final String originalString, final String smallChunkString, final boolean isCaseSensitive) {
		// Same per-character rule as startsWithAny, applied to the last character.
		for (int xyz = 0; xyz < smallChunkString.length(); xyz += 1) {
			if (isCaseSensitive) {
				if (originalString.endsWith(smallChunkString.charAt(xyz) + "")) {
					return true;
				}
			} else {
				if (originalString.toUpperCase().endsWith(Character.toUpperCase(smallChunkString.charAt(xyz)) + "")) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Returns true if String originalString contains a word which matches (entire word)
	 * parameter word.
	 * Uses word boundary information (provided as String parameter).
	 *
	 * @param originalString String we are checking for contents of word.
	 * @param word Word we are looking for in String originalString.
	 * @param wordBoundaryCharacters Word boundary delimiters as String.
	 * @param caseSensitive Is matching of whole word operation case sensitive or case
	 * insensitive.
	 *
	 * @return True if originalString contains word.
	 * <BR> False otherwise.
	 *
	 */
	public static boolean containsWord(final String originalString, final String word, final String wordBoundaryCharacters, final boolean caseSensitive) {
		
		//get all the words in the parameter String
		String[] wordsStringArray = getAllWords(originalString, wordBoundaryCharacters);
		
		// Words come from getAllWords, which does not split at a boundary preceded by a backslash,
		// unlike the StringTokenizer-based methods. No words means false.
		if (wordsStringArray.length == 0) {
			return false;
		}
		
		for (int x = 0; x < wordsStringArray.length; x++) {
			//Check each word.
			if (caseSensitive) {
				if (word.equals(wordsStringArray[x])) {
					//match found so return true
					return true;
				}
			} else {
				//case insensitive
				if (word.equalsIgnoreCase(wordsStringArray[x])) {
					//match found so return true
					return true;
				}
			}
		}
		
		//default - return false
		return false;

	}

	/**
	 *Returns a random character in the range start boundary character provided, end boundary character provided.
	 * Will create start boundary and end boundary in correct order if they are not provided in this order.
	 *
	 * @param alphaStartRandomCharacters Random character generated will be between start boundary character and end boundary characters.
	 * @param alphaEndRandomCharacters Random character generated will be between start boundary character and end boundary characters.
	 *
	 * @return Random character.
	 *
	 */
	public static char getRandomCharacterInRange(final char alphaStartRandomCharacters, final char alphaEndRandomCharacters) {
		char rangeStart = alphaStartRandomCharacters;
		char rangeEnd = alphaEndRandomCharacters;
		// Swapping lets the bounds come in either order; ('z', 'a') behaves like ('a', 'z').
		if (rangeStart > rangeEnd) {
			int swap = rangeStart;
			rangeStart = rangeEnd;
			rangeEnd = (char) swap;
		}
		//VARIABLE and RETURN.
		return (char) BossCatNumbers.getRandomIntegerInRange(rangeStart, rangeEnd);
	}

	/**
	 * Removes sentences at the positions provided.
	 *
	 * @param originalString Original String we are removing sentences from.
	 * @param sentenceNumbersArray Array of sentence numbers we are removing from originalString.
	 *
	 * @return copy of originalString parameter with sentences removed (i.e. in the positions nominated in sentenceNumbersArray).
	 *
	 */
	public static String removeSentencesAtIndexes(final String originalString, final int[] sentenceNumbersArray) {

		//CREATE StringTokenizer to split up originalString into sentences and sentence boundary characters
		StringTokenizer sentenceTokens = new StringTokenizer(originalString, SystemPreferences.getDefinedSentenceBoundaryCharacters(), true);
		//StringBuffer into which the String which is to be returned is built
		StringBuffer returnString = new StringBuffer("");
		//Initially current sentence is zero.
		int sentenceCount = 0;
		//initially isJustRemoveASentence is false
		boolean isJustRemovedASentence = false;
		
		while (sentenceTokens.hasMoreTokens()) {
			String elementToTest = sentenceTokens.nextToken();
			// SystemPreferences is read again for every token, so it must return the same
			// characters the tokenizer was built with. A boundary token is always one character
			// long.
			if ( (elementToTest.length() == 1) && (SystemPreferences.getDefinedSentenceBoundaryCharacters().indexOf(elementToTest) >= 0)) {
				//sentence marker
				//if the sentence before was removed then drop its marker as well
				if ( (! isJustRemovedASentence)) {
					// Only the first marker after a removed sentence is dropped: removing the
					// sentence in "B?!" drops "?" but keeps "!".
					returnString.append(elementToTest);
				}
				//Now set isJustRemovedASentence to false as this might be the second sentence marker in a row
				isJustRemovedASentence = false;
			} else {
				//not sentence marker
				//increment sentenceCount before check.
				sentenceCount += 1;
				// Sentence numbers start at 1 because the count is raised before this test. A
				// space after a marker belongs to the next sentence token unless space is a
				// boundary. Example with ".": removing 2 from "A. B. C." drops " B" and the "."
				// after it, leaving "A. C." before removeAdditionalWhiteSpace is applied.
				if ((BossCatArrays.contains(sentenceNumbersArray, sentenceCount))) {
					//remove the sentence (by not adding to StringBuffer)
					isJustRemovedASentence = true;
				} else {
					//keep the sentence
					returnString.append(elementToTest);
					isJustRemovedASentence = false;
				}
			}
		}
		//convert returnString StringBuffer to String
		String returnAsString = BossCatRemoveCharactersFromString.removeAdditionalWhiteSpace(returnString.toString());
		//Return String representation of StringBuffer created.
		return returnAsString;

	}

	/**
	 *Removes sentences between range of sentences indexes provided.
	 *
	 *
	 * @param originalString Original String we are removing sentences from.
	 * @param startOfRangeSentenceNumber Start of range of sentence numbers we are removing from originalString (this value is included in range removed).
	 * @param endOfRangeSentenceNumber End of range of sentence numbers we are removing from originalString (this value is included in range removed).
	 *
	 * @return copy of originalString parameter with sentences (in range startOfRangeSentenceNumber to endOfRangeSentenceNumber inclusive) removed.
	 *
	 */
	public static String removeSentencesAtIndexesInRange(final String originalString, final int startOfRangeSentenceNumber, final int endOfRangeSentenceNumber) {

		//CREATE StringTokenizer to split up originalString into sentences and sentence boundary characters
		StringTokenizer sentenceTokens = new StringTokenizer(originalString, SystemPreferences.getDefinedSentenceBoundaryCharacters(), true);
		//StringBuffer into which the String which is to be returned is built
		StringBuffer returnString = new StringBuffer("");
		//Initially current sentence is zero.
		int sentenceCount = 0;
		//initially isJustRemoveASentence is false
		boolean isJustRemovedASentence = false;
		
		while (sentenceTokens.hasMoreTokens()) {
			String elementToTest = sentenceTokens.nextToken();
			if ( (elementToTest.length() == 1) && (SystemPreferences.getDefinedSentenceBoundaryCharacters().indexOf(elementToTest) >= 0)) {
				//sentence marker
				//if the sentence before was removed then drop its marker as well
				if ( (! isJustRemovedASentence)) {
					returnString.append(elementToTest);
				}
				//Now set isJustRemovedASentence to false as this might be the second sentence marker in a row
				isJustRemovedASentence = false;
			} else {
				//not sentence marker
				//increment sentenceCount before check.
				sentenceCount += 1;
				// Both ends are inclusive and count from 1, and a start above the end removes
				// nothing. Markers are handled as in removeSentencesAtIndexes.
				if (sentenceCount >= startOfRangeSentenceNumber && sentenceCount <= endOfRangeSentenceNumber) {
					//remove the sentence (by not adding to StringBuffer)
					isJustRemovedASentence = true;
				} else {
					//keep the sentence
					returnString.append(elementToTest);
					isJustRemovedASentence = false;
				}
			}
		}
		//convert returnString StringBuffer to String
		String returnAsString = BossCatRemoveCharactersFromString.removeAdditionalWhiteSpace(returnString.toString());
		//Return String representation of StringBuffer created.
		return returnAsString;

	}

	/**
	 * Replaces all matches of regular expression provided (by parameter regularExpression) in String originalString
	 * provided with String compareWith.
	 *
	 * @param originalString String that we are replacing occurrences of regular expressions in - e.g. "cars drive1d"
	 * @param regularExpression Regular expression provided to check - e.g. "\\d+"
	 * @param compareWith String which replaces each match of regularExpression.
	 *
	 * @param caseSensitive Indicates case checking is CaseSensitive (if true) or Case Insensitive (if false).
	 * @return Copy of originalString parameter with Occurrence of regularExpression replaced with compareWith.
	 *
	 */
	public static String replaceRegExp(final String originalString, final String regularExpression, final String compareWith, final boolean caseSensitive) {

		// Each pass searches on from just after the text put in by the previous splice, so text
		// put in by compareWith is not searched again. Example:
		// "cars drive1d" with "\\d+" and "" becomes "cars drived" after one splice, and the second
		// pass finds nothing.
		String returnString = originalString;
		//startAt
		int startPos = 0;
		//start.
		while (true) {
			// startAt and length come from two separate scans that both begin at startPos. The
			// splice below uses both, so they must settle on the same match.
			int startAt = BossCatIndexOf.indexOfRegularExpression(returnString, regularExpression, startPos, caseSensitive);
			if (startAt >= 0) {
				//length
				int length = lengthOfStringPortionMatchingRegularExpression(returnString, regularExpression, startPos, caseSensitive);
				String entireStringToError = returnString;
				// strings before and after are concatenated after replacement
				returnString = (new StringBuffer(entireStringToError.substring(0, startAt)).append(compareWith).append(entireStringToError.substring(startAt + length))).toString();
				startPos = startAt + compareWith.length();
			} else {
				return returnString;
			}
		}

	}

	/**
	 * Replaces (once only) match of regular expression provided (by parameter regularExpression) in String originalString
	 * provided with String compareWith.
	 *
	 * @param originalString String that we are replacing occurrences of regular expressions in - e.g. "cars drive1d"
	 * @param regularExpression Regular expression provided to check - e.g. "\\d+"
	 * @param compareWith String which will be placed at point of first occurrence of regular expression.
	 *
	 * @param caseSensitive Indicates case checking is CaseSensitive (if true) or Case Insensitive (if false).
	 * @return Copy of originalString parameter with first occurrence of regularExpression replaced with compareWith only.
	 *
	 */
	public static String replaceRegExpOnceOnly(final String originalString, final String regularExpression, final String compareWith, final boolean caseSensitive) {

		String returnString = originalString;
		
		//start.
		//startAt
		int startPos = 0;
		// Only the first match is replaced, using the same two scans as replaceRegExp. With no
		// match the original string is returned as is.
		int startAt = BossCatIndexOf.indexOfRegularExpression(returnString, regularExpression, startPos, caseSensitive);
		if (startAt >= 0) {
			//length
			int length = lengthOfStringPortionMatchingRegularExpression(returnString, regularExpression, startPos, caseSensitive);
			String entireStringToError = returnString;
			returnString = (new StringBuffer(entireStringToError.substring(0, startAt)).append(compareWith).append(entireStringToError.substring(startAt + length))).toString();
		}
		
		return returnString;

	} //END OF replaceRegExpOnceOnly

	/**
	 * Returns the length of the portion of the string, from startAtCharacterPosition, which matches regularExpression provided.
	 *
	 * @param relevantFieldValue Value of field (or sample string) we are working with.
	 * @param regularExpression Regular expression to test for in relevantFieldValue.
	 * @param startAtCharacterPosition Character position to start looking for regular expression provided.
	 * @param caseSensitive Is matching of regular expression case sensitive or case insensitive.
	 * @return Length of matching portion, or -1 if no match is found.
	 */
	private static int lengthOfStringPortionMatchingRegularExpression(final String relevantFieldValue, final String regularExpression, final int startAtCharacterPosition, final boolean caseSensitive) {

		// Candidates are tested with String.matches, which must match the whole candidate. The
		// scan tries every start from the left and, for each start, every end from the longest
		// down, so the first hit is the leftmost, longest match. Example: in "cars drive1d" with
		// "\\d+" every start up to 10 fails; at 10, "1d" fails and "1" matches, giving 1. A '^'
		// pattern cannot match after position 0, so -1 is returned at once; this test uses the
		// position as passed, before the clamp below.
		if (regularExpression.startsWith("^") && startAtCharacterPosition > 0) {
			//has caret and starts after position 0 - can only occur at beginning!.
			return -1;
		}
		// A negative start is treated as 0. Each candidate below costs one String.matches call,
		// which compiles the pattern again, so a string of length n can need about n(n+1)/2 calls
		// per pass, 5050 for n = 100.
		int myStartAt = startAtCharacterPosition;
		if (myStartAt < 0) {
			myStartAt = 0;
		}
		//Rotate through all characters in relevantFieldValue from startAtCharacterPosition provided.
		if (caseSensitive) {
			//cASe SESitive Mode
			//Test for regExp in whole line. We start all long and work way DOWN to all short.
			for (int myAtPos = myStartAt; myAtPos < relevantFieldValue.length(); myAtPos += 1) {
				//Start long and work way DOWN to smallest candidate portion.
				for (int endPos = relevantFieldValue.length(); endPos > myAtPos; endPos -= 1) {
					// String.matches treats the end of the candidate as the end of input, so a '$'
					// pattern would also match candidates that stop inside the string. For such a
					// pattern, the branch below lets only the candidate that runs to the real end
					// be tried.
					if (endPos == relevantFieldValue.length()) {
						//want end of whole String
						if (relevantFieldValue.substring(myAtPos).matches(regularExpression)) {
							//Return candidate portion
							return endPos - myAtPos;
						}
					} else if ( (endPos < relevantFieldValue.length()) && (regularExpression.endsWith("$")) ) {
						//END OF STRING ONLY so leave loop
						break;
					} else {
						//Not comparing with Whole String
						if (relevantFieldValue.substring(myAtPos, endPos).matches(regularExpression)) {
							//Return portion of String that matches.
							return endPos - myAtPos;
						}
					}
				} //END OF for (int endPos = relevantFieldValue.length(); endPos > myAtPos; endPos -= 1)
			} //END OF for (int myAtPos = myStartAt; myAtPos < relevantFieldValue.length(); myAtPos += 1) {
			//Same as long version above - just goes the other way.
			for (int myAtPos = myStartAt; myAtPos < relevantFieldValue.length(); myAtPos += 1) {
				// This pass only runs when no non-empty candidate matched at any start in the
				// first pass, and it retests those same candidates. The only new result it can
				// give is 0, from the empty candidate at endPos == myAtPos; for example "x*" on
				// "abc" gives 0 at start 0. A '$' pattern skips the empty candidate.
				for (int endPos = myAtPos; endPos <= relevantFieldValue.length(); endPos += 1) {
					if (endPos == relevantFieldValue.length()) {
						//want to to see if end of whole String pattern matching string can be found
						if (relevantFieldValue.substring(myAtPos).matches(regularExpression)) {
							//Return matching string
							return endPos - myAtPos;
						}
					} else if (regularExpression.endsWith("$")) {
						//END OF STRING ONLY so skip shorter portions
						continue;
					} else {
						//Not comparing with Whole String
						if (relevantFieldValue.substring(myAtPos, endPos).matches(regularExpression)) {
							return endPos - myAtPos;
						}
					}
				} //END OF for (int endPos = myAtPos; endPos <= relevantFieldValue.length(); endPos += 1)
			} //END OF for (int myAtPos = myStartAt; myAtPos < relevantFieldValue.length(); myAtPos += 1)
			//No pattern found
			return -1;
		} else {
			//cASe INseNSItiVe MoDE
			//Test for regExp in whole line. We start all long and work way DOWN to all short.
			for (int myAtPos = myStartAt; myAtPos < relevantFieldValue.length(); myAtPos += 1) {
				// Same scan as the case-sensitive branch. Each candidate is upper-cased and
				// matched against the pattern returned by
				// convertRegularExpressionPatternToUpperCase, which is called again for every
				// candidate.
				for (int endPos = relevantFieldValue.length(); endPos > myAtPos; endPos -= 1) {
					if (endPos == relevantFieldValue.length()) {
						//want end of whole String
						if (relevantFieldValue.substring(myAtPos).toUpperCase().matches(BossCatPatternMatchingUtilities.convertRegularExpressionPatternToUpperCase(regularExpression))) {
							return endPos - myAtPos;
						}
					} else if (regularExpression.endsWith("$")) {
						//END OF STRING ONLY so leave loop
						break;
					} else {
						//Not comparing with Whole String
						if (relevantFieldValue.substring(myAtPos, endPos).toUpperCase().matches(BossCatPatternMatchingUtilities.convertRegularExpressionPatternToUpperCase(regularExpression))) {
							return endPos - myAtPos;
						}
					}
				} //END OF for (int endPos = relevantFieldValue.length(); endPos > myAtPos; endPos -= 1) {
			} //END OF for (int myAtPos = myStartAt; myAtPos < relevantFieldValue.length(); myAtPos += 1) {
			//Same as long version above - just goes the other way.
			for (int myAtPos = myStartAt; myAtPos < relevantFieldValue.length(); myAtPos += 1) {
				for (int endPos = myAtPos; endPos <= relevantFieldValue.length(); endPos += 1) {
					if (endPos == relevantFieldValue.length()) {
						//want end of whole String
						if (relevantFieldValue.substring(myAtPos).toUpperCase().matches(BossCatPatternMatchingUtilities.convertRegularExpressionPatternToUpperCase(regularExpression))) {
							return endPos - myAtPos;
						}
					} else {
						//Not comparing with Whole String
						if ( (! regularExpression.endsWith("$")) && (relevantFieldValue.substring(myAtPos, endPos).toUpperCase().matches(BossCatPatternMatchingUtilities.convertRegularExpressionPatternToUpperCase(regularExpression)))) {
							return endPos - myAtPos;
						}
					}
				} //END OF for (int endPos = myAtPos; endPos <= relevantFieldValue.length(); endPos += 1) {
			} //END OF for (int myAtPos = myStartAt; myAtPos < relevantFieldValue.length(); myAtPos += 1) {
			//No pattern found
			return -1;
		}
	}

	/**
	 *Returns originalString passed formatted with comma thousands separators (keeping any sign and decimal part), if it parses to a number.
	 *E.g. 1,000.00
	 *
	 * @param originalString String which should be reformatted.
	 * @return the trimmed, formatted number, or originalString unchanged if it does not parse to a number.
	 */
	public static String formatNumbers(final String originalString) {
		// Formatted results are trimmed, but input that does not parse is returned with its
		// original spacing.
		if (! parsesToDouble(originalString.trim())) {
			//not a value which parses to double
			return originalString;
		}
		// The sign is split off so it is not counted as a digit when commas are placed.
		String numberString = originalString.trim();
		String plusMinusSign = "";
		String firstPart = numberString;
		String secondPart = "";
		if ( (numberString.startsWith("+")) || (numberString.startsWith("-"))) {
			//+ or - in front - remove and replace
			plusMinusSign = numberString.substring(0,1);
			numberString = numberString.substring(1);
			firstPart = numberString;
		}
		//now check for DP
		if (numberString.indexOf(".") >= 0) {
			firstPart = numberString.substring(0, numberString.indexOf("."));
			secondPart = numberString.substring(numberString.indexOf(".") + 1);
		}
		String returnString = "";
		//Rotate through firstPart of number from right to left and add back
		int countGroup = 0;
		for (int rightToLeft = firstPart.length() - 1; rightToLeft >= 0; rightToLeft -= 1) {
			//Add character from right to left.
			returnString = (new StringBuffer(Character.toString(firstPart.charAt(rightToLeft))).append(returnString)).toString();
			//Add comma after every third digit.
			countGroup += 1;
			// rightToLeft > 0 stops a comma before the first digit, so "123456" gives "123,456".
			// Digits are grouped exactly as written: "0012345" gives "0,012,345", and
			// "-1234567.891" gives "-1,234,567.891".
			if (countGroup == 3 && rightToLeft > 0) {
				//reset countGroup
				countGroup = 0;
				//Add prefix comma
				returnString = new StringBuffer(",").append(returnString).toString();
			}
		}
		//concatenate +/- now
		if (! plusMinusSign.equals("")) {
			returnString = new StringBuffer(plusMinusSign).append(returnString).toString();
		}
		//now concat second part if necessary
		if (! secondPart.equals("")) {
			// A point with nothing after it is dropped, so "5." gives "5". ".5" has an empty whole
			// part and stays ".5".
			returnString = new StringBuffer(returnString).append(".").append(secondPart).toString();
		}
		//VARIABLE and RETURN.
		return returnString;
	}

	/**
	 * Method for Tokening an input stream into a set of output fields, where delimiter
	 * is potentially between single quotes
	 *
	 * @param originalString    String to be broken down into tokens and returned as array of tokens
	 * @param delimiterChar	    delimiter defined by user to work with
	 * @return Array of Fields populated from originalString using delimiterChar
	 *
	 */
	public static String[] getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(final String originalString, final char delimiterChar) {
		// The char becomes a one-character String, so the backslash-t text forms of the general
		// method do not apply here; a real tab char works directly.
		return getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(originalString, delimiterChar + "", "'");
	}

	/**
	 * Method for Tokening an input stream into a set of output fields, where delimiter
	 * is potentially between field enclosing characters
	 *
	 * @param originalString   String to be broken down into tokens and returned as array of tokens
	 * @param delimiterString    delimiter defined by user to work with (first character, or \t, \n, \r)
	 * @param singleQuoteOrOtherFieldDeliniearon	field enclosing characters
	 * @return Array of Fields populated from originalString using delimiterString
	 *
	 */
	public static String[] getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(final String originalString, final String delimiterString, final String singleQuoteOrOtherFieldDeliniearon) {
		// An empty delimiter means no splitting: the whole trimmed string is the only field.
		if (delimiterString.equals("")) {
			//return processed version of parameter.
			return new String[] {originalString.trim()};
		}
		//Take first character of delimiterString provided.
		char delimiterChar = delimiterString.charAt(0);
		// Only the first character of delimiterString is used, so "ab" splits on 'a'. The
		// exceptions are the two-character texts backslash-t, backslash-n and backslash-r, which
		// stand for tab, line feed and carriage return.
		if (delimiterString.equals("\\t")) {
			//Tab character
			delimiterChar = '\t';
		} else if (delimiterString.equals("\\n")) {
			delimiterChar = '\n';
		} else if (delimiterString.equals("\\r")) {
			delimiterChar = '\r';
		}
		//return ArrayList Objects fields
		ArrayList fields = new ArrayList();
		//variable and Constants for use in algorithm which parses string below
		StringBuffer thisField = new StringBuffer("");
		int originalStringLength = originalString.length();

		// Without enclosing characters, the string is split on every delimiter not preceded by a
		// backslash. The backslash stays in the field, and each field is trimmed. Empty input
		// still gives one empty field. Example: a, b\,c with ',' gives "a" and "b\,c".
		if (singleQuoteOrOtherFieldDeliniearon.length() == 0) {
			//standard process = no field enclosing characters to worry about
			for (int x = 0; x < originalStringLength; x++) {
				if ( (delimiterChar == originalString.charAt(x)) && ( ( (x > 0) && (originalString.charAt(x - 1) != '\\')) || (x == 0))) {
					//field boundary found.
					//Add field.
					fields.add(thisField.toString().trim());
					//clear StringBuffer
					thisField.delete(0, thisField.length());
				} else {
					thisField.append(originalString.charAt(x));
				}
			}
			//Add Last Field.
			fields.add(thisField.toString().trim());
			//convert ArrayList Objects to String Array using BossCatArrays and return
			return BossCatArrays.toStringArray(fields);
		} else {
			//process which deals with enclosed fields and ignores delimiters within them.
			String originalStringCopy = originalString;
			// String.trim would also strip a leading or trailing tab, CR or LF, which here is a
			// delimiter, and an empty first or last field would be lost. So for these delimiters
			// only spaces are stripped.
			if ( (delimiterChar == '\t') || (delimiterChar == '\r') || (delimiterChar == '\n')) {
				//delimiter is tab, CR or LF => only trim spaces from the ends.
				//Remove leading blanks
				StringBuffer changedValueString = new StringBuffer("");
				int trimStartAtPosn = 0;
				while ( (trimStartAtPosn < originalStringCopy.length()) && (originalStringCopy.charAt(trimStartAtPosn) == ' ')) {
					trimStartAtPosn += 1;
				}
				for (int x = trimStartAtPosn; x < originalStringCopy.length(); x++) {
					changedValueString.append(originalStringCopy.charAt(x));
				}
				originalStringCopy = changedValueString.toString();

				//ALSO TRIM TRAILING BLANKS
				changedValueString = new StringBuffer("");
				int trimEndAtPosn = originalStringCopy.length() - 1;
				while ( (trimEndAtPosn > 0) && (originalStringCopy.charAt(trimEndAtPosn) == ' ')) {
					trimEndAtPosn -= 1;
				}
				for (int x = 0; x <= trimEndAtPosn; x++) {
					changedValueString.append(originalStringCopy.charAt(x));
				}
				originalStringCopy = changedValueString.toString();
			} else {
				//trim if not tab, CR or LF delimiter.
				originalStringCopy = originalString.trim();
			}
			//This Value Indicates We Are At Start Of a Field
			boolean atStartOfField = true;
			//Loop through all of the characters.
			for (int x = 0; x < originalStringCopy.length(); x++) {
				// At the start of a field, whitespace is skipped before the first real character.
				// Tab, CR and LF count as whitespace, so with those delimiters a delimiter met
				// here is skipped instead of ending an empty field.
				if (atStartOfField) {
					//skip white space between fields.
					if (! Character.isWhitespace(originalStringCopy.charAt(x))) {
						// A field that opens with an enclosing character ends at the next
						// occurrence of that same character; other enclosing characters inside it
						// are plain text. Example: 'a,b' gives a,b as one field.
						if (isFieldEnclosingCharacter(singleQuoteOrOtherFieldDeliniearon, originalStringCopy.charAt(x))) {
							thisField = new StringBuffer("");
							//x = position of opening enclosing character
							//rPointer = next matching enclosing character
							int rPointer = x + 1;
							while (rPointer < originalStringCopy.length() && originalStringCopy.charAt(rPointer) != originalStringCopy.charAt(x)) {
								thisField.append(originalStringCopy.charAt(rPointer));
								rPointer += 1;
							}
							if (rPointer >= originalStringCopy.length() - 1) {
								//closing enclosing character missing or at end of string - this is the last field.
								fields.add(thisField.toString());
								// thisField is set to null so the add after the main loop is
								// skipped for this already-stored field.
								thisField = null;
								break;
							} //END OF if (rPointer >= originalStringCopy.length() - 1)
							//rPointer now points to the closing enclosing character
							char fieldDelineatorBeingUsed = originalStringCopy.charAt(rPointer);
							// The closing character is put back and everything up to the next
							// delimiter is appended, so an enclosing character inside a field
							// survives. Example: 'ALP'HA','BRAVO' builds ALP'HA' here, and
							// removing only the last closing character below leaves ALP'HA.
							thisField.append(fieldDelineatorBeingUsed);
							rPointer += 1;
							//copy everything up to the next delimiter (handles enclosing characters within the field)
							while (rPointer < originalStringCopy.length() && originalStringCopy.charAt(rPointer) != delimiterChar) {
								thisField.append(originalStringCopy.charAt(rPointer));
								rPointer += 1;
							}
							if (rPointer < originalStringCopy.length()) {
								//step over delimiter
								rPointer += 1;
							}
							if (delimiterChar != '\t') {
								//skip white space after delimiter
								while (rPointer < originalStringCopy.length() && Character.isWhitespace(originalStringCopy.charAt(rPointer))) {
									rPointer += 1;
								}
							} else {
								//skip spaces only after tab delimiter
								while (rPointer < originalStringCopy.length() && originalStringCopy.charAt(rPointer) == ' ') {
									rPointer += 1;
								}
							}
							//go back one place as main loop moves forward one
							rPointer -= 1;
							//remove trailing spaces
							while (thisField.charAt(thisField.length() - 1) == ' ') {
								thisField.deleteCharAt(thisField.length() - 1);
							}
							// At most one character is removed, and only if it is the same
							// character that opened the field.
							if (thisField.charAt(thisField.length() - 1) == fieldDelineatorBeingUsed) {
								//remove closing enclosing character
								thisField.deleteCharAt(thisField.length() - 1);
							}
							//stored value into fields list
							fields.add(thisField.toString());
							thisField = new StringBuffer("");
							atStartOfField = true;
							//move main loop on past this field
							x = rPointer;
							continue;
						}
						// A delimiter as the first character of a field, not preceded by a
						// backslash, closes an empty field: "a,,b" gives "a", "" and "b".
						if ( (delimiterChar == originalStringCopy.charAt(x)) && ( ( (x > 0) && (originalStringCopy.charAt(x - 1) != '\\')) || (x == 0))) {
							//field boundary found.
							//Add field.
							fields.add(thisField.toString().trim());
							atStartOfField = true;
							thisField = new StringBuffer("");
						} else {
							//NOT A FIELD SEPARATOR.
							thisField.append(originalStringCopy.charAt(x));
							atStartOfField = false;
						}
					} //END OF (if (! Character.isWhitespace(...))) {
				} else {
					//not at start of field so process normally
					if ( (delimiterChar == originalStringCopy.charAt(x)) && ( ( (x > 0) && (originalStringCopy.charAt(x - 1) != '\\')) || (x == 0))) {
						//field boundary found.
						//Add field.
						fields.add(thisField.toString().trim());
						atStartOfField = true;
						thisField = new StringBuffer("");
					} else {
						//NOT A FIELD SEPARATOR.
						thisField.append(originalStringCopy.charAt(x));
						atStartOfField = false;
					}
				}
			} //END OF for (int x = 0; x < originalStringCopy.length(); x++) {
			// Null means the loop already stored the last field. Otherwise each enclosing
			// character is checked in the order listed, and at most one trailing copy of each is
			// removed.
			if (thisField != null) {
				//Add Last Field, removing a trailing enclosing character.
				for (int y = 0; y < singleQuoteOrOtherFieldDeliniearon.length(); y++) {
					if (thisField.toString().endsWith(singleQuoteOrOtherFieldDeliniearon.charAt(y) + "")) {
						thisField.deleteCharAt(thisField.length() - 1);
					}
				}
				fields.add(thisField.toString().trim());
			}
			//convert ArrayList Objects to String Array using BossCatArrays and return
			return BossCatArrays.toStringArray(fields);
		}
	}

	private static boolean isFieldEnclosingCharacter(final String fieldEnclosingCharacters, final char posibleFieldEnclosingCharacter) {
		for (int y = 0; y < fieldEnclosingCharacters.length(); y += 1) {
			if (posibleFieldEnclosingCharacter == fieldEnclosingCharacters.charAt(y)) {
				return true;
			}
		}
		return false;
	}

	/**
	 *Returns a copy of the input string which is capitalised in Sentence Case (i.e. the first letter after each sentence boundary is capitalised).
	 *Returns all other letters in lowercase.
	 *
	 * @param dataString String to be Sentence Cased
	 * @param sentenceBoundaryCharacters Characters which delineate sentences
	 *
	 * @return The Sentence Cased String
	 *
	 */
	public static String toSentenceCase(final String dataString, final String sentenceBoundaryCharacters) {
		// This is the same routine as toTitleCase with sentence boundaries, so each sentence token
		// gets only its first letter upper-cased: "hello world. bye" with "." gives "Hello world.
		// Bye".
		return capitaliseFirstLetterOfEachWord(dataString, sentenceBoundaryCharacters);
	}

	/**
	 *Returns a copy of the input string which is capitalised in Title Case (i.e. first letter of each word is capitalised).
	 *Returns all other letters in lowercase.
	 *
	 * @param dataString String to be Title Cased
	 * @param wordBoundaryCharacters Characters which delineate words
	 *
	 * @return The Title Cased String
	 *
	 */
	public static String toTitleCase(final String dataString, final String wordBoundaryCharacters) {
		// Callers detect title case by comparing a word with toTitleCase of itself. Because
		// letters after the first are lower-cased, "McDonald" gives "Mcdonald" and does not count
		// as title case.
		return capitaliseFirstLetterOfEachWord(dataString, wordBoundaryCharacters);
	}

	/**
	 *Returns a copy of the input string in which the first letter of each token (split on wordBoundaryCharacters) is upper case
	 *and all other letters are lower case. "'S " is changed back to "'s ".
	 *
	 * @param dataString String to be capitalised
	 * @param wordBoundaryCharacters Characters which delineate words
	 *
	 * @return The capitalised String
	 *
	 */
	private static String capitaliseFirstLetterOfEachWord(final String dataString, final String wordBoundaryCharacters) {
		//StringBuffer to be returned
		StringBuffer returnString = new StringBuffer("");
		//Split the String up into words (keeping the boundary characters)
		StringTokenizer words = new StringTokenizer(dataString, wordBoundaryCharacters, true);
		// Boundary characters come back as their own one-character tokens and pass through the
		// loop unchanged. Each word token is lower-cased first, then its first letter, not its
		// first character, is upper-cased. Example with " ": "hELLO 2nd" gives "Hello 2Nd".
		while (words.hasMoreTokens()) {
			String thisWord = words.nextToken();
			thisWord = thisWord.toLowerCase();
			boolean hasCapitalised = false;
			for (int x = 0; x < thisWord.length(); x += 1) {
				if (Character.isLetter(thisWord.charAt(x)) && (! hasCapitalised)) {
					//first character that is a letter - upper case it.
					returnString.append(Character.toString(thisWord.charAt(x)).toUpperCase());
					hasCapitalised = true;
				} else {
					if (hasCapitalised) {
						//already capitalised
						returnString.append(thisWord.substring(x));
						break;
					} else {
						//Append to StringBuffer.
						returnString.append(thisWord.charAt(x));
					}
				}
			}
		}
		// The fix applies only after the first character and only where a space follows. It
		// matters when the apostrophe is itself a boundary: "john's car" with " '" splits into
		// john, ', s, space, car and comes out as "John'S Car", which this turns into "John's
		// Car". A final "'S" with no space after it stays.
		if (returnString.toString().indexOf("'S ") > 0) {
			//possessive 's should stay lower case
			return replace(returnString.toString(), "'S ", "'s ");
		} else {
			//If it isn't there just return the processed string.
			return returnString.toString();
		}
	}

	/**
	 * Counts occurrences (case insensitive) of character in originalString.
	 *
	 * @param originalString String that we are counting occurrences of character in.
	 * @param character Character we are counting.
	 * @return Number of occurrences of character.
	 */
	public static int count(final String originalString, final char character) {
		// Both sides are upper-cased, so 'a' also counts 'A'.
		return count(originalString.toUpperCase(), Character.toString(character).toUpperCase(), true);
	}

	private static int count(final String originalString, final String searchForString, final boolean caseSensitive) {
		return count(originalString, searchForString, caseSensitive, 0, originalString.length() - 1);
	}

	/**
	 * Counts occurences of String token searchForString in String originalString provided.
	 * Searches on case sensitive search if caseSensitive is true.
	 * Counts occurences between startAt and endAt provided (first character is position zero).
	 *
	 * @param originalString String that we are counting occurrences of searchForString in.
	 * @param searchForString Token we are looking for in original
	 * @param caseSensitive Indicates case checking is CaseSensitive (if true) or Case Insensitive (if false).
	 *
	 * @param startPos Position in original of beginning of survey.
	 * @param endPos Position in original of end of survey.
	 *
	 * @return Number of occurrences of token provided at original between start and end positions provided in case sensitive (caseSensitive is true) or case insensitive (caseSensitive is false) manner.
	 *
	 */
	private static int count(final String originalString, final String searchForString, final boolean caseSensitive, final int startPos, final int endPos) {
		// Empty text or an empty search string gives 0. This also keeps endPos = -1, from an empty
		// string, away from the loop.
		if (originalString.equals("") || searchForString.equals("")) {
			return 0;
		}
		//token counter.
		int atPos = startPos;
		int tokenCount = 0;
		//stops when token not found (atPos = -1) or out of range
		if (caseSensitive) {
			//cASe SENsSITIve
			while (atPos >= 0) {
				//in range.
				if ( (atPos >= startPos) && (atPos <= endPos)) {
					// indexOf returns -1 when nothing more is found, which is below any startPos
					// of 0 or more and ends the count. Only a match's first character must lie
					// within startPos to endPos; the match may run past endPos.
					atPos = originalString.indexOf(searchForString, atPos);
					//additional check for start pos and end pos ranges.
					if ( (atPos < startPos) || (atPos > endPos)) {
						return tokenCount;
					}
					tokenCount += 1;
					//start at end of found occurrence, not before.
					atPos += searchForString.length();
				} else {
					//OUT OF RANGE
					return tokenCount;
				}
			}
		} else {
			//cASe INSeNSITIVE
			while (atPos >= 0) {
				//in range.
				if ( (atPos >= startPos) && (atPos <= endPos)) {
					atPos = originalString.toUpperCase().indexOf(searchForString.toUpperCase(), atPos);
					//additional check for start pos and end pos ranges.
					if ( (atPos < startPos) || (atPos > endPos)) {
						return tokenCount;
					}
					tokenCount += 1;
					//start at end of found occurrence, not before.
					atPos += searchForString.length();
				} else {
					//OUT OF RANGE
					return tokenCount;
				}
			}
		}
		//VARIABLE and RETURN.
		return tokenCount;
	}

	/**
	 *Returns an array of Strings representing each of the fields in originalString parameter delimited by fieldBoundaryCharactersDoubleQuotes parameter.
	 *A boundary character preceded by a backslash is not treated as a boundary.
	 *
	 * @param originalString String to be broken down into tokens and returned as array of tokens
	 * @param fieldBoundaryCharactersDoubleQuotes String containing characters which mark the boundary between fields.
	 * @return Array of Fields populated from originalString field using fieldBoundaryCharacters field boundary characters.
	 *
	 */
	public static String[] getAllFields(final String originalString, final String fieldBoundaryCharactersDoubleQuotes) {
		// With no boundary characters the whole string is one field, untrimmed.
		if (fieldBoundaryCharactersDoubleQuotes.length() == 0) {
			//return single element with entire parameter String
			return new String[]   {originalString};
		}
		ArrayList fields = new ArrayList(10);
		StringBuffer thisField = new StringBuffer("");
		for (int x = 0; x < originalString.length(); x += 1) {
			char aChar = originalString.charAt(x);
			// A boundary preceded by a backslash stays in the field along with its backslash.
			// Consecutive boundaries give empty fields, empty input gives one empty field, and
			// fields are not trimmed. Example: a|b\|c||d with "|" gives "a", "b\|c", "" and "d".
			if ( (fieldBoundaryCharactersDoubleQuotes.indexOf(aChar) >= 0) && ( ( (x > 0) && (originalString.charAt(x - 1) != '\\')) || (x == 0))) {
				//field boundary found.
				//Add field.
				fields.add(thisField.toString());
				//start new StringBuffer
				thisField = new StringBuffer("");
			} else {
				thisField.append(aChar);
			}
		}
		//Add Last Field.
		fields.add(thisField.toString());
		return BossCatArrays.toStringArray(fields);
	}

	/**
	 *Returns an array containing a String representation of each of the words in originalString parameter.
	 *
	 * @param originalString String with words which we are returning an Array of.
	 * @param wordBoundaryCharactersDoubleQuotes Characters which delineate words
	 *
	 * @return Array of Strings representing each of the words in originalString parameter.
	 *
	 */
	public static String[] getAllWords(final String originalString, final String wordBoundaryCharactersDoubleQuotes) {
		String[] fields = getAllFields(originalString, wordBoundaryCharactersDoubleQuotes);
		//Add each field unless blank (delimiters next to each other in succession would provide an empty String element)
		ArrayList words = new ArrayList();
		for (int x = 0; x < fields.length; x += 1) {
			// Blank fields are dropped, but kept fields are not trimmed, so " a" split on ","
			// stays " a". The result can be empty, e.g. for "" or ",,".
			if (! fields[x].trim().equals("")) {
				words.add(fields[x]);
			}
		}
		//Return String Array representing ArrayList
		return BossCatArrays.toStringArray(words);
	}

	/**
	 * Returns an array containing integers representing the width of each field in originalString sequentially.
	 *
	 * @param originalString String to be broken down into tokens
	 * @param delimiter Value of delimiter for separating originalString.
	 *
	 * @return Array of Column Widths.
	 */
	public static int[] getColumnWidthsIgnoreWhereDelimiterIsWithinSingleQuotes(final String originalString, final char delimiter) {
		//VARIABLE and RETURN.
		return getFieldWidthsIgnoreWhereDelimiterIsWithinSingleQuotes(getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(originalString, delimiter));
	}

	/**
	 * Returns the length of each of the fields by element in fieldsStringArray provided.
	 *
	 * @param fieldsStringArray Strings representing fields we are returning lengths of.
	 *
	 * @return Array of int representing lengths of fields provided.
	 *
	 */
	private static int[] getFieldWidthsIgnoreWhereDelimiterIsWithinSingleQuotes(final String[] fieldsStringArray) {
		// Widths are of the fields as parsed, with enclosing characters already removed, not of
		// the raw columns. A null element counts as 0.
		int[] fieldLengths = new int[fieldsStringArray.length];
		for (int x = 0; x < fieldsStringArray.length; x += 1) {
			//Field length.
			fieldLengths[x] = fieldsStringArray[x] == null?0:fieldsStringArray[x].length();
		}
		//Return array of field lengths.
		return fieldLengths;
	}

	/**
	 * Uses Integer.parseInt(originalString) to try to parse originalString to an Integer value.
	 * Return true if parse successful or false otherwise.
	 *
	 * @param originalString Integer token as String that we want to parse to an Integer.
	 *
	 * @return True if originalString parses to integer value
	 * <BR> False otherwise.
	 *
	 */
	public static boolean parsesToInteger(final String originalString) {

		// Integer.parseInt throws NumberFormatException for null too, so null gives false, as does
		// any value outside the int range.
		try {
			//use Integer.parseInt to see if conversion to integer is possible
			Integer.parseInt(originalString);
			//return true as no exception thrown of conversion possible.
			return true;
		} catch (NumberFormatException nfe) {
			//error - return false
			return false;
		}
	}

	/**
	 *Replaces all occurrences of provided replaceString in String originalString provided with parameter replacementString.
	 *Replacement is case sensitive.
	 *
	 * @param originalString String in which occurrences of provided replaceString must be
	 *        replaced with provided replacementString.
	 * @param replaceString Word to be replaced.
	 * @param replacementString Replacement word.
	 *
	 * @return A copy of the parameter originalString with all occurrences of replaceString replaced
	 *         with replacementString.
	 *
	 */
	public static String replace(final String originalString, final String replaceString, final String replacementString) {
		return replace(originalString, replaceString, replacementString, true);
	}

	/**
	 *Replaces all occurrences of provided replaceString in String originalString provided with parameter replacementString.
	 *
	 * @param originalString String in which occurrences of provided replaceString must be
	 *        replaced with provided replacementString.
	 * @param replaceString Word to be replaced.
	 * @param replacementString Replacement word.
	 * @param caseSensitive Is case sensitive matching done or is case insensitve matching done.
	 *
	 * @return A copy of the parameter originalString with all occurrences of replaceString replaced
	 *         with replacementString.
	 *
	 */
	public static String replace(final String originalString, final String replaceString, final String replacementString, final boolean caseSensitive) {
		//dont search for empty string
		if (replaceString.equals("")) return originalString;
		// With case-sensitive matching and equal search and replacement text, the result would
		// equal the input, so the input is returned at once.
		if (caseSensitive) {
			if (replaceString.equals(replacementString)) return originalString;
		}
		
		String dataStringClone = originalString;
		
		//string being built for this pass
		StringBuffer workingString = new StringBuffer("");
		
		//Index of replaceString we are looking for in dataStringClone.
		int start = 0;
		
		//When start is -1 we have replaced every occurrence.
		do {
			// get the index of match
			if (caseSensitive) {
				//CASE SENSITIVE = index of replaceString
				start = dataStringClone.indexOf(replaceString, start);
			} else {
				//CASE INSENSITIVE = index of replaceString
				start = dataStringClone.toUpperCase().indexOf(replaceString.toUpperCase(), start);
			}
			if (start < 0) {
				//match not found stop matching string.
				break;
			}
			// retain the part of the string up to the match position
			workingString.append(dataStringClone.substring(0, start));
			// insert the replacement string text replacementString
			workingString.append(replacementString);
			// continue searching after the replacement
			start = start + replacementString.length();
			// now append the part after the match
			workingString.append(dataStringClone.substring(start + replaceString.length() - replacementString.length() ));
			// start now points just past the inserted replacementString, and the suffix began at
			// the old start plus replaceString.length(). Searching on from there keeps
			// replacementString from being matched again. Example: "aba" with "a" to "aa" gives
			// "aabaa" after two passes, then the search returns -1.
			dataStringClone = workingString.toString();
			workingString = new StringBuffer("");
		} while (true);
		
		workingString = new StringBuffer(dataStringClone);
		
		//VARIABLE and RETURN.
		return workingString.toString();
	}

	/**
	 * Changes the length of the <code>inputVal</code> String parameter provided to the nominated length with
	 *  <code>paddingChar</code> as the padding character if required.
	 * <P>
	 * Method works by padding <code>inputVal</code> String parameter with paddingChar characers until the desired
	 * length. If the String <code>inputVal</code> provided already longer than the nominated final length
	 * then the <code>inputVal</code> parameter is returned truncated to the nominated length parameter string
	 * (it is truncated from the right).
	 * <P>
	 * If the nominated final length is the current string length already then
	 * the <code>inputVal</code> parameter is returned as is.
	 *
	 * @param inputVal String on which the operation should be carried out.
	 * @param nominatedFinalLength Length the inputVal parameter String must be after operation.
	 * @param paddingChar Character which is used as the 'filler' character in the returned text.
	 *
	 * @return A String with same text as provided inputVal String parameter which has length and padding as defined above.
	 */
	public static String setLength(final String inputVal, final int nominatedFinalLength, final char paddingChar) {
		// Padding goes on the right, and truncation keeps the leftmost characters: ("abc", 5, '*')
		// gives "abc**", and ("abcdef", 3, '*') gives "abc". nominatedFinalLength must not be
		// negative, or substring throws.
		StringBuffer returnValue = new StringBuffer(inputVal);
		while (nominatedFinalLength > returnValue.length()) {
			//pad to ensure the completed length is correct.
			returnValue.append(paddingChar);
		}
		if (nominatedFinalLength == returnValue.length()) {
			//value has correct length
			return returnValue.toString();
		} else {
			//more than correct length - truncate
			return returnValue.substring(0, nominatedFinalLength);
		}
	}

	/**
	 *
	 * Carries out a Soundex calculation on the provided String parameter and returns the result String.
	 *
	 * Input String is split into words (using the defined word boundary characters) and the Soundex code of each
	 * word is returned, separated by spaces.
	 * <BR> Letters after the first are coded as follows;
	 * <BR> BFPV = 1
	 * <BR> CGJKQSXZ = 2
	 * <BR> DT = 3
	 * <BR> L = 4
	 * <BR> MN = 5
	 * <BR> R = 6
	 * <BR> Other letters are not coded. Processing of a word stops at a comma. Codes are padded with 0 to 4 characters.
	 *
	 * @param originalString String we are returning the Soundex of.
	 *
	 * @return Soundex of the words in originalString.
	 */
	public static String soundex(final String originalString) {
		//Use an upper copy of String originalString parameter for comparison purposes.
		String dataStringUpperCase = originalString.toUpperCase().trim();
		//Soundex alphabetic character map to numbers.
		char[] soundexMapCharArray = {
			//ABCD
			'0', '1', '2', '3',
			//EFGH
			'0', '1', '2', '0',
			//IJKL
			'0', '2', '2', '4',
			//MNOP
			'5', '5', '0', '1',
			//QRST
			'2', '6', '2', '3',
			//UVWX
			'0', '1', '0', '2',
			//YZ..
			'0', '2'};
		
		String[] wordsArray = getAllWords(dataStringUpperCase, SystemPreferences.getDefinedWordBoundaryCharacters());
		
		//StringBuffer initialised for storage of each soundex code generated
		StringBuffer returnStringBuff = new StringBuffer("");
		//rotate through all words
		for (int k = 0; k < wordsArray.length; k++) {
			//Soundex code of this word
			StringBuffer returnString = new StringBuffer(10);
			//Initially set previousChar to '?'
			char previousChar = '?';
			//Rotate through all characters in the word
			for (int c1 = 0; (c1 < wordsArray[k].length()) && (returnString.length() < 4); c1++) {
				// Example: ROBERT gives R, then B as 1, R as 6 and T as 3 with vowels skipped, for
				// R163. LEE gives L and nothing more, padded to L000.
				char aChar = wordsArray[k].charAt(c1);
				// Words are split on the SystemPreferences word boundary characters first, so a
				// comma only reaches this test when it is not one of them.
				if (aChar == ',') {
					//stop soundexing when reach a comma
					break;
				}
				
				// Only 'A' to 'Z' (65 to 90) get past here, so aChar - 65 below stays within the
				// 26 entries of the map. previousChar compares letters, not codes, so "BB" is
				// coded once but "BP" twice.
				if ( (aChar < 65) || (aChar > 90) || (aChar == previousChar)) {
					//not an upper case letter, or same as previous letter.
					continue;
				}
				previousChar = aChar;
				// Only a letter at index 0 is kept as a letter. If the word starts with another
				// character, its first letter is coded as a digit instead.
				if (c1 == 0) {
					returnString.append(aChar);
				} else {
					char mappedChar = soundexMapCharArray[aChar - 65];
					//disregard 0 chars.
					if (mappedChar != '0') {
						returnString.append(mappedChar);
					}
				}
			}
			//check for string length zero and add 0000
			if (returnString.length() == 0) {
				//no soundex chars added.
				returnString.append("0000");
			}
			//append 0 until the correct length is reached
			while (returnString.length() < 4) {
				returnString.append('0');
			}
			//append current soundex code to returnStringBuff
			returnStringBuff.append(returnString.toString());
			// Codes are joined by single spaces with none after the last; input with no words
			// gives "".
			if (k < wordsArray.length - 1) {
				//not last word so add space
				returnStringBuff.append(" ");
			}
		}
		
		//VARIABLE and RETURN.
		return returnStringBuff.toString();
	}//end of method

	/**
	 *Returns the Levenshtein Distance (i.e. the number of edits required to transform one word into another word) between parameters
	 *provided, weighted by 100 per edit.
	 *In this method the substitution cost is weighted by the keyboard proximity of individual characters.
	 * <P>
	 * Costs -
	 *<P>
	 * Insert or Delete -                100<br>
	 * Same character -                  0<br>
	 * Same letter, different case -     10<br>
	 * Same key (shifted) -              10<br>
	 * Adjacent key -                    20<br>
	 * Key two away -                    40<br>
	 * All others                        100<br>
	 * <P>
	 * If either String is empty the (unweighted) length of the other is returned.
	 *
	 * @param s1 Good Comparison.
	 * @param t1 Comparison.
	 *
	 * @return Weighted Levenshtein Distance between s1 and t1
	 */
	public static int getLevenshteinDistanceWeightByKeyBoardKeyProximity(final String s1, final String t1) {

		if (s1.equals(t1)) {
			// Equal so total score must be as low as possible.
			return 0;
		}
		
		int[][] d; // matrix
		int n; // length of s
		int m; // length of t
		int i; // iterates through s
		int j; // iterates through t
		char s_i; // ith character of s
		char t_j; // jth character of t
		int cost; // cost

		// Step 1
		n = s1.length();
		m = t1.length();
		// Example: "" against "abc" gives 3, while "a" against "abcd" gives 300.
		if (n == 0) {
			return m ;
		}
		if (m == 0) {
			return n;
		}
		d = new int[n + 1][m + 1];

		// Step 2
		for (i = 0; i <= n; i++) {
			// Row and column 0 cost 100 per inserted or deleted character, the same as a full
			// substitution, so a near-key substitution at 20 or 40 is always cheaper than a delete
			// plus an insert at 200. Example: "cat" and "cst" differ only in 'a' and 's', adjacent
			// keys, so the result is 20.
			d[i][0] = i * 100;
		}

		for (j = 0; j <= m; j++) {
			d[0][j] = j * 100;
		}
		// Step 3
		for (i = 1; i <= n; i++) {
			s_i = s1.charAt(i - 1);
			// Step 4
			for (j = 1; j <= m; j++) {
				t_j = t1.charAt(j - 1);
				// Step 5
				if (s_i == t_j) {
					//same
					cost = 0;
				} else if (Character.toUpperCase(s_i) == Character.toUpperCase(t_j)) {
					//same character but different case (e.g. 'A' and 'a')
					cost = 10;
				} else if (getKeyboardDistanceFor(s_i, t_j) == 0) {
					//same key.
					cost = 10;
				} else if (getKeyboardDistanceFor(s_i, t_j) == 1) {
					//adjacent key.
					cost = 20;
				} else if (getKeyboardDistanceFor(s_i, t_j) == 2) {
					//key two away.
					cost = 40;
				} else {
					//different characaters
					cost = 100;
				}


				// Step 6
				d[i][j] = Math.min(Math.min(d[i - 1][j]
						+ 100, d[i][j - 1]
	                        + 100), d[i - 1][j - 1] + cost);
			}
		}
		// Step 7
		//return weighted levenstein
		return d[n][m];
	}

	/**
	 *Returns the Levenshtein Distance (i.e. the number of edits required to transform one word into another word) between parameters
	 *provided.
	 * The Levenshtein distance, or edit distance, between two words is the minimum number of single-character edits
	 *(i.e. insertions, deletions or substitutions) required to change one word into the other.
	 *
	 * @param s1 Good Comparison.
	 * @param t1 Comparison.
	 *
	 * @return Levenshtein Distance between s1 and t1
	 */
	public static int getLevenshteinDistance(final String s1, final String t1) {

		if (s1.equals(t1)) {
			// Equal so total score must be as low as possible.
			return 0;
		}
		
		int[][] d; // matrix
		int n; // length of s
		int m; // length of t
		int i; // iterates through s
		int j; // iterates through t
		char s_i; // ith character of s
		char t_j; // jth character of t
		int cost; // cost

		// Step 1
		n = s1.length();
		m = t1.length();
		if (n == 0) {
			return m ;
		}
		if (m == 0) {
			return n;
		}
		d = new int[n + 1][m + 1];

		// Step 2
		for (i = 0; i <= n; i++) {
			// Every edit costs 1 here: "kitten" and "sitting" give 3.
			d[i][0] = i * 1;
		}

		for (j = 0; j <= m; j++) {
			d[0][j] = j * 1;
		}
		// Step 3
		for (i = 1; i <= n; i++) {
			s_i = s1.charAt(i - 1);
			// Step 4
			for (j = 1; j <= m; j++) {
				t_j = t1.charAt(j - 1);
				// Step 5
				if (s_i == t_j) {
					//same
					cost = 0;
				} else {
					cost = 1;
				}

				// Step 6
				d[i][j] = Math.min(Math.min(d[i - 1][j]
						+ 1, d[i][j - 1]
	                          + 1), d[i - 1][j - 1] + cost);
			}
		}
		// Step 7
		//return levenstein distance
		return d[n][m];
	}

	/**
	 *Returns the Levenshtein Distance between s1 and t1 multiplied by 100, reduced by 100 plus one hundredth of the length
	 *of the shorter String (minimum 1), or 0 if the Strings are equal.
	 *
	 * @param s1 Good Comparison.
	 * @param t1 Comparison.
	 * @return Weighted distance between s1 and t1.
	 */
	public static int getLevenshteinDistanceWeightByLenthOfShortestString(final String s1, final String t1) {

		int adjustedLevenshteinDistance = getLevenshteinDistance(s1, t1);

		if (adjustedLevenshteinDistance == 0) {
			return 0;
		}

		adjustedLevenshteinDistance *= 100;

		int shortestLength = s1.length() < t1.length() ? s1.length() : t1.length();

		// shortestLength / 100 is integer division and is 0 for strings under 100 characters, so
		// the usual result is distance times 100, minus 100. Example: "kitten" and "sitting" are 3
		// apart, giving 300 - 100 = 200.
		adjustedLevenshteinDistance -= ( (shortestLength) / 100 + 100);
		
		// A distance of 1 gives 0 after the subtraction. It is raised to 1 so that only equal
		// strings return 0.
		if (adjustedLevenshteinDistance < 1) {
			adjustedLevenshteinDistance = 1;
		}
		
		//return weighted levenstein
		return adjustedLevenshteinDistance;

	}
	/**
	 * Returns the Damerau-Levenshtein Distance (edits including transpositions of adjacent characters) between parameters
	 * provided, weighted by 100 per edit, with the substitution cost weighted by the keyboard proximity of individual characters
	 * (as in getLevenshteinDistanceWeightByKeyBoardKeyProximity).
	 *
	 * @param s1 Good Comparison.
	 * @param t1 Comparison.
	 *
	 * @return Weighted Damerau Distance between s1 and t1
	 */
	public static int getDamerauDistanceWeightByKeyBoardKeyProximity(final String s1, final String t1) {

		if (s1.equals(t1)) {
			// Equal so total score must be as low as possible.
			return 0;
		}
		
		int[][] d; // matrix
		int n; // length of s
		int m; // length of t
		int i; // iterates through s
		int j; // iterates through t
		char s_i; // ith character of s
		char t_j; // jth character of t
		int cost; // cost

		// Step 1
		n = s1.length();
		m = t1.length();
		// There is no empty-string shortcut here, so an empty string costs 100 per character of
		// the other: "" against "abc" gives 300.
		d = new int[n + 1][m + 1];

		// Step 2
		for (i = 0; i <= n; i++) {
			d[i][0] = i * 100;
		}

		for (j = 0; j <= m; j++) {
			d[0][j] = j * 100;
		}
		// Step 3
		for (i = 1; i <= n; i++) {
			s_i = s1.charAt(i - 1);
			// Step 4
			for (j = 1; j <= m; j++) {
				t_j = t1.charAt(j - 1);
				// Step 5
				if (s_i == t_j) {
					//same
					cost = 0;
				} else if (Character.toUpperCase(s_i) == Character.toUpperCase(t_j)) {
					//same character but different case (e.g. 'A' and 'a')
					cost = 10;
				} else if (getKeyboardDistanceFor(s_i, t_j) == 0) {
					//same key.
					cost = 10;
				} else if (getKeyboardDistanceFor(s_i, t_j) == 1) {
					//adjacent key.
					cost = 20;
				} else if (getKeyboardDistanceFor(s_i, t_j) == 2) {
					//key two away.
					cost = 40;
				} else {
					//different characaters
					cost = 100;
				}


				// Step 6
				d[i][j] = Math.min(Math.min(d[i - 1][j]
						+ 100, d[i][j - 1]
	                        + 100), d[i - 1][j - 1] + cost);
				//transposition of adjacent characters
				if ( (i > 1) && (j > 1) && (i <= n) && (j <= m) && (s1.charAt(i - 1) == t1.charAt(j - 2)) && (s1.charAt(i - 2) == t1.charAt(j - 1))) {
					// A transposition adds the substitution cost of the current pair to d[i - 2][j
					// - 2], not a fixed amount. For "ab" against "ba" that is the cost of 'b'
					// against 'a'.
					d[i][j] = Math.min(d[i][j], d[i - 2][j - 2] + cost);
				}
			}
		}
		// Step 7
		//return weighted distance
		return d[n][m];
	}
	
	/**
	 * Returns an arbitrary 'keyboard Distance' number between the comparison character pair
	 * provided.
	 * The keyboard used is a UK 'Qwerty' Keyboard.
	 *
	 * @param one First character.
	 * @param other Second character.
	 *
	 * @return 0 if the characters are on the same key (shifted and unshifted), 1 if the keys are adjacent,
	 * 2 if the keys are up to two keys apart, 3 otherwise.
	 */
	private static int getKeyboardDistanceFor(final char one, final char other) {
		//pairs of unshifted and shifted characters on the same key
		String upShiftMap = "1!2\"3\u00a34$5%6^7&8*9(0)-_=+`\u00ac\\|,<.>/?;:'@#~[{]}";
		// upShiftMap holds characters in pairs, unshifted then shifted, so its length must stay
		// even. x + 1 reads the partner of each pair, and both orders are tested.
		for (int x = 0; x < upShiftMap.length(); x += 2) {
			if ( (upShiftMap.charAt(x) == one) && (upShiftMap.charAt(x + 1) == other)) {
				return 0;
			} else if ( (upShiftMap.charAt(x) == other) && (upShiftMap.charAt(x + 1) == one)) {
				return 0;
			}
		}
		
		//keyboard rows, each shifted row followed by its unshifted row
		String [] strings = {"!\"\u00a3$%^&*()_+", "1234567890-=", "QWERTYUIOP{}", "QWERTYUIOP[]", "ASDFGHJKL:@~",
				"ASDFGHJKL;'#", "|ZXCVBNM<>?", "\\ZXCVBNM,./"};
		//coordinates for each of two characters.
		int oneLat = -1;
		// Coordinates stay -1 for a character that is not on the map.
		int oneLong = -1;
		int otherLat = -1;
		int otherLong = -1;
		boolean oneFound = false;
		boolean otherFound = false;
		//Loop through all rows of the keyboard map
		for (int posn = 0; posn < strings.length; posn += 1) {
			for (int char1Posn = 0; char1Posn < strings[posn].length(); char1Posn += 1) {
				// Rows are scanned in order and only the first hit for each character is kept, so
				// a letter is always placed in its even, shifted row. Rows 0 and 1 become 0, 2 and 3
				// become 1, 4 and 5 become 2, and 6 and 7 become 3.
				if ( (! oneFound) && (Character.toUpperCase(one) == strings[posn].charAt(char1Posn))) {
					oneLat = posn;
					if (posn % 2 == 0) {
						//even row - halve the row number
						oneLat >>= 1;
					} else {
						//odd row - share the index of the shifted row before it
						oneLat = (posn - 1) >> 1;
					}
					
					oneFound = true;
					//Character match - remember this Lat,Long position
					oneLong = char1Posn;
				}
				//Look for the second character now.
				if ( (! otherFound) && (Character.toUpperCase(other) == strings[posn].charAt(char1Posn))) {
					otherLat = posn;
					if (posn % 2 == 0) {
						//even row - halve the row number
						otherLat >>= 1;
					} else {
						//odd row - share the index of the shifted row before it
						otherLat = (posn - 1) >> 1;
					}
					otherFound = true;
					//Character match - remember this Lat,Long position
					otherLong = char1Posn;
				}
				
				//both found - no need to look further along this row
				if ( (oneFound) && (otherFound)) {
					// This only leaves the current row. The outer loop still visits the remaining
					// rows but finds nothing more, since both flags are set.
					break;
				}
			}
		}
		// The first passing test wins, so a pair within one row and one column returns 1 before
		// the two-step test. Example: 'A' and 'S' both sit in row 4, halved to 2, at columns 0 and
		// 1, so they are 1 apart.
		if ( (Math.abs(oneLat - otherLat) <= 1) && (Math.abs(oneLong - otherLong) <= 1) ) {
			return 1;
		}
		if ( (Math.abs(oneLat - otherLat) <= 2) && (Math.abs(oneLong - otherLong) <= 2) ) {
			return 2;
		}
		return 3;
	}

	/**
	 *Returns the Damerau Distance between s1 and t1 multiplied by 100, reduced by 100 plus one hundredth of the length
	 *of the shorter String (minimum 1), or 0 if the Strings are equal.
	 *
	 * @param s1 Good Comparison.
	 * @param t1 Comparison.
	 * @return Weighted distance between s1 and t1.
	 */
	public static int getDamerauDistanceWeightByLenthOfShortestString(final String s1, final String t1) {

		int adjustedDamerauDistance = getDamerauDistance(s1, t1);

		if (adjustedDamerauDistance == 0) {
			return 0;
		}

		adjustedDamerauDistance *= 100;

		int shortestLength = s1.length() < t1.length() ? s1.length() : t1.length();

		// Same adjustment as the Levenshtein version: "ab" and "ba" are 1 apart, so 100 - 100 = 0,
		// which is raised to 1 below.
		adjustedDamerauDistance -= ( (shortestLength) / 100 + 100);
		
		if (adjustedDamerauDistance < 1) {
			adjustedDamerauDistance = 1;
		}
		
		//return weighted Damerau
		return adjustedDamerauDistance;

	}
	/**
	 * Returns the Damerau-Levenshtein Distance (i.e. the number of insertions, deletions, substitutions and transpositions
	 * of adjacent characters required to transform one word into another word) between parameters provided.
	 *
	 * @param s1 Good Comparison.
	 * @param t1 Comparison.
	 *
	 * @return Damerau Distance between s1 and t1
	 */
	public static int getDamerauDistance(final String s1, final String t1) {

		if (s1.equals(t1)) {
			// Equal so total score must be as low as possible.
			return 0;
		}

		int[][] d; // matrix
		int n; // length of s
		int m; // length of t
		int i; // iterates through s
		int j; // iterates through t
		char s_i; // ith character of s
		char t_j; // jth character of t
		int cost; // cost

		// Step 1
		n = s1.length();
		m = t1.length();
		d = new int[n + 1][m + 1];

		// Step 2
		for (i = 0; i <= n; i++) {
			d[i][0] = i * 1;
		}

		for (j = 0; j <= m; j++) {
			d[0][j] = j * 1;
		}
		// Step 3
		for (i = 1; i <= n; i++) {
			s_i = s1.charAt(i - 1);
			// Step 4
			for (j = 1; j <= m; j++) {
				t_j = t1.charAt(j - 1);
				// Step 5
				if (s_i == t_j) {
					//same
					cost = 0;
				} else {
					cost = 1;
				}

				// Step 6
				d[i][j] = Math.min(Math.min(d[i - 1][j]
						+ 1, d[i][j - 1]
	                          + 1), d[i - 1][j - 1] + cost);
				//transposition of adjacent characters
				if ( (i > 1) && (j > 1) && (i <= n) && (j <= m) && (s1.charAt(i - 1) == t1.charAt(j - 2)) && (s1.charAt(i - 2) == t1.charAt(j - 1))) {
					// "ab" against "ba" gives 1 here, while getLevenshteinDistance gives 2.
					d[i][j] = Math.min(d[i][j], d[i - 2][j - 2] + cost);
				}
			}
		}
		// Step 7
		//return distance
		return d[n][m];
	}


	/**
	 *Takes out duplicate adjacent words from originalString passed in.
	 *
	 * @param originalString String for which duplicate adjacent word checking must be done.
	 * @param wordBoundaryCharacters Characters which delineate words.
	 *
	 * @return Copy of originalString parameter on which duplicate adjacent word removal has been performed.
	 *
	 */
	public static String removeAdditionalRepeatingWords(final String originalString, final String wordBoundaryCharacters) {
		
		if ( (originalString == null) || originalString.length() == 0) {
			//cater for NULL and Empty String Parameters
			return originalString;
		}
		
		String previousWord = "";

		StringBuffer returnString = new StringBuffer("");
		StringTokenizer stringTokens = new StringTokenizer(originalString, wordBoundaryCharacters, true);

		while (stringTokens.hasMoreTokens()) {
			String thisWord = stringTokens.nextToken();

			//boundary characters are always kept
			if ( (thisWord.length() == 1) && (count(wordBoundaryCharacters, thisWord.charAt(0)) >= 1)) {
				//Just add and skip to next word
				returnString.append(thisWord);
				continue;
			}

			// The comparison is case-sensitive, and previousWord is updated even when a word is
			// dropped, so a run collapses to one word. With " ", "the the the cat" becomes "the
			// cat" while "The the" is kept. The boundaries around a dropped word stay.
			if (thisWord.equals(previousWord) && (! previousWord.equals("")) ) {
				if (! thisWord.equals(previousWord) ) {
					//not duplicate dont remove
					returnString.append(thisWord);
				}
			} else {
				//not duplicate dont remove
				returnString.append(thisWord);
			}
			previousWord = thisWord;
		}
		//VARIABLE and RETURN.
		return returnString.toString();
	}

	/**
	 * Carries out a reverse Soundex calculation on the provided String parameter: the code of each word starts with
	 * its last letter, followed by the Soundex digits of the letters from the second character onwards.
	 *
	 * Input String is split into words (using the defined word boundary characters) and the codes are separated by spaces.
	 *
	 * @param originalString String to operate on.
	 * @return Reverse Soundex of provided originalString parameter.
	 *
	 */
	public static String reverseSoundex(final String originalString) {

		//Use an upper copy of String originalString parameter for comparison purposes.
		String dataStringUpperCase = originalString.toUpperCase().trim();
		//Soundex alphabetic character map to numbers.
		char[] soundexMapCharArray = {
			//ABCD
			'0', '1', '2', '3',
			//EFGH
			'0', '1', '2', '0',
			//IJKL
			'0', '2', '2', '4',
			//MNOP
			'5', '5', '0', '1',
			//QRST
			'2', '6', '2', '3',
			//UVWX
			'0', '1', '0', '2',
			//YZ..
			'0', '2'};
		
		String[] wordsArray = getAllWords(dataStringUpperCase, SystemPreferences.getDefinedWordBoundaryCharacters());
		//StringBuffer initialised for storage of each soundex code generated
		StringBuffer returnStringBuff = new StringBuffer("");
		//rotate through all words
		for (int k = 0; k < wordsArray.length; k++) {
			//code of this word
			StringBuffer returnString = new StringBuffer(10);
			//Initially set previousChar to '?'
			char previousChar = '?';
			//start with the last letter of the word.
			for (int c1 = wordsArray[k].length() - 1; c1 >= 0; c1--) {
				// The code starts with the last 'A' to 'Z' letter of the word, whatever follows
				// it.
				char aChar = wordsArray[k].charAt(c1);
				if ( (aChar < 65) || (aChar > 90)) {
					//not an upper case letter.
					continue;
				} else {
					returnString.append(aChar);
					break;
				}
			}
			
			// Coding starts at index 1 whether or not index 0 was a letter, and previousChar
			// starts fresh, so the last letter can be counted again as a digit. Example: ROBERT
			// gives T, then B as 1, R as 6 and T as 3, for T163.
			for (int c1 = 1; (c1 < wordsArray[k].length()) && (returnString.length() < 4); c1++) {
				char aChar = wordsArray[k].charAt(c1);
				if (aChar == ',') {
					//stop soundexing when reach a comma
					break;
				}
				
				if ( (aChar < 65) || (aChar > 90) || (aChar == previousChar)) {
					//not an upper case letter, or same as previous letter.
					continue;
				}
				previousChar = aChar;
				
				char mappedChar = soundexMapCharArray[aChar - 65];
				//disregard 0 chars.
				if (mappedChar != '0') {
					returnString.append(mappedChar);
				}
			}
			//check for string length zero and add 0000
			if (returnString.length() == 0) {
				//no soundex chars added.
				returnString.append("0000");
			}
			//append 0 until the correct length is reached
			while (returnString.length() < 4) {
				returnString.append('0');
			}
			//append current soundex code to returnStringBuff
			returnStringBuff.append(returnString.toString());
			if (k < wordsArray.length - 1) {
				//not last word so add space
				returnStringBuff.append(" ");
			}
		}
		
		//VARIABLE and RETURN.
		return returnStringBuff.toString();
	}

	/**
	 * Returns true if the words of String fieldValue1 are the words of String fieldValue2 in reverse order.
	 *
	 * @param fieldValue1 Sample field value (false is returned if null).
	 * @param fieldValue2 Sample field value - compared with fieldValue1 provided to see if it is the word reverse of it.
	 * @param definedWordBoundaryCharacters Characters which delineate words
	 *
	 * @return true if the words of fieldValue1 and fieldValue2 are in exactly reverse order of each other.
	 *
	 */
	public static boolean isFieldExactWordReverseOfOther(final String fieldValue1, final String fieldValue2, final String definedWordBoundaryCharacters) {

		//check for NULL
		if (fieldValue1 == null) {
			return false;
		}
		
		//split out words by word boundaries.
		String[] fieldValue1Words = getAllWords(fieldValue1, definedWordBoundaryCharacters);
		// fieldValue2 must not be null. Words compare case-sensitively, and two strings with no
		// words, such as "" and "", give true. Example with " ": "JOHN SMITH" and "SMITH JOHN"
		// give true.
		String[] comparisonStringWords = getAllWords(fieldValue2, definedWordBoundaryCharacters);
		
		//both must have the same number of words
		if (fieldValue1Words.length != comparisonStringWords.length) {
			return false;
		}
		
		int charValue2CountDown = comparisonStringWords.length - 1;
		for (int f = 0; f < fieldValue1Words.length; f++) {
			//compare words of fieldValue1 from the start with words of fieldValue2 from the end
			if (! fieldValue1Words[f].equals(comparisonStringWords[charValue2CountDown])) {
				//if any is not exact then return false
				return false;
			}
			charValue2CountDown -= 1;
		}
		//all words match in reverse order
		return true;

	}

	/**
	 * Returns true if Strings fieldValue1 and fieldValue2 both match regularExpression provided in their entirety.
	 *
	 * @param regularExpression Regular expression which is used to check.
	 * @param fieldValue1 Value of field to be checked.
	 * @param fieldValue2 Value of second field to be checked.
	 *
	 * @return true if both Strings match.
	 *
	 */
	public static boolean doBothFieldsMatchRegularExpression(final String regularExpression, final String fieldValue1, final String fieldValue2) {

		// String.matches needs the whole value to match, so "\\d+" accepts "123" but not "a123".
		if (fieldValue1.matches(regularExpression)) {
			//first field matches
			if (fieldValue2.matches(regularExpression)) {
				//both fields match
				return true;
			}
		}
		//one of the fields doesn't match regular expression provided
		return false;
	}

	/**
	 * Returns true if String fieldValue1 matches regularExpression and false otherwise.
	 *
	 * @param regularExpression Regular expression which will be tested on fieldValue1.
	 * @param fieldValue1 Sample field value.
	 *
	 * @return true if fieldValue1 matches regularExpression in its entirety.
	 *
	 */
	public static boolean doFieldMatchRegularExpression(final String regularExpression, final String fieldValue1) {
		return fieldValue1.matches(regularExpression);
	}

	/**
	 * Returns true if the consonants in fieldValue1 match the consonants in fieldValue2 (in the same order, ignoring case).
	 *
	 * @param fieldValue1 Sample field value.
	 * @param fieldValue2 field value against which we test fieldValue1's consonants.
	 *
	 * @return true if all consonants match and false otherwise.
	 *
	 */
	public static boolean doFieldsConsonantsMatch(final String fieldValue1, final String fieldValue2) {
		
		//field value being tested in upperCase for comparisons
		String upperCalledFieldValue = fieldValue1.toUpperCase();
		//StringBuffer created to hold the consonants from the upperCalledFieldValue string
		StringBuffer consonantsCalledFieldValue = new StringBuffer("");
		
		// the comparison field value is transformed to upperCase
		String upperComparisonStringFieldValue = fieldValue2.toUpperCase();
		//StringBuffer for comparison string
		StringBuffer consonantsComparisonStringFieldValue = new StringBuffer("");
		
		//The list of consonants
		String consonants = "BCDFGHJKLMNPQRSTVWXYZ";
		
		//Build up consonantsCalledFieldValue from fieldValue1.
		for (int x = 0; x < upperCalledFieldValue.length(); x++) {
			//CHECKS EACH CHAR IN upperCalledFieldValue AGAINST EACH CHAR IN CONSONANTS
			for (int y = 0; y < consonants.length(); y++) {
				// Only ASCII consonants are collected, Y among them, so accented letters and
				// digits are ignored: "ARTHUR" and "ARTHR" both give RTHR.
				if (upperCalledFieldValue.charAt(x) == consonants.charAt(y)) {
					consonantsCalledFieldValue.append(upperCalledFieldValue.charAt(x));
				}
			}
		}
		
		//Build up consonantsComparisonStringFieldValue from fieldValue2.
		for (int x = 0; x < upperComparisonStringFieldValue.length(); x++) {
			//CHECKS EACH CHAR IN upperComparisonStringFieldValue AGAINST EACH CHAR IN CONSONANTS
			for (int y = 0; y < consonants.length(); y++) {
				if (upperComparisonStringFieldValue.charAt(x) == consonants.charAt(y)) {
					consonantsComparisonStringFieldValue.append(upperComparisonStringFieldValue.charAt(x));
				}
			}
		}
		
		//must convert as StringBuffer equals tests object identity not value
		return consonantsCalledFieldValue.toString().equals(consonantsComparisonStringFieldValue.toString());
	}

	/**
	 * Returns true if the letters (A-Z, ignoring case and other characters) in fieldValue1 are the same as those in fieldValue2, in the same order.
	 *
	 * @param fieldValue1 Sample field value.
	 * @param fieldValue2 Sample field value - compared with fieldValue1.
	 *
	 * @return true if the letters of both Strings are the same in the same order, false otherwise.
	 *
	 */
	public static boolean doFieldsLettersMatch(final String fieldValue1, final String fieldValue2) {

		//field value being tested in upperCase for comparisons
		String upperCalledFieldValue = fieldValue1.toUpperCase();
		//StringBuffer to hold the letters in upperCalledFieldValue
		StringBuffer lettersCalledFieldValue = new StringBuffer("");
		
		//the comparison field value is transformed to upperCase
		String upperComparisonStringFieldValue = fieldValue2.toUpperCase();
		//StringBuffer for comparison string
		StringBuffer lettersComparisonStringFieldValue = new StringBuffer("");
		
		//The list of letters
		String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
		//Build up lettersCalledFieldValue from upperCalledFieldValue
		for (int x = 0; x < upperCalledFieldValue.length(); x++) {
			//CHECKS EACH CHAR IN upperCalledFieldValue AGAINST EACH LETTER
			for (int y = 0; y < letters.length(); y++) {
				// Only A to Z after upper-casing count, so "O'Neil" and "ONEIL" match.
				if (upperCalledFieldValue.charAt(x) == letters.charAt(y)) {
					lettersCalledFieldValue.append(upperCalledFieldValue.charAt(x));
				}
			}
		}
		
		//Build up lettersComparisonStringFieldValue from upperComparisonStringFieldValue provided
		for (int x = 0; x < upperComparisonStringFieldValue.length(); x++) {
			//CHECKS EACH CHAR IN upperComparisonStringFieldValue AGAINST EACH LETTER
			for (int y = 0; y < letters.length(); y++) {
				if (upperComparisonStringFieldValue.charAt(x) == letters.charAt(y)) {
					lettersComparisonStringFieldValue.append(upperComparisonStringFieldValue.charAt(x));
				}
			}
		}
		
		//must convert as StringBuffer equals tests object identity not value
		return lettersCalledFieldValue.toString().equals(lettersComparisonStringFieldValue.toString());
	}

	/**
	 * Returns True if the String parameter provided is made up of the same character ... e.g. 999999999 or aaa or AAAAA, etc.
	 *
	 * @param originalString String we are testing.
	 *
	 * @return True if the String parameter provided is made up of the same character (false if null or empty).
	 */
	public static boolean stringIsSameCharacter(final String originalString) {
		if ( (originalString == null) || originalString.length() == 0) {
			return false;
		}

		if (originalString.length() == 1) {
			//single character is the same character string.
			return true;
		}

		for (int x = 1; x < originalString.length(); x++) {
			//test for different character
			if (originalString.charAt(x) == originalString.charAt(0)) {
				//characters are equal so keep going
				continue;
			} else {
				//difference found => not same characters the whole way through
				return false;
			}
		}
		//All characters are the same character
		return true;
	}

	/**
	 * Returns reverse of String passed as originalString
	 *
	 * @param originalString String we are reversing.
	 *
	 * @return Reverse of String passed as originalString String.
	 */
	private static String reverse(final String originalString) {
		return new StringBuffer(originalString).reverse().toString();
	}

	/**
	 * Returns True if the String parameter provided is the same forwards as backwards ... e.g. 909, ABA
	 *
	 * @param originalString String we are testing.
	 *
	 * @return True if the String parameter provided is the same forwards as backwards (false if null or empty).
	 */
	public static boolean stringIsMirror(final String originalString) {
		if ( (originalString == null) || originalString.length() == 0) {
			return false;
		}
		//the String equals its reverse means it must be a mirror string
		return originalString.equals(reverse(originalString));
	}

	/**
	 * Returns true if fieldValue1 and fieldValue2 have at least minimumNumberOfCharactersAtSamePosition equal characters at the same positions.
	 * A minimum of 99999 requires the fields to be equal. A negative minimum is added to the length of the shorter field.
	 *
	 * @param fieldValue1 Sample field value.
	 *
	 * @param fieldValue2 Comparison value.
	 *
	 * @param minimumNumberOfCharactersAtSamePosition Minimum number of matching characters at the same position.
	 *
	 * @return true if enough characters match at the same positions.
	 *
	 */
	public static boolean doFieldsContainAMinumumOfNCharactersAtTheSamePosition(final String fieldValue1, final String fieldValue2, final int minimumNumberOfCharactersAtSamePosition) {
		int charMatchingAtSamePosn = 0;
		int myMinimumNumberOfCharactersAtSamePosition = minimumNumberOfCharactersAtSamePosition;
		// 99999 is a sentinel meaning the values must be equal.
		if (myMinimumNumberOfCharactersAtSamePosition == 99999) {
			//fields must be equal
			return fieldValue1.equals(fieldValue2);
		}
		if (myMinimumNumberOfCharactersAtSamePosition < 0) {
			if (fieldValue1.length() <= fieldValue2.length()) {
				myMinimumNumberOfCharactersAtSamePosition = fieldValue1.length() + myMinimumNumberOfCharactersAtSamePosition;
			} else {
				myMinimumNumberOfCharactersAtSamePosition = fieldValue2.length() + myMinimumNumberOfCharactersAtSamePosition;
			}
		}
		// A minimum of 0 or less is met without comparing anything.
		if (myMinimumNumberOfCharactersAtSamePosition <= 0) {
			//if 0 required then immediate return of true
			return true;
		}
		//traverse two strings, matching chars at same position.
		for (int x = 0; x < fieldValue1.length() && x < fieldValue2.length(); x++) {
			//compare characters.
			if (fieldValue1.charAt(x) == fieldValue2.charAt(x)) {
				//match
				charMatchingAtSamePosn++;
			}
		}
		// Only positions present in both values are compared, case-sensitively: "SMITH" and
		// "SMYTH" match at 4 positions, enough for a minimum of 4.
		if (charMatchingAtSamePosn >= myMinimumNumberOfCharactersAtSamePosition) {
			return true;
		}

		//false otherwise - not enough match at same position
		return false;
	}

	/**
	 * Returns true if fieldValue1 and fieldValue2 have the same number of words and each word of fieldValue1 begins with the same letter
	 * as the word at the same position in fieldValue2.
	 *
	 * @param fieldValue1 Sample field value.
	 *
	 * @param fieldValue2 Comparison value.
	 *
	 * @param definedWordBoundaryCharacters Characters which delineate words
	 *
	 * @return true if corresponding words begin with the same letter.
	 *
	 */
	public static boolean doFieldsContainWordsBeginningWithSameLetter(final String fieldValue1, final String fieldValue2, final String definedWordBoundaryCharacters) {
		//each word of fieldValue1
		String[] containsWords = getAllWords(fieldValue1, definedWordBoundaryCharacters);
		//each word of fieldValue2
		String[] comparisonStringWords = getAllWords(fieldValue2, definedWordBoundaryCharacters);
		//IF THE NUMBER OF WORDS IS NOT THE SAME THEN NO MATCH
		if (containsWords.length != comparisonStringWords.length) {
			return false;
		}
		for (int fieldWordNumber = 0; fieldWordNumber < containsWords.length; fieldWordNumber++) {
			if (containsWords[fieldWordNumber].length() == 0 ||
					comparisonStringWords[fieldWordNumber].length() == 0) {
				return false;
			}
			// First characters compare case-sensitively, so "Smith" and "smith" differ. Two
			// strings with no words give true.
			if (containsWords[fieldWordNumber].charAt(0) != comparisonStringWords[fieldWordNumber].charAt(0)) {
				return false;
			}
		}
		//all words begin with the same letter
		return true;
	}

	/**
	 * Returns true if String fieldValue1 provided contains words beginning with the same n letters of the words in fieldValue2 provided.
	 * e.g. n=2, HOUSE OF COMMONS and HOUSE OF LORDS
	 * If a word is less than n characters (e.g. "OF" in the above example), only the length of the shorter word is compared.
	 *
	 * @param fieldValue1 Sample field value.
	 *
	 * @param fieldValue2 Comparison value.
	 *
	 * @param definedWordBoundaryCharacters Characters which delineate words
	 *
	 * @param amountToMatch Number of characters to check of word
	 *
	 * @return true if corresponding words begin with the same letters.
	 *
	 */
	public static boolean doFieldsContainWordsBeginningWithSameNLetters(final String fieldValue1, final String fieldValue2, final String definedWordBoundaryCharacters, final int amountToMatch) {
		//each word of fieldValue1
		String[] containsWords = getAllWords(fieldValue1, definedWordBoundaryCharacters);
		//each word of fieldValue2
		String[] comparisonStringWords = getAllWords(fieldValue2, definedWordBoundaryCharacters);
		//IF THE NUMBER OF WORDS IS NOT THE SAME THEN NO MATCH
		if (containsWords.length != comparisonStringWords.length) {
			return false;
		}
		for (int fieldWordNumber = 0; fieldWordNumber < containsWords.length; fieldWordNumber++) {
			if (containsWords[fieldWordNumber].length() == 0 ||
					comparisonStringWords[fieldWordNumber].length() == 0) {
				return false;
			}
			// Each word pair compares its first min(amountToMatch, shorter length) characters,
			// case-sensitively. With 2, "HOUSE OF LORDS" and "HOUSE OF LOANS" match on HO, OF and
			// LO. An amountToMatch of 0 compares nothing and gives true when the word counts
			// agree; a negative value makes substring throw.
			int minLen = Math.min(containsWords[fieldWordNumber].length(), comparisonStringWords[fieldWordNumber].length());
			if (! containsWords[fieldWordNumber].substring(0, Math.min(amountToMatch, minLen)).equals(comparisonStringWords[fieldWordNumber].substring(0, Math.min(amountToMatch, minLen)))) {
				return false;
			}
		}
		//returns true if all words prefixed by amountToMatch are equal
		return true;
	}

	/**
	 * Returns true if vowels in fieldValue1 provided exactly match the vowels in String fieldValue2 provided.
	 * Ignores case of String parameters provided.
	 *
	 * @param fieldValue1 Sample field value.
	 * @param fieldValue2 Sample field value.
	 *
	 * @return True if fields provided have same vowels (in the same order).
	 *
	 */
	public static boolean doFieldsVowelsMatch(final String fieldValue1, final String fieldValue2) {
		//field value being tested in upperCase for comparisons
		String localFieldValue1 = fieldValue1.toUpperCase();
		//create StringBuffer
		StringBuffer vowelsLocalFieldValue1 = new StringBuffer("");
		//field value being tested in upperCase for comparisons
		String localFieldValue2 = fieldValue2.toUpperCase();
		//creates a StringBuffer
		StringBuffer vowelsLocalFieldValue2 = new StringBuffer("");
		//The list of vowels
		String upperCaseConsonantString = "AEIOU";
		for (int x = 0; x < localFieldValue1.length(); x++) {
			//CHECKS EACH CHAR IN localFieldValue1 AGAINST EACH VOWEL
			for (int y = 0; y < upperCaseConsonantString.length(); y++) {
				// Y is not a vowel here: "Lynn" and "Linn" collect "" and "I", so they do not
				// match.
				if (localFieldValue1.charAt(x) == upperCaseConsonantString.charAt(y)) {
					vowelsLocalFieldValue1.append(localFieldValue1.charAt(x));
				}
			}
		}
		
		for (int x = 0; x < localFieldValue2.length(); x++) {
			//CHECKS EACH CHAR IN localFieldValue2 AGAINST EACH VOWEL
			for (int y = 0; y < upperCaseConsonantString.length(); y++) {
				if (localFieldValue2.charAt(x) == upperCaseConsonantString.charAt(y)) {
					vowelsLocalFieldValue2.append(localFieldValue2.charAt(x));
				}
			}
		}
		
		//must convert as StringBuffer equals tests object identity not value
		return vowelsLocalFieldValue1.toString().equals(vowelsLocalFieldValue2.toString());
	}

	/**
	 * Returns true if Initial letters of both String parameters match. Both parameters must have length greater than zero.
	 *
	 * @param fieldValue1 Value of field (sample).
	 * @param fieldValue2 Value of field (sample).
	 *
	 * @return True if Initial letters of both String parameters match. Both parameters must have length greater than zero.
	 */
	public static boolean doFieldsInitialLetterMatch(final String fieldValue1, final String fieldValue2) {

		// The first characters compare case-sensitively; an empty value on either side gives
		// false.
		if ( (fieldValue1.length() > 0) && (fieldValue2.length() > 0)) {
			//both are greater than zero
			if (fieldValue1.charAt(0) == fieldValue2.charAt(0)) {
				//match
				return true;
			} else {
				//no match
				return false;
			}
		} else {
			//cannot match
			return false;
		}
	}

	/**
	 * Returns True if fieldValue1 and fieldValue2 share a substring of length minSubstringLength and false otherwise.
	 *
	 * @param fieldValue1 Sample field value.
	 * @param fieldValue2 Sample field value - checked for containing a substring of fieldValue1.
	 * @param minSubstringLength Length of substrings to look for.
	 *
	 * @return True if a substring of fieldValue1 of length minSubstringLength is contained in fieldValue2, false otherwise.
	 */
	public static boolean doFieldsContainMutualSubstringsOfAMinimumLength(final String fieldValue1, final String fieldValue2, final int minSubstringLength) {
		//Rotate through fieldValue1 looking for substrings of length minSubstringLength within fieldValue2.
		for (int r = 0; r <= fieldValue1.length() - minSubstringLength; r++) {
			// A length of 0 gives an empty token, found in any string, so the result is true. A
			// length above fieldValue1's length runs no test and gives false, and a negative
			// length makes substring throw. Matching is case-sensitive: "SMITH" and "SMYTHE" share
			// "SM" at length 2.
			String aToken = fieldValue1.substring(r, r + minSubstringLength);
			//if substring from fieldValue1 is contained within fieldValue2 then return true;
			if (fieldValue2.indexOf(aToken) >= 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Return true if String fieldValue1 is the exact character reverse of String fieldValue2.
	 *
	 * @param fieldValue1 Sample field value (false is returned if null).
	 *
	 * @param fieldValue2 Sample field value to check reverse of (fieldValue1)
	 *
	 * @return true if both Strings fieldValue1 and fieldValue2 are exact reverses of each other.
	 *
	 */
	public static boolean isExactCharacterReverseOfOther(final String fieldValue1, final String fieldValue2) {
		//check for NULL and return false
		if (fieldValue1 == null) {
			return false;
		}
		//Return false if length of strings differ
		if (fieldValue1.length() != fieldValue2.length()) {
			return false;
		}

		// fieldValue2 must not be null. "ABC" and "CBA" give true, and so do two empty strings.
		int charValue2CountDown = fieldValue2.length() - 1;
		for (int f = 0; f < fieldValue1.length(); f++) {
			//compare each character
			if (fieldValue1.charAt(f) != fieldValue2.charAt(charValue2CountDown)) {
				//Not a match
				return false;
			}
			charValue2CountDown -= 1;
		}
		//all characters match in reverse order
		return true;
	}

	/**
	 *Returns Double Metaphone value of each word in valueToSoundex value provided, separated by spaces.
	 *
	 * @param valueToSoundex Data Value we are Double Metaphone-ing.
	 * @return Double Metaphone value of valueToSoundex value provided
	 *
	 */
	public static String doubleMetaphone(final String valueToSoundex) {
		StringBuffer returnString = new StringBuffer("");
		String[] wordsToSoundex = getAllWords(valueToSoundex, SystemPreferences.getDefinedWordBoundaryCharacters());
		for (int x = 0; x < wordsToSoundex.length; x++) {
			//get doublemetaphone of word in list and append to return string
			returnString.append(DoubleMetaphoneWrapper.getDoubleMetaphoneForValue(wordsToSoundex[x]));
			// Codes are joined by single spaces with none after the last; input with no words
			// gives "".
			if (x < wordsToSoundex.length - 1) {
				returnString.append(" ");
			}
		}
		//return resulting metaphone string.
		return returnString.toString();
	}

	/**
	 *Returns Metaphone value of each word in valueToSoundex value provided, separated by spaces.
	 *
	 * @param valueToSoundex Data Value we are Metaphone-ing.
	 * @return Metaphone value of valueToSoundex value provided
	 *
	 */
	public static String metaphone(final String valueToSoundex) {
		StringBuffer returnString = new StringBuffer("");
		String[] wordsToSoundex = getAllWords(valueToSoundex,  SystemPreferences.getDefinedWordBoundaryCharacters());
		for (int x = 0; x < wordsToSoundex.length; x++) {
			//get metaphone of word in list and append to return string
			returnString.append(MetaphoneWrapper.getMetaphoneForValue(wordsToSoundex[x]));
			if (x < wordsToSoundex.length - 1) {
				returnString.append(" ");
			}
		}
		//return resulting metaphone string.
		return returnString.toString();
	}

	/**
	 *Returns count of words in parameter String fieldValue based on definedWordBoundaryCharacters provided.
	 *
	 * @param fieldValue String we are counting words of.
	 * @param definedWordBoundaryCharacters String into which word boundaries are denoted.
	 * @return Count of words in parameter String fieldValue based on definedWordBoundaryCharacters provided.
	 *
	 */
	public static int getWordCount(final String fieldValue, final String definedWordBoundaryCharacters) {
		// A string of boundary characters only also gives 0, since getAllWords drops blank fields.
		if ( (fieldValue == null) || (fieldValue.equals(""))) {
			return 0;
		}
		return getAllWords(fieldValue, definedWordBoundaryCharacters).length;
	}

	/**
	 * Uses Double.parseDouble(originalString) to try to parse originalString to a Double value.
	 * Return true if parse successful or false otherwise.
	 *
	 * @param originalString Double token as String that we want to parse to an Double.
	 *
	 * @return True if originalString parses to Double value
	 * <BR> False otherwise.
	 *
	 */
	public static boolean parsesToDouble(final String originalString) {
		//Null is not parsable to a double
		if (originalString == null) {
			return false;
		}

		// Double.parseDouble accepts surrounding whitespace, exponents, "NaN", "Infinity" and a
		// trailing 'd' or 'f', so all of these give true.
		try {
			//use Double.parseDouble to see if conversion to Double is possible
			Double.parseDouble(originalString);
			//return true as no exception thrown of conversion possible.
			return true;
		} catch (NumberFormatException nfe) {
			//error - return false
			return false;
		}
	}

	/**
	 * Returns the number of alphabetic characters in the String originalString provided.
	 *
	 * @param originalString String to be evaluated for alphabetic characters count.
	 * @return The number of alphabetic characters in the String originalString provided.
	 */
	private static int countAlphaCharacters(final String originalString) {
		int numberOfAlphaCharacters = 0;
		for (int x = 0; x < originalString.length(); x++) {
			// Character.isLetter counts letters of any script, not only A to Z.
			if (Character.isLetter(originalString.charAt(x))) {
				//is alpha character - increment numberOfAlphaCharacters
				numberOfAlphaCharacters += 1;
			}
		}
		//VARIABLE and RETURN.
		return numberOfAlphaCharacters;
	}

	/**
	 *Returns true if the originalString provided can be parsed to a long followed by a single letter (upper or lower case), false otherwise.
	 * i.e.
	 *<br> 23S
	 *<br> 23s
	 *<br> The String must be from 2 to 5 characters in length (inclusive), start with a digit (0-9), end with a letter (a-z, A-Z)
	 * and contain only one letter.
	 *
	 * @param originalString Value we are checking.
	 * @return True if the originalString provided can be parsed to a long followed by a single letter (upper or lower case), false otherwise
	 */
	public static boolean parsesToLongPlusLetter(final String originalString) {
		// At most five characters means at most four digits before the letter, so Long.parseLong
		// below cannot overflow. Example: "23S" passes because "23" parses.
		if (originalString.length() < 2 || originalString.length() > 5) {
			//wrong length
			return false;
		} else if (! BossCatEndsWith.endsWithALetterAToZ(originalString)) {
			//doesn't end with a letter
			return false;
		} else if (! BossCatStartsWith.startsWithANumber0To9(originalString)) {
			//doesn't start with a number 0-9
			return false;
		} else if (countAlphaCharacters(originalString) > 1) {
			//contains more than one letter
			return false;
		} else {
			try {
				//check characters before final letter parse to a long
				Long.parseLong(originalString.substring(0, originalString.length() - 1));
				return true;
			} catch (NumberFormatException nfe) {
				//not a long
				return false;
			}
		}
	}

	/**
	 *Returns true if originalString parameter provided is made up of Hex digits only (i.e. 1234567890ABCDEF, case insensitive).
	 *
	 * @param originalString String token we are checking for be hex number.
	 * @return True if originalString parameter provided is made up of Hex digits only
	 */
	public static boolean parsesToHexNumber(final String originalString) {
		// An empty string has no character to reject and gives true. Character.isDigit also
		// accepts non-ASCII decimal digits.
		for (int charPosn = 0; charPosn < originalString.length(); charPosn += 1) {
			//character token we are looking at.
			char aCharacter = originalString.charAt(charPosn);
			if ( ! Character.isDigit(aCharacter)) {
				//not a digit character
				if ( (! BossCatContainsCharacterTypes.containsAny(aCharacter + "", new String[] {"A", "B", "C", "D", "E", "F"}, false))) {
					//not A, B, C, D, E or F hex character
					return false;
				}
			}
		}
		//return true as we get this far
		return true;
	}

	/**
	 *Method returns true if fieldValue1 and fieldValue2 contain the same words (in any order) when the fields are split into words and sorted alphabetically.
	 *
	 * @param fieldValue1 Sample field value.
	 * @param fieldValue2 Sample field value.
	 * @param definedWordBoundaryCharacters Characters which delineate words ('[' and ']' are added).
	 *
	 * @return True if the two String parameters provided contain the same words.
	 */
	public static boolean doFieldsContainTheSameWords(final String fieldValue1, final String fieldValue2, final String definedWordBoundaryCharacters) {
		//first create delimiter string 
		String allWordBoundaryCharacters =  "[" + definedWordBoundaryCharacters + "]";
		//get all word tokens into String array
		String[] fieldValue1WordArray = getAllWords(fieldValue1, allWordBoundaryCharacters);
		//get all word tokens into String array
		String[] fieldValue2WordArray = getAllWords(fieldValue2, allWordBoundaryCharacters);
		// '[' and ']' were added to the boundaries, so with " " as the defined boundaries, "[a] b"
		// and "b a" hold the same words. Sorting turns this into a comparison of word counts as
		// well as words: "a a b" and "a b b" differ. Words compare case-sensitively.
		if (fieldValue1WordArray.length != fieldValue2WordArray.length) {
			//do not contain the same number of words => cannot contain the same words
			return false;
		}
		//clone both so they can be sorted
		String[] fieldValue1WordArrayClone = (String[]) fieldValue1WordArray.clone();
		String[] fieldValue2WordArrayClone = (String[]) fieldValue2WordArray.clone();
		//Sort words alphabetically so they can be compared element by element.
		Arrays.sort(fieldValue1WordArrayClone);
		Arrays.sort(fieldValue2WordArrayClone);
		for (int i = 0; i < fieldValue1WordArrayClone.length; i++) {
			//Check each word.
			if (! fieldValue1WordArrayClone[i].equals(fieldValue2WordArrayClone[i])) {
				//words not the same => entire list does not contain the same words
				return false;
			}
		}
		//both contain the same words.
		return true;
	}

	/**
	 *Method returns true if fieldValue1 and fieldValue2 contain the same characters (in any order) - i.e. are equal when their characters are sorted.
	 *
	 * @param fieldValue1 Sample field value.
	 * @param fieldValue2 Sample field value.
	 *
	 * @return True if the two String parameters provided contain the same characters.
	 */
	public static boolean doFieldsContainTheSameCharacters(final String fieldValue1, final String fieldValue2) {
		// toCharArray returns new arrays, so sorting leaves the Strings alone. This is a
		// case-sensitive anagram test that also counts spaces: "LISTEN" and "SILENT" match, but
		// "Listen" and "SILENT" do not.
		char[] fieldValue1CloneArray = fieldValue1.toCharArray();
		char[] fieldValue2CloneArray = fieldValue2.toCharArray();
		if (fieldValue1CloneArray.length != fieldValue2CloneArray.length) {
			return false;
		}
		//Sort characters so they can be compared element by element.
		Arrays.sort(fieldValue1CloneArray);
		Arrays.sort(fieldValue2CloneArray);
		for (int i = 0; i < fieldValue1CloneArray.length; i++) {
			//Check each character.
			if (fieldValue1CloneArray[i] != fieldValue2CloneArray[i]) {
				//characters not the same
				return false;
			}
		}
		//both contain the same characters.
		return true;
	}

	/**
	 *Returns true if parameter provided can be parsed by <i>Long.parseLong()</i> method , otherwise false.
	 *
	 * @param originalString String to be parsed to a long value.
	 * @return True if parameter provided can be parsed by Long.parseLong() method , otherwise false.
	 */
	public static boolean parsesToLong(final String originalString) {

		if (originalString == null) {
			return false;
		}

		try {
			//use Long.parseLong to see if conversion to long is possible
			Long.parseLong(originalString);
			//return true as no exception thrown of conversion possible.
			return true;
		} catch (NumberFormatException nfe) {
			//error - return false
			return false;
		}
	}

	/**
	 *Returns true if parameter provided is "true" or "false" (case insensitive). Whitespace around boolean value is ignored.
	 *
	 * @param originalString String to be checked.
	 * @return True if parameter provided is "true" or "false", otherwise false.
	 */
	public static boolean parsesToBoolean(final String originalString) {

		// Only "true" and "false" in any case, with surrounding whitespace, pass; "yes" and "1" do
		// not.
		if (originalString == null) {
			return false;
		}
		
		//true or false string
		if ( ! (originalString.trim().toUpperCase().equals("TRUE"))) {
			 if (! originalString.trim().toUpperCase().equals("FALSE")) {
				//not a boolean value
				return false;
			}
		}
		
		//if get this far then OK.
		return true;

	}

	
	// default constructor private
	private BossCatStrings() {
	}

	/**
	 *Removes additional adjacent repeating characters from provided String, e.g. "AAA" is translated to "A", "BOOM" to "BOM".
	 *
	 * @param originalString String to process.
	 * @return parameter originalString provided with multiple adjacent characters stripped down to one occurrence.
	 *
	 */
	public static String removeAdditionalRepeatingCharacters(final String originalString) {

		if ( (originalString == null) || (originalString.length() <= 1)) {
			//only for more than one character.
			return originalString;
		}

		// Each character is compared with the last one kept, case-sensitively: "BOOKKEEPER" gives
		// "BOKEPER", and "Aa" stays "Aa".
		StringBuffer returnString = new StringBuffer(originalString.charAt(0) + "");
		for (int i = 1; i < originalString.length(); i++) {
			//add character if not the same as the last one added.
			if (originalString.charAt(i) != returnString.charAt(returnString.length() - 1)) {
				returnString.append(originalString.charAt(i));
			}
		}
		return returnString.toString();
	}

	/**
	 *Removes additional adjacent repeats of the characters in charactersToCull from originalString.
	 * @param originalString String with repeating characters.
	 * @param charactersToCull String with characters whose adjacent repeats are to be removed from originalString
	 * <BR> E.g. <CODE>BossCatStrings.removeAdditionalRepeatingCharacters("MIIICHAAEEEL", "AEI")</CODE> - removes repeating A's, I's and E's
	 * @return originalString with adjacent repeats of the characters in charactersToCull removed
	 * <CODE>removeAdditionalRepeatingCharacters("MIIII CHAAAAEEEEEEEEELLLL", "AEI")</CODE> returns "MI CHAELLLL"
	 */
	public static String removeAdditionalRepeatingCharacters(final String originalString, final String charactersToCull) {
		if ( originalString == null || (originalString.length() <= 1) || charactersToCull == null || charactersToCull.length() == 0) {
			//only for string of greater than 1 in length. Return original parameter otherwise.
			return originalString;
		}
		//return string.
		StringBuffer returnString = new StringBuffer(originalString.charAt(0) + "");
		//index
		int index = 1;
		while (index < originalString.length()) {
			//is this character a repeat of a character to cull
			boolean isRepeatToCull = false;
			for (int x = 0; x < charactersToCull.length(); x += 1) {
				// Only characters listed in charactersToCull are collapsed, each against the last
				// character kept; repeats of other characters stay.
				if ( (originalString.charAt(index) == charactersToCull.charAt(x)) && (originalString.charAt(index) == returnString.charAt(returnString.length() - 1))) {
					isRepeatToCull = true;
					break;
				}
			}
			if (! isRepeatToCull) {
				//add character.
				returnString.append(originalString.charAt(index));
			}
			index += 1;
		}
		return returnString.toString();
	}

	/**
	 *Runs the internal tests of the field parsing functions and records the results in testResultsInfoStringBuffer.
	 */
	public static void testInternalParsingFunctions() {

		// Each run replaces the shared buffer, so results of an earlier run are dropped.
		setTestResultsInfoStringBuffer(new StringBuffer("Test Of Internal Parsing Functions\n----------------------------------\n\n"));
		// Each row is the function name, input string, delimiter, enclosing characters, "=", and
		// finally the expected String array. functionInputs takes length - 3 entries from index 1,
		// so the "=" column is never passed to a function.
		Object[][] testMatchingStrategyObjectArray = {
			//function, inputs..., expected outputs
			{"getAllFields()", "a|a|a", "|", "", "=",  new String[]{"a", "a", "a"}}     ,
			{"getAllFields()", "a\ta\ta", "\t", "", "=",  new String[]{"a", "a", "a"}}     ,
			{"getAllFields()", "a\ta\ta|a|a|a", "\t|", "", "=",  new String[]{"a", "a", "a", "a", "a", "a"}}     ,
			{"getAllFields()", "a.a a\ta,a'a!a\"a?a", SystemPreferences.getDefinedWordBoundaryCharacters(), "", "=",  new String[]{"a", "a", "a", "a", "a", "a", "a", "a", "a"}}     ,
			{"getAllFieldsIgnoringFieldEnclosingCharacters()", "'ALPHA', 'BRAVO'", ",", "'", "=",  new String[]{"ALPHA", "BRAVO"}}     ,
			{"getAllFieldsIgnoringFieldEnclosingCharacters()", "'ALPHA','BRAVO'", ",", "'", "=",  new String[]{"ALPHA", "BRAVO"}}     ,
			{"getAllFieldsIgnoringFieldEnclosingCharacters()", "'ALPHA','BRAVO'    ,      'ALPHA'", ",", "'", "=",  new String[]{"ALPHA", "BRAVO", "ALPHA"}}     ,
			{"getAllFieldsIgnoringFieldEnclosingCharacters()", "'ALP'HA','BRAVO'    ,      'ALPHA'", ",", "'", "=",  new String[]{"ALP'HA", "BRAVO", "ALPHA"}}     ,
			{"getAllFieldsIgnoringFieldEnclosingCharacters()", "a,a,a", ",", "'\"`", "=",  new String[]{"a", "a", "a"}}     ,
			{"getAllFieldsIgnoringFieldEnclosingCharacters()", "' '", ",", "'\"`", "=",  new String[]{" "}}     ,
			{"getAllFieldsIgnoringFieldEnclosingCharacters()", "a,a,a", ",", "'", "=",  new String[]{"a", "a", "a"}}     ,
			{"getAllFieldsIgnoringFieldEnclosingCharacters()", "a,a,a", ",", "", "=",  new String[]{"a", "a", "a"}}     ,
			{"getAllFieldsIgnoringFieldEnclosingCharacters()", "'a','a','a'", ",", "", "=",  new String[]{"'a'", "'a'", "'a'"}}     ,
			{"getAllFieldsIgnoringFieldEnclosingCharacters()", "'a,','a,','a,'", ",", "'", "=",  new String[]{"a,", "a,", "a,"}}     ,
			{"getAllFieldsIgnoringFieldEnclosingCharacters()", "'a\t','a\t','a\t'", ",", "'", "=",  new String[]{"a\t", "a\t", "a\t"}}     ,
			{"getAllFieldsIgnoringFieldEnclosingCharacters()", "'a\t'\t'a\t'\t'a\t'", "\t", "'", "=",  new String[]{"a\t", "a\t", "a\t"}}     ,
			{"getAllFieldsIgnoringFieldEnclosingCharacters()", " a , a , a ", ",", "'\"`", "=",  new String[]{"a", "a", "a"}}     ,
			{"getAllFieldsIgnoringFieldEnclosingCharacters()", "'a,a,a'", ",", "'\"`", "=",  new String[]{"a,a,a"}}     ,
			{"getAllFieldsIgnoringFieldEnclosingCharacters()", "'a','a','a'", ",", "'\"`", "=",  new String[]{"a", "a", "a"}}     ,
			{"getAllFieldsIgnoringFieldEnclosingCharacters()", "'a''','''a','a'", ",", "'\"`", "=",  new String[]{"a''", "''a", "a"}}     ,
			{"getAllFieldsIgnoringFieldEnclosingCharacters()", "'a,','a,',',a'", ",", "'\"`", "=",  new String[]{"a,", "a,", ",a"}}     ,
			{"getAllFieldsIgnoringFieldEnclosingCharacters()", "',a,,',',,a,',',,,a'", ",", "'\"`", "=",  new String[]{",a,,", ",,a,", ",,,a"}}     ,
			{"getAllFieldsIgnoringFieldEnclosingCharacters()", "'a\t\t\t'\t'a\t\t\t'\t'a\t\t\t'", "\t", "'", "=",  new String[]{"a\t\t\t", "a\t\t\t", "a\t\t\t"}}     ,
			{"getAllFieldsIgnoringFieldEnclosingCharacters()", "'\t\t\t'\t'\t\t\t'\t'\t\t\t'", "\t", "'", "=",  new String[]{"\t\t\t", "\t\t\t", "\t\t\t"}}     ,
			{"getAllFieldsIgnoringFieldEnclosingCharacters()", "'\t\t\t'\t\"\t\t\t\"\t'\t\t\t'", "\t", "\"'", "=",  new String[]{"\t\t\t", "\t\t\t", "\t\t\t"}}     ,
			{"getAllFieldsIgnoringFieldEnclosingCharacters()", "'\ta\t'\t'\ta\t'\t'\ta\t'", "\t", "'", "=",  new String[]{"\ta\t", "\ta\t", "\ta\t"}}     ,
			{"getAllFieldsIgnoringFieldEnclosingCharacters()", "'a\t'\t\"a\t\"\t`a\t`", "\t", "'\"`", "=",  new String[]{"a\t", "a\t", "a\t"}}     ,
			{"getAllFieldsIgnoringFieldEnclosingCharacters()", "'a\\t'\t'a\t'\t'a\t'", "\t", "'", "=",  new String[]{"a\\t", "a\t", "a\t"}}     ,
			{"getAllFieldsIgnoringFieldEnclosingCharacters()", "'a\t'\t'a\\t'\t'a\t'", "\t", "'", "=",  new String[]{"a\t", "a\\t", "a\t"}}     ,
			{"getAllFieldsIgnoringFieldEnclosingCharacters()", "'a\t'\t'a\t'\t'a\\t'", "\t", "'", "=",  new String[]{"a\t", "a\t", "a\\t"}}     ,
			{"getAllFieldsIgnoringFieldEnclosingCharacters()", "'a,','a,',',a'", ",", "'\"`", "=",  new String[]{"a,", "a,", ",a"}}     ,
		};

		FindDuplicatesUI.setCurrentProcessPhase("Testing Internal Parsing Functions ...");
		FindDuplicatesUI.setCurrentProcessTotal(testMatchingStrategyObjectArray.length);

		int failCount = 0;
		int passCount = 0;
		//rotate through test array and run all of these individually.
		for (int x = 0; x < testMatchingStrategyObjectArray.length; x = x + 1) {
			// Each row waits 50 ms, which adds 1.55 s for the 31 rows listed. A cancel returns at
			// once, before the totals line is written.
			BossCatSleep.sleep(50);
			if (FindDuplicatesUI.isProcessCancelledByUser()) return;
			//increment process count
			FindDuplicatesUI.setCurrentProcessNumber(x + 1);
			
			//TEST ONE FUNCTION USING ALL INPUTS/OUTPUTS
			String functionToTest = testMatchingStrategyObjectArray[x][0].toString();
			
			//parameters we're passing into function to test
			String[] functionInputs = new String[testMatchingStrategyObjectArray[x].length - 3];
			//expected outputs from the function with these inputs.
			Object[] expectedFunctionOutputs = (Object[])testMatchingStrategyObjectArray[x][testMatchingStrategyObjectArray[x].length - 1];
			
			getTestResultsInfoStringBuffer().append(functionToTest).append(" : ");
			
			getTestResultsInfoStringBuffer().append("\nInputs          : ");
			for (int y = 0; y < functionInputs.length; y = y + 1) {
				//y + 1 => skip past function name - i.e. first table element
				functionInputs[y] = testMatchingStrategyObjectArray[x][y + 1].toString();
				getTestResultsInfoStringBuffer().append("\"").append(functionInputs[y]).append("\"");
				if (y < functionInputs.length - 1) {
					getTestResultsInfoStringBuffer().append(", ");
				} else {
					getTestResultsInfoStringBuffer().append("\n");
				}
			}
			getTestResultsInfoStringBuffer().append("Expected Output : ");
			for (int y = 0; y < testMatchingStrategyObjectArray[x].length; y = y + 1) {
				if (y == testMatchingStrategyObjectArray[x].length - 1) {
					for (int z = 0; z < expectedFunctionOutputs.length; z = z + 1) {
						getTestResultsInfoStringBuffer().append("\"").append(expectedFunctionOutputs[z].toString()).append("\"");
						if (z < expectedFunctionOutputs.length - 1) {
							getTestResultsInfoStringBuffer().append(", ");
						} else {
							getTestResultsInfoStringBuffer().append("\n");
						}
					}
				}
			}
			//actual function outputs.
			Object[] actualOutputs;
			// A name not handled here skips the row; it still counts in the total printed at the
			// end but in neither pass nor fail.
			if (functionToTest.equals("getAllFields()")) {
				actualOutputs = getAllFields(functionInputs[0], functionInputs[1]);
			} else if (functionToTest.equals("getAllFieldsIgnoringFieldEnclosingCharacters()")) {
				actualOutputs = getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(functionInputs[0], functionInputs[1], functionInputs[2]);
			} else {
				//unknown function - skip
				continue;
			}
			//print all outputs.
			getTestResultsInfoStringBuffer().append("Actual Output   : ");
			for (int y = 0; y < actualOutputs.length; y = y + 1) {
				getTestResultsInfoStringBuffer().append("\"").append(actualOutputs[y]).append("\"");
				if (y < actualOutputs.length - 1) {
					getTestResultsInfoStringBuffer().append(", ");
				} else {
					getTestResultsInfoStringBuffer().append("\n");
				}
			}
			//COMPARE RESULTS
			if (actualOutputs.length != expectedFunctionOutputs.length) {
				failCount += 1;
				getTestResultsInfoStringBuffer().append("Result          : Fail. (Output Length).\n\n");
				continue;
			}
			
			//now check output value ....
			boolean isFail = false;
			for (int p = 0; p < actualOutputs.length; p++) {
				// Values compare by toString, so expected and actual must agree exactly, including
				// tabs and backslashes.
				if (! actualOutputs[p].toString().equals(expectedFunctionOutputs[p].toString())) {
					//failed => count it
					failCount += 1;
					isFail = true;
					getTestResultsInfoStringBuffer().append("Result          : Fail. (Output).\n\n");
					break;
				}
			}
			if (! isFail) {
				passCount += 1;
				getTestResultsInfoStringBuffer().append("Result          : Pass.\n\n");
			}
		}
		
		getTestResultsInfoStringBuffer().append("\n\nTotal Tests  : ").append(testMatchingStrategyObjectArray.length).append("   Pass : ").append(passCount).append(" Fail : ").append(failCount).append(".\n\n\n");
	}
	
	/**
	 *Sets value of testResultsInfoStringBuffer.
	 */
	private static void setTestResultsInfoStringBuffer(final StringBuffer testResultsInfoStringBuffer) {
		BossCatStrings.testResultsInfoStringBuffer = testResultsInfoStringBuffer;
	}
	
	/**
	 *Returns StringBuffer holding info related to last tests performed.
	 *
	 * @return The StringBuffer holding result of last set of tests performed.
	 *
	 */
	public static StringBuffer getTestResultsInfoStringBuffer() {
		// This returns the live buffer, not a copy, so appending to it changes the stored results.
		return testResultsInfoStringBuffer;
	}

	/**
	 *Returns localConvertedField with its characters in reverse order.
	 *
	 * @return   Reversed String.
	 * @param localConvertedField Value to reverse
	 *
	 */
	public static String toChrRev(String localConvertedField) {
		//creates a StringBuffer
		StringBuffer chronologicalString = new StringBuffer("");
		for (int x = localConvertedField.length() - 1; x >= 0; x -= 1) {
			//moves through String from the end
			chronologicalString.append(localConvertedField.charAt(x));
		}
		return chronologicalString.toString();
	}

	/**
	 *Returns the consonants (either case) in localConvertedField.
	 *
	 * @return   Consonants only - e.g. ARTHUR returns RTHR
	 * @param localConvertedField Value to process
	 *
	 */
	public static String toConsonants(String localConvertedField) {
		//Checks each character against each consonant
		StringBuffer consonantString = new StringBuffer("");
		String consonants = "BCDFGHJKLMNPQRSTVWXYZ";
		for (int x = 0; x < localConvertedField.length(); x += 1) {
			for (int y = 0; y < consonants.length(); y += 1) {
				// Y counts as a consonant, and the original case is kept: "Arthur" gives "rthr".
				// Letters outside A to Z are dropped.
				if (Character.toUpperCase(localConvertedField.charAt(x)) == consonants.charAt(y)) {
					consonantString.append(localConvertedField.charAt(x));
					break;
				}
			}
		}
		return consonantString.toString();
	}

	/**
	 *Returns the vowels (either case) in localConvertedField.
	 * @param localConvertedField Value to process
	 * @return   Vowels only - e.g. ARTHUR returns AU
	 *
	 */
	public static String toVowels(String localConvertedField) {
		StringBuffer vowelString = new StringBuffer("");
		String consonants = "AEIOU";
		for (int x = 0; x < localConvertedField.length(); x += 1) {
			for (int y = 0; y < consonants.length(); y += 1) {
				// Only A, E, I, O and U count, in either case, and the original case is kept:
				// "Yvonne" gives "oe".
				if (Character.toUpperCase(localConvertedField.charAt(x)) == consonants.charAt(y)) {
					vowelString.append(localConvertedField.charAt(x));
					break;
				}
			}
		}
		return vowelString.toString();
	}

	/**
	 *Returns the digits in originalString.
	 * @param originalString Value from which digits are taken
	 *
	 * @return   Digits only in originalString
	 *
	 */
	public static String toNums(String originalString) {
		StringBuffer digitOnlyString = new StringBuffer("");
		for (int x = 0; x < originalString.length(); x += 1) {
			// Character.isDigit also accepts non-ASCII decimal digits, which are kept as written.
			if (Character.isDigit(originalString.charAt(x))) {
				digitOnlyString.append(originalString.charAt(x));
			}
		}
		return digitOnlyString.toString();
	}

	/**
	 * Pads originalString parameter provided on the left with the first character of padWithCharacter until the length of originalString
	 * is at least lPadToLength.
	 *
	 * @param originalString	 Original String to be padded
	 * @param lPadToLength Length to pad to
	 * @param padWithCharacter Left padded by first character of this String
	 *
	 * @return Left padded version of originalString
	 *
	 */
	public static String lPad(String originalString, int lPadToLength, String padWithCharacter) {
		String originalStringWorking = originalString;
		// padWithCharacter is read only when padding is needed, so it may be empty only if
		// originalString is already long enough. Longer input is never cut: lPad("7", 3, "0")
		// gives "007", and lPad("1234", 3, "0") gives "1234".
		while (originalStringWorking.length() < lPadToLength) {
			originalStringWorking = (new StringBuffer(Character.toString(padWithCharacter.charAt(0))).append(originalStringWorking)).toString();
		}
		return originalStringWorking;
	} //=== end of method ===

	/**
	 * Pads originalString parameter provided on the right with the first character of padWithCharacter until the length of originalString
	 * is at least padToLength.
	 *
	 * @param originalString	 Original String to be padded
	 * @param padToLength Length to pad to
	 * @param padWithCharacter Right padded by first character of this String
	 *
	 * @return Right padded version of originalString
	 *
	 */
	public static String rPad(String originalString, int padToLength, String padWithCharacter) {
		StringBuffer originalStringWorking = new StringBuffer(originalString);
		// Same rules as lPad, padding on the right: rPad("7", 3, "0") gives "700".
		while (originalStringWorking.length() < padToLength) {
			originalStringWorking = originalStringWorking.append(padWithCharacter.charAt(0));
		}
		return originalStringWorking.toString();
	} //=== end of method ===

	/**
	 * Method for chopping up a fixed length record and returning a String Array representing
	 * each data field.
<br>			Example Usages <code>
<pre>
			<p>   BossCatStrings.getAllFixedLengthFieldsFromString("ABCD", new int[] {0, 1, 2, 3});
			<br> Returns
			<br> A
			<br> B
			<br> C
			<br> D
</pre>
	 * </code>
	 *
	 * @param token               String containing fixed length fields.
	 * @param fixedFieldStartPositionsIntArray Array of start positions of each field in token.
	 *
	 * @return Array of Fields populated from token.
	 *
	 */
	public static String[] getAllFixedLengthFieldsFromString(final String token, final int[] fixedFieldStartPositionsIntArray) {

		// Start positions must be ascending and the array non-empty; the last field takes the rest
		// of the line. Example: "JOHN  SMITH 42" with {0, 6, 12} gives "JOHN", "SMITH" and "42".
		String[] fieldsStringArray = new String[fixedFieldStartPositionsIntArray.length];
		for (int charPosition = 0; charPosition < fixedFieldStartPositionsIntArray.length - 1; charPosition += 1) {
			// A field that starts inside token but is cut short by its end is taken to the end
			// without trimming, and one that starts past the end is "". With "JOHN" and {0, 6, 12}
			// the result is "JOHN", "" and "".
			if (token.length() < fixedFieldStartPositionsIntArray[charPosition]) {
				//off end
				fieldsStringArray[charPosition] = "";
			} else if (token.length() < fixedFieldStartPositionsIntArray[charPosition+1]) {
				//can't cut to next boundary, but start is within bounds
				fieldsStringArray[charPosition] = token.substring(fixedFieldStartPositionsIntArray[charPosition]);
			} else {
				//can cut to next boundary
				fieldsStringArray[charPosition] = token.substring(fixedFieldStartPositionsIntArray[charPosition], fixedFieldStartPositionsIntArray[charPosition + 1 ]).trim();
			}
		}
		if (token.length() < fixedFieldStartPositionsIntArray[fixedFieldStartPositionsIntArray.length - 1 ]) {
			//off end of line
			fieldsStringArray[fixedFieldStartPositionsIntArray.length - 1] = "";
		} else {
			//last field takes the rest of the line
			fieldsStringArray[fixedFieldStartPositionsIntArray.length - 1] = token.substring(fixedFieldStartPositionsIntArray[fixedFieldStartPositionsIntArray.length - 1]).trim();
		}
		return fieldsStringArray;
	}

	/**
	 *Returns true if both fields represent the same boolean value.
	 *<br> If field1 is 'YES', 'Y', 'TRUE', 'T' and field2 is any of 'YES', 'Y', 'TRUE', 'T' then method returns true whether upper or lower case.
	 *<br> If field1 is 'NO', 'N', 'FALSE', 'F' and field2 is any of 'NO', 'N', 'FALSE', 'F' then method returns true whether upper or lower case.
	 *<br> e.g.
	 *<br> Returns true;
	 *<br> isBooleanMatch("F", "NO")
	 *<br> isBooleanMatch("T", "Y")
	 *<br> isBooleanMatch("F", "FALSE")
	 *<br> isBooleanMatch("T", "true")
	 *<br> isBooleanMatch("True", "true")
	 *
	 * @param field1 Field value being compared.
	 * @param field2 Field value being compared.
	 *
	 * @return Returns true if field values represent the same boolean value, false otherwise (also false if either is not a boolean expression).
	 *
	 */
	public static boolean isBooleanMatch(String field1, String field2) {

		// Both arguments must be non-null. Two equal values not in either list, such as "maybe"
		// and "maybe", still give false.
		String localField1 = field1.toUpperCase().trim();
		String localField2 = field2.toUpperCase().trim();

		if ( (localField1.equals("YES") || localField1.equals("Y") || localField1.equals("TRUE") || localField1.equals("T")) && (localField2.equals("YES") || localField2.equals("Y") || localField2.equals("TRUE") || localField2.equals("T"))) {
			//match
			return true;
		} else if ( (localField1.equals("NO") || localField1.equals("N") || localField1.equals("FALSE") || localField1.equals("F")) && (localField2.equals("NO") || localField2.equals("N") || localField2.equals("FALSE") || localField2.equals("F"))) {
			//match
			return true;
		} else {
			//false no match
			return false;
		}
	}

	/**
	 *Returns true if the time in field1 equals the time in field2 when converted to seconds.
	 * Times may be given as seconds, minutes:seconds or hours:minutes:seconds.
	 * <BR>e.g.
	 * <br> "60", "60" returns true
	 * <br> "1:00", "1:00" returns true
	 * <br> 60, "1:00" returns true
	 * <br> "1:60", "2:00" returns true
	 * <br> 1111, "18:31" returns true
	 * <br> "60:59", 3659, returns true
	 * <br> 2, "1:59" returns false
	 * <br> 50, ":50" returns false
	 *
	 *
	 * @param field1 Field value being compared.
	 * @param field2 Field value being compared.
	 *
	 * @return Returns true if the time in field1 equals the time in field2 when converted to seconds.
	 *
	 */
	public static boolean isDoesMatchAsAccumulatedTimes(String field1, String field2) {
		String localField1 = field1.trim();
		String localField2 = field2.trim();
		//seconds to compare
		long second1 = 0;
		long second2 = 0;

		// Parts are not range-checked and may be negative: "1:-30" is 60 - 30 = 30 seconds and
		// equals "30". A value with three or more colons gives false.
		if (parsesToLong(localField1)) {
			//entered in seconds
			second1 = Long.parseLong(localField1);
		} else if (count(localField1, ':') == 1) {
			//entered in minutes and seconds.
			String[] times1 = getAllFields(localField1, ":");
			if (parsesToLong(times1[0].trim()) && parsesToLong(times1[1].trim())) {
				//(minutes * 60) + seconds
				second1 = (Long.parseLong(times1[0].trim()) * 60) + Long.parseLong(times1[1].trim());
			} else {
				//not numbers => return false.
				return false;
			}
		} else if (count(localField1, ':') == 2) {
			//entered in hours and minutes and seconds.
			String[] times1 = getAllFields(localField1, ":");
			if (parsesToLong(times1[0].trim()) && parsesToLong(times1[1].trim()) && parsesToLong(times1[2].trim())) {
				//(hours * 3600) + (minutes * 60) + seconds
				second1 = (Long.parseLong(times1[0].trim()) * 3600) + (Long.parseLong(times1[1].trim()) * 60) + Long.parseLong(times1[2].trim());
			} else {
				//not numbers => return false.
				return false;
			}
		} else {
			//no match for first string => can't do anything.
			return false;
		}

		// This block repeats the parsing above for field2, and the two must stay in step.
		if (parsesToLong(localField2)) {
			//entered in seconds
			second2 = Long.parseLong(localField2);
		} else if (count(localField2, ':') == 1) {
			//entered in minutes and seconds.
			String[] times1 = getAllFields(localField2, ":");
			if (parsesToLong(times1[0].trim()) && parsesToLong(times1[1].trim())) {
				//(minutes * 60) + seconds
				second2 = (Long.parseLong(times1[0].trim()) * 60) + Long.parseLong(times1[1].trim());
			} else {
				//not numbers => return false.
				return false;
			}
		} else if (count(localField2, ':') == 2) {
			//entered in hours and minutes and seconds.
			String[] times1 = getAllFields(localField2, ":");
			if (parsesToLong(times1[0].trim()) && parsesToLong(times1[1].trim()) && parsesToLong(times1[2].trim())) {
				//(hours * 3600) + (minutes * 60) + seconds
				second2 = (Long.parseLong(times1[0].trim()) * 3600) + (Long.parseLong(times1[1].trim()) * 60) + Long.parseLong(times1[2].trim());
			} else {
				//not numbers => return false.
				return false;
			}
		} else {
			//no match for second string => can't do anything.
			return false;
		}
		if (second1 == second2) {
			//return true - are the same TIME.
			return true;
		}
		return false;
	}

	/**
	 *Returns number of transpositions of adjacent characters required to transform one String to the other provided.
	 *<p> Returns 0 if the two are the same and Integer.MAX_VALUE if they cannot be transformed by transpositions alone.
	 * <p>
	 * E.g. <code>
	 * <br> getNumberOfTranspositions("EIAE", "IEAE", true) returns 1;
	 * <br> getNumberOfTranspositions("AEE", "IEA", true) returns Integer.MAX_VALUE;
	 * </code>
	 *
	 * @param fieldValueOriginal Field value used as original.
	 * @param fieldValueVariation Field value used as variation.
	 * @param caseConsider Value which specifies whether case of fields is significant - true indicates that is.
	 *
	 * @return Number of transpositions, or Integer.MAX_VALUE if the Strings are not transpositions of each other.
	 *
	 */
	public static int getNumberOfTranspositions(String fieldValueOriginal, String fieldValueVariation, final boolean caseConsider) {

		if (fieldValueOriginal.length() != fieldValueVariation.length()) {
			//must be same length.
			return Integer.MAX_VALUE;
		}

		int transpositionCount = 0;

		// Pairs are matched greedily from the left, and a swapped pair uses up both positions:
		// "ABCD" against "BADC" counts 2. Two empty strings give 0.
		for (int p = 0; p < fieldValueOriginal.length(); p += 1) {
			if (caseConsider) {
				//case significant
				if (fieldValueOriginal.charAt(p) == fieldValueVariation.charAt(p)) {
					//same character - move to next character
					continue;
				} else if ( (p + 1 < fieldValueOriginal.length()) && (fieldValueOriginal.charAt(p) == fieldValueVariation.charAt(p + 1)) && (fieldValueOriginal.charAt(p + 1) == fieldValueVariation.charAt(p))) {
					//transposition !
					transpositionCount += 1;
					// p is moved to the second character of the pair here and past it by the for
					// loop, so the next test starts after the pair.
					p += 1;
				} else {
					//not the same character and no transposition
					return Integer.MAX_VALUE;
				}
			} else {
				//case is not important for matching
				if (Character.toUpperCase(fieldValueOriginal.charAt(p)) == Character.toUpperCase(fieldValueVariation.charAt(p))) {
					//same character ignoring case - nothing to do
				} else if ( (p + 1 < fieldValueOriginal.length()) && (Character.toUpperCase(fieldValueOriginal.charAt(p)) == Character.toUpperCase(fieldValueVariation.charAt(p + 1))) && (Character.toUpperCase(fieldValueOriginal.charAt(p + 1)) == Character.toUpperCase(fieldValueVariation.charAt(p)))) {
					//transposition !
					transpositionCount += 1;
					p += 1;
				} else {
					//not the same character and no transposition
					return Integer.MAX_VALUE;
				}
			}
		}
		//now return value.
		return transpositionCount;
	}

  /**
   * True for a digit-led int followed by exactly one letter, 2 to 5 characters long. "12A" and
   * "9999Z" pass; "A12", "1AB" and "123456" fail. A null argument throws.
   */
  public static boolean parsesToIntegerPlusLetter(String originalString)
  {
    if (originalString.length() < 2)
      return false;
    if (originalString.length() > 5)
      return false;

    if (!endsWithALetterAToZ(originalString))
      return false;
    if (!startsWithANumber0To9(originalString))
      return false;

    if(countAlphaCharacters(originalString) > 1)
      return false;

    try
    {
      // The part before the letter must still parse, so "1.5A" and "1 2A" fail here.
      Integer.parseInt(originalString.substring(0, originalString.length() - 1));
      return true;
    }
    catch (NumberFormatException numberFormatException)
    {
      return false;
    }
  }

  private static boolean endsWithALetterAToZ(String originalString)
  {
    if (originalString == null || originalString.length() == 0)
      return false;

    // Character.isLetter accepts any Unicode letter, not just A to Z.
    return Character.isLetter(originalString.charAt(originalString.length() - 1));
 }

  private static boolean startsWithANumber0To9(String originalString)
  {
    if (originalString == null || originalString.length() == 0)
      return false;

    return Character.isDigit(originalString.charAt(0));
  }

  public static boolean doesPatternExistInTextFile(String value,
                                                   String fileName,
                                                   boolean isCaseSensitive)
  {
    // Null, blank and comma-holding values never match. The value itself is not trimmed before
    // matching.
    if (value == null || value.trim().equals(BasicConstants.EMPTY_STRING) || value.trim().indexOf(SINGLE_COMMA_CHARACTER) >= 0)
      return false;

    // The key covers the file, the method and the case flag, so each flag has its own set.
    if (!CachedTextFileValuesInFileStaticResourcesHashMap.containsKey(fileName + SINGLE_UNDERSCORE_CHARACTER + DOES_PATTERN_EXIST_IN_TEXT_FILE + SINGLE_UNDERSCORE_CHARACTER + isCaseSensitive))
    {
      TreeSet valuesInFileTreeSet;

      if (isCaseSensitive == false)
      {
        valuesInFileTreeSet = BossCatReadFile.readWholeFileIntoStringTreeSet(fileName);
        TreeSet tempTreeSet = new TreeSet();

        for (Iterator iterator = valuesInFileTreeSet.iterator(); iterator.hasNext();)
        {
          tempTreeSet.add(BossCatPatternMatchingUtilities.convertRegularExpressionPatternToUpperCase(iterator.next().toString()));
        }

        // This refills the same set instance rather than storing tempTreeSet.
        valuesInFileTreeSet.clear();
        valuesInFileTreeSet.addAll(tempTreeSet);
      }
      else
      {
        valuesInFileTreeSet = BossCatReadFile.readWholeFileIntoStringTreeSet(fileName);
      }

      CachedTextFileValuesInFileStaticResourcesHashMap.add(fileName + SINGLE_UNDERSCORE_CHARACTER + DOES_PATTERN_EXIST_IN_TEXT_FILE + SINGLE_UNDERSCORE_CHARACTER + isCaseSensitive, valuesInFileTreeSet);
    }

    TreeSet valuesInFileTreeSet = CachedTextFileValuesInFileStaticResourcesHashMap.get(fileName + SINGLE_UNDERSCORE_CHARACTER + DOES_PATTERN_EXIST_IN_TEXT_FILE + SINGLE_UNDERSCORE_CHARACTER + isCaseSensitive);

    for (Iterator iterator = valuesInFileTreeSet.iterator(); iterator.hasNext();)
    {
      String localValue = value;
      String treeSetEntry = (String) iterator.next();

      if (isCaseSensitive == false)
      {
        localValue = value.toUpperCase();
        treeSetEntry = BossCatPatternMatchingUtilities.convertRegularExpressionPatternToUpperCase(treeSetEntry);
      }

      // Each entry is a regular expression that must match the whole value, and the first hit
      // wins. A malformed entry throws PatternSyntaxException.
      if (localValue.matches(treeSetEntry))
        return true;
    }

    return false;
  }

  public static boolean doesValueExistInTextFile(String value,
                                                 String fileName,
                                                 boolean isCaseSensitive)
 {
   if (value == null || value.trim().equals(BasicConstants.EMPTY_STRING) || value.trim().indexOf(SINGLE_COMMA_CHARACTER) >= 0)
     return false;
   
   if(!CachedTextFileValuesInFileStaticResourcesHashMap.containsKey(fileName + SINGLE_UNDERSCORE_CHARACTER + DOES_VALUE_EXIST_IN_TEXT_FILE + SINGLE_UNDERSCORE_CHARACTER + isCaseSensitive))
   {
     TreeSet valuesInFileTreeSet;

     if (isCaseSensitive == true)
         valuesInFileTreeSet = BossCatReadFile.readWholeFileIntoStringTreeSet(fileName);
     else
       valuesInFileTreeSet = BossCatReadFile.readWholeFileIgnoreCaseIntoStringTreeSet(fileName);
     
     CachedTextFileValuesInFileStaticResourcesHashMap.add(fileName + SINGLE_UNDERSCORE_CHARACTER + DOES_VALUE_EXIST_IN_TEXT_FILE + SINGLE_UNDERSCORE_CHARACTER + isCaseSensitive, valuesInFileTreeSet);

   }
   
   TreeSet valuesInFileTreeSet = CachedTextFileValuesInFileStaticResourcesHashMap.get(fileName + SINGLE_UNDERSCORE_CHARACTER + DOES_VALUE_EXIST_IN_TEXT_FILE + SINGLE_UNDERSCORE_CHARACTER + isCaseSensitive);

   // The ignore-case lookup upper-cases the value, so it finds only entries that
   // readWholeFileIgnoreCaseIntoStringTreeSet stored in upper case.
   if (isCaseSensitive == true)
   {
     return valuesInFileTreeSet.contains(value);
   }
   else
   {
     return valuesInFileTreeSet.contains(value.toUpperCase());
   }
 }
}
