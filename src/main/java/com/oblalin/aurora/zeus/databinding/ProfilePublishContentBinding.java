/*
 * Gives typed access to the eleven views of the profile_publish_content layout. The layout has no
 * binding variables, so this binding never changes those views on its own. The static inflate
 * overloads inflate that layout, and bind attaches to a view already inflated from it. The forms
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the forms that call
 * ViewDataBinding. The constructor fills every field once, and ProfilePublishContentBindingImpl
 * provides the views.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.views.CustomRecyclerView;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class ProfilePublishContentBinding extends ViewDataBinding {

        /**
         * Like the other view fields, this is final and assigned only in the constructor.
         */
        public final PullRefreshLayout activityMainSwipeRefreshLayout;

        public final RelativeLayout backbuttonAction;

        public final ImageView imageViewRefresh;

        public final CustomTextView_Semibold noresultstextview;

        public final CustomTextView_Regular noresultstextviewText;

        /**
         * Unlike the field of the same name in OrganizersListFragmentBinding, this progress bar
         * has no expression, so nothing in this binding sets its visibility.
         */
        public final ProgressBar progressBarTopDetail;

        public final RelativeLayout rLayoutNodataAvailable;

        public final CustomRecyclerView recyclerView;

        public final TextView textviewHeader;

        public final Toolbar toolbar;

        public final RelativeLayout topBarLayoutsection1;

        /**
         * The view parameters are positional and must stay in the order of the casts in
         * ProfilePublishContentBindingImpl, which passes 0 for _localFieldCount.
         */
        protected ProfilePublishContentBinding(Object _bindingComponent, View _root, int _localFieldCount
                                                , PullRefreshLayout activityMainSwipeRefreshLayout
                                                , RelativeLayout backbuttonAction
                                                , ImageView imageViewRefresh
                                                , CustomTextView_Semibold noresultstextview
                                                , CustomTextView_Regular noresultstextviewText
                                                , ProgressBar progressBarTopDetail
                                                , RelativeLayout rLayoutNodataAvailable
                                                , CustomRecyclerView recyclerView
                                                , TextView textviewHeader
                                                , Toolbar toolbar
                                                , RelativeLayout topBarLayoutsection1
        ) {
                super(_bindingComponent, _root, _localFieldCount);
                this.activityMainSwipeRefreshLayout = activityMainSwipeRefreshLayout;
                this.backbuttonAction = backbuttonAction;
                this.imageViewRefresh = imageViewRefresh;
                this.noresultstextview = noresultstextview;
                this.noresultstextviewText = noresultstextviewText;
                this.progressBarTopDetail = progressBarTopDetail;
                this.rLayoutNodataAvailable = rLayoutNodataAvailable;
                this.recyclerView = recyclerView;
                this.textviewHeader = textviewHeader;
                this.toolbar = toolbar;
                this.topBarLayoutsection1 = topBarLayoutsection1;
        }

        /**
         * This will be used to inflate the Data Binding
         * @param inflater
         * @return Inflated DataBinding
         */
        @NonNull
        public static ProfilePublishContentBinding inflate(@NonNull LayoutInflater
                        inflater) {
                // Delegates with the default component to the overload that uses a null parent and
                // does not attach, so the caller adds getRoot() to a container.
                return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }

        @NonNull
        public static ProfilePublishContentBinding inflate(@NonNull LayoutInflater inflater
                , @Nullable ViewGroup root, boolean attachToRoot) {
                // With attachToRoot true, the inflated view is added to root at once; with false,
                // root only supplies layout params.
                return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }

        @Deprecated
        public static ProfilePublishContentBinding inflate(@NonNull LayoutInflater
                                                                    inflater, @Nullable ViewGroup root, boolean
                                                                    attachToRoot, @Nullable Object component) {
                // inflateInternal inflates R.layout.profile_publish_content and returns the
                // binding created for it.
                return ViewDataBinding.<ProfilePublishContentBinding>inflateInternal(inflater,
                        R.layout.profile_publish_content, root, attachToRoot, component);
        }

        @NonNull
        @Deprecated
        public static ProfilePublishContentBinding inflate(@NonNull LayoutInflater
                        inflater, @Nullable Object component) {
                // A null parent means the layout_ attributes on the layout's top element are
                // ignored.
                return ViewDataBinding.<ProfilePublishContentBinding>inflateInternal(inflater,
                        R.layout.profile_publish_content, null, false, component);
        }

        public static ProfilePublishContentBinding bind(@NonNull View view) {

                // For a view already inflated from profile_publish_content, using the default
                // component.
                return bind(view, DataBindingUtil.getDefaultComponent());
        }

        @Deprecated
        public static ProfilePublishContentBinding bind(@NonNull View view,
                                                         @Nullable Object component) {
                // The cast narrows the general ViewDataBinding that bind returns, so the view must
                // come from profile_publish_content.
                return (ProfilePublishContentBinding)bind(component, view, R.layout.profile_publish_content);
        }

}
