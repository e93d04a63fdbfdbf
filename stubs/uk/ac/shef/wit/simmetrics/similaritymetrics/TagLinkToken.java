/*
 * Stand-in for the SimMetrics 1.6.2 library, which no package registry serves: only the members
 * that ColumnMatchingFunctions calls. See README, "Stand-ins".
 */
package uk.ac.shef.wit.simmetrics.similaritymetrics;

/**
 * Words linked in pairs, each pair once, best Jaro-Winkler score first; the linked scores summed
 * over the word count of the longer string.
 */
public final class TagLinkToken extends AbstractStringMetric {

    private final JaroWinkler jaroWinkler = new JaroWinkler();

    public float getSimilarity(String string1, String string2) {
        String[] words1 = tokens(string1);
        String[] words2 = tokens(string2);
        int longer = Math.max(words1.length, words2.length);
        if (longer == 0) {
            return 1.0f;
        }
        boolean[] linked1 = new boolean[words1.length];
        boolean[] linked2 = new boolean[words2.length];
        float total = 0.0f;
        for (int links = Math.min(words1.length, words2.length); links > 0; links--) {
            int best1 = 0, best2 = 0;
            float best = -1.0f;
            for (int i = 0; i < words1.length; i++) {
                for (int j = 0; j < words2.length; j++) {
                    float score = linked1[i] || linked2[j] ? -1.0f : jaroWinkler.getSimilarity(words1[i], words2[j]);
                    if (score > best) {
                        best = score;
                        best1 = i;
                        best2 = j;
                    }
                }
            }
            linked1[best1] = true;
            linked2[best2] = true;
            total += best;
        }
        return total / longer;
    }
}
