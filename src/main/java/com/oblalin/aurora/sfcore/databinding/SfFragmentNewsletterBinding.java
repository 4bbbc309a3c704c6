/*
 * Gives typed access to the newsletter screen layout: public final fields reach its six views,
 * including an AdvancedWebView and a no-data panel, and one nullable NewsLetterViewModel variable
 * is stored for a subclass to bind. setNewsLetter is abstract, so the concrete binding can store
 * the model and schedule a rebind, while getNewsLetter returns the stored value. The static
 * inflate and bind methods create or attach a binding for the sf_fragment_newsletter layout and
 * return it typed as this class.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.newsletter.viewModel.NewsLetterViewModel;
import com.oblalin.aurora.sfcore.views.AdvancedWebView;

public abstract class SfFragmentNewsletterBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageViewRefresh;

    @NonNull
    public final AdvancedWebView newletterWebview;

    @NonNull
    public final com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold noresultstextview;

    @NonNull
    public final com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular noresultstextviewText;

    @NonNull
    public final ProgressBar progressBarTopDetail;

    @NonNull
    public final RelativeLayout rLayoutNodataAvailable;

    /**
     * Starts as null and stays so until a model is set.
     */
    @Nullable
    protected NewsLetterViewModel mNewsLetter;

    /**
     * _localFieldCount tells the base class how many observable fields the concrete binding will
     * register; the views arrive already resolved from the inflated layout.
     */
    protected SfFragmentNewsletterBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView imageViewRefresh, AdvancedWebView newletterWebview,
        com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold noresultstextview,
        com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular noresultstextviewText,
        ProgressBar progressBarTopDetail, RelativeLayout rLayoutNodataAvailable) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewRefresh = imageViewRefresh;
        this.newletterWebview = newletterWebview;
        this.noresultstextview = noresultstextview;
        this.noresultstextviewText = noresultstextviewText;
        this.progressBarTopDetail = progressBarTopDetail;
        this.rLayoutNodataAvailable = rLayoutNodataAvailable;
    }

    public abstract void setNewsLetter(@Nullable NewsLetterViewModel newsLetter);

    @Nullable
    public NewsLetterViewModel getNewsLetter() {
        return mNewsLetter;
    }

    @NonNull
    public static SfFragmentNewsletterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; when attachToRoot is true, the inflated view is
        // also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SfFragmentNewsletterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates sf_fragment_newsletter and returns the binding registered for
        // that layout, cast to this type.
        return ViewDataBinding.<SfFragmentNewsletterBinding>inflateInternal(inflater, R.layout.sf_fragment_newsletter, root, attachToRoot, component);
    }
    @NonNull
    public static SfFragmentNewsletterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view is returned detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SfFragmentNewsletterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<SfFragmentNewsletterBinding>inflateInternal(inflater, R.layout.sf_fragment_newsletter, null, false, component);
    }
    public static SfFragmentNewsletterBinding bind(@NonNull View view) {
        // The view must be the root of an sf_fragment_newsletter layout, because the binding is
        // looked up by that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SfFragmentNewsletterBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (SfFragmentNewsletterBinding)bind(component, view, R.layout.sf_fragment_newsletter);
    }
}
