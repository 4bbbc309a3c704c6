/*
 * Declares the views of the site top-search row and five bindable variables: a click callback, a
 * Context, the TopData item, a Picasso instance and a placeholder Drawable. Static inflate and
 * bind methods create or attach the binding for R.layout.sf_list_item_site_top_search, falling
 * back to the default DataBindingComponent when none is passed. The setters are abstract, so a
 * subclass supplies the change tracking; each getter returns its protected field as last set,
 * which may be null.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;

public abstract class SfListItemSiteTopSearchBinding extends ViewDataBinding {

    /**
     * The public final view references are assigned once by the constructor and keep the same view
     * for the binding's whole life.
     */
    @NonNull
    public final com.oblalin.aurora.sfcore.views.Simpplr_Round_Corner_ImageView_2dp imageTitleMain;

    @NonNull
    public final android.widget.ImageView imageViewNoOfpeople;

    @NonNull
    public final android.widget.LinearLayout llSiteLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout parentLayout;

    @NonNull
    public final android.widget.RelativeLayout rlImageLayout;

    @NonNull
    public final com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular textViewCategoryName;

    @NonNull
    public final com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular textViewNoOfPeople;

    @NonNull
    public final com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold tvContentTitle;

    @NonNull
    public final com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular tvContentType;

    @NonNull
    public final com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular tvModifyDate;

    /**
     * Bindable layout variables; assigning these fields directly skips the setters, so that write
     * alone requests no rebind.
     */
    @Bindable
    protected com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener mCallback;
    @Bindable
    protected android.content.Context mContext;
    @Bindable
    protected com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopData mItem;
    @Bindable
    protected com.squareup.picasso.Picasso mPicasso;
    @Bindable
    protected android.graphics.drawable.Drawable mPlaceHolder;

    /**
     * _localFieldCount is passed unchanged to ViewDataBinding and sets how many observable fields
     * the binding can watch; the ten views arrive in the order they are declared.
     */
    protected SfListItemSiteTopSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.oblalin.aurora.sfcore.views.Simpplr_Round_Corner_ImageView_2dp imageTitleMain
        , android.widget.ImageView imageViewNoOfpeople
        , android.widget.LinearLayout llSiteLayout
        , androidx.constraintlayout.widget.ConstraintLayout parentLayout
        , android.widget.RelativeLayout rlImageLayout
        , com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular textViewCategoryName
        , com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular textViewNoOfPeople
        , com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold tvContentTitle
        , com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular tvContentType
        , com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular tvModifyDate
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageTitleMain = imageTitleMain;
        this.imageViewNoOfpeople = imageViewNoOfpeople;
        this.llSiteLayout = llSiteLayout;
        this.parentLayout = parentLayout;
        this.rlImageLayout = rlImageLayout;
        this.textViewCategoryName = textViewCategoryName;
        this.textViewNoOfPeople = textViewNoOfPeople;
        this.tvContentTitle = tvContentTitle;
        this.tvContentType = tvContentType;
        this.tvModifyDate = tvModifyDate;
    }
    /**
     * Each setter is abstract, so a new value reaches the views only through a subclass override;
     * each matching getter returns the field as it stands.
     */
    public abstract void setCallback(@Nullable com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener Callback);
    @Nullable
    public com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener getCallback() {
        return mCallback;
    }
    public abstract void setContext(@Nullable android.content.Context Context);
    @Nullable
    public android.content.Context getContext() {
        return mContext;
    }
    public abstract void setItem(@Nullable com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopData Item);
    @Nullable
    public com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopData getItem() {
        return mItem;
    }
    public abstract void setPicasso(@Nullable com.squareup.picasso.Picasso Picasso);
    @Nullable
    public com.squareup.picasso.Picasso getPicasso() {
        return mPicasso;
    }
    public abstract void setPlaceHolder(@Nullable android.graphics.drawable.Drawable PlaceHolder);
    @Nullable
    public android.graphics.drawable.Drawable getPlaceHolder() {
        return mPlaceHolder;
    }
    @NonNull
    public static SfListItemSiteTopSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component. When attachToRoot is true the row is added to root;
        // otherwise root only supplies layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SfListItemSiteTopSearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so layout params from the row's XML root are not applied until
        // a parent adds the view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static SfListItemSiteTopSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The deprecated overloads take the component as a plain Object and pass it, together with
        // the layout id, straight to inflateInternal.
        return ViewDataBinding.<SfListItemSiteTopSearchBinding>inflateInternal(inflater, R.layout.sf_list_item_site_top_search, null, false, component);
    }
    @Nullable
    @Deprecated
    public static SfListItemSiteTopSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SfListItemSiteTopSearchBinding>inflateInternal(inflater, R.layout.sf_list_item_site_top_search, root, attachToRoot, component);
    }
    @NonNull
    public static SfListItemSiteTopSearchBinding bind(@NonNull android.view.View view) {
        // Binds a view that was already inflated; the cast in the overload below expects the view
        // to come from sf_list_item_site_top_search.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SfListItemSiteTopSearchBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (SfListItemSiteTopSearchBinding)bind(component, view, R.layout.sf_list_item_site_top_search);
    }
}
