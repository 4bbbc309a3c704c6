/*
 * Binds one row of a popular-search list: the title view shows the value of a StringData, and a
 * tap anywhere on the row is passed to an IRecyclerViewClickListener. Each setter stores its
 * variable, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object lock and updates only the views whose inputs changed. The
 * row's click listener is built once and reads the current data and callback only when a tap
 * happens.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.BR;

public class SfListItemSearchTypePopularBindingImpl extends SfListItemSearchTypePopularBinding implements com.oblalin.aurora.sfcore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    /**
     * Bit 0x1 marks a callback change, 0x2 a data change and 0x4 a full refresh.
     */
    private long mDirtyFlags = -1L;

    public SfListItemSearchTypePopularBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 matches the two views read from the bindings array below: index 0 is the
        // root layout and index 1 is the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SfListItemSearchTypePopularBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable fields are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views; setRootTag then links this
        // binding to root so it can be looked up from the view.
        this.rootView.setTag(null);
        this.tvPopularTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.oblalin.aurora.sfcore.generated.callback.OnClickListener(this, 1);
        // Replaces the initial -1 flags with 0x4 so the first pass both attaches the click
        // listener and sets the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.callback == variableId) {
            setCallback((com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener) variable);
        }
        else if (BR.data == variableId) {
            setData((com.oblalin.aurora.sfcore.search.models.StringData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only bit 0x1 is set, and 0x1 falls outside both masks used in executeBindings, so no view is
     * rewritten; the new listener takes effect on the next tap because the click handler reads
     * mCallback at that moment.
     */
    public void setCallback(@Nullable com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    public void setData(@Nullable com.oblalin.aurora.sfcore.search.models.StringData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs on a tap of the row; sourceId is not checked because only one listener exists. A null
     * callback makes the tap do nothing, while null data is passed on unchanged.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data
        com.oblalin.aurora.sfcore.search.models.StringData Data = mData;
        // callback
        com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener Callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        callbackJavaLangObjectNull = (Callback) != (null);
        if (callbackJavaLangObjectNull) {




            Callback.onItemClick(Data);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter called during binding
        // raises fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // data
        com.oblalin.aurora.sfcore.search.models.StringData Data = mData;
        // data.getValue()
        java.lang.String dataGetValue = null;
        // data.getValue() == null
        boolean dataGetValueJavaLangObjectNull = false;
        // data.getValue() == null ? "" : data.getValue()
        java.lang.String dataGetValueJavaLangObjectNullDataGetValue = null;

        // Mask 0x6 means a data change or a full refresh. For example, after setData the flags are
        // 0x2, so 0x2 & 0x6 is non-zero and the title is recomputed, while 0x2 & 0x4 is zero and
        // the listener is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            if (Data != null) {
                // read data.getValue()
                dataGetValue = Data.getValue();
            }

            // read data.getValue() == null
            dataGetValueJavaLangObjectNull = (dataGetValue) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(dataGetValueJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read data.getValue() == null ? "" : data.getValue()
            dataGetValueJavaLangObjectNullDataGetValue = dataGetValueJavaLangObjectNull ? "" : dataGetValue;
        }
        // Only a full refresh reattaches the click listener, since the listener object never
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootView.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPopularTitle, dataGetValueJavaLangObjectNullDataGetValue);
        }
    }
}
