/*
 * Sorts a list in place by match score, using alphabetical order to break ties, and returns the
 * same list.
 */
package com.oblalin.aurora.zeus.utils.matchpercentage;

import java.util.Collections;
import java.util.List;

public class SortCollectionBasedonMatch {
    public static <T extends ScoreComparator.FieldToMatch> List<T> getSortedList(List<T> list, String searchString) {
        Collections.sort(list, new AlphabeticallSorting());
        // Collections.sort is stable, so items with equal scores keep the alphabetical order from
        // the first pass.
        Collections.sort(list, new ScoreComparator(searchString));
        return list;
    }
}
