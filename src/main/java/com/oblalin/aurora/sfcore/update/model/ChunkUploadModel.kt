package com.oblalin.aurora.sfcore.update.model

import java.io.File

/**
 * One chunk of a split video file and the resumable-upload fields sent with it.
 */
class ChunkUploadModel(
    val resumableChunkNumber: Int,
    val resumableChunkSize: Int,
    val resumableCurrentChunkSize: Long,
    val resumableTotalSize: Long,
    val resumableType: String,
    val label: String,
    val resumableFilename: String,
    val resumableRelativePath: String,
    val resumableTotalChunks: Int,
    val resume: Int,
    val resumeAt: Long,
    val finalChunk: Int,
    val file: File
) {
    var chunkUploadStatus: Int = 0
}
