/*
 * Declares the typed view handles and bindable variables for the links list row, plus the static
 * entry points that inflate that layout or attach to a view already inflated from it. The four
 * view fields are filled once by the concrete subclass through the constructor and never change
 * afterwards. The getters only read the protected variables, while the setters are abstract, so
 * the subclass decides how a write schedules a rebind. The inflate and bind overloads without a
 * component argument forward with DataBindingUtil's default component, and every overload resolves
 * R.layout.sf_list_item_links, so the layout resource and this class must stay in step.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopData;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;

public abstract class SfListItemLinksBinding extends ViewDataBinding {
    @NonNull
    public final ImageView img;
    @NonNull
    public final ConstraintLayout layout2;
    @NonNull
    public final CustomTextView_Regular txtHeader;
    @NonNull
    public final CustomTextView_Semibold txtTitle;

    /**
     * Listener handed the current item when the row is clicked; while it is null a click reports
     * nothing.
     */
    @Bindable
    protected IRecyclerViewClickListener mCallback;

    /**
     * Boxed flag for header visibility; a null value is unboxed as false during binding, which
     * hides the header.
     */
    @Bindable
    protected Boolean mIsTopSearch;

    /**
     * Row data whose title and type feed the title and header text views.
     */
    @Bindable
    protected TopData mItem;

    /**
     * _localFieldCount is the number of observable fields the binding watches; the implementation
     * passes 0.
     */
    protected SfListItemLinksBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView img, ConstraintLayout layout2, CustomTextView_Regular txtHeader,
        CustomTextView_Semibold txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
        this.layout2 = layout2;
        this.txtHeader = txtHeader;
        this.txtTitle = txtTitle;
    }

    public abstract void setCallback(@Nullable IRecyclerViewClickListener callback);

    @Nullable
    public IRecyclerViewClickListener getCallback() {
        return mCallback;
    }

    public abstract void setIsTopSearch(@Nullable Boolean isTopSearch);

    @Nullable
    public Boolean getIsTopSearch() {
        return mIsTopSearch;
    }

    public abstract void setItem(@Nullable TopData item);

    @Nullable
    public TopData getItem() {
        return mItem;
    }

    @NonNull
    public static SfListItemLinksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Shares a single path with the component overload by supplying DataBindingUtil's default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SfListItemLinksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated row is added to root; root may be null, in which
        // case the row gets no parent layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.sf_list_item_links, root, attachToRoot, component);
    }

    @NonNull
    public static SfListItemLinksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SfListItemLinksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached (null root, attachToRoot false), so the caller must add the row's root
        // view to a parent itself.
        return ViewDataBinding.<SfListItemLinksBinding>inflateInternal(inflater, R.layout.sf_list_item_links, null, false, component);
    }

    public static SfListItemLinksBinding bind(@NonNull View view) {
        // For a view already inflated from the same layout resource; it supplies the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SfListItemLinksBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the lookup for this layout id returning this binding type.
        return (SfListItemLinksBinding)bind(component, view, R.layout.sf_list_item_links);
    }
}
