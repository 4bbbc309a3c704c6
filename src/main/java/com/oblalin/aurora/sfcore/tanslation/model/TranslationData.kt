/*
 * Gson maps the "translations" array here; only the first item's text is read.
 */
package com.oblalin.aurora.sfcore.tanslation.model

import com.google.gson.annotations.SerializedName

data class TranslationData(
    @SerializedName("translations") val translationsList: MutableList<Translations>
)
