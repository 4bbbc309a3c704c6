/*
 * Gson data holder for one album media entry: a media id, an image URL, a video flag and a
 * thumbnail image URL.
 */
package com.oblalin.aurora.zeus.model.Activity.Carousal_new;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopAlbumImages {

    @Expose
    @SerializedName("albumMediaId")
    private String albumMediaId;
    @Expose
    @SerializedName("img")
    private String img;
    /**
     * Primitive, so it is false when the key is absent; img and thumbnailImg are stored
     * separately, with no fallback between them, and stay null when missing.
     */
    @Expose
    @SerializedName("isVideo")
    private boolean isVideo;
    @Expose
    @SerializedName("thumbnailImg")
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
