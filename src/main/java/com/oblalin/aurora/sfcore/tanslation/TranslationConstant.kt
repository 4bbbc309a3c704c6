/*
 * Keys for the translation query map that TranslationRepository builds, plus a default key.
 */
package com.oblalin.aurora.sfcore.tanslation

const val SOURCE_LANGUAGE="source"
const val STRING="q"
const val TARGET_LANGUAGE="target"
const val DEFAULT_STRING_KEY="defaultKey"
