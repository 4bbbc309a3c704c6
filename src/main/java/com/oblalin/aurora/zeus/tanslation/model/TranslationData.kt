package com.oblalin.aurora.zeus.tanslation.model

import k7.c_2

/**
 * Only the first entry is read for each translation response.
 */
data class TranslationData(
        @c_2("translations") val translationsList: MutableList<Translations>
) {
}
