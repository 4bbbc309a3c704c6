/*
 * Shows a preview of one file record in a detail tab and lets the user open or play it. The host
 * passes a Result and a FileRequest. onCreateView binds the views and hands the record to
 * UpdateUI, which takes one of three paths based on the record's context: an intranet image shown
 * from a thumbnail URL, a native video with a tappable thumbnail, or any other file, which gets a
 * title card and a downloaded preview when it is not held by an external provider. For a
 * downloaded preview, openFile decides whether to fetch, loadWebView builds the rendition URL and
 * downloadFile fetches it. Images are decoded straight into an ImageView; every other body is
 * written to a cache file and shown in a PDFView, with a password prompt when the PDF is
 * protected. Pull to refresh asks the FileRequest for new data, which comes back through refresh,
 * and each download outcome ends the refresh animation.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.barteksc.pdfviewer.PDFView;
import com.shockwave.pdfium.PdfPasswordException;
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.AlbumMedia;
import com.oblalin.aurora.sfcore.Model.ContentDetails.File.Result;
import com.oblalin.aurora.sfcore.NetworkActivity;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.album.view.AlbumViewerActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileImageFullScreenActivity;
import com.oblalin.aurora.sfcore.network.PicassoUtility;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.utils.manager.SharedUserPreferencesManager;
import com.oblalin.aurora.sfcore.videoplay.view.KalturaVideoActivity;
import com.oblalin.aurora.sfcore.views.PDFPasswordDialog;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the PDFView load, page, scroll and error listener and as the password dialog
 * listener, so viewer events and dialog answers all come back to this fragment.
 */
public class FileDetailFileTabFragment extends BaseFragment implements OnLoadCompleteListener, OnPageChangeListener, OnPageErrorListener, PDFPasswordDialog.PDFPasswordDialogListener, OnErrorListener, OnPageScrollListener {

    /**
     * Every view lookup goes through get(), so it depends on the inflated tree still being held by
     * the fragment's view hierarchy.
     */
    WeakReference<View> rootView;
    LinearLayout noImageAvailableLayout;
    TextView textViewOpenWith;
    ImageView imageBrandLogo;
    TextView textViewFileTitle;
    TextView fileExtension;
    RelativeLayout openButton;
    RelativeLayout playButtonUi;
    ImageView imagePreview;
    RelativeLayout imagePreviewRelativeLayout;
    PDFView pdfView;
    ImageView imageView;
    PullRefreshLayout mRefreshLayout;
    ProgressBar pb;
    RelativeLayout rLayoutNodataAvailable;
    /**
     * Only permission results that carry this request code are handled in
     * onRequestPermissionsResult.
     */
    private final int PERMISSION_REQUEST_CODE = 1211;
    /**
     * Used only by pull to refresh. It stays null with the no-argument constructor, and then a
     * refresh just stops its animation.
     */
    FileRequest parentFragment;
    /**
     * The cache file written last. The password dialog callback reads it again, and onDestroy
     * deletes it.
     */
    File tempFile = null;
    Result result;
    /**
     * True while the file is treated as held by an external provider. openFile then skips the
     * download, and the open button launches the external link instead. UpdateUI resets it to true
     * on each call.
     */
    boolean isExternalFile = true;


    /**
     * Keeps both arguments for onCreateView, which renders the record as soon as the views exist.
     */
    public FileDetailFileTabFragment(FileRequest filerequest, Result filedata)
    {
        parentFragment = filerequest;
        result = filedata;
    }

