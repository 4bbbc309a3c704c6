/*
 * Holds one content item from a listing response: ids, title, type and status, site and category,
 * author, publish and event times, timezone, read/seen/favorite/must-read flags and image
 * references. Gson fills the annotated fields from their SerializedName keys, and Result keeps
 * lists of these objects. Most accessors store or return a field unchanged. getImgUrl and
 * getImgLandscapeUrl instead pick the first usable image URL from several fields, so read images
 * through them rather than the raw fields. The class is Serializable, so whole items can be passed
 * through Java serialization.
 */
package com.oblalin.aurora.sfcore.modelnew.home.contentListing;

import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.AuthoredBy;
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.ImgLandscapeFile;
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.Site;
import com.oblalin.aurora.sfcore.Model.Sites.SiteDashBoard.SiteAbout.SiteResultData;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.viewmodels.eventViewModel.EventDetailDateModel;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Java serialization writes every non-transient field, so SiteResultData, EventDetailDateModel,
 * Site, AuthoredBy and ImgLandscapeFile also need to be Serializable, or writing an item whose
 * field of that type is non-null throws NotSerializableException.
 */
public class Latest implements Serializable {
    /**
     * Unlike the fields below, siteDetail and standardizedEvent carry no Expose/SerializedName markers. In this
     * class they are written only through their setters.
     */
    private SiteResultData siteDetail;
    private EventDetailDateModel standardizedEvent;


    @Expose
    @SerializedName("contentId")
    private String contentId;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("site")
    private Site site;

    @Expose
    @SerializedName("siteId")
    private String siteId;

    /**
     * Primitive booleans such as isDeleted, isMultiDay, isAllDay, isFavorited, hasSeen, hasRead,
     * isMustRead and isActivatedByFeature keep their default false when the JSON omits the key, so
     * an absent flag and an explicit false cannot be told apart.
     */
    @Expose
    @SerializedName("isDeleted")
    private boolean isDeleted;

    /**
     * createdAt, publishAt, modifiedAt, startsAt and endsAt are kept as the raw strings from the
     * response; nothing in this class parses or compares them.
     */
    @Expose
    @SerializedName("createdAt")
    private String createdAt;

    @Expose
    @SerializedName("publishTo")
    private String publishTo;

    @Expose
    @SerializedName("publishAt")
    private String publishAt;

    @Expose
    @SerializedName("modifiedAt")
    private String modifiedAt;

    @Expose
    @SerializedName("authorName")
    private String authorName;

    /**
     * The wire key comes from SerializedName, not the field name, so renaming this field or its
     * accessors leaves the "carousalType" key unchanged.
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
    @SerializedName("authoredBy")
    private AuthoredBy authoredBy;

    @Expose
    @SerializedName("isMultiDay")
    private boolean isMultiDay;

    @Expose
    @SerializedName("isAllDay")
    private boolean isAllDay;

    @Expose
    @SerializedName("startsAt")
    private String startsAt;

    @Expose
    @SerializedName("endsAt")
    private String endsAt;

    /**
     * img is the last fallback in both getImgUrl and getImgLandscapeUrl, and it is returned there
     * without any validity check.
     */
    @Expose
    @SerializedName("img")
    private String img;

    /**
     * imgLandscapeFile and imgFile share the type ImgLandscapeFile but feed different getters:
     * getImgLandscapeUrl reads this one's 720x480 thumbnail and full URL, while getImgUrl reads
     * only the 240x180 thumbnail of imgFile.
     */
    @Expose
    @SerializedName("imgLandscapeFile")
    private ImgLandscapeFile imgLandscapeFile;

    /**
     * The raw value of this field is not what getImgUrl always returns; it is only the first
     * candidate that getter tries.
     */
    @Expose
    @SerializedName("imgUrl")
    private String imgUrl;

    @Expose
    @SerializedName("imgLandscapeUrl")
    private String imgLandscapeUrl;

