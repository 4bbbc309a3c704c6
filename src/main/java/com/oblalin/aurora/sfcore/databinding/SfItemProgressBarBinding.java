/*
 * Declares the binding for the sf_item_progress_bar layout, exposing its single progress bar and
 * offering static factories. Each inflate overload without a component uses the default component
 * and ends in inflateInternal with this layout, with the given parent or with none. bind wraps a
 * view that was already inflated, and the cast assumes that view came from this layout.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.oblalin.aurora.sfcore.R;

public abstract class SfItemProgressBarBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;

    /**
     * The concrete subclass supplies the view after mapping the layout's views, and the reference
     * stays fixed for the life of the binding.
     */
    protected SfItemProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }

    @NonNull
    public static com.oblalin.aurora.sfcore.databinding.SfItemProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static com.oblalin.aurora.sfcore.databinding.SfItemProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is not attached and gets no layout
        // parameters from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static com.oblalin.aurora.sfcore.databinding.SfItemProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (SfItemProgressBarBinding) inflateInternal(inflater, R.layout.sf_item_progress_bar, null, false, component);
    }

    @NonNull
    @Deprecated
    public static com.oblalin.aurora.sfcore.databinding.SfItemProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SfItemProgressBarBinding) inflateInternal(inflater, R.layout.sf_item_progress_bar, root, attachToRoot, component);
    }

    @NonNull
    public static com.oblalin.aurora.sfcore.databinding.SfItemProgressBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.oblalin.aurora.sfcore.databinding.SfItemProgressBarBinding bind(@NonNull
    View view, @Nullable Object component) {
        // The layout id lets the base class check the view and wrap it as this layout's binding.
        return (SfItemProgressBarBinding)bind(component, view, R.layout.sf_item_progress_bar);
    }


}
