/*
 * Hands an inline image to the view model's file download only when both imgTHUMB720BY480URL and
 * contentDocumentId are non-null.
 */
package com.oblalin.aurora.sfcore.contentdetail.page.viewmodel

import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.InlineImage
import java.io.IOException

internal fun downloadInlineImage(imageObj: InlineImage, model: PageViewModel) {
    try {
        if (imageObj.imgTHUMB720BY480URL != null) {
            if (imageObj.contentDocumentId != null) {
                model.performFileDownload(imageObj)
            }
        }
    } catch (e: IOException) {
        // An IOException is only logged here.
        e.printStackTrace()
    }
}
