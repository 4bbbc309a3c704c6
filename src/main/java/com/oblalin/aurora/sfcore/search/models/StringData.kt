/*
 * Wraps a text value with a view-type code chosen by the caller.
 */
package com.oblalin.aurora.sfcore.search.models

class StringData(
    val value: String,
    val type: Int
) :
    ISearchBaseModel {
    /**
     * Joins value and type with a space, so "abc" with type 2 gives "abc 2".
     */
    override fun getIdOfItem(): String = value + " " + type

    override fun getTypeOfModel(): Int = type

}
