/*
 * Sends a sentiment view analytics event for each true value the flow emits, and does nothing for
 * false. The event carries the contentId argument and the content type, lowercased with the root
 * locale.
 */
package com.oblalin.aurora.sfcore.contentdetail.event

import android.os.Bundle
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

class SentimentViewCollector(val fragment: EventDetailFragment): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        //event data
        if(value){
            val bundle = Bundle()
            bundle.putString("content_id",fragment.requireArguments().getString("contentId"))
            bundle.putString("content_type",fragment.contentType.lowercase(Locale.ROOT))
            fragment.sendMixPanelEventSentimentView(bundle)
        }

    }
}
