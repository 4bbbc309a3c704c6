/*
 * Holds one feed element as Gson maps it from JSON, plus client-side state attached after parsing.
 * The type nests recursively: listOfPost, item and result each hold further ListOfItem instances,
 * so one parsed response can carry an item whose result, item or listOfPost holds more items of
 * the same shape. Gson fills annotated fields directly rather than through the setters, so setters
 * named differently from their getters (setAllDay against getIsAllDay) do not affect parsing.
 * Apart from getImgUrl and clearAttachedFiles, each method reads or writes a single field.
 */
package com.oblalin.aurora.zeus.model.feed;

import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy;
import com.oblalin.aurora.sfcore.Model.feed.CreatedSite;
import com.oblalin.aurora.sfcore.Model.feed.AddressedTo;
import com.oblalin.aurora.sfcore.Model.feed.ListOfMention;
import com.oblalin.aurora.sfcore.Model.feed.ListOfFile;
import com.oblalin.aurora.sfcore.Model.feed.Poll;
import com.oblalin.aurora.sfcore.Model.feed.OriginalPost;
import com.oblalin.aurora.sfcore.Model.feed.MediaFileItems;

import android.text.Spannable;

import com.oblalin.aurora.sfcore.Model.Activity.Site;
import com.oblalin.aurora.zeus.model.feed.campaign.Campaign;
import com.oblalin.aurora.zeus.model.feed.campaign.Metadata;
import com.oblalin.aurora.sfcore.Model.feed.getFeedData.PostedOn;
import com.oblalin.aurora.zeus.model.feed.reply.ExternalLink;
import com.oblalin.aurora.zeus.model.feed.reply.Link;
import com.oblalin.aurora.sfcore.utils.AppConstants;
import com.oblalin.aurora.sfcore.utils.FeedListingTypes;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.zeus.viewmodels.eventViewModel.EventDetailDateModel;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * There is no explicit constructor, so Gson runs the implicit no-argument one, and field
 * initializers such as isShowMoreShowing = true hold for parsed instances as well as for ones
 * built in code.
 */
public class ListOfItem  {

    //feed
    @SerializedName("id")
    @Expose
    private String id;

    /**
     * Primitive flags like this one read false when the JSON omits the key, so a missing
     * permission and a denied one cannot be told apart here.
     */
    @SerializedName("canFavorite")
    @Expose
    private boolean canFavorite;

    @SerializedName("isFavorited")
    @Expose
    private boolean isFavorited;

    @SerializedName("canDelete")
    @Expose
    private boolean canDelete;

    @SerializedName("canEdit")
    @Expose
    private boolean canEdit;

    @SerializedName("canShare")
    @Expose
    private boolean canShare;

    /**
     * Boxed Integer, so it stays null when the key is absent, and unboxing it without a null check
     * throws NullPointerException.
     */
    @SerializedName("commentCount")
    @Expose
    private Integer commentCount;

    @SerializedName("isLiked")
    @Expose
    private boolean isLiked;

    /**
     * endsAt, startsAt and createdAt stay raw strings; nothing in this class parses or checks
     * their format.
     */
    @SerializedName("endsAt")
    @Expose
    private String endsAt;

    @SerializedName("postType")
    @Expose
    private String postType;
    //

    //CreatedSite
    @SerializedName("createdSite")
    @Expose
    private CreatedSite createdSite;

    /**
     * site and createdSite come from separate JSON keys, and this class never copies one into the
     * other.
     */
    @SerializedName("site")
    @Expose
    private Site site;

    @SerializedName("authoredBy")
    @Expose
    private AuthoredBy authoredBy;

    //RecentComments
    @SerializedName("recentComments")
    @Expose
    private RecentComments recentComments;

    /**
     * Boxed like commentCount, so it is null when absent; postCount further down is a primitive
     * int and reads 0 instead.
     */
    @SerializedName("likeCount")
    @Expose
    private Integer likeCount;

