/*
 * Stand-in for the SimMetrics 1.6.2 library, which no package registry serves: only the members
 * that ColumnMatchingFunctions calls. See README, "Stand-ins".
 */
package uk.ac.shef.wit.simmetrics.similaritymetrics;

import org.simmetrics.metrics.StringMetrics;

/** Cosine of the angle between the word vectors of the two strings. */
public final class CosineSimilarity extends AbstractStringMetric {

    public CosineSimilarity() {
        super(StringMetrics.cosineSimilarity());
    }
}
