/*
 * Keeps the save text view's enabled state in step with the isSendEnabled LiveData of a
 * VideoEditViewModel, for the file-detail edit layout. A long bit mask records what changed: 0x1
 * for the LiveData's value, 0x2 for a new view model and 0x4 for a full invalidation. Setters, the
 * LiveData observer and invalidateAll set bits and ask for a rebind. executeBindings later takes
 * and clears the mask under the object's lock, re-reads the model, re-registers its LiveData in
 * observed slot 0 and applies the value. The constructor ends with invalidateAll, so the first
 * rebind always runs.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.views.CustomScrollView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public class SfFileDetailEditDetailBindingImpl extends SfFileDetailEditDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to their slots in the array that mapBindings fills. Slots 0 and 1
        // (the root LinearLayout and the save text view) are not listed here, and the constructor
        // clears their tags after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.top_bar_layoutsection1, 3);
        sViewsWithIds.put(R.id.backbutton_action, 4);
        sViewsWithIds.put(R.id.backBtn, 5);
        sViewsWithIds.put(R.id.textviewHeader, 6);
        sViewsWithIds.put(R.id.nestedscroll, 7);
        sViewsWithIds.put(R.id.edFileName, 8);
        sViewsWithIds.put(R.id.edDescription, 9);
        sViewsWithIds.put(R.id.languageOptions, 10);
        sViewsWithIds.put(R.id.textViewLanguageHint, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SfFileDetailEditDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the length of the bindings array, slots 0 to 11, which matches the highest slot
        // used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SfFileDetailEditDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; its only slot, 0, holds the isSendEnabled
        // LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (Button) bindings[5]
            , (RelativeLayout) bindings[4]
            , (EditText) bindings[9]
            , (EditText) bindings[8]
            , (AppCompatSpinner) bindings[10]
            , (CustomScrollView) bindings[7]
            , (CustomTextView_Regular) bindings[11]
            , (CustomTextView_Semibold) bindings[1]
            , (CustomTextView_Semibold) bindings[6]
            , (Toolbar) bindings[2]
            , (RelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewSave.setTag(null);
        setRootTag(root);
        // Setting 0x4 makes the first executeBindings pass its 0x7 test even with no view model.
        // In that case the value unboxes to false and the save view starts disabled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any earlier bits, but 0x4 alone is enough to
                // make every expression below re-evaluate.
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
        // Only the fileEditViewModel id is accepted; any other id returns false and changes
        // nothing.
        if (BR.fileEditViewModel == variableId) {
            setFileEditViewModel((com.oblalin.aurora.sfcore.viewmodels.videodetails.VideoEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFileEditViewModel(@Nullable com.oblalin.aurora.sfcore.viewmodels.videodetails.VideoEditViewModel FileEditViewModel) {
        this.mFileEditViewModel = FileEditViewModel;
        synchronized(this) {
            // Bit 0x2 marks the model itself as replaced, so executeBindings re-reads
            // isSendEnabled from the new object.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fileEditViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the isSendEnabled LiveData; no other slot exists, so every other id
        // falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeFileEditViewModelIsSendEnabled((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFileEditViewModelIsSendEnabled(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> FileEditViewModelIsSendEnabled, int fieldId) {
        // Only a BR._all notification marks bit 0x1. Any other field id is ignored and reports no
        // change.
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
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalin.aurora.sfcore.viewmodels.videodetails.VideoEditViewModel fileEditViewModel = mFileEditViewModel;
        java.lang.Boolean fileEditViewModelIsSendEnabledGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> fileEditViewModelIsSendEnabled = null;
        boolean fileEditViewModelIsSendEnabledBoxedFileEditViewModelIsSendEnabledGetValue = false;

        // 0x7 covers all three bits, so any single change re-reads the whole chain from the model
        // down to the value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (fileEditViewModel != null) {
                    // read fileEditViewModel.isSendEnabled
                    fileEditViewModelIsSendEnabled = fileEditViewModel.isSendEnabled();
                }
                // Registering slot 0 every pass replaces whatever LiveData was observed before, so
                // a swapped or null model stops the old one from driving this view.
                updateLiveDataRegistration(0, fileEditViewModelIsSendEnabled);


                if (fileEditViewModelIsSendEnabled != null) {
                    // read fileEditViewModel.isSendEnabled.getValue()
                    fileEditViewModelIsSendEnabledGetValue = fileEditViewModelIsSendEnabled.getValue();
                }


                // read safeUnbox(fileEditViewModel.isSendEnabled.getValue())
                fileEditViewModelIsSendEnabledBoxedFileEditViewModelIsSendEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(fileEditViewModelIsSendEnabledGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.textViewSave.setEnabled(fileEditViewModelIsSendEnabledBoxedFileEditViewModelIsSendEnabledGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fileEditViewModel.isSendEnabled
        flag 1 (0x2L): fileEditViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
