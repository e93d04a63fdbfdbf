package com.cydario.bosscat;

class BossCatIndexOf {

	/**
	 * Returns the first index at or after position where a match starts, or -1. A null or empty
	 * string gives -1, and a negative position is clamped to 0. A pattern starting with ^ can only
	 * match at index 0.
	 */
	public static int indexOfRegularExpression(String originalString, String regularExpressionPattern, int position, boolean caseSensitive) {
		// Set initial, temporary return value to -1 (i.e. not found)
		int returnValue = -1;

		if (originalString == null || originalString.length() == 0) {
			return returnValue;
		}
		if (position < 0) {
			position = 0;
		}
		if (regularExpressionPattern.startsWith("^") && position > 0) {
			return -1;
		}

		String searchPattern = regularExpressionPattern;
		String searchString = originalString;
		if (caseSensitive == false) {
			// Convert RE pattern to Upper Case
			searchPattern = BossCatPatternMatchingUtilities.convertRegularExpressionPatternToUpperCase(regularExpressionPattern);
			// Convert <b>originalString</b> to Upper Case
			searchString = originalString.toUpperCase();
		}

		// A pattern of only letters, digits and whitespace has no regex metacharacters, so plain
		// indexOf finds the same place.
		if (BossCatContainsCharacterTypes.containsLettersNumbersAndWhiteSpaceOnly(regularExpressionPattern)) {
			// Then it is a simple pattern than can be found using indexOf(String)
			return searchString.indexOf(searchPattern, position);
		}

		// Go ahead and search as leftHandIndex moves from leftHandSideOfString to rightHandSideOfString
		for (int i=position; i < originalString.length(); i++) {

			// j counts down from the end, so the longest substring starting at i is tried first.
			// String.matches must match that whole substring.
			for (int j=originalString.length(); j > i; j--) {
				// Starting high and moving down, because we are looking for the largest match available
				if (j == originalString.length()) {
					if (searchString.substring(i).matches(searchPattern)) {
						return i;
					}
				} else {
					// A $-anchored pattern is tried only against the full tail, so shorter
					// substrings are skipped.
					if (regularExpressionPattern.endsWith("$")) {
						break;
					}
					if (searchString.substring(i, j).matches(searchPattern)) {
						return i;
					}
				}
			}
		}
		return returnValue;
	}

}
