/*
 * Streams a file into an OkHttp request body in 2 MiB chunks and publishes the running byte total
 * on a subject after each chunk is written, so observers can follow upload progress. Subscribers
 * must attach before writeTo runs, since a PublishSubject replays nothing.
 */
package com.oblalin.aurora.zeus.restclient

import io.reactivex.subjects.PublishSubject
import java.io.File
import java.io.FileInputStream
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

class ProgressEmittingRequestBody(val mediaType: String, val file: File) : RequestBody() {
    val progressSubject: PublishSubject<Long> = PublishSubject.create()

    override fun contentType(): MediaType? {
        return MediaType.parse(mediaType)
    }

    override fun writeTo(sink: BufferedSink) {
        val buffer = ByteArray(BUFFER_SIZE)
        var inputStream: FileInputStream? = null
        var uploaded: Long = 0
        try {
            inputStream = FileInputStream(file)
            var read: Int
            // read returns -1 at end of file; totals are cumulative, so a 5 MiB file emits 2, 4,
            // then 5 MiB, in bytes.
            while (inputStream.read(buffer).also { read = it } != -1) { // Update progress
                uploaded += read.toLong()
                sink.write(buffer, 0, read)
                progressSubject.onNext(uploaded)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Failures reach subscribers through onError and are rethrown, so the request fails.
            progressSubject.onError(e)
            throw e
        } finally {
            inputStream?.close()
        }
    }

    companion object {
        const val BUFFER_SIZE = 1024 * 1024 * 2
    }
}
