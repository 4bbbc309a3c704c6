package com.oblalin.aurora.verifyEmail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.base.BaseResponse
import com.oblalin.aurora.commons.utils.MyUtility
import com.oblalin.aurora.loginflow.models.OrganisationInfo
import com.oblalin.aurora.loginflow.verifyemail.NATIVE
import com.oblalin.aurora.loginflow.verifyemail.VerifyEmailRepository
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class VerifyEmailViewModel(private val repository: VerifyEmailRepository) : BaseViewModel() {

    /**
     * The verify-domain reply; NoData until the first request and again once the screen has used a
     * reply.
     */
    var response = MutableStateFlow<Resource<out BaseResponse<OrganisationInfo>?>>(Resource.NoData())

    /**
     * The reply shown under the email field (activity_verify_email binds it): the server's error
     * for an unknown domain, or a message for a failed request; null hides it.
     */
    val errorMsg: MutableLiveData<BaseResponse<OrganisationInfo>> = MutableLiveData()

    /**
     * Posts the email to verify-domain. authKey goes in the auth-key header and also starts the key
     * that decrypts the reply's org_info.
     */
    fun verifyEmail(email: String, authKey: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            errorMsg.postValue(null)
            response.value = Resource.Loading(true, "")
            repository.verifyEmail(
                MyUtility.getVerifyLoginDomainUrl(),
                hashMapOf("email" to email, "app_type" to NATIVE),
                authKey
            ).collect {
                if (it is Resource.Error) {
                    // A reply without a body (no connection, server down) gets a message from its
                    // throwable.
                    errorMsg.postValue(
                        it.data ?: BaseResponse(
                            message = getError(it.throwable ?: Throwable("Genric"))
                        )
                    )
                }
                response.value = it
            }
        }
    }
}
