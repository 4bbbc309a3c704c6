/*
 * Wraps an optional TopData item with its type, relevancy score and isLoaderUI flag; every field
 * defaults to null.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.links.models

import com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopData

data class LinkItems(val item: TopData? = null, val itemType: String? = null, val relevancyScore: Double? = null,var isLoaderUI:Boolean?=null)
