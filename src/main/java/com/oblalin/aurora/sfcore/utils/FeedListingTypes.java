package com.oblalin.aurora.sfcore.utils;

/**
 * Where a feed listing is shown: the home feed, a site's feed, a content's feed, the favourites
 * feed, the search results or a reply thread. Passed as a serializable fragment argument.
 */
public enum FeedListingTypes {
    HOME,
    SITE,
    CONTENT,
    FAVORITE,
    SEARCH,
    REPLY
}
