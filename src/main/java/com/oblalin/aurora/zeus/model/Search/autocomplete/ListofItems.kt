/*
 * Pairs an item type label with its AutoCompleteLatest payload.
 */
package com.oblalin.aurora.zeus.model.Search.autocomplete

data class ListofItems(
        val itemType:String,
        val item:AutoCompleteLatest
)
