/*
 * Holds one process-wide, mutable upload key, null until something assigns it.
 */
package com.oblalin.aurora.zeus.uploadvideo.utility

import com.oblalin.aurora.sfcore.uploadvideo.model.GetKeyUploadVideo

object KalturaSession {
    var getKeyUploadVideo: GetKeyUploadVideo? = null
}
