/*
 * Concrete binding for the verify-email layout that keeps tvShowErrorMsg in step with the view
 * model's errorMsg LiveData. Dirty bits record why a rebind is due: 0x1 when errorMsg changes, 0x2
 * when a new view model is set, 0x4 on invalidateAll. executeBindings takes and clears the bits
 * under the lock. If any of the three is set, it re-reads errorMsg and re-registers it as local
 * field 0, so its changes come back through onFieldChange, then passes its current value to
 * BindingAdapterKt.setVisibility.
 */
package com.oblalin.aurora.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.R;
import com.oblalin.aurora.commons.model.base.BaseResponse;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.loginflow.models.OrganisationInfo;
import com.oblalin.aurora.loginflow.utils.BindingAdapterKt;
import com.oblalin.aurora.verifyEmail.VerifyEmailViewModel;

public class ActivityVerifyEmailBindingImpl extends ActivityVerifyEmailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 are found by id; slot 0 is the root, and slot 1, absent here, is
        // tvShowErrorMsg.
        sViewsWithIds.put(R.id.edtEmail, 2);
        sViewsWithIds.put(R.id.tvVerify, 3);
        sViewsWithIds.put(R.id.textViewResend, 4);
        sViewsWithIds.put(R.id.textBottom, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityVerifyEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityVerifyEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the errorMsg LiveData registered as field 0 in executeBindings.
        super(bindingComponent, root, 1
            , (EditText) bindings[2]
            , (CustomTextView_Regular) bindings[5]
            , (CustomTextView_Semibold) bindings[4]
            , (CustomTextView_Regular) bindings[1]
            , (CustomTextView_Semibold) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and tvShowErrorMsg have their tags cleared; tvShowErrorMsg is the one view
        // the bindings write to.
        this.tvShowErrorMsg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind; with it set, the 0x7 mask in executeBindings refreshes
                // everything.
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
        // 86 is the variable id this binding maps to its view model; any other id is rejected with
        // false.
        if (86 == variableId) {
            setVerifyViewModel((VerifyEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVerifyViewModel(@Nullable VerifyEmailViewModel VerifyViewModel) {
        this.mVerifyViewModel = VerifyViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners with the same id 86 before scheduling the rebind that re-reads
        // errorMsg.
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVerifyViewModelErrorMsg((MutableLiveData<BaseResponse<OrganisationInfo>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVerifyViewModelErrorMsg(MutableLiveData<BaseResponse<OrganisationInfo>> VerifyViewModelErrorMsg, int fieldId) {
        // Only fieldId 0 counts as a change; it sets 0x1 and returns true so a rebind is
        // scheduled.
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VerifyEmailViewModel verifyViewModel = mVerifyViewModel;
        LiveData<BaseResponse<OrganisationInfo>> verifyViewModelErrorMsg = null;
        BaseResponse<OrganisationInfo> verifyViewModelErrorMsgGetValue = null;

        // Example: after setVerifyViewModel(null) the flags are 0x2 and the mask matches. errorMsg
        // stays null, field 0 is registered with null, and setVisibility receives null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (verifyViewModel != null) {
                    // read verifyViewModel.errorMsg
                    verifyViewModelErrorMsg = verifyViewModel.getErrorMsg();
                }
                // Registering on every pass swaps the observed LiveData when the view model
                // returns a different one.
                updateLiveDataRegistration(0, verifyViewModelErrorMsg);

                if (verifyViewModelErrorMsg != null) {
                    // read verifyViewModel.errorMsg.getValue()
                    verifyViewModelErrorMsgGetValue = verifyViewModelErrorMsg.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapterKt.setVisibility(this.tvShowErrorMsg, verifyViewModelErrorMsgGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
