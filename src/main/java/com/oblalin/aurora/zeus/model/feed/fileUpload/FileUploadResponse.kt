/*
 * Wraps one FileResultResponse with the status and message strings beside it.
 */
package com.oblalin.aurora.zeus.model.feed.fileUpload

data class FileUploadResponse (

        val status: String,
        val result: FileResultResponse,
        val message: String

)
