package com.oblalin.aurora.sfcore.Model.feed.reply;

import com.oblalin.aurora.sfcore.Model.Activity.Category;
import com.oblalin.aurora.sfcore.Model.Activity.Site;
import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy;

import k7.a_2;
import k7.c_2;

/**
 * Linked content item in a reply. The Boolean, Integer and Long fields are boxed and may be null,
 * and unboxing a null throws NullPointerException, so check them before using them as primitives.
 */
public class Link {

    @a_2
    @c_2("id")
    private String id;
    @a_2
    @c_2("description")
    private String description;
    @a_2
    @c_2("site")
    private Site site;
    @a_2
    @c_2("category")
    private Category category;
    /**
     * Kept as a raw string, like startsAt and endsAt. No parsing or format check is done here.
     */
    @a_2
    @c_2("createdAt")
    private String createdAt;
    @a_2
    @c_2("type")
    private String type;
    @a_2
    @c_2("imageUrl")
    private String imageUrl;
    @a_2
    @c_2("imgTHUMB720BY480URL")
    private String imgTHUMB720BY480URL;
    /**
     * Primitive booleans such as this one default to false, so an absent value reads the same as
     * an explicit false.
     */
    @a_2
    @c_2("isAllDay")
    private boolean isAllDay;
    @a_2
    @c_2("isMultiDay")
    private boolean isMultiDay;
    /**
     * endsAt is not checked against startsAt here.
     */
    @a_2
    @c_2("endsAt")
    private String endsAt;
    @a_2
    @c_2("startsAt")
    private String startsAt;
    @a_2
    @c_2("title")
    private String title;
    @a_2
    @c_2("hasRead")
    private Boolean hasRead;
    @a_2
    @c_2("isMustRead")
    private Boolean isMustRead;
    @a_2
    @c_2("url")
    private String url;
    @a_2
    @c_2("authoredBy")
    private AuthoredBy authoredBy;
    @a_2
    @c_2("isOpenToSubmissions")
    private Boolean isOpenToSubmissions;
    @a_2
    @c_2("imageCount")
    private Integer imageCount;
    @a_2
    @c_2("videoCount")
    private Integer videoCount;
    @a_2
    @c_2("isPublished")
    private Boolean isPublished;

    @a_2
    @c_2("isFromPromoteModal")
    private boolean isFromPromoteModal;

    /**
     * Boxed Long, so it may be null. This class does not fix its unit.
     */
    @a_2
    @c_2("timezoneOffset")
    private Long timezoneOffset;
    @a_2
    @c_2("timezoneName")
    private String timezoneName;
    @a_2
    @c_2("timezoneIso")
    private String timezoneIso;

    public AuthoredBy getAuthoredBy() {
        return authoredBy;
    }

    public Category getCategory() {
        return category;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public String getEndsAt() {
        return endsAt;
    }

    public Boolean getHasRead() {
        return hasRead;
    }

    public String getId() {
        return id;
    }

    public Integer getImageCount() {
        return imageCount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImgTHUMB720BY480URL() {
        return imgTHUMB720BY480URL;
    }

    /**
     * Boxed flags keep the full field name in their accessors, such as getIsMustRead(). The
     * primitive flags drop the "is" prefix.
     */
    public Boolean getIsMustRead() {
        return isMustRead;
    }

    public Boolean getIsOpenToSubmissions() {
        return isOpenToSubmissions;
    }

    public Boolean getIsPublished() {
        return isPublished;
    }

    public Site getSite() {
        return site;
    }

    public String getStartsAt() {
        return startsAt;
    }

    public String getTimezoneIso() {
        return timezoneIso;
    }

    public String getTimezoneName() {
        return timezoneName;
    }

    public Long getTimezoneOffset() {
        return timezoneOffset;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public Integer getVideoCount() {
        return videoCount;
    }

    /**
     * The accessors are isAllDay() and setAllDay(), not getIsAllDay() or setIsAllDay().
     */
    public boolean isAllDay() {
        return isAllDay;
    }

    public boolean isFromPromoteModal() {
        return isFromPromoteModal;
    }

    public boolean isMultiDay() {
        return isMultiDay;
    }

    public void setAllDay(boolean allDay) {
        isAllDay = allDay;
    }

    public void setAuthoredBy(AuthoredBy authoredBy) {
        this.authoredBy = authoredBy;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndsAt(String endsAt) {
        this.endsAt = endsAt;
    }

    public void setFromPromoteModal(boolean fromPromoteModal) {
        isFromPromoteModal = fromPromoteModal;
    }

    public void setHasRead(Boolean hasRead) {
        this.hasRead = hasRead;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageCount(Integer imageCount) {
        this.imageCount = imageCount;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImgTHUMB720BY480URL(String imgTHUMB720BY480URL) {
        this.imgTHUMB720BY480URL = imgTHUMB720BY480URL;
    }

    public void setIsMustRead(Boolean isMustRead) {
        this.isMustRead = isMustRead;
    }

    public void setIsOpenToSubmissions(Boolean isOpenToSubmissions) {
        this.isOpenToSubmissions = isOpenToSubmissions;
    }

    public void setIsPublished(Boolean isPublished) {
        this.isPublished = isPublished;
    }

    public void setMultiDay(boolean multiDay) {
        isMultiDay = multiDay;
    }

    public void setSite(Site site) {
        this.site = site;
    }

    public void setStartsAt(String startsAt) {
        this.startsAt = startsAt;
    }

    public void setTimezoneIso(String timezoneIso) {
        this.timezoneIso = timezoneIso;
    }

    public void setTimezoneName(String timezoneName) {
        this.timezoneName = timezoneName;
    }

    public void setTimezoneOffset(Long timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoCount(Integer videoCount) {
        this.videoCount = videoCount;
    }
}
