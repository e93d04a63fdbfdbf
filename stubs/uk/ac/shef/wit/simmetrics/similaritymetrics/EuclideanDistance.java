/*
 * Stand-in for the SimMetrics 1.6.2 library, which no package registry serves: only the members
 * that ColumnMatchingFunctions calls. See README, "Stand-ins".
 */
package uk.ac.shef.wit.simmetrics.similaritymetrics;

import org.simmetrics.metrics.StringMetrics;

/** Euclidean distance between the word counts of the two strings, as a similarity. */
public final class EuclideanDistance extends AbstractStringMetric {

    public EuclideanDistance() {
        super(StringMetrics.euclideanDistance());
    }
}
