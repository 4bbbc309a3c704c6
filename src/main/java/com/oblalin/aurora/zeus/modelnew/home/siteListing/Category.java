package com.oblalin.aurora.zeus.modelnew.home.siteListing;

import com.oblalin.aurora.zeus.utils.MyUtility;

import k7.a_2;
import k7.c_2;

public class Category {

    @a_2
    @c_2("categoryId")
    private String categoryId;
    @a_2
    @c_2("id")
    private String id;
    @a_2
    @c_2("isUncategorized")
    private Boolean isUncategorized;
    /**
     * The only field without the a_2 and c_2 annotations. It changes only through setItemType.
     */
    private String itemType;
    @a_2
    @c_2("name")
    private String name;
    @a_2
    @c_2("siteCount")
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
