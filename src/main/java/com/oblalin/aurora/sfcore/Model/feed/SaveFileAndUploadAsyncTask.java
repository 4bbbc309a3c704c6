/*
 * Resolves an attachment URI to a locally saved path off the main thread through
 * FileUtil.getLocallySavedPath, then reports on the main thread. A non-null path reaches
 * processFinish as a File, together with the same MediaFileItems and URI. A null path goes to
 * handleUnSupportedFile.
 */
package com.oblalin.aurora.sfcore.Model.feed;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.oblalin.aurora.sfcore.utils.FileUtil;

import java.io.File;
import java.lang.ref.WeakReference;

public class SaveFileAndUploadAsyncTask extends AsyncTask<String, Void, String> {

    /**
     * Weak, so the task does not keep the Context alive. get() returns null once the Context is
     * collected, and that null is passed on to FileUtil.
     */
    private WeakReference<Context> contextRef;
    SaveFileAndUploadAsynctaskResponse delegate;
    MediaFileItems attachedFiles;
    Uri attachmentURL;



    public SaveFileAndUploadAsyncTask(MediaFileItems files, Uri attachmentUrl, SaveFileAndUploadAsynctaskResponse asyncResponse, Context context){
        attachedFiles = files;
        attachmentURL = attachmentUrl;
        delegate = asyncResponse;
        contextRef = new WeakReference<>(context);
    }

    @Override
    protected String doInBackground(String... strings) {
        return FileUtil.getLocallySavedPath(contextRef.get(),attachmentURL);
    }

    @Override
    protected void onPostExecute(String result) {
        if (!(result==null)){
            File file = new File(result);
            delegate.processFinish(file,attachedFiles,attachmentURL);
        }
        else {
            delegate.handleUnSupportedFile(attachedFiles);
        }
        super.onPostExecute(result);
    }

    public interface SaveFileAndUploadAsynctaskResponse {
        void processFinish(File file, MediaFileItems f, Uri attachmentURL);

        void handleUnSupportedFile(MediaFileItems f);
    }
}
