/*
 * Request parameter names for translation calls, plus a default string key.
 */
package com.oblalin.aurora.zeus.tanslation

internal const val DEFAULT_STRING_KEY = "defaultKey"
internal const val STRING = "q"
internal const val SOURCE_LANGUAGE = "source"
internal const val TARGET_LANGUAGE = "target"
