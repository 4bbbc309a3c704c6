/*
 * Gson model of one comment, built like ListOfItem but smaller. JSON-keyed fields cover the body,
 * likes, mentions, topics, links, files, author and link. Other fields are set only by the app:
 * bodyRealText, externalLink, attachedImagesFiles, highlight, externalLinkUniqueId and a transient
 * like-call flag. Unlike ListOfItem, this class owns its attachedImagesFiles list: the list starts
 * empty and the setter copies into it instead of replacing it, so clearing it never needs a null
 * check.
 */
package com.oblalin.aurora.sfcore.Model.feed;

import com.oblalin.aurora.sfcore.Model.feed.reply.ExternalLink;
import com.oblalin.aurora.sfcore.Model.feed.reply.Link;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A comment of a feed post as sfcore's feed shows it under the post (recentComments) and in the
 * reply screen, with its author, attachments and link preview (sfcore's Link and ExternalLink).
 */
public class ListOfRecentComment {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("body")
    @Expose
    private String body;
    private String bodyRealText;
    @SerializedName("postType")
    @Expose
    private String postType;
    /**
     * The value is primitive, so a missing key reads as 0.
     */
    @SerializedName("requestId")
    @Expose
    private int requestId;
    /**
     * The count is boxed, so a missing key leaves null, and unboxing it needs a null check.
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
     * This field has no JSON key. The link preview shown for the comment comes from
     * setExternalLink.
     */
    private ExternalLink externalLink = null;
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
     * The list starts empty. setAttachedImagesFiles refills this same list object and never
     * replaces it.
     */
    private List<MediaFileItems> attachedImagesFiles = new ArrayList<>();
    /**
     * Gson skips transient fields, so every parsed comment starts false. Only the setter changes
     * the flag.
     */
    private transient boolean isLikeUnlikeApiCallExecuting = false;
    private boolean highlight;
    private String externalLinkUniqueId;

    public ExternalLink getExternalLink() {
        return externalLink;
    }

    public void setExternalLink(final ExternalLink externalLink) {
        this.externalLink = externalLink;
    }

    public List<MediaFileItems> getAttachedImagesFiles() {
        return attachedImagesFiles;
    }

    public void setAttachedImagesFiles(List<MediaFileItems> attachedImagesFiles) {
        // The input is copied first, so passing this object's own list back from
        // getAttachedImagesFiles keeps its items. Without the copy, clear would empty the source
        // before addAll runs. A null input gives an empty list.
        List<MediaFileItems> items = attachedImagesFiles == null
                ? new ArrayList<MediaFileItems>() : new ArrayList<>(attachedImagesFiles);
        // The method clears and refills rather than reassigning, so any code still holding the
        // list from getAttachedImagesFiles sees the new items.
        this.attachedImagesFiles.clear();
        this.attachedImagesFiles.addAll(items);
    }

    public boolean isLikeUnlikeApiCallExecuting() {
        return isLikeUnlikeApiCallExecuting;
    }

    public void setLikeUnlikeApiCallExecuting(boolean likeUnlikeApiCallExecuting) {
        isLikeUnlikeApiCallExecuting = likeUnlikeApiCallExecuting;
    }

    /**
     * The value is false for a newly parsed comment, since this field has no JSON key.
     */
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

    /**
     * There is no setter, so link comes only from the "link" key when the comment is parsed.
     */
    public Link getLink() {
        return link;
    }
}
