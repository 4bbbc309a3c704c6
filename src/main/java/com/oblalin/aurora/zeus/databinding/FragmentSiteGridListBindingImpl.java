package com.oblalin.aurora.zeus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;

/**
 * Fills the views of R.layout.fragment_site_grid_list by id and binds each list's adapter.
 */
public class FragmentSiteGridListBindingImpl extends FragmentSiteGridListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_main_swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        sViewsWithIds.put(R.id.noresultstextview, 3);
        sViewsWithIds.put(R.id.noresultstextviewText, 4);
        sViewsWithIds.put(R.id.rLayoutNodataAvailable, 5);
        sViewsWithIds.put(R.id.recentlyVisitedRecyclerView, 6);
        sViewsWithIds.put(R.id.featuredRecyclerView, 7);
        sViewsWithIds.put(R.id.mySitesRecyclerView, 8);
        sViewsWithIds.put(R.id.popularSitesRecyclerView, 9);
        sViewsWithIds.put(R.id.categoriesRecyclerView, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView6;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView7;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView8;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView9;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView10;

    public FragmentSiteGridListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSiteGridListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[3]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView7 = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.mboundView8 = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.mboundView9 = (androidx.recyclerview.widget.RecyclerView) bindings[9];
        this.mboundView10 = (androidx.recyclerview.widget.RecyclerView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
        if (BR.categoriesAdapter == variableId) {
            setCategoriesAdapter((com.oblalin.aurora.zeus.sitelisting.adapter.SiteCategoryAdapter) variable);
        }
        else if (BR.clickmodel == variableId) {
            setClickmodel((com.oblalin.aurora.zeus.sitelisting.handlers.OnClickListenerSite) variable);
        }
        else if (BR.featuredAdapter == variableId) {
            setFeaturedAdapter((com.oblalin.aurora.zeus.sitelisting.adapter.SiteGridAdapter) variable);
        }
        else if (BR.mySitesAdapter == variableId) {
            setMySitesAdapter((com.oblalin.aurora.zeus.sitelisting.adapter.SiteGridAdapter) variable);
        }
        else if (BR.popularSitesAdapter == variableId) {
            setPopularSitesAdapter((com.oblalin.aurora.zeus.sitelisting.adapter.SiteGridAdapter) variable);
        }
        else if (BR.recentadapter == variableId) {
            setRecentadapter((com.oblalin.aurora.zeus.sitelisting.adapter.SiteGridAdapter) variable);
        }
        else if (BR.siteList == variableId) {
            setSiteList((com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCategoriesAdapter(@Nullable com.oblalin.aurora.zeus.sitelisting.adapter.SiteCategoryAdapter CategoriesAdapter) {
        this.mCategoriesAdapter = CategoriesAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.categoriesAdapter);
        super.requestRebind();
    }

    public void setClickmodel(@Nullable com.oblalin.aurora.zeus.sitelisting.handlers.OnClickListenerSite Clickmodel) {
        this.mClickmodel = Clickmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickmodel);
        super.requestRebind();
    }

    public void setFeaturedAdapter(@Nullable com.oblalin.aurora.zeus.sitelisting.adapter.SiteGridAdapter FeaturedAdapter) {
        this.mFeaturedAdapter = FeaturedAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.featuredAdapter);
        super.requestRebind();
    }

    public void setMySitesAdapter(@Nullable com.oblalin.aurora.zeus.sitelisting.adapter.SiteGridAdapter MySitesAdapter) {
        this.mMySitesAdapter = MySitesAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.mySitesAdapter);
        super.requestRebind();
    }

    public void setPopularSitesAdapter(@Nullable com.oblalin.aurora.zeus.sitelisting.adapter.SiteGridAdapter PopularSitesAdapter) {
        this.mPopularSitesAdapter = PopularSitesAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.popularSitesAdapter);
        super.requestRebind();
    }

    public void setRecentadapter(@Nullable com.oblalin.aurora.zeus.sitelisting.adapter.SiteGridAdapter Recentadapter) {
        this.mRecentadapter = Recentadapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.recentadapter);
        super.requestRebind();
    }

    public void setSiteList(@Nullable com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListViewModel SiteList) {
        this.mSiteList = SiteList;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.siteList);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // each list shows the adapter of its variable (app:adapter)
        if ((dirtyFlags & 0x1L) != 0) this.mboundView10.setAdapter(mCategoriesAdapter);
        if ((dirtyFlags & 0x4L) != 0) this.mboundView7.setAdapter(mFeaturedAdapter);
        if ((dirtyFlags & 0x8L) != 0) this.mboundView8.setAdapter(mMySitesAdapter);
        if ((dirtyFlags & 0x10L) != 0) this.mboundView9.setAdapter(mPopularSitesAdapter);
        if ((dirtyFlags & 0x20L) != 0) this.mboundView6.setAdapter(mRecentadapter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
