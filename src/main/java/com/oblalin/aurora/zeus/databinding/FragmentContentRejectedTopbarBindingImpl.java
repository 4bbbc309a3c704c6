/*
 * Connects one nullable PageViewModel, set through setApproverejecttopbar or setVariable, to six
 * views taken by position from the inflated layout: the root LinearLayout's visibility, four text
 * views and an ImageView that gets a URL. Setters and LiveData callbacks only OR bits into
 * mDirtyFlags under the object's lock and ask for a rebind. executeBindings later takes and clears
 * those bits in one synchronized step, re-reads only the LiveData whose masks are hit,
 * re-registers observers on them, and pushes the values to their views. Bit 0x40 marks a new view
 * model and bit 0x80 a full refresh, and both sit in every view's mask, so either one updates all
 * six views.
 */
package com.oblalin.aurora.zeus.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblalin.aurora.zeus.BR;
import com.oblalin.aurora.zeus.R;

/**
 * Binds the rejected or unpublished banner of a PageViewModel to this layout: its title, the rejecter's photo, name and date, and the reason.
 */
public class FragmentContentRejectedTopbarBindingImpl extends FragmentContentRejectedTopbarBinding {

    /**
     * Both static tables are null because this layout includes no other binding layouts and no
     * view needs an id lookup, so mapBindings fills its array only from the tagged bound views.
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
     * Receives the approverejectTopTitle LiveData value as text.
     */
    @NonNull
    private final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold mboundView1;
    /**
     * Gets its image through PageViewModelKt.setImageUrl from the approverejectTopUserImageUrl
     * value, which is null when the model or LiveData is absent.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Shows approverejectTopUsertitle; the two regular views below show approverejectTopUserdate
     * and approverejectTopdescription in that order.
     */
    @NonNull
    private final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold mboundView3;
    @NonNull
    private final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular mboundView4;
    @NonNull
    private final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular mboundView5;

    // OnChangeLiveData
    private static final int INDEX_APPROVEREJECTTOPBAR_APPROVEREJECTTOPVIEWVISIBLITY = 0;
    /**
     * Slots 0 to 5 are passed to updateLiveDataRegistration and come back as localFieldId in
     * onFieldChange; each slot also matches the bit it sets in mDirtyFlags, e.g. slot 3 sets 1 <<
     * 3 = 0x8.
     */
    private static final int INDEX_APPROVEREJECTTOPBAR_APPROVEREJECTTOPTITLE = 1;
    private static final int INDEX_APPROVEREJECTTOPBAR_APPROVEREJECTTOPUSERIMAGEURL = 2;
    private static final int INDEX_APPROVEREJECTTOPBAR_APPROVEREJECTTOPUSERTITLE = 3;
    private static final int INDEX_APPROVEREJECTTOPBAR_APPROVEREJECTTOPUSERDATE = 4;
    private static final int INDEX_APPROVEREJECTTOPBAR_APPROVEREJECTTOPDESCRIPTION = 5;

