/*
 * Declares the binding for the site categories layout: a RecyclerView for categories and a text
 * view, plus three variables, a click model, a category adapter and a site list view model. A
 * subclass supplies the setters, and the getters return the stored fields. Every inflate and bind
 * overload ends in inflateInternal or bind with R.layout.sf_fragment_site_categories, and the
 * overloads that are not deprecated pass the default binding component.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.sitelisting.adapter.SiteCategoryAdapter;
import com.oblalin.aurora.sfcore.sitelisting.handlers.OnClickListenerSite;
import com.oblalin.aurora.sfcore.sitelisting.viewmodel.SiteListViewModel;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public abstract class SfFragmentSiteCategoriesBinding extends ViewDataBinding {
    public final RecyclerView categoriesRecyclerView;
    public final CustomTextView_Regular showallTextViewMemberFeatured;

    /**
     * Returned by the getters below; Java leaves each of these null until one is assigned.
     */
    protected OnClickListenerSite mClickmodel;
    protected SiteCategoryAdapter mCategoriesAdapter;
    protected SiteListViewModel mSiteViewModel;

    protected SfFragmentSiteCategoriesBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView categoriesRecyclerView,
        CustomTextView_Regular showallTextViewMemberFeatured) {
        // _localFieldCount is passed straight to the base class, which sizes its observable slots
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.categoriesRecyclerView = categoriesRecyclerView;
        this.showallTextViewMemberFeatured = showallTextViewMemberFeatured;
    }

    public abstract void setClickmodel(OnClickListenerSite clickmodel);

    public OnClickListenerSite getClickmodel() {
        return mClickmodel;
    }

    public abstract void setCategoriesAdapter(SiteCategoryAdapter categoriesAdapter);

    public SiteCategoryAdapter getCategoriesAdapter() {
        return mCategoriesAdapter;
    }

    public abstract void setSiteViewModel(SiteListViewModel siteViewModel);

    public SiteListViewModel getSiteViewModel() {
        return mSiteViewModel;
    }

    /**
     * Inflates the layout under root with the default component; attachToRoot decides whether the
     * view is added to root.
     */
    public static SfFragmentSiteCategoriesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout with no parent and without attaching it.
     */
    public static SfFragmentSiteCategoriesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SfFragmentSiteCategoriesBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        return (SfFragmentSiteCategoriesBinding) inflateInternal(inflater, R.layout.sf_fragment_site_categories, null, false, _bindingComponent);
    }

    @Deprecated
    public static SfFragmentSiteCategoriesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object _bindingComponent) {
        return (SfFragmentSiteCategoriesBinding) inflateInternal(inflater, R.layout.sf_fragment_site_categories, root, attachToRoot, _bindingComponent);
    }

    /**
     * Binds to a view that is already inflated; the view must come from
     * sf_fragment_site_categories for the cast to succeed.
     */
    public static SfFragmentSiteCategoriesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SfFragmentSiteCategoriesBinding bind(View view, Object _bindingComponent) {
        return (SfFragmentSiteCategoriesBinding)bind(_bindingComponent, view, R.layout.sf_fragment_site_categories);
    }
}
