/*
 * Binds the site grid screen and hands each value on to the five included section bindings and the
 * skeleton. Each of the seven setters stores its value, sets one dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the lock and passes each value to the
 * sections whose mask it matches. Bits 0x1 to 0x40 belong to the categories adapter, click model,
 * featured, my-sites, popular and recent adapters, and the view model. invalidateAll sets 0x80,
 * which every mask contains, and the constructor ends with invalidateAll, so the first pass pushes
 * every value, nulls included, into the sections.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;

/**
 * Fills the views of R.layout.sf_fragment_site_grid_list by id. Its sections (recently visited,
 * featured, my sites, popular, categories) are included layouts: each gets the view model, the click
 * model and its list's adapter; the skeleton in the shimmer gets the view model.
 */
public class SfFragmentSiteGridListBindingImpl extends SfFragmentSiteGridListBinding {

    /**
     * Read by mapBindings in the public constructor. Its size of 14 must match the slot count
     * passed there and the highest index the private constructor reads from the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 1 to 5, the views passed to the superclass constructor. The root at
     * slot 0 and the containers at slots 6 and 12 are not in this map.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The five sections are included in the view at slot 6; their bindings land in slots 7 to 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(6,
            new String[] {"sf_fragment_site_recently_published", "sf_fragment_site_featured", "sf_fragment_site_mysites", "sf_fragment_site_popularsites", "sf_fragment_site_categories"},
            new int[] {7, 8, 9, 10, 11},
            new int[] {R.layout.sf_fragment_site_recently_published, R.layout.sf_fragment_site_featured, R.layout.sf_fragment_site_mysites, R.layout.sf_fragment_site_popularsites, R.layout.sf_fragment_site_categories});
        // The skeleton is included in the shimmer at slot 12; its binding lands in slot 13.
        sIncludes.setIncludes(12,
            new String[] {"sf_skeleton_site"},
            new int[] {13},
            new int[] {R.layout.sf_skeleton_site});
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
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * The five section bindings from slots 7 to 11. Each is fed only in executeBindings and only
     * for the bits its mask covers.
     */
    @NonNull
    private final SfFragmentSiteRecentlyPublishedBinding mboundView61;
    @NonNull
    private final SfFragmentSiteFeaturedBinding mboundView62;
    @NonNull
    private final SfFragmentSiteMysitesBinding mboundView63;
    @NonNull
    private final SfFragmentSitePopularsitesBinding mboundView64;
    @NonNull
    private final SfFragmentSiteCategoriesBinding mboundView65;
    /**
     * The shimmer container at slot 12, which holds the skeleton include.
     */
    @NonNull
    private final com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout mboundView12;
    /**
     * The skeleton binding at slot 13. Of all the variables, it receives only the view model.
     */
    @NonNull
    private final SfSkeletonSiteBinding mboundView121;

    /**
     * mapBindings walks the root and fills a 14-entry array, which the private constructor then
     * casts slot by slot. A layout whose views differ from these slots would fail those casts.
     */
    public SfFragmentSiteGridListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SfFragmentSiteGridListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields, so no LiveData or observable is registered here. That is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[3]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that located this view during mapping, once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView61 = (SfFragmentSiteRecentlyPublishedBinding) bindings[7];
        // Registers the include as a child of this binding. The forwarding in invalidateAll,
        // hasPendingBindings and executeBindings relies on these child bindings.
        setContainedBinding(this.mboundView61);
        this.mboundView62 = (SfFragmentSiteFeaturedBinding) bindings[8];
        setContainedBinding(this.mboundView62);
        this.mboundView63 = (SfFragmentSiteMysitesBinding) bindings[9];
        setContainedBinding(this.mboundView63);
        this.mboundView64 = (SfFragmentSitePopularsitesBinding) bindings[10];
        setContainedBinding(this.mboundView64);
        this.mboundView65 = (SfFragmentSiteCategoriesBinding) bindings[11];
        setContainedBinding(this.mboundView65);
        this.mboundView12 = (com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView121 = (SfSkeletonSiteBinding) bindings[13];
        setContainedBinding(this.mboundView121);
        // setRootTag ties the root view to this binding, and invalidateAll then schedules the
        // first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x80 is outside every single-variable bit, and every
                // mask in executeBindings contains it, so the next pass rebinds all sections.
                mDirtyFlags = 0x80L;
        }
        // The children are invalidated too, so their own views rebind even when none of their
        // variables changes.
        mboundView61.invalidateAll();
        mboundView62.invalidateAll();
        mboundView63.invalidateAll();
        mboundView64.invalidateAll();
        mboundView65.invalidateAll();
        mboundView121.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that the setters and executeBindings use.
            // Pending work in any child also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView61.hasPendingBindings() || mboundView62.hasPendingBindings() || mboundView63.hasPendingBindings()
                || mboundView64.hasPendingBindings() || mboundView65.hasPendingBindings() || mboundView121.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id to the typed setter. An unknown id returns false and changes
        // nothing. A value of the wrong type for a known id fails the cast.
        boolean variableSet = true;
        if (BR.categoriesAdapter == variableId) {
            setCategoriesAdapter((com.oblalin.aurora.sfcore.sitelisting.adapter.SiteCategoryAdapter) variable);
        }
        else if (BR.clickmodel == variableId) {
            setClickmodel((com.oblalin.aurora.sfcore.sitelisting.handlers.OnClickListenerSite) variable);
        }
        else if (BR.featuredAdapter == variableId) {
            setFeaturedAdapter((com.oblalin.aurora.sfcore.sitelisting.adapter.SiteGridAdapter) variable);
        }
        else if (BR.mySitesAdapter == variableId) {
            setMySitesAdapter((com.oblalin.aurora.sfcore.sitelisting.adapter.SiteGridAdapter) variable);
        }
        else if (BR.popularSitesAdapter == variableId) {
            setPopularSitesAdapter((com.oblalin.aurora.sfcore.sitelisting.adapter.SiteGridAdapter) variable);
        }
        else if (BR.recentadapter == variableId) {
            setRecentadapter((com.oblalin.aurora.sfcore.sitelisting.adapter.SiteGridAdapter) variable);
        }
        else if (BR.siteList == variableId) {
            setSiteList((com.oblalin.aurora.sfcore.sitelisting.viewmodel.SiteListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter does four steps: store the field, set its bit under the lock, notify property
     * listeners, then request a rebind. Here the bit is 0x1, which executeBindings sends only to
     * the categories section.
     */
    public void setCategoriesAdapter(@Nullable com.oblalin.aurora.sfcore.sitelisting.adapter.SiteCategoryAdapter CategoriesAdapter) {
        this.mCategoriesAdapter = CategoriesAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.categoriesAdapter);
        super.requestRebind();
    }

    /**
     * Bit 0x2. Mask 0x82 sends the click model to the recent, featured, popular and categories
     * sections.
     */
    public void setClickmodel(@Nullable com.oblalin.aurora.sfcore.sitelisting.handlers.OnClickListenerSite Clickmodel) {
        this.mClickmodel = Clickmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickmodel);
        super.requestRebind();
    }

    /**
     * Bit 0x4, which reaches only the featured section.
     */
    public void setFeaturedAdapter(@Nullable com.oblalin.aurora.sfcore.sitelisting.adapter.SiteGridAdapter FeaturedAdapter) {
        this.mFeaturedAdapter = FeaturedAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.featuredAdapter);
        super.requestRebind();
    }

