/*
 * Implements FragmentAppsAdapterBinding by keeping the content description of imageViewApps equal
 * to the name of the bound ListOfApp. mDirtyFlags uses bit 0x1 for a new ListOfApp and bit 0x4 for
 * invalidateAll. setListOfApps sets its bit and requests a rebind; executeBindings takes and
 * clears the flags under the lock, then reads the name and writes it to the view. The
 * LaunchpadViewModel is only stored. setVariable routes BR ids to the two setters and reports
 * unknown ids with false.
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

public class FragmentAppsAdapterBindingImpl extends FragmentAppsAdapterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only these two views are found by id; slot 0 (the root) and slot 1 (imageViewApps) are
        // found by the tags they carry for binding, which is why the constructor resets both tags
        // afterwards.
        sViewsWithIds.put(R.id.placeholder_layout, 2);
        sViewsWithIds.put(R.id.textApp, 3);
    }
    // variables
    private long mDirtyFlags = -1L;

    public FragmentAppsAdapterBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots are the root, imageViewApps, the placeholder layout and textApp.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAppsAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.oblalin.aurora.zeus.views.SimpplrImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[3]
            );
        this.activityMainInference.setTag(null);
        // Puts back the view's own tag, from a string resource, in place of the binding tag used
        // to find it; code reading the tag of imageViewApps sees that string.
        this.imageViewApps.setTag(this.imageViewApps.getResources().getString(R.string.accessibility));
        setRootTag(root);
        // Sets flag 0x4 so the first pass writes the content description, which is null until a
        // ListOfApp is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4L replaces any set bits with the full-rebind bit, which the 0x5 mask in
                // executeBindings accepts.
                mDirtyFlags = 4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.listOfApps and BR.launchpadViewModel are the only ids taken; a value of the wrong
        // type for either throws ClassCastException at the cast.
        if (BR.listOfApps == variableId) {
            setListOfApps((com.oblalin.aurora.zeus.launchpad.model.ListOfApp) variable);
        }
        else if (BR.launchpadViewModel == variableId) {
            setLaunchpadViewModel((com.oblalin.aurora.zeus.launchpad.viewmodel.LaunchpadViewModel) variable);
        }
        else {
            // An unknown id returns false, so a caller setting a variable by id can tell that the
            // layout does not declare it.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLaunchpadViewModel(@Nullable com.oblalin.aurora.zeus.launchpad.viewmodel.LaunchpadViewModel LaunchpadViewModel) {
        // No dirty bit, notification or rebind follows, so setting the view model alone never
        // updates a view.
        this.mLaunchpadViewModel = LaunchpadViewModel;
    }

    @Override
    public void setListOfApps(@Nullable com.oblalin.aurora.zeus.launchpad.model.ListOfApp ListOfApps) {
        this.mListOfApps = ListOfApps;
        synchronized(this) {
            // Bit 0x1 is OR-ed in under the lock so a pending full rebind bit (0x4) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding of the property change, then schedules
        // executeBindings; the view changes on that pass, not here.
        notifyPropertyChanged(BR.listOfApps);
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
            // Reading and clearing the flags together under the lock means a setListOfApps that
            // arrives during the pass sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalin.aurora.zeus.launchpad.model.ListOfApp listOfApps = mListOfApps;
        java.lang.String listOfAppsName = null;
        // 0x1: listOfApps changed, 0x4: full rebind
        if ((dirtyFlags & 0x5L) != 0) {

            // A null ListOfApp leaves the name null, which clears the content description instead
            // of throwing.
            if (listOfApps != null) {
                // read listOfApps.name
                listOfAppsName = listOfApps.getName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // setContentDescription needs API level 4, hence the guard. For example,
            // setListOfApps(app) leaves flags at 0x1; 0x1 & 0x5 is non-zero, so app.getName() is
            // written here, while flags without bit 0x1 or 0x4 skip both blocks.
            if(getBuildSdkInt() >= 4) imageViewApps.setContentDescription(listOfAppsName);
        }
    }
}
