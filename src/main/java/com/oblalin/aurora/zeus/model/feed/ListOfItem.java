package com.oblalin.aurora.zeus.model.feed;

import android.text.Spannable;

import com.oblalin.aurora.zeus.model.Activity.Site;
import com.oblalin.aurora.zeus.model.feed.campaign.Campaign;
import com.oblalin.aurora.zeus.model.feed.campaign.Metadata;
import com.oblalin.aurora.zeus.model.feed.getFeedData.PostedOn;
import com.oblalin.aurora.zeus.model.feed.reply.ExternalLink;
import com.oblalin.aurora.zeus.model.feed.reply.Link;
import com.oblalin.aurora.zeus.utils.AppConstants;
import com.oblalin.aurora.zeus.utils.FeedListingTypes;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.viewmodels.eventViewModel.EventDetailDateModel;

import java.util.List;

import k7.a_2;
import k7.c_2;

/**
 * Feed entry model that nests instances of itself through listOfPost, item and result, so one
 * object can hold a tree of entries. Getters return the stored references without copying or
 * null-checking them.
 */
public class ListOfItem  {

    //feed
    @c_2("id")
    @a_2
    private String id;

    @c_2("canFavorite")
    @a_2
    private boolean canFavorite;

    @c_2("isFavorited")
    @a_2
    private boolean isFavorited;

    @c_2("canDelete")
    @a_2
    private boolean canDelete;

    @c_2("canEdit")
    @a_2
    private boolean canEdit;

    @c_2("canShare")
    @a_2
    private boolean canShare;

    /**
     * Boxed, so it stays null until set, and unboxing it into an int throws NullPointerException.
     * likeCount and timezoneOffset behave the same way.
     */
    @c_2("commentCount")
    @a_2
    private Integer commentCount;

    @c_2("isLiked")
    @a_2
    private boolean isLiked;

    @c_2("endsAt")
    @a_2
    private String endsAt;

    @c_2("postType")
    @a_2
    private String postType;
    //

    //CreatedSite
    @c_2("createdSite")
    @a_2
    private CreatedSite createdSite;

    @c_2("site")
    @a_2
    private Site site;

    @c_2("authoredBy")
    @a_2
    private AuthoredBy authoredBy;

    //RecentComments
    @c_2("recentComments")
    @a_2
    private RecentComments recentComments;

    @c_2("likeCount")
    @a_2
    private Integer likeCount;

    @c_2("likeId")
    @a_2
    private String likeId;
    @c_2("feedElementType")
    @a_2
    private String feedElementType;
    @c_2("title")
    @a_2
    private String title;

    @c_2("description")
    @a_2
    private String description;

    @c_2("body")
    @a_2
    private String body;

    /**
     * Kept separate from body; setting either one never updates the other.
     */
    private String bodyRealText;

    @c_2("url")
    @a_2
    private String url;

    @c_2("name")
    @a_2
    private String name;
    @c_2("type")
    @a_2
    private String type;
    @c_2("postedOn")
    @a_2
    private PostedOn postedOn;

    /**
     * Holds nested instances of this same class, so an entry can carry child entries.
     */
    @c_2("listOfPost")
    @a_2
    private List<ListOfItem> listOfPost;

    /**
     * The explicit null is the same as the Java default. These lists and their siblings need a
     * null check before iterating.
     */
    @c_2("listOfMentions")
    @a_2
    private List<ListOfMention> listOfMentions = null;

    @c_2("listOfTopics")
    @a_2
    private List<ListOfTopic> listOfTopics = null;

    @c_2("listOfLinks")
    @a_2
    private List<String> listOfLinks = null;

    @c_2("listOfFiles")
    @a_2
    private List<ListOfFile> listOfFiles = null;

    @c_2("link")
    @a_2
    private Link link;

    private String chattergroupSiteId;

    private String externalLinkUniqueId;

    @c_2("startsAt")
    @a_2
    private String startsAt;
    @c_2("poll")
    @a_2
    private Poll poll;

    @c_2("isAllDay")
    @a_2
    private boolean isAllDay;

    @c_2("createdAt")
    @a_2
    private String createdAt;

    @c_2("originalPost")
    @a_2
    private OriginalPost originalPost;

    /**
     * Primitive, so it reads 0 rather than null until set; requestId works the same way.
     */
    @c_2("postCount")
    @a_2
    private int postCount;

