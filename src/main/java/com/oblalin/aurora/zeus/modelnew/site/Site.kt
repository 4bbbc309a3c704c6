/*
 * Gson model of one site: name, id, access, image, category, member and follower counts, and
 * owner, manager and featured flags.
 */
package com.oblalin.aurora.zeus.modelnew.site

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and absent keys keep
 * these defaults; an explicit JSON null can still empty the nullable counts.
 */
data class Site(
    @Expose
    @SerializedName("name")
    var name: String? = null,

    @Expose
    @SerializedName("id")
    var id: String? = null,

    @Expose
    @SerializedName("access")
    var access: String? = null,

    @Expose
    @SerializedName("img")
    var img: String? = null,

    @Expose
    @SerializedName("categoryName")
    var categoryName: String? = null,

    @Expose
    @SerializedName("memberCount")
    var memberCount: Int? = 0,

    @Expose
    @SerializedName("isOwner")
    var isOwner: Boolean = false,

    @Expose
    @SerializedName("isManager")
    var isManager: Boolean = false,

    @Expose
    @SerializedName("isFeatured")
    var isFeatured: Boolean = false,

    @Expose
    @SerializedName("followerCount")
    var followerCount: Int? = 0

)
