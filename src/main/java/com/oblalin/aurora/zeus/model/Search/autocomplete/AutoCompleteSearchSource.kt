/*
 * Maps the JSON source record of an autocomplete hit, folding several record shapes into one type
 * through alternate key names.
 */
package com.oblalin.aurora.zeus.model.Search.autocomplete

import com.google.gson.annotations.SerializedName

/**
 * Gson fills name from name, site_name or content_title, and imgUrl from profile_image_url,
 * site_icon_img or content_img_landscape; if more than one of these keys appears, the last one
 * read wins. The nullable site and event fields stay null when a record lacks them.
 */
data class AutoCompleteSearchSource(
        @SerializedName("object_type")
        val objectType:String,

        @SerializedName(value = "name", alternate = ["site_name","content_title"])
        val name : String,

        @SerializedName(value = "profile_image_url", alternate = ["site_icon_img","content_img_landscape"])
        val imgUrl:String?,

        val id:String,

        @SerializedName("site_type")
        val siteType:String?,

        @SerializedName("content_type")
        val contentType:String?,

        @SerializedName("content_site_id")
        val contentSiteId:String?,

        @SerializedName("content_event_ends_at")
        val contentEventEndsAt:String?,

        @SerializedName("content_event_starts_at")
        val contentEventStartsAt:String?,

        @SerializedName("content_event_timezone_name")
        val contentEventTimezone_name:String?,

        val title:String,

        @SerializedName("autocomplete_location")
        val location:String,

        val isFavorited:Boolean
)
