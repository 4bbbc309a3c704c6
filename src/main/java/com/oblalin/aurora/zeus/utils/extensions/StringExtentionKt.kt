/*
 * Null-safe string checks; for isNotNullAndEmpty, blank input counts as empty.
 */
@file:JvmName("StringExtentionKt")

package com.oblalin.aurora.zeus.utils.extensions

fun String?.isNotNullAndEmpty(): Boolean{
    return this != null && !isBlank()
}

/**
 * Rejects text containing "null" in any case, so "Annulled" fails, while whitespace-only "  "
 * passes.
 */
fun String?.isValidString(): Boolean {
    return (this != null
            && length > 0 && !contains("null", true));
}

fun CharSequence?.isNotNullAndEmpty(): Boolean{
    return this != null && !isBlank()
}
