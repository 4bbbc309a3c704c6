/*
 * Keeps the login screen's views in step with five bound values and one observed LiveData. Each
 * setter stores its value, sets its own bit in mDirtyFlags and asks for a rebind. The errorMsg
 * LiveData callback sets bit 0x1. executeBindings later takes and clears the flags under the
 * object lock, then recomputes and writes only the view properties whose mask overlaps the taken
 * bits, so one change touches only its own views. The full-rebind bit 0x40 is part of every mask,
 * which is how invalidateAll refreshes everything.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;

public class SfActivityLoginBindingImpl extends SfActivityLoginBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no expression; mapBindings stores each at the index given
     * here, putting the web view in slot 11 and the retry image in slot 12 of the 13-slot array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 11);
        sViewsWithIds.put(R.id.btn_try_again1, 12);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Kept only so executeBindings can set its visibility from anyError; the base class does not
     * expose it.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView9;
    // Bits: 0x1 viewModel.errorMsg, 0x2 showLoading, 0x4 isLoginVaiBrowser, 0x8 anyError,
    // 0x10 isComingFromBrowserLogin, 0x20 viewModel, 0x40 full rebind
    private long mDirtyFlags = -1L;

    public SfActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Resolves the view tree into a 13-entry array, indices 0 to 12, before the private
        // constructor casts each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private SfActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot, index 0, which
        // viewModel.errorMsg uses.
        super(bindingComponent, root, 1
                , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[5]
                , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[4]
                , (android.widget.ImageView) bindings[12]
                , (com.oblalin.aurora.sfcore.views.SimpplrImageView) bindings[7]
                , (android.widget.ProgressBar) bindings[6]
                , (android.widget.ProgressBar) bindings[8]
                , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[10]
                , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[3]
                , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.webkit.WebView) bindings[11]
        );
        // Clears the tag each bound view carried so mapBindings could find it, leaving the tag
        // free for other use.
        this.btnGoBack.setTag(null);
        this.btnTryAgain.setTag(null);
        this.imgPowerBy.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.progressBottom.setTag(null);
        this.progressDialog.setTag(null);
        this.tvErrorMsg.setTag(null);
        this.tvLoginLoadingMsg.setTag(null);
        this.tvLoginLoadingTitle.setTag(null);
        this.waitForAuthLayout.setTag(null);
        // Links the root view back to this binding, so a later lookup from the view finds it.
        setRootTag(root);
        // Replaces the starting all-ones flags with the full-rebind bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x40 alone already matches every mask checked in
            // executeBindings.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a lone 0x1 from the LiveData callback.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by BR id. A value of the wrong type fails at the cast; an unknown id changes
        // nothing and returns false.
        boolean variableSet = true;
        if (BR.showLoading == variableId) {
            setShowLoading((Boolean) variable);
        } else if (BR.isLoginVaiBrowser == variableId) {
            setIsLoginVaiBrowser((Boolean) variable);
        } else if (BR.anyError == variableId) {
            setAnyError((Boolean) variable);
        } else if (BR.isComingFromBrowserLogin == variableId) {
            setIsComingFromBrowserLogin((Boolean) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.oblalin.aurora.sfcore.loginflow.login.LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShowLoading(Boolean ShowLoading) {
        // A null Boolean is accepted; safeUnbox in executeBindings reads it as false.
        this.mShowLoading = ShowLoading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding object itself, separately from the rebind of its own
        // views that follows.
        notifyPropertyChanged(BR.showLoading);
        super.requestRebind();
    }

    @Override
    public void setIsLoginVaiBrowser(Boolean IsLoginVaiBrowser) {
        this.mIsLoginVaiBrowser = IsLoginVaiBrowser;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isLoginVaiBrowser);
        super.requestRebind();
    }

    @Override
    public void setAnyError(Boolean AnyError) {
        this.mAnyError = AnyError;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.anyError);
        super.requestRebind();
    }

    @Override
    public void setIsComingFromBrowserLogin(Boolean IsComingFromBrowserLogin) {
        this.mIsComingFromBrowserLogin = IsComingFromBrowserLogin;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isComingFromBrowserLogin);
        super.requestRebind();
    }

    @Override
    public void setViewModel(com.oblalin.aurora.sfcore.loginflow.login.LoginViewModel ViewModel) {
        // Swapping the view model sets 0x20, so executeBindings fetches errorMsg from the new
        // model and moves the LiveData registration to it.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only slot and is filled by updateLiveDataRegistration(0, ...) in
            // executeBindings.
            case 0:
                return onChangeViewModelErrorMsg((androidx.lifecycle.MutableLiveData<com.oblalin.aurora.sfcore.Model.base.BaseResponse<com.oblalin.aurora.sfcore.loginflow.models.OrganisationInfo>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelErrorMsg(androidx.lifecycle.MutableLiveData<com.oblalin.aurora.sfcore.Model.base.BaseResponse<com.oblalin.aurora.sfcore.loginflow.models.OrganisationInfo>> ViewModelErrorMsg, int fieldId) {
        // Only a BR._all change marks errorMsg dirty. Returning true tells the base class a rebind
        // is needed; any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter that runs while the views are
        // being written then sets fresh bits and triggers another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once into a local, so every view in this pass sees the same values.
        java.lang.Boolean showLoading = mShowLoading;
        java.lang.Boolean isLoginVaiBrowser = mIsLoginVaiBrowser;
        java.lang.Boolean anyError = mAnyError;
        java.lang.Boolean isComingFromBrowserLogin = mIsComingFromBrowserLogin;
        com.oblalin.aurora.sfcore.loginflow.login.LoginViewModel viewModel = mViewModel;
        java.lang.String viewModelErrorMsgBaseResponseMessage = null;
        androidx.lifecycle.MutableLiveData<com.oblalin.aurora.sfcore.Model.base.BaseResponse<com.oblalin.aurora.sfcore.loginflow.models.OrganisationInfo>> viewModelErrorMsg = null;
        com.oblalin.aurora.sfcore.Model.base.BaseResponse<com.oblalin.aurora.sfcore.loginflow.models.OrganisationInfo> viewModelErrorMsgValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowLoading = false;
        java.lang.String tvLoginLoadingMsgAndroidStringOnboarding_login_waiting_for_authenticationTvLoginLoadingMsgAndroidStringLogin_try_again_message = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLoginVaiBrowser = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsComingFromBrowserLogin = false;
        java.lang.String tvLoginLoadingTitleAndroidStringOnboarding_login_almost_thereTvLoginLoadingTitleAndroidStringLogin_being_redirected = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxAnyError = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsLoginVaiBrowserIntVisibilityGoneIntVisibilityVisible = 0;
        int androidxDatabindingViewDataBindingSafeUnboxAnyErrorIntVisibilityGoneIntVisibilityVisible = 0;
        int androidxDatabindingViewDataBindingSafeUnboxShowLoadingViewVanishedProgressBarViewVisibleProgressBar = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsComingFromBrowserLoginIntVisibilityGone4Int0 = 0;

        // Worked example: after setShowLoading(true) alone the flags are 0x2. 0x2 & 0x42 is
        // non-zero, while 0x2 & 0x44, 0x48, 0x50 and 0x61 are all zero, so only progressDialog is
        // touched, becoming VISIBLE.
        if ((dirtyFlags & 0x42L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(showLoading)
            androidxDatabindingViewDataBindingSafeUnboxShowLoading = androidx.databinding.ViewDataBinding.safeUnbox(showLoading);
            if((dirtyFlags & 0x42L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowLoading) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(showLoading) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxShowLoadingViewVanishedProgressBarViewVisibleProgressBar = ((androidxDatabindingViewDataBindingSafeUnboxShowLoading) ? (View.VISIBLE) : (View.GONE));
        }
        // Two texts and one shared visibility come from isLoginVaiBrowser. True gives the
        // try-again message, the being-redirected title and VISIBLE. False or null gives the
        // waiting-for-authentication message, the almost-there title and GONE.
        if ((dirtyFlags & 0x44L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isLoginVaiBrowser)
            androidxDatabindingViewDataBindingSafeUnboxIsLoginVaiBrowser = androidx.databinding.ViewDataBinding.safeUnbox(isLoginVaiBrowser);
            if((dirtyFlags & 0x44L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsLoginVaiBrowser) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
            // read isLoginVaiBrowser ? R.string.login_try_again_message : R.string.onboarding_login_waiting_for_authentication
            tvLoginLoadingMsgAndroidStringOnboarding_login_waiting_for_authenticationTvLoginLoadingMsgAndroidStringLogin_try_again_message = tvLoginLoadingMsg.getResources().getString((androidxDatabindingViewDataBindingSafeUnboxIsLoginVaiBrowser) ? (com.oblalin.aurora.sfcore.R.string.login_try_again_message) : (com.oblalin.aurora.sfcore.R.string.onboarding_login_waiting_for_authentication));
            // read isLoginVaiBrowser ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxIsLoginVaiBrowserIntVisibilityGoneIntVisibilityVisible = ((androidxDatabindingViewDataBindingSafeUnboxIsLoginVaiBrowser) ? (View.VISIBLE) : (View.GONE));
            // read isLoginVaiBrowser ? R.string.login_being_redirected : R.string.onboarding_login_almost_there
            tvLoginLoadingTitleAndroidStringOnboarding_login_almost_thereTvLoginLoadingTitleAndroidStringLogin_being_redirected = tvLoginLoadingTitle.getResources().getString((androidxDatabindingViewDataBindingSafeUnboxIsLoginVaiBrowser) ? (com.oblalin.aurora.sfcore.R.string.login_being_redirected) : (com.oblalin.aurora.sfcore.R.string.onboarding_login_almost_there));
        }
        // A null or false anyError hides the error container with GONE.
        if ((dirtyFlags & 0x48L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(anyError)
            androidxDatabindingViewDataBindingSafeUnboxAnyError = androidx.databinding.ViewDataBinding.safeUnbox(anyError);
            if((dirtyFlags & 0x48L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxAnyError) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(anyError) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxAnyErrorIntVisibilityGoneIntVisibilityVisible = ((androidxDatabindingViewDataBindingSafeUnboxAnyError) ? (View.VISIBLE) : (View.GONE));
        }
        // Here true yields INVISIBLE rather than GONE, so waitForAuthLayout keeps its space in the
        // layout while hidden; false or null shows it.
        if ((dirtyFlags & 0x50L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isComingFromBrowserLogin)
            androidxDatabindingViewDataBindingSafeUnboxIsComingFromBrowserLogin = androidx.databinding.ViewDataBinding.safeUnbox(isComingFromBrowserLogin);
            if((dirtyFlags & 0x50L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsComingFromBrowserLogin) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(isComingFromBrowserLogin) ? View.INVISIBLE : View.VISIBLE
            androidxDatabindingViewDataBindingSafeUnboxIsComingFromBrowserLoginIntVisibilityGone4Int0 = ((androidxDatabindingViewDataBindingSafeUnboxIsComingFromBrowserLogin) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // Runs when the errorMsg value changed (0x1), when the view model changed (0x20) or on a
        // full rebind (0x40).
        if ((dirtyFlags & 0x61L) != 0) {
            if (viewModel != null) {
                // read viewModel.errorMsg
                viewModelErrorMsg = viewModel.getErrorMsg();
            }
            // Called even with null, so a null view model or missing LiveData drops the old slot-0
            // registration instead of leaving it observing an earlier model.
            updateLiveDataRegistration(0, viewModelErrorMsg);

            // Each null step leaves the message null, so tvErrorMsg is given no text rather than
            // throwing.
            if (viewModelErrorMsg != null) {
                // read viewModel.errorMsg.getValue()
                viewModelErrorMsgValue = viewModelErrorMsg.getValue();
            }
            if (viewModelErrorMsgValue != null) {
                // read viewModel.errorMsg.getValue().message
                viewModelErrorMsgBaseResponseMessage = viewModelErrorMsgValue.getMessage();
            }
        }
        // View writes come after all reads and use the same masks as the computations, so a view
        // is set only when its value was recomputed in this pass.
        if ((dirtyFlags & 0x44L) != 0) {
            this.btnGoBack.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsLoginVaiBrowserIntVisibilityGoneIntVisibilityVisible);
            // The go-back button, try-again button, powered-by image and bottom progress bar all
            // share one visibility.
            this.btnTryAgain.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsLoginVaiBrowserIntVisibilityGoneIntVisibilityVisible);
            this.imgPowerBy.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsLoginVaiBrowserIntVisibilityGoneIntVisibilityVisible);
            this.progressBottom.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsLoginVaiBrowserIntVisibilityGoneIntVisibilityVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoginLoadingMsg, tvLoginLoadingMsgAndroidStringOnboarding_login_waiting_for_authenticationTvLoginLoadingMsgAndroidStringLogin_try_again_message);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoginLoadingTitle, tvLoginLoadingTitleAndroidStringOnboarding_login_almost_thereTvLoginLoadingTitleAndroidStringLogin_being_redirected);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.mboundView9.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAnyErrorIntVisibilityGoneIntVisibilityVisible);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.progressDialog.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowLoadingViewVanishedProgressBarViewVisibleProgressBar);
        }
        // Example: a LiveData update marks only 0x1, and 0x1 & 0x61 is non-zero, so tvErrorMsg
        // alone is rewritten with getMessage() of the new value.
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvErrorMsg, viewModelErrorMsgBaseResponseMessage);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.waitForAuthLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsComingFromBrowserLoginIntVisibilityGone4Int0);
        }
    }
}
