/*
 * Pairs the raw hits with a typed item list; totalRecords may be null.
 */
package com.oblalin.aurora.zeus.model.Search.autocomplete

data class AutoCompleteSearchResult(val hits : AutoCompleteHitsObject,
                                    val totalRecords: Int?,
                                    val listOfItems: List<ListofItems>)
