/*
 * Declares the views of the skeleton_site_grids layout as public final fields and holds a nullable
 * SiteListViewModel variable whose setter a subclass provides. A subclass hands each view to the
 * constructor by position, and the constructor copies it into the field of the same name. Each
 * static inflate and bind overload either supplies DataBindingUtil's default component or passes
 * the caller's component on. The overloads end in ViewDataBinding.inflateInternal or bind with
 * R.layout.skeleton_site_grids, which builds the concrete binding.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;

/**
 * Binding for R.layout.skeleton_site_grids, the loading skeleton of the site grid.
 */
public abstract class SkeletonSiteGridsBinding extends ViewDataBinding {
  /**
   * SkeletonSiteGridsBindingImpl passes null for gridRow1 to gridRow4, so code using that binding
   * gets null here.
   */
  @NonNull
  public final android.view.View gridRow1;

  @NonNull
  public final android.view.View gridRow2;

  @NonNull
  public final android.view.View gridRow3;

  @NonNull
  public final android.view.View gridRow4;

  /**
   * halfImage, halfImage1 and halfImage11 come from the ids of the same names (slots 20, 34 and 48
   * in SkeletonSiteGridsBindingImpl).
   */
  @NonNull
  public final com.oblalin.aurora.sfcore.utils.AspectRatioImageView halfImage;

  @NonNull
  public final com.oblalin.aurora.sfcore.utils.AspectRatioImageView halfImage1;

  @NonNull
  public final com.oblalin.aurora.sfcore.utils.AspectRatioImageView halfImage11;

  /**
   * There are eighteen image placeholders, image1 to image611. SkeletonSiteGridsBindingImpl finds
   * each by its own id, for example image1 in slot 8, image11 in slot 22 and image111 in slot 36.
   */
  @NonNull
  public final com.oblalin.aurora.sfcore.utils.AspectRatioImageView image1;

  @NonNull
  public final com.oblalin.aurora.sfcore.utils.AspectRatioImageView image11;

  @NonNull
  public final com.oblalin.aurora.sfcore.utils.AspectRatioImageView image111;

  @NonNull
  public final com.oblalin.aurora.sfcore.utils.AspectRatioImageView image2;

  @NonNull
  public final com.oblalin.aurora.sfcore.utils.AspectRatioImageView image21;

  @NonNull
  public final com.oblalin.aurora.sfcore.utils.AspectRatioImageView image211;

  @NonNull
  public final com.oblalin.aurora.sfcore.utils.AspectRatioImageView image3;

  @NonNull
  public final com.oblalin.aurora.sfcore.utils.AspectRatioImageView image31;

  @NonNull
  public final com.oblalin.aurora.sfcore.utils.AspectRatioImageView image311;

  @NonNull
  public final com.oblalin.aurora.sfcore.utils.AspectRatioImageView image4;

  @NonNull
  public final com.oblalin.aurora.sfcore.utils.AspectRatioImageView image41;

  @NonNull
  public final com.oblalin.aurora.sfcore.utils.AspectRatioImageView image411;

  @NonNull
  public final com.oblalin.aurora.sfcore.utils.AspectRatioImageView image5;

  @NonNull
  public final com.oblalin.aurora.sfcore.utils.AspectRatioImageView image51;

  @NonNull
  public final com.oblalin.aurora.sfcore.utils.AspectRatioImageView image511;

  @NonNull
  public final com.oblalin.aurora.sfcore.utils.AspectRatioImageView image6;

  @NonNull
  public final com.oblalin.aurora.sfcore.utils.AspectRatioImageView image61;

  @NonNull
  public final com.oblalin.aurora.sfcore.utils.AspectRatioImageView image611;

  /**
   * SkeletonSiteGridsBindingImpl passes null for all seven imageRow fields.
   */
  @NonNull
  public final android.view.View imageRow1;

  @NonNull
  public final android.view.View imageRow2;

  @NonNull
  public final android.view.View imageRow3;

  @NonNull
  public final android.view.View imageRow4;

  @NonNull
  public final android.view.View imageRow5;

  @NonNull
  public final android.view.View imageRow6;

  @NonNull
  public final android.view.View imageRow7;

  /**
   * There are eighteen line views, each found by its own id. In SkeletonSiteGridsBindingImpl each
   * sits in the slot right after its image, for example line1 in slot 9, after image1 in slot 8.
   */
  @NonNull
  public final android.view.View line1;

