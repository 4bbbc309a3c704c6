package com.oblalin.aurora.sfcore.contentdetail.models;

import k7.a_2;
import k7.c_2;

/**
 * Must-read summary. createdAt and duration are held as raw strings and are not parsed here.
 */
public class MustReadDetail {
    /**
     * The counts are Integer, not int, so they are null when unset. Unboxing one into an int then
     * throws NullPointerException.
     */
    @c_2("unreadMustReadsCount")
    @a_2
    private Integer unreadMustReadsCount;
    @c_2("audience")
    @a_2
    private String audience;
    @c_2("createdAt")
    @a_2
    private String createdAt;
    @c_2("createdBy")
    @a_2
    private CreatedBy createdBy;
    @c_2("duration")
    @a_2
    private String duration;
    @c_2("message")
    @a_2
    private String message;
    /**
     * Null when unset, so check before using it as a number.
     */
    @c_2("readCount")
    @a_2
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
