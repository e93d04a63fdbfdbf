/*
 * Stand-in for the SimMetrics 1.6.2 library, which no package registry serves: only the members
 * that ColumnMatchingFunctions calls. See README, "Stand-ins".
 */
package uk.ac.shef.wit.simmetrics.similaritymetrics;

import org.simmetrics.metrics.StringMetrics;

/** Jaro similarity of the two strings' characters. */
public final class Jaro extends AbstractStringMetric {

    public Jaro() {
        super(StringMetrics.jaro());
    }
}
