package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.event

import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.model.FileEditModel
import fb.a_2
import la.g_2

object UpdateFileEditBus {
    private val bus = a_2.K<FileEditModel>()

    fun sendEvent(`object`: FileEditModel) {
        bus.onNext(`object`)
    }

    /**
     * Returns the same bus instance that sendEvent pushes into, typed as g_2.
     */
    fun toObservable(): g_2<FileEditModel> {
        return bus
    }
}
