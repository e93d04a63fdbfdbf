/*
 * Upper-cases a regular-expression pattern but copies each backslash and the character after it
 * unchanged, so escapes such as \d and \w keep their meaning.
 */
package com.cydario.bosscat;

class BossCatPatternMatchingUtilities {

    public static String convertRegularExpressionPatternToUpperCase(String originalPattern) {
        if (originalPattern == null || originalPattern.length() == 0) return originalPattern;

        StringBuffer localPattern = new StringBuffer("");
        for (int i = 0; i < originalPattern.length(); i++) {
            if (originalPattern.charAt(i) == '\\') {
                localPattern.append(originalPattern.charAt(i));
                // A trailing lone backslash is copied alone; otherwise i++ skips the escaped
                // character. Example: "a\db" becomes "A\dB".
                if (i + 1 < originalPattern.length()) {
                    localPattern.append(originalPattern.charAt(i + 1));
                    i++;
                }
            } else {
                localPattern.append(Character.toUpperCase(originalPattern.charAt(i)));
            }
        }
        return localPattern.toString();
    }
}
