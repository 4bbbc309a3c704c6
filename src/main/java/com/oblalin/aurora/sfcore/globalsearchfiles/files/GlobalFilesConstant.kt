/*
 * Holds string constants naming six file source types, one per storage service.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.files

const val DROP_BOX = "DropboxFile"
const val ONE_DRIVE_FILE = "OneDriveFile"
const val GOOGLE_DRIVE_FILE = "GoogleDriveFile"
const val SHARE_POINT_FILE = "SharePointFile"
const val BOX_FILE = "BoxFile"
const val CRM_FILE = "CrmFile"
