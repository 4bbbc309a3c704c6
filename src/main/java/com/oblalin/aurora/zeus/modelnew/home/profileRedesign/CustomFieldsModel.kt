package com.oblalin.aurora.zeus.modelnew.home.profileRedesign

import k7.c_2

/**
 * mappingKey defaults to an empty string, so it is the only argument callers may omit.
 */
data class CustomFieldsModel(
    @field:c_2("label")
    var label: String,
    @field:c_2("value")
    val `value`: String,
    @field:c_2("isHtml")
    var isHtml: Boolean,
    @field:c_2("id")
    var id: String,
    @field:c_2("mappingKey")
    val mappingKey: String = ""
)
