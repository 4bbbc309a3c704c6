/*
 * Sends the given string map to the server through sendGCMToken and emits the reply parsed as a
 * User. The request runs only when the flow is collected, and a thrown failure is emitted as a
 * Resource.Error instead.
 */
package com.oblalin.aurora.sfcore.repository.common

import com.oblalin.aurora.sfcore.Model.Profile.User
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import com.oblalin.aurora.sfcore.repository.KotlinBaseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import java.util.WeakHashMap

class FcmRepository : KotlinBaseRepository() {

    fun sendFCMTokenToServer(hashMap: WeakHashMap<String, String>): Flow<Resource<User>> {
        return flow<Resource<User>> {
            val response = parseResponseWithoutStatus<User>(
                response = restService.sendGCMToken(
                    hashMap
                )
            )
            emit(response)
        }.catch {
            emit(Resource.Error(null, "error", getThrowable(it)))
        }
    }
}
