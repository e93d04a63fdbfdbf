/*
 * Stand-in for the SimMetrics 1.6.2 library, which no package registry serves: only the members
 * that ColumnMatchingFunctions calls. See README, "Stand-ins".
 */
package uk.ac.shef.wit.simmetrics.similaritymetrics;

import org.simmetrics.metrics.StringMetrics;

/** Jaccard coefficient of the two strings' word sets. */
public final class JaccardSimilarity extends AbstractStringMetric {

    public JaccardSimilarity() {
        super(StringMetrics.jaccard());
    }
}
