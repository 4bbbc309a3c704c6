/*
 * Gson model of one content's detail. Gson fills the annotated fields from the keys in
 * @SerializedName, building the nested image, site, author, category, RSVP, organizer, file,
 * topic, inline media and album media objects. Screens read them through the getters and change
 * some through the setters. Fields with only a getter keep exactly what was parsed. Missing keys
 * leave objects and lists null and primitives false or 0.
 */
package com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail;

import java.util.List;
import com.oblalin.aurora.sfcore.contentdetail.models.MustReadDetail;
import com.oblalin.aurora.sfcore.viewmodels.eventViewModel.EventDetailDateModel;
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.AuthoredBy;
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.Category;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The detail of one content (page, event, album or blog post) as the content screens show it.
 * eventDetailDateModel is not read from the server: the page view model computes it from the
 * event's dates and time zone and stores it here.
 */
public class Result {

    /**
     * id and contentId are two separate keys; setId and setContentId change them independently.
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * url and siteId have getters only, so they hold what Gson read.
     */
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("siteId")
    @Expose
    private String siteId;
    @SerializedName("contentId")
    @Expose
    private String contentId;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * A plain string from the server; no values are checked here.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("body")
    @Expose
    private String body;
    @SerializedName("excerpt")
    @Expose
    private String excerpt;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("imgCaption")
    @Expose
    private String imgCaption;
    /**
     * Null when the JSON has no imgLandscapeFile, so callers must check it before reading its
     * URLs.
     */
    @SerializedName("imgLandscapeFile")
    @Expose
    private ImgLandscapeFile imgLandscapeFile;
    @SerializedName("site")
    @Expose
    private Site site;
    /**
     * AuthoredBy and Category come from the zeus model package, while Site, Rsvp and the list item
     * types are this package's own.
     */
    @SerializedName("authoredBy")
    @Expose
    private AuthoredBy authoredBy;
    @SerializedName("category")
    @Expose
    private Category category;
    /**
     * This and the other time fields are kept as strings; parsing them is left to callers.
     */
    @SerializedName("publishAt")
    @Expose
    private String publishAt;
    @SerializedName("modifiedAt")
    @Expose
    private String modifiedAt;
    /**
     * A second modification time beside modifiedAt; the two are not compared or reconciled here.
     */
    @SerializedName("lastModifiedDateTimeStamp")
    @Expose
    private String lastModifiedDateTimeStamp;
    @SerializedName("startsAt")
    @Expose
    private String startsAt;
    @SerializedName("endsAt")
    @Expose
    private String endsAt;
    /**
     * Read through getAllDay(), with no setter, so only Gson sets it; a missing key reads as
     * false.
     */
    @SerializedName("isAllDay")
    @Expose
    private boolean isAllDay;
    /**
     * timezoneIso, timezoneName and timezoneOffset are three separate keys; nothing here checks
     * that they agree.
     */
    @SerializedName("timezoneIso")
    @Expose
    private String timezoneIso;
    @SerializedName("timezoneName")
    @Expose
    private String timezoneName;
    /**
     * A long whose unit is not stated here. A missing key leaves 0, which reads the same as a zero
     * offset.
     */
    @SerializedName("timezoneOffset")
    @Expose
    private long timezoneOffset;
    /**
     * location and mapUrl are independent strings; either may be null.
     */
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("mapUrl")
    @Expose
    private String mapUrl;
    /**
     * Gson builds this list as given; it stays null, not empty, when the key is missing.
     */
    @SerializedName("directions")
    @Expose
    private List<String> directions;
    /**
     * hasRsvp and rsvp arrive as separate keys. hasRsvp can be true while rsvp is null if the
     * server omits the object, so callers must check both.
     */
    @SerializedName("hasRsvp")
    @Expose
    private boolean hasRsvp;
    @SerializedName("rsvp")
    @Expose
    private Rsvp rsvp;
    /**
     * Gson builds an ArrayList here, and its ListOfOrganizer items are Serializable, so the list
     * can be passed on as a Serializable.
     */
    @SerializedName("listOfOrganizers")
    @Expose
    private List<ListOfOrganizer> listOfOrganizers;
    @SerializedName("listOfFiles")
    @Expose
    private List<ListOfFile> listOfFiles;
    /**
     * Named with its full package, sfcore.Model.feed. It has a getter only, so only Gson fills it.
     */
    @SerializedName("listOfTopics")
    @Expose
    private List<com.oblalin.aurora.sfcore.Model.feed.ListOfTopic> listOfTopics;
    /**
     * The inline image and inline video lists are each null, not empty, when their key is missing.
     */
    @SerializedName("listOfInlineImages")
    @Expose
    private List<InlineImage> listOfInlineImages;
    @SerializedName("listOfInlineVideos")
    @Expose
    private List<ListOfInlineVideo> listOfInlineVideos;
    /**
     * Holds AlbumMedia items; null when the key is absent.
     */
    @SerializedName("listOfMedia")
    @Expose
    private List<AlbumMedia> listOfMedia;
    @SerializedName("isFavorited")
    @Expose
    private boolean isFavorited;
    @SerializedName("isLiked")
    @Expose
    private boolean isLiked;
    /**
     * Kept apart from isLiked: setIsLiked leaves the count unchanged, so a local like toggle must
     * set both.
     */
    @SerializedName("likeCount")
    @Expose
    private int likeCount;
    /**
     * isMustRead, hasRead, readAt and mustReadDetails come as separate keys; hasRead and readAt
     * have getters only.
     */
    @SerializedName("isMustRead")
    @Expose
    private boolean isMustRead;
    @SerializedName("hasRead")
    @Expose
    private boolean hasRead;
    @SerializedName("readAt")
    @Expose
    private String readAt;
    @SerializedName("mustReadDetails")
    @Expose
    private MustReadDetail mustReadDetails;
    /**
     * Read through getFeedEnabled(), with no setter. postCount, by contrast, can be changed after
     * parsing through setPostCount.
     */
    @SerializedName("isFeedEnabled")
    @Expose
    private boolean isFeedEnabled;
    @SerializedName("postCount")
    @Expose
    private int postCount;
    private EventDetailDateModel eventDetailDateModel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContentId() {
        return contentId;
    }

