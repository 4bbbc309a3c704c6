/*
 * Extension helpers: a no-op debug logger, a suspend bridge that turns a Play services Task into a
 * coroutine result, and an Activity helper that opens a chooser to compose a prefilled email.
 */
package com.oblalin.aurora.sfcore.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.google.android.gms.tasks.Task
import com.oblalin.aurora.sfcore.R
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

// Logging is disabled; the message is never evaluated.
inline fun Any.logD(message: () -> String) {
}

/**
 * Suspends until the task completes. The listener resumes exactly once, with either the result or
 * the task's exception, and falls back to a bare RuntimeException when the exception is null. The
 * suspension cannot be cancelled.
 */
suspend fun <T> Task<T>.await(): T = suspendCoroutine { continuation ->
    this.addOnCompleteListener {
        if (it.isSuccessful) {
            @Suppress("UNCHECKED_CAST")
            continuation.resume(it.result as T)
        } else {
            continuation.resumeWithException(it.exception ?: RuntimeException())
        }
    }
}

fun Activity.sendEmail(address: String, subject:String, body: String) {
    fun getData(intent: Intent,  key: String): String {
        return intent.extras?.getString(key) ?: "intent is null"
    }

    try {
        // The mailto URI serves as the selector so that only email apps are offered, while the
        // ACTION_SEND extras carry the address, subject and body. Uri.encode keeps characters such
        // as & from splitting the query; for example, a subject of "A&B" becomes "A%26B".
        var emailIntent = Intent(Intent.ACTION_SENDTO)
        val data =
            "mailto:" + Uri.encode(address) + "?subject=" + Uri.encode(subject) + "&body=" + Uri.encode(
                body
            )
        emailIntent.data = Uri.parse(data)
        var email = Intent(Intent.ACTION_SEND)
        email.putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
        email.putExtra(Intent.EXTRA_SUBJECT, subject)
        email.putExtra(Intent.EXTRA_TEXT, body)
        email.selector = emailIntent
        startActivity(Intent.createChooser(email, resources.getString(R.string.send_email)))
    } catch (e: Exception) {
        Toast.makeText(
            this,
            "No email app found to send email",
            Toast.LENGTH_LONG
        ).show()
    }
}
