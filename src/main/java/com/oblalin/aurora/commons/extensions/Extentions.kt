/*
 * Bridges a Play services Task into coroutines: the caller suspends until the task's completion
 * listener fires, then gets the result or the task's exception.
 */
package com.oblalin.aurora.commons.extensions

import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

suspend fun <T> Task<T>.await(): T {
    return suspendCoroutine { cont ->
        addOnCompleteListener {
            if (it.isSuccessful) {
                @Suppress("UNCHECKED_CAST")
                cont.resume(it.result as T)
            } else {
                // A failed task that reports no exception still fails the caller, here with a
                // generic RuntimeException.
                val e = it.exception ?: RuntimeException("Unknown task exception")
                cont.resumeWithException(e)
            }
        }
    }
}


fun Any.logD(message: () -> String) {
}
