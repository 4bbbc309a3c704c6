/*
 * Shows a remote file inside the app. The file URL and type come from the launching intent, and
 * the body is fetched with an asynchronous Retrofit call. Image types are decoded straight into an
 * ImageView. PDFs, and any other response that carries a Content-Type header, are written to one
 * cache file and opened in a PDFView, with a password prompt first when PdfRenderer refuses the
 * file. A subscription to the network event bus shows an offline banner or a short-lived connected
 * banner, and onDestroy cancels the download, disposes that subscription and deletes the cache
 * file.
 */
package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;
import com.shockwave.pdfium.PdfPasswordException;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.bus.event.NetworkEvent;
import com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates.NetworkChangedEventBus;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.sfcore.utils.AppConstants;
import com.oblalin.aurora.zeus.utils.DialogUtil;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.zeus.utils.firebase.Analytics.ScreenViewMapping;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.views.PDFPasswordDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * The activity registers itself as the viewer's load, page, error and password-dialog listener, so
 * the PDF library and PDFPasswordDialog call back into the methods below.
 */
public class FilePreview_Activity extends BaseActivity implements com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener, com.github.barteksc.pdfviewer.listener.OnPageChangeListener,
        com.github.barteksc.pdfviewer.listener.OnPageErrorListener, PDFPasswordDialog.PDFPasswordDialogListener, OnErrorListener {

    PDFView pdfView;
    ImageView imageView;
    public ProgressBar pb;
    /**
     * Cache copy of the last downloaded body. writeResponseBodyToDisk sets it, the password retry
     * reads it again, and onDestroy deletes it.
     */
    File tempFile = null;

    private static final int PERMISSION_REQUEST_CODE = 1;
    RelativeLayout rLayoutNodataAvailable;
    TextView noresultstextview;
    private static final int MEGABYTE = 1024 * 1024;

    /**
     * Set to true only in onCreate and cleared on every disconnect, so after the first outage
     * every connected event shows the connected banner.
     */
    boolean alreadyconnected = false;
    private Context activityContext;
    TextView textViewOfflineText;
    /**
     * Built while the activity is constructed on the main thread, so the delayed banner hide runs
     * on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Kept so onDestroy can cancel the request in flight. The callbacks then see isCanceled and
     * return without touching views.
     */
    retrofit2.Call<ResponseBody> downloadCall;


    /**
     * Holds the network bus subscription. It is disposed in onDestroy so events stop reaching a
     * destroyed screen.
     */
    private final io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();



    @Override
    public void onBackPressed() {
        // Hides the spinner first, so it does not stay visible while a download is still running.
        if (pb != null) pb.setVisibility(View.GONE);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR); // orientation follows the accelerometer sensor
        setContentView(R.layout.activity_filepreview);

        // Records the starting state, so the first connected event from the bus does not flash the
        // connected banner when the screen opened online.
        if (MyUtility.isConnected()) {
            alreadyconnected = true;
        }

        pdfView = findViewById(R.id.pdfView);
        imageView = findViewById(R.id.imageView);
        subscribeNetworkEventObserver();
        rLayoutNodataAvailable = findViewById(R.id.rLayoutNodataAvailable);
        noresultstextview = findViewById(R.id.noresultstextview);

        activityContext = FilePreview_Activity.this;
        RelativeLayout layout_detail1 = findViewById(R.id.top_bar_layoutsection1);

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor());
        View btn_back = findViewById(R.id.btn_back);

        textViewOfflineText = findViewById(R.id.textViewOfflineText);

        TextView tv = findViewById(R.id.textviewHeader);
        // The header text is the "title" extra from the launching intent, and may be null if the
        // caller did not set it.
        tv.setText(getIntent().getStringExtra("title"));

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        layout_detail1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Must run before loadWebView, because downloadFile shows pb without a null check.
        initProgress();
        ChangeStatusBarColor();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            loadWebView();
        } else {
            loadWebView();

        }
        FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.FileDetailScreen.FilePreviewScreen.toString(), FilePreview_Activity.this, null);
    }

    @Override
    public void onDestroy() {
        try {

            if (activityContext != null) {
                activityContext.unregisterComponentCallbacks(null);
                activityContext = null;
            }
            // Disposing and cancelling before the temp file is deleted stops late callbacks from
            // writing or opening that file again.
            if (compositeDisposable != null)
                compositeDisposable.dispose();
            if (downloadCall != null)
                downloadCall.cancel();
            if (tempFile != null && tempFile.exists())
                tempFile.delete();

            // Clears the shared preference state and the global download URL that downloadFile
            // stored, so the next screen starts without them.
            SharedPreferencesManager.reset();
            AppConstants.contentFileDownloadUrl = "";
        } catch (Exception exe) {
            exe.printStackTrace();
        }
        // Cleanup exceptions are caught and logged above, so the superclass teardown always runs.
        super.onDestroy();
    }


    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    /**
     * Uses the same dialog tag and listener as the first prompt. The retry therefore goes through
     * dialogPositiveButtonClicked again.
     */
    private void showDialogForInvalidPassword() {
        PDFPasswordDialog dialogFragment = new PDFPasswordDialog
                (getString(R.string.file_invalid_password), this);
        dialogFragment.setCancelable(false);
        dialogFragment.show(getSupportFragmentManager(), "PDFDialog");
    }

    /**
     * Password failures are handled here, and any other load failure shows the no-preview dialog.
     * A wrong password shows the invalid-password dialog
     * again, and its positive button calls displayPasswordProtectedFile once more, so the user can
     * retry without limit.
     */
    @Override
    public void onError(Throwable t) {
        if (t instanceof PdfPasswordException) {
            showDialogForInvalidPassword();

        } else {
            showNoPreviewDialog();
        }

    }

    /**
     * Errors on single pages are ignored; only failures of the whole document reach onError.
     */
    @Override
    public void onPageError(int page, Throwable t) {
    }

    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void dialogPositiveButtonClicked(String password, Dialog dialog) {
        // Reopens the cached file with the typed password. A wrong one comes back through onError
        // as a PdfPasswordException.
        displayPasswordProtectedFile(password, tempFile);

    }

    /**
     * Cancelling the prompt loads nothing, so the screen stays without a document.
     */
    @Override
    public void dialogNegativeButtonClicked(Dialog dialog) {

    }

    @Override
    protected void onResume() {

        super.onResume();

    }

    public static void downloadFile(String url, File file) {
    }

    /**
     * Chooses between the password prompt and a direct load, using the PdfRenderer probe to
     * decide.
     */
    private void displayFromFile(File file) {
        if (isPdfPasswordProtected(file)) {
            PDFPasswordDialog dialogFragment = new PDFPasswordDialog
                    (getString(R.string.enter_password_to_open_file), this);
            dialogFragment.setCancelable(false);
            dialogFragment.show(getSupportFragmentManager(), "PDFDialog");
        } else {
            pdfView.setVisibility(View.VISIBLE);
            // Starts on the first page with swipe paging and 10-unit page spacing. Load failures
            // go to onError, which shows the no-preview dialog.
            pdfView.fromFile(file)
                    .defaultPage(0)
                    .onLoad(this)
                    .enableSwipe(true)
                    .onPageChange(this)
                    .onError(this)
                    .scrollHandle(new com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle(FilePreview_Activity.this))
                    .spacing(10)
                    .onPageError(this)
                    .load();
        }
    }

    /**
     * Same viewer setup as displayFromFile, plus the password. This skips the probe, because the
     * file is already known to need one.
     */
    private void displayPasswordProtectedFile(String pwd, File file) {
        pdfView.setVisibility(View.VISIBLE);
        pdfView.fromFile(file)
                .defaultPage(0)
                .onLoad(this)
                .password(pwd)
                .enableSwipe(true)
                .onPageChange(this)
                .onError(this)
                .scrollHandle(new com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle(FilePreview_Activity.this))
                .spacing(10)
                .onPageError(this)
                .load();
    }

    /**
     * Opens the file read-only with the platform PdfRenderer. A SecurityException means it is
     * encrypted and returns true. An IOException, for example on a file that is not a PDF, returns
     * false, so the viewer tries the file and reports the failure through onError. The renderer
     * and the descriptor are both closed before returning.
     */
    private boolean isPdfPasswordProtected(File file) {
        try {
            int fileDescriptor = ParcelFileDescriptor.MODE_READ_ONLY;
            ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, fileDescriptor);
            try {
                new PdfRenderer(descriptor).close();
            } finally {
                descriptor.close();
            }
        } catch (IOException e) {
            return false;
        } catch (SecurityException se) {
            return true;
        }
        return false;
    }

    /**
     * With two String arguments this resolves to the private downloadFile(String, String), not the
     * static overload that takes a File.
     */
    private void loadWebView() {

        downloadFile(getIntent().getStringExtra("filetype"),getIntent().getStringExtra("fileurl"));


    }

    /**
     * Stores the URL in the global AppConstants field, shows the spinner and enqueues the request.
     * The response type is then chosen from formatType first, and from the Content-Type header
     * only as a fallback.
     */
    private void downloadFile(final String formatType,String url) {
        AppConstants.contentFileDownloadUrl = url;
        pb.setVisibility(View.VISIBLE);

        retrofit2.Call<ResponseBody> call = restInterface.downloadFileWithDynamicUrlSync(AppConstants.contentFileDownloadUrl);
        downloadCall = call;
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {

                // A request cancelled in onDestroy returns here without touching views or the
                // spinner.
                if (call.isCanceled()) return;
                if (response.isSuccessful()) {

                    // For example, formatType "PNG" takes the image branch, "pdf" the file branch,
                    // and "docx" falls through to the header check.
                    if (isImage(formatType)) {

                        imageView.setVisibility(View.VISIBLE);
                        pdfView.setVisibility(View.GONE);
                        Bitmap bitmap = null;
                        try {
                            // The image is decoded straight from the stream and never touches
                            // disk. Exceptions are only logged, and BitmapFactory returns
                            // null for data it cannot decode, which shows the no-preview dialog.
                            bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                            imageView.setImageBitmap(bitmap);
                            if (bitmap == null) showNoPreviewDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            response.body().close();
                        }
                    } else if (formatType != null && formatType.equalsIgnoreCase("pdf")) {

                        boolean writeResponseBodyToDisk = writeResponseBodyToDisk(response.body());
                        if (!writeResponseBodyToDisk) {
                            showNoPreviewDialog();

                        }
                    } else if (response.headers() != null && response.headers().get("Content-Type") != null) {
                        boolean writeResponseBodyToDisk = writeResponseBodyToDisk(response.body());
                        if (!writeResponseBodyToDisk) {
                            showNoPreviewDialog();

                        }
                    } else {
                        showNoPreviewDialog();
                    }
                } else {
                    showNoPreviewDialog();
                }


                // Hidden once the body is handled. Rendering in PDFView goes on asynchronously
                // after this.
                if (pb != null) pb.setVisibility(View.GONE);


            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                // A request cancelled in onDestroy ends silently here. Any other network failure
                // hides the spinner and shows the no-preview dialog.
                if (call.isCanceled()) return;

                if (pb != null) pb.setVisibility(View.GONE);
                showNoPreviewDialog();
            }
        });

    }

    /**
     * Case-insensitive and limited to three extensions. "JPEG" matches, while "gif" and null do
     * not.
     */
    private boolean isImage(String formatType) {

        return formatType != null && (formatType.equalsIgnoreCase("jpg") || formatType.equalsIgnoreCase("png") || formatType.equalsIgnoreCase("jpeg"));


    }

    /**
     * The OK button only dismisses the dialog, so the user leaves through the back controls.
     */
    private void showNoPreviewDialog() {
        DialogInterface.OnClickListener actionListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        new DialogUtil().genricDialog(FilePreview_Activity.this, "", getString(R.string.no_preview), getString(R.string.common_ok), null, actionListener, null, null);

    }

    /**
     * Save File Name as temp.pdf and store temporarily
     */
    private boolean writeResponseBodyToDisk(ResponseBody body) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            try {
                // The fixed name means every download replaces the previous one, whatever its real
                // type.
                File dir = new File(getExternalCacheDir(), "temp.pdf");
                tempFile = dir;
                if (tempFile.exists())
                    tempFile.delete();
                tempFile.createNewFile();


                long fileSize = body.contentLength();
                byte[] fileReader = new byte[4096];

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(tempFile);

                // Copies in 4096-byte chunks until read returns -1, so contentLength is not
                // needed. For example, a 10,000-byte body takes reads of 4096, 4096 and 1808
                // bytes.
                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);


                }
                outputStream.flush();

                // An empty download shows the inline no-data layout instead of the dialog.
                if ((tempFile != null) && tempFile.exists() && tempFile.length() > 0) {
                    displayFromFile(tempFile);

                } else {
                    showNoPreviewAvailable();
                }

                // Returns true even on the empty-file path, so the caller shows the dialog only
                // when an IOException occurred. That includes an exception thrown while closing
                // the streams in the finally block.
                return true;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Hides both viewers so only the no-data layout is visible.
     */
    private void showNoPreviewAvailable() {
        imageView.setVisibility(View.GONE);
        pdfView.setVisibility(View.GONE);
        rLayoutNodataAvailable.setVisibility(View.VISIBLE);
    }


    /**
     * The spinner is indeterminate and tinted in every tint slot with the brand colour from shared
     * preferences.
     */
    public void initProgress() {
        pb = findViewById(R.id.progress_bar_top_detail);
        ColorStateList cs = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor());

        pb.setProgressTintList(cs);
        pb.setBackgroundTintList(cs);
        pb.setIndeterminateTintList(cs);

        pb.setIndeterminate(true);
    }

    /**
     * Clearing the translucent flag and enabling system bar backgrounds is what lets
     * setStatusBarColor take effect on Lollipop and later.
     */
    public void ChangeStatusBarColor() {
        //Color in the status bar of phone

        Window window = getWindow();

        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // finally change the color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(SharedPreferencesManager.getBrandColorStick());
        }
    }

    /**
     * A grant reruns the download. A denial shows a non-cancelable dialog offering the app's
     * settings page or closing the screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    loadWebView();
                } else {
                    loadWebView();

                }
            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                new AlertDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.permission_required))
                        .setMessage(getResources().getString(R.string.forcefully_denied_permission))

                        .setPositiveButton(getResources().getString(R.string.settings), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Opens this app's details page in system settings, started in a
                                // new task.
                                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", getPackageName(), null));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.common_alert_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel closes the preview, because the denied permission stops
                                // it from loading.
                                finish();
                            }
                        })
                        .setCancelable(false)
                        .create()
                        .show();

            }
        }
    }

    /**
     * Shows the connected banner only after a known disconnect, or when the screen opened offline.
     */
    public void onNetworkAvailable() {
        if (!alreadyconnected) {
            showOnlineMode();
        }
    }

    public void onNetworkUnavailable() {
        showOfflineMode();
        alreadyconnected = false;
    }

    @Override
    public void showOfflineMode() {
        // Removes any hide still pending from an earlier reconnect, which would otherwise hide
        // this offline banner after up to 2000 ms.
        handler.removeCallbacks(hideOfflineRunnable);

        SharedPreferencesManager.getInstance().setIsNetworkAvailable(false);
        textViewOfflineText.setVisibility(View.VISIBLE);
        textViewOfflineText.setBackgroundColor(getColor(R.color.alert_background));
        textViewOfflineText.setText(activityContext.getResources().getString(R.string.common_offline));

    }


    @Override
    public void showOnlineMode() {

        SharedPreferencesManager.getInstance().setIsNetworkAvailable(true);
        // The banner stays visible after switching to connected, and activateOnlineMode schedules
        // its removal.
        textViewOfflineText.setVisibility(View.VISIBLE);
        textViewOfflineText.setBackgroundColor(getColor(R.color.warning1));
        textViewOfflineText.setTextColor(getColor(R.color.stickwhite));
        textViewOfflineText.setText(getResources().getString(R.string.common_connected));
        activateOnlineMode();
    }

    @Override
    public void hideOfflinemode() {
        textViewOfflineText.setVisibility(View.GONE);
    }

    private final Runnable hideOfflineRunnable = new Runnable() {

        @Override
        public void run() {
            hideOfflinemode();
        }
    };

    private void activateOnlineMode() {
        // Hides the connected banner 2000 ms after it appears, unless showOfflineMode removes the
        // callback first.
        handler.postDelayed(hideOfflineRunnable, 2000);

    }


    private void subscribeNetworkEventObserver() {

        // No observeOn is applied, so each event is posted to the UI thread before views change.
        // Network states other than connected and not connected are ignored.
        compositeDisposable.add(
                NetworkChangedEventBus.getBusInstance()
                        .toObservable()
                        .subscribe(new io.reactivex.functions.Consumer<NetworkEvent>() {
                            @Override
                            public void accept(final NetworkEvent event) {
                                FilePreview_Activity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        switch (event.getNetworkState()) {
                                            case NETWORK_STATE_CONNECTED:
                                                onNetworkAvailable();
                                                break;
                                            case NETWORK_STATE_NOT_CONNECTED:
                                                onNetworkUnavailable();
                                                break;

                                        }
                                    }
                                });
                            }
                        }));
    }

}
