/*
 * Runs the reply deletion on the io scheduler and handles the outcome on the ui scheduler. It
 * publishes the outcome through replyResult and registers the subscription with addToDisposable.
 */
package com.oblalin.aurora.zeus.viewmodels.reply.viewmodel

import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.zeus.helper.BaseSchedulerProvider
import com.oblalin.aurora.zeus.viewmodels.BaseViewModel
import com.oblalin.aurora.zeus.viewmodels.reply.reprository.ReplyRepository

class ReplyViewModel(
    private val replyRepository: ReplyRepository,
    private val scheduler: BaseSchedulerProvider
) : BaseViewModel(replyRepository) {

    @JvmField
    val replyResult = MutableLiveData<Boolean>()

    fun deleteReplyItem(feedElementId: String,position:Int,commentId:String) {
        addToDisposable(replyRepository.deletePostFeed(feedElementId,commentId)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe({
                // Both callbacks set true, so an observer learns that the request ended, not
                // whether the reply was deleted.
                replyResult.value = true
            }, {
                replyResult.value = true
            })
        )
    }
}
