/*
 * Stand-in for the SimMetrics 1.6.2 library, which no package registry serves: only the members
 * that ColumnMatchingFunctions calls. See README, "Stand-ins".
 */
package uk.ac.shef.wit.simmetrics.similaritymetrics;

import org.simmetrics.metrics.StringMetrics;

/** Smith-Waterman local alignment, as a similarity. */
public final class SmithWaterman extends AbstractStringMetric {

    public SmithWaterman() {
        super(StringMetrics.smithWaterman());
    }
}
