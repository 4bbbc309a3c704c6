/*
 * Holds one people-filter setting as read-only values; only syncSource and the singular and plural
 * labels may be null.
 */
package com.oblalin.aurora.sfcore.Model.BasicOrgInfo

data class CustomPeopleFilter(
    val syncSource: String?,
    val singular: String?,
    val plural: String?,
    val onOff: Boolean,
    val itemOrder: Int,
    val isEditable: Boolean,
    val fieldName: String,
    val displayPeopleFilter: Boolean,
    val columnName: String
)
