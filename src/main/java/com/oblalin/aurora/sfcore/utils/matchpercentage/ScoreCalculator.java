/*
 * Scores how well a search text matches a candidate string. The score is zero when the search text
 * is absent. Otherwise it is the share of the candidate's length that the search text covers, plus
 * 0.5 when the search text starts the candidate.
 */
package com.oblalin.aurora.sfcore.utils.matchpercentage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ScoreCalculator {

    /**
     * The result is the ratio of the two lengths, so it is at most 1 when matchedText is contained
     * in comparedString.
     */
    private static double calculatePercentageMatch(String comparedString, String matchedText) {
        return (double) matchedText.length() / comparedString.length();
    }

    public static double calculateScore(String comparedString, String matchedText) {
        // Both strings are lowercased first, so the contains check and the pattern search ignore
        // case.
        comparedString = comparedString.toLowerCase();
        matchedText = matchedText.toLowerCase();
        double score = 0;
        if (comparedString.contains(matchedText)) {
            // The quoted pattern searches for the text literally. For example, "jo" in "john
            // smith" is found at index 0 and scores 0.5 + 2/10 = 0.7. "smith" is found at index 5
            // and scores only 5/10 = 0.5.
            if (indexOf(Pattern.compile(Pattern.quote(matchedText)), comparedString) == 0) {
                score += 0.5;
            }
            score += calculatePercentageMatch(comparedString, matchedText);
        }
        return score;
    }

    public static int indexOf(Pattern pattern, String s) {
        Matcher matcher = pattern.matcher(s);
        return matcher.find() ? matcher.start() : -1;
    }
}
