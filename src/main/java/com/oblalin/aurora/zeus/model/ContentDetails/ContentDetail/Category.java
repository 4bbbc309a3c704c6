package com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail;

import k7.a_2;
import k7.c_2;

/**
 * Category record, holding a nested Site and AuthoredBy that may be null. Its String setters turn
 * null into "".
 */
public class Category {

    @a_2
    @c_2("name")
    private String name;
    @a_2
    @c_2("categoryId")
    private String categoryId;
    @a_2
    @c_2("createdAt")
    private Object createdAt;
    @a_2
    @c_2("id")
    private String id;
    @a_2
    @c_2("url")
    private String url;
    @a_2
    @c_2("site")
    private Site site;
    /**
     * The counts and flags are typed Object, so a numeric or boolean type isn't enforced. Check
     * the type before doing arithmetic or comparisons.
     */
    @a_2
    @c_2("publishedPageCount")
    private Object publishedPageCount;
    @a_2
    @c_2("canDelete")
    private Object canDelete;
    @a_2
    @c_2("pageCount")
    private Object pageCount;
    @a_2
    @c_2("canEdit")
    private Object canEdit;
    @a_2
    @c_2("authoredBy")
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
        // Null becomes the String "", so after this setter the stored Object may be a String
        // whatever type other values have. Callers must not assume a single type.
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
        // Site and AuthoredBy setters keep null as given.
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
