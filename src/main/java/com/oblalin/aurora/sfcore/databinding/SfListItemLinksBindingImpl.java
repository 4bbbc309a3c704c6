/*
 * Implements the links row binding. Each setter stores its variable, sets one dirty bit and
 * requests a rebind: 0x1 for the item, 0x2 for the callback and 0x4 for the top-search flag.
 * invalidateAll sets 0x8 for a full bind, and that is the only path that installs the click
 * listener. executeBindings later copies and clears the bits under the lock. It then pushes only
 * the affected values: item type and title into the header and title, with null shown as empty,
 * and the flag into the header's visibility. A click on the row forwards the current item to the
 * callback if one is set.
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

public class SfListItemLinksBindingImpl extends SfListItemLinksBinding implements com.oblalin.aurora.sfcore.generated.callback.OnClickListener.Listener {

	 /**
	  * No included layouts; sViewsWithIds lists views located by id, here only img at index 3,
	  * while indices 0 to 2 are the views found through their binding tags.
	  */
	 private static final ViewDataBinding.IncludedLayouts sIncludes;
	 private static final SparseIntArray sViewsWithIds;
	static {
	        sIncludes = null;
	        sViewsWithIds = new SparseIntArray();
	        sViewsWithIds.put(R.id.img, 3);
	    }
	    // listeners
	    private final android.view.View.OnClickListener mCallback1;

	    public SfListItemLinksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
	        // mapBindings walks the root for 4 views and returns them in an array indexed by
	        // position, which the private constructor casts to the view fields.
	        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	    }
	    private SfListItemLinksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
	        // Position 0 is the root row layout, 1 the header, 2 the title and 3 the image; 0
	        // observable local fields matches onFieldChange always returning false.
	        super(bindingComponent, root, 0
	            , (android.widget.ImageView) bindings[3]
	            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
	            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[1]
	            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[2]
	            );
	        // The tags used to locate the bound views are cleared once they are mapped, and
	        // setRootTag stores this binding on the root view.
	        this.layout2.setTag(null);
	        this.txtHeader.setTag(null);
	        this.txtTitle.setTag(null);
	        setRootTag(root);
	        // listeners
	        mCallback1 = new OnClickListener(this, 1);
	        invalidateAll();
	    }

	    @Override
	    public void invalidateAll() {
	        synchronized(this) {
	                // Assigns rather than ORs. 0x8 alone drives every branch in executeBindings,
	                // because each mask tested there (0x8, 0x9, 0xc) contains it.
	                mDirtyFlags = 0x8L;
	        }
	        requestRebind();
	    }

	    @Override
	    public boolean hasPendingBindings() {
	        synchronized(this) {
	            // True while any dirty bit is set, that is, when a setter or invalidateAll has run
	            // since executeBindings last cleared the bits.
	            if (mDirtyFlags != 0) {
	                return true;
	            }
	        }
	        return false;
	    }

	    @Override
	    public boolean setVariable(int variableId, @Nullable Object variable)  {
	        boolean variableSet = true;
	        if (BR.item == variableId) {
	            setItem((com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopData) variable);
	        }
	        else if (BR.callback == variableId) {
	            setCallback((com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener) variable);
	        }
	        else if (BR.isTopSearch == variableId) {
	            setIsTopSearch((java.lang.Boolean) variable);
	        }
	        else {
	            variableSet = false;
	        }
	            return variableSet;
	    }

	    @Override
	    public void setItem(@Nullable com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopData Item) {
	        // The field is written before the dirty bit and the rebind request, so the scheduled
	        // bind reads the new value.
	        this.mItem = Item;
	        synchronized(this) {
	            mDirtyFlags |= 0x1L;
	        }
	        // notifyPropertyChanged alerts observers of the item property; requestRebind schedules
	        // executeBindings rather than running it here.
	        notifyPropertyChanged(BR.item);
	        super.requestRebind();
	    }
	    @Override
	    public void setCallback(@Nullable com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener Callback) {
	        // Bit 0x2 is in none of the masks executeBindings tests; the click path reads
	        // mCallback at click time instead.
	        this.mCallback = Callback;
	        synchronized(this) {
	            mDirtyFlags |= 0x2L;
	        }
	        notifyPropertyChanged(BR.callback);
	        super.requestRebind();
	    }
	    @Override
	    public void setIsTopSearch(@Nullable java.lang.Boolean IsTopSearch) {
	        // Bit 0x4 is tested only through mask 0xc, so a flag change recomputes the header
	        // visibility and leaves the text alone.
	        this.mIsTopSearch = IsTopSearch;
	        synchronized(this) {
	            mDirtyFlags |= 0x4L;
	        }
	        notifyPropertyChanged(BR.isTopSearch);
	        super.requestRebind();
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
	            // Copy-and-clear under the lock: a setter running during the bind sets its bit on
	            // the fresh zero and gets its own rebind.
	            dirtyFlags = mDirtyFlags;
	            mDirtyFlags = 0;
	        }
	        java.lang.String itemTitle = null;
	        com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopData item = mItem;
	        int isTopSearchViewVISIBLEViewGONE = 0;
	        boolean isTopSearchSafeUnbox = false;
	        java.lang.Boolean isTopSearch = mIsTopSearch;
	        java.lang.String itemType = null;
	        boolean itemTypeEmpty = false;
	        boolean itemTitleEmpty = false;

	        // Nonzero when the item or the flag changed, or after a full invalidation. For
	        // example, a flag-only change gives 0x4, which enters this block but skips the 0x9
	        // part inside it.
	        long dirtyFlagsOrItemNullableTitleOrItemNullableTypeIsTopSearchViewVISIBLEViewGONE = (dirtyFlags & 0x9L) | (dirtyFlags & 0xcL);
	        if (dirtyFlagsOrItemNullableTitleOrItemNullableTypeIsTopSearchViewVISIBLEViewGONE != 0) {


	            if ((dirtyFlags & 0x9L) != 0) {
	                // A null item leaves both strings null, and the null checks below turn them
	                // into empty text.
	                if (item != null) {
	                    // read item.title
	                    itemTitle = item.getTitle();
	                    // read item.type
	                    itemType = item.getType();
	                }


	                // read item.title == null
	                itemTitleEmpty = (itemTitle) == (null);
	                // read item.type == null
	                itemTypeEmpty = (itemType) == (null);
	                if ((dirtyFlags & 0x9L) != 0) {
	                    if(itemTitleEmpty) {
	                            dirtyFlags |= 0x20L;
	                    }
	                    else {
	                            dirtyFlags |= 0x10L;
	                    }
	                }
	                if ((dirtyFlags & 0x9L) != 0) {
	                    if(itemTypeEmpty) {
	                            dirtyFlags |= 0x200L;
	                    }
	                    else {
	                            dirtyFlags |= 0x100L;
	                    }
	                }


	                // read item.title == null ? "" : item.title
	                itemTitle = itemTitleEmpty ? "" : itemTitle;
	                // read item.type == null ? "" : item.type
	                itemType = itemTypeEmpty ? "" : itemType;
	            }

	        }

	        if ((dirtyFlags & 0xcL) != 0) {

	                // read safeUnbox(isTopSearch)
	                isTopSearchSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isTopSearch);
	            if((dirtyFlags & 0xcL) != 0) {
	                if(isTopSearchSafeUnbox) {
	                        dirtyFlags |= 0x80L;
	                }
	                else {
	                        dirtyFlags |= 0x40L;
	                }
	            }
	                // read isTopSearch ? View.VISIBLE : View.GONE
	                isTopSearchViewVISIBLEViewGONE = ((isTopSearchSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
	        }
	        if ((dirtyFlags & 0x8L) != 0) {

	            // Installed only on full invalidation. The listener reads mItem and mCallback when
	            // clicked, so later setter calls need no reinstall.
	            this.layout2.setOnClickListener(mCallback1);
	        }
	        if ((dirtyFlags & 0x9L) != 0) {

	            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtHeader, itemType);
	            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, itemTitle);
	        }
	        if ((dirtyFlags & 0xcL) != 0) {

	            // Only the header follows the flag; the title's visibility is never changed here.
	            this.txtHeader.setVisibility(isTopSearchViewVISIBLEViewGONE);
	        }
	    }
	    @Override
	    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
	        // localize variables for thread safety
	        // item
	        com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopData item = mItem;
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
