/*
 * Top-level translation response body, whose data holds the translated items.
 */
package com.oblalin.aurora.sfcore.tanslation.model

data class TranslationObject(
    val data: TranslationData
)
