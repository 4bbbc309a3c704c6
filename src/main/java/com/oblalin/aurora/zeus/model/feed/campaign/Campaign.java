/*
 * Gson-mapped content item that gathers, in one class, the fields of several content kinds:
 * campaign links and audience, author data, carousel flags, event start and end times with
 * timezone, images, oembed and thumbnail data, site and useful content. Most accessors pass values
 * straight through, but several String setters turn null into an empty string, and the
 * primitive-flag setters unbox a Boolean argument. Gson writes fields directly rather than calling
 * setters, so those normalizations apply only to values set in code. standardizedEvent has no JSON
 * annotations and is touched here only by its accessors.
 */
package com.oblalin.aurora.zeus.model.feed.campaign;

import com.oblalin.aurora.zeus.model.Activity.Carousal_new.AuthoredBy;
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.ImgFile;
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.Networks;
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.Site;
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.TopAlbumImages;
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.UsefulContent;
import com.oblalin.aurora.zeus.model.feed.reply.ExternalLink;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.model.Audience;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.model.Author;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.model.UrlPreview;
import com.oblalin.aurora.zeus.viewmodels.eventViewModel.EventDetailDateModel;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Campaign {
    @Expose
    @SerializedName("addedToCarousel")
    private Boolean addedToCarousel;
    @Expose
    @SerializedName("audience")
    private Audience audience;
    @Expose
    @SerializedName("audienceId")
    private String audienceId;
    @Expose
    @SerializedName("author")
    private Author author;
    @Expose
    @SerializedName("author_url")
    private String authorUrl;
    @Expose
    @SerializedName("authoredBy")
    private AuthoredBy authoredBy;
    @Expose
    @SerializedName("campaignId")
    private String campaignId;
    @Expose
    @SerializedName("campaignUrl")
    private String campaignUrl;
    @Expose
    @SerializedName("createdAt")
    private String createdAt;
    @Expose
    @SerializedName("createdBy")
    private String createdBy;
    @Expose
    @SerializedName("defaultDescription")
    private String defaultDescription;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("endsAt")
    private String endsAt;
    @Expose
    @SerializedName("excerpt")
    private String excerpt;
    @Expose
    @SerializedName("expireReason")
    private String expireReason;
    @Expose
    @SerializedName("expiredBy")
    private String expiredBy;
    /**
     * hasRead and the isAllDay, isMultiDay, isMustRead, isPromoted and isPublished flags are
     * primitive and read false when absent. addedToCarousel, isActive and isInHomeCarousel are
     * boxed and may be null.
     */
    @Expose
    @SerializedName("hasRead")
    private boolean hasRead;
    @Expose
    @SerializedName("html")
    private String html;
    /**
     * id starts as an empty string, so a campaign built in code, or parsed from JSON lacking an id
     * key, has "" rather than null.
     */
    @Expose
    @SerializedName("id")
    private String id = "";
    @Expose
    @SerializedName("img")
    private String img;
    @Expose
    @SerializedName("imgFile")
    private ImgFile imgFile;
    @Expose
    @SerializedName("imgLandscape")
    private String imgLandscape;
    @Expose
    @SerializedName("imgLandscapeFile")
    private ImgFile imgLandscapeFile;
    @Expose
    @SerializedName("isActive")
    private Boolean isActive;
    @Expose
    @SerializedName("isAllDay")
    private boolean isAllDay;
    @Expose
    @SerializedName("isInHomeCarousel")
    private Boolean isInHomeCarousel;
    @Expose
    @SerializedName("isMultiDay")
    private boolean isMultiDay;
    @Expose
    @SerializedName("isMustRead")
    private boolean isMustRead;
    @Expose
    @SerializedName("isPromoted")
    private boolean isPromoted;
    @Expose
    @SerializedName("isPublished")
    private boolean isPublished;
    /**
     * Starts null, so a campaign without this key has no list at all rather than an empty one.
     */
    @Expose
    @SerializedName("listOfTopAlbumImages")
    private List<TopAlbumImages> listOfTopAlbumImages = null;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("modifiedAt")
    private String modifiedAt;
    @Expose
    @SerializedName("networks")
    private Networks networks;
    /**
     * oembed is typed as ExternalLink from the reply package, and its nested fields follow that
     * type's mapping.
     */
    @Expose
    @SerializedName("oembed")
    private ExternalLink oembed;
    @Expose
    @SerializedName("order")
    private Integer order;
    @Expose
    @SerializedName("popularityIndex")
    private Integer popularityIndex;
    @Expose
    @SerializedName("provider_name")
    private String providerName;
    @Expose
    @SerializedName("provider_url")
    private String providerUrl;
    @Expose
    @SerializedName("publishAt")
    private String publishAt;
    @Expose
    @SerializedName("recipient")
    private String recipient;
    @Expose
    @SerializedName("site")
    private Site site;
    private EventDetailDateModel standardizedEvent;
    @Expose
    @SerializedName("startsAt")
    private String startsAt;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("summary")
    private String summary;
    @Expose
    @SerializedName("thumbnail_height")
    private String thumbnailHeight;
    @Expose
    @SerializedName("thumbnail_url")
    private String thumbnailUrl;
    @Expose
    @SerializedName("thumbnail_width")
    private String thumbnailWidth;
    @Expose
    @SerializedName("timezoneIso")
    private String timezoneIso;
    @Expose
    @SerializedName("timezoneName")
    private String timezoneName;
    /**
     * timezoneOffset is a boxed Long and stays null when the key is absent; nothing in this class
     * interprets its unit.
     */
    @Expose
    @SerializedName("timezoneOffset")
    private Long timezoneOffset;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("urlPreview")
    private UrlPreview urlPreview;
    @Expose
    @SerializedName("usefulContent")
    private UsefulContent usefulContent;
    @Expose
    @SerializedName("version")
    private String version;

    /**
     * getActive and getIsActive both return isActive, and a null Boolean is returned as is.
     */
    public Boolean getActive() {
        return this.isActive;
    }

    public Boolean getAddedToCarousel() {
        return this.addedToCarousel;
    }

    public Audience getAudience() {
        return this.audience;
    }

    public String getAudienceId() {
        return this.audienceId;
    }

    public Author getAuthor() {
        return this.author;
    }

    public String getAuthorUrl() {
        return this.authorUrl;
    }

    public AuthoredBy getAuthoredBy() {
        return this.authoredBy;
    }

    public String getCampaignId() {
        return this.campaignId;
    }

    public String getCampaignUrl() {
        return this.campaignUrl;
    }

    public String getCreatedAt() {
        return this.createdAt;
    }

    public String getCreatedBy() {
        return this.createdBy;
    }

    public String getDefaultDescription() {
        return this.defaultDescription;
    }

    public String getDescription() {
        return this.description;
    }

    public String getEndsAt() {
        return this.endsAt;
    }

    public String getExcerpt() {
        return this.excerpt;
    }

    public String getExpireReason() {
        return this.expireReason;
    }

    public String getExpiredBy() {
        return this.expiredBy;
    }

    /**
     * Returns the primitive, so hasRead is false by default, while its setter takes a boxed
     * Boolean.
     */
    public boolean getHasRead() {
        return this.hasRead;
    }

    public String getHtml() {
        return this.html;
    }

    public String getId() {
        return this.id;
    }

    public String getImg() {
        return this.img;
    }

    public ImgFile getImgFile() {
        return this.imgFile;
    }

    public String getImgLandscape() {
        return this.imgLandscape;
    }

    public ImgFile getImgLandscapeFile() {
        return this.imgLandscapeFile;
    }

    /**
     * getInHomeCarousel and getIsInHomeCarousel are two names for the same isInHomeCarousel field,
     * and the same holds for their setters.
     */
    public Boolean getInHomeCarousel() {
        return this.isInHomeCarousel;
    }

    public Boolean getIsActive() {
        return this.isActive;
    }

    public boolean getIsAllDay() {
        return this.isAllDay;
    }

    public Boolean getIsInHomeCarousel() {
        return this.isInHomeCarousel;
    }

    public boolean getIsMultiDay() {
        return this.isMultiDay;
    }

    public boolean getIsMustRead() {
        return this.isMustRead;
    }

    public boolean getIsPromoted() {
        return this.isPromoted;
    }

    public boolean getIsPublished() {
        return this.isPublished;
    }

    public List<TopAlbumImages> getListOfTopAlbumImages() {
        return this.listOfTopAlbumImages;
    }

    public String getMessage() {
        return this.message;
    }

    public String getModifiedAt() {
        return this.modifiedAt;
    }

    public Networks getNetworks() {
        return this.networks;
    }

    public ExternalLink getOembed() {
        return this.oembed;
    }

    public Integer getOrder() {
        return this.order;
    }

    public Integer getPopularityIndex() {
        return this.popularityIndex;
    }

    public String getProviderName() {
        return this.providerName;
    }

    public String getProviderUrl() {
        return this.providerUrl;
    }

    public String getPublishAt() {
        return this.publishAt;
    }

    public String getRecipient() {
        return this.recipient;
    }

    public Site getSite() {
        return this.site;
    }

    public EventDetailDateModel getStandardizedEvent() {
        return this.standardizedEvent;
    }

    public String getStartsAt() {
        return this.startsAt;
    }

    public String getStatus() {
        return this.status;
    }

    public String getSummary() {
        return this.summary;
    }

    public String getThumbnailHeight() {
        return this.thumbnailHeight;
    }

    public String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public String getThumbnailWidth() {
        return this.thumbnailWidth;
    }

    public String getTimezoneIso() {
        return this.timezoneIso;
    }

    public String getTimezoneName() {
        return this.timezoneName;
    }

    public Long getTimezoneOffset() {
        return this.timezoneOffset;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }

    public UrlPreview getUrlPreview() {
        return this.urlPreview;
    }

    public UsefulContent getUsefulContent() {
        return this.usefulContent;
    }

    public String getVersion() {
        return this.version;
    }

    /**
     * setActive and setIsActive both write isActive, so a value written through either one shows
     * through both getters.
     */
    public void setActive(Boolean bool) {
        this.isActive = bool;
    }

    public void setAddedToCarousel(Boolean bool) {
        this.addedToCarousel = bool;
    }

    public void setAudience(Audience audience2) {
        this.audience = audience2;
    }

    public void setAudienceId(String str) {
        this.audienceId = str;
    }

    public void setAuthor(Author author2) {
        this.author = author2;
    }

    public void setAuthorUrl(String str) {
        this.authorUrl = str;
    }

    public void setAuthoredBy(AuthoredBy authoredBy2) {
        this.authoredBy = authoredBy2;
    }

    public void setCampaignId(String str) {
        this.campaignId = str;
    }

    public void setCampaignUrl(String str) {
        this.campaignUrl = str;
    }

    /**
     * Null becomes "", so createdAt is never null after this call. Gson bypasses setters, though,
     * so a parsed createdAt can still be null.
     */
    public void setCreatedAt(String str) {
        if (str == null) {
            str = "";
        }
        this.createdAt = str;
    }

    public void setCreatedBy(String str) {
        this.createdBy = str;
    }

    public void setDefaultDescription(String str) {
        this.defaultDescription = str;
    }

    public void setDescription(String str) {
        this.description = str;
    }

    /**
     * Same null-to-empty rule as setCreatedAt: setEndsAt(null) stores "".
     */
    public void setEndsAt(String str) {
        if (str == null) {
            str = "";
        }
        this.endsAt = str;
    }

    public void setExcerpt(String str) {
        this.excerpt = str;
    }

    public void setExpireReason(String str) {
        this.expireReason = str;
    }

    public void setExpiredBy(String str) {
        this.expiredBy = str;
    }

    /**
     * Unboxes the argument, so passing null throws NullPointerException; the isAllDay, isMultiDay,
     * isMustRead, isPromoted and isPublished setters behave the same.
     */
    public void setHasRead(Boolean bool) {
        this.hasRead = bool.booleanValue();
    }

    public void setHtml(String str) {
        this.html = str;
    }

    /**
     * Keeps the non-null id invariant set by the field initializer when callers pass null.
     */
    public void setId(String str) {
        if (str == null) {
            str = "";
        }
        this.id = str;
    }

    public void setImg(String str) {
        this.img = str;
    }

    public void setImgFile(ImgFile imgFile2) {
        this.imgFile = imgFile2;
    }

    public void setImgLandscape(String str) {
        this.imgLandscape = str;
    }

    public void setImgLandscapeFile(ImgFile imgFile2) {
        this.imgLandscapeFile = imgFile2;
    }

    /**
     * Boxed setter that stores null as is, unlike the primitive-flag setters, which fail on null.
     */
    public void setInHomeCarousel(Boolean bool) {
        this.isInHomeCarousel = bool;
    }

    public void setIsActive(Boolean bool) {
        this.isActive = bool;
    }

    public void setIsAllDay(Boolean bool) {
        this.isAllDay = bool.booleanValue();
    }

    public void setIsInHomeCarousel(Boolean bool) {
        this.isInHomeCarousel = bool;
    }

    public void setIsMultiDay(Boolean bool) {
        this.isMultiDay = bool.booleanValue();
    }

    public void setIsMustRead(Boolean bool) {
        this.isMustRead = bool.booleanValue();
    }

    public void setIsPromoted(Boolean bool) {
        this.isPromoted = bool.booleanValue();
    }

    public void setIsPublished(Boolean bool) {
        this.isPublished = bool.booleanValue();
    }

    public void setListOfTopAlbumImages(List<TopAlbumImages> list) {
        this.listOfTopAlbumImages = list;
    }

    public void setMessage(String str) {
        this.message = str;
    }

    /**
     * Null becomes "", so modifiedAt set through here is never null.
     */
    public void setModifiedAt(String str) {
        if (str == null) {
            str = "";
        }
        this.modifiedAt = str;
    }

    public void setNetworks(Networks networks2) {
        this.networks = networks2;
    }

    public void setOembed(ExternalLink externalLink) {
        this.oembed = externalLink;
    }

    public void setOrder(Integer num) {
        this.order = num;
    }

    public void setPopularityIndex(Integer num) {
        this.popularityIndex = num;
    }

    public void setProviderName(String str) {
        this.providerName = str;
    }

    public void setProviderUrl(String str) {
        this.providerUrl = str;
    }

    /**
     * Null becomes "", so publishAt set through here is never null.
     */
    public void setPublishAt(String str) {
        if (str == null) {
            str = "";
        }
        this.publishAt = str;
    }

    public void setRecipient(String str) {
        this.recipient = str;
    }

    public void setSite(Site site2) {
        this.site = site2;
    }

    /**
     * Only accessors touch standardizedEvent in this class; nothing here derives it from startsAt,
     * endsAt or the timezone fields.
     */
    public void setStandardizedEvent(EventDetailDateModel eventDetailDateModel) {
        this.standardizedEvent = eventDetailDateModel;
    }

    /**
     * Null becomes "", so startsAt set through here is never null.
     */
    public void setStartsAt(String str) {
        if (str == null) {
            str = "";
        }
        this.startsAt = str;
    }

    /**
     * Null becomes "", so string comparisons on a status set through here need no null check.
     */
    public void setStatus(String str) {
        if (str == null) {
            str = "";
        }
        this.status = str;
    }

    public void setSummary(String str) {
        this.summary = str;
    }

    public void setThumbnailHeight(String str) {
        this.thumbnailHeight = str;
    }

    public void setThumbnailUrl(String str) {
        this.thumbnailUrl = str;
    }

    public void setThumbnailWidth(String str) {
        this.thumbnailWidth = str;
    }

    public void setTimezoneIso(String str) {
        this.timezoneIso = str;
    }

    public void setTimezoneName(String str) {
        this.timezoneName = str;
    }

    public void setTimezoneOffset(Long l) {
        this.timezoneOffset = l;
    }

    /**
     * Null becomes "", so a title set through here is never null.
     */
    public void setTitle(String str) {
        if (str == null) {
            str = "";
        }
        this.title = str;
    }

    /**
     * Null becomes "", so type set through here can be compared without a null check.
     */
    public void setType(String str) {
        if (str == null) {
            str = "";
        }
        this.type = str;
    }

    public void setUrl(String str) {
        this.url = str;
    }

    public void setUrlPreview(UrlPreview urlPreview2) {
        this.urlPreview = urlPreview2;
    }

    public void setUsefulContent(UsefulContent usefulContent2) {
        this.usefulContent = usefulContent2;
    }

    public void setVersion(String str) {
        this.version = str;
    }

    /**
     * Gson uses this no-arg constructor, so the field initializers (id as "", listOfTopAlbumImages
     * as null) run before parsed values are written.
     */
    public Campaign() {
    }
}
