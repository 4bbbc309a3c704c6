/*
 * Holds one comment as Gson maps it: body, author, like state, mentions, topics, links and files,
 * plus a few client-only flags. Most accessors read or write a single field. The exception is
 * attachedImagesFiles, whose setter refills a list the object owns instead of storing the caller's
 * list, so that list object keeps one identity for the comment's whole life within this class.
 */
package com.oblalin.aurora.zeus.model.feed;

import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy;
import com.oblalin.aurora.sfcore.Model.feed.ListOfMention;
import com.oblalin.aurora.sfcore.Model.feed.ListOfFile;
import com.oblalin.aurora.sfcore.Model.feed.MediaFileItems;

import com.oblalin.aurora.zeus.model.feed.reply.ExternalLink;
import com.oblalin.aurora.zeus.model.feed.reply.Link;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Comment model. Unlike ListOfItem, attachedImagesFiles here starts as an empty list.
 */
public class ListOfRecentComment {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("body")
    @Expose
    private String body;
    /**
     * Has no JSON annotation; it is kept apart from body, and neither setter updates the other.
     */
    private String bodyRealText;

    @SerializedName("postType")
    @Expose
    private String postType;

    @SerializedName("requestId")
    @Expose
    private int requestId;

    /**
     * Boxed Integer, so it is null when the key is absent; check for null before unboxing.
     */
    @SerializedName("likeCount")
    @Expose
    private Integer likeCount;

    @SerializedName("isLiked")
    @Expose
    private boolean isLiked;

    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("likeId")
    @Expose
    private String likeId;

    /**
     * No JSON annotation; null until setExternalLink assigns it.
     */
    private ExternalLink externalLink = null;

    public ExternalLink getExternalLink() {
        return externalLink;
    }

    public void setExternalLink(final ExternalLink externalLink) {
        this.externalLink = externalLink;
    }

    /**
     * This list and the three after it start null and stay null when their keys are missing; their
     * getters return the stored list itself.
     */
    @SerializedName("listOfMentions")
    @Expose
    private List<ListOfMention> listOfMentions = null;

    @SerializedName("listOfTopics")
    @Expose
    private List<ListOfTopic> listOfTopics = null;

    @SerializedName("listOfLinks")
    @Expose
    private List<String> listOfLinks = null;

    @SerializedName("listOfFiles")
    @Expose
    private List<ListOfFile> listOfFiles = null;

    @SerializedName("authoredBy")
    @Expose
    private AuthoredBy authoredBy;

    @SerializedName("link")
    @Expose
    private Link link;

    /**
     * Primitive, so canEdit and canDelete read false when the JSON omits them.
     */
    @SerializedName("canEdit")
    @Expose
    private boolean canEdit;
    @SerializedName("canDelete")
    @Expose
    private boolean canDelete;

    public boolean getCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    /**
     * Returns the owned list itself, not a copy, so edits made through the result change this
     * comment.
     */
    public List<MediaFileItems> getAttachedImagesFiles() {
        return attachedImagesFiles;
    }

    /**
     * Replaces the items; a null argument clears them. Elements are copied into the internal
     * list, so later changes to the passed list do not show here.
     */
    public void setAttachedImagesFiles(List<MediaFileItems> attachedImagesFiles) {
        // The argument is copied before clearing because a caller may pass back the very list from
        // getAttachedImagesFiles; clearing first would empty that source, and addAll would then
        // add nothing.
        List<MediaFileItems> items = attachedImagesFiles == null
                ? new ArrayList<MediaFileItems>() : new ArrayList<>(attachedImagesFiles);
        this.attachedImagesFiles.clear();
        this.attachedImagesFiles.addAll(items);
    }

    /**
     * Within this class only this initializer assigns the field; the setter changes its contents
     * in place, so references obtained earlier from the getter stay current.
     */
    private List<MediaFileItems> attachedImagesFiles = new ArrayList<>();

    public boolean getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    /**
     * Transient, so Gson skips it by default and each parsed comment starts with false.
     */
    private transient boolean isLikeUnlikeApiCallExecuting = false;

    public boolean isLikeUnlikeApiCallExecuting() {
        return isLikeUnlikeApiCallExecuting;
    }

    public void setLikeUnlikeApiCallExecuting(boolean likeUnlikeApiCallExecuting) {
        isLikeUnlikeApiCallExecuting = likeUnlikeApiCallExecuting;
    }

    /**
     * highlight has no JSON annotation; only setHighlight changes it here.
     */
    private boolean highlight;

    private String externalLinkUniqueId;

    public boolean getHighlight() {
        return highlight;
    }

    public void setHighlight(boolean highlight) {
        this.highlight = highlight;
    }
    public String getExternalLinkUniqueId() {
        return externalLinkUniqueId;
    }

    public void setExternalLinkUniqueId(String externalLinkUniqueId) {
        this.externalLinkUniqueId = externalLinkUniqueId;
    }
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getBodyRealText() {
        return bodyRealText;
    }

    public void setBodyRealText(String bodyRealText) {
        this.bodyRealText = bodyRealText;
    }

    public String getPostType() {
        return postType;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public boolean getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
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

    public List<String> getListOfLinks() {
        return listOfLinks;
    }

    public void setListOfLinks(List<String> listOfLinks) {
        this.listOfLinks = listOfLinks;
    }

    public List<ListOfFile> getListOfFiles() {
        return listOfFiles;
    }

    public void setListOfFiles(List<ListOfFile> listOfFiles) {
        this.listOfFiles = listOfFiles;
    }

    public AuthoredBy getAuthoredBy() {
        return authoredBy;
    }

    public void setAuthoredBy(AuthoredBy authoredBy) {
        this.authoredBy = authoredBy;
    }

    public String getLikeId() {
        return likeId;
    }

    public void setLikeId(String likeId) {
        this.likeId = likeId;
    }

    public Link getLink() {
        return link;
    }

    public void setLink(Link link) {
        this.link = link;
    }

    /**
     * Gson uses this no-argument constructor, so the initializers above, such as the empty
     * attachedImagesFiles list, also apply to parsed comments.
     */
    public ListOfRecentComment() {

    }
}