    @SerializedName("likeId")
    @Expose
    private String likeId;
    @SerializedName("feedElementType")
    @Expose
    private String feedElementType;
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
     * Has no JSON annotation; body and bodyRealText are independent, and this class never derives
     * one from the other.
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
     * Elements are of this same type, so a post can contain posts to any depth, each with its own
     * flags and counts.
     */
    @SerializedName("listOfPost")
    @Expose
    private List<ListOfItem> listOfPost;

    /**
     * Explicitly null, and because the no-argument constructor runs, this list and the three after
     * it stay null when their keys are absent; check for null before iterating.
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

    @SerializedName("link")
    @Expose
    private Link link;

    /**
     * chattergroupSiteId and externalLinkUniqueId carry no JSON annotations and change here only
     * through their setters.
     */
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
     * Primitive int, so an absent key yields 0 rather than null.
     */
    @SerializedName("postCount")
    @Expose
    private int postCount;

    /**
     * Transient, so Gson skips it by default in both directions and a parsed item keeps its
     * initializer value until setNextPageToken runs.
     */
    private transient String nextPageToken = "";
    /**
     * siteId and contentId have no JSON annotations and change here only through their setters.
     */
    private String siteId, contentId;
    /**
     * Public field with a getter and setter as well; both routes reach the same field, so a write
     * through either is seen by the other.
     */
    public String response;
    private transient boolean isLikeUnlikeApiCallExecuting = false;
    /**
     * responseCode has no annotation, unlike requestId next to it, which maps the requestId key.
     */
    private int responseCode;
    @SerializedName("requestId")
    @Expose
    private int requestId;

    /**
     * Public nested ListOfItem, also reachable through getResult and setResult.
     */
    public ListOfItem result;
    /**
     * There is a getter but no setter for metadata, so within this class only Gson fills it, from
     * the metadata key.
     */
    @SerializedName("metadata")
    @Expose
    private Metadata metadata;

    @SerializedName("campaign")
    @Expose
    private Campaign campaign;

    /**
     * Transient and initialized to true; since the no-argument constructor runs, every parsed item
     * starts with true until setShowMoreShowing changes it.
     */
    private transient boolean isShowMoreShowing = true;

    @SerializedName("addressedTo")
    @Expose
    private AddressedTo addressedTo;

    private ExternalLink externalLink;

    /**
     * Package-private with no initializer, so it is null until setUserMentionedList assigns it.
     */
    List<AuthoredBy> userMentionedList;


    /**
     * Package-private and starts null; it holds whatever list reference setAttachedImagesFiles was
     * given.
     */
    List<MediaFileItems> attachedImagesFiles;

    public String getBodyRealText() {
        return bodyRealText;
    }

    public void setBodyRealText(String bodyRealText) {
        this.bodyRealText = bodyRealText;
    }

    private String errorCode;

    @SerializedName("timezoneName")
    @Expose
    private String timezoneName;
    @SerializedName("timezoneIso")
    @Expose
    private String timezoneIso;
    /**
     * Boxed Long, so it is null when the key is absent; unboxing it for arithmetic without a check
     * throws.
     */
    @SerializedName("timezoneOffset")
    @Expose
    private Long timezoneOffset;
    /**
     * standardizedEvent and eventStandardDate are separate fields with separate accessors; setting
     * one leaves the other unchanged.
     */
    private EventDetailDateModel standardizedEvent;
    private EventDetailDateModel eventStandardDate;
    @SerializedName("isMultiDay")
    @Expose
    private boolean isMultiDay;

    private Spannable spannableText;
    private String autherNameListForGrouping;

    /**
     * Returns the stored thumbnail as is; the fallback to imageUrl happens only in getImgUrl.
     */
    public String getImgTHUMB720BY480URL() {
        return imgTHUMB720BY480URL;
    }

    public void setImgTHUMB720BY480URL(String imgTHUMB720BY480URL) {
        this.imgTHUMB720BY480URL = imgTHUMB720BY480URL;
    }

