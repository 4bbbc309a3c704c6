/*
 * Room entity for table customfiltertable, one row per filter field keyed by fieldname. Flags such
 * as onOff, isEditable and displayPeopleFilter are stored as Int. itemOrder is kept for ordering.
 */
package com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "customfiltertable")
data class CustomFilterTable(
    @ColumnInfo(name = "syncSource") val syncSource : String?,
    @ColumnInfo(name = "singular") val singular : String?,
    @ColumnInfo(name = "plural") val plural : String?,
    @ColumnInfo(name = "onOff") val onOff : Int,
    @ColumnInfo(name = "itemOrder") val itemOrder : Int,
    @ColumnInfo(name = "isEditable") val isEditable : Int,
    @PrimaryKey @ColumnInfo(name = "fieldname") val fieldName : String,
    @ColumnInfo(name = "displayPeopleFilter") val displayPeopleFilter : Int,
    @ColumnInfo(name = "columnname") val columnName : String
)
