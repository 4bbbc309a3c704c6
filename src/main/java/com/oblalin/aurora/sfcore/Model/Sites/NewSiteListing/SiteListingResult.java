/*
 * Carries the payload of a site listing response: several string lists, a list of Category
 * entries, and a paging token for each list. Each nextPageToken field pairs with the list of the
 * same suffix, and category items have their own token. A key absent from the JSON leaves its list
 * null and its token 0.
 */
package com.oblalin.aurora.sfcore.Model.Sites.NewSiteListing;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SiteListingResult {

    /**
     * Each list stays null when its key is missing from the JSON, so an absent section and an
     * empty one differ: an empty JSON array gives a zero-size list, while a missing key gives
     * null.
     */
    @SerializedName("all")
    @Expose
    private List<String> all = null;

    @SerializedName("category")
    @Expose
    private List<Category> category = null;

    @SerializedName("featured")
    @Expose
    private List<String> featured = null;

    @SerializedName("following")
    @Expose
    private List<String> following = null;

    @SerializedName("latest")
    @Expose
    private List<String> latest = null;

    /**
     * These are primitive ints, so a missing or JSON-null token reads as 0 and cannot be told
     * apart from a real token of 0.
     */
    @SerializedName("nextPageTokenAll")
    @Expose
    private int nextPageTokenAll;

    @SerializedName("nextPageTokenCategoryItems")
    @Expose
    private int nextPageTokenCategoryItems;

    @SerializedName("nextPageTokenFeatured")
    @Expose
    private int nextPageTokenFeatured;

    @SerializedName("nextPageTokenFollowing")
    @Expose
    private int nextPageTokenFollowing;

    @SerializedName("nextPageTokenLatest")
    @Expose
    private int nextPageTokenLatest;

    public List<String> getAll() {
        return all;
    }

    public void setAll(List<String> all) {
        this.all = all;
    }

    /**
     * This holds the NewSiteListing Category type, not the SiteAbout Category used by the
     * membership and dashboard models.
     */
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
     * Token setters copy the value with no range check, so a zero or negative token is stored
     * unchanged.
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
