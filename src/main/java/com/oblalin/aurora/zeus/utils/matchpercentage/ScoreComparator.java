/*
 * Ranks FieldToMatch items by how well their field text matches a search string fixed at
 * construction. Each comparison scores both sides through ScoreCalculator, so a higher score sorts
 * first.
 */
package com.oblalin.aurora.zeus.utils.matchpercentage;

import java.util.Comparator;

public class ScoreComparator<T extends ScoreComparator.FieldToMatch> implements Comparator<ScoreComparator.FieldToMatch> {

    public interface FieldToMatch{
        String getFieldToMatch();
    }

    private String searchString;
    public ScoreComparator(String searchString) {
        super();
        this.searchString = searchString;
    }

    private double computeMatchScore(String fieldString) {
        return ScoreCalculator.calculateScore(fieldString, searchString);
    }

    @Override
    public int compare(FieldToMatch lhs, FieldToMatch rhs) {
        // The order is reversed so higher scores come first. Scores are computed again on each
        // call and not cached. Equal scores return 0, so a stable sort keeps the order the items
        // already had.
        if (computeMatchScore(lhs.getFieldToMatch()) < computeMatchScore(rhs.getFieldToMatch()))
            return 1;
        else if (computeMatchScore(lhs.getFieldToMatch()) == computeMatchScore(rhs.getFieldToMatch()))
            return 0;
        else return -1;
    }
}
