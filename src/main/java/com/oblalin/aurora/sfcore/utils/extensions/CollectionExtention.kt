/*
 * Null-safe non-empty checks, written as instance methods, so callers need a CollectionExtention
 * object.
 */
package com.oblalin.aurora.sfcore.utils.extensions

import java.util.ArrayList

class CollectionExtention {
    fun <T> isNotNullOrEmpty(collection: Collection<T>?):Boolean = collection!=null && collection.isNotEmpty()
    fun<T> isNotNullOrEmpty(list: ArrayList<T>?): Boolean  = list!=null && list.isNotEmpty()
}
