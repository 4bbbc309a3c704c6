package com.oblalin.aurora.sfcore.update.model

/**
 * The steps of a video upload, in the order UploadVideoTask runs them. uploadingMedia holds the
 * percentage sent so far and the index of the chunk being sent.
 */
abstract class MediaInterMediateState {
    object getKs : MediaInterMediateState()
    object getUploadToken : MediaInterMediateState()
    object preProcessing : MediaInterMediateState()
    class uploadingMedia(val progress: Float, val chunkIndex: Int) : MediaInterMediateState()
    object addEntry : MediaInterMediateState()
    object addContent : MediaInterMediateState()
    object addToFeed : MediaInterMediateState()
}
