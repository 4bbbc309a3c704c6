/*
 * Describes one site category read from JSON by Gson: its id, name, site count and uncategorized
 * flag, plus an itemType string that has no Gson annotations.
 */
package com.oblalin.aurora.sfcore.modelnew.home.siteListing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category {
    @SerializedName("categoryId")
    @Expose
    private String categoryId;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * siteCount and isUncategorized are wrapper types and stay null when their keys are absent.
     */
    @SerializedName("siteCount")
    @Expose
    private Integer siteCount;

    @SerializedName("isUncategorized")
    @Expose
    private Boolean isUncategorized;
    private String itemType;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSiteCount() {
        return siteCount;
    }

    public void setSiteCount(Integer siteCount) {
        this.siteCount = siteCount;
    }

    public Boolean getIsUncategorized() {
        return isUncategorized;
    }

    public void setIsUncategorized(Boolean isUncategorized) {
        this.isUncategorized = isUncategorized;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }
}
