/*
 * Holds the page size for search requests, stored as a string.
 */
@file:JvmName("GlobalSearchConfluenceFilesFragmentKt")

package com.oblalin.aurora.sfcore.globalsearchfiles.confulence

const val PAGE_SIZE = "16"
