/*
 * Adds helpers to activities for short toasts and for fetching ViewModels through a given factory.
 * The viewModel overloads ask a ViewModelProvider bound to the activity, so repeated calls return
 * the same instance while that activity's ViewModelStore lives, and the factory is only consulted
 * when none exists yet.
 */
@file:JvmName("ActivityExtensionsKt")

package com.oblalin.aurora.zeus.utils.extensions

import android.app.Activity
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kotlin.reflect.KClass

fun Activity.showToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

fun Activity.logE(message: String) {
}

fun FragmentActivity.showToast(text : String, duration : Int = Toast.LENGTH_SHORT){
    var toast = Toast.makeText(this, text,duration);
    toast.show()
}

inline fun <reified T : ViewModel> FragmentActivity.viewModel(
        factory: ViewModelProvider.Factory,
        model: KClass<T>
): T {
    return ViewModelProvider(this, factory).get(model.java)
}

inline fun <reified T : ViewModel> AppCompatActivity.viewModel(
        factory: ViewModelProvider.Factory,
        model: KClass<T>
): T {
    return ViewModelProvider(this, factory).get(model.java)
}
