package com.oblalin.aurora.sfcore.Model.feed.fileUpload;

import java.util.List;

import k7.a_2;
import k7.c_2;

/**
 * topics starts as null rather than an empty list, and getTopics returns it unchanged, so callers
 * must null-check before iterating.
 */
public class Topics {

    @a_2
    @c_2("currentPageUrl")
    private Object currentPageUrl;
    @a_2
    @c_2("nextPageUrl")
    private Object nextPageUrl;
    @a_2
    @c_2("topics")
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
