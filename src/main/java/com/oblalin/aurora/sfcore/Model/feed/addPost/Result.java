package com.oblalin.aurora.sfcore.Model.feed.addPost;

import com.oblalin.aurora.sfcore.Model.feed.ListOfFile;
import com.oblalin.aurora.sfcore.Model.feed.ListOfMention;
import com.oblalin.aurora.sfcore.Model.feed.ListOfTopic;
import com.oblalin.aurora.sfcore.Model.feed.Poll;
import com.oblalin.aurora.sfcore.Model.feed.getFeedData.PostedOn;
import com.oblalin.aurora.sfcore.Model.feed.reply.Link;

import java.util.List;

import k7.a_2;
import k7.c_2;

/**
 * One feed post with its permissions, counts, attachments and comments.
 */
public class Result {

    /**
     * Fully qualified because this package has its own AuthoredBy. This picks the feed package
     * type instead.
     */
    @a_2
    @c_2("authoredBy")
    private com.oblalin.aurora.sfcore.Model.feed.AuthoredBy authoredBy;
    /**
     * Primitive, so it reads 0 when never set.
     */
    @c_2("requestId")
    @a_2
    private int requestId;
    @a_2
    @c_2("body")
    private String body;
    /**
     * The can* and is* flags are primitive booleans behind Boolean accessors. Getters never return
     * null and default to false.
     */
    @a_2
    @c_2("canChangeTopics")
    private boolean canChangeTopics;
    @a_2
    @c_2("canDelete")
    private boolean canDelete;
    @a_2
    @c_2("canEdit")
    private boolean canEdit;
    @a_2
    @c_2("canFavorite")
    private boolean canFavorite;
    @a_2
    @c_2("canShare")
    private boolean canShare;
    /**
     * Boxed counts, unlike the flags. They may be null, so check before unboxing.
     */
    @a_2
    @c_2("commentCount")
    private Integer commentCount;
    @a_2
    @c_2("createdAt")
    private String createdAt;
    @a_2
    @c_2("feedElementType")
    private String feedElementType;
    @a_2
    @c_2("id")
    private String id;
    @a_2
    @c_2("isFavorited")
    private boolean isFavorited;
    @a_2
    @c_2("isLiked")
    private boolean isLiked;
    @a_2
    @c_2("likeCount")
    private Integer likeCount;
    @a_2
    @c_2("likeId")
    private String likeId;
    /**
     * The attachment lists start as null, not empty.
     */
    @a_2
    @c_2("listOfFiles")
    private List<ListOfFile> listOfFiles = null;
    @a_2
    @c_2("listOfMentions")
    private List<ListOfMention> listOfMentions = null;
    @a_2
    @c_2("listOfTopics")
    private List<ListOfTopic> listOfTopics = null;
    @a_2
    @c_2("link")
    private Link link;
    @a_2
    @c_2("poll")
    private Poll poll;
    @a_2
    @c_2("postType")
    private String postType;
    /**
     * Fully qualified to use the feed package's RecentComments, not the class of that name in this
     * package.
     */
    @a_2
    @c_2("recentComments")
    private com.oblalin.aurora.sfcore.Model.feed.RecentComments recentComments;
    @a_2
    @c_2("url")
    private String url;
    @a_2
    @c_2("postedOn")
    private PostedOn postedOn;
    private String errorCode;

    private String message;

    private int responseCode;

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

    public Boolean getCanChangeTopics() {
        return canChangeTopics;
    }

    /**
     * The Boolean is unboxed into a primitive field. Passing null throws NullPointerException, and
     * the same holds for every Boolean setter here.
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
     * Transient, so Java serialization leaves it out. It starts true on each new instance.
     */
    private transient boolean isShowMoreShowing = true;

    private transient boolean isLikeUnlikeApiCallExecuting = false;

}