    @Expose
    @SerializedName("imgFile")
    private ImgLandscapeFile imgFile;

    @Expose
    @SerializedName("isFavorited")
    private boolean isFavorited;


    /**
     * These accessors appear before the field they use; Java allows that, and Gson maps by key,
     * not by declaration order.
     */
    public String getSiteImgContentDocumentId() {
        return siteImgContentDocumentId;
    }

    public void setSiteImgContentDocumentId(String siteImgContentDocumentId) {
        this.siteImgContentDocumentId = siteImgContentDocumentId;
    }

    @Expose
    @SerializedName("siteImgContentDocumentId")
    private String siteImgContentDocumentId;


    public String getContentDocumentId() {
        return contentDocumentId;
    }

    public void setContentDocumentId(String contentDocumentId) {
        this.contentDocumentId = contentDocumentId;
    }

    @Expose
    @SerializedName("contentDocumentId")
    private String contentDocumentId;

    @Expose
    @SerializedName("authorId")
    private String authorId;


    @Expose
    @SerializedName("hasSeen")
    private boolean hasSeen;

    @Expose
    @SerializedName("hasRead")
    private boolean hasRead;

    @Expose
    @SerializedName("excerpt")
    private String excerpt;


    @Expose
    @SerializedName("isMustRead")
    private boolean isMustRead;

    @Expose
    @SerializedName("isActivatedByFeature")
    private boolean isActivatedByFeature;

    /**
     * Boxed Long, unlike the primitive fields, so it stays null when the key is missing; unboxing
     * the getter's result into a long would then throw NullPointerException.
     */
    @Expose
    @SerializedName("timezoneOffset")
    private Long timezoneOffset;

    @Expose
    @SerializedName("timezoneIso")
    private String timezoneIso;

    @Expose
    @SerializedName("timezoneName")
    private String timezoneName;


    @Expose
    @SerializedName("isShowInSimpplrEnabled")
    private boolean isShowInSimpplrEnabled;

    public boolean getIsShowInSimpplrEnabled() {
        return isShowInSimpplrEnabled;
    }

    public void setIsShowInSimpplrEnabled(boolean isShowInSimpplrEnabled) {
        this.isShowInSimpplrEnabled = isShowInSimpplrEnabled;
    }



