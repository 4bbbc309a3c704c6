/*
 * Gson model of one album item. Gson fills each field from the JSON key in @SerializedName, and
 * callers read the item through the getters and can change most fields in place through the
 * setters. createdAt, description and authoredBy have no setters, so after parsing they hold only
 * what the server sent.
 */
package com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail;

import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.AuthoredBy;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One image or video of an album, as the album viewer shows it. A video carries its provider and
 * the provider's video id.
 */
public class AlbumMedia {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("videoProvider")
    @Expose
    private String videoProvider;
    /**
     * Read together with videoProvider. Both stay null when the JSON lacks them, as it may for an
     * image.
     */
    @SerializedName("videoId")
    @Expose
    private String videoId;
    /**
     * A missing key leaves false, the same as an explicit false. The accessors are isVideo() and
     * setVideo(), not getIsVideo.
     */
    @SerializedName("isVideo")
    @Expose
    private boolean isVideo;
    /**
     * A missing key leaves 0; the meaning of each number is not defined in this class.
     */
    @SerializedName("videoStatus")
    @Expose
    private int videoStatus;
    @SerializedName("imgTHUMB240BY180URL")
    @Expose
    private String imgTHUMB240BY180URL;
    @SerializedName("imgTHUMB720BY480URL")
    @Expose
    private String imgTHUMB720BY480URL;
    @SerializedName("isCover")
    @Expose
    private boolean isCover;
    @SerializedName("isLiked")
    @Expose
    private boolean isLiked;
    /**
     * Kept apart from isLiked: setLiked does not touch the count, so a caller that changes the
     * like state must update both.
     */
    @SerializedName("likeCount")
    @Expose
    private int likeCount;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * AuthoredBy comes from the zeus model package, not from sfcore.
     */
    @SerializedName("authoredBy")
    @Expose
    private AuthoredBy authoredBy;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVideoProvider() {
        return videoProvider;
    }

    public void setVideoProvider(String videoProvider) {
        this.videoProvider = videoProvider;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public int getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(int videoStatus) {
        this.videoStatus = videoStatus;
    }

    public String getImgTHUMB240BY180URL() {
        return imgTHUMB240BY180URL;
    }

    public void setImgTHUMB240BY180URL(String imgTHUMB240BY180URL) {
        this.imgTHUMB240BY180URL = imgTHUMB240BY180URL;
    }

    public String getImgTHUMB720BY480URL() {
        return imgTHUMB720BY480URL;
    }

    public void setImgTHUMB720BY480URL(String imgTHUMB720BY480URL) {
        this.imgTHUMB720BY480URL = imgTHUMB720BY480URL;
    }

    public boolean isCover() {
        return isCover;
    }

    public void setCover(boolean isCover) {
        this.isCover = isCover;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public AuthoredBy getAuthoredBy() {
        return authoredBy;
    }
}
