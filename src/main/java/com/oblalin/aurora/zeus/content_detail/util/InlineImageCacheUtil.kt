/*
 * Caches inline content images as files in the app's cache directory and rewrites content HTML so
 * those images show as base64 data URIs. writeResponseBodyToDisk streams a downloaded body into a
 * file named fileId.type and returns its base64 form, and getCachedContentImage reads an existing
 * file back the same way. parseInlineImageTagString uses Jsoup to set matching img tags to data
 * URIs, or to blank them for a later fill-in that javascriptStringWithImageSource builds as a
 * script. Every file lookup goes through targetFile, which may first clear a stale cache and
 * rejects names that resolve outside the directory.
 */
package com.oblalin.aurora.zeus.content_detail.util

import android.util.Base64

import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.zeus.content_detail.models.CachedContentImage
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.InlineImage
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Date

import okhttp3.ResponseBody

import org.jsoup.Jsoup

object InlineImageCacheUtil {

    private val downloadsDirectory: File = simpplr.getInstance().cacheDir

    private fun targetFile(fileName: String): File {
        InlineImageCacheUtil.deleteImages(false)
        val file = File(downloadsDirectory, fileName)
        // Comparing canonical parents rejects names with separators or "..", e.g. fileId "../x"
        // gives a parent outside the cache directory and throws IOException.
        if (file.canonicalFile.parentFile != downloadsDirectory.canonicalFile) {
            throw IOException("Invalid cache file name: $fileName")
        }
        return file
    }

    /**
     * Escapes a value for use inside a single- or double-quoted JavaScript literal; the value is
     * stringified first, so null becomes the text null.
     */
    private fun escapeJsString(value: Any?): String {
        val text = value.toString()
        val sb = StringBuilder(text.length)
        for (c in text) {
            when {
                c == '\\' -> sb.append("\\\\")
                c == '\'' -> sb.append("\\'")
                c == '"' -> sb.append("\\\"")
                c == '\n' -> sb.append("\\n")
                c == '\r' -> sb.append("\\r")
                c < ' ' || c == '<' || c == '>' || c == '\u2028' || c == '\u2029' ->
                    sb.append(String.format("\\u%04X", c.code))
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }

    // Clears the cache directory when forced or when it was last modified more than 29 days ago
    fun deleteImages(preserveDate: Boolean) {
        val date = Date(downloadsDirectory.lastModified())
        if (preserveDate || MyUtility.differnceInDays("" + date) > 29) {
            downloadsDirectory.deleteRecursively()
            // Recreates the emptied directory so later File writes still have a parent.
            downloadsDirectory.mkdir()
        }
    }

    /**
     * NO_WRAP keeps line breaks out of the base64 text, which is embedded directly in a data URI.
     */
    private fun imageToBase64(file: File, inlineImage: InlineImage): CachedContentImage {
        val imageByte = file.readBytes()
        val imageStr = Base64.encode(imageByte, Base64.NO_WRAP)
        val bs = String(imageStr, charset = Charsets.UTF_8)
        return CachedContentImage(bs, inlineImage)
    }

    fun getCachedContentImage(inlineImage: InlineImage): CachedContentImage? {
        try {
            // Each targetFile call may run deleteImages again; a missing file or a rejected name
            // yields null.
            if (targetFile(inlineImage.fileId+"."+inlineImage.type).exists())
                return imageToBase64(targetFile(inlineImage.fileId+"."+inlineImage.type), inlineImage)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    fun writeResponseBodyToDisk(body: ResponseBody, imageObj:InlineImage): CachedContentImage? {
        try {
            // A body is stored only when the thumbnail URL is set; otherwise it is closed and null
            // is returned.
            val futureStudioIconFile = if (imageObj.imgTHUMB720BY480URL != null) targetFile(imageObj.fileId+"."+ imageObj.type) else null
            if (futureStudioIconFile == null) {
                body.close()
                return null
            }
            if (futureStudioIconFile != null) {
                if (futureStudioIconFile.exists())
                    futureStudioIconFile.delete()
                // Deleting first means a fresh, empty file is written rather than appending to an
                // older copy.
                futureStudioIconFile.createNewFile()
            }
            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null
            val buffer = ByteArrayOutputStream()
            try {

                // Copies the stream in 4096-byte chunks until read returns -1.
                val fileReader = ByteArray(4096)
                inputStream = body.byteStream()
                outputStream = FileOutputStream(futureStudioIconFile)
                while (true) {
                    val read = inputStream!!.read(fileReader)
                    if (read == -1) {
                        break
                    }
                    outputStream!!.write(fileReader, 0, read)
                    buffer.write(fileReader, 0, read)
                }
                outputStream!!.flush()
                // A zero-length download returns null rather than an empty image.
                if (futureStudioIconFile != null && futureStudioIconFile.exists() && futureStudioIconFile.length() > 0) {
                    return imageToBase64(futureStudioIconFile, imageObj)
                } else {
                    return null
                }
            } catch (e: IOException) {
                // A copy failure is logged and yields null; the finally block closes both streams
                // either way.
                BugFenderUtil.logErrorModule(e)
                e.printStackTrace()
                return null
            } finally {
                inputStream?.close()
                outputStream?.close()
            }

        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    fun parseInlineImageTagString(inlineImages:List<InlineImage>, html:String):String?{
        try {
            val doc = Jsoup.parse(html)
            inlineImages.forEach { inlineImage ->
                doc.select("img[src]").forEach { it ->
                    val elementId = it.attr("id")
                    // Matching is by substring, so an id containing several fileIds is rewritten
                    // once per match, with the last match winning.
                    if (inlineImage.fileId?.let { elementId.contains(it) } == true) {
                        if(getCachedContentImage(inlineImage) != null){
                            it.attr("src", "data:image/" + inlineImage.type + ";base64," + getCachedContentImage(inlineImage)?.imageData)
                        }else{
                            // Sets the id to exactly fileId so the script from
                            // javascriptStringWithImageSource can find this tag by exact equality.
                            it.attr("src", "").attr("id", inlineImage.fileId!!)
                        }
                        it.attr("onClick", "openImage('${escapeJsString(inlineImage.imgFullURL)}')")
                    }
                }
            }
            // Only the body's inner HTML is returned; any exception returns an empty string, not
            // null.
            return doc.body()?.html()
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * The script loops over every img element and replaces src where the id equals fileId; each
     * interpolated value is escaped first.
     */
    fun javascriptStringWithImageSource(inlineImage: InlineImage, changedSource:String):String{
        return """ var imgs = document.getElementsByTagName('img');
 for (var i = 0; i < imgs.length; i++) {
 if(imgs[i].id == '${escapeJsString(inlineImage.fileId)}'){ imgs[i].src='data:image/${escapeJsString(inlineImage.type)};base64,${escapeJsString(changedSource)}';console.log('Hello world! same item '+imgs[i].id);}}
"""
    }
}
