package com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class FileAttachmentRecentSearches {


 @PrimaryKey
private int postion ;
private String dataJson;

    public String getDataJson() {
        return dataJson;
    }

    public int getPostion() {
        return postion;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }
}
