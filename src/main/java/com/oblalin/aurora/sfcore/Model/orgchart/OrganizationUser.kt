package com.oblalin.aurora.sfcore.Model.orgchart

import com.google.gson.annotations.SerializedName

/**
 * A person in the organisation chart. Every field has a default, so a placeholder user can be made
 * with no arguments and given only a userId ("skeletontop" / "skeletonbottom" mark loading rows).
 * name is never null in Kotlin code, as the chart sorts users by it.
 */
data class OrganizationUser(
    @field:SerializedName("userId")
    var userId: String? = null,
    @field:SerializedName("peopleId")
    var peopleId: String? = null,
    @field:SerializedName("sfid")
    var sfid: String? = null,
    @field:SerializedName("sfUserId")
    var sfUserId: String? = null,
    @field:SerializedName("name")
    var name: String = "",
    @field:SerializedName("img")
    var img: String? = null,
    @field:SerializedName("title")
    var title: String? = null,
    @field:SerializedName("department")
    var department: String? = null,
    @field:SerializedName("location")
    var location: String? = null,
    @field:SerializedName("isActive")
    var isActive: Boolean = true,
    @field:SerializedName("email")
    var email: String? = null,
    @field:SerializedName("phone")
    var phone: String? = null,
    @field:SerializedName("mobile")
    var mobile: String? = null,
    @field:SerializedName("city")
    var city: String? = null,
    @field:SerializedName("state")
    var state: String? = null,
    @field:SerializedName("country")
    var country: String? = null,
    @field:SerializedName("url")
    var url: String? = null
)
