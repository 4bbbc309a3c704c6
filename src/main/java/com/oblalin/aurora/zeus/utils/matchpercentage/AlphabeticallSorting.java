/*
 * Orders FieldToMatch items by their getFieldToMatch text, ignoring case;
 * SortCollectionBasedonMatch runs it before sorting by score.
 */
package com.oblalin.aurora.zeus.utils.matchpercentage;

import java.util.Comparator;

public class AlphabeticallSorting <T extends ScoreComparator.FieldToMatch> implements Comparator<ScoreComparator.FieldToMatch> {
    @Override
    public int compare(ScoreComparator.FieldToMatch lhs, ScoreComparator.FieldToMatch rhs) {
        return lhs.getFieldToMatch().compareToIgnoreCase(rhs.getFieldToMatch());
    }
}
