/*
 * Declares the binding for the search screen layout: seven view references filled in through the
 * constructor and one Boolean variable, isDataAvailable, whose setter a subclass supplies. Every
 * inflate and bind overload ends in the base class's inflateInternal or bind with
 * R.layout.sf_fragment_search. The overloads that are not deprecated supply the default binding
 * component.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class SfFragmentSearchBinding extends ViewDataBinding {
    public final PullRefreshLayout activityMainSwipeRefreshLayout;
    public final ImageView imageViewRefresh;
    public final CustomTextView_Semibold noresultstextview;
    public final CustomTextView_Regular noresultstextviewText;
    public final RelativeLayout rLayoutNodataAvailable;
    public final CustomRecyclerView recyclerView;
    /**
     * The root of the layout; the implementation below reads it from slot 0.
     */
    public final ConstraintLayout relativelayout;

    /**
     * Holds the last value stored by setIsDataAvailable; Java leaves it null until one is stored.
     */
    protected Boolean mIsDataAvailable;

    protected SfFragmentSearchBinding(Object _bindingComponent, View _root,
        int _localFieldCount, PullRefreshLayout activityMainSwipeRefreshLayout,
        ImageView imageViewRefresh, CustomTextView_Semibold noresultstextview,
        CustomTextView_Regular noresultstextviewText,
        RelativeLayout rLayoutNodataAvailable,
        CustomRecyclerView recyclerView, ConstraintLayout relativelayout) {
        // _localFieldCount is the number of observable slots the subclass uses; the search
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.activityMainSwipeRefreshLayout = activityMainSwipeRefreshLayout;
        this.imageViewRefresh = imageViewRefresh;
        this.noresultstextview = noresultstextview;
        this.noresultstextviewText = noresultstextviewText;
        this.rLayoutNodataAvailable = rLayoutNodataAvailable;
        this.recyclerView = recyclerView;
        this.relativelayout = relativelayout;
    }

    public abstract void setIsDataAvailable(Boolean isDataAvailable);

    public Boolean getIsDataAvailable() {
        return mIsDataAvailable;
    }

    /**
     * Inflates the layout under root with the default component; attachToRoot decides whether the
     * view is added to root.
     */
    public static SfFragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout with no parent and without attaching it.
     */
    public static SfFragmentSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SfFragmentSearchBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        return (SfFragmentSearchBinding) inflateInternal(inflater, R.layout.sf_fragment_search, null, false, _bindingComponent);
    }

    @Deprecated
    public static SfFragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object _bindingComponent) {
        return (SfFragmentSearchBinding) inflateInternal(inflater, R.layout.sf_fragment_search, root, attachToRoot, _bindingComponent);
    }

    /**
     * Binds to a view that is already inflated; the view must come from sf_fragment_search for the
     * cast to succeed.
     */
    public static SfFragmentSearchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SfFragmentSearchBinding bind(View view, Object _bindingComponent) {
        return (SfFragmentSearchBinding)bind(_bindingComponent, view, R.layout.sf_fragment_search);
    }
}
