package com.oblalin.aurora.sfcore.Model.Sites.NewSiteListing;

import k7.a_2;
import k7.c_2;

/**
 * Each string setter maps null to an empty string. siteCount keeps null, so callers must check it
 * before unboxing.
 */
public class Category {

    @c_2("categoryId")
    @a_2
    private String categoryId;

    @c_2("isUncategorized")
    @a_2
    private boolean isUncategorized;

    @c_2("name")
    @a_2
    private String name;

    @c_2("siteCount")
    @a_2
    private Integer siteCount;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId == null ? "" : categoryId;
    }

    public boolean getIsUncategorized() {
        return isUncategorized;
    }

    /**
     * The argument must be non-null. Unboxing null into the primitive field throws
     * NullPointerException.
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

    public void setSiteCount(Integer siteCount) {
        this.siteCount = siteCount;
    }

}
