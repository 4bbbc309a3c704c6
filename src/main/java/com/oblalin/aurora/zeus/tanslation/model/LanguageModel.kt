/*
 * One detected language, held as its language string.
 */
package com.oblalin.aurora.zeus.tanslation.model

data class LanguageModel(
    val language: String
)
