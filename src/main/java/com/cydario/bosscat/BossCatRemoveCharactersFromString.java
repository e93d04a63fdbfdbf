/*
 * Static helpers that return a copy of a string with characters stripped: enclosing quote or
 * bracket pairs, leading, trailing or enclosing runs of given characters, whitespace, zeros, and
 * whole classes of characters such as letters, digits, vowels or consonants. No state is shared
 * and every method is static, working only on its arguments. Each Rpt or Repeatedly variant wraps
 * a single-pass method in a loop that calls it again while its guard still matches. The leading,
 * trailing and enclosing character methods first ask BossCatStrings.startsWithAny and endsWithAny
 * whether to do anything at all. Most filters return null or empty input as is and build the
 * result one character at a time in a StringBuffer.
 */
package com.cydario.bosscat;

public class BossCatRemoveCharactersFromString {
	
	/**
	 * Strips one outer pair only when both ends are the same quote kind; the length check keeps a
	 * lone quote such as "'" from counting as both ends. Example: "'abc'" gives "abc", while
	 * "'abc\"" is returned unchanged.
	 */
	public static String removeEnclosingQuoteCharacters (String s) {
		if (s.length() > 1 && ((s.startsWith("'") && s.endsWith("'"))
		|| (s.startsWith("\"") && s.endsWith("\""))
		|| (s.startsWith("`") && s.endsWith("`"))))
			return s.substring(1, s.length()-1);	
		else
			return s;
	}
	
	/**
	 * Open and close must form a matching pair, so "[x]" gives "x" but "[x)" stays as is; only one
	 * layer is removed.
	 */
	public static String removeEnclosingBracketCharacters (String s) {
		if (s.length() > 1 && ((s.startsWith("(") && s.endsWith(")"))
		|| (s.startsWith("[") && s.endsWith("]"))
		|| (s.startsWith("<") && s.endsWith(">"))
		|| (s.startsWith("{") && s.endsWith("}"))))
			return s.substring(1, s.length()-1);
		else
			return s;
	}

	/**
	 * Peels one layer per pass, so "((x))" becomes "(x)" and then "x". Each pass looks only at the
	 * first and last characters, so "(a)(b)" becomes "a)(b".
	 */
	public static String removeEnclosingBracketCharactersRpt (String s) {
		
		String localS = s;		
		
		// Remove the enclosing brackets ... and repeat as needed ...
		while (localS.length() > 1 && ((localS.startsWith("(") && localS.endsWith(")"))
		|| (localS.startsWith("[") && localS.endsWith("]"))
		|| (localS.startsWith("<") && localS.endsWith(">"))
		|| (localS.startsWith("{") && localS.endsWith("}"))))
			localS = removeEnclosingBracketCharacters(localS);
			
		return localS;
	}

	/**
	 * Same looping as the bracket version, with quotes: "\"'x'\"" becomes "'x'" and then "x".
	 */
	public static String removeEnclosingQuoteCharactersRpt (String s) {
		
		String localS = s;		
		
		// Remove the enclosing quotes ... and repeat as needed ...
		while (localS.length() > 1 && ((localS.startsWith("'") && localS.endsWith("'"))
		|| (localS.startsWith("\"") && localS.endsWith("\""))
		|| (localS.startsWith("`") && localS.endsWith("`"))))
			localS = removeEnclosingQuoteCharacters(localS);
			
		return localS;
	}
		