  @NonNull
  public final android.view.View line11;

  @NonNull
  public final android.view.View line111;

  @NonNull
  public final android.view.View line2;

  @NonNull
  public final android.view.View line21;

  @NonNull
  public final android.view.View line211;

  @NonNull
  public final android.view.View line3;

  @NonNull
  public final android.view.View line31;

  @NonNull
  public final android.view.View line311;

  @NonNull
  public final android.view.View line4;

  @NonNull
  public final android.view.View line41;

  @NonNull
  public final android.view.View line411;

  @NonNull
  public final android.view.View line5;

  @NonNull
  public final android.view.View line51;

  @NonNull
  public final android.view.View line511;

  @NonNull
  public final android.view.View line6;

  @NonNull
  public final android.view.View line61;

  @NonNull
  public final android.view.View line611;

  /**
   * The three linehalf views follow their halfImage slots: 21, 35 and 49.
   */
  @NonNull
  public final android.view.View linehalf;

  @NonNull
  public final android.view.View linehalf1;

  @NonNull
  public final android.view.View linehalf11;

  /**
   * lmainLayout is found by id in slot 7 of SkeletonSiteGridsBindingImpl.
   */
  @NonNull
  public final android.widget.LinearLayout lmainLayout;

  /**
   * In SkeletonSiteGridsBindingImpl this is the root view, bindings[0], and its visibility follows
   * the hideSkeletonLayout LiveData.
   */
  @NonNull
  public final com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout skeletonLayout;

  /**
   * SkeletonSiteGridsBindingImpl passes null for tile1 to tile5.
   */
  @NonNull
  public final android.view.View tile1;

  @NonNull
  public final android.view.View tile2;

  @NonNull
  public final android.view.View tile3;

  @NonNull
  public final android.view.View tile4;

  @NonNull
  public final android.view.View tile5;

  /**
   * This is written only by a subclass's setSiteSkeleton and returned by getSiteSkeleton. It stays
   * null until a model is set.
   */
  @Nullable
  protected com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListViewModel mSiteSkeleton;

