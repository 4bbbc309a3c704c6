/*
 * Pairs an optional image data string with its optional inline image; both fields are mutable.
 */
package com.oblalin.aurora.zeus.content_detail.models

import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.InlineImage

data class CachedContentImage(var imageData: String?,
                              var inlineImage: InlineImage?
) {

}
