/*
 * Mutable holder for a like or unlike result: a feed element id, a like id, a separate id and a
 * liked flag, each filled in by setters after the no-argument constructor. Any string not set
 * stays null, and the flag stays false.
 */
package com.oblalin.aurora.sfcore.bus.event;

public class LikeUnlikeEvent {
    private String feedElementId;
    private String likeId;
    private String id;
    private boolean isLiked;

    public String getFeedElementId() {
        return feedElementId;
    }

    public String getId() {
        return id;
    }

    public String getLikeId() {
        return likeId;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setFeedElementId(String feedElementId) {
        this.feedElementId = feedElementId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLikeId(String likeId) {
        this.likeId = likeId;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }
}
