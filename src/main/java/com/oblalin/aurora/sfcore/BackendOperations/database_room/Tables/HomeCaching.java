/*
 * Room entity caching a JSON payload with a type label under a caller-chosen int key.
 */
package com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class HomeCaching {

 @PrimaryKey
private int postion ;
private String type;
private String dataJson;

    public HomeCaching(String type, String dataJson) {
        this.type = type;
        this.dataJson = dataJson;
    }

    public String getDataJson() {
        return dataJson;
    }

    public int getPostion() {
        return postion;
    }

    public String getType() {
        return type;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public void setType(String type) {
        this.type = type;
    }
}
