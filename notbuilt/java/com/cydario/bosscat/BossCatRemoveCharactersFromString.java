package com.cydario.bosscat;

public class BossCatRemoveCharactersFromString {


    /**
     * To remove multiple spaces
     *
     * @param originalString the String to remove multiple spaces from
     * @return mutiple spaces removed
     */
    public static String removeAdditionalWhiteSpace(String originalString) {
        // Trims the ends, then keeps only the first character of each whitespace run. "a  \t b"
        // becomes "a b", and a run that starts with a tab keeps the tab.
        if (originalString == null || originalString.length() == 0) return originalString;

        String localOriginalString = originalString.trim();
        StringBuffer result = new StringBuffer("");

        for (int i = 0; i < localOriginalString.length(); i++) {
            //Skip a whitespace character when the last kept character is also whitespace
            if (i == 0) {
                result.append(localOriginalString.charAt(i));
            } else {
                if (!Character.isWhitespace(localOriginalString.charAt(i)) ||
                        !Character.isWhitespace(result.charAt(result.length() - 1))) {
                    result.append(localOriginalString.charAt(i));
                }
            }
        }
        return result.toString();

    }


    /**
     * Removes leading and trailing single quotes
     *
     * @param startString the String to remove quotes from
     * @return String s the string without leading and trailing quotes
     */
    public static String removeLeadingAndTrailingSingleQuotes(String startString) {
        // Quotes are removed only when both ends are quotes and the length is over 1. A lone "'"
        // comes back unchanged, and "'ab'" gives "ab". Input must not be null.
        if (startString.startsWith("'") && startString.endsWith("'") && startString.length() > 1) {
            return startString.substring(1, startString.length() - 1);
        }
        return startString;
    }
}
