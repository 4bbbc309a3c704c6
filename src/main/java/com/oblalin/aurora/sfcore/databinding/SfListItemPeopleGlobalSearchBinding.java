/*
 * Declares typed handles for the twelve views of the people search row and four bindable
 * variables: click callback, Context, list item and a Picasso instance. The view fields are set
 * once by the concrete subclass through the constructor. The getters read the protected variables,
 * while the abstract setters leave it to the subclass whether a write schedules a rebind. The
 * static inflate and bind overloads all resolve R.layout.sf_list_item_people_global_search, and
 * the shorter forms supply DataBindingUtil's default component.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.squareup.picasso.Picasso;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.globalsearchfiles.people.model.PeopleSearchListItem;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class SfListItemPeopleGlobalSearchBinding extends ViewDataBinding {
    /**
     * This view and the others located by id only (line, placeholder, picture layout, parent
     * layout, favourite layout, tag text) are never written by executeBindings, so callers set
     * them directly.
     */
    @NonNull
    public final ImageView imageViewFavourite;
    @NonNull
    public final View lastline;
    @NonNull
    public final ImageView managerProfilePicBackPlaceholder;
    @NonNull
    public final RelativeLayout managerProfilePicLayout;
    @NonNull
    public final LinearLayout parentLayoutTopc;
    /**
     * Designation, location and name text, plus the profile picture, are the views that binding
     * fills from the item.
     */
    @NonNull
    public final CustomTextView_Regular peopleDesignation;
    /**
     * Root row layout; a click on it reports the current item to the callback.
     */
    @NonNull
    public final ConstraintLayout peopleLayout;
    @NonNull
    public final CustomTextView_Regular peopleLocation;
    @NonNull
    public final CircleImageView peopleProfilePic;
    @NonNull
    public final RelativeLayout rLayoutFavorite;
    @NonNull
    public final CustomTextView_Regular textViewPeopleTag;
    @NonNull
    public final CustomTextView_Semibold textViewPeopleTitle;

    /**
     * Receives the item on a row click; while it is null a click reports nothing.
     */
    @Bindable
    protected IRecyclerViewClickListener mCallback;

    /**
     * The implementation's setter only stores this value; it sets no dirty bit and schedules no
     * rebind.
     */
    @Bindable
    protected Context mContext;

    /**
     * Source of the name, designation, location and photo URL shown in the row.
     */
    @Bindable
    protected PeopleSearchListItem mItem;

    /**
     * Image loader passed to the photo binding; replacing it recomputes the profile picture.
     */
    @Bindable
    protected Picasso mPicasso;

    /**
     * _localFieldCount is the number of observable fields; the implementation passes 0.
     */
    protected SfListItemPeopleGlobalSearchBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView imageViewFavourite, View lastline,
        ImageView managerProfilePicBackPlaceholder, RelativeLayout managerProfilePicLayout,
        LinearLayout parentLayoutTopc, CustomTextView_Regular peopleDesignation,
        ConstraintLayout peopleLayout, CustomTextView_Regular peopleLocation,
        CircleImageView peopleProfilePic, RelativeLayout rLayoutFavorite,
        CustomTextView_Regular textViewPeopleTag, CustomTextView_Semibold textViewPeopleTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewFavourite = imageViewFavourite;
        this.lastline = lastline;
        this.managerProfilePicBackPlaceholder = managerProfilePicBackPlaceholder;
        this.managerProfilePicLayout = managerProfilePicLayout;
        this.parentLayoutTopc = parentLayoutTopc;
        this.peopleDesignation = peopleDesignation;
        this.peopleLayout = peopleLayout;
        this.peopleLocation = peopleLocation;
        this.peopleProfilePic = peopleProfilePic;
        this.rLayoutFavorite = rLayoutFavorite;
        this.textViewPeopleTag = textViewPeopleTag;
        this.textViewPeopleTitle = textViewPeopleTitle;
    }

    public abstract void setCallback(@Nullable IRecyclerViewClickListener callback);

    @Nullable
    public IRecyclerViewClickListener getCallback() {
        return mCallback;
    }

    public abstract void setContext(@Nullable Context context);

    @Nullable
    public Context getContext() {
        return mContext;
    }

    public abstract void setItem(@Nullable PeopleSearchListItem item);

    @Nullable
    public PeopleSearchListItem getItem() {
        return mItem;
    }

    public abstract void setPicasso(@Nullable Picasso picasso);

    @Nullable
    public Picasso getPicasso() {
        return mPicasso;
    }

    @NonNull
    public static SfListItemPeopleGlobalSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Shares one path with the component overload by supplying DataBindingUtil's default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SfListItemPeopleGlobalSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the row is added to root; a null root gives the row no parent
        // layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.sf_list_item_people_global_search, root, attachToRoot, component);
    }

    @NonNull
    public static SfListItemPeopleGlobalSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SfListItemPeopleGlobalSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached (null root, attachToRoot false), so the caller must attach the root
        // view itself.
        return ViewDataBinding.<SfListItemPeopleGlobalSearchBinding>inflateInternal(inflater, R.layout.sf_list_item_people_global_search, null, false, component);
    }

    public static SfListItemPeopleGlobalSearchBinding bind(@NonNull View view) {
        // For a view already inflated from the same layout resource; it supplies the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SfListItemPeopleGlobalSearchBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on the lookup for this layout id returning this binding type.
        return (SfListItemPeopleGlobalSearchBinding)bind(component, view, R.layout.sf_list_item_people_global_search);
    }
}
