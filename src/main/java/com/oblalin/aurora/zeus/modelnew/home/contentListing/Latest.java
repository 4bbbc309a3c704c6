/*
 * Models one item of a content listing. It covers author, category and site references, raw
 * timestamp strings, several image references, event timing with timezone data, and per-user flags
 * such as read, seen and favorited. Gson fills most fields from their SerializedName keys, while
 * siteDetail and standardizedEvent are meant to be set by other code through their setters.
 * getImgUrl is the only accessor with logic: it returns the first usable image reference, trying
 * imgUrl, then the imgFile thumbnail, then img. Every other getter and setter reads or writes one
 * field as it is.
 */
package com.oblalin.aurora.zeus.modelnew.home.contentListing;

import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.AuthoredBy;
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.ImgLandscapeFile;
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.Site;
import com.oblalin.aurora.sfcore.Model.Sites.SiteDashBoard.SiteAbout.SiteResultData;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.viewmodels.eventViewModel.EventDetailDateModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Both lists in Result ("listOfItems" and "listOfAllItems") hold instances of this class, so a
 * field added here is read for entries in either list.
 */
public class Latest  {

    @Expose
    @SerializedName("authorId")
    private String authorId;
    @Expose
    @SerializedName("authorName")
    private String authorName;
    /**
     * The author is carried twice, as the authorId and authorName strings and as this AuthoredBy
     * object, and each is mapped separately with nothing here keeping them consistent.
     */
    @Expose
    @SerializedName("authoredBy")
    private AuthoredBy authoredBy;
    /**
     * The JSON key is spelled "carousalType", and the payload must use that exact spelling or the
     * field stays null.
     */
    @Expose
    @SerializedName("carousalType")
    private String carousalType;
    @Expose
    @SerializedName("categoryId")
    private String categoryId;
    @Expose
    @SerializedName("categoryName")
    private String categoryName;
    @Expose
    @SerializedName("contentDocumentId")
    private String contentDocumentId;
    @Expose
    @SerializedName("contentId")
    private String contentId;
    /**
     * Timestamps, here and in endsAt, modifiedAt, publishAt and startsAt, are kept as raw strings
     * with no parsing, so their format is whatever the server sends.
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
     * Primitive booleans such as this one default to false when the key is absent, so a missing
     * flag and an explicit false look the same to callers.
     */
    @Expose
    @SerializedName("hasRead")
    private boolean hasRead;
    @Expose
    @SerializedName("hasSeen")
    private boolean hasSeen;
    @Expose
    @SerializedName("img")
    private String img;
    /**
     * Uses the same ImgLandscapeFile type as imgLandscapeFile, and getImgUrl reads the 240 by 180
     * thumbnail URL from it as its second choice.
     */
    @Expose
    @SerializedName("imgFile")
    private ImgLandscapeFile imgFile;
    @Expose
    @SerializedName("imgLandscape")
    private String imgLandscape;
    @Expose
    @SerializedName("imgLandscapeFile")
    private ImgLandscapeFile imgLandscapeFile;
    @Expose
    @SerializedName("imgLandscapeUrl")
    private String imgLandscapeUrl;
    /**
     * Raw value from the payload. getImgUrl returns it only when MyUtility.isValidString accepts
     * it, and falls back to other fields otherwise.
     */
    @Expose
    @SerializedName("imgUrl")
    private String imgUrl;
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
    @SerializedName("site")
    private Site site;
    /**
     * Unlike its neighbours, this field has no Expose/SerializedName pair. Its only writer in this class is
     * setSiteDetail.
     */
    private SiteResultData siteDetail;
    @Expose
    @SerializedName("siteId")
    private String siteId;
    /**
     * Like siteDetail, this field has no Expose/SerializedName pair. It is written only through
     * setStandardizedEvent.
     */
    private EventDetailDateModel standardizedEvent;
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
     * A boxed Long, unlike the flags, so a missing key gives null, and unboxing it into a long
     * would throw NullPointerException.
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


    public String getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public AuthoredBy getAuthoredBy() {
        return authoredBy;
    }

    public String getCarousalType() {
        return carousalType;
    }

