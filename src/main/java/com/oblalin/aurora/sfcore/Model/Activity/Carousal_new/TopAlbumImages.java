/*
 * Holds one album media entry as Gson reads it: a media id, an image URL, a thumbnail URL and a
 * video flag. The flag is a primitive that reads false when its key is absent, so a missing
 * isVideo cannot be told apart from an explicit false. The string fields pass through unchanged
 * and may be null.
 */
package com.oblalin.aurora.sfcore.Model.Activity.Carousal_new;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopAlbumImages {

    @SerializedName("albumMediaId")
    @Expose
    private String albumMediaId;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("isVideo")
    @Expose
    private boolean isVideo;
    @SerializedName("thumbnailImg")
    @Expose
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
