/*
 * One source string, with its texts keyed by the language values used in translation requests.
 */
package com.oblalin.aurora.zeus.tanslation.model

import java.util.HashMap

data class TranslatedStringList(
        val key: String,
        val map: HashMap<String, String>
)
