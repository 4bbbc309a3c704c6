/*
 * Builds the file tab of a file detail screen from a Result. It shows an inline image for intranet
 * images, a 16:9 thumbnail with a play overlay for native video, and otherwise a card with the
 * file extension, the provider label and an open button. onCreateView binds the views and calls
 * UpdateUI when a Result was given to the constructor, and refresh later swaps in a new Result and
 * runs UpdateUI again. Pull-to-refresh asks the FileRequest parent to fetch again. The
 * isExternalFile flag set by UpdateUI decides, at click time, whether the open button launches an
 * external link or an in-app preview.
 */
package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.oblalin.aurora.zeus.NetworkActivity;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.album.view.AlbumViewerActivity;
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.AlbumMedia;
import com.oblalin.aurora.sfcore.Model.ContentDetails.File.Result;
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileImageFullScreenActivity;
import com.oblalin.aurora.zeus.network.PicassoUtility;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FileDetailFileTabFragment extends BaseFragment {

    /**
     * Current file data, set by the constructor or by refresh; previewNotAvailable reads this
     * field, while the click listeners use the object captured when UpdateUI ran.
     */
    Result result;
    /**
     * Callback to the owning screen; onRefresh calls requestFile with false for showProgress.
     */
    public interface FileRequest{
        void requestFile(boolean showProgress);
    }

    FileRequest parentFragment;
    RelativeLayout openButton;
    TextView textViewOpenWith;
    /**
     * Held weakly; the helpers call get() and use the result without a null check, so they rely on
     * the view still existing while they run.
     */
    WeakReference<View> rootView;
    /**
     * UpdateUI resets this to true, then clears it for intranet images, native video, and files
     * whose provider is unlisted or null. The open button listener reads the field when clicked,
     * so a later UpdateUI changes what an earlier listener does.
     */
    boolean isExternalFile=true;
    TextView fileExtension;
    ImageView imagePreview;
    LinearLayout noImageAvailableLayout;
    RelativeLayout imagePreviewRelativeLayout;
    TextView textViewFileTitle;
    PullRefreshLayout mRefreshLayout;
    ImageView imageBrandLogo;
    RelativeLayout playButtonUi;


    /**
     * Parent and data live only in fields, not in fragment arguments, so an instance rebuilt
     * through the no-arg constructor has both null: onCreateView then skips UpdateUI and no
     * refresh listener is installed.
     */
    public FileDetailFileTabFragment(FileRequest parentFragment,Result result){
        this.parentFragment = parentFragment;
        this.result = result;
    }

    public FileDetailFileTabFragment(){
    }

    /**
     * Picks one of three layouts by provider: intranet image, native_video, or anything else. Only
     * the last branch installs the open button listener, while every branch installs the
     * pull-to-refresh listener.
     */
    private void UpdateUI(final Result result){

        isExternalFile = true;
        imagePreview.setVisibility(View.GONE);
        // The provider match ignores case. An intranet image with a null or empty download URL
        // leaves the preview hidden and changes nothing else, so whatever the layout already shows
        // stays visible.
        if(result != null && "intranet".equalsIgnoreCase(result.getProvider()) && result.getIsImage()){
            isExternalFile = false;
            if(result.getDownloadUrl()!=null && !result.getDownloadUrl().isEmpty()) {
                noImageAvailableLayout.setVisibility(View.GONE);
                imagePreview.setVisibility(View.VISIBLE);
                // RGB_565 stores no alpha and uses two bytes per pixel instead of four.
                PicassoUtility.PicassoUtilityBuilder picassoUtilityBuilder
                        = new PicassoUtility.PicassoUtilityBuilder(result.getDownloadUrl(),imagePreview)
                        .setBitmapConfig(Bitmap.Config.RGB_565)
                        .setFitCenterCropRequired(false);
                picassoUtilityBuilder.build().loadImage();
                // Tapping the preview opens the full-screen viewer with the download URL and the
                // type "cover".
                imagePreviewRelativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent viewProfileIntend = new Intent(getActivity(),ProfileImageFullScreenActivity.class);
                        viewProfileIntend.putExtra("imageUrl",result.getDownloadUrl());
                        viewProfileIntend.putExtra("type","cover");
                        startActivity(viewProfileIntend);
                    }
                });
            }
        }
        else if(result != null && "native_video".equalsIgnoreCase(result.getProvider())) {
            isExternalFile = false;
            playButtonUi.setVisibility(View.VISIBLE);
            noImageAvailableLayout.setVisibility(View.GONE);
            imagePreview.setVisibility(View.VISIBLE);
            // The preview height follows the screen width at 16:9, e.g. a width of 1080 px gives
            // 1080 × 0.5625 = 607.5.
            float x = (float)getResources().getDisplayMetrics().widthPixels;

            /**
             * For 16:9 aspect ratio
             */
            double y = x*(0.5625);
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) imagePreview.getLayoutParams();
            // The cast truncates and the +1 adds a pixel, so 607.5 becomes 607 + 1 = 608 px.
            param.height = (int)y+1;
            PicassoUtility.PicassoUtilityBuilder picassoUtilityBuilder
                    = new PicassoUtility.PicassoUtilityBuilder(result.getThumbnailImg(), imagePreview)
                    .setBitmapConfig(Bitmap.Config.RGB_565)
                    .setCallbacks(new PicassoUtility.PicassoLoadingCallBacks() {
                        @Override
                        public void error(final Exception e) {
                            // Both callbacks post the resize instead of doing it inline, so
                            // getHeight is read on a later main-loop turn after the loaded bitmap
                            // or the error state has been laid out. The overlay then gets the
                            // preview's height as its minimum height.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    playButtonUi.setMinimumHeight(imagePreview.getHeight());
                                    playButtonUi.requestLayout();
                                }
                            });
                        }

                        @Override
                        public void success() {
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    playButtonUi.setMinimumHeight(imagePreview.getHeight());
                                    playButtonUi.requestLayout();
                                }
                            });
                        }
                    }).setFitCenterCropRequired(false);
            picassoUtilityBuilder.build().loadImage();
            imagePreviewRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer takes a JSON list, so the single video is wrapped as a one-item
                    // list opened at position 0, with approve/reject hidden, marked approved and
                    // with an empty author id.
                    List<AlbumMedia> mediaList = new ArrayList<>();
                    AlbumMedia media = new AlbumMedia();
                    media.setVideoProvider(result.getProvider());
                    media.setVideoId(result.getId());
                    media.setVideo(true);
                    media.setVideoStatus(result.getVideoStatus());
                    mediaList.add(media);
                    Intent intent = new Intent(getContext(), AlbumViewerActivity.class);
                    String jsonList = new Gson().toJson(mediaList);
                    intent.putExtra("IS_SCREEN_FILE", true);
                    intent.putExtra("myjsons", jsonList);
                    intent.putExtra("toShowApproveReject", false);
                    intent.putExtra("isApproved", true);
                    intent.putExtra("position", 0);
                    intent.putExtra("comingFrom","file");
                    intent.putExtra("author_people_id", "");
                    getContext().startActivity(intent);
                }
            });

        }
        else {
            // A type that is null or "UNKNOWN" in any case goes to previewNotAvailable, which
            // hides the open button; any other type shows the placeholder card with the lowercased
            // extension, e.g. "PDF" shows "pdf".
            if(result.getType()!=null && !result.getType().equalsIgnoreCase("UNKNOWN")) {
                imagePreview.setVisibility(View.GONE);
                noImageAvailableLayout.setVisibility(View.VISIBLE);
                if(result.getType()!=null) {
                    fileExtension.setText(result.getType().toLowerCase());
                }
                textViewFileTitle.setText(result.getTitle());
                if(result.getProvider() != null){
                    // Each recognised provider gets its own "open in" label and logo and keeps
                    // isExternalFile true. A null or unlisted provider switches to in-app opening
                    // with a generic label and hides the logo.
                    if(MyUtility.isGoogleDrive(result.getProvider())){
                        textViewOpenWith.setText(getResources().getString(R.string.open_in_external_provider,getResources().getString(R.string.globalsearch_gdrive)));
                        imageBrandLogo.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gdrive));
                    }
                    else if(result.getProvider().equalsIgnoreCase("box")){
                        textViewOpenWith.setText(getResources().getString(R.string.open_in_external_provider,getResources().getString(R.string.globalsearch_box)));
                        imageBrandLogo.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.box));

                    }
                    else if(result.getProvider().equalsIgnoreCase("dropbox")){
                        textViewOpenWith.setText(getResources().getString(R.string.open_in_external_provider,getResources().getString(R.string.globalsearch_dropbox)));
                        imageBrandLogo.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.dropbox));
                    }
                    else if(result.getProvider().equalsIgnoreCase("sharepoint")){
                        textViewOpenWith.setText(getResources().getString(R.string.open_in_external_provider,getResources().getString(R.string.globalsearch_sharepoint)));
                        imageBrandLogo.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.sharepoint));
                    }
                    else if(result.getProvider().equalsIgnoreCase("onedrive")){
                        textViewOpenWith.setText(getResources().getString(R.string.open_in_external_provider,getResources().getString(R.string.globalsearch_onedrive)));
                        imageBrandLogo.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.onedrive));
                    }
                    else{
                        isExternalFile = false;
                        textViewOpenWith.setText(getResources().getString(R.string.filedetail_preview_open_file));
                        imageBrandLogo.setVisibility(View.GONE);
                    }
                }
                else{
                    isExternalFile = false;
                    textViewOpenWith.setText(getResources().getString(R.string.filedetail_preview_open_file));
                    imageBrandLogo.setVisibility(View.GONE);
                }
            }
            else{
                previewNotAvailable();
            }
            // Installed even when previewNotAvailable has hidden the button.
            openButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When offline, an error is shown only if the host activity is a
                    // NetworkActivity; under any other host the click does nothing.
                    if(MyUtility.isConnected()) {
                        if(isExternalFile) {
                            // An external file with a null external link does nothing on click.
                            if (result != null && result.getExternalLink() != null) {
                                String url = result.getExternalLink();
                                // First tries a browser-specific scheme URI that wraps the link.
                                // If no app handles it, startActivity throws
                                // ActivityNotFoundException and the raw link goes to any
                                // ACTION_VIEW handler. An exception from that fallback is not
                                // caught here.
                                try {
                                    Uri uri = Uri.parse("googlechrome://navigate?url=" + url);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e) {

                                    Uri uri = Uri.parse(url);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            }
                        }
                        else{
                            // A null type makes the in-app branch do nothing.
                            if(result.getType() != null){
                                String type = result.getType();
                                // jpg, png, jpeg and pdf, matched in any case, are previewed from
                                // the download URL. Other types need a preview URL that passes
                                // MyUtility.isValidString; otherwise the tab switches to the
                                // connection-failed state.
                                if(type.equalsIgnoreCase("jpg") || type.equalsIgnoreCase("png")
                                        || type.equalsIgnoreCase("jpeg") || type.equalsIgnoreCase("pdf")){
                                        startActivity(new Intent(getActivity(), FilePreview_Activity.class)
                                                .putExtra("title", result.getTitle())
                                                .putExtra("filetype",result.getType())
                                                .putExtra("fileurl",result.getDownloadUrl()));
                                }
                                else {
                                    if (MyUtility.isValidString(result.getPreviewUrl())) {
                                        startActivity(new Intent(getActivity(), com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.FilePreview_Activity.class)
                                                .putExtra("title", result.getTitle())
                                                .putExtra("filetype", result.getType())
                                                .putExtra("fileurl", result.getPreviewUrl()));
                                    } else {
                                        // That state changes the title color and hides
                                        // imageFrameLayout, and a later UpdateUI never restores
                                        // either, so it persists across refreshes.
                                        showConnectionFailedMessage();
                                    }
                                }
                            }
                        }
                    }
                    else{
                        if(getActivity() instanceof NetworkActivity){
                            ((NetworkActivity)getActivity()).showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
                        }
                    }
                }
            });
        }

        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshDistance(int distance, float s) {

            }

            @Override
            public void onRefresh() {
                // With a connection and a parent, the spinner keeps running until refresh
                // completes it. In every other case it is completed here at once.
                if(MyUtility.isConnected() && parentFragment != null) {
                    parentFragment.requestFile(false);
                }
                else{
                    if(mRefreshLayout!=null) {
                        mRefreshLayout.setEnabled(true);
                        mRefreshLayout.completeRefresh();
                    }
                }
            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // All child views must be bound before UpdateUI runs, because it uses them without null
        // checks.
        rootView = new WeakReference<View>(inflater.inflate(R.layout.file_detail_file_tab, container, false));
        openButton = (RelativeLayout) rootView.get().findViewById(R.id.openButton);
        playButtonUi = (RelativeLayout)rootView.get().findViewById(R.id.playButtonUi);
        imagePreviewRelativeLayout = (RelativeLayout)rootView.get().findViewById(R.id.imagePreviewRelativeLayout);
        imageBrandLogo= (ImageView)rootView.get().findViewById(R.id.imageBrandLogo);
        noImageAvailableLayout = (LinearLayout)rootView.get().findViewById(R.id.noImageAvailableLayout);
        textViewOpenWith = (TextView)rootView.get().findViewById(R.id.textViewOn);
        textViewFileTitle= (TextView)rootView.get().findViewById(R.id.textViewFileTitle);
        fileExtension = (TextView)rootView.get().findViewById(R.id.fileExtension);
        imagePreview = (ImageView)rootView.get().findViewById(R.id.imagePreview);

        // Outlined button: a 1 dp stroke in the brand color with a 2 dp corner radius, both
        // converted to pixels for the device density.
        GradientDrawable shape = new GradientDrawable();
        shape.setStroke(MyUtility.convertDpToPixel(1),SharedPreferencesManager.getBrandColor());
        shape.setCornerRadius(MyUtility.convertDpToPixel(2));
        openButton.setBackground(shape);
        textViewOpenWith.setTextColor(SharedPreferencesManager.getBrandColor());
        mRefreshLayout = (PullRefreshLayout) rootView.get().findViewById(R.id.activity_main_swipe_refresh_layout);
        // Without a Result, the inflated layout is shown as is and no pull-to-refresh listener
        // exists.
        if(result!=null) {
            UpdateUI(result);
        }
        return rootView.get();
    }

    /**
     * Reads the field, not a parameter. Both paths into UpdateUI pass that same field, so it
     * matches the Result being shown. The extension is shown as the localized unknown label.
     */
    private void previewNotAvailable(){

        textViewFileTitle.setText(result.getTitle());
        fileExtension.setText(getResources().getString(R.string.common_unknown));
        textViewOpenWith.setText(getResources().getString(R.string.filedetail_preview_open_file));
        openButton.setVisibility(View.GONE);
        rootView.get().findViewById(R.id.noPreview).setVisibility(View.VISIBLE);
    }
    /**
     * Turns the tab into an error card: the title and noPreview text become connection-failed
     * messages, and the open button and image frame are hidden.
     */
    private void showConnectionFailedMessage(){
        textViewFileTitle.setText(getString(R.string.connection_failed));
        textViewFileTitle.setTextColor(getResources().getColor(R.color.black_60));
        ((TextView)rootView.get().findViewById(R.id.noPreview)).setText(getString(R.string.connection_failed_unable_to_connect));
        openButton.setVisibility(View.GONE);
        rootView.get().findViewById(R.id.imageFrameLayout).setVisibility(View.GONE);
        rootView.get().findViewById(R.id.noPreview).setVisibility(View.VISIBLE);
    }

    /**
     * When the fragment is not attached, the new Result is dropped without being stored, and the
     * spinner is left as it is. Otherwise the spinner is stopped first and then the UI is rebuilt
     * from the new data.
     */
    public void refresh(Result result){
        if(isAdded()) {
            this.result = result;
            if (mRefreshLayout != null) {
                mRefreshLayout.setEnabled(true);
                mRefreshLayout.completeRefresh();
            }
            UpdateUI(result);
        }
    }
}
