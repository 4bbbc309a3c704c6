/*
 * Backs the help feedback form by tracking the description, chosen topic and research opt-in in
 * LiveData, with a mediator that recomputes whether sending is allowed each time either text
 * changes. feedbackSubmit works only while connected: it logs analytics, stores a local
 * HelpFeedback row, resets the stored feedback count and passes a key-value payload to the
 * repository. feedbackSubmitRating sends a similar payload with a fixed topic and skips the form
 * state.
 */
package com.oblalin.aurora.sfcore.help.viewmodel

import android.content.Context
import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.sfcore.BackendOperations.database_room.DB.DatabaseManager_room
import com.oblalin.aurora.sfcore.help.model.HelpFeedback
import com.oblalin.aurora.sfcore.help.repository.HelpFeedbackReprositiory
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.utils.manager.SharedUserPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModel

class HelpFeedbackViewModel(private val helpFeedbackReprositiory: HelpFeedbackReprositiory) :
    BaseViewModel(helpFeedbackReprositiory) {
    val descriptionLiveData = MutableLiveData<String>()
    val feedbackOptionValue = MutableLiveData<String>()
    /**
     * -1 means no topic has been chosen; it is also the key into map, so with -1 the analytics
     * lookup gets null.
     */
    var feedbackOptionPosition: Int = -1
    val isSendEnabled = MediatorLiveData<Boolean>()
    val likeToParticipate = MutableLiveData<Boolean>()
    /**
     * Holds View visibility constants rather than a boolean so a layout can bind it directly; it
     * starts as GONE.
     */
    val isProgessShowing = MutableLiveData<Int>()
    val isSucessResult = MutableLiveData<Boolean>()
    val isFeedbackOptionVisible = MediatorLiveData<Int>()
    /**
     * Property initializers and init blocks run in declaration order, so this map exists before
     * the second init block fills it.
     */
    var map: MutableMap<Int, String> = mutableMapOf()

    init {
        isSendEnabled!!.addSource(descriptionLiveData!!) { validateForm() }
        isSendEnabled!!.addSource(feedbackOptionValue!!) { validateForm() }
        isFeedbackOptionVisible.setValue(View.GONE)
        isProgessShowing.setValue(View.GONE)
        // The opt-in starts from the stored preference, so the form shows the user's earlier
        // choice.
        likeToParticipate.setValue(SharedUserPreferencesManager.getInstance().emailProductResearch)

    }

    // Sending is allowed only when both the description and the selected topic are non-blank
    private fun validateForm() {
        isSendEnabled!!.setValue(
            descriptionLiveData!!.value?.isNotBlank() == true && feedbackOptionValue!!.value?.isNotBlank() == true
        )
    }

    init {
        map.put(0, "problem")
        map.put(1, "suggestion")
        map.put(2, "question")
        map.put(3, "other")
    }

    fun feedbackSubmit(context: Context) {

        // When offline nothing is logged, stored or sent; an error is shown through the base class
        // instead.
        if (MyUtility.isConnected()) {
            FireBaseAnalytics.getInstance().helpFeedbackSubmitEvent(map.get(feedbackOptionPosition))
            FireBaseAnalytics.getInstance().uxrEvent(if (likeToParticipate.value == true) "enroll" else "opt out")

            // The opt-in is stored as 1 or 0, and a null value counts as 0.
            DatabaseManager_room.getInstance().insertHelpFeedback(
                HelpFeedback(
                    0,
                    descriptionLiveData.value,
                    feedbackOptionPosition,
                    likeToParticipate.value?.let { if (it) 1 else 0 } ?: 0
                )
            )
            SharedUserPreferencesManager.getInstance().setFeedbackCount(0)


            // This local map shadows the field, so the position-to-topic entries stay unchanged.
            var map = mutableMapOf<String, Any?>()
            map.put("feedbackMsg", descriptionLiveData.value ?: "")
            map.put("helpTopics", feedbackOptionValue.value ?: "")
            // Page URL and title are always sent empty from this form.
            map.put("pageUrl", "")
            map.put("pageTitle", "")
            map.put("emailProductResearch", likeToParticipate.value)

            helpFeedbackReprositiory.feedbackSubmit(map)
            // Success is set as soon as the repository call returns; no result from it is checked
            // here.
            isSucessResult.setValue(true)


        } else showNetworkFailError(context, Throwable("ERROR_INTERNETCONNECTION"))
    }

    /**
     * Uses the fixed topic "rating_feedback" and reads the opt-in from preferences, not from
     * likeToParticipate; when offline it does nothing and shows no error.
     */
    fun feedbackSubmitRating(feedbackMessage: String) {
        if (MyUtility.isConnected()) {
            var map = mutableMapOf<String, Any?>()
            map.put("feedbackMsg", feedbackMessage)
            map.put("helpTopics", "rating_feedback")
            map.put("pageUrl", "")
            map.put("pageTitle", "")
            map.put("emailProductResearch", SharedUserPreferencesManager.getInstance().emailProductResearch)

            helpFeedbackReprositiory.feedbackSubmit(map)
            isSucessResult.setValue(true)


        }
    }

    override fun onCleared() {
        // Only the description source is detached before the base cleanup runs.
        isSendEnabled!!.removeSource(descriptionLiveData!!)

        super.onCleared()
    }

 }
