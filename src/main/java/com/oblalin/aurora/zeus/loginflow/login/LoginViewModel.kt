/*
 * Exposes login state as two state flows that repository flows feed. getAppConfigData loads user
 * details and only then calls getOrgInfo, while getRefreshToken fills the authorization flow on
 * the IO dispatcher. Both launches share one exception handler, so a failure in either one marks
 * both flows as an error.
 */
package com.oblalin.aurora.zeus.loginflow.login

import androidx.lifecycle.viewModelScope
import com.oblalin.aurora.zeus.model.Aws.RequestModel
import com.oblalin.aurora.zeus.model.ProfileConfig.UserDetails
import com.oblalin.aurora.zeus.model.Utils.AuthorizationResponse
import com.oblalin.aurora.zeus.network.baseResponse.Resource
import com.oblalin.aurora.zeus.splash.viewModel.SyncAppDataViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.HashMap

class LoginViewModel(private val loginRepository: LoginRepository = LoginRepository()) : SyncAppDataViewModel() {

    /**
     * Both flows start in Loading before any request, and only the launches below replace their
     * values.
     */
    var authorizationResponse: MutableStateFlow<Resource<AuthorizationResponse>> = MutableStateFlow(Resource.Loading(false, ""))
    var userDetailsResponse: MutableStateFlow<Resource<UserDetails>> = MutableStateFlow(Resource.Loading(false, ""))

    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, error ->
        authorizationResponse.value = Resource.Error(null, error.message, error, null)
        userDetailsResponse.value = Resource.Error(null, error.message, error, null)
    }

    fun  getAppConfigData()   {
        viewModelScope.launch(coroutineExceptionHandler) {
            loginRepository.getUserDetails().collect {
                userDetailsResponse.value = it
            }
            // getOrgInfo waits here until the user-details flow completes, so a flow that never
            // completes keeps it from running.
            getOrgInfo()
        }
    }

    /**
     * Returns the Job so the caller can cancel or wait for the token refresh.
     */
    fun getRefreshToken(requestModel: RequestModel) : Job = viewModelScope.launch (Dispatchers.IO + coroutineExceptionHandler) {
        loginRepository.getRefreshToken(requestModel).collect {
            authorizationResponse.value = it
        }
    }

    /**
     * Calls the repository directly on the caller's thread, outside viewModelScope and the
     * exception handler.
     */
    fun sendLogToServer(url: String, payload: HashMap<String, String>) {
        loginRepository.sendAppInstallLog(url, payload)
    }

}
