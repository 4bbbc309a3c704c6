/*
 * Shows the detail tab for one file, built from a parent that can re-request the file, a Result
 * model and a storage provider name. onCreateView inflates the layout and binds every view field,
 * and only then calls updateUI, which fills each labelled row, then handleDescription for the
 * summary header and OpenInFileView for the external-open button. Pull-to-refresh asks the parent
 * to request the file again, and the parent is expected to answer through refresh, which stores
 * the new Result and redraws. When the file is editable, updateUI prepares an edit fragment that
 * calls back into editedFileDetails. An event-bus subscription made in onViewCreated copies edited
 * title, description and language code into the stored Result.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.Model.ContentDetails.File.Result;
import com.oblalin.aurora.sfcore.Model.ContentDetails.File.VideoFileLanguages;
import com.oblalin.aurora.sfcore.NetworkActivity;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.event.UpdateFileEditBus;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.model.FileEditModel;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.LoadingExtentionKt;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

public class FileDetailDetailTabFragment extends BaseFragment implements FileDetailsEditInterface {

    /**
     * Holds the edit-bus subscription made in onViewCreated; it is disposed in onDestroy.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    PullRefreshLayout mRefreshLayout;
    /**
     * Callback used by pull-to-refresh to request the file again; null when built by the
     * no-argument constructor, in which case a pull only stops the spinner.
     */
    FileDetailFileTabFragment.FileRequest parentFragment;
    private LinearLayout lLayoutFileName;
    private TextView tvFileName;
    private LinearLayout llayoutAbout, llayoutOwner, llayoutType, llayoutSize,llayoutLanguage, llayoutLocation, llayoutEdited, llayoutVersion;
    private TextView tvOwner, tvType, tvSize, tvLanguage, tvLocation,tvLocationTag, tveditedAt, tvVersion, tvDescription,tvEdit;
    private ImageView seeMoreAbout, imageFileIcon;
    private TextView textViewAboutdetail,textViewOpenWith,textViewTitlText,textViewFileSize, fileExtension;
    private LinearLayout llButtonMoreAbout, llGradeintTextsummery,openInExternalSystem;
    /**
     * Provider name matched in OpenInFileView; null hides the external-open block entirely.
     */
    private String provider;
    private FrameLayout aboutTextWithGradient;

    /**
     * The model every draw reads from; replaced by refresh and changed in place by the edit-bus
     * subscription.
     */
    private Result result;

    /**
     * Values are kept only in fields, not in an arguments Bundle, so an instance the framework
     * recreates through the no-argument constructor starts with null parent, result and provider.
     */
    public FileDetailDetailTabFragment(FileDetailFileTabFragment.FileRequest parentFragment, com.oblalin.aurora.sfcore.Model.ContentDetails.File.Result result,String provider) {
        this.parentFragment = parentFragment;
        this.result = result;
        this.provider = provider;
    }


    /**
     * Chooses label text and icon by provider: the isGoogleDrive check runs first, then box,
     * dropbox, sharepoint and onedrive are compared ignoring case, so "DropBox" takes the dropbox
     * branch. Any other non-null name hides the block, yet the styling and click listener below
     * are still applied.
     */
    private void OpenInFileView(){

        if(provider==null){
            openInExternalSystem.setVisibility(View.GONE);
        }else{
            openInExternalSystem.setVisibility(View.VISIBLE);
            if(MyUtility.isGoogleDrive(provider)){
                textViewOpenWith.setText(getResources().getString(R.string.open_in_external_provider, getResources().getString(R.string.globalsearch_gdrive)));
                imageFileIcon.setBackgroundResource(R.drawable.gdrive);
            }else if(provider.equalsIgnoreCase("box")){
                textViewOpenWith.setText(getResources().getString(R.string.open_in_external_provider, getResources().getString(R.string.globalsearch_box)));
                imageFileIcon.setBackgroundResource(R.drawable.box);
            }else if(provider.equalsIgnoreCase("dropbox")){
                textViewOpenWith.setText(getResources().getString(R.string.open_in_external_provider, getResources().getString(R.string.globalsearch_dropbox)));
                imageFileIcon.setBackgroundResource(R.drawable.dropbox);
            }else if(provider.equalsIgnoreCase("sharepoint")){
                textViewOpenWith.setText(getResources().getString(R.string.open_in_external_provider, getResources().getString(R.string.globalsearch_sharepoint)));
                imageFileIcon.setBackgroundResource(R.drawable.sharepoint);
            }else if(provider.equalsIgnoreCase("onedrive")){
                textViewOpenWith.setText(getResources().getString(R.string.open_in_external_provider, getResources().getString(R.string.globalsearch_onedrive)));
                imageFileIcon.setBackgroundResource(R.drawable.onedrive);
            }else{
                openInExternalSystem.setVisibility(View.GONE);
            }
        }
        // Builds an outlined button background: a brand-coloured stroke of 1dp and a 4dp corner
        // radius, both converted to pixels for the current screen density.
        GradientDrawable gd = new GradientDrawable();
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        int cornerPixel = MyUtility.convertDpToPixel((float) 4.0,getContext());
        int stokPixel = MyUtility.convertDpToPixel((float) 1.0,getContext());
        gd.setStroke(stokPixel,SharedPreferencesManager.getBrandColor());
        // The array holds an x and y radius for each of the four corners, so eight equal values
        // give uniform rounding.
        gd.setCornerRadii(new float[]{cornerPixel,cornerPixel,cornerPixel,cornerPixel,cornerPixel,cornerPixel,cornerPixel,cornerPixel});
        gd.setShape(GradientDrawable.RECTANGLE);
        textViewOpenWith.setBackground(gd);
        textViewOpenWith.setTextColor(SharedPreferencesManager.getBrandColor());
        textViewOpenWith.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Connectivity is checked at tap time, not when the button is drawn, so a tap
                // after going offline shows the error path.
                if (MyUtility.isConnected()) {
                    // With no result or no external link the tap does nothing.
                    if (result != null && result.getExternalLink() != null) {
                        String url = result.getExternalLink();
                        try {

                            // First try wraps the raw link in a custom-scheme URI; when no
                            // installed app handles that scheme, startActivity throws
                            // ActivityNotFoundException and the catch below retries with the plain
                            // link.
                            Uri webpage = Uri.parse("googlechrome://navigate?url=" + url);
                            Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(webIntent);


                        } catch (android.content.ActivityNotFoundException ex) {

                            // Chrome is not available, fall back to any app that can open the link
                            Uri webpage = Uri.parse(url);
                            Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Querying for a matching activity first keeps the fallback from
                            // throwing a second ActivityNotFoundException; with no handler the tap
                            // silently does nothing.
                            if (getActivity().getPackageManager().queryIntentActivities(webIntent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                                startActivity(webIntent);
                            }

                        }
                    }

                } else {
                    // The offline error is shown only when the host is a NetworkActivity; any
                    // other host gets no feedback.
                    if (getActivity() instanceof NetworkActivity) {
                        ((NetworkActivity) getActivity()).showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
                    }
                }


            }
        });
    }

    /**
     * Linear search for the first entry whose id equals languageId, returning its localized name;
     * a null or unmatched languageId yields "", which updateUI treats as the signal to hide the
     * language row.
     */
    private String getLanguageString(List<VideoFileLanguages> languages, String languageId){
        for(int i = 0; i< languages.size(); i++){
            if(languages.get(i).getId().equals(languageId)){
               return  LoadingExtentionKt.getvideoLanguage(languages.get(i).getLanguage(),this.getResources(),getActivity().getPackageName());
            }
        }
        return  "";
    }

    /**
     * Fills the summary header above the rows: the about text, the title, the size and the
     * extension badge.
     */
    private void handleDescription(final Result result){

        // The see-more icon is tinted only when it has a background drawable, since the tint is
        // applied to that drawable.
        if(seeMoreAbout.getBackground() != null) {
            seeMoreAbout.getBackground().setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_IN);
        }

        // A non-empty description is shown with its see-more button and gradient overlay hidden; a
        // null or empty one clears the text and hides the whole about section.
        if (result.getDescription() != null && !result.getDescription().isEmpty()){
            if(textViewAboutdetail!=null){
                textViewAboutdetail.setText(result.getDescription());
                llButtonMoreAbout.setVisibility(View.GONE);
                llGradeintTextsummery.setVisibility(View.GONE);
            }
            llayoutAbout.setVisibility(View.VISIBLE);
            aboutTextWithGradient.setVisibility(View.VISIBLE);
        }else {
            textViewAboutdetail.setText("");
            aboutTextWithGradient.setVisibility(View.GONE);
            llButtonMoreAbout.setVisibility(View.GONE);
            llayoutAbout.setVisibility(View.GONE);
        }

        //Button See More Click Listener
        llButtonMoreAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textViewAboutdetail.setMaxLines(500);
                llButtonMoreAbout.setVisibility(View.GONE);
                llGradeintTextsummery.setVisibility(View.GONE);
            }
        });

        // Name is preferred over title; when neither is valid the title view keeps whatever text
        // it had before.
        if(MyUtility.isValidString( result.getName())){
            textViewTitlText.setText(result.getName());
        }else if (MyUtility.isValidString(result.getTitle())) {
            textViewTitlText.setText(result.getTitle());
        }

        // Size appears only with a non-null context and a positive byte count, so a size of 0
        // hides it; the size row in updateUI applies the same rule.
        if(result.getContext()!=null && result.getSize()>0 ){
            textViewFileSize.setVisibility(View.VISIBLE);
            textViewFileSize.setText(""+MyUtility.convertbytetoSizeFileDetail(result.getSize()));
        }else{
            textViewFileSize.setVisibility(View.GONE);
        }

        // The badge is made visible first and hidden again only when neither type field is valid;
        // fileType wins over type and is lowercased, so "PDF" shows as "pdf".
        fileExtension.setVisibility(View.VISIBLE);
        if(MyUtility.isValidString( result.getFileType()) ){
            fileExtension.setText( result.getFileType().toLowerCase());
        }
        else if (MyUtility.isValidString(result.getType())) {
            fileExtension.setText( result.getType().toLowerCase());
        }else {
            fileExtension.setVisibility(View.GONE);
        }

    }

    /**
     * Joins the valid site names, each prefixed by a space and followed by a comma, so names "A"
     * and "B" give " A, B,"; a null or empty list gives "".
     */
    private static String handleLocation(List<com.oblalin.aurora.sfcore.Model.ContentDetails.File.Result.FileSite> site) {

        StringBuilder sb = new StringBuilder();

        if (site != null && site.size() > 0) {
            for (com.oblalin.aurora.sfcore.Model.ContentDetails.File.Result.FileSite site1 : site) {
                if (MyUtility.isValidString(site1.getName())) {
                    sb.append(" " + site1.getName()).append(",");
                }
            }
        }

        return sb.toString();
    }


    /**
     * Every row follows one pattern: visible with its value, or GONE. Because the same views are
     * redrawn on refresh and after edits, each branch sets visibility explicitly so a row hidden
     * earlier reappears once data arrives.
     */
    private void updateUI(com.oblalin.aurora.sfcore.Model.ContentDetails.File.Result result) {


        if (result.getTitle() != null && !result.getTitle().equalsIgnoreCase("")) {
            lLayoutFileName.setVisibility(View.VISIBLE);
            tvFileName.setText(result.getTitle());
        } else {
            lLayoutFileName.setVisibility(View.GONE);
        }


        // The owner row needs a non-empty name; it becomes a link only when the owner URL is
        // valid, and the tap opens the profile by owner id rather than by that URL.
        if (result.getOwner() != null && result.getOwner().getName() != null && !result.getOwner().getName().equalsIgnoreCase("")) {
            llayoutOwner.setVisibility(View.VISIBLE);
            tvOwner.setText(result.getOwner().getName());
            if (MyUtility.isValidString(result.getOwner().getUrl())) {
                tvOwner.setTextColor(SharedPreferencesManager.getBrandColor());
                tvOwner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent profile_intent = new Intent(requireActivity(), DetailActivity_All.class)
                                .putExtra("peopleId", result.getOwner().getId())
                                .putExtra("contentType", "OtherProfile");
                        requireActivity().startActivity(profile_intent);
                    }
                });
            }
        } else {
            llayoutOwner.setVisibility(View.GONE);
        }


        // Type prefers fileType over type, shown in its original case, unlike the lowercased
        // header badge.
        llayoutType.setVisibility(View.VISIBLE);
        if (result.getFileType() != null && !result.getFileType().equalsIgnoreCase("")) {
            tvType.setText(result.getFileType());
        } else if (result.getType() != null && !result.getType().equalsIgnoreCase("")) {
            tvType.setText(result.getType());
        } else {
            llayoutType.setVisibility(View.GONE);
        }


        // Same condition as the header size, so the row and the header show or hide together.
        if(result.getContext()!=null && result.getSize()>0 ) {
            llayoutSize.setVisibility(View.VISIBLE);
            tvSize.setText("" + MyUtility.convertbytetoSizeFileDetail(result.getSize()));
        }else{
            llayoutSize.setVisibility(View.GONE);
        }




        // The timestamp is formatted with localized AM and PM strings taken from the application
        // instance rather than this fragment.
        if (result.getModifiedAt() != null && !result.getModifiedAt().equalsIgnoreCase("")) {
            llayoutEdited.setVisibility(View.VISIBLE);
            tveditedAt.setText(MyUtility.fileDetailDate(result.getModifiedAt(), simpplr.getInstance().getString(R.string.am), simpplr.getInstance().getString(R.string.pm)));
        } else {
            llayoutEdited.setVisibility(View.GONE);
        }


        // The version id is shown as is, with no formatting.
        if (result.getContentVersionId() != null && result.getContentVersionId().length()> 0) {
            llayoutVersion.setVisibility(View.VISIBLE);
            tvVersion.setText(result.getContentVersionId());
        } else {
            llayoutVersion.setVisibility(View.GONE);
        }


        // A site with a valid name becomes a brand-coloured link; the tap opens the site screen by
        // siteId, with the remaining extras fixed to blanks or false.
        if (result.getSite() != null && MyUtility.isValidString(result.getSite().getName())) {
            llayoutLocation.setVisibility(View.VISIBLE);
            tvLocation.setTextColor(SharedPreferencesManager.getBrandColor());
            tvLocation.setText(result.getSite().getName());
            tvLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requireActivity().startActivity(new Intent(requireContext(), SiteDetailBase_Activity.class)
                            .putExtra("contentType", "SiteRequest")
                            .putExtra("categoryId", "")
                            .putExtra("categoryName", "")
                            .putExtra("siteId", result.getSite().getId())
                            .putExtra("title", "")
                            .putExtra("isAccessRequested", false)
                            .putExtra("isFeatured", false)
                            .putExtra("site_source", "search_recent"));
                }
            });

        } else {
            llayoutLocation.setVisibility(View.GONE);
        }


        // The language row needs both a non-empty language list and a code that resolves to a name
        // through getLanguageString.
        if(result.getLanguages()!=null && result.getLanguages().size()>0){
            String language = getLanguageString(result.getLanguages(), result.getLanguageCode());
            if(!language.isEmpty()) {
                llayoutLanguage.setVisibility(View.VISIBLE);
                tvLanguage.setText(language);
            } else{
                llayoutLanguage.setVisibility(View.GONE);
            }
        }else{
            llayoutLanguage.setVisibility(View.GONE);
        }


        // The edit fragment and its FileEditModel are built at draw time, so they carry the title,
        // description and language code as of this draw; each later redraw builds a fresh one.
        // This fragment is registered as its callback.
        if (result.isCanEdit()) {
            FileDetailEditDetailFragment fileDetailEditDetailFragment = new FileDetailEditDetailFragment();
            FileEditModel fileEditModel = new FileEditModel(result.getTitle(), result.getDescription(), result.getLanguageCode(),
                    result.getLanguages(), result.getId(), result.getProvider());

            Bundle bundle = new Bundle();
            bundle.putParcelable(FileDetailEditDetailFragment.FILE_DETAILS, fileEditModel);
            fileDetailEditDetailFragment.setArguments(bundle);
            fileDetailEditDetailFragment.setFileEditedInterface(this);

            tvEdit.setVisibility(View.VISIBLE);
            tvEdit.setTextColor(SharedPreferencesManager.getBrandColor());
            tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Adds the editor over container_layout and pushes a back-stack entry so Back
                    // returns here; commitAllowingStateLoss lets the commit go through even after
                    // the activity state was saved.
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .add(R.id.container_layout, fileDetailEditDetailFragment)
                            .addToBackStack("eventDetail").commitAllowingStateLoss();

                }
            });

        } else {
            tvEdit.setVisibility(View.GONE);
            // Clearing the listener stops a result that was editable on an earlier draw from
            // leaving a live edit action behind.
            tvEdit.setOnClickListener(null);
        }


        // The header and external-open block are drawn last, after all rows.
        handleDescription(result);
        OpenInFileView();
    }


    /**
     * Redraws from the stored result. Edits reach that result only through the bus subscription,
     * so the redraw shows them only if that event was handled first.
     */
    @Override
    public void editedFileDetails() {
        updateUI(result);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager adds the returned view to the
        // container itself.
        View viewDetails = inflater.inflate(R.layout.sf_file_detail_detail_tab, container, false);


        mRefreshLayout = viewDetails.findViewById(R.id.activity_main_swipe_refresh_layout);
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Online with a parent, the spinner stays until refresh is called with the new
                // data; offline or without a parent it is stopped at once.
                if (MyUtility.isConnected() && parentFragment != null) {
                    parentFragment.requestFile(false);
                } else {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.setEnabled(true);
                        mRefreshLayout.completeRefresh();
                    }

                }
            }

            @Override
            public void onRefreshDistance(int distance, float maxDistance) {

            }
        });

        // Every view field is bound before the updateUI call below, because updateUI dereferences
        // all of them.
        openInExternalSystem = viewDetails.findViewById(R.id.openInExternalSystem);
        lLayoutFileName = viewDetails.findViewById(R.id.lLayoutFileName);
        TextView textViewTypeL = viewDetails.findViewById(R.id.textViewTypeL);
        TextView textViewSizeL = viewDetails.findViewById(R.id.textViewSizeL);
        TextView textViewEditedL = viewDetails.findViewById(R.id.textViewEditedL);
        // These three labels get their text from string resources in code rather than from the
        // layout.
        textViewTypeL.setText(getString(R.string.common_type));
        textViewSizeL.setText(getString(R.string.common_size));
        textViewEditedL.setText(getString(R.string.common_edited));

        tvFileName = viewDetails.findViewById(R.id.textViewFileName);
        TextView buttonMoreAbout = viewDetails.findViewById(R.id.buttonMoreAbout);
        buttonMoreAbout.setTextColor(SharedPreferencesManager.getBrandColor());
        llayoutOwner = viewDetails.findViewById(R.id.llayoutOwner);
        tvOwner = viewDetails.findViewById(R.id.textViewLocalOwnerT);
        tvLocationTag = viewDetails.findViewById(R.id.textViewLocationL);

        llayoutType = viewDetails.findViewById(R.id.llayoutType);
        tvType = viewDetails.findViewById(R.id.textViewType);

        llayoutSize = viewDetails.findViewById(R.id.llayoutSize);
        tvSize = viewDetails.findViewById(R.id.textViewSize);

        llayoutLanguage = viewDetails.findViewById(R.id.llayoutLanguage);
        tvLanguage = viewDetails.findViewById(R.id.textViewLanguage);

        llayoutLocation = viewDetails.findViewById(R.id.llayoutLocation);
        tvLocation = viewDetails.findViewById(R.id.textViewLocation);

        llayoutEdited = viewDetails.findViewById(R.id.llayoutEdited);
        tveditedAt = viewDetails.findViewById(R.id.textViewEdited);

        tvEdit = viewDetails.findViewById(R.id.textViewEdit);
        llayoutVersion = viewDetails.findViewById(R.id.llayoutVersion);
        tvVersion = viewDetails.findViewById(R.id.textViewVersion);

        imageFileIcon = viewDetails.findViewById(R.id.imageFileIcon);

        seeMoreAbout = viewDetails.findViewById(R.id.seemore_img_about);
        textViewAboutdetail = viewDetails.findViewById(R.id.textViewAboutdetail);
        textViewOpenWith = viewDetails.findViewById(R.id.textViewOpenWith);
        textViewTitlText = viewDetails.findViewById(R.id.textViewTitlText);
        textViewFileSize = viewDetails.findViewById(R.id.textViewFileSize);
        fileExtension = viewDetails.findViewById(R.id.fileExtension);
        llButtonMoreAbout = viewDetails.findViewById(R.id.buttonSeeMore_summery_linear);
        llGradeintTextsummery = viewDetails.findViewById(R.id.gradeint_textsummery);
        llayoutAbout = viewDetails.findViewById(R.id.llayoutAbout);
        aboutTextWithGradient = viewDetails.findViewById(R.id.textViewAboutdetail_lay);

        // With no result, from the no-argument constructor, the layout keeps its default state
        // until refresh supplies data.
        if (result != null) {
            updateUI(result);
        }

        return viewDetails;
    }


    @Override
    public void onDestroy() {
        // Disposing here ends the bus subscription so events no longer mutate the result after the
        // fragment is destroyed.
        compositeDisposable.dispose();
        super.onDestroy();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The handler only updates the stored result and does not redraw; the visible change comes
        // from editedFileDetails or the next refresh.
        compositeDisposable.add(
                UpdateFileEditBus.INSTANCE.toObservable().subscribe(fileEditModel -> {
                    // Events arriving before any result exists are dropped.
                    if (result == null) {
                        return;
                    }
                    result.setTitle(fileEditModel.getTitle());
                    result.setDescription(fileEditModel.getDescription());
                    result.setLanguageCode(fileEditModel.getLanguageCode());
                }));
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * Called by the parent with freshly loaded data. The isAdded guard skips work while detached,
     * because drawing needs resources and an activity.
     */
    public void refresh(com.oblalin.aurora.sfcore.Model.ContentDetails.File.Result result) {
        if (!isAdded()) {
            return;
        }
        // The spinner is stopped even when the new result is null, so a failed load does not leave
        // it spinning.
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnabled(true);
            mRefreshLayout.completeRefresh();
        }
        // The passed result is stored and drawn, so editedFileDetails redraws from the latest
        // data.
        if (result != null) {
            this.result = result;
            updateUI(result);
        }
    }

    /**
     * The framework uses this constructor when it recreates the fragment; parent, result and
     * provider then stay null.
     */
    public FileDetailDetailTabFragment() {
    }
}
