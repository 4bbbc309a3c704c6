/*
 * A contract that lets search items expose an identifier and a view-type code.
 */
package com.oblalin.aurora.sfcore.search.models

interface ISearchBaseModel {
    fun getIdOfItem(): String
    fun getTypeOfModel(): Int
}