    @SerializedName("imgTHUMB720BY480URL")
    @Expose
    private String imgTHUMB720BY480URL;

    /**
     * No getter returns imageUrl directly; it is read only as the fallback inside getImgUrl.
     */
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Returns the thumbnail when MyUtility.isValidString accepts it and it lacks the
     * AppConstants.isImageDownloadUrl substring, otherwise imageUrl, which may itself be null. The
     * && short-circuits, so contains runs only on a thumbnail that passed the validity check.
     * Example: a valid thumbnail without the substring is returned; one that contains it yields
     * imageUrl instead.
     */
    public String getImgUrl() {
        // Prefer the thumbnail unless it is a download link
        if(MyUtility.isValidString(imgTHUMB720BY480URL) && !imgTHUMB720BY480URL.contains(AppConstants.isImageDownloadUrl)){
            return imgTHUMB720BY480URL;
        }
        return imageUrl;
    }

    private FeedListingTypes feedListingTypes;

    private String message;
    /**
     * Public int, also exposed through getPosition and setPosition; it is 0 until assigned.
     */
    public int position;
    /**
     * Maps the item key to another ListOfItem, one more level of the recursive nesting.
     */
    @SerializedName("item")
    @Expose
    private ListOfItem item;


    @SerializedName("canChangeTopics")
    @Expose
    private boolean canChangeTopics;


    /**
     * shareExtensionBoolean and isExternalShare are separate flags; neither setter touches the
     * other.
     */
    private boolean shareExtensionBoolean;

    public void setShareExtensionBoolean(boolean shareExtensionBoolean) {
        this.shareExtensionBoolean = shareExtensionBoolean;
    }

    private boolean isExternalShare;

    /**
     * Backed by a transient field, so Gson skips it and a parsed item reads false until
     * setLikeUnlikeApiCallExecuting(true) is called.
     */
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

    public boolean isShareExtensionBoolean() {
        return shareExtensionBoolean;
    }

    public void setExternalShare(boolean externalShare) {
        isExternalShare = externalShare;
    }

    public boolean isExternalShare() {
        return isExternalShare;
    }
    /**
     * Requires a prior setAttachedImagesFiles with a non-null, mutable list, because the field has
     * no initializer; it empties that same list object, so the list the caller passed in is
     * emptied too.
     */
    public void clearAttachedFiles(){
        attachedImagesFiles.clear();
    }
    /**
     * Stores the reference itself, so later changes to the caller's list show here and
     * clearAttachedFiles empties it.
     */
    public void setAttachedImagesFiles(List<MediaFileItems> attachedImagesFiles) {
        this.attachedImagesFiles = attachedImagesFiles;
    }

    /**
     * Returns the live list or null; edits made through it change this item.
     */
    public List<MediaFileItems> getAttachedImagesFiles() {
        return attachedImagesFiles;
    }

    public boolean getCanChangeTopics() {
        return canChangeTopics;
    }

