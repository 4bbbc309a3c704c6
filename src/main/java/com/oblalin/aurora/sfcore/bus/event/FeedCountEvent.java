package com.oblalin.aurora.sfcore.bus.event;

public class FeedCountEvent {

    /**
     * All fields keep their Java defaults when unset: null id, false decrement flag and a count of
     * 0.
     */
    String contentId ;
    boolean isCountDecriment ;
    int commentCount ;

    public int getCommentCount() {
        return commentCount;
    }

    public String getContentId() {
        return contentId;
    }

    public boolean isCountDecriment() {
        return isCountDecriment;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setCountDecriment(boolean countDecriment) {
        isCountDecriment = countDecriment;
    }
}
