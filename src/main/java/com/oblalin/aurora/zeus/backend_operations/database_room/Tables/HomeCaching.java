/*
 * Room entity for HOME_PAGE_BANNER_CAHCE, where each row keeps a type label and a nullable JSON
 * text blob under a caller-chosen int key.
 */
package com.oblalin.aurora.zeus.backend_operations.database_room.Tables;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "HOME_PAGE_BANNER_CAHCE")
public class HomeCaching {

    @PrimaryKey
    private int postion;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @ColumnInfo(name = "type")
    private String type;

    /**
     * Room also uses this constructor when loading, matching its parameters to the type and
     * dataJson fields by name, and then sets postion through setPostion.
     */
    public HomeCaching(String type,String dataJson){
        this.type = type;
        this.dataJson = dataJson;
    }

    public String getDataJson() {
        return dataJson;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }

    @ColumnInfo(name = "DataJson")
    @Nullable
    private String dataJson;



    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }



}
