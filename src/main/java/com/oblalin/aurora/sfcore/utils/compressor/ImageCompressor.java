/*
 * Both public entry points wrap their input in a StreamSource that can be opened again, because
 * compress reads the image three times: once for its size, once for its pixels and once for its
 * EXIF orientation. compress then scales and rotates with one Matrix and writes the result to the
 * destination path. getImageFormat and the writer share compressFormat, so a file extension taken
 * from it matches the bytes written.
 */
package com.oblalin.aurora.sfcore.utils.compressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;

/**
 * Shrinks a picked image before it is uploaded: it is scaled down to fit 612 x 816 pixels (never
 * up), turned upright as its EXIF orientation says, and written with quality 80 in the format of
 * its type (PNG and WEBP stay so, everything else becomes JPEG) to the destination path. The work
 * runs when the returned Flowable is subscribed to.
 */
public class ImageCompressor {

    private static final int MAX_WIDTH = 612;
    private static final int MAX_HEIGHT = 816;
    private static final int QUALITY = 80;

    /** File extension for the compressed output of an image of the given MIME type or extension. */
    public String getImageFormat(String mimeType) {
        // For example "image/png" gives png, while null or an unknown type gives jpg.
        Bitmap.CompressFormat format = compressFormat(mimeType);
        if (format == Bitmap.CompressFormat.PNG) {
            return "png";
        } else if (format == Bitmap.CompressFormat.WEBP) {
            return "webp";
        }
        return "jpg";
    }

    public Flowable<File> compressToFileAsFlowable(final File sourceFile, final String mimeType, final String destinationPath) {
        // Nothing is read until subscription, and an exception thrown inside reaches the
        // subscriber as an error.
        return Flowable.defer(new Callable<Flowable<File>>() {
            @Override
            public Flowable<File> call() throws Exception {
                return Flowable.just(compress(new StreamSource() {
                    @Override
                    public InputStream open() throws IOException {
                        // A new stream on each open, so every pass starts at the first byte.
                        return new FileInputStream(sourceFile);
                    }
                }, mimeType, destinationPath));
            }
        });
    }

    public Flowable<File> compressToFileAsFlowable(final Context context, final Uri uri, final String mimeType, final String destinationPath) {
        return Flowable.defer(new Callable<Flowable<File>>() {
            @Override
            public Flowable<File> call() throws Exception {
                return Flowable.just(compress(new StreamSource() {
                    @Override
                    public InputStream open() throws IOException {
                        // The content resolver may return null, which is turned into an
                        // IOException so it surfaces as an error.
                        InputStream stream = context.getContentResolver().openInputStream(uri);
                        if (stream == null) {
                            throw new IOException("Cannot open " + uri);
                        }
                        return stream;
                    }
                }, mimeType, destinationPath));
            }
        });
    }

    /**
     * Every call must return a fresh stream positioned at the start; each caller closes the stream
     * it gets.
     */
    private interface StreamSource {
        InputStream open() throws IOException;
    }

    private File compress(StreamSource source, String mimeType, String destinationPath) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Reads only the header dimensions, without allocating pixels.
        bounds.inJustDecodeBounds = true;
        try (InputStream in = source.open()) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        // A stream the decoder cannot read leaves the dimensions at 0 or below.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not an image");
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at a reduced power-of-two size so large photos take less memory before the exact
        // scaling.
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
        Bitmap bitmap;
        try (InputStream in = source.open()) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode image");
        }
        int orientation;
        try (InputStream in = source.open()) {
            // Falls back to normal orientation when the tag is missing.
            orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        }
        Matrix matrix = new Matrix();
        // Fits the decoded size into the box, never above 1: a 4000 x 3000 photo is decoded at
        // 2000 x 1500, then scaled by min(0.306, 0.544) = 0.306 to 612 x 459. The box is compared
        // with the unrotated size.
        float scale = Math.min(1f, Math.min(MAX_WIDTH / (float) bitmap.getWidth(), MAX_HEIGHT / (float) bitmap.getHeight()));
        if (scale < 1f) {
            matrix.postScale(scale, scale);
        }
        // Only these three rotations are applied; any other orientation value leaves the image as
        // decoded.
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            matrix.postRotate(90);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            matrix.postRotate(180);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            matrix.postRotate(270);
        }
        // When no scaling or rotation is needed the decoded bitmap is written as it is.
        Bitmap result = matrix.isIdentity() ? bitmap
                : Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        File destination = new File(destinationPath);
        File parent = destination.getParentFile();
        // Missing parent directories are created so the output stream can be opened.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(destination)) {
            // PNG is lossless, so the quality value has no effect on it.
            result.compress(compressFormat(mimeType), QUALITY, out);
        }
        return destination;
    }

    /** The largest power of two that keeps the decoded image at least as big as the target size. */
    private static int sampleSize(int width, int height) {
        int sample = 1;
        // Doubles while both sides would still be at least the target at the next step: 4000 x
        // 3000 gives 2, since at 4 the height 750 would fall below 816.
        while (width / (sample * 2) >= MAX_WIDTH && height / (sample * 2) >= MAX_HEIGHT) {
            sample *= 2;
        }
        return sample;
    }

    private static Bitmap.CompressFormat compressFormat(String mimeType) {
        // Matching by substring accepts both MIME types and bare extensions, in any case; null
        // becomes empty and so gives JPEG.
        String type = mimeType == null ? "" : mimeType.toLowerCase();
        if (type.contains("png")) {
            return Bitmap.CompressFormat.PNG;
        } else if (type.contains("webp")) {
            return Bitmap.CompressFormat.WEBP;
        }
        return Bitmap.CompressFormat.JPEG;
    }
}
