package com.oblalin.aurora.zeus.modelnew.home.siteListing;

import com.oblalin.aurora.zeus.utils.MyUtility;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category {

    @Expose
    @SerializedName("categoryId")
    private String categoryId;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("isUncategorized")
    private Boolean isUncategorized;
    /**
     * The only field without the Expose and SerializedName annotations. It changes only through setItemType.
     */
    private String itemType;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("siteCount")
    private Integer siteCount;

    // Falls back to id when categoryId is not a valid string
    public String getCategoryId() {
        if (MyUtility.isValidString(categoryId))
            return categoryId;
        else
            return id;
    }

    public String getId() {
        return id;
    }

    public Boolean getIsUncategorized() {
        return isUncategorized;
    }

    public String getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public Integer getSiteCount() {
        return siteCount;
    }

    // Stores the value in id, which getCategoryId falls back to
    public void setCategoryId(String id) {
        // categoryId itself is never written here. A value set this way shows through
        // getCategoryId only while categoryId fails MyUtility.isValidString.
        this.id = id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsUncategorized(Boolean isUncategorized) {
        this.isUncategorized = isUncategorized;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSiteCount(Integer siteCount) {
        this.siteCount = siteCount;
    }
}
