/*
 * Starts a download of one inline image through the view model, but only when the image has both a
 * 720x480 thumbnail URL and a file id; an IOException is printed and not rethrown.
 */
package com.oblalin.aurora.zeus.content_detail.page.viewmodel

import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.InlineImage
import java.io.IOException

suspend fun downloadInlineImage(imageObj: InlineImage, model: PageViewModel) {
    try {
        if (imageObj.imgTHUMB720BY480URL != null && imageObj.fileId != null) {
            model.performFileDownload(imageObj)
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
}
