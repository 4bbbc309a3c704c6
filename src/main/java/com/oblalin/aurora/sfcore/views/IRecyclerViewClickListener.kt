/*
 * Click callback that hands the clicked recycler item to the listener.
 */
package com.oblalin.aurora.sfcore.views

interface IRecyclerViewClickListener<T> {
    fun <T> onItemClick(it: T)

}
