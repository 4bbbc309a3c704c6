/*
 * Declares the binding for the site dashboard files layout. It keeps final references to the
 * layout's pull-to-refresh container, no-results texts and container, recycler view and outer
 * relative layout. It also holds the view model and files adapter variables, whose setters a
 * subclass must supply. The static inflate and bind methods build a binding for layout
 * sf_fragment_site_dashboard_file through ViewDataBinding and cast the result to this type.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.SiteDashboardFileViewModel;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.SiteFilesAdapter;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class SfFragmentSiteDashboardFileBinding extends ViewDataBinding {

    /**
     * Holds the current view model, which getSiteDashboardFileViewModel returns as stored.
     */
    protected SiteDashboardFileViewModel mSiteDashboardFileViewModel;

    protected SiteFilesAdapter mSiteFilesAdapter;
    /**
     * Each view reference is final and assigned once in the constructor from the views the
     * subclass passes in.
     */
    public final PullRefreshLayout activityMainSwipeRefreshLayout;
    public final CustomTextView_Semibold noresultstextview;
    public final CustomTextView_Regular noresultstextviewText;
    public final RelativeLayout rLayoutNodataAvailable;
    public final CustomRecyclerView recyclerView;
    public final RelativeLayout relativelayout;

    protected SfFragmentSiteDashboardFileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PullRefreshLayout activityMainSwipeRefreshLayout
        , CustomTextView_Semibold noresultstextview
        , CustomTextView_Regular noresultstextviewText
        , RelativeLayout rLayoutNodataAvailable
        , CustomRecyclerView recyclerView
        , RelativeLayout relativelayout
    ) {
        // _localFieldCount is the number of observable fields the subclass watches, and it is
        // passed on unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.activityMainSwipeRefreshLayout = activityMainSwipeRefreshLayout;
        this.noresultstextview = noresultstextview;
        this.noresultstextviewText = noresultstextviewText;
        this.rLayoutNodataAvailable = rLayoutNodataAvailable;
        this.recyclerView = recyclerView;
        this.relativelayout = relativelayout;
    }

    public abstract void setSiteDashboardFileViewModel(SiteDashboardFileViewModel siteDashboardFileViewModel);

    public SiteDashboardFileViewModel getSiteDashboardFileViewModel() {
        return mSiteDashboardFileViewModel;
    }

    public abstract void setSiteFilesAdapter(SiteFilesAdapter siteFilesAdapter);

    public SiteFilesAdapter getSiteFilesAdapter() {
        return mSiteFilesAdapter;
    }

    public static SfFragmentSiteDashboardFileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component. attachToRoot decides whether the
        // inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SfFragmentSiteDashboardFileBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SfFragmentSiteDashboardFileBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (SfFragmentSiteDashboardFileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sf_fragment_site_dashboard_file, null, false, bindingComponent);
    }

    @Deprecated
    public static SfFragmentSiteDashboardFileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (SfFragmentSiteDashboardFileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sf_fragment_site_dashboard_file, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout, again using the default component.
     */
    public static SfFragmentSiteDashboardFileBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SfFragmentSiteDashboardFileBinding bind(View view, Object bindingComponent) {
        // The layout id tells the lookup which binding class to create for the view, and the
        // result is then cast to this type.
        return (SfFragmentSiteDashboardFileBinding)bind(bindingComponent, view, R.layout.sf_fragment_site_dashboard_file);
    }
}
