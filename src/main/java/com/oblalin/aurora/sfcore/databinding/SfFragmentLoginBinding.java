/*
 * Gives typed access to the login fragment layout: public final fields reach its ten views
 * directly, and three nullable Boolean variables (coming back from browser login, login via
 * browser, show loading) are stored for a subclass to turn into view state. The setters are
 * abstract, so the concrete binding can mark what changed and schedule a rebind, while the getters
 * only return the stored value. The static inflate and bind methods create or attach a binding for
 * the sf_fragment_login layout and return it typed as this class.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;

public abstract class SfFragmentLoginBinding extends ViewDataBinding {

    @NonNull
    public final com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold btnGoBack;

    @NonNull
    public final com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold btnTryAgain;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout fragmentContainer;

    @NonNull
    public final com.oblalin.aurora.sfcore.views.SimpplrImageView imgPowerBy;

    @NonNull
    public final ProgressBar progressBottom;

    @NonNull
    public final ProgressBar progressDialog;

    @NonNull
    public final com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular tvLoginLoadingMsg;

    @NonNull
    public final com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold tvLoginLoadingTitle;

    @NonNull
    public final RelativeLayout waitForAuthLayout;

    @NonNull
    public final WebView webView;

    /**
     * Held as Boolean objects, so null stands for a variable that has not been set yet.
     */
    @Nullable
    protected Boolean mIsComingFromBrowserLogin;

    @Nullable
    protected Boolean mIsLoginVaiBrowser;

    @Nullable
    protected Boolean mShowLoading;

    /**
     * _localFieldCount is the number of observable fields the concrete binding watches; the view
     * arguments arrive already cast from the array built while mapping the layout.
     */
    protected SfFragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold btnGoBack,
        com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold btnTryAgain,
        androidx.constraintlayout.widget.ConstraintLayout fragmentContainer,
        com.oblalin.aurora.sfcore.views.SimpplrImageView imgPowerBy,
        ProgressBar progressBottom, ProgressBar progressDialog,
        com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular tvLoginLoadingMsg,
        com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold tvLoginLoadingTitle,
        RelativeLayout waitForAuthLayout, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGoBack = btnGoBack;
        this.btnTryAgain = btnTryAgain;
        this.fragmentContainer = fragmentContainer;
        this.imgPowerBy = imgPowerBy;
        this.progressBottom = progressBottom;
        this.progressDialog = progressDialog;
        this.tvLoginLoadingMsg = tvLoginLoadingMsg;
        this.tvLoginLoadingTitle = tvLoginLoadingTitle;
        this.waitForAuthLayout = waitForAuthLayout;
        this.webView = webView;
    }

    /**
     * Implementations must store the value and request a rebind, because the getter below only
     * returns the stored field.
     */
    public abstract void setIsComingFromBrowserLogin(@Nullable Boolean isComingFromBrowserLogin);

    @Nullable
    public Boolean getIsComingFromBrowserLogin() {
        return mIsComingFromBrowserLogin;
    }

    public abstract void setIsLoginVaiBrowser(@Nullable Boolean isLoginVaiBrowser);

    @Nullable
    public Boolean getIsLoginVaiBrowser() {
        return mIsLoginVaiBrowser;
    }

    public abstract void setShowLoading(@Nullable Boolean showLoading);

    @Nullable
    public Boolean getShowLoading() {
        return mShowLoading;
    }

    @NonNull
    public static SfFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent; when attachToRoot is true, the inflated
        // view is also added to root, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SfFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates sf_fragment_login and returns the binding registered for that
        // layout, cast to this type.
        return ViewDataBinding.<SfFragmentLoginBinding>inflateInternal(inflater, R.layout.sf_fragment_login, root, attachToRoot, component);
    }
    @NonNull
    public static SfFragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SfFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false, so the returned root view is detached and takes no
        // layout params from a parent.
        return ViewDataBinding.<SfFragmentLoginBinding>inflateInternal(inflater, R.layout.sf_fragment_login, null, false, component);
    }
    public static SfFragmentLoginBinding bind(@NonNull View view) {
        // The view must be the root of an inflated sf_fragment_login layout, since bind looks up
        // the binding by that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SfFragmentLoginBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on the binding found for R.layout.sf_fragment_login being a subclass of
        // this type.
        return (SfFragmentLoginBinding)bind(component, view, R.layout.sf_fragment_login);
    }
}
