/*
 * Declares the typed view handles and the two bindable variables for the sf_site_file_row layout,
 * and leaves both setters abstract so the implementation class can record the change and schedule
 * a rebind. Callers get an instance in one of two ways: inflate builds a fresh view tree from
 * R.layout.sf_site_file_row, and bind wraps a view already inflated from that layout. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that take one.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.model.ListOfItems;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class SfSiteFileRowBinding extends ViewDataBinding {

    /**
     * Each view field is final and assigned once in the constructor, so it points at the same view
     * for the life of the binding.
     */
    @NonNull
    public final RelativeLayout errorLayout;

    @NonNull
    public final CustomTextView_Regular fileExtension;

    @NonNull
    public final FrameLayout frameimageTitleMain;

    @NonNull
    public final ImageView imageFilePreview;

    @NonNull
    public final ImageView imageFilePreviewFile;

    @NonNull
    public final ImageView imageViewFavourite;

    @NonNull
    public final ImageView imageViewUpload;

    @NonNull
    public final ImageView imgForwardArrow;

    @NonNull
    public final LinearLayout parentLayout;

    @NonNull
    public final RelativeLayout rLayoutFavorite;

    @NonNull
    public final RelativeLayout rLayoutOthers;

    @NonNull
    public final CustomTextView_Regular textViewFileSize;

    @NonNull
    public final CustomTextView_Semibold textViewTitlText;

    @NonNull
    public final CustomTextView_Semibold textvIewFileTag;

    /**
     * Holds whatever the subclass's setCallback last stored, which may be null; getCallback
     * returns it as is.
     */
    @Bindable
    protected IRecyclerViewClickListener mCallback;

    /**
     * Holds whatever the subclass's setItem last stored, which may be null; the implementation's
     * click handler reads it at click time.
     */
    @Bindable
    protected ListOfItems mItem;

    /**
     * Receives views already cast by the implementation, in this parameter order. It hands the
     * component, root and count of observed fields to ViewDataBinding, then stores each view.
     */
    protected SfSiteFileRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout errorLayout, CustomTextView_Regular fileExtension,
        FrameLayout frameimageTitleMain, ImageView imageFilePreview, ImageView imageFilePreviewFile,
        ImageView imageViewFavourite, ImageView imageViewUpload, ImageView imgForwardArrow,
        LinearLayout parentLayout, RelativeLayout rLayoutFavorite, RelativeLayout rLayoutOthers,
        CustomTextView_Regular textViewFileSize, CustomTextView_Semibold textViewTitlText,
        CustomTextView_Semibold textvIewFileTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorLayout = errorLayout;
        this.fileExtension = fileExtension;
        this.frameimageTitleMain = frameimageTitleMain;
        this.imageFilePreview = imageFilePreview;
        this.imageFilePreviewFile = imageFilePreviewFile;
        this.imageViewFavourite = imageViewFavourite;
        this.imageViewUpload = imageViewUpload;
        this.imgForwardArrow = imgForwardArrow;
        this.parentLayout = parentLayout;
        this.rLayoutFavorite = rLayoutFavorite;
        this.rLayoutOthers = rLayoutOthers;
        this.textViewFileSize = textViewFileSize;
        this.textViewTitlText = textViewTitlText;
        this.textvIewFileTag = textvIewFileTag;
    }

    /**
     * Implementations store the listener, flag it dirty and request a rebind; null is accepted.
     */
    public abstract void setCallback(@Nullable IRecyclerViewClickListener callback);

    @Nullable
    public IRecyclerViewClickListener getCallback() {
        return mCallback;
    }

    /**
     * Implementations store the item, flag it dirty and request a rebind; null is accepted.
     */
    public abstract void setItem(@Nullable ListOfItems item);

    @Nullable
    public ListOfItems getItem() {
        return mItem;
    }

    /**
     * With attachToRoot false, the root only supplies layout parameters and the caller must add
     * the returned view itself.
     */
    @NonNull
    public static SfSiteFileRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SfSiteFileRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.sf_site_file_row, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the new row is never attached to a view group.
     */
    @NonNull
    public static SfSiteFileRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SfSiteFileRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<SfSiteFileRowBinding>inflateInternal(inflater, R.layout.sf_site_file_row, null, false, component);
    }

    /**
     * The cast assumes the view was inflated from sf_site_file_row; a view from another layout
     * does not yield this binding type.
     */
    public static SfSiteFileRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SfSiteFileRowBinding bind(@NonNull View view, @Nullable Object component) {
        return (SfSiteFileRowBinding)bind(component, view, R.layout.sf_site_file_row);
    }
}
