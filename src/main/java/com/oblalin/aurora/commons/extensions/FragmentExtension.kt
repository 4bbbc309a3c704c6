/*
 * View models for fragments: viewModel keeps one per fragment, while sharedViewModel stores it on
 * the host activity so sibling fragments get the same instance.
 */
package com.oblalin.aurora.commons.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

inline fun <reified T: ViewModel> Fragment.viewModel(
    factory: ViewModelProvider.Factory,
    model: KClass<T>
) = ViewModelProvider(this, factory).get(model.java)


/**
 * requireActivity throws unless the fragment is attached, so call this only after attachment.
 */
inline fun <reified T: ViewModel> Fragment.sharedViewModel(
    factory: ViewModelProvider.Factory,
    model: KClass<T>
) = ViewModelProvider(requireActivity(), factory).get(model.java)
