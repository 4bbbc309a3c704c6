/*
 * Holds one mutable GetKeyUploadVideo shared process-wide, null until something assigns it.
 */
package com.oblalin.aurora.sfcore.uploadvideo.utility

import com.oblalin.aurora.sfcore.uploadvideo.model.GetKeyUploadVideo

object KalturaSession {
    var getKeyUploadVideo: GetKeyUploadVideo? = null
}
