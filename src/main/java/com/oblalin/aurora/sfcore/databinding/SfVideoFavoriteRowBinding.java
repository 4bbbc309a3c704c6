/*
 * Holds the typed view references for the sf_video_favorite_row layout: three SimpplrImageViews, a
 * ConstraintLayout, two custom text views and two plain Views. It declares no bindable variables,
 * so the views are reached only through the public final fields. The static inflate and bind
 * overloads create or attach the binding, and the overloads that are not deprecated forward the
 * default DataBindingComponent.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.views.SimpplrImageView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class SfVideoFavoriteRowBinding extends ViewDataBinding {
    @NonNull
    public final SimpplrImageView imagePreview;
    @NonNull
    public final SimpplrImageView imageViewFavourite;
    @NonNull
    public final ConstraintLayout parentLayout;
    @NonNull
    public final View progressLayout;
    @NonNull
    public final CustomTextView_Semibold textFileName;
    @NonNull
    public final CustomTextView_Regular textFileSize;
    @NonNull
    public final SimpplrImageView videoplayButton;
    @NonNull
    public final View view;

    /**
     * Stores each view exactly as passed, without validation; a subclass must supply them in this
     * parameter order, since two arguments share each of the types SimpplrImageView and View.
     */
    protected SfVideoFavoriteRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SimpplrImageView imagePreview, SimpplrImageView imageViewFavourite,
        ConstraintLayout parentLayout, View progressLayout,
        CustomTextView_Semibold textFileName, CustomTextView_Regular textFileSize,
        SimpplrImageView videoplayButton, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imagePreview = imagePreview;
        this.imageViewFavourite = imageViewFavourite;
        this.parentLayout = parentLayout;
        this.progressLayout = progressLayout;
        this.textFileName = textFileName;
        this.textFileSize = textFileSize;
        this.videoplayButton = videoplayButton;
        this.view = view;
    }

    /**
     * With attachToRoot true the row is added to root; with false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static SfVideoFavoriteRowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the row is detached and has no parent layout parameters.
     */
    @NonNull
    public static SfVideoFavoriteRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from sf_video_favorite_row instead of inflating a new one.
     */
    @NonNull
    public static SfVideoFavoriteRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static SfVideoFavoriteRowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.sf_video_favorite_row, and the cast relies on that
        // layout mapping to this binding type.
        return (SfVideoFavoriteRowBinding)inflateInternal(inflater, R.layout.sf_video_favorite_row, root, attachToRoot, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static SfVideoFavoriteRowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (SfVideoFavoriteRowBinding)inflateInternal(inflater, R.layout.sf_video_favorite_row, null, false, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static SfVideoFavoriteRowBinding bind(@NonNull View view, @Nullable Object component) {
        return (SfVideoFavoriteRowBinding)bind(component, view, R.layout.sf_video_favorite_row);
    }
}
