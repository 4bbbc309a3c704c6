/*
 * Pairs a key with texts keyed by language, which getTranslatedString reads as cache.
 */
package com.oblalin.aurora.sfcore.tanslation.model

import java.util.HashMap

data class TranslatedStringList(
    val key: String,
    val map: HashMap<String,String>
)
