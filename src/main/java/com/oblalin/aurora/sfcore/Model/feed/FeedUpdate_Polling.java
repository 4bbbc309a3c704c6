package com.oblalin.aurora.sfcore.Model.feed;

/**
 * Reply of the feed-update poll (getFeedUpdateFromServer_Polling). No caller reads it yet, so it
 * holds no field.
 */
public class FeedUpdate_Polling {
}
