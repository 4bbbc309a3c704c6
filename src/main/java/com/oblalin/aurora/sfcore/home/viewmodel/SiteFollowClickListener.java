package com.oblalin.aurora.sfcore.home.viewmodel;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.oblalin.aurora.sfcore.Model.Sites.SiteDashBoard.SiteAbout.SiteResultData;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Every value is fixed when the listener is built, so a view rebound to other site data needs a
 * new listener.
 */
public final class SiteFollowClickListener implements View.OnClickListener {

    public final BottomSheetDialog owner;
    public final TextView connectOrPending;
    public final Context context;
    public final SiteResultData siteListingData;
    public final SiteFollowMemberViewmodel viewModel;
    public final String role;
    public final TextView txtMembersCount;
    public final TextView txtMemberLogo;

    public SiteFollowClickListener(BottomSheetDialog owner, TextView connectOrPending,
                         Context context, SiteResultData siteListingData,
                         SiteFollowMemberViewmodel viewModel, String role,
                                   TextView txtMembersCount, TextView txtMemberLogo) {
      this.owner = owner;
      this.connectOrPending = connectOrPending;
      this.context = context;
      this.siteListingData = siteListingData;
      this.viewModel = viewModel;
      this.role = role;
      this.txtMembersCount = txtMembersCount;
      this.txtMemberLogo = txtMemberLogo;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view goes last, after the values captured at construction.
        SiteFollowMemberViewmodel.handleFollowClick(owner,
                connectOrPending, context, siteListingData,
                viewModel, role, txtMembersCount, txtMemberLogo,
                view);
    }
}
