/*
 * Describes one feed element as Gson maps it from JSON: author, body, permission flags, counts,
 * topics, mentions, the object it was posted on and recent comments. The nested objects are other
 * model types, including PostedOn from this package, so a single deserialize call fills the whole
 * tree. No method computes anything. Each getter returns the stored reference and each setter
 * replaces it, so callers share these lists and nested objects rather than getting copies.
 */
package com.oblalin.aurora.sfcore.Model.feed.getFeedData;

import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy;
import com.oblalin.aurora.sfcore.Model.feed.ListOfMention;
import com.oblalin.aurora.sfcore.Model.feed.RecentComments;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListOfItem {

    @Expose
    @SerializedName("authoredBy")
    private AuthoredBy authoredBy;
    @Expose
    @SerializedName("body")
    private String body;
    /**
     * The permission flags are boxed Booleans. A key missing from the JSON leaves null, and
     * unboxing that in an if or with ! throws NullPointerException, so compare with Boolean.TRUE
     * or check for null first.
     */
    @Expose
    @SerializedName("canChangeTopics")
    private Boolean canChangeTopics;
    @Expose
    @SerializedName("canDelete")
    private Boolean canDelete;
    @Expose
    @SerializedName("canEdit")
    private Boolean canEdit;
    @Expose
    @SerializedName("canFavorite")
    private Boolean canFavorite;
    @Expose
    @SerializedName("canShare")
    private Boolean canShare;
    /**
     * Counts are boxed Integers for the same reason: absent keys become null rather than 0, so
     * callers must not assume a number.
     */
    @Expose
    @SerializedName("commentCount")
    private Integer commentCount;
    /**
     * Stored as the raw string from the response; no parsing or time zone handling happens here.
     */
    @Expose
    @SerializedName("createdAt")
    private String createdAt;
    @Expose
    @SerializedName("feedElementType")
    private String feedElementType;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("isFavorited")
    private Boolean isFavorited;
    @Expose
    @SerializedName("isLiked")
    private Boolean isLiked;
    @Expose
    @SerializedName("likeCount")
    private Integer likeCount;
    /**
     * Both lists start as null and stay null when the key is missing, so an item with no topics
     * may hold null or an empty list; check both before iterating.
     */
    @Expose
    @SerializedName("listOfTopics")
    private List<Object> listOfTopics = null;
    @Expose
    @SerializedName("listOfMentions")
    private List<ListOfMention> listOfMentions = null;
    @Expose
    @SerializedName("postType")
    private String postType;
    @Expose
    @SerializedName("postedOn")
    private PostedOn postedOn;
    @Expose
    @SerializedName("recentComments")
    private RecentComments recentComments;
    @Expose
    @SerializedName("url")
    private String url;

    public AuthoredBy getAuthoredBy() {
        return authoredBy;
    }

    public void setAuthoredBy(AuthoredBy authoredBy) {
        this.authoredBy = authoredBy;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public Boolean getCanChangeTopics() {
        return canChangeTopics;
    }

    public void setCanChangeTopics(Boolean canChangeTopics) {
        this.canChangeTopics = canChangeTopics;
    }

    public Boolean getCanDelete() {
        return canDelete;
    }

    public void setCanDelete(Boolean canDelete) {
        this.canDelete = canDelete;
    }

    public Boolean getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(Boolean canEdit) {
        this.canEdit = canEdit;
    }

    public Boolean getCanFavorite() {
        return canFavorite;
    }

    public void setCanFavorite(Boolean canFavorite) {
        this.canFavorite = canFavorite;
    }

    public Boolean getCanShare() {
        return canShare;
    }

    public void setCanShare(Boolean canShare) {
        this.canShare = canShare;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getFeedElementType() {
        return feedElementType;
    }

    public void setFeedElementType(String feedElementType) {
        this.feedElementType = feedElementType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The accessors keep the is prefix. Gson reads and writes the fields directly, so renaming
     * these methods would not change the JSON mapping.
     */
    public Boolean getIsFavorited() {
        return isFavorited;
    }

    public void setIsFavorited(Boolean isFavorited) {
        this.isFavorited = isFavorited;
    }

    public Boolean getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(Boolean isLiked) {
        this.isLiked = isLiked;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public List<Object> getListOfTopics() {
        return listOfTopics;
    }

    public void setListOfTopics(List<Object> listOfTopics) {
        this.listOfTopics = listOfTopics;
    }

    public List<ListOfMention> getListOfMentions() {
        return listOfMentions;
    }

    public void setListOfMentions(List<ListOfMention> listOfMentions) {
        this.listOfMentions = listOfMentions;
    }

    public String getPostType() {
        return postType;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    public PostedOn getPostedOn() {
        return postedOn;
    }

    public void setPostedOn(PostedOn postedOn) {
        this.postedOn = postedOn;
    }

    public RecentComments getRecentComments() {
        return recentComments;
    }

    public void setRecentComments(RecentComments recentComments) {
        this.recentComments = recentComments;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
