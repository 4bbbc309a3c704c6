/*
 * Detection results as candidate-language lists; only the first candidate of the first list is
 * read.
 */
package com.oblalin.aurora.sfcore.tanslation.model

data class DetectionModel(val detections: List<List<LanguageModel>>)