    /**
     * Bit 0x8, which reaches only the my-sites section.
     */
    public void setMySitesAdapter(@Nullable com.oblalin.aurora.sfcore.sitelisting.adapter.SiteGridAdapter MySitesAdapter) {
        this.mMySitesAdapter = MySitesAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.mySitesAdapter);
        super.requestRebind();
    }

    /**
     * Bit 0x10, which reaches only the popular section.
     */
    public void setPopularSitesAdapter(@Nullable com.oblalin.aurora.sfcore.sitelisting.adapter.SiteGridAdapter PopularSitesAdapter) {
        this.mPopularSitesAdapter = PopularSitesAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.popularSitesAdapter);
        super.requestRebind();
    }

    /**
     * Bit 0x20, which reaches only the recently published section.
     */
    public void setRecentadapter(@Nullable com.oblalin.aurora.sfcore.sitelisting.adapter.SiteGridAdapter Recentadapter) {
        this.mRecentadapter = Recentadapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.recentadapter);
        super.requestRebind();
    }

    /**
     * Bit 0x40. Through mask 0xc0, it reaches all five sections and the skeleton.
     */
    public void setSiteList(@Nullable com.oblalin.aurora.sfcore.sitelisting.viewmodel.SiteListViewModel SiteList) {
        this.mSiteList = SiteList;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.siteList);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so that the children observe their LiveData with the same owner as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView61.setLifecycleOwner(lifecycleOwner);
        mboundView62.setLifecycleOwner(lifecycleOwner);
        mboundView63.setLifecycleOwner(lifecycleOwner);
        mboundView64.setLifecycleOwner(lifecycleOwner);
        mboundView65.setLifecycleOwner(lifecycleOwner);
        mboundView121.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observables of its own, so no field change is ever handled
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a setter called during this pass sets
        // fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // each section gets the view model, the click model and its list's adapter
        if ((dirtyFlags & 0xc0L) != 0) {
            this.mboundView61.setSiteViewModel(mSiteList);
            this.mboundView62.setSiteViewModel(mSiteList);
            this.mboundView63.setSiteViewModel(mSiteList);
            this.mboundView64.setSiteViewModel(mSiteList);
            this.mboundView65.setSiteViewModel(mSiteList);
            this.mboundView121.setSiteSkeleton(mSiteList);
        }
        // Example: setClickmodel sets 0x2, so 0x82 matches and four sections receive the click
        // model. 0xc0 does not match, so the view model is not pushed again.
        if ((dirtyFlags & 0x82L) != 0) {
            this.mboundView61.setClickmodel(mClickmodel);
            this.mboundView62.setClickmodel(mClickmodel);
            this.mboundView64.setClickmodel(mClickmodel);
            this.mboundView65.setClickmodel(mClickmodel);
        }
        // Each adapter mask is its own bit plus 0x80. For example, 0xa0 is the recent adapter bit
        // 0x20 plus the full-invalidate bit.
        if ((dirtyFlags & 0xa0L) != 0) this.mboundView61.setSiterecentadapter(mRecentadapter);
        if ((dirtyFlags & 0x84L) != 0) this.mboundView62.setSitefeaturedadapter(mFeaturedAdapter);
        if ((dirtyFlags & 0x88L) != 0) this.mboundView63.setMySitesAdapter(mMySitesAdapter);
        if ((dirtyFlags & 0x90L) != 0) this.mboundView64.setPopularSitesAdapter(mPopularSitesAdapter);
        if ((dirtyFlags & 0x81L) != 0) this.mboundView65.setCategoriesAdapter(mCategoriesAdapter);
        // Runs the children at once, after they received their new values above, so their views
        // update in this same pass.
        executeBindingsOn(mboundView61);
        executeBindingsOn(mboundView62);
        executeBindingsOn(mboundView63);
        executeBindingsOn(mboundView64);
        executeBindingsOn(mboundView65);
        executeBindingsOn(mboundView121);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
