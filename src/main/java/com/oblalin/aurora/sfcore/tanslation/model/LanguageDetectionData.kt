/*
 * Gson maps the response's "data" field onto a DetectionModel for language detection.
 */
package com.oblalin.aurora.sfcore.tanslation.model

import com.google.gson.annotations.SerializedName

data class LanguageDetectionData(
    @SerializedName("data") val languageData:DetectionModel
)
