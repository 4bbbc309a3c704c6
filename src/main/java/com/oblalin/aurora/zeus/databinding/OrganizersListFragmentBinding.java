/*
 * Gives typed access to the views of the organizers_list_fragment layout and holds the
 * OrganizersViewModel bound to it. Callers get an instance from one of the static inflate
 * overloads, which inflate that layout, or from bind, which attaches to a view already inflated
 * from it. The overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * on to the forms that call into ViewDataBinding. The constructor stores the view references once.
 * OrganizersListFragmentBindingImpl implements setOrganziersViewModel, which fills
 * mOrganziersViewModel and schedules the UI update that getOrganziersViewModel callers later
 * observe.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.content_detail.page.viewmodel.OrganizersViewModel;
import com.oblalin.aurora.zeus.views.CustomRecyclerView;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class OrganizersListFragmentBinding extends ViewDataBinding {

        /**
         * Like every view field below, this is public and final: the constructor assigns it once
         * from the inflated hierarchy, so callers use it in place of findViewById and it cannot be
         * reassigned.
         */
        public final PullRefreshLayout activityMainSwipeRefreshLayoutOrganizers;

        public final RelativeLayout backbuttonAction;

        public final ImageView imageViewRefresh;
        public final CustomTextView_Semibold noresultstextview;

        public final CustomTextView_Regular noresultstextviewText;

        public final ProgressBar progressBarTopDetail;

        public final RelativeLayout rLayoutNodataAvailable;

        public final CustomRecyclerView recyclerView;

        public final TextView textviewHeader;

        public final Toolbar toolbar;

        public final RelativeLayout topBarLayoutsection1;

        @Bindable
        protected OrganizersViewModel mOrganziersViewModel;

        /**
         * _localFieldCount tells ViewDataBinding how many observable values the subclass watches.
         * The view arguments are positional and must follow the order in which the subclass casts
         * them out of its bindings array.
         */
        protected OrganizersListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
                                                , PullRefreshLayout activityMainSwipeRefreshLayoutOrganizers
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
                this.activityMainSwipeRefreshLayoutOrganizers = activityMainSwipeRefreshLayoutOrganizers;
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
         * Abstract so that the subclass can also mark its state dirty and schedule a rebind when
         * the model changes, rather than only storing it.
         */
        public abstract void setOrganziersViewModel(OrganizersViewModel organziersViewModel);

        public OrganizersViewModel getOrganziersViewModel() {
        return mOrganziersViewModel;
        }

        /**
         * This will be used to inflate the Data Binding
         * @param inflater
         * @return Inflated DataBinding
         */
        @NonNull
        public static OrganizersListFragmentBinding inflate(@NonNull LayoutInflater
                        inflater) {
                // Delegates to the two-argument overload, which inflates with a null parent and
                // does not attach, so the caller must add getRoot() to a container itself.
                return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }

        @NonNull
        public static OrganizersListFragmentBinding inflate(@NonNull LayoutInflater inflater
                , @Nullable ViewGroup root, boolean attachToRoot) {
                return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }

        @Deprecated
        public static OrganizersListFragmentBinding inflate(@NonNull LayoutInflater
                                                                    inflater, @Nullable ViewGroup root, boolean
                                                                    attachToRoot, @Nullable Object component) {
                // inflateInternal inflates R.layout.organizers_list_fragment and returns its
                // binding. With a non-null root and attachToRoot false, root only supplies layout
                // params for the inflated top view.
                return ViewDataBinding.<OrganizersListFragmentBinding>inflateInternal(inflater,
                        R.layout.organizers_list_fragment, root, attachToRoot, component);
        }

        @NonNull
        @Deprecated
        public static OrganizersListFragmentBinding inflate(@NonNull LayoutInflater
                        inflater, @Nullable Object component) {
                // With a null parent, LayoutInflater ignores the layout_ attributes on the
                // layout's top element, because there is no parent to build its layout params
                // from.
                return ViewDataBinding.<OrganizersListFragmentBinding>inflateInternal(inflater,
                        R.layout.organizers_list_fragment, null, false, component);
        }

        public static OrganizersListFragmentBinding bind(@NonNull View view) {

                // For a view already inflated from this layout; it uses the default component.
                return bind(view, DataBindingUtil.getDefaultComponent());
        }

        @Deprecated
        public static OrganizersListFragmentBinding bind(@NonNull View view,
                                                         @Nullable Object component) {
                // ViewDataBinding.bind returns the general type, so the view must come from
                // organizers_list_fragment for this cast to hold.
                return (OrganizersListFragmentBinding)bind(component, view, R.layout.organizers_list_fragment);
        }

}
