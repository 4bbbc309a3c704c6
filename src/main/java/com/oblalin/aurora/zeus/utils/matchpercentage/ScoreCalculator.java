/*
 * Scores how well a search query matches a piece of text, ignoring case. A text that does not
 * contain the query scores 0. A match scores the query's share of the text's length, plus 0.5 if
 * the match is at the start, so scores range from 0 to 1.5.
 */
package com.oblalin.aurora.zeus.utils.matchpercentage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ScoreCalculator {
    private static double calculatePercentageMatch(String text, String stringToMatch) {
        // For example, query "ap" in text "apple" gives 2 / 5 = 0.4.
        return (double) stringToMatch.length() / text.length();
    }

    public static double calculateScore(String text, String query) {
        double weight = 0;
        text = text.toLowerCase();
        query = query.toLowerCase();
        if (text.contains(query)) {
            // the query is matched literally, not as a regular expression
            int pos = indexOf(Pattern.compile(Pattern.quote(query)), text);
            // A prefix bonus: with text "apple", query "ap" scores 0.5 + 0.4 = 0.9, and query "pl"
            // scores only 0.4.
            if (pos == 0)
                weight += 0.5;
            weight += calculatePercentageMatch(text, query);
        }

        return weight;
    }

    public static int indexOf(Pattern pattern, String s) {
        Matcher matcher = pattern.matcher(s);
        // This returns -1 when there is no match, but calculateScore only calls it after contains
        // succeeds, so the result there is 0 or more.
        return matcher.find() ? matcher.start() : -1;
    }
}
