/*
 * Declares the view holder for the sf_list_item_apps_search layout: an image, the ConstraintLayout
 * named layout2 and a name text view from sfcore's own views package, plus one Boolean binding
 * variable held in mIsImgEmpty. setIsImgEmpty is abstract, so the concrete subclass stores the
 * value and schedules the rebind, while getIsImgEmpty only reads it back. The static inflate and
 * bind overloads end in ViewDataBinding.inflateInternal or bind with
 * R.layout.sf_list_item_apps_search, and use the default component when none is given.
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

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public abstract class SfListItemAppsSearchBinding extends ViewDataBinding {

    @NonNull
    public final ImageView img;

    @NonNull
    public final ConstraintLayout layout2;

    @NonNull
    public final CustomTextView_Regular txtName;

    /**
     * A boxed Boolean, so null is a separate state from false; it stays null until setIsImgEmpty
     * is called.
     */
    protected Boolean mIsImgEmpty;

    protected SfListItemAppsSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView img, ConstraintLayout layout2, CustomTextView_Regular txtName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
        this.layout2 = layout2;
        this.txtName = txtName;
    }

    public abstract void setIsImgEmpty(@Nullable Boolean isImgEmpty);

    @Nullable
    public Boolean getIsImgEmpty() {
        return mIsImgEmpty;
    }

    @NonNull
    public static SfListItemAppsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the view is not added to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SfListItemAppsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SfListItemAppsSearchBinding>inflateInternal(inflater, R.layout.sf_list_item_apps_search, root, attachToRoot, component);
    }

    @NonNull
    public static SfListItemAppsSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SfListItemAppsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root view itself.
        return ViewDataBinding.<SfListItemAppsSearchBinding>inflateInternal(inflater, R.layout.sf_list_item_apps_search, null, false, component);
    }

    public static SfListItemAppsSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SfListItemAppsSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view expected to be the root of an sf_list_item_apps_search layout,
        // and casts the result to this type.
        return (SfListItemAppsSearchBinding)bind(component, view, R.layout.sf_list_item_apps_search);
    }
}