    public String getExcerpt() {
        return excerpt;
    }

    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }



    public Long getTimezoneOffset() {
        return timezoneOffset;
    }

    public void setTimezoneOffset(Long timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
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

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public boolean getHasSeen() {
        return hasSeen;
    }

    public void setHasSeen(boolean hasSeen) {
        this.hasSeen = hasSeen;
    }

    public boolean getHasRead() {
        return hasRead;
    }

    public void setHasRead(boolean hasRead) {
        this.hasRead = hasRead;
    }

    public boolean getIsMustRead() {
        return isMustRead;
    }

    public void setIsMustRead(boolean isMustRead) {
        this.isMustRead = isMustRead;
    }

    public boolean getIsActivatedByFeature() {
        return isActivatedByFeature;
    }

    public void setIsActivatedByFeature(boolean isActivatedByFeature) {
        this.isActivatedByFeature = isActivatedByFeature;
    }






    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public boolean getIsFavorited() {
        return isFavorited;
    }

    public void setIsFavorited(boolean isFavorited) {
        this.isFavorited = isFavorited;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Site getSite() {
        return site;
    }

    public void setSite(Site site) {
        this.site = site;
    }

    public boolean getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getPublishTo() {
        return publishTo;
    }

    public void setPublishTo(String publishTo) {
        this.publishTo = publishTo;
    }

    public String getPublishAt() {
        return publishAt;
    }

    /**
     * The only accessor for modifiedAt in this class is this getter, so its value comes from the
     * "modifiedAt" key when the item is parsed.
     */
    public String getModifiedAt() {
        return modifiedAt;
    }

    public void setPublishAt(String publishAt) {
        this.publishAt = publishAt;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getCarousalType() {
        return carousalType;
    }

    public void setCarousalType(String carousalType) {
        this.carousalType = carousalType;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public EventDetailDateModel getStandardizedEvent() {
        return standardizedEvent;
    }

    public void setStandardizedEvent(EventDetailDateModel standardizedEvent) {
        this.standardizedEvent = standardizedEvent;
    }

    public boolean getIsMultiDay() {
        return isMultiDay;
    }

    public void setIsMultiDay(boolean isMultiDay) {
        this.isMultiDay = isMultiDay;
    }

    public boolean getIsAllDay() {
        return isAllDay;
    }

    public void setIsAllDay(boolean isAllDay) {
        this.isAllDay = isAllDay;
    }

    public String getStartsAt() {
        return startsAt;
    }

    public void setStartsAt(String startsAt) {
        this.startsAt = startsAt;
    }

    public String getEndsAt() {
        return endsAt;
    }

    public void setEndsAt(String endsAt) {
        this.endsAt = endsAt;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Tries sources in order: imgUrl if MyUtility.isValidString accepts it; otherwise imgFile's
     * 240x180 thumbnail URL if imgFile is non-null and that URL is accepted; otherwise img, which
     * may itself be null. Example: imgUrl absent, imgFile present with a 240x180 URL, returns that
     * thumbnail; with imgFile also null, returns img. A value passed to setImgUrl is therefore not
     * returned here if the utility rejects it.
     */
    public String getImgUrl() {
        if (MyUtility.isValidString(imgUrl))
            return imgUrl;
        else if(imgFile!=null && MyUtility.isValidString(imgFile.getImgTHUMB240BY180URL())){
            return imgFile.getImgTHUMB240BY180URL();
        } else {
            return img;
        }
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public SiteResultData getSiteDetail() {
        return siteDetail;
    }

    public void setSiteDetail(SiteResultData siteDetail) {
        this.siteDetail = siteDetail;
    }

    public ImgLandscapeFile getImgFile() {
        return imgFile;
    }

    public void setImgFile(ImgLandscapeFile imgFile) {
        this.imgFile = imgFile;
    }

    public ImgLandscapeFile getImgLandscapeFile() {
        return imgLandscapeFile;
    }

    public void setImgLandscapeFile(ImgLandscapeFile imgLandscapeFile) {
        this.imgLandscapeFile = imgLandscapeFile;
    }

    /**
     * Checks the landscape file before the plain imgLandscapeUrl field, the reverse of getImgUrl's
     * order: first the 720x480 thumbnail, then the file's full URL, then imgLandscapeUrl, then
     * img. Example: the file has no accepted thumbnail but has a full URL, and imgLandscapeUrl is
     * also set; the full URL wins and imgLandscapeUrl is ignored.
     */
    public String getImgLandscapeUrl() {
        if(imgLandscapeFile!=null && MyUtility.isValidString(imgLandscapeFile.getImgTHUMB720BY480URL())){
            return imgLandscapeFile.getImgTHUMB720BY480URL();
        }else if (imgLandscapeFile!=null && MyUtility.isValidString(imgLandscapeFile.getImgFullURL())){
            return imgLandscapeFile.getImgFullURL();
        }else if (MyUtility.isValidString(imgLandscapeUrl)){
            return imgLandscapeUrl;
        } else {
            return img;
        }
    }

    /**
     * Whatever is stored here is returned by getImgLandscapeUrl only after both file-based URLs
     * have failed.
     */
    public void setImgLandscapeUrl(String imgLandscapeUrl) {
        this.imgLandscapeUrl = imgLandscapeUrl;
    }

    public AuthoredBy getAuthoredBy() {
        return authoredBy;
    }

    public void setAuthoredBy(AuthoredBy authoredBy) {
        this.authoredBy = authoredBy;
    }


}
