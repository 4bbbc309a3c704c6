/*
 * Describes one filter entry, where only label and selected can change after construction.
 */
package com.oblalin.aurora.zeus.modelnew.home.peopleTab

data class FilterModel(

    var label : String,

    var selected : Boolean,

    val action : String,

    val target : String,

    val lastSearchLable : String,

    val id : String,

    val title : String,

    val type: String

    )
