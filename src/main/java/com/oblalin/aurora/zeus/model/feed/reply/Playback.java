package com.oblalin.aurora.zeus.model.feed.reply;

import k7.a_2;
import k7.c_2;

/**
 * One playable rendition of a video, pairing a format with its URL.
 */
public class Playback {

    @a_2
    @c_2("videoFormat")
    private String videoFormat;
    @a_2
    @c_2("url")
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
