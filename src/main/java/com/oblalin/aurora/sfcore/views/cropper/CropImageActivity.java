/*
 * Runs as a chain of callbacks: onCreate reads the extras and opens the image source,
 * onActivityResult crops, and the upload callbacks close the screen. Each path ends in
 * finishWithResult, finishWithError or a cancelled result; the first two also dismiss the progress
 * dialog. cameraUri is both the camera's output target and the marker that the picture comes from
 * the camera, so onActivityResult reads the file it names instead of the result data.
 */
package com.oblalin.aurora.sfcore.views.cropper;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.oblalin.aurora.application.App;
import com.oblalin.aurora.sfcore.BackendOperations.SyncServerOperations;
import com.oblalin.aurora.sfcore.Model.Profile.ImageUpload;
import com.oblalin.aurora.sfcore.Model.Profile.User;
import com.oblalin.aurora.sfcore.network.RestAPIInterface;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.model.feed.fileUpload.FileResultResponse;
import com.oblalin.aurora.zeus.network.APISuccessResponse;
import com.oblalin.aurora.zeus.repository.UploadFileAttachmentRepository;
import com.oblalin.aurora.zeus.viewmodels.Profile.model.ProfileImageResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The crop screen started by {@link CropImage.ActivityBuilder#start}. It opens the camera or the
 * system picker for one image, crops the image around its centre to the requested aspect ratio and
 * writes it as a JPEG to the cache folder. For a profile image it then uploads the file as the
 * user's photo ({@link RestAPIInterface#uploadimage}), renews the app's photo URL
 * ({@link RestAPIInterface#updateImageApi}) and stores the new medium photo URL, which the
 * starting screen reloads on {@link CropImage#CROP_IMAGE_ACTIVITY_REQUEST_CODE}; zeus uploads it its own way
 * ({@link #uploadZeusProfileImage}). The result data carries the uri of the cropped file.
 */
public class CropImageActivity extends Activity {

    private static final int CAMERA_PERMISSION_REQUEST_CODE = 100;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private boolean isProfileImage;
    private Uri cameraUri; // where the camera writes the photo, when the picture is taken with it
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Ratios below 1 become 1, which keeps the division in cropToAspectRatio from dividing by
        // zero.
        aspectRatioX = Math.max(1, intent.getIntExtra(CropImage.CROP_IMAGE_EXTRA_ASPECT_RATIO_X, 1));
        aspectRatioY = Math.max(1, intent.getIntExtra(CropImage.CROP_IMAGE_EXTRA_ASPECT_RATIO_Y, 1));
        isProfileImage = intent.getBooleanExtra(CropImage.CROP_IMAGE_EXTRA_IS_PROFILE_IMAGE, false);
        if (intent.getBooleanExtra(CropImage.CROP_IMAGE_EXTRA_FROM_CAMERA, false)) {
            // FileProvider needs a provider declared with this authority; the fixed file name
            // means each capture overwrites the previous one.
            cameraUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(getCacheDir(), "camera_photo.jpg"));
        }
        // The camera or picker is opened once; after a recreation its result is still delivered.
        // The camera needs its permission first; it opens once the user grants it.
        if (savedInstanceState == null) {
            // Without the camera permission the camera is not opened yet;
            // onRequestPermissionsResult opens it after a grant.
            if (cameraUri != null && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
            } else {
                openCameraOrPicker();
            }
        }
    }

    private void openCameraOrPicker() {
        // EXTRA_OUTPUT makes the camera write the full photo to cameraUri, and the write flag lets
        // the camera app write there; the camera and the picker share
        // PICK_IMAGE_CHOOSER_REQUEST_CODE.
        startActivityForResult(cameraUri != null ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION) : CropImage.getPickImageIntent(), CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != CAMERA_PERMISSION_REQUEST_CODE) {
            return;
        }
        // An empty grantResults, as when the request is interrupted, counts as a denial and closes
        // the screen as cancelled.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCameraOrPicker();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE) {
            return;
        }
        // For the camera the photo is in the file cameraUri names; the picker returns the chosen
        // uri in data.
        Uri picked = cameraUri != null ? cameraUri : data == null ? null : data.getData();
        // Backing out of the camera or picker, or getting no uri, returns RESULT_CANCELED rather
        // than the error code.
        if (resultCode != RESULT_OK || picked == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            File croppedFile = cropToAspectRatio(picked);
            if (isProfileImage) {
                uploadProfileImage(croppedFile);
            } else {
                finishWithResult(croppedFile);
            }
        } catch (Exception e) {
            // Any failure reading, decoding, cropping or writing the image is logged and reported
            // as CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE.
            BugFenderUtil.logErrorModule(e);
            finishWithError();
        }
    }

    /**
     * Crops the largest centred rectangle of the requested aspect ratio out of the image and
     * writes it to a new JPEG file in the cache folder.
     */
    private File cropToAspectRatio(Uri imageUri) throws Exception {
        Bitmap source;
        InputStream inputStream = getContentResolver().openInputStream(imageUri);
        try {
            // decodeStream returns null for data it cannot read as an image, which the check below
            // turns into an exception.
            source = BitmapFactory.decodeStream(inputStream);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
        if (source == null) {
            throw new IllegalArgumentException("Not an image: " + imageUri);
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int cropWidth = width;
        // Start from the full width and the height it needs; the long cast keeps the product from
        // overflowing int. A 4000x3000 image at 1:1 wants height 4000, too tall, so the crop
        // becomes 3000x3000.
        int cropHeight = (int) ((long) width * aspectRatioY / aspectRatioX);
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = (int) ((long) height * aspectRatioX / aspectRatioY);
        }
        // The offsets centre the crop: for that example (4000-3000)/2 = 500 in x and 0 in y. The
        // sizes are kept at least 1, because a zero width or height makes createBitmap throw.
        Bitmap cropped = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2,
                Math.max(1, cropWidth), Math.max(1, cropHeight));
        // A timestamped name gives each crop its own file, so an earlier result uri is not
        // overwritten.
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        OutputStream outputStream = new FileOutputStream(file);
        try {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
        } finally {
            outputStream.close();
        }
        return file;
    }

    /**
     * Uploads the file as the user's photo, then renews the photo URL the app shows and stores it.
     */
    private void uploadProfileImage(final File croppedFile) {
        // The dialog is shown before either upload route and is dismissed by finishWithResult or
        // finishWithError.
        progressDialog = MyUtility.createProgressDialog(this);
        progressDialog.show();
        // The zeus app type has its own upload route and does not use the multipart upload below.
        if (App.Companion.getAppType() == App.Companion.getZEUS_APP()) {
            uploadZeusProfileImage(croppedFile);
            return;
        }
        final RestAPIInterface restInterface = SyncServerOperations.getInstance().restInterfaceRx;
        // The file is sent as a multipart form part named fileUpload with type image/jpeg.
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("fileUpload", croppedFile.getName(),
                        RequestBody.create(MediaType.parse("image/jpeg"), croppedFile))
                .build();
        restInterface.uploadimage(body).enqueue(new Callback<ImageUpload>() {
            @Override
            public void onResponse(Call<ImageUpload> call, Response<ImageUpload> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    finishWithError();
                    return;
                }
                // The upload's medium photo URL is kept as a fallback in case the following
                // refresh fails or returns none.
                final String uploadedPhotoUrl = response.body().getMediumPhotoUrl();
                restInterface.updateImageApi().enqueue(new Callback<User>() {
                    @Override
                    public void onResponse(Call<User> call, Response<User> response) {
                        String photoUrl = uploadedPhotoUrl;
                        User user = response.body();
                        // A valid URL from updateImageApi takes precedence over the upload's URL;
                        // either way the screen finishes with success, because the upload itself
                        // worked.
                        if (response.isSuccessful() && user != null && user.getResult() != null
                                && MyUtility.isValidString(user.getResult().getMediumPhotoUrl())) {
                            photoUrl = user.getResult().getMediumPhotoUrl();
                        }
                        if (MyUtility.isValidString(photoUrl)) {
                            SharedPreferencesManager.getInstance().saveMediumPhotoUrl(photoUrl);
                        }
                        finishWithResult(croppedFile);
                    }

                    @Override
                    public void onFailure(Call<User> call, Throwable t) {
                        // A failed refresh still stores the upload's URL and reports success.
                        if (MyUtility.isValidString(uploadedPhotoUrl)) {
                            SharedPreferencesManager.getInstance().saveMediumPhotoUrl(uploadedPhotoUrl);
                        }
                        finishWithResult(croppedFile);
                    }
                });
            }

            @Override
            public void onFailure(Call<ImageUpload> call, Throwable t) {
                t.printStackTrace();
                // An upload failure ends with the error result code; the cropped file stays in the
                // cache.
                finishWithError();
            }
        });
    }

    /**
     * zeus's photo upload: the file goes to a signed upload URL (createFilePath, then its bytes), and the
     * uploaded file becomes the user's photo (zeus RestAPIInterface.uploadimage), whose URL is stored.
     */
    private void uploadZeusProfileImage(final File croppedFile) {
        final UploadFileAttachmentRepository repository = UploadFileAttachmentRepository.getInstance();
        Map<String, Object> params = new HashMap<>();
        params.put("file_name", croppedFile.getName());
        params.put("size", croppedFile.length());
        // The parameters give the repository the file's name, size, mime type and the File itself;
        // its result arrives on the observer below.
        params.put("file", croppedFile);
        params.put("mime_type", "image/jpeg");
        repository.fectchValueFromRepository(null, params, null).observeForever(response -> {
            // Any network response other than an APISuccessResponse counts as a failed upload.
            if (!(response.getNetworkResposnse() instanceof APISuccessResponse)) {
                finishWithError();
                return;
            }
            FileResultResponse uploaded = (FileResultResponse)
                    ((APISuccessResponse<?>) response.getNetworkResposnse()).getResponseData();
            Map<String, String> body = new HashMap<>();
            // The uploaded file's id is passed together with the signed-in person's id as
            // profileId.
            body.put("profileId", com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager.getPeopleId());
            repository.restInterface.uploadimage(uploaded.getFile_id(), body).enqueue(new Callback<ProfileImageResponse>() {
                @Override
                public void onResponse(Call<ProfileImageResponse> call, Response<ProfileImageResponse> response) {
                    if (!response.isSuccessful() || response.body() == null || response.body().getResult() == null) {
                        finishWithError();
                        return;
                    }
                    // The new URL goes into the zeus preferences, not into the sfcore
                    // SharedPreferencesManager used by the other upload route.
                    com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager.getInstance().saveMediumPhotoUrl(response.body().getResult().getUrl());
                    finishWithResult(croppedFile);
                }

                @Override
                public void onFailure(Call<ProfileImageResponse> call, Throwable t) {
                    finishWithError();
                }
            });
        });
    }

    private void finishWithResult(File croppedFile) {
        dismissProgress();
        Intent result = new Intent();
        // The result carries a file uri of the cropped cache file.
        result.setData(Uri.fromFile(croppedFile));
        setResult(RESULT_OK, result);
        finish();
    }

    private void finishWithError() {
        dismissProgress();
        setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE);
        finish();
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Clearing the reference makes a later call do nothing, even when the dialog was already
        // dismissed.
        progressDialog = null;
    }
}
