package com.oblalin.aurora.sfcore.bus.event;

import com.oblalin.aurora.sfcore.Model.feed.ListOfItem;

/**
 * Tells the feed lists that one post changed (liked, commented, its link preview loaded ...):
 * the post id, the content it belongs to (empty for a plain feed post) and the updated post.
 * sfcore's own, as it carries sfcore's feed ListOfItem.
 */
public class FeedObjectEvent {

    String id = "";
    String contentId = "";
    ListOfItem listOfItem;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public ListOfItem getListOfItem() {
        return listOfItem;
    }

    public void setListOfItem(ListOfItem listOfItem) {
        this.listOfItem = listOfItem;
    }
}