	/**
	 * Makes a single pass over leadingCharsToRemove in list order, stripping the whole leading run
	 * of each listed character it finds at the front at that moment.
	 */
	public static String removeLeadingCharacters (String originalString, String leadingCharsToRemove, boolean isCaseSensitive) {	
		
		String localOriginalString = originalString;
		
		// The empty statement means carry on when startsWithAny reports a match; otherwise the
		// input comes back unchanged.
		if (BossCatStrings.startsWithAny(localOriginalString, leadingCharsToRemove, isCaseSensitive) );
		 else
		 	return localOriginalString;
			
		// A character stripped later in the list can expose one earlier in the list: with list
		// "ab", "baX" gives "aX" here, and removeLeadingCharactersRepeatedly is needed to reach
		// "X". An empty list means no pass at all.
		for (int i=0; i<leadingCharsToRemove.length(); i++)
		{
			if (isCaseSensitive)
			{
				if (localOriginalString.startsWith(Character.toString(leadingCharsToRemove.charAt(i)))) 
				{ 
					String charToRemove = Character.toString(leadingCharsToRemove.charAt(i)); 
					
					while (localOriginalString.startsWith(charToRemove)) {   
						                  
						// Each pass drops one character, so the loop ends; a one-character string
						// becomes "" and then no longer starts with anything.
						if (localOriginalString.length() > 1)
							localOriginalString = localOriginalString.substring(1);
					    else
							localOriginalString = "";
					}
				}
			}

			else
			{
				// Case-insensitive matching compares upper-cased forms, so 'a' in the list also
				// strips a leading 'A'.
				if (localOriginalString.toUpperCase().startsWith(Character.toString(leadingCharsToRemove.charAt(i)).toUpperCase())) 
				{ 
					String charToRemove = Character.toString(leadingCharsToRemove.charAt(i)); 
					
					while (localOriginalString.toUpperCase().startsWith(charToRemove.toUpperCase())) {
					   if (localOriginalString.length() > 1)
					   	  localOriginalString = localOriginalString.substring(1);
					   else
					   	  localOriginalString = "";
					}
				}
			}
		}
		
		return localOriginalString;
	}

	/**
	 * Calls the single pass until startsWithAny stops matching; with list "ab", "baX" goes to "aX"
	 * and then "X".
	 */
	public static String removeLeadingCharactersRepeatedly (String originalString, String leadingCharsToRemove, boolean isCaseSensitive) {
		
		String localOriginalString = originalString;
		
		// Remove the leading characters ... and repeat as needed ...
		while (BossCatStrings.startsWithAny(localOriginalString, leadingCharsToRemove, isCaseSensitive))
			localOriginalString = removeLeadingCharacters(localOriginalString, leadingCharsToRemove, isCaseSensitive);
			
		return localOriginalString;
	}
	
	public static String removeLeadingWhiteSpace (String originalString) {
		
		if (originalString == null || originalString.length() == 0)
			return originalString;
		 
		StringBuffer returnString = new StringBuffer ("");
		boolean isDone = false;
		
		// isDone turns true at the first non-whitespace character and then every later character
		// is kept, inner whitespace included; all-whitespace input gives "".
		for (int i=0; i<originalString.length(); i++) {
			
			char c = originalString.charAt(i);
					 	
			if (!isDone && Character.isWhitespace(c)) {
				// Skip adding to the return string
			}
			else {
				isDone = true;
				returnString.append(c);
			}
		}
		
		return returnString.toString();
	}
	
	public static String removeTrailingWhiteSpace (String originalString) {
		
		if (originalString == null || originalString.length() == 0)
			return originalString;
		 
		// Fast path: if the last character is not whitespace there is nothing to remove.
		if (!Character.isWhitespace(originalString.charAt(originalString.length()-1)))
			return originalString;
		 
		int index = originalString.length()-1;
		int lastCharacterIndex = index;
		
		// Scans backward from the end for the last non-whitespace character.
		for (int i=index; i>=0; i--) {
			if (Character.isWhitespace(originalString.charAt(i))) {
				// Skip ... continue on 
			}
			else {
				lastCharacterIndex = i;
				break;
			}
		}
		
		// Because the character at index is whitespace, lastCharacterIndex can still equal index
		// only if no non-whitespace was found, so all-whitespace input gives "". Example: "ab  "
		// has index 3, the scan stops at i=1, result "ab".
		if (lastCharacterIndex == index)
			return "";
		else
			return originalString.substring(0,lastCharacterIndex+1);		
	}
	
