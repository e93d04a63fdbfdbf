/*
 * Reports whether the first character is a digit; null or empty gives false.
 */
package com.cydario.bosscat;

class BossCatStartsWith {
		
	public static boolean startsWithANumber0To9 (String originalString) { 
	
		if (originalString == null || originalString.length() == 0)
			return false;
		else
			return (Character.isDigit(originalString.charAt(0)));
		
	}
}
