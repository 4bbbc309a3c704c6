/*
 * Logs a sentiment view analytics event through the fragment whenever the flow emits true, tagged
 * with the contentId argument and the lowercased content type; false does nothing.
 */
package com.oblalin.aurora.sfcore.contentdetail.page

import android.os.Bundle

import kotlinx.coroutines.flow.FlowCollector

class PageDetailViewCollector(private val fragment: PageDetailFragment):FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value){
            fragment.sendMixPanelEventSentimentView(Bundle().apply {
                this.putString("content_id", fragment.requireArguments().getString("contentId"))
                this.putString("content_type", fragment.contentType.lowercase())
            })
        }
    }
}
