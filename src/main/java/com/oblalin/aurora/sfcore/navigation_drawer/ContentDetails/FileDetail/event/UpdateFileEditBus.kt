package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.event

import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.model.FileEditModel
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable

object UpdateFileEditBus {
    private val bus = PublishSubject.create<FileEditModel>()

    fun sendEvent(`object`: FileEditModel) {
        bus.onNext(`object`)
    }

    /**
     * Returns the same bus instance that sendEvent pushes into, typed as Observable.
     */
    fun toObservable(): Observable<FileEditModel> {
        return bus
    }
}
