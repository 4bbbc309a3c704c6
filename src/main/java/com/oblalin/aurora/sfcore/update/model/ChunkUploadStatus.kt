package com.oblalin.aurora.sfcore.update.model

/**
 * Stored by its ordinal in ChunkUploadModel.chunkUploadStatus.
 */
enum class ChunkUploadStatus {
    UPLOADING,
    FAILED
}
