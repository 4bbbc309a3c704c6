/*
 * Binds one app entry by setting the app's name as the content description of its image view.
 * setListOfApps sets dirty bit 0x1 and requests a rebind. executeBindings then takes and clears
 * the mask and, when 0x1 or 0x4 is set, reads getName() and writes it to imageViewApps. The
 * LaunchpadViewModel is only stored. No values are observed, so the class has no local fields and
 * onFieldChange does nothing.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;

public class SfFragmentAppsAdapterBindingImpl extends SfFragmentAppsAdapterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 2 and 3 are located by id; slots 0 and 1 (the root layout and the image view)
        // are the views whose tags the constructor resets.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.placeholder_layout, 2);
        sViewsWithIds.put(R.id.textApp, 3);
    }

    public SfFragmentAppsAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array length, slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SfFragmentAppsAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 here is the root layout itself, exposed through the public activityMainInference
        // field rather than a private one.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.oblalin.aurora.sfcore.views.SimpplrImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[3]
            );
        this.activityMainInference.setTag(null);
        // The image's tag is set to the accessibility string resource rather than cleared, so code
        // that reads this view's tag gets that string.
        this.imageViewApps.setTag(imageViewApps.getResources().getString(R.string.accessibility));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 forces the first pass through the 0x5 test. With no ListOfApp set, that
                // pass writes a null content description.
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
        // Both variable ids are accepted, but only listOfApps marks bindings dirty; any other id
        // returns false.
        if (BR.listOfApps == variableId) {
            setListOfApps((com.oblalin.aurora.sfcore.launchpad.model.ListOfApp) variable);
        }
        else if (BR.launchpadViewModel == variableId) {
            setLaunchpadViewModel((com.oblalin.aurora.sfcore.launchpad.viewmodel.LaunchpadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListOfApps(@Nullable com.oblalin.aurora.sfcore.launchpad.model.ListOfApp ListOfApps) {
        this.mListOfApps = ListOfApps;
        synchronized(this) {
            // Bit 0x1 tells executeBindings to re-read the name from the newly set entry.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listOfApps);
        super.requestRebind();
    }
    @Override
    public void setLaunchpadViewModel(@Nullable com.oblalin.aurora.sfcore.launchpad.viewmodel.LaunchpadViewModel LaunchpadViewModel) {
        // No dirty bit or rebind follows, because no expression reads the view model.
        this.mLaunchpadViewModel = LaunchpadViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No values are registered for observation, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask under the lock lets a setter call made during binding
            // schedule a fresh pass.
            mDirtyFlags = 0;
        }
        com.oblalin.aurora.sfcore.launchpad.model.ListOfApp listOfApps = mListOfApps;
        java.lang.String listOfAppsName = null;

        // 0x5 is 0x1 | 0x4. For example, a new ListOfApp gives 0x1 & 0x5 = 0x1, which is nonzero,
        // so the name is re-read.
        if ((dirtyFlags & 0x5L) != 0) {



                if (listOfApps != null) {
                    // read listOfApps.name
                    listOfAppsName = listOfApps.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The content description is written only when the device's SDK level is at least 4; a
            // null listOfApps leaves listOfAppsName null.
            if (getBuildSdkInt() >= 4) {
                this.imageViewApps.setContentDescription(listOfAppsName);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listOfApps
        flag 2 (0x4L): null
    flag mapping end*/
}
