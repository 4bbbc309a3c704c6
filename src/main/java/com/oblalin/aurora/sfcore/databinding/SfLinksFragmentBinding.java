/*
 * Declares the typed view holder for the sf_links_fragment layout. Public final fields hold each
 * view the layout exposes, including the nested binding of the included skeleton layout, and the
 * protected mViewModel holds the current LinksViewModel. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.sf_links_fragment, and uses
 * DataBindingUtil.getDefaultComponent() when no component is passed. setViewModel is abstract, so
 * the concrete subclass decides how a new view model marks views for rebinding.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.navigation_drawer.links.LinksViewModel;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class SfLinksFragmentBinding extends ViewDataBinding {

    @NonNull
    public final com.oblalin.aurora.sfcore.databinding.SfSkeletonAppsBinding includeSkeleton;

    @NonNull
    public final CustomTextView_Semibold noresultstextview;

    @NonNull
    public final CustomTextView_Regular noresultstextviewText;

    @NonNull
    public final RelativeLayout rLayoutNodataAvailable;

    @NonNull
    public final CustomRecyclerView recyclerView;

    @NonNull
    public final PullRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout relativelayout;

    /**
     * Read by getViewModel and written by the subclass's setViewModel, so it stays null until that
     * setter runs.
     */
    protected LinksViewModel mViewModel;

    /**
     * The view references arrive already resolved from the layout; _localFieldCount is the number
     * of observable slots the subclass tracks, which is 6 in SfLinksFragmentBindingImpl.
     */
    protected SfLinksFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SfSkeletonAppsBinding includeSkeleton, CustomTextView_Semibold noresultstextview,
        CustomTextView_Regular noresultstextviewText, RelativeLayout rLayoutNodataAvailable,
        CustomRecyclerView recyclerView, PullRefreshLayout refreshLayout,
        RelativeLayout relativelayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeSkeleton = includeSkeleton;
        this.noresultstextview = noresultstextview;
        this.noresultstextviewText = noresultstextviewText;
        this.rLayoutNodataAvailable = rLayoutNodataAvailable;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.relativelayout = relativelayout;
    }

    public abstract void setViewModel(@Nullable LinksViewModel viewModel);

    @Nullable
    public LinksViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SfLinksFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload with the default binding component; with
        // attachToRoot false, root only supplies layout params and the view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SfLinksFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SfLinksFragmentBinding>inflateInternal(inflater, R.layout.sf_links_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static SfLinksFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SfLinksFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<SfLinksFragmentBinding>inflateInternal(inflater, R.layout.sf_links_fragment, null, false, component);
    }

    public static SfLinksFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SfLinksFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view; the view is expected to be the root of an
        // sf_links_fragment layout, and the result is cast to this type.
        return (SfLinksFragmentBinding)bind(component, view, R.layout.sf_links_fragment);
    }
}
