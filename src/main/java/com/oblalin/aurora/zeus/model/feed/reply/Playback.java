/*
 * Pairs a video format label with the url for that format. ExternalLink holds a list of these, and
 * Gson fills both fields from matching JSON keys.
 */
package com.oblalin.aurora.zeus.model.feed.reply;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Playback {

    @Expose
    @SerializedName("videoFormat")
    private String videoFormat;
    @Expose
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }

    public String getVideoFormat() {
        return videoFormat;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoFormat(String videoFormat) {
        this.videoFormat = videoFormat;
    }
}
