/*
 * Declares the view handles and the single bindable PageViewModel for the sf_skeleton_album_detail
 * layout, whose root is a CustomShimmerFrameLayout. setSkeletonAlbumViewmodel is abstract so the
 * implementation can flag the change and rebind the root's visibility. inflate builds a new view
 * tree from the layout resource, and bind wraps an existing one. The shorter overloads pass the
 * default component to the deprecated ones.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel;
import com.oblalin.aurora.sfcore.views.SquareImageView;
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

public abstract class SfSkeletonAlbumDetailBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once by the constructor from the views the implementation
     * resolved.
     */
    @NonNull
    public final SquareImageView img1;

    @NonNull
    public final LinearLayout linearLayoutAlbumSkeleton;

    @NonNull
    public final LinearLayout linearlayout;

    @NonNull
    public final LinearLayout lmainLayoutSkeleton;

    @NonNull
    public final View profileMobileButtonSkeleton;

    @NonNull
    public final View seperator;

    /**
     * Root of the layout; the implementation sets its visibility from the view model's LiveData.
     */
    @NonNull
    public final CustomShimmerFrameLayout skeletonLayoutAlbum;

    /**
     * Null until a view model is set; the getter returns exactly what the setter stored.
     */
    @Bindable
    protected PageViewModel mSkeletonAlbumViewmodel;

    /**
     * The implementation passes a local field count of 1 here, reserving the one slot it uses to
     * observe LiveData.
     */
    protected SfSkeletonAlbumDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SquareImageView img1, LinearLayout linearLayoutAlbumSkeleton, LinearLayout linearlayout,
        LinearLayout lmainLayoutSkeleton, View profileMobileButtonSkeleton, View seperator,
        CustomShimmerFrameLayout skeletonLayoutAlbum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img1 = img1;
        this.linearLayoutAlbumSkeleton = linearLayoutAlbumSkeleton;
        this.linearlayout = linearlayout;
        this.lmainLayoutSkeleton = lmainLayoutSkeleton;
        this.profileMobileButtonSkeleton = profileMobileButtonSkeleton;
        this.seperator = seperator;
        this.skeletonLayoutAlbum = skeletonLayoutAlbum;
    }

    /**
     * Implementations store the model, flag it and request a rebind; a null model leaves the
     * skeleton visible.
     */
    public abstract void setSkeletonAlbumViewmodel(@Nullable PageViewModel SkeletonAlbumViewmodel);

    @Nullable
    public PageViewModel getSkeletonAlbumViewmodel() {
        return mSkeletonAlbumViewmodel;
    }

    /**
     * With attachToRoot false, the root only supplies layout parameters.
     */
    @NonNull
    public static SfSkeletonAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SfSkeletonAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.sf_skeleton_album_detail, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching the result.
     */
    @NonNull
    public static SfSkeletonAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SfSkeletonAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<SfSkeletonAlbumDetailBinding>inflateInternal(inflater, R.layout.sf_skeleton_album_detail, null, false, component);
    }

    /**
     * The cast assumes the view came from sf_skeleton_album_detail.
     */
    public static SfSkeletonAlbumDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SfSkeletonAlbumDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (SfSkeletonAlbumDetailBinding)bind(component, view, R.layout.sf_skeleton_album_detail);
    }
}
