package com.oblalin.aurora.sfcore.Model.AllContents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One content entry from the list held by Result. String fields are null until something assigns
 * them, so even fields whose setters map null to "" can read as null on an instance those setters
 * never touched.
 */
public class AllContentResult {

    @Expose
    @SerializedName("hasRead")
    private boolean hasRead;
    /**
     * Time values are kept as plain strings with no parsing or format check here; "" from a setter
     * means no value was given, not a zero time.
     */
    @Expose
    @SerializedName("promoteAt")
    private String promoteAt;
    @Expose
    @SerializedName("imgUrl")
    private String imgUrl;
    @Expose
    @SerializedName("isMustRead")
    private boolean isMustRead;
    @Expose
    @SerializedName("authorId")
    private String authorId;
    @Expose
    @SerializedName("isPublished")
    private boolean isPublished;
    @Expose
    @SerializedName("contentDocumentId")
    private String contentDocumentId;
    @Expose
    @SerializedName("promoteTo")
    private String promoteTo;
    @Expose
    @SerializedName("isShowInSimpplrEnabled")
    private boolean isShowInSimpplrEnabled;
    @Expose
    @SerializedName("publishAt")
    private String publishAt;
    @Expose
    @SerializedName("modifiedAt")
    private String modifiedAt;
    @Expose
    @SerializedName("endsAt")
    private String endsAt;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("isDeleted")
    private boolean isDeleted;
    @Expose
    @SerializedName("isFavorited")
    private boolean isFavorited;
    @Expose
    @SerializedName("contentId")
    private String contentId;
    @Expose
    @SerializedName("isMultiDay")
    private boolean isMultiDay;
    @Expose
    @SerializedName("categoryId")
    private String categoryId;
    @Expose
    @SerializedName("excerpt")
    private String excerpt;
    @Expose
    @SerializedName("categoryName")
    private String categoryName;
    @Expose
    @SerializedName("isActivatedByFeature")
    private boolean isActivatedByFeature;
    @Expose
    @SerializedName("isAllDay")
    private boolean isAllDay;
    @Expose
    @SerializedName("isPromoted")
    private boolean isPromoted;
    @Expose
    @SerializedName("siteId")
    private String siteId;
    @Expose
    @SerializedName("startsAt")
    private String startsAt;
    @Expose
    @SerializedName("createdAt")
    private String createdAt;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("publishTo")
    private String publishTo;
    @Expose
    @SerializedName("title")
    private String title;

    public String getAuthorId() {
        return authorId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getContentDocumentId() {
        return contentDocumentId;
    }

    public String getContentId() {
        return contentId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getEndsAt() {
        return endsAt;
    }

    public String getExcerpt() {
        return excerpt;
    }

    /**
     * hasRead is read through getHasRead, but the other boolean flags are read through isX getters
     * such as isMustRead; these names must stay in step with any callers.
     */
    public boolean getHasRead() {
        return hasRead;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public String getPromoteAt() {
        return promoteAt;
    }

    public String getPromoteTo() {
        return promoteTo;
    }

    public String getPublishAt() {
        return publishAt;
    }

    public String getPublishTo() {
        return publishTo;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getStartsAt() {
        return startsAt;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isActivatedByFeature() {
        return isActivatedByFeature;
    }

    public boolean isAllDay() {
        return isAllDay;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public boolean isFavorited() {
        return isFavorited;
    }

    public boolean isMultiDay() {
        return isMultiDay;
    }

    public boolean isMustRead() {
        return isMustRead;
    }

    public boolean isPromoted() {
        return isPromoted;
    }

    public boolean isPublished() {
        return isPublished;
    }

    public boolean isShowInSimpplrEnabled() {
        return isShowInSimpplrEnabled;
    }

    /**
     * setActivatedByFeature, setPublished and setShowInSimpplrEnabled drop the Is prefix, while
     * setIsAllDay, setIsDeleted and the other boolean setters keep it; callers must use these
     * exact names.
     */
    public void setActivatedByFeature(boolean isActivatedByFeature) {
        this.isActivatedByFeature = isActivatedByFeature;
    }

    public void setAuthorId(String authorId) {
        // Null becomes "", so getAuthorId returns non-null once this setter has run. A missing id
        // and an empty one then look the same.
        this.authorId = authorId == null ? "" : authorId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId == null ? "" : categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName == null ? "" : categoryName;
    }

    public void setContentDocumentId(String contentDocumentId) {
        this.contentDocumentId = contentDocumentId == null ? "" : contentDocumentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId == null ? "" : contentId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt == null ? "" : createdAt;
    }

    public void setEndsAt(String endsAt) {
        this.endsAt = endsAt == null ? "" : endsAt;
    }

    /**
     * excerpt, imgUrl and publishTo keep null as passed, unlike the other String setters here, so
     * getExcerpt, getImgUrl and getPublishTo may return null even after their setters have run.
     */
    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    public void setHasRead(boolean hasRead) {
        this.hasRead = hasRead;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsAllDay(boolean isAllDay) {
        this.isAllDay = isAllDay;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsFavorited(boolean isFavorited) {
        this.isFavorited = isFavorited;
    }

    public void setIsMultiDay(boolean isMultiDay) {
        this.isMultiDay = isMultiDay;
    }

    public void setIsMustRead(boolean isMustRead) {
        this.isMustRead = isMustRead;
    }

    public void setIsPromoted(boolean isPromoted) {
        this.isPromoted = isPromoted;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt == null ? "" : modifiedAt;
    }

    public void setPromoteAt(String promoteAt) {
        this.promoteAt = promoteAt == null ? "" : promoteAt;
    }

    public void setPromoteTo(String promoteTo) {
        this.promoteTo = promoteTo == null ? "" : promoteTo;
    }

    public void setPublishAt(String publishAt) {
        this.publishAt = publishAt == null ? "" : publishAt;
    }

    public void setPublishTo(String publishTo) {
        this.publishTo = publishTo;
    }

    public void setPublished(boolean isPublished) {
        this.isPublished = isPublished;
    }

    public void setShowInSimpplrEnabled(boolean isShowInSimpplrEnabled) {
        this.isShowInSimpplrEnabled = isShowInSimpplrEnabled;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId == null ? "" : siteId;
    }

    public void setStartsAt(String startsAt) {
        this.startsAt = startsAt == null ? "" : startsAt;
    }

    public void setStatus(String status) {
        this.status = status == null ? "" : status;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public void setType(String type) {
        this.type = type == null ? "" : type;
    }
}
