/*
 * Gives lazy, shared access to one KalturaVideoPlayReprository through double-checked locking, and
 * adds no behaviour of its own to KalturaSessionReprository.
 */
package com.oblalin.aurora.zeus.videoplay.reprository

import com.oblalin.aurora.zeus.uploadvideo.reprository.KalturaSessionReprository

/**
 * Singleton class for Kaltura video play repository initialization
 */

class KalturaVideoPlayReprository : KalturaSessionReprository() {
    companion object {
        @Volatile
        var kalturaVideoPlayReprository: KalturaVideoPlayReprository? = null
        val instance: KalturaVideoPlayReprository?
            get() {
                if (kalturaVideoPlayReprository == null) {
                    synchronized(KalturaVideoPlayReprository::class.java) {
                        // The second check inside the lock means two threads that both saw null
                        // create only one instance; @Volatile makes that assignment visible to
                        // other threads.
                        if (kalturaVideoPlayReprository== null) {

                            kalturaVideoPlayReprository= KalturaVideoPlayReprository()
                        }
                    }
                }
                return kalturaVideoPlayReprository
            }
    }
}
