package com.cydario.fd.functions;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The SIMMETRICS_* column matching functions, as the search calls them: a near pair passes the
 * threshold, an unlike pair fails it.
 */
class SimMetricsColumnMatchingTest {

    private static final String[] FUNCTIONS = {
        "SIMMETRICS_BLOCK_DISTANCE", "SIMMETRICS_CHAPMAN_LENGTH_DEVIATION", "SIMMETRICS_CHAPMAN_MATCHING_SOUNDEX",
        "SIMMETRICS_CHAPMAN_ORDERED_NAME_COMPOUND", "SIMMETRICS_COSINE_SIMILARITY", "SIMMETRICS_DICE_SIMILARITY",
        "SIMMETRICS_EUCLIDEAN_DISTANCE", "SIMMETRICS_JACCARD_SIMILARITY", "SIMMETRICS_JARO", "SIMMETRICS_JARO_WINKLER",
        "SIMMETRICS_LEVENSHTEIN", "SIMMETRICS_MATCHING_COEFFICIENT", "SIMMETRICS_MONGE_ELKAN", "SIMMETRICS_NEEDLEMAN_WUNCH",
        "SIMMETRICS_OVERLAP_COEFFICIENT", "SIMMETRICS_QGRAMS_DISTANCE", "SIMMETRICS_SMITH_WATERMAN_GOTOH",
        "SIMMETRICS_SMITH_WATERMAN_GOTOH_WA", "SIMMETRICS_SMITH_WATERMAN", "SIMMETRICS_SOUNDEX", "SIMMETRICS_TAG_LINK_TOKEN" };

    @Test
    void nearPairsPassAThresholdAndUnlikePairsFailIt() {
        for (String function : FUNCTIONS) {
            assertTrue(ColumnMatchingFunctions.isColumnMatch("JOHN SMITH", "JOHN SMITH", function + "(1)"), function + " identical");
            assertTrue(ColumnMatchingFunctions.isColumnMatch("JOHN SMITH", "JOHN SMYTH", function + "(0.3)"), function + " near");
            assertFalse(ColumnMatchingFunctions.isColumnMatch("JOHN SMITH", "QZ 7", function + "(0.6)"), function + " unlike");
        }
    }

    @Test
    void theProgramsSelfTestReportsNoFailureOnItsSimMetricsCases() {
        ColumnMatchingFunctionsTest.test();
        String report = ColumnMatchingFunctionsTest.getTestResultsInfoStringBuffer().toString();
        for (String block : report.split("\n\n")) {
            if (block.contains("SIMMETRICS_")) {
                assertFalse(block.contains("Fail"), block);
            }
        }
    }
}