    /**
     * Leaves parentFragment and result null, so onCreateView skips UpdateUI and nothing is shown
     * until refresh supplies a record.
     */
    public FileDetailFileTabFragment()
    {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without attaching, because the fragment returns the view itself; the container
        // only supplies layout parameters.
        rootView = new WeakReference<View>(inflater.inflate(R.layout.sf_file_detail_file_tab, container, false));


        openButton = (RelativeLayout)rootView.get().findViewById(R.id.openButton);
        playButtonUi = (RelativeLayout)rootView.get().findViewById(R.id.playButtonUi);
        imagePreviewRelativeLayout = (RelativeLayout) rootView.get().findViewById(R.id.imagePreviewRelativeLayout);
        imageBrandLogo = (ImageView)rootView.get().findViewById(R.id.imageBrandLogo);
        noImageAvailableLayout = (LinearLayout) rootView.get().findViewById(R.id.noImageAvailableLayout);
        textViewOpenWith = (TextView)rootView.get().findViewById(R.id.textViewOn);
        textViewFileTitle = (TextView)rootView.get().findViewById(R.id.textViewFileTitle);
        fileExtension = (TextView)rootView.get().findViewById(R.id.fileExtension);
        imagePreview = (ImageView) rootView.get().findViewById(R.id.imagePreview);
        pdfView = (PDFView)rootView.get().findViewById(R.id.pdfView);
        imageView = (ImageView)rootView.get().findViewById(R.id.imageView);
        pb = (ProgressBar)rootView.get().findViewById(R.id.progress_bar_top_detail);
        // outlined, rounded background for the open button in the brand color
        GradientDrawable gradientStroke = new GradientDrawable();
        // For example, a 1 dp stroke in the brand color with 2 dp corners, each converted to
        // pixels for the current screen density.
        gradientStroke.setStroke(MyUtility.convertDpToPixel(1), SharedPreferencesManager.getBrandColor());
        gradientStroke.setCornerRadius(MyUtility.convertDpToPixel(2));

        openButton.setBackground(gradientStroke);
        textViewOpenWith.setTextColor(SharedPreferencesManager.getBrandColor());

        mRefreshLayout = (PullRefreshLayout)rootView.get().findViewById(R.id.activity_main_swipe_refresh_layout);
        rLayoutNodataAvailable=(RelativeLayout)rootView.get().findViewById(R.id.rLayoutNodataAvailable);
        // A fragment built without data shows only the static layout here.
        if(result!=null)
        {
            UpdateUI(result);
        }

        return rootView.get();
    }

