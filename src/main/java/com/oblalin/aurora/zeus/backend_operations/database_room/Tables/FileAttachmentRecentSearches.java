/*
 * Room entity for ATTACHMENT_SEARCH_RESULTS, where each row pairs a caller-chosen int key with one
 * nullable JSON text blob.
 */
package com.oblalin.aurora.zeus.backend_operations.database_room.Tables;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "ATTACHMENT_SEARCH_RESULTS")
public class FileAttachmentRecentSearches {

    @PrimaryKey
    private int postion;

    @ColumnInfo(name = "DataJson")
    @Nullable
    private String dataJson;

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public String getDataJson() {
        return dataJson;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }
}
