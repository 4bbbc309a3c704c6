/*
 * Pairs an inline image with its image data, which is held as a string.
 */
package com.oblalin.aurora.sfcore.contentdetail.models

import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.InlineImage

class CachedContentImage(var inlineImage: InlineImage,
                    var imageData: String
                   )
