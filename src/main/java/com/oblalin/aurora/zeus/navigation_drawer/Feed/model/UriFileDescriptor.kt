/*
 * Mutable holder for a file's name, support flag, size, extension and path.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed.model

data class UriFileDescriptor(
    var fileName: String? = null,
    var isFileSupported: Boolean? = null,
    var fileSize: Long = 0,
    var fileExtenstion: String? = null,
    var filePath: String? = null
)
