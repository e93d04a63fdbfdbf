/*
 * Stand-in for the SimMetrics 1.6.2 library, which no package registry serves: only the members
 * that ColumnMatchingFunctions calls. See README, "Stand-ins".
 */
package uk.ac.shef.wit.simmetrics.similaritymetrics;

import org.apache.commons.codec.EncoderException;

/** The share of the four Soundex code characters that the two strings have in common. */
public final class Soundex extends AbstractStringMetric {

    public float getSimilarity(String string1, String string2) {
        try {
            return org.apache.commons.codec.language.Soundex.US_ENGLISH.difference(string1, string2) / 4.0f;
        } catch (EncoderException e) {
            return 0.0f;
        }
    }
}
