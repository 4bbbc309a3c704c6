/*
 * Orders FieldToMatch items by their match text, ignoring letter case, so "alice" sorts before
 * "Bob".
 */
package com.oblalin.aurora.sfcore.utils.matchpercentage;

import java.util.Comparator;

public class AlphabeticallSorting<T extends ScoreComparator.FieldToMatch> implements Comparator<ScoreComparator.FieldToMatch> {

    @Override
    public int compare(ScoreComparator.FieldToMatch lhs, ScoreComparator.FieldToMatch rhs) {
        return lhs.getFieldToMatch().compareToIgnoreCase(rhs.getFieldToMatch());
    }
}
