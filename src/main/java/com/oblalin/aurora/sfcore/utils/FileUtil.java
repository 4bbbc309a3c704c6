package com.oblalin.aurora.sfcore.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import com.oblalin.aurora.commons.application.simpplr;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Helpers for files the user picks to attach or upload: what kind of document a content uri is,
 * its name and MIME type, and local copies in the app's own folders.
 */
public class FileUtil {

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    public static boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }

    /** MIME type of the uri: the content resolver's, else the one its file extension names. */
    public static String getMimeType(Context context, Uri uri) {
        String mimeType = null;
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) && context != null) {
            mimeType = context.getContentResolver().getType(uri);
        }
        if (mimeType == null) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            if (extension != null) {
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
            }
        }
        return mimeType;
    }

    /** Same as getMimeType; the attachment screens test it with MyUtility.checkIfImage. */
    public static String getMime(Context context, Uri uri) {
        return getMimeType(context, uri);
    }

    /** Display name of a content uri, else the last part of its path. */
    public static String getFileName(Context context, Uri uri) {
        String name = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index >= 0) {
                        name = cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        return name;
    }

    /**
     * A new file named name in directory; when that name is taken, "name(1).ext", "name(2).ext" ...
     * Null when there is no name or no directory.
     */
    public static File generateFileName(String name, File directory) {
        if (name == null || directory == null) {
            return null;
        }
        File file = new File(directory, name);
        if (file.exists()) {
            String base = name;
            String extension = "";
            int dot = name.lastIndexOf('.');
            if (dot > 0) {
                base = name.substring(0, dot);
                extension = name.substring(dot);
            }
            int index = 0;
            while (file.exists()) {
                index++;
                file = new File(directory, base + "(" + index + ")" + extension);
            }
        }
        try {
            if (!file.createNewFile()) {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /** An empty file in the app's cache folder for a compressed image, with the given extension. */
    public static File createTemporaryFile(String extension) {
        try {
            String suffix = extension == null || extension.isEmpty() ? null : (extension.startsWith(".") ? extension : "." + extension);
            return File.createTempFile("IMG_" + System.currentTimeMillis(), suffix, simpplr.getInstance().getCacheDir());
        } catch (IOException e) {
            e.printStackTrace();
            return new File(simpplr.getInstance().getCacheDir(), "IMG_" + System.currentTimeMillis() + (extension == null ? "" : "." + extension));
        }
    }

    /** Path of a picked file: a file uri's own path, else the path of a copy in the app's files folder. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        return getLocallySavedPath(context, uri);
    }

    /** Copies the uri's content into the app's external files folder and returns the copy's path (null on failure). */
    public static String getLocallySavedPath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        File file = generateFileName(localName(getFileName(context, uri)), context.getExternalFilesDir(null));
        if (file == null) {
            return null;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    /** Last path part of name; null when nothing usable is left. */
    public static String localName(String name) {
        if (name == null) {
            return null;
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        if (name.isEmpty() || ".".equals(name) || "..".equals(name)) {
            return null;
        }
        return name;
    }
}
