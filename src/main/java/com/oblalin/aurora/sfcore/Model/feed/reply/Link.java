/*
 * Models a linked item that Gson fills from JSON, with nested Site, Category and AuthoredBy
 * objects plus title, dates, counts and flags. Every member is a plain accessor; dates and time
 * zone details are kept as raw strings and numbers without parsing. Some flags are primitives and
 * others are wrappers, which changes what a missing key looks like to callers.
 */
package com.oblalin.aurora.sfcore.Model.feed.reply;

import com.oblalin.aurora.zeus.model.Activity.Category;
import com.oblalin.aurora.sfcore.Model.Activity.Site;
import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Link {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("description")
    private String description;
    /**
     * Site, Category and AuthoredBy are nested objects built by Gson from their own JSON
     * sub-objects; each stays null when its key is absent.
     */
    @Expose
    @SerializedName("site")
    private Site site;
    @Expose
    @SerializedName("category")
    private Category category;
    @Expose
    @SerializedName("createdAt")
    private String createdAt;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    @Expose
    @SerializedName("imgTHUMB720BY480URL")
    private String imgTHUMB720BY480URL;
    /**
     * isAllDay and isMultiDay are primitives, so a missing key reads as false, while the Boolean
     * fields below stay null when absent.
     */
    @Expose
    @SerializedName("isAllDay")
    private boolean isAllDay;
    @Expose
    @SerializedName("isMultiDay")
    private boolean isMultiDay;
    @Expose
    @SerializedName("endsAt")
    private String endsAt;
    @Expose
    @SerializedName("startsAt")
    private String startsAt;
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * Boolean wrapper: getHasRead can return null, and unboxing it directly into a boolean would
     * throw a NullPointerException.
     */
    @Expose
    @SerializedName("hasRead")
    private Boolean hasRead;
    @Expose
    @SerializedName("isMustRead")
    private Boolean isMustRead;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("authoredBy")
    private AuthoredBy authoredBy;
    @Expose
    @SerializedName("isOpenToSubmissions")
    private Boolean isOpenToSubmissions;
    /**
     * The Integer counts are null when absent, unlike an int, so callers should null-check before
     * doing arithmetic with them.
     */
    @Expose
    @SerializedName("imageCount")
    private Integer imageCount;
    @Expose
    @SerializedName("videoCount")
    private Integer videoCount;
    @Expose
    @SerializedName("isPublished")
    private Boolean isPublished;

    @Expose
    @SerializedName("isFromPromoteModal")
    private boolean isFromPromoteModal;

    @Expose
    @SerializedName("timezoneOffset")
    private Long timezoneOffset;
    @Expose
    @SerializedName("timezoneName")
    private String timezoneName;
    @Expose
    @SerializedName("timezoneIso")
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
     * Boolean primitives use is-style getters and setters named without the "is" prefix
     * (setAllDay, setMultiDay, setFromPromoteModal), while the wrapper flags use getIsX and
     * setIsX.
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

    /**
     * Assigns the field directly; the parameter name differs from the field, so no "this."
     * qualifier is needed.
     */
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
