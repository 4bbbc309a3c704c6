/*
 * Lets binding adapters push typed data into any implementing adapter.
 */
package com.oblalin.aurora.sfcore.binding

interface BindableAdapter<T> {
    fun setData(data: T)
}
