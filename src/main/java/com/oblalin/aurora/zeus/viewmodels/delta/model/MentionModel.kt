/*
 * Holds one mention's fields as strings, where only type may be null.
 */
package com.oblalin.aurora.zeus.viewmodels.delta.model

data class MentionModel(
    val index: String,
    val denotationChar: String,
    val id: String,
    val value: String,
    val type: String?,
)
