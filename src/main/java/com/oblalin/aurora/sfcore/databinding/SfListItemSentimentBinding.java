/*
 * Holds the view and variable fields for a sentiment option row, plus static factories that either
 * inflate R.layout.sf_list_item_sentiment or attach to a view already inflated from it. The
 * setters are abstract, so a subclass decides how a new item or callback reaches the views; the
 * getters return the protected fields as last set, which may be null.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;

public abstract class SfListItemSentimentBinding extends ViewDataBinding {

    /**
     * The only view exposed here: the text view that shows one sentiment option.
     */
    @NonNull
    public final com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold sentimentiOptionItem;

    /**
     * Bindable layout variables; assigning them directly skips the setters, so that write does not
     * request a rebind.
     */
    @Bindable
    protected com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener mCallback;
    @Bindable
    protected com.oblalin.aurora.sfcore.contentdetail.models.sentiment.SentimentOptions mItem;

    protected SfListItemSentimentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold sentimentiOptionItem
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sentimentiOptionItem = sentimentiOptionItem;
    }
    public abstract void setCallback(@Nullable com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener Callback);
    @Nullable
    public com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener getCallback() {
        return mCallback;
    }
    public abstract void setItem(@Nullable com.oblalin.aurora.sfcore.contentdetail.models.sentiment.SentimentOptions Item);
    @Nullable
    public com.oblalin.aurora.sfcore.contentdetail.models.sentiment.SentimentOptions getItem() {
        return mItem;
    }
    @NonNull
    public static SfListItemSentimentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. When attachToRoot is true the row is added to
        // root; otherwise root only supplies layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SfListItemSentimentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so layout params from the row's XML root are not applied until
        // a parent adds the view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static SfListItemSentimentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The deprecated overloads take the component as a plain Object and pass it, together with
        // the layout id, straight to inflateInternal.
        return ViewDataBinding.<SfListItemSentimentBinding>inflateInternal(inflater, R.layout.sf_list_item_sentiment, null, false, component);
    }
    @Nullable
    @Deprecated
    public static SfListItemSentimentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SfListItemSentimentBinding>inflateInternal(inflater, R.layout.sf_list_item_sentiment, root, attachToRoot, component);
    }
    @NonNull
    public static SfListItemSentimentBinding bind(@NonNull android.view.View view) {
        // Returns the binding for a view already inflated from sf_list_item_sentiment; the cast in
        // the overload below expects the view to come from that layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SfListItemSentimentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (SfListItemSentimentBinding)bind(component, view, R.layout.sf_list_item_sentiment);
    }
}
