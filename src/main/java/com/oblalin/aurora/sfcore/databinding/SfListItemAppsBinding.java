/*
 * Declares the view holder for the sf_list_item_apps layout: an image, the root ConstraintLayout
 * and two text views, exposed as public final fields that are set once in the constructor. It
 * declares no binding variables, so callers fill the views directly. Its text view types come from
 * the commons views package rather than sfcore's own. The static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind with R.layout.sf_list_item_apps, and use
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.R;

public abstract class SfListItemAppsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView img;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final CustomTextView_Regular txtHeader;

    @NonNull
    public final CustomTextView_Semibold txtTitle;

    /**
     * The concrete subclass passes 0 for _localFieldCount, since nothing in this layout is
     * observed.
     */
    protected SfListItemAppsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView img, ConstraintLayout layout, CustomTextView_Regular txtHeader,
        CustomTextView_Semibold txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
        this.layout = layout;
        this.txtHeader = txtHeader;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static SfListItemAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the inflated row is not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SfListItemAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SfListItemAppsBinding>inflateInternal(inflater, R.layout.sf_list_item_apps, root, attachToRoot, component);
    }

    @NonNull
    public static SfListItemAppsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SfListItemAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout params declared on the XML root are not applied until the
        // view is added to a parent.
        return ViewDataBinding.<SfListItemAppsBinding>inflateInternal(inflater, R.layout.sf_list_item_apps, null, false, component);
    }

    public static SfListItemAppsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SfListItemAppsBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view; the view is expected to be the root of an sf_list_item_apps
        // layout, and the result is cast to this type.
        return (SfListItemAppsBinding)bind(component, view, R.layout.sf_list_item_apps);
    }
}