    public String getUrl() {
        return url;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getImgCaption() {
        return imgCaption;
    }

    public void setImgCaption(String imgCaption) {
        this.imgCaption = imgCaption;
    }

    public ImgLandscapeFile getImgLandscapeFile() {
        return imgLandscapeFile;
    }

    public void setImgLandscapeFile(ImgLandscapeFile imgLandscapeFile) {
        this.imgLandscapeFile = imgLandscapeFile;
    }

    public Site getSite() {
        return site;
    }

    public void setSite(Site site) {
        this.site = site;
    }

    public AuthoredBy getAuthoredBy() {
        return authoredBy;
    }

    public void setAuthoredBy(AuthoredBy authoredBy) {
        this.authoredBy = authoredBy;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public String getPublishAt() {
        return publishAt;
    }

    public void setPublishAt(String publishAt) {
        this.publishAt = publishAt;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public String getLastModifiedDateTimeStamp() {
        return lastModifiedDateTimeStamp;
    }

    public void setLastModifiedDateTimeStamp(String lastModifiedDateTimeStamp) {
        this.lastModifiedDateTimeStamp = lastModifiedDateTimeStamp;
    }

    public String getStartsAt() {
        return startsAt;
    }

    public void setStartsAt(String startsAt) {
        this.startsAt = startsAt;
    }

    public String getEndsAt() {
        return endsAt;
    }

    public void setEndsAt(String endsAt) {
        this.endsAt = endsAt;
    }

    public boolean getAllDay() {
        return isAllDay;
    }

    public String getTimezoneIso() {
        return timezoneIso;
    }

    public void setTimezoneIso(String timezoneIso) {
        this.timezoneIso = timezoneIso;
    }

    public String getTimezoneName() {
        return timezoneName;
    }

    public void setTimezoneName(String timezoneName) {
        this.timezoneName = timezoneName;
    }

    public long getTimezoneOffset() {
        return timezoneOffset;
    }

    public void setTimezoneOffset(long timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    public void setMapUrl(String mapUrl) {
        this.mapUrl = mapUrl;
    }

    public List<String> getDirections() {
        return directions;
    }

    public void setDirections(List<String> directions) {
        this.directions = directions;
    }

    public boolean getHasRsvp() {
        return hasRsvp;
    }

    public void setHasRsvp(boolean hasRsvp) {
        this.hasRsvp = hasRsvp;
    }

    public Rsvp getRsvp() {
        return rsvp;
    }

    public void setRsvp(Rsvp rsvp) {
        this.rsvp = rsvp;
    }

    public List<ListOfOrganizer> getListOfOrganizers() {
        return listOfOrganizers;
    }

    public void setListOfOrganizers(List<ListOfOrganizer> listOfOrganizers) {
        this.listOfOrganizers = listOfOrganizers;
    }

    public List<ListOfFile> getListOfFiles() {
        return listOfFiles;
    }

    public void setListOfFiles(List<ListOfFile> listOfFiles) {
        this.listOfFiles = listOfFiles;
    }

    public List<InlineImage> getListOfInlineImages() {
        return listOfInlineImages;
    }

    public void setListOfInlineImages(List<InlineImage> listOfInlineImages) {
        this.listOfInlineImages = listOfInlineImages;
    }

    public List<ListOfInlineVideo> getListOfInlineVideos() {
        return listOfInlineVideos;
    }

    public void setListOfInlineVideos(List<ListOfInlineVideo> listOfInlineVideos) {
        this.listOfInlineVideos = listOfInlineVideos;
    }

    public List<AlbumMedia> getListOfMedia() {
        return listOfMedia;
    }

    public void setListOfMedia(List<AlbumMedia> listOfMedia) {
        this.listOfMedia = listOfMedia;
    }

    public boolean getIsFavorited() {
        return isFavorited;
    }

    public void setIsFavorited(boolean isFavorited) {
        this.isFavorited = isFavorited;
    }

    public boolean getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean getIsMustRead() {
        return isMustRead;
    }

    public void setIsMustRead(boolean isMustRead) {
        this.isMustRead = isMustRead;
    }

    public List<com.oblalin.aurora.sfcore.Model.feed.ListOfTopic> getListOfTopics() {
        return listOfTopics;
    }

    public boolean getHasRead() {
        return hasRead;
    }

    public String getReadAt() {
        return readAt;
    }

    public MustReadDetail getMustReadDetails() {
        return mustReadDetails;
    }

    public void setMustReadDetails(MustReadDetail mustReadDetails) {
        this.mustReadDetails = mustReadDetails;
    }

    public boolean getFeedEnabled() {
        return isFeedEnabled;
    }

    public int getPostCount() {
        return postCount;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    public EventDetailDateModel getEventDetailDateModel() {
        return eventDetailDateModel;
    }

    /**
     * Holds the given object itself and replaces any earlier value; passing null clears it.
     */
    public void setEventDetailDateModel(EventDetailDateModel eventDetailDateModel) {
        this.eventDetailDateModel = eventDetailDateModel;
    }
}
