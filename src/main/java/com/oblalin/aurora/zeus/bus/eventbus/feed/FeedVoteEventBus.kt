/*
 * Process-wide bus for FeedVoteEvent built on an RxJava PublishSubject. sendEvent pushes to every
 * current subscriber of toObservable. Nothing is replayed, so subscribers only see events sent
 * after they subscribe.
 */
package com.oblalin.aurora.zeus.bus.eventbus.feed

import com.oblalin.aurora.zeus.bus.event.FeedVoteEvent
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable

class FeedVoteEventBus private constructor() {
    var bus: PublishSubject<FeedVoteEvent> = PublishSubject.create()

    fun sendEvent(feedEvent : FeedVoteEvent) {
        bus.onNext(feedEvent)
    }

    fun toObservable(): Observable<FeedVoteEvent> {
        return bus
    }

    companion object FeedEventBusInstance {

        private var feedEventBus: FeedVoteEventBus? = null

        /**
         * Created lazily under a lock on first access, so it never returns null despite the
         * nullable type.
         */
        val instance: FeedVoteEventBus?
            @Synchronized get() {
                if (feedEventBus == null) {
                    feedEventBus = FeedVoteEventBus()
                }
                return feedEventBus
            }
    }
}
