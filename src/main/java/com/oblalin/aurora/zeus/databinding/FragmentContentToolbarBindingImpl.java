/*
 * Fills the header TextView of the toolbar layout from the titleMessage LiveData of the
 * PageViewModel set as toolbarview, and hands the layout's other views, found by id, to the base
 * class. The setter and the LiveData callback set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the bits under lock, re-registers the observer on the
 * current titleMessage, and writes its value to textviewHeader, or null when the model, LiveData
 * or value is absent.
 */
package com.oblalin.aurora.zeus.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;

/**
 * Binds the toolbar of a PageViewModel to this layout: its header shows the page's title, or the moderation or error title.
 */
public class FragmentContentToolbarBindingImpl extends FragmentContentToolbarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are listed with their slot, so
        // mapBindings places them at positions 2 to 7; slots 0 and 1 are the root and the header,
        // found through binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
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

    public FragmentContentToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 8 slots: the root, the header and the six id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentContentToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 counts observed fields (titleMessage only), not views; the casts below must follow
        // the base constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the header carry binding tags, so only their tags are cleared.
        this.textviewHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the refresh bit; the 0x7 mask covers it along with the model and LiveData
                // bits, so every change updates the one header.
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
        // Any other id returns false so generic callers know the variable belongs elsewhere.
        if (BR.toolbarview == variableId) {
            setToolbarview((com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setToolbarview(@Nullable com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel Toolbarview) {
        this.mToolbarview = Toolbarview;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch titleMessage from the new model; a null model
            // blanks the header.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.toolbarview);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case INDEX_TOOLBARVIEW_TITLEMESSAGE :
                return onChangeToolbarviewTitleMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarviewTitleMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ToolbarviewTitleMessage, int fieldId) {
        // Only a whole-object change, BR._all, marks bit 0x1 and requests a rebind.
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
        // Copy and clear in one locked step, so a change made during the pass starts another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel toolbarview = mToolbarview;
        androidx.lifecycle.MutableLiveData<java.lang.String> toolbarviewTitleMessage = null;
        // Stays null if the model, its LiveData or the value is null, and setText then leaves the
        // header without text.
        java.lang.String toolbarviewTitleMessageGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {

                    if (toolbarview != null) {
                        // read toolbarview.titleMessage
                        toolbarviewTitleMessage = toolbarview.getTitleMessage();
                    }
                    // Passing null drops the observer on an old model's titleMessage; passing the
                    // same LiveData keeps it.
                    updateLiveDataRegistration(INDEX_TOOLBARVIEW_TITLEMESSAGE, toolbarviewTitleMessage);


                    if (toolbarviewTitleMessage != null) {
                        // read toolbarview.titleMessage.getValue()
                        toolbarviewTitleMessageGetValue = toolbarviewTitleMessage.getValue();
                    }
            }
        }
        // Repeats the outer test, so the header is written only when a value was fetched above in
        // this pass.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.textviewHeader, toolbarviewTitleMessageGetValue);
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
