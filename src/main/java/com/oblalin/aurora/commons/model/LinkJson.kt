/*
 * Gson model of a link payload, where each field maps to one JSON key and the with* methods let
 * code build a link by chaining. Several ids stay non-null through setters that turn null into an
 * empty string. The "FeedID" key lands in a private field read through getFeedIdCore, separate
 * from the "feedId" key stored in FeedID.
 */
package com.oblalin.aurora.commons.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LinkJson {
    @SerializedName("FileID")
    @Expose
    var FileID: String? = null
    // Keep returning an empty string if the category id is null.
    @SerializedName("CategoryID")
    @Expose
    var categoryID: String? = ""
        set(categoryID) {
            // Gson fills fields by reflection, so a null in the JSON skips this setter and can
            // leave the field null. Only assignments from Kotlin code get the empty-string
            // fallback.
            field = categoryID ?: ""
        }
    @SerializedName("ChatterGroupID")
    @Expose
    var chatterGroupID: String? = null
    // Keep returning an empty string if the content id is null.
    @SerializedName("ContentID")
    @Expose
    var contentID: String? = ""
        set(contentID) {
            field = contentID ?: ""
        }
    @SerializedName("ContentType")
    @Expose
    var contentType: String? = null
    @SerializedName("Directory")
    @Expose
    var Directory: String? = null
    @SerializedName("feedCommentId")
    @Expose
    var feedCommentId: String? = null
    @SerializedName("feedId")
    @Expose
    var FeedID: String? = null
    /**
     * Read-only to Kotlin code: Gson writes it, and getFeedIdCore returns it.
     */
    @SerializedName("FeedID")
    @Expose
    private val FeedIDCore: String? = null
    @SerializedName("LandingView")
    @Expose
    var landingView: String? = null
    @SerializedName("LinkType")
    @Expose
    var linkType: String? = null
    @SerializedName("LinkUrl")
    @Expose
    var LinkURL: String? = null
    @SerializedName("NewsLetterID")
    @Expose
    var NewsLetterID: String = ""
        set(newsLetterID) {
            field = newsLetterID
        }
    @SerializedName("OffsetTop")
    @Expose
    var OffsetTop = 0
    @SerializedName("PeopleID")
    @Expose
    var peopleID: String? = ""
        set(peopleID) {
            field = peopleID ?: ""
        }
    @SerializedName("Provider")
    @Expose
    var Provider: String? = null
    @SerializedName("RedirectURL")
    @Expose
    var RedirectURL: String? = null
    @SerializedName("siteMbrshpReqId")
    @Expose
    var siteMbrshpReqId: String? = null
    @SerializedName("SiteID")
    @Expose
    var SiteID: String? = null
    @SerializedName("SubNavigation")
    @Expose
    var subNavigation: String? = null
    @SerializedName("Term")
    @Expose
    var term: String? = null

    @SerializedName("TopicName")
    @Expose
    var TopicName: String? = null

    @SerializedName("UserID")
    @Expose
    var userID: String? = null
    /**
     * Filled from the key "Moderate", while moderate below maps "moderate". The private setter
     * means only Gson or this class can change it.
     */
    @SerializedName("Moderate")
    @Expose
    var moderateCore = false
        private set

    @SerializedName("moderate")
    @Expose
    var moderate = false

    @SerializedName("BlockID")
    @Expose
    var blockId: String = ""
        set(blockIdValue) {
            field = blockIdValue
        }

    @SerializedName("MessageID")
    @Expose
    var messageID: String? = null

    @SerializedName("TrackingDetails")
    @Expose
    var trackingDetails: TrackingDetails? = null

    fun getFeedIdCore(): String? {
        return FeedIDCore
    }

    /**
     * Also turns null into "", so withCategoryID(null) leaves categoryID as "" rather than null.
     * Returning this allows chains such as LinkJson().withLinkType(t).withTerm(x).
     */
    fun withCategoryID(categoryID: String?): LinkJson {
        this.categoryID = categoryID ?: ""
        return this
    }

    fun withContentID(contentID: String?): LinkJson {
        this.contentID = contentID ?: ""
        return this
    }

    fun withContentType(contentType: String?): LinkJson {
        this.contentType = contentType
        return this
    }

    fun withLandingView(landingView: String?): LinkJson {
        this.landingView = landingView
        return this
    }

    fun withLinkType(linkType: String?): LinkJson {
        this.linkType = linkType
        return this
    }

    fun withPeopleID(peopleID: String?): LinkJson {
        this.peopleID = peopleID ?: ""
        return this
    }

    fun withSubNavigation(subNavigation: String?): LinkJson {
        this.subNavigation = subNavigation
        return this
    }

    fun withTerm(term: String?): LinkJson {
        this.term = term
        return this
    }

    /**
     * This property has no backing field, so Gson neither reads nor writes it; it only forwards to
     * chatterGroupID.
     */
    var chatterGroupId: String?
        get() = chatterGroupID
        set(chatterGroupID) {
            this.chatterGroupID = chatterGroupID
        }

    /**
     * Writes moderate, not moderateCore.
     */
    fun setModeration(moderate: Boolean) {
        this.moderate = moderate
    }
}
