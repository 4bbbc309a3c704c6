/*
 * Runs login network calls in viewModelScope on the IO dispatcher and publishes their results to
 * observers: token refresh results go to authorizationResponse, and email verification results go
 * to response and errorMsg. All three launched coroutines share coroutineExceptionHandler.
 * sendAppInstallLog reports an install once, guarded by a stored flag.
 */
package com.oblalin.aurora.sfcore.loginflow.login

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.oblalin.aurora.sfcore.Model.Utils.AuthorizationResponse
import com.oblalin.aurora.sfcore.Model.base.BaseResponse
import com.oblalin.aurora.sfcore.SyncData.viewModel.SyncAppDataViewModel
import com.oblalin.aurora.sfcore.loginflow.models.OrganisationInfo
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.utils.manager.SharedUserPreferencesManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LoginViewModel(private val loginRepository: LoginRepository = LoginRepository()) :
    SyncAppDataViewModel() {
    var authorizationResponse = MutableStateFlow<Resource<AuthorizationResponse>>(
        Resource.Loading(false, "")
    )
    /**
     * Any exception not caught inside getRefreshToken, sendAppInstallLog or verifyEmail ends up
     * here, so all of them surface in authorizationResponse rather than in response.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        authorizationResponse.value = Resource.Error(null, throwable.message, throwable, null)
    }

    var response: MutableStateFlow<Resource<BaseResponse<OrganisationInfo>>> =
        MutableStateFlow<Resource<BaseResponse<OrganisationInfo>>>(
            value = Resource.NoData()
        )

    var errorMsg: MutableLiveData<BaseResponse<OrganisationInfo>> =
        MutableLiveData(BaseResponse())

    /**
     * A new map is built on each call. org_id and people_id come from the arguments, and
     * first_login_datetime comes from the stored install time.
     */
    private fun getPayloadForSendInstallLog(userId: String, orgId: String): HashMap<String, String> {
        val map: HashMap<String, String> = HashMap()
        map["dri"] = MyUtility.externalRequestAuthToken_embedly()
        map["platform"] = "android"
        map["app_version"] = "4.20.00"
        map["first_login_datetime"] = SharedUserPreferencesManager.getInstance().appInstallTime.toString()
        map["os_version"] = Build.VERSION.SDK_INT.toString()
        map["device_model"] = Build.MANUFACTURER + " " + Build.MODEL
        map["org_id"] = orgId
        map["people_id"] = userId
        return map
    }

    fun getAppConfigData() {
        getOrgInfo()
    }

    /**
     * Returns the Job so the caller can cancel or join it. Each value the repository emits
     * replaces the previous one, so collectors see only the latest state.
     */
    fun getRefreshToken(url: String, map: HashMap<String, String>): Job {
         return viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            loginRepository.getRefreshToken(url, map).collect {
                authorizationResponse.value = it
            }
        }
    }

    fun sendAppInstallLog(userId: String, orgId: String) {
        // The flag is set only after a Success, so a failed or non-success attempt is sent again
        // on the next call.
        if (!SharedUserPreferencesManager.getInstance().isAppInstalled) {

            val orgIdFromEmail = SharedPreferencesManager.getOrgIdFromEmail()
            // The send is skipped while no org id is stored from email. The payload itself uses
            // the orgId argument, not this value.
            if (orgIdFromEmail.isNotEmpty()) {
                val url: String = MyUtility.getVerifyDomainUrl() + "/native-login-log.php"
                viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                    loginRepository.sendAppInstallLogToServer(
                        url,
                        getPayloadForSendInstallLog(userId, orgId)
                    ).collect {
                        if (it is Resource.Success) {
                            SharedUserPreferencesManager.getInstance().isAppInstalled = true
                        }
                    }
                }
            }
        }
    }

    fun verifyEmail(email: String, authKey: String): Job {
        return viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            // Loading is set before the request starts, so observers can show progress until the
            // first emission.
            response.value = Resource.Loading(true, "")
            loginRepository.verifyEmail(
                com.oblalin.aurora.commons.utils.MyUtility.getVerifyLoginDomainUrl(),
                hashMapOf("email" to email, "app_type" to "BRANDED"),
                authKey
            ).collect {
                when (it) {
                    is Resource.Error -> {
                        // postValue is used because this code runs on the IO dispatcher. When the
                        // error carries no data, a BaseResponse is built from getError of the
                        // throwable, or of a placeholder Throwable if there is none.
                        errorMsg.postValue(
                            it.data ?: BaseResponse(
                            getError(
                                it.throwable
                                    ?: Throwable("Genric")
                            )
                        ))
                        // The error is also stored in response, so observers of the flow and of
                        // errorMsg are both notified.
                        response.value = it
                    }

                    else -> response.value = it
                }
            }
        }
    }

}
