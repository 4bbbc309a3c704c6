/*
 * Shows a file's details (title, owner, type, size, edit time, version, location and description)
 * in a tab with pull-to-refresh. The constructor takes a starting Result and a FileRequest
 * callback. onCreateView binds every view and fills them through updateUI when a Result was given.
 * Pulling down asks the callback to request the file again. refresh stops the spinner and runs
 * updateUI again with the Result it receives. Each detail row is shown only when its value is
 * present and hidden otherwise; handleDescription controls the description block.
 */
package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.sfcore.Model.ContentDetails.File.Result;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import java.util.List;

public class FileDetailDetailTabFragment extends BaseFragment {

    PullRefreshLayout mRefreshLayout;
    /**
     * Callback that pull-to-refresh uses to reload the file. It is null when the no-argument
     * constructor is used, and then a pull only ends the spinner.
     */
    FileDetailFileTabFragment.FileRequest parentFragment;
    private LinearLayout llayoutOwner, llayoutType, llayoutSize, llayoutLocation, llayoutEdited;
    private LinearLayout llButtonMoreAbout, llayoutVersion, llGradeintTextsummery;
    private LinearLayout lLayoutFileName;
    private TextView tvOwner, tvType, tvSize, tvLocation, tveditedAt, tvFileName;
    private TextView textViewVersion, tvDescription;
    private ImageView seeMoreAbout;
    private TextView textViewAboutdetail;
    private FrameLayout aboutTextWithGradient;
    private LinearLayout llayoutAbout;
    private TextView tvLocationTag;
    /**
     * Site names joined with commas by handleLocation. It is a field and is only reassigned when
     * the site list is non-null, so an update whose site list is null keeps the earlier value.
     */
    private String location;
    /**
     * Holds only the Result passed to the constructor; refresh does not store the Result it
     * receives here.
     */
    private Result result;

    public FileDetailDetailTabFragment(FileDetailFileTabFragment.FileRequest parentFragment,
                                       Result result) {
        this.parentFragment = parentFragment;
        this.result = result;
    }

