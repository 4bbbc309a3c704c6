package com.oblalin.aurora.sfcore.update.model

/**
 * Where one video attachment stands in its upload. uploading and failed carry the step they are
 * at, so a retry can resume from that step.
 */
sealed class MediaUploadState {
    object notStarted : MediaUploadState()
    class uploading(val mediaInterMediateState: MediaInterMediateState) : MediaUploadState()
    class failed(val mediaInterMediateState: MediaInterMediateState) : MediaUploadState()
    object uploaded : MediaUploadState()
}
