package com.oblalin.aurora.zeus.tanslation.model

import k7.c_2

/**
 * Maps the response field "data"; fetchSourceLanguage reads detections from it.
 */
data class LanguageDetectionData(
    @c_2("data") val languageData: DetectionModel
) {
}
