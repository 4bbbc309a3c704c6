/*
 * One detected language, the string fetchSourceLanguage sends to its subscriber.
 */
package com.oblalin.aurora.sfcore.tanslation.model

data class LanguageModel(val language: String)