    /**
     * Leaves parentFragment and result null, so onCreateView fills nothing and refreshing cannot
     * reload.
     */
    public FileDetailDetailTabFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.file_detail_detail_tab, container, false);

        mRefreshLayout = (PullRefreshLayout) view.findViewById(R.id.activity_main_swipe_refresh_layout);

        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Asks the parent to reload only when online and a parent exists. Otherwise the
                // spinner is stopped here so it does not keep spinning.
                if (MyUtility.isConnected() && parentFragment != null)
                    parentFragment.requestFile(false);
                else {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.setEnabled(true);
                        mRefreshLayout.completeRefresh();
                    }
                }
            }

            @Override
            public void onRefreshDistance(int distance, float scale) {

            }
        });

        lLayoutFileName = (LinearLayout) view.findViewById(R.id.lLayoutFileName);
        TextView tvFileNameLabel = (TextView) view.findViewById(R.id.textViewTypeL);
        TextView tvSizeLabel = (TextView) view.findViewById(R.id.textViewSizeL);
        TextView tvEditedLabel = (TextView) view.findViewById(R.id.textViewEditedL);
        // Each label is the localized word with a colon appended, for example "Type:".
        tvFileNameLabel.setText(getString(R.string.common_type) + ":");
        tvSizeLabel.setText(getString(R.string.common_size) + ":");
        tvEditedLabel.setText(getString(R.string.common_edited) + ":");
        tvFileName = (TextView) view.findViewById(R.id.textViewFileName);

        TextView buttonMoreAbout = (TextView) view.findViewById(R.id.buttonMoreAbout);
        buttonMoreAbout.setTextColor(SharedPreferencesManager.getBrandColor());

        llayoutOwner = (LinearLayout) view.findViewById(R.id.llayoutOwner);
        tvOwner = (TextView) view.findViewById(R.id.textViewLocalOwnerT);

        tvLocationTag = (TextView) view.findViewById(R.id.textViewLocationL);

        llayoutType = (LinearLayout) view.findViewById(R.id.llayoutType);
        tvType = (TextView) view.findViewById(R.id.textViewType);

        llayoutSize = (LinearLayout) view.findViewById(R.id.llayoutSize);
        tvSize = (TextView) view.findViewById(R.id.textViewSize);

        llayoutLocation = (LinearLayout) view.findViewById(R.id.llayoutLocation);
        tvLocation = (TextView) view.findViewById(R.id.textViewLocation);

        llayoutEdited = (LinearLayout) view.findViewById(R.id.llayoutEdited);
        tveditedAt = (TextView) view.findViewById(R.id.textViewEdited);

        llayoutVersion = (LinearLayout) view.findViewById(R.id.llayoutVersion);
        textViewVersion = (TextView) view.findViewById(R.id.textViewVersion);

        seeMoreAbout = (ImageView) view.findViewById(R.id.seemore_img_about);
        textViewAboutdetail = (TextView) view.findViewById(R.id.textViewAboutdetail);
        llButtonMoreAbout = (LinearLayout) view.findViewById(R.id.buttonSeeMore_summery_linear);
        llGradeintTextsummery = (LinearLayout) view.findViewById(R.id.gradeint_textsummery);
        llayoutAbout = (LinearLayout) view.findViewById(R.id.llayoutAbout);
        aboutTextWithGradient = (FrameLayout) view.findViewById(R.id.textViewAboutdetail_lay);

        // With no starting Result the views keep their layout defaults until refresh supplies
        // data.
        if (result != null) {
            updateUI(result);
        }
        return view;
    }

    public void refresh(Result result) {
        // Returns early when the fragment is not attached, because updateUI calls getString and
        // getResources, which need an attached context.
        if (!isAdded())
            return;

        // Stops the spinner before the null check, so a refresh that brings no data still ends the
        // pull.
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnabled(true);
            mRefreshLayout.completeRefresh();
        }

        if (result != null) {
            updateUI(result);
        }
    }

    private void updateUI(Result result) {

        // The title row needs a non-null title; the case-insensitive compare with "" is only an
        // emptiness test.
        if (result.getTitle() != null && !result.getTitle().equalsIgnoreCase("")) {
            lLayoutFileName.setVisibility(View.VISIBLE);
            tvFileName.setText(result.getTitle());
        } else {
            lLayoutFileName.setVisibility(View.GONE);
        }

        if (result.getOwner() != null && result.getOwner().getName() != null && !result.getOwner().getName().equalsIgnoreCase("")) {
            llayoutOwner.setVisibility(View.VISIBLE);
            tvOwner.setText(result.getOwner().getName());
        } else
            llayoutOwner.setVisibility(View.GONE);

        //Type
        if (result.getType() != null && !result.getType().equalsIgnoreCase("")) {
            llayoutType.setVisibility(View.VISIBLE);
            tvType.setText(result.getType());
        } else
            llayoutType.setVisibility(View.GONE);


        //Size
        if (result.getSize() > 0) {
            // Reached only for a positive size; a size of zero or less hides the row.
            llayoutSize.setVisibility(View.VISIBLE);
            tvSize.setText("" + MyUtility.convertbytetoSizeFileDetail(result.getSize()));
        } else {
            llayoutSize.setVisibility(View.GONE);
        }
        if (result.getModifiedAt() != null && !result.getModifiedAt().equalsIgnoreCase("")) {
            llayoutEdited.setVisibility(View.VISIBLE);
            // The AM and PM strings come from the application instance and are passed to the date
            // formatter.
            tveditedAt.setText(MyUtility.fileDetailDate(result.getModifiedAt(), simpplr.getInstance().getString(R.string.am), simpplr.getInstance().getString(R.string.pm)));
        } else {
            llayoutEdited.setVisibility(View.GONE);
        }

        if (MyUtility.isValidString(result.getVersionNumber())) {
            llayoutVersion.setVisibility(View.VISIBLE);
            textViewVersion.setText(result.getVersionNumber());
        } else {
            llayoutVersion.setVisibility(View.GONE);
        }
        // The site string is rebuilt only when a site list is present.
        if (result.getListOfSite() != null) {
            location = handleLocation(result.getListOfSite());
        }
        // Resets the label to "Location:" on every update, because the site-names branch below
        // changes it to "Sites:".
        tvLocationTag.setText(getResources().getString(R.string.common_location) + ":");
        // Chosen in priority order: a valid siteId on Files_Detail_Activity shows the site-files
        // text; otherwise provider "googledrive" shows the Google Drive text; otherwise site names
        // are shown under the "Sites:" label. The last branch only sets the not-available text and
        // leaves the row's visibility as it was.
        if (MyUtility.isValidString(Files_Detail_Activity.siteId)) {
            llayoutLocation.setVisibility(View.VISIBLE);
            tvLocation.setText(getString(R.string.attachment_site_files));
        } else if (result.getProvider() != null && MyUtility.isValidString(result.getProvider()) && result.getProvider().equals("googledrive")) {
            llayoutLocation.setVisibility(View.VISIBLE);
            tvLocation.setText(getString(R.string.attachment_google_drive_files));
        } else if (location != null && MyUtility.isValidString(location)) {
            tvLocationTag.setText(getResources().getString(R.string.common_sites) + ":");
            llayoutLocation.setVisibility(View.VISIBLE);
            // Sites named "HR" and "Ops" give " HR, Ops,", which extractLocation turns into " HR,
            // Ops"; the leading space stays.
            tvLocation.setText(extractLocation(location));
        } else {
            tvLocation.setText(getResources().getString(R.string.filedetail_not_available));
        }

        handleDescription(result);
    }

    /**
     * Removes exactly one trailing comma. A null or empty string is returned unchanged, and a
     * string without a trailing comma is returned as it is.
     */
    private String extractLocation(String location) {
        if (location != null && location.length() > 0) {
            if (location.charAt(location.length() - 1) == ',') {
                location = location.substring(0, location.length() - 1);
                int len = location.length();
            }
        }
        return location;
    }

    private void handleDescription(Result result) {

        // Tints the see-more icon's background with the brand color, but only if the icon has a
        // background.
        if (seeMoreAbout.getBackground() != null) {
            seeMoreAbout.getBackground().setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_IN);
        }

        // A non-empty description is shown in the text frame, with the see-more button and
        // gradient hidden. The outer About block is shown even when textViewAboutdetail is null.
        if (result.getDescription() != null && !result.getDescription().toString().isEmpty()) {
            if (textViewAboutdetail != null) {
                textViewAboutdetail.setText(result.getDescription().toString());
                aboutTextWithGradient.setVisibility(View.VISIBLE);

                llButtonMoreAbout.setVisibility(View.GONE);

                llGradeintTextsummery.setVisibility(View.GONE);

            }
            llayoutAbout.setVisibility(View.VISIBLE);
        } else {
            // With no description the text is cleared and the whole About block is hidden.
            textViewAboutdetail.setText("");
            aboutTextWithGradient.setVisibility(View.GONE);
            llButtonMoreAbout.setVisibility(View.GONE);
            llayoutAbout.setVisibility(View.GONE);
        }
        // A new listener is set on every updateUI call and replaces the earlier one. A click
        // raises the line limit to 500 and hides the button and the gradient.
        llButtonMoreAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                textViewAboutdetail.setMaxLines(500);
                llButtonMoreAbout.setVisibility(View.GONE);
                llGradeintTextsummery.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Appends " name," for each site whose name passes isValidString, so the result always ends
     * with a comma when any name is added. A null or empty list gives an empty string.
     */
    private static String handleLocation(List<Result.FileSite> site) {
        StringBuilder mUserSiteString = new StringBuilder();
        if (site != null) {
            if (site.size() > 0) {
                for (Result.FileSite mSite : site) {
                    if (MyUtility.isValidString(mSite.getName())) {
                        mUserSiteString.append(" " + mSite.getName() + ",");
                    }
                }
            }
        }
        return mUserSiteString.toString();
    }

}
