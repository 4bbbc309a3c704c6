/*
 * Keeps the attached-files section in step with the PageViewModel held in mFilesview. setFilesview
 * and onFieldChange only set bits in mDirtyFlags and request a rebind. executeBindings later
 * copies and clears those flags under the lock and reruns only the blocks whose masks match. Each
 * block re-registers its LiveData observer, so replacing the model moves observation to the new
 * model's LiveData.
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
 * Binds the attached files of a PageViewModel to R.layout.sf_fragment_content_files: the title with
 * the file count; the section shows while there are files, and "Show all" past the three listed.
 */
public class SfFragmentContentFilesBindingImpl extends SfFragmentContentFilesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 of the bindings array is the root. The three views with ids are placed in slots 1
        // to 3, which the constructor casts in that order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.attachedFileTextViewCount, 1);
        sViewsWithIds.put(R.id.filesRecyclerView, 2);
        sViewsWithIds.put(R.id.showallTextView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // OnChangeLiveData
    private static final int INDEX_FILESVIEW_ATTACHEDFILETITLECOUNT = 0;
    /**
     * Each index is both the observer slot passed to updateLiveDataRegistration and the dirty-bit
     * position. For example, index 1, the file count, owns bit 0x2.
     */
    private static final int INDEX_FILESVIEW_FILESVIEWFILESIZE = 1;

    public SfFragmentContentFilesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root layout plus the three id views mapped in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SfFragmentContentFilesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData fields observed, matching the two INDEX_ constants and the
        // bound in onFieldChange.
        super(bindingComponent, root, 2
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag on the captured root. setRootTag then links the root view to this
        // binding, and invalidateAll schedules the first bind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone stands for everything, because every mask in executeBindings
                // includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the filesview variable belongs to this layout. Any other id changes nothing and
        // returns false.
        if (BR.filesview == variableId) {
            setFilesview((com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFilesview(@Nullable com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel Filesview) {
        this.mFilesview = Filesview;
        synchronized(this) {
            // Bit 2 is in both masks, so a new model refreshes the title and both visibilities.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.filesview);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field n (the INDEX_ constants) owns dirty bit 1 << n; only a BR._all change counts.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true tells ViewDataBinding the change was handled, and it then requests a
            // rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so both blocks in this pass see the same model.
        com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel filesview = mFilesview;
        // 0xc: the view model or a full refresh; every block below also runs on its own bit.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.lifecycle.MutableLiveData<android.text.Spanned> filesviewAttachedfiletitlecount = filesview == null ? null : filesview.getAttachedfiletitlecount();
            // A null LiveData drops the observer on slot 0. A non-null one replaces whatever that
            // slot observed before.
            updateLiveDataRegistration(INDEX_FILESVIEW_ATTACHEDFILETITLECOUNT, filesviewAttachedfiletitlecount);
            android.text.Spanned filesviewAttachedfiletitlecountGetValue = filesviewAttachedfiletitlecount == null ? null : filesviewAttachedfiletitlecount.getValue();
            // A null title clears the text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attachedFileTextViewCount, filesviewAttachedfiletitlecountGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.Integer> filesviewFilesviewFilesize = filesview == null ? null : filesview.getFilesviewFilesize();
            // Slot 1 follows the count, so a later change to it sets bit 0x2 and reruns only this
            // block.
            updateLiveDataRegistration(INDEX_FILESVIEW_FILESVIEWFILESIZE, filesviewFilesviewFilesize);
            java.lang.Integer filesviewFilesviewFilesizeGetValue = filesviewFilesviewFilesize == null ? null : filesviewFilesviewFilesize.getValue();
            // safeUnbox turns a null count into 0. Examples: a count of 0 hides the whole section;
            // 3 shows it without Show all; 4 shows both.
            this.mboundView0.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(filesviewFilesviewFilesizeGetValue) > 0 ? android.view.View.VISIBLE : android.view.View.GONE);
            this.showallTextView.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(filesviewFilesviewFilesizeGetValue) > 3 ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filesview.attachedfiletitlecount
        flag 1 (0x2L): filesview.filesviewFilesize
        flag 2 (0x4L): filesview
        flag 3 (0x8L): null
    flag mapping end*/
}
