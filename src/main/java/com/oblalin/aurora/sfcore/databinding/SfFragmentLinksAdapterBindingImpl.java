/*
 * Implements the link row binding, where only listOfLink drives the view: its name is written into
 * textLink when the item changes or everything is invalidated. Bits in mDirtyFlags record pending
 * work, and executeBindings consumes them on the next rebind.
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

import androidx.databinding.adapters.TextViewBindingAdapter;

public class SfFragmentLinksAdapterBindingImpl extends SfFragmentLinksAdapterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so every bound view is found through
        // its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SfFragmentLinksAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the link text at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SfFragmentLinksAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is registered, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[1]
            );
        this.activityMainInference.setTag(null);
        // Unlike the root, the link view's tag is replaced with the R.string.accessibility string
        // resource rather than cleared.
        this.textLink.setTag(textLink.getResources().getString(R.string.accessibility));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches the 0x5 mask, so the next pass rewrites the link text.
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
        if (BR.launchpadViewModel == variableId) {
            setLaunchpadViewModel((com.oblalin.aurora.sfcore.launchpad.viewmodel.LaunchpadViewModel) variable);
        }
        else if (BR.listOfLink == variableId) {
            setListOfLink((com.oblalin.aurora.sfcore.launchpad.model.ListOfLink) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLaunchpadViewModel(@Nullable com.oblalin.aurora.sfcore.launchpad.viewmodel.LaunchpadViewModel LaunchpadViewModel) {
        // Only stores the value: it sets no dirty bit, sends no notification and requests no
        // rebind, so this call by itself changes nothing on screen.
        this.mLaunchpadViewModel = LaunchpadViewModel;
    }
    @Override
    public void setListOfLink(@Nullable com.oblalin.aurora.sfcore.launchpad.model.ListOfLink ListOfLink) {
        this.mListOfLink = ListOfLink;
        synchronized(this) {
            // Bit 0x1 is in the 0x5 mask, and the field is written before the bit so the scheduled
            // pass reads the new item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listOfLink);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null item leaves listOfLinkName null, and that null is what gets passed to setText.
        com.oblalin.aurora.sfcore.launchpad.model.ListOfLink listOfLink = mListOfLink;
        java.lang.String listOfLinkName = null;

        // Example: after setListOfLink, dirtyFlags is 0x1 and 0x1 & 0x5 = 0x1, so the name is read
        // and set; a pass with neither bit 0 nor bit 2 leaves the text untouched.
        if ((dirtyFlags & 0x5L) != 0) {



                if (listOfLink != null) {
                    // read listOfLink.name
                    listOfLinkName = listOfLink.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.textLink, listOfLinkName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listOfLink
        flag 1 (0x2L): launchpadViewModel
        flag 2 (0x4L): everything invalidated
    flag mapping end*/
}
