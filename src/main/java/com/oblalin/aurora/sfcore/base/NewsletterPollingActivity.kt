/*
 * Forwards deeplink bundles to a lazily built newsletter view model and keeps one shared event-bus
 * subscription that reacts to foreground and background events. onCreate subscribes only when the
 * flag in NewsletterPollingUtil is false, so only an activity created while it is false owns the
 * subscription. That activity's onDestroy disposes the subscription and clears the flag, letting
 * the next created activity subscribe again. Foreground events rerun the deeplink flow with no
 * bundle, and background events stop polling.
 */
package com.oblalin.aurora.sfcore.base

import android.annotation.SuppressLint
import android.os.Bundle
import com.oblalin.aurora.commons.eventbus.NewsletterEventBus
import com.oblalin.aurora.commons.extensions.viewModel
import com.oblalin.aurora.commons.i10.LocaleActivity
import com.oblalin.aurora.sfcore.newsletter.util.NewsletterPollingUtil
import com.oblalin.aurora.sfcore.newsletter.viewModel.NewsLetterViewModel
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory
import io.reactivex.disposables.Disposable

/**
 * Overriden from LocaleActivity class to capture the deeplink to open new News letter.
 */

@SuppressLint("Registered")
open class NewsletterPollingActivity : LocaleActivity() {
    private val mViewModel: NewsLetterViewModel
            by lazy { viewModel(this, BaseViewModelFactory("news_letter"), NewsLetterViewModel::class) }
    private var backgroundObserver: Disposable? = null

    @SuppressLint("CheckResult")
    private fun addBackgroundObserver() {
        // Set before subscribing; the flag is shared across instances, so later activities skip
        // adding a second subscription until this one is destroyed.
        NewsletterPollingUtil.newsletterPollingObserverInitlized = true
        backgroundObserver = NewsletterEventBus.busInstance?.toObservable()?.subscribe { event ->
            if(event.onForeground){
                newDeeplinkFlowRecieved(null)
            }else{
                NewsletterPollingUtil.stopNewsletterPolling()
            }
        }
    }

    /**
     * Always hands the bundle to the view model, but polling starts only when the bundle holds a
     * non-null "newsletterId" value; a null bundle, as passed for foreground events, never starts
     * it.
     */
    fun newDeeplinkFlowRecieved(intent: Bundle?) {
        mViewModel.newDeeplinkFlow(intent)
        intent?.get("newsletterId")?.let {
            NewsletterPollingUtil.startNewsletterPolling(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(!NewsletterPollingUtil.newsletterPollingObserverInitlized){
            addBackgroundObserver()
        }
    }

    override fun onDestroy() {
        // Only the instance holding the subscription resets the shared flag, so destroying any
        // other activity leaves it set.
        backgroundObserver?.let {
            it.dispose()
            NewsletterPollingUtil.newsletterPollingObserverInitlized = false
        }
        super.onDestroy()
    }

}
