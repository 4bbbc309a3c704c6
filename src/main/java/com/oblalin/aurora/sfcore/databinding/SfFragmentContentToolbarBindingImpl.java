/*
 * Drives the toolbar's header text from the titleMessage LiveData of a PageViewModel, while six
 * other views are only exposed by id. Setting the view model marks bit 0x2, a titleMessage change
 * marks 0x1 through onChangeToolbarviewTitleMessage, and invalidateAll marks 0x4. Any of these
 * makes executeBindings re-fetch the LiveData, move the observer onto it and write its value into
 * textviewHeader.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;

/**
 * Binds the toolbar of a PageViewModel to R.layout.sf_fragment_content_toolbar: its header shows the page's title, or the moderation or error title.
 */
public class SfFragmentContentToolbarBindingImpl extends SfFragmentContentToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions get fixed slots 2 to 7 in the array that
        // mapBindings fills; the constructor hands them to the superclass by these slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backbutton_action, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbarparent, 5);
        sViewsWithIds.put(R.id.top_bar_layoutsection1, 6);
        sViewsWithIds.put(R.id.tv_sub_title, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // OnChangeLiveData
    private static final int INDEX_TOOLBARVIEW_TITLEMESSAGE = 0;

    public SfFragmentContentToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root and 1 is the header, both found by tag, and 2 to 7 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SfFragmentContentToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, for titleMessage. The views are passed in the superclass
        // constructor's parameter order, so the slot numbers here must line up with that list.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the header have their tags cleared; the other six views are located by
        // id.
        this.textviewHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit, so the first pass writes the header even when no model has
                // been set.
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
        if (BR.toolbarview == variableId) {
            setToolbarview((com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setToolbarview(@Nullable com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel Toolbarview) {
        this.mToolbarview = Toolbarview;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.toolbarview);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only INDEX_TOOLBARVIEW_TITLEMESSAGE is handled, and any other id returns false without
        // marking anything dirty.
        switch (localFieldId) {
            case INDEX_TOOLBARVIEW_TITLEMESSAGE :
                return onChangeToolbarviewTitleMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarviewTitleMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ToolbarviewTitleMessage, int fieldId) {
        // Only a BR._all change sets 0x1; the LiveData argument itself is not used.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step lets a change that arrives during
            // the pass set a bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel toolbarview = mToolbarview;
        androidx.lifecycle.MutableLiveData<java.lang.String> toolbarviewTitleMessage = null;
        java.lang.String toolbarviewTitleMessageGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // A null model leaves titleMessage null, so the registration below clears the slot
                // and the header receives a null value.
                if (toolbarview != null) {
                    // read toolbarview.titleMessage
                    toolbarviewTitleMessage = toolbarview.getTitleMessage();
                }
                updateLiveDataRegistration(INDEX_TOOLBARVIEW_TITLEMESSAGE, toolbarviewTitleMessage);


                if (toolbarviewTitleMessage != null) {
                    // read toolbarview.titleMessage.getValue()
                    toolbarviewTitleMessageGetValue = toolbarviewTitleMessage.getValue();
                }
        }
        // Uses the same 0x7 mask, so the text is written whenever the read ran. For example, a
        // titleMessage post sets 0x1, 0x1 & 0x7 is non-zero, and the new value reaches
        // textviewHeader.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewHeader, toolbarviewTitleMessageGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarview.titleMessage
        flag 1 (0x2L): toolbarview
        flag 2 (0x4L): null
    flag mapping end*/
}