	public static String removeLeadingZeros (String originalString) {

		if (originalString == null || originalString.length() == 0)
			return originalString;
		 
		StringBuffer returnString = new StringBuffer ("");
		boolean isDone = false;
		
		for (int i=0; i<originalString.length(); i++) {
			
			char c = originalString.charAt(i);
					 	
			// Only '0' counts, and skipping stops at the first other character: "0070" gives "70",
			// "000" gives "".
			if (!isDone && c == '0') {
				// Skip adding to the return string
			}
			else {
				isDone = true;
				returnString.append(c);
			}
		}
		
		return returnString.toString();		
	}

	public static String removeTrailingZeros (String originalString) {

		if (originalString == null || originalString.length() == 0)
			return originalString;
		 
		if (originalString.charAt(originalString.length()-1) != '0')
			return originalString;
		
		int index = originalString.length()-1;
		int lastCharacterIndex = index;
		
		for (int i=index; i>=0; i--) {
			// Mirrors the whitespace version with '0': "1200" stops at i=1 and gives "12", "000"
			// gives "". Digits are not read as a number, so "100" gives "1".
			if (originalString.charAt(i) == '0') {
				// Skip ... continue on 
			}
			else {
				lastCharacterIndex = i;
				break;
			}
		}
		
		if (lastCharacterIndex == index)
			return "";
		else
			return originalString.substring(0,lastCharacterIndex+1);		
	}
	
	public static String removeAllAlphaCharacters (String originalString) {
		
		if (originalString == null) {
			return originalString;
		}
		else if (originalString.length() == 0) {
			return originalString;
		}
		 
		StringBuffer returnString = new StringBuffer ("");
		
		for (int i=0; i<originalString.length(); i++) {
			
			char c = originalString.charAt(i);
						 	
			// Character.isLetter accepts any Unicode letter, not only A to Z.
			if (Character.isLetter(c)) {
				// Do not add character to the return string
			}
			else
				returnString.append(c);
		}
		
		return returnString.toString();
	}

	public static String removeAllLowerCaseAlphaCharacters (String originalString) {
		
		if (originalString == null) {
			return originalString;
		}
		else if (originalString.length() == 0) {
			return originalString;
		}
		 
		StringBuffer returnString = new StringBuffer ("");
		
		for (int i=0; i<originalString.length(); i++) {
			
			char c = originalString.charAt(i);
						 	
			// A letter is kept only if toLowerCase changes it, so letters with no case are dropped
			// along with lower-case ones. Example: "aB1" gives "B1".
			if (!Character.isLetter(c))
				returnString.append(c);
			else
			if (c != Character.toLowerCase(c))
				returnString.append(c);
		}
		
		return returnString.toString();
	}

	public static String removeAllUpperCaseAlphaCharacters (String originalString) {
		
		if (originalString == null) {
			return originalString;
		}
		else if (originalString.length() == 0) {
			return originalString;
		}
		 
		StringBuffer returnString = new StringBuffer ("");
		
		for (int i=0; i<originalString.length(); i++) {
			
			char c = originalString.charAt(i);
						 	
			// Mirror of the lower-case filter: "aB1" gives "a1", and caseless letters are dropped
			// here too.
			if (!Character.isLetter(c))
				returnString.append(c);
			else
			if (c != Character.toUpperCase(c))
				returnString.append(c);
		}
		
		return returnString.toString();
	}
	public static String removeAllNonAlphaNumericCharacters (String originalString) {
		
		if (originalString == null) {
			return originalString;
		}
		else if (originalString.length() == 0) {
			return originalString;
		}
		 
		StringBuffer returnString = new StringBuffer ("");
		
		for (int i=0; i<originalString.length(); i++) {
			
			char c = originalString.charAt(i);
						 	
			// Keeps only letters and digits, so "a-b 1" gives "ab1".
			if (Character.isLetter(c) || Character.isDigit(c))
				returnString.append(c);
		}
		
		return returnString.toString();
	}
	