    /**
     * mapBindings walks the root's view tree and returns an array of 6 entries, one per bound
     * view, which the private constructor casts by position.
     */
    public FragmentContentRejectedTopbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentContentRejectedTopbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 6 given to super is the number of observed local fields, matching the six slot
        // constants.
        super(bindingComponent, root, 6
            );
        // Position 0 is the layout root; a layout whose view order changed would make these casts
        // fail.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings read, leaving the view's
        // tag free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[5];
        this.mboundView5.setTag(null);
        // Ties this binding to the root view so a later lookup on that view finds this object.
        setRootTag(root);
        // Runs last so the first pass fills every view even before a model is set; with a null
        // model each text becomes null and the visibility becomes 0 (View.VISIBLE), since
        // safeUnbox maps null to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 appears in every view mask (0xc1, 0xc2, 0xc4,
                // 0xc8, 0xd0, 0xe0), so the next pass refreshes all six views.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even one from a single LiveData, counts as pending; the lock keeps this
            // read consistent with the writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.approverejecttopbar == variableId) {
            setApproverejecttopbar((com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model is accepted and leads the next pass to unregister all six LiveData and blank
     * the views.
     */
    public void setApproverejecttopbar(@Nullable com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel Approverejecttopbar) {
        this.mApproverejecttopbar = Approverejecttopbar;
        synchronized(this) {
            // 0x40 is in every view mask, so all six LiveData are fetched again from the new model
            // rather than kept from the old one.
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding's own bindable property that it changed before the
        // rebind is scheduled.
        notifyPropertyChanged(BR.approverejecttopbar);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered LiveData emits; the slot picks the handler, and returning true
        // asks the base class to schedule a rebind.
        switch (localFieldId) {
            case INDEX_APPROVEREJECTTOPBAR_APPROVEREJECTTOPVIEWVISIBLITY :
                return onChangeApproverejecttopbarApproverejectTopViewVisiblity((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case INDEX_APPROVEREJECTTOPBAR_APPROVEREJECTTOPTITLE :
                return onChangeApproverejecttopbarApproverejectTopTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case INDEX_APPROVEREJECTTOPBAR_APPROVEREJECTTOPUSERIMAGEURL :
                return onChangeApproverejecttopbarApproverejectTopUserImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case INDEX_APPROVEREJECTTOPBAR_APPROVEREJECTTOPUSERTITLE :
                return onChangeApproverejecttopbarApproverejectTopUsertitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case INDEX_APPROVEREJECTTOPBAR_APPROVEREJECTTOPUSERDATE :
                return onChangeApproverejecttopbarApproverejectTopUserdate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case INDEX_APPROVEREJECTTOPBAR_APPROVEREJECTTOPDESCRIPTION :
                return onChangeApproverejecttopbarApproverejectTopdescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot changes no flags and requests no rebind.
        return false;
    }
    private boolean onChangeApproverejecttopbarApproverejectTopViewVisiblity(androidx.lifecycle.MutableLiveData<java.lang.Integer> ApproverejecttopbarApproverejectTopViewVisiblity, int fieldId) {
        // Only a whole-object change, BR._all, marks bit 0x1; any other field id leaves the flags
        // alone and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the handler above; the title, image URL, user title, date and description
     * handlers set 0x2, 0x4, 0x8, 0x10 and 0x20 in that order.
     */
    private boolean onChangeApproverejecttopbarApproverejectTopTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ApproverejecttopbarApproverejectTopTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApproverejecttopbarApproverejectTopUserImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ApproverejecttopbarApproverejectTopUserImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApproverejecttopbarApproverejectTopUsertitle(androidx.lifecycle.MutableLiveData<java.lang.String> ApproverejecttopbarApproverejectTopUsertitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApproverejecttopbarApproverejectTopUserdate(androidx.lifecycle.MutableLiveData<java.lang.String> ApproverejecttopbarApproverejectTopUserdate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApproverejecttopbarApproverejectTopdescription(androidx.lifecycle.MutableLiveData<java.lang.String> ApproverejecttopbarApproverejectTopdescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a change arriving during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps the whole pass on one model even if the setter runs meanwhile.
        com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel approverejecttopbar = mApproverejecttopbar;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> approverejecttopbarApproverejectTopViewVisiblity = null;
        java.lang.Integer approverejecttopbarApproverejectTopViewVisiblityGetValue = null;
        // Stays 0 when the visibility mask is clean; it is used only under that same mask below.
        int approverejecttopbarApproverejectTopViewVisiblityBoxLong = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> approverejecttopbarApproverejectTopTitle = null;
        java.lang.String approverejecttopbarApproverejectTopTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> approverejecttopbarApproverejectTopUserImageUrl = null;
        java.lang.String approverejecttopbarApproverejectTopUserImageUrlGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> approverejecttopbarApproverejectTopUsertitle = null;
        java.lang.String approverejecttopbarApproverejectTopUsertitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> approverejecttopbarApproverejectTopUserdate = null;
        java.lang.String approverejecttopbarApproverejectTopUserdateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> approverejecttopbarApproverejectTopdescription = null;
        java.lang.String approverejecttopbarApproverejectTopdescriptionGetValue = null;

        // 0xff covers all eight flags, so with no bit set the reads are skipped entirely.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc1 is the visibility bit 0x1 plus the model bit 0x40 and the refresh bit 0x80; a
            // title-only change (0x2) skips this block.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (approverejecttopbar != null) {
                        // read approverejecttopbar.approverejectTopViewVisiblity
                        approverejecttopbarApproverejectTopViewVisiblity = approverejecttopbar.getApproverejectTopViewVisiblity();
                    }
                    // Runs even with null, so the observer on an old model's LiveData is dropped
                    // when the model changes or goes away.
                    updateLiveDataRegistration(INDEX_APPROVEREJECTTOPBAR_APPROVEREJECTTOPVIEWVISIBLITY, approverejecttopbarApproverejectTopViewVisiblity);


                    // A null LiveData or null value leaves the Integer null, and safeUnbox below
                    // turns that into 0, which shows the banner.
                    if (approverejecttopbarApproverejectTopViewVisiblity != null) {
                        // read approverejecttopbar.approverejectTopViewVisiblity.getValue()
                        approverejecttopbarApproverejectTopViewVisiblityGetValue = approverejecttopbarApproverejectTopViewVisiblity.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(approverejecttopbar.approverejectTopViewVisiblity.getValue())
                    approverejecttopbarApproverejectTopViewVisiblityBoxLong = androidx.databinding.ViewDataBinding.safeUnbox(approverejecttopbarApproverejectTopViewVisiblityGetValue);
            }
            // 0xc2 adds the title bit 0x2 to the model and refresh bits; each block below follows
            // the same recipe with its own bit.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (approverejecttopbar != null) {
                        // read approverejecttopbar.approverejectTopTitle
                        approverejecttopbarApproverejectTopTitle = approverejecttopbar.getApproverejectTopTitle();
                    }
                    updateLiveDataRegistration(INDEX_APPROVEREJECTTOPBAR_APPROVEREJECTTOPTITLE, approverejecttopbarApproverejectTopTitle);


                    if (approverejecttopbarApproverejectTopTitle != null) {
                        // read approverejecttopbar.approverejectTopTitle.getValue()
                        approverejecttopbarApproverejectTopTitleGetValue = approverejecttopbarApproverejectTopTitle.getValue();
                    }
            }
            // 0xc4 covers the image URL bit 0x4.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (approverejecttopbar != null) {
                        // read approverejecttopbar.approverejectTopUserImageUrl
                        approverejecttopbarApproverejectTopUserImageUrl = approverejecttopbar.getApproverejectTopUserImageUrl();
                    }
                    updateLiveDataRegistration(INDEX_APPROVEREJECTTOPBAR_APPROVEREJECTTOPUSERIMAGEURL, approverejecttopbarApproverejectTopUserImageUrl);


                    if (approverejecttopbarApproverejectTopUserImageUrl != null) {
                        // read approverejecttopbar.approverejectTopUserImageUrl.getValue()
                        approverejecttopbarApproverejectTopUserImageUrlGetValue = approverejecttopbarApproverejectTopUserImageUrl.getValue();
                    }
            }
            // 0xc8 covers the user title bit 0x8.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (approverejecttopbar != null) {
                        // read approverejecttopbar.approverejectTopUsertitle
                        approverejecttopbarApproverejectTopUsertitle = approverejecttopbar.getApproverejectTopUsertitle();
                    }
                    updateLiveDataRegistration(INDEX_APPROVEREJECTTOPBAR_APPROVEREJECTTOPUSERTITLE, approverejecttopbarApproverejectTopUsertitle);


                    if (approverejecttopbarApproverejectTopUsertitle != null) {
                        // read approverejecttopbar.approverejectTopUsertitle.getValue()
                        approverejecttopbarApproverejectTopUsertitleGetValue = approverejecttopbarApproverejectTopUsertitle.getValue();
                    }
            }
            // 0xd0 covers the user date bit 0x10.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (approverejecttopbar != null) {
                        // read approverejecttopbar.approverejectTopUserdate
                        approverejecttopbarApproverejectTopUserdate = approverejecttopbar.getApproverejectTopUserdate();
                    }
                    updateLiveDataRegistration(INDEX_APPROVEREJECTTOPBAR_APPROVEREJECTTOPUSERDATE, approverejecttopbarApproverejectTopUserdate);


                    if (approverejecttopbarApproverejectTopUserdate != null) {
                        // read approverejecttopbar.approverejectTopUserdate.getValue()
                        approverejecttopbarApproverejectTopUserdateGetValue = approverejecttopbarApproverejectTopUserdate.getValue();
                    }
            }
            // 0xe0 covers the description bit 0x20.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (approverejecttopbar != null) {
                        // read approverejecttopbar.approverejectTopdescription
                        approverejecttopbarApproverejectTopdescription = approverejecttopbar.getApproverejectTopdescription();
                    }
                    updateLiveDataRegistration(INDEX_APPROVEREJECTTOPBAR_APPROVEREJECTTOPDESCRIPTION, approverejecttopbarApproverejectTopdescription);


                    if (approverejecttopbarApproverejectTopdescription != null) {
                        // read approverejecttopbar.approverejectTopdescription.getValue()
                        approverejecttopbarApproverejectTopdescriptionGetValue = approverejecttopbarApproverejectTopdescription.getValue();
                    }
            }
        }
        // The apply phase re-tests the same masks, so a view is written only when its value was
        // re-read above; otherwise the null defaults would wipe views whose data did not change.
        if ((dirtyFlags & 0xc1L) != 0) {
            // api target 1

            this.mboundView0.setVisibility(approverejecttopbarApproverejectTopViewVisiblityBoxLong);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, approverejecttopbarApproverejectTopTitleGetValue);
        }
        // The image view uses the app's own adapter rather than a framework setter.
        if ((dirtyFlags & 0xc4L) != 0) {
            // api target 1

            com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModelKt.setImageUrl(this.mboundView2, approverejecttopbarApproverejectTopUserImageUrlGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView3, approverejecttopbarApproverejectTopUsertitleGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView4, approverejecttopbarApproverejectTopUserdateGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView5, approverejecttopbarApproverejectTopdescriptionGetValue);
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
