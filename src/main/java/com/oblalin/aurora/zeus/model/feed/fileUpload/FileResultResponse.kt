/*
 * Pairs a file id and upload URL with settable file details.
 */
package com.oblalin.aurora.zeus.model.feed.fileUpload

data class FileResultResponse(

        val file_id: String,
        val upload_url: String
) {
    /**
     * Body fields are outside equals, hashCode, toString and copy; isLocal alone starts true.
     */
    var fileSize : Long = 0
    var isImage: Boolean = false
    var fileName : String = ""
    var fileTitle: String = ""
    var fileType: String = ""
    var fileExtension: String = ""
    var fileUrl: String = ""
    var uniqueId: String = ""
    var isLocal: Boolean = true
    var filePath: String = ""
}
