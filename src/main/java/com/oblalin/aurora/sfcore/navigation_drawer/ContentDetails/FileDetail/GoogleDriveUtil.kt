/*
 * Saves a downloaded response body into the app's cache directory, under a name built from the
 * external file's id and its lowercased type. targetFile rejects names whose canonical path leaves
 * that directory by throwing IOException, which writeResponseBodyToDisk catches and turns into
 * null. The body is streamed in 4096-byte chunks over any existing file, and the file is returned
 * only if it ends up non-empty.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail

import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.models.ExternalFileData
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.ResponseBody

object GoogleDriveUtil {

    /**
     * Resolved once, on first use of the object, from the application instance's cacheDir.
     */
    private val downloadsDirectory: File =
        simpplr.getInstance().cacheDir

    /**
     * Compares canonical paths, so ".." segments in fileId cannot escape. The trailing separator
     * blocks sibling directories too: with base /d/cache, the name "../cache2/f" resolves to
     * /d/cache2/f, which starts with "/d/cache" but not with "/d/cache/".
     */
    private fun targetFile(fileId: String): File {
        val file = File(downloadsDirectory, fileId)
        val basePath = downloadsDirectory.canonicalPath
        if (!file.canonicalPath.startsWith(basePath + File.separator)) {
            throw IOException("File name resolves outside the downloads directory: $fileId")
        }
        return file
    }

    /**
     * Returns null when the id is null, the name is rejected, an I/O error occurs, or the written
     * file is empty.
     */
    fun writeResponseBodyToDisk(
        body: ResponseBody,
        externalFileData: ExternalFileData
    ): File? {
        try {
            // make file from extracted file id
            val file: File? = externalFileData.id?.let {
                // A null type becomes the text "null" in the template, so id "abc" with no type
                // gives "abc.null".
                targetFile(
                    it +"."+ externalFileData.type?.lowercase()
                )
            } ?: return null
            // overwrite
            if (file != null) {
                // Deletes any earlier copy so the write starts from an empty file.
                if (file.exists()) {
                    file.delete()
                }
                file.createNewFile()
            }
            // write to disk
            var os: FileOutputStream? = null
            val allWrittenBytes = ByteArrayOutputStream()
            var inputStream: InputStream? = null
            try {
                val fileReader = ByteArray(4096)
                inputStream = body.byteStream()
                os = FileOutputStream(file)
                while (true) {
                    val read = inputStream.read(fileReader)
                    // A read of -1 marks the end of the stream. Otherwise read may return fewer
                    // than 4096 bytes, so only that many are written.
                    if (read == -1) {
                        break
                    }
                    os.write(fileReader, 0, read)
                    allWrittenBytes.write(fileReader, 0, read)
                }
                os.flush()
                // An empty body returns null, even though an empty file is left on disk.
                if(file!=null && file.exists() && file.length() > 0){
                    return file
                }else{
                    return null
                }
            } catch (e: IOException) {
                // I/O errors while streaming are logged through BugFenderUtil, and the method then
                // falls through to the final return null.
                BugFenderUtil.logErrorModule(e)
                e.printStackTrace()
            } finally {
                // Runs on every path out of the inner try, including the returns, so both streams
                // are closed.
                inputStream?.close()
                os?.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }
}
