/*
 * Represents a content category read from JSON, with its ids, link, owning Site, page counts,
 * permission flags and an AuthoredBy author. Gson fills the fields straight from the keys given in
 * @SerializedName, and the setters apply their null rules only to code that calls them. Counts,
 * flags and createdAt are typed Object, so they carry whichever JSON value arrives. For example,
 * Gson reads a JSON number in such a field as a Double.
 */
package com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail;

import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.Site;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category {

    @Expose
    @SerializedName("name")
    private String name;
    /**
     * categoryId and id are separate JSON keys, and nothing here copies one into the other.
     */
    @Expose
    @SerializedName("categoryId")
    private String categoryId;
    @Expose
    @SerializedName("createdAt")
    private Object createdAt;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("site")
    private Site site;
    @Expose
    @SerializedName("publishedPageCount")
    private Object publishedPageCount;
    @Expose
    @SerializedName("canDelete")
    private Object canDelete;
    @Expose
    @SerializedName("pageCount")
    private Object pageCount;
    @Expose
    @SerializedName("canEdit")
    private Object canEdit;
    @Expose
    @SerializedName("authoredBy")
    private AuthoredBy authoredBy;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name != null ? name : "";
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId != null ? categoryId : "";
    }

    public Object getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Object createdAt) {
        // Because createdAt is Object, a null argument becomes the String "". So after
        // setCreatedAt(null), getCreatedAt() returns a String even where the field would otherwise
        // hold a number or another value.
        this.createdAt = createdAt != null ? createdAt : "";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id != null ? id : "";
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url != null ? url : "";
    }

    public Site getSite() {
        return site;
    }

    public void setSite(Site site) {
        // site and authoredBy store the passed reference. Later changes made to that object
        // through another reference show through this Category.
        this.site = site;
    }

    public Object getPublishedPageCount() {
        return publishedPageCount;
    }

    public void setPublishedPageCount(Object publishedPageCount) {
        this.publishedPageCount = publishedPageCount;
    }

    public Object getCanDelete() {
        return canDelete;
    }

    public void setCanDelete(Object canDelete) {
        this.canDelete = canDelete;
    }

    public Object getPageCount() {
        return pageCount;
    }

    public void setPageCount(Object pageCount) {
        this.pageCount = pageCount;
    }

    public Object getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(Object canEdit) {
        this.canEdit = canEdit;
    }

    public AuthoredBy getAuthoredBy() {
        return authoredBy;
    }

    public void setAuthoredBy(AuthoredBy authoredBy) {
        this.authoredBy = authoredBy;
    }
}
