/*
 * Keeps seven views of the rejected top bar in step with six LiveData fields of a PageViewModel.
 * Setting the view model, or any observed LiveData changing, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes the bits and reruns only the blocks whose mask
 * meets them. Each block re-reads its LiveData from the current model, moves the observer onto it
 * and writes the value into its view. After construction, every read and write of mDirtyFlags
 * happens inside synchronized(this).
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
 * Binds the rejected / unpublished banner of a PageViewModel to R.layout.sf_fragment_content_rejected_topbar:
 * its title, the rejecter (photo, name, date; the row shows while a name is held) and the reason.
 */
public class SfFragmentContentRejectedTopbarBindingImpl extends SfFragmentContentRejectedTopbarBinding {

    /**
     * Both stay null because the layout has no included bindings and no views found by id alone,
     * so mapBindings reaches all seven bound views through their tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold mboundView1;
    /**
     * Its visibility follows the user-title value in executeBindings rather than a LiveData of its
     * own.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Receives the image URL through PageViewModelKt.setImageUrl rather than through a framework
     * setter.
     */
    @NonNull
    private final com.oblalin.aurora.sfcore.views.CircleImageView mboundView3;
    @NonNull
    private final com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold mboundView4;
    @NonNull
    private final com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular mboundView5;
    @NonNull
    private final com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular mboundView6;

    // OnChangeLiveData
    private static final int INDEX_APPROVEREJECTTOPBAR_APPROVEREJECTTOPVIEWVISIBLITY = 0;
    /**
     * Each index is both the observer slot given to updateLiveDataRegistration and the bit
     * position in mDirtyFlags. For example, index 1 maps to 0x2 and index 5 maps to 0x20.
     */
    private static final int INDEX_APPROVEREJECTTOPBAR_APPROVEREJECTTOPTITLE = 1;
    private static final int INDEX_APPROVEREJECTTOPBAR_APPROVEREJECTTOPUSERIMAGEURL = 2;
    private static final int INDEX_APPROVEREJECTTOPBAR_APPROVEREJECTTOPUSERTITLE = 3;
    private static final int INDEX_APPROVEREJECTTOPBAR_APPROVEREJECTTOPUSERDATE = 4;
    private static final int INDEX_APPROVEREJECTTOPBAR_APPROVEREJECTTOPDESCRIPTION = 5;

    public SfFragmentContentRejectedTopbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, one per bound view, filled at indexes 0 to 6 to match mboundView0 through
        // mboundView6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SfFragmentContentRejectedTopbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves six observer slots, one for each INDEX_ constant; onFieldChange accepts only
        // ids below this count.
        super(bindingComponent, root, 6
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.oblalin.aurora.sfcore.views.CircleImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[6];
        this.mboundView6.setTag(null);
        // Tags the root with this binding so that bind() can find the existing binding for this
        // view again.
        setRootTag(root);
        // Sets the full-refresh bit so the first pass runs every block and registers all six
        // observers even before a model is set. With no model, the texts get null, the user row
        // and the description are hidden, and the root is shown because safeUnbox turns null into
        // 0, which is View.VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 7 alone is enough, since every mask in
                // executeBindings includes it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a LiveData change that has not yet
            // been bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false and leaves the binding untouched; a value of another
        // type fails the cast with ClassCastException.
        if (BR.approverejecttopbar == variableId) {
            setApproverejecttopbar((com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setApproverejecttopbar(@Nullable com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel Approverejecttopbar) {
        this.mApproverejecttopbar = Approverejecttopbar;
        synchronized(this) {
            // Bit 6 is part of every block mask, so a new model refreshes all six views and moves
            // each observer onto the new model's LiveData.
            mDirtyFlags |= 0x40L;
        }
        // Raises a change for BR.approverejecttopbar on this binding, then queues the rebind; the
        // views change only when executeBindings runs.
        notifyPropertyChanged(BR.approverejecttopbar);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field n (the INDEX_ constants) owns dirty bit 1 << n; only a BR._all change counts.
        if (localFieldId >= 0 && localFieldId < 6 && fieldId == BR._all) {
            synchronized(this) {
                    // For example, a post to the title LiveData arrives as localFieldId 1 and sets
                    // 0x2, so the next pass reruns only the 0xc2 block, since 0x2 & 0xc1 is 0.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change that arrives while views are
            // being written sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every block in this pass uses the same model, even if the
        // setter runs meanwhile.
        com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel approverejecttopbar = mApproverejecttopbar;
        // 0xc0: the view model or a full refresh; every block below also runs on its own bit.
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.Integer> approverejecttopbarApproverejectTopViewVisiblity = approverejecttopbar == null ? null : approverejecttopbar.getApproverejectTopViewVisiblity();
            // Registering on each pass moves the observer to the current model's LiveData. With a
            // null model the slot is emptied, and the old LiveData is no longer watched.
            updateLiveDataRegistration(INDEX_APPROVEREJECTTOPBAR_APPROVEREJECTTOPVIEWVISIBLITY, approverejecttopbarApproverejectTopViewVisiblity);
            java.lang.Integer approverejecttopbarApproverejectTopViewVisiblityGetValue = approverejecttopbarApproverejectTopViewVisiblity == null ? null : approverejecttopbarApproverejectTopViewVisiblity.getValue();
            // A null model or a null value unboxes to 0, which is View.VISIBLE; a value of 8
            // (View.GONE) hides the whole bar.
            this.mboundView0.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(approverejecttopbarApproverejectTopViewVisiblityGetValue));
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> approverejecttopbarApproverejectTopTitle = approverejecttopbar == null ? null : approverejecttopbar.getApproverejectTopTitle();
            updateLiveDataRegistration(INDEX_APPROVEREJECTTOPBAR_APPROVEREJECTTOPTITLE, approverejecttopbarApproverejectTopTitle);
            java.lang.String approverejecttopbarApproverejectTopTitleGetValue = approverejecttopbarApproverejectTopTitle == null ? null : approverejecttopbarApproverejectTopTitle.getValue();
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, approverejecttopbarApproverejectTopTitleGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> approverejecttopbarApproverejectTopUserImageUrl = approverejecttopbar == null ? null : approverejecttopbar.getApproverejectTopUserImageUrl();
            updateLiveDataRegistration(INDEX_APPROVEREJECTTOPBAR_APPROVEREJECTTOPUSERIMAGEURL, approverejecttopbarApproverejectTopUserImageUrl);
            java.lang.String approverejecttopbarApproverejectTopUserImageUrlGetValue = approverejecttopbarApproverejectTopUserImageUrl == null ? null : approverejecttopbarApproverejectTopUserImageUrl.getValue();
            // A null URL is passed through unchanged, and how it is drawn is left to setImageUrl.
            com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModelKt.setImageUrl(this.mboundView3, approverejecttopbarApproverejectTopUserImageUrlGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> approverejecttopbarApproverejectTopUsertitle = approverejecttopbar == null ? null : approverejecttopbar.getApproverejectTopUsertitle();
            updateLiveDataRegistration(INDEX_APPROVEREJECTTOPBAR_APPROVEREJECTTOPUSERTITLE, approverejecttopbarApproverejectTopUsertitle);
            java.lang.String approverejecttopbarApproverejectTopUsertitleGetValue = approverejecttopbarApproverejectTopUsertitle == null ? null : approverejecttopbarApproverejectTopUsertitle.getValue();
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, approverejecttopbarApproverejectTopUsertitleGetValue);
            // The row's visibility tracks the name only. A non-null name, even "", shows the row
            // and null hides it, whatever the photo or date hold.
            this.mboundView2.setVisibility((approverejecttopbarApproverejectTopUsertitleGetValue) != (null) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> approverejecttopbarApproverejectTopUserdate = approverejecttopbar == null ? null : approverejecttopbar.getApproverejectTopUserdate();
            updateLiveDataRegistration(INDEX_APPROVEREJECTTOPBAR_APPROVEREJECTTOPUSERDATE, approverejecttopbarApproverejectTopUserdate);
            java.lang.String approverejecttopbarApproverejectTopUserdateGetValue = approverejecttopbarApproverejectTopUserdate == null ? null : approverejecttopbarApproverejectTopUserdate.getValue();
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, approverejecttopbarApproverejectTopUserdateGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> approverejecttopbarApproverejectTopdescription = approverejecttopbar == null ? null : approverejecttopbar.getApproverejectTopdescription();
            updateLiveDataRegistration(INDEX_APPROVEREJECTTOPBAR_APPROVEREJECTTOPDESCRIPTION, approverejecttopbarApproverejectTopdescription);
            java.lang.String approverejecttopbarApproverejectTopdescriptionGetValue = approverejecttopbarApproverejectTopdescription == null ? null : approverejecttopbarApproverejectTopdescription.getValue();
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, approverejecttopbarApproverejectTopdescriptionGetValue);
            // Uses the same null test as the name row: the reason is shown for any non-null string
            // and gone for null, independently of the bar's own visibility value.
            this.mboundView6.setVisibility((approverejecttopbarApproverejectTopdescriptionGetValue) != (null) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): approverejecttopbar.approverejectTopViewVisiblity
        flag 1 (0x2L): approverejecttopbar.approverejectTopTitle
        flag 2 (0x4L): approverejecttopbar.approverejectTopUserImageUrl
        flag 3 (0x8L): approverejecttopbar.approverejectTopUsertitle
        flag 4 (0x10L): approverejecttopbar.approverejectTopUserdate
        flag 5 (0x20L): approverejecttopbar.approverejectTopdescription
        flag 6 (0x40L): approverejecttopbar
        flag 7 (0x80L): null
    flag mapping end*/
}
