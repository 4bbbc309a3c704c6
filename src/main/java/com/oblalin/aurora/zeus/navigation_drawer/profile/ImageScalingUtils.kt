package com.oblalin.aurora.zeus.navigation_drawer.profile

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

/**
 * Scales a picked cover image down to a target width and writes it back to a file for upload.
 */
class ImageScalingUtils {

    // The image of the file scaled to the given width, keeping its aspect ratio.
    fun scaleImageBitmap(file: File, targetWidth: Int): Bitmap {
        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
        if (bitmap.width == targetWidth) return bitmap
        val targetHeight = (bitmap.height.toLong() * targetWidth / bitmap.width).toInt()
        return Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
    }

    // A new, empty file in the given folder, named by the current time.
    fun createImageFile(directory: File): File {
        val file = File(directory, System.currentTimeMillis().toString() + ".png")
        file.createNewFile()
        return file
    }

    fun compressBitmapToFile(bitmap: Bitmap, file: File, quality: Int) {
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, out)
        }
    }
}
