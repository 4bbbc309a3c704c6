/*
 * Models one event entry that Gson deserializes, plus two fields, groupDate and standardizedEvent,
 * that carry no @SerializedName or @Expose and are filled through their setters. Times such as
 * startsAt, endsAt, publishAt, createdAt and modifiedAt stay raw strings, and nothing here parses
 * them or applies timezoneIso, timezoneName or timezoneOffset. getGroupDate links the two kinds of
 * field: it returns the assigned group key when MyUtility.isValidString accepts it and otherwise
 * the parsed start time. Site and AuthoredBy are nested objects from the core model.
 */
package com.oblalin.aurora.zeus.modelnew.home.siteListing.siteDetail.album.eventList;

import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.Site;
import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.viewmodels.eventViewModel.EventDetailDateModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventListResult {

    @SerializedName("siteId")
    @Expose
    private String siteId;
    @SerializedName("timezoneIso")
    @Expose
    private String timezoneIso;
    /**
     * Primitive boolean flags like this one default to false when the key is missing, so an absent
     * flag and a false flag look the same.
     */
    @SerializedName("isMultiDay")
    @Expose
    private boolean isMultiDay;
    @SerializedName("isShowInSimpplrEnabled")
    @Expose
    private boolean isShowInSimpplrEnabled;
    /**
     * A nested Site object from the core content model, kept alongside the flat siteId string;
     * they are separate fields and nothing here keeps them consistent.
     */
    @SerializedName("site")
    @Expose
    private Site site;
    @SerializedName("startsAt")
    @Expose
    private String startsAt;
    @SerializedName("excerpt")
    @Expose
    private String excerpt;
    @SerializedName("modifiedAt")
    @Expose
    private String modifiedAt;
    /**
     * A boxed Long, unlike the primitive fields, so it stays null when the key is absent; unboxing
     * it to long without a null check throws NullPointerException.
     */
    @SerializedName("timezoneOffset")
    @Expose
    private Long timezoneOffset;
    @SerializedName("hasSeen")
    @Expose
    private boolean hasSeen;
    @SerializedName("hasRead")
    @Expose
    private boolean hasRead;
    /**
     * This field has no annotations, so a Gson instance that excludes unexposed fields neither
     * reads nor writes it, and with such an instance it holds only what setGroupDate stores. Its
     * value reaches callers only through the check in getGroupDate.
     */
    private String groupDate;
    @SerializedName("authorId")
    @Expose
    private String authorId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("timezoneName")
    @Expose
    private String timezoneName;
    @SerializedName("endsAt")
    @Expose
    private String endsAt;
    @SerializedName("isAllDay")
    @Expose
    private boolean isAllDay;
    @SerializedName("isDeleted")
    @Expose
    private boolean isDeleted;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("isActivatedByFeature")
    @Expose
    private boolean isActivatedByFeature;
    @SerializedName("isFavorited")
    @Expose
    private boolean isFavorited;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("publishTo")
    @Expose
    private String publishTo;
    @SerializedName("isMustRead")
    @Expose
    private boolean isMustRead;
    /**
     * A nested author object from the core feed model; authorId is a separate string field and is
     * not derived from it.
     */
    @SerializedName("authoredBy")
    @Expose
    private AuthoredBy authoredBy;
    @SerializedName("publishAt")
    @Expose
    private String publishAt;
    @SerializedName("contentId")
    @Expose
    private String contentId;

    /**
     * Also unannotated, so under the same Gson setting it is never populated from JSON; it holds
     * the EventDetailDateModel that callers attach with setStandardizedEvent and stays null until
     * then.
     */
    private EventDetailDateModel standardizedEvent;

    public EventDetailDateModel getStandardizedEvent() {
        return standardizedEvent;
    }

    public void setStandardizedEvent(EventDetailDateModel standardizedEvent) {
        this.standardizedEvent = standardizedEvent;
    }

    public boolean getIsActivatedByFeature() {
        return isActivatedByFeature;
    }

    public boolean getIsFavorited() {
        return isFavorited;
    }

    public boolean getHasRead() {
        return hasRead;
    }

    public boolean getIsMultiDay() {
        return isMultiDay;
    }

    public boolean getIsShowInSimpplrEnabled() {
        return isShowInSimpplrEnabled;
    }

    public Site getSite() {
        return site;
    }

    public String getStartsAt() {
        return startsAt;
    }

    // Falls back to the start time when no group date has been set.
    public String getGroupDate() {
        // Example: after setGroupDate is called with a string that isValidString accepts, that
        // string is returned. If the string is rejected, the raw startsAt is returned instead, and
        // that may itself be null when the response had no startsAt.
        if (MyUtility.isValidString(groupDate)) {
            return groupDate;
        }
        return startsAt;
    }

    public String getTimezoneIso() {
        return timezoneIso;
    }

    public Long getTimezoneOffset() {
        return timezoneOffset;
    }

    public String getTimezoneName() {
        return timezoneName;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getAuthorId() {
        return authorId;
    }

    public AuthoredBy getAuthoredBy() {
        return authoredBy;
    }

    public boolean isHasSeen() {
        return hasSeen;
    }

    public String getTitle() {
        return title;
    }

    public String getContentId() {
        return contentId;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public String getStatus() {
        return status;
    }

    public String getPublishTo() {
        return publishTo;
    }

    public String getEndsAt() {
        return endsAt;
    }

    public boolean getIsDeleted() {
        return isDeleted;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public String getPublishAt() {
        return publishAt;
    }

    public boolean getIsAllDay() {
        return isAllDay;
    }

    public String getType() {
        return type;
    }

    public boolean getIsMustRead() {
        return isMustRead;
    }

    public void setIsActivatedByFeature(boolean isActivatedByFeature) {
        this.isActivatedByFeature = isActivatedByFeature;
    }

    public void setIsFavorited(boolean isFavorited) {
        this.isFavorited = isFavorited;
    }

    public void setHasRead(boolean hasRead) {
        this.hasRead = hasRead;
    }

    public void setHasSeen(boolean hasSeen) {
        this.hasSeen = hasSeen;
    }

    /**
     * Sets the key that getGroupDate returns; storing a value that isValidString rejects makes
     * getGroupDate return startsAt again.
     */
    public void setGroupDate(String groupDate) {
        this.groupDate = groupDate;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setAuthoredBy(AuthoredBy authoredBy) {
        this.authoredBy = authoredBy;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    public void setIsAllDay(boolean isAllDay) {
        this.isAllDay = isAllDay;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsMultiDay(boolean isMultiDay) {
        this.isMultiDay = isMultiDay;
    }

    public void setIsMustRead(boolean isMustRead) {
        this.isMustRead = isMustRead;
    }

    public void setIsShowInSimpplrEnabled(boolean isShowInSimpplrEnabled) {
        this.isShowInSimpplrEnabled = isShowInSimpplrEnabled;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSite(Site site) {
        this.site = site;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setTimezoneIso(String timezoneIso) {
        this.timezoneIso = timezoneIso;
    }

    /**
     * Accepts null, which getTimezoneOffset then returns unchanged.
     */
    public void setTimezoneOffset(Long timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
    }

    public void setTimezoneName(String timezoneName) {
        this.timezoneName = timezoneName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEndsAt(String endsAt) {
        this.endsAt = endsAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setPublishTo(String publishTo) {
        this.publishTo = publishTo;
    }

    public void setStartsAt(String startsAt) {
        this.startsAt = startsAt;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPublishAt(String publishAt) {
        this.publishAt = publishAt;
    }
}
