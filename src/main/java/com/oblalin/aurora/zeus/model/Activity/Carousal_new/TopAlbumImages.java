package com.oblalin.aurora.zeus.model.Activity.Carousal_new;

import k7.a_2;
import k7.c_2;

/**
 * Plain holder: setters store values as given and the strings start as null. isVideo is primitive,
 * so it reads false until set and cannot be null.
 */
public class TopAlbumImages {

    @a_2
    @c_2("albumMediaId")
    private String albumMediaId;
    @a_2
    @c_2("img")
    private String img;
    @a_2
    @c_2("isVideo")
    private boolean isVideo;
    @a_2
    @c_2("thumbnailImg")
    private String thumbnailImg;

    public String getAlbumMediaId() {
        return albumMediaId;
    }

    public String getImg() {
        return img;
    }

    public boolean getIsVideo() {
        return isVideo;
    }

    public String getThumbnailImg() {
        return thumbnailImg;
    }

    public void setAlbumMediaId(String albumMediaId) {
        this.albumMediaId = albumMediaId;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public void setThumbnailImg(String thumbnailImg) {
        this.thumbnailImg = thumbnailImg;
    }

}
