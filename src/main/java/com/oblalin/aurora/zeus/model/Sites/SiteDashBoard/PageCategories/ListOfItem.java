/*
 * Gson fills one category row from the keys in its @SerializedName annotations, and the accessors
 * read and write those fields with no logic.
 */
package com.oblalin.aurora.zeus.model.Sites.SiteDashBoard.PageCategories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One page category of a site with its number of pages and of published pages.
 */
public class ListOfItem {

    /**
     * Shares its simple name with the ListOfItem of the Pages subpackage, so imports must name the
     * right package.
     */
    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    /**
     * categoryName stays null when its key is absent.
     */
    @SerializedName("categoryName")
    @Expose
    private String categoryName;
    /**
     * Both counts default to 0 when absent, and nothing keeps publishedPageCount at or below
     * pageCount.
     */
    @SerializedName("pageCount")
    @Expose
    private int pageCount;
    @SerializedName("publishedPageCount")
    @Expose
    private int publishedPageCount;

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

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getPublishedPageCount() {
        return publishedPageCount;
    }

    public void setPublishedPageCount(int publishedPageCount) {
        this.publishedPageCount = publishedPageCount;
    }
}
