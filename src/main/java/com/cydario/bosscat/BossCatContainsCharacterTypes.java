package com.cydario.bosscat;

class BossCatContainsCharacterTypes {

	/**
	 * Null or empty gives false. Letters, digits and whitespace are judged by Character, so
	 * non-ASCII letters also pass.
	 */
	public static boolean containsLettersNumbersAndWhiteSpaceOnly(String originalString) {
		if (originalString == null || originalString.length() == 0) {
			return false;
		}
		for (int i=0; i < originalString.length(); i++) {
			char currentCharacter = originalString.charAt(i);
			if (Character.isLetter(currentCharacter) == false && Character.isDigit(currentCharacter) == false && Character.isWhitespace(currentCharacter) == false) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Compares originalString to each value in containsStringArray.
	 * If originalString contains any one of the values in containsStringArray,
	 * then <b>true</b> is returned.
	 * Otherwise, <b>false</b> is returned.
	 * @param originalString String to compare each value in containsStringArray against.
	 * @param containsStringArray The array of String values to search for in originalString.
	 * @param isCaseSensitive true if case should be taken into consideration when comparing containStringArray values to originalString.
	 * @return Whether or not originalString contains any of the values in containsStringArray.
	 */
	public static boolean containsAny(String originalString, String[] containsStringArray, boolean isCaseSensitive) {
		// An empty originalString returns false before the loop, even when the array holds "".
		// Otherwise "" would match, because indexOf("") is 0.
		if (originalString == null || originalString.length() == 0) {
			return false;
		}
		for (int i=0; i < containsStringArray.length; i++) {
			if (isCaseSensitive == true) {
				if (originalString.indexOf(containsStringArray[i]) >= 0) {
					return true;
				}
			} else {
				// Both sides are upper-cased, so "Cat" is found in "BOSSCAT".
				if (originalString.toUpperCase().indexOf(containsStringArray[i].toUpperCase()) >= 0) {
					return true;
				}
			}
		}
		return false;
	}

}
