/*
 * Wraps one insert value of any type, stored as Any.
 */
package com.oblalin.aurora.zeus.viewmodels.delta.model

data class InsertModel(
    val insert: Any,
)