	public static String removeAllNonNumericCharacters (String originalString) {
		
		if (originalString == null) {
			return originalString;
		}
		else if (originalString.length() == 0) {
			return originalString;
		}
		 
		StringBuffer returnString = new StringBuffer ("");
		
		for (int i=0; i<originalString.length(); i++) {
			
			char c = originalString.charAt(i);
						 	
			// Character.isDigit also accepts non-ASCII Unicode digits, not only 0 to 9.
			if (Character.isDigit(c))
				returnString.append(c);
		}
		
		return returnString.toString();
	}
	
	public static String removeAllNonAlphaCharacters (String originalString) {
		
		if (originalString == null) {
			return originalString;
		}
		else if (originalString.length() == 0) {
			return originalString;
		}
		 
		StringBuffer returnString = new StringBuffer ("");
		
		for (int i=0; i<originalString.length(); i++) {
			
			char c = originalString.charAt(i);
						 	
			if (Character.isLetter(c))
				returnString.append(c);
		}
		
		return returnString.toString();
	}
	
	public static String removeAllNumericCharacters (String originalString) {
		
		if (originalString == null) {
			return originalString;
		}
		else if (originalString.length() == 0) {
			return originalString;
		}
		 
		StringBuffer returnString = new StringBuffer ("");
		
		for (int i=0; i<originalString.length(); i++) {
			
			char c = originalString.charAt(i);
						 	
			if (Character.isDigit(c)) {
				// Skip adding to the return string
			}
			else
				returnString.append(originalString.charAt(i));
		}
		
		return returnString.toString();
	}
	
	public static String removeAllWhiteSpace (String originalString) {
		
		if (originalString == null) {
			return originalString;
		}
		else if (originalString.length() == 0) {
			return originalString;
		}
		 
		StringBuffer returnString = new StringBuffer ("");
		
		for (int i=0; i<originalString.length(); i++) {
			
			char c = originalString.charAt(i);
						 	
			if (Character.isWhitespace(c)) {
				// Skip character
			}
			else
				returnString.append(c);
		}
		
		return returnString.toString();
	}
	
	public static String removeCharactersSpecified (String originalString, String specifiedCharacters) {
		
		if (originalString == null) {
			return originalString;
		}
		else if (originalString.length() == 0) {
			return originalString;
		}
		 
		StringBuffer returnString = new StringBuffer ("");
		
		for (int i=0; i<originalString.length(); i++) {
			
			char c = originalString.charAt(i);
						 	
			// specifiedCharacters must not be null; each character is looked up with indexOf, so
			// "a,b;c" with ",;" gives "abc", and an empty set returns a plain copy.
			if (specifiedCharacters.indexOf(c) >= 0) {
				// Skip character
			}
			else
				returnString.append(c);
		}
		
		return returnString.toString();
	}
	
