package com.oblalin.aurora.sfcore.tanslation.model

import k7.c_2

/**
 * getTranslatedString reads only translationsList[0]; an empty list throws on access.
 */
data class TranslationData(
    @c_2("translations") val translationsList: MutableList<Translations>
)
