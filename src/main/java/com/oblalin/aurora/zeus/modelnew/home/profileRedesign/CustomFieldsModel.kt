/*
 * Carries one labelled value with an HTML flag, id and mapping key, which Gson maps to the JSON
 * keys named in the annotations.
 */
package com.oblalin.aurora.zeus.modelnew.home.profileRedesign

import com.google.gson.annotations.SerializedName

/**
 * label, isHtml and id are var and can change after creation.
 */
data class CustomFieldsModel(
    @field:SerializedName("label")
    var label: String,
    @field:SerializedName("value")
    val `value`: String,
    @field:SerializedName("isHtml")
    var isHtml: Boolean,
    @field:SerializedName("id")
    var id: String,
    @field:SerializedName("mappingKey")
    val mappingKey: String = ""
)
