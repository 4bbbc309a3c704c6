/*
 * Groups a hit count with the list of matching hits.
 */
package com.oblalin.aurora.zeus.model.Search.autocomplete

import java.util.ArrayList

data class AutoCompleteHitsObject(val total : AutoCompleteTotal,
                     val hits : ArrayList<AutoCompleteHitsArray>)
