/*
 * Holds one autocomplete hit returned by search.
 */
package com.oblalin.aurora.zeus.model.Search.autocomplete

/**
 * The three underscore fields identify the hit, and _source holds its content.
 */
data class AutoCompleteHitsArray (  val _index : String,
                                    val _type : String,
                                    val _id : String,
                                    val _source  : AutoCompleteSearchSource)
