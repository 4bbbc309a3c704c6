/*
 * Keeps the seven views of the top must-read bar in step with eight LiveData properties of the
 * PageViewModel set through setMustreadtopbar. Each LiveData has a local field id (an INDEX_
 * constant) and a dirty bit. Setting the model sets bit 8, invalidateAll sets bit 9, and a
 * LiveData change reported through onFieldChange sets that LiveData's own bit. executeBindings
 * takes and clears the bits under the lock, then re-reads and re-registers only the properties
 * whose mask matches and writes only those views. LiveData changes are observed only once a
 * lifecycle owner is set on the binding.
 */
package com.oblalin.aurora.zeus.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;

/**
 * Binds the must-read bar of a PageViewModel to this layout: its message, the sender's photo, name and date (shown for a page opened from its notification) and the read-on date.
 */
public class FragmentContentMustreadTopbarBindingImpl extends FragmentContentMustreadTopbarBinding {

    /**
     * Both are null, so mapBindings finds views only by their binding tags; there are no included
     * layouts and no views looked up by id alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN is bindings[N] from mapBindings. This one shows the message text.
     */
    @NonNull
    private final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold mboundView1;
    /**
     * Only the visibility of this view is bound, and it comes from
     * mustReadViewtTopUserlayoutVisiblity.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Gets its image through PageViewModelKt.setImageUrl, so that function decides what a null URL
     * shows.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold mboundView4;
    @NonNull
    private final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular mboundView5;
    /**
     * Bound twice: its visibility comes from mustReadViewBottomReadedlayout and its text from
     * mustReadViewmBottomReadOn, under separate dirty bits. Either one can change without
     * rewriting the other.
     */
    @NonNull
    private final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular mboundView6;

    // OnChangeLiveData
    private static final int INDEX_MUSTREADTOPBAR_MUSTREADTOPVIEWVISIBLITY = 0;
    /**
     * The ids run from 0 to 7. Each id serves both as the slot passed to
     * updateLiveDataRegistration and as the switch key in onFieldChange. Id N maps to dirty bit 1
     * << N; for example, id 3 (the image URL) maps to 0x8.
     */
    private static final int INDEX_MUSTREADTOPBAR_MUSTREADVIEWTTOPMESSAGE = 1;
    private static final int INDEX_MUSTREADTOPBAR_MUSTREADVIEWTTOPUSERLAYOUTVISIBLITY = 2;
    private static final int INDEX_MUSTREADTOPBAR_MUSTREADVIEWTTOPUSERIMAGEURL = 3;
    private static final int INDEX_MUSTREADTOPBAR_MUSTREADVIEWTTOPUSERTITLE = 4;
    private static final int INDEX_MUSTREADTOPBAR_MUSTREADVIEWTTOPUSERDATE = 5;
    private static final int INDEX_MUSTREADTOPBAR_MUSTREADVIEWBOTTOMREADEDLAYOUT = 6;
    /**
     * The highest id is 7, so super gets a local field count of 8. Bits 8 and 9 of mDirtyFlags
     * belong to the model and to invalidateAll, so the LiveData bits end at 0x80.
     */
    private static final int INDEX_MUSTREADTOPBAR_MUSTREADVIEWMBOTTOMREADON = 7;

    public FragmentContentMustreadTopbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 7 is the number of tagged views mapBindings collects, bindings[0] to bindings[6]. It
        // differs from the eight LiveData fields passed to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentContentMustreadTopbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 8 sizes the base class's table of observed fields, one slot for each INDEX_
        // constant.
        super(bindingComponent, root, 8
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once its view is mapped, because mapBindings needed the tag only to
        // find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[6];
        this.mboundView6.setTag(null);
        // Ties this binding to the root, so a later bind on the same view returns this instance.
        setRootTag(root);
        // Comes after all seven view fields are assigned, because the scheduled pass writes to
        // every one of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 9. Every section mask in executeBindings includes 0x200, so one
                // invalidate re-reads all eight properties and rewrites all seven views.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from the moment any bit is set (by invalidateAll, the setter or a
            // LiveData change) until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is refused with false. A value of the wrong type fails at the cast.
        if (BR.mustreadtopbar == variableId) {
            setMustreadtopbar((com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMustreadtopbar(@Nullable com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel Mustreadtopbar) {
        // The field is written before the bit is set, so the pass scheduled below sees the new
        // model.
        this.mMustreadtopbar = Mustreadtopbar;
        synchronized(this) {
            // Bit 8 is part of all eight section masks, 0x301 through 0x380. A new model therefore
            // re-reads every LiveData and moves every observer onto the new model's LiveData.
            mDirtyFlags |= 0x100L;
        }
        // notifyPropertyChanged informs anything observing this binding's mustreadtopbar property.
        // requestRebind then schedules executeBindings on this binding.
        notifyPropertyChanged(BR.mustreadtopbar);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The id selects the handler. Each cast matches the LiveData type registered under that id
        // in executeBindings: Integer for the three visibilities, String for the other five.
        switch (localFieldId) {
            case INDEX_MUSTREADTOPBAR_MUSTREADTOPVIEWVISIBLITY :
                return onChangeMustreadtopbarMustReadTopViewVisiblity((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case INDEX_MUSTREADTOPBAR_MUSTREADVIEWTTOPMESSAGE :
                return onChangeMustreadtopbarMustReadViewtTopmessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case INDEX_MUSTREADTOPBAR_MUSTREADVIEWTTOPUSERLAYOUTVISIBLITY :
                return onChangeMustreadtopbarMustReadViewtTopUserlayoutVisiblity((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case INDEX_MUSTREADTOPBAR_MUSTREADVIEWTTOPUSERIMAGEURL :
                return onChangeMustreadtopbarMustReadViewtTopUserImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case INDEX_MUSTREADTOPBAR_MUSTREADVIEWTTOPUSERTITLE :
                return onChangeMustreadtopbarMustReadViewtTopUsertitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case INDEX_MUSTREADTOPBAR_MUSTREADVIEWTTOPUSERDATE :
                return onChangeMustreadtopbarMustReadViewtTopUserdate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case INDEX_MUSTREADTOPBAR_MUSTREADVIEWBOTTOMREADEDLAYOUT :
                return onChangeMustreadtopbarMustReadViewBottomReadedlayout((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case INDEX_MUSTREADTOPBAR_MUSTREADVIEWMBOTTOMREADON :
                return onChangeMustreadtopbarMustReadViewmBottomReadOn((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An id outside 0 to 7 sets no bit and returns false, so no rebind follows.
        return false;
    }
    private boolean onChangeMustreadtopbarMustReadTopViewVisiblity(androidx.lifecycle.MutableLiveData<java.lang.Integer> MustreadtopbarMustReadTopViewVisiblity, int fieldId) {
        // Only BR._all, the id a LiveData change arrives with, marks the field. Returning true
        // makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0 alone matches only the 0x301 section. For example, flags of 0x1 leave
                    // the message, image and text untouched and just reset the root's visibility.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMustreadtopbarMustReadViewtTopmessage(androidx.lifecycle.MutableLiveData<java.lang.String> MustreadtopbarMustReadViewtTopmessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 1 matches only mask 0x302, so only mboundView1's text is rewritten.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMustreadtopbarMustReadViewtTopUserlayoutVisiblity(androidx.lifecycle.MutableLiveData<java.lang.Integer> MustreadtopbarMustReadViewtTopUserlayoutVisiblity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMustreadtopbarMustReadViewtTopUserImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> MustreadtopbarMustReadViewtTopUserImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 3 matches only mask 0x308, so only the image is reloaded through
                    // setImageUrl.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMustreadtopbarMustReadViewtTopUsertitle(androidx.lifecycle.MutableLiveData<java.lang.String> MustreadtopbarMustReadViewtTopUsertitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMustreadtopbarMustReadViewtTopUserdate(androidx.lifecycle.MutableLiveData<java.lang.String> MustreadtopbarMustReadViewtTopUserdate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMustreadtopbarMustReadViewBottomReadedlayout(androidx.lifecycle.MutableLiveData<java.lang.Integer> MustreadtopbarMustReadViewBottomReadedlayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 6 touches the visibility of mboundView6 but leaves its text as it is.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMustreadtopbarMustReadViewmBottomReadOn(androidx.lifecycle.MutableLiveData<java.lang.String> MustreadtopbarMustReadViewmBottomReadOn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 7 rewrites the text of mboundView6 and leaves its visibility as it is.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives during this pass
        // sets a fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the model once into a local means every section below works from the same model,
        // even if the setter runs in the meantime.
        com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel mustreadtopbar = mMustreadtopbar;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> mustreadtopbarMustReadTopViewVisiblity = null;
        java.lang.Integer mustreadtopbarMustReadTopViewVisiblityGetValue = null;
        // The unboxed visibilities start at 0. Only sections whose mask matches overwrite them,
        // and only the views of those same sections are written below, so a 0 left here never
        // reaches a view.
        int mustreadtopbarMustReadTopViewVisiblityBoxLong = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> mustreadtopbarMustReadViewtTopmessage = null;
        java.lang.String mustreadtopbarMustReadViewtTopmessageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> mustreadtopbarMustReadViewtTopUserlayoutVisiblity = null;
        java.lang.Integer mustreadtopbarMustReadViewtTopUserlayoutVisiblityGetValue = null;
        int mustreadtopbarMustReadViewtTopUserlayoutVisiblityBoxLong = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> mustreadtopbarMustReadViewtTopUserImageUrl = null;
        java.lang.String mustreadtopbarMustReadViewtTopUserImageUrlGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mustreadtopbarMustReadViewtTopUsertitle = null;
        java.lang.String mustreadtopbarMustReadViewtTopUsertitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mustreadtopbarMustReadViewtTopUserdate = null;
        java.lang.String mustreadtopbarMustReadViewtTopUserdateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> mustreadtopbarMustReadViewBottomReadedlayout = null;
        java.lang.Integer mustreadtopbarMustReadViewBottomReadedlayoutGetValue = null;
        int mustreadtopbarMustReadViewBottomReadedlayoutBoxLong = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> mustreadtopbarMustReadViewmBottomReadOn = null;
        java.lang.String mustreadtopbarMustReadViewmBottomReadOnGetValue = null;

        // 0x3ff covers bits 0 to 9. When no bit is set, every read is skipped.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // 0x301 is invalidate (0x200), new model (0x100) and the root-visibility LiveData
            // (0x1) combined.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (mustreadtopbar != null) {
                        // read mustreadtopbar.mustReadTopViewVisiblity
                        mustreadtopbarMustReadTopViewVisiblity = mustreadtopbar.getMustReadTopViewVisiblity();
                    }
                    // Registers this LiveData under id 0 and replaces any earlier one. With a null
                    // model, null is passed and the old observer is removed.
                    updateLiveDataRegistration(INDEX_MUSTREADTOPBAR_MUSTREADTOPVIEWVISIBLITY, mustreadtopbarMustReadTopViewVisiblity);


                    // A null LiveData or a null value leaves the Integer null, and safeUnbox turns
                    // that into 0, which is View.VISIBLE. So a model without this value shows the
                    // whole bar.
                    if (mustreadtopbarMustReadTopViewVisiblity != null) {
                        // read mustreadtopbar.mustReadTopViewVisiblity.getValue()
                        mustreadtopbarMustReadTopViewVisiblityGetValue = mustreadtopbarMustReadTopViewVisiblity.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mustreadtopbar.mustReadTopViewVisiblity.getValue())
                    mustreadtopbarMustReadTopViewVisiblityBoxLong = androidx.databinding.ViewDataBinding.safeUnbox(mustreadtopbarMustReadTopViewVisiblityGetValue);
            }
            // Strings are not unboxed. A null model, LiveData or value reaches setText as null.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (mustreadtopbar != null) {
                        // read mustreadtopbar.mustReadViewtTopmessage
                        mustreadtopbarMustReadViewtTopmessage = mustreadtopbar.getMustReadViewtTopmessage();
                    }
                    updateLiveDataRegistration(INDEX_MUSTREADTOPBAR_MUSTREADVIEWTTOPMESSAGE, mustreadtopbarMustReadViewtTopmessage);


                    if (mustreadtopbarMustReadViewtTopmessage != null) {
                        // read mustreadtopbar.mustReadViewtTopmessage.getValue()
                        mustreadtopbarMustReadViewtTopmessageGetValue = mustreadtopbarMustReadViewtTopmessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (mustreadtopbar != null) {
                        // read mustreadtopbar.mustReadViewtTopUserlayoutVisiblity
                        mustreadtopbarMustReadViewtTopUserlayoutVisiblity = mustreadtopbar.getMustReadViewtTopUserlayoutVisiblity();
                    }
                    updateLiveDataRegistration(INDEX_MUSTREADTOPBAR_MUSTREADVIEWTTOPUSERLAYOUTVISIBLITY, mustreadtopbarMustReadViewtTopUserlayoutVisiblity);


                    // As with the root, a missing value unboxes to 0 and shows mboundView2. An
                    // explicit 8 (View.GONE) is needed to hide it.
                    if (mustreadtopbarMustReadViewtTopUserlayoutVisiblity != null) {
                        // read mustreadtopbar.mustReadViewtTopUserlayoutVisiblity.getValue()
                        mustreadtopbarMustReadViewtTopUserlayoutVisiblityGetValue = mustreadtopbarMustReadViewtTopUserlayoutVisiblity.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mustreadtopbar.mustReadViewtTopUserlayoutVisiblity.getValue())
                    mustreadtopbarMustReadViewtTopUserlayoutVisiblityBoxLong = androidx.databinding.ViewDataBinding.safeUnbox(mustreadtopbarMustReadViewtTopUserlayoutVisiblityGetValue);
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    // The URL is only read and registered here; loading happens later in
                    // PageViewModelKt.setImageUrl.
                    if (mustreadtopbar != null) {
                        // read mustreadtopbar.mustReadViewtTopUserImageUrl
                        mustreadtopbarMustReadViewtTopUserImageUrl = mustreadtopbar.getMustReadViewtTopUserImageUrl();
                    }
                    updateLiveDataRegistration(INDEX_MUSTREADTOPBAR_MUSTREADVIEWTTOPUSERIMAGEURL, mustreadtopbarMustReadViewtTopUserImageUrl);


                    if (mustreadtopbarMustReadViewtTopUserImageUrl != null) {
                        // read mustreadtopbar.mustReadViewtTopUserImageUrl.getValue()
                        mustreadtopbarMustReadViewtTopUserImageUrlGetValue = mustreadtopbarMustReadViewtTopUserImageUrl.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (mustreadtopbar != null) {
                        // read mustreadtopbar.mustReadViewtTopUsertitle
                        mustreadtopbarMustReadViewtTopUsertitle = mustreadtopbar.getMustReadViewtTopUsertitle();
                    }
                    updateLiveDataRegistration(INDEX_MUSTREADTOPBAR_MUSTREADVIEWTTOPUSERTITLE, mustreadtopbarMustReadViewtTopUsertitle);


                    if (mustreadtopbarMustReadViewtTopUsertitle != null) {
                        // read mustreadtopbar.mustReadViewtTopUsertitle.getValue()
                        mustreadtopbarMustReadViewtTopUsertitleGetValue = mustreadtopbarMustReadViewtTopUsertitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (mustreadtopbar != null) {
                        // read mustreadtopbar.mustReadViewtTopUserdate
                        mustreadtopbarMustReadViewtTopUserdate = mustreadtopbar.getMustReadViewtTopUserdate();
                    }
                    updateLiveDataRegistration(INDEX_MUSTREADTOPBAR_MUSTREADVIEWTTOPUSERDATE, mustreadtopbarMustReadViewtTopUserdate);


                    if (mustreadtopbarMustReadViewtTopUserdate != null) {
                        // read mustreadtopbar.mustReadViewtTopUserdate.getValue()
                        mustreadtopbarMustReadViewtTopUserdateGetValue = mustreadtopbarMustReadViewtTopUserdate.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (mustreadtopbar != null) {
                        // read mustreadtopbar.mustReadViewBottomReadedlayout
                        mustreadtopbarMustReadViewBottomReadedlayout = mustreadtopbar.getMustReadViewBottomReadedlayout();
                    }
                    updateLiveDataRegistration(INDEX_MUSTREADTOPBAR_MUSTREADVIEWBOTTOMREADEDLAYOUT, mustreadtopbarMustReadViewBottomReadedlayout);


                    // A missing value unboxes to 0, so mboundView6 stays visible unless this
                    // LiveData holds another value, such as 8 for GONE.
                    if (mustreadtopbarMustReadViewBottomReadedlayout != null) {
                        // read mustreadtopbar.mustReadViewBottomReadedlayout.getValue()
                        mustreadtopbarMustReadViewBottomReadedlayoutGetValue = mustreadtopbarMustReadViewBottomReadedlayout.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mustreadtopbar.mustReadViewBottomReadedlayout.getValue())
                    mustreadtopbarMustReadViewBottomReadedlayoutBoxLong = androidx.databinding.ViewDataBinding.safeUnbox(mustreadtopbarMustReadViewBottomReadedlayoutGetValue);
            }
            // Bit 7 controls only the text of mboundView6; its visibility stays under bit 6.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (mustreadtopbar != null) {
                        // read mustreadtopbar.mustReadViewmBottomReadOn
                        mustreadtopbarMustReadViewmBottomReadOn = mustreadtopbar.getMustReadViewmBottomReadOn();
                    }
                    updateLiveDataRegistration(INDEX_MUSTREADTOPBAR_MUSTREADVIEWMBOTTOMREADON, mustreadtopbarMustReadViewmBottomReadOn);


                    if (mustreadtopbarMustReadViewmBottomReadOn != null) {
                        // read mustreadtopbar.mustReadViewmBottomReadOn.getValue()
                        mustreadtopbarMustReadViewmBottomReadOnGetValue = mustreadtopbarMustReadViewmBottomReadOn.getValue();
                    }
            }
        }
        // The writes reuse the read masks, so each view changes only when its own property, the
        // model or an invalidate set a bit.
        if ((dirtyFlags & 0x301L) != 0) {
            // api target 1

            this.mboundView0.setVisibility(mustreadtopbarMustReadTopViewVisiblityBoxLong);
        }
        // TextViewBindingAdapter.setText returns early when the new text equals the current text,
        // which avoids a needless relayout.
        if ((dirtyFlags & 0x302L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, mustreadtopbarMustReadViewtTopmessageGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // api target 1

            this.mboundView2.setVisibility(mustreadtopbarMustReadViewtTopUserlayoutVisiblityBoxLong);
        }
        // Gets null whenever the model, its LiveData or the value is null.
        if ((dirtyFlags & 0x308L) != 0) {
            // api target 1

            com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModelKt.setImageUrl(this.mboundView3, mustreadtopbarMustReadViewtTopUserImageUrlGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView4, mustreadtopbarMustReadViewtTopUsertitleGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView5, mustreadtopbarMustReadViewtTopUserdateGetValue);
        }
        // Its text is written in the next block under bit 7. When only bit 6 is set, the text
        // already shown stays as it is.
        if ((dirtyFlags & 0x340L) != 0) {
            // api target 1

            this.mboundView6.setVisibility(mustreadtopbarMustReadViewBottomReadedlayoutBoxLong);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView6, mustreadtopbarMustReadViewmBottomReadOnGetValue);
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
