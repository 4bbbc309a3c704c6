/*
 * Shared base for the view models. It keeps a CompositeDisposable of Rx subscriptions that is
 * disposed when the ViewModel is cleared, maps a failure's message text to a user-facing string,
 * and shows a modal network-failure dialog. Subclasses pass their repository to the constructor
 * and call addToDisposable for subscriptions that must end with the ViewModel.
 */
package com.oblalin.aurora.sfcore.viewmodels

import android.app.AlertDialog
import android.content.Context
import androidx.lifecycle.ViewModel
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.repository.BaseRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseViewModel(baseRepositorys: BaseRepository? = null) : ViewModel() {
    var baseRepositorys: BaseRepository? = baseRepositorys
    var disposables: CompositeDisposable = CompositeDisposable()

    fun addToDisposable(disposable: Disposable?) {
        // A null disposable throws NullPointerException here.
        disposables.add(disposable!!)
    }

    fun getError(throwable: Throwable): String {
        val message = throwable.message
        var errorMessage: String

        // The checks run in order on substrings of the message, so a message containing both 404
        // and ERROR_TIMEOUT yields the not-found text; a null message falls through to the generic
        // error.
        errorMessage = if (message?.contains("403") == true || message?.contains("404") == true) {
            simpplr.getInstance().getString(R.string.error_content_detail_not_found)
        } else if (message?.contains("ERROR_TIMEOUT") == true || message?.contains("ERROR_INTERNETCONNECTION") == true) {
            simpplr.getInstance().getString(R.string.internet_fail_pull_down)
        } else if (message?.contains("ERROR_SERVICE_NOT_AVAILABLE") == true) {
            simpplr.getInstance().getString(R.string.connection_failed_unable_to_connect)
        } else {
            simpplr.getInstance().getString(R.string.error_something_went_wrong)
        }

        return errorMessage

    }

    /**
     * After dispose, RxJava's CompositeDisposable disposes anything added later at once.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun showNetworkFailError(context: Context, throwable: Throwable) {
        var title = ""
        var message = context.getString(R.string.internet_fail)

        // The defaults are an empty title and the internet_fail message; only
        // ERROR_SERVICE_NOT_AVAILABLE replaces both.
        if (throwable.message?.contains("ERROR_SERVICE_NOT_AVAILABLE") == true) {
            title = context.getString(R.string.connection_failed)
            message = context.getString(R.string.connection_failed_unable_to_connect)
        }

        val alertDialog = AlertDialog.Builder(context).create()
        alertDialog.setTitle(title)
        if (!message.isBlank())
            alertDialog.setMessage(message)

        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setButton(
            AlertDialog.BUTTON_POSITIVE, context.getString(R.string.common_ok)
        ) { dialog, which -> }
        alertDialog.show()

        // getButton returns the button only after show(), so the colour is set after the dialog is
        // shown.
        val btnPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        btnPositive.setTextColor(context.getColor(R.color.bluecolor))
    }
}
