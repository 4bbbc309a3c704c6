/*
 * Extension helpers that let activities show short toasts and fetch view models through a factory
 * the caller supplies. The view model's store owner is the activity itself, or an owner passed in
 * explicitly.
 */
package com.oblalin.aurora.commons.extensions

import android.app.Activity
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

/**
 * The duration defaults to a short toast. For a FragmentActivity, Kotlin resolves a one-argument
 * call to this overload rather than the Activity one, because its receiver is more specific.
 */
inline fun FragmentActivity.showToast(text: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, text, duration).show()
}

fun Activity.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * ViewModelProvider hands back the instance already stored for this owner and class. The factory
 * therefore builds the view model only on the first request.
 */
inline fun <reified T: ViewModel> AppCompatActivity.viewModel(
    factory: ViewModelProvider.Factory,
    model: KClass<T>
) =
    ViewModelProvider(this, factory).get(model.java)

inline fun <reified T: ViewModel> FragmentActivity.viewModel(
    factory: ViewModelProvider.Factory,
    model: KClass<T>
) =
    ViewModelProvider(this, factory).get(model.java)

/**
 * The same, for callers that name the owner.
 */
inline fun <reified T: ViewModel> viewModel(
    owner: ViewModelStoreOwner,
    factory: ViewModelProvider.Factory,
    model: KClass<T>
) =
    ViewModelProvider(owner, factory).get(model.java)

fun Activity.logE(message: String) {
}
