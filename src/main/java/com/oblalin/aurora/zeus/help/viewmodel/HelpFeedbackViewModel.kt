/*
 * Holds the state of a help feedback form and sends it. The description and chosen option both
 * feed isSendEnabled through validateForm, so sending is enabled only when both are non-blank.
 * When connected, feedbackSubmit logs analytics, stores a local HelpFeedback row, resets the
 * feedback count, posts a map body through the repository and sets isSucessResult to true.
 * Offline, it shows a network error instead. feedbackSubmitRating sends a body with a fixed topic
 * and keeps no local record.
 */
package com.oblalin.aurora.zeus.help.viewmodel

import android.content.Context
import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.zeus.backend_operations.database_room.DB.DatabaseManager_room
import com.oblalin.aurora.zeus.help.model.HelpFeedback
import com.oblalin.aurora.zeus.help.repository.HelpFeedbackReprositiory
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.zeus.utils.manager.SharedUserPreferencesManager
import com.oblalin.aurora.zeus.viewmodels.BaseViewModel

class HelpFeedbackViewModel(private val helpFeedbackReprositiory: HelpFeedbackReprositiory) :
    BaseViewModel(helpFeedbackReprositiory) {


    val descriptionLiveData = MutableLiveData<String>()
    val feedbackOptionValue = MutableLiveData<String>()
    /**
     * Starts at -1 until an option is picked, and is used as the key into map, so -1 gives a null
     * topic to analytics.
     */
    var feedbackOptionPosition: Int = -1
    val isSendEnabled = MediatorLiveData<Boolean>()
    val likeToParticipate = MutableLiveData<Boolean>()
    /**
     * Holds a View visibility constant and starts as GONE.
     */
    val isProgessShowing = MutableLiveData<Int>()
    val isSucessResult = MutableLiveData<Boolean>()

    val isFeedbackOptionVisible = MediatorLiveData<Int>()

    //"problem","suggestion","question","other"
    var map: MutableMap<Int, String> = mutableMapOf()

    /**
     * Each change to either input re-runs validateForm, so isSendEnabled always reflects both
     * fields together.
     */
    init {
        isSendEnabled.addSource(descriptionLiveData) {
            validateForm()
        }
        isSendEnabled.addSource(feedbackOptionValue) {
            validateForm()
        }
        isFeedbackOptionVisible.value = View.GONE
        isProgessShowing.value = View.GONE
        // The participation choice starts from the stored preference.
        likeToParticipate.value = SharedUserPreferencesManager.getInstance().emailProductResearch
        // Maps a position to a topic label, for example position 2 sends "question" to analytics.
        map[0] = "problem"
        map[1] = "suggestion"
        map[2] = "question"
        map[3] = "other"
    }

    private fun validateForm() {
        val descriptionLiveData = descriptionLiveData.value
        val optinLiveData = feedbackOptionValue.value
        // A null, empty or whitespace-only value in either field disables sending, for example a
        // description of "  ".
        val isValidForm =
            descriptionLiveData != null && !descriptionLiveData.isBlank() && optinLiveData != null && !optinLiveData.isBlank()
        isSendEnabled.value = isValidForm
    }

    fun feedbackSubmit(context: Context) {
        if (MyUtility.isConnected()) {
            FireBaseAnalytics.getInstance()
                .helpFeedbackSubmitEvent(map[feedbackOptionPosition])
            FireBaseAnalytics.getInstance()
                .uxrEvent(if (likeToParticipate.value == true) "enroll" else "opt out")

            DatabaseManager_room.getInstance()
                .insertHelpFeedback(
                    HelpFeedback(
                        0,
                        descriptionLiveData.value,
                        feedbackOptionPosition,
                        likeToParticipate.value?.let { if (it) 1 else 0 } ?: 0
                    )
                )

            SharedUserPreferencesManager.getInstance().setFeedbackCount(0)

            val feedbackSubmitBody: MutableMap<String, Any?> = mutableMapOf()
            // A missing description or option is sent as an empty string, but emailProductResearch
            // may be sent as null.
            feedbackSubmitBody["feedbackMsg"] = descriptionLiveData.value ?: ""
            // The server gets the option's text value, while analytics gets the map label for the
            // position.
            feedbackSubmitBody["helpTopics"] = feedbackOptionValue.value ?: ""
            feedbackSubmitBody["pageUrl"] = ""
            feedbackSubmitBody["pageTitle"] = ""
            feedbackSubmitBody["emailProductResearch"] = likeToParticipate.value
            helpFeedbackReprositiory.feedbackSubmit(feedbackSubmitBody)
            isSucessResult.value = true
        } else {
            // The message of this Throwable is passed to showNetworkFailError.
            val ioExceptionException = Throwable("ERROR_INTERNETCONNECTION")
            showNetworkFailError(
                context,
                ioExceptionException
            )
        }
    }

    /**
     * With no connection this does nothing and leaves isSucessResult unchanged.
     */
    fun feedbackSubmitRating(feedbackMessage: String) {
        if (MyUtility.isConnected()) {
            val feedbackSubmitBody: MutableMap<String, Any> = mutableMapOf()
            feedbackSubmitBody["feedbackMsg"] = feedbackMessage
            feedbackSubmitBody["helpTopics"] = "rating_feedback"
            feedbackSubmitBody["pageUrl"] = ""
            feedbackSubmitBody["pageTitle"] = ""
            // Reads the stored preference directly, not likeToParticipate.
            feedbackSubmitBody["emailProductResearch"] =
                SharedUserPreferencesManager.getInstance().emailProductResearch
            helpFeedbackReprositiory.feedbackSubmit(feedbackSubmitBody)
            isSucessResult.value = true
        }
    }


    override fun onCleared() {
        isSendEnabled.removeSource(descriptionLiveData)
        super.onCleared()
    }
}
