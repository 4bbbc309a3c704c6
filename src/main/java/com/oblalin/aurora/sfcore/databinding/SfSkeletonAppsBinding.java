/*
 * Declares the view handles and the bindable AppsViewModel for the sf_skeleton_apps layout, and
 * leaves setViewModel abstract so the implementation can flag the change and rebind. inflate
 * creates the view tree from R.layout.sf_skeleton_apps, and bind wraps one already inflated. The
 * shorter overloads pass the default binding component to the deprecated ones.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.navigation_drawer.apps.AppsViewModel;
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

public abstract class SfSkeletonAppsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout lmainLayout;

    /**
     * Root of the layout; the implementation drives its visibility from the view model.
     */
    @NonNull
    public final CustomShimmerFrameLayout skeletonLayout;

    /**
     * Null until setViewModel runs; getViewModel returns the stored value unchanged.
     */
    @Bindable
    protected AppsViewModel mViewModel;

    /**
     * Stores the two views resolved by the implementation after passing the observed-field count
     * up to ViewDataBinding.
     */
    protected SfSkeletonAppsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout lmainLayout, CustomShimmerFrameLayout skeletonLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lmainLayout = lmainLayout;
        this.skeletonLayout = skeletonLayout;
    }

    /**
     * Implementations store the model, flag it and request a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable AppsViewModel viewModel);

    @Nullable
    public AppsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, the root only provides layout parameters and the caller adds the
     * view.
     */
    @NonNull
    public static SfSkeletonAppsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SfSkeletonAppsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.sf_skeleton_apps, root, attachToRoot, component);
    }

    @NonNull
    public static SfSkeletonAppsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SfSkeletonAppsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<SfSkeletonAppsBinding>inflateInternal(inflater, R.layout.sf_skeleton_apps, null, false, component);
    }

    /**
     * The cast assumes the view was inflated from sf_skeleton_apps.
     */
    public static SfSkeletonAppsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SfSkeletonAppsBinding bind(@NonNull View view, @Nullable Object component) {
        return (SfSkeletonAppsBinding)bind(component, view, R.layout.sf_skeleton_apps);
    }
}
