package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail;

/**
 * Told by FileDetailEditDetailFragment when its edit screen closes, so the file's detail tab can
 * show the details again.
 */
public interface FileDetailsEditInterface {
    void editedFileDetails();
}
