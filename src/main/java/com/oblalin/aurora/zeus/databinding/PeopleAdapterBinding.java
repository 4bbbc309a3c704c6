/*
 * Gives typed access to the twelve views of the people_adapter layout, which binds no variables,
 * so the binding serves only as a set of view references. The static inflate overloads inflate
 * that layout, and bind attaches to a view already inflated from it. The forms without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and hand off to the forms that call into
 * ViewDataBinding. The constructor stores every view once in public final fields, and
 * PeopleAdapterBindingImpl supplies them.
 */
package com.oblalin.aurora.zeus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class PeopleAdapterBinding extends ViewDataBinding {

        public final ImageView imageViewFavourite;

        /**
         * Typed as a plain View, so only View methods such as setVisibility are available without
         * a cast.
         */
        public final View lastline;

        public final ImageView managerProfilePicBackPlaceholder;

        public final RelativeLayout managerProfilePicLayout;

        public final LinearLayout parentLayoutTopc;

        public final CustomTextView_Regular peopleDesignation;

        /**
         * The top view of the layout, the same object that getRoot() returns.
         */
        public final LinearLayout peopleLayout;

        public final CustomTextView_Regular peopleLocation;

        public final CircleImageView peopleProfilePic;

        public final RelativeLayout rLayoutFavorite;

        public final CustomTextView_Regular textViewPeopleTag;

        public final CustomTextView_Semibold textViewPeopleTitle;

        /**
         * The views arrive positionally, so this parameter order must stay in step with the casts
         * in PeopleAdapterBindingImpl.
         */
        protected PeopleAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount
                                                , ImageView imageViewFavourite
                                                , View lastline
                                                , ImageView managerProfilePicBackPlaceholder
                                                , RelativeLayout managerProfilePicLayout
                                                , LinearLayout parentLayoutTopc
                                                , CustomTextView_Regular peopleDesignation
                                                , LinearLayout peopleLayout
                                                , CustomTextView_Regular peopleLocation
                                                , CircleImageView peopleProfilePic
                                                , RelativeLayout rLayoutFavorite
                                                , CustomTextView_Regular textViewPeopleTag
                                                , CustomTextView_Semibold textViewPeopleTitle
        ) {
                super(_bindingComponent, _root, _localFieldCount);
                this.imageViewFavourite = imageViewFavourite;
                this.lastline = lastline;
                this.managerProfilePicBackPlaceholder = managerProfilePicBackPlaceholder;
                this.managerProfilePicLayout = managerProfilePicLayout;
                this.parentLayoutTopc = parentLayoutTopc;
                this.peopleDesignation = peopleDesignation;
                this.peopleLayout = peopleLayout;
                this.peopleLocation = peopleLocation;
                this.peopleProfilePic = peopleProfilePic;
                this.rLayoutFavorite = rLayoutFavorite;
                this.textViewPeopleTag = textViewPeopleTag;
                this.textViewPeopleTitle = textViewPeopleTitle;
        }

        /**
         * This will be used to inflate the Data Binding
         * @param inflater
         * @return Inflated DataBinding
         */
        @NonNull
        public static PeopleAdapterBinding inflate(@NonNull LayoutInflater
                        inflater) {
                // Inflates without a parent and without attaching. To get layout params from a
                // parent, use the three-argument form with that parent and false.
                return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }

        @NonNull
        public static PeopleAdapterBinding inflate(@NonNull LayoutInflater inflater
                , @Nullable ViewGroup root, boolean attachToRoot) {
                // Uses the default component; with attachToRoot true, the inflated view is added
                // to root right away.
                return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }

        @Deprecated
        public static PeopleAdapterBinding inflate(@NonNull LayoutInflater
                                                                    inflater, @Nullable ViewGroup root, boolean
                                                                    attachToRoot, @Nullable Object component) {
                // inflateInternal inflates R.layout.people_adapter and returns the binding created
                // for it.
                return ViewDataBinding.<PeopleAdapterBinding>inflateInternal(inflater,
                        R.layout.people_adapter, root, attachToRoot, component);
        }

        @NonNull
        @Deprecated
        public static PeopleAdapterBinding inflate(@NonNull LayoutInflater
                        inflater, @Nullable Object component) {
                // A null root and false give the same behaviour as the one-argument inflate, which
                // delegates here.
                return ViewDataBinding.<PeopleAdapterBinding>inflateInternal(inflater,
                        R.layout.people_adapter, null, false, component);
        }

        public static PeopleAdapterBinding bind(@NonNull View view) {

                // For a view already inflated from people_adapter.
                return bind(view, DataBindingUtil.getDefaultComponent());
        }

        @Deprecated
        public static PeopleAdapterBinding bind(@NonNull View view,
                                                         @Nullable Object component) {
                // The cast narrows the general ViewDataBinding that bind returns, so the view must
                // come from people_adapter.
                return (PeopleAdapterBinding)bind(component, view, R.layout.people_adapter);
        }

}
