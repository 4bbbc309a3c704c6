/*
 * One translated text; the repository reads only the first entry's text.
 */
package com.oblalin.aurora.zeus.tanslation.model

data class Translations(
    val translatedText: String
) {
}
