/*
 * Top-level translation response; its data field holds the translations.
 */
package com.oblalin.aurora.zeus.tanslation.model

data class TranslationObject(
    val data: TranslationData
) {
}
