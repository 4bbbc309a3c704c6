/*
 * One translated text, copied into the result slot for its request.
 */
package com.oblalin.aurora.sfcore.tanslation.model

data class Translations(
    val translatedText: String
)