	public static String removeAdditionalWhiteSpace (String originalString) {
				
		if (originalString == null) {
			return originalString;
		}
		else if (originalString.length() == 0) {
			return originalString;
		}
		
		// Trimming first means the result never starts or ends with a character at or below
		// U+0020.
		String localOriginalString = originalString.trim();
		 
		StringBuffer sb = new StringBuffer ("");
		
		for (int i=0; i<localOriginalString.length(); i++) {
			
						 	
			if (i == 0) 
				sb.append(localOriginalString.charAt(i));
			else
			if (!Character.isWhitespace(localOriginalString.charAt(i)) || !Character.isWhitespace(sb.charAt(sb.length()-1) ) )
				sb.append(localOriginalString.charAt(i));
		}
		
		return sb.toString();
	}
	
	
	/**
	 * Trailing mirror of removeLeadingCharacters: with list "ab", "Xab" skips 'a', strips the
	 * trailing 'b' and returns "Xa"; the Repeatedly variant then reaches "X".
	 */
	public static String removeTrailingCharacters (String originalString, String trailingCharsToRemove, boolean isCaseSensitive) {
		
		String localOriginalString = originalString;
		
		// The empty statement means carry on when endsWithAny reports a match; otherwise the input
		// comes back unchanged.
		if (BossCatStrings.endsWithAny(localOriginalString, trailingCharsToRemove, isCaseSensitive) );
		 else
		 	return localOriginalString;
		 	
		for (int i=0; i<trailingCharsToRemove.length(); i++)
		{
			if (isCaseSensitive)
			{
				if (localOriginalString.endsWith(Character.toString(trailingCharsToRemove.charAt(i)))) 
				{   
					String charToRemove = Character.toString(trailingCharsToRemove.charAt(i)); 
					
					while (localOriginalString.endsWith(charToRemove)) {
						
						// Each pass drops the last character, so the loop ends; a single remaining
						// character becomes "".
						if (localOriginalString.length() > 1)
							localOriginalString = localOriginalString.substring(0, localOriginalString.length() -1);
						else   
						    localOriginalString = "";
					}
				}
			}
			else
			{
				// Case-insensitive matching compares upper-cased forms, so 'b' in the list also
				// strips a trailing 'B'.
				if (localOriginalString.toUpperCase().endsWith(Character.toString(trailingCharsToRemove.charAt(i)).toUpperCase())) 
				{   
				
					String charToRemove = Character.toString(trailingCharsToRemove.charAt(i)); 
					
					while (localOriginalString.toUpperCase().endsWith(charToRemove.toUpperCase())) {
						
						if (localOriginalString.length() > 1)
							localOriginalString = localOriginalString.substring(0, localOriginalString.length() -1);
						else
						    localOriginalString = "";
					}
				}
			}
		}
		
		return localOriginalString;
	}
	
	/**
	 * Calls the single pass until endsWithAny stops matching.
	 */
	public static String removeTrailingCharactersRepeatedly (String originalString, String trailingCharsToRemove, boolean isCaseSensitive) {
		
		String localOriginalString = originalString;
		
		// Remove the trailing characters ... and repeat as needed ...
		while (BossCatStrings.endsWithAny(localOriginalString, trailingCharsToRemove, isCaseSensitive))
			localOriginalString = removeTrailingCharacters(localOriginalString, trailingCharsToRemove, isCaseSensitive);
			
		return localOriginalString;
	}
	
	/**
	 * For each listed character that is both first and last, strips its whole leading run and then
	 * its whole trailing run; the runs need not be the same length, so "**x*" with "*" gives "x".
	 * Both ends must be the same listed character: "-x*" with "-*" stays unchanged.
	 */
	public static String removeEnclosingingCharacters (String originalString, String trailingCharsToRemove, boolean isCaseSensitive) {
		
		String localOriginalString = originalString;
		
		if (BossCatStrings.startsWithAny(localOriginalString, trailingCharsToRemove, isCaseSensitive) &&
			BossCatStrings.endsWithAny(localOriginalString, trailingCharsToRemove, isCaseSensitive) );
		 else
		 	return localOriginalString;
		 	
		for (int i=0; i<trailingCharsToRemove.length(); i++)
		{
			if (isCaseSensitive)
			{
				if (localOriginalString.startsWith(Character.toString(trailingCharsToRemove.charAt(i))) &&
					localOriginalString.endsWith(Character.toString(trailingCharsToRemove.charAt(i)))) 
				{   
					String charToRemove = Character.toString(trailingCharsToRemove.charAt(i)); 
					
					// If the string is nothing but this character, this loop empties it and the
					// trailing loop then finds nothing.
					while (localOriginalString.startsWith(charToRemove)) {
						
						if (localOriginalString.length() > 1)
							localOriginalString = localOriginalString.substring(1);
						else   
						    localOriginalString = "";
					}
					
					while (localOriginalString.endsWith(charToRemove)) {
												
						if (localOriginalString.length() > 1)
							localOriginalString = localOriginalString.substring(0, localOriginalString.length() -1);
						else   
						    localOriginalString = "";
					}
					
				}
			}
			else
			{
				// Case-insensitive matching compares upper-cased forms of both ends against the
				// listed character.
				if (localOriginalString.toUpperCase().startsWith(Character.toString(trailingCharsToRemove.charAt(i)).toUpperCase()) && 
					localOriginalString.toUpperCase().endsWith(Character.toString(trailingCharsToRemove.charAt(i)).toUpperCase())) 
				{   
				
					String charToRemove = Character.toString(trailingCharsToRemove.charAt(i)); 
					
					while (localOriginalString.toUpperCase().startsWith(charToRemove.toUpperCase())) {
						
						if (localOriginalString.length() > 1)
							localOriginalString = localOriginalString.substring(1);
						else
						    localOriginalString = "";
					}
					
					while (localOriginalString.toUpperCase().endsWith(charToRemove.toUpperCase())) {
												
						if (localOriginalString.length() > 1)
							localOriginalString = localOriginalString.substring(0, localOriginalString.length() -1);
						else
						    localOriginalString = "";
					}
				}
			}
		}
		
		return localOriginalString;
	}
	
