/*
 * Declares the typed view handles and factory methods for the sf_skeleton_site_request layout: a
 * CustomShimmerFrameLayout and two LinearLayouts, plus a SiteRequestViewModel slot whose setter is
 * left to a subclass. The static inflate and bind methods all go through ViewDataBinding with a
 * DataBindingComponent, use the default component when none is given, and cast the result to this
 * type.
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
import com.oblalin.aurora.sfcore.siterequest.viewmodels.SiteRequestViewModel;
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

public abstract class SfSkeletonSiteRequestBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout lmainLayout;
    @NonNull
    public final LinearLayout rLayoutOthers;
    @NonNull
    public final CustomShimmerFrameLayout skeletonLayout;
    /**
     * Written by the subclass setter; getSiteRequestSkeleton returns it and gives null until a
     * model is set.
     */
    @Bindable
    protected SiteRequestViewModel mSiteRequestSkeleton;

    /**
     * _localFieldCount sizes the base class's table of observed fields; the three views are stored
     * as given, without null checks.
     */
    protected SfSkeletonSiteRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout lmainLayout, LinearLayout rLayoutOthers, CustomShimmerFrameLayout skeletonLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lmainLayout = lmainLayout;
        this.rLayoutOthers = rLayoutOthers;
        this.skeletonLayout = skeletonLayout;
    }

    public abstract void setSiteRequestSkeleton(@Nullable SiteRequestViewModel siteRequestSkeleton);

    @Nullable
    public SiteRequestViewModel getSiteRequestSkeleton() {
        return mSiteRequestSkeleton;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static SfSkeletonSiteRequestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the result is detached and gets no parent layout parameters.
     */
    @NonNull
    public static SfSkeletonSiteRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to a view already inflated from sf_skeleton_site_request instead of inflating a new
     * one.
     */
    @NonNull
    public static SfSkeletonSiteRequestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static SfSkeletonSiteRequestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.sf_skeleton_site_request and returns its binding; the
        // cast relies on that layout mapping to this binding type.
        return (SfSkeletonSiteRequestBinding)inflateInternal(inflater, R.layout.sf_skeleton_site_request, root, attachToRoot, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static SfSkeletonSiteRequestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (SfSkeletonSiteRequestBinding)inflateInternal(inflater, R.layout.sf_skeleton_site_request, null, false, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static SfSkeletonSiteRequestBinding bind(@NonNull View view, @Nullable Object component) {
        return (SfSkeletonSiteRequestBinding)bind(component, view, R.layout.sf_skeleton_site_request);
    }
}
