/*
 * Holds one campaign or content item decoded by Gson: identity, category, status, title and text
 * variants, date strings and timezone data, images, embedded-link metadata, author and editor
 * objects, audience, site and networks. Gson fills the fields directly from the keys named in
 * @SerializedName, while the setters add small rules. The setters for id, the five date strings,
 * status, siteId, title and type store an empty string in place of null. Six of the seven
 * primitive boolean flags take their setter argument as Boolean, which must not be null.
 * Everything else is a plain get and set of one field.
 */
package com.oblalin.aurora.sfcore.Model.feed.campaign;

import com.oblalin.aurora.sfcore.Model.Activity.Carousal_new.AuthoredBy;
import com.oblalin.aurora.zeus.model.Activity.Category;
import com.oblalin.aurora.sfcore.Model.Activity.Carousal_new.CreatedBy;
import com.oblalin.aurora.sfcore.Model.Activity.Carousal_new.EditedBy;
import com.oblalin.aurora.sfcore.Model.Activity.Carousal_new.ImgFile;
import com.oblalin.aurora.sfcore.Model.Activity.Carousal_new.Networks;
import com.oblalin.aurora.sfcore.Model.Activity.Carousal_new.Site;
import com.oblalin.aurora.sfcore.Model.Activity.Carousal_new.TopAlbumImages;
import com.oblalin.aurora.sfcore.Model.Activity.Carousal_new.UsefulContent;
import com.oblalin.aurora.sfcore.Model.SocialCampaign.Audience;
import com.oblalin.aurora.sfcore.Model.feed.reply.ExternalLink;
import com.oblalin.aurora.sfcore.viewmodels.eventViewModel.EventDetailDateModel;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Campaign {
    /**
     * The only field initialized to a non-null value, so a freshly created instance already has an
     * empty id before any JSON is applied.
     */
    @Expose
    @SerializedName("id")
    private String id = "";

    /**
     * Category comes from the zeus model package, unlike the sibling types imported from the
     * sfcore Carousal_new package.
     */
    @Expose
    @SerializedName("category")
    private Category category;

    @Expose
    @SerializedName("endsAt")
    private String endsAt;

    /**
     * A boxed Boolean, so null means the key was absent. It is read and written by two accessor
     * pairs, getActive/setActive and getIsActive/setIsActive, which are interchangeable.
     */
    @Expose
    @SerializedName("isActive")
    private Boolean isActive;

    /**
     * isMustRead and hasRead are read through getIsMustRead and getHasRead, while their setters
     * sit near the end of the class.
     */
    @Expose
    @SerializedName("isMustRead")
    private boolean isMustRead;

    @Expose
    @SerializedName("hasRead")
    private boolean hasRead;

    @Expose
    @SerializedName("publishAt")
    private String publishAt;


    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("siteId")
    private String siteId;

    @Expose
    @SerializedName("title")
    private String title;

    /**
     * description, excerpt, defaultDescription and html are separate text variants that pass
     * through unchanged; their setters keep null as null.
     */
    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("excerpt")
    private String excerpt;

    @Expose
    @SerializedName("defaultDescription")
    private String defaultDescription;

    @Expose
    @SerializedName("html")
    private String html;

    @Expose
    @SerializedName("createdAt")
    private String createdAt;

    @Expose
    @SerializedName("modifiedAt")
    private String modifiedAt;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("summary")
    private String summary;

    @Expose
    @SerializedName("editUrl")
    private String editUrl;

    @Expose
    @SerializedName("img")
    private String img;
    @Expose
    @SerializedName("imgLandscape")
    private String imgLandscape;

    /**
     * isAllDay and isMultiDay are primitive, so they read false when the key is absent.
     */
    @Expose
    @SerializedName("isAllDay")
    private boolean isAllDay;

    @Expose
    @SerializedName("isMultiDay")
    private boolean isMultiDay;

    /**
     * Boxed like isActive, and likewise exposed through two equivalent accessor pairs:
     * getInHomeCarousel/setInHomeCarousel and getIsInHomeCarousel/setIsInHomeCarousel.
     */
    @Expose
    @SerializedName("isInHomeCarousel")
    private Boolean isInHomeCarousel;

    @Expose
    @SerializedName("isPromoted")
    private boolean isPromoted;

    @Expose
    @SerializedName("isPublished")
    private boolean isPublished;

    /**
     * timezoneIso and timezoneName are plain strings stored alongside the numeric timezoneOffset;
     * the class does not check that the three agree.
     */
    @Expose
    @SerializedName("timezoneIso")
    private String timezoneIso;

    @Expose
    @SerializedName("timezoneName")
    private String timezoneName;

    /**
     * A boxed Long, so it is null when the key is missing, and unboxing it without a check throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("timezoneOffset")
    private Long timezoneOffset;

    /**
     * createdBy, authoredBy and editedBy are three distinct person types from the Carousal_new
     * package.
     */
    @Expose
    @SerializedName("createdBy")
    private CreatedBy createdBy;

    /**
     * A boxed Integer, null rather than 0 when the payload gives no order.
     */
    @Expose
    @SerializedName("order")
    private Integer order;

    @Expose
    @SerializedName("startsAt")
    private String startsAt;

    @Expose
    @SerializedName("version")
    private String version;

    @Expose
    @SerializedName("author_url")
    private String authorUrl;

    @Expose
    @SerializedName("provider_name")
    private String providerName;

    @Expose
    @SerializedName("provider_url")
    private String providerUrl;

    /**
     * Thumbnail dimensions are kept as strings exactly as received, so any numeric use needs
     * parsing.
     */
    @Expose
    @SerializedName("thumbnail_height")
    private String thumbnailHeight;

    @Expose
    @SerializedName("thumbnail_url")
    private String thumbnailUrl;

    @Expose
    @SerializedName("thumbnail_width")
    private String thumbnailWidth;

    private EventDetailDateModel standardizedEvent;

    /**
     * Both lists hold untyped Objects, so Gson fills them with its default representations (maps,
     * lists, strings, numbers) rather than model classes; they stay null when absent.
     */
    @Expose
    @SerializedName("listOfInlineImages")
    private List<Object> listOfInlineImages = null;
    @Expose
    @SerializedName("listOfFiles")
    private List<Object> listOfFiles = null;

    @Expose
    @SerializedName("authoredBy")
    private AuthoredBy authoredBy;

    @Expose
    @SerializedName("editedBy")
    private EditedBy editedBy;

    /**
     * audience is the only type drawn from the SocialCampaign package.
     */
    @Expose
    @SerializedName("audience")
    private Audience audience;

    @Expose
    @SerializedName("usefulContent")
    private UsefulContent usefulContent;

    @Expose
    @SerializedName("recipient")
    private String recipient;

    @Expose
    @SerializedName("imgFile")
    private ImgFile imgFile;

    /**
     * Shares the ImgFile type with imgFile, so both images carry the same structure.
     */
    @Expose
    @SerializedName("imgLandscapeFile")
    private ImgFile imgLandscapeFile;

    /**
     * The oembed key is decoded into ExternalLink from the feed reply package.
     */
    @Expose
    @SerializedName("oembed")
    private ExternalLink oembed;

    @Expose
    @SerializedName("campaignId")
    private String campaignId;

    /**
     * Starts null and remains null when the key is missing.
     */
    @Expose
    @SerializedName("listOfTopAlbumImages")
    private List<TopAlbumImages> listOfTopAlbumImages = null;

    @Expose
    @SerializedName("networks")
    private Networks networks;

    /**
     * networks and site are nested objects, and both stay null when their keys are missing.
     */
    @Expose
    @SerializedName("site")
    private Site site;


    /**
     * Primitive, so it is false when absent. Unlike the other boolean setters, setHasSeen takes a
     * primitive and cannot receive null.
     */
    @Expose
    @SerializedName("hasSeen")
    private boolean hasSeen;

    public Boolean getActive() {
        return isActive;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        // Turns null into the empty string, so id stays non-null after this call. Gson writes the
        // field directly, so this conversion does not apply to parsed values.
        this.id = id == null ? "" : id;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public String getEndsAt() {
        return endsAt;
    }

    public void setEndsAt(String endsAt) {
        // Example: setEndsAt(null) stores "", so getEndsAt() then returns "" rather than null, and
        // any non-null argument is stored as is.
        this.endsAt = endsAt == null ? "" : endsAt;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean active) {
        isActive = active;
    }

    /**
     * Returns the primitive value, which is false when the payload omitted isMustRead.
     */
    public boolean getIsMustRead() {
        return isMustRead;
    }

    public boolean getHasRead() {
        return hasRead;
    }

    public String getPublishAt() {
        return publishAt;
    }

    public void setPublishAt(String publishAt) {
        this.publishAt = publishAt == null ? "" : publishAt;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status == null ? "" : status;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId == null ? "" : siteId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        // No null conversion here, unlike setTitle just above.
        this.description = description;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    public String getDefaultDescription() {
        return defaultDescription;
    }

    public void setDefaultDescription(String defaultDescription) {
        this.defaultDescription = defaultDescription;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt == null ? "" : createdAt;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt == null ? "" : modifiedAt;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type == null ? "" : type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        // url, summary, editUrl and both image URL strings are stored without null conversion.
        this.url = url;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getEditUrl() {
        return editUrl;
    }

    public void setEditUrl(String editUrl) {
        this.editUrl = editUrl;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImgLandscape() {
        return imgLandscape;
    }

    public void setImgLandscape(String imgLandscape) {
        this.imgLandscape = imgLandscape;
    }

    public boolean getIsAllDay() {
        return isAllDay;
    }

    public void setIsAllDay(Boolean allDay) {
        // setIsAllDay(Boolean.TRUE) stores true, while setIsAllDay(null) fails with
        // NullPointerException during unboxing, before the field changes.
        isAllDay = allDay;
    }

    public boolean getIsMultiDay() {
        return isMultiDay;
    }

    public void setIsMultiDay(Boolean multiDay) {
        isMultiDay = multiDay;
    }

    public Boolean getInHomeCarousel() {
        return isInHomeCarousel;
    }

    public void setInHomeCarousel(Boolean inHomeCarousel) {
        isInHomeCarousel = inHomeCarousel;
    }

    public Boolean getIsInHomeCarousel() {
        return isInHomeCarousel;
    }

    public void setIsInHomeCarousel(Boolean inHomeCarousel) {
        isInHomeCarousel = inHomeCarousel;
    }

    public boolean getIsPromoted() {
        return isPromoted;
    }

    public void setIsPromoted(Boolean promoted) {
        isPromoted = promoted;
    }

    public boolean getIsPublished() {
        return isPublished;
    }

    public void setIsPublished(Boolean published) {
        isPublished = published;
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

    public Long getTimezoneOffset() {
        return timezoneOffset;
    }

    public void setTimezoneOffset(Long timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
    }

    public CreatedBy getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(CreatedBy createdBy) {
        this.createdBy = createdBy;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public String getStartsAt() {
        return startsAt;
    }

    public void setStartsAt(String startsAt) {
        this.startsAt = startsAt == null ? "" : startsAt;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getAuthorUrl() {
        return authorUrl;
    }

    public void setAuthorUrl(String authorUrl) {
        this.authorUrl = authorUrl;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public String getProviderUrl() {
        return providerUrl;
    }

    public void setProviderUrl(String providerUrl) {
        this.providerUrl = providerUrl;
    }

    public String getThumbnailHeight() {
        return thumbnailHeight;
    }

    public void setThumbnailHeight(String thumbnailHeight) {
        this.thumbnailHeight = thumbnailHeight;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getThumbnailWidth() {
        return thumbnailWidth;
    }

    public void setThumbnailWidth(String thumbnailWidth) {
        this.thumbnailWidth = thumbnailWidth;
    }

    public List<Object> getListOfInlineImages() {
        return listOfInlineImages;
    }

    public void setListOfInlineImages(List<Object> listOfInlineImages) {
        this.listOfInlineImages = listOfInlineImages;
    }

    public List<Object> getListOfFiles() {
        return listOfFiles;
    }

    public void setListOfFiles(List<Object> listOfFiles) {
        this.listOfFiles = listOfFiles;
    }

    /**
     * Returns null until setStandardizedEvent is called, unless Gson populated it from a
     * standardizedEvent key.
     */
    public EventDetailDateModel getStandardizedEvent() {
        return standardizedEvent;
    }

    public void setStandardizedEvent(EventDetailDateModel standardizedEvent) {
        this.standardizedEvent = standardizedEvent;
    }

    /**
     * Returns the Carousal_new AuthoredBy type, not the feed or addPost AuthoredBy classes that
     * share the simple name.
     */
    public AuthoredBy getAuthoredBy() {
        return authoredBy;
    }

    public void setAuthoredBy(AuthoredBy authoredBy) {
        this.authoredBy = authoredBy;
    }

    public EditedBy getEditedBy() {
        return editedBy;
    }

    public void setEditedBy(EditedBy editedBy) {
        this.editedBy = editedBy;
    }

    public Audience getAudience() {
        return audience;
    }

    public void setAudience(Audience audience) {
        this.audience = audience;
    }

    public UsefulContent getUsefulContent() {
        return usefulContent;
    }

    public void setUsefulContent(UsefulContent usefulContent) {
        this.usefulContent = usefulContent;
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public ImgFile getImgFile() {
        return imgFile;
    }

    public void setImgFile(ImgFile imgFile) {
        this.imgFile = imgFile;
    }

    public ImgFile getImgLandscapeFile() {
        return imgLandscapeFile;
    }

    public void setImgLandscapeFile(ImgFile imgLandscapeFile) {
        this.imgLandscapeFile = imgLandscapeFile;
    }

    public ExternalLink getOembed() {
        return oembed;
    }

    public void setOembed(ExternalLink oembed) {
        this.oembed = oembed;
    }

    /**
     * campaignId is a separate field from id and gets no null conversion.
     */
    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    /**
     * Returns the stored list itself, so changes made by callers affect this instance.
     */
    public List<TopAlbumImages> getListOfTopAlbumImages() {
        return listOfTopAlbumImages;
    }

    public void setListOfTopAlbumImages(List<TopAlbumImages> listOfTopAlbumImages) {
        this.listOfTopAlbumImages = listOfTopAlbumImages;
    }

    public Networks getNetworks() {
        return networks;
    }

    public void setNetworks(Networks networks) {
        this.networks = networks;
    }

    public Site getSite() {
        return site;
    }

    public void setSite(Site site) {
        this.site = site;
    }

    /**
     * This setter sits here, apart from getIsMustRead near the top of the class, and setHasRead
     * follows it.
     */
    public void setIsMustRead(Boolean mustRead) {
        isMustRead = mustRead;
    }

    public void setHasRead(Boolean hasRead) {
        this.hasRead = hasRead;
    }

    /**
     * Uses the is-prefix getter style, unlike the getIs and getHas getters used for the other
     * boolean fields.
     */
    public boolean isHasSeen() {
        return hasSeen;
    }

    public void setHasSeen(boolean hasSeen) {
        this.hasSeen = hasSeen;
    }
}
