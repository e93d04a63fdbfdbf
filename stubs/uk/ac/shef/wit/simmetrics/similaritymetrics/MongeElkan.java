/*
 * Stand-in for the SimMetrics 1.6.2 library, which no package registry serves: only the members
 * that ColumnMatchingFunctions calls. See README, "Stand-ins".
 */
package uk.ac.shef.wit.simmetrics.similaritymetrics;

import org.simmetrics.metrics.StringMetrics;

/** Monge-Elkan: each word matched with its best counterpart, averaged. */
public final class MongeElkan extends AbstractStringMetric {

    public MongeElkan() {
        super(StringMetrics.mongeElkan());
    }
}
