/*
 * Turns three Boolean inputs into the visible state of the login screen. showLoading shows or
 * hides the centre progress bar. isLoginVaiBrowser shows the go-back and try-again buttons, the
 * bottom progress bar and the powered-by image, and it chooses the loading title and message.
 * isComingFromBrowserLogin makes the wait-for-authentication panel invisible. Each setter ORs one
 * bit into mDirtyFlags (0x1, 0x2 or 0x4) and requests a rebind, and 0x8 stands for a full
 * invalidation. executeBindings takes and clears the bits under the lock and applies only the
 * groups whose bit or 0x8 is set; a null input acts as false.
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

public class SfFragmentLoginBindingImpl extends SfFragmentLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the WebView is found by its id, at index 9; the other nine views are found through
        // their binding tags, which is why the constructor clears no tag on the WebView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 9);
    }

    /**
     * Every bit stays set until the constructor's invalidateAll replaces the value with 0x8.
     */
    private long mDirtyFlags = -1L;

    public SfFragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects ten views; index 0 is the root ConstraintLayout, and the casts below must
        // follow these same indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SfFragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no LiveData or observable field is watched, so only the three
        // setters trigger updates.
        super(bindingComponent, root, 0
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[5]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.oblalin.aurora.sfcore.views.SimpplrImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ProgressBar) bindings[8]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[3]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.webkit.WebView) bindings[9]
            );
        // Clears the binding tags used during mapping.
        this.btnGoBack.setTag(null);
        this.btnTryAgain.setTag(null);
        this.fragmentContainer.setTag(null);
        this.imgPowerBy.setTag(null);
        this.progressBottom.setTag(null);
        this.progressDialog.setTag(null);
        this.tvLoginLoadingMsg.setTag(null);
        this.tvLoginLoadingTitle.setTag(null);
        this.waitForAuthLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 matches all three masks in executeBindings (0x9, 0xa and 0xc), so every view
                // is recomputed.
                mDirtyFlags = 0x8L;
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
        // Casts without a check, so a value of another type for one of these ids throws
        // ClassCastException.
        if (BR.showLoading == variableId) {
            setShowLoading((Boolean) variable);
        }
        else if (BR.isLoginVaiBrowser == variableId) {
            setIsLoginVaiBrowser((Boolean) variable);
        }
        else if (BR.isComingFromBrowserLogin == variableId) {
            setIsComingFromBrowserLogin((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsComingFromBrowserLogin(@Nullable Boolean IsComingFromBrowserLogin) {
        this.mIsComingFromBrowserLogin = IsComingFromBrowserLogin;
        synchronized(this) {
            // Bit 0x4 matches only mask 0xc, so only the wait-for-authentication panel is updated.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isComingFromBrowserLogin);
        super.requestRebind();
    }
    @Override
    public void setIsLoginVaiBrowser(@Nullable Boolean IsLoginVaiBrowser) {
        this.mIsLoginVaiBrowser = IsLoginVaiBrowser;
        synchronized(this) {
            // Bit 0x2 matches only mask 0xa, so the two buttons, the bottom progress bar, the
            // image and both texts are updated.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isLoginVaiBrowser);
        super.requestRebind();
    }
    @Override
    public void setShowLoading(@Nullable Boolean ShowLoading) {
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            // Bit 0x1 matches only mask 0x9, so only the centre progress bar is updated.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showLoading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so there is never a field change to report.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a setter called during this pass sets
            // new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each input once into a local, so the whole pass uses one consistent set of values.
        java.lang.Boolean showLoading = mShowLoading;
        java.lang.Boolean isLoginVaiBrowser = mIsLoginVaiBrowser;
        java.lang.Boolean isComingFromBrowserLogin = mIsComingFromBrowserLogin;
        int showLoadingViewVISIBLEViewGONE = 0;
        int isLoginVaiBrowserViewVISIBLEViewGONE = 0;
        int isComingFromBrowserLoginInvisibleVisible = 0;
        boolean showLoadingBoolean = false;
        boolean isLoginVaiBrowserBoolean = false;
        java.lang.String tvLoginLoadingMsgAndroidStringOnboardingLoginWaitingForAuthenticationTvLoginLoadingMsgAndroidStringLoginTryAgainMessageIsLoginVaiBrowserBooleanTextTvLoginLoadingMsgAndroidStringLoginTryAgainMessageTvLoginLoadingMsgAndroidStringOnboardingLoginWaitingForAuthentication = null;
        java.lang.String tvLoginLoadingTitleAndroidStringOnboardingLoginAlmostThereTvLoginLoadingTitleAndroidStringLoginBeingRedirectedIsLoginVaiBrowserBooleanTextTvLoginLoadingTitleAndroidStringLoginBeingRedirectedTvLoginLoadingTitleAndroidStringOnboardingLoginAlmostThere = null;
        boolean isComingFromBrowserLoginBoolean = false;

        // safeUnbox maps a null showLoading to false, so an unset value gives GONE rather than an
        // exception.
        if ((dirtyFlags & 0x9L) != 0) {

                    // read showLoading.booleanValue()
                    showLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showLoading);
                if((dirtyFlags & 0x9L) != 0) {
                    if(showLoadingBoolean) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(showLoadingBoolean) {
                        showLoadingViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                else {
                        showLoadingViewVISIBLEViewGONE = android.view.View.GONE;
                }
            }
        }
        // Example: if setIsLoginVaiBrowser(true) is the only change since the last pass,
        // dirtyFlags is 0x2 and 0x2 & 0xa is nonzero. The buttons, bottom progress bar and image
        // become VISIBLE, and the texts use login_try_again_message and login_being_redirected.
        // With false or null the views are GONE, and the texts use
        // onboarding_login_waiting_for_authentication and onboarding_login_almost_there.
        if ((dirtyFlags & 0xaL) != 0) {

                    // read isLoginVaiBrowser.booleanValue()
                    isLoginVaiBrowserBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isLoginVaiBrowser);
                if((dirtyFlags & 0xaL) != 0) {
                    if(isLoginVaiBrowserBoolean) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read isLoginVaiBrowser.booleanValue() ? tvLoginLoadingMsg.getResources().getString(R.string.login_try_again_message) : tvLoginLoadingMsg.getResources().getString(R.string.onboarding_login_waiting_for_authentication)
                    tvLoginLoadingMsgAndroidStringOnboardingLoginWaitingForAuthenticationTvLoginLoadingMsgAndroidStringLoginTryAgainMessageIsLoginVaiBrowserBooleanTextTvLoginLoadingMsgAndroidStringLoginTryAgainMessageTvLoginLoadingMsgAndroidStringOnboardingLoginWaitingForAuthentication = ((isLoginVaiBrowserBoolean) ? (tvLoginLoadingMsg.getResources().getString(R.string.login_try_again_message)) : (tvLoginLoadingMsg.getResources().getString(R.string.onboarding_login_waiting_for_authentication)));


                    // read isLoginVaiBrowser.booleanValue() ? View.VISIBLE : View.GONE
                    isLoginVaiBrowserViewVISIBLEViewGONE = ((isLoginVaiBrowserBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read isLoginVaiBrowser.booleanValue() ? tvLoginLoadingTitle.getResources().getString(R.string.login_being_redirected) : tvLoginLoadingTitle.getResources().getString(R.string.onboarding_login_almost_there)
                    tvLoginLoadingTitleAndroidStringOnboardingLoginAlmostThereTvLoginLoadingTitleAndroidStringLoginBeingRedirectedIsLoginVaiBrowserBooleanTextTvLoginLoadingTitleAndroidStringLoginBeingRedirectedTvLoginLoadingTitleAndroidStringOnboardingLoginAlmostThere = ((isLoginVaiBrowserBoolean) ? (tvLoginLoadingTitle.getResources().getString(R.string.login_being_redirected)) : (tvLoginLoadingTitle.getResources().getString(R.string.onboarding_login_almost_there)));
        }
        // 4 and 0 are the values of View.INVISIBLE and View.VISIBLE, so true hides the panel but
        // keeps its space in the layout, and false or null shows it.
        if ((dirtyFlags & 0xcL) != 0) {

                    // read isComingFromBrowserLogin.booleanValue()
                    isComingFromBrowserLoginBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isComingFromBrowserLogin);
                if((dirtyFlags & 0xcL) != 0) {
                    if(isComingFromBrowserLoginBoolean) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read (isComingFromBrowserLogin.booleanValue()) ? (4) : (0)
                    isComingFromBrowserLoginInvisibleVisible = ((isComingFromBrowserLoginBoolean) ? (4) : (0));
        }
        // Every view here takes its value from the 0xa block above, which ran under the same mask.
        if ((dirtyFlags & 0xaL) != 0) {

            this.btnGoBack.setVisibility(isLoginVaiBrowserViewVISIBLEViewGONE);
            this.btnTryAgain.setVisibility(isLoginVaiBrowserViewVISIBLEViewGONE);
            this.imgPowerBy.setVisibility(isLoginVaiBrowserViewVISIBLEViewGONE);
            this.progressBottom.setVisibility(isLoginVaiBrowserViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoginLoadingMsg, tvLoginLoadingMsgAndroidStringOnboardingLoginWaitingForAuthenticationTvLoginLoadingMsgAndroidStringLoginTryAgainMessageIsLoginVaiBrowserBooleanTextTvLoginLoadingMsgAndroidStringLoginTryAgainMessageTvLoginLoadingMsgAndroidStringOnboardingLoginWaitingForAuthentication);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoginLoadingTitle, tvLoginLoadingTitleAndroidStringOnboardingLoginAlmostThereTvLoginLoadingTitleAndroidStringLoginBeingRedirectedIsLoginVaiBrowserBooleanTextTvLoginLoadingTitleAndroidStringLoginBeingRedirectedTvLoginLoadingTitleAndroidStringOnboardingLoginAlmostThere);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Applies the VISIBLE or GONE value computed in the 0x9 block.
            this.progressDialog.setVisibility(showLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Applies the invisible-or-visible value computed in the 0xc block.
            this.waitForAuthLayout.setVisibility(isComingFromBrowserLoginInvisibleVisible);
        }
    }

}
