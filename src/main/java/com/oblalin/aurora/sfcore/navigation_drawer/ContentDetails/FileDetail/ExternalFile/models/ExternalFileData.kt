/*
 * Parcelable record of an external file: URL, IDs, types and image flag, all optional and
 * defaulting to null.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExternalFileData(
    val fileType: String? = null,
    val fileUrl: String? = null,
    val fileId: String? = null,
    val directoryId: String? = null,
    val isImage: Boolean? = null,
    val context: String? = null,
    val type: String? = null,
    val id: String? = null
) : Parcelable
