package com.oblalin.aurora.zeus.utils;

import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.RecentMentions;

import java.util.Comparator;

/**
 * Orders mention suggestions by name, A to Z, ignoring case; a suggestion without a name comes
 * last.
 */
public class MentionsSuggestionAlphabeticalSorting implements Comparator<RecentMentions> {

    @Override
    public int compare(RecentMentions first, RecentMentions second) {
        String firstName = first.getName();
        String secondName = second.getName();
        if (firstName == null) {
            return secondName == null ? 0 : 1;
        }
        if (secondName == null) {
            return -1;
        }
        return firstName.compareToIgnoreCase(secondName);
    }
}
