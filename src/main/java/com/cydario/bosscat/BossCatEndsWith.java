/*
 * Tells whether a string's last character is a letter; null or empty gives false.
 */
package com.cydario.bosscat;

class BossCatEndsWith {

	public static boolean endsWithALetterAToZ(String originalString) {
		if (originalString == null || originalString.length() == 0) {
			return false;
		}
		return Character.isLetter(originalString.charAt(originalString.length() - 1));
	}

}
