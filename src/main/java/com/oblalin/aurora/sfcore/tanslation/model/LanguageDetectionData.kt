package com.oblalin.aurora.sfcore.tanslation.model

import k7.c_2

/**
 * Response body of fetchSourceLanguage, with languageData annotated as "data".
 */
data class LanguageDetectionData(
    @c_2("data") val languageData:DetectionModel
)
