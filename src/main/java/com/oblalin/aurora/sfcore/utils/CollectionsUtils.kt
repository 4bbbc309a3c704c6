/*
 * Null-safe emptiness checks: each overload returns true when the list, map or set is null or has
 * no elements.
 */
package com.oblalin.aurora.sfcore.utils

class CollectionsUtils {

    companion object {
        fun <T> isEmpty(collection: List<T>?): Boolean = collection == null || collection.isEmpty()

        fun <K, V> isEmpty(map: Map<K, V>?): Boolean = map == null || map.isEmpty()

        fun <T> isEmpty(collection: Set<T>?): Boolean = collection == null || collection.isEmpty()
    }
}
