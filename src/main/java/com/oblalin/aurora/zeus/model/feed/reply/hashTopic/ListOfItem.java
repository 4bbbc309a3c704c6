/*
 * Gson fills a topic from one entry of the lookup's listOfItems; a missing key leaves its field
 * null.
 */
package com.oblalin.aurora.zeus.model.feed.reply.hashTopic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One topic a #-mention can name.
 */
public class ListOfItem {

    @SerializedName("id")
    @Expose
    private String topic_id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("url")
    @Expose
    private String url;

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
