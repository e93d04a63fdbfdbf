/*
 * Stand-in for the SimMetrics 1.6.2 library, which no package registry serves: only the members
 * that ColumnMatchingFunctions calls. See README, "Stand-ins".
 */
package uk.ac.shef.wit.simmetrics.similaritymetrics;

/**
 * Each word of the first string scored by Soundex against the word of the second that sounds
 * most like it, the scores averaged.
 */
public final class ChapmanMatchingSoundex extends AbstractStringMetric {

    private final Soundex soundex = new Soundex();

    public float getSimilarity(String string1, String string2) {
        String[] words1 = tokens(string1);
        String[] words2 = tokens(string2);
        if (words1.length == 0 || words2.length == 0) {
            return words1.length == words2.length ? 1.0f : 0.0f;
        }
        float total = 0.0f;
        for (String word1 : words1) {
            float best = 0.0f;
            for (String word2 : words2) {
                best = Math.max(best, soundex.getSimilarity(word1, word2));
            }
            total += best;
        }
        return total / words1.length;
    }
}
