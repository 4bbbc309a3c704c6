/*
 * Binds the newsletter fragment layout to a NewsLetterViewModel, and its only use of that model is
 * to pass it on to the included toolbar binding. mapBindings fills an 8-slot array from the
 * include table and the id table, and the constructor casts those slots into the base class's view
 * fields. Setting the model marks dirty bit 0x1 and requests a rebind. executeBindings then clears
 * the flags under the lock, hands the model to the toolbar and runs the toolbar's own pending
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each pass through to the
 * toolbar so the two bindings stay in step.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.oblalin.aurora.sfcore.BR;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.newsletter.viewModel.NewsLetterViewModel;
import com.oblalin.aurora.sfcore.views.AdvancedWebView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public class SfFragmentNewsletterBindingImpl extends SfFragmentNewsletterBinding {

    /**
     * The include table says the root (slot 0) holds one included layout, whose binding is stored
     * at slot 1 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"sf_fragment_toolbar_newsletter"},
            new int[] {1},
            new int[] {R.layout.sf_fragment_toolbar_newsletter});
        // Maps each view id to the slot, 2 to 7, that the private constructor reads back when it
        // casts the views for the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.newletter_webview, 2);
        sViewsWithIds.put(R.id.rLayoutNodataAvailable, 3);
        sViewsWithIds.put(R.id.noresultstextview, 4);
        sViewsWithIds.put(R.id.noresultstextviewText, 5);
        sViewsWithIds.put(R.id.imageViewRefresh, 6);
        sViewsWithIds.put(R.id.progress_bar_top_detail, 7);
    }
    // views
    private final SfFragmentToolbarNewsletterBinding mboundView0;
    /**
     * Root RelativeLayout, taken from slot 0.
     */
    private final RelativeLayout mboundView01;

    public SfFragmentNewsletterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed as local field count means no observable fields are watched, which is why
     * onFieldChange always returns false.
     */
    private SfFragmentNewsletterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (AdvancedWebView) bindings[2]
            , (CustomTextView_Semibold) bindings[4]
            , (CustomTextView_Regular) bindings[5]
            , (ProgressBar) bindings[7]
            , (RelativeLayout) bindings[3]
            );
        this.mboundView0 = (SfFragmentToolbarNewsletterBinding) bindings[1];
        // Registers the toolbar binding as a child of this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any bits already pending are replaced by 0x2. That
                // bit is inside the 0x3 mask, so the next executeBindings hands the model to the
                // toolbar even if setNewsLetter was never called, which passes null.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the toolbar alone also counts as pending here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.newsLetter is accepted, and other ids return false. A value of another type
        // throws ClassCastException at the cast.
        if (BR.newsLetter == variableId) {
            setNewsLetter((NewsLetterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewsLetter(NewsLetterViewModel newsLetter) {
        this.mNewsLetter = newsLetter;
        synchronized(this) {
            // Bit 0x1 records the new model. notifyPropertyChanged informs listeners on this
            // binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.newsLetter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset in one locked step, so a change arriving during binding
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsLetterViewModel newsLetter = mNewsLetter;
        // Mask 0x3 covers both the model bit and the invalidate bit. For example, after
        // construction the flags are 0x2, and 0x2 & 0x3 is non-zero, so the toolbar receives the
        // model.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setToolbarview(newsLetter);
        }
        // The toolbar's bindings run only after it has been given the model.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
            // The toolbar gets the same lifecycle owner, so any LiveData it binds follows this
            // fragment's lifecycle.
            mboundView0.setLifecycleOwner(lifecycleOwner);
    }

}
