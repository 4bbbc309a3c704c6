/*
 * Implements the bottom must-read bar, whose only bound view is the root LinearLayout and whose
 * only data is the model's bottom-button visibility LiveData. Three things each set a bit in
 * mDirtyFlags and lead to a rebind: setting the model, invalidateAll, and a change in that
 * LiveData. executeBindings clears the flags and then re-reads the LiveData whichever bit was set.
 * It also re-registers the LiveData as local field 0, so that its next change is observed.
 */
package com.oblalin.aurora.zeus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;

/**
 * Fills the views of R.layout.fragment_content_mustread_bottombar: the bar shows while the page's
 * must-read button is to be shown.
 */
public class FragmentContentMustreadBottombarBindingImpl extends FragmentContentMustreadBottombarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentContentMustreadBottombarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is how many tagged views mapBindings collects, matching the single bindings[0]
        // read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentContentMustreadBottombarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass so that the bar starts in the state the model gives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // An unknown variable id returns false, so the caller can tell this layout does not
        // declare it.
        if (BR.mustreadbottombar == variableId) {
            setMustreadbottombar((com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMustreadbottombar(@Nullable com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel Mustreadbottombar) {
        this.mMustreadbottombar = Mustreadbottombar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mustreadbottombar);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the button's visibility LiveData: a change asks for a rebind.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Hidden until the page holds a visibility for the button (a must-read not yet confirmed).
        androidx.lifecycle.MutableLiveData<java.lang.Integer> visibility = mMustreadbottombar == null ? null : mMustreadbottombar.getMustReadViewBottomButtonlayout();
        // Points the observer at the current LiveData, or drops it when the model or the LiveData
        // is null. This way a model replaced through setMustreadbottombar stops driving this view.
        updateLiveDataRegistration(0, visibility);
        java.lang.Integer value = visibility == null ? null : visibility.getValue();
        // A null value hides the bar. Otherwise the Integer goes straight to setVisibility: for
        // example, 0 shows the bar and 8 (View.GONE) hides it.
        this.mboundView0.setVisibility(value == null ? View.GONE : value);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
