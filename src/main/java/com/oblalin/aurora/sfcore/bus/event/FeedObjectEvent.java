package com.oblalin.aurora.sfcore.bus.event;

import com.oblalin.aurora.sfcore.Model.feed.ListOfItem;

public class FeedObjectEvent {

    /**
     * The string fields start empty rather than null, so their getters return a non-null value
     * unless a setter stores null; listOfItem starts null.
     */
    String id ="";
    String contentId ="";
    String postType ="";
    ListOfItem listOfItem ;

    public String getContentId() {
        return contentId;
    }

    public String getId() {
        return id;
    }

    public ListOfItem getListOfItem() {
        return listOfItem;
    }

    public String getPostType() {
        return postType;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setListOfItem(ListOfItem listOfItem) {
        this.listOfItem = listOfItem;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }
}
