package com.cydario.bosscat;

import java.util.StringTokenizer;

/**
 * Word-level filters, where words are the runs between characters of wordBoundaryCharacters.
 */
public class BossCatReplaceWordsInString {
	
	/**
	 * Drops words equal to their lower-case form, including words with no letters. With " " as
	 * boundary, "abc DEF 12" gives " DEF ".
	 */
	public static String removeLowerCaseWords (String originalString, String wordBoundaryCharacters) {
						
		if (originalString == null || originalString.length() == 0)
			return originalString;
			
		StringBuffer returnString = new StringBuffer ("");
		
		// With returnDelims true, each boundary character comes back as its own one-character
		// token, so spacing is copied through.
		StringTokenizer stringTokenizer = new StringTokenizer (originalString, wordBoundaryCharacters, true);
			
		while (stringTokenizer.hasMoreTokens() ) {
			
			String token = stringTokenizer.nextToken();
											 	
			// A word token holds no boundary character, so only delimiter tokens are found here.
			if (wordBoundaryCharacters.indexOf(token) >= 0)
				returnString.append(token); // Add single delimiter characters as they come
		    else
		    if (!token.equals(token.toLowerCase()))
		    	returnString.append(token);
		    // Do not add word to the return string ... leaving it out
		}
		
		return returnString.toString();
	}
	
	/**
	 * Mirror of removeLowerCaseWords, so words with no letters are dropped here as well.
	 */
	public static String removeUpperCaseWords (String originalString, String wordBoundaryCharacters) {
						
		if (originalString == null || originalString.length() == 0) {
			return originalString;
		}
			
		StringBuffer returnString = new StringBuffer ("");
		
		StringTokenizer stringTokenizer = new StringTokenizer (originalString, wordBoundaryCharacters, true);
			
		while (stringTokenizer.hasMoreTokens() ) {
			
			String token = stringTokenizer.nextToken();
										
			if (wordBoundaryCharacters.indexOf(token) >= 0) 
			    returnString.append(token); // Add single delimiter characters as they come
			else
			if (!token.equals(token.toUpperCase()))
		    	returnString.append(token);
		    // Do not add word to the return string ... leaving it out
		 
		}
		
		return returnString.toString();
	}
	
	public static String removeTitleCaseWords (String originalString, String wordBoundaryCharacters) {
						
		if (originalString == null || originalString.length() == 0) {
			return originalString;
		}
			
		StringBuffer returnString = new StringBuffer ("");
		
		StringTokenizer stringTokenizer = new StringTokenizer (originalString, wordBoundaryCharacters, true);
			
		while (stringTokenizer.hasMoreTokens() ) {
			
			String token = stringTokenizer.nextToken();
											 	
			if (wordBoundaryCharacters.indexOf(token) >= 0) {
			    returnString.append(token); // Add single delimiter characters as they come
				continue;
			}
			else {
			
				// A word is kept only if it differs from BossCatStrings.toTitleCase of itself.
				if (!token.equals(BossCatStrings.toTitleCase(token, wordBoundaryCharacters)))
		    		returnString.append(token);
		   
			    // Do not add word to the return string ... leaving it out
			}
		}
		
		return returnString.toString();
	}
	
	/**
	 * Only whole tokens match, so replacing "cat" with "dog" in "cat catalog" gives "dog catalog".
	 * toWord is inserted exactly as given.
	 */
	public static String replaceWord (String originalString, String fromWord, String toWord, String wordBoundaryCharacters, boolean isCaseSensitive) {
						
		if (originalString == null || originalString.length() == 0) {
			return originalString;
		}
			
		if (fromWord.equals("")) 
		 	return originalString;
		
		StringBuffer returnString = new StringBuffer ("");
		
		StringTokenizer stringTokenizer = new StringTokenizer (originalString, wordBoundaryCharacters, true);
			
		while (stringTokenizer.hasMoreTokens() ) {
			
			String token = stringTokenizer.nextToken();
											 	
			if (wordBoundaryCharacters.indexOf(token) >= 0) 
			    returnString.append(token); // Add single delimiter characters as they come
			else 
			if (isCaseSensitive)
			    if (token.equals(fromWord)) 
			    // Only whole words are replaced
			    	returnString.append(toWord);
				else
					returnString.append(token);
			else 
			    if (token.toUpperCase().equals(fromWord.toUpperCase())) 
			    // Only whole words are replaced
			    	returnString.append(toWord);
				else
					returnString.append(token);  
		}
		
		return returnString.toString();
	}
	

}
