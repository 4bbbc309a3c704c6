/*
 * Binds a PageViewModel's LiveData values to the views of a content title bar layout, which embeds
 * an album list layout as a nested binding. setTitlebar stores the model and sets the model bit,
 * and each observed LiveData change comes through onFieldChange, which sets that field's own bit.
 * executeBindings then takes and clears the bits, re-reads only the LiveData whose section is
 * dirty, re-registers their observers, and pushes the values into text, visibility, image and web
 * view setters. mDirtyFlags is shared under synchronized(this) between the setters, the change
 * handlers and the binding pass. The nested album binding is invalidated, given the lifecycle
 * owner and executed together with this one.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;

public class SfFragmentContentTitlebarBindingImpl extends SfFragmentContentTitlebarBinding {

    /**
     * Tells mapBindings that slot 11 (the LinearLayout) hosts the included album list layout,
     * whose binding object is stored at slot 14; the 18 passed here is the size of the bindings
     * array that the constructor indexes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(11, 
            new String[] {"sf_fragment_content_album_list"},
            new int[] {14},
            new int[] {R.layout.sf_fragment_content_album_list});
        // Views reached by resource id get fixed slots 15 to 17 in the bindings array, so the
        // constructor can hand them to the superclass by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.userLayout, 15);
        sViewsWithIds.put(R.id.layoutTranslateView, 16);
        sViewsWithIds.put(R.id.imageGoogle, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Container of the included album list; only its tag is cleared here, and no values are pushed
     * to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    /**
     * Binding of the included album list; it is registered as a contained binding, receives the
     * page model in executeBindings and is executed at the end of each pass.
     */
    @NonNull
    private final com.oblalin.aurora.sfcore.databinding.SfFragmentContentAlbumListBinding mboundView111;

    /**
     * mapBindings walks the inflated tree and fills an 18-slot array using sIncludes and
     * sViewsWithIds; the indices read in the private constructor must match those two tables.
     */
    public SfFragmentContentTitlebarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SfFragmentContentTitlebarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of LiveData observer slots, one for each localFieldId 0 to 10
        // handled in onFieldChange; the remaining arguments fill the public view fields of the
        // superclass from their slots.
        super(bindingComponent, root, 11
            , (android.widget.RelativeLayout) bindings[12]
            , (com.oblalin.aurora.sfcore.views.SimpplrImageView) bindings[17]
            , (com.oblalin.aurora.sfcore.utils.AspectRatioImageView) bindings[9]
            , (com.oblalin.aurora.sfcore.views.CircleImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[6]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[1]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[10]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[7]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[8]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[5]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[4]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[2]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.oblalin.aurora.sfcore.views.AdvancedWebView) bindings[13]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view, so app code
        // reading getTag on these views sees null.
        this.browserLl.setTag(null);
        this.imageMain.setTag(null);
        this.imageTitle.setTag(null);
        this.lineBelowUser.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView111 = (com.oblalin.aurora.sfcore.databinding.SfFragmentContentAlbumListBinding) bindings[14];
        // Links the included binding to this one so the data binding library treats it as a child
        // of this binding.
        setContainedBinding(this.mboundView111);
        this.siteName.setTag(null);
        this.textCaption.setTag(null);
        this.textTranslate.setTag(null);
        // Unlike its siblings, this view's tag is set to the R.string.accessibility text rather
        // than cleared, so code that reads its tag gets that string.
        this.textTranslateButton.setTag(this.textTranslateButton.getResources().getString(R.string.accessibility));
        this.textViewDate.setTag(null);
        this.textViewTitle.setTag(null);
        this.titleName.setTag(null);
        this.webView.setTag(null);
        // Associates this binding with the root view so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // Schedules the first full bind; until a pass runs, mDirtyFlags keeps all bits set.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 0x1000 (invalidate all); every section mask in
     * executeBindings contains that bit, so the next pass refreshes all views, and the child
     * binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        mboundView111.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any bit of this binding is set or if the included album binding
     * still has pending work; the lock is held only while reading this binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView111.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only the BR.titlebar id and returns false for any other id so the caller knows the
     * variable does not belong here; a value of the wrong type fails at the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.titlebar == variableId) {
                setTitlebar((com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x800 is part of every section mask, so replacing the model re-reads all eleven
     * LiveData, moves their observers to the new model's LiveData and passes the model to the
     * album list. A null model is allowed: every getter is skipped, the observers are removed, the
     * texts get null and the caption, body, site name and cover image views go GONE.
     */
    @Override
    public void setTitlebar(@Nullable com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel Titlebar) {
        this.mTitlebar = Titlebar;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Notifies listeners of this binding's titlebar property, and then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(BR.titlebar);
        super.requestRebind();
    }

    /**
     * Forwarded so the included binding's LiveData observers also follow this lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView111.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings; an id
     * outside 0 to 10 returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebarTitlebarContenttitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTitlebarTitlebarPublishedInButtontext((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTitlebarTitleCaption((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeTitlebarTitlebarWebViewBody((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeTitlebarTitlebarsiteCategoryName((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
            case 5 :
                return onChangeTitlebarTitlebarUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeTitlebarUserLineVisiblity((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeTitlebarTitlebarPublishedlanguageHeading((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeTitlebarTitlebarCoverImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeTitlebarTitlebarUserImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeTitlebarTitlebarUserdate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * The eleven handlers share this pattern: they set bit 1 shifted by their slot number only for
     * BR._all, which is the id a LiveData change reports, and they return true so the base class
     * schedules a rebind. For example, a caption change arrives as slot 2, sets 0x4 and makes the
     * 0x1804 section re-run.
     */
    private boolean onChangeTitlebarTitlebarContenttitle(androidx.lifecycle.MutableLiveData<java.lang.String> TitlebarTitlebarContenttitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitlebarTitlebarPublishedInButtontext(androidx.lifecycle.MutableLiveData<java.lang.String> TitlebarTitlebarPublishedInButtontext, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitlebarTitleCaption(androidx.lifecycle.MutableLiveData<java.lang.String> TitlebarTitleCaption, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitlebarTitlebarWebViewBody(androidx.lifecycle.MutableLiveData<java.lang.String> TitlebarTitlebarWebViewBody, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitlebarTitlebarsiteCategoryName(androidx.lifecycle.MutableLiveData<android.text.SpannableString> TitlebarTitlebarsiteCategoryName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitlebarTitlebarUserName(androidx.lifecycle.MutableLiveData<java.lang.String> TitlebarTitlebarUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitlebarUserLineVisiblity(androidx.lifecycle.MutableLiveData<java.lang.Integer> TitlebarUserLineVisiblity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitlebarTitlebarPublishedlanguageHeading(androidx.lifecycle.MutableLiveData<java.lang.String> TitlebarTitlebarPublishedlanguageHeading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitlebarTitlebarCoverImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> TitlebarTitlebarCoverImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitlebarTitlebarUserImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> TitlebarTitlebarUserImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitlebarTitlebarUserdate(androidx.lifecycle.MutableLiveData<java.lang.String> TitlebarTitlebarUserdate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and cleared under the lock, so a change that arrives during this pass sets
     * fresh bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel titlebar = mTitlebar;
        androidx.lifecycle.LiveData<java.lang.String> titlebarTitlebarContenttitle = null;
        java.lang.String titlebarTitlebarContenttitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> titlebarTitlebarPublishedInButtontext = null;
        java.lang.String titlebarTitlebarPublishedInButtontextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> titleCaption = null;
        java.lang.String titlebarTitleCaption = null;
        boolean titlebarTitleCaptionIsNotNull = false;
        int titlebarTitleCaptionIsNotNullViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> titlebarTitlebarWebViewBody = null;
        java.lang.String titlebarTitlebarWebViewBodyGetValue = null;
        boolean titlebarTitlebarWebViewBodyIsNotNull = false;
        int titlebarTitlebarWebViewBodyIsNotNullViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<android.text.SpannableString> titlebarTitlebarsiteCategoryName = null;
        android.text.SpannableString titlebarTitlebarsiteCategoryNameGetValue = null;
        boolean titlebarTitlebarsiteCategoryNameIsNotNull = false;
        int titlebarTitlebarsiteCategoryNameIsNotNullViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> titlebarTitlebarUserName = null;
        java.lang.String titlebarTitlebarUserNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> userLineVisiblity = null;
        java.lang.Integer userLineVisiblityGetValue = null;
        int userLineVisiblityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> titlebarTitlebarPublishedlanguageHeading = null;
        java.lang.String titlebarTitlebarPublishedlanguageHeadingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> titlebarTitlebarCoverImageUrl = null;
        java.lang.String titlebarTitlebarCoverImageUrlGetValue = null;
        boolean titlebarTitlebarCoverImageUrlIsNotNull = false;
        int titlebarTitlebarCoverImageUrlIsNotNullViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> titlebarTitlebarUserImageUrl = null;
        java.lang.String titlebarTitlebarUserImageUrlGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> titlebarTitlebarUserdate = null;
        java.lang.String titlebarTitlebarUserdateGetValue = null;

        // 0x1fff covers bits 0 to 12, that is, every LiveData bit plus the model and
        // invalidate-all bits; when none is set, all reads are skipped and the locals keep their
        // null, false and 0 defaults.
        if ((dirtyFlags & 0x1fffL) != 0) {

            // Each section mask is its own field bit plus 0x800 and 0x1000; here 0x1801 is 0x1000
            // + 0x800 + 0x1, so a section runs when its LiveData changed, when the model was
            // replaced, or when everything was invalidated.
            if ((dirtyFlags & 0x1801L) != 0) {
                if (titlebar != null) {
                    titlebarTitlebarContenttitle = titlebar.getTitlebarContenttitle();
                }
                // The registration runs even when the LiveData is null, so an observer left on a
                // previous model's LiveData is removed.
                updateLiveDataRegistration(0, titlebarTitlebarContenttitle);
                if (titlebarTitlebarContenttitle != null) {
                    titlebarTitlebarContenttitleGetValue = titlebarTitlebarContenttitle.getValue();
                }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                if (titlebar != null) {
                    titlebarTitlebarPublishedInButtontext = titlebar.getTitlebarPublishedInButtontext();
                }
                updateLiveDataRegistration(1, titlebarTitlebarPublishedInButtontext);
                if (titlebarTitlebarPublishedInButtontext != null) {
                    titlebarTitlebarPublishedInButtontextGetValue = titlebarTitlebarPublishedInButtontext.getValue();
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                if (titlebar != null) {
                    titleCaption = titlebar.getTitleCaption();
                }
                updateLiveDataRegistration(2, titleCaption);
                if (titleCaption != null) {
                    titlebarTitleCaption = titleCaption.getValue();
                }

                // Only null hides the caption; an empty string still counts as present, so the
                // caption stays VISIBLE.
                titlebarTitleCaptionIsNotNull = (titlebarTitleCaption) != (null);
                if((dirtyFlags & 0x1804L) != 0) {
                    if(titlebarTitleCaptionIsNotNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                titlebarTitleCaptionIsNotNullViewVISIBLEViewGONE = ((titlebarTitleCaptionIsNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                if (titlebar != null) {
                    titlebarTitlebarWebViewBody = titlebar.getTitlebarWebViewBody();
                }
                updateLiveDataRegistration(3, titlebarTitlebarWebViewBody);
                if (titlebarTitlebarWebViewBody != null) {
                    titlebarTitlebarWebViewBodyGetValue = titlebarTitlebarWebViewBody.getValue();
                }

                // Same null test as for the caption: a body that is present shows the browser
                // container, and a null body gives GONE.
                titlebarTitlebarWebViewBodyIsNotNull = (titlebarTitlebarWebViewBodyGetValue) != (null);
                if((dirtyFlags & 0x1808L) != 0) {
                    if(titlebarTitlebarWebViewBodyIsNotNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                titlebarTitlebarWebViewBodyIsNotNullViewVISIBLEViewGONE = ((titlebarTitlebarWebViewBodyIsNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                if (titlebar != null) {
                    titlebarTitlebarsiteCategoryName = titlebar.getTitlebarsiteCategoryName();
                }
                updateLiveDataRegistration(4, titlebarTitlebarsiteCategoryName);
                if (titlebarTitlebarsiteCategoryName != null) {
                    titlebarTitlebarsiteCategoryNameGetValue = titlebarTitlebarsiteCategoryName.getValue();
                }

                // The SpannableString is tested for null only, so an empty span still leaves the
                // site name VISIBLE.
                titlebarTitlebarsiteCategoryNameIsNotNull = (titlebarTitlebarsiteCategoryNameGetValue) != (null);
                if((dirtyFlags & 0x1810L) != 0) {
                    if(titlebarTitlebarsiteCategoryNameIsNotNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                titlebarTitlebarsiteCategoryNameIsNotNullViewVISIBLEViewGONE = ((titlebarTitlebarsiteCategoryNameIsNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                if (titlebar != null) {
                    titlebarTitlebarUserName = titlebar.getTitlebarUserName();
                }
                updateLiveDataRegistration(5, titlebarTitlebarUserName);
                if (titlebarTitlebarUserName != null) {
                    titlebarTitlebarUserNameGetValue = titlebarTitlebarUserName.getValue();
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                if (titlebar != null) {
                    userLineVisiblity = titlebar.getUserLineVisiblity();
                }
                updateLiveDataRegistration(6, userLineVisiblity);
                if (userLineVisiblity != null) {
                    userLineVisiblityGetValue = userLineVisiblity.getValue();
                }

                // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a missing value
                // shows the line; any other value is passed to setVisibility as it stands.
                userLineVisiblityViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(userLineVisiblityGetValue);
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                if (titlebar != null) {
                    titlebarTitlebarPublishedlanguageHeading = titlebar.getTitlebarPublishedlanguageHeading();
                }
                updateLiveDataRegistration(7, titlebarTitlebarPublishedlanguageHeading);
                if (titlebarTitlebarPublishedlanguageHeading != null) {
                    titlebarTitlebarPublishedlanguageHeadingGetValue = titlebarTitlebarPublishedlanguageHeading.getValue();
                }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                if (titlebar != null) {
                    titlebarTitlebarCoverImageUrl = titlebar.getTitlebarCoverImageUrl();
                }
                updateLiveDataRegistration(8, titlebarTitlebarCoverImageUrl);
                if (titlebarTitlebarCoverImageUrl != null) {
                    titlebarTitlebarCoverImageUrlGetValue = titlebarTitlebarCoverImageUrl.getValue();
                }

                // A null cover URL hides the main image; any other string, including an empty one,
                // keeps it VISIBLE.
                titlebarTitlebarCoverImageUrlIsNotNull = (titlebarTitlebarCoverImageUrlGetValue) != (null);
                if((dirtyFlags & 0x1900L) != 0) {
                    if(titlebarTitlebarCoverImageUrlIsNotNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                titlebarTitlebarCoverImageUrlIsNotNullViewVISIBLEViewGONE = ((titlebarTitlebarCoverImageUrlIsNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                if (titlebar != null) {
                    titlebarTitlebarUserImageUrl = titlebar.getTitlebarUserImageUrl();
                }
                updateLiveDataRegistration(9, titlebarTitlebarUserImageUrl);
                if (titlebarTitlebarUserImageUrl != null) {
                    titlebarTitlebarUserImageUrlGetValue = titlebarTitlebarUserImageUrl.getValue();
                }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                if (titlebar != null) {
                    titlebarTitlebarUserdate = titlebar.getTitlebarUserdate();
                }
                updateLiveDataRegistration(10, titlebarTitlebarUserdate);
                if (titlebarTitlebarUserdate != null) {
                    titlebarTitlebarUserdateGetValue = titlebarTitlebarUserdate.getValue();
                }
            }
        }
        // The container's visibility follows the null test, while the body itself, null included,
        // is always handed to the setWebviewBody adapter.
        if ((dirtyFlags & 0x1808L) != 0) {

            this.browserLl.setVisibility(titlebarTitlebarWebViewBodyIsNotNullViewVISIBLEViewGONE);
            com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModelKt.setWebviewBody(this.webView, titlebarTitlebarWebViewBodyGetValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            // The visibility is set before the adapter loads the cover URL into the same view.
            this.imageMain.setVisibility(titlebarTitlebarCoverImageUrlIsNotNullViewVISIBLEViewGONE);
            com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModelKt.setImageUrlCover(this.imageMain, titlebarTitlebarCoverImageUrlGetValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            // Unlike the cover image, the user image gets no visibility change, and a null URL is
            // passed to the adapter as it is.
            com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModelKt.setImageUrl(this.imageTitle, titlebarTitlebarUserImageUrlGetValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            this.lineBelowUser.setVisibility(userLineVisiblityViewVISIBLEViewGONE);
        }
        // 0x1800 holds only the model and invalidate-all bits, so changes to single LiveData
        // fields never push the model to the album list again.
        if ((dirtyFlags & 0x1800L) != 0) {

            this.mboundView111.setAlbumImageList(titlebar);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            // TextViewBindingAdapter.setText receives the SpannableString as a CharSequence, so
            // its spans are kept.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.siteName, titlebarTitlebarsiteCategoryNameGetValue);
            this.siteName.setVisibility(titlebarTitlebarsiteCategoryNameIsNotNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            this.textCaption.setVisibility(titlebarTitleCaptionIsNotNullViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCaption, titlebarTitleCaption);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTranslate, titlebarTitlebarPublishedlanguageHeadingGetValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTranslateButton, titlebarTitlebarPublishedInButtontextGetValue);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDate, titlebarTitlebarUserdateGetValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, titlebarTitlebarUserNameGetValue);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleName, titlebarTitlebarContenttitleGetValue);
        }
        // Runs the child's pending bindings in the same pass, after this pass may have given it a
        // new model.
        executeBindingsOn(mboundView111);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titlebar.titlebarContenttitle
        flag 1 (0x2L): titlebar.titlebarPublishedInButtontext
        flag 2 (0x4L): titlebar.titleCaption
        flag 3 (0x8L): titlebar.titlebarWebViewBody
        flag 4 (0x10L): titlebar.titlebarsiteCategoryName
        flag 5 (0x20L): titlebar.titlebarUserName
        flag 6 (0x40L): titlebar.userLineVisiblity
        flag 7 (0x80L): titlebar.titlebarPublishedlanguageHeading
        flag 8 (0x100L): titlebar.titlebarCoverImageUrl
        flag 9 (0x200L): titlebar.titlebarUserImageUrl
        flag 10 (0x400L): titlebar.titlebarUserdate
        flag 11 (0x800L): titlebar
        flag 12 (0x1000L): invalidate all
        flag 13 (0x2000L): titlebar.titlebarWebViewBody.getValue() == null
        flag 14 (0x4000L): titlebar.titlebarWebViewBody.getValue() != null
        flag 15 (0x8000L): titlebar.titleCaption.getValue() == null
        flag 16 (0x10000L): titlebar.titleCaption.getValue() != null
        flag 17 (0x20000L): titlebar.titlebarCoverImageUrl.getValue() == null
        flag 18 (0x40000L): titlebar.titlebarCoverImageUrl.getValue() != null
        flag 19 (0x80000L): titlebar.titlebarsiteCategoryName.getValue() == null
        flag 20 (0x100000L): titlebar.titlebarsiteCategoryName.getValue() != null
    flag mapping end*/
}
