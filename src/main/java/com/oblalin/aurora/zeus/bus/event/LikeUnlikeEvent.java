/*
 * Records a like state for an id, along with a feed element id and a like id. The three strings
 * are null until set and are not checked against each other, so a false isLiked may still carry a
 * likeId.
 */
package com.oblalin.aurora.zeus.bus.event;

public class LikeUnlikeEvent {
    private boolean isLiked;
    private String id ;
    private String feedElementId ;
    private String likeId ;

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
