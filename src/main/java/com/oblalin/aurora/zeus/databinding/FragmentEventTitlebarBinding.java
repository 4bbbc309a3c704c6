/*
 * Declares typed handles for the event title bar's views and the single PageViewModel variable,
 * plus static factories that create or find a binding for R.layout.fragment_event_titlebar. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout. bind resolves a
 * binding for a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Views get the model through setTitlebar, and getTitlebar
 * reads back the protected field that an implementation of setTitlebar writes.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel;
import com.oblalin.aurora.sfcore.utils.AspectRatioImageView;
import com.oblalin.aurora.sfcore.views.AdvancedWebView;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.zeus.views.SimpplrImageView;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

/**
 * Base binding for R.layout.fragment_event_titlebar. It exposes the layout's id-bearing views
 * as final fields and holds the PageViewModel variable. setTitlebar is abstract and left to a
 * subclass.
 */
public abstract class FragmentEventTitlebarBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView_Semibold addToCalenderTextView;

    @NonNull
    public final RelativeLayout browserLl;

    @NonNull
    public final SimpplrImageView imageGoogle;

    @NonNull
    public final AspectRatioImageView imageMain;

    @NonNull
    public final CircleImageView imageTitle;

    @NonNull
    public final CustomTextView_Regular siteName;

    @NonNull
    public final CustomTextView_Regular textCaption;

    @NonNull
    public final CustomTextView_Regular textViewDate;

    @NonNull
    public final CustomTextView_Semibold textViewTitle;

    @NonNull
    public final CustomTextView_Semibold titleName;

    @NonNull
    public final RelativeLayout userLayout;

    @NonNull
    public final AdvancedWebView webView;

    /**
     * Holds the last model given to setTitlebar. It is null until one is set, and getTitlebar
     * returns it as stored.
     */
    @Bindable
    protected PageViewModel mTitlebar;

    /**
     * The subclass has already found each view in the inflated hierarchy before it calls this.
     * _localFieldCount tells the base class how many observable slots to keep for the bindings it
     * tracks.
     */
    protected FragmentEventTitlebarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomTextView_Semibold addToCalenderTextView, RelativeLayout browserLl,
        SimpplrImageView imageGoogle, AspectRatioImageView imageMain, CircleImageView imageTitle,
        CustomTextView_Regular siteName, CustomTextView_Regular textCaption,
        CustomTextView_Regular textViewDate, CustomTextView_Semibold textViewTitle,
        CustomTextView_Semibold titleName, RelativeLayout userLayout, AdvancedWebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addToCalenderTextView = addToCalenderTextView;
        this.browserLl = browserLl;
        this.imageGoogle = imageGoogle;
        this.imageMain = imageMain;
        this.imageTitle = imageTitle;
        this.siteName = siteName;
        this.textCaption = textCaption;
        this.textViewDate = textViewDate;
        this.textViewTitle = textViewTitle;
        this.titleName = titleName;
        this.userLayout = userLayout;
        this.webView = webView;
    }

    /**
     * An implementation must store the value in mTitlebar, or getTitlebar will not see it.
     */
    public abstract void setTitlebar(@Nullable PageViewModel titlebar);

    @Nullable
    public PageViewModel getTitlebar() {
        return mTitlebar;
    }

    /**
     * Uses the default binding component. When attachToRoot is true the layout is added to root.
     * When it is false, root only supplies layout parameters.
     */
    @NonNull
    public static FragmentEventTitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEventTitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentEventTitlebarBinding>inflateInternal(inflater, R.layout.fragment_event_titlebar, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEventTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and does not attach the result, so the root view gets no container
     * layout parameters until the caller adds it somewhere.
     */
    @NonNull
    @Deprecated
    public static FragmentEventTitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentEventTitlebarBinding>inflateInternal(inflater, R.layout.fragment_event_titlebar, null, false, component);
    }

    /**
     * Finds or creates the binding for a view inflated from this layout, using the default
     * component.
     */
    public static FragmentEventTitlebarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEventTitlebarBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_event_titlebar layout, or the
        // returned binding will not match this type.
        return (FragmentEventTitlebarBinding)bind(component, view, R.layout.fragment_event_titlebar);
    }
}
