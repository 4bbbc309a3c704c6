/*
 * Row-type constants returned by getItemViewType and checked when rows are created and bound.
 */
@file:JvmName("GlobalSearchFileCommonAdapterKt")

package com.oblalin.aurora.sfcore.globalsearchfiles.files.adapter

const val FILE_VIEW: Int = 1

const val LOADER: Int = 2
