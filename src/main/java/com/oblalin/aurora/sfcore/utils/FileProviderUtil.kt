/*
 * Maps a document source name, matched case-insensitively, to a display label from the app's
 * string resources. Box and Google Drive labels are upper-cased, while OneDrive, Dropbox and
 * SharePoint labels are returned as stored. A null or unknown source gives an empty string.
 */
package com.oblalin.aurora.sfcore.utils

import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.sfcore.R
import java.util.Locale

class FileProviderUtil {

    companion object {

        fun getFileProviderTag(documentTypeParam: String?): String {
            // Locale.ROOT keeps matching independent of the device locale, so "Box" matches "box".
            // "googledrive" and "gdrive" share one label.
            return when (documentTypeParam?.lowercase(Locale.ROOT)) {
                "box" -> {
                    simpplr.getInstance().resources.getString(R.string.globalsearch_box)
                        .uppercase(Locale.ROOT)
                }
                "googledrive", "gdrive" -> {
                    simpplr.getInstance().resources.getString(R.string.file_gdrive)
                        .uppercase(Locale.ROOT)
                }
                "onedrive" -> {
                    simpplr.getInstance().resources.getString(R.string.globalsearch_onedrive)
                }
                "dropbox" -> {
                    simpplr.getInstance().resources.getString(R.string.globalsearch_dropbox)
                }
                "sharepoint" -> {
                    simpplr.getInstance().resources.getString(R.string.globalsearch_sharepoint)
                }
                else -> {
                    ""
                }
            }
        }
    }

}
