/*
 * Deletes a reply comment through ReplyRepository and reports completion to the UI via
 * replyResult. deleteReplyItem builds a JSON body, runs the repository call on the io scheduler
 * and observes on the ui scheduler. The subscription is registered with addToDisposable from
 * BaseViewModel.
 */
package com.oblalin.aurora.sfcore.viewmodels.reply.viewmodel

import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModel
import com.oblalin.aurora.sfcore.viewmodels.reply.reprository.ReplyRepository
import java.util.WeakHashMap

class ReplyViewModel : BaseViewModel {

    private val replyRepository: ReplyRepository
    private val scheduler: BaseSchedulerProvider

    val replyResult:MutableLiveData<Boolean> = MutableLiveData()

    constructor(
        replyRepository: ReplyRepository,
        scheduler: BaseSchedulerProvider) : super(replyRepository) {
        this.replyRepository = replyRepository
        this.scheduler = scheduler
    }

    /**
     * Builds the delete body with commentId quoted and communityId inserted raw. For commentId abc
     * and a null communityId the result is
     * {"commentId":"abc","communityId":null,"action":"deletecomment"}.
     */
    private fun createJsonDelete(commentId: String, communityId: String?): String {
        val feedElementIdFormat = "\"$commentId\""
        return "{\"commentId\":$feedElementIdFormat,\"communityId\":$communityId,\"action\":\"deletecomment\"}"
    }

    fun deleteReplyItem(feedElementId: String, feedAdapterPosition: Int) {
        val hashMap = WeakHashMap<String,Any>()
        hashMap["request"] = "deleteFeed"
        hashMap["adapterPosition"] = feedAdapterPosition
        val json = createJsonDelete(feedElementId, null)
        addToDisposable(replyRepository.deletePostFeed(json).subscribeOn(scheduler.io()).observeOn(scheduler.ui())
            .subscribe({
                replyResult.value=true
            }, {
                replyResult.value=true
            }))

    }
}
