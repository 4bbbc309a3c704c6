/*
 * View type ids returned by getItemViewType and matched in onCreateViewHolder.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.people.adapter

const val PEOPLE_VIEW = 1;
const val LOADER = 2;
