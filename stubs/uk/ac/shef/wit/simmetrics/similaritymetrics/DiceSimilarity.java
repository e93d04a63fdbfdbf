/*
 * Stand-in for the SimMetrics 1.6.2 library, which no package registry serves: only the members
 * that ColumnMatchingFunctions calls. See README, "Stand-ins".
 */
package uk.ac.shef.wit.simmetrics.similaritymetrics;

import org.simmetrics.metrics.StringMetrics;

/** Dice coefficient of the two strings' word sets. */
public final class DiceSimilarity extends AbstractStringMetric {

    public DiceSimilarity() {
        super(StringMetrics.dice());
    }
}
