/*
 * Pushes eight LiveData values of the PageViewModel in mMustreadtopbar into seven views. These are
 * the root bar, the message text, the sender row with its image, name and date, and the read-on
 * text, which takes both its visibility and its text. Each LiveData owns one observer slot and one
 * dirty bit (bits 0 to 7); the model owns bit 8 and a full refresh bit 9. setMustreadtopbar and
 * onFieldChange only set bits and request a rebind. executeBindings copies and clears the flags,
 * then reruns each block whose mask matches.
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
 * Binds the must-read bar of a PageViewModel to R.layout.sf_fragment_content_mustread_topbar: its
 * read or unread message, the sender (photo, name, date; shown for a page opened from a notification)
 * and, once read, the read-on date. The must-read message itself is filled by the fragment.
 */
public class SfFragmentContentMustreadTopbarBindingImpl extends SfFragmentContentMustreadTopbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id entry; the seven views are captured in bindings slots 0 to 6.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Sender image, set only through the setImageUrl helper in executeBindings.
     */
    @NonNull
    private final com.oblalin.aurora.sfcore.views.CircleImageView mboundView3;
    @NonNull
    private final com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold mboundView4;
    @NonNull
    private final com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular mboundView5;
    /**
     * Read-on text. Its visibility and its text come from two separate LiveData values.
     */
    @NonNull
    private final com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular mboundView6;

    // OnChangeLiveData
    private static final int INDEX_MUSTREADTOPBAR_MUSTREADTOPVIEWVISIBLITY = 0;
    /**
     * Each index is both the LiveData's observer slot and its dirty-bit position. For example,
     * index 5, the date, owns bit 0x20.
     */
    private static final int INDEX_MUSTREADTOPBAR_MUSTREADVIEWTTOPMESSAGE = 1;
    private static final int INDEX_MUSTREADTOPBAR_MUSTREADVIEWTTOPUSERLAYOUTVISIBLITY = 2;
    private static final int INDEX_MUSTREADTOPBAR_MUSTREADVIEWTTOPUSERIMAGEURL = 3;
    private static final int INDEX_MUSTREADTOPBAR_MUSTREADVIEWTTOPUSERTITLE = 4;
    private static final int INDEX_MUSTREADTOPBAR_MUSTREADVIEWTTOPUSERDATE = 5;
    private static final int INDEX_MUSTREADTOPBAR_MUSTREADVIEWBOTTOMREADEDLAYOUT = 6;
    private static final int INDEX_MUSTREADTOPBAR_MUSTREADVIEWMBOTTOMREADON = 7;

    public SfFragmentContentMustreadTopbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, one per bound view, root included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SfFragmentContentMustreadTopbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight observed LiveData fields, one per INDEX_ constant. This count bounds localFieldId
        // in onFieldChange.
        super(bindingComponent, root, 8
            );
        // Each view is taken from its slot and has its binding tag cleared once captured.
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
        // Links the root view to this binding before invalidateAll schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 9 is in every mask below, so a full refresh runs all eight blocks.
                mDirtyFlags = 0x200L;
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
        // Only the mustreadtopbar variable belongs to this layout. Any other id changes nothing
        // and returns false.
        if (BR.mustreadtopbar == variableId) {
            setMustreadtopbar((com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMustreadtopbar(@Nullable com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel Mustreadtopbar) {
        this.mMustreadtopbar = Mustreadtopbar;
        synchronized(this) {
            // Bit 8 is in every mask, so a new model rebinds all seven views and moves all eight
            // observers to its LiveData.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.mustreadtopbar);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field n (the INDEX_ constants) owns dirty bit 1 << n; only a BR._all change counts.
        if (localFieldId >= 0 && localFieldId < 8 && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true makes ViewDataBinding request a rebind for this change.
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
        // Read once into a local so every block in this pass sees the same model.
        com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel mustreadtopbar = mMustreadtopbar;
        // 0x300: the view model or a full refresh; every block below also runs on its own bit.
        if ((dirtyFlags & 0x301L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.Integer> mustreadtopbarMustReadTopViewVisiblity = mustreadtopbar == null ? null : mustreadtopbar.getMustReadTopViewVisiblity();
            // A null LiveData drops the observer in slot 0. A different one replaces it, so a
            // replaced model stops feeding the views.
            updateLiveDataRegistration(INDEX_MUSTREADTOPBAR_MUSTREADTOPVIEWVISIBLITY, mustreadtopbarMustReadTopViewVisiblity);
            java.lang.Integer mustreadtopbarMustReadTopViewVisiblityGetValue = mustreadtopbarMustReadTopViewVisiblity == null ? null : mustreadtopbarMustReadTopViewVisiblity.getValue();
            // safeUnbox turns a null value, or a missing model, into 0, which equals View.VISIBLE.
            // The bar therefore shows until the LiveData holds another visibility.
            this.mboundView0.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(mustreadtopbarMustReadTopViewVisiblityGetValue));
        }
        if ((dirtyFlags & 0x302L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> mustreadtopbarMustReadViewtTopmessage = mustreadtopbar == null ? null : mustreadtopbar.getMustReadViewtTopmessage();
            updateLiveDataRegistration(INDEX_MUSTREADTOPBAR_MUSTREADVIEWTTOPMESSAGE, mustreadtopbarMustReadViewtTopmessage);
            java.lang.String mustreadtopbarMustReadViewtTopmessageGetValue = mustreadtopbarMustReadViewtTopmessage == null ? null : mustreadtopbarMustReadViewtTopmessage.getValue();
            // A null message clears the text. TextViewBindingAdapter.setText skips the update when
            // the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mustreadtopbarMustReadViewtTopmessageGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.Integer> mustreadtopbarMustReadViewtTopUserlayoutVisiblity = mustreadtopbar == null ? null : mustreadtopbar.getMustReadViewtTopUserlayoutVisiblity();
            updateLiveDataRegistration(INDEX_MUSTREADTOPBAR_MUSTREADVIEWTTOPUSERLAYOUTVISIBLITY, mustreadtopbarMustReadViewtTopUserlayoutVisiblity);
            java.lang.Integer mustreadtopbarMustReadViewtTopUserlayoutVisiblityGetValue = mustreadtopbarMustReadViewtTopUserlayoutVisiblity == null ? null : mustreadtopbarMustReadViewtTopUserlayoutVisiblity.getValue();
            // Same rule as the root: a null visibility becomes 0 and the sender row shows.
            this.mboundView2.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(mustreadtopbarMustReadViewtTopUserlayoutVisiblityGetValue));
        }
        if ((dirtyFlags & 0x308L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> mustreadtopbarMustReadViewtTopUserImageUrl = mustreadtopbar == null ? null : mustreadtopbar.getMustReadViewtTopUserImageUrl();
            updateLiveDataRegistration(INDEX_MUSTREADTOPBAR_MUSTREADVIEWTTOPUSERIMAGEURL, mustreadtopbarMustReadViewtTopUserImageUrl);
            java.lang.String mustreadtopbarMustReadViewtTopUserImageUrlGetValue = mustreadtopbarMustReadViewtTopUserImageUrl == null ? null : mustreadtopbarMustReadViewtTopUserImageUrl.getValue();
            // Hands the URL, null included, to PageViewModelKt.setImageUrl for the circular sender
            // image.
            com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModelKt.setImageUrl(this.mboundView3, mustreadtopbarMustReadViewtTopUserImageUrlGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> mustreadtopbarMustReadViewtTopUsertitle = mustreadtopbar == null ? null : mustreadtopbar.getMustReadViewtTopUsertitle();
            updateLiveDataRegistration(INDEX_MUSTREADTOPBAR_MUSTREADVIEWTTOPUSERTITLE, mustreadtopbarMustReadViewtTopUsertitle);
            java.lang.String mustreadtopbarMustReadViewtTopUsertitleGetValue = mustreadtopbarMustReadViewtTopUsertitle == null ? null : mustreadtopbarMustReadViewtTopUsertitle.getValue();
            // Sender name; null clears it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mustreadtopbarMustReadViewtTopUsertitleGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> mustreadtopbarMustReadViewtTopUserdate = mustreadtopbar == null ? null : mustreadtopbar.getMustReadViewtTopUserdate();
            updateLiveDataRegistration(INDEX_MUSTREADTOPBAR_MUSTREADVIEWTTOPUSERDATE, mustreadtopbarMustReadViewtTopUserdate);
            java.lang.String mustreadtopbarMustReadViewtTopUserdateGetValue = mustreadtopbarMustReadViewtTopUserdate == null ? null : mustreadtopbarMustReadViewtTopUserdate.getValue();
            // Sender date, shown as the string the model holds.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mustreadtopbarMustReadViewtTopUserdateGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.Integer> mustreadtopbarMustReadViewBottomReadedlayout = mustreadtopbar == null ? null : mustreadtopbar.getMustReadViewBottomReadedlayout();
            updateLiveDataRegistration(INDEX_MUSTREADTOPBAR_MUSTREADVIEWBOTTOMREADEDLAYOUT, mustreadtopbarMustReadViewBottomReadedlayout);
            java.lang.Integer mustreadtopbarMustReadViewBottomReadedlayoutGetValue = mustreadtopbarMustReadViewBottomReadedlayout == null ? null : mustreadtopbarMustReadViewBottomReadedlayout.getValue();
            // This block sets only the read-on view's visibility and the next only its text, so
            // either can change without redoing the other. Example: a new read-on date sets bit 7
            // (0x80), and since 0x80 & 0x340 is 0, only the last block runs.
            this.mboundView6.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(mustreadtopbarMustReadViewBottomReadedlayoutGetValue));
        }
        if ((dirtyFlags & 0x380L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> mustreadtopbarMustReadViewmBottomReadOn = mustreadtopbar == null ? null : mustreadtopbar.getMustReadViewmBottomReadOn();
            updateLiveDataRegistration(INDEX_MUSTREADTOPBAR_MUSTREADVIEWMBOTTOMREADON, mustreadtopbarMustReadViewmBottomReadOn);
            java.lang.String mustreadtopbarMustReadViewmBottomReadOnGetValue = mustreadtopbarMustReadViewmBottomReadOn == null ? null : mustreadtopbarMustReadViewmBottomReadOn.getValue();
            // A null read-on date clears the text but leaves the visibility set above untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mustreadtopbarMustReadViewmBottomReadOnGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mustreadtopbar.mustReadTopViewVisiblity
        flag 1 (0x2L): mustreadtopbar.mustReadViewtTopmessage
        flag 2 (0x4L): mustreadtopbar.mustReadViewtTopUserlayoutVisiblity
        flag 3 (0x8L): mustreadtopbar.mustReadViewtTopUserImageUrl
        flag 4 (0x10L): mustreadtopbar.mustReadViewtTopUsertitle
        flag 5 (0x20L): mustreadtopbar.mustReadViewtTopUserdate
        flag 6 (0x40L): mustreadtopbar.mustReadViewBottomReadedlayout
        flag 7 (0x80L): mustreadtopbar.mustReadViewmBottomReadOn
        flag 8 (0x100L): mustreadtopbar
        flag 9 (0x200L): null
    flag mapping end*/
}
