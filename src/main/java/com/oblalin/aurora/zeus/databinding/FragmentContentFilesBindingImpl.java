/*
 * Shows a PageViewModel's attached-file title and drives two visibilities from its file count,
 * both read from LiveData that the binding observes in slots 0 and 1. setFilesview and the two
 * LiveData callbacks each set one dirty bit and request a rebind. executeBindings then refreshes
 * the title text under mask 0xd and the visibilities under mask 0xe, so each LiveData change
 * touches only its own views. The recycler view is mapped for the superclass but gets no binding
 * here.
 */
package com.oblalin.aurora.zeus.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;

/**
 * Binds the attached files of a PageViewModel to this layout: the title with the file count, and Show all when more files are attached than the three listed.
 */
public class FragmentContentFilesBindingImpl extends FragmentContentFilesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the recycler view is found by id, in slot 3. The two bound text views fill slots 1
        // and 2 through their binding tags, and the root takes slot 0, giving the 4 slots passed
        // to mapBindings.
        sViewsWithIds.put(R.id.filesRecyclerView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // OnChangeLiveData
    private static final int INDEX_FILESVIEW_ATTACHEDFILETITLECOUNT = 0;
    /**
     * Slot 1 holds the size LiveData and slot 0 the title. Both serve as registration slots and as
     * the localFieldId routed in onFieldChange, within the count of 2 passed to the superclass.
     */
    private static final int INDEX_FILESVIEW_FILESVIEWFILESIZE = 1;

    public FragmentContentFilesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentContentFilesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slots are passed as 1, 3, 2, so the recycler view sits second in the argument list to
        // match the superclass constructor's parameter order.
        super(bindingComponent, root, 2
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that marked the root and both bound text views for mapping.
        this.attachedFileTextViewCount.setTag(null);
        this.showallTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks, 0xd and 0xe, so the first pass sets the title and both
                // visibilities.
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
        // Only filesview is declared here; any other id returns false and leaves the binding
        // unchanged.
        if (BR.filesview == variableId) {
            setFilesview((com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFilesview(@Nullable com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel Filesview) {
        this.mFilesview = Filesview;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.filesview);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a LiveData change by its registration slot to the handler for that value, casting
        // the object to the type registered in that slot.
        switch (localFieldId) {
            case INDEX_FILESVIEW_ATTACHEDFILETITLECOUNT :
                return onChangeFilesviewAttachedfiletitlecount((androidx.lifecycle.MutableLiveData<android.text.Spanned>) object, fieldId);
            case INDEX_FILESVIEW_FILESVIEWFILESIZE :
                return onChangeFilesviewFilesviewFilesize((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilesviewAttachedfiletitlecount(androidx.lifecycle.MutableLiveData<android.text.Spanned> FilesviewAttachedfiletitlecount, int fieldId) {
        // Only whole-value changes count. This handler sets 0x1 and the size handler below sets
        // 0x2, so executeBindings refreshes just the matching view properties.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilesviewFilesviewFilesize(androidx.lifecycle.MutableLiveData<java.lang.Integer> FilesviewFilesviewFilesize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel filesview = mFilesview;
        androidx.lifecycle.MutableLiveData<android.text.Spanned> filesviewAttachedfiletitlecount = null;
        android.text.Spanned filesviewAttachedfiletitlecountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> filesviewFilesviewFilesize = null;
        java.lang.Integer filesviewFilesviewFilesizeGetValue = null;
        int filesviewFilesviewFilesizeBoxLong = 0;
        int filesviewFilesviewFilesizeInt0ViewVISIBLEViewGONE = 0;
        int filesviewFilesviewFilesizeInt3ViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is title LiveData (0x1), filesview (0x4) or invalidation (0x8); a size change
            // alone skips re-reading the title.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (filesview != null) {
                        // read filesview.attachedfiletitlecount
                        filesviewAttachedfiletitlecount = filesview.getAttachedfiletitlecount();
                    }
                    // Passing null when filesview is null stops observing the previous model's
                    // title LiveData.
                    updateLiveDataRegistration(INDEX_FILESVIEW_ATTACHEDFILETITLECOUNT, filesviewAttachedfiletitlecount);


                    if (filesviewAttachedfiletitlecount != null) {
                        // read filesview.attachedfiletitlecount.getValue()
                        filesviewAttachedfiletitlecountGetValue = filesviewAttachedfiletitlecount.getValue();
                    }
            }
            // 0xe is size LiveData (0x2), filesview (0x4) or invalidation (0x8); a title change
            // alone skips this block.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (filesview != null) {
                        // read filesview.filesviewFilesize
                        filesviewFilesviewFilesize = filesview.getFilesviewFilesize();
                    }
                    updateLiveDataRegistration(INDEX_FILESVIEW_FILESVIEWFILESIZE, filesviewFilesviewFilesize);


                    // safeUnbox below turns a missing count into 0, so a null filesview, LiveData
                    // or value hides both views.
                    if (filesviewFilesviewFilesize != null) {
                        // read filesview.filesviewFilesize.getValue()
                        filesviewFilesviewFilesizeGetValue = filesviewFilesviewFilesize.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(filesview.filesviewFilesize.getValue())
                    filesviewFilesviewFilesizeBoxLong = androidx.databinding.ViewDataBinding.safeUnbox(filesviewFilesviewFilesizeGetValue);


                    // read (filesviewFilesviewFilesizeBoxLong) > (0) ? (android.view.View.VISIBLE) : (android.view.View.GONE)
                    filesviewFilesviewFilesizeInt0ViewVISIBLEViewGONE = (filesviewFilesviewFilesizeBoxLong) > (0) ? (android.view.View.VISIBLE) : (android.view.View.GONE);


                    // read (filesviewFilesviewFilesizeBoxLong) > (3) ? (android.view.View.VISIBLE) : (android.view.View.GONE)
                    filesviewFilesviewFilesizeInt3ViewVISIBLEViewGONE = (filesviewFilesviewFilesizeBoxLong) > (3) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // The title text and the visibilities are set under different masks, so a title change
        // never touches visibility and a size change never resets the text.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.attachedFileTextViewCount, filesviewAttachedfiletitlecountGetValue);
        }
        // For example, a count of 5 shows the title (5 > 0) and showallTextView (5 > 3). A count
        // of 3 keeps the title but hides showallTextView, and a count of 0 hides both.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            this.attachedFileTextViewCount.setVisibility(filesviewFilesviewFilesizeInt0ViewVISIBLEViewGONE);
            this.showallTextView.setVisibility(filesviewFilesviewFilesizeInt3ViewVISIBLEViewGONE);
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
