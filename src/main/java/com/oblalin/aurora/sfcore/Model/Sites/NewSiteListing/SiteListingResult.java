package com.oblalin.aurora.sfcore.Model.Sites.NewSiteListing;

import java.util.List;

import k7.a_2;
import k7.c_2;

/**
 * Every list starts null and each setter stores the reference it is given, so any list getter may
 * return null.
 */
public class SiteListingResult {

    @c_2("all")
    @a_2
    private List<String> all = null;

    @c_2("category")
    @a_2
    private List<Category> category = null;

    @c_2("featured")
    @a_2
    private List<String> featured = null;

    @c_2("following")
    @a_2
    private List<String> following = null;

    @c_2("latest")
    @a_2
    private List<String> latest = null;

    /**
     * Page tokens are primitive int. An unset token reads as 0, which cannot be told apart from an
     * explicit 0.
     */
    @c_2("nextPageTokenAll")
    @a_2
    private int nextPageTokenAll;

    @c_2("nextPageTokenCategoryItems")
    @a_2
    private int nextPageTokenCategoryItems;

    @c_2("nextPageTokenFeatured")
    @a_2
    private int nextPageTokenFeatured;

    @c_2("nextPageTokenFollowing")
    @a_2
    private int nextPageTokenFollowing;

    @c_2("nextPageTokenLatest")
    @a_2
    private int nextPageTokenLatest;

    /**
     * Keeps the caller's list reference, so later changes to that list show up here.
     */
    public List<String> getAll() {
        return all;
    }

    public void setAll(List<String> all) {
        this.all = all;
    }

    public List<Category> getCategory() {
        return category;
    }

    public void setCategory(List<Category> category) {
        this.category = category;
    }

    public List<String> getFeatured() {
        return featured;
    }

    public void setFeatured(List<String> featured) {
        this.featured = featured;
    }

    public List<String> getFollowing() {
        return following;
    }

    public void setFollowing(List<String> following) {
        this.following = following;
    }

    public List<String> getLatest() {
        return latest;
    }

    public void setLatest(List<String> latest) {
        this.latest = latest;
    }

    public int getNextPageTokenAll() {
        return nextPageTokenAll;
    }

    /**
     * Stored as given with no range check, so negative values pass through unchanged.
     */
    public void setNextPageTokenAll(int nextPageTokenAll) {
        this.nextPageTokenAll = nextPageTokenAll;
    }

    public int getNextPageTokenCategoryItems() {
        return nextPageTokenCategoryItems;
    }

    public void setNextPageTokenCategoryItems(int nextPageTokenCategoryItems) {
        this.nextPageTokenCategoryItems = nextPageTokenCategoryItems;
    }

    public int getNextPageTokenFeatured() {
        return nextPageTokenFeatured;
    }

    public void setNextPageTokenFeatured(int nextPageTokenFeatured) {
        this.nextPageTokenFeatured = nextPageTokenFeatured;
    }

    public int getNextPageTokenFollowing() {
        return nextPageTokenFollowing;
    }

    public void setNextPageTokenFollowing(int nextPageTokenFollowing) {
        this.nextPageTokenFollowing = nextPageTokenFollowing;
    }

    public int getNextPageTokenLatest() {
        return nextPageTokenLatest;
    }

    public void setNextPageTokenLatest(int nextPageTokenLatest) {
        this.nextPageTokenLatest = nextPageTokenLatest;
    }

}
