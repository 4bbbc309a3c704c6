package com.oblalin.aurora.zeus.model.AllContents;

import k7.a_2;
import k7.c_2;

/**
 * One content entry from the list held by Result. String fields are null until something assigns
 * them, so even fields whose setters map null to "" can read as null on an instance those setters
 * never touched.
 */
public class AllContentResult {

    @a_2
    @c_2("hasRead")
    private boolean hasRead;
    /**
     * Time values are kept as plain strings with no parsing or format check here; "" from a setter
     * means no value was given, not a zero time.
     */
    @a_2
    @c_2("promoteAt")
    private String promoteAt;
    @a_2
    @c_2("imgUrl")
    private String imgUrl;
    @a_2
    @c_2("isMustRead")
    private boolean isMustRead;
    @a_2
    @c_2("authorId")
    private String authorId;
    @a_2
    @c_2("isPublished")
    private boolean isPublished;
    @a_2
    @c_2("contentDocumentId")
    private String contentDocumentId;
    @a_2
    @c_2("promoteTo")
    private String promoteTo;
    @a_2
    @c_2("isShowInSimpplrEnabled")
    private boolean isShowInSimpplrEnabled;
    @a_2
    @c_2("publishAt")
    private String publishAt;
    @a_2
    @c_2("modifiedAt")
    private String modifiedAt;
    @a_2
    @c_2("endsAt")
    private String endsAt;
    @a_2
    @c_2("status")
    private String status;
    @a_2
    @c_2("isDeleted")
    private boolean isDeleted;
    @a_2
    @c_2("isFavorited")
    private boolean isFavorited;
    @a_2
    @c_2("contentId")
    private String contentId;
    @a_2
    @c_2("isMultiDay")
    private boolean isMultiDay;
    @a_2
    @c_2("categoryId")
    private String categoryId;
    @a_2
    @c_2("excerpt")
    private String excerpt;
    @a_2
    @c_2("categoryName")
    private String categoryName;
    @a_2
    @c_2("isActivatedByFeature")
    private boolean isActivatedByFeature;
    @a_2
    @c_2("isAllDay")
    private boolean isAllDay;
    @a_2
    @c_2("isPromoted")
    private boolean isPromoted;
    @a_2
    @c_2("siteId")
    private String siteId;
    @a_2
    @c_2("startsAt")
    private String startsAt;
    @a_2
    @c_2("createdAt")
    private String createdAt;
    @a_2
    @c_2("type")
    private String type;
    @a_2
    @c_2("publishTo")
    private String publishTo;
    @a_2
    @c_2("title")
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
