/*
 * Holds nested detection lists; the repository reads the language of the first entry in the first
 * list.
 */
package com.oblalin.aurora.zeus.tanslation.model

data class DetectionModel(
    val detections: List<List<LanguageModel>>
) {
}
