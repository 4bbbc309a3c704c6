/*
 * Collects optional parameters for outgoing requests in one mutable object whose properties all
 * start as null, so a caller fills in only the fields a given call needs and leaves the rest
 * unset. The same class carries paging and sorting values (size, offset, sortBy, sort,
 * nextPageToken), search and filter values, site and segment lookups, a token exchange, post
 * moderation and device registration. Two pairs of names behave differently: checked reads and
 * writes isChecked, while siteId and SITE_ID are separate fields.
 */
package com.oblalin.aurora.zeus.model.Aws

import com.oblalin.aurora.sfcore.utils.FeedListingTypes

class RequestModel {
    var status: String ?= null
    var size: Int ?= null
    var offset: Int ?= null
    var sortBy: String ?= null
    var sort: String ?= null
    var id: String ?= null
    var peopleId: String ?= null
    var filter: String ?= null
    var includeGrandparent: Boolean ?= null
    var includeParent: Boolean ?= null
    var includeChildren: Boolean ?= null
    var canManage: Boolean ?= null
    var segmentId: String ?= null
    var q: String ?= null // search keyword
    var postId: String ?= null
    var title :String?= null
    var directory: String ?= null
    var includeTotal: Boolean ?= null
    var fullControl : Boolean ?= null
    var includeSites: Boolean ?= null
    var limitToSubsegment: Boolean ?= null
    var Access_type: String ?= null
    /**
     * Separate from siteId below, so setting one leaves the other null.
     */
    var SITE_ID: String ?= null
    var groupCategories : Boolean ?= null

    var term:String ?= null

    var siteId :String ?= null
    var provider:String ?= null
    var type :String ?= null

    /**
     * Kotlin gives this property the JVM accessors isChecked and setChecked, so the checked
     * property below needs other JVM names for its accessors to avoid a clash.
     */
    var isChecked :Boolean ?= null
    /** The same flag as isChecked (favourite on/off), for callers that name it "checked". */
    var checked: Boolean?
        @JvmName("checkedOf") get() = isChecked
        @JvmName("checkedTo") set(value) { isChecked = value }

    /**
     * Typed Any, so any token object a caller stores is kept without a type check.
     */
    var nextPageToken :Any ?= null

    // expertise page
    var expertiseId :String ?= null

    var bundleId :String ?= null
    var contentId :String ?= null
    var category:String ?= null
    var action:String ?= null
    var feedComingFrom:FeedListingTypes?= null
    var pageCategoryId :String ?= null

    //redirection
    var url :String ?= null

    /**
     * The snake_case names code_verifier, client_secret, client_id and grant_type match the OAuth
     * 2.0 PKCE token request parameters.
     */
    var code_verifier :String ?= null
    var client_secret :String?= null
    var client_id :String ?= null
    var grant_type:String ?= null
    var auth_code :String ?= null
    var source :String ?= null

    var department :String?= null
    var location :String ?= null

    // need it while moderating the post
    var rejectionComment :String ?= null

    var deviceToken :String?= null
    var deviceType :String ?= null

    // Setters in the Java form that Kotlin callers use (JVM names apart from the properties').
    @JvmName("sizeTo") fun setSize(value: Int?) { size = value }
    /**
     * Each of these functions only assigns its property. Properties without one, such as postId or
     * title, are set through their ordinary property setter.
     */
    @JvmName("filterTo") fun setFilter(value: String?) { filter = value }
    @JvmName("sortByTo") fun setSortBy(value: String?) { sortBy = value }
    @JvmName("statusTo") fun setStatus(value: String?) { status = value }
    @JvmName("offsetTo") fun setOffset(value: Int?) { offset = value }
    @JvmName("idTo") fun setId(value: String?) { id = value }
    @JvmName("canManageTo") fun setCanManage(value: Boolean?) { canManage = value }
    @JvmName("segmentIdTo") fun setSegmentId(value: String?) { segmentId = value }
    @JvmName("qTo") fun setQ(value: String?) { q = value }
    @JvmName("includeSitesTo") fun setIncludeSites(value: Boolean?) { includeSites = value }
    @JvmName("siteIdTo") fun setSiteId(value: String?) { siteId = value }
    @JvmName("typeTo") fun setType(value: String?) { type = value }
    @JvmName("nextPageTokenTo") fun setNextPageToken(value: Any?) { nextPageToken = value }
    @JvmName("categoryTo") fun setCategory(value: String?) { category = value }
    @JvmName("actionTo") fun setAction(value: String?) { action = value }
    @JvmName("sourceTo") fun setSource(value: String?) { source = value }
    @JvmName("client_idTo") fun setClient_id(value: String?) { client_id = value }
    @JvmName("client_secretTo") fun setClient_secret(value: String?) { client_secret = value }
    @JvmName("auth_codeTo") fun setAuth_code(value: String?) { auth_code = value }
    @JvmName("grant_typeTo") fun setGrant_type(value: String?) { grant_type = value }
    @JvmName("code_verifierTo") fun setCode_verifier(value: String?) { code_verifier = value }
    @JvmName("peopleIdTo") fun setPeopleId(value: String?) { peopleId = value }
    @JvmName("includeChildrenTo") fun setIncludeChildren(value: Boolean?) { includeChildren = value }
    @JvmName("includeParentTo") fun setIncludeParent(value: Boolean?) { includeParent = value }
    @JvmName("includeGrandparentTo") fun setIncludeGrandparent(value: Boolean?) { includeGrandparent = value }
}