    /**
     * Transient, so Java serialization skips it. It starts as an empty string, not null.
     */
    private transient String nextPageToken = "";
    private String siteId, contentId;
    /**
     * Public, like result and position, so callers can write it directly and bypass the setter.
     */
    public String response;
    /**
     * Transient and starts false; inside this class it changes only through
     * setLikeUnlikeApiCallExecuting.
     */
    private transient boolean isLikeUnlikeApiCallExecuting = false;
    private int responseCode;
    @c_2("requestId")
    @a_2
    private int requestId;

    /**
     * Self-typed, like item, so one entry can wrap another ListOfItem.
     */
    public ListOfItem result;
    @c_2("metadata")
    @a_2
    private Metadata metadata;

    @c_2("campaign")
    @a_2
    private Campaign campaign;

    /**
     * Transient and starts true, unlike the other flags here, which start false.
     */
    private transient boolean isShowMoreShowing = true;

    @c_2("addressedTo")
    @a_2
    private AddressedTo addressedTo;

    private ExternalLink externalLink;

    /**
     * Package-private with no initializer, so it starts null; attachedImagesFiles below is the
     * same.
     */
    List<AuthoredBy> userMentionedList;


    List<MediaFileItems> attachedImagesFiles;

    public String getBodyRealText() {
        return bodyRealText;
    }

    public void setBodyRealText(String bodyRealText) {
        this.bodyRealText = bodyRealText;
    }

    private String errorCode;

    @c_2("timezoneName")
    @a_2
    private String timezoneName;
    @c_2("timezoneIso")
    @a_2
    private String timezoneIso;
    /**
     * Boxed Long, so it can be null; check it before using it in arithmetic.
     */
    @c_2("timezoneOffset")
    @a_2
    private Long timezoneOffset;
    /**
     * standardizedEvent and eventStandardDate are separate fields of the same type. Each has its
     * own setter, and neither fills the other.
     */
    private EventDetailDateModel standardizedEvent;
    private EventDetailDateModel eventStandardDate;
    @c_2("isMultiDay")
    @a_2
    private boolean isMultiDay;

    /**
     * Stored by reference; a Spannable can still gain or lose spans after it is set, and this item
     * sees those changes.
     */
    private Spannable spannableText;
    private String autherNameListForGrouping;

    /**
     * This getter and the setter below come before the field they use; Java allows that because
     * field access does not depend on declaration order.
     */
    public String getImgTHUMB720BY480URL() {
        return imgTHUMB720BY480URL;
    }

    public void setImgTHUMB720BY480URL(String imgTHUMB720BY480URL) {
        this.imgTHUMB720BY480URL = imgTHUMB720BY480URL;
    }

    @c_2("imgTHUMB720BY480URL")
    @a_2
    private String imgTHUMB720BY480URL;

    @c_2("imageUrl")
    @a_2
    private String imageUrl;

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Falls back to imageUrl without checking it, so the result is null or empty when both URLs
     * are missing. For example, a thumbnail containing the download marker returns imageUrl even
     * if imageUrl is null.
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
     * Public, so both setPosition and direct writes change it.
     */
    public int position;
    @c_2("item")
    @a_2
    private ListOfItem item;


    @c_2("canChangeTopics")
    @a_2
    private boolean canChangeTopics;


    private boolean shareExtensionBoolean;

    public void setShareExtensionBoolean(boolean shareExtensionBoolean) {
        this.shareExtensionBoolean = shareExtensionBoolean;
    }

    private boolean isExternalShare;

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
     * The list starts null, so this throws NullPointerException until setAttachedImagesFiles has
     * supplied a list. The setter keeps the caller's reference, so this also empties the caller's
     * list.
     */
    public void clearAttachedFiles(){
        attachedImagesFiles.clear();
    }
    /**
     * Stores the passed list itself rather than a copy, so later changes the caller makes to that
     * list show up here.
     */
    public void setAttachedImagesFiles(List<MediaFileItems> attachedImagesFiles) {
        this.attachedImagesFiles = attachedImagesFiles;
    }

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

    /**
     * The argument is stored as item without a copy.
     */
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

    /**
     * metadata has no setter in this class.
     */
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
     * Setter named setAllDay pairs with getIsAllDay; setMultiDay pairs with getIsMultiDay in the
     * same way.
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

    public void setMultiDay(boolean multiDay) {
        isMultiDay = multiDay;
    }

    public Spannable getSpannableText() {
        return spannableText;
    }

    public void setSpannableText(Spannable spannableText) {
        this.spannableText = spannableText;
    }

    public String getAutherNameListForGrouping() {
        return autherNameListForGrouping;
    }

    public void setAutherNameListForGrouping(String autherNameListForGrouping) {
        this.autherNameListForGrouping = autherNameListForGrouping;
    }
}
