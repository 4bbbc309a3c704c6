/*
 * Models one content item from an activity feed as Gson maps it from JSON, tying together the
 * nested ImgFile, Category, Site and AuthoredBy objects with flags and text fields. Dates such as
 * startsAt, endsAt, createdAt, modifiedAt and publishAt are kept as raw strings with no parsing
 * here, so callers format or compare them. Setters for contentId, type, title and those five date
 * fields store an empty string in place of null. Gson deserialization bypasses the setters, so
 * fields read straight from JSON may still be null.
 */
package com.oblalin.aurora.zeus.model.Activity;

import com.oblalin.aurora.sfcore.Model.Activity.Site;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Content {

    @SerializedName("isMultiDay")
    @Expose
    private boolean isMultiDay;

    @SerializedName("imgFile")
    @Expose
    private ImgFile imgFile;

    @SerializedName("img")
    @Expose
    private String img;

    @SerializedName("excerpt")
    @Expose
    private String excerpt;

    @SerializedName("contentId")
    @Expose
    private String contentId;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("isPromoted")
    @Expose
    private boolean isPromoted;

    @SerializedName("isMustRead")
    @Expose
    private boolean isMustRead;

    @SerializedName("publishedTo")
    @Expose
    private String publishedTo;

    @SerializedName("category")
    @Expose
    private Category category;

    @SerializedName("isAllDay")
    @Expose
    private boolean isAllDay;

    /**
     * Site comes from the sfcore model package rather than this one, so its JSON shape is defined
     * there.
     */
    @SerializedName("site")
    @Expose
    private Site site;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("summary")
    @Expose
    private String summary;

    @SerializedName("authoredBy")
    @Expose
    private AuthoredBy authoredBy;

    @SerializedName("endsAt")
    @Expose
    private String endsAt;

    @SerializedName("modifiedAt")
    @Expose
    private String modifiedAt;

    @SerializedName("startsAt")
    @Expose
    private String startsAt;

    @SerializedName("createdAt")
    @Expose
    private String createdAt;

    @SerializedName("publishAt")
    @Expose
    private String publishAt;

    /**
     * Accessor names are mixed: isMultiDay and isAllDay use the is prefix, while getIsPromoted and
     * getIsMustRead use get. Likewise, setMultiDay and setAllDay drop the Is that setIsPromoted
     * and setIsMustRead keep.
     */
    public boolean isMultiDay() {
        return isMultiDay;
    }

    public ImgFile getImgFile() {
        return imgFile;
    }

    public String getImg() {
        return img;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public String getContentId() {
        return contentId;
    }

    public String getType() {
        return type;
    }

    public boolean getIsPromoted() {
        return isPromoted;
    }

    public boolean getIsMustRead() {
        return isMustRead;
    }

    public String getPublishedTo() {
        return publishedTo;
    }

    public Category getCategory() {
        return category;
    }

    public boolean isAllDay() {
        return isAllDay;
    }

    public Site getSite() {
        return site;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public AuthoredBy getAuthoredBy() {
        return authoredBy;
    }

    public String getEndsAt() {
        return endsAt;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public String getStartsAt() {
        return startsAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getPublishAt() {
        return publishAt;
    }

    public void setMultiDay(boolean isMultiDay) {
        this.isMultiDay = isMultiDay;
    }

    public void setImgFile(ImgFile imgFile) {
        this.imgFile = imgFile;
    }

    /**
     * img and imgFile are set independently; nothing here keeps them consistent with each other.
     */
    public void setImg(String img) {
        this.img = img;
    }

    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    public void setContentId(String contentId) {
        // contentId follows the same null-to-empty rule as the date setters.
        this.contentId = contentId != null ? contentId:"";
    }

    public void setType(String type) {
        this.type = type!=null?type:"";
    }

    public void setIsPromoted(boolean isPromoted) {
        this.isPromoted = isPromoted;
    }

    public void setIsMustRead(boolean isMustRead) {
        this.isMustRead = isMustRead;
    }

    public void setPublishedTo(String publishedTo) {
        this.publishedTo = publishedTo;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setAllDay(boolean isAllDay) {
        this.isAllDay = isAllDay;
    }

    public void setSite(Site site) {
        this.site = site;
    }

    public void setTitle(String title) {
        this.title = title!=null?title:"";
    }

    public void setSummary(String summary) {
        // summary, like excerpt, accepts null as given, unlike title.
        this.summary = summary;
    }

    public void setAuthoredBy(AuthoredBy authoredBy) {
        this.authoredBy = authoredBy;
    }

    public void setEndsAt(String endsAt) {
        // An absent end time becomes an empty string here. Values read by Gson skip this setter,
        // so a caller checking for no end should test for both null and empty.
        this.endsAt = endsAt != null?endsAt:"";
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt!=null?modifiedAt:"";
    }

    public void setStartsAt(String startsAt) {
        this.startsAt = startsAt!=null?startsAt:"";
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt!=null?createdAt:"";
    }

    public void setPublishAt(String publishAt) {
        this.publishAt = publishAt!=null?publishAt:"";
    }
}
