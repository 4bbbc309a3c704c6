/*
 * Gson model of a person: name, title, department, division, street, location, country, image and
 * id, all optional strings.
 */
package com.oblalin.aurora.zeus.modelnew.site

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All nine fields default to null, so a missing key leaves null and each must be null-checked
 * before use.
 */
data class User(
    @Expose
    @SerializedName("name")
    var name: String? = null,

    @Expose
    @SerializedName("title")
    var title: String? = null,

    @Expose
    @SerializedName("street")
    var street: String? = null,

    @Expose
    @SerializedName("department")
    var department: String? = null,

    @Expose
    @SerializedName("division")
    var division: String? = null,

    @Expose
    @SerializedName("location")
    var location: String? = null,

    @Expose
    @SerializedName("img")
    var img: String? = null,

    @Expose
    @SerializedName("id")
    var id: String? = null,

    @Expose
    @SerializedName("country")
    var country: String? = null
)
