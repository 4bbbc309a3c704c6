/*
 * Orders FieldToMatch items by descending ScoreCalculator score of their match text against the
 * search string given at construction. Items with equal scores compare as 0, so a stable sort
 * keeps their earlier relative order.
 */
package com.oblalin.aurora.sfcore.utils.matchpercentage;

import java.util.Comparator;

public class ScoreComparator<T extends ScoreComparator.FieldToMatch> implements Comparator<ScoreComparator.FieldToMatch> {

    private String searchString;

    public ScoreComparator(String searchString) {
        this.searchString = searchString;
    }

    private double computeMatchScore(String objectString) {
        return ScoreCalculator.calculateScore(objectString, searchString);
    }

    @Override
    public int compare(FieldToMatch lhs, FieldToMatch rhs) {
        // A lower score on the left returns 1, which moves that item later, so the best matches
        // come first. The scores are recomputed on each comparison rather than cached.
        if (computeMatchScore(lhs.getFieldToMatch()) < computeMatchScore(rhs.getFieldToMatch())) {
            return 1;
        } else if (computeMatchScore(lhs.getFieldToMatch()) == computeMatchScore(rhs.getFieldToMatch())) {
            return 0;
        } else {
            return -1;
        }
    }

    public interface FieldToMatch {
        String getFieldToMatch();

    }

}
