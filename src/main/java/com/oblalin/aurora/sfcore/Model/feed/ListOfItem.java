/*
 * Gson model of a feed entry, and of the feed answers built around it. Fields with @SerializedName
 * take the named JSON key. The others (bodyRealText, siteId, contentId, response, responseCode,
 * result, externalLink, attachedImagesFiles, message, position and more) have no @Expose, so a
 * Gson built with excludeFieldsWithoutExposeAnnotation leaves them to the app, which fills them
 * through setters or the public fields. The screens also keep per-row state here: the transient
 * like-call and show-more flags, the listing type and the row position. getImgUrl is the only
 * derived value, and it chooses between the two image keys.
 */
package com.oblalin.aurora.sfcore.Model.feed;

import com.oblalin.aurora.sfcore.Model.Activity.Site;
import com.oblalin.aurora.sfcore.Model.feed.campaign.Campaign;
import com.oblalin.aurora.sfcore.Model.feed.getFeedData.PostedOn;
import com.oblalin.aurora.sfcore.Model.feed.reply.ExternalLink;
import com.oblalin.aurora.sfcore.Model.feed.reply.Link;
import com.oblalin.aurora.sfcore.utils.AppConstants;
import com.oblalin.aurora.sfcore.utils.FeedListingTypes;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.viewmodels.eventViewModel.EventDetailDateModel;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of sfcore's feed: a post (or an event, content or campaign share) with its author,
 * site, attachments, link preview, poll and latest comments. sfcore's own: it carries sfcore's
 * Campaign, Link, ExternalLink, ListOfTopic and EventDetailDateModel, which the sfcore feed
 * screens hand on. The same class also wraps a single post answer (result) and a list page
 * (listOfPost, nextPageToken) of the feed calls.
 */
public class ListOfItem {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("isFavorited")
    @Expose
    private boolean isFavorited;
    /**
     * The count is boxed, so a missing key leaves null rather than 0, and unboxing it without a
     * null check throws NullPointerException. likeCount behaves the same way.
     */
    @SerializedName("commentCount")
    @Expose
    private Integer commentCount;
    @SerializedName("isLiked")
    @Expose
    private boolean isLiked;
    @SerializedName("endsAt")
    @Expose
    private String endsAt;
    @SerializedName("postType")
    @Expose
    private String postType;
    @SerializedName("createdSite")
    @Expose
    private CreatedSite createdSite;
    @SerializedName("site")
    @Expose
    private Site site;
    @SerializedName("authoredBy")
    @Expose
    private AuthoredBy authoredBy;
    @SerializedName("recentComments")
    @Expose
    private RecentComments recentComments;
    @SerializedName("likeCount")
    @Expose
    private Integer likeCount;
    @SerializedName("likeId")
    @Expose
    private String likeId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("body")
    @Expose
    private String body;
    /**
     * This field has no JSON key of its own. It is set only through setBodyRealText, next to body,
     * which does have one.
     */
    private String bodyRealText;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("postedOn")
    @Expose
    private PostedOn postedOn;
    /**
     * This holds a page of entries of this same class, so a list answer nests ListOfItem objects,
     * and nextPageToken travels with it.
     */
    @SerializedName("listOfPost")
    @Expose
    private List<ListOfItem> listOfPost;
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
    @SerializedName("link")
    @Expose
    private Link link;
    private String chattergroupSiteId;
    private String externalLinkUniqueId;
    @SerializedName("startsAt")
    @Expose
    private String startsAt;
    @SerializedName("poll")
    @Expose
    private Poll poll;
    @SerializedName("isAllDay")
    @Expose
    private boolean isAllDay;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("originalPost")
    @Expose
    private OriginalPost originalPost;
    /**
     * This is a primitive, so a missing key reads as 0, unlike the boxed counts above.
     */
    @SerializedName("postCount")
    @Expose
    private int postCount;
    /**
     * The value is boxed, so null (no key) is a separate state from false.
     */
    @SerializedName("canUploadAllFileTypes")
    @Expose
    private Boolean canUploadAllFileTypes;
    /**
     * Gson builds this class through its no-argument constructor, so the initializer runs. A
     * missing key leaves "" here, but a JSON key with a null value overwrites it with null.
     */
    @SerializedName("nextPageToken")
    @Expose
    private String nextPageToken = "";
    /**
     * siteId has a getter but no setter in this class, so only deserialization or code inside this
     * class can set it.
     */
    private String siteId, contentId;
    public String response;
    /**
     * Gson neither reads nor writes transient fields, so every parsed entry starts false. The flag
     * changes only through setLikeUnlikeApiCallExecuting.
     */
    private transient boolean isLikeUnlikeApiCallExecuting = false;
    private int responseCode;
    @SerializedName("requestId")
    @Expose
    private int requestId;
    /**
     * The field is public and of the same type, so an answer that carries a single entry holds it
     * one level down. It can be read through getResult or directly.
     */
    public ListOfItem result;
    @SerializedName("campaign")
    @Expose
    private Campaign campaign;
    /**
     * The field is transient, so it is never parsed, and the initializer run by the no-argument
     * constructor makes every parsed entry start true.
     */
    private transient boolean isShowMoreShowing = true;
    @SerializedName("addressedTo")
    @Expose
    private AddressedTo addressedTo;
    private ExternalLink externalLink;
    List<AuthoredBy> userMentionedList;
    /**
     * The list starts null. setAttachedImagesFiles stores the caller's list itself, not a copy, so
     * later changes made through either reference are shared.
     */
    List<MediaFileItems> attachedImagesFiles;
    private String errorCode;
    @SerializedName("timezoneName")
    @Expose
    private String timezoneName;
    @SerializedName("timezoneIso")
    @Expose
    private String timezoneIso;
    /**
     * The offset is boxed, so it is null when the answer has no timezoneOffset key.
     */
    @SerializedName("timezoneOffset")
    @Expose
    private Long timezoneOffset;
    private EventDetailDateModel standardizedEvent;
    private EventDetailDateModel eventStandardDate;
    @SerializedName("isMultiDay")
    @Expose
    private boolean isMultiDay;
    @SerializedName("imgTHUMB720BY480URL")
    @Expose
    private String imgTHUMB720BY480URL;
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;
    private FeedListingTypes feedListingTypes;
    private String message;
    /**
     * The field is public and has no setter. It is written directly, and getPosition only reads
     * it.
     */
    public int position;
    private boolean isExternalShare;
    private List<AuthoredBy> listOfAutherCommented;

