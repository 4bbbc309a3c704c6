/*
 * Lazily creates one shared instance through double-checked locking on the class object; the
 * @Volatile field lets unlocked reads see a completed write.
 */
package com.oblalin.aurora.sfcore.videoplay.reprository

import com.oblalin.aurora.sfcore.uploadvideo.reprository.KalturaSessionReprository

class KalturaVideoPlayReprository private constructor() : KalturaSessionReprository() {

    companion object {
        @Volatile
        var kalturaVideoPlayReprository: KalturaVideoPlayReprository ?= null
        val instance: KalturaVideoPlayReprository?
        get() {
            if (kalturaVideoPlayReprository ==null) {
                synchronized(
                    KalturaVideoPlayReprository::class.java
                ) {
                    // Rechecked under the lock so that two threads racing past the first check
                    // create only one object.
                    if (kalturaVideoPlayReprository ==null)
                        kalturaVideoPlayReprository = KalturaVideoPlayReprository()
                }
            }
            return kalturaVideoPlayReprository
        }
    }

}
