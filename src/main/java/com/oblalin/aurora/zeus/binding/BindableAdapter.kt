/*
 * Lets binding code hand data of type T to an adapter.
 */
package com.oblalin.aurora.zeus.binding

interface BindableAdapter<T> {
    fun setData(data : T)
}
