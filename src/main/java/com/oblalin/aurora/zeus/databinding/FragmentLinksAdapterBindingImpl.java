/*
 * Implements the links item binding. setListOfLink stores the link, raises bit 0x1 and requests a
 * rebind, and executeBindings then copies the link's name into textLink. The view model setter
 * only stores its reference and takes no part in binding. With no observed fields, onFieldChange
 * ignores every change. Dirty bits are taken and cleared in executeBindings under the same object
 * lock that the setters use.
 */
package com.oblalin.aurora.zeus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;

public class FragmentLinksAdapterBindingImpl extends FragmentLinksAdapterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views, so both array slots are filled from the
        // bound views alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentLinksAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root RelativeLayout and 1 is the link text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentLinksAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no LiveData or observable fields.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[1]
            );
        this.activityMainInference.setTag(null);
        // Unlike the root's tag, textLink's tag is not cleared; it is set to the text of
        // R.string.accessibility.
        this.textLink.setTag(this.textLink.getResources().getString(R.string.accessibility));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in mask 0x5, so the first pass writes the name even before any link
                // is set; with mListOfLink null the text is set to null.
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
        if (BR.listOfLink == variableId) {
            setListOfLink((com.oblalin.aurora.zeus.launchpad.model.ListOfLink) variable);
        }
        else if (BR.launchpadViewModel == variableId) {
            setLaunchpadViewModel((com.oblalin.aurora.zeus.launchpad.viewmodel.LaunchpadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListOfLink(@Nullable com.oblalin.aurora.zeus.launchpad.model.ListOfLink ListOfLink) {
        this.mListOfLink = ListOfLink;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listOfLink);
        super.requestRebind();
    }
    @Override
    public void setLaunchpadViewModel(@Nullable com.oblalin.aurora.zeus.launchpad.viewmodel.LaunchpadViewModel LaunchpadViewModel) {
        // Only stores the reference: no dirty bit is raised and executeBindings never reads it.
        this.mLaunchpadViewModel = LaunchpadViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no change reaching here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalin.aurora.zeus.launchpad.model.ListOfLink listOfLink = mListOfLink;
        java.lang.String listOfLinkGetName = null;

        // 0x5 is the link bit or the invalidate-all bit. A null link leaves the name null, which
        // clears the text.
        if ((dirtyFlags & 0x5L) != 0) {



                if (listOfLink != null) {
                    // read listOfLink.getName()
                    listOfLinkGetName = listOfLink.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.textLink, listOfLinkGetName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listOfLink
        flag 1 (0x2L): launchpadViewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
