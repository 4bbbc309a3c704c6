/*
 * Wraps the detection payload that Gson reads from the JSON field "data".
 */
package com.oblalin.aurora.zeus.tanslation.model

import com.google.gson.annotations.SerializedName

data class LanguageDetectionData(
    @SerializedName("data") val languageData: DetectionModel
) {
}
