/*
 * Stand-in for the SimMetrics 1.6.2 library, which no package registry serves: only the members
 * that ColumnMatchingFunctions calls. See README, "Stand-ins".
 */
package uk.ac.shef.wit.simmetrics.similaritymetrics;

import org.simmetrics.StringMetric;

/**
 * A string metric whose similarity runs from 0 (unlike) to 1 (identical). A metric that the
 * served simmetrics-core package has hands on to it; the others override getSimilarity.
 */
public abstract class AbstractStringMetric {

    private final StringMetric servedMetric;

    protected AbstractStringMetric() {
        this(null);
    }

    protected AbstractStringMetric(StringMetric servedMetric) {
        this.servedMetric = servedMetric;
    }

    public float getSimilarity(String string1, String string2) {
        return servedMetric.compare(string1, string2);
    }

    /** The words of a string, split on white space. */
    static String[] tokens(String string) {
        String trimmed = string.trim();
        return trimmed.isEmpty() ? new String[0] : trimmed.split("\\s+");
    }
}
