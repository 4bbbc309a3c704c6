/*
 * Holds one category entry from a site listing response, which Gson fills from the JSON keys named
 * in each @SerializedName. When Gson is built to require @Expose, only annotated fields take part.
 */
package com.oblalin.aurora.sfcore.Model.Sites.NewSiteListing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category {

    @SerializedName("categoryId")
    @Expose
    private String categoryId;

    @SerializedName("isUncategorized")
    @Expose
    private boolean isUncategorized;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("siteCount")
    @Expose
    private Integer siteCount;

    public String getCategoryId() {
        return categoryId;
    }

    /**
     * Null becomes an empty string here and in setName. Gson writes fields directly without
     * calling setters, so a parsed categoryId or name can still be null.
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId == null ? "" : categoryId;
    }

    public boolean getIsUncategorized() {
        return isUncategorized;
    }

    /**
     * Unboxes the argument, so passing null throws NullPointerException instead of storing false.
     */
    public void setIsUncategorized(Boolean isUncategorized) {
        this.isUncategorized = isUncategorized;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public Integer getSiteCount() {
        return siteCount;
    }

    /**
     * Stores null as given, so getSiteCount can return null and unboxing that result throws.
     */
    public void setSiteCount(Integer siteCount) {
        this.siteCount = siteCount;
    }

}
