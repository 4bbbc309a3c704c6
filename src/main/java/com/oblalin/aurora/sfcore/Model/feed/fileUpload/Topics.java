/*
 * Holds one page of a topics response as Gson reads it from JSON. Both page URLs and each topic
 * entry are typed as Object, so they keep whatever JSON shape arrives. The getters and setters
 * only pass references through.
 */
package com.oblalin.aurora.sfcore.Model.feed.fileUpload;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Topics {

    @Expose
    @SerializedName("currentPageUrl")
    private Object currentPageUrl;
    @Expose
    @SerializedName("nextPageUrl")
    private Object nextPageUrl;
    /**
     * Stays null when the key is absent. Because the elements are untyped, Gson fills each one
     * with a string, a number, a map or a list, following the JSON.
     */
    @Expose
    @SerializedName("topics")
    private List<Object> topics = null;

    public Object getCurrentPageUrl() {
        return currentPageUrl;
    }

    public void setCurrentPageUrl(Object currentPageUrl) {
        this.currentPageUrl = currentPageUrl;
    }

    public Object getNextPageUrl() {
        return nextPageUrl;
    }

    public void setNextPageUrl(Object nextPageUrl) {
        this.nextPageUrl = nextPageUrl;
    }

    public List<Object> getTopics() {
        return topics;
    }

    public void setTopics(List<Object> topics) {
        this.topics = topics;
    }

}
