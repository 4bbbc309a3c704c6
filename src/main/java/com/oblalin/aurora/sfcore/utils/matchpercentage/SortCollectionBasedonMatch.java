/*
 * Sorts a list in place, first alphabetically and then by match score. Collections.sort is stable,
 * so items with equal scores stay in alphabetical order, and the same list object is returned.
 */
package com.oblalin.aurora.sfcore.utils.matchpercentage;

import java.util.Collections;
import java.util.List;

public class SortCollectionBasedonMatch {

    public static <T extends ScoreComparator.FieldToMatch> List<T> getSortedList(List<T> mentionsArrayList, String matchString) {

        Collections.sort(mentionsArrayList, new AlphabeticallSorting());
        Collections.sort(mentionsArrayList, new ScoreComparator(matchString));

        return mentionsArrayList;
    }

}
