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
 * Fills the views of R.layout.sf_fragment_site_featured by id; it binds no expressions.
 */
public class SfFragmentSiteFeaturedBindingImpl extends SfFragmentSiteFeaturedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.featuredRecyclerView, 1);
        sViewsWithIds.put(R.id.showallTextViewMemberFeatured, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SfFragmentSiteFeaturedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SfFragmentSiteFeaturedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (BR.clickmodel == variableId) {
            setClickmodel((com.oblalin.aurora.sfcore.sitelisting.handlers.OnClickListenerSite) variable);
        }
        else if (BR.siteViewModel == variableId) {
            setSiteViewModel((com.oblalin.aurora.sfcore.sitelisting.viewmodel.SiteListViewModel) variable);
        }
        else if (BR.sitefeaturedadapter == variableId) {
            setSitefeaturedadapter((com.oblalin.aurora.sfcore.sitelisting.adapter.SiteGridAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickmodel(@Nullable com.oblalin.aurora.sfcore.sitelisting.handlers.OnClickListenerSite Clickmodel) {
        this.mClickmodel = Clickmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickmodel);
        super.requestRebind();
    }

    public void setSiteViewModel(@Nullable com.oblalin.aurora.sfcore.sitelisting.viewmodel.SiteListViewModel SiteViewModel) {
        this.mSiteViewModel = SiteViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.siteViewModel);
        super.requestRebind();
    }

    public void setSitefeaturedadapter(@Nullable com.oblalin.aurora.sfcore.sitelisting.adapter.SiteGridAdapter Sitefeaturedadapter) {
        this.mSitefeaturedadapter = Sitefeaturedadapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.sitefeaturedadapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // This layout binds no expressions: the variables are kept for the code that reads them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
