package com.oblalin.aurora.sfcore.modelnew.home.siteListing.siteDetail.album.eventList;

import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.viewmodels.eventViewModel.EventDetailDateModel;

import k7.a_2;
import k7.c_2;

/**
 * One event entry. All time fields are kept as raw strings, and nothing in this class parses them
 * or applies the timezone fields to them.
 */
public class EventListResult {

    @a_2
    @c_2("authorId")
    private String authorId;
    @a_2
    @c_2("contentId")
    private String contentId;
    @a_2
    @c_2("createdAt")
    private String createdAt;
    @a_2
    @c_2("endsAt")
    private String endsAt;
    @a_2
    @c_2("excerpt")
    private String excerpt;
    /**
     * Unlike the fields around it, this carries neither annotation. Within this class only
     * setGroupDate assigns it, and getGroupDate may return startsAt in its place.
     */
    private String groupDate;
    /**
     * Primitive flags read false whenever they are never set, so an absent flag and an explicit
     * false look the same.
     */
    @a_2
    @c_2("hasRead")
    private boolean hasRead;
    @a_2
    @c_2("isActivatedByFeature")
    private boolean isActivatedByFeature;
    @a_2
    @c_2("isAllDay")
    private boolean isAllDay;
    @a_2
    @c_2("isDeleted")
    private boolean isDeleted;
    @a_2
    @c_2("isFavorited")
    private boolean isFavorited;
    @a_2
    @c_2("isMultiDay")
    private boolean isMultiDay;
    @a_2
    @c_2("isMustRead")
    private boolean isMustRead;
    @a_2
    @c_2("isShowInSimpplrEnabled")
    private boolean isShowInSimpplrEnabled;
    @a_2
    @c_2("modifiedAt")
    private String modifiedAt;
    @a_2
    @c_2("publishAt")
    private String publishAt;
    @a_2
    @c_2("publishTo")
    private String publishTo;
    @a_2
    @c_2("siteId")
    private String siteId;
    @a_2
    @c_2("startsAt")
    private String startsAt;
    @a_2
    @c_2("status")
    private String status;
    @a_2
    @c_2("timezoneIso")
    private String timezoneIso;
    @a_2
    @c_2("timezoneName")
    private String timezoneName;
    /**
     * Boxed Long, so this can be null. Unboxing the getter's result into a long without a null
     * check throws NullPointerException.
     */
    @a_2
    @c_2("timezoneOffset")
    private Long timezoneOffset;
    @a_2
    @c_2("title")
    private String title;
    @a_2
    @c_2("type")
    private String type;

    /**
     * Also carries no annotations. Within this class it is assigned only through
     * setStandardizedEvent, and it stays null until then.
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
     * The stored value is returned only when MyUtility.isValidString accepts it. Otherwise
     * getGroupDate returns startsAt, which may itself still be null.
     */
    public void setGroupDate(String groupDate) {
        this.groupDate = groupDate;
    }

    // Falls back to the start date when no group date was set.
    public String getGroupDate(){
        return MyUtility.isValidString(groupDate)?groupDate:startsAt;
    }

}
