/*
 * Holds the translations list that Gson reads from the JSON field "translations".
 */
package com.oblalin.aurora.zeus.tanslation.model

import com.google.gson.annotations.SerializedName

data class TranslationData(
        @SerializedName("translations") val translationsList: MutableList<Translations>
) {
}
