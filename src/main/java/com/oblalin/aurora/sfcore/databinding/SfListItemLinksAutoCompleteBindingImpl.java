/*
 * Fills an autocomplete row from a Recent_search item, a nullable top-search flag and a click
 * callback, driven by a dirty-bit mask. Setters store a variable, set its bit and request a
 * rebind. executeBindings takes and clears the mask under the lock, writes the item's type and
 * name into the header and title, sets the header's visibility from the flag, and attaches the
 * root click listener on a full refresh. Clicks reach _internalCallbackOnClick, which passes the
 * current item to the current callback.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class SfListItemLinksAutoCompleteBindingImpl extends SfListItemLinksAutoCompleteBinding implements com.oblalin.aurora.sfcore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image view is found by id, at index 3; the three views at indices 0 to 2 carry
        // bound values.
        sViewsWithIds.put(R.id.img, 3);
    }
    // variables
    private final android.view.View.OnClickListener mCallback10;

    public SfListItemLinksAutoCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four views, matching indices 0 to 3 cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SfListItemLinksAutoCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[1]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[2]
            );
        // The tags of the three bound views are cleared after lookup.
        this.layout2.setTag(null);
        this.txtHeader.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.oblalin.aurora.sfcore.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial mask with 0x8, the full-refresh bit included in masks 0x9,
        // 0xc and 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            setItem((com.oblalin.aurora.zeus.backend_operations.database_room.Tables.Recent_search) variable);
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
    public void setItem(@Nullable com.oblalin.aurora.zeus.backend_operations.database_room.Tables.Recent_search Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is in mask 0x9 only, so a new item rewrites both texts but leaves the header
            // visibility and the listener alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x2 appears in no tested mask; the callback is read at click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    @Override
    public void setIsTopSearch(@Nullable java.lang.Boolean IsTopSearch) {
        this.mIsTopSearch = IsTopSearch;
        synchronized(this) {
            // Bit 0x4 is in mask 0xc only. For example, setIsTopSearch(null) leaves a dirty mask
            // of 0x4; 0x4 & 0xc is nonzero, so safeUnbox turns null into false and txtHeader
            // becomes GONE, while 0x4 & 0x9 = 0 leaves the texts unchanged.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isTopSearch);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so bits set during this pass wait for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isTopSearch = mIsTopSearch;
        com.oblalin.aurora.zeus.backend_operations.database_room.Tables.Recent_search item = mItem;
        java.lang.String itemName = null;
        java.lang.String itemType = null;
        boolean booleanIsTopSearchViewVISIBLEViewGONE = false;
        boolean booleanItNameNull = false;
        boolean booleanItTypeNull = false;
        int isTopSearchViewVISIBLEViewGONE = 0;

        // A null or false flag hides the header with GONE; only true makes it VISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {



                // read safeUnbox(isTopSearch)
                booleanIsTopSearchViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(isTopSearch);
            if((dirtyFlags & 0xcL) != 0) {
                if(booleanIsTopSearchViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read safeUnbox(isTopSearch) ? View.VISIBLE : View.GONE
                isTopSearchViewVISIBLEViewGONE = booleanIsTopSearchViewVISIBLEViewGONE? android.view.View.VISIBLE:android.view.View.GONE;
        }
        if ((dirtyFlags & 0x9L) != 0) {

                // A null item, or a null name or type, becomes an empty string below, so the texts
                // are blanked rather than left over from an earlier item.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.type
                    itemType = item.getType();
                }


                // read (item.name) == null
                booleanItNameNull = (itemName) == null;
                // read (item.type) == null
                booleanItTypeNull = (itemType) == null;
            if((dirtyFlags & 0x9L) != 0) {
                if(booleanItNameNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(booleanItTypeNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }



                    if (booleanItNameNull) {
                        // read ""
                        itemName = "";
                    }
                    if (booleanItTypeNull) {
                        // read ""
                        itemType = "";
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener object is final, so it is attached only on a full refresh.
            this.layout2.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The header shows the item's type and the title shows its name.
            TextViewBindingAdapter.setText(this.txtHeader, itemType);
            TextViewBindingAdapter.setText(this.txtTitle, itemName);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.txtHeader.setVisibility(isTopSearchViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // item
        com.oblalin.aurora.zeus.backend_operations.database_room.Tables.Recent_search Item = mItem;
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener Callback = mCallback;



        // The copies taken above keep the null check and the call on the same callback. A null
        // item is still passed, and with no callback the click does nothing.
        callbackJavaLangObjectNull = (Callback) != (null);
        if (callbackJavaLangObjectNull) {




            Callback.onItemClick(Item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
