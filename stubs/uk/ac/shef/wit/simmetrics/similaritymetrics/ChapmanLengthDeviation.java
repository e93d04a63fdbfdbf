/*
 * Stand-in for the SimMetrics 1.6.2 library, which no package registry serves: only the members
 * that ColumnMatchingFunctions calls. See README, "Stand-ins".
 */
package uk.ac.shef.wit.simmetrics.similaritymetrics;

/** How near the two lengths are: the shorter length over the longer. */
public final class ChapmanLengthDeviation extends AbstractStringMetric {

    public float getSimilarity(String string1, String string2) {
        int longer = Math.max(string1.length(), string2.length());
        return longer == 0 ? 1.0f : (float) Math.min(string1.length(), string2.length()) / longer;
    }
}
