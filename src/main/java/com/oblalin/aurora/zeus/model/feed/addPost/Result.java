/*
 * Gson-mapped feed post returned after adding a post: body, author, timestamps, permission and
 * state flags, counts, attachments (files, mentions, topics, link, poll) and recent comments. It
 * draws types from both the sfcore and zeus feed packages, including an AuthoredBy and a
 * RecentComments from other packages rather than the ones beside it. Flags are primitive booleans
 * behind boxed getters and setters, so they read false when missing and can never hold null.
 * Transient fields are always skipped by Gson, and fields without @Expose are skipped when Gson is
 * set to require it.
 */
package com.oblalin.aurora.zeus.model.feed.addPost;

import com.oblalin.aurora.sfcore.Model.feed.ListOfFile;
import com.oblalin.aurora.sfcore.Model.feed.ListOfMention;
import com.oblalin.aurora.zeus.model.feed.ListOfTopic;
import com.oblalin.aurora.sfcore.Model.feed.Poll;
import com.oblalin.aurora.sfcore.Model.feed.getFeedData.PostedOn;
import com.oblalin.aurora.zeus.model.feed.reply.Link;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {
    /**
     * Typed as the sfcore feed AuthoredBy, not the addPost AuthoredBy in this package, so the
     * author's fields follow that type's mapping.
     */
    @Expose
    @SerializedName("authoredBy")
    private com.oblalin.aurora.sfcore.Model.feed.AuthoredBy authoredBy;
    @Expose
    @SerializedName("body")
    private String body;
    /**
     * The can* flags are primitive, so a response without one of these keys leaves the flag false.
     */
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
     * commentCount and likeCount are boxed and stay null when the key is absent; unboxing them
     * straight into an int throws NullPointerException.
     */
    @Expose
    @SerializedName("commentCount")
    private Integer commentCount;
    @Expose
    @SerializedName("createdAt")
    private String createdAt;
    private String errorCode;
    @Expose
    @SerializedName("feedElementType")
    private String feedElementType;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("isFavorited")
    private boolean isFavorited;
    /**
     * transient keeps this flag out of Gson reading and writing, so each parsed post starts with
     * it false and it lives only in memory.
     */
    private transient boolean isLikeUnlikeApiCallExecuting = false;
    @Expose
    @SerializedName("isLiked")
    private boolean isLiked;
    /**
     * Also transient; it starts true on every instance because Gson builds Result through its
     * no-arg constructor, which runs this initializer.
     */
    private transient boolean isShowMoreShowing = true;
    @Expose
    @SerializedName("likeCount")
    private Integer likeCount;
    @Expose
    @SerializedName("likeId")
    private String likeId;
    @Expose
    @SerializedName("link")
    private Link link;
    @Expose
    @SerializedName("listOfFiles")
    private List<ListOfFile> listOfFiles = null;
    @Expose
    @SerializedName("listOfMentions")
    private List<ListOfMention> listOfMentions = null;
    @Expose
    @SerializedName("listOfTopics")
    private List<ListOfTopic> listOfTopics = null;
    private String message;
    @Expose
    @SerializedName("poll")
    private Poll poll;
    @Expose
    @SerializedName("postType")
    private String postType;
    @Expose
    @SerializedName("postedOn")
    private PostedOn postedOn;
    /**
     * Typed as the zeus feed RecentComments, not the addPost RecentComments class in this package.
     */
    @Expose
    @SerializedName("recentComments")
    private com.oblalin.aurora.zeus.model.feed.RecentComments recentComments;
    private int responseCode;
    /**
     * requestId is a primitive int, so it reads 0 when the key is absent.
     */
    @Expose
    @SerializedName("requestId")
    private int requestId;
    private String sortBy = "";
    @Expose
    @SerializedName("url")
    private String url;

    public com.oblalin.aurora.sfcore.Model.feed.AuthoredBy getAuthoredBy() {
        return this.authoredBy;
    }

    public String getBody() {
        return this.body;
    }

    /**
     * The boxed getters wrap primitive flags with Boolean.valueOf, so they never return null. For
     * example, a missing canEdit key yields Boolean.FALSE.
     */
    public Boolean getCanChangeTopics() {
        return Boolean.valueOf(this.canChangeTopics);
    }

    public Boolean getCanDelete() {
        return Boolean.valueOf(this.canDelete);
    }

    public Boolean getCanEdit() {
        return Boolean.valueOf(this.canEdit);
    }

    public Boolean getCanFavorite() {
        return Boolean.valueOf(this.canFavorite);
    }

    public Boolean getCanShare() {
        return Boolean.valueOf(this.canShare);
    }

    public Integer getCommentCount() {
        return this.commentCount;
    }

    public String getCreatedAt() {
        return this.createdAt;
    }

    public String getFeedElementType() {
        return this.feedElementType;
    }

    public String getId() {
        return this.id;
    }

    public Boolean getIsFavorited() {
        return Boolean.valueOf(this.isFavorited);
    }

    public Boolean getIsLiked() {
        return Boolean.valueOf(this.isLiked);
    }

    public Integer getLikeCount() {
        return this.likeCount;
    }

    public List<ListOfFile> getListOfFiles() {
        return this.listOfFiles;
    }

    public List<ListOfMention> getListOfMentions() {
        return this.listOfMentions;
    }

    public List<ListOfTopic> getListOfTopics() {
        return this.listOfTopics;
    }

    public String getPostType() {
        return this.postType;
    }

    public com.oblalin.aurora.zeus.model.feed.RecentComments getRecentComments() {
        return this.recentComments;
    }

    public String getUrl() {
        return this.url;
    }

    public void setAuthoredBy(com.oblalin.aurora.sfcore.Model.feed.AuthoredBy authoredBy2) {
        this.authoredBy = authoredBy2;
    }

    public void setBody(String str) {
        this.body = str;
    }

    /**
     * The boxed setters unbox with booleanValue(), so passing null throws NullPointerException
     * instead of clearing the flag; this holds for every flag setter in this class.
     */
    public void setCanChangeTopics(Boolean bool) {
        this.canChangeTopics = bool.booleanValue();
    }

    public void setCanDelete(Boolean bool) {
        this.canDelete = bool.booleanValue();
    }

    public void setCanEdit(Boolean bool) {
        this.canEdit = bool.booleanValue();
    }

    public void setCanFavorite(Boolean bool) {
        this.canFavorite = bool.booleanValue();
    }

    public void setCanShare(Boolean bool) {
        this.canShare = bool.booleanValue();
    }

    public void setCommentCount(Integer num) {
        this.commentCount = num;
    }

    public void setCreatedAt(String str) {
        this.createdAt = str;
    }

    public void setFeedElementType(String str) {
        this.feedElementType = str;
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setIsFavorited(Boolean bool) {
        this.isFavorited = bool.booleanValue();
    }

    public void setIsLiked(Boolean bool) {
        this.isLiked = bool.booleanValue();
    }

    public void setLikeCount(Integer num) {
        this.likeCount = num;
    }

    public void setListOfFiles(List<ListOfFile> list) {
        this.listOfFiles = list;
    }

    public void setListOfMentions(List<ListOfMention> list) {
        this.listOfMentions = list;
    }

    public void setListOfTopics(List<ListOfTopic> list) {
        this.listOfTopics = list;
    }

    public void setPostType(String str) {
        this.postType = str;
    }

    public void setRecentComments(com.oblalin.aurora.zeus.model.feed.RecentComments recentComments2) {
        this.recentComments = recentComments2;
    }

    public void setUrl(String str) {
        this.url = str;
    }

    public Result() {
    }
}