	public static String removeEnclosingingCharactersRepeatedly (String originalString, String trailingCharsToRemove, boolean isCaseSensitive) {
		
		String localOriginalString = originalString;
		
		// Remove the enclosing characters ... and repeat as needed ...
		while (BossCatStrings.startsWithAny(localOriginalString, trailingCharsToRemove, isCaseSensitive) && 
				BossCatStrings.endsWithAny(localOriginalString, trailingCharsToRemove, isCaseSensitive)) 
		
		{
			// Start and end can match different listed characters, as in "-x*" with "-*", which
			// removeEnclosingingCharacters leaves unchanged; the same input always gives the same
			// result, so without the break the loop would never end.
			String strippedString = removeEnclosingingCharacters(localOriginalString, trailingCharsToRemove, isCaseSensitive);
			if (strippedString.equals(localOriginalString))
				break;
			localOriginalString = strippedString;
		}
			
		return localOriginalString;
	}	
	
	/**
	 * s must not be null. Each character is upper-cased and looked up in an ASCII consonant list,
	 * so both cases go and Y counts as a consonant; digits, punctuation, whitespace and letters
	 * outside A to Z stay, e.g. "Rhythm 1" gives " 1".
	 */
	public static String removeConsonantCharacters (String s) {
		
		String consonants = "BCDFGHJKLMNPQRSTVWXYZ";
			
		StringBuffer sb = new StringBuffer ("");
		
		for (int i=0; i<s.length(); i++) {
			if (consonants.indexOf(Character.toUpperCase(s.charAt(i))) >= 0) {
				// Skip adding character to the return string
			}
			else 
				sb.append(s.charAt(i));
		}
		
		return sb.toString();
	}
	
	/**
	 * s must not be null; only A, E, I, O and U in either case are dropped, so Y stays and "Queue"
	 * gives "Q".
	 */
	public static String removeVowelCharacters (String s) {
		
		String vowels = "AEIOU";
			
		StringBuffer sb = new StringBuffer ("");
		
		for (int i=0; i<s.length(); i++) {
			if (vowels.indexOf(Character.toUpperCase(s.charAt(i))) >= 0) {
				// Skip adding character to the return string
			}
			else 
				sb.append(s.charAt(i));
		}
		
		return sb.toString();
	}
	

    /**
     * Removes leading and trailing single quotes
     *
     * @param startString the String to remove quotes from
     * @return String s the string without leading and trailing quotes
     */
    public static String removeLeadingAndTrailingSingleQuotes(String startString) {
        // Only single quotes count, and the length check keeps a lone "'" unchanged.
        if (startString.startsWith("'") && startString.endsWith("'") && startString.length() > 1) {
            return startString.substring(1, startString.length() - 1);
        }
        return startString;
    }
}
