/*
 * Downloads one file named by the launching intent's extras and previews it on this screen. Image
 * types are decoded straight from the response into the ImageView. Every other type is fetched as
 * PDF bytes, written to a temp file in the external cache, and loaded into the PDFView, with a
 * password prompt when the document is protected. A network event subscription drives a connection
 * banner. onDestroy cancels the download, drops the subscription and deletes the temp file.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail;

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
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.shockwave.pdfium.PdfPasswordException;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.bus.event.NetworkEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates.NetworkChangedEventBus;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.ScreenViewMapping;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.views.PDFPasswordDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilePreview_Activity extends BaseActivity implements OnLoadCompleteListener, OnPageChangeListener, OnPageErrorListener, PDFPasswordDialog.PDFPasswordDialogListener, OnErrorListener {
    private static final int MEGABYTE = 1048576;
    /**
     * Only onRequestPermissionsResult checks this code; it matches the result to the request that
     * this screen's permission flow uses.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    ImageView imageView;
    public ProgressBar pb;
    PDFView pdfView;
    /**
     * Shared by writeResponseBodyToDisk (which creates it), dialogPositiveButtonClicked (which
     * reopens it with a password) and onDestroy (which deletes it).
     */
    File tempFile = null;
    private Context activityContext;
    TextView textViewOfflineText;
    /**
     * Set true when the device is online at onCreate, so the first connected event does not flash
     * the "connected" banner. onNetworkUnavailable clears it so the next reconnect does show the
     * banner.
     */
    boolean alreadyconnected=false;

    RelativeLayout rLayoutNodataAvailable;
    TextView noresultstextview;

    /**
     * Created while the activity is built on the main thread, so the delayed hide of the banner
     * runs on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Kept so onDestroy can cancel the request; both callbacks then return early through
     * isCanceled().
     */
    Call<ResponseBody> downloadCall;
    //compositedisposable for rxjava
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();




    /**
     * Leaves the "connected" banner up for 2000 ms (2 s) and then hides it.
     */
    private void activateOnlineMode() {
        handler.postDelayed(hideOfflineRunnable, 2000);
    }

    /**
     * Held in a field so showOfflineMode can remove a pending hide before it takes the banner away
     * from the offline message.
     */
    private final Runnable hideOfflineRunnable = new Runnable() {
        @Override
        public void run() {

            hideOfflinemode();
        }
    };
    //Private Methods
    private void displayFromFile(File pdfFile) {
        // Probes the file with PdfRenderer first. A protected file opens the password dialog
        // instead of loading, and the dialog's positive button leads back through
        // dialogPositiveButtonClicked to displayPasswordProtectedFile with the same tempFile.
        if (isPdfPasswordProtected(pdfFile)) {
            DialogFragment pdfDialogFragment = new PDFPasswordDialog(getString(R.string.enter_password_to_open_file), this);
            // Not cancelable, so the dialog can only be closed through its buttons, which go to
            // the PDFPasswordDialogListener methods on this activity.
            pdfDialogFragment.setCancelable(false);
            pdfDialogFragment.show(getSupportFragmentManager(), "PDFDialog");
        } else {
            pdfView.setVisibility(View.VISIBLE);
            pdfView.fromFile(pdfFile)
                    .defaultPage(0)
                    .onLoad(this)   //called after document is loaded and starts to be rendered
                    .enableSwipe(true)
                    .onPageChange(this)
                    .onError(this)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .spacing(10)
                    .onPageError(this)
                    .load();
        }
    }

    /**
     * Same viewer setup as displayFromFile plus the password. A wrong password comes back through
     * onError as a PdfPasswordException, which reopens the dialog.
     */
    private void displayPasswordProtectedFile(String password, File pdfFile) {
        pdfView.setVisibility(View.VISIBLE);
        pdfView.fromFile(pdfFile)
                .defaultPage(0)  //set the page to be displayed first (numbers 0-based)
                .onLoad(this)   //called after document is loaded and starts to be rendered
                .password(password)
                .enableSwipe(true) // allows to block changing pages using swipe
                .onPageChange(this)
                .onError(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10) // in dp
                .onPageError(this)
                .load();
    }
    /**
     * The file type, not the URL, decides the handling: images are decoded in memory and never
     * touch disk, while everything else goes through the temp PDF file.
     */
    private void downloadFile(String filetyep,String url) {
        pb.setVisibility(View.VISIBLE);
        downloadCall = restInterface.downloadFileWithDynamicUrlSync(url);
        downloadCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // After onDestroy cancels the call the views may already be torn down, so a
                // cancelled response is ignored entirely.
                if (call.isCanceled()) return;

                if (response.isSuccessful()) {
                    if(isImage(filetyep)){
                        imageView.setVisibility(View.VISIBLE);
                        pdfView.setVisibility(View.GONE);
                        try{
                            // If the bytes cannot be decoded, decodeStream returns null and the
                            // no-preview dialog is shown.
                            Bitmap bmp = BitmapFactory.decodeStream(response.body().byteStream()); //downloadUrl as inputstream
                            imageView.setImageBitmap(bmp);
                            if (bmp == null) showNoPreviewAvailable();
                        }catch (Exception e){
                            e.printStackTrace();
                        }finally {
                            // Closing the body in finally releases the connection even when
                            // decoding throws.
                            response.body().close();
                        }
                    }else{
                        // writeResponseBodyToDisk also triggers the display, so this branch only
                        // has to handle the copy failing.
                        boolean writeResponse = writeResponseBodyToDisk(response.body());
                        if(!writeResponse){
                            showNoPreviewAvailable();
                        }
                    }
                } else {
                    showNoPreviewAvailable();
                }
                // The progress bar is hidden on success and failure alike, after the preview or
                // the no-data layout has been chosen.
                if(pb != null)
                 pb.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (call.isCanceled()) return;
                if(pb != null)
                pb.setVisibility(View.GONE);
                showNoPreviewAvailable();
            }
        });
    }

    public static void downloadFile(String contentDownloadUrl, File impressionFile) {

    }

    /**
     * Case-insensitive match on three extensions. For example "PNG" and "jpeg" give true, while
     * "gif" or a null type give false and are handled as PDF.
     */
    private boolean isImage(String filetyep) {
        if(filetyep != null && (filetyep.equalsIgnoreCase("jpg") ||filetyep.equalsIgnoreCase("png")||filetyep.equalsIgnoreCase("jpeg"))){
            return true;
        }else {
            return false;
        }
    }

    /**
     * PdfRenderer's constructor throws SecurityException for a password-protected document, so the
     * catch reads that as protected. An IOException (for example an unreadable or non-PDF file)
     * counts as unprotected, and the PDFView load that follows reports the problem through
     * onError.
     */
    private boolean isPdfPasswordProtected(File pdfFile) {
        try {
            ParcelFileDescriptor fileDescriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
            try {
                // The renderer is only built to provoke the exception and is closed at once. The
                // descriptor is closed in finally in either case.
                new PdfRenderer(fileDescriptor).close(); // to check if file is password protected
            } finally {
                fileDescriptor.close();
            }
        } catch (SecurityException ex) {
            return true; // File is protected with pass
        } catch (IOException e) {
            return false;
        }
        return false; // No password protection
    }
    /**
     * Builds a REST URL on the org instance URL from the intent extras. Images use the content
     * document's 720x480 thumbnail rendition, "pdf" uses the raw VersionData of the content
     * version, and any other type, for example "docx", requests the document's PDF rendition, so
     * the bytes saved are always a PDF.
     */
    private void loadWebView(){
        if(isImage(getIntent().getStringExtra("filetype"))){
            String downloadURL = SharedPreferencesManager.getOrgSfInstanceUrl() + "services/data/v42.0/connect/files/"+getIntent().getStringExtra("contentDocumentid_69")+"/rendition?type=THUMB720BY480";
            downloadFile(getIntent().getStringExtra("filetype"),downloadURL);
        }else if(getIntent().getStringExtra("filetype").equalsIgnoreCase("pdf")){
            String  contentDownloadUrl = SharedPreferencesManager.getOrgSfInstanceUrl() + "services/data/v42.0/sobjects/ContentVersion/"+getIntent().getStringExtra("contentVersionid_68")+"/VersionData";
             downloadFile(getIntent().getStringExtra("filetype"),contentDownloadUrl);
        }else{
            String  contentDownloadUrl = SharedPreferencesManager.getOrgSfInstanceUrl() + "services/data/v42.0/connect/files/"+getIntent().getStringExtra("contentDocumentid_69")+"/rendition?type=PDF";
            downloadFile(getIntent().getStringExtra("filetype"),contentDownloadUrl);
        }
    }

    /**
     * Reuses the "PDFDialog" tag and the same listener, changing only the message, so a retry
     * flows through dialogPositiveButtonClicked exactly like the first attempt.
     */
    private void showDialogForInvalidPassword(){
        DialogFragment pdfDialogFragment = new PDFPasswordDialog(getString(R.string.file_invalid_password), this);
        pdfDialogFragment.setCancelable(false);
        pdfDialogFragment.show(getSupportFragmentManager(), "PDFDialog");
    }
    /**
     * Hides both preview views and shows the no-data layout. The progress bar is left to the
     * callers.
     */
    private void showNoPreviewAvailable(){
        imageView.setVisibility(View.GONE);
        pdfView.setVisibility(View.GONE);
        rLayoutNodataAvailable.setVisibility(View.VISIBLE);
    }

    /**
     * Bus events are handed to runOnUiThread because both handlers change views. States other than
     * connected and not connected are ignored. The subscription lives in compositeDisposable,
     * which onDestroy disposes.
     */
    private void subscribeNetworkEventObserver() {
        //subscription to network event
        compositeDisposable.add(NetworkChangedEventBus.getBusInstance()
                .toObservable()
                .subscribe(new Consumer<NetworkEvent>() {
                    @Override
                    public void accept(final NetworkEvent event) {
                        runOnUiThread(new Runnable() {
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


    /**
     * Always writes to the same name, temp.pdf, deleting any earlier copy first, so each download
     * replaces the previous one. Returns true once the bytes are copied, even when the file then
     * turns out empty and the no-preview layout is shown. It returns false only on an IOException,
     * and the caller then shows no-preview.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body) {
        try {
            tempFile = new File(getExternalCacheDir(), "temp.pdf");

            if(tempFile.exists())
                tempFile.delete();

            tempFile.createNewFile();


            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // Copies in 4096-byte chunks until read returns -1. For example, a 10,000-byte
                // body might arrive as 4096 + 4096 + 1808 bytes, though each read may return fewer
                // bytes.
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
                // The flush before this check makes the written bytes count toward length(), so an
                // empty response leads to the no-preview layout rather than a load attempt.
                if (tempFile!=null && tempFile.exists() && tempFile.length()>0)
                    displayFromFile(tempFile);
                else
                    showNoPreviewAvailable();

                return true;
            } catch (IOException e) {
                return false;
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
     * Clearing translucency and asking the window to draw the system bar background are both
     * needed for setStatusBarColor to take effect. That call exists only from API 21, hence the
     * guard.
     */
    public void ChangeStatusBarColor() {
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= 21) {
            window.setStatusBarColor(SharedPreferencesManager.getBrandColorStick());
        }
    }

    @Override
    public void dialogPositiveButtonClicked(String password, Dialog dialog) {
        // Reopens the file from the most recent download, with the password typed into the dialog.
        displayPasswordProtectedFile(password, tempFile);
    }

    @Override
    public void dialogNegativeButtonClicked(Dialog dialog) {

    }

    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    @Override
    public void onPageError(int page, Throwable t) {

    }

    @Override
    public void hideOfflinemode() {
        // Called by hideOfflineRunnable two seconds after the "connected" banner appears.
        textViewOfflineText.setVisibility(View.GONE);
    }

    /**
     * Tints the bar in the brand colour and keeps it indeterminate, because the download reports
     * no progress. It must run before loadWebView, since downloadFile uses pb.
     */
    public void initProgress() {
        pb = findViewById(R.id.progress_bar_top_detail);
        ColorStateList csl = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor());
        pb.setProgressTintList(csl);
        pb.setBackgroundTintList(csl);
        pb.setIndeterminateTintList(csl);
        pb.setIndeterminate(true);
    }

    @Override
    public void onBackPressed() {
        // Hides the bar before leaving so it does not stay visible while a still-running download
        // is torn down.
        if(pb != null)
            pb.setVisibility(View.GONE);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Follows the device sensor, so the activity may be recreated on rotation and start a new
        // download.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        setContentView(R.layout.sf_activity_filepreview);

        if (MyUtility.isConnected()) {
            alreadyconnected = true;

        }


        // The preview views are looked up before loadWebView, whose callbacks switch between them.
        pdfView = findViewById(R.id.pdfView);
        imageView = findViewById(R.id.imageView);

        subscribeNetworkEventObserver();


        rLayoutNodataAvailable = (RelativeLayout) findViewById(R.id.rLayoutNodataAvailable);
        noresultstextview = (TextView) findViewById(R.id.noresultstextview);

        activityContext = this;
        RelativeLayout layoutSection1 = findViewById(R.id.top_bar_layoutsection1);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor());
        textViewOfflineText = findViewById(R.id.textViewOfflineText);

        TextView title = findViewById(R.id.textviewHeader);
        title.setText(getIntent().getStringExtra("title"));

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        layoutSection1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        initProgress();
        ChangeStatusBarColor();
        if (Build.VERSION.SDK_INT >= 23) {
            // Marshmallow+
            loadWebView();
        } else {
            loadWebView();
        }
        // Records a screen view for this preview in analytics.
        FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.FileDetailScreen.FilePreviewScreen.toString(),this,null);


    }

    @Override
    public void onDestroy() {

        if (activityContext != null) {
            activityContext.unregisterComponentCallbacks(null);
            activityContext = null;

        }

        // Disposing first stops network events from touching the banner while the activity is
        // being destroyed.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        if (downloadCall != null)
            downloadCall.cancel();

        // Removes the downloaded temp.pdf so it does not stay in the external cache after the
        // screen closes.
        if (tempFile!= null && tempFile.exists())
            tempFile.delete();
        SharedPreferencesManager.reset();
        super.onDestroy();
    }

    @Override
    public void onError(Throwable t) {
        // A wrong password reopens the dialog, so the user is asked again until a password opens
        // the file. Any other failure shows the no-preview dialog.
        if(t instanceof PdfPasswordException){
            showDialogForInvalidPassword();
        } else {
            showNoPreviewAvailable();
        }

    }

    public void onNetworkAvailable() {
        // Shows the banner only when the device was offline before (or at startup).
        if (!alreadyconnected) {
            showOnlineMode();

        }
    }

    public void onNetworkUnavailable() {
        showOfflineMode();

        // Clearing the flag lets the next connected event show the banner again.
        alreadyconnected = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Check Permissions Granted or not
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // A grant retries the whole load from the intent extras.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                loadWebView();

            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // User has deny from permission dialog
                new AlertDialog.Builder(FilePreview_Activity.this)

                        .setTitle(getResources().getString(R.string.permission_required))
                        .setMessage(getResources().getString(R.string.forcefully_denied_permission))
                        .setPositiveButton(getResources().getString(R.string.settings), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Opens this app's details page in system settings, built from its
                                // own package name.
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", getPackageName(), null));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.common_alert_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                finish();
                            }
                        })
                        .setCancelable(false)

                        .create()
                        .show();

            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void showOfflineMode() {
        // Cancels any pending hide from a recent reconnect, so the offline banner stays visible
        // until the network returns.
        handler.removeCallbacks(hideOfflineRunnable);
        SharedPreferencesManager.getInstance().setIsNetworkAvailable(false);
        textViewOfflineText.setVisibility(View.VISIBLE);
        textViewOfflineText.setBackgroundColor(getColor(R.color.alert_background));
        textViewOfflineText.setTextColor(getColor(R.color.white_90));
        textViewOfflineText.setText(activityContext.getResources().getString(R.string.common_offline));
    }

    @Override
    public void showOnlineMode() {
        // Records that the network is back, shows the "connected" banner, and then schedules its
        // removal through activateOnlineMode.
        SharedPreferencesManager.getInstance().setIsNetworkAvailable(true);
        textViewOfflineText.setVisibility(View.VISIBLE);
        textViewOfflineText.setBackgroundColor(getColor(R.color.warning1));
        textViewOfflineText.setTextColor(getColor(R.color.stickwhite));
        textViewOfflineText.setText(getResources().getString(R.string.common_connected));
        activateOnlineMode();
    }
}
