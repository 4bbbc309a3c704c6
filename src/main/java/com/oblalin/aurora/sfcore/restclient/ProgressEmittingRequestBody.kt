/*
 * Streams a file as an OkHttp request body in chunks of up to 2 MiB, emitting the running byte
 * count on progressSubject after each chunk is written to the sink. A read or write failure is
 * sent to subscribers as an error and then rethrown, and the file stream is closed either way.
 */
package com.oblalin.aurora.sfcore.restclient

import io.reactivex.subjects.PublishSubject
import java.io.File
import java.io.FileInputStream
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

class ProgressEmittingRequestBody(val mediaType: String, val file: File) : RequestBody() {
    /**
     * Subscribers see only counts emitted after they subscribe, so they must subscribe before
     * writeTo starts.
     */
    val progressSubject: PublishSubject<Long> = PublishSubject.create()

    override fun contentType(): MediaType? {
        return MediaType.parse(mediaType)
    }

    companion object {
        const val BUFFER_SIZE = 1024 * 1024 * 2
    }

    override fun writeTo(sink: BufferedSink) {
        var fis: FileInputStream? = null
        try {
            fis = FileInputStream(file)
            val buffer = ByteArray(BUFFER_SIZE)
            var bytesUploaded: Long = 0
            var bytes: Int
            // For a 5 MiB file, chunks of 2, 2 and 1 MiB are written, emitting 2097152, 4194304
            // and 5242880.
            while (-1 != fis.read(buffer).also { bytes = it }) {
                bytesUploaded += bytes.toLong()
                sink.write(buffer,0,bytes)
                progressSubject.onNext(bytesUploaded)
            }
        }catch (ex : java.lang.Exception){
            ex.printStackTrace()
            progressSubject.onError(ex)
            throw ex
        } finally {
            fis?.close()
        }
    }
}
