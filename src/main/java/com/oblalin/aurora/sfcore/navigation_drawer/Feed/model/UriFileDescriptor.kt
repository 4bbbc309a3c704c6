/*
 * Mutable record of one file's name, path, extension, size (0 by default) and a nullable support
 * flag.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.Feed.model

data class UriFileDescriptor(
    var fileName: String? = null,
    var isFileSupported: Boolean? = null,
    var fileSize: Long = 0,
    var fileExtenstion: String? = null,
    var filePath: String? = null
)
