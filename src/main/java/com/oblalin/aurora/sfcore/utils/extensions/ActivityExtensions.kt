/*
 * Short-toast, no-op logging and ViewModel lookup helpers for activities.
 */
package com.oblalin.aurora.sfcore.utils.extensions

import android.app.Activity
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

fun Activity.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

internal fun Activity.logE(message: String) {
    // Intentionally does nothing.
}

/**
 * The receiver is more specific than Activity, so FragmentActivity callers get this overload with
 * its optional duration.
 */
fun FragmentActivity.showToast(text: String, duration: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(this, text, duration).show()

/**
 * ViewModelProvider returns the model already stored for this activity under that class, and calls
 * factory only when none exists yet.
 */
inline fun <reified T : ViewModel> FragmentActivity.viewModel(factory: ViewModelProvider.Factory, model: KClass<T>): T =
    ViewModelProvider(this, factory)[model.java]

inline fun <reified T : ViewModel> AppCompatActivity.viewModel(factory: ViewModelProvider.Factory, model: KClass<T>): T =
    ViewModelProvider(this, factory)[model.java]
