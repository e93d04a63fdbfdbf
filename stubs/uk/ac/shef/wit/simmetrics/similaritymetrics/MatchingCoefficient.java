/*
 * Stand-in for the SimMetrics 1.6.2 library, which no package registry serves: only the members
 * that ColumnMatchingFunctions calls. See README, "Stand-ins".
 */
package uk.ac.shef.wit.simmetrics.similaritymetrics;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The words the two strings share, over the word count of the one with more distinct words. */
public final class MatchingCoefficient extends AbstractStringMetric {

    public float getSimilarity(String string1, String string2) {
        Set<String> words1 = new HashSet<>(Arrays.asList(tokens(string1)));
        Set<String> words2 = new HashSet<>(Arrays.asList(tokens(string2)));
        int larger = Math.max(words1.size(), words2.size());
        if (larger == 0) {
            return 1.0f;
        }
        words1.retainAll(words2);
        return (float) words1.size() / larger;
    }
}