    public String getCategoryId(){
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

    public boolean getHasRead() {
        return hasRead;
    }

    public boolean getHasSeen() {
        return hasSeen;
    }

    public String getImg() {
        return img;
    }

    public ImgLandscapeFile getImgFile() {
        return imgFile;
    }

    public String getImgLandscape() {
        return imgLandscape;
    }

    public ImgLandscapeFile getImgLandscapeFile() {
        return imgLandscapeFile;
    }

    public String getImgLandscapeUrl() {
        return imgLandscapeUrl;
    }

    // Falls back to the image file's thumbnail, then to the plain image
    public String getImgUrl() {
        // Choice order, traced: if imgUrl is valid, it is returned; if imgUrl is null but imgFile
        // has thumbnail "t", the result is "t"; if imgFile is null, the result is img.
        if(!MyUtility.isValidString(imgUrl)){
            // The null check on imgFile comes first, and the && stops there, so
            // getImgTHUMB240BY180URL is never called on a null file.
            if(imgFile!=null && MyUtility.isValidString(imgFile.getImgTHUMB240BY180URL()))
            {
                return imgFile.getImgTHUMB240BY180URL();
            }else{
                // img is returned without any validity check, so the result can still be null or
                // whatever isValidString would reject.
                return img;
            }
        }else{
            // A valid stored imgUrl always wins, so neither imgFile nor img is consulted in this
            // branch.
            return imgUrl;
        }


    }

    public boolean getIsActivatedByFeature() {
        return isActivatedByFeature;
    }

    public boolean getIsAllDay() {
        return isAllDay;
    }

    public boolean getIsDeleted() {
        return isDeleted;
    }

    public boolean getIsFavorited() {
        return isFavorited;
    }

    public boolean getIsMultiDay() {
        return isMultiDay;
    }

    public boolean getIsMustRead() {
        return isMustRead;
    }

    public boolean getIsShowInSimpplrEnabled() {
        return isShowInSimpplrEnabled;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public String getPublishAt() {
        return publishAt;
    }

    public String getPublishTo() {
        return publishTo;
    }

    public Site getSite() {
        return site;
    }

    /**
     * With no SerializedName on this field, Gson fills it from a "siteDetail" key only when the
     * Gson instance does not exclude fields lacking Expose. Otherwise it stays null until
     * setSiteDetail is called.
     */
    public SiteResultData getSiteDetail() {
        return siteDetail;
    }

    public String getSiteId() {
        return siteId;
    }

    /**
     * The same holds as for getSiteDetail: this returns null unless setStandardizedEvent has been
     * called or a Gson instance that maps non-Expose fields found a "standardizedEvent" key.
     */
    public EventDetailDateModel getStandardizedEvent() {
        return standardizedEvent;
    }

    public String getStartsAt() {
        return startsAt;
    }

    public String getStatus() {
        return status;
    }

    public String getTimezoneIso() {
        return timezoneIso;
    }

    public String getTimezoneName() {
        return timezoneName;
    }

    /**
     * Can return null, as the field is boxed, so callers doing arithmetic must check it first.
     */
    public Long getTimezoneOffset() {
        return timezoneOffset;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setAuthoredBy(AuthoredBy authoredBy) {
        this.authoredBy = authoredBy;
    }

    public void setCarousalType(String carousalType) {
        this.carousalType = carousalType;
    }

    public void setCategoryId(String categoryId){
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setContentDocumentId(String contentDocumentId) {
        this.contentDocumentId = contentDocumentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEndsAt(String endsAt) {
        this.endsAt = endsAt;
    }

    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    public void setHasRead(boolean hasRead) {
        this.hasRead = hasRead;
    }

    public void setHasSeen(boolean hasSeen) {
        this.hasSeen = hasSeen;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgFile(ImgLandscapeFile imgFile) {
        this.imgFile = imgFile;
    }

    public void setImgLandscape(String imgLandscape) {
        this.imgLandscape = imgLandscape;
    }

    public void setImgLandscapeFile(ImgLandscapeFile imgLandscapeFile) {
        this.imgLandscapeFile = imgLandscapeFile;
    }

    public void setImgLandscapeUrl(String imgLandscapeUrl) {
        this.imgLandscapeUrl = imgLandscapeUrl;
    }

    /**
     * Storing a value that isValidString accepts makes getImgUrl ignore imgFile and img. Storing
     * null or an invalid value brings those fallbacks back into play.
     */
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsActivatedByFeature(boolean isActivatedByFeature) {
        this.isActivatedByFeature = isActivatedByFeature;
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

    public void setIsShowInSimpplrEnabled(boolean isShowInSimpplrEnabled) {
        this.isShowInSimpplrEnabled = isShowInSimpplrEnabled;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public void setPublishAt(String publishAt) {
        this.publishAt = publishAt;
    }

    public void setPublishTo(String publishTo) {
        this.publishTo = publishTo;
    }

    public void setSite(Site site) {
        this.site = site;
    }

    /**
     * Only stores the reference, and it does not set siteId or site to match, so the three site
     * fields can disagree.
     */
    public void setSiteDetail(SiteResultData siteDetail) {
        this.siteDetail = siteDetail;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    /**
     * Only stores the reference, and it does not derive it from or write it back to startsAt,
     * endsAt or the timezone fields.
     */
    public void setStandardizedEvent(EventDetailDateModel standardizedEvent) {
        this.standardizedEvent = standardizedEvent;
    }

    public void setStartsAt(String startsAt) {
        this.startsAt = startsAt;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimezoneIso(String timezoneIso) {
        this.timezoneIso = timezoneIso;
    }

    public void setTimezoneName(String timezoneName) {
        this.timezoneName = timezoneName;
    }

    /**
     * Accepts null, which getTimezoneOffset then returns as it is.
     */
    public void setTimezoneOffset(Long timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
