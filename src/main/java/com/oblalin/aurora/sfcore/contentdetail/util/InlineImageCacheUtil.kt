/*
 * Caches inline content images in the app's cache directory and rewrites content HTML so that
 * matching img tags show them. writeResponseBodyToDisk streams a downloaded body into a file named
 * after the image and returns it Base64-encoded, and getCachedContentImage later reads the same
 * file back. parseInlineImageTagString looks up each image in that cache and puts it into the HTML
 * as a data URI with an openImage click handler. Every file path goes through targetFile, which
 * may first clear the whole directory when MyUtility.differnceInDays reports more than 29 days
 * since its last modification.
 */
package com.oblalin.aurora.sfcore.contentdetail.util

import android.util.Base64
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.InlineImage
import com.oblalin.aurora.sfcore.contentdetail.models.CachedContentImage
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import okhttp3.ResponseBody
import org.apache.commons.io.FileUtils
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Date

object InlineImageCacheUtil {

    /**
     * The app-wide cache directory. deleteImages removes and recreates it as a whole, so anything
     * else stored there goes with it.
     */
    private val downloadsDirectory: File = simpplr.getInstance().cacheDir


    /**
     * Reads the whole file into memory. NO_WRAP keeps the Base64 on one line so it can sit inside
     * a data URI.
     */
    private fun imageToBase64(file: File, image: InlineImage): CachedContentImage {
        val imageInByte = FileUtils.readFileToByteArray(file)
        val base64 = Base64.encode(imageInByte, Base64.NO_WRAP)
        return CachedContentImage(image, base64.toString(Charsets.UTF_8))

    }

    private fun escapeJsString(value: Any?): String {
        val text = value.toString()
        val out = StringBuilder(text.length)
        for (c in text) {
            when (c) {
                '\\', '\'', '"', '<', '>', '&', '\n', '\r', '\t', '\u2028', '\u2029' ->
                    out.append(String.format("\\u%04x", c.code))
                else -> if (c < ' ') out.append(String.format("\\u%04x", c.code)) else out.append(c)
            }
        }
        return out.toString()
    }

    /**
     * Every lookup runs the expiry check first, so any call here may empty the cache directory
     * before the File is built.
     */
    private fun targetFile(fileName: String): File {
        deleteImages(false)
        return File(downloadsDirectory, fileName)
    }

    fun deleteImages(shouldDelete: Boolean) {
        val fileLastModifiedDate = Date(downloadsDirectory.lastModified())
        // The directory is wiped when forced, or when the helper reports more than 29 days for the
        // Date's string form.
        if (shouldDelete || MyUtility.differnceInDays(fileLastModifiedDate.toString()) > 29) {
            downloadsDirectory.deleteRecursively()
            // Recreates the now-empty directory so later writes still have a place to go.
            downloadsDirectory.mkdir()
        }
    }

    fun getCachedContentImage(inlineImage: InlineImage): CachedContentImage? {
        // Files are named contentDocumentId.type, so id abc and type png give abc.png. A null part
        // shows up as "null".
        val imageFile = targetFile("${inlineImage.contentDocumentId}.${inlineImage.type}")
        if (imageFile.exists())
            return imageToBase64(
                targetFile("${inlineImage.contentDocumentId}.${inlineImage.type}"),
                inlineImage
            )
        return null
    }

    /**
     * Returns only the body's outer HTML. It is null only if there is no body, and it is an empty
     * string if anything throws.
     */
    fun parseInlineImageTagString(inlineImages: List<InlineImage>, html: String): String? {
        try {
            val doc: Document = Jsoup.parse(html)
            if (inlineImages.isEmpty())
                return doc.body()?.outerHtml()

            for (image in inlineImages) {
                // The selection is repeated for each image, so every image is compared against
                // every img that has a src.
                val imgTags: Elements = doc.select("img[src]")
                for (linkElement in imgTags) {
                    val src = linkElement.attr("src")
                    // A tag matches when its src contains the image's contentVersionId anywhere as
                    // a substring.
                    if (image.contentVersionId != null && src.contains(image.contentVersionId!!)) {
                        linkElement.attr("id", image.contentDocumentId ?: "")
                        // Each call reads and encodes the cached file again.
                        if (getCachedContentImage(image) != null) {
                            linkElement.attr("src", "data:image/${image.type};base64,${getCachedContentImage(image)?.imageData}")
                        } else {
                            // With no cached copy the src is cleared, so the tag shows nothing but
                            // keeps its id and click handler.
                            linkElement.attr("src", "").attr("id", image.contentDocumentId ?: "")
                        }

                        var action = "openImage('${escapeJsString(image.imgFullURL)}')"
                        linkElement.attr("onClick", action)
                    }
                }
            }
            return doc.body()?.outerHtml()

        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }

    }

    /**
     * Returns the Base64 of the written file. It returns null when there is no thumbnail URL (the
     * body is then never read), when the download is empty, or on an IOException.
     */
    fun writeResponseBodyToDisk(body: ResponseBody, imageObj: InlineImage): CachedContentImage? {
        try {
            val imageFile = if (imageObj.imgTHUMB720BY480URL == null) null else targetFile("${imageObj.contentDocumentId}.${imageObj.type}")
            if (imageFile != null) {
                if (imageFile.exists()) {
                    // Any previous copy is removed so the new download fully replaces it.
                    imageFile.delete()
                }
            }
            imageFile?.createNewFile()
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            var b64OutputStream : ByteArrayOutputStream = ByteArrayOutputStream()
            try {
                val fileReader = ByteArray(4096)
                if (imageFile != null) {
                    inputStream = body.byteStream()
                    outputStream = FileOutputStream(imageFile)
                    while (true) {
                        val read = inputStream.read(fileReader)
                        if (read == -1) {
                            break
                        }
                        outputStream.write(fileReader, 0, read)
                        b64OutputStream.write(fileReader,0 , read)
                    }
                    outputStream.flush()
                    // Only a non-empty file is encoded, so a zero-byte download falls through to
                    // null.
                    if (imageFile != null) {
                        if (imageFile.exists() && imageFile.length() > 0) {
                            return imageToBase64(imageFile, imageObj)
                        }
                    }
                }
            } catch (e: IOException) {
                // Read or write failures are logged and yield null, and the finally block closes
                // both streams first.
                BugFenderUtil.logErrorModule(e)
                e.printStackTrace()
                return null
            } finally {
                inputStream?.close()
                outputStream?.close()

            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }
}
