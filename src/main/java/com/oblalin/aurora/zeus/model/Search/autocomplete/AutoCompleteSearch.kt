/*
 * Wraps an autocomplete response whose status, message and result may each be null.
 */
package com.oblalin.aurora.zeus.model.Search.autocomplete

import com.oblalin.aurora.zeus.model.SimpplrModel

data class AutoCompleteSearch(
        val status: Int?,
        val message: String?,
        val result: AutoCompleteSearchResult?
): SimpplrModel()
