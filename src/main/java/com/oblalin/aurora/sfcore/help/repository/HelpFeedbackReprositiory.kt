/*
 * Submits help feedback to the backend and tracks whether it still needs sending. feedbackSubmit
 * turns the map into a JSON string, runs the request on the IO scheduler and handles the reply on
 * the main thread. A "success" status clears the dirty flag in both the preferences and
 * isFieldDirty and deletes the stored feedback; any other reply or an error sets the flag.
 * getInstance hands out one shared instance.
 */
package com.oblalin.aurora.sfcore.help.repository

import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.sfcore.BackendOperations.database_room.DB.DatabaseManager_room
import com.oblalin.aurora.sfcore.help.model.HelpResultModel
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.notification.viewmodel.NotificationRepository
import com.oblalin.aurora.sfcore.repository.BaseRepository
import com.oblalin.aurora.sfcore.utils.manager.SharedUserPreferencesManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import okhttp3.MultipartBody
import org.json.JSONObject

class HelpFeedbackReprositiory : BaseRepository() {

    internal var apiResponse: MutableLiveData<NetworkResponse<*>>? = null
    /**
     * Mirrors the dirty flag kept in preferences; it is written with value, which needs the main
     * thread that observeOn provides.
     */
    private val isFieldDirty = MutableLiveData<Boolean>()
    /**
     * Each call overwrites this with its newest subscription.
     */
    private lateinit var feedbackSubmitDisposable: Disposable

    companion object {

        private var helpFeedbackReprositiory: HelpFeedbackReprositiory?= null

        fun getInstance(): HelpFeedbackReprositiory {

            if (helpFeedbackReprositiory == null) {

                synchronized(NotificationRepository::class.java) {

                    // Checking again inside the lock stops two threads that both passed the first
                    // check from each creating an instance.
                    if (helpFeedbackReprositiory == null) {

                        helpFeedbackReprositiory = HelpFeedbackReprositiory()

                    }

                }

            }

            return helpFeedbackReprositiory!!

        }

    }

    /**
     * Used to submit Feedback Details
     *
     * @param mapData Map
     *
     */
    fun feedbackSubmit(mapData: Map<String, Any?>) {
        // Declared before assignment so the callbacks can dispose their own subscription; they run
        // only after subscribe has returned, because results are posted to the main thread.
        lateinit var feedbackData: Disposable
        feedbackData = restInterface
            .getFeedbackSubmit(JSONObject(mapData).toString())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ model: HelpResultModel? ->
                if (model?.status == "success") {
                    // Only an exact "success" status lands here; a null model or any other status
                    // takes the else branch.
                    isFieldDirty.value = false
                    SharedUserPreferencesManager.getInstance().setFeedbackDataDirty(false)
                    // mapData must hold a Boolean under "emailProductResearch", or this cast
                    // throws.
                    SharedUserPreferencesManager.getInstance().setEmailProductResearch(mapData["emailProductResearch"] as Boolean)
                    // The stored feedback is deleted only after the server accepts it.
                    DatabaseManager_room.getInstance().removeHelpFeedback()
                } else {
                    SharedUserPreferencesManager.getInstance().setFeedbackDataDirty(true)
                    isFieldDirty.value = true
                }
                feedbackData.dispose()
            }, {
                // A failed send (e.g. offline) stays queued: the foreground resend picks it up.
                SharedUserPreferencesManager.getInstance().setFeedbackDataDirty(true)
                isFieldDirty.value = true
                feedbackData.dispose()
            })
        // Both callbacks dispose their own subscription once the result is handled.
        feedbackSubmitDisposable = feedbackData
    }

    /**
     * Ignores every argument and hands back apiResponse as it stands.
     */
    override fun fectchValueFromRepository(requestType: String?, data: Map<String, Any>?, image: MultipartBody.Part?): MutableLiveData<NetworkResponse<*>> {
        return apiResponse as MutableLiveData<NetworkResponse<*>>
    }

}
