/*
 * Stand-in for the SimMetrics 1.6.2 library, which no package registry serves: only the members
 * that ColumnMatchingFunctions calls. See README, "Stand-ins".
 */
package uk.ac.shef.wit.simmetrics.similaritymetrics;

import org.simmetrics.metrics.StringMetrics;

/** Distance between the q-gram counts of the two strings, as a similarity. */
public final class QGramsDistance extends AbstractStringMetric {

    public QGramsDistance() {
        super(StringMetrics.qGramsDistance());
    }
}
