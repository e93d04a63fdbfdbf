/*
 * Stand-in for the SimMetrics 1.6.2 library, which no package registry serves: only the members
 * that ColumnMatchingFunctions calls. See README, "Stand-ins".
 */
package uk.ac.shef.wit.simmetrics.similaritymetrics;

import org.simmetrics.metrics.functions.AffineGap;
import org.simmetrics.metrics.functions.MatchMismatch;

/** Smith-Waterman local alignment with an affine gap penalty, gaps looked for within a window. */
public final class SmithWatermanGotohWindowedAffine extends AbstractStringMetric {

    public SmithWatermanGotohWindowedAffine() {
        super(new org.simmetrics.metrics.SmithWaterman(new AffineGap(-5.0f, -1.0f), new MatchMismatch(5.0f, -3.0f), 100));
    }
}
