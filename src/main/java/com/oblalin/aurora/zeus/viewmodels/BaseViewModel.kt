/*
 * Serves as the base for ViewModels. It gathers RxJava subscriptions in one CompositeDisposable,
 * which is disposed when the ViewModel is cleared, and offers a helper that shows a modal
 * network-error dialog.
 */
package com.oblalin.aurora.zeus.viewmodels

import android.app.AlertDialog
import android.content.Context
import android.widget.Button

import androidx.lifecycle.ViewModel

import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.repository.BaseRepository

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseViewModel(var baseRepositorys: BaseRepository? = null ) : ViewModel() {

    var disposables: CompositeDisposable = CompositeDisposable()
    /**
     * The argument must not be null; otherwise the !! throws NullPointerException.
     */
    fun addToDisposable(disposable: Disposable?) {
        disposables.add(disposable!!)
    }

    override fun onCleared() {
        // Once disposed, the composite disposes any later addition at once, so no subscription
        // outlives the cleared ViewModel.
        disposables.dispose()
        super.onCleared()
    }

    fun showNetworkFailError(context: Context, throwable: Throwable) {
        var message = context.getString(R.string.internet_fail)
        var title:String = ""
        // The default is the internet-failure message with an empty title. Only a message
        // containing ERROR_SERVICE_NOT_AVAILABLE switches to the connection-failed title and text.
        if (throwable.message?.contains("ERROR_SERVICE_NOT_AVAILABLE") == true) {
            message = context.getString(R.string.connection_failed_unable_to_connect)
            title = context.getString(R.string.connection_failed)
        }
        val alertDialog = AlertDialog.Builder(context).create()
        alertDialog.setTitle(title)
        if(message.isNotBlank()){
            alertDialog.setMessage(message)
        }
        alertDialog.setCanceledOnTouchOutside(false)
        // The empty listener still adds an OK button, which closes the dialog as dialog buttons
        // do; touching outside the dialog does not close it.
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.common_ok)) { dialog, which ->

        }


        alertDialog.show()

        // getButton is read after show() because the dialog creates its buttons only when shown.
        val colorButtonPositive: Button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        colorButtonPositive.setTextColor(context.getColor(R.color.bluecolor))

    }
}
