/*
 * Gson model for must-read details of a content item: audience, creation time, creator, duration,
 * message and read counts. Values are stored exactly as received; createdAt and duration stay
 * strings and are not parsed here.
 */
package com.oblalin.aurora.sfcore.contentdetail.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MustReadDetail {
    /**
     * Boxed Integer, so it is null when the key is missing; assigning it to an int without a null
     * check throws NullPointerException.
     */
    @SerializedName("unreadMustReadsCount")
    @Expose
    private Integer unreadMustReadsCount;
    @SerializedName("audience")
    @Expose
    private String audience;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    /**
     * Nested object parsed with CreatedBy's own mappings; null when the response has no createdBy.
     */
    @SerializedName("createdBy")
    @Expose
    private CreatedBy createdBy;
    @SerializedName("duration")
    @Expose
    private String duration;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Also null when absent, for the same unboxing reason as unreadMustReadsCount.
     */
    @SerializedName("readCount")
    @Expose
    private Integer readCount;

    public Integer getUnreadMustReadsCount() {
        return unreadMustReadsCount;
    }

    public String getAudience() {
        return audience;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public CreatedBy getCreatedBy() {
        return createdBy;
    }

    public String getDuration() {
        return duration;
    }

    public String getMessage() {
        return message;
    }

    public Integer getReadCount() {
        return readCount;
    }

    public void setUnreadMustReadsCount(Integer unreadMustReadsCount) {
        this.unreadMustReadsCount = unreadMustReadsCount;
    }

    public void setAudience(String audience) {
        this.audience = audience;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(CreatedBy createdBy) {
        this.createdBy = createdBy;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReadCount(Integer readCount) {
        this.readCount = readCount;
    }
}
