/*
 * Represents one feed post as Gson decodes it: author, body, permission flags, like and comment
 * counts, files, mentions, topics, a link, a poll, a page of recent comments and where it was
 * posted. Each permission or state flag is stored as a primitive boolean but exposed through
 * Boolean getters and setters, so it reads false when its key is absent and autoboxes on every
 * access. Two transient flags hold per-instance state that Gson's default settings neither parse
 * nor write.
 */
package com.oblalin.aurora.sfcore.Model.feed.addPost;

import com.oblalin.aurora.sfcore.Model.feed.ListOfFile;
import com.oblalin.aurora.sfcore.Model.feed.ListOfMention;
import com.oblalin.aurora.sfcore.Model.feed.ListOfTopic;
import com.oblalin.aurora.sfcore.Model.feed.Poll;
import com.oblalin.aurora.sfcore.Model.feed.getFeedData.PostedOn;
import com.oblalin.aurora.sfcore.Model.feed.reply.Link;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    /**
     * The name is fully qualified to pick the AuthoredBy class of the parent feed package; the
     * plain name would resolve to the AuthoredBy declared in this addPost package, which is a
     * different type.
     */
    @Expose
    @SerializedName("authoredBy")
    private com.oblalin.aurora.sfcore.Model.feed.AuthoredBy authoredBy;
    /**
     * A primitive int, so it reads 0 when the JSON has no requestId key.
     */
    @SerializedName("requestId")
    @Expose
    private int requestId;
    @Expose
    @SerializedName("body")
    private String body;
    @Expose
    @SerializedName("canChangeTopics")
    private boolean canChangeTopics;
    @Expose
    @SerializedName("canDelete")
    private boolean canDelete;
    @Expose
    @SerializedName("canEdit")
    private boolean canEdit;
    @Expose
    @SerializedName("canFavorite")
    private boolean canFavorite;
    @Expose
    @SerializedName("canShare")
    private boolean canShare;
    /**
     * Counts are boxed Integers and stay null, not 0, when their key is missing.
     */
    @Expose
    @SerializedName("commentCount")
    private Integer commentCount;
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
    private boolean isFavorited;
    @Expose
    @SerializedName("isLiked")
    private boolean isLiked;
    @Expose
    @SerializedName("likeCount")
    private Integer likeCount;
    @Expose
    @SerializedName("likeId")
    private String likeId;
    /**
     * These three lists start null and remain null unless the JSON supplies the key, so callers
     * must guard against null before iterating.
     */
    @Expose
    @SerializedName("listOfFiles")
    private List<ListOfFile> listOfFiles = null;
    @Expose
    @SerializedName("listOfMentions")
    private List<ListOfMention> listOfMentions = null;
    @Expose
    @SerializedName("listOfTopics")
    private List<ListOfTopic> listOfTopics = null;
    @Expose
    @SerializedName("link")
    private Link link;
    @Expose
    @SerializedName("poll")
    private Poll poll;
    @Expose
    @SerializedName("postType")
    private String postType;
    /**
     * Fully qualified for the same reason as authoredBy: it names the feed package's
     * RecentComments, not the addPost class with the same simple name.
     */
    @Expose
    @SerializedName("recentComments")
    private com.oblalin.aurora.sfcore.Model.feed.RecentComments recentComments;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("postedOn")
    private PostedOn postedOn;
    private String errorCode;

    private String message;

    private int responseCode;

    /**
     * Starts as the empty string rather than null. Gson creates instances through the implicit
     * no-argument constructor, so field initializers like this one run before any JSON values are
     * applied.
     */
    private String sortBy  = "";
    public com.oblalin.aurora.sfcore.Model.feed.AuthoredBy getAuthoredBy() {
        return authoredBy;
    }

    public void setAuthoredBy(com.oblalin.aurora.sfcore.Model.feed.AuthoredBy authoredBy) {
        this.authoredBy = authoredBy;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /**
     * Autoboxes the primitive field, so the value returned is never null.
     */
    public Boolean getCanChangeTopics() {
        return canChangeTopics;
    }

    /**
     * The argument is unboxed into a primitive field, so passing null throws NullPointerException;
     * the same holds for every Boolean setter in this class.
     */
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

    public List<ListOfFile> getListOfFiles() {
        return listOfFiles;
    }

    public void setListOfFiles(List<ListOfFile> listOfFiles) {
        this.listOfFiles = listOfFiles;
    }

    public List<ListOfMention> getListOfMentions() {
        return listOfMentions;
    }

    public void setListOfMentions(List<ListOfMention> listOfMentions) {
        this.listOfMentions = listOfMentions;
    }

    public List<ListOfTopic> getListOfTopics() {
        return listOfTopics;
    }

    public void setListOfTopics(List<ListOfTopic> listOfTopics) {
        this.listOfTopics = listOfTopics;
    }

    public String getPostType() {
        return postType;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    public com.oblalin.aurora.sfcore.Model.feed.RecentComments getRecentComments() {
        return recentComments;
    }

    public void setRecentComments(com.oblalin.aurora.sfcore.Model.feed.RecentComments recentComments) {
        this.recentComments = recentComments;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    /**
     * Being transient, it is left out of both parsing and serialization under Gson's default
     * exclusion, so it keeps its initial true on every parsed instance.
     */
    private transient boolean isShowMoreShowing = true;

    /**
     * Also transient, and it starts false for every instance Gson creates.
     */
    private transient boolean isLikeUnlikeApiCallExecuting = false;

}
