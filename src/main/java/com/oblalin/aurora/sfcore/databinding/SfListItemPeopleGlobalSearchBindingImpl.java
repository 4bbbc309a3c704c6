/*
 * Implements the people search row binding. The setters for picasso (bit 0x1), item (0x2) and
 * callback (0x4) store the value, set their bit and request a rebind. invalidateAll sets 0x10,
 * which lies in every tested mask and so forces a full bind. executeBindings copies and clears the
 * bits under the lock. From the item it fills the name, designation and location text, showing
 * null as empty, and hides designation and location when isValidString rejects them. It also loads
 * the medium photo whenever the item or Picasso changed. A click on the root row forwards the
 * current item to the callback if one is set.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener;

public class SfListItemPeopleGlobalSearchBindingImpl extends SfListItemPeopleGlobalSearchBinding implements com.oblalin.aurora.sfcore.generated.callback.OnClickListener.Listener {

	 /**
	  * No included layouts; the seven views located by id take indices 5 to 11, and indices 0 to 4
	  * are the views found through their binding tags.
	  */
	 private static final ViewDataBinding.IncludedLayouts sIncludes;
	 private static final SparseIntArray sViewsWithIds;
	static {
	        sIncludes = null;
	        sViewsWithIds = new SparseIntArray();
	        sViewsWithIds.put(R.id.parentLayoutTopc, 5);
	        sViewsWithIds.put(R.id.managerProfilePicLayout, 6);
	        sViewsWithIds.put(R.id.managerProfilePicBackPlaceholder, 7);
	        sViewsWithIds.put(R.id.textViewPeopleTag, 8);
	        sViewsWithIds.put(R.id.rLayoutFavorite, 9);
	        sViewsWithIds.put(R.id.imageViewFavourite, 10);
	        sViewsWithIds.put(R.id.lastline, 11);
	    }
	    // listeners
	    private final android.view.View.OnClickListener mCallback5;

	    public SfListItemPeopleGlobalSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
	        // 12 is the total view count: five bound views plus the seven listed in sViewsWithIds.
	        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
	    }
	    private SfListItemPeopleGlobalSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
	        // Position 0 is the root row, 1 the profile picture, 2 the name, 3 the designation and
	        // 4 the location; the rest follow sViewsWithIds.
	        super(bindingComponent, root, 0
	            , (android.widget.ImageView) bindings[10]
	            , (android.view.View) bindings[11]
	            , (android.widget.ImageView) bindings[7]
	            , (android.widget.RelativeLayout) bindings[6]
	            , (android.widget.LinearLayout) bindings[5]
	            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[3]
	            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
	            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[4]
	            , (com.oblalin.aurora.sfcore.views.CircleImageView) bindings[1]
	            , (android.widget.RelativeLayout) bindings[9]
	            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[8]
	            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[2]
	            );
	        // The five bound views no longer need their lookup tags, so they are cleared, and
	        // setRootTag stores this binding on the root.
	        this.peopleDesignation.setTag(null);
	        this.peopleLayout.setTag(null);
	        this.peopleLocation.setTag(null);
	        this.peopleProfilePic.setTag(null);
	        this.textViewPeopleTitle.setTag(null);
	        setRootTag(root);
	        // listeners
	        mCallback5 = new OnClickListener(this, 1);
	        invalidateAll();
	    }

	    @Override
	    public void invalidateAll() {
	        synchronized(this) {
	                // 0x10 alone satisfies the 0x10, 0x12 and 0x13 masks, so the bind after this
	                // call runs every branch.
	                mDirtyFlags = 0x10L;
	        }
	        requestRebind();
	    }

	    @Override
	    public boolean hasPendingBindings() {
	        synchronized(this) {
	            // True while any dirty bit is set since executeBindings last cleared them; a
	            // setContext call never makes this true.
	            if (mDirtyFlags != 0) {
	                return true;
	            }
	        }
	        return false;
	    }

	    @Override
	    public boolean setVariable(int variableId, @Nullable Object variable)  {
	        boolean variableSet = true;
	        if (BR.picasso == variableId) {
	            setPicasso((com.squareup.picasso.Picasso) variable);
	        }
	        else if (BR.item == variableId) {
	            setItem((com.oblalin.aurora.sfcore.globalsearchfiles.people.model.PeopleSearchListItem) variable);
	        }
	        else if (BR.callback == variableId) {
	            setCallback((com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener) variable);
	        }
	        else if (BR.context == variableId) {
	            setContext((android.content.Context) variable);
	        }
	        else {
	            variableSet = false;
	        }
	            return variableSet;
	    }

	    @Override
	    public void setPicasso(@Nullable com.squareup.picasso.Picasso Picasso) {
	        this.mPicasso = Picasso;
	        synchronized(this) {
	            // Bit 0x1 lies only in mask 0x13, so a new Picasso reloads the photo without
	            // touching the text views.
	            mDirtyFlags |= 0x1L;
	        }
	        notifyPropertyChanged(BR.picasso);
	        super.requestRebind();
	    }
	    @Override
	    public void setItem(@Nullable com.oblalin.aurora.sfcore.globalsearchfiles.people.model.PeopleSearchListItem Item) {
	        this.mItem = Item;
	        synchronized(this) {
	            // Bit 0x2 lies in masks 0x12 and 0x13, so a new item recomputes the text, the
	            // visibility and the photo.
	            mDirtyFlags |= 0x2L;
	        }
	        notifyPropertyChanged(BR.item);
	        super.requestRebind();
	    }
	    @Override
	    public void setCallback(@Nullable com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener Callback) {
	        this.mCallback = Callback;
	        synchronized(this) {
	            // No branch in executeBindings tests 0x4; the callback is read at click time
	            // instead.
	            mDirtyFlags |= 0x4L;
	        }
	        notifyPropertyChanged(BR.callback);
	        super.requestRebind();
	    }
	    @Override
	    public void setContext(@Nullable android.content.Context Context) {
	        // Unlike the other setters, this one only stores the value: no dirty bit, no property
	        // notification and no rebind.
	        this.mContext = Context;
	    }

	    @Override
	    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
	        // The binding observes no fields, so no change is ever handled here.
	        return false;
	    }

	    @Override
	    protected void executeBindings() {
	        long dirtyFlags = 0;
	        synchronized(this) {
	            // Copy-and-clear under the lock: a setter racing with the bind sets its bit on the
	            // fresh zero and gets its own rebind.
	            dirtyFlags = mDirtyFlags;
	            mDirtyFlags = 0;
	        }
	        com.squareup.picasso.Picasso picasso = mPicasso;
	        com.oblalin.aurora.sfcore.globalsearchfiles.people.model.PeopleSearchListItem item = mItem;
	        java.lang.String itemTitleAndDesignationForPeople = null;
	        java.lang.String itemName = null;
	        java.lang.String itemLocation = null;
	        java.lang.String itemMediumPhotoUrl = null;
	        boolean isValidStringItemLocation = false;
	        boolean isValidStringItemTitleAndDesignationForPeople = false;
	        boolean itemLocationEmpty = false;
	        boolean itemNameEmpty = false;
	        boolean itemTitleAndDesignationForPeopleEmpty = false;
	        int isValidStringItemLocationViewVISIBLEViewGONE = 0;
	        int isValidStringItemTitleAndDesignationForPeopleViewVISIBLEViewGONE = 0;

	        // Entered when Picasso or the item changed, or after a full invalidation. A
	        // Picasso-only change (0x1) skips the 0x12 block and only recomputes the photo URL.
	        if ((dirtyFlags & 0x13L) != 0) {

	            if ((dirtyFlags & 0x12L) != 0) {
	                // A null item leaves every string null. The text then becomes empty below, and
	                // the visibility depends on what isValidString returns for null.
	                if (item != null) {
	                    // read item.location
	                    itemLocation = item.getLocation();
	                    // read item.name
	                    itemName = item.getName();
	                    // read item.titleAndDesignationForPeople
	                    itemTitleAndDesignationForPeople = item.getTitleAndDesignationForPeople();
	                }


	                // read isValidString(item.location)
	                isValidStringItemLocation = com.oblalin.aurora.sfcore.utils.extensions.StringExtentionKt.isValidString(itemLocation);
	                // read item.location == null
	                itemLocationEmpty = (itemLocation) == (null);
	                // read item.name == null
	                itemNameEmpty = (itemName) == (null);
	                // read isValidString(item.titleAndDesignationForPeople)
	                isValidStringItemTitleAndDesignationForPeople = com.oblalin.aurora.sfcore.utils.extensions.StringExtentionKt.isValidString(itemTitleAndDesignationForPeople);
	                // read item.titleAndDesignationForPeople == null
	                itemTitleAndDesignationForPeopleEmpty = (itemTitleAndDesignationForPeople) == (null);
	                if((dirtyFlags & 0x12L) != 0) {
	                    if(isValidStringItemLocation) {
	                            dirtyFlags |= 0x100L;
	                    }
	                    else {
	                            dirtyFlags |= 0x80L;
	                    }
	                }
	                if((dirtyFlags & 0x12L) != 0) {
	                    if(itemLocationEmpty) {
	                            dirtyFlags |= 0x400L;
	                    }
	                    else {
	                            dirtyFlags |= 0x200L;
	                    }
	                }
	                if((dirtyFlags & 0x12L) != 0) {
	                    if(itemNameEmpty) {
	                            dirtyFlags |= 0x4000L;
	                    }
	                    else {
	                            dirtyFlags |= 0x2000L;
	                    }
	                }
	                if((dirtyFlags & 0x12L) != 0) {
	                    if(isValidStringItemTitleAndDesignationForPeople) {
	                            dirtyFlags |= 0x40L;
	                    }
	                    else {
	                            dirtyFlags |= 0x20L;
	                    }
	                }
	                if((dirtyFlags & 0x12L) != 0) {
	                    if(itemTitleAndDesignationForPeopleEmpty) {
	                            dirtyFlags |= 0x1000L;
	                    }
	                    else {
	                            dirtyFlags |= 0x800L;
	                    }
	                }


	                // read safeUnbox(isValidString(item.location) ? View.VISIBLE : View.GONE)
	                isValidStringItemLocationViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Integer.valueOf((isValidStringItemLocation) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
	                // read safeUnbox(isValidString(item.titleAndDesignationForPeople) ? View.VISIBLE : View.GONE)
	                isValidStringItemTitleAndDesignationForPeopleViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Integer.valueOf((isValidStringItemTitleAndDesignationForPeople) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
	            }
	            // read item != null ? item.mediumPhotoUrl : null
	            itemMediumPhotoUrl = ((item) != (null)) ? (item.getMediumPhotoUrl()) : (null);
	        }

	        // Replaces null with an empty string so setText never receives null, for example a
	        // null name shows an empty title.
	        if ((dirtyFlags & 0x12L) != 0) {
	            // read item.location == null ? "" : item.location
	            itemLocation = ((itemLocationEmpty) ? ("") : (itemLocation));
	            // read item.name == null ? "" : item.name
	            itemName = ((itemNameEmpty) ? ("") : (itemName));
	            // read item.titleAndDesignationForPeople == null ? "" : item.titleAndDesignationForPeople
	            itemTitleAndDesignationForPeople = ((itemTitleAndDesignationForPeopleEmpty) ? ("") : (itemTitleAndDesignationForPeople));
	        }
	        if ((dirtyFlags & 0x12L) != 0) {

	            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.peopleDesignation, itemTitleAndDesignationForPeople);
	            // Visibility comes from isValidString applied to the raw value before the
	            // null-to-empty step, so an empty text can still be visible only if isValidString
	            // accepted the original.
	            this.peopleDesignation.setVisibility(isValidStringItemTitleAndDesignationForPeopleViewVISIBLEViewGONE);
	            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.peopleLocation, itemLocation);
	            this.peopleLocation.setVisibility(isValidStringItemLocationViewVISIBLEViewGONE);
	            // The name has no visibility rule; the title stays shown even when empty.
	            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPeopleTitle, itemName);
	        }
	        if ((dirtyFlags & 0x10L) != 0) {

	            // Installed only on full invalidation; the listener reads the current variables
	            // when clicked.
	            this.peopleLayout.setOnClickListener(mCallback5);
	        }
	        if ((dirtyFlags & 0x13L) != 0) {

	            // Passes the URL, the Picasso instance, the systemgrey2 colour and the tinted
	            // placeholder drawable, which are resolved from resources on each call.
	            com.oblalin.aurora.sfcore.utils.bindingUtils.BindingAdapters.setImageUrl(this.peopleProfilePic, itemMediumPhotoUrl, picasso, androidx.databinding.ViewDataBinding.getColorFromResource(this.peopleProfilePic, R.color.systemgrey2), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.peopleProfilePic.getContext(), R.drawable.people_redesign_placeholder_with_tint));
	        }
	    }
	    @Override
	    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
	        // localize variables for thread safety
	        // item
	        com.oblalin.aurora.sfcore.globalsearchfiles.people.model.PeopleSearchListItem item = mItem;
	        // callback != null
	        boolean callbackJavaLangObjectNull = false;
	        // callback
	        com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener callback = mCallback;



	        callbackJavaLangObjectNull = (callback) != (null);
	        if (callbackJavaLangObjectNull) {


	            callback.onItemClick(item);
	        }
	    }
	    // dirty flag
	    private  long mDirtyFlags = 0xffffffffffffffffL;
	}
