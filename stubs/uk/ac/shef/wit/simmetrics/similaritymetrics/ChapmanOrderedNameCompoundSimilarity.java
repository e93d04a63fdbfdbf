/*
 * Stand-in for the SimMetrics 1.6.2 library, which no package registry serves: only the members
 * that ColumnMatchingFunctions calls. See README, "Stand-ins".
 */
package uk.ac.shef.wit.simmetrics.similaritymetrics;

/**
 * Name parts compared in order, first with first and second with second, by edit distance; a part
 * that has no counterpart scores 0, and the scores are averaged over the longer name.
 */
public final class ChapmanOrderedNameCompoundSimilarity extends AbstractStringMetric {

    private final Levenshtein levenshtein = new Levenshtein();

    public float getSimilarity(String string1, String string2) {
        String[] parts1 = tokens(string1);
        String[] parts2 = tokens(string2);
        int longer = Math.max(parts1.length, parts2.length);
        if (longer == 0) {
            return 1.0f;
        }
        float total = 0.0f;
        for (int i = 0; i < Math.min(parts1.length, parts2.length); i++) {
            total += levenshtein.getSimilarity(parts1[i], parts2[i]);
        }
        return total / longer;
    }
}
