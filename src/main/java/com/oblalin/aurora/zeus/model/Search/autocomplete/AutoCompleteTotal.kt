/*
 * Wraps the numeric total count reported for a set of hits.
 */
package com.oblalin.aurora.zeus.model.Search.autocomplete

data class AutoCompleteTotal(val value : Int)
