/*
 * Shares one PublishSubject of FeedVoteEvent through a lazily created singleton: sendEvent pushes
 * events into it and toObservable returns that same subject, so subscribers see only events sent
 * after they subscribe.
 */
package com.oblalin.aurora.sfcore.bus.eventbus.feed

import com.oblalin.aurora.sfcore.bus.event.FeedVoteEvent
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable

class FeedVoteEventBus private constructor() {
    var bus: PublishSubject<FeedVoteEvent> = PublishSubject.create()

    fun sendEvent(feedEvent: FeedVoteEvent) {
        bus.onNext(feedEvent)
    }

    fun toObservable(): Observable<FeedVoteEvent> {
        return bus
    }


    companion object FeedEventBusInstance {
        /**
         * Synchronized, so racing first calls still build just one instance.
         */
        @Synchronized
        fun getInstance(): FeedVoteEventBus {
            if (feedEventBus == null)
                feedEventBus = FeedVoteEventBus()
            return feedEventBus as FeedVoteEventBus
        }

        private var feedEventBus: FeedVoteEventBus? = null
    }

}
