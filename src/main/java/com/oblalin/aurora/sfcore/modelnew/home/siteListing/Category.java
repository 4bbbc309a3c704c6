package com.oblalin.aurora.sfcore.modelnew.home.siteListing;

import k7.a_2;
import k7.c_2;

public class Category {
    @c_2("categoryId")
    @a_2
    private String categoryId;

    @c_2("name")
    @a_2
    private String name;

    @c_2("siteCount")
    @a_2
    private Integer siteCount;

    @c_2("isUncategorized")
    @a_2
    private Boolean isUncategorized;
    /**
     * Unlike the other fields, itemType carries neither annotation. It stays null unless
     * setItemType is called.
     */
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

    /**
     * Boxed Integer: null when never set, and unboxing it to int throws NullPointerException.
     */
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
