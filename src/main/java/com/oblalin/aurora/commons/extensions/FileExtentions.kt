/*
 * Classifies a possibly null file by a case-insensitive suffix of its path; a null file counts as
 * neither kind.
 */
package com.oblalin.aurora.commons.extensions

import java.io.File

/**
 * For example, "a/photo.JPG" gives true and "a/doc.pdf" gives false.
 */
fun File?.isImage(): Boolean {
    if (this == null) return false
    return when {
        path.endsWith("jpeg", true) -> true
        path.endsWith("jpg", true) -> true
        path.endsWith("png", true) -> true
        path.endsWith("gif", true) -> true
        else -> false
    }
}

fun File?.isPdf(): Boolean {
    if (this == null) return false
    return when {
        path.endsWith("pdf", true) -> true
        else -> false
    }
}