    /**
     * Can run more than once, from onCreateView and from refresh. Each run reapplies visibility
     * and replaces click and refresh listeners, because a view keeps only the last listener set on
     * it.
     */
    private void UpdateUI(Result result) {

        // Only the three branches below clear the flag, so any path that does not clear it keeps
        // the external behavior.
        isExternalFile = true;
        imagePreview.setVisibility(View.GONE);
        // Intranet images match only when the context equals "intranet", ignoring case, and the
        // record is flagged as an image.
        if(result!=null&&result.getContext()!=null&& result.getContext().equalsIgnoreCase("intranet")&&result.getIsImage())
        {
            isExternalFile=false;
            // A null or empty thumbnail URL leaves the no-image layout as it was, but openFile
            // below still runs.
            if(result.getImgFile()!=null&&result.getImgFile().getImgTHUMB720BY480URL()!=null&&!result.getImgFile().getImgTHUMB720BY480URL().equalsIgnoreCase(""))
            {
                noImageAvailableLayout.setVisibility(View.GONE);
                imagePreview.setVisibility(View.VISIBLE);
                // RGB_565 uses two bytes per pixel instead of four, halving the bitmap's memory
                // for the large thumbnail.
                new PicassoUtility.PicassoUtilityBuilder(result.getImgFile().getImgTHUMB720BY480URL(), imagePreview)
                        .setBitmapConfig(Bitmap.Config.RGB_565)
                        .setFitCenterCropRequired(false)
                        .build()
                        .loadImage();

                // Tapping the preview opens the full-screen viewer with the same thumbnail URL.
                imagePreviewRelativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent imageIntent = new Intent(getActivity(), ProfileImageFullScreenActivity.class);
                        imageIntent.putExtra("imageUrl", result.getImgFile().getImgTHUMB720BY480URL());
                        imageIntent.putExtra("type", "cover");
                        startActivity(imageIntent);
                    }
                });

            }
            // isExternalFile is false here, so openFile downloads a preview whenever the record
            // has a file extension.
            openFile();

        }
        else if(result!=null&&result.getContext()!=null&& result.getContext().equalsIgnoreCase("native_video"))
        {
            isExternalFile=false;
            playButtonUi.setVisibility(View.VISIBLE);
            noImageAvailableLayout.setVisibility(View.GONE);
            imagePreview.setVisibility(View.VISIBLE);
            // 16:9 preview height based on the screen width
            double dp = (float) getResources().getDisplayMetrics().widthPixels * 0.5625;
            ViewGroup.LayoutParams params = imagePreview.getLayoutParams();
            RelativeLayout.LayoutParams p3= (RelativeLayout.LayoutParams)params;
            p3.height = (int) dp + 1;
            new PicassoUtility.PicassoUtilityBuilder(result.getThumbnailImg(), imagePreview)
                    .setBitmapConfig(Bitmap.Config.RGB_565)
                    .setCallbacks(new PicassoUtility.PicassoLoadingCallBacks() {
                        @Override
                        public void error(Exception e) {
                            // Posting to a Handler runs the sizing as a later message on the main
                            // looper, after the image view has had a chance to lay out. The play
                            // overlay then takes the preview's height on both success and error.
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
                    })
                    .setFitCenterCropRequired(false)
                    .build()
                    .loadImage();
            imagePreviewRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The isFuji preference picks which player opens, using the record id and
                    // video status.
                    if (SharedUserPreferencesManager.getInstance().isFuji()) {
                        Intent imageIntent = new Intent(getContext(), KalturaVideoActivity.class);
                        imageIntent.putExtra("ENTERY_ID", result.getId());
                        imageIntent.putExtra("VIDEO_STAUS", result.getVideoStatus());
                        getContext().startActivity(imageIntent);
                    } else {
                        // Otherwise the video is wrapped as the only item of a one-element
                        // AlbumMedia list. It is serialized with Gson as "myjsons", and position 0
                        // selects that single item.
                        ArrayList<AlbumMedia> videoList1 = new ArrayList<AlbumMedia>();
                        AlbumMedia media=new AlbumMedia();
                        media.setVideoProvider(result.getContext());
                        media.setVideoId(result.getId());
                        media.setVideo(true);
                        media.setVideoStatus(result.getVideoStatus());
                        videoList1.add(media);

                        Intent intent = new Intent(getContext(), AlbumViewerActivity.class);
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        String json = gson.toJson(videoList1);
                        intent.putExtra("IS_SCREEN_FILE",true);
                        intent.putExtra("myjsons", json);
                        intent.putExtra("toShowApproveReject",false);
                        intent.putExtra("isApproved", true);
                        intent.putExtra("position",0);
                        intent.putExtra("comingFrom","file");
                        intent.putExtra("author_people_id","");
                        getContext().startActivity(intent);
                    }
                }
            });

        }
        else
        {
            // Files reach the title card only with a non-null type and context and a type other
            // than "UNKNOWN", compared ignoring case; every other record falls through to
            // previewNotAvailable.
            if(result.getFileType()!=null&&result.getContext()!=null&& !result.getFileType().equalsIgnoreCase("UNKNOWN"))
            {
                imagePreview.setVisibility(View.GONE);
                noImageAvailableLayout.setVisibility(View.VISIBLE);

                if(result.getFileType()!=null)
                {
                    // Shown in lower case, so a type of "PDF" is labeled "pdf".
                    fileExtension.setText(result.getFileType().toLowerCase());
                }
                textViewFileTitle.setText(result.getTitle());

                if(result.getContext()!=null)
                {
                    // Each recognized provider sets the label from the provider's name string and
                    // shows its logo, leaving isExternalFile true so no download happens.
                    if(MyUtility.isGoogleDrive(result.getContext()))
                    {
                        textViewOpenWith.setText(getResources().getString(R.string.open_in_external_provider, getResources().getString(R.string.globalsearch_gdrive)));
                        imageBrandLogo.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gdrive));
                    }
                    else if(result.getContext().equalsIgnoreCase("box"))
                    {
                        textViewOpenWith.setText(getResources().getString(R.string.open_in_external_provider, getResources().getString(R.string.globalsearch_box)));
                        imageBrandLogo.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.box));
                    }
                    else if(result.getContext().equalsIgnoreCase("dropbox"))
                    {
                        textViewOpenWith.setText(getResources().getString(R.string.open_in_external_provider, getResources().getString(R.string.globalsearch_dropbox)));
                        imageBrandLogo.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.dropbox));
                    }
                    else if(result.getContext().equalsIgnoreCase("sharepoint"))
                    {
                        textViewOpenWith.setText(getResources().getString(R.string.open_in_external_provider, getResources().getString(R.string.globalsearch_sharepoint)));
                        imageBrandLogo.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.sharepoint));

                    }
                    else if(result.getContext().equalsIgnoreCase("onedrive"))
                    {

                        textViewOpenWith.setText(getResources().getString(R.string.open_in_external_provider, getResources().getString(R.string.globalsearch_onedrive)));
                        imageBrandLogo.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.onedrive));
                    }
                    else {

                        // Any other context is treated as a file that can be previewed here, so
                        // the brand logo is hidden and a preview is downloaded.
                        isExternalFile = false;
                        textViewOpenWith.setText(getResources().getString(R.string.filedetail_preview_open_file));
                        imageBrandLogo.setVisibility(View.GONE);
                    }
                }
                else {

                    isExternalFile=false;
                    textViewOpenWith.setText(getResources().getString(R.string.filedetail_preview_open_file));
                    imageBrandLogo.setVisibility(View.GONE);
                }

                // Runs after the flag is settled above, because openFile reads isExternalFile to
                // decide between downloading and only ending the refresh.
                openFile();

            }
            else
            {
                previewNotAvailable();
            }

            // When online, a tap acts only for external files that have a link; for files that are
            // not external, it does nothing.
            openButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (MyUtility.isConnected()) {

                        if(isExternalFile&&result!=null&&result.getExternalLink() != null)
                        {
                            String url = result.getExternalLink();

                            // prefer Chrome, fall back to any app that can view the link
                            try {

                                // The link is appended as is after "navigate?url=" in this
                                // browser-specific URI.
                                Uri webpage = Uri.parse("googlechrome://navigate?url=" + url);
                                Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
                                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(myIntent);
                            } catch (ActivityNotFoundException e) {
                                // The fallback uses the plain link and starts only when
                                // queryIntentActivities finds a handler, so this second
                                // startActivity cannot throw ActivityNotFoundException.
                                Uri webpage = Uri.parse(url);
                                Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
                                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                if (getActivity().getPackageManager().queryIntentActivities(myIntent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                                    startActivity(myIntent);
                                }
                            }

                        }

                    }
                    else
                    {
                        // The offline error is shown only when the host activity is a
                        // NetworkActivity; otherwise the tap is silently ignored.
                        if(getActivity() instanceof NetworkActivity)
                        {
                            ((NetworkActivity)getActivity()).showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));

                        }



                    }
                }
            });
        }


        // Replaced on every UpdateUI call. When online with a FileRequest, it asks for new data
        // without the progress indicator, and the result arrives through refresh; otherwise the
        // animation stops right away.
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshDistance(int distance, float fraction) {

            }

            @Override
            public void onRefresh() {

                if (MyUtility.isConnected() && parentFragment != null) {
                    parentFragment.requestFile(false);
                }
                else {

                    if(mRefreshLayout!=null)
                    {
                        mRefreshLayout.setEnabled(true);
                        mRefreshLayout.completeRefresh();
                    }

                }

            }
        });

    }

    /**
     * Re-enables pull to refresh and ends its animation. It is called on every download outcome
     * and whenever no download is needed.
     */
    private void complePullToRefresh() {

        if(mRefreshLayout!=null)
        {
            mRefreshLayout.setEnabled(true);
            mRefreshLayout.completeRefresh();
        }
    }

    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    /**
     * Pull to refresh is allowed only when the PDF is at its top. An offset of 0.0 enables it,
     * while 0.3 disables it, so dragging down inside the document scrolls the document instead of
     * refreshing.
     */
    @Override
    public void onPageScrolled(int page, float positionOffset) {
        if (positionOffset <= 0) {
            mRefreshLayout.setEnabled(true);
        } else {
            mRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public void onPageError(int page, Throwable t) {

    }



    /**
     * The request is queued asynchronously, and Retrofit delivers its callbacks on the main
     * thread. The host activity must be a NetworkActivity, because its restInterface is used
     * directly.
     */
    private void downloadFile(final String filetype,String url) {


        ((NetworkActivity) getActivity()).restInterface.downloadFileWithDynamicUrlSync(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                // The response can arrive after the fragment is detached; then there is no context
                // or usable view, so the result is dropped.
                if(isAdded()) {
                    if (response.isSuccessful()) {
                        // Images are decoded straight from the stream, without a file; a null
                        // bitmap means the bytes could not be decoded.
                        if (isImage(filetype)) {
                            imageView.setVisibility(View.VISIBLE);
                            pdfView.setVisibility(View.GONE);
                            Bitmap bmp = null;
                            try {
                                bmp = BitmapFactory.decodeStream(response.body().byteStream());
                                if (bmp != null) {
                                    imageView.setImageBitmap(bmp);
                                } else {
                                    showNoPreviewAvailable();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showNoPreviewAvailable();
                            } finally {
                                // The body is closed on the image path here; on the other path,
                                // writeResponseBodyToDisk closes the streams it opens.
                                response.body().close();
                            }

                        } else {

                            // A false result means an I/O error; a zero-length download is handled
                            // inside writeResponseBodyToDisk, which still returns true.
                            if (!writeResponseBodyToDisk(response.body())) {
                                showNoPreviewAvailable();
                            }
                        }
                    } else {
                        showNoPreviewAvailable();
                    }
                    // Ends the refresh on every response that reaches an attached fragment,
                    // whether it succeeded or failed.
                    complePullToRefresh();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(isAdded()) {
                    complePullToRefresh();
                    showNoPreviewAvailable();
                }
            }
        });


    }

    /**
     * Case-insensitive, so "JPG" and "jpeg" match and "gif" does not. The extension must be
     * non-null, which openFile checks before loadWebView runs.
     */
    private boolean isImage(String filetype) {
        if (filetype.equalsIgnoreCase("jpg") || filetype.equalsIgnoreCase("png") || filetype.equalsIgnoreCase("jpeg")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A protected file opens a dialog that cannot be cancelled, and the typed password comes back
     * through dialogPositiveButtonClicked. An unprotected file is rendered at once with a null
     * password.
     */
    private void displayFromFile(File pdfFile) {
        boolean isPdfPasswordProtected = isPdfPasswordProtected(pdfFile);

        if (isPdfPasswordProtected) {
            PDFPasswordDialog pdfDialog = new PDFPasswordDialog(getString(R.string.enter_password_to_open_file), this);
            pdfDialog.setCancelable(false);
            pdfDialog.show(getChildFragmentManager(), "PDFDialog");
        } else {
            displayPasswordProtectedFile(null, pdfFile);
        }
    }

    // PdfRenderer throws SecurityException for password protected documents
    private boolean isPdfPasswordProtected(File file) {
        // An IOException, such as a file that cannot be read or parsed, counts as unprotected, so
        // the viewer is still tried and reports its own error through onError.
        ParcelFileDescriptor fileDescriptor = null;
        try {
            fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            PdfRenderer pdfRenderer = new PdfRenderer(fileDescriptor);
            // The renderer serves only as a probe and is closed at once; the finally block closes
            // the descriptor on every path.
            pdfRenderer.close();
            return false;
        } catch (SecurityException e) {
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            if (fileDescriptor != null) {
                try {
                    fileDescriptor.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Writes the body to "temp.pdf" in the external cache dir, copying 4096-byte chunks until read
     * returns -1, and then displays the file. It returns true once the copy completes, even if the
     * file turns out to be empty.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body) {
        boolean retval = false;
        try {
            tempFile = new File(getContext().getExternalCacheDir(), "temp.pdf");
            // Any earlier download is deleted first, so the file holds only the current body.
            if (tempFile.exists()) {
                tempFile.delete();
            }

            tempFile.createNewFile();
            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                body.contentLength();

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(tempFile);

                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                }
                outputStream.flush();

                // A zero-byte download shows the empty state instead of being handed to the PDF
                // viewer.
                if (tempFile != null && tempFile.exists() && tempFile.length() > 0) {
                    displayFromFile(tempFile);
                } else {
                    showNoPreviewAvailable();
                }
                retval = true;
            } catch (IOException e) {
                // A copy failure returns false, and downloadFile then shows the empty state; the
                // outer catch also covers createNewFile and close failures.
                retval = false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            retval = false;
        }

        return retval;
    }


    /**
     * Removes the cached download so it does not outlive the fragment.
     */
    @Override
    public void onDestroy() {

        if (tempFile != null && tempFile.exists()) {
            tempFile.delete();
        }

        super.onDestroy();
    }

    /**
     * External files and records with no extension only end the refresh. Every other file hides
     * the title card and downloads a preview.
     */
    private void openFile() {
        if (isExternalFile || result.getFileExtension() == null) {
            complePullToRefresh();
        } else {
            noImageAvailableLayout.setVisibility(View.GONE);
            loadWebView();
        }
    }

    /**
     * Labels the file type as unknown, hides the open button and shows the no-preview view;
     * nothing is downloaded.
     */
    private void previewNotAvailable() {
        textViewFileTitle.setText(result.getTitle());
        fileExtension.setText(getResources().getString(R.string.common_unknown));
        textViewOpenWith.setText(getResources().getString(R.string.filedetail_preview_open_file));
        openButton.setVisibility(View.GONE);
        rootView.get().findViewById(R.id.noPreview).setVisibility(View.VISIBLE);
    }

    /**
     * Three URLs are possible: images fetch a 720×480 thumbnail rendition by file id, "pdf"
     * fetches the raw data of the latest published version, and any other extension fetches a PDF
     * rendition. So every response that is not an image is treated as a PDF. For example, "docx"
     * is fetched as a PDF rendition, written to temp.pdf and shown in the PDFView.
     */
    private void loadWebView() {
        rootView.get().findViewById(R.id.coordiantor).setVisibility(View.VISIBLE);
        imagePreview.setVisibility(View.GONE);
        if (isImage(result.getFileExtension())) {
            downloadFile(result.getFileExtension(), SharedPreferencesManager.getOrgSfInstanceUrl() + "services/data/v42.0/connect/files/" + result.getId() + "/rendition?type=THUMB720BY480");
        } else if (result.getFileExtension().equalsIgnoreCase("pdf")) {
            downloadFile(result.getFileExtension(), SharedPreferencesManager.getOrgSfInstanceUrl() + "services/data/v42.0/sobjects/ContentVersion/" + result.getLatestPublishedVersionId() + "/VersionData");
        } else {
            downloadFile(result.getFileExtension(), SharedPreferencesManager.getOrgSfInstanceUrl() + "services/data/v42.0/connect/files/" + result.getId() + "/rendition?type=PDF");
        }
    }

    /**
     * Hides both viewers, shows the empty state and re-enables pull to refresh so the user can
     * retry.
     */
    private void showNoPreviewAvailable() {
        imageView.setVisibility(View.GONE);
        pdfView.setVisibility(View.GONE);
        rLayoutNodataAvailable.setVisibility(View.VISIBLE);
        mRefreshLayout.setEnabled(true);
    }

    /**
     * Renders the cached file with the typed password; a wrong password is reported through
     * onError.
     */
    @Override
    public void dialogPositiveButtonClicked(String password, Dialog currentDialog) {
        displayPasswordProtectedFile(password, tempFile);
    }

    @Override
    public void dialogNegativeButtonClicked(Dialog currentDialog) {

        //do nothing
    }

    /**
     * Only password errors are handled, by prompting again. This repeats until the password is
     * accepted or the user taps the negative button; other load errors are ignored here.
     */
    @Override
    public void onError(Throwable t) {
        if (t instanceof PdfPasswordException) {
            showDialogForInvalidPassword();
        }
    }

    /**
     * A null password means the file was judged unprotected. The two builder chains differ only in
     * the added password(password) call, so keep the remaining calls in step.
     */
    private void displayPasswordProtectedFile(String password, File pdfFile) {
        pdfView.setVisibility(View.VISIBLE);
        if (password != null) {
            pdfView.fromFile(pdfFile)
                    .defaultPage(0)
                    .onPageScroll(this)
                    .onLoad(this)
                    .password(password)
                    .enableSwipe(true)
                    .onPageChange(this)
                    .onError(this)
                    .scrollHandle(new com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle(getContext()))
                    .spacing(10)
                    .onPageError(this)
                    .load();
        } else {
            pdfView.fromFile(pdfFile)
                    .defaultPage(0)
                    .onPageScroll(this)
                    .onLoad(this)
                    .enableSwipe(true)
                    .onPageChange(this)
                    .onError(this)
                    .scrollHandle(new com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle(getContext()))
                    .spacing(10)
                    .onPageError(this)
                    .load();
        }
    }

    /**
     * Uses the same tag and cannot be cancelled, like the first prompt, but shows the
     * invalid-password message.
     */
    private void showDialogForInvalidPassword() {
        PDFPasswordDialog pdfDialog = new PDFPasswordDialog(getString(R.string.file_invalid_password), this);
        pdfDialog.setCancelable(false);
        pdfDialog.show(getChildFragmentManager(), "PDFDialog");
    }

    /**
     * A grant downloads the preview again. A denial offers the app's settings page or finishes the
     * activity. An empty grantResults array, as from a cancelled request, does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadWebView();
            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                new AlertDialog.Builder(getContext())
                        .setTitle(getResources().getString(R.string.permission_required))
                        .setMessage(getResources().getString(R.string.forcefully_denied_permission))
                        .setPositiveButton(getResources().getString(R.string.settings), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The "package" URI built from the activity's package name opens
                                // this app's details page in the system settings.
                                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getActivity().getPackageName(), null));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.common_alert_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getActivity().finish();
                            }
                        })
                        .setCancelable(false)
                        .create()
                        .show();
            }
        }
    }

    /**
     * Implemented by the host to reload the record; pull to refresh calls it with false because
     * the refresh animation is already showing.
     */
    public interface FileRequest {
        void requestFile(boolean showProgress);
    }

    /**
     * Ignored when the fragment is not added. Otherwise the stored record and the UI are replaced
     * together, so later taps and downloads use the new data.
     */
    public void refresh(Result data)
    {
        if(isAdded()) {
           result =data;
            UpdateUI(data);
        }

    }


}