    public void setCanChangeTopics(boolean canChangeTopics) {
        this.canChangeTopics = canChangeTopics;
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

    public void setPosition(int position) {
        this.position = position;
    }
    public ListOfItem getItem() {
        return item;
    }

    public void setItem(ListOfItem itemDetails) {
        this.item = itemDetails;
    }

    public EventDetailDateModel getEventStandardDate() {
        return eventStandardDate;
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

    public boolean getCanFavorite() {
        return canFavorite;
    }

    public void setCanFavorite(boolean canFavorite) {
        this.canFavorite = canFavorite;
    }

    public boolean getIsFavorited() {
        return isFavorited;
    }

    public void setIsFavorited(boolean isfavorited) {
        this.isFavorited = isfavorited;
    }

    public boolean getCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public boolean getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public String getEndsAt() {
        return endsAt;
    }

    public void setEndsAt(String endsAt) {
        this.endsAt = endsAt;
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

    public void setCreatedSite(CreatedSite createdSite) {
        this.createdSite = createdSite;
    }

    public Integer getCommentCount() {
        return commentCount;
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

    public String getFeedElementType() {
        return feedElementType;
    }

    public void setFeedElementType(String feedElementType) {
        this.feedElementType = feedElementType;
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

    public void setDescription(String description) {
        this.description = description;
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

    public void setPostedOn(PostedOn postedOn) {
        this.postedOn = postedOn;
    }

    /**
     * Returns the stored list itself, not a copy; it is null when the JSON had no listOfPost key
     * and no setter ran.
     */
    public List<ListOfItem> getListOfPost() {
        return listOfPost;
    }

    public void setListOfPost(List<ListOfItem> listOfPost) {
        this.listOfPost = listOfPost;
    }

    public String getStartsAt() {
        return startsAt;
    }

    public void setStartsAt(String startsAt) {
        this.startsAt = startsAt;
    }

    public Poll getPoll() {
        return poll;
    }

    public void setPoll(Poll poll) {
        this.poll = poll;
    }

    public boolean getCanShare() {
        return canShare;
    }

    public void setCanShare(boolean canShare) {
        this.canShare = canShare;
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

    public void setOriginalPost(OriginalPost originalPost) {
        this.originalPost = originalPost;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public Campaign getCampaign() {
        return campaign;
    }

    public void setCampaign(Campaign campaign) {
        this.campaign = campaign;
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

    /**
     * Returns the stored list itself, which stays null when listOfMentions was absent from the
     * JSON.
     */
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

    public void setLink(Link link) {
        this.link = link;
    }

    public Site getSite() {
        return site;
    }

    public void setSite(Site site) {
        this.site = site;
    }

    public int getPostCount() {
        return postCount;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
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

    public void setAddressedTo(AddressedTo addressedTo) {
        this.addressedTo = addressedTo;
    }

    public boolean getIsAllDay() {
        return isAllDay;
    }

    /**
     * This is the setter for the value getIsAllDay returns; the names differ, so search for
     * setAllDay rather than setIsAllDay.
     */
    public void setAllDay(boolean allDay) {
        isAllDay = allDay;
    }

    public String getChattergroupSiteId() {
        return chattergroupSiteId;
    }

    public void setChattergroupSiteId(String chattergroupSiteId) {
        this.chattergroupSiteId = chattergroupSiteId;
    }

    /**
     * Declared among the accessors with no JSON annotation; null until setListOfAutherCommented
     * runs.
     */
    private List<AuthoredBy> listOfAutherCommented;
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

    public void setTimezoneName(String timezoneName) {
        this.timezoneName = timezoneName;
    }

    public String getTimezoneIso() {
        return timezoneIso;
    }

    public void setTimezoneIso(String timezoneIso) {
        this.timezoneIso = timezoneIso;
    }

    public Long getTimezoneOffset() {
        return timezoneOffset;
    }

    public void setTimezoneOffset(Long timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
    }

    public EventDetailDateModel getStandardizedEvent() {
        return standardizedEvent;
    }

    public void setStandardizedEvent(EventDetailDateModel standardizedEvent) {
        this.standardizedEvent = standardizedEvent;
    }

    public boolean getIsMultiDay() {
        return isMultiDay;
    }

    /**
     * This is the setter for the value getIsMultiDay returns.
     */
    public void setMultiDay(boolean multiDay) {
        isMultiDay = multiDay;
    }

    /**
     * The model only stores this Spannable; it keeps no link to body or bodyRealText, so changing
     * either leaves it as it was.
     */
    public Spannable getSpannableText() {
        return spannableText;
    }

    public void setSpannableText(Spannable spannableText) {
        this.spannableText = spannableText;
    }

    /**
     * A stored string only; nothing in this class builds it from listOfAutherCommented or
     * authoredBy.
     */
    public String getAutherNameListForGrouping() {
        return autherNameListForGrouping;
    }

    public void setAutherNameListForGrouping(String autherNameListForGrouping) {
        this.autherNameListForGrouping = autherNameListForGrouping;
    }
}
