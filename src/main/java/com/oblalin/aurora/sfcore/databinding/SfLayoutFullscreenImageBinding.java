/*
 * Declares the binding for the sf_layout_fullscreen_image layout, holding final references to
 * eleven of its views. These are an image display, a web view for video with a play button,
 * processing and retry panels with their texts, and a progress bar. The static inflate overloads
 * use the default component when none is given and load the layout through inflateInternal, with
 * or without a parent; bind wraps a view already inflated from the same layout. The concrete
 * subclass finds the views and passes them to the constructor, so callers use these fields instead
 * of looking views up by id.
 */
package com.oblalin.aurora.sfcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.views.AdvancedWebView;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.TouchImageView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class SfLayoutFullscreenImageBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayou;
    @NonNull
    public final TouchImageView imgDisplay;
    @NonNull
    public final View line;
    @NonNull
    public final RelativeLayout processingLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final CustomTextView_Regular retryButton;
    @NonNull
    public final RelativeLayout retryLayout;
    @NonNull
    public final CustomTextView_Regular retryMessage;
    @NonNull
    public final CustomTextView_Semibold videoProcessing;
    @NonNull
    public final AdvancedWebView videoView;
    @NonNull
    public final CircleImageView videoplayButton;

    /**
     * The parameters arrive in the declared field order, which differs from the layout's slot
     * order, so the subclass must pass each view in its matching position.
     */
    protected SfLayoutFullscreenImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayou
        , TouchImageView imgDisplay
        , View line
        , RelativeLayout processingLayout
        , ProgressBar progressBar
        , CustomTextView_Regular retryButton
        , RelativeLayout retryLayout
        , CustomTextView_Regular retryMessage
        , CustomTextView_Semibold videoProcessing
        , AdvancedWebView videoView
        , CircleImageView videoplayButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayou = frameLayou;
        this.imgDisplay = imgDisplay;
        this.line = line;
        this.processingLayout = processingLayout;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
        this.retryLayout = retryLayout;
        this.retryMessage = retryMessage;
        this.videoProcessing = videoProcessing;
        this.videoView = videoView;
        this.videoplayButton = videoplayButton;
    }

    @NonNull
    public static com.oblalin.aurora.sfcore.databinding.SfLayoutFullscreenImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static com.oblalin.aurora.sfcore.databinding.SfLayoutFullscreenImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static com.oblalin.aurora.sfcore.databinding.SfLayoutFullscreenImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (SfLayoutFullscreenImageBinding) inflateInternal(inflater, R.layout.sf_layout_fullscreen_image, null, false, component);
    }

    @NonNull
    @Deprecated
    public static com.oblalin.aurora.sfcore.databinding.SfLayoutFullscreenImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root, and the cast expects
        // this layout's binding class.
        return (SfLayoutFullscreenImageBinding) inflateInternal(inflater, R.layout.sf_layout_fullscreen_image, root, attachToRoot, component);
    }

    @NonNull
    public static com.oblalin.aurora.sfcore.databinding.SfLayoutFullscreenImageBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.oblalin.aurora.sfcore.databinding.SfLayoutFullscreenImageBinding bind(@NonNull
    View view, @Nullable Object component) {
        return (SfLayoutFullscreenImageBinding)bind(component, view, R.layout.sf_layout_fullscreen_image);
    }


}
