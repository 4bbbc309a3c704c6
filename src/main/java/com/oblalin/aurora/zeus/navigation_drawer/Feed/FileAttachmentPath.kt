/*
 * Turns attachment URIs into either a local copy or a UriFileDescriptor with name, extension, size
 * and a best-effort path. attachmentFileCompress asks FileUtil for a file in the app's external
 * files directory and streams the URI's bytes into it through saveFileFromUri. If the copy fails,
 * it deletes the partial file and returns an Observable error. getfIleRealPath reads the display
 * name and size from the provider, then picks a path by URI kind, using getDataColumn for each
 * _data lookup. The Observable-returning methods do all their work at once on the calling thread.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.model.UriFileDescriptor
import com.oblalin.aurora.sfcore.utils.FileUtil
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import io.reactivex.Observable
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object FileAttachmentPath {

    /**
     * Matches the scheme ignoring case, and a null URI counts as not content.
     */
    private fun isContentUri(uri: Uri?): Boolean {
        return uri != null && "content".equals(uri.scheme, ignoreCase = true)
    }

    /**
     * Copies the URI's bytes to destinationPath, overwriting any existing file. An IOException is
     * logged and rethrown, so a partial file can remain.
     */
    private fun saveFileFromUri(context: Context?, fileUri: Uri?, destinationPath: String) {
        var inputStream: InputStream? = null
        var outputStream: BufferedOutputStream? = null
        try {
            // A null context leaves inputStream null, so the read below throws a
            // NullPointerException rather than an IOException.
            inputStream = context?.contentResolver?.openInputStream(fileUri!!)
            outputStream = BufferedOutputStream(FileOutputStream(destinationPath, false))
            // Copies in 1 KB chunks until read returns -1 at end of stream.
            val buf = ByteArray(1024)
            var len = inputStream!!.read(buf)
            while (len != -1) {
                outputStream.write(buf, 0, len)
                len = inputStream.read(buf)
            }
        } catch (e: IOException) {
            BugFenderUtil.logErrorModule(e)
            e.printStackTrace()
            throw e
        } finally {
            // A failure while closing is only printed and is not passed on.
            try {
                inputStream?.close()
                outputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Copies the URI into a new file under the app's external files directory and emits the file's
     * absolute path. The copy runs at once, before anything subscribes.
     */
    fun attachmentFileCompress(context: Context, uri: Uri): Observable<String?> {

        val fileNameFinal = FileUtil.getFileName(context, uri)
        var outputFile: File? = null
        var compressedFilePath: String? = null
        outputFile = FileUtil.generateFileName(FileUtil.localName(fileNameFinal), context.getExternalFilesDir(null))
        // When FileUtil produces no file, compressedFilePath stays null and no copy is attempted.
        if (outputFile != null) {
            compressedFilePath = outputFile.absolutePath
            try {
                saveFileFromUri(context, uri, compressedFilePath)
            } catch (e: IOException) {
                // Removes the partial copy before passing the error to the subscriber.
                outputFile.delete()
                return Observable.error(e)
            }
        }
        return Observable.just(compressedFilePath)
    }

    /**
     * Queries only the _data column and returns the first row's value. A missing or empty cursor
     * gives null, and any exception is printed and also gives null.
     */
    fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
        var path: String? = null
        val projection = arrayOf("_data")
        var cursor: Cursor? = null

        try {
            cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
            if (cursor == null || !cursor.moveToFirst()) {
                return null
            }
            val column_index = cursor.getColumnIndexOrThrow("_data")
            path = cursor.getString(column_index)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Closes the cursor on every path, including the early return.
            cursor?.close()
        }
        return path
    }

    /**
     * Returns the provider's display name for the URI, or an empty string when the query yields no
     * cursor.
     */
    fun getFileName(context: Context, uri: Uri): String {
        val returnCursor: Cursor? = context.contentResolver.query(uri, null, null, null, null)
        if (returnCursor != null) {
            // Reads the display name from the first row and closes the cursor.
            returnCursor.use {
                val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                returnCursor.moveToFirst()
                val name: String = returnCursor.getString(nameIndex)
                return name
            }
        }
        return ""
    }

    fun getFilePath(context: Context, uri: Uri): Observable<UriFileDescriptor> {
        // getfIleRealPath runs right away on the calling thread; the Observable only carries its
        // result.
        return Observable.just(getfIleRealPath(context, uri))
    }

    /**
     * Fills name, extension and size from the provider's first row and leaves filePath unset. A
     * null cursor returns an empty descriptor.
     */
    fun getUriFileDescriptor(context: Context, uri: Uri): UriFileDescriptor {
        val uriFileDescriptor = UriFileDescriptor()
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
            cursor.moveToFirst()
            val getReturnedName = cursor.getString(nameIndex)
            // The name is split at the last dot, e.g. "report.final.pdf" gives fileName
            // "report.final" and extension "pdf".
            if (getReturnedName.contains(".")) {
                uriFileDescriptor.fileName = getReturnedName.substring(0, getReturnedName.lastIndexOf("."))
                uriFileDescriptor.fileExtenstion = getReturnedName.substring(getReturnedName.lastIndexOf(".") + 1)
            } else {
                uriFileDescriptor.fileName = getReturnedName
                uriFileDescriptor.fileExtenstion = ""
            }
            uriFileDescriptor.fileSize = cursor.getLong(sizeIndex)
        }
        return uriFileDescriptor
    }

    /**
     * Does the same metadata read as getUriFileDescriptor, then resolves filePath. Each branch
     * returns as soon as it sets a path.
     */
    fun getfIleRealPath(context: Context, uri: Uri): UriFileDescriptor {
        var contentUri: Uri? = null
        var filePath: String? = ""
        val uriFileDescriptor = UriFileDescriptor()
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
            cursor.moveToFirst()
            val getReturnedName = cursor.getString(nameIndex)
            if (getReturnedName.contains(".")) {
                uriFileDescriptor.fileName = getReturnedName.substring(0, getReturnedName.lastIndexOf("."))
                uriFileDescriptor.fileExtenstion = getReturnedName.substring(getReturnedName.lastIndexOf(".") + 1)
            } else {
                uriFileDescriptor.fileName = getReturnedName
                uriFileDescriptor.fileExtenstion = ""
            }
            uriFileDescriptor.fileSize = cursor.getLong(sizeIndex)
        }

        if (isContentUri(uri) && FileUtil.isGooglePhotosUri(uri)) {
            // This repeats the isContentUri check above, so getDataColumn always runs in this
            // branch.
            if ("content".equals(uri.scheme, ignoreCase = true)) {
                filePath = getDataColumn(context, uri, null, null)
            }
            // A missing _data value falls back to the URI string.
            uriFileDescriptor.filePath = filePath ?: uri.toString()
            return uriFileDescriptor
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (FileUtil.isExternalStorageDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                // Document ids take the form "type:rest", and limit 2 keeps any later colons in
                // the second part: "primary:Docs/a:b.txt" gives "primary" and "Docs/a:b.txt".
                val split: List<String> = docId?.split(":",limit = 2)!!
                val type = split[0]

                // Only the primary volume is mapped here; other volumes fall through to the final
                // uri.path assignment.
                if ("primary".equals(type, ignoreCase = true)) {
                    uriFileDescriptor.filePath = Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                    return uriFileDescriptor
                }
            } else if (FileUtil.isDownloadsDocument(uri)) {
                val id = DocumentsContract.getDocumentId(uri)
                // A "raw:" id already holds the file path: "raw:/storage/x.pdf" gives
                // "/storage/x.pdf".
                if (id != null && id.startsWith("raw:")) {
                    uriFileDescriptor.filePath = id.substring(4)
                    return uriFileDescriptor
                } else {
                    // The id is tried against each Downloads prefix in order, and the first one
                    // that yields a _data value wins.
                    val contentUriPrefixesToTry = arrayOf(
                            "content://downloads/public_downloads",
                            "content://downloads/my_downloads",
                            "content://downloads/all_downloads"
                    )
                    for (contentUriPrefix in contentUriPrefixesToTry) {
                        try {
                            // Long.valueOf throws for a null or non-numeric id; the exception is
                            // logged and the next prefix is tried.
                            contentUri = ContentUris.withAppendedId(Uri.parse(contentUriPrefix), java.lang.Long.valueOf(id))

                            // Determine the file path from the URI
                            val path = getDataColumn(context, contentUri, null, null)
                            if (path != null) {
                                uriFileDescriptor.filePath = path
                                return uriFileDescriptor
                            }
                        } catch (e: Exception) {
                            BugFenderUtil.logErrorModule(e)
                        }
                    }
                    // When no prefix gives a path, the URI string is used as the path.
                    uriFileDescriptor.filePath = uri.toString()
                    return uriFileDescriptor
                }
            } else if (FileUtil.isMediaDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split: List<String> = docId?.split(":",limit = 2)!!
                val type = split[0]

                // Any type other than image, video or audio leaves contentUri null, and
                // getDataColumn then returns null.
                when (type) {
                    "image" -> {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                    "video" -> {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    }
                    "audio" -> {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                }

                // The part after the colon selects the row: "image:42" queries the images table
                // for _id 42.
                val selection = "_id=?"
                val selectionArgs = arrayOf(split[1])
                uriFileDescriptor.filePath = getDataColumn(context, contentUri, selection, selectionArgs)
                return uriFileDescriptor
            }

        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            uriFileDescriptor.filePath = getDataColumn(context, uri, null, null)
            return uriFileDescriptor
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            // A file URI already carries the path.
            uriFileDescriptor.filePath = uri.path
            return uriFileDescriptor
        }
        // Other schemes, and document URIs no branch resolved, use the URI's path component.
        uriFileDescriptor.filePath = uri.path
        return  uriFileDescriptor
    }

}