    public String getBodyRealText() {
        return bodyRealText;
    }

    public void setBodyRealText(String bodyRealText) {
        this.bodyRealText = bodyRealText;
    }

    public String getImgTHUMB720BY480URL() {
        return imgTHUMB720BY480URL;
    }

    public String getImgUrl() {
        // The method returns imgTHUMB720BY480URL when MyUtility.isValidString accepts it and it
        // does not contain AppConstants.isImageDownloadUrl. Otherwise it returns imageUrl, which
        // may itself be null. For example, a 720x480 value that contains that marker makes the
        // method return imageUrl instead.
        if(MyUtility.isValidString(imgTHUMB720BY480URL) && !imgTHUMB720BY480URL.contains(AppConstants.isImageDownloadUrl)){
            return imgTHUMB720BY480URL;
        }
        return imageUrl;
    }

    public boolean isLikeUnlikeApiCallExecuting() {
        return isLikeUnlikeApiCallExecuting;
    }

    public void setLikeUnlikeApiCallExecuting(boolean likeUnlikeApiCallExecuting) {
        isLikeUnlikeApiCallExecuting = likeUnlikeApiCallExecuting;
    }

    public String getExternalLinkUniqueId() {
        return externalLinkUniqueId;
    }

    public void setExternalLinkUniqueId(String externalLinkUniqueId) {
        this.externalLinkUniqueId = externalLinkUniqueId;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    public void setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setExternalShare(boolean externalShare) {
        isExternalShare = externalShare;
    }

    public boolean isExternalShare() {
        return isExternalShare;
    }

    public void clearAttachedFiles(){
        // setAttachedImagesFiles must have stored a non-null list first, or this throws
        // NullPointerException. Because the setter keeps the caller's reference, this also empties
        // the list the caller passed in.
        attachedImagesFiles.clear();
    }

    public void setAttachedImagesFiles(List<MediaFileItems> attachedImagesFiles) {
        this.attachedImagesFiles = attachedImagesFiles;
    }

    public List<MediaFileItems> getAttachedImagesFiles() {
        return attachedImagesFiles;
    }

    public boolean isShowMoreShowing() {
        return isShowMoreShowing;
    }

    public void setShowMoreShowing(boolean showMoreShowing) {
        isShowMoreShowing = showMoreShowing;
    }

    public FeedListingTypes getFeedListingTypes() {
        return feedListingTypes;
    }

    public void setFeedListingTypes(FeedListingTypes feedListingTypes) {
        this.feedListingTypes = feedListingTypes;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getPosition() {
        return position;
    }

    public void setEventStandardDate(EventDetailDateModel eventStandardDate) {
        this.eventStandardDate = eventStandardDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean getIsFavorited() {
        return isFavorited;
    }

    public void setIsFavorited(boolean isfavorited) {
        this.isFavorited = isfavorited;
    }

    public String getEndsAt() {
        return endsAt;
    }

    public String getPostType() {
        return postType;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    public CreatedSite getCreatedSite() {
        return createdSite;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public boolean getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public String getLikeId() {
        return likeId;
    }

    public void setLikeId(String likeId) {
        this.likeId = likeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public PostedOn getPostedOn() {
        return postedOn;
    }

    /**
     * The result is null when the answer had no listOfPost key, for example for a single-entry
     * answer that uses result instead.
     */
    public List<ListOfItem> getListOfPost() {
        return listOfPost;
    }

    public String getStartsAt() {
        return startsAt;
    }

    public Poll getPoll() {
        return poll;
    }

    public void setAuthoredBy(AuthoredBy authoredBy) {
        this.authoredBy = authoredBy;
    }

    public AuthoredBy getAuthoredBy() {
        return authoredBy;
    }

    public OriginalPost getOriginalPost() {
        return originalPost;
    }

    public Campaign getCampaign() {
        return campaign;
    }

    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    /**
     * The result is null unless it was set through setResult or the public field.
     */
    public ListOfItem getResult() {
        return result;
    }

    public void setResult(ListOfItem result) {
        this.result = result;
    }

    public RecentComments getRecentComments() {
        return recentComments;
    }

    public void setRecentComments(RecentComments recentComments) {
        this.recentComments = recentComments;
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

    public Link getLink() {
        return link;
    }

    public Site getSite() {
        return site;
    }

    public int getPostCount() {
        return postCount;
    }

    public String getSiteId() {
        return siteId;
    }

    public Boolean getCanUploadAllFileTypes() {
        return canUploadAllFileTypes;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public List<AuthoredBy> getUserMentionedList() {
        return userMentionedList;
    }

    public void setUserMentionedList(List<AuthoredBy> userMentionedList) {
        this.userMentionedList = userMentionedList;
    }

    public AddressedTo getAddressedTo() {
        return addressedTo;
    }

    /**
     * The value is false when the answer has no isAllDay key, since the field is primitive.
     */
    public boolean getIsAllDay() {
        return isAllDay;
    }

    public String getChattergroupSiteId() {
        return chattergroupSiteId;
    }

    public void setChattergroupSiteId(String chattergroupSiteId) {
        this.chattergroupSiteId = chattergroupSiteId;
    }

    public List<AuthoredBy> getListOfAutherCommented() {
        return listOfAutherCommented;
    }

    public void setListOfAutherCommented(List<AuthoredBy> listOfAutherCommented) {
        this.listOfAutherCommented = listOfAutherCommented;
    }

    public ExternalLink getExternalLink() {
        return externalLink;
    }

    public void setExternalLink(ExternalLink externalLink) {
        this.externalLink = externalLink;
    }

    public String getTimezoneName() {
        return timezoneName;
    }

    public String getTimezoneIso() {
        return timezoneIso;
    }

    /**
     * The result may be null. Unboxing it as a long without a check throws NullPointerException.
     */
    public Long getTimezoneOffset() {
        return timezoneOffset;
    }

    public void setStandardizedEvent(EventDetailDateModel standardizedEvent) {
        this.standardizedEvent = standardizedEvent;
    }

    /**
     * The value is false when the answer has no isMultiDay key.
     */
    public boolean getIsMultiDay() {
        return isMultiDay;
    }
}
