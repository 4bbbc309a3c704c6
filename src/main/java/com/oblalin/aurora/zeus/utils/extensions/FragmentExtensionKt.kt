/*
 * Gives fragments two ViewModel lookups through a factory, differing only in which owner scopes
 * the instance.
 */
@file:JvmName("FragmentExtensionKt")

package com.oblalin.aurora.zeus.utils.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kotlin.reflect.KClass

/**
 * Scoped to the host activity, so every fragment of that activity gets the same instance;
 * requireActivity throws IllegalStateException if the fragment is not attached.
 */
inline fun <reified T : ViewModel> Fragment.sharedViewModel(
        factory: ViewModelProvider.Factory,
        model: KClass<T>
): T {
    return ViewModelProvider(requireActivity(), factory).get(model.java)
}
inline fun <reified T : ViewModel> Fragment.viewModel(
        factory: ViewModelProvider.Factory,
        model: KClass<T>
): T {
    return ViewModelProvider(this, factory).get(model.java)
}
