/*
 * Connects the site grid screen's layout to its data. mapBindings places the root, five id-bearing
 * views and five included section bindings into a 12-slot array, and the constructor casts each
 * slot into a field. Each of the seven setters stores a variable, raises one dirty bit and
 * requests a rebind. executeBindings later takes a snapshot of those bits, pushes only the changed
 * variables into the section bindings, then runs the sections' own pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all reach through to the five sections,
 * so the sections refresh, report and observe together with this parent.
 */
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
 * Fills the views of R.layout.fragment_site_grid_list by id and hands the view model, the click model and each
 * section's adapter to the included section layouts (title, Show all and list).
 */
public class FragmentSiteGridListBindingImpl extends FragmentSiteGridListBinding {

    /**
     * Slots 7 to 11 hold the five section bindings, all included inside the view at slot 6. The 12
     * is the total slot count, and mapBindings must receive the same count.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(6,
            new String[] {"fragment_site_recently_published", "fragment_site_featured", "fragment_site_mysites", "fragment_site_popularsites", "fragment_site_categories"},
            new int[] {7, 8, 9, 10, 11},
            new int[] {R.layout.fragment_site_recently_published, R.layout.fragment_site_featured, R.layout.fragment_site_mysites, R.layout.fragment_site_popularsites, R.layout.fragment_site_categories});
        // Slots 1 to 5 go to views found by id. These views are passed to the superclass
        // constructor rather than kept as fields here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_main_swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        sViewsWithIds.put(R.id.noresultstextview, 3);
        sViewsWithIds.put(R.id.noresultstextviewText, 4);
        sViewsWithIds.put(R.id.rLayoutNodataAvailable, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The container for the included sections, taken from slot 6 of the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final com.oblalin.aurora.zeus.databinding.FragmentSiteRecentlyPublishedBinding mboundView61;
    @NonNull
    private final com.oblalin.aurora.zeus.databinding.FragmentSiteFeaturedBinding mboundView62;
    @NonNull
    private final com.oblalin.aurora.zeus.databinding.FragmentSiteMysitesBinding mboundView63;
    @NonNull
    private final com.oblalin.aurora.zeus.databinding.FragmentSitePopularsitesBinding mboundView64;
    @NonNull
    private final com.oblalin.aurora.zeus.databinding.FragmentSiteCategoriesBinding mboundView65;

    public FragmentSiteGridListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to run inside the this(...) call so the array exists before the
        // superclass receives its views. Its count of 12 must match sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSiteGridListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means the binding tracks no observable fields, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[3]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout carried so that mapBindings could find this view; once the
        // view is stored in a field, the tag is no longer needed.
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView61 = (com.oblalin.aurora.zeus.databinding.FragmentSiteRecentlyPublishedBinding) bindings[7];
        // setContainedBinding ties the section's binding to this one, so the section is rebound as
        // part of this binding's passes.
        setContainedBinding(this.mboundView61);
        this.mboundView62 = (com.oblalin.aurora.zeus.databinding.FragmentSiteFeaturedBinding) bindings[8];
        setContainedBinding(this.mboundView62);
        this.mboundView63 = (com.oblalin.aurora.zeus.databinding.FragmentSiteMysitesBinding) bindings[9];
        setContainedBinding(this.mboundView63);
        this.mboundView64 = (com.oblalin.aurora.zeus.databinding.FragmentSitePopularsitesBinding) bindings[10];
        setContainedBinding(this.mboundView64);
        this.mboundView65 = (com.oblalin.aurora.zeus.databinding.FragmentSiteCategoriesBinding) bindings[11];
        setContainedBinding(this.mboundView65);
        // setRootTag stores this binding on the root view, so a later bind() call on that view can
        // find it.
        setRootTag(root);
        // Must run after every field is set, because invalidateAll calls into the five section
        // bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is a bit that no setter uses and that every mask in executeBindings
                // includes, so it forces all seven variables to be pushed. It replaces the flags
                // rather than OR-ing into them, so it also replaces the all-ones value set by the
                // field initializer.
                mDirtyFlags = 0x80L;
        }
        mboundView61.invalidateAll();
        mboundView62.invalidateAll();
        mboundView63.invalidateAll();
        mboundView64.invalidateAll();
        mboundView65.invalidateAll();
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while any section still has work, even when the parent's
        // own flags are zero.
        if (mboundView61.hasPendingBindings()) {
            return true;
        }
        if (mboundView62.hasPendingBindings()) {
            return true;
        }
        if (mboundView63.hasPendingBindings()) {
            return true;
        }
        if (mboundView64.hasPendingBindings()) {
            return true;
        }
        if (mboundView65.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare. For a known id, a variable of the
        // wrong type fails with ClassCastException at the cast.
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
        // Every setter follows the same order: store the value, set its own bit under the lock,
        // announce the change, then request a rebind. The bit set here, 0x1, is the one mask 0x81
        // tests in executeBindings.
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
        // For example, this setter raises 0x20. In executeBindings only mask 0xa0 contains that
        // bit, so only the recently published section receives the adapter.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The sections get the same owner, so any LiveData they observe follows the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView61.setLifecycleOwner(lifecycleOwner);
        mboundView62.setLifecycleOwner(lifecycleOwner);
        mboundView63.setLifecycleOwner(lifecycleOwner);
        mboundView64.setLifecycleOwner(lifecycleOwner);
        mboundView65.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setter called during this pass
        // raises a bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are read once into locals, so all five sections receive the same value within a
        // single pass.
        com.oblalin.aurora.zeus.sitelisting.handlers.OnClickListenerSite clickmodel = mClickmodel;
        com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListViewModel siteList = mSiteList;
        // each section shows the adapter of its variable and reads its title from the view model
        if ((dirtyFlags & 0xa0L) != 0) {

            this.mboundView61.setSiterecentadapter(mRecentadapter);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            this.mboundView62.setSitefeaturedadapter(mFeaturedAdapter);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            this.mboundView63.setMySitesAdapter(mMySitesAdapter);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.mboundView64.setPopularSitesAdapter(mPopularSitesAdapter);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            this.mboundView65.setCategoriesAdapter(mCategoriesAdapter);
        }
        // For example, after setClickmodel and setSiteList the flags are 0x42. Masks 0x82 and 0xc0
        // match, so all five sections receive both values, while every adapter branch is skipped.
        if ((dirtyFlags & 0x82L) != 0) {

            this.mboundView61.setClickmodel(clickmodel);
            this.mboundView62.setClickmodel(clickmodel);
            this.mboundView63.setClickmodel(clickmodel);
            this.mboundView64.setClickmodel(clickmodel);
            this.mboundView65.setClickmodel(clickmodel);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.mboundView61.setSiteViewModel(siteList);
            this.mboundView62.setSiteViewModel(siteList);
            this.mboundView63.setSiteViewModel(siteList);
            this.mboundView64.setSiteViewModel(siteList);
            this.mboundView65.setSiteViewModel(siteList);
        }
        // Runs each section's pending bindings now, after the variables above have been pushed, so
        // the sections render in this same pass.
        executeBindingsOn(mboundView61);
        executeBindingsOn(mboundView62);
        executeBindingsOn(mboundView63);
        executeBindingsOn(mboundView64);
        executeBindingsOn(mboundView65);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
