/*
 * Describes one event as the server sends it: identifiers, flags, and start, end and publish times
 * kept as unparsed strings with their timezone data. Two fields, groupDate and standardizedEvent,
 * carry neither @Expose nor @SerializedName, so a Gson instance that honours @Expose leaves them
 * untouched and they are filled only through their setters. getGroupDate joins the two sources,
 * returning the stored group date when MyUtility accepts it and startsAt otherwise.
 */
package com.oblalin.aurora.sfcore.modelnew.home.siteListing.siteDetail.album.eventList;

import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.viewmodels.eventViewModel.EventDetailDateModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventListResult {

    @Expose
    @SerializedName("authorId")
    private String authorId;
    @Expose
    @SerializedName("contentId")
    private String contentId;
    /**
     * createdAt, modifiedAt, publishAt, startsAt and endsAt are stored as the raw strings
     * received; nothing in this class parses or checks their format.
     */
    @Expose
    @SerializedName("createdAt")
    private String createdAt;
    @Expose
    @SerializedName("endsAt")
    private String endsAt;
    @Expose
    @SerializedName("excerpt")
    private String excerpt;
    /**
     * Not mapped to any JSON key; set through setGroupDate and read only through getGroupDate,
     * which may substitute startsAt.
     */
    private String groupDate;
    /**
     * Every boolean flag here is primitive, so a key missing from the JSON reads as false, exactly
     * as if false had been sent.
     */
    @Expose
    @SerializedName("hasRead")
    private boolean hasRead;
    @Expose
    @SerializedName("isActivatedByFeature")
    private boolean isActivatedByFeature;
    @Expose
    @SerializedName("isAllDay")
    private boolean isAllDay;
    @Expose
    @SerializedName("isDeleted")
    private boolean isDeleted;
    @Expose
    @SerializedName("isFavorited")
    private boolean isFavorited;
    @Expose
    @SerializedName("isMultiDay")
    private boolean isMultiDay;
    @Expose
    @SerializedName("isMustRead")
    private boolean isMustRead;
    @Expose
    @SerializedName("isShowInSimpplrEnabled")
    private boolean isShowInSimpplrEnabled;
    @Expose
    @SerializedName("modifiedAt")
    private String modifiedAt;
    @Expose
    @SerializedName("publishAt")
    private String publishAt;
    @Expose
    @SerializedName("publishTo")
    private String publishTo;
    @Expose
    @SerializedName("siteId")
    private String siteId;
    @Expose
    @SerializedName("startsAt")
    private String startsAt;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("timezoneIso")
    private String timezoneIso;
    @Expose
    @SerializedName("timezoneName")
    private String timezoneName;
    /**
     * Boxed so it can be null when the key is absent; unboxing it into a long without a check
     * throws NullPointerException.
     */
    @Expose
    @SerializedName("timezoneOffset")
    private Long timezoneOffset;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Not mapped to any JSON key, so it stays null until setStandardizedEvent is called.
     */
    private EventDetailDateModel standardizedEvent;

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getEndsAt() {
        return endsAt;
    }

    public void setEndsAt(String endsAt) {
        this.endsAt = endsAt;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    /**
     * Gson reads and writes the fields directly, not through these accessors, so the get-prefixed
     * names on booleans do not affect parsing.
     */
    public boolean getHasRead() {
        return hasRead;
    }

    public void setHasRead(boolean hasRead) {
        this.hasRead = hasRead;
    }

    public boolean getIsActivatedByFeature() {
        return isActivatedByFeature;
    }

    public void setIsActivatedByFeature(boolean isActivatedByFeature) {
        this.isActivatedByFeature = isActivatedByFeature;
    }

    public boolean getIsAllDay() {
        return isAllDay;
    }

    public void setIsAllDay(boolean isAllDay) {
        this.isAllDay = isAllDay;
    }

    public boolean getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public boolean getIsFavorited() {
        return isFavorited;
    }

    public void setIsFavorited(boolean isFavorited) {
        this.isFavorited = isFavorited;
    }

    public boolean getIsMultiDay() {
        return isMultiDay;
    }

    public void setIsMultiDay(boolean isMultiDay) {
        this.isMultiDay = isMultiDay;
    }

    public boolean getIsMustRead() {
        return isMustRead;
    }

    public void setIsMustRead(boolean isMustRead) {
        this.isMustRead = isMustRead;
    }

    public boolean getIsShowInSimpplrEnabled() {
        return isShowInSimpplrEnabled;
    }

    public void setIsShowInSimpplrEnabled(boolean isShowInSimpplrEnabled) {
        this.isShowInSimpplrEnabled = isShowInSimpplrEnabled;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public String getPublishAt() {
        return publishAt;
    }

    public void setPublishAt(String publishAt) {
        this.publishAt = publishAt;
    }

    public String getPublishTo() {
        return publishTo;
    }

    public void setPublishTo(String publishTo) {
        this.publishTo = publishTo;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getStartsAt() {
        return startsAt;
    }

    public void setStartsAt(String startsAt) {
        this.startsAt = startsAt;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTimezoneIso() {
        return timezoneIso;
    }

    public void setTimezoneIso(String timezoneIso) {
        this.timezoneIso = timezoneIso;
    }

    public String getTimezoneName() {
        return timezoneName;
    }

    public void setTimezoneName(String timezoneName) {
        this.timezoneName = timezoneName;
    }

    /**
     * May return null, as noted on the field; check before arithmetic.
     */
    public Long getTimezoneOffset() {
        return timezoneOffset;
    }

    public void setTimezoneOffset(Long timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public EventDetailDateModel getStandardizedEvent() {
        return standardizedEvent;
    }

    public void setStandardizedEvent(EventDetailDateModel standardizedEvent) {
        this.standardizedEvent = standardizedEvent;
    }

    /**
     * Stores the value as given; whether it is ever returned depends on MyUtility.isValidString at
     * read time.
     */
    public void setGroupDate(String groupDate) {
        this.groupDate = groupDate;
    }

    // Falls back to the start date when no group date was set.
    public String getGroupDate(){
        // If groupDate is set to "A" and accepted, "A" is returned; if it was never set and
        // startsAt is "B", "B" is returned; if both are missing, startsAt is returned as is, so
        // the result may itself be null.
        return MyUtility.isValidString(groupDate)?groupDate:startsAt;
    }

}
