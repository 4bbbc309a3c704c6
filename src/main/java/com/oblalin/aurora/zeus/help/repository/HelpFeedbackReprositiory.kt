/*
 * Submits feedback to the REST interface and records the outcome as a "dirty" flag, kept both in a
 * LiveData and in shared preferences. feedbackSubmit turns the map into a JSON string, runs the
 * call on the IO scheduler and handles the reply on the main thread. A "success" status clears the
 * flag, stores the research choice and removes saved feedback from Room. Any other status or an
 * error marks the data dirty. One shared instance comes from getInstance.
 */
package com.oblalin.aurora.zeus.help.repository

import androidx.lifecycle.MutableLiveData

import com.oblalin.aurora.zeus.backend_operations.database_room.DB.DatabaseManager_room
import com.oblalin.aurora.zeus.help.model.HelpResultModel
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.zeus.notification.viewmodel.NotificationRepository
import com.oblalin.aurora.zeus.repository.BaseRepository
import com.oblalin.aurora.zeus.utils.manager.SharedUserPreferencesManager

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.disposables.Disposable

import okhttp3.MultipartBody

import org.json.JSONObject

class HelpFeedbackReprositiory : BaseRepository() {
    internal var apiResponse: MutableLiveData<NetworkResponse<*>>? = null
    private lateinit var feedbackSubmitDisposable: Disposable
    private val isFieldDirty = MutableLiveData<Boolean>()

    /**
     * Precondition: for the success path, mapData must hold "emailProductResearch" as a non-null
     * Boolean, or the cast below throws.
     */
    fun feedbackSubmit(mapData: Map<String, Any?>) {
        // lateinit lets each callback dispose its own subscription; callbacks are posted to the
        // main thread, so the assignment is done by then.
        lateinit var feedbackData: Disposable
        feedbackData =
            restInterface.getFeedbackSubmit((JSONObject(mapData)).toString())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ model: HelpResultModel? ->
                    if (model?.status == "success") {
                        // The flag is written to both the LiveData and preferences in every
                        // branch, so the two stay equal.
                        isFieldDirty.value = false
                        SharedUserPreferencesManager.getInstance().setFeedbackDataDirty(false)
                        SharedUserPreferencesManager.getInstance().setEmailProductResearch(mapData["emailProductResearch"] as Boolean)
                        DatabaseManager_room.getInstance().removeHelpFeedback()
                    } else {
                        SharedUserPreferencesManager.getInstance().setFeedbackDataDirty(true)
                        isFieldDirty.value = true
                    }
                    feedbackData.dispose()
                }, { _: Throwable ->
                    SharedUserPreferencesManager.getInstance().setFeedbackDataDirty(true)
                    isFieldDirty.value = true
                    feedbackData.dispose()
                })
        // Keeps only the latest subscription; a repeat call replaces the reference without
        // disposing the earlier one.
        feedbackSubmitDisposable = feedbackData
    }

    /**
     * All three parameters are ignored.
     */
    override fun fectchValueFromRepository(
        notificationTag: String?,
        params: Map<String?, Any?>?,
        mfile: MultipartBody.Part?
    ): MutableLiveData<NetworkResponse<*>> {
        // apiResponse must be set before this call; if it is still null, the cast throws.
        return apiResponse as MutableLiveData<NetworkResponse<*>>
    }

    companion object {
        private var helpFeedbackReprositiory: HelpFeedbackReprositiory? = null

        fun getInstance(): HelpFeedbackReprositiory? {
            if (helpFeedbackReprositiory == null) {
                // The lock is the NotificationRepository class, so this block also waits on any
                // other code locked on that class.
                synchronized(NotificationRepository::class.java) {
                    // The second check stops two threads that both passed the first check from
                    // each creating an instance.
                    if (helpFeedbackReprositiory == null) {
                        helpFeedbackReprositiory =
                            HelpFeedbackReprositiory()
                    }
                }
            }
            return helpFeedbackReprositiory
        }
    }

}
