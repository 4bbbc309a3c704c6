/*
 * Gson fills one page row from the annotated keys, and the accessors read and write those fields
 * with no logic. One flag carries no Gson annotations, so its default is false.
 */
package com.oblalin.aurora.zeus.model.Sites.SiteDashBoard.PageCategories.Pages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One page of a category as the category's page list shows it. hasSeen is kept on the device only
 * (set once the row was shown); hasRead changes when the page is marked as read.
 */
public class ListOfItem {

    /**
     * contentId is the only identifier in the row, and nothing here checks that it is present.
     */
    @SerializedName("contentId")
    @Expose
    private String contentId;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("excerpt")
    @Expose
    private String excerpt;
    /**
     * imgLandscape and imgLandscapeUrl are separate keys, and the class picks neither over the
     * other. Callers choose which to use and must handle both being null.
     */
    @SerializedName("imgLandscape")
    @Expose
    private String imgLandscape;
    @SerializedName("imgLandscapeUrl")
    @Expose
    private String imgLandscapeUrl;
    @SerializedName("siteImgContentDocumentId")
    @Expose
    private String siteImgContentDocumentId;
    /**
     * authorName is a plain string here, not an object as in the content detail Result.
     */
    @SerializedName("authorName")
    @Expose
    private String authorName;
    /**
     * publishAt and modifiedAt stay as raw strings with no parsing.
     */
    @SerializedName("publishAt")
    @Expose
    private String publishAt;
    @SerializedName("modifiedAt")
    @Expose
    private String modifiedAt;
    /**
     * isMustRead and hasRead default to false when absent. A must-read row that is not yet read
     * has isMustRead true and hasRead false.
     */
    @SerializedName("isMustRead")
    @Expose
    private boolean isMustRead;
    @SerializedName("hasRead")
    @Expose
    private boolean hasRead;
    private boolean hasSeen;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    public String getImgLandscape() {
        return imgLandscape;
    }

    public void setImgLandscape(String imgLandscape) {
        this.imgLandscape = imgLandscape;
    }

    public String getImgLandscapeUrl() {
        return imgLandscapeUrl;
    }

    public void setImgLandscapeUrl(String imgLandscapeUrl) {
        this.imgLandscapeUrl = imgLandscapeUrl;
    }

    public String getSiteImgContentDocumentId() {
        return siteImgContentDocumentId;
    }

    public void setSiteImgContentDocumentId(String siteImgContentDocumentId) {
        this.siteImgContentDocumentId = siteImgContentDocumentId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getPublishAt() {
        return publishAt;
    }

    public void setPublishAt(String publishAt) {
        this.publishAt = publishAt;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public boolean getIsMustRead() {
        return isMustRead;
    }

    public void setIsMustRead(boolean isMustRead) {
        this.isMustRead = isMustRead;
    }

    public boolean getHasRead() {
        return hasRead;
    }

    /**
     * Only assigns the field. It sends nothing and does not touch isMustRead.
     */
    public void setHasRead(boolean hasRead) {
        this.hasRead = hasRead;
    }

    /**
     * Uses the is prefix, unlike the get prefixes of the other flag getters.
     */
    public boolean isHasSeen() {
        return hasSeen;
    }

    public void setHasSeen(boolean hasSeen) {
        this.hasSeen = hasSeen;
    }
}
