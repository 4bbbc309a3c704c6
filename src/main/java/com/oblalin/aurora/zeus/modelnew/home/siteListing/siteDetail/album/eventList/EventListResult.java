package com.oblalin.aurora.zeus.modelnew.home.siteListing.siteDetail.album.eventList;

import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.Site;
import com.oblalin.aurora.zeus.model.feed.AuthoredBy;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.viewmodels.eventViewModel.EventDetailDateModel;

import k7.a_2;
import k7.c_2;

/**
 * One listed event. Dates such as startsAt, endsAt and publishAt are held as strings and are not
 * parsed here, so they keep whatever form they were set in.
 */
public class EventListResult {

    @c_2("siteId")
    @a_2
    private String siteId;
    @c_2("timezoneIso")
    @a_2
    private String timezoneIso;
    /**
     * This and the other boolean flags are primitives, so an unset flag reads false and cannot be
     * told apart from an explicit false.
     */
    @c_2("isMultiDay")
    @a_2
    private boolean isMultiDay;
    @c_2("isShowInSimpplrEnabled")
    @a_2
    private boolean isShowInSimpplrEnabled;
    @c_2("site")
    @a_2
    private Site site;
    @c_2("startsAt")
    @a_2
    private String startsAt;
    @c_2("excerpt")
    @a_2
    private String excerpt;
    @c_2("modifiedAt")
    @a_2
    private String modifiedAt;
    /**
     * This is a boxed Long, so it can be null. Unboxing a null here into a long throws
     * NullPointerException.
     */
    @c_2("timezoneOffset")
    @a_2
    private Long timezoneOffset;
    @c_2("hasSeen")
    @a_2
    private boolean hasSeen;
    @c_2("hasRead")
    @a_2
    private boolean hasRead;
    /**
     * Unlike the fields around it, this has no annotation and is set through setGroupDate. While
     * it holds no valid string, getGroupDate returns startsAt instead.
     */
    private String groupDate;
    @c_2("authorId")
    @a_2
    private String authorId;
    @c_2("title")
    @a_2
    private String title;
    @c_2("timezoneName")
    @a_2
    private String timezoneName;
    @c_2("endsAt")
    @a_2
    private String endsAt;
    @c_2("isAllDay")
    @a_2
    private boolean isAllDay;
    @c_2("isDeleted")
    @a_2
    private boolean isDeleted;
    @c_2("type")
    @a_2
    private String type;
    @c_2("isActivatedByFeature")
    @a_2
    private boolean isActivatedByFeature;
    @c_2("isFavorited")
    @a_2
    private boolean isFavorited;
    @c_2("createdAt")
    @a_2
    private String createdAt;
    @c_2("status")
    @a_2
    private String status;
    @c_2("publishTo")
    @a_2
    private String publishTo;
    @c_2("isMustRead")
    @a_2
    private boolean isMustRead;
    @c_2("authoredBy")
    @a_2
    private AuthoredBy authoredBy;
    @c_2("publishAt")
    @a_2
    private String publishAt;
    @c_2("contentId")
    @a_2
    private String contentId;

    /**
     * Also unannotated. It is null until setStandardizedEvent is called.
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
        // If startsAt is null as well, this returns null, because startsAt is returned unchecked.
        // Code that groups or sorts by this value must handle that case.
        if (MyUtility.isValidString(groupDate)) {
            return groupDate;
        }
        return startsAt;
    }

    public String getTimezoneIso() {
        return timezoneIso;
    }

    /**
     * Returns null when no offset was set. Assigning that null to a long throws.
     */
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
     * Passing null, or a string that fails MyUtility.isValidString, makes getGroupDate return
     * startsAt.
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