  /**
   * The parameters are positional. Many share the type View or AspectRatioImageView, so a swapped
   * argument still compiles but fills the wrong field, and a subclass must pass them in exactly
   * this order.
   */
  protected SkeletonSiteGridsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View gridRow1,
      android.view.View gridRow2,
      android.view.View gridRow3,
      android.view.View gridRow4,
      com.oblalin.aurora.sfcore.utils.AspectRatioImageView halfImage,
      com.oblalin.aurora.sfcore.utils.AspectRatioImageView halfImage1,
      com.oblalin.aurora.sfcore.utils.AspectRatioImageView halfImage11,
      com.oblalin.aurora.sfcore.utils.AspectRatioImageView image1,
      com.oblalin.aurora.sfcore.utils.AspectRatioImageView image11,
      com.oblalin.aurora.sfcore.utils.AspectRatioImageView image111,
      com.oblalin.aurora.sfcore.utils.AspectRatioImageView image2,
      com.oblalin.aurora.sfcore.utils.AspectRatioImageView image21,
      com.oblalin.aurora.sfcore.utils.AspectRatioImageView image211,
      com.oblalin.aurora.sfcore.utils.AspectRatioImageView image3,
      com.oblalin.aurora.sfcore.utils.AspectRatioImageView image31,
      com.oblalin.aurora.sfcore.utils.AspectRatioImageView image311,
      com.oblalin.aurora.sfcore.utils.AspectRatioImageView image4,
      com.oblalin.aurora.sfcore.utils.AspectRatioImageView image41,
      com.oblalin.aurora.sfcore.utils.AspectRatioImageView image411,
      com.oblalin.aurora.sfcore.utils.AspectRatioImageView image5,
      com.oblalin.aurora.sfcore.utils.AspectRatioImageView image51,
      com.oblalin.aurora.sfcore.utils.AspectRatioImageView image511,
      com.oblalin.aurora.sfcore.utils.AspectRatioImageView image6,
      com.oblalin.aurora.sfcore.utils.AspectRatioImageView image61,
      com.oblalin.aurora.sfcore.utils.AspectRatioImageView image611,
      android.view.View imageRow1,
      android.view.View imageRow2,
      android.view.View imageRow3,
      android.view.View imageRow4,
      android.view.View imageRow5,
      android.view.View imageRow6,
      android.view.View imageRow7,
      android.view.View line1,
      android.view.View line11,
      android.view.View line111,
      android.view.View line2,
      android.view.View line21,
      android.view.View line211,
      android.view.View line3,
      android.view.View line31,
      android.view.View line311,
      android.view.View line4,
      android.view.View line41,
      android.view.View line411,
      android.view.View line5,
      android.view.View line51,
      android.view.View line511,
      android.view.View line6,
      android.view.View line61,
      android.view.View line611,
      android.view.View linehalf,
      android.view.View linehalf1,
      android.view.View linehalf11,
      android.widget.LinearLayout lmainLayout,
      com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout skeletonLayout,
      android.view.View tile1,
      android.view.View tile2,
      android.view.View tile3,
      android.view.View tile4,
      android.view.View tile5) {
    // _localFieldCount sizes the table of observed fields. SkeletonSiteGridsBindingImpl passes 3,
    // one for each LiveData it registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.gridRow1 = gridRow1;
    this.gridRow2 = gridRow2;
    this.gridRow3 = gridRow3;
    this.gridRow4 = gridRow4;
    this.halfImage = halfImage;
    this.halfImage1 = halfImage1;
    this.halfImage11 = halfImage11;
    this.image1 = image1;
    this.image11 = image11;
    this.image111 = image111;
    this.image2 = image2;
    this.image21 = image21;
    this.image211 = image211;
    this.image3 = image3;
    this.image31 = image31;
    this.image311 = image311;
    this.image4 = image4;
    this.image41 = image41;
    this.image411 = image411;
    this.image5 = image5;
    this.image51 = image51;
    this.image511 = image511;
    this.image6 = image6;
    this.image61 = image61;
    this.image611 = image611;
    this.imageRow1 = imageRow1;
    this.imageRow2 = imageRow2;
    this.imageRow3 = imageRow3;
    this.imageRow4 = imageRow4;
    this.imageRow5 = imageRow5;
    this.imageRow6 = imageRow6;
    this.imageRow7 = imageRow7;
    this.line1 = line1;
    this.line11 = line11;
    this.line111 = line111;
    this.line2 = line2;
    this.line21 = line21;
    this.line211 = line211;
    this.line3 = line3;
    this.line31 = line31;
    this.line311 = line311;
    this.line4 = line4;
    this.line41 = line41;
    this.line411 = line411;
    this.line5 = line5;
    this.line51 = line51;
    this.line511 = line511;
    this.line6 = line6;
    this.line61 = line61;
    this.line611 = line611;
    this.linehalf = linehalf;
    this.linehalf1 = linehalf1;
    this.linehalf11 = linehalf11;
    this.lmainLayout = lmainLayout;
    this.skeletonLayout = skeletonLayout;
    this.tile1 = tile1;
    this.tile2 = tile2;
    this.tile3 = tile3;
    this.tile4 = tile4;
    this.tile5 = tile5;
  }

  /**
   * The subclass stores the model, marks every dependent value dirty and requests a rebind.
   */
  public abstract void setSiteSkeleton(@Nullable com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListViewModel siteSkeleton);

  @Nullable
  public com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListViewModel getSiteSkeleton() {
    return mSiteSkeleton;
  }

  /**
   * Uses the default component, so callers without a custom binding component can use this
   * overload.
   */
  @NonNull
  public static SkeletonSiteGridsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkeletonSiteGridsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates skeleton_site_grids into root, attaching it only when attachToRoot
    // is true, and returns the binding created for that layout.
    return ViewDataBinding.<SkeletonSiteGridsBinding>inflateInternal(inflater, R.layout.skeleton_site_grids, root, attachToRoot, component);
  }

  @NonNull
  public static SkeletonSiteGridsBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the overload that inflates without a parent, so the new root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkeletonSiteGridsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the layout parameters of the root are not
    // generated from a container.
    return ViewDataBinding.<SkeletonSiteGridsBinding>inflateInternal(inflater, R.layout.skeleton_site_grids, null, false, component);
  }

  /**
   * The view must be the root of an inflated skeleton_site_grids layout, or the cast in the
   * overload below fails.
   */
  public static SkeletonSiteGridsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkeletonSiteGridsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding looked up for this layout id is the one created for
    // skeleton_site_grids.
    return (SkeletonSiteGridsBinding)bind(component, view, R.layout.skeleton_site_grids);
  }
}
