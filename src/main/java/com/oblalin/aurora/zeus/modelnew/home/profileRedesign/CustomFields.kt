/*
 * Holds one field definition as immutable values: names, labels, table, sequence number and
 * boolean flags, with no behaviour beyond the generated data-class methods.
 */
package com.oblalin.aurora.zeus.modelnew.home.profileRedesign

/**
 * Four properties are typed Any, so callers must check their runtime type before using them.
 */
data class CustomFields(
    val config: Any,
    val description: Any,
    val field_name: String,
    val id: Int,
    val integration_name: String,
    val is_custom: Boolean,
    val is_displayable: Boolean,
    val is_editable: Boolean,
    val is_filterable: Boolean,
    val is_html: Boolean,
    val is_required: Boolean,
    val is_select_multi: Boolean,
    val is_sync_enabled: Boolean,
    val label: String,
    val label_plural: String,
    val mapping_key: String,
    val options: Any,
    val sequence: Int,
    val table_name: String,
    val type: Any
)
